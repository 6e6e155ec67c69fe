/*
 * Tests the reading handlers of the book library across /api, /api2 and /api3. Each test tags its
 * data with nanoTime and builds it through the admin add handlers in the session signed in by
 * AdminCallTestSupport, through the book services, or through plain SQL. Where a search depends on
 * an index, it rebuilds that index with the task runner. It then checks JSON paths of the answers.
 * The category helper adds a category and reads back its rid, which the navigation tree assertions
 * match on. Nothing is removed afterwards; the tags keep runs apart.
 */
package com.gardanex.api.front.book;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.AdminCallTestSupport;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookPartContent;
import com.gardanex.book.service.IBookPartContentService;
import com.gardanex.book.service.IBookService;
import com.jayway.jsonpath.JsonPath;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The reading side of the book library (/api, /api2, /api3 bookApi): kinds, categories and facets, chapters, pages and
 * content, the navigation trees and the linked knowledge and charts, over records made through the admin pages.
 */
class BookApiReaderTest extends AdminCallTestSupport
{
    /**
     * Inserts chapters that carry page ranges and start files, and reads back a chapter's rid.
     */
    @Autowired
    private IBookService bookService;

    /**
     * Inserts excerpt page content directly.
     */
    @Autowired
    private IBookPartContentService bookPartContentService;

    /**
     * Writes rows that are made with SQL here: dictionary entries and a part-to-chart link.
     */
    @Autowired
    private DataSource dataSource;

    /**
     * Used only to delete one cached dictionary key.
     */
    @Autowired
    private StringRedisTemplate redis;

    /** Adds a category and answers its rid. */
    private String category(String type, String column, String code, String level, String parentRid) throws Exception
    {
        // Every category gets sourceType 200, status 0 and order 1; the tests pass an empty
        // parentRid for top-level entries.
        add("/book/bookCategory/add", "categoryType", type, "sourceType", "200", "columnName", column, "classificationCode", code,
                "classificationName", "类" + code, "classificationLevel", level, "parentRid", parentRid, "status", "0", "orderNum", "1");
        // The first row listed for this type and code is taken, so the code must be unique within
        // the type, which the nanoTime tags give.
        return JsonPath.read(call("/book/bookCategory/list", "categoryType", type, "classificationCode", code, "status", "0").andReturn().getResponse()
                .getContentAsString(), "$.rows[0].rid");
    }

    @Test
    void kindsCategoriesAndFacetsCountTheBooks() throws Exception
    {
        String s = "bk" + System.nanoTime(), type = "t" + s, code = "k" + s, lang = "l" + s;
        // root is a level-1 entry on classificationCode, child a level-2 entry under it, and other
        // a languageType entry that the api2 tree must leave out.
        String root = category(type, "classificationCode", "r" + s, "1", "");
        String child = category(type, "classificationCode", code, "2", root);
        String other = category(type, "languageType", "o" + s, "3", "");
        // Both books are classified under the child's code, which gives the child's contentNum of
        // 2 below.
        for (String book : new String[] { s, s + "b" })
        {
            add("/book/bookClassification/add", "bookSourceId", book, "classification", code, "delFlag", "0");
        }
        // The single released chapter carries the child's code and the language lang, which gives
        // the language count of 1 and the navigation count of 1 at the root.
        add("/book/bookTemp/add", "sourceId", s, "identifier", s + "-1", "title", "章" + s, "classificationCode", code, "languageType", lang,
                "isRelease", "0", "delFlag", "0");
        // The chapter index is rebuilt so that the navigation counts see the new chapter.
        add("/system/task/run", "invokeTarget", "bookLuceneTask.reCreate()");
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Adds two language_type entries, lang and n+s, and one book_structure_type entry s; no
        // book uses n+s, so its count is 0.
        jdbc.update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (1, ?, ?, 'language_type', '0'),"
                + " (2, ?, ?, 'language_type', '0'), (1, ?, ?, 'book_structure_type', '0')", "语" + s, lang, "无" + s, "n" + s, "构" + s, s);
        // the admin pages cache the structure types; the lists read the database when nothing is cached
        redis.delete("dictData_book_structure_type");

        // All three versions must answer these four lists alike.
        for (String v : new String[] { "/api", "/api2", "/api3" })
        {
            // The filter picks the entries whose value is the new type, and contains(type)
            // requires exactly one of them.
            call(v + "/bookApi/selectBookCategoryTypes").andExpect(jsonPath("$.data[?(@.value=='" + type + "')].value", contains(type)));
            // a level-1 entry holds its level-2 children; the count is the books classified under the code
            call(v + "/bookApi/selectBookCategoryList", "categoryType", type).andExpect(jsonPath("$.data[0].entryName").value("r" + s + " 类r" + s))
                    .andExpect(jsonPath("$.data[0].children[0].entryId").value(code)).andExpect(jsonPath("$.data[0].children[0].contentNum").value(2));
            // An entry with no books must still be listed, with a count of 0, next to lang with
            // its count of 1.
            call(v + "/bookApi/selectBookLanguageList").andExpect(jsonPath("$.data[?(@.dictValue=='" + lang + "')].contentNum", contains(1)))
                    .andExpect(jsonPath("$.data[?(@.dictValue=='n" + s + "')].contentNum", contains(0)));
            // The structure type list shows the label of the new dictionary entry.
            call(v + "/bookApi/selectBookStructureTypeList").andExpect(jsonPath("$.data[?(@.dictValue=='" + s + "')].dictLabel", contains("构" + s)));
        }
        // the navigation counts the indexed chapters under each category
        call("/api/bookApi/getBookCategory", "categoryType", type).andExpect(jsonPath("$.data[?(@.rid=='" + root + "')].contentNum", contains(1)))
                .andExpect(jsonPath("$.data[?(@.rid=='" + root + "')].children[0].rid", contains(child)));
        // The api3 navigation counts the root like api1 does.
        call("/api3/bookApi/getBookCategory", "categoryType", type).andExpect(jsonPath("$.data[?(@.rid=='" + root + "')].contentNum", contains(1)));
        // v2 takes the index columns in categoryType and keeps to their categories
        call("/api2/bookApi/getBookCategory", "categoryType", "classificationCode", "sourceType", "200")
                .andExpect(jsonPath("$.data[?(@.rid=='" + root + "')].contentNum", contains(1)))
                .andExpect(jsonPath("$.data[?(@.rid=='" + other + "')]", empty()));
    }

    @Test
    void fineGrainedListsFindChaptersByWord() throws Exception
    {
        String s = "bw" + System.nanoTime();
        // Chapter -1 has s in its title and abstract; chapter -2 has neither, so title searches
        // for s find only -1.
        add("/book/bookTemp/add", "sourceId", s, "identifier", s + "-1", "title", "章" + s, "bookAbstract", "摘要" + s, "isRelease", "0", "delFlag", "0");
        add("/book/bookTemp/add", "sourceId", s, "identifier", s + "-2", "title", "另", "isRelease", "0", "delFlag", "0");
        // The chapter index is rebuilt so that both chapters can be searched.
        add("/system/task/run", "invokeTarget", "bookLuceneTask.reCreate()");
        String params = "[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\"" + s + "\",\"match\":\"fuzzy\"}]";
        // api1 highlights the matched part of the title with a red font tag: 章<font
        // color='red'>s</font>.
        call("/api/bookApi/selectBookSourceList", "page", "1", "rows", "10", "sort", "", "order", "", "advancedRetrievalParams", params)
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].title_highlight").value("章<font color='red'>" + s + "</font>"));
        // api2 also takes a status filter and returns chapter -1.
        call("/api2/bookApi/selectBookSourceList", "page", "1", "rows", "10", "sort", "", "order", "", "status", "0", "advancedRetrievalParams", params)
                .andExpect(jsonPath("$.data.rows[0].identifier").value(s + "-1"));
        // api3 sorts by identifier in descending order and still totals 1.
        call("/api3/bookApi/selectBookSourceList", "page", "1", "rows", "10", "sort", "identifier", "order", "desc", "advancedRetrievalParams", params)
                .andExpect(jsonPath("$.data.total").value(1));

        // v1 asks the word in the title, v3 in any of title, abstract, content and keywords
        call("/api/bookApi/selectBookSourceListByKeyWord", "keyWord", "章" + s, "sourceId", s).andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].title").value("<font style='color:red;'>章" + s + "</font>"));
        // The abstract text appears in no title, so api1 returns an empty list.
        call("/api/bookApi/selectBookSourceListByKeyWord", "keyWord", "摘要" + s, "sourceId", s).andExpect(jsonPath("$.data.length()").value(0));
        // api3 finds the chapter by its abstract without a sourceId and wraps the whole matched
        // text in a #E36A39 font tag.
        call("/api3/bookApi/selectBookSourceListByKeyWord", "keyWord", "摘要" + s).andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].bookAbstract").value("<font style='color:#E36A39;'>摘要" + s + "</font>"));
    }

    @Test
    void chaptersPagesAndContentOfABook() throws Exception
    {
        String s = "bp" + System.nanoTime(), id = s + "-1";
        add("/book/bookProperties/add", "sourceId", s, "title", "书" + s, "isRelease", "0", "delFlag", "0");
        // The chapter is inserted through the service so that it carries pages 3 to 4 and start
        // file 3.jpg, which the page handlers use below.
        Book book = new Book();
        book.setBookSourceId(s);
        book.setIdentifier(id);
        book.setVolume("1");
        book.setTitle("章" + s);
        book.setFilePath("/b");
        book.setStartFileName("3.jpg");
        book.setStartFileNum(3);
        book.setEndFileNum(4);
        book.setIsRelease("0");
        book.setDelFlag("0");
        bookService.insertBook(book);
        // One text page for each page of the chapter's range, with content 正文3 or 正文4 and file
        // 3.jpg or 4.jpg.
        for (String page : new String[] { "3", "4" })
        {
            add("/book/bookContent/add", "bookSourceId", s, "volume", "1", "pageNumber", page, "type", "0", "content", "正文" + page,
                    "fileName", page + ".jpg", "orderNum", page, "delFlag", "0");
        }
        // A top-level part 序 covering page 7.
        add("/book/bookPart/add", "sourceId", s, "volume", "1", "partName", "序" + s, "startFileNum", "7", "endFileNum", "7", "orderNum", "1", "delFlag", "0");
        // The only part of s so far, so rows[0] is its rid.
        String part = JsonPath.read(call("/book/bookPart/list", "sourceId", s).andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // A child part 节 on page 8, under the first part.
        add("/book/bookPart/add", "sourceId", s, "volume", "1", "partName", "节" + s, "parentRid", part, "startFileNum", "8", "endFileNum", "8", "orderNum", "2", "delFlag", "0");
        // Excerpt content for page 7 under the first part, with image /p/7.jpg.
        BookPartContent partContent = new BookPartContent();
        partContent.setSourceId(s);
        partContent.setPartRid(part);
        partContent.setVolume("1");
        partContent.setPageNumber(7);
        partContent.setType("0");
        partContent.setContent("析出" + s);
        partContent.setFileName("7.jpg");
        partContent.setFilePath("/p");
        partContent.setOrderNum(1);
        partContent.setDelFlag("0");
        bookPartContentService.insertBookPartContent(partContent);

        // table of contents and chapter
        call("/api/bookApi/selectBookPartList", "sourceId", s).andExpect(jsonPath("$.data[0].partName").value("序" + s))
                .andExpect(jsonPath("$.data[0].children[0].partName").value("节" + s));
        // Looks the chapter up by the rid the service answers for its source and identifier; /b
        // and 3.jpg give /b/3.jpg.
        call("/api/bookApi/selectBookPartInfo", "rid", bookService.selectBookBySourceIdAndIdentifier(s, id).getRid())
                .andExpect(jsonPath("$.data.title").value("章" + s)).andExpect(jsonPath("$.data.filePath").value("/b/3.jpg"));
        // The page whose file is 4.jpg answers its content.
        call("/api/bookApi/selectBookPartContent", "identifier", id, "fileName", "4.jpg").andExpect(jsonPath("$.data").value("正文4"));
        // A file name with no page answers an empty string, not an error.
        call("/api/bookApi/selectBookPartContent", "identifier", id, "fileName", "9.jpg").andExpect(jsonPath("$.data").value(""));

        // pages: the chapter's range, and in v3 the excerpt's range too
        call("/api/bookApi/selectBookPageList", "sourceId", s).andExpect(jsonPath("$.data[0].identifier").value(id))
                .andExpect(jsonPath("$.data[0].endFileNum").value(4));
        // In api3 for volume 1, the second entry is the excerpt, with its part rid and start page
        // 7.
        call("/api3/bookApi/selectBookPageList", "sourceId", s, "volume", "1").andExpect(jsonPath("$.data[1].partRid").value(part))
                .andExpect(jsonPath("$.data[1].startFileNum").value(7));

        // a page of the chapter: its first page by default, else the page asked for
        call("/api/bookApi/selectBookContentInfo", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>正文3</p>"))
                .andExpect(jsonPath("$.data.pageTotalNumber").value(4)).andExpect(jsonPath("$.data.pageNumberArray.length()").value(2));
        // api2 with pageNumber 4 gives that page's image /b/4.jpg and its text wrapped in a p
        // element.
        call("/api2/bookApi/selectBookContentInfo", "sourceId", s, "identifier", id, "pageNumber", "4")
                .andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/b/4.jpg")).andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>正文4</p>"));
        // api3 with a part rid and volume gives the excerpt's first page, 7, from the excerpt
        // content.
        call("/api3/bookApi/selectBookContentInfo", "sourceId", s, "partRid", part, "volume", "1").andExpect(jsonPath("$.data.pageNumber").value(7))
                .andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>析出" + s + "</p>"))
                .andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/p/7.jpg"));

        // the whole text of a chapter or an excerpt
        call("/api/bookApi/selectBookContentTextInfo", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data.content").value("<p>正文3</p><p>正文4</p>"));
        // api2 wraps each page in a div named by its page number around text that is already
        // wrapped, which gives the nested p elements.
        call("/api2/bookApi/selectBookContentTextInfo", "sourceId", s, "identifier", id)
                .andExpect(jsonPath("$.data.content").value("<div name='3'><p><p>正文3</p></p></div><div name='4'><p><p>正文4</p></p></div>"));
        // api3 with a part rid gives the excerpt text, and the part name as the title.
        call("/api3/bookApi/selectBookContentTextInfo", "sourceId", s, "partRid", part).andExpect(jsonPath("$.data.content").value("<p>析出" + s + "</p>"))
                .andExpect(jsonPath("$.data.title").value("序" + s));
    }

    @Test
    void aPageWithAChartShowsTheChartText() throws Exception
    {
        String s = "bg" + System.nanoTime(), id = s + "-1";
        // The chapter covers pages 5 to 6 and has no book properties record.
        Book book = new Book();
        book.setBookSourceId(s);
        book.setIdentifier(id);
        book.setFilePath("/b");
        book.setStartFileNum(5);
        book.setEndFileNum(6);
        book.setDelFlag("0");
        bookService.insertBook(book);
        // A type 1 entry whose content c1+s matches the identifier of the chart temp record added
        // below.
        add("/book/bookContent/add", "bookSourceId", s, "pageNumber", "5", "type", "1", "content", "c1" + s, "orderNum", "1", "delFlag", "0");
        // Page 6 holds the chart entry c2+s at order 1 and the text entry 文六 at order 2.
        add("/book/bookContent/add", "bookSourceId", s, "pageNumber", "6", "type", "1", "content", "c2" + s, "orderNum", "1", "delFlag", "0");
        add("/book/bookContent/add", "bookSourceId", s, "pageNumber", "6", "type", "0", "content", "文六", "fileName", "6.jpg", "orderNum", "2", "delFlag", "0");
        // Chart c1+s with text 图一 and image /c/1.jpg, the values expected for page 5.
        add("/chart/chartTemp/add", "sourceId", s, "identifier", "c1" + s, "content", "图一", "filePath", "/c", "startFileName", "1.jpg", "isRelease", "0", "delFlag", "0");
        // Chart content for c2+s on page 6, with text 图二 and image /cc/6.jpg.
        add("/chart/chartContent/add", "sourceId", s, "identifier", "c2" + s, "pageNumber", "6", "content", "图二", "filePath", "/cc", "fileName", "6.jpg", "orderNum", "1");

        // v1: a chart page shows the chart's text and image, a page of chart and text only the text
        call("/api/bookApi/selectBookContentInfo", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>图一</p>"))
                .andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/c/1.jpg"));
        // On a page that holds both a chart and text, api1 answers the text entry and the
        // chapter's image.
        call("/api/bookApi/selectBookContentInfo", "sourceId", s, "identifier", id, "pageNumber", "6")
                .andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>文六</p>")).andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/b/6.jpg"));
        // v3 merges the chart's text of that page with the page text in their order
        call("/api3/bookApi/selectBookContentInfo", "sourceId", s, "identifier", id, "pageNumber", "6")
                .andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>图二</p><p>文六</p>")).andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/cc/6.jpg"));
        // An identifier with no chapter answers code 500 with the message that the chapter does
        // not exist.
        call("/api3/bookApi/selectBookContentInfo", "sourceId", s, "identifier", s + "-9").andExpect(jsonPath("$.code").value(500))
                .andExpect(jsonPath("$.msg").value("该篇章不存在"));

        // v3 whole text of a chapter of charts only: each chart entry gives its own chart's text once
        book.setIdentifier(s + "-2");
        // The same Book object is reused with identifier -2 and page 7, then inserted again.
        book.setStartFileNum(7);
        book.setEndFileNum(7);
        bookService.insertBook(book);
        // Page 7 gets two chart entries, c3 and c4, at orders 3 and 4, each with its own chart
        // content 图3 or 图4.
        for (String n : new String[] { "3", "4" })
        {
            add("/book/bookContent/add", "bookSourceId", s, "pageNumber", "7", "type", "1", "content", "c" + n + s, "orderNum", n, "delFlag", "0");
            add("/chart/chartContent/add", "sourceId", s, "identifier", "c" + n + s, "pageNumber", "7", "content", "图" + n, "orderNum", n);
        }
        // The whole text holds each chart's text once, in order.
        call("/api3/bookApi/selectBookContentTextInfo", "sourceId", s, "identifier", s + "-2").andExpect(jsonPath("$.data.content").value("<p>图3</p><p>图4</p>"));
    }

    @Test
    void navigationTreesCountBooksAndContentUnderEachCategory() throws Exception
    {
        String s = "bn" + System.nanoTime(), type = "t" + s, code = "n" + s;
        // Both categories sit on secondaryClassificationCode; the book below uses the child's
        // code.
        String root = category(type, "secondaryClassificationCode", "r" + s, "1", "");
        category(type, "secondaryClassificationCode", code, "2", root);
        add("/book/bookProperties/add", "sourceId", s, "title", "书" + s, "secondaryClassificationCode", code, "isRelease", "0", "delFlag", "0");
        // The word s is set apart by spaces in the page text that the content index searches.
        add("/book/bookContent/add", "bookSourceId", s, "volume", "1", "pageNumber", "1", "type", "0", "contentTxt", "前文 " + s + " 后文", "delFlag", "0");
        // The content index is rebuilt so that the full-text tree can find the page.
        add("/system/task/run", "invokeTarget", "bookContentLuceneTask.reCreate()");

        // A title filter that matches the book counts 1 under the child category.
        call("/api3/bookApi/getBookContentCategoryTreeList2", "title", "书" + s).andExpect(jsonPath("$.data[?(@.rid=='" + root + "')].children[0].num", contains(1)));
        // A title that matches no book leaves the root without children.
        call("/api3/bookApi/getBookContentCategoryTreeList2", "title", "无" + s).andExpect(jsonPath("$.data[?(@.rid=='" + root + "')].children[0]", empty()));
        // The full-text tree puts the root first, with a count of 1 under its child.
        call("/api3/bookApi/getBookContentCategoryTreeList", "categoryType", type, "advancedRetrievalParams", "[{\"field\":\"contentTxt\",\"keyword\":\"" + s + "\"}]")
                .andExpect(jsonPath("$.data[0].rid").value(root)).andExpect(jsonPath("$.data[0].children[0].contentNum").value(1));
    }

    @Test
    void linkedKnowledgeAndChartsOfAChapter() throws Exception
    {
        // p is the identifier of the linked person and c that of the linked chart.
        String s = "bl" + System.nanoTime(), id = s + "-1", p = "p" + s, c = "c" + s;
        add("/book/bookProperties/add", "sourceId", s, "title", "书" + s, "isRelease", "0", "delFlag", "0");
        // The chapter links to person p with reference type 300.
        add("/book/bookPersonal/add", "bookSourceId", s, "identifier", id, "personalName", "张" + s, "refSourceIdentifier", p, "refSourceType", "300", "delFlag", "0");
        add("/book/bookEvent/add", "bookSourceId", s, "identifier", id, "eventName", "事" + s, "delFlag", "0");
        // A person temp record for p holding nativePlace 山东, the detail expected on the link.
        add("/knowledge/personal/personalTemp/add", "sourceId", s, "identifier", p, "personalName", "张" + s, "nativePlace", "山东", "delFlag", "0");
        // Two person records, p and q+s, are added; only p is linked to the chapter.
        for (String person : new String[] { p, "q" + s })
        {
            add("/knowledge/personal/personal/add", "sourceId", s, "identifier", person, "personalName", "张" + person, "gender", "男", "delFlag", "0");
        }
        // The chapter links to chart c with title 图+s.
        add("/book/bookChart/add", "bookSourceId", s, "identifier", id, "refSourceIdentifier", c, "refSourceType", "1", "refSourceTitleName", "图" + s, "delFlag", "0");
        // Charts c and d+s; only c is linked to the chapter.
        for (String chart : new String[] { c, "d" + s })
        {
            add("/chart/chart/add", "sourceId", s, "identifier", chart, "title", "图" + chart, "type", "1", "filePath", "/c", "delFlag", "0", "isRelease", "0");
        }
        // Links chart d+s to part pt+s, which the api3 excerpt query reads.
        new JdbcTemplate(dataSource).update("insert into tsk_book_part_chart (source_id, part_rid, ref_source_identifier, del_flag) values (?, ?, ?, '0')", s, "pt" + s, "d" + s);

        // the chapter's persons carry the details of their knowledge record; a link with no record gives empty details
        call("/api/bookApi/selectBookKnowledgeListByIdentifier", "sourceId", s, "identifier", id)
                .andExpect(jsonPath("$.data.personalList[0].nativePlace").value("山东")).andExpect(jsonPath("$.data.personalList[0].refSourceType").value("300"))
                .andExpect(jsonPath("$.data.eventList[0].type").value("")).andExpect(jsonPath("$.data.chartList[0].chartName").value("图" + s));
        // api2 with type 3 answers the chapter's events as a paged list.
        call("/api2/bookApi/selectBookKnowledgeListByIdentifier", "type", "3", "sourceId", s, "identifier", id)
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].eventName").value("事" + s));
        // api3 keeps the person link's reference identifier.
        call("/api3/bookApi/selectBookKnowledgeListByIdentifier", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data.personalList[0].refSourceIdentifier").value(p));

        // the charts linked to the chapter
        call("/api/bookApi/selectChartListByIdentifier", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].title").value("图" + c));
        // api2 with types 1 gives the book's title as the source name.
        call("/api2/bookApi/selectChartListByIdentifier", "sourceId", s, "identifier", id, "types", "1").andExpect(jsonPath("$.rows[0].sourceName").value("书" + s));
        // api3 answers the linked chart's file path.
        call("/api3/bookApi/selectChartListByIdentifier", "sourceId", s, "identifier", id).andExpect(jsonPath("$.data[0].filePath").value("/c"));
        // v3 also lists the charts of an excerpt, or all charts of the book
        call("/api3/bookApi/selectChartListByIdentifier", "sourceId", s, "partRid", "pt" + s).andExpect(jsonPath("$.data[*].identifier", contains("d" + s)));
        // With only a sourceId, api3 lists both charts of the book.
        call("/api3/bookApi/selectChartListByIdentifier", "sourceId", s).andExpect(jsonPath("$.data.length()").value(2));
        // The message carries the source id of the book that links chart c.
        call("/api3/bookApi/selectBookByChart", "identifier", c).andExpect(jsonPath("$.msg").value(s));

        // only the knowledge linked to the chapters asked for
        for (String v : new String[] { "/api", "/api2", "/api3" })
        {
            // identifierArray is a JSON array of identifiers; only p, not q+s, is expected among
            // the persons.
            call(v + "/bookApi/selectBookGranularityKnowledgeListByIdentifierArray", "identifierArray", "[\"" + id + "\"]")
                    .andExpect(jsonPath("$.data.personalList.length()").value(1)).andExpect(jsonPath("$.data.personalList[0].identifier").value(p));
        }
    }
}
