/*
 * Indexes the unreleased, undeleted organization temp rows into Lucene. create fetches rows whose
 * isRelease and delFlag are both "0", flattens each through a fastjson round trip into a property
 * map, and adds one Document tagged with tableName zsk_org_temp. delete removes all documents
 * carrying that tag, and reCreate runs delete and then create so each row is indexed once. Field
 * kinds follow each value's Java type plus per-table settings in LuceneDocumentConstants. Every
 * step uses the injected IndexWriter and prints errors rather than throwing them.
 */
package com.gardanex.knowledge.task.organization;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;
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
 * 组织机构 Lucene 构建索引任务类
 *
 */
@Component(value = "orgLuceneTask")
public class OrgLuceneTask
{
    /**
     * Receives the documents and deletes; its commits persist everything pending in it, not only
     * this table's changes.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * Supplies the rows; create hands it a probe object carrying the filter values.
     */
    @Autowired
    private IOrgTempService orgTempService;

    /**
     * StringField 属性
     * TextField 全文检索，分词
     * NumericDocValuesField 排序，
     */
    public void create()
    {
        try
        {
            // Probe whose isRelease and delFlag, both "0", are the filter passed to
            // selectOrgTempList.
            OrgTemp orgTemp = new OrgTemp();
            // 在零时表中查询数据，未发布的数据
            orgTemp.setIsRelease("0");
            orgTemp.setDelFlag("0");
            List<OrgTemp> orgTemps = orgTempService.selectOrgTempList(orgTemp);
            // An empty or null list still falls through to commit, persisting any pending deletes.
            if (orgTemps!=null && orgTemps.size()>0)
            {
                for (OrgTemp temp : orgTemps)
                {
                    // Null String properties become "" here, so they arrive as strings and are
                    // indexed as empty text; nulls of other types are not indexed.
                    Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(temp, SerializerFeature.WriteNullStringAsEmpty));
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("zsk_org_temp", beanToMap);
                    // Each call appends a new document, so create without a prior delete
                    // duplicates every row.
                    addDocument(indexObjectDTO);
                }
            }

            // Makes the queued documents durable and visible to new readers; an exception in the
            // loop skips this and leaves them pending in the writer.
            indexWriter.commit();
            // Lets the merge policy merge segments if it sees fit after the new additions.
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
            // Matches the untokenized tableName StringField exactly, so only this table's
            // documents are removed.
            Query query = new TermQuery(new Term("tableName", "zsk_org_temp"));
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
            // delete swallows its exceptions, so create runs even when the delete failed.
            delete();
            create();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Maps each property to fields by value type, using keys like zsk_org_temp~~~x in
     * LuceneDocumentConstants to add sort or exact-match copies; an empty table name or a null or
     * empty map adds no document.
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
                // Sortable doc-values copy of the table name beside the matchable StringField.
                document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));

                Map<String, Object> fieldMap = indexObjectDTO.getMap();

                for (Map.Entry<String, Object> entry : fieldMap.entrySet())
                {
                    //字符串类型的
                    if (entry.getValue() instanceof String)
                    {
                        // TextField：分词后建立倒排索引；Field.Store.YES：同时存储原值
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                        // Presence of zsk_org_temp~~~x in sortedDocValuesMap makes property x
                        // sortable by its raw string.
                        if(LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            document.add(new SortedDocValuesField(entry.getKey(), new BytesRef((String) entry.getValue())));
                        }

                        // Adds an untokenized x_keyword copy for exact whole-value matching next
                        // to the tokenized x field.
                        if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            // String Field 完全匹配，包括存储；
                            document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(),  Field.Store.YES));
                        }
                    }

                    // Only Integer and Long values enter; decimals, booleans, nested objects and
                    // nulls from fastjson are skipped.
                    if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long)
                    {
                        String value = String.valueOf(entry.getValue());
                        TextField textField = new TextField(entry.getKey(), value, Field.Store.YES);
                        document.add(textField);

                        // value is the decimal text of an Integer or Long, so parseLong always
                        // succeeds, e.g. "7" becomes 7L.
                        if(LuceneDocumentConstants.numericDocValuesFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            // NumericDocValues：数字类型字段的列式存储，用于排序
                            document.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
                        }

                        if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            // String Field 完全匹配，包括存储；
                            document.add(new StringField(entry.getKey() + "_keyword", value,  Field.Store.YES));
                        }
                    }
                }

                // Queued until create commits.
                indexWriter.addDocument(document);
            }
        }
        catch (IOException e)
        {
            // An IOException loses only this row; other exceptions propagate to create and stop
            // the loop before commit.
            e.printStackTrace();
        }

    }
}
