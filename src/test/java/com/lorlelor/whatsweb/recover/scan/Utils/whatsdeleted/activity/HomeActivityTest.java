/*
 * Walks a table of entries, each giving a screen, a view id to tap and the class expected to
 * start. For each entry it builds the screen, taps the view and compares the class name of the
 * next started activity. It then builds the target class as well, so a target that fails during
 * setup also fails this test.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.SelectActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.Wait;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.ChatFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.DocumentFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.ImageFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.StatusFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.VideoFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.VoiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // Each row is {screen to build, id of the view to tap, class expected to start}. The casts
        // in the loop depend on that order and on those types.
        Object[][] entries = {
                {SelectActivity.class, R.id.deleted, HomeActivity.class},
                {SelectActivity.class, R.id.mydownload, DownloadsActivity.class},
                {HomeActivity.class, R.id.layoutChat, ChatFragment.class},
                {HomeActivity.class, R.id.layoutImage, ImageFragment.class},
                {HomeActivity.class, R.id.layoutVideo, VideoFragment.class},
                {HomeActivity.class, R.id.layoutDocument, DocumentFragment.class},
                {HomeActivity.class, R.id.layoutVoice, VoiceFragment.class},
                {HomeActivity.class, R.id.layoutStatus, StatusFragment.class},
        };
        for (Object[] entry : entries) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) entry[0]).setup().get();
            screen.findViewById((Integer) entry[1]).performClick();
            // The start is polled with Wait.forStart. If nothing starts within its window, the
            // result is null and this line throws a NullPointerException instead of failing the
            // assertion.
            assertEquals(((Class<?>) entry[2]).getName(), Wait.forStart(screen).getComponent().getClassName());
            // the screen it opens starts there too
            Robolectric.buildActivity((Class<Activity>) entry[2]).setup();
        }
    }
}
