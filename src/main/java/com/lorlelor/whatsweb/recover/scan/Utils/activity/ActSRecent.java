/*
 * Shows recent images and videos in two tabs. It reuses CreationActivity.CreationPagerAdapter with
 * RecentImagesFragment and RecentVideosFragment. When NetworkChecker.isConnected returns true, it
 * first loads a native ad and a banner ad into their containers. The home menu item finishes the
 * activity.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;
import unnamed.RecentImagesFragment;
import com.lorlelor.whatsweb.recover.scan.Utils.Creation.CreationActivity;
import unnamed.RecentVideosFragment;

public class ActSRecent extends AppCompatActivity {
    public ViewPager viewPager;
    public CreationActivity.CreationPagerAdapter pagerAdapter;
    public TabLayout tabLayout;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recent_s);
        getSupportActionBar().hide();

        if (NetworkChecker.isConnected(this)) {
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame),
                    ((NativeAdLayout) findViewById(R.id.nativeAd)));
            // The banner uses its own pair of containers, separate from the native ad frame above,
            // so both ads can be shown at once.
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner),
                    ((NativeAdLayout) findViewById(R.id.fb_native_banner)));
        }

        viewPager = findViewById(R.id.viewpager);
        // Both lists are filled in matching order before setAdapter, so tab 0 is "Images" and tab
        // 1 is "Videos".
        pagerAdapter = new CreationActivity.CreationPagerAdapter(getSupportFragmentManager());

        RecentImagesFragment mImageFragment = new RecentImagesFragment();
        pagerAdapter.fragments.add(mImageFragment);
        pagerAdapter.titles.add("Images");

        RecentVideosFragment mVideoFragment = new RecentVideosFragment();
        pagerAdapter.fragments.add(mVideoFragment);
        pagerAdapter.titles.add("Videos");
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabLayout);
        // Linked after the adapter is set, so the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        // Super is still called after finish(), so the framework's return value is passed through
        // for every item.
        return super.onOptionsItemSelected(menuItem);
    }
}
