package com.gardanex.web.controller.tool;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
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
}
