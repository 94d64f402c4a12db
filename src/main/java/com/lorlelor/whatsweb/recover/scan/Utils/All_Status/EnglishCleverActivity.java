/*
 * Puts every string from R.array.English_clever_status into a ListView; a tap starts
 * DisplayEnglishActivity with the chosen string, the full list and its position. onCreate hides
 * the action bar, then loads two ad placements only when NetworkChecker.isConnected is true, then
 * reads the array into statuses (shown by the adapter) and statusList (read on click), and last
 * wires the animated list. Both reads take the same resource, which is what keeps a row's position
 * pointing at its own text.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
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

public class EnglishCleverActivity extends AppCompatActivity {


    public String[] statuses;
    public ArrayAdapter<String> listAdapter;
    public ListView listView;
    /**
     * Filled in onCreate; onItemClick reads it by position, so it must mirror statuses.
     */
    public ArrayList<String> statusList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_clever);

        // The theme must provide an action bar; getSupportActionBar() returns null without one.
        getSupportActionBar().hide();

        // Without a connection no ad call is made and the screen shows only the list.
        if (NetworkChecker.isConnected(EnglishCleverActivity.this)) {
            FrameLayout google_native_banner = findViewById(R.id.google_native_banner);
            NativeAdLayout fb_native_banner = findViewById(R.id.fb_native_banner);

            BannerAdLoader.load(EnglishCleverActivity.this, google_native_banner, fb_native_banner);


            FrameLayout nativeAdContainer = findViewById(R.id.google_native_banner12);
            NativeAdLayout nativeAdContainer1 = findViewById(R.id.fb_native_banner12);
            // The second pair of containers, ids ending in 12, must also exist in
            // activity_english_clever.
            NativeAdsActivity.loadFacebookNativeBanner(EnglishCleverActivity.this, nativeAdContainer, nativeAdContainer1);
        }
        // Mutable copy kept so the listener can look up a row's text by index.
        statusList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_clever_status)));

        statuses = getResources().getStringArray(R.array.English_clever_status);
        Log.v("uri11111", statuses.toString());

        listView = (ListView) findViewById(R.id.listView1);
        Animation am = AnimationUtils.loadAnimation(EnglishCleverActivity.this, R.anim.secdoown_from_top);
        // Rows animate in sequence on first layout, each half the animation's duration after the
        // last.
        final LayoutAnimationController lc = new LayoutAnimationController(am);
        listView.setLayoutAnimation(lc);


        listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, statuses);
        listView.setAdapter(listAdapter);
        // Attached after both copies are loaded, so no tap sees an empty statusList.
        listView.setOnItemClickListener(new ItemClickListener());

    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Works because simple_list_item_1 makes every row a TextView; another row layout
            // breaks this cast.
            TextView displayTextView = (TextView) view;
            String displayKey = displayTextView.getText().toString();

            Intent statusIntent = new Intent(getApplicationContext(), DisplayEnglishActivity.class);
            statusIntent.putExtra("shayari", statusList.get(position));
            // Passes the list, the keys "shayariURL" and "position" and the index to DataHelper,
            // beyond the single string.
            DataHelper.putListExtras(statusList, statusIntent, "shayariURL", "position", position);
            startActivity(statusIntent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_shayari, menu);
        return true;
    }

}
