/*
 * Hosts MyServiceNewFragment in the R.id.content container of a screen with an action bar. start()
 * opens it with no extras.
 */
package com.obsavo.mobiledoctor.activitys.service;

import android.content.Context;
import android.content.Intent;

import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.fragments.MyServiceNewFragment;

public class ServiceListActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceListActivity.class));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_service_list;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context mContext) {
        // replace() drops any fragment already in R.id.content, and the "MyServiceNewFragment" tag
        // lets the fragment manager find it again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new MyServiceNewFragment(), "MyServiceNewFragment")
                .commit();
    }
}
