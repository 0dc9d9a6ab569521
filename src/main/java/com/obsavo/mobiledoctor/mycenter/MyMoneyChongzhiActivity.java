package com.obsavo.mobiledoctor.mycenter;

import android.os.Bundle;

import com.obsavo.frame.BaseActivity;
import com.obsavo.mobiledoctor.R;

/**
 * The recharge screen that the recharge advert and the Me tab open.
 */
public class MyMoneyChongzhiActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money_chongzhi);
    }
}
