/*
 * Lists the entries of the string array Hindi_h10_status and opens HindiStatusDisplay for the
 * tapped entry. onCreate fills two ad slots when a connection is reported, copies the array into
 * shayariList, and binds that list to the ListView through an ArrayAdapter with a top-down layout
 * animation. The nested ItemClickListener reads the tapped entry back from shayariList by position
 * and hands it, the whole list and the position to the next screen.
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

public class HindiFriendshipActivity extends AppCompatActivity
{
    /**
     * The adapter and the click listener both read shayariList, so a row position and a list index
     * always name the same entry.
     */
    public ListView listView;
    public ArrayAdapter<String> adapter;
    public ArrayList<String> shayariList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_friendship);

        getSupportActionBar().hide();
        if(NetworkChecker.isConnected(HindiFriendshipActivity.this)){
            FrameLayout adContainer = findViewById(R.id.google_native_banner);
            NativeAdLayout adFacebookNativeBannerContainer = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(HindiFriendshipActivity.this, adContainer, adFacebookNativeBannerContainer);
            FrameLayout adContainer1 = findViewById(R.id.google_native_banner12);
            NativeAdLayout adFacebookNativeBannerContainer1 = findViewById(R.id.fb_native_banner12);
            NativeAdsActivity.loadFacebookNativeBanner(HindiFriendshipActivity.this, adContainer1, adFacebookNativeBannerContainer1);

        }

        // Arrays.asList returns a fixed-size view; copying it into an ArrayList gives a list that
        // can be resized.
        shayariList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.Hindi_h10_status)));

        listView = (ListView) findViewById(R.id.listView1);
        LayoutAnimationController controller =    new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.secdoown_from_top));

        listView.setLayoutAnimation(controller);

        // The adapter is backed by shayariList itself, and the ListView has no header rows, which
        // keeps row positions equal to list indices.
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

    /**
     * An inner, non-static class, so it can reach this activity's shayariList and context.
     */
    public class ItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> myAdapter, View myView, int myItemInt, long mylng)
        {
            @SuppressWarnings("unused")
            String selectedFromList = ((TextView) myView).getText().toString();

            Intent myIntent = new Intent(HindiFriendshipActivity.this.getApplicationContext(), HindiStatusDisplay.class);

            // Tapping the third row gives myItemInt 2, so the "shayari" extra is
            // shayariList.get(2).
            myIntent.putExtra("shayari", HindiFriendshipActivity.this.shayariList.get(myItemInt));
            // The whole list, the keys "shayariURL" and "position", and the tapped index go to
            // DataHelper.putListExtras, which decides how they are stored in the Intent.
            DataHelper.putListExtras(HindiFriendshipActivity.this.shayariList, myIntent, "shayariURL", "position", myItemInt);

            startActivity(myIntent);

        }
    }

}
