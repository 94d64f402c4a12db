/*
 * Shows one shayari text, taken from the launching intent, on a ViewPager of 100 pages with next
 * and previous buttons, and lets a single tap hide or show those controls. onCreate reads the
 * shayari and position extras, sets TextPagerAdapter and jumps to that position; the adapter puts
 * the same shayariText on every page it creates. The pager's touch listener feeds a
 * GestureDetector whose GestureListener toggles the controls. Meanwhile destroyItem counts page
 * removals in swipeCount, which the button listeners reset.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlelor.whatsweb.recover.scan.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

public class PagerActivity  extends AppCompatActivity {

    public static final int START_INDEX = 0;
    public ViewPager viewPager;
    public ImageView nextButton;
    public ImageView previousButton;
    public String shayariText;
    public int currentPosition;
    public TextPagerAdapter pagerAdapter;
    public int swipeCount = 0;
    /**
     * Starts true, so the first single tap hides the controls.
     */
    public boolean controlsVisible = true;
    public RelativeLayout bottomBar;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pager);
        getSupportActionBar().hide();
        final Animation animTransScale = AnimationUtils.loadAnimation(
                this, R.anim.anim_alpha);
        viewPager = (ViewPager) findViewById(R.id.pager);

        previousButton = (ImageView) findViewById(R.id.btn_previous);
        bottomBar = (RelativeLayout) findViewById(R.id.r1);
        nextButton = (ImageView) findViewById(R.id.btn_next);
        Button shareButton = (Button) findViewById(R.id.btn_share);
        pagerAdapter = new TextPagerAdapter();
        Bundle bundle = getIntent().getExtras();
        shayariText = bundle.getString("shayari");
        currentPosition = bundle.getInt("position", 0);
        Log.v("position", currentPosition+"");
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps the index to the adapter range, so a position of 150 opens page 99 and
        // a negative one opens page 0.
        viewPager.setCurrentItem(currentPosition);

        nextButton.setOnClickListener(new NextClickListener());
        previousButton.setOnClickListener(new PreviousClickListener());
        @SuppressWarnings("deprecation")
        final GestureDetector gestureDetector = new GestureDetector(this,
                new GestureListener());

        // Returns false so the event still reaches the ViewPager and swiping keeps working; the
        // detector only observes.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                gestureDetector.onTouchEvent(event);

                return false;
            }
        });

        shareButton = (Button) findViewById(R.id.btn_share);

    }



    @Override
    public void onRestart() {
        super.onRestart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    public class NextClickListener implements View.OnClickListener {

        public void onClick(View v) {
            // Smooth-scrolls one page ahead; on page 99 ViewPager clamps the target, so nothing
            // moves.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            if (swipeCount == 4) {
                swipeCount = 0;
            }

        }

    }

    public class PreviousClickListener implements View.OnClickListener {

        public void onClick(View v) {
            // On page 0 the target of -1 is clamped to 0, so the pager stays put.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            if (swipeCount == 4) {
                swipeCount = 0;
            }

        }

    }

    public class TextPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((TextView) view);
            // Counts each page the pager removes, for example when a page leaves the offscreen
            // limit after a swipe.
            swipeCount++;
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            // Fixed at 100 pages, since START_INDEX is 0; no text list is consulted.
            return START_INDEX + 100;
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            TextView text = new TextView(PagerActivity.this);
            text.setTextColor(Color.WHITE);
            text.setTextSize(20);
            position = currentPosition;
            // Every page gets shayariText regardless of its index, so all 100 pages show the same
            // text.
            text.setText(shayariText);

            ((ViewPager) collection).addView(text, 0);
            return (text);
        }

        @Override
        public boolean isViewFromObject(View collection, Object view) {
            // The TextView itself serves as the page key returned by instantiateItem, so an
            // identity comparison is enough.
            return collection == ((TextView) view);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Null means the adapter contributes no saved state, and restoreState ignores what it
            // receives.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        // A single tap toggles the navigation buttons and the bottom bar
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (controlsVisible) {
                nextButton.setVisibility(View.INVISIBLE);
                previousButton.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                controlsVisible = false;
            } else {
                nextButton.setVisibility(View.VISIBLE);
                previousButton.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                controlsVisible = true;

            }
            return false;
        }

    }

}
