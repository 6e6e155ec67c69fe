/*
 * Rebuilds the Lucene index entries for book properties rows whose delFlag and isRelease are both
 * "0". create loads the rows through IBookPropertiesService and turns each bean into a map with
 * fastjson. addDocument builds one Document tagged with tableName "tsk_book_properties", and the
 * whole batch is committed once. delete removes every document with that tableName, and reCreate
 * runs delete and then create.
 */
package com.gardanex.book.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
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
 * Book properties Lucene任务
 */
@Component("bookPropertiesLuceneTask")
public class BookPropertiesLuceneTask {

	/**
	 * Commits here publish every change buffered in this writer, not only this task's documents.
	 */
	@Autowired
	private IndexWriter indexWriter;

	@Autowired
	private IBookPropertiesService bookPropertiesService;

	public void create() {
		try {
			BookProperties bookProperties = new BookProperties();
			// The entity acts as a query example, so only rows with both flags equal to "0" are
			// indexed.
			bookProperties.setDelFlag("0");
			bookProperties.setIsRelease("0");
			List<BookProperties> bookPropertiesList = bookPropertiesService.selectBookPropertiesList(bookProperties);
			for (BookProperties properties : bookPropertiesList) {
				Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(properties));
				IndexObjectDTO indexObjectDTO = new IndexObjectDTO("tsk_book_properties", beanToMap);
				this.addDocument(indexObjectDTO);
			}
			// The commit runs once, after all rows, and an exception in the loop skips it and is
			// only printed.
			indexWriter.commit();
			indexWriter.maybeMerge();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void delete() {
		try {
			// An exact term match works because tableName is indexed as an untokenized
			// StringField.
			Query query = new TermQuery(new Term("tableName", "tsk_book_properties"));
			indexWriter.deleteDocuments(query);
			indexWriter.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reCreate() {
		try {
			// delete swallows its own exceptions, so create runs even when the old documents were
			// not removed.
			this.delete();
			this.create();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
		try {

			// A missing table name or an empty map adds no document.
			if (indexObjectDTO == null || StringUtils.isEmpty(indexObjectDTO.getTableName()) || indexObjectDTO.getMap() == null
					|| indexObjectDTO.getMap().isEmpty()) {
				return;
			}

			Document document = new Document();
			document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
			// The doc values copy of tableName lets results be sorted or grouped by table.
			document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));

			Map<String, Object> fieldMap = indexObjectDTO.getMap();
			for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {

				if (entry.getValue() instanceof java.lang.String) {
					// Each String value becomes analysed text, and a key such as
					// "tsk_book_properties~~~name" must be listed in LuceneDocumentConstants to
					// also get sort or keyword fields.
					document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
					if (LuceneDocumentConstants.sortedDocValuesMap
							.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
						document.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
					}
					if (LuceneDocumentConstants.stringFieldMap
							.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
						document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES));
					}
				}

				// Integer and Long values are indexed as their decimal text, and entries of any
				// other type add nothing.
				if ((entry.getValue() instanceof java.lang.Integer) || (entry.getValue() instanceof java.lang.Long)) {
					String value = String.valueOf(entry.getValue());
					TextField textField = new TextField(entry.getKey(), value, Field.Store.YES);
					document.add(textField);
					if (LuceneDocumentConstants.numericDocValuesFieldMap
							.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
						// The doc value is parsed back from that text, so 42 becomes 42L.
						document.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
					}
					if (LuceneDocumentConstants.stringFieldMap
							.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
						document.add(new StringField(entry.getKey() + "_keyword", value, Field.Store.YES));
					}
				}

			}

			// The document is only buffered here, and it becomes searchable after the commit in
			// create.
			indexWriter.addDocument(document);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
