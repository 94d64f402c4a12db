/*
 * Tests, across eleven screens, the gate that holds a tapped button's navigation while an
 * interstitial is up. AdGate's static adShown and adClosed flags stand for the ad's state, and the
 * tests set them by hand. open builds a screen, drops any starts from its setup and marks an ad as
 * showing. The tap comes next, then adClosed is set, and settle gives the gate time to act.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.All_Status.CategoryActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.All_Status.EnglishCategoryActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.All_Status.EnglishShayriCategoryActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.All_Status.HindiCategoryActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.All_Status.HindiShayariMainActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.All_Status.HindiShayriCategoryActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.MainpageActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.Neon_StartActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.StartMainActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.SelectActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.Wait;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad gate in front of the buttons: one poll at a time, and none once its screen is gone. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    /** A screen and one of its gated buttons. */
    private static final Object[][] BUTTONS = {
            {Neon_StartActivity.class, R.id.start},
            {StartMainActivity.class, R.id.start},
            {MainpageActivity.class, R.id.card_whatsweb},
            {SelectActivity.class, R.id.deleted},
            {HomeActivity.class, R.id.layoutChat},
            {CategoryActivity.class, R.id.btn_eng},
            {EnglishCategoryActivity.class, R.id.btn_love},
            {HindiCategoryActivity.class, R.id.btn_love},
            {HindiShayariMainActivity.class, R.id.btn_eng},
            {EnglishShayriCategoryActivity.class, R.id.btn_emissu},
            {HindiShayriCategoryActivity.class, R.id.btn_hsad},
    };

    /**
     * AdGate's flags are static and outlive each activity, so they must be cleared here or the
     * next test would start with an ad already closed.
     */
    @After
    public void resetGate() {
        AdGate.adShown = false;
        AdGate.adClosed = false;
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Object[] button) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) button[0]).setup();
        // Clears the starts recorded during setup, so the later checks see only what the tap
        // caused.
        shadowOf(controller.get()).clearNextStartedActivities();
        // An interstitial is showing when the button is tapped.
        AdGate.adShown = true;
        return controller;
    }

    /**
     * Sleeps 100 ms of real time for work on other threads, then idles the main looper so anything
     * they posted runs.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoTapsWhileAnAdShowsOpenOneScreen() throws Exception {
        for (Object[] button : BUTTONS) {
            Activity activity = open(button).get();
            // Two taps land before the ad closes, and the gate must let only one navigation
            // through.
            activity.findViewById((Integer) button[1]).performClick();
            activity.findViewById((Integer) button[1]).performClick();
            // Closing the ad after both taps is what releases the held navigation.
            AdGate.adClosed = true;
            String where = activity.getClass().getSimpleName();
            assertNotNull(where, Wait.forStart(activity));
            settle();
            // After settling, no second start may be recorded, so together with the forStart check
            // above exactly one screen opened.
            assertNull(where, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aScreenLeftWhileTheAdShowsOpensNothing() throws Exception {
        for (Object[] button : BUTTONS) {
            ActivityController<? extends Activity> controller = open(button);
            controller.get().findViewById((Integer) button[1]).performClick();
            // The screen is torn down while the ad still shows, so closing the ad afterwards must
            // start nothing for it.
            controller.pause().stop().destroy();
            AdGate.adClosed = true;
            settle();
            assertNull(button[0].toString(), shadowOf(controller.get()).getNextStartedActivity());
            // Called inside the loop because @After runs only once after the whole test method,
            // and each screen needs the flags cleared before open sets them again.
            resetGate();
        }
    }
}
