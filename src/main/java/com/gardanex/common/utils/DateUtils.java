/*
 * Date helpers built on commons-lang3 DateUtils and hutool: the current time as a Date or a
 * formatted string, parsing against a fixed list of patterns, differences between two dates, and a
 * month grid for a calendar view. Every string produced here goes through parseDateToStr.
 */
package com.gardanex.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.hutool.core.date.BetweenFormatter;
import cn.hutool.core.date.DateUtil;

/**
 * 时间工具类
 */
public class DateUtils extends org.apache.commons.lang3.time.DateUtils
{
    private static final String YYYY_MM_DD = "yyyy-MM-dd";

    private static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM",
            "yyyy/MM/dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM",
            "yyyy.MM.dd", "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM"};

    /**
     * 获取当前时间
     */
    public static Date getNowDate()
    {
        return new Date();
    }

    /**
     * 获取当前日期，格式 yyyy-MM-dd
     */
    public static String getDate()
    {
        return parseDateToStr(YYYY_MM_DD, new Date());
    }

    /**
     * 获取当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime()
    {
        return parseDateToStr(YYYY_MM_DD_HH_MM_SS, new Date());
    }

    /**
     * 获取当前时间，格式 yyyyMMddHHmmss（用于文件名）
     */
    public static String dateTimeNow()
    {
        return parseDateToStr(YYYYMMDDHHMMSS, new Date());
    }

    /**
     * 按格式把日期转成字符串
     */
    public static String parseDateToStr(String format, Date date)
    {
        // SimpleDateFormat holds mutable state, so a new one per call avoids sharing one between
        // threads.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 把日期字符串转成日期，支持 yyyy-MM-dd、yyyy/MM/dd、yyyy.MM.dd 及带时分秒的格式；无法解析时返回 null
     */
    public static Date parseDate(Object str)
    {
        if (str == null)
        {
            return null;
        }
        try
        {
            // The inherited parseDate tries PARSE_PATTERNS in order and throws ParseException when
            // none fits, which becomes null here; a Date argument also ends as null, because its
            // toString text matches no pattern.
            return parseDate(str.toString(), PARSE_PATTERNS);
        }
        catch (ParseException e)
        {
            return null;
        }
    }

    /**
     * 两个时间相差的秒数（endDate - startDate），endDate 早于 startDate 时为负数
     */
    public static long getSecBetweenTwoDate(Date startDate, Date endDate)
    {
        // Integer division truncates toward zero, so 1999 ms apart gives 0 and -1999 ms also gives
        // 0.
        return (endDate.getTime() - startDate.getTime()) / 1000;
    }

    /**
     * 两个时间相差的整天数（date1 - date2），date1 早于 date2 时为负数
     */
    public static int differentDaysByMillisecond(Date date1, Date date2)
    {
        // Divides by 86,400,000 ms and truncates, so two times 23 hours apart give 0 even when
        // they fall on different calendar days.
        return (int) ((date1.getTime() - date2.getTime()) / (1000L * 3600 * 24));
    }

    /**
     * 两个时间的时长，例如 "1小时5分3秒"
     */
    public static String getDateBetweenTwoDate(Date startDate, Date endDate)
    {
        return DateUtil.formatBetween(startDate, endDate, BetweenFormatter.Level.SECOND);
    }

    /**
     * 某年某月的日历：先是该月1日之前（从星期日算起）的空白格 ""，再是 "1" 到该月最后一天
     */
    public static List<String> calender(int year, int month)
    {
        LocalDate first = LocalDate.of(year, month, 1);
        List<String> days = new ArrayList<>();
        // getDayOfWeek runs from 1 (Monday) to 7 (Sunday); % 7 turns Sunday into 0, so a month
        // that starts on Wednesday (3) gets three leading blanks.
        for (int i = 0; i < first.getDayOfWeek().getValue() % 7; i++)
        {
            days.add("");
        }
        for (int day = 1; day <= first.lengthOfMonth(); day++)
        {
            days.add(String.valueOf(day));
        }
        return days;
    }
}
