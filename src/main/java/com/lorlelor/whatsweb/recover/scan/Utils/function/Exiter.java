/*
 * Closes this activity as soon as it is created, then ends the whole app process through
 * System.exit(0).
 */
package com.lorlelor.whatsweb.recover.scan.Utils.function;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Exiter extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        System.exit(0);
    }
}
