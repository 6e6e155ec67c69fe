/*
 * Checks the book endpoints of the front API under /api, /api2 and /api3 against records each test
 * makes with a nanotime-suffixed source id, so the answers can be searched for those records among
 * whatever else is stored. Rows come from the admin add pages through the support class's add
 * helper and from direct service inserts of chapter and part-content rows. For keyword queries,
 * they also come from search indexes rebuilt by running tasks. Counts are read before the writes
 * and asserted as differences, and the index rebuilds run only after every row they should hold
 * has been added.
 */
package com.gardanex.api.front2.book;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.AdminCallTestSupport;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookPartContent;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookPartContentService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.book.service.IBookTempService;
import com.jayway.jsonpath.JsonPath;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The book library of the front-end API not read elsewhere (/api, /api2, /api3 bookApi): home counts, suggested and
 * most viewed lists and view counts, volumes and page content, word search within a book and the knowledge linked to
 * a chapter, over records made through the admin pages and the services.
 */
class BookApiController2Test extends AdminCallTestSupport
{
    /**
     * These services serve rows built as objects, and the rids that the later admin calls need.
     */
    @Autowired
    private IBookService bookService;

    @Autowired
    private IBookTempService bookTempService;

    @Autowired
    private IBookPropertiesService bookPropertiesService;

    @Autowired
    private IBookPartContentService bookPartContentService;

    /** Answers the number at the path of the answer of the url. */
    private int count(String url, String path) throws Exception
    {
        // JsonPath may give an Integer or a Long, so the value is read as a Number.
        return ((Number) JsonPath.read(call(url).andReturn().getResponse().getContentAsString(), path)).intValue();
    }

    /** Adds a released chapter of the book with pages start to end under /b. */
    private void chapter(String sourceId, String identifier, int start, int end)
    {
        Book book = new Book();
        book.setBookSourceId(sourceId);
        book.setIdentifier(identifier);
        // Each chapter sits in volume 1, with its images under /b.
        book.setVolume("1");
        book.setTitle("章" + identifier);
        book.setFilePath("/b");
        book.setStartFileName(start + ".jpg");
        // The page range is inclusive, and v1 names images from it: start 3 and end 4 give
        // /b/T00003_00.jpg and /b/T00004_00.jpg.
        book.setStartFileNum(start);
        book.setEndFileNum(end);
        // '0' marks a released row here, as in the add calls, where book u with '1' is left out of
        // the counts.
        book.setIsRelease("0");
        book.setDelFlag("0");
        bookService.insertBook(book);
    }

    @Test
    void homeCountsSuggestedListsAndViews() throws Exception
    {
        String s = "bh" + System.nanoTime();
        // Seconds since the epoch serve as book b's clickNum so that it outranks the other rows'
        // views; the view call later makes it views + 1.
        long views = System.currentTimeMillis() / 1000;
        String[] versions = { "/api", "/api2", "/api3" };
        // Baselines are taken first because the database holds rows from other tests, and the
        // checks below compare against them.
        int books = count("/api/bookApi/selectBookHomeCountData", "$.data.bookPropertiesCount");
        int[] released = new int[3];
        for (int i = 0; i < 3; i++)
        {
            // Each version keeps its own baseline, since each is compared with its own starting
            // count.
            released[i] = count(versions[i] + "/bookApi/selectBookHomeCountData", "$.data.bookCount");
        }
        int chapters = count("/api3/bookApi/selectBookHomeSumData", "$.data.bookCount");
        int summary = count("/api2/bookApi/selectSummaryCount", "$.data.bookCount");
        // Books s and s+b are released and u is not; only b gets a click number, and the others
        // get an empty one.
        for (String[] book : new String[][] { { s, "0" }, { s + "b", "0" }, { s + "u", "1" } })
        {
            add("/book/bookProperties/add", "sourceId", book[0], "title", "书" + book[0], "isRelease", book[1], "delFlag", "0",
                    "clickNum", book[0].endsWith("b") ? String.valueOf(views) : "");
            add("/book/bookTemp/add", "sourceId", book[0], "identifier", book[0] + "-1", "title", "章" + book[0], "isRelease", book[1], "delFlag", "0");
        }
        // This is the chapter row of s, with identifier s-1 as on its temp row and a single page.
        chapter(s, s + "-1", 1, 1);
        // Only s is suggested, by its rid looked up through the service.
        add("/book/bookProperties/suggest", "rids", bookPropertiesService.selectBookPropertiesBySourceId(s).getRid());
        BookTemp temp = new BookTemp();
        temp.setSourceId(s);
        // The temp list filtered by source id s holds its one chapter, whose rid is suggested.
        add("/book/bookTemp/suggest", "rids", bookTempService.selectBookTempList(temp).get(0).getRid());

        // released books, and released chapters (with the charts or knowledge of the library, unchanged here)
        for (int i = 0; i < 3; i++)
        {
            // The +2 counts s and s+b; u, being unreleased, adds nothing.
            call(versions[i] + "/bookApi/selectBookHomeCountData").andExpect(jsonPath("$.data.bookPropertiesCount").value(books + 2))
                    .andExpect(jsonPath("$.data.bookCount").value(released[i] + 1));
        }
        call("/api3/bookApi/selectBookHomeSumData").andExpect(jsonPath("$.data.bookCount").value(chapters + 1));
        call("/api2/bookApi/selectSummaryCount").andExpect(jsonPath("$.data.bookCount").value(summary + 2));

        // only the suggested book and chapter are on the home lists
        for (String url : new String[] { "/api2/bookApi/homeList", "/api3/bookApi/selectBookPropertiesSuggestList", "/api2/bookApi/tempHomeList" })
        {
            // 1000 rows on one page keep the new rows from being cut off, and the filter matches
            // the source id exactly, so s does not also match s+b.
            call(url, "page", "1", "rows", "1000").andExpect(jsonPath("$.data.rows[?(@.sourceId=='" + s + "')]", hasSize(1)))
                    .andExpect(jsonPath("$.data.rows[?(@.sourceId=='" + s + "b')]", empty()));
        }

        // views: a chapter and a book counted up from nothing, the most viewed book first
        call("/api2/bookApi/viewsPlusOne", "sourceId", s, "identifier", s + "-1").andExpect(jsonPath("$.code").value(0));
        // The GET on /api3 counts the same chapter a second time.
        mockMvc.perform(get("/api3/bookApi/updateBookViews").param("sourceId", s).param("identifier", s + "-1")).andExpect(jsonPath("$.code").value(0));
        // viewsPlusOne and the GET each add one, so the temp row reads 2.
        call("/book/bookTemp/list", "sourceId", s).andExpect(jsonPath("$.rows[0].clickNum").value(2));
        mockMvc.perform(get("/api3/bookApi/updateBookPropertiesViews").param("sourceId", s + "b")).andExpect(jsonPath("$.code").value(0));
        // Two rows come back on page 1, with b first at its views plus the one just added.
        mockMvc.perform(get("/api3/bookApi/selectBookTempOrderByViews").param("page", "1").param("rows", "2"))
                .andExpect(jsonPath("$.data.rows.length()").value(2)).andExpect(jsonPath("$.data.rows[0].sourceId").value(s + "b"))
                .andExpect(jsonPath("$.data.rows[0].clickNum").value(views + 1));
        // getSQ answers the server's default time-zone id under the key shown.
        mockMvc.perform(get("/api3/bookApi/getSQ")).andExpect(jsonPath("$.data['当前时区: ']").value(TimeZone.getDefault().getID()));
    }

    @Test
    void volumesPagesAndContentOfABook() throws Exception
    {
        String s = "bv" + System.nanoTime(), id = s + "-1";
        // The chapter spans pages 3 and 4, and one content row is added for each below.
        chapter(s, id, 3, 4);
        for (String page : new String[] { "3", "4" })
        {
            // Each page's content row names its image page.jpg under /b and carries the text 正文
            // plus the page number.
            add("/book/bookContent/add", "bookSourceId", s, "identifier", id, "volume", "1", "pageNumber", page, "type", "0", "content", "正文" + page,
                    "filePath", "/b", "fileName", page + ".jpg", "orderNum", page, "delFlag", "0");
        }
        BookPartContent partContent = new BookPartContent();
        partContent.setSourceId(s);
        partContent.setVolume("1");
        partContent.setPageNumber(3);
        partContent.setContent("序" + s);
        partContent.setFileName("3.jpg");
        partContent.setOrderNum(1);
        partContent.setDelFlag("0");
        // A part-content row on page 3 of volume 1, which v2 puts before that page's own text.
        bookPartContentService.insertBookPartContent(partContent);
        // volume 2 comes first: the volumes have no order of their own, their first part gives it
        for (String volume : new String[] { "1", "2" })
        {
            add("/book/bookVolume/add", "bookSourceId", s, "volume", volume, "isRelease", "0", "delFlag", "0");
            // Volume 1's part has orderNum 5 and volume 2's has 1.
            add("/book/bookPart/add", "sourceId", s, "volume", volume, "partName", "卷" + volume, "orderNum", volume.equals("1") ? "5" : "1", "delFlag", "0");
        }
        // v2 answers volume records and v3 bare volume names, both with 2 before 1.
        call("/api2/bookApi/selectBookVolumeList", "sourceId", s).andExpect(jsonPath("$.data[*].volume", contains("2", "1")));
        mockMvc.perform(get("/api3/bookApi/selectBookVolume").param("sourceId", s)).andExpect(jsonPath("$.data", contains("2", "1")));
        // A token from a valid user is needed, and the answer lists the one part of volume 1.
        mockMvc.perform(post("/api2/bookApi/selectBookPartListAndIsExist").header("token", userToken("u" + s)).param("sourceId", s).param("volume", "1")
                .param("basicType", "1")).andExpect(jsonPath("$.data[*].partName", contains("卷1")));
        // An unknown token is refused with 401.
        mockMvc.perform(post("/api2/bookApi/selectBookPartListAndIsExist").header("token", "x").param("sourceId", s).param("volume", "1")
                .param("basicType", "1")).andExpect(jsonPath("$.code").value(401));

        // v1 names the page images from the chapter's range, v2 reads them from the content rows and joins the part title of the page
        call("/api/bookApi/selectBookContentFileInfo", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data.title").value("章" + id))
                .andExpect(jsonPath("$.data.filePathArray[*].filePath", contains("/b/T00003_00.jpg", "/b/T00004_00.jpg")));
        // Page 3 joins the part text in p tags with the content text, which is wrapped again; page
        // 4 has no part row and gets only the doubly wrapped text.
        call("/api2/bookApi/selectBookContentFileInfo", "sourceId", s, "identifier", id)
                .andExpect(jsonPath("$.data.filePathArray[*].filePath", contains("/b/3.jpg", "/b/4.jpg")))
                .andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>序" + s + "</p><p><p>正文3</p></p>"))
                .andExpect(jsonPath("$.data.filePathArray[1].content").value("<p><p>正文4</p></p>"));
        // v3: the first page of the chapter by default, else the page asked for
        call("/api3/bookApi/selectBookContentInfo1", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>正文3</p>"))
                .andExpect(jsonPath("$.data.pageNumberArray.length()").value(2));
        // With pageNumber 4, the one page answered is page 4, with its own image.
        call("/api3/bookApi/selectBookContentInfo1", "sourceId", s, "identifier", id, "pageNumber", "4")
                .andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>正文4</p>")).andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/b/4.jpg"));
        // Info2 is only checked to hold the text, and it echoes the page asked for.
        call("/api3/bookApi/selectBookContentInfo2", "sourceId", s, "identifier", id, "pageNumber", "4")
                .andExpect(jsonPath("$.data.filePathArray[0].content").value(containsString("<p>正文4</p>"))).andExpect(jsonPath("$.data.pageNumber").value(4));
    }

    @Test
    void wordSearchWithinABookAndIndexLists() throws Exception
    {
        String s = "bw" + System.nanoTime(), id = s + "-1";
        // titleIndex S is what getInitialsInfo counts below.
        add("/book/bookProperties/add", "sourceId", s, "title", "书 " + s, "titleIndex", "S", "isRelease", "0", "delFlag", "0");
        // Chapter s-1 holds the word in its title and text, s-2's title lacks it, and s-3 and the
        // chart chapter s-4 (type 1) are in volume 2.
        add("/book/bookTemp/add", "sourceId", s, "identifier", id, "volume", "1", "type", "0", "title", "章 " + s, "contentTxt", "前文 " + s + " 后文",
                "pageNumber", "3", "orderNum", "1", "isRelease", "0", "delFlag", "0");
        add("/book/bookTemp/add", "sourceId", s, "identifier", s + "-2", "volume", "1", "type", "0", "title", "另", "pageNumber", "5", "orderNum", "2", "isRelease", "0", "delFlag", "0");
        add("/book/bookTemp/add", "sourceId", s, "identifier", s + "-3", "volume", "2", "type", "0", "title", "章二 " + s, "pageNumber", "7", "orderNum", "3", "isRelease", "0", "delFlag", "0");
        add("/book/bookTemp/add", "sourceId", s, "identifier", s + "-4", "volume", "2", "type", "1", "title", "图 " + s, "chartIdentifier", "c" + s,
                "pageNumber", "8", "orderNum", "4", "isRelease", "0", "delFlag", "0");
        // The chapter rows give s-1 pages 3 to 4 and s-2 pages 5 to 6.
        chapter(s, id, 3, 4);
        chapter(s, s + "-2", 5, 6);
        // Of the volume 1 pages, only page 3 holds the word; pages 4 and 5 hold other text.
        for (String[] page : new String[][] { { "3", "前文" + s + "后文" }, { "4", "无关" }, { "5", "他章" } })
        {
            add("/book/bookContent/add", "bookSourceId", s, "volume", "1", "pageNumber", page[0], "type", "0", "contentTxt", page[1], "orderNum", page[0], "delFlag", "0");
        }
        // A chart of chapter s-1 whose text also holds the word.
        add("/chart/chartTemp/add", "sourceId", s, "identifier", id, "contentTxt", "图 " + s + " 说", "isRelease", "0", "delFlag", "0");
        for (String task : new String[] { "bookLuceneTask", "chartLuceneTask", "bookPropertiesLuceneTask", "bookContentLuceneTask" })
        {
            // Each index is rebuilt from the stored rows so that the rows added above can be
            // searched, and every keyword query below depends on this step.
            add("/system/task/run", "invokeTarget", task + ".reCreate()");
        }

        // the chapters of the book whose title or text hold the word, v3 within the volume asked for
        call("/api2/bookApi/selectBookSourceListBySourceIdKeyWord", "keyWord", s, "sourceId", s).andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.data[0].title").value("章 <font style='color:red;'>" + s + "</font>"));
        // With volume 1, v3 keeps only s-1: s-2's title and text lack the word, and s-3 and s-4
        // are in volume 2.
        call("/api3/bookApi/selectBookSourceListBySourceIdKeyWord", "keyWord", s, "sourceId", s, "volume", "1").andExpect(jsonPath("$.data[*].identifier", contains(id)));
        // the texts of the book that hold the word, marked, in the chapters they belong to
        call("/api2/bookApi/selectBookListByKeyWord", "keyWord", s, "sourceId", s).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].contentTxt_highlight").value(containsString(s)))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].contentTxt_highlight").value(not(containsString("无关"))));
        // from the index: a chapter whose text and chart both hold the word is listed once
        call("/api2/bookApi/selectBookListByKeyWord2", "keyWord", s, "sourceId", s).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].identifier").value(id));

        // One must clause: a fuzzy match of the word on title.
        String params = "[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\"" + s + "\",\"match\":\"fuzzy\"}]";
        call("/api/bookApi/selectBookList", "page", "1", "rows", "10", "sort", "", "order", "", "advancedRetrievalParams", params)
                .andExpect(jsonPath("$.data.total").value(3));
        // /api2 takes the same query as a JSON body and must give the same total as the form call
        // on /api.
        mockMvc.perform(post("/api2/bookApi/selectBookList").contentType("application/json")
                .content("{\"page\":1,\"rows\":10,\"sort\":\"\",\"order\":\"\",\"advancedRetrievalParams\":" + params + "}"))
                .andExpect(jsonPath("$.data.total").value(3));
        // Sorted by identifier ascending, s-1 comes first, and its page is 3.
        call("/api3/bookApi/selectBookList", "page", "1", "rows", "10", "sort", "identifier", "order", "asc", "advancedRetrievalParams", params)
                .andExpect(jsonPath("$.data.rows[0].pageNumber").value(3));
        // The one book given initial S is counted once.
        call("/api2/bookApi/getInitialsInfo", "advancedRetrievalParams", params).andExpect(jsonPath("$.data[?(@.keyword=='S')].count", contains(1)));
        // Only page 3 holds the word in its text, and the full-text mark wraps it in a coloured
        // font tag.
        call("/api3/bookApi/selectFullText", "advancedRetrievalParams", "[{\"field\":\"contentTxt\",\"keyword\":\"" + s + "\"}]")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.rows[0].contentTxt_highlight").value("前文<font color='#E36A39'>" + s + "</font>后文"));
    }

    @Test
    void knowledgeLinkedToAChapterAndItsPages() throws Exception
    {
        // p is the knowledge identifier of the chapter's person link.
        String s = "bk" + System.nanoTime(), id = s + "-1", p = "p" + s;
        // The person link points at p, which gets a knowledge record below; the org and chart
        // links have none.
        add("/book/bookPersonal/add", "bookSourceId", s, "identifier", id, "personalName", "张" + s, "refSourceIdentifier", p, "delFlag", "0");
        add("/book/bookOrg/add", "bookSourceId", s, "identifier", id, "organizationName", "院" + s, "delFlag", "0");
        add("/book/bookChart/add", "bookSourceId", s, "identifier", id, "refSourceIdentifier", "c" + s, "delFlag", "0");
        for (String[] ref : new String[][] { { "王" + s, "2" }, { "赵" + s, "3" } })
        {
            // Two more persons are named on pages 2 and 3, each with its own reference.
            add("/book/bookPersonalRef/add", "bookSourceId", s, "identifier", id, "personalName", ref[0], "refSourceIdentifier", "r" + ref[1] + s,
                    "pageNumber", ref[1], "delFlag", "0");
        }
        // This is the knowledge record of p, the only linked item to have one.
        add("/knowledge/personal/personalTemp/add", "sourceId", s, "identifier", p, "personalName", "张" + s, "delFlag", "0");
        // The person index is rebuilt so that the index query below finds p.
        add("/system/task/run", "invokeTarget", "personalLuceneTask.reCreate()");

        // names (v2) or knowledge identifiers (v3) of the chapter's links, a link with no knowledge record left out in v3
        call("/api2/bookApi/selectBookKnowledgeBySourceId", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data.listPersonal", contains("张" + s)))
                .andExpect(jsonPath("$.data.listOrg", contains("院" + s))).andExpect(jsonPath("$.data.listChart", contains("c" + s)));
        // v3 gives p, the identifier, where v2 gave the name.
        mockMvc.perform(get("/api3/bookApi/selectBookKnowledgeBySourceId").param("sourceId", s).param("identifier", id))
                .andExpect(jsonPath("$.data.listPersonal", contains(p))).andExpect(jsonPath("$.data.listOrg", empty()));
        // The reader list carries p and a personal count of 1.
        mockMvc.perform(get("/api3/bookApi/selectReaderKnowledge").param("sourceId", s).param("identifier", id))
                .andExpect(jsonPath("$.data.list[*].zskIdentifier", contains(p))).andExpect(jsonPath("$.data.count.personal").value(1));
        // the persons named on the page read, counted by kind
        call("/api2/bookApi/selectReaderKnowledge", "sourceId", s, "identifier", id, "pageNumber", "2").andExpect(jsonPath("$.data.rows[*].name", contains("王" + s)));
        // On page 3 only 赵 is named, so the personal count is 1.
        call("/api2/bookApi/selectReaderKnowledgeCount", "sourceId", s, "identifier", id, "pageNumber", "3")
                .andExpect(jsonPath("$.data.rows[?(@.table=='personal')].count", contains(1)));
        // the persons of the book in the index
        mockMvc.perform(post("/api2/bookApi/selectBookKnowledgeListBySourceId").contentType("application/json").content("{\"page\":1,\"rows\":10,\"type\":\"300\","
                + "\"advancedRetrievalParams\":[{\"relation\":\"must\",\"field\":\"sourceId\",\"keyword\":\"" + s + "\",\"match\":\"term\"}]}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].identifier").value(p));
    }
}
