package com.obsavo.mobiledoctor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;

/**
 * The guide a new user sees once over the main screen (MainActivity starts it on the first
 * visit); its button closes it.
 */
public class NewerGuideActivity extends BaseActivity {

    public static void start(Activity from) {
        from.startActivity(new Intent(from, NewerGuideActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_newer_guide;
    }

    @Override
    public void initView() {
        findViewById(R.id.newer_guide_ok).setOnClickListener(v -> finish());
    }

    @Override
    public void business(Context context) {
    }
}
