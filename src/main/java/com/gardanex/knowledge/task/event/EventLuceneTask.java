/*
 * Rebuilds the Lucene index entries for event temp records. create loads the records whose
 * isRelease and delFlag are "0", turns each into a field map by a fastjson round trip, and adds
 * one document per record tagged with tableName "zsk_event_temp". delete removes every document
 * with that tag, and reCreate runs delete and then create. All three share the injected
 * IndexWriter and only print exceptions, so a failed delete does not stop create. Between the two
 * commits, readers see none of these documents.
 */
package com.gardanex.knowledge.task.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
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
 * Registered under the bean name "eventLuceneTask" so it can be looked up by that string.
 */
@Component("eventLuceneTask")
public class EventLuceneTask {

    /**
     * A commit on this shared writer also commits any other pending changes it holds.
     */
    @Autowired
    private IndexWriter indexWriter;
    @Autowired
    private IEventTempService eventTempService;

    public void create() {
        try {
            EventTemp eventTemp = new EventTemp();
            eventTemp.setIsRelease("0");
            eventTemp.setDelFlag("0");
            List<EventTemp> eventTemps = eventTempService.selectEventTempList(eventTemp);
            if(eventTemps!=null && eventTemps.size()>0){
                for (EventTemp temp : eventTemps) {
                    // WriteNullStringAsEmpty turns null String properties into "", so they are
                    // indexed as empty text instead of being dropped. Values that are neither
                    // String, Integer nor Long match no branch in addDocument and are not indexed.
                    Map<String,Object> map = JSONObject.parseObject(JSON.toJSONString(temp,
                            SerializerFeature.WriteNullStringAsEmpty));
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("zsk_event_temp",map);
                    addDocument(indexObjectDTO);
                }
            }
            // Commit happens once after all adds. If an exception is thrown first, it is skipped
            // and the added documents stay uncommitted in the writer.
            indexWriter.commit();
            // Lets the writer's merge policy run any merges it currently wants.
            indexWriter.maybeMerge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete() {
        try {
            // 条件，索引中删除该数据
            Query query = new TermQuery(new Term("tableName", "zsk_event_temp"));
            // Exact match works because addDocument stores tableName as an untokenized
            // StringField.
            indexWriter.deleteDocuments(query);// 删除文档
            indexWriter.commit();// 提交刷新
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reCreate(){
        try {
            // create only adds and never removes, so delete must run first or every record would
            // be indexed twice.
            delete();
            create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addDocument(IndexObjectDTO indexObjectDTO) throws Exception {
        try {
            // Null input, a blank table name or an empty map produces no document.
            if (indexObjectDTO == null ||
                    StringUtils.isEmpty(indexObjectDTO.getTableName()) ||
                    indexObjectDTO.getMap() == null ||
                    indexObjectDTO.getMap().isEmpty()) {
                return;
            }
            Document document = new Document();
            document.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
            // Doc values under the same name make tableName sortable alongside the indexed term.
            document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));
            Map<String, Object> fieldMap = indexObjectDTO.getMap();
            for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
                if (entry.getValue() instanceof String) {
                    TextField textField = new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES);
                    document.add(textField);
                    // 排序时会用到
                    if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        // The lookup key is table name, "~~~", then field, e.g.
                        // "zsk_event_temp~~~<field>", so a field opts in per table.
                        document.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
                    }
                    // 部分字段供分组、聚合搜索
                    if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        // The "_keyword" copy is untokenized, so grouping uses the whole value
                        // rather than analyzed terms.
                        document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES));
                    }
                }
                // Numbers are also indexed as text, e.g. 42 becomes the term "42".
                if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long) {
                    String value = String.valueOf(entry.getValue());
                    TextField textField = new TextField(entry.getKey(), value, Field.Store.YES);
                    document.add(textField);
                    // 排序时会用到
                    if (LuceneDocumentConstants.numericDocValuesFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        // Parsing cannot fail here because the string came from an Integer or
                        // Long.
                        document.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
                    }
                    // 部分字段供分组、聚合搜索
                    if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        document.add(new StringField(entry.getKey() + "_keyword", value, Field.Store.YES));
                    }
                }
            }
            indexWriter.addDocument(document);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
