/*
 * Lists the English_anniversary_status string array in a ListView. A tap opens
 * DisplayEnglishActivity on that row with the whole list. The same resource is read into
 * statusArray for the adapter and into shayariList for sending, so a row's position is also its
 * index in the sent list. Both ad loaders run only when NetworkChecker reports a connection.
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

public class EnglishAnniversaryActivity extends AppCompatActivity {

	public ListView listView;
	public ArrayAdapter<String> listAdapter;

	/**
	 * ArrayList copy of the resource array. It is handed to DataHelper.putListExtras so the
	 * display screen gets all the texts.
	 */
	public ArrayList<String> shayariList;
	public String[] statusArray;

	public EnglishAnniversaryActivity()
	{
		new ArrayList<String>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_anniversary);
		// Needs a theme with an action bar; otherwise getSupportActionBar returns null and this
		// call throws.
		getSupportActionBar().hide();
        if (NetworkChecker.isConnected(this)) {

            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
            // A second banner slot uses the ...12 container ids, separate from the pair used by
            // BannerAdLoader.
            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout)findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));
        }

		shayariList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(
				R.array.English_anniversary_status)));

        statusArray = getResources().getStringArray(R.array.English_anniversary_status);
		Log.v("uri11111", statusArray.toString());
		listView = (ListView) findViewById(R.id.listView1);

		//Setting the layout animation
		listView.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(
				EnglishAnniversaryActivity.this, R.anim.secdoown_from_top)));

		// simple_list_item_1 makes each row a TextView, which the click listener relies on when it
		// casts.
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				statusArray);

		// setting list adapter
		listView.setAdapter(listAdapter);
		// The listener reads shayariList, which has been filled before the adapter was attached.
		listView.setOnItemClickListener(new EnglishAnniversaryItemClickListener());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflates the shared activity_shayari menu. Returning true lets it be shown.
		getMenuInflater().inflate(R.menu.activity_shayari, menu);
		return true;
	}

	public class EnglishAnniversaryItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			TextView textView = (TextView) view;
			String itemText = textView.getText().toString();
			Intent englishAnniversaryActivityIntent = new Intent(getApplicationContext(),
					DisplayEnglishActivity.class);
			// The keys must match what DisplayEnglishActivity reads: "shayari", "shayariURL" and
			// "position". Tapping the fifth row sends position 4, so the pager opens on the fifth
			// text.
			englishAnniversaryActivityIntent.putExtra("shayari", shayariList.get(position));
			DataHelper.putListExtras(shayariList, englishAnniversaryActivityIntent, "shayariURL", "position",
                    position);
			startActivity(englishAnniversaryActivityIntent);

		}
	}
}
