/*
 * Runs a raw SQL string and returns each row as a column-name-to-value map.
 */
package com.gardanex.cms.tools.mapper;

import java.util.List;
import java.util.Map;

/** 
 * @Description: 常用工具查询接口
 */
public interface ToolsMapper {
	
	List<Map<String, Object>> selectList(String sql);
	
	
}
