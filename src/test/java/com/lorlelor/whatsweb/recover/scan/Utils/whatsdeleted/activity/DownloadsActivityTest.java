/*
 * Checks that tapping a saved file in the downloads list opens the viewer that matches the file's
 * type, and that the file's path is passed in the extra that viewer reads.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    @Test
    public void savedFilesOpenInTheirViewer() throws Exception {
        File video = Wait.file("WhatsAppDeleted/DOWNLOAD DATA/123a.mp4", "video");
        File image = Wait.file("WhatsAppDeleted/DOWNLOAD DATA/123b.jpg", "image");
        // Setting the video's time to 1000 ms makes it older than the image, which was just
        // written. The assertions below expect the newer image at row 0 and the older video at row
        // 1.
        video.setLastModified(1000);
        // Both files are written before the screen is built because the test expects them in the
        // list without any refresh.
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();

        Wait.row(activity, R.id.recyclerViewDownload, 0).performClick();
        Intent first = Wait.forStart(activity);
        assertEquals(ShowStatusImageActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(image.getPath(), first.getStringExtra("StatusImagepath"));

        Wait.row(activity, R.id.recyclerViewDownload, 1).performClick();
        Intent second = Wait.forStart(activity);
        assertEquals(ShowStatusVideoActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(video.getPath(), second.getStringExtra("StatusVideopath"));
    }
}
