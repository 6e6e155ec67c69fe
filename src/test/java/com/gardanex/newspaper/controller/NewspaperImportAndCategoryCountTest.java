/*
 * Tests the XML import screens with their FTP folder listing, and the category tree counts.
 * Folders are made through FTPService under a directory unique to the run, so the listing sees
 * only them. Categories come from the category helper, which sets each rid to its name so the
 * tests can refer to them without a lookup. The titles being counted are inserted with a shared
 * classification code and sent through groundingNewspaperProperties before the tree is built.
 */
package com.gardanex.newspaper.controller;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.newspaper.domain.NewspaperCategory;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperCategoryService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import java.util.List;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The XML import pages with their FTP listing of newspaper folders, and the category tree counted from the index.
 */
class NewspaperImportAndCategoryCountTest extends WebTestSupport
{
    @Autowired
    private FTPService ftpService;

    @Autowired
    private INewspaperPropertiesService propertiesService;

    @Autowired
    private INewspaperCategoryService categoryService;

    /** Folders named by an 18-character source id list only when their type part (characters 4-7) is 120. */
    @Test
    void importPagesListOnlyNewspaperFolders() throws Exception
    {
        MockHttpSession session = login();
        // The nanoTime directory holds only the two folders made below.
        String dir = ftpService.getRootPath() + "/np" + System.nanoTime();
        // Both ids are 18 characters (7 + 11). Only the type part differs, 120 against 110, so
        // only paper is expected in the listing.
        String paper = "GDNX120" + "00000000001", periodical = "GDNX110" + "00000000001";
        ftpService.mkDir(dir + "/" + paper);
        ftpService.mkDir(dir + "/" + periodical);
        for (String page : new String[] { "importXml", "importXmlNoPropertiesTab", "importXmlReleaseTab", "importXmlCount",
                "importXmlCoverOrSkip", "importXmlFailTab", "importXmlTimeConfig" })
        {
            mockMvc.perform(get("/newspaper/newspaperProperties/" + page).session(session)).andExpect(status().isOk());
        }
        // The listing is a JSON array with one entry, whose sourceId is the folder name.
        mockMvc.perform(post("/newspaper/newspaperProperties/getFtpFileList").session(session).param("ftpFilePath", dir))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].sourceId").value(paper));
    }

    /** A root counts the published titles its columns find; a column with no hit is dropped. */
    @Test
    void categoryTreeCountsIndexHits() throws Exception
    {
        MockHttpSession session = login();
        // One code per run serves as the classification code of both titles and as the column code
        // of the hit category.
        String code = "C" + System.nanoTime();
        for (String sourceId : new String[] { code + "a", code + "b" })
        {
            NewspaperProperties properties = new NewspaperProperties();
            properties.setSourceId(sourceId);
            properties.setTitle("Gazette");
            properties.setClassificationCode(code);
            properties.setIsRelease("1");
            properties.setDelFlag("0");
            propertiesService.insertNewspaperProperties(properties);
            // The grounding endpoint takes rids, so the rid is read back by source id after the
            // insert.
            String rid = propertiesService.selectNewspaperPropertiesBySourceId(sourceId).getRid();
            mockMvc.perform(post("/newspaper/newspaperProperties/groundingNewspaperProperties").session(session)
                    .param("ids", rid).param("groundingType", "1")).andExpect(jsonPath("$.code").value(0));
        }
        // A root with no column, a child whose column code matches both titles, and a child whose
        // code ends in "none" and matches no title.
        NewspaperCategory root = category(null, null, code + "root");
        category(root.getRid(), code, code + "hit");
        category(root.getRid(), code + "none", code + "miss");

        NewspaperCategory filter = new NewspaperCategory();
        // This matches the source type that category() gives every category.
        filter.setSourceType("120");
        List<NewspaperCategory> tree = categoryService.getNewspaperCategoryTreeList(filter, null);
        NewspaperCategory counted = tree.stream().filter(c -> c.getRid().equals(root.getRid())).findFirst().orElseThrow();
        // 2 is the two titles found by the hit child. The miss child finds none and is left out,
        // so the root keeps one child.
        Assertions.assertEquals(2, counted.getContentNum());
        Assertions.assertEquals(1, counted.getChildren().size());
        Assertions.assertEquals(code + "hit", counted.getChildren().get(0).getClassificationName());
    }

    /** The parent picker of a category leaves out the category and every category below it. */
    @Test
    void parentTreeLeavesOutTheWholeSubtree() throws Exception
    {
        String code = "T" + System.nanoTime();
        // An unrelated root, which must still be offered as a parent.
        category(null, null, code + "other");
        NewspaperCategory root = category(null, null, code + "root");
        // This builds root → child → grandchild. The picker for the root is expected to list the
        // other root and not the grandchild.
        category(category(root.getRid(), null, code + "child").getRid(), null, code + "grandchild");
        mockMvc.perform(get("/newspaper/newspaperCategory/treeData/" + root.getRid()).session(login()))
                .andExpect(content().string(containsString(code + "other"))).andExpect(content().string(not(containsString(code + "grandchild"))));
    }

    /**
     * The rid is the name itself, which is unique per run through its nanoTime code. The column
     * name is set only when a column code is given.
     */
    private NewspaperCategory category(String parentRid, String columnCode, String name)
    {
        NewspaperCategory category = new NewspaperCategory();
        category.setRid(name);
        category.setParentRid(parentRid);
        category.setSourceType("120");
        category.setClassificationName(name);
        category.setClassificationCode(columnCode);
        category.setColumnName(columnCode == null ? null : "classificationCode");
        category.setStatus("0");
        category.setDelFlag("0");
        categoryService.insertNewspaperCategory(category);
        return category;
    }
}
