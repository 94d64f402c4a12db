/*
 * Tests for the exit screen's OK, cancel and back actions. The static AdGate flags adShown and
 * adClosed decide whether closing has to wait for an ad to close. Closing can happen from delayed
 * or background work, so the tests poll with waitUntilFinishing instead of asserting right after
 * the click.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdGate;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * AdGate's flags are static and outlive a test. Resetting them after each test stops a later
     * test from starting with an ad marked as shown or closed.
     */
    @After
    public void resetGate() {
        AdGate.adShown = false;
        AdGate.adClosed = false;
    }

    @Test
    public void okClosesTheApp() {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelWithNoAdClosesTheScreenAtOnce() throws Exception {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        activity.findViewById(R.id.btn_cancel).performClick();
        // Finishing is not asserted straight after the click; the screen gets up to 2000 ms of
        // polling to finish.
        waitUntilFinishing(activity, 2000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithAnAdShownWaitsUntilItCloses() throws Exception {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        // Marks an ad as shown before back is pressed, so closing must wait for adClosed.
        AdGate.adShown = true;
        activity.onBackPressed();
        // 100 ms of real time plus an idle main looper is still not enough to finish while
        // adClosed is false.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        AdGate.adClosed = true;
        waitUntilFinishing(activity, 2000);
        assertTrue(activity.isFinishing());
        // Once it finishes, the screen has cleared adShown.
        assertFalse(AdGate.adShown);
    }

    /**
     * Sleeps 10 ms and then runs the main looper's pending work, repeating until the activity is
     * finishing or the deadline passes. For 2000 ms that is about 200 rounds. It never fails by
     * itself; the caller asserts afterwards.
     */
    static void waitUntilFinishing(ExitActivity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
