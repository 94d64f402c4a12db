/*
 * Checks the recent-status screen ActSRecent, whose pager holds an image grid and a video grid
 * built from StatusFileLists.imageFiles and videoFiles. StatusFiles.scan fills those lists before
 * each test, and the tests expect two images and one video. Row positions run from the end of the
 * list: row 0 of the image grid is b.jpg, the list's second entry, and row 1 is its first. The
 * download view copies a file into the app folder, directly for images and through a task with a
 * progress dialog for videos.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.StatusAdapter2;
import unnamed.StatusFileLists;

@RunWith(RobolectricTestRunner.class)
public class ActSRecentTest {
    ActSRecent activity;

    @Before
    public void open() throws Exception {
        // Scanning first means the lists are filled when the activity builds its grids during
        // setup.
        StatusFiles.scan();
        activity = Robolectric.buildActivity(ActSRecent.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    GridView grid(int tab) {
        return activity.pagerAdapter.fragments.get(tab).getView().findViewById(R.id.status_grid);
    }

    View row(int tab, int position) {
        GridView grid = grid(tab);
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void gridsShowTheScannedStatuses() {
        StatusAdapter2 images = (StatusAdapter2) grid(0).getAdapter();
        StatusAdapter2 videos = (StatusAdapter2) grid(1).getAdapter();
        // Each adapter's items must hold the same entries as the static list, and the counts must
        // match the two images and one video the scan provides.
        assertEquals(StatusFileLists.imageFiles, images.items);
        assertEquals(2, images.getCount());
        assertEquals(StatusFileLists.videoFiles, videos.items);
        assertEquals(1, videos.getCount());
    }

    @Test
    public void downloadCopiesTheImageIntoTheAppFolder() throws Exception {
        // In this grid the imgDownDelete view downloads; in the saved-file grid the same id
        // deletes.
        row(0, 0).findViewById(R.id.imgDownDelete).performClick();
        File copy = StatusFiles.saved("Status Images", "b.jpg");
        assertEquals("data of b.jpg", StatusFiles.read(copy));
        assertEquals("Image Downloaded Successfully", ShadowToast.getTextOfLatestToast());
        // A source that is gone is reported as failed, not downloaded.
        new File(StatusFileLists.imageFiles.get(1)).delete();
        row(0, 0).findViewById(R.id.imgDownDelete).performClick();
        assertEquals("Image Download Failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadCopiesTheVideoThroughTheTask() throws Exception {
        row(1, 0).findViewById(R.id.imgDownDelete).performClick();
        final ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The copy does not finish inside the click, so the test polls until the task has
        // dismissed its progress dialog before reading the copy.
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
    public void shareSendsAContentUri() {
        row(0, 0).findViewById(R.id.layoutShare).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI must come through the app's FileProvider authority rather than as a file path.
        assertEquals("com.lorlelor.whatsweb.recover.scan.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/b.jpg"));
    }

    @Test
    public void tapOpensTheViewerOnTheSameFile() {
        // Row 1 of the image grid is imageFiles index 0.
        row(0, 1).findViewById(R.id.thumbImage).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActViewFinal.class.getName(), intent.getComponent().getClassName());
        ActViewFinal viewer = Robolectric.buildActivity(ActViewFinal.class, intent).setup().get();
        // The viewer's pages are also counted from the end of paths: with two paths and page 1,
        // paths.get(2 - 1 - 1) is index 0, the file that was tapped.
        int page = viewer.viewPager.getCurrentItem();
        assertEquals(StatusFileLists.imageFiles.get(0),
                viewer.pagerAdapter.paths.get(viewer.pagerAdapter.paths.size() - page - 1));

        row(1, 0).findViewById(R.id.thumbImage).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActVideoS.class.getName(), intent.getComponent().getClassName());
        assertEquals(StatusFileLists.videoFiles.get(0), intent.getStringExtra("path"));
        // Videos opened from this screen carry Is_From "false", unlike the "true" the saved-file
        // grid sends.
        assertEquals("false", intent.getStringExtra("Is_From"));
    }
}
