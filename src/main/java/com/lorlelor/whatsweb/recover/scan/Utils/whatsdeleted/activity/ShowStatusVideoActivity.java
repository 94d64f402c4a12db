/*
 * Plays one video file whose path arrives in the "StatusVideopath" intent extra, with play and
 * pause, a percentage seek bar, sharing, deleting through a confirmation dialog, and saving a copy
 * under WhatsAppDeleted/DOWNLOAD DATA. The progressUpdater runnable, posted on the shared handler,
 * reads the VideoView every 100 ms to move the seek bar and the time labels. It keeps reposting
 * itself until it is removed when the seek bar is touched, when playback completes or when the
 * activity is destroyed. Clicks that pause playback also reset the play icon so it matches the
 * VideoView state, and ad views are filled only when NetworkChecker reports a connection.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.CancelListener;
import unnamed.DataHelper;
import unnamed.DeleteListener;
import unnamed.BannerAdLoader;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;
import unnamed.TimeFormatter;

public class ShowStatusVideoActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    public ImageView downloadButton,deleteButton,shareButton,playButton;
    public VideoView videoView;
    public TextView startTime, endTime;
    public SeekBar seekBar;
    public TimeFormatter timeFormatter;
    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * progressUpdater runs where it may change views.
     */
    public Handler handler = new Handler();
    /**
     * downloadPath ends in a slash so a file name can be appended to it directly; savedPath holds
     * the target of the most recent copy.
     */
    public String videoPath, downloadPath, deletedDir, savedPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_status_video);
        getSupportActionBar().hide();
        if (NetworkChecker.isConnected(ShowStatusVideoActivity.this)) {
            FrameLayout frameLayout = findViewById(R.id.frame);
            NativeAdLayout nativeAdLayout = findViewById(R.id.nativeAd);
            FacebookNativeAdLoader.load(ShowStatusVideoActivity.this, frameLayout, nativeAdLayout);
            FrameLayout google_native_banner = findViewById(R.id.google_native_banner);
            NativeAdLayout fb_native_banner = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(ShowStatusVideoActivity.this,google_native_banner,fb_native_banner);
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        downloadButton=findViewById(R.id.ivDownload);
        shareButton=findViewById(R.id.ivShare);
        videoView=findViewById(R.id.videoView);
        startTime=findViewById(R.id.starttime);
        endTime=findViewById(R.id.endtime);
        seekBar=findViewById(R.id.seekbar);
        playButton=findViewById(R.id.btnPlay);
        deleteButton=findViewById(R.id.ivDelete);
        timeFormatter = new TimeFormatter();
        Intent i1 = getIntent();
        videoPath = i1.getStringExtra("StatusVideopath");
        seekBar.setOnSeekBarChangeListener(this);
        // The seek bar always works in percent from 0 to 100, whatever the video's length; the
        // duration is read only when the bar is dragged or the updater runs.
        videoView.setVideoURI(Uri.parse(videoPath));
        seekBar.setProgress(0);
        seekBar.setMax(100);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.pause();
                playButton.setImageResource(R.drawable.play);
                Uri videoUri = Uri.fromFile(new File(videoPath));
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, videoUri);
                share.setType("video/*");
                startActivity(Intent.createChooser(share, "Choose one"));
            }
        });
        deletedDir = Environment.getExternalStorageDirectory() + "/WhatsAppDeleted";
        downloadPath = Environment.getExternalStorageDirectory() + "/WhatsAppDeleted/DOWNLOAD DATA/";
        // deletedDir is made first because mkdir creates only the last path segment, so DOWNLOAD
        // DATA can be made only once its parent exists.
        File f = new File(deletedDir);
        if (!f.exists()) f.mkdir();
        File filed = new File(downloadPath);
        if (!filed.exists()) filed.mkdir();
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ShowStatusVideoActivity.this);
                builder.setCancelable(true);
                builder.setTitle("Delete File");
                builder.setMessage("Are you sure you want to delete this files ?");
                CancelListener cancelListener = new CancelListener(ShowStatusVideoActivity.this);
                // The listener is given the path of the shown source file, not of any saved copy.
                DeleteListener deleteListener = new DeleteListener(ShowStatusVideoActivity.this, videoPath);
                builder.setPositiveButton("Ok", deleteListener);
                builder.setNegativeButton("Cancel", cancelListener);
                AlertDialog ad = builder.create();
                ad.show();
            }
        });
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.pause();
                playButton.setImageResource(R.drawable.play);
                // The target name is downloadPath + "123" + a random UUID + ".mp4", so repeated
                // saves make new files instead of overwriting earlier ones.
                String fname = UUID.randomUUID().toString();
                savedPath = downloadPath + "123" + fname + ".mp4";
                File fi3 = new File(savedPath);
                try {
                    // The empty file is created before copying; if this fails the error is only
                    // logged, and the copy below opens the same path again.
                    fi3.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    File in = new File(videoPath);
                    File out = new File(savedPath);
                    inputStream = new FileInputStream(in);
                    outputStream = new FileOutputStream(out);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) > 0) outputStream.write(buffer, 0, read);
                    inputStream.close();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a read or write error the partial copy is removed and the method returns
                    // before the success toast.
                    fi3.delete();
                    Toast.makeText(ShowStatusVideoActivity.this, "Save Failed", Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    // Runs on both paths: after the explicit closes on success, and after the
                    // early return on failure.
                    DataHelper.close(inputStream, outputStream);
                }
                Toast.makeText(ShowStatusVideoActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                seekBar.setProgress(0);
                playButton.setImageResource(R.drawable.play);
                startTime.setText("0:00");
                // Stops the polling loop so the bar stays at 0 after the video ends; pressing play
                // starts the loop again.
                handler.removeCallbacks(progressUpdater);
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setImageResource(R.drawable.play);
                } else {
                    videoView.start();
                    playButton.setImageResource(R.drawable.pause);
                }
                // Posted on both play and pause, so the labels update once more after pausing and
                // the loop keeps running while the video is paused.
                handler.postDelayed(progressUpdater, 100);
            }
        });
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Polling stops while a finger is on the bar, so the updater does not pull the thumb away
        // from where the user is dragging it.
        handler.removeCallbacks(progressUpdater);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(progressUpdater);
        int progress = seekBar.getProgress();
        // The duration is cut to whole seconds: 125400 ms gives 125, so progress 50 seeks to (int)
        // 62.5 = 62, which is 62000 ms.
        int totalSeconds = videoView.getDuration() / 1000;
        // progress is a percentage; seek to that share of the whole seconds, in milliseconds
        videoView.seekTo((int) (progress / 100.0 * totalSeconds) * 1000);
        handler.postDelayed(progressUpdater, 100);
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long totalDuration = videoView.getDuration();
            long currentDuration = videoView.getCurrentPosition();
            String start_time = timeFormatter.formatDuration(currentDuration);
            String end_time = timeFormatter.formatDuration(totalDuration);
            // played whole seconds as a percentage of the video's whole seconds
            long currentSeconds = (int) (currentDuration / 1000);
            long totalSeconds = (int) (totalDuration / 1000);
            // Example: 30500 ms played of 125400 ms gives 30 / 125 * 100 = 24. With 0 played and 0
            // total seconds the quotient is NaN, and intValue turns that into 0.
            int progressx = Double.valueOf((double) currentSeconds / (double) totalSeconds * 100.0).intValue();
            startTime.setText(start_time);
            endTime.setText(end_time);
            seekBar.setProgress(progressx);
            // Reposting itself means one post starts a loop that ends only through
            // removeCallbacks.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onDestroy() {
        // Callbacks are removed before the activity is torn down, so the runnable stops reading
        // the VideoView and views after destroy.
        handler.removeCallbacks(progressUpdater);
        super.onDestroy();
    }
}
