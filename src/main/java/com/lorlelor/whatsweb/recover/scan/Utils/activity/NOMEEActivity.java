/*
 * Shows the activity_n_o_m_e_e layout and does nothing else: no state, no ads, no data loading.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.activity;

import android.os.Bundle;

import com.lorlelor.whatsweb.recover.scan.R;

import androidx.appcompat.app.AppCompatActivity;

public class NOMEEActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_o_m_e_e);
    }
}
