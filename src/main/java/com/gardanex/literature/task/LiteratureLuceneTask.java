/*
 * Rebuilds the Lucene entries for the gjk_literature_temp table. create loads rows whose isRelease
 * and delFlag are both "0", turns each into a field map, indexes it through addDocument, then
 * commits once. delete removes each document whose tableName term equals that table name, and
 * reCreate runs delete then create so the table is replaced, not duplicated. Each public method
 * catches and prints its own exceptions, so none reach the caller.
 */
package com.gardanex.literature.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteratureTempService;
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

@Component("literatureLuceneTask")
public class LiteratureLuceneTask {
    @Autowired
    private IndexWriter indexWriter;
    @Autowired
    private ILiteratureTempService literatureTempService;

    public void create(){
        try {
            LiteratureTemp literatureTemp = new LiteratureTemp();
            literatureTemp.setIsRelease("0");
            literatureTemp.setDelFlag("0");
            List<LiteratureTemp> literatureTemps = literatureTempService.selectLiteratureTempList(literatureTemp);
            for (LiteratureTemp temp : literatureTemps) {
                String contentTxt = temp.getContentTxt();
                // Text longer than 10000 characters is cut to its first 10000; for example, a
                // 25000-character body keeps characters 0 to 9999. The change is made on the
                // loaded object before it is serialized.
                if (StringUtils.isNotBlank(contentTxt) && contentTxt.length()>10000){
                    temp.setContentTxt(contentTxt.substring(0,10000));
                }
                // The fastjson round trip turns the bean's properties into a name-to-value map,
                // and addDocument indexes only the entries that come back as String.
                Map<String, Object> map = JSONObject.parseObject(JSON.toJSONString(temp));
                IndexObjectDTO indexObjectDTO = new IndexObjectDTO("gjk_literature_temp", map);
                addDocument(indexObjectDTO);
            }
            // A single commit after the loop makes the whole batch durable; a non-IO exception
            // inside the loop jumps to the catch and skips this commit.
            indexWriter.commit();
            indexWriter.maybeMerge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(){
        try {
            Query query = new TermQuery(new Term("tableName", "gjk_literature_temp"));
            // This query matches the untokenized tableName StringField exactly, so only this
            // table's documents are removed.
            indexWriter.deleteDocuments(new Query[]{query});
            indexWriter.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void reCreate(){
        try {
            // Deleting first stops create from adding a second copy of every row.
            delete();
            create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
        try {
            // Nothing is indexed for a missing DTO, an empty table name or an empty map.
            if (indexObjectDTO == null || StringUtils.isEmpty(indexObjectDTO.getTableName())
                    || indexObjectDTO.getMap() == null || indexObjectDTO.getMap().isEmpty()) {
                return;
            }

            Document doc = new Document();
            doc.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));//添加表名到文档中，区分数据来源表
            doc.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));//排序用
            Map<String, Object> fieldToValueMap = indexObjectDTO.getMap();
            for (Map.Entry<String, Object> entry : fieldToValueMap.entrySet()) {
                if (entry.getValue() instanceof String) {
                    //将属性名和值添加到文档中（这里将属性类型都当做TextField使用）
                    doc.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));//分词搜索用
                    // The extra fields are enabled per table and property through keys such as
                    // gjk_literature_temp~~~contentTxt.
                    if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        doc.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));//排序用
                    }
                    if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        // The _keyword copy is kept as one untokenized term, so it supports exact
                        // matches next to the analysed TextField.
                        doc.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES));//不分词的关键字字段
                    }
                }
            }
            indexWriter.addDocument(doc);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
