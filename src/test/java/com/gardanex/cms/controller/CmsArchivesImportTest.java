/*
 * Imports one record from an Excel sheet, then imports two items whose volume identifier creates
 * that volume. The items are bound to images in the FTP folder named by the fonds, record and
 * volume identifiers. Importing a record that already exists is refused with a message naming it.
 * Binding runs only for released records, so the record is published first, and every other
 * record's binding flag is cleared so the bind count is exactly this one.
 */
package com.gardanex.cms.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.file.ftp.properties.FTPService;
import com.jayway.jsonpath.JsonPath;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Archives from Excel (records, then items that create their volume) and the images and PDFs bound from the FTP folder
 * ancestor/record/volume; a record imported twice is refused.
 */
class CmsArchivesImportTest extends WebTestSupport
{
    @Autowired
    private FTPService ftpService;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void importAndBindFromFtp() throws Exception
    {
        MockHttpSession s = login();
        String mark = "I" + System.nanoTime();
        // The first import includes the fonds identifier QZ + mark, which later forms the top of
        // the FTP folder path.
        mockMvc.perform(multipart("/cms/archives/importData").file(xlsx(new String[] { "全宗唯一标识符", "案卷唯一标识符", "档案编号-案卷级", "原文种案卷题名" },
                new String[] { "QZ" + mark, mark, "C5-1", "县署档案" })).session(s)).andExpect(jsonPath("$.code").value(0));
        // The same record identifier imported again must be refused, with a message containing the
        // identifier followed by 已存在.
        mockMvc.perform(multipart("/cms/archives/importData").file(xlsx(new String[] { "案卷唯一标识符", "档案编号-案卷级", "原文种案卷题名" },
                new String[] { mark, "C5-1", "县署档案" })).session(s)).andExpect(jsonPath("$.msg").value(Matchers.containsString(mark + " 已存在")));
        // The sort number derived from C5-1 is expected to be 3005001, and the record id is kept
        // for the volume lookup.
        String id = JsonPath.read(mockMvc.perform(post("/cms/archives/list").session(s).param("sourceId", mark))
                .andExpect(jsonPath("$.rows[0].sourceNameOrder").value(3005001)).andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // Two items in volume 2: item 1 covers pages 1 to 2, item 2 covers page 3.
        mockMvc.perform(multipart("/cms/archivesContent/importData").file(xlsx(new String[] { "案卷唯一标识符", "卷册标识符", "文件序号", "原文种文件题名", "图片起始页", "图片结束页" },
                new String[] { mark, "2", "1", "告示", "1", "2" }, new String[] { mark, "2", "2", "禀文", "3", "3" })).session(s))
                .andExpect(jsonPath("$.code").value(0));
        // The volume did not exist before; the item import creates it, and identifier 2 is
        // expected to yield the name 第二册.
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/archivesVolume/list").session(s).param("literatureId", id))
                .andExpect(jsonPath("$.rows[0].volumeName").value("第二册")).andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        String items = mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId))
                .andExpect(jsonPath("$.total").value(2)).andReturn().getResponse().getContentAsString();
        // rows[0] is taken as item 1, the one spanning pages 1 and 2.
        String first = JsonPath.read(items, "$.rows[0].id");

        // fonds/record/volume, the same three identifiers the sheets carried.
        String dir = "/cms/archives/QZ" + mark + "/" + mark + "/2";
        for (String f : new String[] { "0001.jpg", "0002.jpg", "0003.jpg" })
        {
            // The file contents are just the names; binding is expected to depend on the file
            // names only.
            ftpService.upload(new ByteArrayInputStream(f.getBytes()), dir, f);
        }
        // a released record is bound by the call without ids (the other records of earlier tests are set aside)
        mockMvc.perform(post("/cms/archives/grounding").session(s).param("ids", id).param("groundingType", "3")).andExpect(jsonPath("$.code").value(0));
        // Runs after the publish and before the bind, so that "共 1 条" counts only this record. It
        // writes the binding flag column directly, bypassing the application.
        jdbc.update("update cms_literature set is_binding = '0' where id <> ?", id);
        mockMvc.perform(post("/cms/archives/bindingData").session(s)).andExpect(jsonPath("$.msg").value(Matchers.containsString("共 1 条")));
        // Item 1 gets pages 1 and 2, so two images. Only JPGs were uploaded, yet the second
        // image's pdfPath is expected as the same name ending in .pdf.
        mockMvc.perform(post("/cms/archivesContentImg/list").session(s).param("contentId", first)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[1].imgPath").value(dir + "/0002.jpg")).andExpect(jsonPath("$.rows[1].pdfPath").value(dir + "/0002.pdf"));
        // The record's own filePath is expected to be the first page of its first volume.
        mockMvc.perform(post("/cms/archives/list").session(s).param("sourceId", mark)).andExpect(jsonPath("$.rows[0].filePath").value(dir + "/0001.jpg"));
        // A chapter is expected for the item, ending at its last image page, 2.
        mockMvc.perform(post("/cms/chapter/list").session(s).param("contentId", first)).andExpect(jsonPath("$.rows[0].pageEndNum").value(2));
    }

    /**
     * Writes the header as row 0 and each given row below it, with every cell as a string. The
     * result is returned as the multipart part "file" that the import endpoints read. With no
     * rows, the sheet has only the header.
     */
    static MockMultipartFile xlsx(String[] header, String[]... rows) throws Exception
    {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream())
        {
            Sheet sheet = book.createSheet();
            String[][] all = new String[rows.length + 1][];
            all[0] = header;
            // Shifts the data rows down by one so that index 0 stays the header.
            System.arraycopy(rows, 0, all, 1, rows.length);
            for (int r = 0; r < all.length; r++)
            {
                Row row = sheet.createRow(r);
                for (int c = 0; c < all[r].length; c++)
                {
                    row.createCell(c).setCellValue(all[r][c]);
                }
            }
            book.write(out);
            return new MockMultipartFile("file", "import.xlsx", "application/vnd.ms-excel", out.toByteArray());
        }
    }
}
