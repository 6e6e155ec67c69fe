package com.gardanex.cms.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Rare books through the admin pages: book, volume and chapter levels, the chapter tree, the edit page's parent chapter,
 * publish, recycle bin.
 */
class CmsLiteratureTest extends WebTestSupport
{
    @Test
    void rareBookLevelsAndChapterTree() throws Exception
    {
        MockHttpSession s = login();
        String mark = "L" + System.nanoTime();
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark).param("title", "论语" + mark)
                .param("editionType", "刻本")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark + "b").param("title", "孟子" + mark))
                .andExpect(jsonPath("$.code").value(0));
        String id = JsonPath.read(mockMvc.perform(post("/cms/literature/list").session(s).param("title", "论语" + mark))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].titleIndex").value("L"))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(post("/cms/literatureVolume/add").session(s).param("literatureId", id).param("volumeName", "卷一")
                .param("volumeCode", "01")).andExpect(jsonPath("$.code").value(0));
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/literatureVolume/list").session(s).param("literatureId", id))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");

        mockMvc.perform(post("/cms/literatureContent/add").session(s).param("type", "2").param("volumeId", volumeId)
                .param("parentId", "").param("title", "学而").param("imageStartPage", "1").param("imageEndPage", "3"))
                .andExpect(jsonPath("$.code").value(0));
        String tree = mockMvc.perform(get("/cms/literatureContent/selectChapterTreeData").session(s).param("volumeId", volumeId)
                .param("contentId", "0")).andReturn().getResponse().getContentAsString();
        String parentChapter = JsonPath.read(tree, "$[0].id");
        mockMvc.perform(post("/cms/literatureContent/add").session(s).param("type", "2").param("volumeId", volumeId)
                .param("parentId", parentChapter).param("title", "为政")).andExpect(jsonPath("$.code").value(0));
        String contents = mockMvc.perform(post("/cms/literatureContent/list").session(s).param("volumeId", volumeId).param("title", "为政"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].literatureName").value("论语" + mark))
                .andReturn().getResponse().getContentAsString();
        String childId = JsonPath.read(contents, "$.rows[0].id");
        // the tree of the child's volume leaves out the child itself; its edit page names the parent chapter
        mockMvc.perform(get("/cms/literatureContent/selectChapterTreeData").session(s).param("volumeId", volumeId)
                .param("contentId", childId)).andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].name").value("学而"));
        mockMvc.perform(get("/cms/literatureContent/edit/" + childId).session(s)).andExpect(status().isOk())
                .andExpect(content().string(Matchers.containsString("value=\"" + parentChapter + "\"")))
                .andExpect(content().string(Matchers.containsString("学而")));
        mockMvc.perform(post("/cms/chapter/list").session(s).param("volumeId", volumeId).param("parentId", parentChapter))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].chapterName").value("为政"));

        // publish the book with its volume; the items then go up and down on their own
        mockMvc.perform(post("/cms/literature/grounding").session(s).param("ids", id).param("groundingType", "2"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literatureVolume/list").session(s).param("literatureId", id).param("isRelease", "0"))
                .andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post("/cms/literatureContent/grounding").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literatureContent/remove").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/cms/literatureContent/under").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literatureContent/remove").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literatureContent/recycleBinList").session(s).param("volumeId", volumeId))
                .andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post("/cms/literatureContent/revert").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literatureContent/list").session(s).param("volumeId", volumeId).param("isRelease", "1"))
                .andExpect(jsonPath("$.total").value(2));
        mockMvc.perform(post("/cms/literature/suggest").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literature/selectSuggestList").session(s).param("title", mark)).andExpect(jsonPath("$.total").value(1));
    }
}
