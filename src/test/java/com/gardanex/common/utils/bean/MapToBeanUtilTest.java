/*
 * Checks that MapToBeanUtil turns underscore keys, in lower or upper case, into camel-case names.
 * The result is either a bean filled through its setters or a map with the renamed keys. It also
 * checks that BeanUtils copies properties in (destination, source) order and can turn a bean into
 * a map of its properties.
 */
package com.gardanex.common.utils.bean;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class MapToBeanUtilTest
{
    /**
     * The bean whose properties match the camel-case form of the row's keys.
     */
    public static class Props
    {
        private String sourceId;
        private String isRelease;
        private Integer orderNum;

        public String getSourceId() { return sourceId; }
        public void setSourceId(String sourceId) { this.sourceId = sourceId; }
        public String getIsRelease() { return isRelease; }
        public void setIsRelease(String isRelease) { this.isRelease = isRelease; }
        public Integer getOrderNum() { return orderNum; }
        public void setOrderNum(Integer orderNum) { this.orderNum = orderNum; }
    }

    @Test
    void underscoreKeysBecomeCamelCaseForBeansAndMaps()
    {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("source_id", "S1");
        // Upper-case keys map too: IS_RELEASE fills isRelease.
        row.put("IS_RELEASE", "0");
        // A Long value is expected to arrive in the Integer property orderNum.
        row.put("order_num", 7L);
        // title has no property in Props; it is ignored for the bean but kept in the map result.
        row.put("title", "t");

        Props props = (Props) MapToBeanUtil.toCaseAndBean(row, Props.class);
        assertEquals("S1", props.getSourceId());
        assertEquals("0", props.getIsRelease());
        assertEquals(7, props.getOrderNum());

        Map<?, ?> map = (Map<?, ?>) MapToBeanUtil.toCaseAndBean(row, Map.class);
        assertEquals("S1", map.get("sourceId"));
        assertEquals("0", map.get("isRelease"));
        assertEquals("t", map.get("title"));
        // Only the renamed keys appear; the original underscore keys are not kept.
        assertFalse(map.containsKey("source_id"));
    }

    @Test
    void copyBeanPropCopiesFromSecondToFirst()
    {
        Props src = new Props();
        src.setSourceId("S1");
        Props dest = new Props();
        // The destination comes first and the source second.
        BeanUtils.copyBeanProp(dest, src);
        assertEquals("S1", dest.getSourceId());
        assertEquals("S1", BeanUtils.objectToMap(src).get("sourceId"));
    }
}
