/*
 * Maintains a Lucene index in which each document is one record tagged with its table name and
 * keyed by a rid_keyword term. updateIndex turns any object into a JSON map, builds a document
 * from its String, Integer and Long values, deletes the earlier document with the same table and
 * rid, adds the new one and commits. The delete helpers build boolean queries on the same
 * tableName and rid_keyword fields and commit after deleting. Lookup maps keyed as table~~~field
 * decide which fields also get sort values or an exact-match _keyword copy.
 */
package com.gardanex.lucene.util;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.dto.IndexObjectDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.util.BytesRef;

public class LuceneIndexUtil {

    /**
     * 更新全文索引
     *
     * @param tableName
     * @param obj
     */
    public static void updateIndex(String tableName, Object obj, IndexWriter indexWriter) throws ParseException, IOException {
        // Round-tripping through a JSON string turns any bean or map into a JSONObject keyed by
        // property name; the value types fastjson produces decide which fields are indexed below.
        JSONObject newObj = JSONObject.parseObject(JSONObject.toJSONString(obj));

        IndexObjectDTO indexObjectDTO = new IndexObjectDTO(tableName, newObj);
        addDocument(indexObjectDTO, indexWriter);
        // One commit for each object, so a list of n records costs n commits; it runs even when
        // addDocument added nothing.
        indexWriter.commit();

        indexWriter.maybeMerge();
    }

    /**
     * 添加document索引
     *
     * @param indexObjectDTO
     */
    private static void addDocument(IndexObjectDTO indexObjectDTO, IndexWriter indexWriter) {
        try {
            // A null DTO, an empty table name or a null or empty map makes this a no-op, with
            // nothing deleted or added.
            if (indexObjectDTO != null &&
                    StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap() != null && !indexObjectDTO.getMap().isEmpty()) {

                Document doc = new Document();
                //增加tableName字段并存储&索引
                StringField tableNameField = new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES);
                doc.add(tableNameField);
                // Uses the same name as the StringField: the indexed term serves exact table
                // filters in deletes, and the doc value serves sorting by table.
                doc.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));
                Map<String, Object> map = indexObjectDTO.getMap();

                // Filled from the entry named rid; if there is none, the delete below matches an
                // empty rid_keyword term.
                String rid = "";
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    //数据库字段名(这里因为和Lucene列名一致,所以没有转换)，可分词、用于索引、不用于排序、存储
                    if (entry.getValue() instanceof String) {
                        doc.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                        // The key joins table and field, so table user with field name gives
                        // user~~~name; only the listed pairs get a sortable doc value.
                        if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            doc.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
                        }
                        if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())){
                            // An untokenized copy under field_keyword gives exact matches;
                            // rid_keyword, which every delete relies on, exists only if
                            // stringFieldMap lists table~~~rid.
                            doc.add(new StringField(entry.getKey() + "_keyword",entry.getValue().toString(),Field.Store.YES));
                        }
                    }
                    if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long) {
                        String value = String.valueOf(entry.getValue());
                        // Numbers are also indexed as analyzed text, so 42 is searchable as the
                        // token 42.
                        TextField textField = new TextField(entry.getKey(), value, Field.Store.YES);
                        doc.add(textField);
                        if (LuceneDocumentConstants.numericDocValuesFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            // Integer and Long both widen to a long doc value for numeric sorting,
                            // and parsing back their decimal string loses nothing.
                            doc.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
                        }
                        if(LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())){
                            doc.add(new StringField(entry.getKey() + "_keyword",value,Field.Store.YES));
                        }
                    }
                    // The negated notEqual is an equality test, true only for the key rid.
                    if (!ObjectUtils.notEqual("rid", entry.getKey())) {
                        rid = String.valueOf(entry.getValue());
                    }
                }
                //删除指定旧索引
                BooleanQuery.Builder booleanQueryBuilder = new BooleanQuery.Builder();
                booleanQueryBuilder.add(new TermQuery(new Term("tableName", indexObjectDTO.getTableName())), BooleanClause.Occur.MUST);
                booleanQueryBuilder.add(new TermQuery(new Term("rid_keyword", rid)), BooleanClause.Occur.MUST);
                // Delete followed by add acts as an upsert: IndexWriter applies a buffered delete
                // only to documents added before it, so the new document survives.
                indexWriter.deleteDocuments(new Query[]{booleanQueryBuilder.build()});

                //增量添加新索引
                indexWriter.addDocument(doc);

            }
        } catch (IOException e) {
            // Only IOException is caught here, and it is printed, so the caller still commits.
            e.printStackTrace();
        }
    }

    /**
     * 通过一条或多条查询条件，删除全文检索索引
     *
     * @param query 查询条件
     */
    public static void deleteIndexByMoreCondition(Query query, IndexWriter indexWriter) {

        try {
            //删除指定的document ,会被计入删除状态但不会立即删除文档占用空间
            indexWriter.deleteDocuments(new Query[]{query});

            indexWriter.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过一条或多条查询条件，删除全文检索索引
     *
     * @param tableNames 表名
     * @param query      查询条件
     */
    public static void deleteIndexByMoreTableCondition(Query query, IndexWriter indexWriter, String... tableNames) {

        try {
            //删除指定的document ,会被计入删除状态但不会立即删除文档占用空间
            for (String name : tableNames) {
                BooleanQuery.Builder booleanQuery = new BooleanQuery.Builder();
                booleanQuery.add(new TermQuery(new Term("tableName", name)), BooleanClause.Occur.MUST);
                booleanQuery.add(query, BooleanClause.Occur.MUST);
                indexWriter.deleteDocuments(new Query[]{booleanQuery.build()});
                indexWriter.commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过 表名+rid 删除全文检索索引
     *
     * @param tableName 表名
     * @param rid       rid
     */
    public static void deleteIndexByRid(String tableName, String rid, IndexWriter indexWriter) {
        try {
            //删除指定的document ,会被计入删除状态但不会立即删除文档占用空间
            BooleanQuery.Builder booleanQuery = new BooleanQuery.Builder();
            booleanQuery.add(new TermQuery(new Term("tableName", tableName)), BooleanClause.Occur.MUST);
            // This matches only documents whose rid was copied to rid_keyword, which requires
            // table~~~rid to be listed in stringFieldMap.
            booleanQuery.add(new TermQuery(new Term("rid_keyword", rid)), BooleanClause.Occur.MUST);
            indexWriter.deleteDocuments(new Query[]{booleanQuery.build()});

            indexWriter.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteIndexByRids(String tableName, List<String> ridList, IndexWriter indexWriter) {
        try {
            //删除指定的document ,会被计入删除状态但不会立即删除文档占用空间
            if (ridList.size() > 0) {
                BooleanQuery.Builder booleanQuery = new BooleanQuery.Builder();
                booleanQuery.add(new TermQuery(new Term("tableName", tableName)), BooleanClause.Occur.MUST);

                BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                for (String rid : ridList) {
                    // SHOULD clauses form an OR over the rids, so [a, b] matches rid_keyword a or
                    // b.
                    inQuery.add(new TermQuery(new Term("rid_keyword", rid)), BooleanClause.Occur.SHOULD);
                }
                // Nested as one MUST clause, so the table condition and the OR over rids must both
                // hold.
                booleanQuery.add(inQuery.build(), BooleanClause.Occur.MUST);
                indexWriter.deleteDocuments(new Query[]{booleanQuery.build()});

                indexWriter.commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
