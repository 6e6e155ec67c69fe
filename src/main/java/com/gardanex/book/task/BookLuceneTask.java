/*
 * Rebuilds the Lucene index entries for book temp rows whose isRelease and delFlag are both "0".
 * create loads the rows through IBookTempService and cuts long contentTxt down. It turns each bean
 * into a map with fastjson, and addDocument builds one Document tagged with tableName
 * "tsk_book_temp". The whole batch is committed once. delete removes every document with that
 * tableName, and reCreate runs delete and then create.
 */
package com.gardanex.book.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookTempService;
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
 * Book temp Lucene任务
 */
@Component("bookLuceneTask")
public class BookLuceneTask {

	/**
	 * Commits here publish every change buffered in this writer, not only this task's documents.
	 */
	@Autowired
	private IndexWriter indexWriter;

	@Autowired
	private IBookTempService bookTempService;

	public void create() {
		try {
			BookTemp bookTemp = new BookTemp();
			// The entity acts as a query example, so only rows with both flags equal to "0" are
			// loaded.
			bookTemp.setIsRelease("0");
			bookTemp.setDelFlag("0");
			List<BookTemp> bookTempList = bookTempService.selectBookTempList(bookTemp);
			for (BookTemp temp : bookTempList) {
				String contentTxt = temp.getContentTxt();
				// only the first 8000 characters of the text are indexed
				if (StringUtils.isNotBlank(contentTxt) && contentTxt.length() > 8000) {
					// A 12000-character text keeps characters 0 to 7999. Blank text or text up to
					// 8000 characters is left as it is, and the map built next holds the cut text.
					temp.setContentTxt(contentTxt.substring(0, 8000));
				}
				Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(temp));
				IndexObjectDTO indexObjectDTO = new IndexObjectDTO("tsk_book_temp", beanToMap);
				addDocument(indexObjectDTO);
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
			Query query = new TermQuery(new Term("tableName", "tsk_book_temp"));
			indexWriter.deleteDocuments(query);
			indexWriter.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reCreate() {
		try {
			// Each call catches its own exceptions, so create runs even when delete failed.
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
			document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));

			Map<String, Object> fieldMap = indexObjectDTO.getMap();
			for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {

				if (entry.getValue() instanceof java.lang.String) {
					// Every String value, rid included, becomes an analysed TextField under its
					// own name, and keyword or sort fields are added only when listed.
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

				// Both Integer and Long values go through the same path, and Long.parseLong
				// handles values beyond the int range such as 3000000000. Entries of any other
				// type add nothing.
				if ((entry.getValue() instanceof java.lang.Integer) || (entry.getValue() instanceof java.lang.Long)) {
					String value = String.valueOf(entry.getValue());
					TextField textField = new TextField(entry.getKey(), value, Field.Store.YES);
					document.add(textField);
					if (LuceneDocumentConstants.numericDocValuesFieldMap
							.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
						document.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
					}
					if (LuceneDocumentConstants.stringFieldMap
							.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
						document.add(new StringField(entry.getKey() + "_keyword", value, Field.Store.YES));
					}
				}

			}

			// The document is only buffered here, and it is published by the commit in create.
			indexWriter.addDocument(document);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
