package com.gardanex.template.service;

import com.gardanex.template.domain.TptTemplateField;

import java.util.List;

/**
 * Builds DDL strings for adding, changing and dropping columns. These methods only build the text
 * and do not run it.
 */
public interface SqlBuilderService {
    /**
     * 拼接删除字段的sql
     * @param tableName
     * @param fieldName
     * @return
     */
    String getDelColumnSql(String tableName, String fieldName);

    /**
     * 拼接删除多个字段的sql
     * @param tableName
     * @param fields
     * @return
     */
    String getDelManyColumnSql(String tableName, List<String> fields);
    /**
     * 拼接添加字段的sql
     * @param tableName
     * @param tptField
     * @return
     */
    String getAddColumnSal(String tableName, TptTemplateField tptField);
    /**
     * 拼接更新字段的sql
     * @param tableName
     * @param tptField
     * @return
     */
    String getUpdateColumnSal(String tableName, TptTemplateField tptField);

}
