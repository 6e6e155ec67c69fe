/*
 * Checks read-history records, which are split by readHistoryType. One record of each of the five
 * types is inserted through the service, and each list endpoint must return only its own type for
 * that user. Collections are also added, opened for edit, edited, removed and exported through
 * their own endpoints. A nanoTime string serves as the user id, both as a request parameter and
 * parsed as a Long for the inserts.
 */
package com.gardanex.userc.controller;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;
import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

class UsercReadHistoryControllerTest extends WebTestSupport
{
    @Autowired
    private IUsercReadHistoryService readHistoryService;

    @Test
    void eachPageListsOnlyItsKindOfRecordAndCollectionsAreEdited() throws Exception
    {
        MockHttpSession session = login();
        String user = String.valueOf(System.nanoTime());
        // One record per type, titled with the type followed by 题名, so each list can be checked by
        // its title.
        for (String type : new String[] { "阅读", "书签", "收藏", "批注", "勘误" })
        {
            UsercReadHistory record = new UsercReadHistory();
            record.setUsercId(Long.valueOf(user));
            record.setReadHistoryType(type);
            record.setTitle(type + "题名");
            readHistoryService.insertUsercReadHistory(record);
        }
        // Each pair holds a list endpoint and the type it should show.
        String[][] pages = { { "/userc/read/readList", "阅读" }, { "/userc/bookmark/bookmarkList", "书签" }, { "/userc/collection/collectionList", "收藏" },
                { "/userc/comments/commentsList", "批注" }, { "/userc/corrigenda/corrigendaList", "勘误" } };
        for (String[] page : pages)
        {
            // A total of 1 for each endpoint shows that each list filters by both user and type,
            // not by user alone.
            mockMvc.perform(post(page[0]).session(session).param("usercId", user)).andExpect(jsonPath("$.total").value(1))
                    .andExpect(jsonPath("$.rows[0].title").value(page[1] + "题名"));
        }

        // Adds a collection through the controller, next to the one inserted through the service.
        mockMvc.perform(post("/readHistory/history/collectionAdd").session(session).param("usercId", user).param("readHistoryType", "收藏")
                .param("title", "新收藏")).andExpect(jsonPath("$.code").value(0));
        String list = mockMvc.perform(post("/readHistory/history/collectionList").session(session).param("usercId", user).param("title", "新收藏"))
                .andReturn().getResponse().getContentAsString();
        // The new record's id is read from the list filtered by its title, then used to edit and
        // remove it.
        Object id = JsonPath.read(list, "$.rows[0].readHistoryId");
        // The GET edit page must put usercReadHistory into the model.
        mockMvc.perform(get("/readHistory/history/collectionEdit/" + id).session(session)).andExpect(status().isOk())
                .andExpect(model().attributeExists("usercReadHistory"));
        mockMvc.perform(post("/readHistory/history/collectionEdit").session(session).param("readHistoryId", id.toString()).param("title", "改后收藏"))
                .andExpect(jsonPath("$.code").value(0));
        // Both collections appear: the one from the service and the one renamed to 改后收藏.
        mockMvc.perform(post("/readHistory/history/collectionList").session(session).param("usercId", user))
                .andExpect(jsonPath("$.rows[*].title", containsInAnyOrder("收藏题名", "改后收藏")));
        mockMvc.perform(post("/readHistory/history/collectionRemove").session(session).param("ids", id.toString())).andExpect(jsonPath("$.code").value(0));
        // Only the service-inserted collection is left after removal.
        mockMvc.perform(post("/readHistory/history/collectionList").session(session).param("usercId", user)).andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void theCollectionExportHoldsTheCollectionsTheListShows() throws Exception
    {
        MockHttpSession session = login();
        String user = String.valueOf(System.nanoTime());
        // Three records, of which only the 收藏 one should reach the export.
        for (String type : new String[] { "阅读", "收藏", "批注" })
        {
            UsercReadHistory record = new UsercReadHistory();
            record.setUsercId(Long.valueOf(user));
            record.setReadHistoryType(type);
            readHistoryService.insertUsercReadHistory(record);
        }
        String file = JsonPath.read(mockMvc.perform(post("/readHistory/history/collectionExport").session(session).param("usercId", user))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.msg");
        try (Workbook wb = WorkbookFactory.create(new File(Global.getProfile() + "/download/" + file)))
        {
            // Index 1 means a header plus exactly one row, the single collection.
            assertEquals(1, wb.getSheetAt(0).getLastRowNum());
        }
    }
}
