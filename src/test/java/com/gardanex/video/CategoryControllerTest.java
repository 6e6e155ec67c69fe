/*
 * Runs one create, read, update, export and delete sequence against two admin bases that take the
 * same parameters, so crud varies only by URL prefix. Each run tags its rows with a categoryType
 * built from System.nanoTime. Every list call filters on that type, so totals count only this
 * run's rows.
 */
package com.gardanex.video;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import java.util.List;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import com.gardanex.WebTestSupport;

/**
 * Video and audio categories through their admin pages: add, paged list, edit, export, remove several at once.
 */
class CategoryControllerTest extends WebTestSupport
{
    @Test
    void videoCategories() throws Exception
    {
        crud("/video/videoCategory");
    }

    @Test
    void voiceCategories() throws Exception
    {
        crud("/voice/voiceCategory");
    }

    /**
     * Order matters. The rid comes from the paged list before the edit. The final remove takes
     * every rid the list still returns for the type, so the closing total of 0 shows that all of
     * them went.
     */
    private void crud(String base) throws Exception
    {
        MockHttpSession session = login();
        String type = "t" + System.nanoTime();
        for (String name : new String[] { "历史", "地理" })
        {
            mockMvc.perform(post(base + "/add").session(session).param("categoryType", type)
                    .param("classificationName", name).param("orderNum", "1"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        // With rows=1 the page holds one row while total still reports two, so paging limits the
        // rows returned but not the count.
        String page = mockMvc.perform(post(base + "/list").session(session).param("categoryType", type)
                .param("page", "1").param("rows", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows.length()").value(1))
                .andReturn().getResponse().getContentAsString();
        String rid = JsonPath.read(page, "$.rows[0].rid");
        // The edit page must render with the rid in its HTML, which shows that it loaded that row.
        mockMvc.perform(get(base + "/edit/" + rid).session(session))
                .andExpect(status().isOk()).andExpect(content().string(Matchers.containsString(rid)));
        // Only the rid and the new name are posted. The filtered list then finds one row named 天文
        // among the type's two rows.
        mockMvc.perform(post(base + "/edit").session(session).param("rid", rid).param("classificationName", "天文"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(base + "/list").session(session).param("categoryType", type)
                .param("classificationName", "天文"))
                .andExpect(jsonPath("$.total").value(1));
        // Export answers code 0 and puts the written file's name in msg, ending in .xlsx.
        mockMvc.perform(post(base + "/export").session(session).param("categoryType", type))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.msg").value(Matchers.endsWith(".xlsx")));
        List<String> rids = JsonPath.read(mockMvc.perform(post(base + "/list").session(session).param("categoryType", type))
                .andReturn().getResponse().getContentAsString(), "$.rows[*].rid");
        // The ids are joined with commas so that one request removes both rows.
        mockMvc.perform(post(base + "/remove").session(session).param("ids", String.join(",", rids)))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(base + "/list").session(session).param("categoryType", type))
                .andExpect(jsonPath("$.total").value(0));
    }
}
