/*
 * Answers lookups over the tools_person, tools_place, tools_radicalmess and tools_officials tables
 * by building SQL strings and passing them to ToolsMapper.selectList. Optional filters are added
 * after a fixed 'where 1=1' only when the argument is non-null and non-empty, and string values go
 * through escapeSql before they are added. Several methods then drop duplicate rows in Java. They
 * group by a column into a LinkedHashMap, so the first row of each group, in query order, is the
 * one kept.
 */
package com.gardanex.cms.tools.service.impl;

import com.gardanex.cms.tools.mapper.ToolsMapper;
import com.gardanex.cms.tools.service.ToolsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no state beyond the injected mapper; each method builds its SQL in local buffers.
 */
@Service
public class ToolsServiceImpl implements ToolsService {
	@Autowired
	private ToolsMapper toolsMapper;
	@Override
	public List<Map<String, Object>> getTypes() {
		// Returns one row per distinct person_type, sorted with the value converted to the GBK
		// character set rather than under the column's own character set.
		String sql="select person_type from tools_person GROUP BY person_type order BY convert(person_type using gbk) asc";
		return toolsMapper.selectList(sql);
	}
	@Override
	public List<Map<String, Object>> getPersonsByCondition(String name, String type, String period,int search_type) {
		StringBuffer bf = new StringBuffer();
		// 'where 1=1' lets each optional filter begin with 'and', whichever filters come before
		// it.
		bf.append(" where 1=1 ");
		if(null!=name && !"".equals(name)) {
			if(search_type==1) {
				bf.append(" and name ='"+escapeSql(name)+"' ");
			}else {
				bf.append(" and name like '%"+escapeSql(name)+"%' ");
			}
			
		}
		if(null!=type && !"".equals(type)) {
			bf.append(" and person_type= '"+escapeSql(type)+"'");
		}
		if(null!=period && !"".equals(period)) {
			bf.append(" and period= '"+escapeSql(period)+"'");
		}
		bf.append(" order BY convert(name using gbk) asc ");
		
		String sql = "select * from tools_person"+bf.toString();
		List<Map<String, Object>> list=toolsMapper.selectList(sql);
		List<Map<String, Object>> resultList = new ArrayList<>();
		//通过name分组
		 Map<String, List< Map<String, Object>>> map =list.stream().collect(Collectors.groupingBy(e -> e.get("name").toString(), LinkedHashMap::new, Collectors.toList()));
		// Keeps only the first row for each name, in name-sorted order: for rows named A, A, B the
		// result holds the first A and the B. Every row must carry a non-null name, since toString
		// is called on it.
		Iterator<Map.Entry<String, List<Map<String, Object>>>> iterator = map.entrySet().iterator();
		while(iterator.hasNext()) {
			 Map.Entry<String, List<Map<String, Object>>> next = iterator.next();
			resultList.add(next.getValue().get(0));
		}
		return resultList;
	}
	@Override
	public List<Map<String, Object>> getPersonsByType(String type) {
		StringBuffer bf = new StringBuffer();
		bf.append(" where 1=1 ");
		
		if(null!=type && !"".equals(type)) {
			bf.append(" and person_type= '"+escapeSql(type)+"'");
		}
		bf.append(" GROUP BY period order BY convert(period using gbk) asc ");
		
		String sql = "select period from tools_person"+bf.toString();
		return toolsMapper.selectList(sql);
	}
	
	@Override
	public Map<String, Object> getPersonById(Long id) {
		String sql = "select *  from tools_person where id = "+id;
		List<Map<String, Object>> list=toolsMapper.selectList(sql);
		return (null==list || list.size()==0)?null:list.get(0);
	}
	@Override
	public List<Map<String, Object>> getPlace(String name) {
		StringBuffer bf = new StringBuffer();
		bf.append(" where 1=1 ");
		if(null!=name && !"".equals(name)) {
			bf.append(" and NAME like '%"+escapeSql(name)+"%' ");
		}
		
		bf.append(" order BY convert(name using gbk) asc ");
		
		String sql = "select * from tools_place"+bf.toString();
		return toolsMapper.selectList(sql);
	}
	@Override
	public List<Map<String, Object>> getallRadicalmess() {
		String sql = "select * from tools_radicalmess";
		return toolsMapper.selectList(sql);
	}
	@Override
	public List<Map<String, Object>> getStroke() {
		List<Map<String, Object>> resultList = new ArrayList<>();
		String sql = "select * from tools_officials order BY id ";
		List<Map<String, Object>> list=toolsMapper.selectList(sql);
		 // Keeps the first row per stroke value, in id order.
		 Map<String, List< Map<String, Object>>> map =list.stream().collect(Collectors.groupingBy(e -> e.get("stroke").toString(), LinkedHashMap::new, Collectors.toList()));
		 // For stroke values 3, 3, 5 in id order, the rows kept are the first 3 and the 5.
		 Iterator<Map.Entry<String, List<Map<String, Object>>>> iterator = map.entrySet().iterator();
		 while(iterator.hasNext()) {
			 Map.Entry<String, List<Map<String, Object>>> next = iterator.next();
			resultList.add(next.getValue().get(0));
		 }
		return resultList;
	}
	@Override
	public Map<String, Object> getRadicalmessById(Long id) {
		String sql = "select * from tools_radicalmess where id = "+id;
		List<Map<String, Object>> list=toolsMapper.selectList(sql);
		return (null==list || list.size()==0)?null:list.get(0);
	}
	@Override
	public List<Map<String, Object>> getFirstWord(String stroke) {
		StringBuffer bf = new StringBuffer();
		bf.append(" where 1=1");
		if(null!=stroke && !"".equals(stroke)) {
			bf.append(" and stroke='").append(escapeSql(stroke)).append("' ");
		}
		bf.append(" ORDER BY id ");
		String sql = "select first_word from tools_officials"+bf.toString();
		List<Map<String, Object>> list=toolsMapper.selectList(sql);
		// Only the distinct first_word keys survive, each wrapped in a new single-entry map, in id
		// order.
		Map<String, List<Map<String, Object>>> map =list.stream().collect(Collectors.groupingBy(e -> e.get("first_word").toString(), LinkedHashMap::new, Collectors.toList()));
		List<Map<String, Object>> resultList = new ArrayList<>();
		 Iterator<Map.Entry<String, List<Map<String, Object>>>> iterator = map.entrySet().iterator();
		 while(iterator.hasNext()) {
			 Map.Entry<String, List<Map<String, Object>>> next = iterator.next();
			 Map<String, Object> row = new HashMap<>();
			 row.put("first_word", next.getKey());
			 resultList.add(row);
		 }
		return resultList;
	}
	
	@Override
	public List<Map<String, Object>> getOfficialsByCondition(String stroke, String firstWord, String office) {
		StringBuffer bf = new StringBuffer();
		bf.append(" where 1=1");
		if(null!=stroke && !"".equals(stroke)) {
			bf.append(" and stroke='").append(escapeSql(stroke)).append("' ");
		}
		if(null!=firstWord && !"".equals(firstWord)) {
			bf.append(" and first_word='").append(escapeSql(firstWord)).append("' ");
		}
		if(null!=office && !"".equals(office)) {
			bf.append(" and office like '%").append(escapeSql(office)).append("%' ");
		}
		String sql = "select * from tools_officials"+bf.toString();
		return toolsMapper.selectList(sql);
	}

	//转义拼接进SQL字符串的值中的反斜杠和单引号，防止注入
	private static String escapeSql(String value) {
		// Doubles each backslash and each single quote, so a'b becomes a''b. Callers only pass
		// values they have already checked as non-null.
		return value.replace("\\", "\\\\").replace("'", "''");
	}

}
