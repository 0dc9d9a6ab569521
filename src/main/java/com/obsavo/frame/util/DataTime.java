package com.obsavo.frame.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text of the older screens ("yyyy-MM-dd HH:mm:ss" and its parts). The compare_*
 * methods give 1 when the first time is earlier than the second, else 0.
 */
public class DataTime {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static long parse(String s) {
        for (String pattern : new String[]{DATE_TIME, "yyyy-MM-dd HH:mm", DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(s).getTime();
            } catch (ParseException e) {
                // try the shorter form
            }
        }
        return 0;
    }

    public static String getNowDateTime() {
        return format(DATE_TIME, new Date());
    }

    public static String getalldate() {
        return getNowDateTime();
    }

    public static String getNowRiqi() {
        return format(DATE, new Date());
    }

    /** The time of day ("HH:mm:ss") of a date and time. */
    public static String gettime(String s) {
        return format("HH:mm:ss", new Date(parse(s)));
    }

    /** The day seven days after the given day. */
    public static String getqitianhou(String s) {
        return format(DATE, new Date(parse(s) + 7L * 24 * 3600 * 1000));
    }

    public static String getOnlyTime(String s) {
        return format("HH:mm", new Date(parse(s)));
    }

    public static String getDateAndTime(String s) {
        return format("yyyy-MM-dd HH:mm", new Date(parse(s)));
    }

    public static int getAge(String birth) {
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(parse(birth));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        return now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH) ? age - 1 : age;
    }

    public static int compare_T(String a, String b) {
        return parse(a) < parse(b) ? 1 : 0;
    }

    /** 1 when three minutes before a is earlier than b. */
    public static int compare_TimeFu3min(String a, String b) {
        return parse(a) - 3 * 60 * 1000 < parse(b) ? 1 : 0;
    }

    public static int compare_Time0Sec(String a, String b) {
        return compare_T(a, b);
    }
}
