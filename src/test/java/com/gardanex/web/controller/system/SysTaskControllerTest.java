/*
 * Checks through MockMvc that the task page offers the bookContentLuceneTask bean and that
 * /system/task/run calls the bean method named in an invokeTarget string. The test adds a document
 * tagged with the book-content table name to the shared Lucene IndexWriter, runs the delete
 * target, and counts matching documents again to see none are left. It then posts three more
 * targets, each of which must be answered with code 500: one passes an argument, one names an
 * unknown bean, and one names the dataSource bean.
 */
package com.gardanex.web.controller.system;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.gardanex.WebTestSupport;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

class SysTaskControllerTest extends WebTestSupport
{
    /**
     * The same field and text both tag the added document and form the count query, so the query
     * matches exactly what the test wrote.
     */
    private static final Term BOOK_CONTENT = new Term("tableName", "tsk_book_content");

    @Autowired
    private IndexWriter indexWriter;

    private int indexed() throws Exception
    {
        // A reader opened on the writer also sees changes the writer has not yet committed, so the
        // count reflects the index as the writer holds it now.
        try (DirectoryReader reader = DirectoryReader.open(indexWriter))
        {
            return new IndexSearcher(reader).count(new TermQuery(BOOK_CONTENT));
        }
    }

    @Test
    void targetStringRunsTheTaskBeanMethod() throws Exception
    {
        MockHttpSession session = login();
        mockMvc.perform(get("/system/task").session(session)).andExpect(model().attribute("taskBeans", hasItem("bookContentLuceneTask")));

        Document document = new Document();
        document.add(new StringField(BOOK_CONTENT.field(), BOOK_CONTENT.text(), Field.Store.YES));
        indexWriter.addDocument(document);
        // Committing before the run means the task has a stored document to delete; otherwise zero
        // afterwards would prove nothing.
        indexWriter.commit();
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "bookContentLuceneTask.delete()"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, indexed());

        // Each of these targets must be refused with code 500 rather than invoked.
        for (String target : new String[] { "bookContentLuceneTask.delete('x')", "noSuchTask.run()", "dataSource.getConnection()" })
        {
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", target)).andExpect(jsonPath("$.code").value(500));
        }
    }
}
