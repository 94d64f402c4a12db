/*
 * Checks the list screens, which are built as activities. A status tap opens the image or video
 * viewer according to the file's type. A voice-note tap starts an activity with the note's path. A
 * document tap is sent to the system with ACTION_VIEW. Each of seven list screens shows its empty
 * view when it finds no files. Fixtures are written under external storage before each screen is
 * built.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.Wait;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.DownloadsActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.ShowStatusImageActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.ShowStatusVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {

    @Test
    public void aStatusTapOpensTheImageViewerOrThePlayer() throws Exception {
        File video = Wait.file("WhatsApp/Media/.Statuses/a.mp4", "video");
        File image = Wait.file("WhatsApp/Media/.Statuses/b.jpg", "image");
        // The video is made older than the image, so the test expects the image at row 0 and the
        // video at row 1, as in the downloads list.
        video.setLastModified(1000);
        StatusFragment activity = Robolectric.buildActivity(StatusFragment.class).setup().get();

        Wait.row(activity, R.id.recycler1, 0).performClick();
        Intent first = Wait.forStart(activity);
        assertEquals(ShowStatusImageActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(image.getPath(), first.getStringExtra("StatusImagepath"));

        Wait.row(activity, R.id.recycler1, 1).performClick();
        Intent second = Wait.forStart(activity);
        assertEquals(ShowStatusVideoActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(video.getPath(), second.getStringExtra("StatusVideopath"));
    }

    @Test
    public void aVoiceNotePlaysAndADocumentOpensInTheSystemViewer() throws Exception {
        File voice = Wait.file("WhatsAppDeleted/DELETED VOICE/PTT-1.opus", "voice");
        VoiceFragment voices = Robolectric.buildActivity(VoiceFragment.class).setup().get();
        Wait.row(voices, R.id.recycler1, 0).performClick();
        // Only the path extra is checked here, not which class was started.
        assertEquals(voice.getPath(), Wait.forStart(voices).getStringExtra("StatusVideopath"));

        File pdf = Wait.file("WhatsAppDeleted/DELETED DOCUMENT/report.pdf", "pdf");
        DocumentFragment documents = Robolectric.buildActivity(DocumentFragment.class).setup().get();
        Wait.row(documents, R.id.recycler1, 0).performClick();
        // This reads the start directly instead of polling, so the ACTION_VIEW start must already
        // be recorded when the click returns.
        Intent view = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(pdf), view.getData());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void emptyFoldersShowTheEmptyView() {
        // The statuses folder is there but holds nothing.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").mkdirs());
        // This test creates no folder for the other six screens, so they find their folders
        // missing rather than empty and must still show the empty view.
        Class<?>[] screens = {ChatFragment.class, ImageFragment.class, DocumentFragment.class, VideoFragment.class,
                VoiceFragment.class, StatusFragment.class, DownloadsActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            LinearLayout empty = activity.findViewById(R.id.lin_noimage);
            // The screen's class name is the assertion message, so a failure names the screen that
            // did not show its empty view.
            assertEquals(screen.getSimpleName(), View.VISIBLE, empty.getVisibility());
        }
    }
}
