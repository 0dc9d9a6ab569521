/*
 * Lets the user book an in-person consultation with the doctor passed in the launching intent,
 * then hands the resulting order to the payment screen. `business` fills the doctor header from
 * that bean and loads the doctor's available dates into a tab strip and `ViewPager`, one
 * `ReservationTimeFragment` page per date. A slot chosen in a page arrives as an EventBus event
 * with code 0x192 and sets `selectedDate` and `selectedTime`. The confirm button copies these into
 * `reservationTv` and requests a discount that lowers the amount due. Submit validates the form,
 * creates the order, and opens `PayActivity` with request code 0x1010; a `RESULT_OK` for that code
 * closes this screen with `RESULT_OK`.
 */
package com.obsavo.mobiledoctor.activitys.expert;

import android.app.Activity;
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
import com.tortenor.applibrary.utils.CommonUtils;
import com.tortenor.applibrary.utils.KeyboardUtils;
import com.tortenor.applibrary.utils.NumberFormatUtils;
import com.tortenor.applibrary.utils.ToastUtils2;
import com.tortenor.applibrary.utils.ValidateUtils;
import com.tortenor.applibrary.utils.image.FrescoUtils;
import com.tortenor.applibrary.view.custom.CustomToast;
import com.tortenor.applibrary.view.custom.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.activitys.pay.PayActivity;
import com.obsavo.mobiledoctor.api2.OrderService;
import com.obsavo.mobiledoctor.fragments.ReservationTimeFragment;
import com.obsavo.mobiledoctor.request.FaceToFaceRequest;
import com.obsavo.mobiledoctor.response.DiscountMoneyBean;
import com.obsavo.mobiledoctor.response.DoctorListDataBean;
import com.obsavo.mobiledoctor.response.FaceToFaceOrderBean;
import com.obsavo.mobiledoctor.response.ReservationTimeBean;
import com.obsavo.mobiledoctor.response.SelectReservationTimeBean;
import com.obsavo.mobiledoctor.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationFaceConsultantActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
		View.OnClickListener, PagerSlidingTabStrip.OnTapClickCallBack {
	/**
	 * Intent key for the serialized doctor bean; `start` writes it and `business` reads it back,
	 * so both sides must use this constant.
	 */
	public static final String EXTRA_DOCTOR_INFO = "doctorInfoBean";
	@BindView(R.id.userHead)
	SimpleDraweeView userHead;
	@BindView(R.id.doctor_name_tv)
	TextView doctorNameTv;
	@BindView(R.id.job_tv)
	TextView jobTv;
	@BindView(R.id.doctor_price_tv)
	TextView doctorPriceTv;
	@BindView(R.id.doctor_price_description_tv)
	TextView doctorPriceDescriptionTv;
	@BindView(R.id.address_tv)
	TextView addressTv;
	@BindView(R.id.consultant_time_tips)
	TextView consultantTimeTips;
	@BindView(R.id.reservation_tv)
	TextView reservationTv;
	@BindView(R.id.back_arrow)
	ImageView backArrow;
	@BindView(R.id.rl_reservation_time)
	RelativeLayout rlReservationTime;
	@BindView(R.id.reservationer)
	TextView reservationer;
	@BindView(R.id.patient_name_et)
	EditText patientNameEt;
	@BindView(R.id.patient_phone_et)
	EditText patientPhoneEt;
	@BindView(R.id.question_description)
	TextView questionDescription;
	@BindView(R.id.question_description_et)
	EditText questionDescriptionEt;
	@BindView(R.id.privilege_tv)
	TextView privilegeTv;
	@BindView(R.id.need_pay_tv)
	TextView needPayTv;
	@BindView(R.id.submit_tv)
	TextView submitTv;
	@BindView(R.id.tab_strip)
	PagerSlidingTabStrip tabStrip;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.ll_reservation_time)
	LinearLayout llReservationTime;
	@BindView(R.id.cancel_btn)
	ImageView cancelBtn;
	@BindView(R.id.sure_btn)
	TextView sureBtn;
	@BindView(R.id.scrollView)
	ScrollView scrollView;

	/**
	 * Looked up by id in `initView` and refer to the same views as the bound `tabStrip` and
	 * `viewpager` fields; the page listener and tab callbacks are attached through these
	 * references.
	 */
	private PagerSlidingTabStrip pagerTabStrip;
	private ViewPager viewPager;
	private DoctorListDataBean.ItemsBean doctorInfo;
	private ReservationTimeAdapter pagerAdapter;
	/**
	 * Price of the service numbered 1001, set in `business`; it stays 0 when the doctor has no
	 * such service. It is the base from which `showDiscount` subtracts the discount.
	 */
	private double price;
	/**
	 * `selectedDate` defaults to the first tab's date once times load and is replaced by each
	 * 0x192 event; `selectedTime` is set only by that event, so confirming before any slot is
	 * picked leaves the chosen time empty.
	 */
	private String selectedTime, selectedDate;
	/**
	 * `scrollState` keeps the last `ViewPager` scroll state reported to `onPageScrollStateChanged`
	 * and is read by `refreshPageState`.
	 */
	private int reservedIndex, scrollState;

	/**
	 * Launches the screen for a result; the caller gets `RESULT_OK` only after the payment screen
	 * returns `RESULT_OK` for request code 0x1010.
	 */
	public static void start(Activity activity, DoctorListDataBean.ItemsBean item, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, ReservationFaceConsultantActivity.class);
		intent.putExtra(EXTRA_DOCTOR_INFO, item);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public int getLayoutResID() {
		return R.layout.activity_reservation_face_consultant;
	}

	@Override
	public void initView() {
		// Registration must come before any page fragment posts a selection event, otherwise
		// `onEvent` misses it; `onDestroy` unregisters.
		EventBus.getDefault().register(this);
		setActionBar(true);
		pagerTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tab_strip);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.addOnPageChangeListener(this);
		pagerTabStrip.setTabClickCallBack(this);
		pagerTabStrip.setSmoothScroll(false);
		pagerTabStrip.setCheckedTextColorResource(R.color.project_color);
		pagerTabStrip.setUnCheckedTextColor(R.color.color_333);
		pagerTabStrip.setUnderlineColorResource(R.color.color_c8);
		pagerTabStrip.setIndicatorColor(getResources().getColor(R.color.project_color));
		// Posted to the handler so it runs after the first layout pass; `fullScroll(FOCUS_UP)`
		// moves the scroll view to its top.
		getHandler().post(this::scrollToBottom);
	}

	final void scrollToBottom() {
		scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
	@Override
	public void business(Context mContext) {
		// The extra is dereferenced straight away, so the launching intent must carry a doctor
		// bean, and its service list must be non-null.
		doctorInfo = (DoctorListDataBean.ItemsBean) getIntent().getSerializableExtra(EXTRA_DOCTOR_INFO);
		if (!TextUtils.isEmpty(doctorInfo.getAvatarUrl())) {
			FrescoUtils.loadImage(doctorInfo.getAvatarUrl(), userHead);
		} else {
			userHead.setImageResource(R.mipmap.icon_zhuanjia_nor);
		}
		doctorNameTv.setText(doctorInfo.getName() == null ? "" : doctorInfo.getName());
		if (doctorInfo.getQualification() != null) {
			jobTv.setText(doctorInfo.getQualification().getJobPost() == null ? "" : doctorInfo.getQualification().getJobPost());
			// The reservation dates are requested only when the doctor has a qualification, so
			// without one the pager stays empty.
			loadReservationTimes(doctorInfo.getUserNumber() + "");
		}

		// Scans every service, and only number 1001 fills price, amount due and address; if
		// several match, the last one wins. If none match, the layout's own text remains and price
		// stays 0.
		for (int i = 0; i < doctorInfo.getDoctorService().size(); i++) {
			if (doctorInfo.getDoctorService().get(i).getServiceNumber() == 1001) {
				doctorPriceTv.setText(NumberFormatUtils.formatDouble(doctorInfo.getDoctorService().get(i).getPrice()));
				price = doctorInfo.getDoctorService().get(i).getPrice();
				needPayTv.setText(getString(R.string.china_money_unit_o) + NumberFormatUtils.formatDouble(price));
				addressTv.setText(TextUtils.isEmpty(doctorInfo.getDoctorService().get(i).getAddress()) ? "" :
						doctorInfo.getDoctorService().get(i).getAddress());
			}
		}
		submitTv.setOnClickListener(this);
		rlReservationTime.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		sureBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.submit_tv:
				// `buildOrderRequest` shows a toast and returns null for the first invalid field,
				// so nothing is submitted until every check passes.
				if (buildOrderRequest() != null) {
					submitOrder(buildOrderRequest());
				}
				break;
			case R.id.cancel_btn:
				llReservationTime.setVisibility(View.GONE);
				break;
			case R.id.rl_reservation_time:
				// Hides the soft keyboard before showing the time-picker overlay so it does not
				// cover the overlay.
				KeyboardUtils.hideKeyboard(patientPhoneEt, this);
				llReservationTime.setVisibility(View.VISIBLE);
				break;
			case R.id.sure_btn:
				llReservationTime.setVisibility(View.GONE);
				// Only a full date-plus-time choice is written to `reservationTv`; otherwise the
				// overlay just closes, and an empty `reservationTv` makes submit stop at its first
				// check.
				if (selectedDate!=null&&selectedTime!=null){
					reservationTv.setText(selectedDate + " " + selectedTime);
					fetchDiscount(selectedDate,doctorInfo.getUserNumber());
				}
				break;
		}
	}

	/**
	 * Checks run in a fixed order: time, name present, trimmed name length 2 to 8, name not
	 * matching `CommonUtils.containsMatch`, phone present and valid, then description. The first
	 * failure shows its message and returns null. The length-5 check uses the untrimmed
	 * description, so "ab" followed by three spaces passes while "abcd" fails. The start time sent
	 * is `reservationTv`'s "date time" text.
	 */
	public FaceToFaceRequest buildOrderRequest() {
		FaceToFaceRequest request = null;
		if (TextUtils.isEmpty(reservationTv.getText().toString().trim())) {
			ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_select_consultant_time));
		} else if (TextUtils.isEmpty(patientNameEt.getText().toString().trim())) {
			ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_consultanter_name));
		} else if ((patientNameEt.getText().toString().trim().length()< 2)
				||patientNameEt.getText().toString().trim().length()> 8) {
			ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_enter_consultanter_name_length));
		} else if (CommonUtils.containsMatch(patientNameEt.getText().toString())) {
			ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.consultanter_name_word_type));

		} else if (TextUtils.isEmpty(patientPhoneEt.getText().toString().trim())) {
			ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_contact_phone));
		} else if (!ValidateUtils.isPhoneNumber(patientPhoneEt.getText().toString().trim())) {
			CustomToast.showToast(getString(R.string.phone_format_error));
		} else if (TextUtils.isEmpty(questionDescriptionEt.getText().toString().trim())) {
			ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.please_describe_consultant_content));
		} else if (questionDescriptionEt.getText().toString().length() < 5) {
			ToastUtils2.showShortToast(getApplicationContext(), getString(R.string.consultant_content_length_o));
		} else {
			request = new FaceToFaceRequest();
			request.setStartTime(reservationTv.getText().toString().trim());
			request.setBuyerName(patientNameEt.getText().toString().trim());
			request.setBuyerPhone(patientPhoneEt.getText().toString().trim());
			request.setDescription(questionDescriptionEt.getText().toString().trim());
			request.setSellerNumber(doctorInfo.getUserNumber());
		}
		return request;
	}

	public void submitOrder(FaceToFaceRequest request) {
		// The progress dialog opened here is closed in `openPayPage`.
		startProgressDialog(getString(R.string.submit_ordering));
		OrderService.getDefaultClient().createFaceToFaceOrder(request).subscribe(newSubscriber(this::openPayPage));
	}

	void openPayPage(FaceToFaceOrderBean bean) {
		stopProgressDialog();
		if (bean != null) {
			// Passes the order amount minus its discount as the amount to pay, plus request code
			// 0x1010, which `onActivityResult` matches. It reads the qualification's job post, so
			// the doctor must have a qualification.
			PayActivity.start5(this, doctorInfo.getName(), doctorInfo.getQualification().getJobPost(),
					bean.getExpireTime(), String.valueOf(NumberFormatUtils.formatDoubleDifference(bean.getAmount(),bean.getDiscount())),
					bean.getOrderNumber(), bean.getPayNumber(), 0x1010, (int) bean.getPenaltyScale(), 1);
		}
	}

	/**
	 * 获取面对面时间列表
	 */
	public void loadReservationTimes(String userNumber) {
		OrderService.getDefaultClient().getReservationTimes(userNumber)
				.subscribe(newSubscriber(this::setupTimeTabs));
	}

	/**
	 * A null or empty list leaves the pager without an adapter and `selectedDate` unset. Otherwise
	 * `selectedDate` defaults to the first day, so the first tab is the date used if no event
	 * changes it.
	 */
	void setupTimeTabs(List<ReservationTimeBean> timeList) {
		if (timeList != null && timeList.size() > 0) {
			pagerAdapter = new ReservationTimeAdapter(getSupportFragmentManager(), timeList);
			pagerTabStrip.setBaseFragmentPageAdapter(pagerAdapter);
			viewPager.setAdapter(pagerAdapter);
			pagerTabStrip.setViewPager(viewPager);
			selectedDate = DateUtils.getDateOnly(timeList.get(0).getDate());
		}
	}

	@Override
	public boolean getState(int i) {
		return false;
	}

	/**
	 * Serves one `ReservationTimeFragment` per reservation date. Each page gets its position as
	 * the string "strType" and that date's time items. `onEvent` later parses the event's date
	 * field as an index into this same list.
	 */
	class ReservationTimeAdapter extends BaseFragmentPageAdapter {
		Fragment currentFragment;
		List<ReservationTimeBean> timeList;

		public List<ReservationTimeBean> getTimeList() {
			return timeList;
		}

		public void setTimeList(List<ReservationTimeBean> timeList) {
			this.timeList = timeList;
		}

		public ReservationTimeAdapter(FragmentManager fm, List<ReservationTimeBean> timeList) {
			super(fm);
			this.timeList = timeList;
		}

		@Override
		public Fragment getItem(int position) {
			// A new fragment is built on each call; `currentFragment` only holds the most recently
			// created one.
			currentFragment = new ReservationTimeFragment();
			Bundle bundle = new Bundle();
			bundle.putString("strType", position + "");
			bundle.putSerializable("reservation_time", (Serializable) timeList.get(position).getItems());
			currentFragment.setArguments(bundle);
			return currentFragment;
		}

		@Override
		public int getCount() {
			return timeList.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return timeList.get(position).getAlias();
		}

		@Override
		public View getPageTitleView(int position) {
			// Each tab shows the date's alias in the large label and the date part of its date in
			// the small one.
			View view = View.inflate(getApplicationContext(), R.layout.reservation_time_tab_item, null);
			TextView titleLabel = (TextView) view.findViewById(R.id.tab_title_label);
			TextView titleLabelLittle = (TextView) view.findViewById(R.id.tab_title_label_little);
			titleLabel.setText(timeList.get(position).getAlias());
			titleLabelLittle.setText(DateUtils.getDatePart(timeList.get(position).getDate()));
			return view;
		}
	}

	private void refreshPageState(int position) {
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {

		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The activity, not the tab strip, is the pager's listener, so each pager callback is
		// forwarded to keep the strip's indicator in step.
		this.pagerTabStrip.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		this.pagerTabStrip.onPageSelected(position);
		refreshPageState(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		this.pagerTabStrip.onPageScrollStateChanged(state);
		this.scrollState = state;
		refreshPageState(this.viewPager.getCurrentItem());
	}

	public void fetchDiscount(String date,String userNumber) {
		OrderService.getDefaultClient().getDiscountMoney(date,userNumber)
				.subscribe(newSubscriber(this::showDiscount));
	}
	void showDiscount(DiscountMoneyBean bean){
		// With a price of 100 and a discount of 20, the privilege line shows the formatted 20 and
		// the amount due shows the formatted difference, 80.
		privilegeTv.setText(getString(R.string.china_money_unit)+NumberFormatUtils.formatDouble(bean.getDiscount()));
		needPayTv.setText(getString(R.string.china_money_unit_o)+NumberFormatUtils.formatDoubleDifference(price,bean.getDiscount()));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventBean eventBean) {
		switch (eventBean.getCode()) {
			case 0x192:
				SelectReservationTimeBean bean = (SelectReservationTimeBean) eventBean.getEvent();
				selectedTime = bean.getTime();
				// The event's date field is parsed as a page index, so "2" selects the third tab's
				// date. This needs the adapter to exist, and a non-numeric value throws
				// `NumberFormatException`.
				selectedDate = DateUtils.getDateOnly(pagerAdapter.getTimeList().get(Integer.parseInt(bean.getDate())).getDate());
				break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the payment screen (request code 0x1010) closes this
		// screen, passing `RESULT_OK` on to the caller of `start`.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 0x1010:
					setResult(RESULT_OK, new Intent());
					finish();
					break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in `initView` so the bus holds no reference to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}
}
