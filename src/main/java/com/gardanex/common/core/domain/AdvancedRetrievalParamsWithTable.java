/*
 * Groups a table name with a list of AdvancedRetrievalParams, so several query conditions travel
 * together for one table. The no-argument constructor leaves both fields null. The list is kept as
 * passed, not copied.
 */
package com.gardanex.common.core.domain;

import java.util.List;

/**
 * Description:接收前台查询参数
 */
public class AdvancedRetrievalParamsWithTable {

    private static final long serialVersionUID = 1L;

    private String tableName;
    /**
     * Nothing here checks that the list is non-empty or free of nulls.
     */
    private List<AdvancedRetrievalParams> advancedRetrievalParamsList;

    public AdvancedRetrievalParamsWithTable() {
    }

    public AdvancedRetrievalParamsWithTable(String tableName, List<AdvancedRetrievalParams> advancedRetrievalParamsList) {
        this.tableName = tableName;
        this.advancedRetrievalParamsList = advancedRetrievalParamsList;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public List<AdvancedRetrievalParams> getAdvancedRetrievalParamsList() {
        return advancedRetrievalParamsList;
    }

    public void setAdvancedRetrievalParamsList(List<AdvancedRetrievalParams> advancedRetrievalParamsList) {
        this.advancedRetrievalParamsList = advancedRetrievalParamsList;
    }
}
