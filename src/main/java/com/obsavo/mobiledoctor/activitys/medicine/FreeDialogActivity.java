/*
 * Shows a prompt screen that plays a frame animation, then after three seconds posts an EventBean
 * with codes 470 and 497 on the default EventBus and closes itself. All the work happens in the
 * business override; getLayoutResID supplies the layout, and the handler comes from the base
 * class.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.obsavo.mobiledoctor.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 免费提示弹框，播放动画3秒后发送事件并关闭
 */
public class FreeDialogActivity extends BaseActivity{

    @BindView(R.id.question_view)
    ImageView questionView;

    @BindView(R.id.content)
    TextView content;

    AnimationDrawable animationDrawable;


    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity,FreeDialogActivity.class);
        activity.startActivity(intent);
    }




    @Override
    public int getLayoutResID() {
        return R.layout.dialog_question;
    }

    @Override
    public void initView() {

    }

    @Override
    public void business(Context context) {
        this.questionView.setImageResource(R.drawable.animation_free);
        // The cast succeeds only if animation_free is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        this.animationDrawable = (AnimationDrawable)this.questionView.getDrawable();
        this.animationDrawable.start();
        // The delay is 3000 ms; the event is posted first and finish() is called after it, inside
        // the same Runnable.
        this.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventBean(470, 497, ""));
                FreeDialogActivity.this.finish();
            }
        }, 3000L);
    }
}
