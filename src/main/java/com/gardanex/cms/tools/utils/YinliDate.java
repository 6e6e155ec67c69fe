/*
 * Holds a Yinli date as an era index, a year within that era, leap-month and BigSmall flags, a
 * month and a day. One constructor unpacks both flags from a single packed byte. CompareDate
 * orders dates, ToString renders them as Chinese text, and AddDays changes only the day number.
 */
package com.gardanex.cms.tools.utils;

/**
 * 本类的功能描述：农历日期信息表示类
 *
 */

public class YinliDate {
    public short NianhaoIndex;
    public byte Year;
    public boolean Runyue;
    public boolean BigSmall;
    public byte Month;
    public byte Day;
    public YinliDate(short nianhaoIndex, byte year, byte runyueBigSmall, byte month, byte day) {
        this.NianhaoIndex = nianhaoIndex;
        this.Year = year;
        this.Runyue = false;
        this.BigSmall = false;
        // The byte packs the flags: 4 means Runyue and 2 means BigSmall. So 6 sets both, and 5
        // sets only Runyue, because 1 is left after subtracting 4.
        if (runyueBigSmall >= 4) {
            this.Runyue = true;
            runyueBigSmall -= 4;
        }
        if (runyueBigSmall >= 2) {
            this.BigSmall = true;
        }
        this.Month = month;
        this.Day = day;
    }

    public YinliDate(short nianhaoIndex, byte year, boolean runyue, boolean bigSmall, byte month, byte day) {
        this.NianhaoIndex = nianhaoIndex;
        this.Year = year;
        this.Runyue = runyue;
        this.BigSmall = bigSmall;
        this.Month = month;
        this.Day = day;
    }
    
    /**
     * BigSmall is always false with this constructor.
     */
    public YinliDate(short nianhaoIndex, byte year, boolean runyue, byte month, byte day) {
        this.NianhaoIndex = nianhaoIndex;
        this.Year = year;
        this.Runyue = runyue;
        this.BigSmall = false;
        this.Month = month;
        this.Day = day;
    }
    public YinliDate(YinliDate date) {
        this.NianhaoIndex = date.NianhaoIndex;
        this.Year = date.Year;
        this.Runyue = date.Runyue;
        this.Month = date.Month;
        this.BigSmall = date.BigSmall;
        this.Day = date.Day;
    }
    public String ToString()
    {
        String yue;
        if (this.Runyue)
            yue = "閏" + this.Month;
        else
            yue = this.Month+"";
        // Year 1 is written as 元 and any other year as its number. NianhaoIndex comes first as a
        // plain number, and a leap month carries the 閏 prefix.
        String yearStr = "元";
        if (this.Year != 1)
            yearStr = String.valueOf(this.Year);
        return this.NianhaoIndex + yearStr + "年" + yue + "月" + this.Day + "日";
    }
    
    /**
     * NianhaoIndex and BigSmall are ignored, so dates from different eras compare by year alone. A
     * leap month sorts after the ordinary month with the same number.
     */
    public static int CompareDate(YinliDate yinliDate1, YinliDate yinliDate2)
    {
        if (yinliDate1.Year > yinliDate2.Year) {
            return 1;
        }
        else if (yinliDate1.Year < yinliDate2.Year) {
            return -1;
        }
        else if (yinliDate1.Month > yinliDate2.Month || (yinliDate1.Month == yinliDate2.Month && yinliDate1.Runyue && !yinliDate2.Runyue)) {
            return 1;
        }
        else if (yinliDate1.Month < yinliDate2.Month || (yinliDate1.Month == yinliDate2.Month && !yinliDate1.Runyue && yinliDate2.Runyue)) {
            return -1;
        }
        else if (yinliDate1.Day > yinliDate2.Day) {
            return 1;
        }
        else if (yinliDate1.Day < yinliDate2.Day) {
            return -1;
        }
        else {
            return 0;
        }
    }
    public YinliDate AddDays(byte addDayNum)
    {
        // Only Day changes, so the month and year never roll over. The sum is cast to byte, so
        // totals above 127 wrap to negative values.
        return new YinliDate(this.NianhaoIndex, this.Year, this.Runyue, this.BigSmall, this.Month, (byte)(this.Day + addDayNum));
    }
}
