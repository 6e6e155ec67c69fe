/*
 * Declares entry operations addressed by table name: inserting, updating and deleting rows,
 * reading field definitions and field data, finding a key field and base record, and running raw
 * SQL updates.
 */
package com.gardanex.template.service;

import com.gardanex.template.domain.EntryObtainBase;
import com.gardanex.template.domain.TptField;
import com.gardanex.template.domain.ValueBean;

import java.util.List;
import java.util.Map;

public interface EntryObtainService {
    int insertEntry(String tableName, Map entry);

    int updateEntry(String tableName, Map entry);

    int deleteEntryByKey(String tableName, String key);

    List<TptField> getFieldByTableName(String tableName, Integer isShow);

    List<Map<String, Object>> getFieldDatas(String tableName, Integer tptFieldType, String cNameEquel, List<ValueBean> objects);

    List<Map<String, Object>> getFieldDatasNoLimit(String tableName, Integer tptFieldType, String cNameEquel, List<ValueBean> objects);

    /**
     * Overload taking an array of cname values plus an eName in place of the single cNameEquel
     * string.
     */
    List<Map<String, Object>> getFieldDatas(String tableName, Integer tptFieldType, String[] cname, String eName, List<ValueBean> objects);

    TptField getKeyWord(String tableName);

    EntryObtainBase getEntryObtainBaseByTN(String tableName);


    Map<String, Object> getFieldDataById(String tableName, Long id);

    /**
     * Takes a complete SQL statement string and returns an int result.
     */
    int updateBySql(String s);
}
