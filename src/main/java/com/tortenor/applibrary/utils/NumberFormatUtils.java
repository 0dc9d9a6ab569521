/*
 * Formats numbers as strings through two shared DecimalFormat instances: "0.00" always prints two
 * decimals, and "0" prints a whole number.
 */
package com.tortenor.applibrary.utils;

import java.text.DecimalFormat;

/**
 * 小数位的格式化
 */
public class NumberFormatUtils {

	/**
	 * Uses DecimalFormat's default half-even rounding: 5 gives "5.00" and 0.125 gives "0.12".
	 */
	private static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
	private static DecimalFormat integerFormat = new DecimalFormat("0");


	public static String formatInt(int num) {
		return twoDecimalFormat.format((num));
	}

	public static String formatFloat(float num) {
		return twoDecimalFormat.format((num));
	}

	public static String formatDouble(double num) {
		return twoDecimalFormat.format((num));
	}

	/**
	 * Also rounds half-even: 2.5 gives "2" and 3.5 gives "4".
	 */
	public static String formatInteger(double num) {
		return integerFormat.format(num);
	}

	/**
	 * The difference is taken before formatting, so (7, 3) gives "4.00".
	 */
	public static String formatIntDifference(int num1, int num2) {
		return twoDecimalFormat.format((num1 - num2));
	}

	public static String formatFloatDifference(float num1, float num2) {
		return twoDecimalFormat.format((num1 - num2));
	}

	public static String formatDoubleDifference(double num1, double num2) {
		return twoDecimalFormat.format((num1 - num2));
	}


}
