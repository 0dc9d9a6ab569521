/*
 * Shows four tappable rows; each tap logs an analytics event and then opens another screen. The
 * first row opens the medicine list in NewUserMedicineManageListActivity, and the other three open
 * web pages in H5WebActivity with titles taken from string resources. Listeners are attached in
 * business, and onClick tells the rows apart by view id.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.H5WebActivity;
import com.umeng.analytics.MobclickAgent;

public class RecoveryPlanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item)
    RelativeLayout item;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.titleTwo)
    TextView titleTwo;
    @BindView(R.id.itemTwo)
    RelativeLayout itemTwo;
    @BindView(R.id.imgThree)
    ImageView imgThree;
    @BindView(R.id.titleThree)
    TextView titleThree;
    @BindView(R.id.itemThree)
    RelativeLayout itemThree;
    @BindView(R.id.imgFour)
    ImageView imgFour;
    @BindView(R.id.titleFour)
    TextView titleFour;
    @BindView(R.id.itemFour)
    RelativeLayout itemFour;

    public static void launch(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, RecoveryPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_recovery_plan;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context context) {
        // Only the four row containers get click listeners; the image and title views inside them
        // are bound but receive no listener.
        item.setOnClickListener(this);
        itemTwo.setOnClickListener(this);
        itemThree.setOnClickListener(this);
        itemFour.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item:
                //康复方案用药
                MobclickAgent.onEvent(AppContext.getContext(), "Plan_medicines");
                NewUserMedicineManageListActivity.launch(this);

                break;
            case R.id.itemTwo:
                //康复效果
                MobclickAgent.onEvent(AppContext.getContext(), "Plan_effect");
                // The three web rows differ only in page address, title string and event name:
                // itemTwo uses table_one, itemThree uses table_two and itemFour uses table_three.
                H5WebActivity.start2(this, "https://h5.app.example/recovery/3", getString(R.string.table_one));

                break;
            case R.id.itemThree:
                //MMPT
                MobclickAgent.onEvent(AppContext.getContext(), "Plan_mmpt");
                H5WebActivity.start2(this, "https://h5.app.example/recovery/2", getString(R.string.table_two));

                break;
            case R.id.itemFour:
                //症状管理
                MobclickAgent.onEvent(AppContext.getContext(), "Plan_symptom");
                H5WebActivity.start2(this, "https://h5.app.example/recovery/4", getString(R.string.table_three));
                break;

        }
    }
}
