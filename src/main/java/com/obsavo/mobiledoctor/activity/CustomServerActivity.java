/*
 * Shows the activity_custom_server layout and does nothing else.
 */
package com.obsavo.mobiledoctor.activity;

import android.os.Bundle;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;

public class CustomServerActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_server);
    }
}
