/*
 * Keeps the zsk_product_temp documents of the Lucene index in step with ProductTemp rows from
 * IProductTempService. create fetches the rows, converts each to a map with fastjson, tags it with
 * the table name and lets addDocument turn it into one document, committing once at the end.
 * delete drops all documents carrying that table name and commits; reCreate chains delete and
 * create, so the table is briefly absent between the two commits.
 */
package com.gardanex.knowledge.task.product;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;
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

/**
 * 产品
 */
@Component("productLuceneTask")
public class ProductLuceneTask {

	/**
	 * Committing here also publishes changes other code has buffered in this writer.
	 */
	@Autowired
	private IndexWriter indexWriter;

	@Autowired
	private IProductTempService productTempService;
	
	public void create(){
		try {
			// Only rows matching isRelease "0" and delFlag "0" in the probe are requested; the
			// service decides how the probe is applied.
			ProductTemp temp = new ProductTemp();
			temp.setIsRelease("0");
			temp.setDelFlag("0");
			List<ProductTemp> productTemps = productTempService.selectProductTempList(temp);
			if (productTemps!=null  && productTemps.size()>0) {
				Map<String, Object> beanToMap;
				IndexObjectDTO indexObjectDTO;
				for(ProductTemp productTemp : productTemps){
					// Null String properties become "" and stay in the map; integers return as
					// Integer or Long, while decimals, booleans or nested objects fall through
					// both branches of addDocument unindexed.
					beanToMap = JSONObject.parseObject(JSON.toJSONString(productTemp, SerializerFeature.WriteNullStringAsEmpty));
					indexObjectDTO = new IndexObjectDTO("zsk_product_temp", beanToMap);
					addDocument(indexObjectDTO);	
				}			
			}
			// Reached even for an empty result; any exception raised in the loop skips the rest of
			// the rows and this commit.
			indexWriter.commit();
			indexWriter.maybeMerge();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void delete(){
		try {
			// Exact match on the untokenized tableName field selects just this table's documents.
			Query query = new TermQuery(new Term("tableName", "zsk_product_temp"));
			indexWriter.deleteDocuments(query);
			indexWriter.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void reCreate(){
		try {
			// Exceptions inside delete are printed there, so create runs whether or not the delete
			// succeeded.
			delete();
			create();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
		try {
			// Nothing is added for a null DTO, empty table name or null or empty map.
			if (indexObjectDTO!=null && StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap()!=null 
					&& !indexObjectDTO.getMap().isEmpty()) {
				Document document = new Document();
				document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));//加入tableName以区分表
				document.add(new SortedDocValuesField("tableName",new BytesRef(indexObjectDTO.getTableName())));
				Map<String, Object> fieldMap = indexObjectDTO.getMap();
				for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
					if (entry.getValue() instanceof String) {// 分词、排序字段都需要加
						document.add(new TextField(entry.getKey(), entry.getValue().toString(),Field.Store.YES));
						// Lookup key is the table name, "~~~" and the field name; listed String
						// fields get sortable doc values and a "_keyword" StringField for exact
						// matching.
						if(LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName()+"~~~"+entry.getKey())){
							document.add(new SortedDocValuesField(entry.getKey(),new BytesRef(entry.getValue().toString())));
						}
						if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName()+"~~~"+entry.getKey())){
							document.add(new StringField(entry.getKey()+"_keyword",entry.getValue().toString(),Field.Store.YES));
						}
					}
					// A Long value 7 becomes the searchable text "7", plus numeric doc values and
					// a "_keyword" copy when its key is listed.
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
				// IOException is printed and swallowed per document; unchecked exceptions reach
				// create's catch.
				indexWriter.addDocument(document);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
