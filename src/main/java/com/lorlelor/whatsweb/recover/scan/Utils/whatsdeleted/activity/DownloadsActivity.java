/*
 * Shows the files saved in the WhatsAppDeleted/DOWNLOAD DATA folder on external storage as a
 * two-column grid, newest first. onCreate lists the folder, sorts the File array by modification
 * time, copies each path into the static downloadedFilePaths list and hands that list to a
 * DownloadAdapter. If the list ends up empty, or any exception is thrown along the way, the
 * empty-state layout is shown instead of the grid. Ads load only when a network connection is
 * reported.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataHelper;
import unnamed.DownloadAdapter;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;

public class DownloadsActivity extends AppCompatActivity {
    /**
     * Static, so the list outlives this activity; onCreate clears and refills it each time, and
     * the adapter is built over this same list object.
     */
    public static ArrayList<String> downloadedFilePaths = new ArrayList<>();
    public ImageView backArrow;
    public DownloadAdapter downloadsAdapter;

    public RecyclerView downloadsRecyclerView;
    public String downloadDirectory;
    public LinearLayout emptyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        getSupportActionBar().hide();
        LinearLayout adView = findViewById(R.id.adView);
        backArrow = findViewById(R.id.leftarrow);
        emptyLayout = findViewById(R.id.lin_noimage);
        // On Network Connect
        if (NetworkChecker.isConnected(this)) {
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadsActivity.this.finish();
            }
        });
        downloadsRecyclerView = findViewById(R.id.recyclerViewDownload);
        // Installs a VM policy built with no detections enabled; a VM policy applies to the whole
        // process, not only this screen.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        downloadsRecyclerView.setHasFixedSize(true);
        downloadsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        downloadDirectory = Environment.getExternalStorageDirectory() + "/WhatsAppDeleted/DOWNLOAD DATA/";

        File directory = new File(downloadDirectory);
        // listFiles returns null when the folder does not exist or cannot be read; Arrays.sort
        // then throws, and the catch below shows the empty layout.
        File[] files = directory.listFiles();

        try {
            // Newest files first
            Arrays.sort(files, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {

                    // A later lastModified sorts first: files stamped 2000 and 1000 come out as
                    // [2000, 1000]; equal stamps return 0 and keep their listed order, since
                    // Arrays.sort on objects is stable.
                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }

            });


            // Clearing first drops paths left from an earlier visit, because the static list
            // survives between launches.
            downloadedFilePaths.clear();

            for (File file : files) {
                downloadedFilePaths.add(String.valueOf(file));
            }
            Log.e("aaaaaa", "ss" + downloadedFilePaths.size());

            if (downloadedFilePaths == null) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else if (downloadedFilePaths.size() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                downloadsAdapter = new DownloadAdapter(this, downloadedFilePaths);
                downloadsRecyclerView.setAdapter(downloadsAdapter);
            }
        } catch (Exception e) {
            // Any exception, including one from a null file array, ends here: the message is
            // logged, the empty layout is shown and no adapter is set.
            Log.e("akki", DataHelper.newBuilder("aaaa ").append(e.getMessage()).toString());
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

}
