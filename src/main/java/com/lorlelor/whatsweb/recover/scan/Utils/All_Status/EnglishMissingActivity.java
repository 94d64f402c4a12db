/*
 * Lists the entries of the English_n6_status string-array resource, and puts two ad banners above
 * them when NetworkChecker.isConnected returns true. onCreate loads the same resource into an
 * adapter-backing array and into a list the click listener indexes, which keeps row positions and
 * list indexes in step. Tapping a row starts DisplayEnglishActivity with that entry as the
 * "shayari" extra, after DataHelper.putListExtras is given the list, two key names and the
 * position on the same intent.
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

public class EnglishMissingActivity extends AppCompatActivity {
    public ArrayList<String> shayariList = new ArrayList<>();
    public ArrayAdapter<String> listAdapter;
    public String[] shayariArray;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_missing);
        getSupportActionBar().hide();
        // Offline, neither ad loader is called and both ad containers keep whatever the layout
        // gives them.
        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));
        }
        // new ArrayList copies the fixed-size list from Arrays.asList, so this list is independent
        // of shayariArray while holding the same entries in the same order.
        shayariList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.English_n6_status)));
        shayariArray = getResources().getStringArray(R.array.English_n6_status);
        Log.v("uri11111", shayariArray.toString());
        listView = (ListView) findViewById(R.id.listView1);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.secdoown_from_top);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        listView.setLayoutAnimation(layoutAnimationController);

        // Each row is the single TextView from simple_list_item_1, and the listener casts the
        // clicked view to TextView on that basis.
        listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shayariArray);

        listView.setAdapter(listAdapter);

        // item click listener
        listView.setOnItemClickListener(new MissingItemClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_shayari, menu);
        return true;
    }

    // List item click listener class
    public class MissingItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // If the row layout changed to one whose root is not a TextView, this cast would throw
            // ClassCastException.
            TextView text1 = (TextView) view;
            String data = text1.getText().toString();

            Intent intent = new Intent(getApplicationContext(), DisplayEnglishActivity.class);
            // A tap on the first row passes position 0, so the extra is shayariList.get(0).
            intent.putExtra("shayari", shayariList.get(position));
            // Must run before startActivity for its changes to the intent to be sent.
            DataHelper.putListExtras(shayariList, intent, "shayariURL", "position", position);
            startActivity(intent);
        }
    }

}
