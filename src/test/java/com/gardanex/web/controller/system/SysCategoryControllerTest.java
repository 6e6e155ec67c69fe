/*
 * Exercises the category admin endpoints with one logged-in session kept in a field. A big
 * category acts as the group, with child and grandchild categories beneath it. The tree is checked
 * through list, treeData, edit, export, import and remove. The post helper sends name-value pairs
 * from a flat varargs array, and id reads one JSON value back as text, so ids feed straight into
 * later parameters. The other tests check that edit pages for id 0 still render a form, and that
 * each add page points at a uniqueness check that refuses a taken name.
 */
package com.gardanex.web.controller.system;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

class SysCategoryControllerTest extends WebTestSupport
{
    /**
     * Each test sets this through login before calling post, and post attaches it to every
     * request.
     */
    private MockHttpSession session;

    /**
     * params alternate name and value. For example, post(url, "parentId", "5", "groupId", "5")
     * sends two parameters. An odd count reaches past the array at params[i + 1].
     */
    private ResultActions post(String url, String... params) throws Exception
    {
        var request = org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post(url).session(session);
        for (int i = 0; i < params.length; i += 2)
        {
            request.param(params[i], params[i + 1]);
        }
        return mockMvc.perform(request);
    }

    /**
     * Casting to Object makes String.valueOf take its Object overload, so numeric ids come back as
     * decimal text and strings come back unchanged.
     */
    private String id(ResultActions result, String path) throws Exception
    {
        return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), path));
    }

    @Test
    void categoryTreeIsBuiltCheckedExportedReimportedAndRemoved() throws Exception
    {
        session = login();
        String big = "大类" + System.nanoTime();
        post("/system/category/bigCategoryAdd", "categoryName", big).andExpect(jsonPath("$.code").value(0));
        // The check answers 1 here because the name is now taken. The test ends by expecting 0
        // once the group is removed.
        post("/system/category/checkCategoryNameUniqueForBig", "categoryName", big).andExpect(content().string("1"));
        // The big category's own id serves as both parentId and groupId for its direct children.
        String gid = id(post("/system/category/bigCategorylist", "categoryName", big).andExpect(jsonPath("$.total").value(1)),
                "$.rows[0].categoryId");

        post("/system/category/add", "categoryName", "子类", "parentId", gid, "groupId", gid, "parentCategoryName", big)
                .andExpect(jsonPath("$.code").value(0));
        String cid = id(post("/system/category/list", "parentId", gid), "$.rows[0].categoryId");
        // The grandchild is added under the child, and its response is not checked.
        post("/system/category/add", "categoryName", "孙类", "parentId", cid, "groupId", gid, "parentCategoryName", "子类");
        // Without an id, the name 子类 counts as taken and gives 1. Passing the child's own id
        // leaves that row out and gives 0, which lets an edit keep its current name.
        post("/system/category/checkCategoryNameUnique", "categoryName", "子类", "groupId", gid).andExpect(content().string("1"));
        post("/system/category/checkCategoryNameUnique", "categoryName", "子类", "groupId", gid, "id", cid)
                .andExpect(content().string("0"));
        // The add page for a child takes the group from that category, so the model's groupId is
        // the big category's id as a Long.
        mockMvc.perform(get("/system/category/add/" + cid).session(session)).andExpect(model().attribute("groupId", Long.valueOf(gid)));

        // Renaming the child must carry through to the grandchild's parentCategoryName, as the
        // list checks below show.
        post("/system/category/edit", "categoryId", cid, "categoryName", "子类甲").andExpect(jsonPath("$.code").value(0));
        post("/system/category/list", "parentId", gid).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].categoryName").value("子类甲"))
                .andExpect(jsonPath("$.rows[0].children[0].categoryName").value("孙类"))
                .andExpect(jsonPath("$.rows[0].children[0].parentCategoryName").value("子类甲"));
        // With an id outside the tree, both categories come back. Passing the child's id returns
        // none, so the second path value leaves out that category together with its descendants.
        mockMvc.perform(get("/system/category/treeData/" + gid + "/999999").session(session)).andExpect(jsonPath("$.length()").value(2));
        mockMvc.perform(get("/system/category/treeData/" + gid + "/" + cid).session(session)).andExpect(jsonPath("$.length()").value(0));

        // export the group, drop the child (its subtree goes with it), import the file back into the group
        post("/system/category/edit", "categoryId", id(post("/system/category/list", "parentId", cid), "$.rows[0].categoryId"),
                "parentCategoryName", "子类甲");
        // msg names the exported file, which is read later from the download folder under the
        // profile path.
        String file = id(post("/system/category/export", "groupId", gid).andExpect(jsonPath("$.code").value(0)), "$.msg");
        // Removing the child takes the grandchild with it, so the group's list totals 0.
        post("/system/category/remove/" + cid).andExpect(jsonPath("$.code").value(0));
        post("/system/category/list", "groupId", gid).andExpect(jsonPath("$.total").value(0));
        // The bytes are read after the remove, from the file the export wrote before it.
        byte[] xlsx = Files.readAllBytes(Paths.get(Global.getProfile(), "download", file));
        // With bigCategory=false, rows are imported into the given group. The list afterwards
        // shows the child again, with 孙类 beneath it.
        mockMvc.perform(multipart("/system/category/importData").file(new MockMultipartFile("files", file, null, xlsx))
                .param("bigCategory", "false").param("groupId", gid).session(session)).andExpect(jsonPath("$.code").value(0));
        post("/system/category/list", "parentId", gid).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].children[0].categoryName").value("孙类"));
        // importing the same file again skips the child that is there now
        mockMvc.perform(multipart("/system/category/importData").file(new MockMultipartFile("files", file, null, xlsx))
                .param("bigCategory", "false").param("groupId", gid).session(session)).andExpect(jsonPath("$.code").value(0));
        // A group total of 2, the child and the grandchild, shows that the second import added
        // nothing.
        post("/system/category/list", "groupId", gid).andExpect(jsonPath("$.total").value(2));

        // The group's own page must still render before the group is removed.
        mockMvc.perform(get("/system/category/" + gid).session(session)).andExpect(status().isOk());
        // Removing the big category clears the whole group and frees its name.
        post("/system/category/remove/" + gid).andExpect(jsonPath("$.code").value(0));
        post("/system/category/list", "groupId", gid).andExpect(jsonPath("$.total").value(0));
        post("/system/category/checkCategoryNameUniqueForBig", "categoryName", big).andExpect(content().string("0"));
    }

    @Test
    void editPagesOfNoRowShowAnEmptyForm() throws Exception
    {
        session = login();
        // Id 0 matches no row on these four edit pages, yet each page must still return HTML that
        // contains a form.
        for (String url : new String[] { "/system/category/edit/0", "/system/category/bigCategoryEdit/0", "/system/email/edit/0", "/system/storage/edit/0" })
        {
            mockMvc.perform(get(url).session(session)).andExpect(content().string(containsString("<form")));
        }
    }

    /** Each add page names its uniqueness check and the fields it posts there; a taken name is refused by that check. */
    @Test
    void addPagesCheckATakenNameBeforeTheySave() throws Exception
    {
        session = login();
        String big = "大类" + System.nanoTime(), storage = "存储" + System.nanoTime();
        // Creates one taken name of each kind: a big category, a child in its group, and a storage
        // entry.
        post("/system/category/bigCategoryAdd", "categoryName", big);
        String gid = id(post("/system/category/bigCategorylist", "categoryName", big), "$.rows[0].categoryId");
        post("/system/category/add", "categoryName", "子类", "parentId", gid, "groupId", gid);
        post("/system/storage/add", "name", storage);
        // Each row holds the page URL, the expected data-check-fields value, and then the
        // name-value pairs to post to the check. The child page's check takes groupId as well as
        // the name.
        String[][] pages = { { "/system/category/bigCategoryAdd", "categoryName", "categoryName", big },
            { "/system/category/add/empty/" + gid, "categoryName,groupId", "categoryName", "子类", "groupId", gid },
            { "/system/storage/add", "name", "name", storage } };
        for (String[] page : pages)
        {
            // data-check must be followed directly by data-check-fields, both in double quotes.
            // Group 1 captures the check URL and group 2 the field list.
            Matcher check = Pattern.compile("data-check=\"([^\"]+)\" data-check-fields=\"([^\"]+)\"")
                    .matcher(mockMvc.perform(get(page[0]).session(session)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
            assertTrue(check.find(), page[0]);
            assertEquals(page[1], check.group(2));
            // Posting the pairs from index 2 onward to the URL the page names must answer 1.
            post(check.group(1), Arrays.copyOfRange(page, 2, page.length)).andExpect(content().string("1"));
        }
    }
}
