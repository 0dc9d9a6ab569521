package com.tortenor.applibrary.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types: phone numbers and lengths.
 */
public class ValidateUtils {

    /** A mainland China mobile number: 11 digits starting with 1 and 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isPhoneNumber(phone);
    }

    /** Whether the text has from min to max characters. */
    public static boolean checkLength(String text, int min, int max) {
        return text != null && text.length() >= min && text.length() <= max;
    }

    public static boolean isLengthBetween(String text, int min, int max) {
        return checkLength(text, min, max);
    }

    public static boolean isLengthInRange(String text, int min, int max) {
        return checkLength(text, min, max);
    }
}
