/*
 * Pages through a list of texts passed in the launching Intent, one TextView per page, starting at
 * the given position. onCreate reads the extras into shayariParts before it attaches
 * ShayariPagerAdapter, which builds and removes page views on demand from that array. The
 * previous, next, share and copy buttons all act on the pager's current index, which is also the
 * index into shayariParts. A confirmed single tap on the pager, detected through a
 * GestureDetector, shows or hides the button bar.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;
import androidx.viewpager.widget.PagerAdapter;

public class DisplayEnglishActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public ShayariPagerAdapter pagerAdapter;
    public String shayariText;
    public ImageView  shareButton, previousButton, nextButton,copyButton;
    /**
     * Page texts: page i shows shayariParts[i], and getCount returns the array's length.
     */
    public String shayariParts[];
    /**
     * startPosition comes from the "position" extra, or 0 when that extra is absent, and seeds
     * currentPosition.
     */
    public int startPosition, currentPosition, removedViewCount = 0;
    public RelativeLayout controlsLayout;
    /**
     * Tracks whether controlsLayout is shown. It starts true and only TapGestureListener flips it.
     */
    public boolean controlsVisible = true;

    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_english);
        // Needs a theme that provides an action bar; otherwise getSupportActionBar returns null
        // and this call throws.
        getSupportActionBar().hide();
        final Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_blink);

        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));

            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout)findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));

        }

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.startAnimation(alphaAnimation);
        copyButton = (ImageView) findViewById(R.id.copyButton1);
        previousButton = (ImageView) findViewById(R.id.btn_previous);
        controlsLayout = (RelativeLayout) findViewById(R.id.r1);
        nextButton = (ImageView) findViewById(R.id.btn_next);
        shareButton = (ImageView) findViewById(R.id.btn_share);
        // The adapter is created here, but getCount is first needed at setAdapter below, and
        // shayariParts is filled by then. Attaching the adapter before the extras are read would
        // hit a null array.
        pagerAdapter = new ShayariPagerAdapter();
        // Requires the "shayariURL" extra. If the extras are missing, or that key is missing, the
        // toArray below throws NullPointerException.
        Bundle extras = getIntent().getExtras();
        shayariText = extras.getString("shayari");
        // The whole list arrives as a string list, so a text with a comma stays one page.
        shayariParts = extras.getStringArrayList("shayariURL").toArray(new String[0]);
        startPosition = extras.getInt("position", 0);
        Log.v("position", startPosition + "");
        Log.v("urls", String.valueOf(shayariParts));
        currentPosition = startPosition;
        viewPager.setAdapter(pagerAdapter);
        // Passing false jumps straight to the page with no scroll animation. ViewPager clamps the
        // index to its valid range, so with 10 texts a position of 12 opens page 9.
        viewPager.setCurrentItem(currentPosition, false);
        final GestureDetector gestureDetector = new GestureDetector(this, new TapGestureListener());
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This blink runs on every touch event the pager receives, including each move of
                // a swipe.
                v.startAnimation(blinkAnimation);
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event to the ViewPager, so swipes still turn pages
                // while the detector only watches for taps.
                return false;
            }
        });


        previousButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                // On page 0 this asks for page -1, which ViewPager clamps back to 0, so nothing
                // moves. The next button is clamped the same way on the last page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);

            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Shares the text of the visible page. Its pager index is also its array index,
                // because the adapter builds page i from shayariParts[i].
                sendIntent.putExtra(Intent.EXTRA_TEXT, shayariParts[viewPager.getCurrentItem()]);
                startActivity(Intent.createChooser(sendIntent, "Share English Shayri"));


            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(blinkAnimation);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the same current-page text on the system clipboard as plain text, replacing
                // whatever was there.
                ClipData data = ClipData.newPlainText("simple text", shayariParts[viewPager.getCurrentItem()]);
                clipboard.setPrimaryClip(data);
                Toast toast = Toast.makeText(getApplicationContext(),"Text Copied",Toast.LENGTH_LONG);
                toast.show();
            }
        });

        TextView textView1 = (TextView) findViewById(R.id.textView1);
    }

    /**
     * Uses the View-based PagerAdapter callbacks. Each page object is the TextView itself, which
     * is why isViewFromObject can compare by identity.
     */
    public class ShayariPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((TextView) object);
            removedViewCount++;
        }

        @Override
        public int getCount() {
            return shayariParts.length;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Each call creates a new TextView; page views are never reused.
            TextView textView = new TextView(DisplayEnglishActivity.this);
            textView.setTextColor(Color.BLACK);
            // setTextSize(float) takes scaled pixels, so size 20 follows the user's font-size
            // setting.
            textView.setTextSize(20);
            textView.setGravity(4);
            Log.v("pos11", String.valueOf(startPosition));
            Log.v("shayri", shayariText);
            textView.setText(shayariParts[position]);
            removedViewCount = 0;
            ((ViewPager) container).addView(textView, 0);

            textView.setText(shayariParts[position]);
            return textView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (TextView) object;
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No adapter state is saved, and restoreState below ignores whatever it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * onSingleTapConfirmed fires only after the detector knows the tap does not start a double
     * tap, so a double tap does not toggle the bar twice.
     */
    public class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (controlsVisible) {
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so the pager's
                // size does not change when the bar hides.
                controlsLayout.setVisibility(View.INVISIBLE);
                controlsVisible = false;
            } else {
                controlsLayout.setVisibility(View.VISIBLE);
                controlsVisible = true;
            }
            return false;
        }
    }
}
