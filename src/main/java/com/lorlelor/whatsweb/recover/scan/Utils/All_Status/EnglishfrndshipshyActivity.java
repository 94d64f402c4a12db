/*
 * Presents English entries from a string-array resource as a list and opens DisplayEnglishActivity
 * for the tapped row. onCreate sets the layout, hides the action bar and loads the two ad slots
 * only when a connection is reported. The resource is loaded twice, into an array that feeds the
 * adapter and into an ArrayList that the click listener indexes. A row position from the ListView
 * is used as an index into the list, so both copies must keep one order.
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

public class EnglishfrndshipshyActivity extends AppCompatActivity {

    /**
     * List copy looked up by the click handler and passed on with the Intent.
     */
    public ArrayList<String> shayariList;

    /**
     * Source of the rows the adapter draws.
     */
    public String[] shayariArray;

    public ListView listView;

    public ArrayAdapter<String> adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_frndshipshy);
        getSupportActionBar().hide();

        // No connection means neither ad call runs; the list below is built either way.
        if (NetworkChecker.isConnected(EnglishfrndshipshyActivity.this)) {
            BannerAdLoader.load(EnglishfrndshipshyActivity.this, ((FrameLayout) findViewById(R.id.google_native_banner)), ((NativeAdLayout) findViewById(R.id.fb_native_banner)));
            NativeAdsActivity.loadFacebookNativeBanner(EnglishfrndshipshyActivity.this, ((FrameLayout) findViewById(R.id.google_native_banner12)), ((NativeAdLayout) findViewById(R.id.fb_native_banner12)));

        }

        // The next line reads the same resource again, giving the list the same entries as this
        // array.
        shayariArray = getResources().getStringArray(R.array.English_friendship_shayari);
        shayariList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.English_friendship_shayari)));
        String uri11111 = shayariArray.toString();

        String uruu1 = uri11111;
        Log.v("uri11111",uruu1);

        // show the given shayari list in ListView
        listView = (ListView)findViewById(R.id.listView1);

        // The anim resource runs on each row as the ListView first lays them out.
        LayoutAnimationController controller =new LayoutAnimationController(AnimationUtils.loadAnimation(EnglishfrndshipshyActivity.this, R.anim.secdoown_from_top));
        listView.setLayoutAnimation(controller);


        // The built-in simple_list_item_1 row is a lone TextView, matching the cast in
        // onItemClick.
        adapter = new ArrayAdapter<String>(EnglishfrndshipshyActivity.this,android.R.layout.
                simple_list_item_1,shayariArray);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShayariClickListener());
    }


    /**
     * Inner class with access to shayariList; position i from the ListView becomes the list index,
     * e.g. the fourth row gives i = 3 and shayariList.get(3).
     */
    public class ShayariClickListener implements  AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // when an item of ListView is pressed, display the corresponding shayari
            TextView clickedView = (TextView)view;
            String clickedString = clickedView.getText().toString();
            Intent in = new Intent(getApplicationContext(),DisplayEnglishActivity.class);
            // Puts the tapped entry under "shayari".
            in.putExtra("shayari",shayariList.get(i));
            // Along with the single entry, the whole list and index i are passed to DataHelper for
            // the same Intent.
            DataHelper.putListExtras(shayariList,in,"shayariURL","position",i);

            // Uses the activity's startActivity, so the detail screen opens in this task.
            startActivity(in);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_shayari, menu);
        // Returning true allows the menu from activity_shayari to be shown.
        return true;
    }

}
