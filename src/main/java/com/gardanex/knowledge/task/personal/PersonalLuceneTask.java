/*
 * Rebuilds the Lucene entries for the zsk_personal_temp table from PersonalTemp rows fetched
 * through IPersonalTempService. create turns each row into a map through a fastjson round trip and
 * passes it to addDocument, which builds one document per row; the writer is committed once after
 * the loop. delete removes every document tagged with this table name, and reCreate runs delete
 * then create, so a reader opened between their two commits sees none of this table.
 */
package com.gardanex.knowledge.task.personal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.lucene.util.dto.IndexObjectDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.NumericDocValuesField;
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

@Component("personalLuceneTask")
public class PersonalLuceneTask {

	/**
	 * A commit on this writer publishes every pending change it holds, not only the ones added
	 * here.
	 */
	@Autowired
	private IndexWriter indexWriter;

	@Autowired
	private IPersonalTempService personalTempService;
	
	public void create(){
		try {
			// The probe object filters on isRelease and delFlag both "0"; how it is applied is up
			// to selectPersonalTempList.
			PersonalTemp temp = new PersonalTemp();
			temp.setIsRelease("0");
			temp.setDelFlag("0");
			List<PersonalTemp> personalTemps = personalTempService.selectPersonalTempList(temp);
			if (personalTemps!=null && personalTemps.size()>0) {
				Map<String, Object> beanToMap;
				IndexObjectDTO indexObjectDTO;
				for(PersonalTemp personalTemp : personalTemps){
					// WriteNullStringAsEmpty makes null String properties come back as "", so they
					// still become fields; fastjson reads whole numbers back as Integer or Long,
					// and other kinds such as decimals or booleans are skipped by addDocument.
					beanToMap = JSONObject.parseObject(JSON.toJSONString(personalTemp, SerializerFeature.WriteNullStringAsEmpty));
					indexObjectDTO = new IndexObjectDTO("zsk_personal_temp", beanToMap);
					addDocument(indexObjectDTO);
				}
			}
			// Runs even when no rows were found; an unchecked exception from addDocument jumps to
			// the catch, skipping the remaining rows and this commit.
			indexWriter.commit();
			indexWriter.maybeMerge();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void delete(){
		try {
			// tableName is an untokenized StringField, so this exact term matches every document
			// of this table and no other.
			Query query = new TermQuery(new Term("tableName", "zsk_personal_temp"));
			indexWriter.deleteDocuments(query);
			indexWriter.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void reCreate(){
		try {
			// delete catches its own exceptions, so create still runs after a failed delete.
			delete();
			create();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
		try {
			// A null DTO, blank table name or null or empty map adds nothing.
			if (indexObjectDTO!=null && StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap()!=null 
					&& !indexObjectDTO.getMap().isEmpty()) {
				Document document = new Document();
				document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));//加入tableName以区分表
				document.add(new SortedDocValuesField("tableName",new BytesRef(indexObjectDTO.getTableName())));
				Map<String, Object> fieldMap = indexObjectDTO.getMap();
				for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
					if (entry.getValue() instanceof String) {// 分词、排序字段都需要加
						document.add(new TextField(entry.getKey(), entry.getValue().toString(),Field.Store.YES));
						// Extra fields depend on keys shaped table~~~field, e.g.
						// "zsk_personal_temp~~~name"; a listed String gets sortable doc values and
						// an exact-match "_keyword" copy beside its tokenized TextField.
						if(LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName()+"~~~"+entry.getKey())){
							document.add(new SortedDocValuesField(entry.getKey(),new BytesRef(entry.getValue().toString())));
						}
						if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName()+"~~~"+entry.getKey())){
							document.add(new StringField(entry.getKey()+"_keyword",entry.getValue().toString(),Field.Store.YES));
						}
					}
					// A number such as 42 is indexed as the text "42"; Long.parseLong of that text
					// cannot fail because it came from an Integer or Long.
					if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long) {// 分词、排序字段都需要加
						String value = String.valueOf(entry.getValue());
						TextField textField = new TextField(entry.getKey(), value,Field.Store.YES);
						document.add(textField);
						if(LuceneDocumentConstants.numericDocValuesFieldMap.containsKey(indexObjectDTO.getTableName()+"~~~"+entry.getKey())){
							document.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
						}
						if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName()+"~~~"+entry.getKey())){
							document.add(new StringField(entry.getKey()+"_keyword", value,Field.Store.YES));
						}
					}
				}
				// An IOException here is printed and swallowed, so create moves on to the next
				// row.
				indexWriter.addDocument(document);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
