/*
 * Drives the category admin endpoints and the volume page-image endpoints through MockMvc with a
 * signed-in session, checking results both in the HTTP responses and through the category service.
 * Every test builds its names, codes and source ids from System.nanoTime(), so totals and lookups
 * only see rows the test itself created. The category test also writes two records into the index
 * with the injected IndexWriter, then reads the facet counts back through
 * getLiteratureCategoryTreeList. The image tests upload files under a fresh source id, list them
 * to learn each row's rid and stored path, and then read the bytes back through jpgViewer, before
 * and after a replacement.
 */
package com.gardanex.literature.controller;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.literature.domain.LiteratureCategory;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteratureCategoryService;
import com.gardanex.lucene.util.LuceneIndexUtil;
import com.jayway.jsonpath.JsonPath;
import java.util.List;
import org.apache.lucene.index.IndexWriter;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The category tree (admin pages, tree data, name check, and the facet counts the API reads from the
 * index), and page images on FTP (upload, view, replace).
 */
class LiteratureCategoryAndFilesTest extends WebTestSupport
{
    private static final String CATEGORY = "/literature/literatureCategory";

    private static final String FILES = "/literature/literatureVolumeFile";

    @Autowired
    private ILiteratureCategoryService literatureCategoryService;

    @Autowired
    private IndexWriter indexWriter;

    /**
     * Replaced before every test by signIn; each request passes it so the endpoints see a
     * signed-in user.
     */
    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Posts the add form with fixed sourceType 130, status 0 and orderNum 1, and expects code 0.
     */
    private String addCategory(String type, String parentRid, String name, String level, String columnName, String code)
            throws Exception
    {
        mockMvc.perform(post(CATEGORY + "/add").session(session).param("categoryType", type).param("sourceType", "130")
                .param("parentRid", parentRid).param("classificationName", name).param("classificationLevel", level)
                .param("columnName", columnName).param("classificationCode", code).param("status", "0").param("orderNum", "1"))
                .andExpect(jsonPath("$.code").value(0));
        // The add response is not read, so the rid is found again by querying on the name and
        // taking the first row; callers prefix every name with the unique type so that row is the
        // new one.
        LiteratureCategory query = new LiteratureCategory();
        query.setClassificationName(name);
        return literatureCategoryService.selectLiteratureCategoryList(query).get(0).getRid();
    }

    @Test
    void categoryTreeWithFacetCounts() throws Exception
    {
        // The type keeps this run's categories apart, and the code gives the child an index value
        // no other record shares.
        String type = "t" + System.nanoTime(), code = "K" + System.nanoTime();
        // Level-1 root with an empty parentRid and the plain code K; the two level-2 children
        // differ only in code (code and code + "X"), so only the first one gets indexed records
        // later.
        String root = addCategory(type, "", type + "史部", "1", "", "K");
        String child = addCategory(type, root, type + "传记", "2", "classificationCode", code);
        addCategory(type, root, type + "地理", "2", "classificationCode", code + "X");

        mockMvc.perform(get(CATEGORY).session(session)).andExpect(status().isOk());
        // The add page for a parent shows that parent's name, and the edit page of the child shows
        // its parent's name as well.
        mockMvc.perform(get(CATEGORY + "/add/" + root).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString(type + "史部")));
        mockMvc.perform(get(CATEGORY + "/edit/" + child).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString(type + "史部")));
        mockMvc.perform(get(CATEGORY + "/selectLiteratureCategoryTree/" + root).session(session)).andExpect(status().isOk());
        // the list shows the level-1 row with its children
        mockMvc.perform(post(CATEGORY + "/list").session(session).param("categoryType", type).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].children.length()").value(2));
        // Without a rid the tree data includes the child; asked with the root's rid, the child is
        // left out.
        mockMvc.perform(get(CATEGORY + "/treeData").session(session)).andExpect(jsonPath("$[*].id", hasItem(child)));
        mockMvc.perform(get(CATEGORY + "/treeData/" + root).session(session))
                .andExpect(jsonPath("$[?(@.id == '" + child + "')]").isEmpty());
        // the name check: taken by another row, free for the row itself
        mockMvc.perform(post(CATEGORY + "/checkCategoryNameUnique").session(session).param("classificationName", type + "传记"))
                .andExpect(content().string("1"));
        mockMvc.perform(post(CATEGORY + "/checkCategoryNameUnique").session(session).param("classificationName", type + "传记")
                .param("rid", child)).andExpect(content().string("0"));

        // facet counts: two indexed records of the child's code, none of the other child's
        for (int i = 0; i < 2; i++)
        {
            // Rid and sourceId are type + 0 and type + 1, and both records carry the child's
            // classification code.
            LiteratureProperties record = new LiteratureProperties();
            record.setRid(type + i);
            record.setSourceId(type + i);
            record.setClassificationCode(code);
            // Written to the gjk_literature_properties table in the index through the shared
            // writer, so the service reading that index should see them.
            LuceneIndexUtil.updateIndex("gjk_literature_properties", record, indexWriter);
        }
        LiteratureCategory query = new LiteratureCategory();
        query.setCategoryType(type);
        query.setSourceType("130");
        // Queried with the same categoryType and sourceType as the added rows; the second argument
        // is passed as null.
        List<LiteratureCategory> tree = literatureCategoryService.getLiteratureCategoryTreeList(query, null);
        Assertions.assertEquals(1, tree.size());
        // The root reports 2, the number of records indexed under its child's code.
        Assertions.assertEquals(2, tree.get(0).getContentNum());
        // Only one child is returned: the sibling whose code has no indexed records is left out of
        // the tree.
        Assertions.assertEquals(1, tree.get(0).getChildren().size());
        Assertions.assertEquals(child, tree.get(0).getChildren().get(0).getRid());

        // After removal the service no longer finds the child by id.
        mockMvc.perform(post(CATEGORY + "/remove/" + child).session(session)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(literatureCategoryService.selectLiteratureCategoryById(child));
    }

    @Test
    void pageImagesOnFtp() throws Exception
    {
        String source = "f" + System.nanoTime();
        // The page for a source and volume contains the source id, even before any file exists for
        // it.
        mockMvc.perform(get(FILES + "/" + source + "/1").session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString(source)));
        // Two files go under the same multipart name "files" in a single request, both for volume
        // 1 of the new source.
        mockMvc.perform(multipart(FILES + "/add").file(new MockMultipartFile("files", source + "-1.jpg", null, new byte[] { 1, 2, 3 }))
                .file(new MockMultipartFile("files", source + "-2.jpg", null, new byte[] { 4, 5 }))
                .param("literatureSourceId", source).param("volume", "1").session(session))
                .andExpect(jsonPath("$.code").value(0));
        String list = mockMvc.perform(post(FILES + "/list").session(session).param("literatureSourceId", source).param("volume", "1")
                .param("page", "1").param("rows", "10")).andExpect(jsonPath("$.total").value(2))
                .andReturn().getResponse().getContentAsString();
        // Both rid and filePath come from the first listed row, which is used for viewing and
        // replacing below.
        String rid = JsonPath.read(list, "$.rows[0].rid");
        String path = JsonPath.read(list, "$.rows[0].filePath");
        byte[] first = mockMvc.perform(get(FILES + "/jpgViewer").param("filePath", path).session(session))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsByteArray();
        // The list order of the two uploads is not fixed here, so the first row may hold either
        // the 3-byte or the 2-byte file.
        Assertions.assertTrue(first.length == 3 || first.length == 2);
        // a path outside the FTP root is refused
        mockMvc.perform(get(FILES + "/jpgViewer").param("filePath", "/../etc/passwd").session(session))
                .andExpect(status().isNotFound());
        mockMvc.perform(get(FILES + "/edit/" + rid).session(session)).andExpect(status().isOk());
        // Replaces the image of an existing row: the part name is "file" here, and the row is
        // chosen by rid.
        mockMvc.perform(multipart(FILES + "/editImgOne").file(new MockMultipartFile("file", source + "-new.jpg", null, new byte[] { 9 }))
                .param("rid", rid).session(session)).andExpect(jsonPath("$.code").value(0));
        // Listing by the new file name finds exactly one row, with the same rid, so the row was
        // updated in place rather than added.
        String replaced = mockMvc.perform(post(FILES + "/list").session(session).param("fileName", source + "-new.jpg").param("page", "1")
                .param("rows", "10")).andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].rid").value(rid))
                .andReturn().getResponse().getContentAsString();
        // The stored path of the updated row now serves the single new byte 9.
        mockMvc.perform(get(FILES + "/jpgViewer").param("filePath", (String) JsonPath.read(replaced, "$.rows[0].filePath")).session(session))
                .andExpect(content().bytes(new byte[] { 9 }));
    }

    @Test
    void sameFileNameForTwoVolumesKeepsBothImages() throws Exception
    {
        // The same file name is uploaded for volume 1 and for volume 2, each with a one-byte body
        // equal to its volume number.
        String source = "s" + System.nanoTime();
        for (int v = 1; v <= 2; v++)
        {
            mockMvc.perform(multipart(FILES + "/add").file(new MockMultipartFile("files", source + ".jpg", null, new byte[] { (byte) v }))
                    .param("literatureSourceId", source).param("volume", "" + v).session(session)).andExpect(jsonPath("$.code").value(0));
        }
        String list = mockMvc.perform(post(FILES + "/list").session(session).param("literatureSourceId", source).param("volume", "1")
                .param("page", "1").param("rows", "10")).andReturn().getResponse().getContentAsString();
        // Volume 1's row still serves byte 1, so the volume 2 upload did not overwrite the first
        // file.
        mockMvc.perform(get(FILES + "/jpgViewer").param("filePath", (String) JsonPath.read(list, "$.rows[0].filePath")).session(session))
                .andExpect(content().bytes(new byte[] { 1 }));
    }
}
