/*
 * Shows a list of texts, passed in the launching intent, as swipeable pages in a ViewPager that
 * opens at a given position. Previous and next buttons step the pager by one page, while share and
 * copy both take the text of the page currently on screen. A GestureDetector fed from the pager's
 * touch listener turns each confirmed single tap into a toggle of the controls overlay. Ad slots
 * are filled only while a connection is reported.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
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

public class HindiStatusDisplay extends AppCompatActivity {

	public ViewPager pager;
	public StatusPagerAdapter pagerAdapter;
	public int position;
	public String shayari;

	public int startPosition;
	/**
	 * Holds one page text per entry, copied from the "shayariURL" list. The adapter, share and
	 * copy all index it by page number.
	 */
	public String urls[];
	public boolean controlsVisible = true;
	public RelativeLayout controlsLayout;
	
	public ImageView previousButton,nextButton,shareButton,copyButton;
	public int destroyCount = 0;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hindi_status_display);
		getSupportActionBar().hide();

		Animation animateBlink = AnimationUtils.loadAnimation(this,
				R.anim.anim_blink);

		Animation animateAlpha = AnimationUtils.loadAnimation(this,
				R.anim.anim_alpha);

		if (NetworkChecker.isConnected(this)) {
			FrameLayout adContainerGoogle = (FrameLayout) findViewById(R.id.google_native_banner);
			NativeAdLayout adContainerFB = (NativeAdLayout) findViewById(R.id.fb_native_banner);


			BannerAdLoader.load(this, adContainerGoogle, adContainerFB);



			FrameLayout adContainerGoogle1 = (FrameLayout) findViewById(R.id.google_native_banner12);
			NativeAdLayout adContainerFB1 = (NativeAdLayout) findViewById(R.id.fb_native_banner12);

			NativeAdsActivity.loadFacebookNativeBanner(this, adContainerGoogle1, adContainerFB1);

		}
		
		pager = (ViewPager)findViewById(R.id.pager);
		pager.startAnimation(animateAlpha);

		copyButton = (ImageView)findViewById(R.id.copyButton1);
		previousButton = (ImageView)findViewById(R.id.btn_previous);
		controlsLayout = (RelativeLayout)findViewById(R.id.r1);
		nextButton = (ImageView)findViewById(R.id.btn_next);
		shareButton = (ImageView)findViewById(R.id.btn_share);
		pagerAdapter = new StatusPagerAdapter();
		
		Bundle b = getIntent().getExtras();
		// The "shayariURL" extra, the whole list as a string list, is required. Without it the
		// toArray call below throws.
		shayari = b.getString("shayari");
		// A text with a comma stays one page, as each text arrives on its own.
		urls = b.getStringArrayList("shayariURL").toArray(new String[0]);

		position = b.getInt("position", 0);
		Log.v("position",position+"");
		

		Log.v("urls",urls+"");

		startPosition = position;
		pager.setAdapter(pagerAdapter);
		// Jumps straight to the start page without a scroll animation. ViewPager clamps an
		// out-of-range position, so a position of 10 with 4 texts lands on index 3.
		pager.setCurrentItem(startPosition,false);
		
		final GestureDetector gestures = new GestureDetector(this, new TapToggleListener());
		pager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.startAnimation(animateBlink);
				gestures.onTouchEvent(event);
				// Returning false leaves the event unconsumed, so the pager still handles swipes
				// while the detector watches the same stream for single taps.
				return false;
			}
		});
		previousButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(animateBlink);
				// On the first page this asks for item -1, which ViewPager clamps to 0, so the
				// page stays put. Next behaves the same way on the last page.
				pager.setCurrentItem(pager.getCurrentItem()-1, true);
			}
		});
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(animateBlink);
				pager.setCurrentItem(pager.getCurrentItem()+1,true);
			}
		});
		
		
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);

					Intent share = new Intent();
					share.setAction(Intent.ACTION_SEND);
					share.setType("text/plain");
					// Shares the text of the page now on screen, which may differ from the start
					// page.
					share.putExtra(Intent.EXTRA_TEXT, urls[pager.getCurrentItem()]);
					startActivity(Intent.createChooser(share, "Share Hindi Shayri"));
			}
		});
		
		

		copyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);

				// Gets a handle to the clipboard service.
				ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
				// Creates a new text clip to put on the clipboard
				ClipData clip = ClipData.newPlainText("simple text",urls[pager.getCurrentItem()]);
				// Set the clipboard's primary clip.
				clipboard.setPrimaryClip(clip);
				Toast.makeText(getApplicationContext(), "Text View Copied to Clipboard", Toast.LENGTH_LONG).show();

			}
		});

		TextView txt = (TextView) findViewById(R.id.textView1);
	}
	
	/**
	 * Each page is a plain TextView that serves both as the page view and as the key object
	 * ViewPager hands back, which is why isViewFromObject compares by identity.
	 */
	public class StatusPagerAdapter extends PagerAdapter {
		@Override
		public Object instantiateItem(View collection, int position) {
			TextView textView = new TextView(HindiStatusDisplay.this);
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(20);

			textView.getText().toString();
			Log.v("pos11",HindiStatusDisplay.this.position+"");
			Log.v("shayri",shayari);
			textView.getText().toString();
			// The position parameter shadows the activity field, so this is the requested page
			// index, while the log above shows the field.
			textView.setText(urls[position]);
			textView.getText().toString();

			destroyCount = 0;
			((ViewPager)collection).addView(textView,0);
			textView.getText().toString();
			textView.setText(urls[position]);
			return textView;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager)collection).removeView((TextView)view);
			destroyCount++;
		}

		@Override
		public int getCount() {
			// The page count is fixed by the array length. urls is not reassigned after onCreate,
			// so the count never changes while the pager is showing.
			return urls.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((TextView)object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the adapter contributes no state of its own across a save and
			// restore.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}
	}
	
	public class TapToggleListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// Flips the controls overlay between visible and invisible on each confirmed single
			// tap. INVISIBLE keeps the overlay's space in the layout.
			if (controlsVisible) {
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
