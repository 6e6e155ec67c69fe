/*
 * Declares operations that run whole SQL strings for reads and updates.
 */
package com.gardanex.template.mapper;

import java.util.List;
import java.util.Map;

public interface EntryObtainCommonMapper {
    List<Map<String, Object>> getDataBySql(String sql);
    int updateBySql(String sql);
}
