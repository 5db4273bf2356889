/*
 * Date-string helpers that build fresh SimpleDateFormat instances per call, so they share no
 * state. Most parse yyyy-MM-dd; on a parse failure the shifters and formatters return null, the
 * weekday name returns an empty string, and the comparisons return false.
 */
package com.drasara.ya50.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Tools {

    /**
     * 根据当前日期获得所在周的开始日期     yyyy-MM-dd
     */
    public static String getStarDay(String data) {
        // Going back six days gives a seven-day window that ends on the input date, both ends
        // included.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls into
            // the next month or year rather than throwing.
            Date date = sdf.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, -6);
            return sdf.format(cal.getTime());
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 根据当前日期获得之前一周的日期     yyyy-MM-dd
     */
    public static String getBeforeDay(String data) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = sdf.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.add carries across month and year ends, so shifting seven days never yields
            // an invalid day.
            cal.add(Calendar.DATE, -7);
            return sdf.format(cal.getTime());
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 根据当前日期获得之后一周的日期     yyyy-MM-dd
     */
    public static String getAfterDay(String data) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date = sdf.parse(data);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, 7);
            return sdf.format(cal.getTime());
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * 将日期转换成日/月/年格式      yyyy-MM-dd
     */
    public static String DateFormatDDMMYYYY(String data) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);
        try {
            String date = sdf2.format(sdf1.parse(data));
            return date;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 将日期yyyy-MM转换成月份名称
     */
    public static String DateFormatMonthName(String data) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        // With Locale.CHINA the full month pattern yields the Chinese month name, not an English
        // one.
        SimpleDateFormat sdf2 = new SimpleDateFormat("MMMM", Locale.CHINA);
        try {
            String date = sdf2.format(sdf1.parse(data));
            return date;
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 将日期yyyy-MM-dd转换成单个星期的缩写名称
     */
    public static String DateFormatDaySimpleName(String data) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // EE gives the locale's short weekday name, so the output is Chinese under Locale.CHINA.
        SimpleDateFormat sdf2 = new SimpleDateFormat("EE", Locale.CHINA);
        try {
            Calendar calendar = Calendar.getInstance();
            String date = sdf2.format(sdf1.parse(data));
            return date;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 将日期yyyy-MM转换成MM.yyyy
     */
    public static String DateFormatMMYYYY(String data) {
        // Splits on the dash without parsing, so nothing is validated: input without a dash throws
        // ArrayIndexOutOfBoundsException, null throws NullPointerException, and a yyyy-MM-dd input
        // still returns only month and year.
        String[] str = data.split("-");
        String date = str[1] + "." + str[0];
        return date;
    }

    /**
     * 将日期yyyy-MM-dd转换成dd.MM
     */
    public static String DateFormatDDMM(String data) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM", Locale.CHINA);
        try {
            String date = sdf2.format(sdf1.parse(data));
            return date;
        } catch (Exception e) {

        }
        return null;

    }


    /**
     * 比较两个日期，时间格式为yyyy-MM-dd
     */
    public static boolean isBigtoday(String data1, String data2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        try {
            date = format.parse(data1);
            // True only when data2 is strictly later than data1; equal dates or any unparseable
            // input give false.
            if (format.parse(data2).getTime() > date.getTime()) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;

    }


    /**
     * 比较两个日期，时间格式为yyyy-MM-dd
     */
    public static boolean isSmalltoday(String data1, String data2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date1;
        Date date2;
        try {
            date1 = format.parse(data1);
            date2 = format.parse(data2);
            // Same test as isBigtoday: true only when data1 is strictly earlier than data2, so
            // both methods agree for the same arguments.
            if (date1.getTime() < date2.getTime()) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;

    }
}
