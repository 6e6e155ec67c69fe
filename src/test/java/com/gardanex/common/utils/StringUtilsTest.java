/*
 * Checks StringUtils and related helpers: null and empty checks for strings, collections, arrays
 * and maps, and filling or trimming String fields on beans, including fields inherited from a
 * parent class. Also covered are format and case conversion, pinyin initials, and cutting text to
 * a UTF-8 byte limit. The nested classes are the beans these field helpers work on.
 */
package com.gardanex.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StringUtilsTest
{
    /**
     * createBy sits in the parent so the tests show that inherited fields are reached too.
     */
    static class Parent
    {
        String createBy;
    }

    static class Item extends Parent
    {
        /**
         * Starts with spaces so the tests can tell filling from trimming: filling keeps them,
         * trimming removes them.
         */
        String title = " a ";
        String remark;
        Integer num;
    }

    @Test
    void emptyChecksTreatNullAndEmptyAlike()
    {
        assertTrue(StringUtils.isEmpty((String) null));
        assertTrue(StringUtils.isEmpty(""));
        // isEmpty does not trim, so " " is not empty; isBlank treats it as empty.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isBlank(" "));
        assertTrue(StringUtils.isEmpty((List<?>) null));
        assertTrue(StringUtils.isEmpty(new ArrayList<>()));
        assertTrue(StringUtils.isNotEmpty(Collections.singletonList(1)));
        assertTrue(StringUtils.isEmpty((Object[]) null));
        assertTrue(StringUtils.isEmpty(new String[0]));
        assertTrue(StringUtils.isNotEmpty(new String[] { "x" }));
        assertTrue(StringUtils.isEmpty((Map<?, ?>) null));
        // A map with one entry is not empty even when its value is null.
        assertTrue(StringUtils.isNotEmpty(Collections.singletonMap("k", null)));
        assertTrue(StringUtils.isNull(null));
        assertTrue(StringUtils.isNotNull(""));
    }

    @Test
    void noNullStringAttrFillsNullStringsOnBeansAndMaps()
    {
        // Only null String fields become ""; title keeps its spaces and the Integer stays null.
        Item item = StringUtils.noNullStringAttr(new Item());
        assertEquals("", item.remark);
        assertEquals("", item.createBy);
        assertEquals(" a ", item.title);
        assertNull(item.num);

        Map<String, Object> map = new HashMap<>();
        map.put("title", null);
        map.put("extent", 3);
        // The map is changed in place: null values become "" and non-String values stay as they
        // are.
        StringUtils.noNullStringAttr(map);
        assertEquals("", map.get("title"));
        assertEquals(3, map.get("extent"));
        assertNull(StringUtils.noNullStringAttr(null));
    }

    @Test
    void objectToTrimTrimsInheritedStringFields()
    {
        Item item = new Item();
        item.createBy = " admin ";
        // Trims non-null String fields, including inherited ones, and leaves null fields null.
        ObjectUtil.objectToTrim(item);
        assertEquals("a", item.title);
        assertEquals("admin", item.createBy);
        assertNull(item.remark);
    }

    @Test
    void formatAndCaseConversion()
    {
        assertEquals("文件名称(a.sql)非法", StringUtils.format("文件名称({})非法", "a.sql"));
        assertEquals("source_id", StringUtils.toUnderScoreCase("sourceId"));
        // Text that is already underscore case is left unchanged.
        assertEquals("order_num", StringUtils.toUnderScoreCase("order_num"));
        assertEquals("00012", StringUtils.leftPad("12", 5, "0"));
    }

    @Test
    void pinyinInitialsAndByteCut()
    {
        assertEquals("CQ", ChineseCharacterUtil.getSpells("重庆"));
        // Only the second letter is checked, the initial of 红 after the opening bracket.
        assertEquals("H", ChineseCharacterUtil.getSpells("《红楼梦》").substring(1, 2));
        assertEquals("", ChineseCharacterUtil.getSpells(null));

        String text = "a" + "汉".repeat(20000);
        String cut = StringToByteUtil.subStringBytes(text);
        // 汉 takes 3 bytes in UTF-8, so 1 + 10921 × 3 = 32764 bytes fits the limit of 32766; one
        // more 汉 would make 32767.
        assertEquals(1 + 10921, cut.length());
        assertTrue(cut.getBytes(java.nio.charset.StandardCharsets.UTF_8).length <= 32766);
        // Text within the limit comes back as it was.
        assertEquals("短", StringToByteUtil.subStringBytes("短"));
    }
}
