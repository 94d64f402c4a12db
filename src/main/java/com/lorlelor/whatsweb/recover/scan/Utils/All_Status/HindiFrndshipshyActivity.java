/*
 * Lists the entries of the string array Hindi_friendship_shayari and opens HindiStatusDisplay for
 * the tapped entry. onCreate fills two ad slots when a connection is reported, copies the array
 * into a resizable shayariList, and binds it to the ListView through an ArrayAdapter with a
 * top-down layout animation. The nested ItemClickListener turns the tapped row's position back
 * into an entry of shayariList and passes it, the list and the position along.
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

import androidx.appcompat.app.AppCompatActivity;
import unnamed.BannerAdLoader;
import unnamed.DataHelper;
import unnamed.NativeAdsActivity;
import unnamed.NetworkChecker;

public class HindiFrndshipshyActivity extends AppCompatActivity
{
    /**
     * Fields shared between onCreate, which fills them, and ItemClickListener, which reads
     * shayariList on each tap.
     */
    public ListView listView;
    public ArrayAdapter<String> adapter;
    public ArrayList<String> shayariList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_frndshipshy);

        getSupportActionBar().hide();
        // The ad block is skipped entirely when NetworkChecker reports no connection; the list
        // below is built either way.
        if(NetworkChecker.isConnected(HindiFrndshipshyActivity.this)){
            FrameLayout adContainer = findViewById(R.id.google_native_banner);
            NativeAdLayout adFacebookNativeBannerContainer = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(HindiFrndshipshyActivity.this, adContainer, adFacebookNativeBannerContainer);
            FrameLayout adContainer1 = findViewById(R.id.google_native_banner12);
            NativeAdLayout adFacebookNativeBannerContainer1 = findViewById(R.id.fb_native_banner12);
            NativeAdsActivity.loadFacebookNativeBanner(HindiFrndshipshyActivity.this, adContainer1, adFacebookNativeBannerContainer1);

        }

        // The entries come only from the Hindi_friendship_shayari resource, and wrapping them in
        // an ArrayList makes the list resizable.
        shayariList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.Hindi_friendship_shayari)));

        listView = (ListView) findViewById(R.id.listView1);
        LayoutAnimationController controller =    new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.secdoown_from_top));

        listView.setLayoutAnimation(controller);

        // Because the adapter holds shayariList directly, the position reported on a tap indexes
        // the same list the listener reads.
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, shayariList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_hindi_sad, menu);
        return true;
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> myAdapter, View myView, int myItemInt, long mylng)
        {
            @SuppressWarnings("unused")
            String selectedFromList = ((TextView) myView).getText().toString();

            Intent myIntent = new Intent(HindiFrndshipshyActivity.this.getApplicationContext(), HindiStatusDisplay.class);

            // For a tap on the first row, myItemInt is 0, so "shayari" carries shayariList.get(0).
            myIntent.putExtra("shayari", HindiFrndshipshyActivity.this.shayariList.get(myItemInt));

            // The list, the key names "shayariURL" and "position", and the index go to
            // DataHelper.putListExtras, which adds them to myIntent.
            DataHelper.putListExtras(HindiFrndshipshyActivity.this.shayariList, myIntent, "shayariURL", "position", myItemInt);

            startActivity(myIntent);

        }
    }



}
