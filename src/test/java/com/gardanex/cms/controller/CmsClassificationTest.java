/*
 * Builds a classification root under parentId 0 and one child, then checks that both the list and
 * the tree data nest the child under the root. It checks the name-uniqueness call with and without
 * the record's own id, and that a rename into a sibling's name is refused. Removing a root that
 * still has a child returns 301; after the child is removed, the root can be removed.
 */
package com.gardanex.cms.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The rare-book classification tree: a root and a child, the nested list, the name check, a parent with children kept.
 */
class CmsClassificationTest extends WebTestSupport
{
    @Test
    void classificationTree() throws Exception
    {
        MockHttpSession s = login();
        // The nanoTime suffix keeps the name unique, so the name filter returns only this root.
        String root = "经部" + System.nanoTime();
        mockMvc.perform(post("/cms/classification/add").session(s).param("parentId", "0").param("classificationName", root))
                .andExpect(jsonPath("$.code").value(0));
        // The list endpoint returns a bare JSON array, not a paged object, so ids are read from
        // $[*].
        List<String> ids = JsonPath.read(mockMvc.perform(post("/cms/classification/list").session(s).param("classificationName", root))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$[*].id");
        String rootId = ids.get(0);
        mockMvc.perform(post("/cms/classification/add").session(s).param("parentId", rootId).param("classificationName", root + "易类"))
                .andExpect(jsonPath("$.code").value(0));
        String tree = mockMvc.perform(post("/cms/classification/list").session(s)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // The filter selects the root by id and collects its children's names; exactly one, the
        // child, is expected.
        List<String> children = JsonPath.read(tree, "$[?(@.id == '" + rootId + "')].children[*].classificationName");
        org.junit.jupiter.api.Assertions.assertEquals(List.of(root + "易类"), children);
        mockMvc.perform(post("/cms/classification/treeData").session(s))
                .andExpect(jsonPath("$[?(@.id == '" + rootId + "')].children[0].classificationName").value(root + "易类"));

        // Without an id, an existing name answers "1" (taken). With the owner's own id, the same
        // name answers "0", so a record does not clash with itself.
        mockMvc.perform(post("/cms/classification/checkClassificationNameUnique").session(s).param("classificationName", root))
                .andExpect(content().string("1"));
        mockMvc.perform(post("/cms/classification/checkClassificationNameUnique").session(s).param("id", rootId)
                .param("classificationName", root)).andExpect(content().string("0"));
        // Renaming the root to the child's name is refused with 500.
        mockMvc.perform(post("/cms/classification/edit").session(s).param("id", rootId).param("classificationName", root + "易类"))
                .andExpect(jsonPath("$.code").value(500));
        // 301 means the root was kept because it still has a child.
        mockMvc.perform(get("/cms/classification/remove/" + rootId).session(s)).andExpect(jsonPath("$.code").value(301));
        // The filter returns a JSON array whose text is ["id"]; removing brackets and quotes
        // leaves the bare child id.
        String childId = JsonPath.read(tree, "$[?(@.id == '" + rootId + "')].children[0].id").toString().replaceAll("[\\[\\]\"]", "");
        // The child goes first; after that the root has no children and its removal succeeds.
        mockMvc.perform(get("/cms/classification/remove/" + childId).session(s)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(get("/cms/classification/remove/" + rootId).session(s)).andExpect(jsonPath("$.code").value(0));
    }
}
