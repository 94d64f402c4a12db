/*
 * Shows the image whose path arrives in the "path" intent extra, loaded into imgSave by Glide, and
 * fills the native ad slot below it. Unlike the other screens, this screen loads its ad without
 * checking connectivity first.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import com.bumptech.glide.Glide;
import unnamed.FacebookNativeAdLoader;
import androidx.appcompat.app.AppCompatActivity;

public class SaveImageActivity extends AppCompatActivity {
    public ImageView imgSave;
    public String imgPath;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);
        imgSave=(ImageView)findViewById(R.id.img_save);
        imgPath=getIntent().getStringExtra("path");
         getIntent().getStringExtra("Is_From");
         Glide.with(SaveImageActivity.this).load(imgPath).into(imgSave);

        FrameLayout nativeAdLayout = findViewById(R.id.frame);
        NativeAdLayout ads = findViewById(R.id.nativeAd);
        FacebookNativeAdLoader.load(SaveImageActivity.this, nativeAdLayout,ads);
    }
}
