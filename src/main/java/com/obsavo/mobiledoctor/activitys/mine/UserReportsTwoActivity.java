/*
 * Collects the second part of a user report (diagnosis marks, a date, a case option and an
 * optional remark) and submits it with the UserReportRequest received from the caller. start packs
 * an id and the request into the intent, and business reads them back; for patient kind 102 it
 * swaps the case and date labels and which option row is shown. onClick routes each tapped view:
 * onActivityResult fills the chosen marks for request code 100, the date dialog writes dateTv, and
 * the option icons set selectedCaseKind. The report button checks all of these before submitReport
 * sends the request; once that emits, the success screen opens and this screen finishes.
 */
package com.obsavo.mobiledoctor.activitys.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.utils.KeyboardUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.request.UserReportRequest;
import com.obsavo.mobiledoctor.response.DiseaseKindMarkBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.DateWheelDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class UserReportsTwoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys that start writes and business reads; a caller that skips start must
     * supply the same keys.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_REQUEST_BEAN = "request_bean";

    @BindView(R.id.topTips)
    TextView topTips;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.judgeResultTv)
    TextView judgeResultTv;
    @BindView(R.id.judgeResultRl)
    RelativeLayout judgeResultRl;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.selectDatekRl)
    RelativeLayout selectDatekRl;
    @BindView(R.id.caseTv)
    TextView caseTv;
    @BindView(R.id.selectImg)
    ImageView selectImg;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.selectRl)
    RelativeLayout selectRl;
    @BindView(R.id.caseTwoTv)
    TextView caseTwoTv;
    @BindView(R.id.selectImgTwo)
    ImageView selectImgTwo;
    @BindView(R.id.selectTwoRl)
    RelativeLayout selectTwoRl;
    @BindView(R.id.caseThreeTv)
    TextView caseThreeTv;
    @BindView(R.id.selectImgThree)
    ImageView selectImgThree;
    @BindView(R.id.questionDescriptionEt)
    EditText questionDescriptionEt;
    @BindView(R.id.question_view)
    LinearLayout questionView;
    @BindView(R.id.report_button)
    Button reportButton;
    @BindView(R.id.caseTypeTv)
    TextView caseTypeTv;
    @BindView(R.id.dateTipsTv)
    TextView dateTipsTv;
    @BindView(R.id.selectThreeRl)
    RelativeLayout selectThreeRl;


    /**
     * Read from EXTRA_ID in business, and 0 when the extra is absent.
     */
    private int reportId;
    /**
     * Last date confirmed in the date dialog; the report takes its date from dateTv's text, not
     * from this field.
     */
    private String selectedDate;
    // 1, 2 or 0 depending on the chosen case option; -1 while none is chosen
    private int selectedCaseKind = -1;
    /**
     * Marks returned to onActivityResult; each result replaces this list with the returned one.
     */
    private List<DiseaseKindMarkBean> selectedMarks = new ArrayList<>();
    /**
     * String forms of the chosen marks' label ids, rebuilt on each result. This same list object
     * is set on the request as the diagnosis result, and while it is empty the report button
     * refuses to submit.
     */
    private List<String> selectedMarkIds = new ArrayList<>();
    private int reserveCount;
    /**
     * Request bean taken from the intent; the report button fills it in place and then submits it.
     */
    private UserReportRequest reportRequest;

    public static void start(Activity activity, int id, UserReportRequest reportRequest) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_REQUEST_BEAN, reportRequest);
        intent.setClass(activity, UserReportsTwoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_user_reports_two;
    }

    @Override
    public void initView() {
        setActionBar(true);
        DDXLApplication.getInstance().getUserInfo2();
        // postDelayed runs the keyboard hide on the activity handler at least 100 ms after
        // initView, not at once.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideKeyboard();
            }
        }, 100L);
    }

    final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(questionDescriptionEt, this);
    }

    /**
     * Precondition: EXTRA_REQUEST_BEAN must hold a UserReportRequest, because its patient kind is
     * read straight away.
     */
    @Override
    public void business(Context mContext) {
        reportId = getIntent().getIntExtra(EXTRA_ID, 0);
        reportRequest = (UserReportRequest) getIntent().getSerializableExtra(EXTRA_REQUEST_BEAN);
        // Patient kind 102 switches both labels to the out-of-hospital strings and shows
        // selectTwoRl in place of selectRl; any other kind keeps the layout as inflated.
        if (reportRequest.getPatientKind() == 102) {
            caseTypeTv.setText(getString(R.string.out_hospital_case));
            dateTipsTv.setText(getString(R.string.out_hospital_time));

            selectRl.setVisibility(View.GONE);
            selectTwoRl.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The progress dialog shown here stays up until an emission reaches onReportSubmitted.
     */
    public void submitReport(UserReportRequest reportBean) {
        startProgressDialog(getString(R.string.submit_data_wait_moment));
        OrderService client = OrderService.getDefaultClient();
        client.submitReport(reportBean).subscribe(newSubscriber(new Action1() {
            @Override
            public void call(Object o) {
                // The emitted item is cast to Boolean, but its value does not change what follows.
                Boolean aBoolean = (Boolean) o;
                onReportSubmitted(aBoolean);
            }
        }));
    }

    /**
     * Closes the progress dialog from submitReport, opens the success screen with an empty string
     * and finishes, so back navigation does not return to this form. The info flag is not read.
     */
    private void onReportSubmitted(Boolean info) {
        stopProgressDialog();
        UserReportSuccessActivity.start(this, "");
        finish();
    }


    /**
     * One handler for all six bound views, reached through the ViewBinding's listeners. The report
     * button's checks run in a fixed order, and the first failure shows its toast and returns
     * without touching the request.
     */
    @Override
    @OnClick({R.id.judgeResultRl, R.id.selectDatekRl, R.id.selectImg, R.id.selectImgTwo, R.id.selectImgThree, R.id.report_button})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.report_button:
                // The remark is optional, but trimmed text that is present needs at least 5
                // characters: empty passes, "abc" (3) is rejected and "hello" (5) passes.
                if (!TextUtils.isEmpty(questionDescriptionEt.getText().toString().trim())
                        && questionDescriptionEt.getText().toString().trim().length() < 5) {
                    ToastUtils2.showShortToast(getApplicationContext(),
                            getString(R.string.consultant_content_length_o));

                    return;
                }
                // At least one mark id is required, and the list is filled only in
                // onActivityResult.
                if (selectedMarkIds == null || selectedMarkIds.size() <= 0) {
                    ToastUtils2.showShortToast(getApplicationContext(),
                            getString(R.string.please_judge_result_tip));
                    return;
                }
                // The date is checked through dateTv's text, which this class sets only in
                // onDateConfirmed.
                if (TextUtils.isEmpty(dateTv.getText().toString().trim())) {
                    ToastUtils2.showShortToast(getApplicationContext(),
                            getString(R.string.please_select_date));
                    return;
                }
                // -1 means unset and 0 is a valid choice, so the test is < 0 rather than <= 0.
                if (selectedCaseKind < 0) {
                    ToastUtils2.showShortToast(getApplicationContext(),
                            getString(R.string.please_select_cure_case));
                    return;
                }
                reportRequest.setRemark(questionDescriptionEt.getText().toString().trim());
                reportRequest.setDiagnosisResult(selectedMarkIds);
                // A zero time is appended to the picked date, so a date string d is sent as "d
                // 00:00:00".
                reportRequest.setDiagnosisTime(dateTv.getText().toString() + " 00:00:00");
                reportRequest.setTpKind(selectedCaseKind);
                submitReport(reportRequest);
                break;
            case R.id.judgeResultRl://诊断结果
                // onActivityResult reads picks only under request code 100.
                DiseaseKindMarkActivity.start(this);
                break;
            case R.id.selectDatekRl://日期选择
                DateWheelDialog dialog = new DateWheelDialog(this);
                // The wheel offers DateUtils.getRecentDates; only a confirmed date is stored, and
                // selection changes alone are ignored.
                dialog.setSingleWheelData(DateUtils.getRecentDates(), true);
                dialog.setOnDateSelectedListener(new DateWheelDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {

                    }

                    @Override
                    public void onDateConfirmed(String dateStr) {
                        selectedDate = dateStr;
                        dateTv.setText(dateStr);
                    }
                });
                break;

            // Each option icon sets selectedCaseKind (selectImg 1, selectImgTwo 2, selectImgThree
            // 0) and marks its own icon with icon_sure.
            case R.id.selectImg:
                selectedCaseKind = 1;
                selectImg.setImageResource(R.mipmap.icon_sure);
                selectImgThree.setImageResource(R.mipmap.icon_002);
                break;
            case R.id.selectImgTwo:
                selectedCaseKind = 2;
                selectImgTwo.setImageResource(R.mipmap.icon_sure);
                selectImgThree.setImageResource(R.mipmap.icon_002);

                break;
            // The third option also resets both other icons to icon_002.
            case R.id.selectImgThree:
                selectedCaseKind = 0;
                selectImg.setImageResource(R.mipmap.icon_002);
                selectImgTwo.setImageResource(R.mipmap.icon_002);
                selectImgThree.setImageResource(R.mipmap.icon_sure);
                break;
            default:
                break;
        }
    }

    /**
     * Only request code 100 with RESULT_OK is handled, and its data must carry a list under
     * select_mark_data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Both lists are emptied first so that ids from an earlier pick do not carry
                    // over; selectedMarks is then replaced by the returned list.
                    selectedMarks.clear();
                    selectedMarkIds.clear();
                    selectedMarks = (List<DiseaseKindMarkBean>) data.getSerializableExtra("select_mark_data");
                    StringBuffer sb = new StringBuffer();

                    // Builds the label text and the id list in one pass: labels A and B with ids 3
                    // and 7 give sb "A、B、" and ids ["3", "7"].
                    for (DiseaseKindMarkBean mark : selectedMarks) {
                        sb.append(mark.getLabelName() + "、");
                        selectedMarkIds.add(String.valueOf(mark.getLabelId()));
                    }
                    // Drops the trailing separator, turning "A、B、" into "A、B".
                    sb.deleteCharAt(sb.lastIndexOf("、"));
                    judgeResultTv.setText(sb.toString());
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


}
