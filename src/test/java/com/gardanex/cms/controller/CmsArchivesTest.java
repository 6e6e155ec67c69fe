/*
 * Holds three admin-page tests, each with its own logged-in session and a unique mark.
 * archivesLevels takes two records through volume and item creation, publishing, withdrawal,
 * ordering, the recycle bin, export and final cleaning. Each step is checked through the list
 * endpoints. sameNamedUploadsKeepEachItemsFile uploads a file of the same name to two items and
 * expects each stored path to serve that item's own bytes. eachListExportsOnlyItsOwnKind copies
 * the hidden fields of each list page's search form into its export and expects only that page's
 * record in the file.
 */
package com.gardanex.cms.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;
import com.jayway.jsonpath.JsonPath;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Archives through the admin pages: record, volume and item levels, publish and withdraw, recycle bin, order, export.
 */
class CmsArchivesTest extends WebTestSupport
{
    @Test
    void archivesLevels() throws Exception
    {
        MockHttpSession s = login();
        String mark = "A" + System.nanoTime();
        // Both titles are four characters long, so both records get sourceName 甲1-4.
        for (String t : new String[] { "县志档案", "族谱档案" })
        {
            mockMvc.perform(post("/cms/archives/add").session(s).param("sourceId", mark + t).param("title", t + mark)
                    .param("sourceName", "甲1-" + t.length())).andExpect(jsonPath("$.code").value(0));
        }
        // The title filter matches by the mark inside both titles, so total is 2.
        mockMvc.perform(post("/cms/archives/list").session(s).param("title", mark)).andExpect(jsonPath("$.total").value(2));
        String id = JsonPath.read(mockMvc.perform(post("/cms/archives/list").session(s).param("title", "县志档案" + mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        String other = JsonPath.read(mockMvc.perform(post("/cms/archives/list").session(s).param("title", "族谱档案" + mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // The edit page is expected to render the record, so its HTML contains the mark.
        mockMvc.perform(get("/cms/archives/edit/" + id).session(s)).andExpect(status().isOk())
                .andExpect(content().string(Matchers.containsString(mark)));

        mockMvc.perform(post("/cms/archivesVolume/add").session(s).param("literatureId", id).param("volumeName", "第一卷")
                .param("volumeCode", "001")).andExpect(jsonPath("$.code").value(0));
        // A second volume with the same name under the same record is refused with 500, even
        // though its code differs; total stays 1.
        mockMvc.perform(post("/cms/archivesVolume/add").session(s).param("literatureId", id).param("volumeName", "第一卷")
                .param("volumeCode", "002")).andExpect(jsonPath("$.code").value(500));
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/archivesVolume/list").session(s).param("literatureId", id))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(get("/cms/archivesVolume/" + id).session(s)).andExpect(status().isOk());
        // The item records image pages 1 to 2 of the volume.
        mockMvc.perform(post("/cms/archivesContent/add").session(s).param("literatureId", id).param("volumeId", volumeId)
                .param("type", "1").param("title", "呈文").param("fileOrder", "1").param("imageStartPage", "1").param("imageEndPage", "2"))
                .andExpect(jsonPath("$.code").value(0));
        // The item is expected to carry its record's sourceId.
        mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].sourceId").value(mark + "县志档案"));
        mockMvc.perform(get("/cms/archivesContent/" + volumeId).session(s)).andExpect(status().isOk());

        // publishing record, volumes and items; a published record is not removed
        mockMvc.perform(post("/cms/archives/grounding").session(s).param("ids", id).param("groundingType", "3"))
                .andExpect(jsonPath("$.code").value(0));
        // With groundingType 3, the publish is expected to reach the item: the item is still
        // listed when filtered by isRelease 0.
        mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId).param("isRelease", "0"))
                .andExpect(jsonPath("$.total").value(1));
        // A published record cannot be removed (500). It must be withdrawn first, which the next
        // call does.
        mockMvc.perform(post("/cms/archives/remove").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/cms/archives/under").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(0));
        // The ids parameter carries a JSON array of id and orderNum pairs. Giving other 1 and id 2
        // is expected to list other first, so the list sorts by ascending orderNum.
        mockMvc.perform(post("/cms/archives/saveOrderNum").session(s).param("ids", "[{\"id\":\"" + other + "\",\"orderNum\":1},{\"id\":\"" + id + "\",\"orderNum\":2}]"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/archives/list").session(s).param("title", mark))
                .andExpect(jsonPath("$.rows[0].id").value(other));

        // recycle bin: remove, revert, remove again and clean
        mockMvc.perform(post("/cms/archives/remove").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(0));
        // The removed record now appears in the recycle bin list.
        mockMvc.perform(post("/cms/archives/recycleBinList").session(s).param("title", mark))
                .andExpect(jsonPath("$.total").value(1));
        // Removing the record also hides its items, and reverting brings the one item back.
        mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(post("/cms/archives/revert").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId)).andExpect(jsonPath("$.total").value(1));
        // The export replies with the generated file's name in msg.
        mockMvc.perform(post("/cms/archives/export").session(s).param("title", mark))
                .andExpect(jsonPath("$.msg").value(Matchers.endsWith(".xlsx")));
        // Several ids are passed as one comma-separated string.
        mockMvc.perform(post("/cms/archives/remove").session(s).param("ids", id + "," + other)).andExpect(jsonPath("$.code").value(0));
        // Cleaning empties the recycle bin for good: neither record stays in the bin, and the
        // volumes of the removed record are gone as well.
        mockMvc.perform(post("/cms/archives/clean").session(s)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/archives/recycleBinList").session(s).param("title", mark)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(post("/cms/archivesVolume/list").session(s).param("literatureId", id)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void sameNamedUploadsKeepEachItemsFile() throws Exception
    {
        MockHttpSession s = login();
        String mark = "U" + System.nanoTime();
        // This record is given a sourceName of its own, so it does not rely on the records of the
        // other test.
        mockMvc.perform(post("/cms/archives/add").session(s).param("sourceId", mark).param("title", "档" + mark).param("sourceName", "丙1-1"))
                .andExpect(jsonPath("$.code").value(0));
        String id = JsonPath.read(mockMvc.perform(post("/cms/archives/list").session(s).param("sourceId", mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(post("/cms/archivesVolume/add").session(s).param("literatureId", id).param("volumeName", "卷").param("volumeCode", "001"))
                .andExpect(jsonPath("$.code").value(0));
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/archivesVolume/list").session(s).param("literatureId", id))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // Two items in one volume, so both uploads land under the same owner.
        for (String t : new String[] { "甲", "乙" })
        {
            mockMvc.perform(post("/cms/archivesContent/add").session(s).param("type", "1").param("volumeId", volumeId).param("title", t))
                    .andExpect(jsonPath("$.code").value(0));
        }
        // All ids are read as a list in list order; the loops below treat each id independently.
        List<String> items = JsonPath.read(mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId))
                .andReturn().getResponse().getContentAsString(), "$.rows[*].id");
        for (String item : items)
        {
            // Every upload is named a.jpg, but its content is the item's own id. A shared stored
            // path would let the second upload overwrite the first.
            mockMvc.perform(multipart("/cms/archivesContent/changeFilePath").file(new MockMultipartFile("fileObject", "a.jpg", "image/jpeg", item.getBytes()))
                    .session(s).param("id", item)).andExpect(jsonPath("$.code").value(0));
        }
        String rows = mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId)).andReturn().getResponse().getContentAsString();
        for (String item : items)
        {
            // A filter expression always yields a list, even for one match, hence get(0).
            List<String> path = JsonPath.read(rows, "$.rows[?(@.id == '" + item + "')].filePath");
            // The bytes served for each item's path must be that item's id, proving the two files
            // were stored apart.
            mockMvc.perform(get("/cms/archives/jpgViewer").session(s).param("filePath", path.get(0))).andExpect(content().bytes(item.getBytes()));
        }
    }

    /** Each list page's export sends its search form, whose kind keeps the other kind's records out of the file. */
    @Test
    void eachListExportsOnlyItsOwnKind() throws Exception
    {
        MockHttpSession s = login();
        String mark = "X" + System.nanoTime();
        // Both records share the mark in their titles, so a title search alone would match both
        // kinds.
        mockMvc.perform(post("/cms/archives/add").session(s).param("sourceId", mark + "a").param("title", "档案" + mark)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark + "l").param("title", "古籍" + mark)).andExpect(jsonPath("$.code").value(0));
        // Each pair holds the list page path and the only sourceId its export may contain.
        for (String[] page : new String[][] { { "/cms/archives", mark + "a" }, { "/cms/literature", mark + "l" } })
        {
            String html = mockMvc.perform(get(page[0]).session(s)).andReturn().getResponse().getContentAsString();
            // Without DOTALL, '.' stops at line breaks, so the search form must be rendered on one
            // line. The html is the failure message if it is not.
            Matcher form = Pattern.compile("<form id=\"gx-search\">(.*?)</form>").matcher(html);
            assertTrue(form.find(), html);
            MockHttpServletRequestBuilder export = post(page[0] + "/export").session(s).param("title", mark);
            // Matches hidden inputs only in exactly this attribute order and quoting. Each
            // name/value pair found is added to the export, alongside the title filter.
            Matcher field = Pattern.compile("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\">").matcher(form.group(1));
            while (field.find())
            {
                export.param(field.group(1), field.group(2));
            }
            // Decoded as UTF-8 because the file name may hold non-ASCII characters; msg is a name
            // relative to the download path.
            String file = JsonPath.read(mockMvc.perform(export).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.msg");
            try (Workbook book = WorkbookFactory.create(new File(Global.getDownloadPath() + file)))
            {
                Sheet sheet = book.getSheetAt(0);
                // A last row index of 1 means a header row plus exactly one data row, whose first
                // cell must be this page's sourceId.
                assertEquals(1, sheet.getLastRowNum(), page[0]);
                assertEquals(page[1], sheet.getRow(1).getCell(0).getStringCellValue());
            }
        }
    }
}
