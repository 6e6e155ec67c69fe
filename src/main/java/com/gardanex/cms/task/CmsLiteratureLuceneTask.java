/*
 * Rebuilds the Lucene index entries for released literature records, tagged with the table name
 * "cms_literature". `create` serializes each released record to a map and builds one document per
 * record through `addDocument`, then commits. `delete` removes the tagged documents, and
 * `reCreate` chains `delete` and then `create`. Unlike the content task, failures in `create` and
 * `reCreate` are rethrown, so callers see them.
 */
package com.gardanex.cms.task;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.service.ICmsLiteratureService;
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

/**
 * 资源索引
 */
@Component("cmsLiteratureLuceneTask")
public class CmsLiteratureLuceneTask {

    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private ICmsLiteratureService cmsLiteratureService;

    public void create() {
        try {
            CmsLiterature cmsLiterature = new CmsLiterature();
            // Only records whose release flag equals "0" are selected for indexing.
            cmsLiterature.setIsRelease("0");
            List<CmsLiterature> cmsLiteratures = this.cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
            if (cmsLiteratures != null && cmsLiteratures.size() > 0) {
                for (CmsLiterature literature : cmsLiteratures) {
                    // The fastjson round trip turns the entity's serialized properties into a
                    // name-to-value map.
                    Map<String, Object> dataMap = JSONObject.parseObject(JSON.toJSONString(literature));
                    IndexObjectDTO indexObjectDTO = new IndexObjectDTO("cms_literature", dataMap);
                    addDocument(indexObjectDTO);
                }
            }
            // Commit happens only after every record was added, so an exception raised inside the
            // loop skips it.
            this.indexWriter.commit();
            this.indexWriter.maybeMerge();
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping the exception in a RuntimeException lets `reCreate` and callers see that
            // the rebuild failed.
            throw new RuntimeException(e);
        }
    }

    public void delete() {
        try {
            Query query = new TermQuery(new Term("tableName", "cms_literature"));
            // Every document whose untokenized `tableName` term equals "cms_literature" is
            // removed, and no other table's documents are affected.
            this.indexWriter.deleteDocuments(new Query[] {query});
            this.indexWriter.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reCreate() {
        try {
            delete();
            create();
        } catch (Exception e) {
            e.printStackTrace();
            // Only unchecked exceptions can reach here, because `delete` and `create` declare
            // none, so rethrowing `e` needs no wrapping.
            throw e;
        }
    }

    private void addDocument(IndexObjectDTO indexObjectDTO) {
        try {
            // Null input, a blank table name, or an empty map produces no document.
            if (indexObjectDTO != null && StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap() != null && !indexObjectDTO.getMap().isEmpty()) {
                Document doc = new Document();
                doc.add(new StringField("tableName", indexObjectDTO.getTableName(), Field.Store.YES));
                doc.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));
                Map<String, Object> fieldNameAndFieldValue = indexObjectDTO.getMap();
                for (Map.Entry<String, Object> entry : fieldNameAndFieldValue.entrySet()) {
                    // Every property is indexed as tokenized, stored text through `toString`,
                    // whatever its type.
                    doc.add(new TextField(entry.getKey(), entry.getValue().toString(), Field.Store.YES));
                    if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                        // For `sourceNameOrder` the value is parsed as a long for numeric sorting.
                        // A non-numeric value throws NumberFormatException, which this method's
                        // IOException handler does not catch.
                        if ("sourceNameOrder".equals(entry.getKey()))
                            doc.add(new NumericDocValuesField(entry.getKey(), Long.valueOf(entry.getValue().toString())));
                        else
                            doc.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
                    }
                    // The key has the form "cms_literature~~~" plus the property name. A match
                    // adds an exact-match stored copy under the property name plus "_keyword".
                    if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey()))
                        doc.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), Field.Store.YES));
                }
                this.indexWriter.addDocument(doc);
            }
        } catch (IOException e) {
            // Only IOException from adding the document is caught here, and the record is then
            // left out without stopping the loop in `create`.
            e.printStackTrace();
        }
    }
}
