/*
 * Checks that each button on the six category screens starts the screen the table pairs it with.
 * Every row builds its screen once and clicks that row's buttons in turn. After each click the
 * test polls the main looper until an intent is recorded, because the ad gate may start the next
 * screen only after its own queued work. Then it compares the started class name with the expected
 * one. The static AdGate flags are cleared after the test so the next test does not inherit them.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdGate;

/** Every button of the six category screens opens its own screen through the ad gate. */
@RunWith(RobolectricTestRunner.class)
public class CategoryButtonsTest {

    /** Screen, then pairs of button id and the screen it opens. */
    private static final Object[][] TABLE = {
            {CategoryActivity.class, new Object[] {
                    R.id.btn_eng, EnglishCategoryActivity.class,
                    R.id.btn_hindi, HindiCategoryActivity.class,
                    R.id.btn_gujrati, GujaratiCategoryActivity.class,
                    R.id.btn_marathi, MarathiCategoryActivity.class,
                    R.id.btn_punjabi, PunjabiCategoryActivity.class,
                    R.id.btn_hindishayari, HindiShayariMainActivity.class}},
            {EnglishCategoryActivity.class, new Object[] {
                    R.id.btn_love, EnglishLifeActivity.class,
                    R.id.btn_sad, EnglishAttitudeActivity.class,
                    R.id.btn_funny, EnglishLoveActivity.class,
                    R.id.btn_friend, EnglishAngryActivity.class,
                    R.id.btn_bday, EnglishSadActivity.class,
                    R.id.btn_cool, EnglishCoolActivity.class,
                    R.id.btn_alone, EnglishAloneActivity.class,
                    R.id.btn_breakup, EnglishBreakupActivity.class,
                    R.id.btn_collage, EnglishCollageActivity.class,
                    R.id.btn_newfunny, EnglishFunnyActivity.class,
                    R.id.btn_romantic, EnglishRomanticActivity.class,
                    R.id.btn_missing, EnglishMissingActivity.class,
                    R.id.btn_anniversary, EnglishAnniversaryActivity.class,
                    R.id.btn_awesome, EnglishAwesomeActivity.class,
                    R.id.btn_beautiful, EnglishBeautifulActivity.class,
                    R.id.btn_clever, EnglishCleverActivity.class,
                    R.id.btn_crazy, EnglishCrazyActivity.class,
                    R.id.btn_cry, EnglishCryActivity.class,
                    R.id.btn_cute, EnglishCuteActivity.class,
                    R.id.btn_flirty, EnglishFlirtyActivity.class,
                    R.id.btn_goodmorning, EnglishGoodmorningActivity.class,
                    R.id.btn_goodnight, EnglishGoodnightActivity.class,
                    R.id.btn_Sorry, EnglishSorryActivity.class,
                    R.id.btn_single, EnglishSingleActivity.class}},
            {HindiCategoryActivity.class, new Object[] {
                    R.id.btn_love, HindiLifeActivity.class,
                    R.id.btn_sad, HindiAttutudeActivity.class,
                    R.id.btn_funny, HindiLoveActivity.class,
                    R.id.btn_friend, HindiMissuActivity.class,
                    R.id.btn_bday, HindiSadActivity.class,
                    R.id.btn_romantic, HindiRomanticActivity.class,
                    R.id.btn_breakup, HindiBreakupActivity.class,
                    R.id.btn_newfunny, HindiFunnyActivity.class,
                    R.id.btn_inspirational, HindiInspirationalActivity.class,
                    R.id.btn_friendship, HindiFriendshipActivity.class}},
            {HindiShayariMainActivity.class, new Object[] {
                    R.id.btn_eng, EnglishShayriCategoryActivity.class,
                    R.id.btn_hindi, HindiShayriCategoryActivity.class}},
            {EnglishShayriCategoryActivity.class, new Object[] {
                    R.id.btn_emissu, EnglishmisushyActivity.class,
                    R.id.btn_efrnd, EnglishfrndshipshyActivity.class,
                    R.id.btn_esad, EnglishSadshyActivity.class,
                    R.id.btn_elove, EnglishLoveshyActivity.class,
                    R.id.btn_eromn, EnglishRomanticshyActivity.class,
                    R.id.btn_ebewafa, EnglishbewafashyActivity.class,
                    R.id.btn_edosti, EnglishdostishyActivity.class,
                    R.id.btn_eattitude, EnglishattitudeshyActivity.class,
                    R.id.btn_efunny, EnglishfunnyshyActivity.class}},
            {HindiShayriCategoryActivity.class, new Object[] {
                    R.id.btn_hsad, HindiSadshyActivity.class,
                    R.id.btn_hfrnd, HindiFrndshipshyActivity.class,
                    R.id.btn_hlove, HindiLoveshyActivity.class,
                    R.id.btn_hmissu, HindiMisushyActivity.class,
                    R.id.btn_hromn, HindiRomnticshyActivity.class,
                    R.id.btn_attitude, HindiattitudeshyActivity.class,
                    R.id.btn_funny, HindifunnyshyActivity.class,
                    R.id.btn_dosti, HindidostishyActivity.class,
                    R.id.btn_htwo, HindiTwolineshyActivity.class,
                    R.id.btn_bewafa, HindibewafashyActivity.class}}
    };

    @After
    public void resetGate() {
        // These are static fields, so values set during the clicks would otherwise stay set for
        // later tests in the same JVM.
        AdGate.adShown = false;
        AdGate.adClosed = false;
    }

    /**
     * The unchecked warning comes from casting the table's Object cells back to Class types.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyCategoryButtonOpensItsScreen() throws Exception {
        int buttons = 0;
        for (Object[] row : TABLE) {
            // Robolectric only records started intents, so this one screen stays current for every
            // button in its row.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) row[0]).setup().get();
            Object[] pairs = (Object[]) row[1];
            // Pairs are read two at a time: the even index is the button id and the next index is
            // the expected screen.
            for (int i = 0; i < pairs.length; i += 2) {
                activity.findViewById((Integer) pairs[i]).performClick();
                // getNextStartedActivity takes each intent off the record, so a click is never
                // matched with the intent from an earlier click.
                Intent started = waitForStart(activity);
                // For example, i = 6 in EnglishCategoryActivity gives "EnglishCategoryActivity
                // button 3", which is the love/sad/funny/friend row's fourth button, btn_friend.
                String where = ((Class<?>) row[0]).getSimpleName() + " button " + i / 2;
                // A null here means no screen was started within the two-second wait.
                assertNotNull(where, started);
                assertEquals(where, ((Class<?>) pairs[i + 1]).getName(), started.getComponent().getClassName());
                buttons++;
            }
        }
        // The total guards the table itself: 6 + 24 + 10 + 2 + 9 + 10 buttons gives 61, so a
        // dropped or added pair changes the count.
        assertEquals(61, buttons);
    }

    /**
     * Returns the first recorded start, or null after about two seconds.
     */
    static Intent waitForStart(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        Intent started = null;
        while (started == null && System.currentTimeMillis() < end) {
            // The short sleep lets real time pass for work that the gate times by the wall clock,
            // while idle runs whatever is queued on the main looper.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }
}
