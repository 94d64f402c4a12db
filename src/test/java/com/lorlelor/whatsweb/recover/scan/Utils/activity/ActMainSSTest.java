/*
 * Checks the home screen ActMainSS: its two buttons open the recent-status and saved-file screens,
 * and bringing it up refreshes StatusFileLists.savedImagePaths and savedVideoPaths from the app
 * folder.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.Creation.CreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.StatusFileLists;

@RunWith(RobolectricTestRunner.class)
public class ActMainSSTest {

    @Test
    public void homeOpensRecentAndSaved() {
        ActMainSS main = Robolectric.buildActivity(ActMainSS.class).setup().get();
        main.findViewById(R.id.recent_stories).performClick();
        assertEquals(ActSRecent.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.saved_stories).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeListsTheSavedFiles() throws Exception {
        // The files are made before setup, so the listing that runs while setup takes the activity
        // through resume finds exactly one of each. Each list must then hold just that one path.
        String image = StatusFiles.make(StatusFiles.APP_FOLDER + "/Status Images", "s.jpg");
        String video = StatusFiles.make(StatusFiles.APP_FOLDER + "/Status Videos", "s.mp4");
        Robolectric.buildActivity(ActMainSS.class).setup();
        assertEquals(Arrays.asList(image), StatusFileLists.savedImagePaths);
        assertEquals(Arrays.asList(video), StatusFileLists.savedVideoPaths);
    }
}
