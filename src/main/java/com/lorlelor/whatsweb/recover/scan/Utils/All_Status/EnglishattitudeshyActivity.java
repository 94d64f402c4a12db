/*
 * Displays the English attitude shayari from R.array.English_attitude_shayari in a ListView and,
 * on tap, starts DisplayEnglishActivity with that entry and its index. With a connection, onCreate
 * first loads two native ad slots. It then reads the resource into shayariList for lookups and
 * into shayariArray for the adapter, so an adapter position is also a valid index into the list. A
 * single slide-in animation drives both the row layout animation and a whole-list animation.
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

public class EnglishattitudeshyActivity extends AppCompatActivity {
    public ListView listView;
    /**
     * It begins as an empty list so it is never null before onCreate replaces it with the resource
     * strings.
     */
    public ArrayList<String> shayariList = new ArrayList<>();
    public ArrayAdapter<String> listAdapter;
    public String[] shayariArray;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_attitudeshy);
        getSupportActionBar().hide();

        // Load Ads
        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(
                    this,
                    (FrameLayout) findViewById(R.id.google_native_banner),
                    (NativeAdLayout) findViewById(R.id.fb_native_banner)
            );
            NativeAdsActivity.loadFacebookNativeBanner(
                    this,
                    (FrameLayout) findViewById(R.id.google_native_banner12),
                    (NativeAdLayout) findViewById(R.id.fb_native_banner12)
            );
        }

        // This is a mutable copy used only for lookups by tap position; for an empty resource
        // array no rows appear and no click can reach it.
        shayariList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_attitude_shayari)));
        shayariArray = getResources().getStringArray(R.array.English_attitude_shayari);
        Log.v("uri11111", shayariArray.toString());
        listView = (ListView) findViewById(R.id.listView1);
        // The same Animation object drives the per-row layout animation and the whole-list start
        // below.
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.secdoown_from_top);
        listView.setLayoutAnimation(new LayoutAnimationController(myAnim));
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shayariArray);
        listView.setAdapter(listAdapter);
        // The whole ListView is animated once after its adapter is attached, in addition to each
        // row's entry animation.
        listView.startAnimation(myAnim);
        listView.setOnItemClickListener(new ItemClickListener());

    }

    /**
     * It is an inner class so that it can use the enclosing activity's shayariList and
     * getApplicationContext.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            final String shayariList1 = ((TextView) view).getText().toString();
            final Intent intent = new Intent(getApplicationContext(), DisplayEnglishActivity.class);
            // The string sent under the key shayari comes from shayariList at the tapped position;
            // for position 0 that is the first attitude entry.
            intent.putExtra("shayari", shayariList.get(position));
            // Passes the whole list, the intent, the key names and the position to DataHelper, and
            // this must happen before startActivity so the extras travel with the intent.
            DataHelper.putListExtras(shayariList, intent, "shayariURL", "position", position);
            startActivity(intent);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_shayari, menu);
        return true;
    }
}
