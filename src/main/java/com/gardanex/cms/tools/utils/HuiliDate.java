/*
 * Converts dates between the Huili calendar kept here and YangliDate using a day count that starts
 * at Huili 1/1/1. The code pins that day to Yangli 622-07-16. A 30-year cycle of 19 common years
 * of 354 days and 11 leap years of 355 days drives IntervalDays, which turns a date into a day
 * count, and AddDays, which turns a day count back into a date. The two static conversions chain
 * these with YangliDate.IntervalDays and YangliDate.AddDays.
 */
package com.gardanex.cms.tools.utils;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 伊斯兰历日期信息表示类
 *
 */
public class HuiliDate {
    public short Year;
    public byte Month;
    public byte Day;
    /**
     * A year is a leap year when its remainder modulo 30 is in this list. The eleven entries give
     * 19 × 354 + 11 × 355 = 10631 days per cycle, which is PeriodDayNum.
     */
    private static int[] runYearIndexes = { 2, 5, 7, 10, 13, 16, 18, 21, 24, 26, 29 };
    private static int PeriodDayNum = 10631;
    private static short PeriodYearNum = 30;
    
    public HuiliDate(short year, byte month, byte day) {
        this.Year = year;
        this.Month = month;
        this.Day = day;
    }
    
    public String ToString()
    {
        return "回历" + this.Year + "年" + this.Month + "月" + this.Day + "日";
    }
    public static YangliDate GetYangliByHuili(HuiliDate huili)
    {
        int days = IntervalDays(huili);
        YangliDate yangli = new YangliDate((short)622, (byte)7, (byte)16);
        return yangli.AddDays(days);
    }
    public static HuiliDate GetHuiliByYangli(YangliDate yangli)
    {
        int days = YangliDate.IntervalDays(new YangliDate((short)622, (byte)7, (byte)16), yangli);
        // A Yangli date before the epoch returns an all-zero HuiliDate instead of going through a
        // negative day count.
        if (days >= 0)
        {
            return new HuiliDate((short)1, (byte)1, (byte)1).AddDays(days);
        }
        else
        {
            return new HuiliDate((short)0, (byte)0, (byte)0);
        }
    }
    public static int IntervalDays(HuiliDate huili)
    {
        int dayNum = 0;
        HuiliDate temp = new HuiliDate(huili.Year, huili.Month, huili.Day);
        // Whole cycles are removed while Year exceeds 30, leaving a year from 1 to 30. For 31/1/1
        // this gives 10631 days with year 1 left, and year 30 stays 30 because its remainder 0
        // marks a common year.
        while (temp.Year > PeriodYearNum)
        {
            dayNum += PeriodDayNum;
            temp.Year -= PeriodYearNum;
        }
        for (short i = 1; i < temp.Year; i++)
        {
            dayNum += getYearDayNum(i);
        }
        for (byte i = 1; i < temp.Month; i++)
        {
            dayNum += getMonthDayNum(temp.Year, i);
        }
        // Day is 1-based, so 1/1/1 yields 0.
        dayNum += (temp.Day - 1);
        return dayNum;
    }
    
    public HuiliDate AddDays(int addDayNum)
    {
        // AddDays works on a copy, so this object is not changed. Cycles, years, months and then
        // days are removed in that order; from 1/1/1, adding 30 uses up month 1's 30 days and
        // gives 1/2/1.
        HuiliDate date = new HuiliDate(this.Year, this.Month, this.Day);
        while (addDayNum >= PeriodDayNum)
        {
            date.Year += PeriodYearNum;
            addDayNum -= PeriodDayNum;
        }
        int yearNum = getYearDayNum(date.Year);
        while (addDayNum >= yearNum)
        {
            addDayNum -= yearNum;
            date.Year++;
            yearNum = getYearDayNum(date.Year);
        }
        int monthDayNum = getMonthDayNum(date.Year, date.Month);
        while (addDayNum >= monthDayNum)
        {
            addDayNum -= monthDayNum;
            date.Month++;
            if (date.Month == 13)
            {
                date.Month = 1;
                date.Year++;
            }
            monthDayNum = getMonthDayNum(date.Year, date.Month);
        }
        date.Day += (byte)addDayNum;
        // If the leftover days push Day past the month's length, the date rolls into the next
        // month and the overflow becomes the new day.
        if (date.Day > monthDayNum)
        {
            date.Month++;
            if (date.Month == 13)
            {
                date.Month = 1;
                date.Year++;
            }
            date.Day -= (byte)monthDayNum;
        }
        return date;
    }
    private static int getMonthDayNum(short year, byte month)
    {
        // Odd months have 30 days and even months 29, and month 12 has 30 in a leap year: 6 × 30 +
        // 6 × 29 = 354.
        if (month % 2 == 1)
            return 30;
        else if (month == 12)
        {
            if (isRunYear(year))
                return 30;
            else
                return 29;
        }
        else
            return 29;
    }
    private static int getYearDayNum(short year)
    {
        int yearNum = 354;
        if (isRunYear(year))
            yearNum = 355;
        return yearNum;
    }
    private static boolean contains(int[] arr, int n) {
        return ArrayUtils.contains(arr, n);
    }
    private static boolean isRunYear(short year)
    { 
        int yearIndex = year % 30;
        if (contains(runYearIndexes, yearIndex))
            return true;
        else
            return false;
    } 
    
}
