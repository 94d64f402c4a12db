/*
 * Builds a list screen for the Hindi funny shayari resource and opens HindiStatusDisplay for
 * whichever row is tapped. onCreate must set the content view before the findViewById calls for
 * the ad slots and the ListView. It then loads items and attaches the animation, the adapter and
 * ItemClickListener, which reads items by the tapped position.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DataHelper;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;

public class HindifunnyshyActivity extends AppCompatActivity {
	public ListView listView;
	public ArrayAdapter<String> adapter;
	public ArrayList<String> items;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hindi_funnyshy);


		getSupportActionBar().hide();
		// Skipped entirely offline, so neither ad loader is called and the slot views are left
		// untouched.
		if (NetworkChecker.isConnected(this)) {
			FrameLayout frameLayout = (FrameLayout)findViewById(R.id.google_native_banner);
			NativeAdLayout nativeAdLayout = (NativeAdLayout)findViewById(R.id.fb_native_banner);
			BannerAdLoader.load(HindifunnyshyActivity.this,frameLayout,nativeAdLayout);
			FrameLayout frameLayout12 = (FrameLayout)findViewById(R.id.google_native_banner12);
			NativeAdLayout nativeAdLayout12 = (NativeAdLayout)findViewById(R.id.fb_native_banner12);
			NativeAdsActivity.loadFacebookNativeBanner(HindifunnyshyActivity.this,frameLayout12,nativeAdLayout12);
		}


		// The resource array's order is the row order, and the click handler relies on it to map
		// positions back to entries.
		items = new ArrayList<>(Arrays.asList(getResources()
				.getStringArray(R.array.Hindi_funny_shayari)));

		listView = (ListView) findViewById(R.id.listView1);

		LayoutAnimationController controller = new LayoutAnimationController(
				AnimationUtils
						.loadAnimation(this, R.anim.secdoown_from_top));
		listView.setLayoutAnimation(controller);

		// Row i shows the i-th entry of items as plain text in a single TextView.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,  items);

		// Assign adapter to ListView
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener());

	}

	/**
	 * Inflates the shared activity_hindi_breakup menu; true tells the framework to display it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_hindi_breakup, menu);

		return true;
	}
	public class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			TextView tv = (TextView) view;
			String text =tv.getText().toString();
			// Every tap opens the same HindiStatusDisplay target; only the extras differ.
			Intent intent = new Intent(getApplicationContext(),HindiStatusDisplay.class);
			// Example: position 4 sends the fifth entry as shayari and hands index 4, with the
			// full list, to DataHelper.
			intent.putExtra("shayari",  items.get(position));
			DataHelper.putListExtras(items, intent, "shayariURL", "position",
					position);
			startActivity(intent);
		}

	}}
