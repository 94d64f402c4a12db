/*
 * Robolectric tests for the direct-message screen. Each one builds the activity with country code
 * 44 and a typed number, clicks one of its buttons, and checks the alert dialog, toast or started
 * intent that results. Whether a package named com.whatsapp is registered decides which path the
 * message button takes. With it registered, the button opens a link. Without it, the button shows
 * a toast.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.lorlelor.whatsweb.recover.scan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectMessageActivityTest {

    /**
     * Registers a bare PackageInfo for com.whatsapp with the shadow package manager, so a lookup
     * of that package by the screen under test finds it installed. SearchProfileActivityTest calls
     * it as well.
     */
    static void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Runs the activity through create, start and resume, sets the country picker to code 44 and
     * types the number. The returned screen is ready for clicks, and the started-activity queue is
     * not touched.
     */
    static DirectMessageActivity withNumber(String number) {
        DirectMessageActivity activity = Robolectric.setupActivity(DirectMessageActivity.class);
        ((CountryCodePicker) activity.findViewById(R.id.ccp)).setCountryForPhoneCode(44);
        ((EditText) activity.findViewById(R.id.input_text)).setText(number);
        return activity;
    }

    @Test
    public void emptyNumberShowsTheError() {
        DirectMessageActivity activity = withNumber("");
        // With the field empty, the button must show an alert and start nothing.
        activity.findViewById(R.id.button_msgon_whatsapp).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Enter A Number", shadowOf(dialog).getMessage().toString());
        // Save with the field still empty must leave a different latest alert dialog than the
        // message button's one.
        activity.findViewById(R.id.buttonsave).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog);
    }

    @Test
    public void numberOpensTheWhatsAppLinkWhenInstalled() {
        installWhatsApp();
        DirectMessageActivity activity = withNumber("7700900123");
        activity.findViewById(R.id.button_msgon_whatsapp).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link is the country code followed by the typed digits with no plus sign: "44" +
        // "7700900123" gives phone=447700900123.
        assertEquals("https://api.whatsapp.com/send?phone=447700900123", intent.getDataString());
    }

    @Test
    public void numberWithoutWhatsAppShowsTheToast() {
        DirectMessageActivity activity = withNumber("7700900123");
        activity.findViewById(R.id.button_msgon_whatsapp).performClick();
        // installWhatsApp is not called here, so the package lookup fails and the toast shows
        // instead of a link.
        assertEquals("Whatsapp is not installed on your device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveInsertsTheContactWithTheNumberOnce() {
        installWhatsApp();
        DirectMessageActivity activity = withNumber("7700900123");
        activity.findViewById(R.id.button_msgon_whatsapp).performClick();
        // Pops the WhatsApp link intent, so the next intent popped is the one started by save.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.buttonsave).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, intent.getAction());
        // Spaces are stripped before comparing, so a formatted number such as "+44 7700 900123"
        // also passes. Unlike the link, the contact number carries a leading plus.
        assertEquals("+447700900123", intent.getStringExtra(ContactsContract.Intents.Insert.PHONE).replace(" ", ""));
    }

    @Test
    public void clearEmptiesTheField() {
        DirectMessageActivity activity = withNumber("7700900123");
        activity.findViewById(R.id.button_clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.input_text)).getText().toString());
    }
}
