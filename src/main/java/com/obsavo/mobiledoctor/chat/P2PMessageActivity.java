/*
 * Opens a one-to-one IM session by packing the account, session type, order number, order state
 * and doctor id into the intent. business then hands those extras unchanged to a
 * P2PMessageFragment, which it shows in the message container. Back presses and activity results
 * go to that fragment, so both rely on business having created it.
 */
package com.obsavo.mobiledoctor.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.tortenor.applibrary.base.BaseActivity;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.JobMeetingActivity;
import com.obsavo.mobiledoctor.fragments.message.P2PMessageFragment;
import com.obsavo.mobiledoctor.response.VideoMeetingBean;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The one-to-one chat with a doctor: hosts the chat fragment for the given account and order.
 */
public class P2PMessageActivity extends BaseActivity {
    private P2PMessageFragment fragment;

    /**
     * These extra keys are the fragment's arguments, so renaming one here breaks the fragment's
     * read.
     */
    public static void start(Context context, String account, String orderNumber, int orderState, String doctorId) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("type", SessionTypeEnum.P2P);
        intent.putExtra("order", orderNumber);
        intent.putExtra("order_state", orderState);
        intent.putExtra("doctor_id", doctorId);
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a non-Activity context
            // such as a service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_p2p_message;
    }

    @Override
    public void initView() {
        setActionBar(true);
    }

    @Override
    public void business(Context context) {
        fragment = new P2PMessageFragment();
        // The whole extras bundle becomes the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        fragment.setFragmentId(R.id.message_fragment_container);
        switchContent(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back first closes the chat's action panel
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment.isInputAvailable()) {
            // Returning true consumes the back press, so the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 视频会议参数到了：进入会议
     */
    void onMeetingResponse(VideoMeetingBean bean) {
        // Starts the meeting screen with no extras; the bean's contents are not passed on.
        startActivity(new Intent(this, JobMeetingActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the album and the camera are started from this activity on the fragment's behalf
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super; the fragment must already have been created in business.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
