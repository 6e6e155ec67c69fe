/*
 * Rebuilds the Lucene entries for the gjk_literature_properties table in the same way as the
 * temp-table task. create loads rows with isRelease "0", converts each to a field map through a
 * JSON round trip, indexes it with addDocument and commits once at the end. delete removes
 * documents by their exact tableName term, and reCreate chains the two so a rebuild replaces the
 * old entries. Exceptions are printed and swallowed in each public method.
 */
package com.gardanex.literature.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteraturePropertiesService;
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

@Component("literaturePropertiesLuceneTask")
public class LiteraturePropertiesLuceneTask {
    @Autowired
    private IndexWriter indexWriter;
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    public void create(){
        try {
            LiteratureProperties literatureProperties = new LiteratureProperties();
            // Only isRelease is filtered here: there is no delFlag condition and no length cap on
            // any text value.
            literatureProperties.setIsRelease("0");
            List<LiteratureProperties>  idsList = literaturePropertiesService.selectLiteraturePropertiesList(literatureProperties);
            // A null or empty list skips the loop, but commit and maybeMerge still run.
            if (idsList!=null && idsList.size()>0){
                for (LiteratureProperties properties : idsList) {
                    Map<String, Object> map = JSONObject.parseObject(JSON.toJSONString(properties));
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("gjk_literature_properties", map);
                    addDocument(indexObjectDTO);
                }
            }
            // Documents added in the loop become durable only here; an exception other than
            // IOException from addDocument skips this commit.
            indexWriter.commit();
            indexWriter.maybeMerge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(){
        try {
            Query query = new TermQuery(new Term("tableName", "gjk_literature_properties"));
            // The tableName StringField is stored untokenized, so this term query matches the full
            // table name exactly.
            indexWriter.deleteDocuments(new Query[]{query});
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
            // A null DTO, an empty table name or an empty map produces no document.
            if (indexObjectDTO == null || StringUtils.isEmpty(indexObjectDTO.getTableName())
                    || indexObjectDTO.getMap() == null || indexObjectDTO.getMap().isEmpty()) {
                return;
            }

            Document doc = new Document();
            doc.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));//添加表名到文档中，区分数据来源表
            doc.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));//排序用
            Map<String, Object> fieldToValueMap = indexObjectDTO.getMap();
            for (Map.Entry<String, Object> entry : fieldToValueMap.entrySet()) {
                // Null and non-string values, such as numbers parsed from the JSON, get no field.
                if (entry.getValue() instanceof String) {
                    //将属性名和值添加到文档中（这里将属性类型都当做TextField使用）
                    doc.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));//分词搜索用
                    // Sorting and keyword fields are opt-in, checked with keys of the form
                    // gjk_literature_properties~~~propertyName.
                    if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        doc.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));//排序用
                    }
                    if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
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
