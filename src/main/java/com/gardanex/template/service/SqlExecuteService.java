package com.gardanex.template.service;

import java.util.List;
import java.util.Map;

/**
 * Runs SQL text supplied by the caller. Reads return column-keyed maps and updates return the
 * affected-row count.
 */
public interface SqlExecuteService {
    /**
     * 根据sql执行查询
     *
     * @param sql
     * @return
     */
    List<Map<String, Object>> getDataBySql(String sql);
    /**
     * 执行更新sql
     *
     * @param sql
     * @return
     */
    int updateBySql(String sql);
    
    /**
     * Returns one map per column of the named table.
     */
    List<Map<String, Object>>  selectTableColumnsByTableName(String tableName);
}
