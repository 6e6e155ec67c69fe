/*
 * Walks one book record through the template-driven screens with a logged-in session. It opens the
 * template pages of the book, temp, volume, chart and knowledge tables, adds a record through
 * addSave, finds it with tpt_list, views it, and renames it with editSave. The saved bodies are
 * JSON arrays of a tableName and its tableValue rows keyed by column name. The final check reads
 * the rename back through the ordinary list page, so both routes are expected to see the same row.
 */
package com.gardanex.book.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * The template-driven book screens (the book tables' templates of com.gardanex.template) through the real login.
 */
class BookTemplateScreensTest extends WebTestSupport
{
    @Test
    void bookRecordsThroughTheirTemplate() throws Exception
    {
        MockHttpSession session = login();
        // rid serves as the record's rid and source_id and goes into its title, so the record
        // added here is the only match in the searches below.
        String rid = "t" + System.nanoTime(), base = "/book/bookProperties";
        mockMvc.perform(get(base + "/bookProperties2").session(session)).andExpect(content().string(containsString("书名")));
        mockMvc.perform(get("/book/bookTemp/bookTemp3").session(session)).andExpect(content().string(containsString("tsk_book_temp")));
        mockMvc.perform(get("/book/bookVolume/bookVolume2").session(session)).andExpect(content().string(containsString("tsk_book_volume")));
        // The chart and knowledge pages take the rid in the path; the test checks only that they
        // name their temp tables.
        mockMvc.perform(get("/book/bookChart/bookChart2/" + rid).session(session)).andExpect(content().string(containsString("tbk_chart_temp")));
        mockMvc.perform(get("/book/bookKnowledge/index2/" + rid).session(session)).andExpect(content().string(containsString("zsk_product_temp")));
        mockMvc.perform(get(base + "/add/tsk_book_properties").session(session)).andExpect(content().string(containsString("source_id")));
        mockMvc.perform(post(base + "/addSave").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"tableName\":\"tsk_book_properties\",\"tableValue\":[{\"rid\":\"" + rid + "\",\"source_id\":\"" + rid
                        + "\",\"title\":\"模板书" + rid + "\",\"del_flag\":\"0\"}]}]")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(base + "/tpt_list").session(session).param("tableName", "tsk_book_properties").param("title", "模板书" + rid)
                .param("page", "1").param("rows", "10")).andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].rid").value(rid));
        mockMvc.perform(get(base + "/detail/tsk_book_properties/" + rid).session(session)).andExpect(content().string(containsString("模板书" + rid)));
        mockMvc.perform(get(base + "/edit2/tsk_book_properties/" + rid).session(session)).andExpect(content().string(containsString("模板书" + rid)));
        // editSave gets the same rid and source_id with a new title and no del_flag; the list
        // filtered by sourceId then shows the new title.
        mockMvc.perform(post(base + "/editSave").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("[{\"tableName\":\"tsk_book_properties\",\"tableValue\":[{\"rid\":\"" + rid + "\",\"source_id\":\"" + rid + "\",\"title\":\"改名" + rid + "\"}]}]"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(base + "/list").session(session).param("sourceId", rid)).andExpect(jsonPath("$.rows[0].title").value("改名" + rid));
    }
}
