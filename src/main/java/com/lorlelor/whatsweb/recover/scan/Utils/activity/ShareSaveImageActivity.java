/*
 * Shows the image at SharedMedia.imagePath, decoded into a Bitmap, and shares it as a JPEG. On
 * each share click it inserts a new row into the MediaStore external images table and writes the
 * bitmap into that row. It then sends the row's content URI through an ACTION_SEND chooser. Back
 * clears the held bitmap and the static SharedMedia.imagePath before finishing, so the path is not
 * left set after this screen closes. Ads load only when connected.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.io.OutputStream;

import unnamed.BannerAdLoader;
import unnamed.DataHelper;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;
import unnamed.SharedMedia;

public class ShareSaveImageActivity extends AppCompatActivity {
    public Bitmap bitmap;
    public ImageView previewImage;
    public ImageView shareButton;
    

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish() closes the screen after the static path is
        // cleared.
        bitmap = null;
        SharedMedia.imagePath = null;
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_picture_preview);
        getSupportActionBar().hide();
        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));
        }
        previewImage = (ImageView) findViewById(R.id.image);
        shareButton = (ImageView) findViewById(R.id.share);
        // The path comes from a static field. When it is null, nothing is decoded, the preview
        // stays empty, and bitmap stays null.
        String str = SharedMedia.imagePath;
        if (str != null) {
            // BitmapFactory.decodeFile returns null for a file it cannot decode. A null bitmap
            // makes compress throw inside the try below, so the share ends in the catch.
            bitmap = BitmapFactory.decodeFile(str);
            previewImage.setImageBitmap(bitmap);
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                ContentValues contentValues = new ContentValues();
                // These raw keys are MediaStore's title and MIME type column names. Each click
                // inserts a new row, so sharing twice leaves two entries.
                contentValues.put("title", "title");
                contentValues.put("mime_type", "image/jpeg");
                // Write the bitmap into the media store so it can be shared by URI
                Uri insert = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream openOutputStream = null;
                try {
                    openOutputStream = getContentResolver().openOutputStream(insert);
                    // Quality 100 is the top of JPEG's 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                    System.out.println();
                    openOutputStream.close();
                } catch (Exception e) {
                    System.err.println(e.toString());
                    // Closing is handed to DataHelper.close here because the exception may come
                    // from compress or close while the stream is still open, or from opening, when
                    // it is still null.
                    DataHelper.close(openOutputStream);
                    if (insert != null) {
                        getContentResolver().delete(insert, null, null);
                    }
                    return;
                }
                // A failed write drops the inserted row, and no chooser opens.
                intent.putExtra("android.intent.extra.STREAM", insert);
                // Nothing removes the inserted row after a successful share; it stays in the media
                // store.
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
        });
    }
}
