/*
 * Writes, replaces and deletes index documents of one table through LuceneIndexUtil, and through
 * the async factory, using the Spring-managed IndexWriter; results are read back through the
 * SearcherManager. Every lookup runs through names, which refreshes the searcher so earlier writes
 * become visible. A second test gives a writer a directory that fails every write and expects
 * LuceneUtil2.updateIndex to throw.
 */
package com.gardanex.lucene.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.gardanex.WebTestSupport;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.lucene.manager.AsyncLuceneManager;
import com.gardanex.lucene.manager.factory.AsyncLuceneFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.store.ByteBuffersDirectory;
import org.apache.lucene.store.FilterDirectory;
import org.apache.lucene.store.IOContext;
import org.apache.lucene.store.IndexOutput;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 1: documents of one table written, replaced and deleted through the program's index beans.
 */
class LuceneIndexUtilTest extends WebTestSupport
{
    private static final String TABLE = "zsk_personal_temp";

    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private SearcherManager searcherManager;

    @Test
    void writesReplacesAndDeletesDocumentsByTableAndRid() throws Exception
    {
        // The rid_keyword term finds the document by its exact rid.
        LuceneIndexUtil.updateIndex(TABLE, row("lt-index-1", "李白"), indexWriter);
        assertEquals(List.of("李白"), names(new TermQuery(new Term("rid_keyword", "lt-index-1"))));

        // same table and rid: the old document is replaced, not doubled
        LuceneIndexUtil.updateIndex(TABLE, row("lt-index-1", "李太白"), indexWriter);
        assertEquals(List.of("李太白"), names(new TermQuery(new Term("rid_keyword", "lt-index-1"))));

        // The async write is not awaited, so the loop polls up to 400 times at 50 ms (about 20 s)
        // until all three names are visible.
        AsyncLuceneManager.me().execute(AsyncLuceneFactory.syncLuceneIndex(TABLE,
                Arrays.asList(row("lt-index-2", "杜甫"), row("lt-index-3", "王维")), indexWriter));
        // Every row from row() carries this sourceName, so the query covers all of this test's
        // documents.
        Query async = new TermQuery(new Term("sourceName_keyword", "lt-index"));
        for (int i = 0; i < 400 && names(async).size() < 3; i++)
        {
            Thread.sleep(50);
        }
        assertEquals(List.of("李太白", "杜甫", "王维"), names(async));

        LuceneIndexUtil.deleteIndexByRid(TABLE, "lt-index-1", indexWriter);
        assertEquals(List.of("杜甫", "王维"), names(async));
        // Deleting the same rid under another table leaves the document in place, so deletes match
        // on both table and rid.
        LuceneIndexUtil.deleteIndexByRid("zsk_org_temp", "lt-index-2", indexWriter);
        assertEquals(List.of("杜甫", "王维"), names(async));
        LuceneIndexUtil.deleteIndexByRids(TABLE, Arrays.asList("lt-index-2", "lt-index-3"), indexWriter);
        assertEquals(List.of(), names(async));
    }

    @Test
    void failedWriteReachesTheCaller() throws Exception
    {
        // A directory whose createOutput always throws, so any attempt to write a file fails.
        FilterDirectory full = new FilterDirectory(new ByteBuffersDirectory())
        {
            @Override
            public IndexOutput createOutput(String name, IOContext context) throws IOException
            {
                throw new IOException("disk full");
            }
        };
        // With commitOnClose off, closing the writer at the end of the try does not attempt a
        // commit of its own.
        try (IndexWriter writer = new IndexWriter(full, new IndexWriterConfig().setCommitOnClose(false)))
        {
            // The IOException must come out of updateIndex as a RuntimeException rather than being
            // dropped.
            assertThrows(RuntimeException.class, () -> LuceneUtil2.updateIndex(TABLE, row("lt-index-4", "白居易"), writer));
        }
    }

    private static Map<String, Object> row(String rid, String personalName)
    {
        // clickNum is stored as an Integer, so each row mixes string and numeric values.
        Map<String, Object> row = new HashMap<>();
        row.put("rid", rid);
        row.put("personalName", personalName);
        row.put("sourceName", "lt-index");
        row.put("clickNum", 1);
        return row;
    }

    /** personalName of the table's hits after a refresh, in rid order */
    private List<String> names(Query query) throws Exception
    {
        // Refresh first so the searcher sees the latest writes; the acquired searcher is always
        // released in finally.
        searcherManager.maybeRefresh();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            Query inTable = new BooleanQuery.Builder().add(query, BooleanClause.Occur.MUST)
                    .add(new TermQuery(new Term("tableName", TABLE)), BooleanClause.Occur.FILTER).build();
            // Keyed by rid, so the returned names come out in rid order (lt-index-1, -2, -3),
            // whatever the hit order; at most 100 hits are read.
            Map<String, String> names = new TreeMap<>();
            for (ScoreDoc hit : searcher.search(inTable, 100).scoreDocs)
            {
                names.put(searcher.doc(hit.doc).get("rid"), searcher.doc(hit.doc).get("personalName"));
            }
            return new ArrayList<>(names.values());
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }
}
