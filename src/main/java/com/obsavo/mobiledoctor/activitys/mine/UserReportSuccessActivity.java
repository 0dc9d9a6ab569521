/*
 * Shows a confirmation screen after a submission, with its texts and button behaviour chosen by
 * the "tag" extra passed to start. When the tag is "reservation", the title, tips and button text
 * are replaced, and the button leads to the service list or to login depending on a stored login
 * flag. For any other tag, the button and the toolbar's home arrow post an EventBean built from
 * 300 and 311 through EventBus and close the screen. Every path reads the extra with equals, so
 * the activity must be started with a non-null tag.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.PreferenceUtils;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.service.ServiceListActivity;

import org.greenrobot.eventbus.EventBus;

public class UserReportSuccessActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_TAG = "tag";

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.returnTv)
    TextView returnTv;
    @BindView(R.id.tips2Tv)
    TextView tips2Tv;
    @BindView(R.id.tipsTv)
    TextView tipsTv;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_user_report_success;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context context) {
        // Other tags, such as the empty string UserReportsActivity passes, keep the texts defined
        // in the layout.
        if (getIntent().getStringExtra(EXTRA_TAG).equals("reservation")) {
            setTitleMiddle(getString(R.string.submit_success));
            tipsTv.setText(getString(R.string.reservation_success_tips));
            tips2Tv.setText(getString(R.string.reservation_success_tips_two));
            returnTv.setText(getString(R.string.complete));
        }
        returnTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnTv:
                if (getIntent().getStringExtra(EXTRA_TAG).equals("reservation")) {
                    // The "login_tag" preference picks the destination; in this branch the screen
                    // is not finished and stays underneath.
                    if (PreferenceUtils.getBoolean2(this, "login_tag")) {
                        //跳转到服务列表
                        ServiceListActivity.start(UserReportSuccessActivity.this);
                    } else {
                        //跳转到登录界面
                        LoginActivity.start(UserReportSuccessActivity.this);
                    }
                } else {
                    // Posting before finish lets subscribers close earlier screens of the flow;
                    // UserReportsActivity's onEvent, for example, finishes on code 311.
                    EventBus.getDefault().post(new EventBean(300, 311));
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Reservation flows finish without posting, so only the non-reservation case closes
            // the earlier screens.
            if (!getIntent().getStringExtra(EXTRA_TAG).equals("reservation")) {
                EventBus.getDefault().post(new EventBean(300, 311));
            }
            finish();
            // Returns false after finishing, instead of letting the superclass handle the home
            // item.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The tag is stored under EXTRA_TAG; a null tag would make business and onClick fail on
     * equals.
     */
    public static void start(Activity activity, String tag) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TAG, tag);
        intent.setClass(activity, UserReportSuccessActivity.class);
        activity.startActivity(intent);
    }
}
