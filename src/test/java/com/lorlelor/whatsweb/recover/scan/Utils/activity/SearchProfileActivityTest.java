/*
 * Tests for the profile-search screen. A search with an empty field must show the "Please Enter A
 * Number" alert. Pressing Enter in the number field must open the same send link that the
 * direct-message screen builds.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchProfileActivityTest {

    @Test
    public void emptyNumberShowsTheError() {
        SearchProfileActivity activity = Robolectric.setupActivity(SearchProfileActivity.class);
        activity.findViewById(R.id.button_search_whatsapp).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Please Enter A Number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void enterKeySearchesTheNumber() {
        // Without the com.whatsapp package registered, the search would not start the link intent
        // checked at the end.
        DirectMessageActivityTest.installWhatsApp();
        SearchProfileActivity activity = Robolectric.setupActivity(SearchProfileActivity.class);
        ((CountryCodePicker) activity.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        EditText input = activity.findViewById(R.id.input_text);
        input.setText("7700900123");
        // Only a key-down Enter is dispatched, with no matching key-up, so the screen must act on
        // the down event alone.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Country code 44 plus the typed digits, "44" + "7700900123", gives the same link form as
        // on the direct-message screen.
        assertEquals("https://api.whatsapp.com/send?phone=447700900123", intent.getDataString());
    }
}
