/*
 * Lists one folder under WhatsAppDeleted in a two-column grid, newest file first. onCreate sets up
 * the views and ads and creates the folder path from folderName. onResume, which pull-to-refresh
 * also calls, lists the folder again and hands a new StatusAdapter the sorted paths. Subclasses
 * such as VoiceFragment only change folderName and title.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdLayout;
import com.lorlelor.whatsweb.recover.scan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.BannerAdLoader;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;
import unnamed.StatusAdapter;

/**
 * Shows the files in the DELETED VIDEO folder in a two-column grid, newest first; a tap plays one.
 * The list is rebuilt on every resume and on pull-to-refresh.
 */
public class VideoFragment extends AppCompatActivity {

    public ArrayList<String> paths = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    /**
     * Instance initializers in a subclass run before onCreate, so a subclass's folderName and
     * title are already in place when folderPath and the header are built.
     */
    public String folderName = "DELETED VIDEO";
    public String title = "Deleted videos";
    public String folderPath;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video);
        getSupportActionBar().hide();
        // The ad views are loaded only when the network check passes.
        if (NetworkChecker.isConnected(this)) {
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
        recyclerView = findViewById(R.id.recycler1);
        emptyView = findViewById(R.id.lin_noimage);
        swipeRefresh = findViewById(R.id.swiperefresh);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses onResume's full rebuild and then hides the spinner at once,
                // because the listing runs synchronously.
                onResume();
                swipeRefresh.setRefreshing(false);
            }
        });
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // For example, with folderName set to "DELETED VOICE", the path becomes <external
        // storage>/WhatsAppDeleted/DELETED VOICE/.
        folderPath = Environment.getExternalStorageDirectory() + "/WhatsAppDeleted/" + folderName + "/";
        // Creating the folder up front makes listFiles return an empty array, not null, on the
        // first visit.
        new File(folderPath).mkdirs();
    }

    @Override
    public void onResume() {
        super.onResume();
        File[] files = new File(folderPath).listFiles();
        // The list is cleared before it is refilled, so a resume never shows duplicates. If
        // listFiles returns null, the list stays empty and the empty view shows.
        paths.clear();
        if (files != null) {
            // newest first
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File object1, File object2) {
                    // The arguments are reversed, which sorts by descending time: files modified
                    // at 200 and 100 come out as 200 first, then 100.
                    return Long.compare(object2.lastModified(), object1.lastModified());
                }
            });
            for (File file : files) {
                paths.add(String.valueOf(file));
            }
        }
        emptyView.setVisibility(paths.size() > 0 ? View.GONE : View.VISIBLE);
        // Each rebuild gets a new adapter over the same paths list.
        recyclerView.setAdapter(new StatusAdapter(this, paths));
    }
}
