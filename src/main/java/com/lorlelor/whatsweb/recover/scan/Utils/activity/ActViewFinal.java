/*
 * Shows a swipeable pager of status image paths taken from the shared static lists in
 * StatusFileLists, opening at the page index passed in the "Id" extra, and offers share and save
 * actions from its options menu. The "Is_From" extra decides which list onCreate hands to the
 * pager and, in onPrepareOptionsMenu, whether the download item is visible. Both menu actions find
 * the current file through the adapter's paths list, so onCreate must have set pagerAdapter before
 * any item is chosen. Ad banners load only when NetworkChecker reports a connection.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.appcompat.app.ActionBar;
import unnamed.BannerAdLoader;
import unnamed.DataHelper;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ImagePagerAdapter;
import unnamed.NetworkChecker;
import unnamed.NativeAdsActivity;
import unnamed.StatusFileLists;

public class ActViewFinal extends AppCompatActivity {
    public ViewPager viewPager;
    public TextView title;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Page index to open, read from the "Id" extra, with 0 when the extra is absent.
     */
    public int startPos;
    /**
     * Source tag from the "Is_From" extra; the only value ever tested is "recent", here in
     * onCreate and in onPrepareOptionsMenu.
     */
    public String isFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_detail);

        // Both ad slots are filled only when online; offline, the placeholders stay as the layout
        // defines them.
        if (NetworkChecker.isConnected(ActViewFinal.this)) {
            FrameLayout adPlaceholder = findViewById(R.id.google_native_banner);
            NativeAdLayout nativeBannerAd = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(ActViewFinal.this, adPlaceholder, nativeBannerAd);
            FrameLayout adPlaceholder12 = findViewById(R.id.google_native_banner12);
            NativeAdLayout nativeBannerAd12 = findViewById(R.id.fb_native_banner12);
            NativeAdsActivity.loadFacebookNativeBanner(ActViewFinal.this, adPlaceholder12, nativeBannerAd12);
        }

        ColorDrawable colorDrawable;
        ActionBar actionBar = getSupportActionBar();
        colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));
        actionBar.setBackgroundDrawable(colorDrawable);
        Toolbar toolbar = findViewById(R.id.tBar);
        title = toolbar.findViewById(R.id.tvTitle);
        ActionBar mActiionBar = getSupportActionBar();
        if (mActiionBar != null) {
            mActiionBar.setDisplayHomeAsUpEnabled(true);
            // The mask argument clears only DISPLAY_SHOW_TITLE, hiding the action bar's own title
            // so the tvTitle view in the toolbar carries the screen name.
            mActiionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
        }

        viewPager = findViewById(R.id.viewpager);

        startPos = getIntent().getIntExtra("Id",0);
        isFrom = getIntent().getStringExtra("Is_From");

        // A switch on a String needs isFrom to be non-null, so callers must always supply the
        // Is_From extra.
        switch (isFrom){
            case "recent":
                title.setText("Saved Stories");
                // A list is used only when it is non-null and non-empty; setCurrentItem comes
                // after setAdapter because the pager has no pages to select until an adapter is
                // attached.
                if (StatusFileLists.savedImagePaths != null && !StatusFileLists.savedImagePaths.isEmpty()) {
                    pagerAdapter = new ImagePagerAdapter(this, StatusFileLists.savedImagePaths);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(startPos);
                }
                title.setText("Recent Stories");
                if (StatusFileLists.imageFiles != null && !StatusFileLists.imageFiles.isEmpty()) {
                    pagerAdapter = new ImagePagerAdapter(this, StatusFileLists.imageFiles);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(startPos);
                }
                title.setText("Recent Stories");
                if (StatusFileLists.allFiles != null && !StatusFileLists.allFiles.isEmpty()) {
                    pagerAdapter = new ImagePagerAdapter(this, StatusFileLists.allFiles);
                }
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(startPos);
                // falls through to the default list
            default:
                // Reached for any Is_From value other than "recent" and also after the "recent"
                // branch, so the adapter built here replaces any adapter set above.
                title.setText("Recent Stories");
                pagerAdapter = new ImagePagerAdapter(this, StatusFileLists.imageFiles);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(startPos);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.detail_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_share:
                ComponentName callingActivity = getComponentName();
                Intent type = new Intent().setAction("android.intent.action.SEND");
                // The caller's package and activity are stored under both the androidx and the
                // older support-library extra keys, so a receiver reading either key name finds
                // them.
                type.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", getPackageName());
                type.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getPackageName());
                type.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", callingActivity);
                type.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", callingActivity);
                type.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                type.setType("image/png");
                type.putExtra("android.intent.extra.TEXT", (CharSequence) "Hey! Check this awesome story. Download Whats web app and keep track of your friend's stories. \n\nhttps://play.google.com/store/apps/details?id=com.example.storyviewer");

                // The page index counts back from the end of paths. With 5 paths, page 0 maps to
                // index 4 and page 4 maps to index 0.
                File file = new File(pagerAdapter.paths.get(pagerAdapter.paths.size() - viewPager.getCurrentItem() - 1));
                // FileProvider turns the file into a content URI under this authority; it throws
                // IllegalArgumentException if the file lies outside the provider's configured
                // paths.
                Uri imageUri = FileProvider.getUriForFile(ActViewFinal.this, "com.lorlelor.whatsweb.recover.scan.fileprovider", file);

                if (!"android.intent.action.SEND".equals(type.getAction())) {
                    type.setAction("android.intent.action.SEND");
                }
                type.putExtra("android.intent.extra.STREAM", imageUri);
                if ("android.intent.action.SEND_MULTIPLE".equals(type.getAction())) {
                    type.setAction("android.intent.action.SEND");
                    type.removeExtra("android.intent.extra.STREAM");
                }
                // The chooser has no title, and the read-URI grant is added to the chooser intent
                // so the chosen app can open the content URI.
                startActivity(Intent.createChooser(type, null).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));

                break;
            case R.id.item_download:
                // Same reversed index as the share branch: the last path belongs to page 0.
                String path = pagerAdapter.paths.get(pagerAdapter.paths.size()-viewPager.getCurrentItem()-1);
                // The destination is the external storage root, then the app_name string, then the
                // status_image string; mkdirs creates any missing parent folders, and its result
                // is not checked.
                String destinationPath = Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.app_name) + "/" + getResources().getString(R.string.status_image);
                File destinationFolder = new File(destinationPath);
                if (!destinationFolder.exists()) {
                    destinationFolder.mkdirs();
                }
                String fileName = "";
                FileInputStream fIn = null;
                FileOutputStream fOut = null;
                try {
                    fIn = new FileInputStream(path);
                    String[] split = path.split("/");
                    // The output name is the last "/" segment of the source path, so saving a file
                    // with the same name again overwrites the earlier copy.
                    fileName = split[split.length - 1];

                    fOut = new FileOutputStream(destinationPath + "/" + fileName);

                    // Copies in 1024-byte chunks until read returns -1 at end of file, writing
                    // only the count just read so the final short chunk is not padded.
                    byte[] buffer = new byte[1024];
                    int read = 0;

                    while ((read = fIn.read(buffer)) != -1) {
                        fOut.write(buffer, 0, read);
                    }
                    fOut.flush();
                    fOut.close();
                    fIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image Download Failed", Toast.LENGTH_SHORT).show();
                    // The break leaves the switch before the media scan, so on failure no success
                    // toast appears.
                    break;
                } finally {
                    // Runs on success and on failure alike; on success the streams have already
                    // been closed above.
                    DataHelper.close(fIn, fOut);
                }
                scanMediaFileToAppearInGallery(destinationPath + '/' + fileName);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers the saved file with the media scanner, declared as image/jpeg, so gallery apps
     * index it. There is no completion callback, so the success toast appears before the scan
     * finishes.
     */
    private void scanMediaFileToAppearInGallery(String fileName) {
        File fileWithinMyDir = new File(fileName);
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{fileWithinMyDir.getPath()}, new String[]{"image/jpeg"}, null);
        Toast.makeText(getApplicationContext(), "Image Downloaded Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared and relies on isFrom set in onCreate; the download
        // item is shown only for "recent".
        if(isFrom.equals("recent")){
            menu.findItem(R.id.item_download).setVisible(true);
        }else{
            menu.findItem(R.id.item_download).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
