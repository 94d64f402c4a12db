/*
 * Lists the files in WhatsAppDeleted/DELETED DOCUMENT on external storage as a two-column grid,
 * newest first. onCreate sets up the views and makes the folder if it is absent. onResume, which
 * pull-to-refresh also calls, reads the folder again, refills the static documentPaths list and
 * sets a new DocumentAdapter over it. When the folder has no files or cannot be listed, the empty
 * view is shown.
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
import unnamed.DocumentAdapter;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;

public class DocumentFragment extends AppCompatActivity {
  /**
   * Because the list is static it outlives this activity instance and is shared by every instance;
   * each listing clears it first.
   */
  public static ArrayList<String> documentPaths = new ArrayList<>();
  public RecyclerView recyclerView;
  public LinearLayout emptyView;
  public String folderPath;
  public SwipeRefreshLayout swipeRefresh;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_document);
    getSupportActionBar().hide();
    if (NetworkChecker.isConnected(this)) {
      FrameLayout frameLayout = findViewById(R.id.frame);
      com.facebook.ads.NativeAdLayout nativeAdLayout = findViewById(R.id.nativeAd);
      FacebookNativeAdLoader.load(this, frameLayout, nativeAdLayout);
      FrameLayout google_native_banner = findViewById(R.id.google_native_banner);
      com.facebook.ads.NativeAdLayout fb_native_banner=findViewById(R.id.fb_native_banner);
      BannerAdLoader.load(this,google_native_banner,fb_native_banner);
    }
    recyclerView   = findViewById(R.id.recycler1);
    emptyView = findViewById(R.id.lin_noimage);

    swipeRefresh = findViewById(R.id.swiperefresh);
    swipeRefresh.setColorSchemeResources(R.color.colorAccent);
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Reuses the resume-time listing, so a pull reloads the folder without a separate code
        // path.
        onResume();
        swipeRefresh.setRefreshing(false);
      }
    });
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    // Replaces the process-wide VM policy with one that checks nothing.
    StrictMode.setVmPolicy(builder.build());
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    folderPath = Environment.getExternalStorageDirectory() + "/WhatsAppDeleted/DELETED DOCUMENT/";
    File f = new File(folderPath);
    // mkdir creates only the last folder, so it succeeds only when WhatsAppDeleted already exists.
    if (!f.exists()) f.mkdir();
  }

  @Override
  public void onResume() {
    super.onResume();
    File directory = new File(DocumentFragment.this.folderPath);
    // listFiles returns null for a missing or unreadable folder; Arrays.sort then throws and the
    // catch below shows the empty view.
    final File[] files = directory.listFiles();
    try {
      // newest first
      Arrays.sort(files, new Comparator<File>() {
        @Override
        public int compare(File object1, File object2) {
          // Files with equal timestamps compare as 0 and, because the object sort is stable, keep
          // the order listFiles returned.
          if (object1.lastModified() > object2.lastModified()) {
            return -1;
          } else if (object1.lastModified() < object2.lastModified()) {
            return +1;
          } else {
            return 0;
          }
        }
      });
      documentPaths.clear();
      for (File string : files) {
        // Each entry is the file's full path as a string.
        documentPaths.add(String.valueOf(string));
      }
      Log.d("jjjjjjjjj",""+documentPaths.size());
      if (documentPaths.size() > 0) {
        emptyView.setVisibility(View.GONE);
        DocumentAdapter imageAdapter = new DocumentAdapter(DocumentFragment.this, documentPaths);
        DocumentFragment.this.recyclerView.setAdapter(imageAdapter);
      } else {
        emptyView.setVisibility(View.VISIBLE);
      }
    }catch (Exception e){
      emptyView.setVisibility(View.VISIBLE);
    }
  }
}
