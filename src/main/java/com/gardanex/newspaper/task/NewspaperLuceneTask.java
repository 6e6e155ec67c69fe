/*
 * Rebuilds the Lucene documents for the "bzk_newspaper_temp" table. create loads rows whose
 * release and delete flags are both "0", turns each bean into a map through a fastjson round trip
 * and indexes it as one document tagged with that table name. delete removes every document with
 * that tag, and reCreate calls delete before create, the order that keeps rows from being indexed
 * twice, since create only appends. Only String values of each row reach the index.
 */
package com.gardanex.newspaper.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.dto.IndexObjectDTO;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.INewspaperTempService;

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

@Component("newspaperLuceneTask") public class NewspaperLuceneTask {

  @Autowired private IndexWriter indexWriter;

  @Autowired private INewspaperTempService newspaperTempService;

  //初始化新建
  public void create() {
    try {
      NewspaperTemp temp = new NewspaperTemp();
      temp.setIsRelease("0");
      temp.setDelFlag("0");
      List<NewspaperTemp> newspaperTemps =
          newspaperTempService.selectNewspaperTempList(temp);
      // A null list from the service throws here and lands in the catch below, so nothing is
      // committed.
      for (NewspaperTemp newspaperTemp : newspaperTemps) {
        Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(newspaperTemp));
        IndexObjectDTO indexObjectDTO = new IndexObjectDTO("bzk_newspaper_temp", beanToMap);
        addDocument(indexObjectDTO);
      }
      // Commit runs even for an empty list, making any added documents durable and visible to
      // newly opened readers.
      indexWriter.commit();
      indexWriter.maybeMerge();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //清空本表索引
  public void delete() {
    try {
      // Exact match works because tableName is indexed as an untokenised StringField.
      Query query = new TermQuery(new Term("tableName", "bzk_newspaper_temp"));
      indexWriter.deleteDocuments(query);
      indexWriter.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //全部删除并重新生成
  public void reCreate() {
    try {
      // Both calls swallow their own exceptions, so create runs even if the delete failed.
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
      // A missing DTO, blank table name or empty map adds nothing.
      if (indexObjectDTO == null || StringUtils.isEmpty(indexObjectDTO.getTableName())
          || indexObjectDTO.getMap() == null || indexObjectDTO.getMap().isEmpty()) {
        return;
      }
      Document document = new Document();
      document.add(
          new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
      document.add(new SortedDocValuesField("tableName",
          new BytesRef(indexObjectDTO.getTableName())));
      Map<String, Object> fieldMap = indexObjectDTO.getMap();
      // Values that are not Strings, such as numbers or null, produce no field for this table.
      for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
        if (entry.getValue() instanceof String) {
          document.add(
              new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
          // Key format is table name, "~~~", field name; a field title is looked up as
          // "bzk_newspaper_temp~~~title".
          if (LuceneDocumentConstants.sortedDocValuesMap
              .containsKey(indexObjectDTO.getTableName() + "~~~"
                  + entry.getKey())) {
            document.add(new SortedDocValuesField(entry.getKey(),
                new BytesRef(entry.getValue().toString())));
          }
          if (LuceneDocumentConstants.stringFieldMap
              .containsKey(indexObjectDTO.getTableName() + "~~~"
                  + entry.getKey())) {
            // The _keyword copy stays one whole term, allowing exact matches that the analysed
            // TextField cannot give.
            document.add(
                new StringField(entry.getKey() + "_keyword", entry.getValue().toString(),
                    Field.Store.YES));
          }
        }
      }

      // IOException is printed and only this row is dropped; other exceptions reach create and
      // stop the loop before commit.
      indexWriter.addDocument(document);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
