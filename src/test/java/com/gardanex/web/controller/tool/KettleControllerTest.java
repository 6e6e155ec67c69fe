package com.gardanex.web.controller.tool;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.file.ftp.properties.FTPService;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The XML import of /kettle over packages put on the in-process FTP server: counts per XML type, the cover-or-skip
 * checks, the import records and the import itself.
 */
class KettleControllerTest extends WebTestSupport
{
    private static final String RW = "<root><personal><name>甲</name></personal><personal><name>乙</name></personal></root>";

    private static final String PZ = "<root><data><title>一</title></data><data><title>二</title></data>"
            + "<part><partTitle>卷</partTitle><data><title>三</title></data></part></root>";

    @Autowired
    private FTPService ftpService;

    private void put(String dir, String name, String xml) throws Exception
    {
        ftpService.upload(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), dir, name);
    }

    @Test
    void countsTheXmlOfEachTypeInAPackage() throws Exception
    {
        MockHttpSession s = login();
        String base = "/xml/c" + System.nanoTime();
        put(base + "/jh000001", "RW_jh000001.xml", RW);
        put(base + "/jh000001", "PZ_jh000001.xml", PZ);
        put(base + "/jh000002", "SJ_jh000002.xml", "<root><event/></root>");
        mockMvc.perform(post("/kettle/analyzingXmlCount").session(s).param("path", base)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[?(@.sourceId=='jh000001')].rwCount").value(2))
                .andExpect(jsonPath("$.rows[?(@.sourceId=='jh000001')].pzCount").value(3))
                .andExpect(jsonPath("$.rows[?(@.sourceId=='jh000001')].sjCount").value(0))
                .andExpect(jsonPath("$.rows[?(@.sourceId=='jh000002')].sjCount").value(1));

        // a newspaper's leaf folders under metadata/<record id> are summed into one row
        String paper = base + "/metadata/gx0112000000000001";
        put(paper + "/d1", "RW_1.xml", RW);
        put(paper + "/d2", "RW_2.xml", RW);
        mockMvc.perform(post("/kettle/analyzingNewspaperXmlCount").session(s).param("path", base + "/metadata"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].sourceId").value("gx0112000000000001"))
                .andExpect(jsonPath("$.rows[0].path").value(paper)).andExpect(jsonPath("$.rows[0].rwCount").value(4));
    }

    private void book(MockHttpSession s, String sourceId, String isRelease) throws Exception
    {
        mockMvc.perform(post("/book/bookProperties/add").session(s).param("sourceId", sourceId).param("title", "书" + sourceId)
                .param("isRelease", isRelease).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void checksWhichRecordsExistAndOffersCoverOrSkip() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime());
        String absent = "jhA" + n, released = "jhB" + n, withdrawn = "jhC" + n;
        String base = "/xml/e" + n;
        for (String id : new String[] { absent, released, withdrawn })
        {
            put(base + "/" + id, "RW_" + id + ".xml", RW);
        }
        book(s, released, "0");
        book(s, withdrawn, "1");
        // a package with a record that has no book yet: create it first
        mockMvc.perform(post("/kettle/isExistPropertiesByXmlPath").session(s).param("path", base)).andExpect(jsonPath("$.data.flag").value(1))
                .andExpect(jsonPath("$.data.list.length()").value(1)).andExpect(jsonPath("$.data.list[0].sourceId").value(absent));
        mockMvc.perform(post("/kettle/findProperties").session(s).param("path", base)).andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.data").value(org.hamcrest.Matchers.contains(absent)));

        // with every book present, a released one must be withdrawn before its import
        String part = base + "/p";
        put(part + "/" + released, "RW_1.xml", RW);
        put(part + "/" + withdrawn, "RW_2.xml", RW);
        mockMvc.perform(post("/kettle/isExistPropertiesByXmlPath").session(s).param("path", part)).andExpect(jsonPath("$.data.flag").value(2))
                .andExpect(jsonPath("$.data.list[0].sourceId").value(released));
        mockMvc.perform(post("/kettle/findProperties").session(s).param("path", part)).andExpect(jsonPath("$.msg").value(containsString("下架")))
                .andExpect(jsonPath("$.data").value(org.hamcrest.Matchers.contains(released)));

        // a record with chapters already imported is offered for cover or skip, the other is not
        mockMvc.perform(post("/book/bookTemp/add").session(s).param("sourceId", released).param("identifier", released + "-1").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/kettle/findHasBeanImportData").session(s).param("path", part)).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].sourceId").value(released)).andExpect(jsonPath("$.rows[0].isImport").value(1));
        mockMvc.perform(post("/kettle/skipOrCoverXml").session(s).param("sourceIds", released + "," + withdrawn))
                .andExpect(jsonPath("$.data").value(org.hamcrest.Matchers.contains(released)));
        mockMvc.perform(get("/kettle/coverOrSkip").session(s).param("path", part).param("recordId", "r" + n))
                .andExpect(content().string(containsString(part + "/" + released))).andExpect(content().string(not(containsString(withdrawn))))
                .andExpect(content().string(containsString("r" + n)));
    }
}
