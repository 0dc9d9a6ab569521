/*
 * Builds or edits one medication reminder. A reminder is one drug, a set of weekdays it repeats
 * on, and a list of dose-at-time schedules. start packs the launch extras, initView reads them and
 * defaults the repeat set to all seven days, and business wires the weekday picker, the hour and
 * minute wheels and the dose panel. The shared lists weekItems, selectedWeeks, repeatCodes and
 * schedules hold the editing state; the click handlers and the loaded detail rewrite them. The
 * options menu turns them into an AddUseMedicineRemindRequest, which addRemind or updateRemind
 * sends.
 */
package com.obsavo.mobiledoctor.activitys.medicine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.ImageLoader;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.view.adapter.BaseHolder;
import com.tortenor.applibrary.view.adapter.HolderAdapter;
import com.tortenor.applibrary.view.wheel.ArrayWheelAdapter;
import com.tortenor.applibrary.view.wheel.CodeItem;
import com.tortenor.applibrary.view.wheel.WheelView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.holders.WeekHolder;
import com.obsavo.mobiledoctor.request.AddUseMedicineRemindRequest;
import com.obsavo.mobiledoctor.response.UseMedicineRemindDetailBean;
import com.obsavo.mobiledoctor.response.WeekBean;
import com.obsavo.mobiledoctor.api2.UserService;
import com.obsavo.mobiledoctor.utils.DateUtils;
import com.obsavo.mobiledoctor.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The activity is its own click listener, and onClick dispatches by view id, so each clickable
 * view must be registered with setOnClickListener(this) in business.
 */
public class AddUseMedicineRemindActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.medicineNameTv)
    TextView medicineNameTv;

    @BindView(R.id.addUseMedicineTimeTv)
    TextView addUseMedicineTimeTv;

    @BindView(R.id.line)
    TextView line;

    @BindView(R.id.rotate_header_list_view)
    MyListView rotateHeaderListView;

    @BindView(R.id.addTimeTipsTv)
    TextView addTimeTipsTv;

    @BindView(R.id.list)
    RelativeLayout list;

    @BindView(R.id.doseTv)
    TextView doseTv;

    @BindView(R.id.valueTv)
    TextView valueTv;

    /**
     * bgOneTv, cancelOneTv and sureOneTv all close the weekday panel weekSelectLL; only sureOneTv
     * commits the choice to repeatCodes and valueTv.
     */
    @BindView(R.id.bgOneTv)
    TextView bgOneTv;

    @BindView(R.id.cancelOneTv)
    TextView cancelOneTv;

    @BindView(R.id.sureOneTv)
    TextView sureOneTv;

    @BindView(R.id.weekList)
    ListView weekList;

    @BindView(R.id.weekSelectLL)
    LinearLayout weekSelectLL;

    /**
     * bgTwoTv, cancelTwoTv and sureTwoTv all close the dose panel doseLL; only sureTwoTv adds a
     * schedule.
     */
    @BindView(R.id.bgTwoTv)
    TextView bgTwoTv;

    @BindView(R.id.cancelTwoTv)
    TextView cancelTwoTv;

    @BindView(R.id.sureTwoTv)
    TextView sureTwoTv;

    /**
     * Dose entry of the dose panel, trimmed and parsed as a float by sureTwoTv.
     */
    @BindView(R.id.searchEt)
    EditText searchEt;

    /**
     * Hour and minute wheels; their changing listeners keep the hour and minute strings in step
     * with the selected index.
     */
    @BindView(R.id.hourSelect)
    WheelView hourSelect;

    @BindView(R.id.minuteSelect)
    WheelView minuteSelect;

    @BindView(R.id.doseLL)
    LinearLayout doseLL;
    @BindView(R.id.remindImg)
    ImageView remindImg;

    /**
     * The list of this adapter holds the same WeekBean objects as weekItems, so a flag set through
     * the adapter is also seen in weekItems and selectedWeeks.
     */
    private HolderAdapter<WeekBean> weekAdapter;
    /**
     * The list of this adapter is refilled from schedules after every change, so schedules is the
     * list to edit, not the adapter list.
     */
    private HolderAdapter<AddUseMedicineRemindRequest.SchedulesBean> scheduleAdapter;

    /**
     * The seven day beans; the index of each bean equals its day code.
     */
    private List<WeekBean> weekItems = new ArrayList<>();
    /**
     * Beans currently ticked in the picker, in the order they were ticked; they reach repeatCodes
     * only through sureOneTv.
     */
    private List<WeekBean> selectedWeeks = new ArrayList<>();
    /**
     * Day codes from 0 to 6 sent as the repeat set of the request.
     */
    private List<Integer> repeatCodes = new ArrayList<>();
    /**
     * Dose-and-time entries that are both shown in the list and sent on save.
     */
    private List<AddUseMedicineRemindRequest.SchedulesBean> schedules = new ArrayList<>();
    /**
     * Index i is the label for day code i, used for the picker beans and for the repeat text.
     */
    private String[] weekNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static final String DRUG_ID_KEY = "drug_id";//药品id
    public static final String MEDICINE_NAME_KEY = "medicine_name";//药品名称
    public static final String REMIND_ID_KEY = "remind_id";//用药提醒id，用于编辑时获取详情
    public static final String EDIT_KEY = "edit";//是否是编辑模式

    /**
     * drugId starts from the intent and is overwritten by a loaded detail; a non-empty remindId
     * makes saving in edit mode an update instead of an add.
     */
    private String drugId;
    private String remindId;
    private boolean isEditMode;
    private String medicineName;

    /**
     * Launches the screen with the four extras; remindId is used to load the detail when isEidt is
     * true and to choose update over add when saving.
     */
    public static void start(Activity activity, String drugId, String remindId, String medicineName,
                             boolean isEidt) {
        Intent intent = new Intent();
        intent.putExtra(DRUG_ID_KEY, drugId);
        intent.putExtra(REMIND_ID_KEY, remindId);
        intent.putExtra(EDIT_KEY, isEidt);
        intent.putExtra(MEDICINE_NAME_KEY, medicineName);
        intent.setClass(activity, AddUseMedicineRemindActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_medicine_remind;
    }

    @Override
    public void initView() {
        // This registration is paired with the unregister call in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        setActionBar(true);
        drugId = getIntent().getStringExtra(DRUG_ID_KEY);
        remindId = getIntent().getStringExtra(REMIND_ID_KEY);
        // The default false opens the screen in add mode.
        isEditMode = getIntent().getBooleanExtra(EDIT_KEY, false);
        medicineName = getIntent().getStringExtra(MEDICINE_NAME_KEY);
        medicineNameTv.setText(CommonUtils.normalizeNullString(medicineName));
        //添加每天提醒
        for (int i = 0; i < 7; i++) {
            WeekBean weekBean = new WeekBean();
            weekBean.setName(weekNames[i]);
            weekBean.setCode(i);
            weekBean.setSelect(true);
            weekItems.add(weekBean);
            selectedWeeks.add(weekBean);
            repeatCodes.add(i);
        }

    }

    @Override
    public void business(Context context) {
        // The holder is the inner ScheduleItemAdapter, so each row can read isEditMode and
        // schedules of this activity.
        scheduleAdapter = new HolderAdapter<>();
        scheduleAdapter.setHolderClass(this, ScheduleItemAdapter.class);
        rotateHeaderListView.setAdapter(scheduleAdapter);

        weekAdapter = new HolderAdapter<>();
        weekAdapter.setHolderClass(this, WeekHolder.class);
        weekAdapter.getList().clear();
        weekAdapter.getList().addAll(weekItems);
        weekList.setAdapter(weekAdapter);
        // A tap only toggles the flag of the bean and its membership in selectedWeeks; repeatCodes
        // and valueTv change only when sureOneTv is pressed, and cancelling leaves the toggled
        // flags as they are.
        weekList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WeekBean bean = weekAdapter.getList().get(position);
                if (bean.isSelect()) {
                    selectedWeeks.remove(bean);
                    bean.setSelect(false);
                } else {
                    // A re-ticked bean is appended, so the order of selectedWeeks, and later of
                    // repeatCodes and the label text, follows tap order, not weekday order.
                    selectedWeeks.add(bean);
                    bean.setSelect(true);
                }
                weekAdapter.notifyDataSetChanged();
            }
        });

        // Non-cyclic, one visible row, starting at index 0 so the wheel agrees with the "00"
        // defaults of hour and minute.
        hourSelect.setCyclic(false);
        hourSelect.setVisibleItems(1);
        // 24 items give titles 00 to 23; below, 60 items give 00 to 59.
        List<CodeItem> hours = buildItems(24);
        ArrayWheelAdapter<CodeItem> arrayWheelAdapterHour = new ArrayWheelAdapter<CodeItem>(this,
                hours, R.layout.common_hour_wheel_item, R.id.tvTitle);
        hourSelect.setViewAdapter(arrayWheelAdapterHour);
        hourSelect.setCurrentItem(0);
        // The new index equals the hour, because item i carries title i.
        hourSelect.addChangingListener((wheel, oldValue, newValue) -> onHourChanged(wheel, oldValue, newValue));


        minuteSelect.setCyclic(false);
        minuteSelect.setVisibleItems(1);
        List<CodeItem> minutes = buildItems(60);
        ArrayWheelAdapter<CodeItem> arrayWheelAdapterMinutes = new ArrayWheelAdapter<CodeItem>(this,
                minutes, R.layout.common_minute_wheel_item, R.id.tvTitle);
        minuteSelect.setViewAdapter(arrayWheelAdapterMinutes);
        minuteSelect.setCurrentItem(0);
        minuteSelect.addChangingListener((wheel, oldValue, newValue) -> onMinuteChanged(wheel, oldValue, newValue));

        valueTv.setOnClickListener(this);
        cancelOneTv.setOnClickListener(this);
        sureOneTv.setOnClickListener(this);
        bgOneTv.setOnClickListener(this);
        addUseMedicineTimeTv.setOnClickListener(this);
        cancelTwoTv.setOnClickListener(this);
        sureTwoTv.setOnClickListener(this);
        bgTwoTv.setOnClickListener(this);
        medicineNameTv.setOnClickListener(this);

        // In edit mode the detail is fetched, and the name, time-adding and repeat views lose
        // their icons and are disabled; the edit menu item later unlocks time and repeat, but the
        // name stays disabled.
        if (isEditMode) {
            loadDetail(remindId);
            addUseMedicineTimeTv.setCompoundDrawables(null, null, null, null);
            medicineNameTv.setCompoundDrawables(null, null, null, null);
            medicineNameTv.setEnabled(false);
            addUseMedicineTimeTv.setEnabled(false);
            valueTv.setEnabled(false);
        }

        // Row taps open the dose panel only outside edit mode; the panel appends a new schedule
        // and does not change the tapped row.
        rotateHeaderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isEditMode)
                    doseLL.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Current wheel selections as two-digit strings; sureTwoTv joins them into the schedule time.
     */
    private String hour = "00";
    private String minute = "00";


    /**
     * 设置时
     *
     * @param wheel
     * @param oldValue
     * @param newValue
     */
    final void onHourChanged(WheelView wheel, int oldValue, int newValue) {
        // Zero-pads single digits: index 7 gives "07", index 14 gives "14".
        if (newValue < 10) {
            hour = String.valueOf("0" + newValue);
        } else {
            hour = String.valueOf(newValue);
        }
    }

    /**
     * 设置分
     *
     * @param wheel
     * @param oldValue
     * @param newValue
     */
    final void onMinuteChanged(WheelView wheel, int oldValue, int newValue) {
        // Same padding for minutes: index 5 gives "05".
        if (newValue < 10) {
            minute = String.valueOf("0" + newValue);
        } else {
            minute = String.valueOf(newValue);
        }
    }

    /**
     * Builds count wheel items titled with zero-padded indexes, so buildItems(3) gives 00, 01, 02;
     * only index 0 gets choose status 1, matching the initial item of the wheels.
     */
    public List<CodeItem> buildItems(int count) {
        List<CodeItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CodeItem codeItem = new CodeItem();
            if (i == 0)
                codeItem.setChooseStatus(1);
            else
                codeItem.setChooseStatus(0);

            if (i < 10) {
                codeItem.setTitle(String.valueOf("0" + i));
            } else {
                codeItem.setTitle(String.valueOf(i));
            }

            items.add(codeItem);
        }
        return items;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        eventBean.getCode();
    }

    /**
     * Row holder for one schedule; it reads isEditMode at each bind, showing the delete icon and
     * the dropdown drawable only while editing is allowed.
     */
    public class ScheduleItemAdapter extends BaseHolder<AddUseMedicineRemindRequest.SchedulesBean> {

        private ImageView deleteImg;
        private TextView timeText;
        private TextView doseText;

        @Override
        public View createView(LayoutInflater inflater) {
            // Views are looked up once per created row and reused by later bindData calls.
            View view = inflater.inflate(R.layout.common_usemedicine_time_item, null);
            deleteImg = (ImageView) view.findViewById(R.id.deleteImg);
            timeText = (TextView) view.findViewById(R.id.timeTv);
            doseText = (TextView) view.findViewById(R.id.valueTv);
            return view;
        }

        @Override
        public void bindData(final int position, AddUseMedicineRemindRequest.SchedulesBean bean) {
            if (bean != null) {
                if (isEditMode) {
                    deleteImg.setVisibility(View.GONE);
                    doseText.setCompoundDrawables(null, null, null, null);

                } else {
                    deleteImg.setVisibility(View.VISIBLE);
                    ImageLoader.setCompoundDrawable(AddUseMedicineRemindActivity.this, doseText, R.mipmap.iocn_next_medicine_down);
                }

                // The time passes through DateUtils.getMonthDay after nulls are normalized; the
                // dose gets an mg suffix, so 2.5 is shown as 2.5mg.
                timeText.setText(DateUtils.getMonthDay(CommonUtils.normalizeNullString(bean.getTime())));
                doseText.setText(bean.getDosage() + "mg");

                // Delete removes the entry at the position captured at bind time from schedules,
                // then refills the adapter list; notifyDataSetChanged rebinds the rows, so later
                // deletes use fresh positions.
                deleteImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        schedules.remove(position);
                        scheduleAdapter.getList().clear();
                        scheduleAdapter.getList().addAll(schedules);
                        scheduleAdapter.notifyDataSetChanged();
                        // When the last schedule is gone, the empty-state image and hint are shown
                        // again.
                        if (schedules == null || schedules.size() <= 0) {
                            remindImg.setVisibility(View.VISIBLE);
                            addTimeTipsTv.setVisibility(View.VISIBLE);
                        }
                    }
                });


            }
        }
    }

    /**
     * 获取详情
     *
     * @param remindId
     */
    public void loadDetail(String remindId) {
        // Fetches the reminder detail and copies it into the state of this screen in the success
        // callback; a null bean changes nothing.
        UserService
                .getDefaultClient()
                .getReminderDetail(remindId)
                .subscribe(newSubscriber(new Action1<UseMedicineRemindDetailBean>() {
                    @Override
                    public void call(UseMedicineRemindDetailBean bean) {
                        bindDetail(bean);
                    }

                    private void bindDetail(UseMedicineRemindDetailBean medicineReminderDetailBean) {
                        if (medicineReminderDetailBean != null) {
                            //药品id
                            drugId = medicineReminderDetailBean.getDrugId();
                            //设置药品名称
                            medicineNameTv.setText(CommonUtils.normalizeNullString(medicineReminderDetailBean.getDrugName()));
                            //编辑重复时间
                            if (medicineReminderDetailBean.getRepeat() != null && medicineReminderDetailBean.getRepeat().size() > 0) {
                                selectedWeeks.clear();
                                repeatCodes.clear();
                                StringBuffer options = new StringBuffer();
                                for (int i = 0; i < weekItems.size(); i++) {
                                    boolean select = false;
                                    for (Integer m : medicineReminderDetailBean.getRepeat()) {
                                        if (i == m) {
                                            select = true;
                                        }
                                    }
                                    weekItems.get(i).setSelect(select);
                                    if (select) {
                                        selectedWeeks.add(weekItems.get(i));
                                        repeatCodes.add(i);
                                        options.append(weekNames[i] + ",");
                                    }
                                }
                                // Drops the trailing comma left by the loop.
                                options.deleteCharAt(options.lastIndexOf(","));
                                valueTv.setText(options.toString());


                                // Refreshes the picker so its ticks match the loaded repeat set.
                                weekAdapter.getList().clear();
                                weekAdapter.getList().addAll(weekItems);
                                weekAdapter.notifyDataSetChanged();
                            }
                            //编辑时间
                            if (medicineReminderDetailBean.getSchedules() != null && medicineReminderDetailBean.getSchedules().size() > 0) {
                                remindImg.setVisibility(View.GONE);
                                addTimeTipsTv.setVisibility(View.GONE);
                                for (UseMedicineRemindDetailBean.SchedulesBean itemBean : medicineReminderDetailBean.getSchedules()) {
                                    AddUseMedicineRemindRequest.SchedulesBean itemRequestBean = new AddUseMedicineRemindRequest.SchedulesBean();
                                    itemRequestBean.setTime(itemBean.getTime());
                                    itemRequestBean.setDosage(itemBean.getDosage());
                                    schedules.add(itemRequestBean);
                                }
                                scheduleAdapter.getList().clear();
                                scheduleAdapter.getList().addAll(schedules);
                                scheduleAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }));
    }

    /**
     * 添加提醒
     *
     * @param requestBean
     */
    public void addRemind(AddUseMedicineRemindRequest requestBean) {
        // Sends a new reminder; on success it posts an EventBean on the bus and closes the screen,
        // and failures are handled by the subscriber that newSubscriber builds.
        UserService
                .getDefaultClient()
                .addMedicineReminder(requestBean)
                .subscribe(newSubscriber(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        onSaved(s);
                    }

                    private void onSaved(String s) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(470, 495, ""));
                        finish();
                    }
                }));
    }

    /**
     * 修改提醒
     *
     * @param requestBean
     */
    public void updateRemind(AddUseMedicineRemindRequest requestBean) {
        // Same flow as addRemind, but for an existing reminder whose id the request carries.
        UserService
                .getDefaultClient()
                .updateMedicineReminder(requestBean)
                .subscribe(newSubscriber(new Action1<String>() {
                    @Override
                    public void call(String o) {
                        onSaved(o);
                    }

                    private void onSaved(String o) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean(470, 495, ""));
                        finish();
                    }
                }));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.medicineNameTv:
                SelectMedicineActivity.start(this);
                break;
            case R.id.addUseMedicineTimeTv:
                // The repeat field stays disabled while the dose panel is open; both ways of
                // closing the panel enable it again.
                valueTv.setEnabled(false);
                doseLL.setVisibility(View.VISIBLE);
                break;
            case R.id.valueTv:
                weekSelectLL.setVisibility(View.VISIBLE);
                break;
            case R.id.bgOneTv:
            case R.id.cancelOneTv:
                weekSelectLL.setVisibility(View.GONE);
                break;
            case R.id.sureOneTv:
                // Commits selectedWeeks: all seven give the everyday text and codes 0 to 6; a
                // subset gives its labels and codes in selection order; an empty selection also
                // falls back to everyday with codes 0 to 6, while the beans stay unticked.
                if (selectedWeeks != null && selectedWeeks.size() > 0) {
                    repeatCodes.clear();
                    if (selectedWeeks.size() == 7) {
                        valueTv.setText(getString(R.string.everyday));
                        for (int i = 0; i < 7; i++) {
                            repeatCodes.add(i);
                        }
                    } else {
                        StringBuffer options = new StringBuffer();
                        for (WeekBean bean : selectedWeeks) {
                            options.append(bean.getName() + ",");
                            repeatCodes.add(bean.getCode());
                        }
                        // Drops the trailing comma, so two picked days give two labels with one
                        // comma.
                        options.deleteCharAt(options.lastIndexOf(","));
                        valueTv.setText(options.toString());
                    }

                } else {
                    repeatCodes.clear();
                    valueTv.setText(getString(R.string.everyday));
                    for (int i = 0; i < 7; i++) {
                        repeatCodes.add(i);
                    }
                }
                weekSelectLL.setVisibility(View.GONE);
                break;

            case R.id.bgTwoTv:
            case R.id.cancelTwoTv:
                doseLL.setVisibility(View.GONE);
                valueTv.setEnabled(true);
                break;
            case R.id.sureTwoTv:

                // The panel closes and the repeat field is enabled before validation, so an empty
                // or non-numeric dose shows a toast and the entry is discarded.
                doseLL.setVisibility(View.GONE);
                valueTv.setEnabled(true);

                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    ToastUtils2.showShortToast(this.getApplicationContext(), getString(R.string.please_enter_dose));
                    return;
                }
                //设置时间
                AddUseMedicineRemindRequest.SchedulesBean bean = new AddUseMedicineRemindRequest.SchedulesBean();
                try {
                    // Float.valueOf accepts text such as 2.5; non-numeric text throws
                    // NumberFormatException, which the catch turns into the same toast.
                    bean.setDosage(Float.valueOf(searchEt.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    ToastUtils2.showShortToast(this.getApplicationContext(), getString(R.string.please_enter_dose));
                    return;
                }
                // Wheels at 8 and 5 give the time 08:05.
                bean.setTime(hour + ":" + minute);
                schedules.add(bean);

                scheduleAdapter.getList().clear();
                scheduleAdapter.getList().addAll(schedules);
                scheduleAdapter.notifyDataSetChanged();

                remindImg.setVisibility(View.GONE);
                addTimeTipsTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isEditMode) {
            getMenuInflater().inflate(R.menu.actionbar_edit, menu);
        } else {
            getMenuInflater().inflate(R.menu.actionbar_save, menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Add-mode save: builds the request from drugId, repeatCodes and schedules and adds it.
        if (item.getItemId() == R.id.action_sub) {
            AddUseMedicineRemindRequest requestBean = new AddUseMedicineRemindRequest();
            requestBean.setDrugId(drugId);
            requestBean.setRepeat(repeatCodes);
            requestBean.setSchedules(schedules);
            addRemind(requestBean);
            return true;
        } else if (item.getItemId() == R.id.action_edit) {
            // The edit item toggles by its title: the first tap unlocks editing and retitles the
            // item; the second tap saves, falling back to add when remindId is empty.
            if (item.getTitle().equals("编辑")) {
                isEditMode = false;
                item.setTitle("保存");
                // Rebinding makes the rows read the new isEditMode and show their delete icons.
                scheduleAdapter.notifyDataSetChanged();
                ImageLoader.setCompoundDrawable(this, addUseMedicineTimeTv, R.mipmap.icon_medicine_add);
                addUseMedicineTimeTv.setEnabled(true);
                valueTv.setEnabled(true);
            } else if (item.getTitle().equals("保存")) {
                AddUseMedicineRemindRequest requestBean = new AddUseMedicineRemindRequest();
                requestBean.setDrugId(drugId);
                requestBean.setRepeat(repeatCodes);
                requestBean.setSchedules(schedules);
                if (TextUtils.isEmpty(remindId)) {
                    addRemind(requestBean);
                } else {
                    requestBean.setId(remindId);
                    updateRemind(requestBean);
                }

            }
        }
        // Every item, handled or not, also falls through to the super implementation.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the AddUseMedicineRemindActivity_ViewBinding class,
        // after super.onCreate.
        ButterKnife.bind(this);
    }
}
