/*
 * Lists the entries of the string array Hindi_h8_status and opens HindiStatusDisplay for the
 * tapped entry. onCreate fills two ad slots when a connection is reported, copies the array into
 * shayariList, and binds it to the ListView through an ArrayAdapter with a top-down layout
 * animation. The nested ItemClickListener maps the tapped position back to an entry of shayariList
 * and passes that entry, the list and the position to the next screen.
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

public class HindiFunnyActivity extends AppCompatActivity
{
    /**
     * onCreate fills these fields, and ItemClickListener reads shayariList when a row is tapped.
     */
    public ListView listView;
    public ArrayAdapter<String> adapter;
    public ArrayList<String> shayariList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_funny);

        getSupportActionBar().hide();
        // Ads are requested only when a connection is reported; the list setup that follows does
        // not depend on them.
        if(NetworkChecker.isConnected(HindiFunnyActivity.this)){
            FrameLayout adContainer = findViewById(R.id.google_native_banner);
            NativeAdLayout adFacebookNativeBannerContainer = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(HindiFunnyActivity.this, adContainer, adFacebookNativeBannerContainer);
            FrameLayout adContainer1 = findViewById(R.id.google_native_banner12);
            NativeAdLayout adFacebookNativeBannerContainer1 = findViewById(R.id.fb_native_banner12);
            NativeAdsActivity.loadFacebookNativeBanner(HindiFunnyActivity.this, adContainer1, adFacebookNativeBannerContainer1);

        }

        // The entries come from Hindi_h8_status and are copied into an ArrayList, because
        // Arrays.asList alone returns a list of fixed size.
        shayariList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.Hindi_h8_status)));

        listView = (ListView) findViewById(R.id.listView1);
        LayoutAnimationController controller =    new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.secdoown_from_top));

        listView.setLayoutAnimation(controller);

        // Backing the adapter with shayariList keeps each row position equal to that entry's index
        // in the list.
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, shayariList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_hindi_attitude, menu);
        return true;
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> myAdapter, View myView, int myItemInt, long mylng)
        {
            @SuppressWarnings("unused")
            String selectedFromList = ((TextView) myView).getText().toString();

            Intent myIntent = new Intent(HindiFunnyActivity.this.getApplicationContext(), HindiStatusDisplay.class);

            // A tap on the fifth row gives myItemInt 4, so "shayari" carries shayariList.get(4).
            myIntent.putExtra("shayari", HindiFunnyActivity.this.shayariList.get(myItemInt));

            // The list, the keys "shayariURL" and "position", and the index go to
            // DataHelper.putListExtras, which adds them to myIntent before the next screen starts.
            DataHelper.putListExtras(HindiFunnyActivity.this.shayariList, myIntent, "shayariURL", "position", myItemInt);

            startActivity(myIntent);

        }
    }
}
