/*
 * Home screen. It adds a HomeFragment to fragment_container, and on every resume it rebuilds the
 * static StatusFileLists.savedImagePaths and savedVideoPaths lists. Each list is read from the
 * folder <external storage root>/<app_name>/<status_image or status_video>. ActVideoS downloads
 * into the video folder, so a return to this screen picks up newly saved files.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.os.Bundle;
import android.os.Environment;

import com.lorlelor.whatsweb.recover.scan.R;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HomeFragment;
import unnamed.StatusFileLists;

public class ActMainSS extends AppCompatActivity {
    /**
     * Holds the most recently created instance; each onCreate overwrites it.
     */
    public static ActMainSS instance;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_home);
        getSupportActionBar().hide();
        instance = this;
        HomeFragment homeNewFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, homeNewFragment, null);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A fresh list is assigned before reading, so a missing folder leaves an empty list
            // rather than stale paths from the last resume.
            StatusFileLists.savedImagePaths = new ArrayList<>();
            String folderPath = Environment.getExternalStorageDirectory().getPath();
            String logoName = getResources().getString(R.string.app_name);
            String folderName = getResources().getString(R.string.status_image);

            File f = new File((folderPath + "/" + logoName + "/" + folderName));
            // File.list returns null when the folder does not exist. The loop then throws a
            // NullPointerException, which is caught below, and the list stays empty. Each entry
            // becomes "<folder>/<name>".
            for (String name : f.list()) {
                StatusFileLists.savedImagePaths.add(f.getPath() + "/" + name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try block means a failure reading images does not stop the video list from
        // being rebuilt.
        try {
            StatusFileLists.savedVideoPaths = new ArrayList<>();
            String folderPath = Environment.getExternalStorageDirectory().getPath();
            String logoName = getResources().getString(R.string.app_name);
            String folderName = getResources().getString(R.string.status_video);

            File file1 = new File((folderPath + "/" + logoName + "/" + folderName));
            for (String name : file1.list()) {
                StatusFileLists.savedVideoPaths.add(file1.getPath() + "/" + name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
