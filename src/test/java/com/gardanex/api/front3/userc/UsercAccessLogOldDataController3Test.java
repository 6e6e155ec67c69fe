/*
 * Writes an Excel workbook to disk in the layout the legacy-data controller reads, then checks
 * both read endpoints against it. It then seeds the legacy history tables, runs the import that
 * turns them into enter records marked with access_devices '旧数据', and deletes those records again.
 * Sheet names come from the controller's own getSheetNameList, so the file follows whatever sheets
 * it expects. The steps depend on order: the import reads the rows inserted just before it, and
 * the delete is confirmed by a count of zero.
 */
package com.gardanex.api.front3.userc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import java.io.File;
import java.io.FileOutputStream;

import javax.sql.DataSource;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class UsercAccessLogOldDataController3Test extends WebTestSupport
{
    @Autowired
    private DataSource dataSource;

    /**
     * Appends one row below the existing ones, so successive calls fill a sheet from the top down.
     * Numbers become numeric cells holding doubles, and anything else becomes a string via
     * String.valueOf.
     */
    private static void row(Sheet sheet, Object... cells)
    {
        // With rows 0..n-1 already present the physical row count is n, the next free index; this
        // holds because rows are only ever added contiguously here.
        Row row = sheet.createRow(sheet.getPhysicalNumberOfRows());
        for (int i = 0; i < cells.length; i++)
        {
            if (cells[i] instanceof Number)
            {
                row.createCell(i).setCellValue(((Number) cells[i]).doubleValue());
            }
            else
            {
                row.createCell(i).setCellValue(String.valueOf(cells[i]));
            }
        }
    }

    @Test
    void legacyViewsComeFromTheExcelAndTheHistoryTableAndAreRemovedAgain() throws Exception
    {
        // The clock suffix keeps titles unique per run, so the lookups by content_title below
        // match only this run's rows.
        String person = "李白" + System.nanoTime();
        String book = "全唐诗" + person;
        // The absolute path is sent as a request parameter, and the controller opens the file from
        // it.
        File excel = new File("target/old-views.xlsx").getAbsoluteFile();
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(excel))
        {
            for (String name : UsercAccessLogOldDataController3.getSheetNameList())
            {
                Sheet sheet = wb.createSheet(name);
                // Every sheet gets the header row, but only sheets whose name ends with 人物 get a
                // data row: new views 5, old 3, increase 2.
                row(sheet, "id", "来源文献", "名称", "新浏览量", "旧浏览量", "浏览量增加");
                if (name.endsWith("人物"))
                {
                    row(sheet, "P1", "S1", person, 5, 3, 2);
                }
            }
            // A separate per-login sheet with IP, duration in seconds and country, read by
            // readExcelIp.
            row(wb.createSheet("单次登录情况"), "IP", "持续时长", "访问ip归属地-国家");
            row(wb.getSheet("单次登录情况"), "198.51.100.44", 60, "中国");
            wb.write(out);
        }
        // The test expects viewNoUse to equal the row's increase column, 2, which is 5 − 3.
        mockMvc.perform(get("/api3/usercAccessLogOldData3/readExcel").param("path", excel.getPath())).andExpect(jsonPath("$.data[0].type").value("人物"))
                .andExpect(jsonPath("$.data[0].viewNoUse").value(2));
        mockMvc.perform(get("/api3/usercAccessLogOldData3/readExcelIp").param("path", excel.getPath())).andExpect(jsonPath("$.data[0].accessDuration").value(60));

        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // A person-detail view from one IP, so the imported row can be found by that access_ip.
        jdbc.update("insert into user_history (title, ip, create_time) values ('人物详情', '198.51.100.45', '2026-01-03 08:00:00')");
        // a book view whose source id has no properties record
        jdbc.update("insert into user_history_from_excel (excel_id, source_id, title, view_add, type, view_no_use) values ('B1', ?, ?, 2, '文献', 2)", "S" + person, book);
        // A book-detail view from a different IP, which keeps the two imported rows apart.
        jdbc.update("insert into user_history (title, ip, create_time) values ('文献详情', '198.51.100.46', '2026-01-03 08:00:00')");
        mockMvc.perform(get("/api3/usercAccessLogOldData3/addEnter")).andExpect(jsonPath("$.code").value(0));
        // The person view is expected to become a 知识 module row in province 北京 with content source
        // type 300.
        assertEquals("知识|北京|300", jdbc.queryForObject("select concat(module_name, '|', access_ip_province, '|', content_source_type) from userc_access_log_enter"
                + " where access_devices = '旧数据' and content_title = ? and access_ip = '198.51.100.45' limit 1", String.class, person));
        // The book view whose source id has no properties record is still imported, as module 文献
        // and not recommended.
        assertEquals("文献|否", jdbc.queryForObject("select concat(module_name, '|', is_recommend) from userc_access_log_enter"
                + " where access_devices = '旧数据' and content_title = ? and access_ip = '198.51.100.46' limit 1", String.class, book));
        mockMvc.perform(get("/api3/usercAccessLogOldData3/deleteEnterAndOnline")).andExpect(jsonPath("$.code").value(0));
        // After the delete, no row with the legacy device marker remains.
        assertEquals(0, jdbc.queryForObject("select count(*) from userc_access_log_enter where access_devices = '旧数据'", Integer.class));
    }
}
