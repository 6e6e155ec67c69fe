package com.gardanex.cms.tools.service;

import java.util.List;
import java.util.Map;

/** 
 * @Description service 接口
 */
public interface ToolsService {
	//模糊查询类型
	List<Map<String, Object>> getTypes();
	//根据条件查询人名
	List<Map<String, Object>>getPersonsByCondition(String name, String type, String period,int search_type);
	//查询时期
	List<Map<String, Object>>getPersonsByType(String type);
	//查询详情
	Map<String, Object>getPersonById(Long id);
	//查询地名
	List<Map<String, Object>> getPlace(String name);
	//查询部首
	List<Map<String, Object>>getallRadicalmess();
	//笔画查询
	List<Map<String, Object>>getStroke();
	//根据查询部首详细
	Map<String, Object>getRadicalmessById(Long id);
	//首查询
	List<Map<String, Object>>getFirstWord(String stroke);
	//根据条件查询官名
	List<Map<String, Object>>getOfficialsByCondition(String stroke,String firstWord,String office);
	
}
