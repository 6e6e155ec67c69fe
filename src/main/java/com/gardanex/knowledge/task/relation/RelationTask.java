/*
 * Builds relation data through RelationLogicService and maintains the zsk_relation documents of
 * the Lucene index. relationLogic turns a non-success result into a ServiceException. create loads
 * Relation rows with delFlag "0", converts each with fastjson into a map and lets addDocument
 * index its String values, committing once after the loop; delete removes all zsk_relation
 * documents, and reCreate runs delete then create.
 */
package com.gardanex.knowledge.task.relation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.exception.ServiceException;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.service.IRelationService;
import com.gardanex.knowledge.relation.service.RelationLogicService;
import com.gardanex.lucene.util.dto.IndexObjectDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.util.BytesRef;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("relationTask")
public class RelationTask {

	/**
	 * Commits through this writer also publish any pending changes other code has added to it.
	 */
	@Autowired
	private IndexWriter indexWriter;

	@Autowired
	private IRelationService relationService;

	@Autowired
	private RelationLogicService relationLogicService;

	/**
	 * 按来源生成关系数据（zsk_relation、zsk_relation_type），如 relationTask.relationLogic('来源id', '100', 0)
	 */
	public void relationLogic(String sourceIds, String sourceType, Integer truncateFlag){
		AjaxResult result = relationLogicService.RelationLogic(sourceIds, sourceType, truncateFlag);
		// The result's code entry must equal the SUCCESS value as an Integer; any other or missing
		// code throws with the result's message.
		if (!Integer.valueOf(AjaxResult.Type.SUCCESS.value()).equals(result.get(AjaxResult.CODE_TAG))) {
			throw new ServiceException(String.valueOf(result.get(AjaxResult.MSG_TAG)));
		}
	}
	
	public void create(){
		try {
			Relation relation_ = new Relation();
			relation_.setDelFlag("0");
			// Only delFlag "0" is set in the probe, so release state does not filter relations
			// here.
			List<Relation> relations = relationService.selectRelationList(relation_);
			if (relations!=null && relations.size()>0) {
				Map<String, Object> beanToMap;
				IndexObjectDTO indexObjectDTO;
				for(Relation relation : relations){
					// No WriteNullStringAsEmpty here, so null properties are left out of the map
					// and get no field at all.
					beanToMap = JSONObject.parseObject(JSON.toJSONString(relation));
					indexObjectDTO = new IndexObjectDTO("zsk_relation", beanToMap);
					addDocument(indexObjectDTO);
				}		
			}
			// Commits even when no relations were found; an exception in the loop skips the
			// remaining rows and this commit.
			indexWriter.commit();
			indexWriter.maybeMerge();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void delete(){
		try {
			// Exact term on the StringField tableName removes every zsk_relation document at once.
			Query query = new TermQuery(new Term("tableName", "zsk_relation"));
			indexWriter.deleteDocuments(query);
			indexWriter.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void reCreate(){
		try {
			// delete swallows its own errors, so create still runs after a failed delete.
			delete();
			create();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
		try {
			// A null DTO, blank table name or null or empty map adds no document.
			if (indexObjectDTO!=null && StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap()!=null 
					&& !indexObjectDTO.getMap().isEmpty()) {
				Document document = new Document();
				document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));//加入tableName以区分表
				document.add(new SortedDocValuesField("tableName",new BytesRef(indexObjectDTO.getTableName())));
				Map<String, Object> fieldMap = indexObjectDTO.getMap();
				// Only String values are indexed; numbers and other types in the map are dropped,
				// and a key listed as table~~~field, e.g. "zsk_relation~~~name", also gets
				// sortable doc values or a "_keyword" exact-match copy.
				for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
					if (entry.getValue() instanceof String) {// 分词、排序字段都需要加
						document.add(new TextField(entry.getKey(), entry.getValue().toString(),Field.Store.YES));
						if(LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName()+"~~~"+entry.getKey())){
							document.add(new SortedDocValuesField(entry.getKey(),new BytesRef(entry.getValue().toString())));
						}
						if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName()+"~~~"+entry.getKey())){
							document.add(new StringField(entry.getKey()+"_keyword",entry.getValue().toString(),Field.Store.YES));
						}
					}
				}
				// IOException is printed and swallowed, so create continues with the next
				// relation.
				indexWriter.addDocument(document);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
