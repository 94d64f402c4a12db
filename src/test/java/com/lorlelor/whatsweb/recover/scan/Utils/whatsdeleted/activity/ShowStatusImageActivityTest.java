/*
 * Exercises the image viewer's three buttons against a real file written under external storage.
 * Save copies the file into the download folder and shows a toast with the result. Share starts an
 * intent that carries the send intent in EXTRA_INTENT, as a chooser does. Delete asks through a
 * dialog, then removes the file and finishes. Every test opens the viewer through open.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShowStatusImageActivityTest {

    /**
     * Runs the full setup so the clicks below reach a created, resumed activity. The path goes in
     * StatusImagepath, the key the downloads list is also expected to send.
     */
    ShowStatusImageActivity open(File image) {
        Intent intent = new Intent().putExtra("StatusImagepath", image.getPath());
        return Robolectric.buildActivity(ShowStatusImageActivity.class, intent).setup().get();
    }

    @Test
    public void saveCopiesTheImageIntoDownloadData() throws Exception {
        File image = Wait.file("WhatsAppDeleted/DELETED IMAGES/IMG-1.jpg", "pixels");
        open(image).findViewById(R.id.ivDownload).performClick();
        // The folder is read straight from storage. listFiles gives null if the folder was never
        // made, so a save that created nothing fails at the next line.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "WhatsAppDeleted/DOWNLOAD DATA").listFiles();
        assertEquals(1, saved.length);
        // Only the extension is checked, so the test does not fix the saved file's name.
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertEquals("pixels", new String(Files.readAllBytes(saved[0].toPath())));
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        // A source that is gone is reported as failed and leaves no empty copy.
        assertTrue(image.delete());
        // Opens a fresh viewer on the same path, whose file is now deleted. The count of 1 below
        // shows that the failed save left no second file behind.
        open(image).findViewById(R.id.ivDownload).performClick();
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved[0].getParentFile().listFiles().length);
    }

    @Test
    public void shareSendsTheImage() throws Exception {
        File image = Wait.file("WhatsAppDeleted/DELETED IMAGES/IMG-1.jpg", "pixels");
        ShowStatusImageActivity activity = open(image);
        activity.findViewById(R.id.ivShare).performClick();
        // The started intent only wraps the send intent, so the action, type and stream are
        // checked on the inner intent taken from EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndCloses() throws Exception {
        File image = Wait.file("WhatsAppDeleted/DELETED IMAGES/IMG-1.jpg", "pixels");
        ShowStatusImageActivity activity = open(image);
        activity.findViewById(R.id.ivDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is tried first. Afterwards the file must still exist and the dialog
        // must be closed, and idling lets the dismissal run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(image.exists());
        assertFalse(dialog.isShowing());

        // The second tap builds a new dialog, so getLatestDialog now returns that dialog, and its
        // positive button confirms the delete.
        activity.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(image.exists());
        // isFinishing shows that the viewer called finish after it deleted the file.
        assertTrue(activity.isFinishing());
    }
}
