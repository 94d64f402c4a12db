/*
 * Tests that walk the launch path, from splash to the start screen, then the main start screen,
 * then the main page and its cards. They also cover share and rate, the offline dialog, the
 * permission request, the notification-listener check and the status-file scan. Navigation clicks
 * go through a gate that starts the next screen from a timer thread, so clickThroughGate polls the
 * main looper instead of reading the started intent at once. State shared with the code under test
 * includes the shadow ConnectivityManager, Settings.Secure and the static StatusFileLists lists.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.All_Status.CategoryActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity.ScanMainActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.SelectActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import unnamed.StatusFileLists;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /** Clicks a gated view and waits for the gate's timer thread to start the next screen. */
    static Intent clickThroughGate(Activity activity, int id) throws InterruptedException {
        // Drops what started before the click, such as the permission request, which would be popped first.
        shadowOf(activity).clearNextStartedActivities();
        // Each round sleeps 10 ms, idles the main looper and pops one started intent. 200 rounds
        // give the gate about two seconds of real time. The result is null if nothing starts in
        // that time.
        activity.findViewById(id).performClick();
        for (int i = 0; i < 200; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /**
     * Only for explicit intents: an implicit one has no component, and the call then throws.
     */
    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensTheStartScreenOnceTheAdFails() {
        SplacescreenActivity splash = Robolectric.setupActivity(SplacescreenActivity.class);
        // Ten seconds of main-looper time lets the splash's countdown run out with no ad shown,
        // after which it must open the start screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Neon_StartActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void splashMovesOnOnceWhateverTheAdDoes() {
        ActivityController<SplacescreenActivity> controller = Robolectric.buildActivity(SplacescreenActivity.class).setup();
        SplacescreenActivity splash = controller.get();
        final AdListener[] listener = new AdListener[1];
        // Swaps in an ad whose setAdListener only stores the listener, so the test fires
        // onAdLoaded and onAdFailedToLoad by hand instead of through a real load.
        splash.interstitialAd = new InterstitialAd(splash) {
            @Override
            public void setAdListener(AdListener adListener) {
                listener[0] = adListener;
            }
        };
        // An ad that loads while the app is in the background is not shown, and the countdown moves on.
        controller.pause().stop();
        // Two seconds pass while the screen is stopped; then the ad reports loaded. Eight more
        // seconds make the same ten seconds as the test above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        listener[0].onAdLoaded();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(Neon_StartActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
        // An ad that fails after that opens the start screen no second time.
        listener[0].onAdFailedToLoad(null);
        // A failure after the screen has moved on must start nothing more.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        ActivityController<SplacescreenActivity> controller = Robolectric.buildActivity(SplacescreenActivity.class).setup();
        // Destroyed before the countdown ends: the ten seconds that follow must start nothing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void startScreenOpensStartMainAndBackOpensExit() throws Exception {
        Neon_StartActivity start = Robolectric.setupActivity(Neon_StartActivity.class);
        // Both calls go through the gate. Because clickThroughGate clears earlier starts first,
        // the second call sees only the intent started by back.
        assertEquals(StartMainActivity.class.getName(), target(clickThroughGate(start, R.id.start)));
        assertEquals(ExitActivity.class.getName(), target(clickThroughGate(start, R.id.back)));
    }

    @Test
    public void shareCarriesTheStoreLinkAndRateWithoutStoreShowsTheToast() {
        Neon_StartActivity start = Robolectric.setupActivity(Neon_StartActivity.class);
        start.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the SEND intent in EXTRA_INTENT, and its text is the store page of the
        // app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=com.lorlelor.whatsweb.recover.scan", send.getStringExtra(Intent.EXTRA_TEXT));
        // With activity checking on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent. That makes the rate click take its toast path.
        shadowOf(start.getApplication()).checkActivities(true);
        start.findViewById(R.id.rate).performClick();
        // The expected toast text begins with a space and is compared exactly.
        assertEquals(" Unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineDialogRetriesUntilConnected() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so the dialog is showing right after setup.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.setupActivity(Neon_StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While offline, the retry view shows a toast and leaves the dialog open. Once a connected
        // Wi-Fi network is set, the same click dismisses it.
        dialog.findViewById(R.id.img_views).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.findViewById(R.id.img_views).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineScreensCloseTheirDialogWithoutARadioAndReleaseTheirReceiver() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // Both screens are built while offline, and each has its own internetDialog.
        ActivityController<Neon_StartActivity> start = Robolectric.buildActivity(Neon_StartActivity.class).setup();
        ActivityController<StartMainActivity> main = Robolectric.buildActivity(StartMainActivity.class).setup();
        // A device without a cellular radio has no mobile network info; its Wi-Fi is off, then on.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Broadcasting the connectivity action and idling the main looper delivers it to each
        // receiver the two screens registered.
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.get().internetDialog.isShowing());
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Both the per-type entry and the active network are set, since a screen may read either
        // one.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(start.get().internetDialog.isShowing());
        // The same broadcast must close the dialog on the main start screen as well.
        assertFalse(main.get().internetDialog.isShowing());
        start.pause().stop().destroy();
        main.pause().stop().destroy();
        // After both screens are destroyed, no receiver for the connectivity action may remain
        // registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).isEmpty());
    }

    @Test
    public void startMainAsksForThePermissionsNotGranted() {
        StartMainActivity main = Robolectric.setupActivity(StartMainActivity.class);
        // Only the last request is checked, and its order must be write storage, read storage,
        // then camera.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void recoverOpensTheListenerSettingsUntilTheListenerIsOn() throws Exception {
        StartMainActivity main = Robolectric.setupActivity(StartMainActivity.class);
        main.findViewById(R.id.recover).performClick();
        // While the listener is not enabled, recover opens the system listener settings by their
        // action string.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
        // Listing this component in enabled_notification_listeners makes the listener count as
        // enabled, so the next recover click goes through the gate to SelectActivity.
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners", "com.lorlelor.whatsweb.recover.scan/unnamed.Listener");
        assertEquals(SelectActivity.class.getName(), target(clickThroughGate(main, R.id.recover)));
        assertEquals(MainpageActivity.class.getName(), target(clickThroughGate(main, R.id.start)));
        assertEquals(WhatsWebActivity.class.getName(), target(clickThroughGate(main, R.id.webscan)));
    }

    @Test
    public void eachCardOpensItsScreen() throws Exception {
        MainpageActivity page = Robolectric.setupActivity(MainpageActivity.class);
        // Pairs each card view id with the screen its click must open.
        Object[][] cards = {
                {R.id.card_whatsweb, WhatsWebActivity.class}, {R.id.card_statussaver, ActMainSS.class},
                {R.id.card_messageon_whatsapp, DirectMessageActivity.class}, {R.id.card_searchprofile, SearchProfileActivity.class},
                {R.id.wp_status, CategoryActivity.class}, {R.id.card_sq_scan, ScanMainActivity.class}};
        for (Object[] card : cards) {
            // Each click clears earlier starts, so one card's intent cannot be read as another's.
            assertEquals(((Class<?>) card[1]).getName(), target(clickThroughGate(page, (Integer) card[0])));
        }
    }

    @Test
    public void statusScanSplitsImagesFromVideosAndFallsBackToTheOtherRoots() throws Exception {
        // This folder sits under the external storage directory, which Robolectric gives each
        // test.
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        assertTrue(statuses.mkdirs());
        assertTrue(new File(statuses, "a.JPG").createNewFile());
        assertTrue(new File(statuses, "b.mp4").createNewFile());
        // Neither an image nor a video: listed in none of the lists.
        assertTrue(new File(statuses, ".nomedia").createNewFile());
        Robolectric.setupActivity(StartMainActivity.class);
        // "a.JPG" is listed as an image, so the extension check accepts upper case.
        assertEquals(Arrays.asList(statuses.getPath() + "/a.JPG"), StatusFileLists.imageFiles);
        assertEquals(Arrays.asList(statuses.getPath() + "/b.mp4"), StatusFileLists.videoFiles);
        // Setting up the main page runs the scan again: the video list is unchanged, and allFiles
        // holds only the image and the video, leaving out ".nomedia".
        Robolectric.setupActivity(MainpageActivity.class);
        assertEquals(Arrays.asList(statuses.getPath() + "/b.mp4"), StatusFileLists.videoFiles);
        assertEquals(2, StatusFileLists.allFiles.size());

        // With the primary folder gone, the next scan has to find statuses under another root.
        new File(statuses, "a.JPG").delete();
        new File(statuses, "b.mp4").delete();
        new File(statuses, ".nomedia").delete();
        statuses.delete();
        // An absolute path outside the per-test storage directory, so the finally block removes it
        // by hand.
        File removable = new File("/storage/extSdCard/WhatsApp/Media/.Statuses");
        assertTrue(removable.mkdirs());
        try {
            assertTrue(new File(removable, "c.png").createNewFile());
            Robolectric.setupActivity(StartMainActivity.class);
            assertEquals(1, StatusFileLists.imageFiles.size());
            // The listed path must point at the created file, so the fallback root ends up in the
            // list.
            assertTrue(new File(StatusFileLists.imageFiles.get(0)).exists());
        } finally {
            new File(removable, "c.png").delete();
            // Walks up from the folder toward "/". File.delete fails on a directory that is not
            // empty, so only the now-empty folders this test made are removed.
            for (File dir = removable; !dir.getPath().equals("/"); dir = dir.getParentFile()) {
                dir.delete();
            }
        }
    }
}
