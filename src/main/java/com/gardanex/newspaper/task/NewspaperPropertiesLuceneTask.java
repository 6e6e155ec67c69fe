/*
 * Rebuilds the Lucene documents for the "bzk_newspaper_properties" table. create loads rows whose
 * release flag is "0", turns each bean into a map through a fastjson round trip and indexes it as
 * one document tagged with that table name, keeping only String values. delete removes every
 * document carrying the tag and commits; reCreate runs delete and then create, because create only
 * appends and would otherwise duplicate rows. All writes go through the injected IndexWriter and
 * errors are printed, not rethrown.
 */
package com.gardanex.newspaper.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.dto.IndexObjectDTO;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperPropertiesService;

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

@Component("newspaperPropertiesLuceneTask") public class NewspaperPropertiesLuceneTask {

  @Autowired private IndexWriter indexWriter;

  @Autowired private INewspaperPropertiesService newspaperPropertiesService;

  //初始化新建
  public void create() {
    try {
      NewspaperProperties properties = new NewspaperProperties();
      // Only the release flag is set on the example bean; no delete flag is given.
      properties.setIsRelease("0");
      List<NewspaperProperties> idsList =
          newspaperPropertiesService.selectNewspaperPropertiesList(properties);
      // A null or empty list skips the loop but still reaches the commit below.
      if (idsList != null && idsList.size() > 0) {
        for (NewspaperProperties newspaperProperties : idsList) {
          Map<String, Object> beanToMap =
              JSONObject.parseObject(JSON.toJSONString(newspaperProperties));
          IndexObjectDTO indexObjectDTO = new IndexObjectDTO("bzk_newspaper_properties", beanToMap);
          addDocument(indexObjectDTO);
        }
      }
      indexWriter.commit();
      // Asks the merge policy to run any segment merges it now judges necessary after the new
      // documents.
      indexWriter.maybeMerge();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //清空本表索引
  public void delete() {
    try {
      // Exact match works because addDocument indexes tableName as an untokenised StringField.
      Query query = new TermQuery(new Term("tableName", "bzk_newspaper_properties"));
      indexWriter.deleteDocuments(query);
      indexWriter.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //全部删除并重新生成
  public void reCreate() {
    try {
      // Each call catches its own exceptions, so create runs even after a failed delete.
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
      // No document is built for a missing DTO, blank table name or empty map.
      if (indexObjectDTO == null || StringUtils.isEmpty(indexObjectDTO.getTableName())
          || indexObjectDTO.getMap() == null || indexObjectDTO.getMap().isEmpty()) {
        return;
      }
      Document document = new Document();
      document.add(
          new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
      // Sorted doc values on tableName let searches sort or group results by table.
      document.add(new SortedDocValuesField("tableName",
          new BytesRef(indexObjectDTO.getTableName())));
      Map<String, Object> fieldMap = indexObjectDTO.getMap();
      // Only String values become fields; numbers, null and other types are skipped.
      for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
        if (entry.getValue() instanceof String) {
          document.add(
              new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
          // The lookup key joins table name, "~~~" and field name, e.g.
          // "bzk_newspaper_properties~~~name" for a field name.
          if (LuceneDocumentConstants.sortedDocValuesMap
              .containsKey(indexObjectDTO.getTableName() + "~~~"
                  + entry.getKey())) {
            document.add(new SortedDocValuesField(entry.getKey(),
                new BytesRef(entry.getValue().toString())));
          }
          if (LuceneDocumentConstants.stringFieldMap
              .containsKey(indexObjectDTO.getTableName() + "~~~"
                  + entry.getKey())) {
            // The _keyword copy is indexed as one unanalysed term for exact matching.
            document.add(
                new StringField(entry.getKey() + "_keyword", entry.getValue().toString(),
                    Field.Store.YES));
          }
        }
      }
      // An IOException is printed and only this row is lost; other exceptions end create's loop
      // before commit.
      indexWriter.addDocument(document);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
