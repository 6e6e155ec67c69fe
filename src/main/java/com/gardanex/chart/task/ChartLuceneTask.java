/*
 * Rebuilds the Lucene index entries for temporary chart records. create loads the ChartTemp rows
 * selected with isRelease and delFlag both set to "0", trims long text, turns each row into a
 * field map through a JSON round trip and adds it as a document tagged with the table name
 * tbk_chart_temp. delete removes every document carrying that tag, and reCreate runs delete then
 * create. The tableName term is what limits delete to these documents within the shared writer's
 * index.
 */
package com.gardanex.chart.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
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

@Component("chartLuceneTask")
public class ChartLuceneTask {
    /**
     * Injected and shared, so a commit here also commits any pending changes others made through
     * the same writer.
     */
    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private IChartTempService chartTempService;
    
    public void create() {
        try {
            ChartTemp temp = new ChartTemp();
            // Both filters are the literal string "0"; only rows the mapper matches on these
            // values are indexed.
            temp.setIsRelease("0");
            temp.setDelFlag("0");
            List<ChartTemp> chartTemps = chartTempService.selectChartTempList(temp);
            if (chartTemps != null && chartTemps.size() > 0) {
                for (ChartTemp chartTemp : chartTemps) {
                    String contentTxt = chartTemp.getContentTxt();
                    // contentTxt is cut to its first 8000 characters, so 9500 becomes 8000; blank
                    // or shorter text is kept as is.
                    if (StringUtils.isNotBlank(contentTxt) && contentTxt.length() > 8000) {
                        chartTemp.setContentTxt(contentTxt.substring(0, 8000));
                    }
                    // Serialising to JSON and parsing back turns the bean's properties into a
                    // key/value map, and the parsed value types decide below whether a field is
                    // indexed as text or as a number.
                    Map<String, Object> beanToMap = JSONObject.parseObject(JSON.toJSONString(chartTemp));

                    //构建索引对象
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("tbk_chart_temp", beanToMap);

                    //保存索引
                    addDocument(indexObjectDTO);
                }
            }
            // Nothing added above becomes visible to searchers until this commit. An exception
            // anywhere is passed on to the caller, so a partly built batch can remain uncommitted.
            indexWriter.commit();
            // Asks the writer's merge policy to run any merges it selects after the batch.
            indexWriter.maybeMerge();
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapped unchecked so scheduled callers and reCreate see the failure.
            throw new RuntimeException(e);
        }
    }
    
    public void delete() {
        try {
            // Matches the exact untokenised tableName term written in addDocument.
            Query query = new TermQuery(new Term("tableName", "tbk_chart_temp"));
            indexWriter.deleteDocuments(query);
            // Deletion is committed on its own, so between this commit and the one in create,
            // searchers see no chart documents.
            indexWriter.commit();
        } catch (Exception e) {
            // Failures are only printed and not rethrown, so reCreate proceeds to create
            // regardless.
            e.printStackTrace();
        }
    }

    public void reCreate() {
        try {
            delete();
            create();
        } catch (Exception e) {
            e.printStackTrace();
            // Only unchecked exceptions reach here, since delete swallows its own and create wraps
            // its own, so the rethrow needs no throws clause.
            throw e;
        }
    }

    private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
        try {
            // Returns without adding anything when there is no table name or the field map is
            // empty.
            if (indexObjectDTO == null || StringUtils.isEmpty(indexObjectDTO.getTableName()) || indexObjectDTO.getMap() == null || indexObjectDTO.getMap().isEmpty()) {
                return;
            }
            Document document = new Document();
            // tableName is indexed untokenised so delete's TermQuery matches it exactly, and the
            // doc-values copy makes it sortable.
            document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
            document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));

            //构建索引字段
            Map<String, Object> fieldMap = indexObjectDTO.getMap();
            for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
                //字符串索引构建
                if (entry.getValue() instanceof String) {
                    // Strings are analysed for full-text search and stored; the constant maps,
                    // keyed as table~~~field such as tbk_chart_temp~~~contentTxt, opt a field into
                    // sorting and into an exact-match copy named field_keyword.
                    document.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                    if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        document.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
                    }
                    //是否字符串存储
                    if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES));
                    }
                }
                //数字索引构建
                if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long) {
                    String value = String.valueOf(entry.getValue());
                    TextField textField = new TextField(entry.getKey(), value, Field.Store.YES);
                    document.add(textField);
                    //数字是否需要参与排序
                    if (LuceneDocumentConstants.numericDocValuesFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        // Numeric doc values hold the long so sorting is numeric rather than
                        // textual, putting 9 before 10.
                        document.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
                    }
                    if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        document.add(new StringField(entry.getKey() + "_keyword", value, Field.Store.YES));
                    }
                }
            }
            // The document is only buffered in the writer until create's commit.
            indexWriter.addDocument(document);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

}
