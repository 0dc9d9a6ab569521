/*
 * Static helpers, mostly for strings: blank and null checks, comparison, joining, truncation,
 * byte-length counting, simple password checks and trimming of timestamp-like text, plus device
 * helpers that build an identifier from telephony, settings, Wi-Fi and Build values, trigger
 * vibration, play a bundled beep and read manifest meta-data. The methods share no mutable state;
 * the only field is a fixed weak-password list read by isWeakPassword. Several helpers build on
 * each other, such as nullToEmpty over defaultIfNull, the isSame pair over the isStringEqual pair,
 * and normalizeNullString over isNullString. Device helpers get their Context from the caller or
 * from AppContext.
 */
package com.tortenor.applibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tortenor.applibrary.R;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.file.FileNameHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供所有封装的String操作方法
 */
public final class CommonUtils {

    /**
     * 转换百分比精度
     *
     * @param percent 百分比
     * @return 格式化后的字符串
     */
    public static String formatPercent(float percent) {
        return String.format(Locale.US, "", (int) (100 * percent));
    }

    /**
     * 判断字符串是否为空。 </br>
     * 适用：null  "" " " 均返回true.
     *
     * @param str 输入字符串
     * @return 是否为空
     */
    public static boolean isBlank(String str) {
        // trim removes leading and trailing characters up to and including space, so a string of
        // only spaces and tabs counts as blank; only null skips the trim.
        return (str == null || str.trim().length() < 1);
    }

    /**
     * 字符串空拷贝
     *
     * @param str          被拷贝字符串
     * @param defaultValue 指定默认值
     * @return 可指定默认值的字符串copy
     */
    public static String defaultIfNull(String str, String defaultValue) {
        return str != null ? str : defaultValue;
    }

    /**
     * 将null转换成""
     *
     * @param str 输入字符串
     * @return 实在不行还是空的
     */
    public static String nullToEmpty(String str) {
        return defaultIfNull(str, "");
    }

    /**
     * java字符串连接，比String类型的"+"高效
     *
     * @param strs 字符串数组
     * @return 字符连接起来
     */
    public static String concat(String... strs) {
        // strs[0] seeds the builder, so at least one argument is required and an empty call throws
        // ArrayIndexOutOfBoundsException; concat("a", "b", "c") gives "abc", and a later null
        // element is appended as the text null.
        StringBuilder s = new StringBuilder(strs[0]);
        for (int i = 1; i < strs.length; i++) {
            s.append(strs[i]);
        }
        return s.toString();
    }

    /**
     * 判断字符串是否是整数
     *
     * @param value 输入字符串
     * @return 是否是数字
     */
    public static boolean isNumeric(String value) {
        // Blank input, including whitespace only, is rejected before the digit scan.
        if (isBlank(value)) {
            return false;
        }
        int length = value.length();
        for (int i = 0; i < length; i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits, while a sign or decimal
            // point fails, so "-1" and "1.5" both return false.
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * join方法
     *
     * @param ss        字符串组
     * @param delimiter 分隔符
     * @return 切割好的字符串
     */
    public static String join(String[] ss, String delimiter) {
        // Seeded the same way as concat, so the delimiter goes only between elements: {"a","b"}
        // with "," gives "a,b", and an empty array throws.
        StringBuilder s = new StringBuilder(ss[0]);
        for (int i = 1; i < ss.length; ++i) {
            s.append(delimiter).append(ss[i]);
        }
        return s.toString();
    }

    /**
     * 字符串比较使用====判断,原子操作,效率非常高。
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 是否字符串内容完全相等。
     */
    public static boolean isSameString(String str1, String str2) {
        // The reference check settles identical and both-null arguments first, so two nulls
        // compare equal here even though isStringEqual alone returns false for them.
        return (str1 == str2 || isStringEqual(str1, str2));
    }

    /**
     * 字符串比较使用====判断,原子操作,效率非常高。
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 是否字符串内容完全相等。
     */
    public static boolean isSameStringIgnoreCase(String str1, String str2) {
        return (str1 == str2 || isStringEqualIgnoreCase(str1, str2));
    }

    /**
     * 直接使用equals进行字符串比较,实际看来,效率已经非常高。由于无法自述，做较多兼容,提示使用isSameString方法,或者原生字符串比较语法。
     * PS：类似方法对于原生类型的封装比较准,而对于引用类型的具体化则不足。带来了良好的调用效果。
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 是否字符串内容完全相等。
     */
    public static boolean isStringEqual(String str1, String str2) {
        // A null first argument always yields false, even when the second is null too.
        return str1 != null && str1.equals(str2);
    }

    /**
     * 字符串忽略大小写比较
     *
     * @param str1 字符串1
     * @param str2 字符串2
     * @return 是否字符串内容完全相等。
     */
    public static boolean isStringEqualIgnoreCase(String str1, String str2) {
        return str1 != null && str1.equalsIgnoreCase(str2);
    }

    public static String trimNullSafe(String str) {
        // Null is returned unchanged rather than turned into an empty string.
        return (null != str) ? str.trim() : str;
    }

    public static boolean isCharAt(char[] chars, int index, char value) {
        // The length check makes any index at or past the end return false instead of throwing.
        return null != chars && (chars.length >= index + 1) && value == chars[index];
    }

    /**
     * 得到两个日期相差多少秒
     *
     * @param time1 yyyy-MM-dd HH:mm:ss格式的时间
     * @param time2 yyyy-MM-dd HH:mm:ss格式的时间
     * @return 相差多少秒
     */
    public static long secondsBetween(String time1, String time2) {
        // A new formatter is built on each call and uses the default locale and time zone; the
        // result is time1 minus time2, so time1 one minute after time2 gives 60.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long l = 0;
        try {
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);
            // Integer division by 1000 drops leftover milliseconds, rounding toward zero.
            l = (d1.getTime() - d2.getTime()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * 去除字符串中的最后三位
     *
     * @param value 输入字符串
     * @return 去除后的字符串，为空时返回""
     */
    public static String removeLastThreeChars(String value) {
        if (!isBlank(value)) {
            // "abcdef" becomes "abc"; a non-blank string shorter than three characters makes
            // substring throw StringIndexOutOfBoundsException.
            return value.substring(0, value.length() - 3);
        }
        return "";
    }

    public static boolean isNotEmpty(List list) {
        // Both null and empty lists return false.
        if (list != null && list.size() > 0)
            return true;
        return false;
    }

    /**
     * 正则匹配
     *
     * @param str 输入字符串
     * @return 是否是匹配的
     */
    public static Boolean matchesRegex(String str) {
        if (str.matches(""))
            return true;
        return false;
    }

    /**
     * 判断字符串是否为空
     *
     * @param str 输入字符串
     * @return 是否是空字符串
     */
    public static boolean isNullString(String str) {
        // TextUtils.isEmpty covers null and zero length; otherwise the word null in any letter
        // case with surrounding whitespace, such as " NULL ", also counts.
        return TextUtils.isEmpty(str) || "null".equals(str.trim().toLowerCase());
    }

    /**
     * 将null字符串转换为""
     *
     * @param str 输入字符串
     * @return 转换完成的字符串
     */
    public static String nullStringToEmpty(String str) {
        // Same test as isNullString, but any other input is returned as it is, so whitespace
        // around real text is kept.
        if (TextUtils.isEmpty(str)) {
            str = "";
        } else if ("null".equals(str.trim().toLowerCase())) {
            str = "";
        }
        return str;
    }

    public static String normalizeNullString(String str) {
        // Gives the same results as nullStringToEmpty, reached through isNullString.
        return isNullString(str) ? "" : str;
    }

    /**
     * 按字符长度截取字符串
     *
     * @param str 输入字符串
     * @param len 目标长度
     * @return 切割好的字符串
     */
    public static String truncate(String str, int len) {
        String text;
        // Empty input and a non-positive len both give an empty string; a longer string keeps its
        // first len characters plus "...", so truncate("abcdef", 4) is "abcd...", seven characters
        // long.
        if (TextUtils.isEmpty(str)) {
            text = "";
        } else if (len <= 0) {
            text = "";
        } else if (str.length() > len) {
            text = str.substring(0, len) + "...";
        } else {
            text = str;
        }
        return text;
    }

    /**
     * 判断密码是否过于简单：
     * 长度不在6到16位之间、匹配指定正则、或由相邻字符依次递增或递减1组成时返回true。
     */
    public static Boolean isSimplePassword(String pwd) {
        // The length check runs first, so the later charAt(1) always has an index in range; a null
        // pwd throws NullPointerException here.
        if (pwd.length() < 6 || pwd.length() > 16) {
            return true;
        }
        String regrex = "";
        if (pwd.matches(regrex)) {
            return true;
        }
        // 前两位字符之差
        int firstAndSecond = pwd.charAt(0) - pwd.charAt(1);
        // Only a first step of +1 or -1 leads into the sequence test; any other difference between
        // the first two characters returns false at once.
        if (firstAndSecond != -1 && firstAndSecond != 1) {
            return false;
            // 比较相邻的数字相隔是否相等
        } else {
            // Every adjacent pair must repeat the first step, so "123456" and "fedcba" count as
            // simple, and the first pair with a different difference returns false.
            for (int i = 0; i < pwd.length() - 1; i++) {
                char chars = pwd.charAt(i);
                if (i + 1 < pwd.length() && (chars - pwd.charAt(i + 1)) != firstAndSecond) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * 增加常见弱密码检测。
     */
    private static String[] weakPassword =
            {"000000", "111111", "11111111", "", "123123", "", "123456", "12345678",
                    "", "666666", "888888", "abcdef", "abcabc", "abc123", "", "",
                    "", "qwerty", "qweasd", "admin", "password", "", "passwd", "iloveyou",
                    "", "1234567890", "123456789"
            };

    public static Boolean isWeakPassword(String str) {
        // Exact, case-sensitive comparison against the entries of weakPassword in order; a null
        // str throws on the first comparison.
        for (String pwd : weakPassword) {
            if (str.equals(pwd)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理版本号字符串，截取"."和"+"之前的部分
     */
    public static String normalizeDateTime(String string) {
        // Every T becomes a space, then the text is cut at the first '.' and after that at the
        // first '+', so "aT10:20:30.5+01" comes out as "a 10:20:30".
        String s = string.replace("T", " ");
        String version = "";
        if (s.contains(".")) {
            String[] ss = s.split("\\.");
            version = ss[0];
        } else {
            version = s;
        }
        if (version.contains("+")) {
            String[] ss = version.split("\\+");
            String ret = ss[0];
            return ret;
        }
        return version;
    }

    /**
     * 处理版本号字符串，截取最后一个":"之前的部分
     */
    public static String trimToLastColon(String oldVersion) {
        // Applies the same T, '.' and '+' trimming as normalizeDateTime and then drops everything
        // from the last ':' on, so "10:20:30.5" becomes "10:20"; with no ':' left, lastIndexOf is
        // -1 and substring throws.
        String string = oldVersion.replace("T", " ");
        String s = "";
        if (string.contains(".")) {
            String[] ss = string.split("\\.");
            s = ss[0];
        } else {
            s = string;
        }

        if (s.contains("+")) {
            String[] ss = s.split("\\+");
            s = ss[0];
        }
        return s.substring(0, s.lastIndexOf(":"));

    }

    /**
     * 正则搜索
     */
    public static boolean containsMatch(String input) {
        // find succeeds as soon as one character lies outside ASCII letters and the range U+4E00
        // to U+9FA5, so digits, spaces or punctuation give true and an empty input gives false.
        Pattern pattern = Pattern.compile("[^a-zA-Z\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }


    /**
     * 获得字符串的字节长度(包括中英文)
     *
     * @param str 输入字符串
     * @return 字节长度
     */
    public static int getByteLength(String str) {
        int length = 0;
        if (TextUtils.isEmpty(str))
            return length;
        for (int i = 0, len = str.length(); i < len; i++) {
            char eChar = str.charAt(i);
            // Chars 1 to 126 count one byte and every other char counts two, including char 0, DEL
            // and each half of a surrogate pair, so "ab" followed by one Chinese character gives
            // 4.
            if (eChar > 0 && eChar < 127) {
                length += 1;
            } else {
                length += 2;
            }
        }
        return length;
    }

    /**
     * 去除字符串中的所有空格、换行符、制表符
     *
     * @param str 输入字符串
     * @return 去除后的字符串
     */
    public static String removeWhitespace(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        // Walking from the end backwards keeps the indexes of characters not yet visited unchanged
        // after each deletion.
        for (int i = stringBuilder.length() - 1; i >= 0; i--) {
            char c = stringBuilder.charAt(i);
            // Only these four characters are removed; other whitespace, such as form feeds or
            // non-breaking spaces, stays.
            if (' ' == c || '\n' == c || '\t' == c || '\r' == c) {
                stringBuilder.deleteCharAt(i);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 去除字符串中的指定字符
     *
     * @param str 输入字符串
     * @return 替换后的字符串
     */
    public static String removeChars(String str) {
        return str.replace("", "").replace("", "");
    }


    /**
     * 获取设备唯一码
     *
     * @return 设备唯一码
     */
    public static String getDeviceUniqueId() {
        TelephonyManager tm = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, androidId, imeis;

        String deviceId;
        try {
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            // Since Android 10 only privileged apps may read the IMEI.
            deviceId = null;
        }
        // Prefixing with "" turns a null device ID into the text null, so the later concatenation
        // still works.
        tmDevice = "" + deviceId;
        androidId = "" + android.provider.Settings.Secure.getString(AppContext.getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        WifiManager wm = (WifiManager) AppContext.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The MAC string is added to the concatenation directly, so a null value also becomes the
        // text null.
        imeis = wm.getConnectionInfo().getMacAddress();
        // Each of the thirteen Build fields adds one digit, its length modulo 10, and the leading
        // "" makes + join the digits instead of adding them; a BRAND of length 7 adds 7 and a
        // MODEL of length 12 adds 2.
        String devIDShort = "" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        // The parts are joined in a fixed order, device ID, Build digits, ANDROID_ID, MAC, and the
        // result of FileNameHelper.generate on that text is returned as is.
        String ret = FileNameHelper.generate(tmDevice + devIDShort + androidId + imeis);
        return ret;
    }


    /**
     * 根据特定时长震动
     */
    public static void vibrate(Context context, long time) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }

    /**
     * 震动时间轴
     * <p>如: long[] pattern = {100, 400, 100, 700};
     *
     * @param context
     * @param pattern           震动 休眠 震动 休眠
     * @param isLoopingWaveform 是否循环 true表示循环，false不循环 -1 表示 false
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isLoopingWaveform) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Per the Vibrator API the pattern alternates waiting and vibrating, starting with a wait,
        // and the second argument is the index to repeat from: 1 loops from the second entry, so
        // {100,400,100,700} repeats 400,100,700, while -1 plays once.
        vibrator.vibrate(pattern, isLoopingWaveform ? 1 : -1);
    }


    /**
     * 播放"嘟"提示音
     */
    public static void playBeep(Context context) {
        // The completion listener frees the player once playback ends, and the IOException branch
        // frees it when loading fails, so the caller keeps no reference.
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });

        AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep_tip);
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            // MediaPlayer lets the caller close the descriptor as soon as setDataSource returns,
            // so closing before prepare is allowed.
            file.close();
            mediaPlayer.setVolume(1, 1);
            // prepare is synchronous, so the raw resource is loaded on the calling thread before
            // start.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            mediaPlayer.release();
        }

    }

    /**
     * 在清单文件中读取metaData中meta_key键的值
     *
     * @param context
     * @param meta_key
     * @return 对应的值，没有时返回null
     */
    public static String getMetaData(Context context, String meta_key) {
        String ret = null;

        // A null context or empty key returns null without querying PackageManager.
        if (context == null || TextUtils.isEmpty(meta_key)) {
            return ret;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            if (null != packageManager) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (null != applicationInfo) {
                    if (null != applicationInfo.metaData) {
                        // Bundle.getString returns null for a missing key and also for a value
                        // stored under another type, such as a number written in the manifest.
                        ret = applicationInfo.metaData.getString(meta_key);
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name is printed and the method goes on to return null.
            e.printStackTrace();
        }

        return ret;
    }


}
