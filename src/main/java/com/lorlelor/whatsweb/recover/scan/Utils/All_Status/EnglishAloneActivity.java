/*
 * Lists the English_alone_status string array in a ListView. A tap opens DisplayEnglishActivity on
 * that row with the whole list. The array is read twice: statusArray feeds the ArrayAdapter and
 * shayariList is what gets sent, so each row position matches its list index. Ads load only when a
 * connection is reported.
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

public class EnglishAloneActivity extends AppCompatActivity {

	public ListView listView;
	public ArrayAdapter<String> listAdapter;

	/**
	 * ArrayList copy of the resource array. It goes to DataHelper.putListExtras, so the display
	 * screen receives every text, not only the tapped one.
	 */
	public ArrayList<String> shayariList;
	public String[] statusArray;

	public EnglishAloneActivity()
	{
		new ArrayList<String>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_alone);
		// Needs a theme with an action bar; otherwise getSupportActionBar returns null and this
		// call throws.
		getSupportActionBar().hide();
        if (NetworkChecker.isConnected(this)) {

            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));

            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout)findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));

        }
		
		shayariList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(
				R.array.English_alone_status)));
		statusArray = getResources().getStringArray(R.array.English_alone_status);
		Log.v("uri11111", statusArray.toString());
		listView = (ListView) findViewById(R.id.listView1);

		//Setting the layout animation
		listView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(
				EnglishAloneActivity.this, R.anim.secdoown_from_top)));

		// simple_list_item_1 makes every row a single TextView, which is what lets the click
		// listener cast the row view.
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				statusArray);

		// setting list adapter
		listView.setAdapter(listAdapter);
		// The listener indexes shayariList, which is already filled above by the time any tap
		// arrives.
		listView.setOnItemClickListener(new EnglishAloneItemClickListener());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflates the shared activity_shayari menu. Returning true lets it be shown.
		getMenuInflater().inflate(R.menu.activity_shayari, menu);
		return true;
	}

	public class EnglishAloneItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			TextView textView = (TextView) view;
			String itemText = textView.getText().toString();
			Intent englishAloneActivityIntent = new Intent(getApplicationContext(),
					DisplayEnglishActivity.class);
			// The keys must match what DisplayEnglishActivity reads: "shayari" for the text,
			// "shayariURL" for the list and "position" for the index. Tapping the third row sends
			// position 2, so the pager opens on page 2.
			englishAloneActivityIntent.putExtra("shayari", shayariList.get(position));
			DataHelper.putListExtras(shayariList, englishAloneActivityIntent, "shayariURL", "position",
                    position);
			startActivity(englishAloneActivityIntent);
		}
	}
}
