/*
 * Drives the admin pages for rare books through MockMvc with a logged-in session. It covers
 * building a book with its volumes and chapter items, reading the chapter tree and edit page,
 * publishing and unpublishing items with the recycle bin, and suggestions. Further tests import
 * books, volumes and items from spreadsheets built by CmsArchivesImportTest.xlsx, including a bad
 * row that must roll back a whole volume import. The last test binds PDFs uploaded through
 * FTPService to an item's pages. Each test tags its rows with a System.nanoTime() mark so lookups
 * by sourceId or title find only this run's rows.
 */
package com.gardanex.cms.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import com.gardanex.file.ftp.properties.FTPService;
import java.io.ByteArrayInputStream;

/**
 * Rare books through the admin pages: book, volume and chapter levels, the chapter tree, the edit page's parent chapter,
 * publish, recycle bin.
 */
class CmsLiteratureTest extends WebTestSupport
{
    /**
     * Places PDFs in the directory the binding step reads, and lists that directory after an image
     * upload.
     */
    @Autowired
    private FTPService ftpService;

    /**
     * One book is walked through all levels in order, each step using ids read back from the step
     * before.
     */
    @Test
    void rareBookLevelsAndChapterTree() throws Exception
    {
        MockHttpSession s = login();
        String mark = "L" + System.nanoTime();
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark).param("title", "论语" + mark)
                .param("editionType", "刻本")).andExpect(jsonPath("$.code").value(0));
        // A second book that shares the mark makes the filters below prove they pick one record.
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark + "b").param("title", "孟子" + mark))
                .andExpect(jsonPath("$.code").value(0));
        // titleIndex L is expected for the title starting 论语.
        String id = JsonPath.read(mockMvc.perform(post("/cms/literature/list").session(s).param("title", "论语" + mark))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].titleIndex").value("L"))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(post("/cms/literatureVolume/add").session(s).param("literatureId", id).param("volumeName", "卷一")
                .param("volumeCode", "01")).andExpect(jsonPath("$.code").value(0));
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/literatureVolume/list").session(s).param("literatureId", id))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");

        // An empty parentId adds 学而 as a top-level chapter spanning image pages 1 to 3.
        mockMvc.perform(post("/cms/literatureContent/add").session(s).param("type", "2").param("volumeId", volumeId)
                .param("parentId", "").param("title", "学而").param("imageStartPage", "1").param("imageEndPage", "3"))
                .andExpect(jsonPath("$.code").value(0));
        // contentId 0 excludes no item, so the tree's first node is 学而, the only chapter so far.
        String tree = mockMvc.perform(get("/cms/literatureContent/selectChapterTreeData").session(s).param("volumeId", volumeId)
                .param("contentId", "0")).andReturn().getResponse().getContentAsString();
        String parentChapter = JsonPath.read(tree, "$[0].id");
        // Passing 学而's id as parentId nests 为政 under it.
        mockMvc.perform(post("/cms/literatureContent/add").session(s).param("type", "2").param("volumeId", volumeId)
                .param("parentId", parentChapter).param("title", "为政")).andExpect(jsonPath("$.code").value(0));
        // Filtering the volume's items by title 为政 finds just the child, and literatureName
        // carries the book's title down to the item.
        String contents = mockMvc.perform(post("/cms/literatureContent/list").session(s).param("volumeId", volumeId).param("title", "为政"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].literatureName").value("论语" + mark))
                .andReturn().getResponse().getContentAsString();
        String childId = JsonPath.read(contents, "$.rows[0].id");
        // the tree of the child's volume leaves out the child itself; its edit page names the parent chapter
        mockMvc.perform(get("/cms/literatureContent/selectChapterTreeData").session(s).param("volumeId", volumeId)
                .param("contentId", childId)).andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].name").value("学而"));
        // The edit page renders the parent id in a value attribute and the parent's name in its
        // text.
        mockMvc.perform(get("/cms/literatureContent/edit/" + childId).session(s)).andExpect(status().isOk())
                .andExpect(content().string(Matchers.containsString("value=\"" + parentChapter + "\"")))
                .andExpect(content().string(Matchers.containsString("学而")));
        // /cms/chapter reads the same items as /cms/literatureContent: 为政, added there, is the one
        // child listed, and adding 八佾 here raises the count to 2.
        mockMvc.perform(post("/cms/chapter/list").session(s).param("volumeId", volumeId).param("parentId", parentChapter))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].chapterName").value("为政"));
        mockMvc.perform(post("/cms/chapter/add").session(s).param("volumeId", volumeId).param("parentId", parentChapter).param("chapterName", "八佾"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/chapter/list").session(s).param("volumeId", volumeId).param("parentId", parentChapter)).andExpect(jsonPath("$.total").value(2));

        // publish the book with its volume; the items then go up and down on their own
        mockMvc.perform(post("/cms/literature/grounding").session(s).param("ids", id).param("groundingType", "2"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literatureVolume/list").session(s).param("literatureId", id).param("isRelease", "0"))
                .andExpect(jsonPath("$.total").value(1));
        // Items are published one at a time here, by their own ids.
        mockMvc.perform(post("/cms/literatureContent/grounding").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(0));
        // A published item cannot be removed: remove gives 500 until under takes the item down,
        // and then it succeeds.
        mockMvc.perform(post("/cms/literatureContent/remove").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/cms/literatureContent/under").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literatureContent/remove").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(0));
        // The removed child sits in the volume's recycle bin until revert brings it back.
        mockMvc.perform(post("/cms/literatureContent/recycleBinList").session(s).param("volumeId", volumeId))
                .andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post("/cms/literatureContent/revert").session(s).param("ids", childId)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literatureContent/list").session(s).param("volumeId", volumeId).param("isRelease", "1"))
                .andExpect(jsonPath("$.total").value(2));
        mockMvc.perform(post("/cms/literature/suggest").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(0));
        // Both books' titles contain the mark, yet only the suggested one is listed.
        mockMvc.perform(post("/cms/literature/selectSuggestList").session(s).param("title", mark)).andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void importResolvesClassificationPath() throws Exception
    {
        MockHttpSession s = login();
        String mark = "K" + System.nanoTime();
        // parentId 0 makes the class a top-level node. Its list answers a bare array, hence $[0].
        mockMvc.perform(post("/cms/classification/add").session(s).param("parentId", "0").param("classificationName", "史部" + mark))
                .andExpect(jsonPath("$.code").value(0));
        String classId = JsonPath.read(mockMvc.perform(post("/cms/classification/list").session(s).param("classificationName", "史部" + mark))
                .andReturn().getResponse().getContentAsString(), "$[0].id");
        // The 分类 column holds a path whose last segment names the new class. The imported book is
        // expected to carry that class's id and name, though the class was made without a 四部
        // parent, and to get type 2.
        mockMvc.perform(multipart("/cms/literature/importData").file(CmsArchivesImportTest.xlsx(new String[] { "书号", "索书号", "题名", "分类" },
                new String[] { mark, "善" + mark, "史记" + mark, "四部/史部" + mark })).session(s)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/literature/list").session(s).param("sourceId", mark)).andExpect(jsonPath("$.rows[0].classification").value(classId))
                .andExpect(jsonPath("$.rows[0].classificationName").value("史部" + mark)).andExpect(jsonPath("$.rows[0].type").value("2"));
        // Importing the same 书号 again is refused, and the message names the duplicate number.
        mockMvc.perform(multipart("/cms/literature/importData").file(CmsArchivesImportTest.xlsx(new String[] { "书号", "索书号", "题名" },
                new String[] { mark, "善" + mark, "史记" })).session(s)).andExpect(jsonPath("$.msg").value(Matchers.containsString("古籍书号 " + mark + " 已存在")));
    }

    @Test
    void volumeImportWithABadRowAddsNothing() throws Exception
    {
        MockHttpSession s = login();
        String mark = "V" + System.nanoTime();
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark).param("title", "周易" + mark)).andExpect(jsonPath("$.code").value(0));
        String id = JsonPath.read(mockMvc.perform(post("/cms/literature/list").session(s).param("sourceId", mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // Row one is valid and row two has an empty volume name.
        mockMvc.perform(multipart("/cms/literatureVolume/importLiteratureVolumeData").file(CmsArchivesImportTest.xlsx(new String[] { "案卷唯一标识/古籍种类书号", "卷册名称", "卷册标识" },
                new String[] { mark, "卷一", "01" }, new String[] { mark, "", "02" })).session(s)).andExpect(jsonPath("$.msg").value(Matchers.containsString("卷册名称不能为空")));
        // No volume exists afterwards, so the valid first row was not kept either: the import adds
        // all rows or none.
        mockMvc.perform(post("/cms/literatureVolume/list").session(s).param("literatureId", id)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void importedItemWithoutFileNamesIsKept() throws Exception
    {
        MockHttpSession s = login();
        String mark = "N" + System.nanoTime();
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark).param("title", "史记" + mark)).andExpect(jsonPath("$.code").value(0));
        String[] header = { "书号（種）", "书号（册）", "册序号", "正题名", "起始页文件名", "終止页文件名" };
        // The second row leaves both file-name columns empty, yet it must still be saved as an
        // item.
        mockMvc.perform(multipart("/cms/literatureContent/importData").file(CmsArchivesImportTest.xlsx(header,
                new String[] { mark, "01", "1", "本纪", "0001.jpg", "0002.jpg" }, new String[] { mark, "01", "1", "世家", "", "" })).session(s))
                .andExpect(jsonPath("$.code").value(0));
        String id = JsonPath.read(mockMvc.perform(post("/cms/literature/list").session(s).param("sourceId", mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // The book was added without volumes, so the volume read here is the one the import
        // created from the rows' volume columns.
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/literatureVolume/list").session(s).param("literatureId", id))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(post("/cms/literatureContent/list").session(s).param("volumeId", volumeId).param("title", "世家"))
                .andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void importWithoutAnyImageSucceeds() throws Exception
    {
        MockHttpSession s = login();
        String mark = "M" + System.nanoTime();
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark).param("title", "汉书" + mark)).andExpect(jsonPath("$.code").value(0));
        // Here the header lacks the file-name columns altogether, unlike the test above where they
        // are only empty.
        mockMvc.perform(multipart("/cms/literatureContent/importData").file(CmsArchivesImportTest.xlsx(new String[] { "书号（種）", "书号（册）", "册序号", "正题名" },
                new String[] { mark, "01", "1", "帝纪" })).session(s)).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void pdfsBoundFromFtpAndImagesUploaded() throws Exception
    {
        MockHttpSession s = login();
        String mark = "B" + System.nanoTime();
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark).param("title", "汉书" + mark)).andExpect(jsonPath("$.code").value(0));
        String id = JsonPath.read(mockMvc.perform(post("/cms/literature/list").session(s).param("sourceId", mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // Volume code 01 becomes the last part of the FTP directory used below.
        mockMvc.perform(post("/cms/literatureVolume/add").session(s).param("literatureId", id).param("volumeName", "卷一").param("volumeCode", "01"))
                .andExpect(jsonPath("$.code").value(0));
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/literatureVolume/list").session(s).param("literatureId", id))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(post("/cms/literatureContent/add").session(s).param("type", "2").param("volumeId", volumeId).param("title", "高帝纪")
                .param("startFileName", "0002.pdf").param("endFileName", "0003.pdf")).andExpect(jsonPath("$.code").value(0));
        String contentId = JsonPath.read(mockMvc.perform(post("/cms/literatureContent/list").session(s).param("volumeId", volumeId))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // The files go under /cms/literature/{sourceId}/{volumeCode}, the directory bindingData is
        // expected to read for this book and volume.
        String dir = "/cms/literature/" + mark + "/01";
        for (String f : new String[] { "0001.pdf", "0002.pdf", "0003.pdf" })
        {
            ftpService.upload(new ByteArrayInputStream(f.getBytes()), dir, f);
        }
        mockMvc.perform(post("/cms/literature/bindingData").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(0));
        // Of the three uploaded files, only 0002 and 0003 fall in the item's range from 0002.pdf
        // to 0003.pdf, giving 2 rows. The first row has pageNum 2, the PDF path, and a .jpg path
        // with the same base name.
        mockMvc.perform(post("/cms/contentImg/list").session(s).param("contentId", contentId)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[0].pageNum").value(2)).andExpect(jsonPath("$.rows[0].pdfPath").value(dir + "/0002.pdf"))
                .andExpect(jsonPath("$.rows[0].imgPath").value(dir + "/0002.jpg"));
        // remove takes the item ids: every image of the item leaves the list
        mockMvc.perform(post("/cms/contentImg/remove").session(s).param("ids", contentId)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/contentImg/list").session(s).param("contentId", contentId)).andExpect(jsonPath("$.total").value(0));

        // The upload part is named fileObject, and the image is stored in the same book and volume
        // directory as the bound pages.
        mockMvc.perform(multipart("/cms/contentImg/addImg").file(new MockMultipartFile("fileObject", "0009.jpg", "image/jpeg", "图".getBytes()))
                .session(s).param("literatureId", id).param("volumeId", volumeId).param("contentId", contentId)).andExpect(jsonPath("$.code").value(0));
        // Filtering by realName picks the new image out of the item's rows.
        mockMvc.perform(post("/cms/contentImg/list").session(s).param("contentId", contentId).param("realName", "0009.jpg"))
                .andExpect(jsonPath("$.rows[0].imgPath").value(dir + "/0009.jpg"));
        // Listing the FTP directory confirms the file itself was written, not just its row.
        org.junit.jupiter.api.Assertions.assertTrue(ftpService.listFile(dir).contains(dir + "/0009.jpg"));
    }
}
