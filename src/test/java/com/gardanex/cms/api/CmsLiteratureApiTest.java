/*
 * Runs the archives portal end to end through MockMvc with an admin session from login(). One test
 * checks that an index rebuild over an oversized published record reports code 500. The other
 * builds a folder, a role limited to that folder and 2 pages, a reader of that role, and a
 * published archive record with one volume, two items and one image. It then rebuilds both search
 * indexes and calls the open portal endpoints, the read statistics, the full-text search and the
 * token-guarded reading endpoints, whose answers depend on the role's page limit. The service
 * beans are injected only to look up the generated role and user ids by name.
 */
package com.gardanex.cms.api;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercRole;
import com.gardanex.userc.service.IUsercInfoService;
import com.gardanex.userc.service.IUsercRoleService;
import com.jayway.jsonpath.JsonPath;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * The archives portal API over published records: lists, record, volume and item info, the full-text search after the
 * two index tasks, and the reading calls with a user token inside the role's page limit.
 */
class CmsLiteratureApiTest extends WebTestSupport
{
    @Autowired
    private IUsercInfoService usercInfoService;

    @Autowired
    private IUsercRoleService usercRoleService;

    @Test
    void recordIndexRunThatFailsSaysSo() throws Exception
    {
        // The 12000-character abstract is what sets this record apart, and the index run below is
        // expected to fail with code 500.
        MockHttpSession s = login();
        String mark = "R" + System.nanoTime();
        mockMvc.perform(post("/cms/literature/add").session(s).param("sourceId", mark).param("title", "长序" + mark)
                .param("literatureAbstract", "序".repeat(12000))).andExpect(jsonPath("$.code").value(0));
        // The list is filtered on the unique sourceId, so rows[0] is the record just added.
        String id = JsonPath.read(mockMvc.perform(post("/cms/literature/list").session(s).param("sourceId", mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // The record is published before the index run, which is expected to fail on it.
        mockMvc.perform(post("/cms/literature/grounding").session(s).param("ids", id).param("groundingType", "2")).andExpect(jsonPath("$.code").value(0));
        try
        {
            mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", "cmsLiteratureLuceneTask.reCreate()"))
                    .andExpect(jsonPath("$.code").value(500));
        }
        finally
        {
            // This sits in finally so the record is taken down even when the assertion above
            // fails. Otherwise it would stay published for later index runs, such as the one
            // portalAndReading expects to return code 0.
            mockMvc.perform(post("/cms/literature/under").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(0));
        }
    }

    @Test
    void portalAndReading() throws Exception
    {
        MockHttpSession s = login();
        String mark = "P" + System.nanoTime();
        mockMvc.perform(post("/cms/folder/add").session(s).param("name", mark).param("folderType", "1")).andExpect(jsonPath("$.code").value(0));
        String folderId = JsonPath.read(mockMvc.perform(post("/cms/folder/list").session(s).param("name", mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // pageNums 2 is the reading limit that the reading calls at the end are checked against.
        mockMvc.perform(post("/userc/role/add").session(s).param("roleName", mark).param("folderIds", folderId).param("pageNums", "2"))
                .andExpect(jsonPath("$.code").value(0));
        UsercRole role = new UsercRole();
        role.setRoleName(mark);
        Long roleId = usercRoleService.selectUsercRoleList(role).get(0).getRoleId();
        mockMvc.perform(post("/userc/info/add").session(s).param("usercName", mark).param("usercRoleId", roleId.toString()))
                .andExpect(jsonPath("$.code").value(0));
        UsercInfo user = new UsercInfo();
        user.setUsercName(mark);
        // The user id is found by the unique name, and the token is built directly with JWTUtil
        // rather than through a login endpoint.
        String token = JWTUtil.createToken(mark, usercInfoService.selectUsercInfoList(user).get(0).getUsercId().toString(), mark + "@lib", 1);

        mockMvc.perform(post("/cms/archives/add").session(s).param("sourceId", mark).param("title", "淄川县衙档案" + mark)
                .param("sourceName", "县3-1").param("folderId", folderId)).andExpect(jsonPath("$.code").value(0));
        String id = JsonPath.read(mockMvc.perform(post("/cms/archives/list").session(s).param("sourceId", mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(post("/cms/archivesVolume/add").session(s).param("literatureId", id).param("volumeName", "卷一").param("volumeCode", "1"))
                .andExpect(jsonPath("$.code").value(0));
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/archivesVolume/list").session(s).param("literatureId", id))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // Item 1 spans image pages 1 to 2 and item 2 spans pages 3 to 4, which puts them on either
        // side of the role's 2-page limit.
        for (String[] item : new String[][] { { "1", "知县呈文", "1", "2" }, { "2", "钱粮清册", "3", "4" } })
        {
            mockMvc.perform(post("/cms/archivesContent/add").session(s).param("type", "1").param("volumeId", volumeId).param("fileOrder", item[0])
                    .param("title", item[1]).param("content", item[1] + "载田赋事").param("imageStartPage", item[2]).param("imageEndPage", item[3]))
                    .andExpect(jsonPath("$.code").value(0));
        }
        String items = mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId)).andReturn().getResponse().getContentAsString();
        String first = JsonPath.read(items, "$.rows[0].id");
        String second = JsonPath.read(items, "$.rows[1].id");
        // Only the first item gets an image, on page 1.
        mockMvc.perform(post("/cms/archivesContentImg/add").session(s).param("literatureId", id).param("volumeId", volumeId).param("contentId", first)
                .param("imgPath", "/cms/" + mark + "/1.jpg").param("pageNum", "1").param("priority", "1")).andExpect(jsonPath("$.code").value(0));
        // groundingType 3 publishes the archive record. Both index tasks run after it so the
        // search calls below see the new record and its items.
        mockMvc.perform(post("/cms/archives/grounding").session(s).param("ids", id).param("groundingType", "3")).andExpect(jsonPath("$.code").value(0));
        for (String task : new String[] { "cmsLiteratureLuceneTask.reCreate()", "cmsLiteratureContentLuceneTask.reCreate()" })
        {
            mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", task)).andExpect(jsonPath("$.code").value(0));
        }

        // open calls
        mockMvc.perform(get("/cms/api/literatureApi/selectLiteratureNewList").param("type", "1"))
                .andExpect(jsonPath("$.rows[*].sourceId", Matchers.hasItem(mark)));
        // Each record-info call adds one click, so two calls read 1 and then 2.
        mockMvc.perform(post("/cms/api/literatureApi/selectArchiveRecordInfo").param("rid", id)).andExpect(jsonPath("$.data.clickNum").value(1));
        mockMvc.perform(post("/cms/api/literatureApi/selectArchiveRecordInfo").param("rid", id)).andExpect(jsonPath("$.data.clickNum").value(2));
        mockMvc.perform(get("/cms/api/literatureApi/selectLiteratureHotList").param("type", "1").param("page", "1").param("rows", "1"))
                .andExpect(jsonPath("$.rows[0].id").value(id));
        mockMvc.perform(post("/cms/api/literatureApi/getArchiveVolumeListByRecordId").param("recordId", id)).andExpect(jsonPath("$.data[0].id").value(volumeId));
        mockMvc.perform(post("/cms/api/literatureApi/getArchiveContentListByVolumeId").param("volumeId", volumeId)).andExpect(jsonPath("$.data.length()").value(2));
        // One plusReadNum call makes readNum 1. The census row then shows that 1 and the 2 clicks
        // counted above.
        mockMvc.perform(post("/cms/api/literatureApi/plusReadNum").param("contentId", first)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/api/literatureApi/selectArchiveContentInfo").param("rid", first)).andExpect(jsonPath("$.data.readNum").value(1));
        mockMvc.perform(post("/cms/readCensus/list").session(s).param("sourceId", mark)).andExpect(jsonPath("$.rows[0].readNum").value(1))
                .andExpect(jsonPath("$.rows[0].clickNum").value(2));
        // The export answers with the generated file name in msg, checked only for its .xlsx
        // ending.
        mockMvc.perform(post("/cms/readCensus/export").session(s).param("sourceId", mark)).andExpect(jsonPath("$.msg").value(Matchers.endsWith(".xlsx")));
        // A fuzzy title search for 钱粮 must find the second item, 钱粮清册, and not the first, 知县呈文,
        // though both item texts mention 田赋. The highlight wraps the matched part in a red font
        // tag.
        String search = "{\"page\":1,\"rows\":10,\"tableName\":\"cms_literature_content\",\"advancedRetrievalParams\":[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\"钱粮\",\"match\":\"fuzzy\"}]}";
        mockMvc.perform(post("/cms/api/literatureApi/selectArchiveList").contentType(MediaType.APPLICATION_JSON).content(search))
                .andExpect(jsonPath("$.data.rows[*].id", Matchers.hasItem(second))).andExpect(jsonPath("$.data.rows[*].id", Matchers.not(Matchers.hasItem(first))))
                .andExpect(jsonPath("$.data.rows[*].title_highlight", Matchers.hasItem("<font color='red'>钱粮</font>清册")));

        String typeOne = "{\"relation\":\"must\",\"field\":\"type\",\"keyword\":\"1\",\"match\":\"term\"}";
        String byTitle = "{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\"档案\",\"match\":\"fuzzy\"}";
        // Z is expected among the initials returned for type-1 records whose titles match 档案, and
        // this run's record, titled 淄川县衙档案 plus the mark, is one of them.
        mockMvc.perform(post("/cms/api/literatureApi/getInitialsInfo").contentType(MediaType.APPLICATION_JSON)
                .content("{\"advancedRetrievalParams\":[" + typeOne + "," + byTitle + "]}")).andExpect(jsonPath("$.data[*].keyword", Matchers.hasItem("Z")));
        // archivesCount is at least 1 because records from earlier runs may match 档案 too.
        // contentCount is 0 because neither item title contains 档案.
        mockMvc.perform(post("/cms/api/literatureApi/getSearchCount").contentType(MediaType.APPLICATION_JSON)
                .content("{\"type\":\"1\",\"advancedRetrievalParams\":[" + byTitle + "]}"))
                .andExpect(jsonPath("$.data.archivesCount").value(Matchers.greaterThanOrEqualTo(1))).andExpect(jsonPath("$.data.contentCount").value(0));
        // The navigation facets are expected in this order: ancestorName first, collectOrgName
        // second.
        mockMvc.perform(post("/cms/api/literatureApi/filterNavigation").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sourceType\":\"1\",\"tableName\":\"cms_literature\",\"advancedRetrievalParams\":[" + byTitle + "]}"))
                .andExpect(jsonPath("$.data[0].columnName").value("ancestorName")).andExpect(jsonPath("$.data[1].columnName").value("collectOrgName"));
        // The record is suggested first so that the home list, 50 rows of type 1, includes it.
        mockMvc.perform(post("/cms/archives/suggest").session(s).param("ids", id)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/api/literatureApi/homeList").param("type", "1").param("page", "1").param("rows", "50"))
                .andExpect(jsonPath("$.data.rows[*].id", Matchers.hasItem(id)));

        // reading calls: refused without a valid token, inside the role's page limit with one
        mockMvc.perform(post("/cms/api/literatureApi/selectReadChapter").param("literatureId", id).param("volumeId", volumeId))
                .andExpect(status().isUnauthorized());
        // Appending one character to a valid token must also give 401, not only a missing token.
        mockMvc.perform(post("/cms/api/literatureApi/selectReadChapter").header("token", token + "x").param("literatureId", id).param("volumeId", volumeId))
                .andExpect(status().isUnauthorized());
        // a favourite of the whole record (no item) stays out of the chapters' reading records
        mockMvc.perform(post("/cms/api/userReadHistory/collection").header("token", token).param("basicType", "CMS档案").param("title", mark)
                .param("sourceId", id)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/api/literatureApi/selectReadChapter").header("token", token).param("literatureId", id).param("volumeId", volumeId))
                .andExpect(jsonPath("$.data.list.length()").value(2)).andExpect(jsonPath("$.data.maxPage").value(1));
        // With the 2-page limit, item 1 (pages 1 to 2) is readable and lists its one image, while
        // item 2 (pages 3 to 4) is not.
        mockMvc.perform(post("/cms/api/literatureApi/selectReadImages").header("token", token).param("contentId", first))
                .andExpect(jsonPath("$.data.isRead").value(true)).andExpect(jsonPath("$.data.imageList[0].imgPath").value("/cms/" + mark + "/1.jpg"));
        mockMvc.perform(post("/cms/api/literatureApi/selectReadImages").header("token", token).param("contentId", second))
                .andExpect(jsonPath("$.data.isRead").value(false));
        // Paging to page 3 is also past the limit, so isRead is false.
        mockMvc.perform(post("/cms/api/literatureApi/pageDown").header("token", token).param("literatureId", id).param("pageNum", "3"))
                .andExpect(jsonPath("$.data.isRead").value(false));
        // The keyword 田赋 occurs in both item texts, so both are counted.
        mockMvc.perform(post("/cms/api/literatureApi/selectReadContentList").header("token", token).param("literatureId", id)
                .param("volumeId", volumeId).param("keyWord", "田赋")).andExpect(jsonPath("$.data.total").value(2));
    }
}
