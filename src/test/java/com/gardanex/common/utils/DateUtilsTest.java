/*
 * Checks DateUtils: signed differences between two dates in seconds, days and readable text,
 * parsing with several patterns, and the month layout for a calendar. For the layout, blank cells
 * pad the month to its first weekday.
 */
package com.gardanex.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class DateUtilsTest
{
    @Test
    void differencesKeepTheirSign()
    {
        Date start = DateUtils.parseDate("2024-02-23 09:35:00");
        Date end = DateUtils.parseDate("2024-02-25 10:36:01");
        // 2 days plus 1 h 1 min 1 s is 172800 + 3661 = 176461 seconds; swapping the arguments
        // flips the sign.
        assertEquals(2 * 86400 + 3661, DateUtils.getSecBetweenTwoDate(start, end));
        assertEquals(-(2 * 86400 + 3661), DateUtils.getSecBetweenTwoDate(end, start));
        // Its argument order is the reverse of getSecBetweenTwoDate: (end, start) gives +2.
        assertEquals(2, DateUtils.differentDaysByMillisecond(end, start));
        assertEquals(-2, DateUtils.differentDaysByMillisecond(start, end));
        assertEquals("2天1小时1分1秒", DateUtils.getDateBetweenTwoDate(start, end));
    }

    @Test
    void parseDateAcceptsSeveralPatternsAndReturnsNullOtherwise()
    {
        // A slash date with no time parses to midnight.
        assertEquals("2024-02-23 00:00:00", DateUtils.parseDateToStr(DateUtils.YYYY_MM_DD_HH_MM_SS, DateUtils.parseDate("2024/02/23")));
        assertNotNull(DateUtils.parseDate("2024.02.23 09:35"));
        assertNull(DateUtils.parseDate("not a date"));
        assertNull(DateUtils.parseDate(null));
    }

    @Test
    void calenderPadsToTheFirstWeekday()
    {
        // 2026-12-01 is a Tuesday: two blank cells (Sunday, Monday), then 1..31
        List<String> days = DateUtils.calender(2026, 12);
        // 2 blank cells + 31 days = 33 entries, so day n sits at index n + 1.
        assertEquals(33, days.size());
        assertEquals("", days.get(1));
        assertEquals("1", days.get(2));
        assertEquals("31", days.get(32));
        // 2026-02-01 is a Sunday: no blank cell, 28 days
        assertEquals("1", DateUtils.calender(2026, 2).get(0));
        assertEquals(28, DateUtils.calender(2026, 2).size());
    }
}
