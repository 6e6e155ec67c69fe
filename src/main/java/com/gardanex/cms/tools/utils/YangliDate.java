/*
 * Represents a date that follows Julian leap years before 1582 and Gregorian ones after it, with
 * 1582-10-05 through 1582-10-14 treated as days that do not exist. IntervalDaysAbs measures day
 * differences by recursing by month and year and splitting a range that crosses that gap. AddDays
 * steps forward month by month and jumps from 1582-10-04 to 1582-10-15. A date can be parsed from
 * the string ToString writes, and converted to or from a four-byte array.
 */
package com.gardanex.cms.tools.utils;

/**
 * 阳历日期信息表示类
 *
 */
public class YangliDate {
    public short Year;
    public byte Month;
    public byte Day;

    /**
     * Skips the two-char prefix that ToString writes, then reads the numbers between the 年, 月 and
     * 日 markers, so "公元2020年5月1日" gives 2020, 5 and 1. A missing marker or a non-numeric part
     * throws.
     */
    public YangliDate(String timeStr)
    {
        this.Year = Short.parseShort((timeStr.substring(2, timeStr.indexOf("年"))));
        this.Month =Byte.parseByte(timeStr.substring(timeStr.indexOf("年")+1, timeStr.indexOf("月")));
        this.Day = Byte.parseByte(timeStr.substring(timeStr.indexOf("月") + 1, timeStr.indexOf("日")));
    }
    /**
     * The year is read from bytes 0 and 1 through ByteUtil.getShort, the month from byte 2 and the
     * day from byte 3, the same layout getYangliBytes builds.
     */
    public YangliDate(byte[] yangliByteArray) {
    	this.Year = ByteUtil.getShort(yangliByteArray, 0);
        this.Month = yangliByteArray[2];
        this.Day = yangliByteArray[3];
    }

    public YangliDate(YangliDate date) {
    	this.Year = date.Year;
    	this.Month = date.Month;
    	this.Day = date.Day;
    }

    public YangliDate(short year, byte month, byte day) {
        this.Year = year;
        this.Month = month;
        this.Day = day;
    }

    public String ToString()
    {
        return "公元"+this.Year + "年" + this.Month + "月" + this.Day + "日";
    }

    public static boolean DateValidate(YangliDate yangliDate)
    {
        // Accepts only years 1 to 2100. The later checks reject year 1 before February 11, the
        // skipped days of October 1582, February 29 in a common year and the 31st of a 30-day
        // month.
        if (yangliDate.Day < 1 || yangliDate.Day > 31
            || yangliDate.Month < 1 || yangliDate.Month > 12
            || yangliDate.Year < 1 || yangliDate.Year > 2100)
        { return false; }
        if (yangliDate.Year == 1 && (yangliDate.Month == 1 || (yangliDate.Month == 2 && yangliDate.Day < 11)))
        { return false; }
        if (yangliDate.Year == 1582 && yangliDate.Month == 10 
            && yangliDate.Day > 4 && yangliDate.Day < 15 )
        { return false; }
        if (yangliDate.Month == 2 
            && (yangliDate.Day > 29
                || (yangliDate.Day == 29 && !isRunYear(yangliDate.Year))))
        { return false; }
        if (yangliDate.Day == 31 
            && yangliDate.Day > getMonthMaxDay(yangliDate.Year, yangliDate.Month))
        { return false; }
        return true;
    }
    private static int IntervalDaysAbs(YangliDate yangliDate1, YangliDate yangliDate2)
    {
        int dayNum = 0;
        // Requires date1 not to be after date2. A range that crosses the 1582 gap is measured on
        // each side, plus 1 for the step from Oct 4 to Oct 15, so 1582-10-04 to 1582-10-15 gives 0
        // + 0 + 1 = 1.
        if (CompareDate(yangliDate1, new YangliDate((short)1582, (byte)10, (byte)4)) <= 0
            && CompareDate(new YangliDate((short)1582, (byte)10, (byte)15), yangliDate2) <= 0)
            return IntervalDaysAbs(yangliDate1, new YangliDate((short)1582, (byte)10, (byte)4))
                + IntervalDaysAbs(new YangliDate((short)1582, (byte)10, (byte)15), yangliDate2) + 1;
        if (yangliDate1.Year == yangliDate2.Year && yangliDate1.Month == yangliDate2.Month)
        { dayNum = yangliDate2.Day - yangliDate1.Day; }
        else if (yangliDate1.Year == yangliDate2.Year)
        {  
            // Within one year: the rest of the first month, plus the day of the last month, plus
            // every full month between. For 2020-01-30 to 2020-03-02 that is 1 + 2 + 29 = 32.
            dayNum = getMonthMaxDay(yangliDate1.Year, yangliDate1.Month) - yangliDate1.Day;
            dayNum += yangliDate2.Day;//最后一个月的天数
            for (int i = yangliDate1.Month + 1; i < yangliDate2.Month; i++)
            {
                dayNum += getMonthDayNum(yangliDate1.Year, (byte)i);//这中间所有月的天数
            }
        }
        else
        {
            // Across years: up to Dec 31, plus 1 to enter the next year, plus days from Jan 1 of
            // the last year, plus every whole year between.
            dayNum = IntervalDaysAbs(yangliDate1, new YangliDate(yangliDate1.Year, (byte)12, (byte)31)) + 1;
            dayNum += IntervalDaysAbs(new YangliDate(yangliDate2.Year, (byte)1, (byte)1), yangliDate2);
            for (int i = yangliDate1.Year + 1; i < yangliDate2.Year; i++)
            {
                dayNum += getYearNum((short)i);
            }
        }
        return dayNum;
    }
    public static int IntervalDays(YangliDate yangliDate1, YangliDate yangliDate2)
    {
        // The result is negative when the first date is later than the second.
        if (CompareDate(yangliDate1, yangliDate2) <= 0)
            return IntervalDaysAbs(yangliDate1, yangliDate2);
        else
            return -IntervalDaysAbs(yangliDate2, yangliDate1);
    }
    public static int CompareDate(YangliDate yangliDate1, YangliDate yangliDate2)
    {
        if (yangliDate1.Year > yangliDate2.Year)
            return 1;
        else if (yangliDate1.Year < yangliDate2.Year)
            return -1;
        else if (yangliDate1.Month > yangliDate2.Month)
            return 1;
        else if (yangliDate1.Month < yangliDate2.Month)
            return -1;
        else if (yangliDate1.Day > yangliDate2.Day)
            return 1;
        else if (yangliDate1.Day < yangliDate2.Day)
            return -1;
        else
            return 0;
    }
    public YangliDate AddDays(int addDayNum)
    {
        // days is the distance to 1582-10-04. If this date is on or before it and the addition
        // passes it, the rest continues from Oct 15, so 1582-10-01 + 5 reaches Oct 4 in 3 days and
        // then gives Oct 16.
        int days = IntervalDays(this, new YangliDate((short)1582, (byte)10, (byte)4));
        if ( days >= 0 && addDayNum > days)
        {
            return new YangliDate((short)1582, (byte)10, (byte)15).AddDays(addDayNum - days - 1);
        }
        else
        {        
            YangliDate result = new YangliDate(this.Year, this.Month, this.Day);
            int temp = result.Day + addDayNum ;
            // The first month uses its full length because the day already lies inside it. Later
            // months use getMonthDayNum, which counts October 1582 as 21 days.
            byte monthDayNum = getMonthMaxDay(result.Year, result.Month);
            while (temp > monthDayNum)
            {
                temp -= monthDayNum;
                result.Month++;
                if (result.Month == 13)
                {
                    result.Month = 1;
                    result.Year++;
                }
                monthDayNum = getMonthDayNum(result.Year, result.Month);
            }
            result.Day = (byte)temp;
    
            return result;
        }
    }
    private static int getYearNum(short year)
    {
        // Ten days of 1582 do not exist, so that year has 365 − 10 = 355 days.
        if (year == 1582)
            return 355;
        else if (isRunYear(year))
            return 366;
        else
            return 365;
    }
    private static byte getMonthMaxDay(short year, byte month)
    {
        if (month == 2)
        {
            if (isRunYear(year))
                return 29;
            else
                return 28;
        }
        else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)
            return 31;
        else
            return 30;
    }
    private static byte getMonthDayNum(short year, byte month)
    {
        // 31 − 10 skipped days = 21.
        if (year == 1582 && month == 10)
            return 21;
        else if (month == 2)
        {
            if (isRunYear(year))
                return 29;
            else
                return 28;
        }
        else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)
            return 31;
        else
            return 30;
    }
    private static boolean isRunYear(short year)
    { 
        // Before 1582 every fourth year is a leap year; after it the 100/400 rule applies. Years
        // 1582 and 4 are treated as common years.
        if (year == 1582 || year == 4)
            return false;
        else if (year < 1582 && year % 4 == 0)
            return true;
        else if (year > 1582 && year % 4 == 0 && (year % 400 == 0 || year % 100 != 0))
            return true;
        else
            return false;
    } 
    public byte[] getYangliBytes() {
    	// Only the first two bytes of this 16-byte buffer are used, and the array returned has
    	// four bytes.
    	byte[] yearBytes = new byte[16];
    	ByteUtil.putShort(yearBytes,this.Year,0);
    	byte[] yangliByteArray = new byte[] { yearBytes[0], yearBytes[1], this.Month, this.Day };
    	
    	return yangliByteArray;
    }
}
