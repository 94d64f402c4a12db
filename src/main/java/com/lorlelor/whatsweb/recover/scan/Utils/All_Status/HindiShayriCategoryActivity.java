/*
 * Shows ten category buttons for shayari. Tapping one makes it the only selected button, asks
 * AdGate to show an ad, then starts a Timer whose task polls the static AdGate.adShown and
 * AdGate.adClosed flags. The task opens that category's activity once no ad is up or the shown ad
 * has been closed. Before opening, the task resets both flags and cancels its own timer, so the
 * flags start false for the next tap and the category opens once per tap. Banner and native ad
 * slots are filled in onCreate only while NetworkChecker reports a connection.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AdGate;
import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataHelper;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;

public class HindiShayriCategoryActivity extends AppCompatActivity {


	
	/**
	 * All ten are looked up and wired in onCreate. clearSelection dereferences every one, so it
	 * only works after onCreate has assigned them, which holds for the click handlers that call
	 * it.
	 */
	public TextView sadButton,twoLineButton,bewafaButton,funnyButton,loveButton,missYouButton,attitudeButton,romanticButton,dostiButton,friendshipButton;

	/**
	 * Deselects every category button so the handler that calls it can then select just its own,
	 * leaving exactly one selected after a tap.
	 */
	public void clearSelection(){
	     
		  attitudeButton.setSelected(false);
		  bewafaButton.setSelected(false);
		  dostiButton.setSelected(false);
		  funnyButton.setSelected(false);
		  friendshipButton.setSelected(false);
		  loveButton.setSelected(false);
		  missYouButton.setSelected(false);
		  romanticButton.setSelected(false);
		  sadButton.setSelected(false);
		  twoLineButton.setSelected(false);
		 
		}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hindi_shayricategory);
		// AppCompat returns null here when the theme supplies no action bar, and this call would
		// then throw.
		getSupportActionBar().hide();


		// Without a connection no ad loader runs, and both pairs of ad containers keep whatever
		// the layout gives them.
		if (NetworkChecker.isConnected(this)) {
			FrameLayout adContainerGoogle = (FrameLayout) findViewById(R.id.google_native_banner);
			NativeAdLayout adContainerFB = (NativeAdLayout) findViewById(R.id.fb_native_banner);

			BannerAdLoader.load(this, adContainerGoogle, adContainerFB);


			// A second pair of containers is filled independently of the first, through a
			// different loader.
			FrameLayout adContainerGoogle1 = (FrameLayout) findViewById(R.id.google_native_banner12);
			NativeAdLayout adContainerFB1 = (NativeAdLayout) findViewById(R.id.fb_native_banner12);

			NativeAdsActivity.loadFacebookNativeBanner(this, adContainerGoogle1, adContainerFB1);

		}


		// Each Animation is loaded once and shared. Bounce is started on all ten buttons as they
		// are wired, and blink is replayed on whichever view is clicked.
		Animation animateBounce = AnimationUtils.loadAnimation(HindiShayriCategoryActivity.this, R.anim.anim_bounce);
		Animation animateBlink = AnimationUtils.loadAnimation(HindiShayriCategoryActivity.this, R.anim.anim_blink);

		// Each button shows an ad, then polls until the ad is closed before opening its category
		sadButton = (TextView)findViewById(R.id.btn_hsad);
		sadButton.startAnimation(animateBounce);
		sadButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	sadButton.setSelected(true);
				 	// The ad is requested before the poll starts. The first tick runs at once and
				 	// reads AdGate.adShown, so whether the category opens straight away depends on
				 	// the flag's value right after this call.
				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					// Each tap creates its own Timer with its own background thread, so several
					// quick taps run several polls that all read and reset the same static flags.
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					// Runs first with no delay and then every 3 milliseconds at a fixed rate, on
					// the Timer's thread rather than the UI thread. For example, if adClosed only
					// becomes true 900 ms after the tap, about 300 ticks take the waiting branch
					// and log before one opens the category.
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							// If adShown is false on a tick, including the very first one, no
							// ad is up and the category opens immediately. While it is true, ticks
							// keep polling until adClosed turns true.
							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									// Inside this branch the logged closed flag is true; it is
									// logged before both flags are reset.
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									// Both flags go back to false so the next tap's first tick
									// does not see a stale closed ad. Cancelling stops this timer,
									// so the activity is started only once.
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();

									// The intent is built on the application context but started
									// through this activity's startActivity, called from the timer
									// thread.
									Intent i = new Intent(getApplicationContext(), HindiSadshyActivity.class);
									startActivity(i);

								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								// Same reset and cancel as the closed-ad branch, so a tap with no
								// ad up leaves the flags false and opens the category on the very
								// first tick.
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindiSadshyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);

				

			}
		});

		// Friendship button follows the sad button's flow exactly, opening
		// HindiFrndshipshyActivity from both branches of its poll.
		friendshipButton = (TextView)findViewById(R.id.btn_hfrnd);
		friendshipButton.startAnimation(animateBounce);
		friendshipButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	friendshipButton.setSelected(true);
				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							// A true adShown with adClosed still false only logs, leaving the
							// timer running so the next tick checks again.
							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();
									Intent i = new Intent(getApplicationContext(), HindiFrndshipshyActivity.class);
									startActivity(i);
								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindiFrndshipshyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);


			}
		});
		
		// Love button follows the same select, ad and poll sequence, with HindiLoveshyActivity as
		// its target.
		loveButton = (TextView)findViewById(R.id.btn_hlove);
		loveButton.startAnimation(animateBounce);
		loveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	loveButton.setSelected(true);
				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();
									Intent i = new Intent(getApplicationContext(), HindiLoveshyActivity.class);
									startActivity(i);
								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindiLoveshyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);


			}
		});
		
		// Miss-you button repeats the pattern; both poll branches start HindiMisushyActivity.
		missYouButton = (TextView)findViewById(R.id.btn_hmissu);
		missYouButton.startAnimation(animateBounce);
		missYouButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	missYouButton.setSelected(true);
				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();
									Intent i = new Intent(getApplicationContext(), HindiMisushyActivity.class);
									startActivity(i);
								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindiMisushyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);


			}
		});

		

		// Romantic button repeats the pattern, targeting HindiRomnticshyActivity once the poll
		// lets it through.
		romanticButton = (TextView)findViewById(R.id.btn_hromn);
		romanticButton.startAnimation(animateBounce);
		romanticButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	romanticButton.setSelected(true);
				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();
									Intent i = new Intent(getApplicationContext(), HindiRomnticshyActivity.class);
									startActivity(i);
								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindiRomnticshyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);

				

			}
		});

		// Attitude button repeats the pattern, targeting HindiattitudeshyActivity.
		attitudeButton = (TextView)findViewById(R.id.btn_attitude);
		attitudeButton.startAnimation(animateBounce);
		attitudeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	attitudeButton.setSelected(true);

				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();
									Intent i = new Intent(getApplicationContext(), HindiattitudeshyActivity.class);
									startActivity(i);
								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindiattitudeshyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);
	




			}
		});

		// Funny button repeats the pattern, targeting HindifunnyshyActivity.
		funnyButton = (TextView)findViewById(R.id.btn_funny);
		funnyButton.startAnimation(animateBounce);
		funnyButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	funnyButton.setSelected(true);

				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();
									Intent i = new Intent(getApplicationContext(), HindifunnyshyActivity.class);
									startActivity(i);


								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindifunnyshyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);



			}
		});

		// Dosti button repeats the pattern, targeting HindidostishyActivity.
		dostiButton = (TextView)findViewById(R.id.btn_dosti);
		dostiButton.startAnimation(animateBounce);
		dostiButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	dostiButton.setSelected(true);

				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();
									Intent i = new Intent(getApplicationContext(), HindidostishyActivity.class);
									startActivity(i);
								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindidostishyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);

			}
		});

		// Two-line button repeats the pattern, targeting HindiTwolineshyActivity.
		twoLineButton = (TextView)findViewById(R.id.btn_htwo);
		twoLineButton.startAnimation(animateBounce);
		twoLineButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	twoLineButton.setSelected(true);

				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();
									Intent i = new Intent(getApplicationContext(), HindiTwolineshyActivity.class);
									startActivity(i);
								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindiTwolineshyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);

			}
		});

		// Bewafa button, the last one wired, repeats the pattern, targeting
		// HindibewafashyActivity.
		bewafaButton = (TextView)findViewById(R.id.btn_bewafa);
		bewafaButton.startAnimation(animateBounce);
		bewafaButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					v.startAnimation(animateBlink);
					clearSelection();
				 	bewafaButton.setSelected(true);

				 	AdGate.showAd(HindiShayriCategoryActivity.this);
					Timer t = new Timer();
					AdGate.hold(HindiShayriCategoryActivity.this, t);
					t.scheduleAtFixedRate(new TimerTask() {
						public void run() {

							if(AdGate.adShown) {
								if(AdGate.adClosed) {
									DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");
									AdGate.adClosed = false;
									AdGate.adShown = false;
									t.cancel();

									Intent i = new Intent(getApplicationContext(), HindibewafashyActivity.class);
									startActivity(i);

								} else DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed,"jjjjj");

							}
							else {
								AdGate.adClosed = false;
								AdGate.adShown = false;
								t.cancel();
								Intent i = new Intent(getApplicationContext(), HindibewafashyActivity.class);
								startActivity(i);
							}
						}
					}, 0,3);


			}
		});


	}
	

	/**
	 * Returning true makes the inflated menu available for display.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_hindi_category, menu);
		return true;
	}

}
