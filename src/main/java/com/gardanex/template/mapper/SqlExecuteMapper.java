package com.gardanex.template.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Runs SQL strings built by the caller, which the mapper does not check. Queries return rows as
 * column-keyed maps, and counts and updates return numbers.
 */
public interface SqlExecuteMapper {
    /**
     * 根据sql执行查询
     *
     * @param sql
     * @return
     */
    List<Map<String, Object>> getDataBySql(String sql);

    /**
     * 根据sql查询记录条数
     *
     * @param sql
     * @return
     */
    Integer getDataCountBySql(String sql);

    /**
     * 执行更新sql
     *
     * @param sql
     * @return
     */
    int updateBySql(String sql);
    
    /**
     * The table name is bound under the name "tableName", so the mapping statement must refer to
     * it by that key. Each map in the result describes one column.
     */
    List<Map<String, Object>> selectTableColumnsByTableName(@Param("tableName") String tableName);
}
