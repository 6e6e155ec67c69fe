/*
 * Checks the Convert helpers that turn request values into numbers, strings and arrays. Missing,
 * empty and non-numeric input gives null, and comma lists split in order.
 */
package com.gardanex.common.core.text;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * The conversions callers rely on: request values that are missing, empty or not numbers give null, id lists split at commas.
 */
class ConvertTest
{
    @Test
    void numbersFromMissingEmptyOrBadValuesAreNull()
    {
        assertNull(Convert.toInt(null));
        // A blank string counts as missing, but " 12 " below is trimmed to 12.
        assertNull(Convert.toInt(" "));
        assertNull(Convert.toInt("abc"));
        assertEquals(12, Convert.toInt(" 12 "));
        assertNull(Convert.toLong(""));
        assertEquals(5L, Convert.toLong(5));
        assertNull(Convert.toStr(null));
        assertEquals("7", Convert.toStr(7L));
    }

    @Test
    void idListsSplitAtCommas()
    {
        // null and "" both give an empty array, not null, so callers can loop over the result
        // directly.
        assertArrayEquals(new String[] {}, Convert.toStrArray(null));
        assertArrayEquals(new String[] {}, Convert.toStrArray(""));
        assertArrayEquals(new String[] { "a1", "b2" }, Convert.toStrArray("a1,b2"));
        // A bad element becomes null in place, so positions match the input: "1,x,3" gives 1,
        // null, 3.
        assertArrayEquals(new Long[] { 1L, null, 3L }, Convert.toLongArray("1,x,3"));
    }
}
