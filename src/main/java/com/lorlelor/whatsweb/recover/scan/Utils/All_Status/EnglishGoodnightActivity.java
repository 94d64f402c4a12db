/*
 * Presents the English_goodnight_status string array as an animated list and, on a tap, opens
 * DisplayEnglishActivity with that entry. onCreate sets the layout, then fills two ad slots only
 * when NetworkChecker reports a connection. It reads the array into shayariList, which the click
 * listener indexes, and into shayariArray, which backs the adapter. One resource and one order
 * feed both, so a row position refers to the same string in each.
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

public class EnglishGoodnightActivity extends AppCompatActivity {
 public ArrayAdapter<String> adapter;
 public ListView listView;
 /**
  * Empty until onCreate fills it; the click handler uses the row position as its index, so it must
  * match the adapter's order.
  */
 public ArrayList<String> shayariList =new ArrayList<String>();
 public String[] shayariArray;

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_english_goodnight);

  getSupportActionBar().hide();

  // Offline, neither ad loader runs and the list is still shown.
  if(NetworkChecker.isConnected(EnglishGoodnightActivity.this))
  {
   //Load Ads
   FrameLayout adContainer = findViewById(R.id.google_native_banner);
   NativeAdLayout fbadContainer = findViewById(R.id.fb_native_banner);
   BannerAdLoader.load(EnglishGoodnightActivity.this, adContainer,fbadContainer);

   FrameLayout adContainer12 = findViewById(R.id.google_native_banner12);
   NativeAdLayout fbadContainer12 = findViewById(R.id.fb_native_banner12);
   NativeAdsActivity.loadFacebookNativeBanner(EnglishGoodnightActivity.this, adContainer12,fbadContainer12);
  }
  // Copying through new ArrayList yields a resizable list that does not share storage with the
  // array.
  shayariList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.English_goodnight_status)));
  shayariArray =getResources().getStringArray(R.array.English_goodnight_status);
  Log.v("uri11111", shayariArray.toString());

  listView = (ListView)findViewById(R.id.listView1);
  LayoutAnimationController controller=new LayoutAnimationController(AnimationUtils.loadAnimation(this,R.anim.secdoown_from_top));
  listView.setLayoutAnimation(controller);
  // simple_list_item_1 rows are single TextViews, which makes the listener's cast hold.
  adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, shayariArray);
  listView.setAdapter(adapter);
  listView.setOnItemClickListener(new ItemClickListener());

 }

 @Override
 public boolean onCreateOptionsMenu(Menu menu) {
  // Inflate the menu; this adds items to the action bar if it is present.
  getMenuInflater().inflate(R.menu.activity_shayari, menu);
  return true;
 }
 public class ItemClickListener implements AdapterView.OnItemClickListener {
  @Override
  public void onItemClick(AdapterView<?> arg0, View view, int position,
                          long arg3) {
   // get the clicked item name
   TextView textView = (TextView) view;
   String itemName = textView.getText().toString();
   // instantiate the another activity
   Intent showContent = new Intent(getApplicationContext(),DisplayEnglishActivity.class);
   // put the selected item into intent, so it can be retrieved in the another activity
   showContent.putExtra("shayari", shayariList.get(position));
   // Example: tapping the third row gives position 2, so "shayari" holds shayariList.get(2), and
   // DataHelper.putListExtras is passed the list, the intent, the keys "shayariURL" and
   // "position", and 2.
   DataHelper.putListExtras(shayariList,showContent,"shayariURL","position",position);
   startActivity(showContent);
  }
 }
}
