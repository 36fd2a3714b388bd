/*
 * Converts between epoch-millisecond timestamps and date strings, and builds the start and end
 * instants of today, all in the device's default locale and time zone. Every parsing method goes
 * through parse, which turns a ParseException into 0. Every formatting method goes through format.
 * Each call creates a fresh SimpleDateFormat, so no formatter instance is shared between threads.
 */
package com.dorrefen.foreoasianapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 时间戳与日期字符串互转
 */
public class DateUtils {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeSeconds() {
        // Integer division truncates, so 1999 ms gives 1 second, not 2.
        return System.currentTimeMillis() / 1000;
    }

    public static long getTimeStameMs() {
        return System.currentTimeMillis();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"转毫秒时间戳，格式不对时返回0
     */
    public static long dateToTimestampMs(String date) {
        return parse(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static long parseDateTimeToMillis(String date) {
        // Same pattern and same 0-on-failure result as dateToTimestampMs.
        return parse(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * "yyyy-MM-dd HH:mm"转毫秒时间戳，格式不对时返回0
     */
    public static long dateToTimestampMs2(String date) {
        return parse(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 今天0点0分0秒
     */
    public static Date getDayBegin() {
        // Calendar.getInstance starts from the current instant in the default time zone, and
        // zeroing hour, minute, second and millisecond leaves local midnight at the start of
        // today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 今天23点59分59秒
     */
    public static Date getDayEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Setting milliseconds to 999 makes this the last representable instant of the day, so a
        // check of "t <= end" covers the whole final second.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * "yyyy-MM-dd"的前一天，以"yyyy.MM.dd"返回，如"2022-03-15"得"2022.03.14"
     */
    public static String getSpecifiedDayDotBefore(String specifiedDay) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A string that does not match yyyy-MM-dd throws here, and the method then returns an
            // empty string instead of a date.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(specifiedDay));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Calendar.add rolls over month and year boundaries, so the first day of a month yields
        // the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * 月份数字转成"X月"，也接受"yyyyMM"
     */
    public static String getCurrentMonth(String month) {
        // For longer input only the last two characters count, as with a six-character yyyyMM
        // value. Integer.parseInt then drops a leading zero, so "03" becomes "3月".
        String value = month.length() > 2 ? month.substring(month.length() - 2) : month;
        return Integer.parseInt(value) + "月";
    }

    public static String ms2DateChineseDay(long ms) {
        return format(ms, "yyyy年MM月dd日");
    }

    public static String ms2DateChineseFullDate(long ms) {
        return format(ms, "yyyy年MM月dd日 HH:mm:ss");
    }

    public static String ms2DateChineseSecond(long ms) {
        return format(ms, "HH:mm:ss");
    }

    public static String ms2DateOnlyDay(long ms) {
        return format(ms, "yyyy-MM-dd");
    }

    /**
     * "yyyy.MM.dd"；时间戳不大于0时返回空串
     */
    public static String ms2DateOnlyDayDot(long ms) {
        // Zero and negative timestamps are treated as absent here. ms2DateOnlyDotDay uses the same
        // pattern but formats them, which gives a date near the epoch in the local zone.
        if (ms <= 0) {
            return "";
        }
        return format(ms, "yyyy.MM.dd");
    }

    public static String ms2DateOnlyDotDay(long ms) {
        return format(ms, "yyyy.MM.dd");
    }

    private static String format(long ms, String pattern) {
        // Formatting uses the default time zone, so the same ms value can give different strings
        // on devices set to different zones.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    private static long parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            // Every ParseException maps to 0, so a return of 0 is the only failure signal callers
            // get.
            return 0;
        }
    }
}
