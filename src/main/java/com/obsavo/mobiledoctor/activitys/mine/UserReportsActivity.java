/*
 * Collects a patient's details for booking a doctor and hands them to the next booking step.
 * initView prefills the name, sex, birth year and city from the stored user profile and registers
 * for EventBus events. business reads the doctor id and wires the submit button and city row to
 * onClick. onClick switches the patient kind, opens the pickers and, for the submit button,
 * validates the name and passes a UserReportRequest to UserReportsTwoActivity. Later screens
 * answer through onEvent, which is why registration stays in place until onDestroy.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.application.DDXLApplication;
import com.obsavo.mobiledoctor.request.UserReportRequest;
import com.obsavo.mobiledoctor.response.CityBean;
import com.obsavo.mobiledoctor.response.UserInfoBean;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.DateWheelDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserReportsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key for the doctor id; start writes it and business reads it with 0 as the fallback.
     */
    public static final String EXTRA_ID = "id";
    /**
     * Becomes 1 or 2 once set from the profile or the sex dialog; it stays 0 only when no profile
     * is stored and the user never picks a sex.
     */
    private int gender;
    private int doctorId;
    @BindView(R.id.doorHospitalTv)
    TextView doorHospitalTv;
    @BindView(R.id.doorPatientTv)
    TextView doorPatientTv;
    /**
     * Sent as the request's city id; it comes from the profile and is replaced by the code of a
     * city delivered to onEvent.
     */
    private String cityId;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.patientCityTv)
    TextView patientCityTv;
    @BindView(R.id.patientTypeRl)
    RelativeLayout patientTypeRl;
    @BindView(R.id.report_button)
    Button reportButton;
    @BindView(R.id.selectCityRl)
    RelativeLayout selectCityRl;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.topTips)
    TextView topTips;
    @BindView(R.id.user_birthday)
    TextView userBirthday;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_view)
    LinearLayout userView;
    /**
     * Starts as 102, the same value the doorHospitalTv click sets, and is copied into the request
     * on submit.
     */
    private int patientKind = 102; //101-家中；102-院内

    public static void start(Activity activity, int doctor_id) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ID, doctor_id);
        intent.setClass(activity, UserReportsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_user_reports;
    }

    @Override
    public void initView() {
        setActionBar(true);
        // Registered here and unregistered in onDestroy, so events from the city picker and later
        // steps reach onEvent while the screen exists.
        EventBus.getDefault().register(this);

        UserInfoBean userInfo = DDXLApplication.getInstance().getUserInfo2();
        if (userInfo != null) {
            //设置医生预约人基本信息
            userName.setText(userInfo.getNickName());
            // Moves the cursor to the end of the prefilled name.
            userName.setSelection(userInfo.getNickName().length());
            // Any stored gender other than 1 or 2 is shown and sent as male (1).
            if (userInfo.getGender() == 1) {
                userSex.setText(getString(R.string.man));
                gender = 1;
            } else if (userInfo.getGender() == 2) {
                userSex.setText(getString(R.string.woman));
                gender = 2;
            } else {
                userSex.setText(getString(R.string.man));
                gender = 1;
            }
            // Dates longer than ten characters are cut to their first ten before
            // DateUtils.getYear, e.g. "1990-05-12 08:00:00" becomes "1990-05-12". Other dates are
            // passed whole, unless CommonUtils.isNullString flags them, which leaves the field
            // blank.
            if (!TextUtils.isEmpty(userInfo.getBirthDate()) && userInfo.getBirthDate().length() > 10) {
                userBirthday.setText(userInfo.getBirthDate() == null ? "" : "" + DateUtils.getYear(userInfo.getBirthDate().substring(0, 10)));
            } else {
                userBirthday.setText(CommonUtils.isNullString(userInfo.getBirthDate()) ? "" : "" + DateUtils.getYear(userInfo.getBirthDate()));
            }
            // Each part goes through normalizeNullString, and the two parts are joined with a
            // single space.
            patientCityTv.setText(CommonUtils.normalizeNullString(userInfo.getProvinceName()) + " " + CommonUtils.normalizeNullString(userInfo.getCityName()));
            cityId = userInfo.getCityId();
        }
    }

    @Override
    public void business(Context mContext) {
        // Falls back to 0 when the extra is missing.
        doctorId = getIntent().getIntExtra(EXTRA_ID, 0);

        // The submit button and the city row are hooked up here, while the other four clickable
        // views get their listener from the binding; all of them end in onClick.
        reportButton.setOnClickListener(this);
        selectCityRl.setOnClickListener(this);
    }

    /**
     * Sends the request through OrderService; the subscriber built by newSubscriber calls
     * onReportSubmitted with the result.
     */
    public void submitReport(UserReportRequest reportRequest) {
        OrderService.getDefaultClient()
                .submitReport(reportRequest)
                .subscribe(newSubscriber(this::onReportSubmitted));
    }

    void onReportSubmitted(Boolean flag) {
        // The empty tag makes the success screen take its non-reservation path.
        UserReportSuccessActivity.start(this, "");
        finish();
    }

    @OnClick({R.id.doorPatientTv, R.id.doorHospitalTv, R.id.user_sex, R.id.user_birthday})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doorPatientTv:
                // Swaps backgrounds and text colours between the two type views, so only the
                // chosen one is highlighted.
                patientKind = 101;
                doorPatientTv.setBackgroundResource(R.drawable.patient_type_shape_two);
                doorHospitalTv.setBackgroundResource(R.drawable.patient_type_shape_one);
                doorPatientTv.setTextColor(getResources().getColor(R.color.white));
                doorHospitalTv.setTextColor(getResources().getColor(R.color.color_999));
                break;
            case R.id.doorHospitalTv:
                patientKind = 102;
                doorPatientTv.setBackgroundResource(R.drawable.patient_type_shape_one);
                doorHospitalTv.setBackgroundResource(R.drawable.patient_type_shape_two);
                doorPatientTv.setTextColor(getResources().getColor(R.color.color_999));
                doorHospitalTv.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.report_button:
                // The name must pass three checks in order: the trimmed text is non-empty, the
                // trimmed length is 2 to 8 characters (so "A" or a nine-letter name is rejected),
                // and CommonUtils.containsMatch is false for the untrimmed text.
                if (TextUtils.isEmpty(userName.getText().toString().trim())) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_name_tips));
                } else if (userName.getText().toString().trim().length() < 2 || userName.getText().toString().trim().length() > 8) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_reporter_name_length));
                } else if (CommonUtils.containsMatch(userName.getText().toString())) {
                    ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.reporter_name_word_type));
                } else {
                    //发起预约
                    UserReportRequest request = new UserReportRequest();
                    request.setName(userName.getText().toString().trim());
                    request.setGender(gender);
                    request.setDoctorId(doctorId);
                    // The birth year is whatever text the birthday field shows, either prefilled
                    // from the profile or set by the date dialog.
                    request.setBirthYear(userBirthday.getText().toString().trim());
                    request.setPatientKind(patientKind);
                    request.setCityId(cityId);
                    // The request is not sent here; it is handed on to UserReportsTwoActivity
                    // together with the doctor id.
                    UserReportsTwoActivity.start(this, doctorId, request);
                }
                break;
            case R.id.user_sex:
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.man));
                list.add(getString(R.string.woman));
                // The dialog opens with position 0 preselected whatever the current gender is; the
                // choice is applied in onSexSelected.
                new DialogHelper(this)
                        .setTitle(getString(R.string.sex_title))
                        .setItemsWithSelection(list, 0, this::onSexSelected)
                        .show();
                break;
            case R.id.user_birthday:
                DateWheelDialog dateDialog = new DateWheelDialog(this);
                // The initial year is five years before the current year, as computed by
                // DateUtils.
                dateDialog.setDate(DateUtils.getYear(DateUtils.getToday()) - 5, 10, 30, true);
                dateDialog.setOnDateSelectedListener(new DateWheelDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                    }

                    @Override
                    public void onDateConfirmed(String date) {
                        // Only a confirmed date changes the field; onDateSelected ignores
                        // intermediate picks.
                        userBirthday.setText(date);
                    }
                });
                break;
            case R.id.selectCityRl:
                //下一个界面
                SelectDoctorProvinceActivity.start(UserReportsActivity.this, 442);
                break;
        }
    }

    final boolean onSexSelected(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Position 0 maps to gender 1 and position 1 to gender 2; any other position leaves both
        // the text and the gender unchanged.
        if (position == 0) {
            userSex.setText(getString(R.string.man));
            gender = 1;
        } else if (position == 1) {
            userSex.setText(getString(R.string.woman));
            gender = 2;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Events are delivered on the main thread, so each case can update views directly.
        switch (event.getCode()) {
            case 311:
                finish();
                break;
            case 442:
                // The payload must be a CityBean.ItemsBean; any other type fails the cast.
                CityBean.ItemsBean itemsBean = (CityBean.ItemsBean) event.getEvent();
                // The code becomes cityId by string concatenation, e.g. 42 becomes "42".
                cityId = itemsBean.getCode() + "";
                patientCityTv.setText(CommonUtils.normalizeNullString(itemsBean.getProvinceName()) + " " + CommonUtils.normalizeNullString(itemsBean.getName()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick listeners through
        // UserReportsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
