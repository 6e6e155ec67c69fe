/*
 * Checks that a two-level category tree built through the admin periodical category endpoints is
 * served by the front-end tree endpoint under /api and /api2. The child add needs the parent's
 * rid, so the test reads it back from the admin list between the two adds.
 */
package com.gardanex.api.front.periodical;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The periodical library of the front-end API (/api, /api2 periodicalApi): the category tree from the categories added in the admin.
 */
class PeriodicalApiControllerTest extends WebTestSupport
{
    @Test
    void categoryTreeOfAType() throws Exception
    {
        MockHttpSession session = login();
        // A fresh type per run means the list and the tree hold only the rows added here, so index
        // 0 of the list is the new parent.
        String type = "pa" + System.nanoTime();
        mockMvc.perform(post("/periodical/periodicalCategory/add").session(session).param("categoryType", type).param("classificationCode", "A")
                .param("classificationName", "甲").param("classificationLevel", "1")).andExpect(jsonPath("$.code").value(0));
        String parent = JsonPath.read(mockMvc.perform(post("/periodical/periodicalCategory/list").session(session).param("categoryType", type))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        mockMvc.perform(post("/periodical/periodicalCategory/add").session(session).param("categoryType", type).param("classificationCode", "A1")
                .param("classificationName", "乙").param("classificationLevel", "2").param("parentRid", parent)).andExpect(jsonPath("$.code").value(0));

        // Entries are labelled as code, space, name, so code A and name 甲 give A 甲, while entryId
        // is the bare code A1.
        mockMvc.perform(post("/api/periodicalApi/selectPeriodicalCategoryList").param("categoryType", type))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].entryName").value("A 甲"))
                .andExpect(jsonPath("$.data[0].children[0].entryId").value("A1"));
        mockMvc.perform(post("/api2/periodicalApi/selectPeriodicalCategoryList").param("categoryType", type))
                .andExpect(jsonPath("$.data[0].children[0].entryName").value("A1 乙"));
    }
}
