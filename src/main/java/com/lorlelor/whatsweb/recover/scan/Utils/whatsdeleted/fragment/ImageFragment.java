/*
 * Lists the files in WhatsAppDeleted/DELETED IMAGES on external storage as a two-column grid,
 * newest first. onCreate sets up the views and ads and makes the folder if it is absent. onResume,
 * which pull-to-refresh also calls, reads the folder again, refills the static imagePaths list and
 * sets a new ImageAdapter over it, or clears the grid when the folder has no files.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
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
import unnamed.FacebookNativeAdLoader;
import unnamed.ImageAdapter;
import unnamed.NetworkChecker;

public class ImageFragment extends AppCompatActivity {

  /**
   * Because the list is static it is shared by every instance of this activity; each listing
   * clears it before refilling it.
   */
  public static ArrayList<String> imagePaths = new ArrayList<>();
  public RecyclerView recyclerView;
  public LinearLayout emptyView;
  public String folderPath;
  public SwipeRefreshLayout swipeRefresh;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_images);
    getSupportActionBar().hide();
    recyclerView   = findViewById(R.id.recycler1);
    emptyView = findViewById(R.id.lin_noimage);
    if (NetworkChecker.isConnected(this)) {
      FrameLayout frameLayout = findViewById(R.id.frame);
      com.facebook.ads.NativeAdLayout nativeAdLayout = findViewById(R.id.nativeAd);
      FacebookNativeAdLoader.load(this, frameLayout, nativeAdLayout);
      FrameLayout google_native_banner = findViewById(R.id.google_native_banner);
      com.facebook.ads.NativeAdLayout fb_native_banner=findViewById(R.id.fb_native_banner);
      BannerAdLoader.load(this,google_native_banner,fb_native_banner);
    }

    swipeRefresh = findViewById(R.id.swiperefresh);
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
    folderPath = Environment.getExternalStorageDirectory() + "/WhatsAppDeleted/DELETED IMAGES/";
    File f = new File(folderPath);
    // mkdir creates only the last folder, so it succeeds only when WhatsAppDeleted already exists.
    if (!f.exists()) f.mkdir();
  }

  @Override
  public void onResume() {
    super.onResume();
    File directory = new File(ImageFragment.this.folderPath);
    File[] files = directory.listFiles();
    // Runs after listFiles, so on a resume where the folder was missing, files is still null, the
    // sort throws and the empty view shows; the next resume lists the new, empty folder and clears
    // the adapter.
    if (!directory.exists()) directory.mkdir();
    try {
      // newest first
      Arrays.sort(files, new Comparator<File>() {
        @Override
        public int compare(File object1, File object2) {
          // Ties compare as 0, and the stable object sort keeps such files in the order listFiles
          // gave.
          if (object1.lastModified() > object2.lastModified()) {
            return -1;
          } else if (object1.lastModified() < object2.lastModified()) {
            return +1;
          } else {
            return 0;
          }
        }
      });
      imagePaths.clear();
      for (File string : files) {
        imagePaths.add(String.valueOf(string));
      }
      Log.d("jjjjjjjjj",""+imagePaths.size());
      // With zero files the grid drops any adapter set earlier and the empty view shows.
      if (imagePaths.size() > 0) {
        emptyView.setVisibility(View.GONE);
        ImageAdapter imageAdapter = new ImageAdapter(ImageFragment.this, imagePaths);
        recyclerView.setAdapter(imageAdapter);
      } else {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(null);
      }
    }catch (Exception e){
      // Reached when listFiles returned null; any adapter set earlier stays on the grid.
      emptyView.setVisibility(View.VISIBLE);
    }

  }
}
