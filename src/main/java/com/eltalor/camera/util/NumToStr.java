package com.eltalor.camera.util;

/**
 * Writes the numbers of a date in Chinese numerals.
 */
public class NumToStr {
	private static final String[] NUMS = { "〇", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

	/**
	 * Digit by digit, as years are written: 2026 gives 二〇二六.
	 */
	public static String numToUpper(int num) {
		StringBuilder str = new StringBuilder();
		for (char c : String.valueOf(num).toCharArray()) {
			// num must be zero or more, since a minus sign would index outside NUMS.
			str.append(NUMS[c - '0']);
		}
		return str.toString();
	}

	public static String monthToUpper(int month) {
		return dayToUpper(month);
	}

	/**
	 * 1 to 31 as counted: 10 gives 十, 12 gives 十二, 20 gives 二十, 31 gives 三十一.
	 */
	public static String dayToUpper(int day) {
		int tens = day / 10;
		int ones = day % 10;
		// A tens digit of 1 writes only 十, not 一十, so 12 gives 十二.
		String str = tens == 0 ? "" : (tens == 1 ? "" : NUMS[tens]) + "十";
		// Whole tens drop the zero: 20 gives 二十, while 0 alone gives 〇.
		return ones == 0 && tens > 0 ? str : str + NUMS[ones];
	}
}
