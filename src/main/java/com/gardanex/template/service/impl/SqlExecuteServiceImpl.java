/*
 * Hands raw SQL text or a table name straight to SqlExecuteMapper and returns its result, adding
 * no checks, transaction or transformation of its own.
 */
package com.gardanex.template.service.impl;

import com.gardanex.template.mapper.SqlExecuteMapper;
import com.gardanex.template.service.SqlExecuteService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SqlExecuteServiceImpl implements SqlExecuteService
{
    @Autowired
    private SqlExecuteMapper sqlExecuteMapper;
    @Override
    public List<Map<String,Object>> getDataBySql(String sql) {
        return sqlExecuteMapper.getDataBySql(sql);
    }

    @Override
    public int updateBySql(String sql) {
        return sqlExecuteMapper.updateBySql(sql);
    }
    @Override
    public List<Map<String,Object>> selectTableColumnsByTableName(String tableName) {
        // The row maps describe the named table's columns, and their keys are set by the mapper's
        // query.
        return sqlExecuteMapper.selectTableColumnsByTableName(tableName);
    }
}
