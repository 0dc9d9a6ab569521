/*
 * Converts between date and time strings, Date objects and epoch milliseconds, building a fresh
 * SimpleDateFormat on every call and using the device's default time zone except where
 * Asia/Shanghai is set explicitly. Most string helpers parse with one pattern and reformat with
 * another, and on failure they return a fallback such as an empty string, 0, false or null. The
 * chat-display helpers work together: formatChatTime labels a timestamp against today's local
 * midnight using isSameWeek, getWeekdayName and formatTimeOfDay, and formatFriendlyDate compares
 * getDatePart with getToday.
 */
package com.tortenor.applibrary.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
	/**
	 * 返回系统当前时间（格式"yyyy-MM-dd"）
	 * 
	 * @return
	 */
	public static String getToday() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(new Date());
	}

	/**
	 * 获取年份
	 * 
	 * @param src
	 * @return
	 */
	public static int getYear(String src) {
		// The "0" default means a failed parse makes Integer.valueOf return 0 instead of throwing;
		// "2013-09-22" gives 2013.
		String date = "0";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy");
			date = formatter2.format(formatter.parse(src));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(date);
	}

	/**
	 * 将带时间的斜杠格式转化为只含日期的斜杠格式
	 * 
	 * @param src
	 *            2013/09/22 11:00:00
	 * @return 2013/09/22
	 */
	public static String formatSlashDate(String src) {
		String time = "";
		try {
			// The input must include the time part; a bare "2013/09/22" fails to parse and the
			// method returns "".
			SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			SimpleDateFormat formaterHour = new SimpleDateFormat("yyyy/MM/dd");
			time = formaterHour.format(formater.parse(src));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 将"yyyy-MM-dd HH:mm:ss"格式的时间转化为"yyyy-MM-dd"格式
	 * 
	 */
	public static String formatDate(String src) {
		String time = "";
		try {
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat formaterHour = new SimpleDateFormat("yyyy-MM-dd");
			time = formaterHour.format(formater.parse(src));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * "2013-09-22 11:00:00" becomes "09-22"; input without the time part fails and gives "".
	 */
	public static String formatMonthDay(String src) {
		String time = "";
		try {
			SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat formaterHour = new SimpleDateFormat("MM-dd");
			time = formaterHour.format(formater.parse(src));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * Returns 0 when parsing fails, so a result of 0 cannot be told apart from the epoch itself.
	 */
	public static long parseDateTimeMillis(String srcTime) {
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = formater.parse(srcTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date == null ? 0 : date.getTime();
	}

	/**
	 * 将日期抓换成"HH:mm"格式
	 * 
	 * @param src
	 * @return
	 */
	public static String formatHourMinute(String src) {
		// Expects the slash format, so "2013/09/22 11:05:00" gives "11:05", while a dash-separated
		// date fails and gives "".
		String time = "";
		try {
			SimpleDateFormat formater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			SimpleDateFormat formaterHour = new SimpleDateFormat("HH:mm");
			time = formaterHour.format(formater.parse(src));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 获取月份
	 * 
	 * @param time
	 * @return
	 */
	public static int getMonth(String time) {
		// "2013-09-22" gives 9 because the "MM" output is a number string; a failed parse returns
		// 0.
		String date = "0";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
			date = formatter2.format(formatter.parse(time));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(date);
	}

	/**
	 * 获取日期
	 * 
	 * @param time
	 * @return
	 */
	public static int getDay(String time) {
		// "2013-09-22" gives 22; a failed parse returns 0.
		String date = "0";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat formatter2 = new SimpleDateFormat("dd");
			date = formatter2.format(formatter.parse(time));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(date);
	}

	/**
	 * 计算当前时间(格式 HH:mm)
	 * 
	 * @return
	 */
	public static String getCurrentHourMinute() {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(new Date());
	}

	/**
	 * 取小时
	 * 
	 * @param timer
	 * @return
	 */
	public static int getHour(String timer) {
		// "09:30" gives 9; a failed parse returns 0.
		String date = "0";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			SimpleDateFormat formatter2 = new SimpleDateFormat("HH");
			date = formatter2.format(formatter.parse(timer));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(date);
	}

	/**
	 * 取分钟
	 * 
	 * @param timer
	 * @return
	 */
	public static int getMinute(String timer) {
		// "09:30" gives 30; a failed parse returns 0.
		String date = "0";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			SimpleDateFormat formatter2 = new SimpleDateFormat("mm");
			date = formatter2.format(formatter.parse(timer));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(date);
	}

	/**
	 * 判断结束时间与开始时间之间至少相隔一个小时
	 * 
	 * @param startTime
	 *            开始时间 (格式HH:mm)
	 * @param endTime
	 *            结束时间 （格式HH:mm）
	 * @return
	 */
	public static boolean isAtLeastOneHourApart(String startTime, String endTime) {
		boolean isSuitable = false;
		try {
			// Both times parse onto the same base day, so the difference never crosses midnight:
			// "09:00" to "10:00" is 3,600,000 ms and returns true, while "23:30" to "00:30" is
			// negative and returns false, as does any parse failure.
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
			Date start = formatter.parse(startTime);
			Date end = formatter.parse(endTime);
			long timeDecrease = end.getTime() - start.getTime();
			if (timeDecrease >= 60 * 60 * 1000) {
				isSuitable = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuitable;
	}

	/**
	 * 判断时间是否在今天之前
	 * 
	 * @param eTime
	 *            格式yyyy-MM-dd
	 * @return
	 */
	public static boolean isBeforeToday(String eTime) {
		boolean re = false;
		try {
			// Today is formatted and parsed back with the same pattern, so both values are local
			// midnights; passing today's date compares equal and returns false.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date timer1 = formatter.parse(eTime);
			Date timer2 = formatter.parse(getToday());
			if (timer1.getTime() < timer2.getTime()) {
				re = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return re;
	}

	/**
	 * 显示时间段
	 * 
	 * @param startTime
	 *            格式yyyy-MM-dd HH:mm:ss
	 * @param endTime
	 *            格式yyyy-MM-dd HH:mm:ss
	 * @return 转化之后格式yyyy-MM-dd HH:mm~HH:mm
	 */
	public static String formatTimeRange(String startTime, String endTime) {
		String time = "";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
			// Start "2013-09-22 09:00:00" and end "2013-09-22 11:30:00" give "2013-09-22
			// 09:00~11:30"; only the start's date is shown, and any parse failure gives "".
			time = formatter1.format(formatter.parse(startTime)) + " " + formatter2.format(formatter.parse(startTime)) + "~"
					+ formatter2.format(formatter.parse(endTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * 获取指定日期是星期几
	 * 
	 * @param src
	 * @return String
	 */
	public static String getChineseWeekday(String src) {
		int position = -1;
		String[] weeks = new String[] { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		try {
			SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dformat.parse(src));
			// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting 1 indexes the array
			// from 周日; position stays -1 on a parse failure, which yields "".
			position = calendar.get(Calendar.DAY_OF_WEEK) - 1;
			position = position >= 0 ? position : 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return position >= 0 ? weeks[position] : "";
	}

	/**
	 * 获得指定月份的天数
	 * 
	 * @param month
	 *            yyyy-mm
	 * @return Integer 天数
	 */
	public static int getDaysInMonth(String month) {
		int days = 0;
		try {
			DateFormat df = new SimpleDateFormat("yyyy-MM");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(df.parse(month));
			// "2024-02" parses to 1 February, moves to its actual last day, the 29th, and
			// formatting that as "dd" gives 29; a parse failure returns 0.
			calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			SimpleDateFormat formatter2 = new SimpleDateFormat("dd");
			days = Integer.valueOf(formatter2.format(calendar.getTime()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return days;
	}

	/**
	 * 获取系统当前时间
	 * 
	 * @return 以毫秒为单位
	 */
	public static long getCurrentMillis() {
		return new Date().getTime();
	}

	/**
	 * 按分割的粒度遍历指定时间段内的各个时间点（结果不保存）
	 * 
	 * @param fromTime
	 *            指定的开始时间段
	 * @param endTime
	 *            指定的结束时间段
	 * @param gran
	 *            分割的粒度 分钟
	 * @return 始终为 null
	 */
	public static String[][][] splitTimeSlots(String fromTime, String endTime, int gran) {
		// Both arguments must contain a colon; without one, the split array has one element and
		// the index access throws outside any try block.
		int fHour = Integer.valueOf(fromTime.split("\\:")[0]);
		int fMin = Integer.valueOf(fromTime.split("\\:")[1]);
		int eHour = Integer.valueOf(endTime.split("\\:")[0]);
		int eMin = Integer.valueOf(endTime.split("\\:")[1]);
		// From "09:10" to "10:30" with gran 15, the steps are 09:10 and 09:25, then 09:40 fails
		// because 40 exceeds the end minute 30 and the loop breaks; at most 100 steps are made.
		for (int i = 0; i < 100; i++) {
			int shour = 0;
			int smin = 0;
			shour = ((i * gran + fMin) / 60) + fHour;
			smin = (i * gran + fMin) % 60;
			// 结束时间的分钟
			if (shour <= eHour && smin <= eMin) {
				String sShour = shour < 10 ? ("0" + shour) : String.valueOf(shour);
				String sSmin = smin < 10 ? ("0" + smin) : String.valueOf(smin);
			} else {
				break;
			}
		}
		return null;
	}

	/**
	 * 将时间 yyyy-MM-dd HH:mm:ss转换成 MM月dd日 HH:mm
	 * 
	 * @param src
	 * @return String
	 */
	public static String formatChineseMonthDayTime(String src) {
		String ret = "";
		try {
			// "2013-09-22 11:05:30" gives "09月22日 11:05"; any split or substring failure is
			// swallowed and "" is returned.
			ret = src.split(" +")[0].split("-")[1] + "月" + src.split(" +")[0].split("-")[2] + "日 "
					+ src.split(" +")[1].substring(0, 5);
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 将时间 yyyy-MM-dd HH:mm:ss转换成 MM月dd日
	 * 
	 * @param src
	 * @return String
	 */
	public static String formatChineseMonthDay(String src) {
		String ret = "";
		try {
			// "2013-09-22 11:05:30" gives "09月22日"; malformed input returns "" without logging.
			ret = src.split(" +")[0].split("-")[1] + "月" + src.split(" +")[0].split("-")[2] + "日";
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 将时间xxxx-xx-xx xx:xx:xx转换成 友好的时间形式
	 * 
	 * @param src
	 * @return String
	 */
	public static String formatFriendlyDate(String src) {
		String ret = "";
		try {
			if (!TextUtils.isEmpty(src)) {
				// For today's date, the text between the first space and the last colon is kept,
				// so "… 11:05:30" shows as "今天 11:05"; other days show only the date part, and a
				// null or empty input returns "".
				if (getDatePart(src).equals(getToday())) {
					ret = "今天";
					ret += " ";
					ret += src.substring(src.indexOf(" ") + 1, src.lastIndexOf(":"));
				} else {
					ret = getDatePart(src);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = "";
		}
		return ret;
	}

	/**
	 * 获取时间中的日期部分
	 * 
	 * @param src
	 * @return String
	 */
	public static String getDatePart(String src) {
		// A null input throws inside the try and the method returns ""; input without a space is
		// returned unchanged.
		String ret = src;
		try {
			if (src.contains(" ")) {
				ret = src.substring(0, src.indexOf(" "));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = "";
		}
		return ret;
	}

	// day 过期时间（天）
	// 判断给定的时间戳是否已经过期
	// timeMillis
	// 时间戳 毫秒 UTC 时间
	// return true为过期 false为没过期
	public static boolean isExpired(int day, long timeMillis) {
		long tDistance = getNowMillis() - timeMillis;
		// The 24L literal forces long arithmetic so large day counts cannot overflow int; with day
		// = 1 the limit is 86,400,000 ms, and an age exactly equal to it is not yet expired.
		if (tDistance > (day * 24L * 3600 * 1000)) {
			return true;
		}
		return false;
	}

	// 获取当前时间戳
	// return 时间戳 UTC 时间
	public static int getCurrentTimeSeconds() {
		int ret;
		long timeMillis = System.currentTimeMillis();
		// Seconds since the epoch are narrowed to int.
		ret = (int) (timeMillis / 1000);
		return ret;
	}

	// 获取当前时间戳
	// return 时间戳 UTC 时间
	public static long getNowMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * 获取当前时间与今天零点的时间戳（秒）
	 * 
	 * @return
	 */
	public static long[] getTodayRangeSeconds() {
		long today[] = new long[2];

		Calendar calendar = Calendar.getInstance();
		// Index 0 holds the current time and index 1 holds today's local midnight, both in
		// seconds.
		today[0] = calendar.getTimeInMillis() / 1000;

		// Milliseconds are left as they are, but the division by 1000 truncates them, so index 1
		// still lands exactly on midnight.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		today[1] = calendar.getTimeInMillis() / 1000;

		return today;
	}

	public static String formatYmd(int year, int month, int day) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// GregorianCalendar months start at 0, so formatYmd(2013, 8, 22) gives "2013-09-22".
		return df.format(new GregorianCalendar(year, month, day).getTime());
	}

	public static Date parseDate(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			// Returns null when the text does not match "yyyy-MM-dd", so callers must check before
			// use.
			date = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentDateTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return sdf.format(new Date());
	}

	public static int getNowSeconds() {
		Date date = new Date();
		return (int) (date.getTime() / 1000);
	}

	public static String formatNow(String format) {
		Date nowDate = new Date();
		return new SimpleDateFormat(format, Locale.getDefault()).format(nowDate);
	}

	public static String formatAsYmd(long millis) {
		return formatMillis(millis, "yyyyMMdd");
	}

	public static String formatAsMonthDay(long millis) {
		return formatMillis(millis, "MM-dd");
	}

	public static String formatAsHms(long millis) {
		return formatMillis(millis, "HHmmss");
	}

	/**
	 * 按上海时区格式化当前时间，并加上上午/下午前缀
	 * 
	 * @param format
	 * @return
	 */
	public static String formatWithAmPm(String format) {
		TimeZone tZone = TimeZone.getTimeZone("Asia/Shanghai");
		Date nowDate = new Date(getNowMillis());
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		sdf.setTimeZone(tZone);
		GregorianCalendar calen = new GregorianCalendar();
		// The calendar's zone is set before reading AM_PM, so the 上午 (0) or 下午 prefix follows
		// Shanghai time rather than the device zone.
		calen.setTimeZone(tZone);
		int ap = calen.get(Calendar.AM_PM);
		String ret = ap == 0 ? "上午" : "下午";
		ret += sdf.format(nowDate);
		return ret;
	}

	/**
	 * 按上海时区格式化当前时间
	 * 
	 * @param format
	 * @return
	 */
	public static String formatShanghaiNow(String format) {
		TimeZone tZone = TimeZone.getTimeZone("Asia/Shanghai");
		Date nowDate = new Date(getNowMillis());
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		sdf.setTimeZone(tZone);
		String ret = sdf.format(nowDate);

		return ret;
	}

	public static String formatMillis(long millis, String format) {
		Date date = new Date(millis);
		return new SimpleDateFormat(format, Locale.getDefault()).format(date);
	}

	/**
	 * 获取相对友好时间格式 1,今年以内,大于今年的：*月*日 如11-05 2，小于今年的：*年*月*日
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatRelativeDate(long millis) {
		String time = "";
		Date now_date = new Date();
		Date temp_date = new Date(millis);
		// getYear counts from 1900, so this constructor builds local midnight on 1 January of the
		// current year; earlier timestamps keep their year in the output.
		if (temp_date.before(new Date(now_date.getYear(), 0, 1))) {
			time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(temp_date);
		} else {
			time = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(temp_date);
		}
		return time;
	}

	/**
	 * 
	 * 对于已经发出的消息，像昨天、星期、几月几日的消息，只显示天数就行，而不用显示具体的时间 详细的时间格式化方法
	 * 
	 * @param millis
	 * @param isShowTimeFormate
	 * @return
	 */
	public static String formatChatTime(long millis, boolean isShowTimeFormate) {
		String ret = "";
		String temp = "";
		Date from_date = new Date(millis);
		Date now_data = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// 有毫秒也会把消息分割到明天发送的情况
		calendar.set(Calendar.MILLISECOND, 0);
		Date today_data = calendar.getTime();
		// One day is 86,400,000 ms, so this is yesterday's midnight; the int product fits without
		// overflow.
		Date yesterday_data = new Date(today_data.getTime() - 1000 * 60 * 60 * 24);
		Date beforeYesterDay_date = new Date(yesterday_data.getTime() - 1000 * 60 * 60 * 24);

		// Timestamps before yesterday's midnight get a weekday name when in the current week,
		// otherwise a full date; those from yesterday get 昨天; those from today leave temp empty.
		if (from_date.before(today_data)) {
			if (from_date.before(yesterday_data)) {
				if (isSameWeek(from_date, now_data)) {
					temp = getWeekdayName(from_date);
				} else {
					temp = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(from_date);
				}
			} else {
				temp = "昨天";
			}
		}
		String timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(from_date);
		if (isShowTimeFormate) {
			// Today's timestamps use the 凌晨/上午/下午/晚上 wording from formatTimeOfDay; older ones show
			// only their day label.
			if (from_date.before(today_data)) {
				ret = temp;
			} else {
				ret = formatTimeOfDay(from_date);
			}
		} else {
			// For a timestamp from today, temp is empty, so the result starts with a space, as in
			// " 14:30".
			ret = temp + " " + timeFormat;
		}
		return ret;
	}

	/**
	 * 详细的时间格式化方法 详细的输出上下午几点，如 上午 09:20 下午 07:30
	 * 
	 * @param from_time
	 * @return
	 */
	public static String formatTimeOfDay(Date from_time) {
		String timeFormat = "";
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(from_time);
		// KK counts hours 0–11 and is used for morning periods, so 00:30 shows as "00:30"; hh
		// counts 1–12 for afternoon and evening, so 13:05 shows as "01:05" and 12:10 stays
		// "12:10".
		SimpleDateFormat sdf1 = new SimpleDateFormat("KK:mm", Locale.getDefault());
		SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm", Locale.getDefault());
		// 24小时制
		int HourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		// The four ranges cover every HOUR_OF_DAY value from 0 to 23, so an empty result never
		// comes back.
		if (HourOfDay >= 0 && HourOfDay < 5) {
			timeFormat = "凌晨 " + sdf1.format(from_time);
		} else if (HourOfDay >= 5 && HourOfDay < 12) {
			timeFormat = "上午 " + sdf1.format(from_time);
		} else if (HourOfDay >= 12 && HourOfDay < 18) {
			timeFormat = "下午 " + sdf2.format(from_time);
		} else if (HourOfDay >= 18 && HourOfDay < 24) {
			timeFormat = "晚上 " + sdf2.format(from_time);
		}
		return timeFormat;
	}

	/**
	 * 判断时间是星期几
	 * 
	 * @param from
	 * @return
	 */
	public static String getWeekdayName(Date from) {
		String date = "";
		String[] week = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(from);
		// DAY_OF_WEEK is 1 for Sunday, so the index runs from 0 to 6 over the array.
		int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		date = week[index];
		return date;
	}

	public static boolean isSameDayMillis(long a, long b) {
		return isSameDay(new Date(a), new Date(b));
	}

	/**
	 * 判断两个日是同一天
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static boolean isSameDay(Date date1, Date date2) {
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		calendar1.setTime(date1);
		calendar2.setTime(date2);
		int year1 = calendar1.get(Calendar.YEAR);
		int year2 = calendar2.get(Calendar.YEAR);
		// Same day means same calendar year and same DAY_OF_YEAR in the default time zone.
		if (year1 == year2) {
			int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
			int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
			return day1 == day2;
		} else {
			return false;
		}
	}

	/**
	 * 判断两个日期是同一周
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static boolean isSameWeek(Date date1, Date date2) {
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		calendar1.setTime(date1);
		calendar2.setTime(date2);
		int year1 = calendar1.get(Calendar.YEAR);
		int year2 = calendar2.get(Calendar.YEAR);

		if (year1 - year2 == 0) {
			int week1 = calendar1.get(Calendar.WEEK_OF_YEAR);
			int week2 = calendar2.get(Calendar.WEEK_OF_YEAR);
			return week1 == week2;
		} else if (1 == (year1 - year2) && Calendar.DECEMBER == calendar2.get(Calendar.MONTH)) {
			int week1 = calendar1.get(Calendar.WEEK_OF_YEAR);
			int week2 = calendar2.get(Calendar.WEEK_OF_YEAR);
			return week1 == week2;
		} else if (-1 == (year1 - year2) && Calendar.DECEMBER == calendar1.get(Calendar.MONTH)) {
			int week1 = calendar1.get(Calendar.WEEK_OF_YEAR);
			int week2 = calendar2.get(Calendar.WEEK_OF_YEAR);
			return week1 == week2;
		} else {
			return false;
		}
	}

	/**
	 * 把毫秒转成秒，并四舍五取整
	 * 
	 * @param duration
	 *            毫秒
	 * @return 秒
	 */
	public static long toSeconds(long duration) {
		// The division is done in float and then rounded half up: 1500 ms gives 2, 1499 ms gives
		// 1.
		float number = ((float) duration) / 1000.0f;
		BigDecimal bd = new BigDecimal(number);
		return bd.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
	}

	/**
	 * 功能：将秒数转化为时间格式 可以转化00:00(mm:ss)格式，也可以转化00:00:00(hh:mm:ss)格式(如果有大于1小时的时间)
	 * 
	 * @param duration
	 *            总秒数
	 * @return => String
	 */
	public static String formatDuration(int duration) {
		// Zero or negative input gives "00:00"; 125 gives "02:05" because it stays under an hour.
		if (duration <= 0) {
			return "00:00";
		}
		// 转化分钟
		int mm = duration / 60;
		if (mm < 60) {
			// 不足1小时
			int ss = duration % 60;
			return padTwoDigits(mm) + ":" + padTwoDigits(ss);
		}
		// 超过1小时
		int hh = mm / 60;
		if (hh > 99) {
			return "99:59:59";
		}
		mm = mm % 60;
		int ss = duration - hh * 3600 - mm * 60;
		return padTwoDigits(hh) + ":" + padTwoDigits(mm) + ":" + padTwoDigits(ss);
	}

	/**
	 * 功能：将数字转化为String时间格式
	 * 
	 * @param n
	 * @return => 01，02,...10,...99
	 */
	public static String padTwoDigits(int n) {
		// Only 0–9 gain a leading zero; negative values and values of 10 or more are returned as
		// plain digits.
		return (n >= 0 && n < 10) ? ("0" + Integer.toString(n)) : ("" + n);
	}

	/**
	 * 功能：将毫秒转换成小时分秒形式
	 * 
	 * @param duration
	 *            总毫秒数
	 * @return => 1小时3分3秒
	 */
	public static String formatChineseDuration(int duration) {
		// 转换成秒数s
		StringBuilder sb = new StringBuilder();
		// Inputs under one second count as 1 s; 3,783,000 ms is 3783 s, giving hh = 1, mm = 3, ss
		// = 3 and the text "1小时3分3秒", while zero parts are left out.
		int s = duration / 1000 < 1 ? 1 : duration / 1000;
		int hh = s / 3600, mm = (s - 3600 * hh) / 60, ss = s - 3600 * hh - 60 * mm;
		if (hh != 0) {
			sb.append(hh).append("小时");
		}
		if (mm != 0) {
			sb.append(mm).append("分");
		}
		if (ss != 0) {
			sb.append(ss).append("秒");
		}
		return sb.toString();
	}

}
