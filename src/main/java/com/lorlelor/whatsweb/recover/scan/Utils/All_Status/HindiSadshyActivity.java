/*
 * Shows the Hindi_sad_shayari string array as an animated list, and a tap opens HindiStatusDisplay
 * with the chosen text and its position. The list is built and the adapter is bound before the
 * click listener is attached, so the listener always finds shayariList filled. The two ad slots
 * load only when NetworkChecker reports a connection. The display target and the extra keys match
 * those of HindiSadActivity, and only the layout, the string array and the menu differ.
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

public class HindiSadshyActivity extends AppCompatActivity {

    public ListView listView;
    /**
     * This list backs the adapter and also feeds the intent extras, so row positions and list
     * indexes agree.
     */
    public ArrayList<String> shayariList;
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindii_sadshy);
        getSupportActionBar().hide();
        // Both ad loaders are skipped offline, and the rest of onCreate runs either way.
        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(this,
                    (FrameLayout) findViewById(R.id.google_native_banner),
                    (NativeAdLayout) findViewById(R.id.fb_native_banner));
            NativeAdsActivity.loadFacebookNativeBanner(this, (FrameLayout) findViewById(R.id.google_native_banner12), (NativeAdLayout) findViewById(R.id.fb_native_banner12));
        }
        // The array is copied into a resizable ArrayList instead of keeping the fixed-size
        // Arrays.asList view.
        shayariList = new ArrayList<String>(Arrays.asList(getResources()
                .getStringArray(R.array.Hindi_sad_shayari)));
        listView = (ListView) findViewById(R.id.listView1);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.secdoown_from_top);
        LayoutAnimationController controller = new LayoutAnimationController(anim);
        // The layout animation runs on each child row when the list is first laid out.
        listView.setLayoutAnimation(controller);
        // Each row is the single TextView of simple_list_item_1, which is what lets onItemClick
        // cast the clicked view.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                shayariList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HindiSadshyActivity.HindiSadshyItemClickListener());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_hindii_shayari_list, menu);
        return true;
    }

    /**
     * The listener is an inner class, so it reaches shayariList and startActivity through the
     * enclosing activity.
     */
    public class HindiSadshyItemClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            String shayri = ((TextView) view).getText().toString();
            Intent webView = new Intent(getApplicationContext(), HindiStatusDisplay.class);

            // The selected text is read from the list by index, and because the adapter is backed
            // by this list it matches the row shown.
            webView.putExtra("shayari", shayariList.get(position));
            // The full list and the position go to DataHelper.putListExtras under the keys
            // shayariURL and position, on the same intent that is started next.
            DataHelper.putListExtras(shayariList, webView, "shayariURL", "position", position);

            startActivity(webView);

        }
    }
}
