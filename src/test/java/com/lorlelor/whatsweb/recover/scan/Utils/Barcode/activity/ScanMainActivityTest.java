/*
 * Checks the barcode scan screen's result flow with the camera permission granted or withheld. A
 * test starts ScanMainActivity, posts a sticky Barcode on the default EventBus as a detection
 * would, and works the AlertDialog that appears. OK must start ScanWebViewActivity with the raw
 * value under "product_id". Cancel must close the dialog and leave a fresh handler registered for
 * the next barcode. tearDown destroys the activity and drops the sticky event, because the bus is
 * one shared instance across tests.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.vision.barcode.Barcode;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BarcodeResultHandler;

@RunWith(RobolectricTestRunner.class)
public class ScanMainActivityTest {

    /**
     * Each test sets this before it ends; tearDown dereferences it, so a test that never built the
     * activity would fail there.
     */
    private ActivityController<ScanMainActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
        // A sticky event stays on the bus and is delivered to any subscriber that registers later,
        // so leaving one here would reach the next test's handler as soon as it registered.
        EventBus.getDefault().removeStickyEvent(Barcode.class);
    }

    private ScanMainActivity startWithCamera() {
        // The permission is granted before setup, so the activity already holds it when its
        // creation runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        controller = Robolectric.buildActivity(ScanMainActivity.class).setup();
        return controller.get();
    }

    // Posted the way the detector's processor posts the first barcode it finds.
    private AlertDialog postBarcode(String rawValue) {
        Barcode barcode = new Barcode();
        barcode.rawValue = rawValue;
        EventBus.getDefault().postSticky(barcode);
        // Idling the main looper lets delivery on the main thread happen and the dialog show
        // before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aDetectedBarcodeShowsItsValueInTheResultDialog() {
        ScanMainActivity activity = startWithCamera();
        // The handler is captured before posting, since the assertions below check that this same
        // instance unregistered after handling.
        BarcodeResultHandler handler = activity.handler;
        AlertDialog dialog = postBarcode("https://example.com/item");
        assertTrue(dialog.isShowing());
        assertEquals("https://example.com/item", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // handled once: the sticky event is dropped and the handler no longer listens
        assertNull(EventBus.getDefault().getStickyEvent(Barcode.class));
        assertFalse(EventBus.getDefault().isRegistered(handler));
    }

    @Test
    public void okOpensTheWebViewWithTheScannedValue() {
        ScanMainActivity activity = startWithCamera();
        AlertDialog dialog = postBarcode("red shoes");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("red shoes", started.getStringExtra("product_id"));
    }

    @Test
    public void cancelClosesTheDialogAndScansAgain() {
        ScanMainActivity activity = startWithCamera();
        BarcodeResultHandler first = activity.handler;
        AlertDialog dialog = postBarcode("123456");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Cancel must replace the handler with a new, registered instance, so a second barcode
        // posted afterwards reaches it and produces a new dialog with its own value.
        assertNotSame(first, activity.handler);
        assertTrue(EventBus.getDefault().isRegistered(activity.handler));
        assertEquals("654321", ((TextView) postBarcode("654321").findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void withoutTheCameraPermissionItAsksForIt() {
        // No grant this time, so setup leaves the activity asking, and the first entry of the last
        // request must be CAMERA.
        controller = Robolectric.buildActivity(ScanMainActivity.class).setup();
        assertEquals("android.permission.CAMERA", shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
    }
}
