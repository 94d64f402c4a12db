/*
 * Lists Marathi status texts and opens DisplayEnglishActivity for the tapped one. onCreate reads
 * the same string resource twice: itemArray feeds the ArrayAdapter that draws the rows, while the
 * items list is what ItemClickListener reads and forwards. Both come from one resource in the same
 * order, so a row position picks the same entry in either.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

public class MarathiCategoryActivity extends AppCompatActivity {
	public ListView listView;
	public ArrayAdapter<String> adapter;
	public ArrayList<String> items;
    public String[] itemArray;
    private ArrayList<String> items1 = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marathi_category);



		getSupportActionBar().hide();
		// Ad slots are filled only when connected; otherwise the layout's ad containers are left
		// as declared.
		if (NetworkChecker.isConnected(this)) {
			FrameLayout frameLayout = (FrameLayout)findViewById(R.id.google_native_banner);
			NativeAdLayout nativeAdLayout = (NativeAdLayout)findViewById(R.id.fb_native_banner);
			BannerAdLoader.load(MarathiCategoryActivity.this,frameLayout,nativeAdLayout);
			FrameLayout frameLayout12 = (FrameLayout)findViewById(R.id.google_native_banner12);
			NativeAdLayout nativeAdLayout12 = (NativeAdLayout)findViewById(R.id.fb_native_banner12);
			NativeAdsActivity.loadFacebookNativeBanner(MarathiCategoryActivity.this,frameLayout12,nativeAdLayout12);
		}
		items = new ArrayList<>(Arrays.asList(getResources()
				.getStringArray(R.array.marathi_status)));

        // Must stay the same resource as items above; if they differed, the text sent on a tap
        // would not match the row shown.
        itemArray = getResources().getStringArray(R.array.marathi_status);

        // Logs the array's default Object.toString form, a type-and-hash string, not its entries.
        Log.v("uri11111", itemArray.toString());
		listView = (ListView) findViewById(R.id.listView1);

		LayoutAnimationController controller = new LayoutAnimationController(
				AnimationUtils
						.loadAnimation(this, R.anim.secdoown_from_top));
		listView.setLayoutAnimation(controller);

		// Backed by itemArray, not items, with simple_list_item_1 rows that are single TextViews.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,  itemArray);

		// Assign adapter to ListView
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener());
	}

	/**
	 * Uses the activity_shayari menu; returning true allows it to be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_shayari, menu);
		return true;
	}
	public class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			TextView tv = (TextView) view;
			String text =tv.getText().toString();
			Intent intent = new Intent(getApplicationContext(),DisplayEnglishActivity.class);


     		// Example: tapping row 3 gives position 3 and sends items.get(3), the fourth Marathi
     		// entry.
     		intent.putExtra("shayari",  items.get(position));
			DataHelper.putListExtras(items, intent, "shayariURL", "position",
					position);
			startActivity(intent);

		}

	}
}
