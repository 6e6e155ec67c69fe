/*
 * Rebuilds the Lucene index entries for WorkTemp records through the injected IndexWriter.
 * create() loads the records whose isRelease is "0", turns each into a property map with a
 * fastjson round trip, and adds one document per record tagged with tableName zsk_work_temp.
 * delete() removes every document carrying that tag, and reCreate() runs delete then create so
 * records are not indexed twice. Errors are printed rather than thrown to callers.
 */
package com.gardanex.knowledge.task.work;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.work.domain.WorkTemp;
import com.gardanex.knowledge.work.service.IWorkTempService;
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
 * <b>Package:</b>：com.gardanex.knowledge.task.work <br>
 * <b>ClassName:</b>：WorkLuceneTask <br>
 */
@Component("workLuceneTask")
public class WorkLuceneTask
{
    /**
     * Shared writer: documents added or deleted through it become visible to new readers only
     * after commit.
     */
    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private IWorkTempService workTempService;

    /**
     * 创建
     */
    public void create()
    {
        try
        {
            WorkTemp temp = new WorkTemp();
            temp.setIsRelease("0");
            List<WorkTemp> workTemps = workTempService.selectWorkTempList(temp);
            if(workTemps != null && workTemps.size() > 0)
            {
                Map<String, Object> beanToMap;
                IndexObjectDTO indexObjectDTO;
                for(WorkTemp workTemp : workTemps)
                {
                   // The JSON round trip flattens the bean into a map; WriteNullStringAsEmpty
                   // turns null String properties into "", so they are still indexed, while other
                   // null properties are left out of the map.
                   beanToMap = JSONObject.parseObject(JSON.toJSONString(workTemp, SerializerFeature.WriteNullStringAsEmpty));

                    indexObjectDTO = new IndexObjectDTO("zsk_work_temp", beanToMap);
                    addDocument(indexObjectDTO);
                }
            }
            // Runs even when no records were found, committing whatever the writer has buffered.
            indexWriter.commit();
            indexWriter.maybeMerge();
        }
        catch (Exception e)
        {
            // Errors are only printed, so documents added before a failure stay buffered in the
            // writer until its next commit.
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    public void delete()
    {
        try
        {
            // Exact matching works because addDocument indexes tableName as an untokenized
            // StringField.
            Query query = new TermQuery(new Term("tableName", "zsk_work_temp"));
            indexWriter.deleteDocuments(query);
            indexWriter.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 删除创建
     */
    public void reCreate()
    {
        try
        {
            // delete commits on its own, so between its commit and create's commit the index holds
            // no zsk_work_temp documents; delete also swallows its own errors, so create runs even
            // if delete failed.
            this.delete();
            this.create();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 新增索引
     *
     * @param indexObjectDTO
     */
    private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception
    {
        try
        {
            // A null DTO, an empty table name, or a null or empty map adds nothing and raises no
            // error.
            if (indexObjectDTO != null && StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap() != null && !indexObjectDTO.getMap().isEmpty())
            {
                Document document = new Document();
                document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
                document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));
                Map<String, Object> fieldMap = indexObjectDTO.getMap();
                for (Map.Entry<String, Object> entry : fieldMap.entrySet())
                {
                    if (entry.getValue() instanceof String)
                    {
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                        // The lookup key joins table and field with ~~~, so a field x of this
                        // table is checked as zsk_work_temp~~~x.
                        if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            document.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
                        }
                        if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            // The _keyword copy keeps the whole value as one term for exact
                            // matching, beside the tokenized field of the same base name.
                            document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES));
                        }
                    }
                    // Integers and longs are indexed as text, not as numeric points; values of any
                    // other type, such as booleans or nested objects, are not indexed.
                    if (entry.getValue() instanceof Long || entry.getValue() instanceof Integer)
                    {
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                    }
                }
                indexWriter.addDocument(document);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

}
