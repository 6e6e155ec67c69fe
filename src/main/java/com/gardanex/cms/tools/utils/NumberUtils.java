/*
 * Converts Chinese numerals up to the thousands into an int.
 */
package com.gardanex.cms.tools.utils;

/**
 * 中文数字转换
 */
public class NumberUtils
{
    private static final String DIGITS = "零一二三四五六七八九";

    /**
     * 中文数字转阿拉伯数字, 如 三 → 3, 十二 → 12, 二十 → 20, 一百零五 → 105
     */
    public static int numberCN2Arab(String number)
    {
        int result = 0;
        int digit = 0;
        for (char c : number.trim().toCharArray())
        {
            // 两 is read as 二. A digit only waits as pending until a unit or the end consumes it.
            int d = DIGITS.indexOf(c == '两' ? '二' : c);
            if (d >= 0)
            {
                digit = d;
            }
            else
            {
                int unit = c == '十' ? 10 : c == '百' ? 100 : c == '千' ? 1000 : 1;
                // A unit multiplies the pending digit and clears it, and a bare 十 counts as 10.
                // Example 一百零五: 一 sets 1, 百 adds 100, 零 sets 0, 五 sets 5, and the last pending 5
                // gives 105.
                result += (digit == 0 && unit == 10 ? 1 : digit) * unit;
                digit = 0;
            }
        }
        return result + digit;
    }
}
