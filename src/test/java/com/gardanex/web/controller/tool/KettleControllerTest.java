/*
 * Uploads XML strings to the application's FTP service through put, then calls the /kettle,
 * /system/record and list endpoints and checks the JSON or model they answer. The book helper
 * creates the book-properties row that most imports need. The person, article and chart helpers
 * build the XML fragments, and rid reads a parse record id from a reply. Folder names and ids are
 * built from System.nanoTime, so each run writes its own FTP folders and rows and cannot count
 * files or records left by another run. The analyzingXml and analyzingXmlTime endpoints answer
 * before their work ends, so those tests poll the record list through waitForStatus.
 */
package com.gardanex.web.controller.tool;

import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.gardanex.WebTestSupport;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.file.ftp.properties.FTPService;
import com.jayway.jsonpath.JsonPath;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The XML import of /kettle over packages put on the in-process FTP server: counts per XML type, the cover-or-skip
 * checks, the import records and the import itself.
 */
class KettleControllerTest extends WebTestSupport
{
    /**
     * Two personal elements, so any count of persons built from this file is 2.
     */
    private static final String RW = "<root><personal><name>甲</name></personal><personal><name>乙</name></personal></root>";

    /**
     * Three data elements, one of them nested inside a part, so a chapter count of 3 shows that
     * nested data is counted too.
     */
    private static final String PZ = "<root><data><title>一</title></data><data><title>二</title></data>"
            + "<part><partTitle>卷</partTitle><data><title>三</title></data></part></root>";

    @Autowired
    private FTPService ftpService;

    /**
     * Stores the UTF-8 bytes of the XML as dir/name on the FTP server; the tests create every
     * folder they use only through these uploads.
     */
    private void put(String dir, String name, String xml) throws Exception
    {
        ftpService.upload(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), dir, name);
    }

    @Test
    void countsTheXmlOfEachTypeInAPackage() throws Exception
    {
        MockHttpSession s = login();
        // A fresh folder per run keeps files from earlier runs out of the per-package rows and the
        // total.
        String base = "/xml/c" + System.nanoTime();
        put(base + "/jh000001", "RW_jh000001.xml", RW);
        put(base + "/jh000001", "PZ_jh000001.xml", PZ);
        put(base + "/jh000002", "SJ_jh000002.xml", "<root><event/></root>");
        // total 2 means one row per package folder. jh000001 has rwCount 2 and pzCount 3 from RW
        // and PZ, and sjCount 0 because it has no SJ file. jh000002 has sjCount 1 from its single
        // event.
        mockMvc.perform(post("/kettle/analyzingXmlCount").session(s).param("path", base)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[?(@.sourceId=='jh000001')].rwCount").value(2))
                .andExpect(jsonPath("$.rows[?(@.sourceId=='jh000001')].pzCount").value(3))
                .andExpect(jsonPath("$.rows[?(@.sourceId=='jh000001')].sjCount").value(0))
                .andExpect(jsonPath("$.rows[?(@.sourceId=='jh000002')].sjCount").value(1));

        // a newspaper's leaf folders under metadata/<record id> are summed into one row
        String paper = base + "/metadata/gx0112000000000001";
        put(paper + "/d1", "RW_1.xml", RW);
        put(paper + "/d2", "RW_2.xml", RW);
        // Each leaf folder holds one RW file with two persons, so the single row reports 2 + 2 =
        // 4, under the record folder's name and path.
        mockMvc.perform(post("/kettle/analyzingNewspaperXmlCount").session(s).param("path", base + "/metadata"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].sourceId").value("gx0112000000000001"))
                .andExpect(jsonPath("$.rows[0].path").value(paper)).andExpect(jsonPath("$.rows[0].rwCount").value(4));
    }

    /**
     * Creates the book-properties row for a source id through the book controller, with title "书"
     * + id; later asserts match this title as sourceName.
     */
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
        // One id gets no book, one gets isRelease "0" and one gets isRelease "1", so all three
        // answers of the existence check can be produced.
        String absent = "jhA" + n, released = "jhB" + n, withdrawn = "jhC" + n;
        String base = "/xml/e" + n;
        for (String id : new String[] { absent, released, withdrawn })
        {
            put(base + "/" + id, "RW_" + id + ".xml", RW);
        }
        // The test treats isRelease "0" as the state that has to be withdrawn before an import,
        // and "1" as importable.
        book(s, released, "0");
        book(s, withdrawn, "1");
        // a package with a record that has no book yet: create it first
        mockMvc.perform(post("/kettle/isExistPropertiesByXmlPath").session(s).param("path", base)).andExpect(jsonPath("$.data.flag").value(1))
                .andExpect(jsonPath("$.data.list.length()").value(1)).andExpect(jsonPath("$.data.list[0].sourceId").value(absent));
        // While any record lacks a book, findProperties fails with code 500 and lists only the
        // missing id, not the two that have books.
        mockMvc.perform(post("/kettle/findProperties").session(s).param("path", base)).andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.data").value(contains(absent)));

        // with every book present, a released one must be withdrawn before its import
        String part = base + "/p";
        // The sub-folder holds only the two records that have books, so the check moves past the
        // missing-book case to the release check.
        put(part + "/" + released, "RW_1.xml", RW);
        put(part + "/" + withdrawn, "RW_2.xml", RW);
        // flag 2 signals that every book exists but at least one is still released; the list names
        // that record.
        mockMvc.perform(post("/kettle/isExistPropertiesByXmlPath").session(s).param("path", part)).andExpect(jsonPath("$.data.flag").value(2))
                .andExpect(jsonPath("$.data.list[0].sourceId").value(released));
        mockMvc.perform(post("/kettle/findProperties").session(s).param("path", part)).andExpect(jsonPath("$.msg").value(containsString("下架")))
                .andExpect(jsonPath("$.data").value(contains(released)));

        // a record with chapters already imported is offered for cover or skip, the other is not
        mockMvc.perform(post("/book/bookTemp/add").session(s).param("sourceId", released).param("identifier", released + "-1").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        // Only the record given a chapter row through bookTemp/add is reported as already
        // imported, so total is 1 and isImport is 1.
        mockMvc.perform(post("/kettle/findHasBeanImportData").session(s).param("path", part)).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].sourceId").value(released)).andExpect(jsonPath("$.rows[0].isImport").value(1));
        // Given both ids, skipOrCoverXml returns only the one that already has imported chapters.
        mockMvc.perform(post("/kettle/skipOrCoverXml").session(s).param("sourceIds", released + "," + withdrawn))
                .andExpect(jsonPath("$.data").value(contains(released)));
        // The cover-or-skip page must carry the folder path of the already-imported record and the
        // record id passed in, and must not mention the other record.
        mockMvc.perform(get("/kettle/coverOrSkip").session(s).param("path", part).param("recordId", "r" + n))
                .andExpect(content().string(containsString(part + "/" + released))).andExpect(content().string(not(containsString(withdrawn))))
                .andExpect(content().string(containsString("r" + n)));
    }

    /**
     * Reads the parse record id from the data.rid field of a reply; used for the ids returned by
     * xmlRecord.
     */
    private String rid(ResultActions result) throws Exception
    {
        return JsonPath.read(result.andReturn().getResponse().getContentAsString(), "$.data.rid");
    }

    @Test
    void tracksAnImportInTheParseRecords() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime());
        // An empty path creates no record and is answered with code 500.
        mockMvc.perform(post("/kettle/xmlRecord").session(s).param("path", "")).andExpect(jsonPath("$.code").value(500));
        // A new record starts with status "0" under the logged-in user, admin.
        String running = rid(mockMvc.perform(post("/kettle/xmlRecord").session(s).param("path", "/xml/r" + n))
                .andExpect(jsonPath("$.data.status").value("0")).andExpect(jsonPath("$.data.userName").value("admin")));
        // Only a pending record may be started by hand, so running one that is already running is
        // refused with a message.
        mockMvc.perform(post("/system/record/run").session(s).param("id", running)).andExpect(jsonPath("$.msg").value(containsString("非待解析")));
        // a running record of unknown size, or of fewer than 30 files, still gets a progress figure
        mockMvc.perform(post("/system/record/list").session(s).param("xmlPath", "/xml/r" + n)).andExpect(jsonPath("$.rows[0].speed").value(1));

        // progress of a running record: 300 files at 30 a minute, 5 minutes in; after 48 hours it counts as failed
        String path = "/xml/p" + n;
        // Record a has 300 files and started five minutes and five seconds ago. At 30 files a
        // minute that is 150 of 300, so speed is 50. The extra five seconds keep the elapsed time
        // past five whole minutes.
        mockMvc.perform(post("/system/record/add").session(s).param("rid", "a" + n).param("xmlPath", path).param("status", "0")
                .param("analyzingNum", "300").param("startTime", DateUtils.parseDateToStr("yyyy-MM-dd HH:mm:ss",
                        new Date(System.currentTimeMillis() - 5 * 60_000 - 5_000))));
        // Record b started long before the 48-hour limit and is still running, so the list must
        // report it with status "2".
        mockMvc.perform(post("/system/record/add").session(s).param("rid", "b" + n).param("xmlPath", path).param("status", "0")
                .param("analyzingNum", "300").param("startTime", "2020-01-01 00:00:00"));
        // Record c has only 2 files and started five minutes ago; its expected progress figure is
        // 90.
        mockMvc.perform(post("/system/record/add").session(s).param("rid", "c" + n).param("xmlPath", path).param("status", "0")
                .param("analyzingNum", "2").param("startTime", DateUtils.parseDateToStr("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() - 5 * 60_000))));
        // The three rows share one xmlPath, so total 3 shows the path filter, and each speed or
        // status is picked out by rid.
        mockMvc.perform(post("/system/record/list").session(s).param("xmlPath", path)).andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.rows[?(@.rid=='a" + n + "')].speed").value(50)).andExpect(jsonPath("$.rows[?(@.rid=='c" + n + "')].speed").value(90))
                .andExpect(jsonPath("$.rows[?(@.rid=='b" + n + "')].status").value("2"));

        // a pending (timed) record runs at once through /system/record/run, and its detail lists path and record id
        String base = "/xml/t" + n;
        // The uploads only create the two package folders. They hold no XML file, so the run has
        // nothing to parse and can end quickly.
        put(base + "/jh1" + n, "notes.txt", "-");
        put(base + "/jh2" + n, "notes.txt", "-");
        // One hour ahead, well past the 30-second lower bound, so the record stays pending until
        // it is run by hand.
        String time = DateUtils.parseDateToStr("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() + 3_600_000));
        mockMvc.perform(post("/kettle/analyzingXmlTime").session(s).param("time", time).param("paths", base + "/jh1" + n + "," + base + "/jh2" + n)
                .param("currentPath", base).param("analyzingNum", "2").param("sourceIds", "jh1" + n + ",jh2" + n)).andExpect(jsonPath("$.code").value(0));
        // A timed record is listed with status "3", and its rid is read from the list because
        // analyzingXmlTime does not return it.
        String pending = JsonPath.read(mockMvc.perform(post("/system/record/list").session(s).param("xmlPath", base))
                .andExpect(jsonPath("$.rows[0].status").value("3")).andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // One detail row per package path, in the order given, each with its folder path and the
        // source id taken from sourceIds.
        mockMvc.perform(post("/system/record/detailList").session(s).param("rid", pending)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[1].analyzingContent").value(base + "/jh2" + n)).andExpect(jsonPath("$.rows[1].analyzingSourceId").value("jh2" + n));
        // Running a pending record starts it at once; the background run then sets status "1" and
        // an end time, which the poll below waits for.
        mockMvc.perform(post("/system/record/run").session(s).param("id", pending)).andExpect(jsonPath("$.code").value(0));
        waitForStatus(s, base, "1");
        mockMvc.perform(post("/system/record/list").session(s).param("xmlPath", base)).andExpect(jsonPath("$.rows[0].status").value("1"))
                .andExpect(jsonPath("$.rows[0].endTime").exists());
    }

    /**
     * Builds one personal element with an identifier, name, gender, plain and role-marked birth
     * and death dates, and a sourceID that ties it to a book.
     */
    private static String person(String identifier, String name, String sourceId)
    {
        return "<personal identifier=\"" + identifier + "\"><personalName>" + name + "</personalName><gender>男</gender>"
                + "<birthDate>1900</birthDate><birthDate role=\"公元\">1900年</birthDate><deathDate>1950</deathDate><deathDate role=\"公元\">1950年</deathDate>"
                + "<sourceIDs><sourceID>" + sourceId + "</sourceID></sourceIDs></personal>";
    }

    /**
     * Polls the record list for a path up to 100 times, 100 ms apart, about ten seconds in all. It
     * stops as soon as the reply holds the wanted status and returns the last body even on
     * timeout, so callers can assert on it and show it. The body is read as UTF-8 so that Chinese
     * error text can be matched.
     */
    private String waitForStatus(MockHttpSession s, String path, String status) throws Exception
    {
        String body = "";
        for (int i = 0; i < 100 && !body.contains("\"status\":\"" + status + "\""); i++)
        {
            Thread.sleep(100);
            body = mockMvc.perform(post("/system/record/list").session(s).param("xmlPath", path)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        }
        return body;
    }

    @Test
    void importsAPackageAndRecordsAMalformedFileAsFailed() throws Exception
    {
        MockHttpSession s = login();
        // Adding 100000000000 and dropping the leading 1 keeps exactly 11 digits with leading
        // zeros. For example, a remainder of 42 gives "00000000042", so every id below has a fixed
        // length of 18.
        String n = String.valueOf(System.nanoTime() % 100_000_000_000L + 100_000_000_000L).substring(1);
        String id = "gx01100" + n;
        book(s, id, "1");
        String base = "/xml/i" + n, dir = base + "/metadata/" + id;
        // Two persons, which the personal and personalTemp lists later report as total 2.
        put(dir, "RW_" + id + ".xml", "<root>" + person(id + "-P1", "张三", id) + person(id + "-P2", "李四", id) + "</root>");
        String common = "<sourceIDs><sourceID>" + id + "</sourceID></sourceIDs><startTime>1900</startTime><startTime role=\"公元\">1900年</startTime>"
                + "<endTime>1901</endTime><endTime role=\"公元\">1901年</endTime>";
        put(dir, "SJ_" + id + ".xml", "<root><event identifier=\"" + id + "-E1\"><chiEventName>修志</chiEventName>" + common + "</event></root>");
        put(dir, "JG_" + id + ".xml", "<root><organization identifier=\"" + id + "-O1\" type=\"2\"><chiOrganizationName>书院</chiOrganizationName>"
                + common + "</organization></root>");
        put(dir, "DM_" + id + ".xml", "<root><geographical identifier=\"" + id + "-G1\"><geographicalName>某县</geographicalName>" + common
                + "</geographical></root>");
        put(dir, "WC_" + id + ".xml", "<root><product identifier=\"" + id + "-W1\"><productName>稻</productName><originPlace>某县</originPlace>"
                + "<sourceIDs><sourceID>" + id + "</sourceID></sourceIDs></product></root>");
        // Two chapters, the second nested in a part, which the bookTemp list later reports as
        // total 2.
        put(dir, "PZ_" + id + ".xml", "<root><data identifier=\"" + id + "-C1\"><title>第一章</title><info><sourceID>" + id
                + "</sourceID></info></data><part><partTitle>卷一</partTitle><data identifier=\"" + id + "-C2\"><title>第二章</title><info><sourceID>" + id
                + "</sourceID></info></data></part></root>");
        // The import is tied to a record so that its status can be checked afterwards.
        String record = rid(mockMvc.perform(post("/kettle/xmlRecord").session(s).param("path", base)));
        mockMvc.perform(post("/kettle/importXmlByPaths").session(s).param("paths", base).param("recordId", record)).andExpect(jsonPath("$.code").value(0));
        // sourceName comes from the book row made by book(), which shows the import joins each
        // person to its book.
        mockMvc.perform(post("/knowledge/personal/personal/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[?(@.identifier=='" + id + "-P2')].personalName").value("李四"))
                .andExpect(jsonPath("$.rows[0].sourceName").value("书" + id));
        mockMvc.perform(post("/knowledge/event/event/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.rows[0].sourceName").value("书" + id));
        // the working copies of imported persons and products are listed (not deleted)
        mockMvc.perform(post("/knowledge/personal/personalTemp/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(2));
        mockMvc.perform(post("/knowledge/productTemp/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(1));
        // and so are its events, organisations and places, in the book's knowledge list
        for (String[] kind : new String[][] { { "事件", "修志" }, { "机构", "书院" }, { "地理", "某县" } })
        {
            mockMvc.perform(post("/book/bookKnowledge/list").session(s).param("sourceId", id).param("knowledgeType", kind[0]))
                    .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].knowledgeName").value(kind[1]));
        }
        // The census page is addressed by the book's rid rather than its source id, so that rid is
        // read from the list first.
        String bookRid = JsonPath.read(mockMvc.perform(post("/book/bookProperties/list").session(s).param("sourceId", id)).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8), "$.rows[0].rid");
        // One product from the WC file.
        mockMvc.perform(get("/book/bookProperties/census/" + bookRid).session(s)).andExpect(model().attribute("productCount", 1));
        // Both chapters are kept, including the one inside the part.
        mockMvc.perform(post("/book/bookTemp/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[?(@.identifier=='" + id + "-C2')].title").value("第二章"));
        // A successful import sets its record to status "1".
        mockMvc.perform(post("/system/record/list").session(s).param("xmlPath", base)).andExpect(jsonPath("$.rows[0].status").value("1"));
        // A path to a single file is refused with a message about needing a folder.
        mockMvc.perform(post("/kettle/ftpXmlImport").session(s).param("path", dir + "/RW_" + id + ".xml"))
                .andExpect(jsonPath("$.msg").value(containsString("目录")));

        // in the background: a malformed file fails its record; a timed import must lie at least 30 seconds ahead
        String bad = "gx01100" + n.substring(1) + "9", badBase = "/xml/m" + n, badDir = badBase + "/metadata/" + bad;
        // Cut-off XML that cannot be parsed; the id keeps the 18-character form of the good
        // package.
        put(badDir, "RW_" + bad + ".xml", "<root><personal>");
        // Answers code 0 at once, because the parse runs in the background; the failure shows only
        // in the record's status and message.
        mockMvc.perform(post("/kettle/analyzingXml").session(s).param("paths", badDir).param("currentPath", badBase)
                .param("analyzingNum", "1").param("sourceIds", bad)).andExpect(jsonPath("$.code").value(0));
        String body = waitForStatus(s, badBase, "2");
        // The failed record's reply carries the message of the person-XML step where parsing
        // stopped.
        assertTrue(body.contains("解析人物XML"), body);
        // at once: a malformed package before a good one keeps its record failed and answers the error
        String both = rid(mockMvc.perform(post("/kettle/xmlRecord").session(s).param("path", badBase)));
        // The malformed package comes first, so the import stops with code 500 even though the
        // good package follows.
        mockMvc.perform(post("/kettle/importXmlByPaths").session(s).param("paths", badDir + "," + base).param("recordId", both))
                .andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/system/record/list").session(s).param("xmlPath", badBase)).andExpect(jsonPath("$.rows[?(@.rid=='" + both + "')].status").value("2"));
        // A time only ten seconds ahead is refused with a message about 30 seconds.
        mockMvc.perform(post("/kettle/analyzingXmlTime").session(s).param("time", DateUtils.parseDateToStr("yyyy-MM-dd HH:mm:ss",
                new Date(System.currentTimeMillis() + 10_000))).param("paths", badBase).param("sourceIds", bad))
                .andExpect(jsonPath("$.msg").value(containsString("30秒")));
    }

    @Test
    void aFailedDirectImportIsUndoneAndItsRecordFailed() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime() % 100_000_000_000L + 100_000_000_000L).substring(1);
        String id = "gx01100" + n;
        book(s, id, "1");
        String base = "/xml/u" + n, dir = base + "/metadata/" + id;
        put(dir, "SJ_" + id + ".xml", "<root><event identifier=\"" + id + "-E1\"><chiEventName>修志</chiEventName><sourceIDs><sourceID>" + id
                + "</sourceID></sourceIDs><startTime>1900</startTime><startTime role=\"公元\">1900年</startTime><endTime>1901</endTime>"
                + "<endTime role=\"公元\">1901年</endTime></event></root>");
        // The event file parses, but the person file is cut off, so the import of this package
        // fails partway.
        put(dir, "RW_" + id + ".xml", "<root><personal>");
        String record = rid(mockMvc.perform(post("/kettle/xmlRecord").session(s).param("path", base)));
        mockMvc.perform(post("/kettle/ftpXmlImport").session(s).param("path", base).param("recordId", record)).andExpect(jsonPath("$.code").value(500));
        // No event is left behind: the already parsed event is undone along with the failed
        // import.
        mockMvc.perform(post("/knowledge/event/event/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(post("/system/record/list").session(s).param("xmlPath", base)).andExpect(jsonPath("$.rows[0].status").value("2"));
    }

    @Test
    void importsTheChaptersOfANewspaperAndALiteraturePackage() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime() % 100_000_000_000L + 100_000_000_000L).substring(1);
        // These source ids differ from the book ids only in their prefix, and no book row is
        // created for them. The test expects the first one's chapters in the newspaper list and
        // the second one's in the literature list.
        String paper = "gx01120" + n, literature = "gx01130" + n, base = "/xml/n" + n;
        put(base + "/metadata/" + literature, "PZ_" + literature + ".xml", "<root>" + article(literature + "-C1", "第一版", literature) + "</root>");
        // an issue in two layout folders: persons 2 + 1 and articles A1, A2 + A3, imported twice
        String issue = base + "/metadata/" + paper;
        put(issue + "/01", "RW_01.xml", "<root>" + person(paper + "-P1", "张三", paper) + person(paper + "-P2", "李四", paper) + "</root>");
        put(issue + "/02", "RW_02.xml", "<root>" + person(paper + "-P3", "王五", paper) + "</root>");
        put(issue + "/01", "PZ_01.xml", "<root>" + article(paper + "-A1", "一", paper) + article(paper + "-A2", "二", paper) + "</root>");
        put(issue + "/02", "PZ_02.xml", "<root>" + article(paper + "-A3", "三", paper) + "</root>");
        // The same package is imported twice, so the totals below also show that a re-import
        // replaces rows instead of adding them.
        for (int i = 0; i < 2; i++)
        {
            mockMvc.perform(post("/kettle/importXmlByPaths").session(s).param("paths", base)).andExpect(jsonPath("$.code").value(0));
        }
        // Persons from both layout folders are summed, 2 + 1 = 3.
        mockMvc.perform(post("/knowledge/personal/personal/list").session(s).param("sourceId", paper)).andExpect(jsonPath("$.total").value(3));
        // Three articles, not six after two imports.
        mockMvc.perform(post("/newspaper/newspaperTemp/list").session(s).param("sourceId", paper)).andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.rows[?(@.identifier=='" + paper + "-A3')].title").value("三"));
        mockMvc.perform(post("/literature/literatureTemp/list").session(s).param("sourceId", literature)).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].identifier").value(literature + "-C1"));
    }

    private static String article(String identifier, String title, String sourceId)
    {
        return "<data identifier=\"" + identifier + "\"><title>" + title + "</title><info><sourceID>" + sourceId + "</sourceID></info></data>";
    }

    /**
     * Builds one table element with its PDF range, two keywords, a person reference to sourceId-P1
     * and one content item that holds a person reference and an anchor.
     */
    private static String chart(String identifier, String title, String sourceId)
    {
        return "<table identifier=\"" + identifier + "\" type=\"表\"><title>" + title + "</title><info><sourceID>" + sourceId + "</sourceID>"
                + "<startFileName pdfNum=\"3\">0003.pdf</startFileName><endFileName pdfNum=\"4\">0004.pdf</endFileName><filePath>PDF\\a</filePath>"
                + "<fileNumber>2</fileNumber><keywordset><keyword>田亩</keyword><keyword>赋税</keyword></keywordset>"
                + "<personalNames><personalName refid=\"" + sourceId + "-P1\">张三</personalName></personalNames></info>"
                + "<contents><content>田<personal refid=\"" + sourceId + "-P1\">张三</personal><anchor fileName=\"0003.pdf\" pdfNum=\"3\"/></content></contents></table>";
    }

    @Test
    void importsTheChartsOfAPackage() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime() % 100_000_000_000L + 100_000_000_000L).substring(1);
        String id = "gx01100" + n;
        book(s, id, "1");
        String base = "/xml/b" + n, dir = base + "/metadata/" + id;
        put(dir, "RW_" + id + ".xml", "<root>" + person(id + "-P1", "张三", id) + "</root>");
        put(dir, "TB_" + id + ".xml", "<root>" + chart(id + "-T1", "田赋表", id) + chart(id + "-T2", "户口表", id) + "</root>");
        mockMvc.perform(post("/kettle/importXmlByPaths").session(s).param("paths", base)).andExpect(jsonPath("$.code").value(0));
        // The start file is stored with a .jpg name in place of the 0003.pdf given in the XML.
        mockMvc.perform(post("/chart/chart/list").session(s).param("sourceId", id).param("delFlag", "0")).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[?(@.identifier=='" + id + "-T2')].title").value("户口表"))
                .andExpect(jsonPath("$.rows[0].sourceName").value("书" + id)).andExpect(jsonPath("$.rows[0].startFileName").value("0003.jpg"));
        // The keywords are joined with ";" and the referenced person is stored by name.
        mockMvc.perform(post("/chart/chartTemp/list").session(s).param("sourceId", id).param("identifier", id + "-T1"))
                .andExpect(jsonPath("$.rows[0].keyword").value("田亩;赋税")).andExpect(jsonPath("$.rows[0].personalName").value("张三"));
        // Each of the two charts refers to one person, giving two rows, with the book title as
        // refSourceName.
        mockMvc.perform(post("/chart/chartPersonal/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[0].refSourceName").value("书" + id));
        // One content item per chart.
        mockMvc.perform(post("/chart/chartContent/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(2));
    }

    @Test
    void aFailedReimportKeepsThePlacesOfTheFormerImport() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime() % 100_000_000_000L + 100_000_000_000L).substring(1);
        String id = "gx01100" + n;
        book(s, id, "1");
        String times = "<sourceIDs><sourceID>" + id + "</sourceID></sourceIDs><startTime>1900</startTime><startTime role=\"公元\">1900年</startTime>"
                + "<endTime>1901</endTime><endTime role=\"公元\">1901年</endTime>";
        put("/xml/g" + n + "/metadata/" + id, "DM_" + id + ".xml", "<root><geographical identifier=\"" + id + "-G1\"><geographicalName>某县</geographicalName>"
                + times + "</geographical></root>");
        // The first import stores one place for the book.
        mockMvc.perform(post("/kettle/importXmlByPaths").session(s).param("paths", "/xml/g" + n)).andExpect(jsonPath("$.code").value(0));
        // the second place of the new file lacks its formatted start time
        put("/xml/h" + n + "/metadata/" + id, "DM_" + id + ".xml", "<root><geographical identifier=\"" + id + "-G2\"><geographicalName>某州</geographicalName>"
                + times + "</geographical><geographical identifier=\"" + id + "-G3\"><geographicalName>某府</geographicalName>"
                + times.replace("<startTime role=\"公元\">1900年</startTime>", "") + "</geographical></root>");
        // The third place lacks its role-marked start time, so the second import fails.
        mockMvc.perform(post("/kettle/importXmlByPaths").session(s).param("paths", "/xml/h" + n)).andExpect(jsonPath("$.code").value(500));
        // The place from the first import is still the only one stored. The new package's valid
        // place is not kept, and the old one is not removed.
        mockMvc.perform(post("/knowledge/geographical/geographicalTemp/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].geographicalName").value("某县"));
    }

    @Test
    void importsAProductWithoutAPlaceOfOrigin() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime() % 100_000_000_000L + 100_000_000_000L).substring(1);
        String id = "gx01100" + n;
        book(s, id, "1");
        // The product has no originPlace element.
        put("/xml/w" + n + "/metadata/" + id, "WC_" + id + ".xml", "<root><product identifier=\"" + id + "-W1\"><productName>稻</productName>"
                + "<sourceIDs><sourceID>" + id + "</sourceID></sourceIDs></product></root>");
        mockMvc.perform(post("/kettle/importXmlByPaths").session(s).param("paths", "/xml/w" + n)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/knowledge/productTemp/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void importsAChartWhoseContributorHasOneDate() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime() % 100_000_000_000L + 100_000_000_000L).substring(1);
        String id = "gx01100" + n;
        book(s, id, "1");
        // A contributors block with a single origindate is inserted before personalNames in the
        // chart.
        put("/xml/o" + n + "/metadata/" + id, "TB_" + id + ".xml", "<root>" + chart(id + "-T1", "田赋表", id).replace("<personalNames>",
                "<contributors><contributor role=\"纂\"><origindate>1900</origindate><contributorname>王五</contributorname></contributor></contributors>"
                        + "<personalNames>") + "</root>");
        mockMvc.perform(post("/kettle/importXmlByPaths").session(s).param("paths", "/xml/o" + n)).andExpect(jsonPath("$.code").value(0));
        // The single contributor is stored under its name.
        mockMvc.perform(post("/chart/chartContributor/list").session(s).param("sourceId", id)).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].contributorName").value("王五"));
    }

    @Test
    void aBackgroundImportOfAFileInsteadOfAFolderFailsItsRecord() throws Exception
    {
        MockHttpSession s = login();
        String n = String.valueOf(System.nanoTime());
        String base = "/xml/x" + n;
        // The path names a .xml file that was never uploaded, not a folder; the request itself is
        // still answered with code 0.
        mockMvc.perform(post("/kettle/analyzingXml").session(s).param("paths", base + "/jh" + n + "/RW_jh" + n + ".xml").param("currentPath", base)
                .param("analyzingNum", "1").param("sourceIds", "jh" + n)).andExpect(jsonPath("$.code").value(0));
        // The background run fails the record, and the reply mentions a folder.
        String body = waitForStatus(s, base, "2");
        assertTrue(body.contains("目录"), body);
    }
}
