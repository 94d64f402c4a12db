/*
 * Shows grouped rows from the table_title table of DatabaseHelper's database as a one-column list,
 * newest first, and shows an empty-state view when there are none. onCreate runs the query once.
 * The refreshReceiver runs the same query again whenever a local "Msg" broadcast arrives or the
 * user pulls to refresh, and it rebuilds the shared items list and a new ChatAdapter around it.
 * The receiver is registered in onResume and removed only in onDestroy, so broadcasts also reload
 * the list while the screen is in the background.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ChatAdapter;
import unnamed.ChatItem;
import unnamed.DatabaseHelper;
import unnamed.ItemOffsetDecoration;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NetworkChecker;

public class ChatFragment extends AppCompatActivity {

    /**
     * One list object is reused: each load clears and refills it, and each new adapter wraps that
     * same list.
     */
    public ArrayList<ChatItem> items = new ArrayList<ChatItem>();
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ChatAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public DatabaseHelper dbHelper;

    /**
     * Kept as a field so onRefresh can call it directly, as well as receiving broadcasts once
     * registered; it relies on dbHelper having been set in onCreate.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // With GROUP BY, SELECT * returns one row per title_name, ordered by title_time with
            // the newest first; the column indices used below depend on the table's column order.
            String query = "SELECT * FROM table_title GROUP BY title_name ORDER BY title_time DESC";
            Cursor cursor = db.rawQuery(query, null);
            items.clear();
            // With no rows, an empty adapter is set and the empty view is shown.
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                adapter = new ChatAdapter(ChatFragment.this, items);
                recyclerView.setAdapter(adapter);
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            do {
                // Each item is built from columns 2 (a blob), 1, 4 and 3 of the row, in that
                // order.
                items.add(new ChatItem(
                        cursor.getBlob(2),
                        cursor.getString(1),
                        cursor.getString(4),
                        cursor.getString(3)));
                Log.e("google+uuuu","juli: " +items.size());
                // Set for each row, so any row at all hides the empty view.
                emptyView.setVisibility(View.GONE);
            } while (cursor.moveToNext());
            cursor.close();
            // A fresh adapter is set on each load instead of notifying the previous one.
            adapter = new ChatAdapter(ChatFragment.this, items);
            recyclerView.setAdapter(adapter);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_chat);
        getSupportActionBar().hide();
        if (NetworkChecker.isConnected(ChatFragment.this)) {
            FrameLayout google_native_banner = findViewById(R.id.google_native_banner);
            com.facebook.ads.NativeAdLayout fb_native_banner=findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(ChatFragment.this, google_native_banner, fb_native_banner);

            FrameLayout google_native_banner1 = findViewById(R.id.google_native_banner12);
            com.facebook.ads.NativeAdLayout fb_native_banner1=findViewById(R.id.fb_native_banner12);
            BannerAdLoader.load(ChatFragment.this, google_native_banner1, fb_native_banner1);
        }
        recyclerView   = findViewById(R.id.recycler1);
        emptyView = findViewById(R.id.lin_noimage);
        swipeRefresh = findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs the receiver's query at once, so the list is read again from the database.
                refreshReceiver.onReceive(ChatFragment.this, new Intent("Msg"));
                // The query has already finished when this runs, because onReceive was called
                // synchronously above.
                swipeRefresh.setRefreshing(false);
            }
        });
        recyclerView.setHasFixedSize(true);
        // A grid with one column lays the items out as a single vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        ItemOffsetDecoration decoration = new ItemOffsetDecoration(ChatFragment.this, 1);
        recyclerView.addItemDecoration(decoration);

        dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String query = "SELECT * FROM table_title GROUP BY title_name ORDER BY title_time DESC";
        Cursor cursor = db.rawQuery(query, null);
        items.clear();
        // Every row is read here, as in the receiver.
        if (cursor.moveToFirst()) {
            do {
            items.add(new ChatItem(
                    cursor.getBlob(2),
                    cursor.getString(1),
                    cursor.getString(4),
                    cursor.getString(3)));
            } while (cursor.moveToNext());
            adapter = new ChatAdapter(this, items);
            recyclerView.setAdapter(adapter);
        }
        cursor.close();
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            Log.e("google+uuuu","bathani: " +items.size());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume, once at a time. The receiver uses dbHelper
        // and the views set up in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(refreshReceiver,
                        new IntentFilter("Msg"));
    }

    @Override
    public void onDestroy() {
        // This is the only place the receiver is removed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
