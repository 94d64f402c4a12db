/*
 * Hosts a two-tab pager with a photo fragment and a video fragment, and loads ads first when
 * connected. CreationPagerAdapter is also reused by ActSRecent. It keeps two parallel lists,
 * fragments and titles, which callers fill in the same order before setAdapter, so index i in each
 * list describes the same page. mediaItems is a static list shared across the process, and
 * pressing back empties it before the activity finishes.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.Creation;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.CreationItem;
import unnamed.CreationPhotoFragment;
import unnamed.CreationVideoFragment;
import unnamed.FacebookNativeAdLoader;
import unnamed.NetworkChecker;
import androidx.fragment.app.FragmentManager;

public class CreationActivity extends AppCompatActivity {

    /**
     * Static, so its contents outlive this activity instance. In this file, only onBackPressed
     * empties it; leaving by any other route keeps the entries.
     */
    public static List<CreationItem> mediaItems = new ArrayList<>();
    public ViewPager viewPager;

    public TabLayout tabLayout;

    @Override
    public void onBackPressed() {
        // Clearing happens before finish(), so the next screen that reads the list sees it empty.
        mediaItems.clear();
        finish();
    }

    /**
     * Being a static nested class, it holds no reference to an activity, which lets ActSRecent
     * create one with its own fragment manager.
     */
    public static class CreationPagerAdapter extends FragmentPagerAdapter {
        /**
         * Public lists are filled directly by callers. Adding entries after setAdapter would need
         * notifyDataSetChanged, which nothing here calls.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public CreationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes only from fragments, so titles must hold at least as many
            // entries, or getPageTitle throws IndexOutOfBoundsException.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same pre-built instances. FragmentPagerAdapter calls this only when its
            // manager has no fragment for that position.
            return fragments.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        getSupportActionBar().hide();

        if (NetworkChecker.isConnected(this)) {
            // Ads are requested only when a connection is reported, so offline the frame and
            // native layout stay as inflated.
            FacebookNativeAdLoader.load(this, (FrameLayout) findViewById(R.id.frame),
                    ((NativeAdLayout) findViewById(R.id.nativeAd)));
        }

        tabLayout = findViewById(R.id.tabs);

        ViewPager pager = findViewById(R.id.viewpager);
        viewPager = pager;
        CreationPagerAdapter adapter = new CreationPagerAdapter(getSupportFragmentManager());
        CreationPhotoFragment mImageFragment = new CreationPhotoFragment();
        adapter.fragments.add(mImageFragment);
        adapter.titles.add("Photo");
        CreationVideoFragment mVideoFragment = new CreationVideoFragment();
        adapter.fragments.add(mVideoFragment);
        adapter.titles.add("Video");
        pager.setAdapter(adapter);
        // Called after setAdapter, so the tabs are built from getPageTitle as "Photo" and "Video".
        tabLayout.setupWithViewPager(viewPager);
    }

}
