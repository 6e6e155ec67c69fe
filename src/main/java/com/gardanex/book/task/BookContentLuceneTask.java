/*
 * Rebuilds the Lucene index entries for book content rows. create loads all rows through
 * IBookContentService, copies bookType into type, and turns each bean into a map with a fastjson
 * round trip. It then passes the map to addDocument, which builds one Document tagged with
 * tableName "tsk_book_content", and commits once after the whole batch. delete removes every
 * document with that tableName, and reCreate runs delete and then create.
 */
package com.gardanex.book.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.book.domain.BookContent;
import com.gardanex.book.service.IBookContentService;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.dto.IndexObjectDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.util.BytesRef;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Book content Lucene任务
 */
@Component("bookContentLuceneTask")
public class BookContentLuceneTask {

	/**
	 * IndexWriter.commit publishes all changes buffered in this writer, so the commits here also
	 * publish anything else added to it.
	 */
	@Autowired
	private IndexWriter indexWriter;

	@Autowired
	private IBookContentService bookContentService;

	public void create() {
		try {
			List<BookContent> list = bookContentService.selectBookContentListAll();
			if (list != null && list.size() > 0) {
				for (BookContent bookContent : list) {
					// This is done before serialization so the map's type entry holds the book
					// type.
					bookContent.setType(bookContent.getBookType());
					// The JSON round trip gives a map of JSON values, and addDocument only indexes
					// the entries whose value is a String or an Integer.
					Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(bookContent));
					IndexObjectDTO indexObjectDTO = new IndexObjectDTO("tsk_book_content", beanToMap);
					this.addDocument(indexObjectDTO);
				}
			}
			// The commit runs once, after every row has been added, and an exception in the loop
			// skips it and is only printed.
			indexWriter.commit();
			indexWriter.maybeMerge();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void delete() {
		try {
			// An exact term match works because tableName is added as an untokenized StringField.
			Query query = new TermQuery(new Term("tableName", "tsk_book_content"));
			indexWriter.deleteDocuments(query);
			indexWriter.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reCreate() {
		try {
			// delete catches its own exceptions, so create still runs after a failed delete.
			this.delete();
			this.create();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
		try {

			// A missing table name or an empty map adds no document at all.
			if (indexObjectDTO == null || StringUtils.isEmpty(indexObjectDTO.getTableName()) || indexObjectDTO.getMap() == null
					|| indexObjectDTO.getMap().isEmpty()) {
				return;
			}

			Document document = new Document();
			document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
			// The doc values copy of tableName lets search results be sorted or grouped by table.
			document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));

			Map<String, Object> fieldMap = indexObjectDTO.getMap();
			for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {

				if (entry.getValue() instanceof java.lang.String) {
					IndexableField field = null;
					// the rid is indexed as an exact keyword, everything else as analysed text
					if (!ObjectUtils.notEqual("rid", entry.getKey())) {
						// For example, key "rid" with value "ab12" yields only the field
						// "rid_keyword", and no analysed field named "rid".
						field = new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES);
					} else {
						field = new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES);
					}
					document.add(field);
					// Lookup keys join table and field names, as in "tsk_book_content~~~title", so
					// only names listed in LuceneDocumentConstants get the extra fields.
					if (LuceneDocumentConstants.sortedDocValuesMap
							.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
						document.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
					}
					if (LuceneDocumentConstants.stringFieldMap
							.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
						document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES));
					}
				}

				// Only Integer values are handled here, so entries of any other type add nothing.
				// The doc value is parsed back from the decimal string, so 42 becomes 42L.
				if (entry.getValue() instanceof java.lang.Integer) {
					String value = String.valueOf(entry.getValue());
					document.add(new TextField(entry.getKey(), value, Field.Store.YES));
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

			// The document is only buffered in the writer, and it becomes visible after the commit
			// in create.
			indexWriter.addDocument(document);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
