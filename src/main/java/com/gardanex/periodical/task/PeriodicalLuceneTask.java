/*
 * Builds, removes and rebuilds Lucene index entries for the PeriodicalTemp rows the service
 * returns, tagging each document with the table name "qkk_periodical_temp". create converts each
 * row into a map through fastjson and passes it to addDocument, which writes one Document per row
 * to the shared IndexWriter, then commits and requests a merge. delete removes every document with
 * that tableName term and commits. reCreate runs delete before create, and because each step
 * catches its own exceptions, a failed delete does not stop create.
 */
package com.gardanex.periodical.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.dto.IndexObjectDTO;
import com.gardanex.periodical.domain.PeriodicalTemp;
import com.gardanex.periodical.service.IPeriodicalTempService;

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
 * 期刊相关lucene任务
 * 
 */
@Component("periodicalLuceneTask")
public class PeriodicalLuceneTask
{
    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private IPeriodicalTempService periodicalTempService;

    /**
     * 新建索引任务
     */
    public void create()
    {
        try
        {
            // An empty PeriodicalTemp is passed as the filter object for the query.
            List<PeriodicalTemp> idsList = periodicalTempService.selectPeriodicalTempList(new PeriodicalTemp());
            // A null or empty result skips indexing, but the commit and merge below still run.
            if (null != idsList && idsList.size() > 0)
            {
                // 遍历并创建索引
                for (PeriodicalTemp periodicalTemp : idsList)
                {
                    // Serializing to JSON and parsing back turns the bean's properties into a
                    // name-to-value map.
                    Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(periodicalTemp));
                    // This name must equal the term that delete() matches, or reCreate would leave
                    // old documents behind.
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("qkk_periodical_temp", beanToMap);
                    addDocument(indexObjectDTO);
                }
            }
            // 提交
            indexWriter.commit();
            // 执行合并
            indexWriter.maybeMerge();
        }
        catch (Exception e)
        {
            // Exceptions are printed and not rethrown, so documents added before a failure stay
            // uncommitted in the writer.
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
            // Exact matching works because addDocument stores tableName as an untokenized
            // StringField.
            Query query = new TermQuery(new Term("tableName", "qkk_periodical_temp"));
            indexWriter.deleteDocuments(query);
            // 提交
            indexWriter.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 重新新建索引任务
     */
    public void reCreate()
    {
        try
        {
            // Deleting first matters: the new documents carry the same tableName, so a delete
            // after create would remove them too.
            delete(); // 删除
            create(); // 重建
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 创建索引
     * 
     * @param indexObjectDTO 索引对象
     */
    private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception
    {
        try
        {
            if (indexObjectDTO != null // 索引对象正常
                            && StringUtils.isNotEmpty(indexObjectDTO.getTableName()) // 表名不为空
                            && indexObjectDTO.getMap() != null // 字段集合不为空
                            && !indexObjectDTO.getMap().isEmpty()) // 字段集合不为空
            {
                // 新建文档
                Document document = new Document();

                // 添加表名
                document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
                // The same field name also gets doc values, so results can be sorted or grouped by
                // table name.
                document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));

                // 添加字段
                Map<String, Object> fieldMap = indexObjectDTO.getMap();
                // Only String values are indexed; numbers, dates and other types are skipped.
                for (Map.Entry<String, Object> entry : fieldMap.entrySet())
                {
                    // Lookup keys join table and field with "~~~", e.g. field "title" is checked
                    // as "qkk_periodical_temp~~~title".
                    if (entry.getValue() instanceof String)
                    {
                        // 全文检索
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                        // 索引值
                        if (LuceneDocumentConstants.sortedDocValuesMap
                                        .containsKey(indexObjectDTO.getTableName() + "~~~"
                                                        + entry.getKey()))
                        {
                            document.add(new SortedDocValuesField(entry.getKey(),
                                            new BytesRef(entry.getValue().toString())));
                        }
                        // String类型,索引该字段的精确匹配
                        if (LuceneDocumentConstants.stringFieldMap
                                        .containsKey(indexObjectDTO.getTableName() + "~~~"
                                                        + entry.getKey()))
                        {
                            // The "_keyword" copy, e.g. "title_keyword", indexes the whole value
                            // as a single term for exact-match queries.
                            document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(),
                                            Field.Store.YES));
                        }
                    }
                }
                // 向索引中添加文档
                indexWriter.addDocument(document);
            }
        }
        catch (IOException e)
        {
            // Only IOException is caught here; other exceptions reach the catch in create.
            e.printStackTrace();
        }
    }
}
