/*
 * Lets the user rate an expert for a finished order and posts the rating. The static start method
 * puts the order into the intent, and initView reads it back to fill the expert header. business
 * fetches the evaluation labels and hands them to showLabels, which shows up to six toggle views.
 * onClick records the chosen face as star and toggles labels in selectedLabels. The save menu item
 * builds a request from the remark, star and selected label ids, and handleResult closes the
 * screen only on success. Label clicks index into labels, so they rely on showLabels having run
 * first.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.EvaluateService;
import com.obsavo.mobiledoctor.request.EvaluateDoctorRequest;
import com.obsavo.mobiledoctor.response.EvalueateLableBean;
import com.obsavo.mobiledoctor.response.OrderDrderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 评价专家界面
 */
public class DoctorEvaluateActivity extends BaseActivity {
    /**
     * Intent key shared by start, which writes the serialized order, and initView, which reads it
     * back; both must use the same key.
     */
    public static final String ORDER_BEAN_EXTRA = "orderDrderBean";
    @BindView(R.id.imgDoctor) SimpleDraweeView imgDoctor;
    @BindView(R.id.tvDoctorName) TextView tvDoctorName;
    @BindView(R.id.jobTv) TextView jobTv;
    @BindView(R.id.ratingBar) AppCompatRatingBar ratingBar;
    @BindView(R.id.evaluateContentEt) EditText evaluateContentEt;
    @BindView(R.id.goodTv) TextView goodTv;
    @BindView(R.id.generalTv) TextView generalTv;
    @BindView(R.id.badTv) TextView badTv;
    @BindView(R.id.attitude_linear) LinearLayout attitudeLinear;
    @BindView(R.id.state_one) TextView stateOne;
    @BindView(R.id.state_two) TextView stateTwo;
    @BindView(R.id.state_three) TextView stateThree;
    @BindView(R.id.attitude_view_one) LinearLayout attitudeViewOne;
    @BindView(R.id.state_four) TextView stateFour;
    @BindView(R.id.state_five) TextView stateFive;
    @BindView(R.id.state_six) TextView stateSix;
    @BindView(R.id.attitude_view_two) LinearLayout attitudeViewTwo;
    @BindView(R.id.evaluateContentEt1) EditText evaluateContentEt1;
    /**
     * Read from the intent in initView; if the extra is missing this stays null, the header keeps
     * its layout defaults and saving sends nothing.
     */
    private OrderDrderBean orderBean;
    // 3 = good, 2 = general, 1 = bad
    private int star;
    /**
     * Set only by showLabels; onClick reads entries 0 to 5 by position, so list index i belongs to
     * the i-th label view.
     */
    private List<EvalueateLableBean.LabelsBean> labels;
    /**
     * Currently selected labels keyed by label id; a key's presence is what marks its view as
     * selected, and the values supply the ids sent on save.
     */
    private Map<Integer, EvalueateLableBean.LabelsBean> selectedLabels = new HashMap<>();

    /**
     * Opens the screen for a result; the caller's requestCode comes back with RESULT_OK only when
     * handleResult sees a successful submission.
     */
    public static void start(Activity activity, OrderDrderBean orderBean, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, DoctorEvaluateActivity.class);
        intent.putExtra(ORDER_BEAN_EXTRA, orderBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_doctor_doctorevaluate;
    }

    @Override
    public void initView() {
        setActionBar(true);
        setTitle(getString(R.string.doctor_evaluate));
        orderBean = (OrderDrderBean) getIntent().getSerializableExtra(ORDER_BEAN_EXTRA);
        if (orderBean != null) {
            OrderDrderBean.SellerBuyerBean sellerBuyer = orderBean.getSellerBuyer();
            if (sellerBuyer != null) {
                if (!TextUtils.isEmpty(sellerBuyer.getSellerAvatar())) {
                    FrescoUtils.loadCircleImage(sellerBuyer.getSellerAvatar(), imgDoctor);
                }
                tvDoctorName.setText(CommonUtils.normalizeNullString(sellerBuyer.getSellerName()));
                jobTv.setText(CommonUtils.normalizeNullString(sellerBuyer.getJobPost()));
            }
        }
        // The bar starts at five, but saving sends the star field, not this bar's value.
        ratingBar.setRating(5f);
    }

    @Override
    public void business(Context mContext) {
        // Requests the label list; the result is delivered to showLabels through the subscriber
        // built by newSubscriber.
        EvaluateService.getDefaultClient().getEvaluateLabels().subscribe(newSubscriber(this::showLabels));
    }

    // Shows up to six labels, three per row
    void showLabels(List data) {
        // Only the first element of data is used and is cast to EvalueateLableBean. Label i fills
        // the i-th text view, row one is revealed at i == 0 and row two at i == 3. With four
        // labels, row one shows three labels and row two shows only stateFour. Labels past index 5
        // stay in the list but get no view.
        labels = ((EvalueateLableBean) data.get(0)).getLabels();
        for (int i = 0; i < ((EvalueateLableBean) data.get(0)).getLabels().size(); i++) {
            if (i == 0) {
                attitudeViewOne.setVisibility(View.VISIBLE);
                stateOne.setVisibility(View.VISIBLE);
                stateOne.setText(((EvalueateLableBean) data.get(0)).getLabels().get(i).getName());
            }
            if (i == 1) {
                stateTwo.setVisibility(View.VISIBLE);
                stateTwo.setText(((EvalueateLableBean) data.get(0)).getLabels().get(i).getName());
            }
            if (i == 2) {
                stateThree.setVisibility(View.VISIBLE);
                stateThree.setText(((EvalueateLableBean) data.get(0)).getLabels().get(i).getName());
            }
            if (i == 3) {
                attitudeViewTwo.setVisibility(View.VISIBLE);
                stateFour.setVisibility(View.VISIBLE);
                stateFour.setText(((EvalueateLableBean) data.get(0)).getLabels().get(i).getName());
            }
            if (i == 4) {
                stateFive.setVisibility(View.VISIBLE);
                stateFive.setText(((EvalueateLableBean) data.get(0)).getLabels().get(i).getName());
            }
            if (i == 5) {
                stateSix.setVisibility(View.VISIBLE);
                stateSix.setText(((EvalueateLableBean) data.get(0)).getLabels().get(i).getName());
            }
        }
    }

    /**
     * Shows the progress dialog before sending; handleResult is what dismisses it, on both success
     * and failure.
     */
    public void submitEvaluate(EvaluateDoctorRequest request) {
        startProgressDialog(getString(R.string.submit_data_wait_moment));
        EvaluateService.getDefaultClient().submitEvaluation(request)
                .subscribe(newSubscriber(this::handleResult));
    }

    /**
     * On success the screen returns RESULT_OK to the caller and closes; on failure it stays open
     * with a toast, so the user's input is kept for another try.
     */
    void handleResult(Boolean result) {
        stopProgressDialog();
        if (result) {
            setResult(RESULT_OK);
            finish();
        } else {
            CustomToast.showToast(getString(R.string.evaluate_fail_try_later));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionbar_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {

            if (!TextUtils.isEmpty(evaluateContentEt.getText().toString())) {
                // With no order nothing is sent, yet the event is still consumed below.
                if (orderBean != null) {
                    EvaluateDoctorRequest request = new EvaluateDoctorRequest();
                    request.setOrderNumber(orderBean.getOrderNumber());
                    request.setRemark(evaluateContentEt.getText().toString());
                    request.setStar(star);
                    // Labels are set on the request only when at least one is selected; otherwise
                    // that field is left as the request's default.
                    if (!selectedLabels.isEmpty()) {
                        List<Integer> labels = new ArrayList<>();
                        // Ids are taken from the map values, so their order follows HashMap
                        // iteration, not the order of the views on screen.
                        Iterator<EvalueateLableBean.LabelsBean> it = selectedLabels.values().iterator();
                        while (it.hasNext()) {
                            EvalueateLableBean.LabelsBean key = it.next();
                            labels.add(key.getId());
                        }
                        request.setLabels(labels);
                    }
                    submitEvaluate(request);
                }
            } else {
                CustomToast.showToast(getString(R.string.evaluate_content_empty_dis));
            }
            // Consumes the save event in every branch, including empty remark and missing order.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.goodTv, R.id.generalTv, R.id.badTv, R.id.state_one, R.id.state_two, R.id.state_three, R.id.state_four, R.id.state_five, R.id.state_six})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goodTv:
                ImageLoader.showIcon(DoctorEvaluateActivity.this, badTv, R.mipmap.icon_jc_n);
                ImageLoader.showIcon(DoctorEvaluateActivity.this, generalTv, R.mipmap.icon_yb_n);
                ImageLoader.showIcon(DoctorEvaluateActivity.this, goodTv, R.mipmap.icon_lh_s);
                star = 3;
                break;
            case R.id.generalTv:
                ImageLoader.showIcon(DoctorEvaluateActivity.this, badTv, R.mipmap.icon_jc_n);
                ImageLoader.showIcon(DoctorEvaluateActivity.this, generalTv, R.mipmap.icon_yb_s);
                ImageLoader.showIcon(DoctorEvaluateActivity.this, goodTv, R.mipmap.icon_lh_n);
                star = 2;
                break;
            case R.id.badTv:
                ImageLoader.showIcon(DoctorEvaluateActivity.this, badTv, R.mipmap.icon_jc_s);
                ImageLoader.showIcon(DoctorEvaluateActivity.this, generalTv, R.mipmap.icon_yb_n);
                ImageLoader.showIcon(DoctorEvaluateActivity.this, goodTv, R.mipmap.icon_lh_n);
                star = 1;
                break;
            case R.id.state_one:
                // Looks up by the id of the label at position 0, so labels must be loaded and hold
                // at least one entry before this view is tapped.
                if (selectedLabels.get(labels.get(0).getId()) != null) {
                    selectedLabels.remove(labels.get(0).getId());
                    stateOne.setBackgroundResource(R.drawable.common_gray_text_bg);
                    stateOne.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                    return;
                }
                selectedLabels.put(labels.get(0).getId(), labels.get(0));
                stateOne.setBackgroundResource(R.drawable.common_green_text_bg);
                stateOne.setTextColor(getResources().getColor(R.color.project_color));
                break;
            case R.id.state_two:
                if (selectedLabels.get(labels.get(1).getId()) != null) {
                    selectedLabels.remove(labels.get(1).getId());
                    stateTwo.setBackgroundResource(R.drawable.common_gray_text_bg);
                    stateTwo.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                    return;
                }
                selectedLabels.put(labels.get(1).getId(), labels.get(1));
                stateTwo.setBackgroundResource(R.drawable.common_green_text_bg);
                stateTwo.setTextColor(getResources().getColor(R.color.project_color));
                break;
            case R.id.state_three:
                if (selectedLabels.get(labels.get(2).getId()) != null) {
                    selectedLabels.remove(labels.get(2).getId());
                    stateThree.setBackgroundResource(R.drawable.common_gray_text_bg);
                    stateThree.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                    return;
                }
                selectedLabels.put(labels.get(2).getId(), labels.get(2));
                stateThree.setBackgroundResource(R.drawable.common_green_text_bg);
                stateThree.setTextColor(getResources().getColor(R.color.project_color));
                break;
            case R.id.state_four:
                if (selectedLabels.get(labels.get(3).getId()) != null) {
                    selectedLabels.remove(labels.get(3).getId());
                    stateFour.setBackgroundResource(R.drawable.common_gray_text_bg);
                    stateFour.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                    return;
                }
                selectedLabels.put(labels.get(3).getId(), labels.get(3));
                stateFour.setBackgroundResource(R.drawable.common_green_text_bg);
                stateFour.setTextColor(getResources().getColor(R.color.project_color));
                break;
            case R.id.state_five:
                if (selectedLabels.get(labels.get(4).getId()) != null) {
                    selectedLabels.remove(labels.get(4).getId());
                    stateFive.setBackgroundResource(R.drawable.common_gray_text_bg);
                    stateFive.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                    return;
                }
                selectedLabels.put(labels.get(4).getId(), labels.get(4));
                stateFive.setBackgroundResource(R.drawable.common_green_text_bg);
                stateFive.setTextColor(getResources().getColor(R.color.project_color));
                break;
            case R.id.state_six:
                if (selectedLabels.get(labels.get(5).getId()) != null) {
                    selectedLabels.remove(labels.get(5).getId());
                    stateSix.setBackgroundResource(R.drawable.common_gray_text_bg);
                    stateSix.setTextColor(getResources().getColor(R.color.color_bcbcbc));
                    return;
                }
                selectedLabels.put(labels.get(5).getId(), labels.get(5));
                stateSix.setBackgroundResource(R.drawable.common_green_text_bg);
                stateSix.setTextColor(getResources().getColor(R.color.project_color));
                break;
            default:
                break;
        }
    }
}
