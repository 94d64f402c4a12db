/*
 * Lists the contents of WhatsApp's .Statuses media folder on external storage as a two-column
 * grid, newest first. onCreate sets up the views and two ad slots, the second through
 * NativeAdsActivity, both only when connected. onResume, which pull-to-refresh also calls, reads
 * the folder again, refills the static statusPaths list and always sets a new StatusAdapter over
 * it. Unlike the deleted-item lists, this folder is only read and never created here.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;
import unnamed.StatusAdapter;

public class StatusFragment extends AppCompatActivity {
  public RecyclerView recyclerView;
  /**
   * Because the list is static it is shared by every instance of this activity; each listing
   * clears it first.
   */
  public static ArrayList<String> statusPaths = new ArrayList<>();
  public String statusPath;
  public LinearLayout emptyView;
  public SwipeRefreshLayout swipeRefresh;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_status);
    getSupportActionBar().hide();
    if (NetworkChecker.isConnected(this)) {
      FrameLayout google_native_banner = findViewById(R.id.google_native_banner);
      com.facebook.ads.NativeAdLayout fb_native_banner=findViewById(R.id.fb_native_banner);
      BannerAdLoader.load(this,google_native_banner,fb_native_banner);

      FrameLayout google_native_banner1 = findViewById(R.id.google_native_banner12);
      com.facebook.ads.NativeAdLayout fb_native_banner1=findViewById(R.id.fb_native_banner12);
      NativeAdsActivity.loadFacebookNativeBanner(this,google_native_banner1,fb_native_banner1);
    }
    recyclerView   = findViewById(R.id.recycler1);
    swipeRefresh = findViewById(R.id.swiperefresh);
    emptyView = findViewById(R.id.lin_noimage);

    swipeRefresh.setColorSchemeResources(R.color.colorAccent);
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Reuses the resume-time listing, so a pull reloads the folder from disk.
        onResume();
        swipeRefresh.setRefreshing(false);
      }
    });
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    // Replaces the process-wide VM policy with one that checks nothing.
    StrictMode.setVmPolicy(builder.build());
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    // When this folder is missing, listFiles in onResume returns null and the sort throws into the
    // catch.
    statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
  }

  @Override
  public void onResume() {
    super.onResume();
    File directory = new File(statusPath);
    File[] files = directory.listFiles();
    try {
      // newest first
      Arrays.sort(files, new Comparator<File>() {
        @Override
        public int compare(File object1, File object2) {
          if (object1.lastModified() > object2.lastModified()) {
            return -1;
          } else if (object1.lastModified() < object2.lastModified()) {
            return +1;
          } else {
            return 0;
          }
        }
      });
      statusPaths.clear();
      // Each entry added below is the full path of one file, in the sorted order.
      int length = files.length;
      for (int i = 0; i < length; i++) {
        statusPaths.add(String.valueOf(files[i]));
      }
      // Hidden whenever the listing finds a file; an empty or missing folder shows the empty view.
      emptyView.setVisibility(statusPaths.size() > 0 ? View.GONE : View.VISIBLE);
      StatusAdapter statusAdapter = new StatusAdapter(StatusFragment.this, statusPaths);
      // Set even with zero files, so an earlier adapter is replaced by one over an empty list.
      recyclerView.setAdapter(statusAdapter);
    }catch (Exception e){
      // Reached when listFiles returned null; any adapter set earlier stays on the grid.
      emptyView.setVisibility(View.VISIBLE);
    }
  }
}
