/*
 * Converts a non-negative int to Chinese numerals. Values of ten thousand or more are split at 亿
 * or 万 by convertSection, which recurses back into convertToChinese for each part. Values below
 * that are built digit by digit with 十/百/千 units and 零 placeholders.
 */
package com.gardanex.cms.util;

public class NumberUtil {
    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CHINESE_UNITS = {"", "十", "百", "千"};

    /**
     * A negative number skips the loop and yields an empty string. Inputs below 10000 use the
     * digit loop; 10 reads "一十" because the trailing zero is dropped.
     */
    public static String convertToChinese(int number) {
        if (number == 0) {
            return CHINESE_DIGITS[0];
        }
        if (number >= 100000000) {
            return convertSection(number, 100000000, "亿");
        }
        if (number >= 10000) {
            return convertSection(number, 10000, "万");
        }

        StringBuilder chineseNumber = new StringBuilder();
        int unitIndex = 0;

        // Digits are taken from the lowest up and prepended. For 1005 the steps are "五", then
        // "零五"; the next zero is skipped because 零 already leads; the result is "一千零五".
        while (number > 0) {
            int digit = number % 10;
            if (digit == 0) {
                // 末尾的零不读，连续的零只读一个
                if (chineseNumber.length() > 0 && chineseNumber.charAt(0) != '零') {
                    chineseNumber.insert(0, CHINESE_DIGITS[digit]);
                }
            } else {
                chineseNumber.insert(0, CHINESE_DIGITS[digit] + CHINESE_UNITS[unitIndex]);
            }

            number /= 10;
            unitIndex++;
        }

        return chineseNumber.toString();
    }

    /**
     * Splits the number into high and low parts. The high part is read with the unit, and a 零 is
     * inserted when the low part has fewer digits than the section. For 10050 with base 10000 this
     * gives "一万" + "零" + "五十".
     */
    private static String convertSection(int number, int base, String unit) {
        int low = number % base;
        String result = convertToChinese(number / base) + unit;
        if (low == 0) {
            return result;
        }
        return result + (low < base / 10 ? CHINESE_DIGITS[0] : "") + convertToChinese(low);
    }
}
