/*
 * Adds a table name to a single AdvancedRetrievalParams, so each condition carries its own table.
 */
package com.gardanex.common.core.domain;

/**
 * Description:接收前台查询参数
 */
public class AdvancedRetrievalWithTableParams extends AdvancedRetrievalParams{

    private static final long serialVersionUID = 1L;

    private String tableName;

    public AdvancedRetrievalWithTableParams() {
    }

    public AdvancedRetrievalWithTableParams(String tableName) {
        this.tableName = tableName;
    }

    /**
     * The first four arguments go to the superclass constructor in the same order. The other
     * constructors leave the inherited fields at the superclass defaults.
     */
    public AdvancedRetrievalWithTableParams(String relation, String field, String keyword, String match, String tableName) {
        super(relation, field, keyword, match);
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

}
