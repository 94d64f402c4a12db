/*
 * Plays the video in SharedMedia.videoFile in a VideoView with media controls and shares it
 * through an ACTION_SEND chooser using a FileProvider content URI. Playback is started right after
 * the path is set, again in onPrepared if it is not running, and on a tap of the view. Back clears
 * the static SharedMedia.videoFile and the local path before finishing. Ads load only when
 * connected.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.io.File;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataHelper;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;
import unnamed.SharedMedia;

public class VideoShareActivity extends AppCompatActivity {
    public ImageView shareButton;
    public Uri videoUri;
    public String videoPath;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_share);
        getSupportActionBar().hide();
        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));
        }
        videoView = (VideoView) findViewById(R.id.vv_video1);
        shareButton = (ImageView) findViewById(R.id.share);
        // The file comes from a static field. When it is null, videoPath stays null and no source
        // is given to the view.
        File file = SharedMedia.videoFile;
        if (file != null) {
            videoPath = file.getAbsolutePath();
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        System.out.println(DataHelper.newBuilder("videopath==").append(videoPath).toString());
        if (videoPath != null) {
            videoView.setVideoPath(videoPath);
        }
        // Called before the video is prepared; the onPrepared listener below starts playback again
        // if it is not running once preparation finishes.
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
            }
        });
        // A tap restarts playback only when it is stopped or paused; a tap during playback does
        // nothing here.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedMedia.videoFile != null) {
                    VideoShareActivity videoShareActivity = VideoShareActivity.this;
                    // The authority passed is the package name, so a FileProvider with that
                    // authority must be declared for getUriForFile to succeed. Otherwise it throws
                    // IllegalArgumentException.
                    videoUri = FileProvider.getUriForFile(videoShareActivity, videoShareActivity.getPackageName(), SharedMedia.videoFile);
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // When videoFile is null, videoUri keeps its earlier value, or null if none was
                // made, and the chooser still opens with that extra.
                intent.putExtra("android.intent.extra.STREAM", VideoShareActivity.this.videoUri);
                VideoShareActivity shareActivity = VideoShareActivity.this;
                shareActivity.startActivity(Intent.createChooser(intent, "Share to"));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isChangingConfigurations();
    }

    @Override
    public void onBackPressed() {
        // Clearing the static file stops the next open of this screen from picking up the same
        // video; super.onBackPressed is not called, and finish() closes the screen.
        SharedMedia.videoFile = null;
        videoPath = null;
        finish();
    }
}
