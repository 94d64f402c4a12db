/*
 * Tests the video screen through the fields it exposes (videoView, seekBar, the two time labels,
 * handler and progressUpdater) and through its save button. The first test passes a path with no
 * file behind it, because only the duration set on the video view's shadow matters there. The
 * second test writes a real file so the copy can be compared byte for byte.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShowStatusVideoActivityTest {

    @Test
    public void playSeekAndTheTimes() {
        Intent intent = new Intent().putExtra("StatusVideopath", "/sdcard/WhatsAppDeleted/DELETED VIDEO/VID-1.mp4");
        ActivityController<ShowStatusVideoActivity> controller = Robolectric.buildActivity(ShowStatusVideoActivity.class, intent).setup();
        ShowStatusVideoActivity activity = controller.get();
        // 3,723,000 ms is 1 h 2 min 3 s, which is the 1:02:03 expected in the end label.
        shadowOf(activity.videoView).setDuration(3723000);

        activity.findViewById(R.id.btnPlay).performClick();
        assertTrue(activity.videoView.isPlaying());
        // onStopTrackingTouch is called by hand, as it would be when a drag ends, because
        // setProgress is not a touch.
        activity.seekBar.setProgress(50);
        activity.onStopTrackingTouch(activity.seekBar);
        // Advances the main looper by 100 ms so that work posted there, such as the progress
        // update, can refresh the labels and the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // half of 3723 whole seconds is 1861.5 s, seeked to 1861 s
        assertEquals("31:01", activity.startTime.getText().toString());
        assertEquals("1:02:03", activity.endTime.getText().toString());
        // The bar reads 49, not 50, because 1861 of 3723 s is 49.98 percent and the value is
        // truncated.
        assertEquals(49, activity.seekBar.getProgress());

        activity.findViewById(R.id.btnPlay).performClick();
        assertFalse(activity.videoView.isPlaying());
        // Leaving the screen stops the progress updater.
        controller.pause().stop().destroy();
        assertFalse(activity.handler.hasCallbacks(activity.progressUpdater));
    }

    @Test
    public void saveCopiesTheVideoOrSaysItFailed() throws Exception {
        File video = Wait.file("WhatsAppDeleted/DELETED VIDEO/VID-1.mp4", "frames");
        Intent intent = new Intent().putExtra("StatusVideopath", video.getPath());
        ShowStatusVideoActivity activity = Robolectric.buildActivity(ShowStatusVideoActivity.class, intent).setup().get();
        activity.findViewById(R.id.ivDownload).performClick();
        // savedPath is read from the activity because the screen, not the test, chooses the copy's
        // name.
        File saved = new File(activity.savedPath);
        assertEquals("frames", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        // A source that is gone is reported as failed and leaves no empty copy.
        assertTrue(video.delete());
        activity.findViewById(R.id.ivDownload).performClick();
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        // A single file in the folder means the failed attempt left no copy of its own.
        assertEquals(1, saved.getParentFile().listFiles().length);
    }
}
