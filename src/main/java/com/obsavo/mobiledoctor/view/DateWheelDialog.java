/*
 * Builds a date picker from three WheelView instances inside a DialogHelper, and keeps their
 * adapters and selected indices in fields shared by the change and confirm handlers. The
 * constructor decides the layout and the positive-button path: the fixed layout leads to
 * onConfirm, while a caller-given layout leads to onConfirmSelected. setDate or setSingleWheelData
 * must run after construction, because they create the adapters, register the wheel listeners and
 * show the dialog. Wheel changes come back through the small listener classes into the on*Changed
 * methods, which move the chosen flag and rebuild the day list.
 */
package com.obsavo.mobiledoctor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.DialogHelper;
import com.tortenor.applibrary.view.wheel.ArrayWheelAdapter;
import com.tortenor.applibrary.view.wheel.CodeItem;
import com.tortenor.applibrary.view.wheel.WheelView;
import com.obsavo.mobiledoctor.R;
import com.obsavo.mobiledoctor.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dialog with year, month and day wheels. Confirming reports the date the three wheels show
 * (yyyy-MM-dd) as selected, then the title of the selected year item as confirmed.
 */
public class DateWheelDialog {

	private WheelView yearWheel, monthWheel, dayWheel;

	private ArrayWheelAdapter<CodeItem> yearAdapter, monthAdapter, dayAdapter;

	/**
	 * These are zero-based wheel indices. selectedYear feeds onDateConfirmed, while onConfirm
	 * reads month and day from the wheels themselves.
	 */
	private int selectedYear = 0, selectedMonth = 0, selectedDay = 0;

	private DialogHelper dialog;

	/**
	 * Stays null until setOnDateSelectedListener is called; until then both confirm paths report
	 * nothing.
	 */
	private DateSelectListener listener;

	public DateWheelDialog(Context context) {
		createDialog(context);
	}

	public DateWheelDialog(Context context, int layout) {
		createDialogWithLayout(context, layout);
	}

	/**
	 * month and day are one-based and become wheel indices by subtracting one. A year outside the
	 * built range falls back to index 0, the oldest year, through findIndex. The change listeners
	 * are added only after all three wheels are positioned, so the positioning done here cannot
	 * reach the on*Changed handlers on a first call.
	 */
	public void setDate(int year, int month, int day, boolean cancelable) {
		// year
		yearWheel.setCyclic(false);
		yearWheel.setVisibleItems(1);

		List<CodeItem> years = buildYears(year);
		yearAdapter = new ArrayWheelAdapter<CodeItem>(AppContext.getContext(), years, R.layout.common_wheel_item, R.id.tvTitle);
		yearWheel.setViewAdapter(yearAdapter);
		// The flags set by buildYears are cleared next and only the found index is flagged, so the
		// highlighted item matches the wheel position.
		selectedYear = findIndex(year, years);
		for (CodeItem y : years) {
			y.setChooseStatus(0);
		}
		years.get(selectedYear).setChooseStatus(1);
		yearWheel.setCurrentItem(selectedYear);

		// month
		monthWheel.setCyclic(true);
		monthWheel.setVisibleItems(2);
		List<CodeItem> months = buildMonths(month);
		monthAdapter = new ArrayWheelAdapter<CodeItem>(AppContext.getContext(), months, R.layout.common_wheel_item, R.id.tvTitle);
		monthWheel.setViewAdapter(monthAdapter);
		// Month 3 gives index 2, the item titled "3".
		selectedMonth = month - 1;
		monthWheel.setCurrentItem(selectedMonth);

		// day
		dayWheel.setCyclic(true);
		dayWheel.setVisibleItems(2);
		List<CodeItem> days = buildDays(year, month, day);
		dayAdapter = new ArrayWheelAdapter<CodeItem>(AppContext.getContext(), days, R.layout.common_wheel_item, R.id.tvTitle);
		dayWheel.setViewAdapter(dayAdapter);
		selectedDay = day - 1;
		dayWheel.setCurrentItem(selectedDay);

		// bind item change listener
		yearWheel.addChangingListener(YearChangedListener.create(this));
		monthWheel.addChangingListener(MonthChangedListener.create(this));
		dayWheel.addChangingListener(DayChangedListener.create(this));

		// set dialog properties and show
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	/**
	 * Moves the chosen flag from the old year item to the new one and notifies the adapter. The
	 * month and day wheels go back to their first items, but the day list is left as is; only
	 * onMonthChanged rebuilds it.
	 */
	final void onYearChanged(WheelView wheel, int oldValue, int newValue) {
		selectedYear = newValue;
		CodeItem item = (CodeItem) yearAdapter.getItemText(newValue);
		item.setChooseStatus(1);
		item = (CodeItem) yearAdapter.getItemText(oldValue);
		item.setChooseStatus(0);
		yearAdapter.notifyDataChangedEvent();

		// reset month and day
		monthWheel.setCurrentItem(0);
		dayWheel.setCurrentItem(0);
	}

	/**
	 * After moving the flag, rebuilds the day list from the titles at the stored year and month
	 * indices. For example, year title Y with month index 1 (title "2") gives the days of "Y-02",
	 * with day 1 flagged and the day wheel on its first item.
	 */
	final void onMonthChanged(WheelView wheel, int oldValue, int newValue) {
		selectedMonth = newValue;
		CodeItem item = (CodeItem) monthAdapter.getItemText(newValue);
		item.setChooseStatus(1);
		item = (CodeItem) monthAdapter.getItemText(oldValue);
		item.setChooseStatus(0);
		monthAdapter.notifyDataChangedEvent();
		// set days
		List<CodeItem> days = buildDays(
				Integer.valueOf(yearAdapter.getItemText(selectedYear).getTitle()),
				Integer.valueOf(monthAdapter.getItemText(selectedMonth).getTitle()),
				1);
		dayAdapter = new ArrayWheelAdapter<CodeItem>(AppContext.getContext(), days, R.layout.common_wheel_item, R.id.tvTitle);
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.setCurrentItem(0);
	}

	/**
	 * The null check covers an old index that has no item in the current day adapter, as can
	 * happen after onMonthChanged swaps in a shorter month.
	 */
	final void onDayChanged(WheelView wheel, int oldValue, int newValue) {
		selectedDay = newValue;
		CodeItem item = (CodeItem) dayAdapter.getItemText(newValue);
		item.setChooseStatus(1);
		item = (CodeItem) dayAdapter.getItemText(oldValue);
		if (item != null) {
			item.setChooseStatus(0);
		}
		dayAdapter.notifyDataChangedEvent();
	}

	/**
	 * Reuses the year wheel as a one-wheel list of strings passed through DateUtils.formatToDate,
	 * with the first item flagged. A null or empty list returns without building or showing
	 * anything. The month and day adapters are not touched here.
	 */
	public void setSingleWheelData(List<String> items, boolean cancelable) {
		if ((items != null) && (items.size() > 0)) {
			List<CodeItem> _items = new ArrayList<>();
			for (String item : items) {
				_items.add(createUnselectedItem(DateUtils.formatToDate(item)));
			}
			_items.get(0).setChooseStatus(1);
			// year
			yearWheel.setCyclic(false);
			yearWheel.setVisibleItems(1);
			yearAdapter = new ArrayWheelAdapter<>(AppContext.getContext(), _items, R.layout.common_wheel_item, R.id.tvTitle);
			yearWheel.setViewAdapter(yearAdapter);
			// selectedYear is 0 on a fresh instance, so the wheel starts on the flagged first
			// item; a value left by an earlier setDate keeps that index instead.
			yearWheel.setCurrentItem(selectedYear);
			// bind item change listener
			yearWheel.addChangingListener(ItemChangedListener.create(this));
			// set dialog properties and show
			dialog.setCancelable(cancelable);
			dialog.show();
		}
	}

	/**
	 * Keeps selectedYear on the chosen entry, so both confirm paths report that item's title.
	 */
	void onSingleWheelChanged(WheelView wheel, int oldValue, int newValue) {
		selectedYear = newValue;
		CodeItem item = (CodeItem) yearAdapter.getItemText(newValue);
		item.setChooseStatus(1);
		item = (CodeItem) yearAdapter.getItemText(oldValue);
		item.setChooseStatus(0);
		yearAdapter.notifyDataChangedEvent();
		// reset month and day
		monthWheel.setCurrentItem(0);
		dayWheel.setCurrentItem(0);
	}

	/**
	 * Scans the whole list and keeps the last index whose title parses to year, so no match yields
	 * 0. A non-numeric title makes Integer.valueOf throw NumberFormatException.
	 */
	public int findIndex(int year, List<CodeItem> source) {
		int index = 0;
		for (int i = 0; i < source.size(); i++) {
			CodeItem item = source.get(i);
			if (Integer.valueOf(item.getTitle()) == year) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * Builds 71 ascending items, from the current year minus 75 up to the current year minus 5 (i
	 * = 70 gives oldYear + 70 = current year − 5). That last item is the one flagged.
	 */
	public List<CodeItem> buildYears(int defaultYear) {
		List<CodeItem> list = new ArrayList<>();
		CodeItem item;
		Calendar c = Calendar.getInstance();
		int currentYear = c.get(Calendar.YEAR);
		int oldYear = currentYear - 75;
		for (int i = 0; i < 71; i++) {
			item = new CodeItem();
			if ((oldYear + i) == (currentYear - 5)) {
				item.setChooseStatus(1);
			} else {
				item.setChooseStatus(0);
			}
			item.setTitle(String.valueOf(oldYear + i));
			list.add(item);
		}
		return list;
	}

	/**
	 * setSingleWheelData flags the first item afterwards; createPlainItem and createTextItem build
	 * the same unflagged item.
	 */
	public CodeItem createUnselectedItem(String title) {
		CodeItem item = new CodeItem();
		item.setChooseStatus(0);
		item.setTitle(title);
		return item;
	}

	/**
	 * Index i holds month i + 1, which is why setDate subtracts one and onConfirm adds one back.
	 */
	public List<CodeItem> buildMonths(int defaultMonth) {
		List<CodeItem> list = new ArrayList<CodeItem>();
		CodeItem item;
		for (int i = 0; i < 12; i++) {
			item = new CodeItem();
			if (defaultMonth == (i + 1)) {
				item.setChooseStatus(1);
			} else {
				item.setChooseStatus(0);
			}
			item.setTitle(String.valueOf(i + 1));
			list.add(item);
		}
		return list;
	}

	public CodeItem createPlainItem(String title) {
		CodeItem item = new CodeItem();
		item.setChooseStatus(0);
		item.setTitle(title);
		return item;
	}

	/**
	 * The day count comes from DateUtils.getDaysInMonth with a year-month key whose month is
	 * zero-padded (3 becomes "03", 11 stays "11"). Items run from "1" to that count, and no item
	 * is flagged if defaultDay lies outside it.
	 */
	public List<CodeItem> buildDays(int year, int month, int defaultDay) {
		List<CodeItem> list = new ArrayList<CodeItem>();
		CodeItem item;
		int totalDays = DateUtils.getDaysInMonth(year + "-" + (month < 10 ? "0" + month : month));
		for (int i = 1; i <= totalDays; i++) {
			item = new CodeItem();
			if (defaultDay == i) {
				item.setChooseStatus(1);
			} else {
				item.setChooseStatus(0);
			}
			item.setTitle(String.valueOf(i));
			list.add(item);
		}
		return list;
	}

	public CodeItem createTextItem(String title) {
		CodeItem item = new CodeItem();
		item.setChooseStatus(0);
		item.setTitle(title);
		return item;
	}

	/**
	 * The view is inflated with the context from AppContext, while the dialog itself uses the
	 * caller's context.
	 */
	public void createDialog(Context context) {
		View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.common_select_date, null);
		yearWheel = (WheelView) view.findViewById(R.id.yearSelect);
		monthWheel = (WheelView) view.findViewById(R.id.monthSelect);
		dayWheel = (WheelView) view.findViewById(R.id.daySelect);
		dialog = new DialogHelper(context);
		dialog.setTitle("时间选择");
		dialog.setCustomView(view);
		dialog.setPositiveButton(ConfirmClickListener.create(this));
		dialog.setNegativeButton(null);
	}

	/**
	 * Does nothing when no listener is set. A single wheel (setSingleWheelData) has no date to select.
	 */
	final void onConfirm(MaterialDialog dialog, DialogAction which) {
		if (listener != null) {
			if (monthAdapter != null) {
				// Reads the wheels' current positions, not the stored indices, and zero-pads with
				// Locale.US digits. Year title Y, month index 2 and day index 8 give "Y-03-09".
				listener.onDateSelected(String.format(Locale.US, "%s-%02d-%02d", yearAdapter.getItemText(yearWheel.getCurrentItem()).getTitle(),
						monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1));
			}
			// selectedYear is updated only by setDate and the year or single-wheel change
			// handlers.
			listener.onDateConfirmed(yearAdapter.getItemText(selectedYear).getTitle());
		}
	}

	/**
	 * The caller's layout is searched for the yearSelect, monthSelect and daySelect ids to find
	 * the wheels; this variant routes the positive button to onConfirmSelected.
	 */
	public void createDialogWithLayout(Context context, int layout) {
		View view = LayoutInflater.from(AppContext.getContext()).inflate(layout, null);
		yearWheel = (WheelView) view.findViewById(R.id.yearSelect);
		monthWheel = (WheelView) view.findViewById(R.id.monthSelect);
		dayWheel = (WheelView) view.findViewById(R.id.daySelect);
		dialog = new DialogHelper(context);
		dialog.setTitle("时间选择");
		dialog.setCustomView(view);
		dialog.setPositiveButton(SelectClickListener.create(this));
		dialog.setNegativeButton(null);
	}

	/**
	 * Reports only the title at selectedYear, never a full date, whatever wheels the layout shows.
	 */
	void onConfirmSelected(MaterialDialog dialog, DialogAction which) {
		if (listener != null) {
			listener.onDateConfirmed(yearAdapter.getItemText(selectedYear).getTitle());
		}
	}

	/**
	 * The confirm handlers read this field at click time, so it can be set before or after the
	 * dialog is shown.
	 */
	public void setOnDateSelectedListener(DateSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * 日期选择完毕事件监听器
	 */
	public static interface DateSelectListener {

		/**
		 * Called only from onConfirm, with the zero-padded year-month-day string.
		 */
		void onDateSelected(String date);

		/**
		 * Receives a year-wheel title: a year after setDate, or a formatted entry after
		 * setSingleWheelData.
		 */
		void onDateConfirmed(String date);

	}
}
