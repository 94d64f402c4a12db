/*
 * Displays one image, given by the "StatusImagepath" extra, and lets the user delete, save or
 * share it. On creation it makes sure the WhatsAppDeleted folder and its DOWNLOAD DATA subfolder
 * exist, parent first, because mkdir creates only one level. Saving copies the image byte for byte
 * into DOWNLOAD DATA under a new UUID-based name ending in .jpg. Delete opens a confirmation
 * dialog whose buttons are handled by DeleteListener and CancelListener, and share hands a file
 * Uri to the system chooser.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.CancelListener;
import unnamed.DataHelper;
import unnamed.DeleteListener;
import unnamed.FacebookNativeAdLoader;
import com.bumptech.glide.Glide;
import unnamed.NetworkChecker;

public class ShowStatusImageActivity extends AppCompatActivity {

    public String imagePath, downloadDirectory, whatsAppDeletedDirectory, savedImagePath;

    public ImageView statusImageView, downloadButton, shareButton, deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_status_image);
        getSupportActionBar().hide();

        if (NetworkChecker.isConnected(this)) {
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame), (NativeAdLayout) findViewById(R.id.nativeAd));
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }
        statusImageView = findViewById(R.id.imageStatus);

        downloadButton = findViewById(R.id.ivDownload);
        shareButton = findViewById(R.id.ivShare);
        deleteButton = findViewById(R.id.ivDelete);
        imagePath = getIntent().getStringExtra("StatusImagepath");
        Glide.with(this).load(imagePath).into(statusImageView);

        whatsAppDeletedDirectory = Environment.getExternalStorageDirectory() + "/WhatsAppDeleted";
        downloadDirectory = Environment.getExternalStorageDirectory() + "/WhatsAppDeleted/DOWNLOAD DATA/";
        File file = new File(whatsAppDeletedDirectory);
        if (!file.exists()) {
            file.mkdir();
        }

        File file2 = new File(downloadDirectory);
        if (!file2.exists()) {
            file2.mkdir();
        }
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String path = imagePath;
                AlertDialog.Builder builder = new AlertDialog.Builder(ShowStatusImageActivity.this);
                builder.setCancelable(true);
                builder.setTitle("Delete File");
                builder.setMessage("Are you sure you want to delete this files ?");
                // Ok hands the path captured above to DeleteListener; this click handler itself
                // deletes nothing.
                builder.setPositiveButton("Ok", new DeleteListener(ShowStatusImageActivity.this, path));
                builder.setNegativeButton("Cancel", new CancelListener(ShowStatusImageActivity.this));
                builder.create().show();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String randomId = UUID.randomUUID().toString();
                // Each save builds a new name, so saving the same image twice gives two copies
                // instead of overwriting one.
                savedImagePath = downloadDirectory + "123" + randomId + ".jpg";
                try {
                    // Creates the empty target in advance; a failure here is only printed, and the
                    // FileOutputStream below creates or truncates the file anyway.
                    new File(savedImagePath).createNewFile();

                } catch (IOException ex) {

                    ex.printStackTrace();
                }
                FileInputStream fis = null;
                FileOutputStream fos = null;
                try {
                    File src = new File(imagePath);
                    File dst = new File(savedImagePath);

                    fis = new FileInputStream(src);
                    fos = new FileOutputStream(dst);
                    byte[] buf = new byte[1024];
                    int i = 0;
                    // read returns -1 at end of stream, which ends the loop; a 2500-byte image is
                    // copied as writes of 1024, 1024 and 452 bytes.
                    while ((i = fis.read(buf)) > 0) {
                        fos.write(buf, 0, i);
                    }
                    fis.close();
                    fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // On any read or write failure the partial copy is removed and the return
                    // skips the success toast; the finally block still runs first.
                    new File(savedImagePath).delete();
                    Toast.makeText(ShowStatusImageActivity.this, "Save Failed", Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    // Runs on both paths, including after the return above, so a stream left open
                    // by an exception is still passed to DataHelper.close.
                    DataHelper.close(fis, fos);
                }
                Toast.makeText(ShowStatusImageActivity.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.fromFile(new File(imagePath));
                Intent xfile = new Intent();
                xfile.setAction(Intent.ACTION_SEND);
                xfile.putExtra(Intent.EXTRA_TEXT, "");
                xfile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                xfile.putExtra(Intent.EXTRA_STREAM, uri);
                xfile.setType("image/*");
                startActivity(Intent.createChooser(xfile, "Choose one"));
            }
        });
    }
}
