/*
 * Pairs each knowledge-base entity type with its table name and a comma-separated list of default
 * search fields. Only the personal entry names two fields; the other four name one.
 */
package com.gardanex.api.front3.knowledge.common.enums;

/**
 * 知识库所设计的表设置默认的多个字段
 **/
public enum LuceneTableDefaultEnum {
    personal("zsk_personal_temp", "personalName,variantPersonalName")
    ,event("zsk_event_temp", "chiEventName")
    ,geographical("zsk_geographical_temp", "geographicalName")
    ,org("zsk_org_temp", "chiOrganizationName")
    ,product("zsk_product_temp", "productName");

    public String getTableName() {
        return tableName;
    }

    public String getDefaultField() {
        return defaultField;
    }

    private final String tableName;
    /**
     * Comma-separated, so a caller splits on "," to get field names, e.g.
     * "personalName,variantPersonalName" gives two fields.
     */
    private final String defaultField;

    LuceneTableDefaultEnum(String tableName, String defaultField) {
        this.tableName = tableName;
        this.defaultField = defaultField;
    }
}
