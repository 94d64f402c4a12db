/*
 * Displays the Hindi_love_shayari string array as an animated list and hands a tapped entry,
 * together with the full list, to HindiStatusDisplay. Ad containers are filled only when
 * NetworkChecker reports a connection. Afterwards statusList is built from the array and shared by
 * the adapter, which draws rows from it, and the inner click listener, which reads it by position.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.All_Status;

import android.content.Intent;
import android.os.Bundle;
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

public class HindiLoveshyActivity extends AppCompatActivity {

    public ListView listView;
    /**
     * Filled in onCreate and then read by LoveshyItemClickListener on every tap.
     */
    public ArrayList<String> statusList;
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_loveshy);

        getSupportActionBar().hide();
        if (NetworkChecker.isConnected(this)) {

            //Show Native ads in Current screen

            NativeAdLayout fbLayout =  findViewById(R.id.fb_native_banner);
            FrameLayout layout =  findViewById(R.id.google_native_banner);
            // The first container pair goes to BannerAdLoader; the pair ending in 12 goes to a
            // second loader.
            BannerAdLoader.load(this,layout,fbLayout);
            NativeAdLayout bannerLayout = findViewById(R.id.fb_native_banner12);
            FrameLayout bLayout = findViewById(R.id.google_native_banner12);
            NativeAdsActivity.loadFacebookNativeBanner(this,bLayout,bannerLayout);
        }

        // A resizable copy, since the list from Arrays.asList cannot grow or shrink.
        statusList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.Hindi_love_shayari)));

        listView = (ListView) findViewById(R.id.listView1);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.secdoown_from_top);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        listView.setLayoutAnimation(controller);

        // Each row is simple_list_item_1, a single TextView holding one string.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, statusList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LoveshyItemClickListener());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_hindi_breakup, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    public class LoveshyItemClickListener implements ListView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

            TextView tv = (TextView) view;

            String selectedCategory = tv.getText().toString();


            Intent i = new Intent(getApplicationContext(), HindiStatusDisplay.class);
            // For example, position 4 sends the fifth array string under "shayari".
            i.putExtra("shayari", statusList.get(position));
            // DataHelper.putListExtras receives the list, the intent, both key names and the
            // tapped position.
            DataHelper.putListExtras(statusList,i,"shayariURL","position",position);

            startActivity(i);

        }

    }

}
