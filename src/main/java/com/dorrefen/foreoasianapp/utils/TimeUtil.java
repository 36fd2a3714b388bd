/*
 * Formats and parses millisecond timestamps with SimpleDateFormat in the default locale and time
 * zone. From them it derives weekday names, today's date and chat-style relative labels. The
 * formatting helpers all go through getFormatTime(long, String); getWeek and handleDate compare
 * Calendar fields to choose a label.
 */
package com.dorrefen.foreoasianapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 时间格式化
 */
public class TimeUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Sunday is 1 and Saturday is 7.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getFormatTime(long ms, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    /**
     * ms为毫秒时间戳的数字串
     */
    public static String getFormatTime(String ms, String pattern) {
        // Non-numeric text throws NumberFormatException.
        return getFormatTime(Long.parseLong(ms), pattern);
    }

    public static String timeStamp2Date(String ms, String pattern) {
        return getFormatTime(Long.parseLong(ms), pattern);
    }

    /**
     * 按pattern解析时间串，失败时返回0
     */
    public static long getMilisFromStr(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            // 0 is the epoch, so callers receive a valid-looking timestamp rather than an error
            // signal.
            return 0;
        }
    }

    /**
     * 时间戳里的时分，如"08:30"
     */
    public static String getPlayTime(Long ms) {
        // ms is auto-unboxed, so a null value throws NullPointerException.
        return getFormatTime(ms, "HH:mm");
    }

    /**
     * 今天的日期，"yyyy-MM-dd"
     */
    public static String getTimeByDay() {
        return getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 星期几；day为毫秒时间戳的数字串或"yyyy-MM-dd"
     */
    public static String getWeek(String day) {
        Calendar calendar = Calendar.getInstance();
        // All-digit text is taken as a timestamp. Text containing dashes fails this test and is
        // parsed as a date instead.
        if (day.matches("\\d+")) {
            calendar.setTimeInMillis(Long.parseLong(day));
        } else {
            calendar.setTimeInMillis(getMilisFromStr(day, "yyyy-MM-dd"));
        }
        // An unparseable date becomes 0 and so reports the epoch's weekday in the device time
        // zone.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 消息时间：今天显示"HH:mm"，昨天显示"昨天 HH:mm"，今年显示"MM-dd"，更早显示"yyyy-MM-dd"
     */
    public static String handleDate(long ms) {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(ms);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Yesterday is checked first, comparing both year and day of year, so on the first day of
        // a year the last day of the previous year is still labelled yesterday.
        if (yesterday.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + getFormatTime(ms, "HH:mm");
        }
        if (now.get(Calendar.YEAR) != date.get(Calendar.YEAR)) {
            return getFormatTime(ms, "yyyy-MM-dd");
        }
        // Both times fall in the same year here, so 0 means today. A later day this year gives a
        // negative count and is shown as MM-dd.
        int days = now.get(Calendar.DAY_OF_YEAR) - date.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return getFormatTime(ms, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + getFormatTime(ms, "HH:mm");
        }
        return getFormatTime(ms, "MM-dd");
    }
}
