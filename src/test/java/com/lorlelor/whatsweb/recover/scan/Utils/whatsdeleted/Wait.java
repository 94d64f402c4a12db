/*
 * Helpers for Robolectric tests. forStart polls for an activity start that may arrive from another
 * thread. row runs pending layout before it fetches a list item. file writes a fixture file under
 * the external storage root. Tests call file before they build a screen, so the screen finds the
 * file when it is set up.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helpers: the screens start their next screen from a Timer thread, and lay out lists later. */
public class Wait {
    /**
     * Polls up to 300 times with a 10 ms sleep each time, which is about three seconds, and idles
     * the main looper each round so posted work can run. It returns null when nothing started, so
     * a caller that dereferences the result fails with a NullPointerException.
     */
    public static Intent forStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    public static View row(Activity activity, int listId, int position) {
        // Idling first lets pending layout passes run. A position that is still not laid out gives
        // a null holder, and the next line then throws.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static File file(String path, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes());
        out.close();
        return file;
    }
}
