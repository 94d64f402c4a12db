/*
 * Runs the same checks on both display screens, using one table row for each. The row gives the
 * screen class, its share chooser title and its copy toast text. Each screen opens on the middle
 * of three texts, so the paging, sharing and copying checks can be traced from index 1. A separate
 * test covers PagerActivity, which gets one text and a start position without a list.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DataHelper;

/** The two display screens: previous / next, share, copy and the controls' toggle. */
@RunWith(RobolectricTestRunner.class)
public class DisplayScreensTest {

    /** Display screen, its chooser title, its copy toast. */
    private static final Object[][] SCREENS = {
            {DisplayEnglishActivity.class, "Share English Shayri", "Text Copied"},
            {HindiStatusDisplay.class, "Share Hindi Shayri", "Text View Copied to Clipboard"},
    };

    /**
     * Builds and sets up the screen from the row's class, with the list extras written by
     * DataHelper.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Object[] screen) {
        // The extras as a list screen writes them: the tapped text, the list, its index. A text
        // with a comma stays one page.
        ArrayList<String> texts = new ArrayList<>(Arrays.asList("first text", "second, text", "third text"));
        Intent intent = new Intent();
        // The tapped text is the middle entry, which matches the index written below.
        intent.putExtra("shayari", texts.get(1));
        // The list goes under "shayariURL" and the index 1 under "position".
        DataHelper.putListExtras(texts, intent, "shayariURL", "position", 1);
        return Robolectric.buildActivity((Class<? extends Activity>) screen[0], intent).setup().get();
    }

    @Test
    public void previousAndNextMoveThePager() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            ViewPager pager = activity.findViewById(R.id.pager);
            activity.findViewById(R.id.btn_next).performClick();
            // Starting at index 1, one next gives 2, which also shows the screen took its start
            // index from the extra.
            assertEquals(2, pager.getCurrentItem());
            activity.findViewById(R.id.btn_previous).performClick();
            // Two presses go from 2 to 1 to 0.
            activity.findViewById(R.id.btn_previous).performClick();
            assertEquals(0, pager.getCurrentItem());
        }
    }

    @Test
    public void shareSendsTheCurrentTextThroughAChooser() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            activity.findViewById(R.id.btn_share).performClick();
            // The share click should record a chooser whose inner intent carries the text.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // screen[1] is the row's chooser title, which differs between the two screens.
            assertEquals(screen[1], chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The current page is still index 1, so its text is sent with the comma kept.
            assertEquals("second, text", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void copyPutsTheCurrentTextOnTheClipboard() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            // This moves to index 2 before copying, so the clipboard must hold the third text, not
            // the tapped one.
            activity.findViewById(R.id.btn_next).performClick();
            activity.findViewById(R.id.copyButton1).performClick();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("third text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // screen[2] is the row's toast text, which differs between the two screens.
            assertEquals(screen[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aSingleTapHidesAndShowsTheControls() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            View pager = activity.findViewById(R.id.pager);
            // r1 is the view holding the controls that a single tap toggles.
            View controls = activity.findViewById(R.id.r1);
            tap(pager);
            // The first tap hides the controls as INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, controls.getVisibility());
            tap(pager);
            assertEquals(View.VISIBLE, controls.getVisibility());
        }
    }

    @Test
    public void thePagerScreenShowsItsTextOnEveryPage() {
        // Only a text and a start position are given, with no list extras.
        Intent intent = new Intent().putExtra("shayari", "one text").putExtra("position", 3);
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        // The pager opens at the given position, 3.
        assertEquals(3, activity.viewPager.getCurrentItem());
        // Child 0 is whichever page the pager has made, and it shows the same text as every other
        // page.
        assertEquals("one text", ((TextView) activity.viewPager.getChildAt(0)).getText().toString());
        activity.findViewById(R.id.btn_next).performClick();
        // Next moves from 3 to 4, so the pager has pages past the given position.
        assertEquals(4, activity.viewPager.getCurrentItem());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The down and up events are 50 ms apart at the same point, which the gesture detector
        // reads as a tap rather than a press or a drag.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The single tap is confirmed once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
