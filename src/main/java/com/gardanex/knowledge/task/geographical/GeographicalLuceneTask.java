/*
 * Indexes the unreleased, undeleted rows of the geographical temp table into Lucene. create
 * fetches those rows through the temp service, turns each into a property map with a fastjson
 * round trip, and adds one Document tagged with tableName zsk_geographical_temp. delete removes
 * every document carrying that tag, and reCreate runs delete and then create so each row is
 * indexed once. All steps use the injected IndexWriter, so a commit here also persists any other
 * changes pending in that writer. Errors are printed and swallowed, so callers never see a
 * failure.
 */
package com.gardanex.knowledge.task.geographical;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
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
 * 地理信息 Lucene 构建索引任务类
 *
 */
@Component(value = "geographicalLuceneTask")
public class GeographicalLuceneTask
{
    /**
     * Receives every add, delete and commit; nothing in this class opens or closes it.
     */
    @Autowired
    private IndexWriter indexWriter;

    /**
     * Supplies the rows to index; create passes it a probe object that carries the filter values.
     */
    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IGeographicalEvolutionService geographicalEvolutionService;

    /**
     * StringField 属性
     * TextField 全文检索，分词
     * NumericDocValuesField 排序，
     */
    public void create()
    {
        try
        {
            // Probe whose set properties (isRelease and delFlag, both "0") are the filter handed
            // to selectGeographicalTempList.
            GeographicalTemp geographicalTemp = new GeographicalTemp();
            // 在零时表中查询数据，未发布的数据
            geographicalTemp.setIsRelease("0");
            geographicalTemp.setDelFlag("0");
            List<GeographicalTemp> geographicalTemps = geographicalTempService.selectGeographicalTempList(geographicalTemp);
            // A null or empty list skips the loop but still reaches the commit, which persists any
            // earlier pending deletes.
            if (geographicalTemps != null && geographicalTemps.size()>0)
            {
                for (GeographicalTemp temp : geographicalTemps)
                {
                    // WriteNullStringAsEmpty turns null String properties into "", so they reach
                    // addDocument as strings and are indexed as empty text; null values of other
                    // types match neither branch there and are not indexed.
                    Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(temp, SerializerFeature.WriteNullStringAsEmpty));
                    // The table name tags the document and prefixes the field-config lookup keys
                    // in addDocument; delete matches on the same literal.
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("zsk_geographical_temp", beanToMap);
                    // Always adds a new document and never replaces an old one, so running create
                    // twice without delete indexes every row twice.
                    addDocument(indexObjectDTO);
                }
            }

            // Commit makes the added documents durable and visible to newly opened readers; if an
            // exception ends the loop first, the documents already added stay pending in the
            // writer until some later commit.
            indexWriter.commit();
            // Lets the merge policy start any segment merges it now finds worthwhile.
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
            // tableName is indexed as an untokenized StringField, so this exact-term query matches
            // only documents built for this table.
            Query query = new TermQuery(new Term("tableName", "zsk_geographical_temp"));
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
            // delete catches its own exceptions, so create still runs after a failed delete and
            // can leave old and new copies side by side.
            delete();
            create();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds one document from the DTO map, choosing field kinds by each value's Java type and by
     * per-table entries in LuceneDocumentConstants; a DTO with an empty table name or a null or
     * empty map adds nothing.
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
                // Doc-values copy of the table name, so searches can sort or group on it; the
                // StringField above handles matching.
                document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));

                Map<String, Object> fieldMap = indexObjectDTO.getMap();

                for (Map.Entry<String, Object> entry : fieldMap.entrySet())
                {
                    //字符串类型的
                    if (entry.getValue() instanceof String)
                    {
                        // TextField：分词后建立倒排索引；Field.Store.YES：同时存储原值
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                        // Config keys join the table and the property with "~~~", e.g.
                        // zsk_geographical_temp~~~x for property x; the key's presence alone makes
                        // that string sortable.
                        if(LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            document.add(new SortedDocValuesField(entry.getKey(), new BytesRef((String) entry.getValue())));
                        }

                        // Adds an untokenized, stored copy under x_keyword, so the whole value can
                        // match exactly while the TextField under x serves tokenized search.
                        if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        {
                            // String Field 完全匹配，包括存储；
                            document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(),  Field.Store.YES));
                        }
                    }

                    // fastjson yields Integer or Long for whole numbers; decimals, booleans,
                    // nested objects and nulls match neither branch and are skipped.
                    if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long)
                    {
                        // Decimal text of the number, e.g. 42 becomes "42", reused for all three
                        // field kinds below.
                        String value = String.valueOf(entry.getValue());
                        TextField textField = new TextField(entry.getKey(), value, Field.Store.YES);
                        document.add(textField);

                        // Long.parseLong cannot fail here because value came from an Integer or
                        // Long; e.g. "42" becomes 42L for numeric sorting.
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

                // Only queued in the writer; it becomes durable when create commits.
                indexWriter.addDocument(document);
            }
        }
        catch (IOException e)
        {
            // An IOException drops this row and the loop goes on; any other exception, such as
            // Lucene rejecting a field value, reaches create's catch and ends the loop before
            // commit.
            e.printStackTrace();
        }

    }
}
