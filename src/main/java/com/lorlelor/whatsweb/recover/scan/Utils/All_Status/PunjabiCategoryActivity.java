/*
 * Presents Punjabi status texts as a list and opens DisplayEnglishActivity with the tapped one.
 * onCreate loads the Punjabi_status resource twice, into the items list and into itemArray. The
 * adapter draws rows from itemArray, and ItemClickListener forwards entries from items. Because
 * both copies come from the same resource in the same order, the tapped position names the same
 * text in each.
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

public class PunjabiCategoryActivity extends AppCompatActivity {
	public ListView listView;
	public ArrayAdapter<String> adapter;
	public ArrayList<String> items;
    public String[] itemArray;
    private ArrayList<String> items1 = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_punjabi_category);



		getSupportActionBar().hide();
		// Both ad loaders are called only with a connection, each with its own FrameLayout and
		// NativeAdLayout pair.
		if (NetworkChecker.isConnected(this)) {
			FrameLayout frameLayout = (FrameLayout)findViewById(R.id.google_native_banner);
			NativeAdLayout nativeAdLayout = (NativeAdLayout)findViewById(R.id.fb_native_banner);
			BannerAdLoader.load(PunjabiCategoryActivity.this,frameLayout,nativeAdLayout);
			FrameLayout frameLayout12 = (FrameLayout)findViewById(R.id.google_native_banner12);
			NativeAdLayout nativeAdLayout12 = (NativeAdLayout)findViewById(R.id.fb_native_banner12);
			NativeAdsActivity.loadFacebookNativeBanner(PunjabiCategoryActivity.this,frameLayout12,nativeAdLayout12);
		}

		items = new ArrayList<>(Arrays.asList(getResources()
				.getStringArray(R.array.Punjabi_status)));

        // Has to match the resource used for items, or a tap would send text from a different row
        // than the one shown.
        itemArray = getResources().getStringArray(R.array.Punjabi_status);

        // An array's toString gives its type and identity hash, so this line does not print the
        // entries.
        Log.v("uri11111", itemArray.toString());
		listView = (ListView) findViewById(R.id.listView1);

		LayoutAnimationController controller = new LayoutAnimationController(
				AnimationUtils
						.loadAnimation(this, R.anim.secdoown_from_top));
		listView.setLayoutAnimation(controller);

		// Rows are TextViews from simple_list_item_1, which lets onItemClick cast the clicked
		// view.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1,  itemArray);

		// Assign adapter to ListView
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener());
	}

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
			// Punjabi entries open the same DisplayEnglishActivity screen that the Marathi list
			// uses.
			Intent intent = new Intent(getApplicationContext(),DisplayEnglishActivity.class);


     		// Example: the first row gives position 0 and sends items.get(0) under shayari;
     		// DataHelper receives that index too.
     		intent.putExtra("shayari",  items.get(position));
			DataHelper.putListExtras(items, intent, "shayariURL", "position",
					position);
			startActivity(intent);

		}

	}
}
