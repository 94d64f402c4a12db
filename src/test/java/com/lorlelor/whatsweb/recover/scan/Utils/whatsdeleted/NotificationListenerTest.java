/*
 * Drives NotificationListener by posting hand-built StatusBarNotifications to it, then checks the
 * results. The checks cover the rows DatabaseHelper reads back, the chat list and per-person chat
 * screens, their LocalBroadcastManager registrations, and the media copies kept under
 * WhatsAppDeleted. post is the single entry point: the tests then read the screens' public fields
 * and static lists, so each check depends on the looper having been idled after the post.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.PersonalChatActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.ChatFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment.ImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.Map;

import unnamed.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {

    /**
     * Builds a notification on channel "chats" with the name as title, the text as content and a
     * 4×4 bitmap as large icon. It wraps the notification for the given package with id 1 and the
     * current time. Each call sets up a new service instance and calls onNotificationPosted
     * directly. Idling the main looper afterwards runs any work the service posted there.
     */
    static void post(String pkg, String name, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chats")
                .setContentTitle(name).setContentText(text)
                .setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
        Robolectric.setupService(NotificationListener.class).onNotificationPosted(sbn);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWhatsAppNotificationLandsInTheTableTheChatListAndTheChat() throws Exception {
        ChatFragment chats = Robolectric.buildActivity(ChatFragment.class).setup().get();
        post("com.whatsapp", "Ann", "see you at six");
        // The same message is posted twice, and a third message comes from another package.
        post("com.whatsapp", "Ann", "see you at six");
        post("com.other", "Bob", "not WhatsApp");

        Cursor cursor = new DatabaseHelper(chats).getChatCursor("Ann");
        // Only one row for Ann, so the repeated message is stored once.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        // Column 2 must hold a non-null blob.
        assertNotNull(cursor.getBlob(2));
        // Only one chat is listed, so the com.other notification from Bob did not become a chat.
        assertEquals(1, chats.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, chats.emptyView.getVisibility());

        Wait.row(chats, R.id.recycler1, 0).performClick();
        Intent open = Wait.forStart(chats);
        assertEquals(PersonalChatActivity.class.getName(), open.getComponent().getClassName());
        // The chat screen is opened with the person's name in the "personname" extra.
        assertEquals("Ann", open.getStringExtra("personname"));

        PersonalChatActivity chat = Robolectric.buildActivity(PersonalChatActivity.class, open).setup().get();
        assertEquals("Ann", chat.titleText.getText().toString());
        post("com.whatsapp", "Ann", "bring the map");
        // A post while the chat is open appends to it: two messages, with the newest at index 1.
        assertEquals(2, chat.chatRecyclerView.getAdapter().getItemCount());
        assertEquals("bring the map", chat.messages.get(1).message);
        // A name with nothing after its "@" shows an empty title.
        Intent named = new Intent().putExtra("personname", "Ann@");
        assertEquals("", Robolectric.buildActivity(PersonalChatActivity.class, named).setup().get().titleText.getText().toString());
    }

    @Test
    public void theChatListShowsEveryChatFromTheStart() {
        post("com.whatsapp", "Ann", "hi");
        post("com.whatsapp", "Bob", "hello");
        // Built after both posts, the list reads the existing rows and shows both chats.
        ChatFragment chats = Robolectric.buildActivity(ChatFragment.class).setup().get();
        assertEquals(2, chats.recyclerView.getAdapter().getItemCount());
        // Pulling to refresh reads the table again: emptied, the list shows the empty view.
        new DatabaseHelper(chats).getWritableDatabase().delete("table_title", null, null);
        // Reads the listener the screen set on its SwipeRefreshLayout from the private mListener
        // field, so a refresh can be fired without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(chats.swipeRefresh, "mListener");
        refresh.onRefresh();
        assertEquals(0, chats.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, chats.emptyView.getVisibility());
    }

    @Test
    public void theChatScreensListenOnceAndStopWhenClosed() {
        ActivityController<ChatFragment> chats = Robolectric.buildActivity(ChatFragment.class).setup();
        Intent ann = new Intent().putExtra("personname", "Ann");
        ActivityController<PersonalChatActivity> chat = Robolectric.buildActivity(PersonalChatActivity.class, ann).setup();
        // A pause and resume must not add a second registration for either receiver.
        chats.pause().resume();
        chat.pause().resume();
        assertEquals(1, registrations(chats.get().refreshReceiver));
        assertEquals(1, registrations(chat.get().messageReceiver));
        chats.pause().stop().destroy();
        chat.pause().stop().destroy();
        // Destroying the screens must remove their receivers.
        assertEquals(0, registrations(chats.get().refreshReceiver));
        assertEquals(0, registrations(chat.get().messageReceiver));
    }

    /**
     * Reads LocalBroadcastManager's private mReceivers map, which maps each receiver to its
     * registration records. A receiver with no entry counts as 0.
     */
    private static int registrations(BroadcastReceiver receiver) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        Map<BroadcastReceiver, List<?>> receivers = ReflectionHelpers.getField(manager, "mReceivers");
        List<?> records = receivers.get(receiver);
        return records == null ? 0 : records.size();
    }

    @Test
    public void receivedMediaAreKeptAfterWhatsAppDeletesThem() throws Exception {
        File image = Wait.file("WhatsApp/Media/WhatsApp Images/IMG-1.jpg", "image");
        File later = Wait.file("WhatsApp/Media/WhatsApp Images/IMG-3.jpg", "received later");
        // IMG-3 is modified 1704101400000 − 1704099600000 = 1800000 ms, that is 30 minutes, after
        // IMG-1, which fixes the expected order of the grid.
        image.setLastModified(1704099600000L);
        later.setLastModified(1704101400000L);
        // A file under Sent and a voice note in a subfolder test what gets copied and what is left
        // out.
        Wait.file("WhatsApp/Media/WhatsApp Images/Sent/IMG-2.jpg", "sent by me");
        Wait.file("WhatsApp/Media/WhatsApp Voice Notes/202401/PTT-1.opus", "voice");
        post("com.whatsapp", "Ann", "photo");
        // The original is deleted after the post, so the later checks can only pass through the
        // copy.
        assertTrue(image.delete());

        File kept = new File(Environment.getExternalStorageDirectory(), "WhatsAppDeleted/DELETED IMAGES");
        assertTrue(new File(kept, "IMG-1.jpg").exists());
        // Files under Sent are not copied.
        assertFalse(new File(kept, "IMG-2.jpg").exists());
        // The voice note is copied out of its subfolder straight into DELETED VOICE.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "WhatsAppDeleted/DELETED VOICE/PTT-1.opus").exists());

        ActivityController<ImageFragment> controller = Robolectric.buildActivity(ImageFragment.class).setup();
        ImageFragment images = controller.get();
        RecyclerView list = images.findViewById(R.id.recycler1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: IMG-3 comes before IMG-1, and the copy keeps the source's modified time of
        // 1704101400000.
        assertEquals(new File(kept, "IMG-3.jpg").getPath(), ImageFragment.imagePaths.get(0));
        assertEquals(1704101400000L, new File(ImageFragment.imagePaths.get(0)).lastModified());
        assertEquals(new File(kept, "IMG-1.jpg").getPath(), ImageFragment.imagePaths.get(1));
        assertEquals(View.GONE, images.emptyView.getVisibility());
        // With every kept image gone, the grid shows none of them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(kept, "IMG-1.jpg").delete());
        assertTrue(new File(kept, "IMG-3.jpg").delete());
        // A pause and resume makes the screen reload, and with no files left the grid has no
        // children and shows the empty view.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, images.emptyView.getVisibility());
    }
}
