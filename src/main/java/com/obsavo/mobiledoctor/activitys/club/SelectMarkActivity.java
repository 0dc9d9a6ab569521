/*
 * Second step of asking a question: the user picks one to three labels, then the question text and
 * the anonymous flag passed in the intent are published along with them. business reads the
 * extras, creates a topic number, loads label catalogs and wires the switch. showMarks builds one
 * titled chip group per catalog, and toggleLabel tracks picks in selectedLabels. After publishing,
 * onPublishResult posts an EventBus notice and either finishes or, when the phone switch state is
 * 1, calls joinClinic with the same topic number, whose result opens FreeDialogActivity. An
 * EventBus event with code 497 closes the screen.
 */
package com.obsavo.mobiledoctor.activitys.club;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.ToastUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.google.android.flexbox.FlexboxLayout;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.medicine.FreeDialogActivity;
import com.obsavo.mobiledoctor.api2.CommunityService;
import com.obsavo.mobiledoctor.api2.MedicineService;
import com.obsavo.mobiledoctor.request.PublishQuestionRequest;
import com.obsavo.mobiledoctor.response.ClubMarkBean;
import com.obsavo.mobiledoctor.response.DoctorFreeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择标签页面
 */
public class SelectMarkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys written by start and read in business.
     */
    public static final String KEY_CONTENT = "content";
    public static final String KEY_ANONYMOUS = "anonymous";
    @BindView(R.id.llLayout)
    LinearLayout llLayout;
    @BindView(R.id.phone_btnSwitch)
    CheckBox phoneBtnSwitch;
    @BindView(R.id.submitTv)
    TextView submitTv;
    /**
     * Ids of the picked labels as strings, in tap order; toggleLabel keeps it at three entries or
     * fewer, and submit needs at least one.
     */
    List<String> selectedLabels = new ArrayList<>();
    private String content;
    private boolean isAnonymous;
    private String topicNumber;
    /**
     * 1 means a free consultation follows publishing. It starts at 1 and only a change event from
     * the switch moves it, so an untouched switch takes the consultation path.
     */
    private int phoneSwitchState = 1;

    /**
     * The content and the anonymous flag travel as intent extras; nothing is checked here.
     */
    public static void start(Activity activity, boolean isAnonymous, String content) {
        Intent intent = new Intent();
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_ANONYMOUS, isAnonymous);
        intent.setClass(activity, SelectMarkActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_mark;
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; the registration is what lets code 497 close this
        // screen.
        EventBus.getDefault().register(this);
        setActionBar(true);
    }

    @Override
    public void business(Context mContext) {
        //此界面提交按钮点击事件
        submitTv.setOnClickListener(this);
        // Missing extras give null content and false for anonymous.
        content = getIntent().getStringExtra(KEY_CONTENT);
        isAnonymous = getIntent().getBooleanExtra(KEY_ANONYMOUS, false);
        // Made once per screen and sent both with the question and to joinClinic, which ties
        // the two requests together. A repeated submit reuses it.
        topicNumber = UUID.randomUUID().toString();
        // Catalogs load asynchronously; no label can be picked until showMarks has added the
        // chips.
        loadMarks();
        // The listener only reports changes, so the switch's initial checked state is never read
        // into phoneSwitchState.
        phoneBtnSwitch.setOnCheckedChangeListener(AnonymousSwitchListener.of(this));
    }

    /**
     * Maps the switch to 1 when checked and 0 when not; the button argument is unused.
     */
    void onPhoneSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            phoneSwitchState = 1;
        } else {
            phoneSwitchState = 0;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitTv:
                // With no label picked, a toast is shown and nothing is sent.
                if (selectedLabels.size() <= 0) {
                    //至少选择一个标签
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.mark_num));
                    return;
                }
                PublishQuestionRequest request = new PublishQuestionRequest();
                request.setTopicNumber(topicNumber);
                request.setLabels(selectedLabels);
                request.setContent(content);
                request.setAnonymous(isAnonymous);
                submitQuestion(request);
                break;
        }
    }


    public void loadMarks() {
        // The progress dialog opened here is closed in showMarks once catalogs arrive.
        startProgressDialog(getString(R.string.load_data_wait_moment));
        CommunityService.getDefaultClient().getClubMarks()
                .subscribe(newSubscriber(MarkListCallback.of(this)));
    }


    void showMarks(List<ClubMarkBean> datas) {
        // Views are built, and the dialog stopped, only for a non-empty list.
        if (datas != null && datas.size() > 0) {
            stopProgressDialog();
            for (ClubMarkBean bean : datas) {
                // Each catalog becomes its own inflated block, a name title above a flexbox of its
                // label chips, appended to llLayout in server order.
                View sItemV = View.inflate(this, R.layout.common_select_mark, null);
                TextView passionTv = (TextView) sItemV.findViewById(R.id.passionTv);
                FlexboxLayout layout = (FlexboxLayout) sItemV.findViewById(R.id.passionFlowLayout);
                passionTv.setText(bean.getCatelogName());
                addLabelViews(bean.getLabels(), layout);
                llLayout.addView(sItemV);
            }
        }
    }

    public void submitQuestion(PublishQuestionRequest request) {
        CommunityService.getDefaultClient().publishQuestion(request)
                .subscribe(newSubscriber(PublishResultCallback.of(this)));
    }

    void onPublishResult(Boolean data) {
        // Posted before the branch, so listeners hear of the publish whether or not a consultation
        // follows; the Boolean itself is not read.
        EventBus.getDefault().post(new EventBean(470, 473, ""));//通知问题已发布
        if (phoneSwitchState == 0) {//未开启免费通话
            ToastUtils2.showShortToast(this.getApplicationContext(), getString(R.string.publish_question_sucess));
            finish();
        } else {                 //开启了免费通话
            // The screen stays open on this path; the joinClinic result opens FreeDialogActivity,
            // and event 497 can later close this screen.
            requestFreeConsult();
        }
    }

    void showFreeDialog(DoctorFreeBean data) {
        // The bean is not passed on; only the dialog activity is launched.
        FreeDialogActivity.launch(this);
    }

    public void requestFreeConsult() {
        // Sends the same topicNumber that went with the publish request.
        MedicineService.getDefaultClient().joinClinic(topicNumber)
                .subscribe(newSubscriber(FreeBeanCallback.of(this)));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    //接收关闭此界面的消息
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            // 497 is the only code handled; other codes are ignored.
            case 497:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addLabelViews(List<ClubMarkBean.LabelsBean> datas, FlexboxLayout flexboxLayout) {
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                ClubMarkBean.LabelsBean bean = datas.get(i);
                // Each chip's tap listener is built with the label id as a string and the chip's
                // title view.
                LinearLayout btnLayout = (LinearLayout) View.inflate(getApplicationContext(),
                        R.layout.common_mark_ll_textview, null);
                TextView title = (TextView) btnLayout.findViewById(R.id.title);
                //设置标签名称
                title.setText(bean.getName());
                flexboxLayout.addView(btnLayout);

                title.setOnClickListener(SelectMarkClickListener.create(this, String.valueOf(bean.getId()), title));
            }
        }
    }

    /**
     * Toggles one label by its string id and restyles its chip, with a cap of three picks.
     * Example: with ids 2, 5 and 9 picked, tapping 9 removes it, while tapping 4 shows a toast and
     * changes nothing. Because id is a String, remove(id) removes by value, not by index.
     */
    void toggleLabel(String id, TextView textView, View view) {
        //已选标签少于3个
        if (selectedLabels.size() < 3) {
            if (selectedLabels.contains(id)) {
                textView.setBackgroundResource(R.drawable.question_answer_psychologist_shape);
                textView.setTextColor(getResources().getColor(R.color.color_666));
                selectedLabels.remove(id);
            } else {
                textView.setBackgroundResource(R.drawable.question_answer_psychologist_green_shape);
                textView.setTextColor(getResources().getColor(R.color.white));
                selectedLabels.add(id);
            }
        } else {
            if (selectedLabels.contains(id)) {
                textView.setBackgroundResource(R.drawable.question_answer_psychologist_shape);
                textView.setTextColor(getResources().getColor(R.color.color_666));
                selectedLabels.remove(id);
            } else {
                ToastUtils.showToast(getApplicationContext(), "最多可以选择3个标签便于心理师回答您的问题");
            }
        }

        // The submit button's look follows the count after the toggle: grey with dark text when
        // nothing is picked, project colour with white text otherwise.
        if (selectedLabels.size() <= 0) {
            submitTv.setBackgroundResource(R.color.color_f1f1f1);
            submitTv.setTextColor(getResources().getColor(R.color.color_333));
        } else {
            submitTv.setBackgroundResource(R.drawable.common_project_color_item);
            submitTv.setTextColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
