/*
 * Rebuilds the Lucene index entries for released literature content records. `create` loads the
 * records whose release flag is "0", turns each into a property map through a fastjson round trip,
 * and passes it to `addDocument`, which builds one Lucene document tagged with the table name
 * "cms_literature_content". `delete` removes every document carrying that tag, and `reCreate` runs
 * `delete` and then `create`. All three public methods print any failure and return normally.
 */
package com.gardanex.cms.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.cms.service.ICmsLiteratureContentService;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.utils.StringUtils;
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
 * 章节索引
 */
@Component("cmsLiteratureContentLuceneTask")
public class CmsLiteratureContentLuceneTask {

    /**
     * The writer both adds and deletes documents here, and neither change is durable until one of
     * the methods calls `commit`.
     */
    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private ICmsLiteratureContentService cmsLiteratureContentService;

    public void create() {
        try {
            CmsLiteratureContent cmsLiteratureContent = new CmsLiteratureContent();
            // Only records with this release flag value are loaded and indexed.
            cmsLiteratureContent.setIsRelease("0");
            List<CmsLiteratureContent> cmsLiteratureContents = this.cmsLiteratureContentService.selectCmsLiteratureContentList(cmsLiteratureContent);
            if (cmsLiteratureContents != null && cmsLiteratureContents.size() > 0) {
                for (CmsLiteratureContent literatureContent : cmsLiteratureContents) {
                    // Serializing to JSON and parsing the result back gives a map keyed by the
                    // entity's serialized property names, which `addDocument` can walk
                    // generically.
                    Map<String, Object> dataMap = JSONObject.parseObject(JSON.toJSONString(literatureContent));
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("cms_literature_content", dataMap);
                    addDocument(indexObjectDTO);
                }
            }
            // One commit after the loop makes all added documents durable together, and it still
            // runs when the query returns no rows.
            this.indexWriter.commit();
            this.indexWriter.maybeMerge();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete() {
        try {
            // This matches the exact `tableName` term because `addDocument` stores the table name
            // as an untokenized `StringField`.
            Query query = new TermQuery(new Term("tableName", "cms_literature_content"));
            this.indexWriter.deleteDocuments(new Query[] {query});
            this.indexWriter.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reCreate() {
        try {
            // `delete` commits by itself, so the removal is already durable before `create` starts
            // adding documents again.
            delete();
            create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addDocument(IndexObjectDTO indexObjectDTO) {
        try {
            // Documents with no table name or no properties are skipped silently.
            if (indexObjectDTO != null && StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap() != null && !indexObjectDTO.getMap().isEmpty()) {
                Document doc = new Document();
                doc.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
                // The same value is also added as doc values so that results can be sorted or
                // grouped by table.
                doc.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));
                Map<String, Object> fieldNameAndFieldValue = indexObjectDTO.getMap();
                for (Map.Entry<String, Object> entry : fieldNameAndFieldValue.entrySet()) {
                    // Only String values are indexed, so properties of any other type are left out
                    // of the document.
                    if (entry.getValue() instanceof String) {
                        doc.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                        // The lookup key joins the table and property names, for example
                        // "cms_literature_content~~~x" for a property named x.
                        if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                            doc.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
                        // Listed properties also get an exact-match copy under the property name
                        // plus "_keyword", next to the tokenized text field.
                        if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                            doc.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES));
                    }
                }
                this.indexWriter.addDocument(doc);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
