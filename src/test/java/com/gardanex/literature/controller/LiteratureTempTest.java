/*
 * Runs the chapter controller end to end against a record inserted directly through the properties
 * service, mixing HTTP calls with service reads that check stored state after each step. The order
 * matters: chapters are added, online is tried before and after the record's isRelease is changed
 * to "0", a Literature copy is inserted so suggest can mark both rows, and the second chapter is
 * then removed, restored and deleted. After a chapter goes online, the Lucene index is checked
 * through the shared SearcherManager.
 */
package com.gardanex.literature.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.literature.service.ILiteratureTempService;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The chapters of a record (/literature/literatureTemp): add with the uniqueness check, list, online only
 * under a published record (and into the index), offline, suggest, recycle bin, restore, delete.
 */
class LiteratureTempTest extends WebTestSupport
{
    private static final String BASE = "/literature/literatureTemp";

    @Autowired
    private ILiteratureTempService literatureTempService;

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Autowired
    private ILiteratureService literatureService;

    /**
     * The SearcherManager bean of the context, so indexed() reads the index the online endpoint
     * writes to once it is refreshed.
     */
    @Autowired
    private SearcherManager searcherManager;

    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Adds a chapter through the add endpoint, requiring code 0, then returns its rid looked up
     * through the service by sourceId, identifier and delFlag "0". Each chapter starts with
     * isRelease "1", which the assertions below treat as offline.
     */
    private String addChapter(String source, String identifier, String title) throws Exception
    {
        mockMvc.perform(post(BASE + "/add").session(session).param("sourceId", source).param("identifier", identifier)
                .param("title", title).param("sourceName", "春秋").param("volume", "1").param("delFlag", "0").param("isRelease", "1"))
                .andExpect(jsonPath("$.code").value(0));
        return literatureTempService.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag(source, identifier, "0").getRid();
    }

    @Test
    void chaptersOnlineOfflineSuggestAndRecycleBin() throws Exception
    {
        // s is unique per run; it is the record's sourceId and the prefix of the chapter
        // identifiers, e.g. s+"-1" and s+"-2".
        String s = "lt" + System.nanoTime();
        LiteratureProperties record = new LiteratureProperties();
        record.setSourceId(s);
        record.setTitle("春秋");
        record.setIsRelease("1");
        record.setDelFlag("0");
        // The record starts with isRelease "1", so the first online call below is expected to be
        // refused.
        literaturePropertiesService.insertLiteratureProperties(record);

        // The chapter page of the record, addressed as BASE/{sourceId}/1, must render.
        mockMvc.perform(get(BASE + "/" + s + "/1").session(session)).andExpect(status().isOk());
        String c1 = addChapter(s, s + "-1", "隐公"), c2 = addChapter(s, s + "-2", "桓公");
        // checkUnique answers 301 for an identifier already used under the sourceId and 0 for an
        // unused one such as s+"-3".
        mockMvc.perform(post(BASE + "/checkUnique").session(session).param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.code").value(301));
        mockMvc.perform(post(BASE + "/checkUnique").session(session).param("sourceId", s).param("identifier", s + "-3"))
                .andExpect(jsonPath("$.code").value(0));
        // Both chapters carry sourceId s, so the list by s totals exactly 2.
        mockMvc.perform(post(BASE + "/list").session(session).param("sourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(2));

        // a chapter goes online only when its record is published
        mockMvc.perform(post(BASE + "/online").session(session).param("rids", c1).param("type", "1")).andExpect(jsonPath("$.code").value(301));
        // The refused online call leaves the chapter's isRelease unchanged at "1".
        Assertions.assertEquals("1", literatureTempService.selectLiteratureTempById(c1).getIsRelease());
        LiteratureProperties published = literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s, "0");
        // Setting the record's isRelease to "0" is the change that lets the next online call
        // return code 0.
        published.setIsRelease("0");
        literaturePropertiesService.updateLiteratureProperties(published);
        mockMvc.perform(post(BASE + "/online").session(session).param("rids", c1).param("type", "1")).andExpect(jsonPath("$.code").value(0));
        // After online the chapter's isRelease is "0" and exactly one index document has
        // identifier_keyword s+"-1".
        Assertions.assertEquals("0", literatureTempService.selectLiteratureTempById(c1).getIsRelease());
        Assertions.assertEquals(1, indexed(s + "-1"));
        mockMvc.perform(post(BASE + "/offline").session(session).param("rids", c1)).andExpect(jsonPath("$.code").value(0));
        // offline sets the chapter's isRelease back to "1".
        Assertions.assertEquals("1", literatureTempService.selectLiteratureTempById(c1).getIsRelease());

        // suggesting marks the chapter and its copy among the chapters of the record (from the XML import)
        Literature copy = new Literature();
        // The copy shares sourceId and identifier with chapter c2, and the assertion after suggest
        // requires its isHot to be "1" as well.
        copy.setLiteratureSourceId(s);
        copy.setIdentifier(s + "-2");
        copy.setDelFlag("0");
        literatureService.insertLiterature(copy);
        mockMvc.perform(post(BASE + "/suggest").session(session).param("rids", c2)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", literatureTempService.selectLiteratureTempById(c2).getIsHot());
        Assertions.assertEquals("1", literatureService.selectLiteratureBySourceIdAndIdentifier(s, s + "-2").getIsHot());

        // remove takes sourceIds, identifiers and rids together; afterwards c2 is the only row of
        // the recovery list for s.
        mockMvc.perform(post(BASE + "/remove").session(session).param("sourceIds", s).param("identifiers", s + "-2").param("rids", c2))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(BASE + "/recoveryList").session(session).param("sourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].rid").value(c2));
        mockMvc.perform(post(BASE + "/revert").session(session).param("ids", c2)).andExpect(jsonPath("$.code").value(0));
        // revert sets delFlag back to "0"; delete then removes the row, so lookup by id returns
        // null.
        Assertions.assertEquals("0", literatureTempService.selectLiteratureTempById(c2).getDelFlag());
        mockMvc.perform(post(BASE + "/delete").session(session).param("ids", c2)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(literatureTempService.selectLiteratureTempById(c2));
    }

    /**
     * Counts documents whose identifier_keyword term equals the identifier exactly.
     * maybeRefreshBlocking comes first so the acquired searcher sees the online call's writes, and
     * the finally block releases the searcher even when count throws.
     */
    private long indexed(String identifier) throws Exception
    {
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            return searcher.count(new TermQuery(new Term("identifier_keyword", identifier)));
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }
}
