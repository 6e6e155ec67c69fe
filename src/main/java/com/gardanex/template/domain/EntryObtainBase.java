/*
 * Declares lookups of field definitions and row data for a table given by name, filtered by a
 * display type code; getFieldDataByIds takes that code as a String, and the others take it as an
 * Integer.
 */
package com.gardanex.template.domain;

import java.util.List;
import java.util.Map;

public interface EntryObtainBase {

	//获取所有字段信息
	public List<TptField> getFieldByTableName(String tableName,Integer displayType);
	
	//获取表中配置过相应显示类型的字段信息
	public List<TptField> getFieldByTableName(String tableName,Integer displayType,String[] params);
	
	//获取相关库资源数据
	public List<Map<String,Object>> getFieldDatas(String tableName,Integer displayType,String keyField,List<ValueBean> values);
	
	/**
	 * This overload adds params, as in the second getFieldByTableName, plus a sort argument.
	 */
	public List<Map<String,Object>> getFieldDatas(String tableName,Integer displayType,String[] params, String sort,List<ValueBean> values);
	
	//获取指定表中的主键
	public TptField getKeyWord(String tableName);
	
	//根据Id获取对应的资源信息
	public Map<String,Object> getFieldDataById(String tableName,Long id);
	
	//获取多个元数据集合
	public List<Map<String, Object>> getFieldDataByIds(String displayType, String id);
}
