/*
 * Exercises the book admin endpoints that run on a logged-in session supplied by
 * AdminCallTestSupport. Most descriptive sub-records go through the base class's generic crud
 * round trip, one parameterized case per entity. The category tests check parent and child links,
 * the tree data, the name-uniqueness answer and the codes derived for a one-character code. The
 * volume-image tests upload to FTP, read bytes back through jpgViewer and check that one image can
 * be replaced and that equal file names in two books stay apart. A last test reads the
 * classification counts straight from the service.
 */
package com.gardanex.book.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.AdminCallTestSupport;
import com.gardanex.book.service.IBookClassificationService;
import com.jayway.jsonpath.JsonPath;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The book admin pages that run today: the descriptive sub-records, page text, the category tree and the
 * volume page images on FTP, through the real login.
 */
class BookControllersTest extends AdminCallTestSupport
{
    @Autowired
    private IBookClassificationService classificationService;

    /**
     * Maps an entity to its /book/ path and hands off to the base class's four-argument crud.
     */
    private void crud(String entity, String key, String field) throws Exception
    {
        crud("/book/" + entity, key, field, false);
    }

    /**
     * Each pair is an entity path segment and the text field the round trip uses; every one of
     * these is keyed by identifier.
     */
    @ParameterizedTest
    @CsvSource({ "bookClassification,classificationName", "bookContributor,contributorName", "bookEvent,eventName",
            "bookEventRef,title", "bookGeographical,geographicalName", "bookGeographicalRef,title", "bookKeyword,keyword",
            "bookLanguage,languageType", "bookNotes,note", "bookOrg,organizationName", "bookOrgRef,title",
            "bookOtherTitle,otherVariantTitle", "bookParallelTitle,parallelTitleProper", "bookPersonal,personalName",
            "bookPersonalRef,title", "bookChartRef,title" })
    void descriptiveSubRecords(String entity, String field) throws Exception
    {
        crud(entity, "identifier", field);
    }

    @Test
    void partsAndPageText() throws Exception
    {
        // Parts are keyed by sourceId and page text by bookSourceId rather than identifier.
        crud("bookPart", "sourceId", "partName");
        crud("bookContent", "bookSourceId", "contentTxt");
    }

    /** A category takes a parent, shows in its parent's children and in the tree; a taken name is reported. */
    @Test
    void categoryTree() throws Exception
    {
        // A unique code per run, so filtering the list by it finds only this root.
        String code = "C" + System.nanoTime();
        mockMvc.perform(get("/book/bookCategory").session(session)).andExpect(status().isOk());
        // Adds a first-level root; its rid is read back by code and used as the child's parent.
        mockMvc.perform(post("/book/bookCategory/add").session(session).param("classificationCode", code)
                .param("classificationName", "根" + code).param("classificationLevel", "1").param("categoryType", "0")
                .param("status", "0").param("delFlag", "0").param("orderNum", "1")).andExpect(jsonPath("$.code").value(0));
        String root = JsonPath.read(mockMvc.perform(post("/book/bookCategory/list").session(session).param("classificationCode", code))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // The add page for a given parent shows that parent's name.
        mockMvc.perform(get("/book/bookCategory/add/" + root).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("根" + code)));
        // The child has level 2, the root as parentRid and the root's code plus "1".
        mockMvc.perform(post("/book/bookCategory/add").session(session).param("parentRid", root).param("classificationCode", code + "1")
                .param("classificationName", "子" + code).param("classificationLevel", "2").param("categoryType", "0")
                .param("status", "0").param("delFlag", "0").param("orderNum", "1")).andExpect(jsonPath("$.code").value(0));
        // The list filtered by the root's code nests the child under children.
        mockMvc.perform(post("/book/bookCategory/list").session(session).param("classificationCode", code))
                .andExpect(jsonPath("$.rows[0].children[0].classificationName").value("子" + code));
        // treeData is a flat list in which the child's pId is the root's rid; a JsonPath filter
        // picks the child by name.
        mockMvc.perform(get("/book/bookCategory/treeData").session(session))
                .andExpect(jsonPath("$[?(@.name == '子" + code + "')].pId").value(root));
        // The uniqueness check answers "1" for a taken name and "0" for a free one.
        mockMvc.perform(post("/book/bookCategory/checkCategoryNameUnique").session(session).param("classificationName", "子" + code))
                .andExpect(content().string("1"));
        mockMvc.perform(post("/book/bookCategory/checkCategoryNameUnique").session(session).param("classificationName", "新" + code))
                .andExpect(content().string("0"));
        mockMvc.perform(get("/book/bookCategory/imgPreview").session(session)).andExpect(status().isOk());
        // Removing the root cleans up what this test added.
        mockMvc.perform(post("/book/bookCategory/remove/" + root).session(session)).andExpect(jsonPath("$.code").value(0));
    }

    /** A first-level category with a one-character code answers its details. */
    @Test
    void oneCharacterCategoryCode() throws Exception
    {
        String name = "单" + System.nanoTime();
        // A fixed one-character code "Z", with a clock-based name to find the row.
        mockMvc.perform(post("/book/bookCategory/add").session(session).param("classificationCode", "Z").param("classificationName", name)
                .param("classificationLevel", "1").param("categoryType", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        String rid = JsonPath.read(mockMvc.perform(post("/book/bookCategory/list").session(session).param("classificationName", name))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // For a one-character code, the primary and secondary codes are both expected to be "Z".
        mockMvc.perform(post("/book/bookCategory/selectBookCategoryByRid").session(session).param("rid", rid))
                .andExpect(jsonPath("$.data.primaryClassificationCode").value("Z"))
                .andExpect(jsonPath("$.data.secondaryClassificationCode").value("Z"));
        mockMvc.perform(post("/book/bookCategory/remove/" + rid).session(session)).andExpect(jsonPath("$.code").value(0));
    }

    /** Page images go to FTP, are listed per volume, shown again from FTP and replaced one at a time. */
    @Test
    void volumePageImagesOnFtp() throws Exception
    {
        String book = "v" + System.nanoTime();
        mockMvc.perform(get("/book/bookVolumeFile").session(session).param("bookSourceId", book)).andExpect(status().isOk());
        // Two files under the same part name fileObject in one request, both for volume 1, so the
        // list shows 2 rows.
        mockMvc.perform(multipart("/book/bookVolumeFile/add").file(new MockMultipartFile("fileObject", book + "-1.jpg", "image/jpeg", new byte[] { 1, 2 }))
                .file(new MockMultipartFile("fileObject", book + "-2.jpg", "image/jpeg", new byte[] { 3 }))
                .session(session).param("bookSourceId", book).param("volume", "1")).andExpect(jsonPath("$.code").value(0));
        String body = mockMvc.perform(post("/book/bookVolumeFile/list").session(session).param("bookSourceId", book))
                .andExpect(jsonPath("$.total").value(2)).andReturn().getResponse().getContentAsString();
        String rid = JsonPath.read(body, "$.rows[0].rid"), path = JsonPath.read(body, "$.rows[0].filePath");
        // jpgViewer fetches the stored path's bytes back from FTP; any non-empty answer passes.
        byte[] image = mockMvc.perform(get("/book/bookVolumeFile/jpgViewer").session(session).param("filePath", path))
                .andReturn().getResponse().getContentAsByteArray();
        Assertions.assertTrue(image.length > 0);
        // editImgOne replaces one row's image; the edit page then shows the new name and the
        // viewer returns exactly the new three bytes.
        mockMvc.perform(multipart("/book/bookVolumeFile/editImgOne").file(new MockMultipartFile("fileObject", book + "-3.jpg", "image/jpeg", new byte[] { 4, 5, 6 }))
                .session(session).param("rid", rid)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(get("/book/bookVolumeFile/edit/" + rid).session(session)).andExpect(content().string(containsString(book + "-3.jpg")));
        String edited = JsonPath.read(mockMvc.perform(post("/book/bookVolumeFile/list").session(session).param("rid", rid))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].filePath");
        mockMvc.perform(get("/book/bookVolumeFile/jpgViewer").session(session).param("filePath", edited))
                .andExpect(content().bytes(new byte[] { 4, 5, 6 }));
    }

    /** Two books may upload pages of one file name; each keeps its own image. */
    @Test
    void sameFileNameInTwoBooks() throws Exception
    {
        // Both books upload the same file name, each with its own name as content, so the bytes
        // show which upload was served.
        String name = "p" + System.nanoTime() + ".jpg";
        for (String book : new String[] { "a" + name, "b" + name })
        {
            mockMvc.perform(multipart("/book/bookVolumeFile/add").file(new MockMultipartFile("fileObject", name, "image/jpeg", book.getBytes()))
                    .session(session).param("bookSourceId", book).param("volume", "1")).andExpect(jsonPath("$.code").value(0));
        }
        String path = JsonPath.read(mockMvc.perform(post("/book/bookVolumeFile/list").session(session).param("bookSourceId", "a" + name))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].filePath");
        // Reading book a's path returns a's bytes, not b's later upload under the same name.
        mockMvc.perform(get("/book/bookVolumeFile/jpgViewer").session(session).param("filePath", path))
                .andExpect(content().bytes(("a" + name).getBytes()));
    }

    /** The classification facet counts that the API reads count books per classification. */
    @Test
    void classificationCountsPerCategory() throws Exception
    {
        String code = "K" + System.nanoTime();
        for (String book : new String[] { "x" + code, "y" + code })
        {
            // Two books put under one clock-based classification code, so the expected count is 2.
            mockMvc.perform(post("/book/bookClassification/add").session(session).param("bookSourceId", book)
                    .param("classification", code).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        // The result is keyed by classification code, with the number under "count";
        // String.valueOf lets the assertion ignore its numeric type.
        Map<String, HashMap<Map, String>> counts = classificationService.classificationCount();
        Assertions.assertEquals("2", String.valueOf(counts.get(code).get("count")));
    }

}
