/*
 * Rebuilds the Lucene documents for the "bzk_newspaper_content" table. create asks the service for
 * rows whose delete flag is "0", turns each bean into a field map through a fastjson round trip,
 * and indexes one document per row tagged with that table name. delete removes every document
 * carrying the tag, and reCreate runs delete and then create; create only appends, so calling it
 * alone on a filled index duplicates rows. Every change goes through the injected IndexWriter and
 * is committed at the end of each public method, and exceptions are printed rather than rethrown.
 */
package com.gardanex.newspaper.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.dto.IndexObjectDTO;
import com.gardanex.newspaper.domain.NewspaperContent;
import com.gardanex.newspaper.service.INewspaperContentService;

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

@Component("newspaperContentLuceneTask") public class NewspaperContentLuceneTask {

  @Autowired private IndexWriter indexWriter;

  @Autowired private INewspaperContentService newspaperContentService;

  //初始化新建
  public void create() {
    try {
      // Only the delete flag is set on the example bean passed to the query.
      NewspaperContent newspaperContent = new NewspaperContent();
      newspaperContent.setDelFlag("0");
      List<NewspaperContent> newspaperContents =
          newspaperContentService.selectNewspaperContentList(newspaperContent);
      if (newspaperContents != null && newspaperContents.size() > 0) {
        for (NewspaperContent content : newspaperContents) {
          // Serialising and reparsing turns the bean's properties into a map keyed by property
          // name; addDocument then keeps only String, Integer and Long values from it.
          Map<String, Object> beanToMap =
              JSONObject.parseObject(JSON.toJSONString(content));
          IndexObjectDTO indexObjectDTO = new IndexObjectDTO("bzk_newspaper_content", beanToMap);
          addDocument(indexObjectDTO);
        }
      }
      // Commit runs even when no rows came back; if addDocument throws anything other than
      // IOException, the loop stops and this commit is not reached.
      indexWriter.commit();
      // Asks the writer's merge policy to run any segment merges it now finds necessary.
      indexWriter.maybeMerge();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //清空本表索引
  public void delete() {
    try {
      // This matches because addDocument stores tableName as an untokenised StringField, so the
      // exact table name is a single indexed term.
      Query query = new TermQuery(new Term("tableName", "bzk_newspaper_content"));
      indexWriter.deleteDocuments(query);
      indexWriter.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //全部删除并重新生成
  public void reCreate() {
    try {
      // delete and create each catch their own exceptions, so create still runs after a failed
      // delete.
      this.delete();
      this.create();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Map索引加入到document
   */
  private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
    try {
      // A missing DTO, blank table name or empty map yields no document at all.
      if (indexObjectDTO == null || StringUtils.isEmpty(indexObjectDTO.getTableName())
          || indexObjectDTO.getMap() == null || indexObjectDTO.getMap().isEmpty()) {
        return;
      }
      Document document = new Document();
      document.add(
          new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
      // The table name is also kept as sorted doc values, which lets searches sort or group by
      // table.
      document.add(new SortedDocValuesField("tableName",
          new BytesRef(indexObjectDTO.getTableName())));
      Map<String, Object> fieldMap = indexObjectDTO.getMap();
      for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
        if (entry.getValue() instanceof String) {
          document.add(
              new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
          // The lookup key is table name, "~~~" and field name, so a field title gives
          // "bzk_newspaper_content~~~title"; only keys present in the map get the extra doc values
          // or exact-match copy.
          if (LuceneDocumentConstants.sortedDocValuesMap
              .containsKey(indexObjectDTO.getTableName() + "~~~"
                  + entry.getKey())) {
            document.add(new SortedDocValuesField(entry.getKey(),
                new BytesRef(entry.getValue().toString())));
          }
          if (LuceneDocumentConstants.stringFieldMap
              .containsKey(indexObjectDTO.getTableName() + "~~~"
                  + entry.getKey())) {
            // The _keyword copy is one unanalysed term, so a title "Daily News" can be matched
            // whole on title_keyword while title itself is tokenised.
            document.add(
                new StringField(entry.getKey() + "_keyword", entry.getValue().toString(),
                    Field.Store.YES));
          }
        }
        // Numbers are indexed as text too: 42 becomes the term "42" and, if listed, doc values 42
        // through Long.parseLong, which reads the text form of both Integer and Long; values of
        // any other type, including null, are left out.
        if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long) {
          String value = String.valueOf(entry.getValue());
          TextField textField = new TextField(entry.getKey(), value, Field.Store.YES);
          document.add(textField);
          if (LuceneDocumentConstants.numericDocValuesFieldMap
              .containsKey(indexObjectDTO.getTableName() + "~~~"
                  + entry.getKey())) {
            document.add(
                new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
          }
          if (LuceneDocumentConstants.stringFieldMap
              .containsKey(indexObjectDTO.getTableName() + "~~~"
                  + entry.getKey())) {
            document.add(new StringField(entry.getKey() + "_keyword", value, Field.Store.YES));
          }
        }
      }
      // An IOException is printed and only this row is lost; any other exception goes up to
      // create.
      indexWriter.addDocument(document);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
