/*
 * A Robolectric run of the app's start. It builds the splash activity, advances the main looper by
 * ten seconds so the splash's delayed work can start the next screen, then builds that screen from
 * the recorded intent. Each screen is printed with the texts of its visible TextViews.
 */
package com.lorlelor.whatsweb.recover.scan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlelor.whatsweb.recover.scan.Utils.activity.SplacescreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (see README): launches the manifest's launcher activity, lets the splash run
 * out, and prints each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplacescreenActivity.class).setup().get();
        print(screen);
        // Moves the looper's clock forward so delayed posts due within ten seconds run without a
        // real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Robolectric records started activities instead of launching them, so the next screen is
        // read from that record.
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The recorded intent is passed to the build, so the next screen gets the same extras it
        // would get on a device.
        Activity first = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(first);
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        // For example, "Screen: SplacescreenActivity | text one | text two".
        System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // Returning before the recursion skips hidden views and every child inside them.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        // Depth first, in child order, so the texts appear in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
