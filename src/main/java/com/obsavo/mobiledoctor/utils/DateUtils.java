/*
 * Parses, formats and compares date strings in the fixed patterns yyyy-MM, yyyy-MM-dd and
 * yyyy-MM-dd HH:mm:ss, and writes relative-time text into a TextView. Every method builds its own
 * SimpleDateFormat, so calls share no state and use the device's default time zone. Most methods
 * catch any exception, print it and return a fallback such as 0, an empty string or a default
 * array entry. setRelativeTime relies on daysBetween to tell yesterday from older dates.
 */
package com.obsavo.mobiledoctor.utils;

import android.widget.TextView;

import com.tortenor.applibrary.utils.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    /**
     * 得到当月天数
     * @param date
     * @return
     */
    public static int getDaysInMonth(String date) {
        // Stays 0 when the string can't be parsed as yyyy-MM, so callers get 0 instead of an
        // exception.
        int lastDay = 0;
        try {
            java.util.Calendar a = java.util.Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");//创建日期转换对象
            a.setTime(sdf.parse(date));//将字符串转换为日期对象
            // Moving to the last day of the parsed month and formatting it as dd gives the day
            // count, e.g. 30 for a 30-day month or 29 for February in a leap year.
            a.set(java.util.Calendar.DATE, a.getActualMaximum(java.util.Calendar.DATE));//获取月中最后一天

            SimpleDateFormat format = new SimpleDateFormat("dd");
            lastDay = Integer.valueOf(format.format(a.getTime()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return lastDay;
    }

    public static String getToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date());
    }

    public static String formatToDate(String date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date datetime = format.parse(date);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            result = format2.format(datetime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static int getMonth(String date) {
        // Starting from "0" makes a parse failure return 0; getDayOfMonth and getYear follow the
        // same rule.
        String result = "0";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date datetime = format.parse(date);
            SimpleDateFormat format2 = new SimpleDateFormat("MM");
            result = format2.format(datetime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Integer.valueOf(result);
    }

    public static int getDayOfMonth(String date) {
        String result = "0";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date datetime = format.parse(date);
            SimpleDateFormat format2 = new SimpleDateFormat("dd");
            result = format2.format(datetime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Integer.valueOf(result);
    }

    public static int getYear(String date) {
        String result = "0";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date datetime = format.parse(date);
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy");
            result = format2.format(datetime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Integer.valueOf(result);
    }

    public static String getDatePart(String date) {
        String datetime = "";
        try {
            // Keeps everything before the first space; with no space indexOf gives -1 and
            // substring throws, so the catch leaves an empty string, as it also does for null
            // input.
            datetime = date.substring(0, date.indexOf(" "));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return datetime;
    }

    public static String getDateOnly(String date) {
        String datetime = "";
        try {
            datetime = date.substring(0, date.indexOf(" "));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return datetime;
    }

    public static void setRelativeTime(TextView textView, String date) {
        try {
            String[] dts = date.split(" ");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Seconds since the timestamp; a time in the future gives a negative count and lands
            // in the first branch.
            long elapsedSeconds = (System.currentTimeMillis() - dateFormat.parse(date).getTime()) / 1000;

            if (elapsedSeconds < 60) {
                textView.setText("刚刚");
            } else if (elapsedSeconds < 3600) {
                // Integer division floors, so 150 seconds shows as 2 minutes, and 7199 seconds
                // shows as 1 hour in the next branch.
                textView.setText(elapsedSeconds / 60 + "分钟前");
            } else if (elapsedSeconds < 3600 * 24) {
                textView.setText(elapsedSeconds / 3600 + "小时前");
            } else {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The yyyy-MM-dd format reads only the leading date, because parse stops once the
                // pattern is matched and ignores the trailing time.
                int days = daysBetween(dateFormat.parse(date), new Date());
                if (days == 1) {
                    // dts[1] is the time after the space; its first five characters are HH:mm.
                    textView.setText("昨天 " + dts[1].substring(0, 5));
                } else {//days >1
                    String datePart = dts[0];
                    // Cutting up to the first hyphen drops the year, leaving MM-dd before the
                    // HH:mm time.
                    datePart = datePart.substring(datePart.indexOf("-") + 1);
                    textView.setText(datePart + " " + dts[1].substring(0, 5));
                }
            }
        } catch (Exception ex) {
            // Any parse or index failure clears the view instead of leaving old text in it.
            textView.setText("");
            ex.printStackTrace();
        }
    }

    /**
     * Zeroes the time fields of both dates and divides the millisecond gap by 86,400,000, so times
     * on consecutive calendar days give 1 however many hours apart; end before start gives a
     * negative count.
     */
    public static int daysBetween(Date start, Date end) {
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTime(start);
        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(end);
        calendarEnd.set(Calendar.HOUR_OF_DAY, 0);
        calendarEnd.set(Calendar.MINUTE, 0);
        calendarEnd.set(Calendar.SECOND, 0);
        calendarEnd.set(Calendar.MILLISECOND, 0);
        return (int) ((calendarEnd.getTime().getTime() - calendarStart.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    public static String getMonthDay(String naturalDate) {
        String result = "";
        try {
            // First five characters, or an empty string when the input is shorter or null.
            result = naturalDate.substring(0, 5);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static String getWeekdayShort(String naturalDate) {
        String[] papers = {"日", "一", "二", "三", "四", "五", "六"};
        int day = -1;
        try {
            SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateformat1.parse(naturalDate.substring(0, 10)));
            // Calendar numbers Sunday as 1, so subtracting 1 puts Sunday at index 0; on failure
            // day stays -1 and the guard returns the Sunday entry.
            day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return papers[day >= 0 ? day : 0];
    }

    public static String getWeekdayLong(String naturalDate) {
        String[] papers = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        int day = -1;
        try {
            SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            // Same lookup as getWeekdayShort; the input needs a yyyy-MM-dd date in its first ten
            // characters.
            cal.setTime(dateformat1.parse(naturalDate.substring(0, 10)));
            day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return papers[day >= 0 ? day : 0];
    }

    public static List<String> getRecentDates() {
        List<String> dates = new ArrayList<String>();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            long time = System.currentTimeMillis();
            // Builds 365 entries going back from now, one day apart, each keeping the current time
            // of day; entry 0 is the present moment.
            for (int i = 0; i < 365; i++) {
                // 3600000 * i is int arithmetic and stays under the int limit for i below 365 (364
                // gives 1,310,400,000); the 24L factor then widens to long.
                long tommrrorw = time - 3600000 * i * 24L;//毫秒
                date.setTime(tommrrorw);
                dates.add(sdf.format(date));
                LogUtils.e("哈哈哈哈哈哈姐姐诶我",sdf.format(date)+"  "+i);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dates;
    }

}
