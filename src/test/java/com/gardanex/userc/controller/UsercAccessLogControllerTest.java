/*
 * Drives the access-log endpoints through MockMvc with a logged-in session. Visits are recorded
 * through the add endpoint or straight through the services, then checked through the count
 * endpoints and through the Excel files that the export endpoint writes. Counters are read before
 * and after each insert, so the asserts compare deltas and rows already in the database do not
 * matter. Suffixes from System.nanoTime() keep content ids, titles and user ids apart from other
 * rows. Each export answers with the generated file name in $.msg, and the test opens that file
 * from the profile's download folder with Apache POI.
 */
package com.gardanex.userc.controller;

import static org.hamcrest.Matchers.hasItems;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;
import com.gardanex.userc.domain.UsercAccessLog;
import com.gardanex.userc.domain.UsercAccessLogEnter;
import com.gardanex.userc.domain.UsercAccessLogOnline;
import com.gardanex.userc.service.IUsercAccessLogEnterService;
import com.gardanex.userc.service.IUsercAccessLogOnlineService;
import com.gardanex.userc.service.IUsercAccessLogService;
import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

class UsercAccessLogControllerTest extends WebTestSupport
{
    /**
     * Services used to insert rows directly instead of through the controllers, so a test can set
     * fields such as fixed timestamps, an online heartbeat or a null login user.
     */
    @Autowired
    private IUsercAccessLogEnterService enterService;

    @Autowired
    private IUsercAccessLogOnlineService onlineService;

    @Autowired
    private IUsercAccessLogService accessLogService;

    /**
     * Posts to url with the session and reads $.data.<key> from the JSON body. JsonPath.read's
     * generic result is bound to int here, so the value must come back as a JSON integer, or the
     * unboxing fails with a cast error.
     */
    private int count(MockHttpSession session, String url, String key) throws Exception
    {
        return JsonPath.read(mockMvc.perform(post(url).session(session)).andReturn().getResponse().getContentAsString(), "$.data." + key);
    }

    /**
     * Flattens each row of the sheet into one string, with each cell formatted as Excel would show
     * it and followed by '|': the cells "a" and "b" give "a|b|". Iterating a POI Row visits only
     * cells that exist, so an empty field such as the "||" expected below needs a real blank cell
     * in the sheet.
     */
    private static List<String> rows(Sheet sheet)
    {
        List<String> rows = new ArrayList<>();
        DataFormatter format = new DataFormatter();
        for (Row row : sheet)
        {
            StringBuilder line = new StringBuilder();
            row.forEach(cell -> line.append(format.formatCellValue(cell)).append('|'));
            rows.add(line.toString());
        }
        return rows;
    }

    @Test
    void accessLogsAreCountedAndExportedOneSheetPerRequestedModule() throws Exception
    {
        MockHttpSession session = login();
        // Unique suffix shared by every title and source id in this test, so the export rows
        // asserted below can only come from these three requests.
        String n = String.valueOf(System.nanoTime());
        // Baseline taken first, because only the increase caused by this test is asserted.
        int before = count(session, "/userc/accessLog/getCountTotalHasList", "propertiesCount");
        // Two identical visits to the same book and one visit to a person page, all under one
        // contentSourceId. The export below shows the two book visits merged into one row with a
        // view count of 2.
        String[][] logs = { { "文献", "文献", "书" + n }, { "文献", "文献", "书" + n }, { "知识", "人物", "人" + n } };
        for (String[] log : logs)
        {
            // Each add must answer code 0 before the counter is read again.
            mockMvc.perform(post("/userc/accessLog/add").session(session).param("moduleName", log[0]).param("moduleType", log[1])
                    .param("contentTitle", log[2]).param("contentSourceId", "S" + n)).andExpect(jsonPath("$.code").value(0));
        }
        // The counter rises by 2 for these three rows, which pins how propertiesCount groups them.
        assertEquals(before + 2, count(session, "/userc/accessLog/getCountTotalHasList", "propertiesCount"));

        // Requests type accessData for three module names, one of which has no sheet; the body is
        // decoded as UTF-8 explicitly before $.msg is read.
        String file = JsonPath.read(mockMvc.perform(post("/userc/accessLog/export2").session(session).param("type", "accessData")
                .param("modelNames", "人物,文献,音频")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.msg");
        // The file lives under Global.getProfile() plus "/download/"; try-with-resources closes
        // the workbook even when an assert fails.
        try (Workbook wb = WorkbookFactory.create(new File(Global.getProfile() + "/download/" + file)))
        {
            // sheets in the fixed order, unknown names dropped; the literature sheet has no source column
            assertEquals(2, wb.getNumberOfSheets());
            // 文献 is the first sheet although modelNames lists it second, so the sheet order comes
            // from the export and not from the request.
            assertEquals("文献", wb.getSheetName(0));
            // Header row of the 文献 sheet: id, name and view count, with no extra column.
            assertEquals("id|名称|浏览量|", rows(wb.getSheet("文献")).get(0));
            // Both book visits share source id and title, so they collapse into one row whose
            // count is 2.
            assertTrue(rows(wb.getSheet("文献")).contains("S" + n + "|书" + n + "|2|"));
            // The 人物 sheet carries one more column between id and name; it is blank here because
            // the add requests sent nothing for it.
            assertTrue(rows(wb.getSheet("人物")).contains("S" + n + "||人" + n + "|1|"));
        }
        // totalAll rows come from the page-name dictionary the program caches at start
        mockMvc.perform(post("/userc/accessLog/export2").session(session).param("type", "totalAll").param("contentSourceId", "S" + n))
                .andExpect(jsonPath("$.code").value(0));
        // A type outside the handled ones makes the export answer code 500 instead of writing a
        // file.
        mockMvc.perform(post("/userc/accessLog/export2").session(session).param("type", "other")).andExpect(jsonPath("$.code").value(500));
    }

    @Test
    void visitsWithoutALoggedInUserStayInTheIpSheetsOfTheUserExport() throws Exception
    {
        MockHttpSession session = login();
        String n = String.valueOf(System.nanoTime());
        // One visit with login user "7" and an identical one with a null user, so the two sheets
        // below can differ by exactly one row.
        for (String user : new String[] { "7", null })
        {
            UsercAccessLog log = new UsercAccessLog();
            log.setModuleName("文献");
            log.setModuleType("文献");
            log.setContentSourceId("U" + n);
            log.setAccessIp("10.1.0.1");
            log.setLoginUserId(user);
            // Fixed start and end one minute apart: 1,000,000,060,000 minus 1,000,000,000,000 is
            // 60,000 ms.
            log.setAccessStartTime(new Date(1_000_000_000_000L));
            log.setAccessEndTime(new Date(1_000_000_060_000L));
            accessLogService.insertUsercAccessLog(log);
        }
        // Type accessUser, limited to this test's content id and to two named sheets; code 0 is
        // asserted before the file name is read.
        String file = JsonPath.read(mockMvc.perform(post("/userc/accessLog/export2").session(session).param("type", "accessUser")
                .param("contentSourceId", "U" + n).param("modelNames", "IP-单次,用户-单次")).andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.msg");
        try (Workbook wb = WorkbookFactory.create(new File(Global.getProfile() + "/download/" + file)))
        {
            // getLastRowNum is the zero-based index of the last row, so 2 means a header plus both
            // visits, the anonymous one included.
            assertEquals(2, wb.getSheet("IP-单次").getLastRowNum());
            // A value of 1 means a header plus one row: only the visit with a login user reaches
            // the user sheet.
            assertEquals(1, wb.getSheet("用户-单次").getLastRowNum());
        }
    }

    @Test
    void severalRowsOfOnePageAddUpInTheModuleCounts() throws Exception
    {
        MockHttpSession session = login();
        // Three baselines, because getCountTotal and getCountTotalHasList are separate endpoints
        // and both are checked.
        int home = count(session, "/userc/accessLog/getCountTotal", "homeCount");
        int graph = count(session, "/userc/accessLog/getCountTotal", "tpkshCount");
        int graphHasList = count(session, "/userc/accessLog/getCountTotalHasList", "tpkshCount");
        // Two rows per module, each with a different moduleType. Every counter is expected to grow
        // by 2, so all page types of a module add up into that module's count.
        String[][] logs = { { "首页", "首页" }, { "首页", "首页检索结果" }, { "图谱", "图谱可视化检索" }, { "图谱", "图谱可视化检索-首页" } };
        for (String[] log : logs)
        {
            mockMvc.perform(post("/userc/accessLog/add").session(session).param("moduleName", log[0]).param("moduleType", log[1]))
                    .andExpect(jsonPath("$.code").value(0));
        }
        assertEquals(home + 2, count(session, "/userc/accessLog/getCountTotal", "homeCount"));
        assertEquals(graph + 2, count(session, "/userc/accessLog/getCountTotal", "tpkshCount"));
        assertEquals(graphHasList + 2, count(session, "/userc/accessLog/getCountTotalHasList", "tpkshCount"));

        // Front-end entries are counted by their own endpoint, so this baseline is separate from
        // the access-log counters above.
        int enterGraph = count(session, "/userc/accessLogEnter/getCountTotalHasList", "tpkshCount");
        // Two entries with the same moduleNameShow but different moduleTypes; both add to
        // tpkshCount.
        for (String type : new String[] { "图谱可视化检索", "图谱可视化检索-首页" })
        {
            UsercAccessLogEnter enter = new UsercAccessLogEnter();
            enter.setModuleName("图谱");
            enter.setModuleNameShow("图谱可视化检索");
            enter.setModuleType(type);
            enterService.insertUsercAccessLogEnter(enter);
        }
        assertEquals(enterGraph + 2, count(session, "/userc/accessLogEnter/getCountTotalHasList", "tpkshCount"));
    }

    @Test
    void frontEndVisitsListTheLatestOnlineRecordOfEachVisitAndCountPages() throws Exception
    {
        MockHttpSession session = login();
        // nanoTime string used as the usercId, so the list below matches only this visit.
        String user = String.valueOf(System.nanoTime());
        int before = count(session, "/userc/accessLogEnter/getCountTotalHasList", "propertiesCount");
        UsercAccessLogEnter enter = new UsercAccessLogEnter();
        enter.setModuleName("文献");
        enter.setModuleType("图书详情");
        enter.setModuleNameShow("文献详情");
        // The accessUuid ties the entry row to its online rows and is the key of
        // accessContentList.
        enter.setAccessUuid("uuid" + user);
        enter.setAccessStartTime(new Date(1_000_000_000_000L));
        enterService.insertUsercAccessLogEnter(enter);
        // Two heartbeats, at +60 s and +120 s after the start time.
        for (long online : new long[] { 1_000_000_060_000L, 1_000_000_120_000L })
        {
            UsercAccessLogOnline row = new UsercAccessLogOnline();
            // Uses the id the enter object holds after the insert to link each online row to the
            // entry.
            row.setInfoEnterId(enter.getInfoEnterId());
            row.setAccessUuid(enter.getAccessUuid());
            row.setUsercId(user);
            row.setAccessStartTime(enter.getAccessStartTime());
            row.setOnlineTime(new Date(online));
            // Duration in seconds from the start: (1,000,000,060,000 − 1,000,000,000,000) / 1000 =
            // 60, then 120.
            row.setAccessDuration((online - 1_000_000_000_000L) / 1000);
            onlineService.insertUsercAccessLogOnline(row);
        }
        // One visit gives one row, and its accessDuration of 120 is the later heartbeat's value:
        // not the first one (60), and not their sum (180).
        mockMvc.perform(post("/userc/accessLogEnter/list").session(session).param("usercId", user))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].accessDuration").value(120));
        mockMvc.perform(post("/userc/accessLogEnter/accessContentList").session(session).param("accessUuid", enter.getAccessUuid()))
                .andExpect(jsonPath("$.rows[*].moduleNameShow", hasItems("文献详情")));
        // The single 文献 entry raises propertiesCount by exactly 1.
        assertEquals(before + 1, count(session, "/userc/accessLogEnter/getCountTotalHasList", "propertiesCount"));
    }
}
