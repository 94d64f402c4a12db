/*
 * Lists the English_angry_status string array in a ListView. A tap opens DisplayEnglishActivity on
 * that row with the whole list. statusArray backs the adapter and shayariList, read from the same
 * resource, is what gets sent, so row positions and list indices line up. Ads are requested only
 * when NetworkChecker reports a connection.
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

public class EnglishAngryActivity extends AppCompatActivity {

	public ListView listView;
	public ArrayAdapter<String> listAdapter;

	/**
	 * ArrayList copy of the same resource. DataHelper.putListExtras sends it in full, so the
	 * display screen can page through every text.
	 */
	public ArrayList<String> shayariList;
	public String[] statusArray;

	public EnglishAngryActivity()
	{
		new ArrayList<String>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_angry);
		// Needs a theme with an action bar; otherwise getSupportActionBar returns null and this
		// call throws.
		getSupportActionBar().hide();
        if (NetworkChecker.isConnected(this)) {


            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));

            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout)findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));

        }
		shayariList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(
				R.array.English_angry_status)));

        statusArray = getResources().getStringArray(R.array.English_angry_status);
		Log.v("uri11111", statusArray.toString());
		listView = (ListView) findViewById(R.id.listView1);

		//Setting the layout animation
		listView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(
				EnglishAngryActivity.this, R.anim.secdoown_from_top)));

		// simple_list_item_1 gives one TextView per row, which the listener below casts to.
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				statusArray);

		// setting list adapter
		listView.setAdapter(listAdapter);
		// Taps index into shayariList, which is already filled above.
		listView.setOnItemClickListener(new EnglishAngryItemClickListener());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Uses the same activity_shayari menu as the other list screens. Returning true lets it be
		// shown.
		getMenuInflater().inflate(R.menu.activity_shayari, menu);
		return true;
	}

	public class EnglishAngryItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			TextView textView = (TextView) view;
			String itemText = textView.getText().toString();
			Intent englishAngryActivityIntent = new Intent(getApplicationContext(),
					DisplayEnglishActivity.class);
			// "shayari", "shayariURL" and "position" must match the keys DisplayEnglishActivity
			// reads. A tap on the first row sends position 0, so the pager starts on page 0.
			englishAngryActivityIntent.putExtra("shayari", shayariList.get(position));
			DataHelper.putListExtras(shayariList, englishAngryActivityIntent, "shayariURL", "position",
                    position);
			startActivity(englishAngryActivityIntent);

		}
	}
}
