/*
 * Reads and writes single values in one private SharedPreferences file named by preferenceName,
 * fetching the preferences again on every call. Writes use commit(), which saves synchronously and
 * blocks the calling thread until the disk write finishes. Missing keys read back as "", 0 or
 * false.
 */
package com.tortenor.applibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通过这个类在 <i>SharedPreferences</i> 储存数据或者获取
 **/
public class PreferenceUtils {

	/**
	 * Not final, so reassigning it sends every later call in the class to a different file.
	 */
	static String preferenceName = "setting";

	/**
	 * save string data to sharePreference
	 */
	public static void saveString(Context context, String name, String data) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		prefs.edit().putString(name, data).commit();
	}

	/**
	 * get string data from sharePreference
	 */
	public static String getString2(Context context, String name) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		// Reading a key that was stored under another type throws ClassCastException, so each key
		// should keep one type.
		return prefs.getString(name, "");
	}

	/**
	 * save int data to sharePreference
	 */
	public static void saveInt(Context context, String name, int data) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		prefs.edit().putInt(name, data).commit();
	}

	/**
	 * get int data from sharePreference
	 */
	public static int getInt2(Context context, String name) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		return prefs.getInt(name, 0);
	}

	/**
	 * saveBoolean and setBoolean write the same way, and getBoolean2 and getFlag read the same
	 * way, so all four share one key space and are interchangeable.
	 */
	public static void saveBoolean(Context context, String key, boolean value) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		prefs.edit().putBoolean(key, value).commit();

	}

	public static boolean getBoolean2(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		return prefs.getBoolean(key, false);

	}

	public static void setBoolean(Context context, String key, boolean value) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		prefs.edit().putBoolean(key, value).commit();
	}

	public static boolean getFlag(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		return prefs.getBoolean(key, false);
	}

	/**
	 * save long data to sharePreference
	 */
	public static void saveLong(Context context, String name, long data) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		prefs.edit().putLong(name, data).commit();
	}

	public static long getLong2(Context context, String name) {
		SharedPreferences prefs = context.getSharedPreferences(preferenceName, Activity.MODE_PRIVATE);
		// A missing key reads back as 0, which cannot be told apart from a stored 0.
		return prefs.getLong(name, 0);
	}
}
