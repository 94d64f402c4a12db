/*
 * Checks the saved-files screen's image and video grids. The @Before step creates one image and
 * one video under the app folder and makes them the only entries of
 * StatusFileLists.savedImagePaths and savedVideoPaths before building CreationActivity, so each
 * grid's first row maps to a known file. row builds that first row from the adapter of the
 * fragment at a tab index, 0 for images and 1 for videos. The tests click the row's thumbnail,
 * share and delete views.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.Creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.ActVideoS;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.SaveImageActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.StatusFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.StatusFileLists;

/** The saved grids: open, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    CreationActivity activity;
    File image;
    File video;

    @Before
    public void open() throws Exception {
        image = new File(StatusFiles.make(StatusFiles.APP_FOLDER + "/Status Images", "s.jpg"));
        video = new File(StatusFiles.make(StatusFiles.APP_FOLDER + "/Status Videos", "s.mp4"));
        // The static lists are set before the activity is built, so its grids can show only these
        // paths. Fresh ArrayLists keep them mutable for the delete test, which expects the entry
        // to be removed.
        StatusFileLists.savedImagePaths = new ArrayList<>(Arrays.asList(image.getPath()));
        StatusFileLists.savedVideoPaths = new ArrayList<>(Arrays.asList(video.getPath()));
        activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(int tab) {
        // Fragments are read by position from the support fragment manager, so the test depends on
        // the image fragment being added first.
        GridView grid = activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.status_grid);
        return grid.getAdapter().getView(0, null, grid);
    }

    @Test
    public void tapOpensTheSavedImageAndVideo() {
        row(0).findViewById(R.id.thumbImage).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(image.getPath(), intent.getStringExtra("path"));
        // Is_From is the string "true" here, where the recent-status screen sends "false".
        assertEquals("true", intent.getStringExtra("Is_From"));
        // The saved-image viewer is started from this intent only to show that it sets up without
        // throwing.
        Robolectric.buildActivity(SaveImageActivity.class, intent).setup();

        row(1).findViewById(R.id.thumbImage).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActVideoS.class.getName(), intent.getComponent().getClassName());
        assertEquals(video.getPath(), intent.getStringExtra("path"));
        assertEquals("true", intent.getStringExtra("Is_From"));
    }

    @Test
    public void shareSendsAContentUri() {
        row(1).findViewById(R.id.layoutShare).performClick();
        Uri uri = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("/s.mp4"));
    }

    @Test
    public void deleteAsksThenRemovesTheFile() {
        row(0).findViewById(R.id.imgDownDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must ask first: the file is still on disk until the positive button is
        // pressed.
        assertTrue(image.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any deletion work the confirmation posted to the main thread finish before
        // the file and list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(image.exists());
        assertTrue(StatusFileLists.savedImagePaths.isEmpty());
    }
}
