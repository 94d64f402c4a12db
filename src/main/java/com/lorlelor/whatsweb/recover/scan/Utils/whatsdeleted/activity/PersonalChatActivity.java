/*
 * Shows the stored messages of one chat, chosen by the "personname" extra, as a single-column list
 * scrolled to the last entry. Messages come from a DatabaseHelper cursor, with columns 3 and 4
 * giving each ChatMessage its text and date, and a new MessageAdapter is set over the shared
 * messages list. The same load runs once in onCreate and again whenever a local broadcast with
 * action "Msg" reaches the receiver, which is registered on each onResume and removed in
 * onDestroy.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.DatabaseHelper;
import unnamed.ChatMessage;
import unnamed.FacebookNativeAdLoader;
import unnamed.MessageAdapter;
import unnamed.NetworkChecker;

public class PersonalChatActivity extends AppCompatActivity {
    public MessageAdapter messageAdapter;
    public RecyclerView chatRecyclerView;
    public ImageView backArrow;
    public DatabaseHelper chatDatabase;
    public String personName;
    /**
     * Shared by onCreate and the receiver; both clear and refill it, and each new MessageAdapter
     * is built over this same list.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();

    // Reloads the chat when a new message is broadcast
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reloads from the database instead of reading the broadcast Intent, so the Intent's
            // extras play no part; the list is cleared first so rows are not appended twice.
            Cursor dataCursor = chatDatabase.getChatCursor(personName);
            messages.clear();
            if (dataCursor != null && dataCursor.moveToFirst()) {
                do {
                    // Column 4 becomes the date and column 3 the text, so these indexes depend on
                    // the column order of the cursor from getChatCursor.
                    String date = dataCursor.getString(4);
                    ChatMessage message = new ChatMessage(dataCursor.getString(3), date);
                    messages.add(message);
                } while (dataCursor.moveToNext());
                dataCursor.close();
                messageAdapter = new MessageAdapter(PersonalChatActivity.this, messages);
                chatRecyclerView.setAdapter(messageAdapter);
                // With 5 rows this scrolls to position 4, the last row.
                chatRecyclerView.scrollToPosition(messages.size() - 1);
                return;
            }
            // Reached when the cursor is null or has no rows: a non-null empty cursor is still
            // closed, and an adapter over the empty list replaces any earlier one.
            if (dataCursor != null) {
                dataCursor.close();
            }
            messageAdapter = new MessageAdapter(PersonalChatActivity.this, messages);
            chatRecyclerView.setAdapter(messageAdapter);
            chatRecyclerView.scrollToPosition(messages.size() - 1);
        }
    };
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_chat);
        getSupportActionBar().hide();

        if (NetworkChecker.isConnected(this)) {
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
        titleText = findViewById(R.id.txtTitle);
        chatRecyclerView = findViewById(R.id.recyclerViewChat);

        backArrow = findViewById(R.id.leftarrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalChatActivity.this.finish();
            }
        });

        chatRecyclerView.setHasFixedSize(true);
        chatRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // The extra must be present: a missing "personname" leaves personName null and the
        // contains call below throws.
        personName = getIntent().getStringExtra("personname");
        if (personName.contains("@")) {
            String[] namePhone;
            // The title shows element 1, the text between the first '@' and any second one
            // ("a@b@c" shows "b"); the database lookup below still uses the full personName.
            namePhone = personName.split("@", -1);
            titleText.setText(namePhone[1]);
        } else {
            titleText.setText(personName);
        }

        chatDatabase = new DatabaseHelper(this);
        Cursor dataCursor = chatDatabase.getChatCursor(personName);
        messages.clear();
        if (dataCursor != null && dataCursor.moveToFirst()) {
            do {
                String date = dataCursor.getString(4);
                ChatMessage message = new ChatMessage(dataCursor.getString(3), date);
                messages.add(message);
            } while (dataCursor.moveToNext());
            dataCursor.close();
            messageAdapter = new MessageAdapter(this, messages);
            chatRecyclerView.setAdapter(messageAdapter);
            chatRecyclerView.scrollToPosition(messages.size() - 1);
            return;
        }
        if (dataCursor != null) {
            dataCursor.close();
        }

        messageAdapter = new MessageAdapter(PersonalChatActivity.this, messages);
        chatRecyclerView.setAdapter(messageAdapter);
        chatRecyclerView.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listens for the "Msg" action through LocalBroadcastManager each time the screen resumes.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        // The unregister just before keeps repeated onResume calls from registering the receiver
        // twice; with no onPause counterpart it stays active while the screen is in the
        // background.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("Msg"));
    }

    @Override
    public void onDestroy() {
        // Removes the receiver before teardown so LocalBroadcastManager no longer calls into this
        // activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }
}
