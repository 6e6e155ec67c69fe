/*
 * Turns a Chinese string into the upper-cased first letters of its pinyin, using the jpinyin
 * library.
 */
package com.gardanex.common.utils;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinHelper;

/**
 * 汉字转拼音工具类
 */
public class ChineseCharacterUtil
{
    /**
     * 获取汉字串的拼音首字母（大写），多音字按词组取读音（如 重庆 得到 CQ），非汉字原样保留
     *
     * @param chinese 汉字串
     * @return 拼音首字母，null 或空串时返回空串
     */
    public static String getSpells(String chinese)
    {
        if (StringUtils.isEmpty(chinese))
        {
            return StringUtils.EMPTY;
        }
        try
        {
            return PinyinHelper.getShortPinyin(chinese).toUpperCase();
        }
        catch (PinyinException e)
        {
            // The checked library exception is rethrown unchecked, so callers need no try block,
            // but a conversion failure reaches them as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
