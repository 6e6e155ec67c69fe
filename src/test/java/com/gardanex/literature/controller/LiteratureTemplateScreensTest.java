/*
 * Exercises the template-driven screens of chapters and then of records, with one logged-in
 * session. Template saves post a JSON array of {tableName, tableValue:[row]} objects whose row
 * keys are column names such as source_id and del_flag, while the plain endpoints take camelCase
 * parameters. The chapter part covers add, template list, detail and edit, reading the edit back
 * through the plain list. The record part adds through the plain add endpoint, renders the edit2
 * and detail pages, saves an edit through the template and checks it through the service.
 */
package com.gardanex.literature.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * The template-driven literature screens on the seeded templates of the chapters and records: add through
 * the template, the template list, detail, edit through the template.
 */
class LiteratureTemplateScreensTest extends WebTestSupport
{
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Test
    void chaptersAndRecordsThroughTheirTemplates() throws Exception
    {
        MockHttpSession session = login();
        // rid is unique per run and also serves as the chapter's source_id, so the plain list by
        // sourceId later finds only this chapter.
        String rid = "tt" + System.nanoTime(), t = "/literature/literatureTemp";
        // The add page for table gjk_literature_temp must contain the column name source_id.
        mockMvc.perform(get(t + "/add/gjk_literature_temp").session(session)).andExpect(content().string(containsString("source_id")));
        mockMvc.perform(post(t + "/addSave").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"tableName\":\"gjk_literature_temp\",\"tableValue\":[{\"rid\":\"" + rid + "\",\"source_id\":\"" + rid
                        + "\",\"identifier\":\"" + rid + "-1\",\"title\":\"模板篇" + rid + "\",\"del_flag\":\"0\"}]}]"))
                .andExpect(jsonPath("$.code").value(0));
        // tpt_list filters by tableName and title; a single hit carrying this rid shows the row
        // was saved under the rid the test chose.
        mockMvc.perform(post(t + "/tpt_list").session(session).param("tableName", "gjk_literature_temp").param("title", "模板篇" + rid)
                .param("page", "1").param("rows", "10")).andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].rid").value(rid));
        mockMvc.perform(get(t + "/detail/gjk_literature_temp/" + rid).session(session)).andExpect(content().string(containsString("模板篇" + rid)));
        // editSave sends only rid and title; the plain list by sourceId then shows the new title.
        mockMvc.perform(post(t + "/editSave").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"tableName\":\"gjk_literature_temp\",\"tableValue\":[{\"rid\":\"" + rid + "\",\"title\":\"改名" + rid + "\"}]}]"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(t + "/list").session(session).param("sourceId", rid).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows[0].title").value("改名" + rid));

        String p = "/literature/literatureProperties";
        // The record takes the same rid as its sourceId; its own rid is generated and read back
        // through the service.
        mockMvc.perform(post(p + "/add").session(session).param("sourceId", rid).param("title", "旧名").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        String record = literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(rid, "0").getRid();
        mockMvc.perform(get(p + "/edit2/gjk_literature_properties/" + record).session(session)).andExpect(content().string(containsString("旧名")));
        mockMvc.perform(get(p + "/detail/gjk_literature_properties/" + record).session(session)).andExpect(content().string(containsString("旧名")));
        // Besides rid and the new title, the save also sends source_id.
        mockMvc.perform(post(p + "/editSave").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"tableName\":\"gjk_literature_properties\",\"tableValue\":[{\"rid\":\"" + record + "\",\"source_id\":\"" + rid
                        + "\",\"title\":\"新名\"}]}]")).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("新名", literaturePropertiesService.selectLiteraturePropertiesById(record).getTitle());
    }
}
