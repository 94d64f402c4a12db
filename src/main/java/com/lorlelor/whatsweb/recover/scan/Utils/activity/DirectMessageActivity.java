/*
 * Lets the user type a phone number and pick a country code with CountryCodePicker, then open a
 * WhatsApp chat with that number, pass it to the system's new-contact screen, or clear the field.
 * Both action buttons read the same input_text field and show a centred error dialog when it is
 * empty. A banner ad loads only when a network connection is available.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lorlelor.whatsweb.recover.scan.R;
import com.facebook.ads.NativeAdLayout;
import com.hbb20.CountryCodePicker;

import unnamed.BannerAdLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.NetworkChecker;

public class DirectMessageActivity extends AppCompatActivity {

    public Button whatsappButton;
    public Button saveButton;
    public Button clearButton;
    public EditText inputField = null;

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the slide animations apply to this activity's closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directmessage);
        getSupportActionBar().hide();
        if (NetworkChecker.isConnected(DirectMessageActivity.this)) {
            FrameLayout adPlaceholder = findViewById(R.id.google_native_banner);
            NativeAdLayout nativeBannerAd = findViewById(R.id.fb_native_banner);
            BannerAdLoader.load(DirectMessageActivity.this, adPlaceholder, nativeBannerAd);
        }
        whatsappButton = (Button) findViewById(R.id.button_msgon_whatsapp);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = findViewById(R.id.input_text);
                String text = editText.getText().toString();
                // Only an empty string is rejected; spaces or other non-digit text pass on to the
                // picker unchanged.
                if(text.isEmpty()) {
                    showEmptyNumberError();
                } else {
                    CountryCodePicker ccp = findViewById(R.id.ccp);;
                    // Attaching the field lets the picker read the carrier number from it.
                    // getFullNumber then returns the country code joined to that number with no
                    // plus sign, so code 44 with 7700900123 gives 447700900123.
                    ccp.registerCarrierNumberEditText(editText);
                    String fullNumber = ccp.getFullNumber();
                    boolean isAppInstalled;
                    try {
                        // getPackageInfo throws NameNotFoundException when no package of that name
                        // is installed, and that exception is what sets isAppInstalled to false.
                        getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        isAppInstalled = true;
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        isAppInstalled = false;
                    }
                    if (isAppInstalled) {
                        // The chat link carries the number in the phone query parameter;
                        // ACTION_VIEW lets the system choose which app opens the link.
                        String url = "https://api.whatsapp.com/send?phone=" + fullNumber;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } else {
                        Toast.makeText(DirectMessageActivity.this, "Whatsapp is not installed on your device", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        saveButton = (Button) findViewById(R.id.buttonsave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText editText = findViewById(R.id.input_text);
                String text = editText.getText().toString();
                if(text.isEmpty()) {
                    showEmptyNumberError();
                } else {
                    Intent insertIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
                    // With the raw-contact content type, the insert intent opens a new-contact
                    // form prefilled with the phone extra, and the user still confirms the save
                    // there.
                    insertIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    inputField = (EditText)findViewById(R.id.input_text);
                    CountryCodePicker ccp = (CountryCodePicker) findViewById(R.id.ccp);;
                    // The stored number is the picker's plus-prefixed country code followed by the
                    // raw field text.
                    insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE, ccp.getSelectedCountryCodeWithPlus()+inputField.getText());
                    startActivity(insertIntent);

                }

            }
        });
        clearButton = (Button) findViewById(R.id.button_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText text = (EditText) findViewById(R.id.input_text);
                text.setText("");
            }
        });
    }
    /**
     * The dialog is cancelable, so back or a tap outside dismisses it; gravity is set on the
     * created dialog's window before show.
     */
    public void showEmptyNumberError() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Error");
        builder.setMessage("Please Enter A Number");

        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

}
