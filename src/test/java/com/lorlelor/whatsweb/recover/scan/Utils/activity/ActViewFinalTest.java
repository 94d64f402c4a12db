/*
 * Checks the options menus of the two viewers. imageViewer scans the test statuses and opens
 * ActViewFinal at Id 1 from the recent screen; videoViewer opens ActVideoS on a given path and
 * Is_From value. Download must copy the shown file into the app folder, through a progress-dialog
 * task for video. Share must start a chooser that wraps an ACTION_SEND whose stream is a
 * FileProvider content URI. A saved video, sent with Is_From "true", offers share but hides
 * download.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;

import java.io.File;
import java.io.InputStream;

import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.StatusFileLists;

/** The menus of the two viewers, ActViewFinal (images) and ActVideoS (videos). */
@RunWith(RobolectricTestRunner.class)
public class ActViewFinalTest {

    ActViewFinal imageViewer() throws Exception {
        StatusFiles.scan();
        // With the two scanned images, Id 1 shows a.jpg, imageFiles index 0, as the download test
        // below confirms.
        Intent intent = new Intent().putExtra("Id", 1).putExtra("Is_From", "recent");
        return Robolectric.buildActivity(ActViewFinal.class, intent).setup().get();
    }

    ActVideoS videoViewer(String path, String isFrom) {
        Intent intent = new Intent().putExtra("path", path).putExtra("Is_From", isFrom);
        return Robolectric.buildActivity(ActVideoS.class, intent).setup().get();
    }

    static Uri sharedStream(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started share
        // can be taken only once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, and the remaining checks are
        // made on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.lorlelor.whatsweb.recover.scan.fileprovider", uri.getAuthority());
        return uri;
    }

    @Test
    public void imageDownloadCopiesTheCurrentPage() throws Exception {
        ActViewFinal viewer = imageViewer();
        shadowOf(viewer).clickMenuItem(R.id.item_download);
        assertEquals("data of a.jpg", StatusFiles.read(StatusFiles.saved("Status Images", "a.jpg")));
        assertEquals("Image Downloaded Successfully", ShadowToast.getTextOfLatestToast());
        // A source that is gone is reported as failed, not downloaded.
        new File(StatusFileLists.imageFiles.get(0)).delete();
        shadowOf(viewer).clickMenuItem(R.id.item_download);
        assertEquals("Image Download Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageShareSendsTheCurrentPage() throws Exception {
        ActViewFinal viewer = imageViewer();
        shadowOf(viewer).clickMenuItem(R.id.item_share);
        Uri uri = sharedStream(viewer);
        assertTrue(uri.getPath().endsWith("/a.jpg"));
        // Opening the URI through the content resolver checks that it resolves to the file's
        // bytes, not just that it has the right form.
        InputStream in = viewer.getContentResolver().openInputStream(uri);
        assertEquals("data of a.jpg", new String(in.readAllBytes()));
        in.close();
    }

    @Test
    public void videoDownloadCopiesThroughTheTask() throws Exception {
        StatusFiles.scan();
        ActVideoS viewer = videoViewer(StatusFileLists.videoFiles.get(0), "false");
        shadowOf(viewer).clickMenuItem(R.id.item_download);
        final ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The copy does not finish inside the menu click, so the test polls until the download
        // task dismisses its progress dialog.
        StatusFiles.waitFor(new StatusFiles.Check() {
            public boolean ok() {
                return !dialog.isShowing();
            }
        });
        assertFalse(dialog.isShowing());
        assertEquals("data of c.mp4", StatusFiles.read(StatusFiles.saved("Status Videos", "c.mp4")));
        assertEquals("Video Downloaded Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoShareAndNoDownloadForASavedVideo() throws Exception {
        String path = StatusFiles.make(StatusFiles.APP_FOLDER + "/Status Videos", "s.mp4");
        ActVideoS viewer = videoViewer(path, "true");
        Menu menu = shadowOf(viewer).getOptionsMenu();
        // For a saved video the download item is hidden while share stays.
        assertFalse(menu.findItem(R.id.item_download).isVisible());
        shadowOf(viewer).clickMenuItem(R.id.item_share);
        // peek leaves the intent queued, so sharedStream can still take the same chooser
        // afterwards.
        Intent send = shadowOf(viewer).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertTrue(sharedStream(viewer).getPath().endsWith("/s.mp4"));
    }
}
