/*
 * Shows a dialog-styled screen for editing one medicine-use record that arrives through the
 * intent. The screen shows the drug name, date and dosage; the user can edit the dose, toggle the
 * taken flag, and pick an hour and minute on two wheels. start packs the record and a uuid into
 * the intent, business reads them back, builds the wheels and fills the views, and onClick handles
 * every button. On confirm, the record takes the shown time text and the parsed dose, gets stamped
 * with the uuid, is posted on the default EventBus, and the screen finishes.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.view.wheel.ArrayWheelAdapter;
import com.tortenor.applibrary.view.wheel.CodeItem;
import com.tortenor.applibrary.view.wheel.WheelView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.request.SubmitRecordRequest;
import com.obsavo.mobiledoctor.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详细使药记录弹框
 */

public class UseMedicineDialogActivity extends BaseActivity implements View.OnClickListener{

    public static final String EXTRA_UUID = "uuid";
    public static final String EXTRA_BEAN = "bean";
    public static final String EXTRA_POSITION = "position";

    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.topRl)
    RelativeLayout topRl;

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.doseTv)
    TextView doseTv;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.timeValueTipsTv)
    TextView timeValueTipsTv;
    @BindView(R.id.timeValueTv)
    TextView timeValueTv;
    @BindView(R.id.timeRl)
    RelativeLayout timeRl;
    @BindView(R.id.doseValueTipsTv)
    TextView doseValueTipsTv;
    @BindView(R.id.doseValueTv)
    TextView doseValueTv;
    @BindView(R.id.doseEt)
    EditText doseEt;
    @BindView(R.id.unitTv)
    TextView unitTv;
    @BindView(R.id.doseRl)
    RelativeLayout doseRl;
    @BindView(R.id.isSelectImg)
    ImageView isSelectImg;
    @BindView(R.id.arrowTv)
    TextView arrowTv;
    @BindView(R.id.selectRl)
    RelativeLayout selectRl;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.dialog)
    RelativeLayout dialog;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.bgTwoTv)
    TextView bgTwoTv;
    @BindView(R.id.cancelTwoTv)
    TextView cancelTwoTv;
    @BindView(R.id.sureTwoTv)
    TextView sureTwoTv;
    @BindView(R.id.hourSelect)
    WheelView hourSelect;
    @BindView(R.id.minuteSelect)
    WheelView minuteSelect;
    @BindView(R.id.timeLL)
    LinearLayout timeLL;

    /**
     * This is the record read from the intent; it is edited in place and then posted as the event
     * payload.
     */
    public SubmitRecordRequest submitRecord;//使药记录内容
    /**
     * This uuid is copied onto the record just before posting, so receivers get it inside the
     * payload.
     */
    private String recordUuid;

    /**
     * The "00" defaults match the wheels' starting item 0, so confirming the picker without
     * scrolling gives "00:00".
     */
    private String hour="00";
    private String minute="00";
    public int selectedIndex;

    /**
     * The record travels as a Serializable extra and is read back with getSerializableExtra in
     * business.
     */
    public static void start(Activity activity, SubmitRecordRequest mSubmitRecordRequest, String uuid) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BEAN, mSubmitRecordRequest);
        intent.putExtra(EXTRA_UUID, uuid);
        intent.setClass(activity, UseMedicineDialogActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_use_medicine_dialog;
    }

    @Override
    public void initView() {
        // This registration is paired with the unregister in onDestroy; without that, the default
        // bus would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void business(Context context) {
        recordUuid = getIntent().getStringExtra(EXTRA_UUID);

        hourSelect.setCyclic(false);
        hourSelect.setVisibleItems(1);
        // buildTimeItems creates items in order starting at 0, so a wheel index is the hour or
        // minute value itself, which the change listeners rely on.
        List<CodeItem> hours = buildTimeItems(24);
        ArrayWheelAdapter<CodeItem> hourAdapter = new ArrayWheelAdapter<>(this, hours, R.layout.common_hour_wheel_item, R.id.tvTitle);
        hourSelect.setViewAdapter(hourAdapter);
        hourSelect.setCurrentItem(0);
        hourSelect.addChangingListener(this::onHourChanged);

        minuteSelect.setCyclic(false);
        minuteSelect.setVisibleItems(1);
        List<CodeItem> minutes = buildTimeItems(60);
        ArrayWheelAdapter<CodeItem> minuteAdapter = new ArrayWheelAdapter<>(this, minutes, R.layout.common_minute_wheel_item, R.id.tvTitle);
        minuteSelect.setViewAdapter(minuteAdapter);
        minuteSelect.setCurrentItem(0);
        minuteSelect.addChangingListener(this::onMinuteChanged);

        submitRecord = (SubmitRecordRequest) getIntent().getSerializableExtra(EXTRA_BEAN);
        dialog.setVisibility(View.VISIBLE);

        nameTv.setText(submitRecord.getDrugName());
        timeTv.setText(DateUtils.getMonthDay(submitRecord.getTime()));
        // The same date text goes into both views; timeValueTv stays that way unless the picker is
        // confirmed, because its text later becomes the record's time.
        timeValueTv.setText(DateUtils.getMonthDay(submitRecord.getTime()));

        // Example: dosage 50 shows "50mg" in both dose labels and plain "50" in the edit field.
        doseTv.setText(submitRecord.getDosage() + "mg");

        doseValueTv.setText(submitRecord.getDosage() + "mg");
        doseEt.setText(submitRecord.getDosage()+"");
        // This moves the cursor to the end of the prefilled dose, for example position 2 for "50".
        doseEt.setSelection(doseEt.getText().toString().trim().length());

        if (submitRecord.isTakeMedicine()) {
            isSelectImg.setImageResource(R.mipmap.gou);
        } else {
            isSelectImg.setImageResource(R.mipmap.shifou);
        }

        sureTv.setOnClickListener(this);
        isSelectImg.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        timeRl.setOnClickListener(this);
        cancelTwoTv.setOnClickListener(this);
        sureTwoTv.setOnClickListener(this);
        sureTwoTv.setOnClickListener(this);
        bgTwoTv.setOnClickListener(this);

    }

    /**
     * Pads to two digits: newVal 7 gives "07" and 15 gives "15". The result is stored only, and is
     * shown when the picker is confirmed.
     */
    final void onHourChanged(WheelView wheel, int oldVal, int newVal) {
        if(newVal<10){
            this.hour=String.valueOf("0"+newVal);
        }else {
            this.hour=String.valueOf(newVal);
        }
    }

    /**
     * Same padding as for hours, for example 5 gives "05" and 42 gives "42".
     */
    void onMinuteChanged(WheelView wheel, int oldVal, int newVal) {
        if(newVal<10){
            this.minute=String.valueOf("0"+newVal);
        }else {
            this.minute=String.valueOf(newVal);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean message) {
        if (message.getCode() == 2) {
        }
    }

    /**
     * Produces size items titled "00", "01", …, with only the first item marked by choose status
     * 1. Example: size 24 gives "00" to "23".
     */
    public List<CodeItem> buildTimeItems(int size) {
        List<CodeItem> lists = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CodeItem codeItem = new CodeItem();
            if (i == 0) {
                codeItem.setChooseStatus(1);
            } else {
                codeItem.setChooseStatus(0);
            }
            if(i<10){
                codeItem.setTitle(String.valueOf("0"+i));
            }else {
                codeItem.setTitle(String.valueOf(i));
            }
            lists.add(codeItem);
        }
        return lists;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated UseMedicineDialogActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sureTv:
                // With an empty or non-integer dose the dialog stays open and nothing is posted.
                if(TextUtils.isEmpty(doseEt.getText().toString())){
                    ToastUtils2.showShortToast(this, getString(R.string.please_enter_dose));
                }else{
                    int dose;
                    try {
                        // The emptiness check above uses the untrimmed text, so input of only
                        // spaces reaches this line, trims to "", and fails here. Decimal input
                        // such as "12.5" fails here as well.
                        dose = Integer.parseInt(doseEt.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils2.showShortToast(this, getString(R.string.please_enter_dose));
                        // break leaves the switch, so the dialog stays open with the user's input
                        // intact.
                        break;
                    }
                    if (submitRecord != null) {
                        // The time sent is whatever timeValueTv shows: the month-day text from
                        // business, or "HH:mm" after the picker is confirmed.
                        submitRecord.setTime(timeValueTv.getText().toString());
                        submitRecord.setDosage(dose);
                    }

                    dialog.setVisibility(View.GONE);

                    submitRecord.setUuid(recordUuid);
                    // The payload carries the updated record; handling is left to subscribers
                    // elsewhere on the default bus.
                    EventBus.getDefault().post(new EventBean(470,492, submitRecord));
                    finish();
                }
                break;
            case R.id.isSelectImg:
                // Flips the taken flag and swaps between the same two icons that business chooses
                // from.
                if(submitRecord!=null&&submitRecord.isTakeMedicine()){
                    isSelectImg.setImageResource(R.mipmap.shifou);
                    submitRecord.setTakeMedicine(false);
                }else{
                    isSelectImg.setImageResource(R.mipmap.gou);
                    submitRecord.setTakeMedicine(true);
                }

                break;
            case R.id.closeImg:
                // Closes without posting, so edits made on this screen are dropped.
                dialog.setVisibility(View.GONE);
                finish();
                break;
            case R.id.timeRl:
                timeLL.setVisibility(View.VISIBLE);
                break;
            case R.id.bgTwoTv:
            case R.id.cancelTwoTv:
                // The background and cancel both hide the picker and leave timeValueTv alone,
                // though hour and minute keep the wheel positions for a later confirm.
                timeLL.setVisibility(View.GONE);
                break;
            case R.id.sureTwoTv:
                timeLL.setVisibility(View.GONE);
                // Example: hour wheel at 9 and minute wheel at 5 give "09:05".
                timeValueTv.setText(hour+":"+minute);
                break;
        }
    }
}
