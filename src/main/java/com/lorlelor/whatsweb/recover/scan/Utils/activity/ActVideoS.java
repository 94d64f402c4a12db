/*
 * Plays one video file and offers download and share actions from the options menu. onCreate reads
 * the "path" and "Is_From" extras. When Is_From is "true", the toolbar says "Saved Stories" and
 * onPrepareOptionsMenu hides download; any other value gives "Recent Stories" with download shown.
 * Download creates the saved-video folder that ActMainSS lists on resume, then passes filePath, a
 * progress dialog and that folder to FileDownloadTask and DownloadResultListener. Share wraps the
 * same file in a FileProvider content URI and opens a chooser.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.io.File;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DownloadResultListener;
import unnamed.FileDownloadTask;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;
import androidx.appcompat.app.ActionBar;

public class ActVideoS extends AppCompatActivity {
    public TextView txttitle;
    /**
     * Set once in onCreate and then used by playback, download and share, so all three act on the
     * same file.
     */
    public String filePath;
    public Handler handler1;
    public VideoView videoView;
    /**
     * Compared against the exact string "true"; for example, "True" counts as a recent story.
     */
    public String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvdosview);

        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner),
                    ((NativeAdLayout) findViewById(R.id.fb_native_banner)));
            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner12),
                    ((NativeAdLayout) findViewById(R.id.fb_native_banner12)));
        }

        // The title text goes into tvTitle inside the toolbar layout, not into the action bar's
        // own title.
        txttitle = ((Toolbar) findViewById(R.id.tBar)).findViewById(R.id.tvTitle);
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#ffffff"));
        actionBar.setBackgroundDrawable(colorDrawable);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            // The mask limits the change to DISPLAY_SHOW_TITLE and sets it to 0, hiding the
            // built-in title while other display options keep their values.
            actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
        }

        videoView = findViewById(R.id.videoView);
        filePath = getIntent().getStringExtra("path");
        source = getIntent().getStringExtra("Is_From");
        if (source.equals("true")) {
            txttitle.setText("Saved Stories");
        } else {
            txttitle.setText("Recent Stories");
        }
        handler1 = new Handler();
        videoView.setVideoPath(filePath);
        // A MediaController attached here supplies play, pause and seek controls, because the view
        // itself has none.
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.item_download:
                ProgressDialog mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setTitle("Please Wait...");
                mProgressDialog.setMessage("Video is Downloading...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                // Built the same way ActMainSS builds its read path, so a finished download shows
                // up in savedVideoPaths on the next resume.
                String downloadPath = Environment.getExternalStorageDirectory().getPath() +
                        "/" + this.getResources().getString(R.string.app_name) + "/" + this.getResources().getString(R.string.status_video);
                File f = new File(downloadPath);
                if (!f.exists()) {
                    // mkdirs also creates a missing <app_name> parent folder.
                    f.mkdirs();
                }
                mProgressDialog.setMax(1);
                // Not cancelable, so the user cannot dismiss it by tapping outside. Closing it is
                // left to the code that receives the dialog.
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                new FileDownloadTask(filePath, mProgressDialog,
                        new DownloadResultListener(this, mProgressDialog, downloadPath)).execute();
                break;

            case R.id.item_share:
                File videoFile = new File(filePath);
                ComponentName componentName = getComponentName();
                Intent intent = new Intent().setAction("android.intent.action.SEND");
                // These four extras are the calling-package and calling-activity keys that
                // ShareCompat.IntentBuilder sets, written under both the androidx and the
                // support-library names.
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", getPackageName());
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getPackageName());
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.TEXT", (CharSequence) ("Hey! Check this awesome story. Download Whats web app and keep track of your friend's stories. " + "\n\n" + "https://play.google.com/store/apps/details?id=com.example.statussaver"));
                // The authority string must match a FileProvider declared for this app, otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(this, "com.lorlelor.whatsweb.recover.scan.fileprovider", videoFile);
                if (!"android.intent.action.SEND".equals(intent.getAction())) {
                    intent.setAction("android.intent.action.SEND");
                }
                intent.putExtra("android.intent.extra.STREAM", uri);
                if ("android.intent.action.SEND_MULTIPLE".equals(intent.getAction())) {
                    intent.setAction("android.intent.action.SEND");
                    intent.removeExtra("android.intent.extra.STREAM");
                }
                // The read-grant flag on the chooser lets the chosen app open the content URI. A
                // null title leaves the chooser's default heading.
                startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // detail_menu supplies item_download and item_share; onPrepareOptionsMenu then decides
        // whether download is shown.
        menuInflater.inflate(R.menu.detail_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after onCreate has set source, each time the menu is prepared.
        if (source.equals("true")) {
            menu.findItem(R.id.item_download).setVisible(false);
        } else {
            menu.findItem(R.id.item_download).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
