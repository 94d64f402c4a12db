/*
 * Lets the user enter a phone number, pick a country code, and open a chat with that number
 * through an api.whatsapp.com send link. The search button and an Enter or D-pad center key press
 * on the input both call openWhatsAppChat. That method rejects empty input with a dialog and
 * builds the full number with the CountryCodePicker bound to the same EditText. It then checks
 * that the WhatsApp package is installed before it fires an ACTION_VIEW intent. Banner ads load
 * only when NetworkChecker.isConnected returns true.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;
import com.hbb20.CountryCodePicker;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.BannerAdLoader;
import unnamed.NetworkChecker;

public class SearchProfileActivity extends AppCompatActivity {
    public EditText phoneInput;
    public Button searchButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_profile);
        getSupportActionBar().hide();
        if (NetworkChecker.isConnected(this)) {
            BannerAdLoader.load(this, (FrameLayout) findViewById(R.id.google_native_banner), (NativeAdLayout) findViewById(R.id.fb_native_banner));
        }

        phoneInput = findViewById(R.id.input_text);
        searchButton = findViewById(R.id.button_search_whatsapp);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsAppChat();
            }
        });

        phoneInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Key-up events and all other keys return false, so the EditText still handles
                // normal typing. Only the key-down of Enter or D-pad center triggers the chat and
                // consumes the event, so one press makes one call.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || !(i == KeyEvent.KEYCODE_DPAD_CENTER || i == KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                openWhatsAppChat();
                return true;
            }
        });
    }

    public void openWhatsAppChat() {

        String phoneNumber = phoneInput.getText().toString();

        // The check is on the raw text, so input made only of spaces is not empty and goes on to
        // the picker.
        if (phoneNumber.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle("Error");
            builder.setMessage("Please Enter A Number");
            AlertDialog alert = builder.create();
            alert.getWindow().setGravity(17);
            alert.show();
            return;
        }


        CountryCodePicker ccp = (CountryCodePicker) findViewById(R.id.ccp);
        // The picker is bound to the input here, on each call, so getFullNumber joins the selected
        // country code with whatever the EditText holds at this moment.
        ccp.registerCarrierNumberEditText(phoneInput);
        String phoneNumber1 = ccp.getFullNumber();


        PackageManager packageManager = getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);


        try {
            String url = "https://api.whatsapp.com/send?phone=";
            // Throws if WhatsApp is not installed
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            // The send link is the base URL plus the full number. For example, code 91 with input
            // 9876543210 opens ...send?phone=919876543210.
            i.setData(Uri.parse(url + phoneNumber1));
            startActivity(i);

        } catch (PackageManager.NameNotFoundException e) {
            // The intent is built but never started on this path.
            Toast.makeText(SearchProfileActivity.this, "Whatsapp is not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

}
