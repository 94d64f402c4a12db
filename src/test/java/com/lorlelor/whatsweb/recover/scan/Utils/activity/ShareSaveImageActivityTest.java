/*
 * A single test of the image share screen when no image path is set. Sharing must start no
 * activity. The screen's content-resolver traffic must be exactly one insert followed by one
 * delete.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import unnamed.SharedMedia;

/** The share screen of a picked image, with nothing picked. */
@RunWith(RobolectricTestRunner.class)
public class ShareSaveImageActivityTest {

    @Test
    public void sharingNoImageOpensNoChooserAndDropsTheRow() {
        // imagePath is a static field read by the screen, so it is set before the activity is
        // built.
        SharedMedia.imagePath = null;
        ShareSaveImageActivity activity = Robolectric.setupActivity(ShareSaveImageActivity.class);
        activity.findViewById(R.id.share).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The shadow resolver records every insert and deleted URI. One of each means the row
        // inserted for sharing is removed again when there is nothing to share.
        assertEquals(1, resolver.getInsertStatements().size());
        assertEquals(1, resolver.getDeletedUris().size());
    }
}
