/*
 * Indexes the unreleased rows of the object temp table into Lucene. create fetches rows whose
 * isRelease is "0" (only that property is set on the probe), turns each into a map through
 * fastjson, and adds one Document tagged with tableName zsk_object_temp. delete removes every
 * document with that tag, and reCreate chains delete and then create. All work goes through the
 * injected IndexWriter, and exceptions are printed rather than thrown.
 */
package com.gardanex.knowledge.task.object;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.object.domain.ObjectTemp;
import com.gardanex.knowledge.object.service.IObjectTempService;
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

/**
 * 目标信息 Lucene 构建索引任务类
 *
 */
@Component(value = "objectLuceneTask")
public class ObjectLuceneTask
{
    /**
     * Target for adds, deletes and commits; a commit persists every change pending in it.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * Source of rows; create passes it a probe object that carries the filter value.
     */
    @Autowired
    private IObjectTempService objectTempService;

    /**
     * StringField 属性
     * TextField 全文检索，分词
     * SortedDocValuesField 排序
     */
    public void create()
    {
        try
        {
            ObjectTemp objectTemp = new ObjectTemp();
            // 在零时表中查询数据，未发布的数据
            objectTemp.setIsRelease("0");
            List<ObjectTemp> objectTemps = objectTempService.selectObjectTempList(objectTemp);
            if (objectTemps!=null && objectTemps.size()>0)
            {
                for (ObjectTemp temp : objectTemps)
                {
                    // WriteNullStringAsEmpty turns null String properties into "", so they still
                    // reach addDocument as strings; whole numbers arrive as Integer or Long.
                    Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(temp, SerializerFeature.WriteNullStringAsEmpty));
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("zsk_object_temp", beanToMap);
                    // Always adds a new document, so calling create again without delete leaves
                    // duplicates.
                    addDocument(indexObjectDTO);
                }
            }

            // Commit persists the added documents and then maybeMerge lets the merge policy merge
            // segments; an earlier exception skips both, leaving the added documents pending in
            // the writer.
            indexWriter.commit();
            indexWriter.maybeMerge();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 删除索引
     */
    public void delete()
    {
        try
        {
            // The exact-term match works because tableName is an untokenized StringField.
            Query query = new TermQuery(new Term("tableName", "zsk_object_temp"));
            indexWriter.deleteDocuments(query);
            indexWriter.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 重新构建
     */
    public void reCreate()
    {
        try
        {
            // delete catches its own errors, so create runs whatever delete's outcome.
            delete();
            create();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Turns the DTO map into one document; nothing is added when the table name is empty or the
     * map is null or empty.
     */
    private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception
    {
        try
        {
            if (indexObjectDTO != null
                    && StringUtils.isNotEmpty(indexObjectDTO.getTableName())
                    && indexObjectDTO.getMap() != null
                    && !indexObjectDTO.getMap().isEmpty())
            {
                Document document = new Document();

                // 添加表名作为一个字段
                document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
                // Doc-values copy of the table name for sorting; the StringField above is for
                // matching.
                document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));

                Map<String, Object> fieldMap = indexObjectDTO.getMap();

                for (Map.Entry<String, Object> entry : fieldMap.entrySet())
                {
                    //字符串类型的
                    if (entry.getValue() instanceof String)
                    {
                        // TextField：分词后建立倒排索引；Field.Store.YES：同时存储原值
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                        // The lookup key is table name + "~~~" + property, e.g.
                        // zsk_object_temp~~~x; if present, the raw string is also stored as
                        // sortable doc values.
                        if(LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            document.add(new SortedDocValuesField(entry.getKey(), new BytesRef((String) entry.getValue())));
                        }

                        // A stored, untokenized copy under x_keyword allows exact whole-value
                        // matches.
                        if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            // String Field 完全匹配，包括存储；
                            document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(),  Field.Store.YES));
                        }
                    }
                    // Numbers are indexed only as tokenized text of their decimal form (42 becomes
                    // "42"); this class adds no numeric doc values or _keyword copy for them, so
                    // constants-map entries for numeric properties have no effect here, and values
                    // of other types are skipped.
                    if (entry.getValue() instanceof Long || entry.getValue() instanceof Integer)
                    {
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                    }
                }

                // Stays pending until create commits.
                indexWriter.addDocument(document);
            }
        }
        catch (IOException e)
        {
            // An IOException skips only this row; other exceptions reach create's catch and stop
            // the loop before commit.
            e.printStackTrace();
        }

    }
}
