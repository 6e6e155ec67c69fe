/*
 * Carries one record to be indexed: the table name and a map from field name to value.
 */
package com.gardanex.lucene.util.dto;

import java.util.Map;

/**
 * 一条待索引的记录：来源表名 + 字段名到值的映射
 */
public class IndexObjectDTO {
    /**
     * 表名，写入文档的 tableName 字段
     */
    private String tableName;
    /**
     * 字段名 -> 值
     */
    private Map<String, Object> map;

    public IndexObjectDTO(String tableName, Map<String, Object> map) {
        // The map is stored by reference, so later changes by the caller show through getMap.
        this.tableName = tableName;
        this.map = map;
    }

    public String getTableName() {
        return tableName;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
