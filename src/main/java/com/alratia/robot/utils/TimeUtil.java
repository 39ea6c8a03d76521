/*
 * Formats the current clock time, or a given epoch-millisecond value, as text using fixed
 * SimpleDateFormat patterns. It also parses "yyyy-MM-dd" text back to epoch milliseconds and
 * splits millisecond durations into day, hour, minute and second fields. Every method is static
 * and builds its own SimpleDateFormat on each call, so no formatter state is shared between calls
 * or threads. All output uses the JVM default time zone, and two methods take their pattern from
 * the integer returned by SharePreferenceUtils.getDateTypeSet().
 */
package com.alratia.robot.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
	public static String getTimeNoCH22() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}

	/**
	 * Returns the epoch milliseconds of local midnight for a "yyyy-MM-dd" string. Any exception
	 * thrown while parsing, not only a ParseException, makes it return 0.
	 */
	public static long getTimeNumFromYMD(String time) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		long time1 = 0;
		try {
			date = sdf.parse(time);
			time1 = date.getTime();
		} catch (Exception e) {
			time1 = 0;
			e.printStackTrace();
		}

		return time1;
	}


	public static String getTimeCameraType(long time ) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date(time);
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}

	/**
	 * Splits a non-null millisecond duration by subtracting each larger unit before dividing by
	 * the next. For example, 90061001 ms gives day 1, hour 1, minute 1 and second 1, so with all
	 * three flags set the result is "1:01:01:01". The day is written only when positive and
	 * without padding. Hour, minute and second are zero-padded to two digits, and each appears
	 * only when its flag is set.
	 */
	public static String formatTime(Long ms, boolean isshow_hour, boolean isshow_minute, boolean isshow_second) {

		Integer ss = 1000;
		Integer mi = ss * 60;
		Integer hh = mi * 60;
		Integer dd = hh * 24;

		// Because day is a Long, products such as day * dd are computed in long arithmetic even
		// though the unit sizes are Integer.
		Long day = ms / dd;
		Long hour = (ms - day * dd) / hh;
		Long minute = (ms - day * dd - hour * hh) / mi;
		Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
		Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;


		StringBuffer sb = new StringBuffer();

		if (day > 0) {
			sb.append(day).append(":");
		}
		if (isshow_hour && hour >= 0) {
			if (hour < 10) {
				sb.append("0").append(hour).append(":");
			} else {
				sb.append(hour).append(":");
			}
		}
		if (minute >= 0 && isshow_minute) {
			if (minute < 10) {
				sb.append("0").append(minute).append(":");
			} else {
				sb.append(minute).append(":");
			}
		}
		if (second >= 0 && isshow_second) {
			if (second < 10) {
				sb.append("0").append(second);
			} else {
				sb.append(second);
			}
		}

		return sb.toString();
	}
	/**
	 * Keeps only whole days and hours. For example, 97200000 ms (27 hours) gives "1D03H" and
	 * exactly 86400000 ms gives "1D", so any duration under one hour returns an empty string.
	 */
	public static String formatDayTime(Long ms ) {

		Integer ss = 1000;
		Integer mi = ss * 60;
		Integer hh = mi * 60;
		Integer dd = hh * 24;

		Long day = ms / dd;
		Long hour = (ms - day * dd) / hh;


		StringBuffer sb = new StringBuffer();

		if (day > 0) {
			sb.append(day).append("D");
		}
		if ( hour >= 0 && hour!=0) {
			if (hour < 10) {
				sb.append("0").append(hour).append("H");
			} else {
				sb.append(hour).append("H");
			}
		}

		return sb.toString();
	}
	public static String getTime2() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	/**
	 * Gives a digits-only stamp with no separators, the same layout as the Long overload further
	 * down.
	 */
	public static String getTimeNum() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}

	public static String getTimeNum2() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}

	public static String getTimeNum(Long time) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date(time);
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	public static String getTimeHanZi() {

		// Only ASCII letters are pattern symbols in SimpleDateFormat, so the Chinese unit
		// characters are copied into the output unchanged.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	public static String getTimeHanZi(long time) {

		// Same layout as the no-argument overload, but for a given time and with three millisecond
		// digits after the seconds unit.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒SSS");
		Date date = new Date(time);
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	public static String getYMD(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}
	public static String getDMY(long time) {
		return new SimpleDateFormat("dd.MM.yyyy").format(new Date(time));
	}

    public static String getHMS(long time) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(time));
    }
	public static String getTimeHourMin() {

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	public static String getTimeMonDay() {

		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	public static String getTimeYear() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}

	public static String getTimeByModel(String timeMode) {

		// The pattern comes from the caller, and an invalid one makes this constructor throw
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(timeMode);
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	public static String getTimeByModel(String timeMode , Date date) {

		SimpleDateFormat sdf = new SimpleDateFormat(timeMode);
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	/**
	 * Brings an epoch value to seconds based on its decimal length. A 10-digit value is returned
	 * as is, and any other length has its last three digits cut off, e.g. 1234567890123 becomes
	 * 1234567890. With three digits or fewer, substring gets an empty range or a negative end
	 * index, so either it or Long.valueOf throws.
	 */
	public static long getTimeSecondEnd(long string) {

		String time = String.valueOf(string);
		long outTime = 0;
		if (time.length() == 10) {
			outTime = string;
		} else {
			String outString = time.substring(0, (time.length() - 3));
			outTime = Long.valueOf(outString);
		}
		return outTime;
	}
	public static String getTime() {

		// Milliseconds follow the seconds after a colon here, not a dot.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss:SSS");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}

	public static String getTimeNoCH() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}

	public static String getTimeZhAsFileName() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HHmmss");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}
	public static String getTimeDate() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		String currentTimeSecond = sdf.format(date);
		return currentTimeSecond;
	}

	public static String getYesterdayDate() {

		Calendar ca = Calendar.getInstance();
		// Calendar.add rolls the month and year back as needed, so the first day of a month yields
		// the last day of the one before.
		ca.add(Calendar.DAY_OF_MONTH, -1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		String yesterday = sdf.format(ca.getTime());
		return yesterday;
	}

	/**日期字符串转毫秒数*/
	public static long getTimeByDate(String datestr){
		// Parses like getTimeNumFromYMD but catches only ParseException, so other exceptions reach
		// the caller. A failed parse leaves date null and returns 0.
		long lge = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date	date = null;
		try {
			date = sdf.parse(datestr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(date==null){
			lge = 0;
		}else {
			lge = date.getTime();
		}
		return lge;
	}

	public static String getTimeEEEYMD(){
		String date="";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		date = sdf.format(new Date());

		return date;
	}
	public static String getTimeEEEYMDHms(){
		String date="";
		int heure = SharePreferenceUtils.getDateTypeSet();
		String pattern="";
		// Setting 0 or 2 gives 24-hour time joined to the date by an underscore. Setting 1 gives
		// 12-hour time with an AM/PM marker, and any other value joins 24-hour time with a space.
		if(heure == 0 ){
			pattern="yyyy-MM-dd_HH:mm:ss";
		}else if( SharePreferenceUtils.getDateTypeSet() ==1){
			pattern="yyyy-MM-dd_hh:mm:ss a";
		}else if( SharePreferenceUtils.getDateTypeSet() ==2){
			pattern="yyyy-MM-dd_HH:mm:ss";
		}else {
			pattern="yyyy-MM-dd HH:mm:ss";
		}
		// Locale.getDefault() decides the text of the AM/PM marker that the 12-hour pattern
		// prints.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		date = sdf.format(new Date());
		return date;
	}
	public static String getTimeHm(){
		String date="";
		int heure = SharePreferenceUtils.getDateTypeSet();
		String pattern="HH:mm";
		// Only a setting of 1 switches to the 12-hour clock with an appended marker; every other
		// value keeps "HH:mm".
		if(heure != 0 && SharePreferenceUtils.getDateTypeSet() ==1){
			pattern="hh:mma";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		date = sdf.format(new Date());
		return date;
	}

	public static String getTimeHms(long time){
		String date="";
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
		date = sdf.format(new Date(time));
		return date;
	}
	public static String getTimeDateE(){
		String date="";
		String pattern="";

		pattern="yyyy-MM-dd";

		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		date = sdf.format(new Date());
		return date;
	}

}
