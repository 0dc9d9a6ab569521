/*
 * Books a video consultation with one doctor. initView reads the doctor from the "info" extra and
 * shows the name, the title and the price of the service numbered 1005. loadReservationTimes then
 * fetches the doctor's time slots, and setupTabs turns each day into a tab and a
 * ReservationTimeFragment page. A main-thread EventBus event with code 402 records the chosen time
 * and day in selectedTime and selectedDate. The sure button copies these into the time field and
 * asks the server for a discount, which updates the bottom prices; submitting validates the form,
 * creates the order and opens PayActivity with the server's amount minus its discount.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortenor.applibrary.base.BaseActivity;
import com.tortenor.applibrary.base.BaseFragmentPageAdapter;
import com.tortenor.applibrary.eventbean.EventBean;
import com.tortenor.applibrary.utils.KeyboardUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.custom.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.fragments.ReservationTimeFragment;
import com.obsavo.mobiledoctor.request.VideoOrderRequest;
import com.obsavo.mobiledoctor.response.DiscountMoneyBean;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.DoctorVideoTimeBean;
import com.obsavo.mobiledoctor.response.SelectReservationTimeBean;
import com.obsavo.mobiledoctor.response.VideoOrderBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 视频预约界面
 */
public class ReservationVideoActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, PagerSlidingTabStrip.OnTapClickCallBack {

    @BindView(R.id.userHead)
    SimpleDraweeView userHead;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.doctor_title)
    TextView doctorTitle;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.consultant_time_tips)
    TextView consultantTimeTips;
    /**
     * Holds the chosen slot as selectedDate, a space and selectedTime; buildOrderRequest sends
     * this text as the order's start time and treats empty text as no slot chosen.
     */
    @BindView(R.id.patient_name_et)
    TextView patientNameEt;
    @BindView(R.id.rl_reservation_time)
    RelativeLayout rlReservationTime;
    @BindView(R.id.question_description_title)
    TextView questionDescriptionTitle;
    @BindView(R.id.question_description)
    EditText questionDescription;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.bottom_price_off)
    TextView bottomPriceOff;
    @BindView(R.id.bottom_price_final)
    TextView bottomPriceFinal;
    @BindView(R.id.order_submit)
    TextView orderSubmit;
    @BindView(R.id.cancel_btn)
    ImageView cancelBtn;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_reservation_time)
    LinearLayout llReservationTime;


    /**
     * Read from the "info" extra in initView and dereferenced there and in later calls without a
     * null check, so the activity must be started with a doctor, as start does.
     */
    DoctorListDataBean.ItemsBean doctor;
    /**
     * Price of the doctor's service numbered 1005; it stays null when there is no such service,
     * and then the final price is not recomputed when a discount arrives.
     */
    private Double price;
    /**
     * Discount last returned by requestDiscount; it is used only for the displayed final price,
     * since the order request carries no price.
     */
    private Double discount;

    /**
     * Null until setupTabs runs with the loaded time list; onEvent looks up the chosen day in it.
     */
    private TimePageAdapter pagerAdapter;
    /**
     * Set together by onEvent; the sure button applies a slot only when both this and selectedTime
     * are non-null.
     */
    private String selectedDate;
    private String selectedTime;

    // ViewPager 滚动状态
    private int scrollState;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reservation_video;
    }

    /**
     * The bean goes in under the key "info", which initView reads back with getSerializableExtra.
     */
    public static void start(Context context, DoctorListDataBean.ItemsBean bean) {
        Intent intent = new Intent(context, ReservationVideoActivity.class);
        intent.putExtra("info", bean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Registered here so onEvent receives slot selections; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setActionBar(true);
        orderSubmit.setOnClickListener(this);
        rlReservationTime.setOnClickListener(this);


        doctor = (DoctorListDataBean.ItemsBean) getIntent().getSerializableExtra("info");

        // Falls back to the local placeholder image when the doctor has no avatar URL.
        if (doctor.getAvatarUrl() != null) {
            FrescoUtils.loadImage(doctor.getAvatarUrl(), userHead);
        } else {
            userHead.setImageResource(R.mipmap.icon_zhuanjia_nor);
        }

        doctorName.setText(doctor.getName() == null ? "" : doctor.getName());
        // getQualification() itself must be non-null; only the job post inside it is checked for
        // null.
        doctorTitle.setText(doctor.getQualification().getJobPost() == null ? "" : doctor.getQualification().getJobPost());

        // Scans every service entry; if several carry number 1005, the last one sets price and the
        // three price labels.
        for (DoctorListDataBean.ItemsBean.DoctorServiceBean item : doctor.getDoctorService()) {
            if (item.getServiceNumber() == 1005) {
                price = item.getPrice();
                bottomPriceOff.setText(getString(R.string.china_money_unit) + "0");
                bottomPriceFinal.setText(getString(R.string.china_money_unit_o) + String.valueOf(item.getPrice()));
                moneyTv.setText(String.valueOf(item.getPrice()) + getString(R.string.yuan_time));
            }
        }

        // Looks up the same ids the binding already filled, so these reassign the same views.
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.addOnPageChangeListener(this);
        tabStrip.setTabClickCallBack(this);
        tabStrip.setSmoothScroll(false);
        tabStrip.setCheckedTextColorResource(R.color.project_color);
        tabStrip.setUnCheckedTextColor(R.color.color_333);
        tabStrip.setUnderlineColorResource(R.color.color_c8);
        tabStrip.setIndicatorColor(getResources().getColor(R.color.project_color));

        // 滚动到顶部
        getHandler().post(this::scrollToTop);

        rlReservationTime.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

        loadReservationTimes();
    }

    /**
     * initView posts this to the handler rather than calling it directly, so the scroll happens
     * after initView returns.
     */
    final void scrollToTop() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void business(Context context) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // Hides the time panel without clearing selectedDate or selectedTime, so a later
                // sure press still applies the last selection.
                llReservationTime.setVisibility(View.GONE);
                break;

            case R.id.rl_reservation_time:
                // Closes the soft keyboard from the description field before showing the time
                // panel.
                KeyboardUtils.hideKeyboard(questionDescription, this);
                llReservationTime.setVisibility(View.VISIBLE);
                break;

            case R.id.sure_btn:
                llReservationTime.setVisibility(View.GONE);

                // Only a slot picked through onEvent is applied; with none, sure just closes the
                // panel.
                if (selectedDate != null && selectedTime != null) {
                    patientNameEt.setText(selectedDate + " " + selectedTime);
                    // The discount is requested by date only, not by time.
                    requestDiscount(selectedDate, doctor.getUserNumber());
                }

                break;

            case R.id.order_submit:
                // buildOrderRequest runs twice: the first call validates, and since nothing
                // changes in between, the second call builds the same request again for
                // submitOrder.
                if (buildOrderRequest() != null) {
                    submitOrder(buildOrderRequest());
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and sends the order; the callback closes the dialog and opens
     * payment when an order came back, while a null order leaves the user on this screen.
     */
    private void submitOrder(VideoOrderRequest request) {
        startProgressDialog(getString(R.string.submit_ordering));
        OrderService.getDefaultClient().createVideoOrder(request)
                .subscribe(this.newSubscriber(new Action1<VideoOrderBean>() {

                    @Override
                    public void call(VideoOrderBean order) {
                        handleOrder(order);
                    }

                    private void handleOrder(VideoOrderBean order) {
                        stopProgressDialog();
                        // The payable amount passed on is the server's amount minus the server's
                        // discount, turned into text, and the penalty scale is cast to int.
                        if (order != null) {
                            // 调起支付界面
                            PayActivity.start5(ReservationVideoActivity.this, doctor.getName(), doctor.getQualification().getJobPost(),
                                    order.getExpireTime(), String.valueOf(order.getAmount() - order.getDiscount()), order.getOrderNumber(),
                                    order.getPayNumber(), 0x1010, (int) order.getPenaltyScale(), 3);
                        }
                    }
                }));
    }

    /**
     * Checks run in order and stop at the first failure with a toast, returning null: a slot must
     * be chosen, then the description must be non-empty and at least 5 characters after trimming.
     * For example "  abcd  " trims to 4 characters and fails the last check.
     */
    private VideoOrderRequest buildOrderRequest() {
        VideoOrderRequest request = null;
        if (TextUtils.isEmpty(patientNameEt.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), "请选择预约时间");
        } else if (TextUtils.isEmpty(questionDescription.getText().toString().trim())) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_describe_consultant_content));
        } else if (questionDescription.getText().toString().trim().length() < 5) {
            ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.consultant_content_length_o));
        } else {
            request = new VideoOrderRequest();
            request.setStartTime(patientNameEt.getText().toString().trim());
            request.setDescription(questionDescription.getText().toString().trim());
            request.setSellerNumber(doctor.getUserNumber());
        }
        return request;
    }

    /**
     * Fetches the discount for the chosen date and doctor, then updates the discount and final
     * price labels; the progress dialog is closed in the callback.
     */
    private void requestDiscount(String date, String userNumber) {
        startProgressDialog(getString(R.string.load_data_wait_moment));

        OrderService.getDefaultClient().getVideoDiscount(date, userNumber)
                .subscribe(this.newSubscriber(new Action1<DiscountMoneyBean>() {
                    @Override
                    public void call(DiscountMoneyBean discountMoneyBean) {
                        handleDiscount(discountMoneyBean);
                    }

                    private void handleDiscount(DiscountMoneyBean discountMoneyBean) {
                        stopProgressDialog();
                        if (discountMoneyBean != null) {
                            discount = discountMoneyBean.getDiscount();

                            bottomPriceOff.setText(getString(R.string.china_money_unit) + String.valueOf(discountMoneyBean.getDiscount()));
                            // The final price is price minus discount as doubles; for example,
                            // price 100.0 and discount 20.0 show "80.0" after the currency text.
                            if (price != null) {
                                bottomPriceFinal.setText(getString(R.string.china_money_unit_o) + String.valueOf(price - discount));
                            }
                        }
                    }
                }));
    }

    @Override
    public boolean getState(int position) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the doctor's video time list without a progress dialog and builds the tabs from it
     * in setupTabs.
     */
    public void loadReservationTimes() {
        OrderService.getDefaultClient().getVideoTimes(doctor.getUserNumber())
                .subscribe(newSubscriber(new Action1<List<DoctorVideoTimeBean>>() {
                    @Override
                    public void call(List<DoctorVideoTimeBean> times) {
                        setupTabs(times);
                    }
                }));
    }

    /**
     * Forwarding these three page events keeps the tab strip's indicator in step with the pager.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabStrip.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        tabStrip.onPageSelected(position);
        refreshPageState(position);
    }

    private void refreshPageState(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        tabStrip.onPageScrollStateChanged(state);
        scrollState = state;
        refreshPageState(viewpager.getCurrentItem());
    }

    /**
     * Hands one adapter to both the strip and the pager, then links the strip to the pager; the
     * adapter keeps the list by reference.
     */
    void setupTabs(List<DoctorVideoTimeBean> resp) {
        pagerAdapter = new TimePageAdapter(getSupportFragmentManager(), resp);
        tabStrip.setBaseFragmentPageAdapter(pagerAdapter);
        viewpager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewpager);
    }

    /**
     * Runs on the main thread. For code 402, the payload's getDate() is a page index as text, not
     * a date: "2" selects the third loaded day, and that day's date goes through
     * DateUtils.getDateOnly into selectedDate. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case 402:
                SelectReservationTimeBean bean = (SelectReservationTimeBean) eventBean.getEvent();
                selectedTime = bean.getTime();
                selectedDate = DateUtils.getDateOnly(pagerAdapter.getTimes().get(Integer.parseInt(bean.getDate())).getDate());
                break;

        }
    }

    /**
     * Pager adapter over the loaded days, with one page and one tab per DoctorVideoTimeBean in
     * list order.
     */
    class TimePageAdapter extends BaseFragmentPageAdapter {
        List<DoctorVideoTimeBean> times;
        Fragment currentFragment;

        public List<DoctorVideoTimeBean> getTimes() {
            return times;
        }

        public void setTimes(List<DoctorVideoTimeBean> times) {
            this.times = times;
        }

        public TimePageAdapter(FragmentManager fm, List<DoctorVideoTimeBean> times) {
            super(fm);
            this.times = times;
        }

        @Override
        public Fragment getItem(int i) {
            // Builds a new fragment on each call. It passes the page index as text under "strType"
            // (page 2 gives "2") and that day's slot list, whose runtime type must be Serializable
            // or the cast throws.
            currentFragment = new ReservationTimeFragment();
            Bundle args = new Bundle();
            args.putString("strType", "" + i);
            args.putSerializable("reservation_time", (Serializable) times.get(i).getItems());
            currentFragment.setArguments(args);
            return currentFragment;
        }

        @Override
        public int getCount() {
            return times.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return times.get(i).getAlias();
        }

        @Override
        public View getPageTitleView(int i) {
            // Each tab view shows the day's alias and its date part; it is inflated with the
            // application context and no parent.
            View view = View.inflate(ReservationVideoActivity.this.getApplicationContext(), R.layout.reservation_time_tab_item, null);
            TextView alias = (TextView) view.findViewById(R.id.tab_title_label);
            TextView date = (TextView) view.findViewById(R.id.tab_title_label_little);
            alias.setText(times.get(i).getAlias());
            date.setText(DateUtils.getDatePart(times.get(i).getDate()));
            return view;
        }
    }

}
