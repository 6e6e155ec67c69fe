/*
 * Creates a portal user through the admin API, builds a JWT for it, and uses that token as the
 * "token" header on the portal history endpoints. Read and collection records are written, listed
 * and looked up. A second reader's token is then used to show that one reader cannot change or
 * delete another's record. The admin statistics must see the records. A token search is then
 * recorded asynchronously, so the test polls until it shows up in the search history before
 * checking the admin search statistics.
 */
package com.gardanex.cms.controller.userc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.service.IUsercInfoService;
import com.jayway.jsonpath.JsonPath;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * A portal user's reading and search history with a token, and the admin usage statistics that read them.
 */
class CmsUserHistoryTest extends WebTestSupport
{
    /**
     * Used only to look up the new user's id, which goes into the token.
     */
    @Autowired
    private IUsercInfoService usercInfoService;

    @Test
    void readingAndSearchHistoryWithToken() throws Exception
    {
        MockHttpSession s = login();
        String mark = "H" + System.nanoTime();
        // The admin session is needed here only to create the user; the history calls later carry
        // the token instead.
        mockMvc.perform(post("/userc/info/add").session(s).param("usercName", mark)).andExpect(jsonPath("$.code").value(0));
        UsercInfo user = new UsercInfo();
        user.setUsercName(mark);
        // The id comes from a list query filtered by the unique name, so get(0) is the user just
        // added.
        String token = JWTUtil.createToken(mark, usercInfoService.selectUsercInfoList(user).get(0).getUsercId().toString(), mark + "@lib", 1);

        // With no token header the request is refused with 401 before any record is written.
        mockMvc.perform(post("/cms/api/userReadHistory/read").param("basicType", "CMS档案").param("title", mark).param("sourceId", "x")
                .param("pageNumber", "3")).andExpect(status().isUnauthorized());
        // Two reads of the same source and identifier; the list below must show total 2 together
        // with the one collection, so the repeated read leaves a single record.
        for (int i = 0; i < 2; i++)
        {
            mockMvc.perform(post("/cms/api/userReadHistory/read").header("token", token).param("basicType", "CMS档案").param("title", mark)
                    .param("sourceId", "x").param("identifier", "c1").param("pageNumber", "3")).andExpect(jsonPath("$.code").value(0));
        }
        mockMvc.perform(post("/cms/api/userReadHistory/collection").header("token", token).param("basicType", "CMS档案").param("title", mark)
                .param("collectType", "1").param("sourceId", "x").param("pageNumber", "5")).andExpect(jsonPath("$.code").value(0));
        // The UTF-8 charset is needed to decode the Chinese history type values read at the filter
        // below.
        String list = mockMvc.perform(post("/cms/api/userReadHistory/list").header("token", token).contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.data.total").value(2)).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        // the lookup needs neither title nor source name
        mockMvc.perform(post("/cms/api/userReadHistory/isExist").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"readHistoryType\":\"收藏\",\"sourceId\":\"x\"}")).andExpect(jsonPath("$.data.pageNumber").value("5"));
        // The filter keeps only read-type rows. The ids come back as Number because JsonPath may
        // give Integer or Long.
        java.util.List<Number> readIds = JsonPath.read(list, "$.data.rows[?(@.readHistoryType == '阅读')].readHistoryId");
        Number readId = readIds.get(0);
        // another reader neither edits nor deletes this reader's record
        String other = userToken("o" + mark);
        mockMvc.perform(post("/cms/api/userReadHistory/read").header("token", other).param("basicType", "CMS档案").param("title", "x")
                .param("sourceId", "x").param("pageNumber", "1")).andExpect(jsonPath("$.code").value(0));
        // The other reader's token, and not the id alone, decides: both the update and the delete
        // of the owner's record must fail with 500.
        mockMvc.perform(post("/cms/api/userReadHistory/update").header("token", other).param("readHistoryId", readId.toString()).param("content", "x"))
                .andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/cms/api/userReadHistory/delete").header("token", other).contentType(MediaType.APPLICATION_JSON)
                .content("{\"readHistoryId\":" + readId + "}")).andExpect(jsonPath("$.code").value(500));
        // Only one row matches the title, since the other reader's record has title "x" and the
        // two reads form a single record. Its page number is the "3" sent by the reads.
        mockMvc.perform(post("/cms/accessCensus/readList").session(s).param("title", mark)).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].pageNumber").value("3"));
        mockMvc.perform(post("/cms/accessCensus/exportReadRecord").session(s).param("title", mark))
                .andExpect(jsonPath("$.msg").value(Matchers.endsWith(".xlsx")));
        // The same delete succeeds with the owner's token, leaving only the collection record.
        mockMvc.perform(post("/cms/api/userReadHistory/delete").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"readHistoryId\":" + readId + "}")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/api/userReadHistory/list").header("token", token).contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].readHistoryType").value("收藏"));

        // a search with the token is recorded (asynchronously) in the user's search history
        String search = "{\"page\":1,\"rows\":10,\"tableName\":\"cms_literature\",\"advancedRetrievalParams\":[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\""
                + mark + "\",\"match\":\"fuzzy\"},{\"relation\":\"must\",\"field\":\"type\",\"keyword\":\"1\",\"match\":\"term\"}]}";
        // The Referer and the literature table are the inputs the expected navigation value below
        // depends on.
        mockMvc.perform(post("/cms/api/literatureApi/selectArchiveList").header("token", token).header("Referer", "http://127.0.0.1/archives")
                .contentType(MediaType.APPLICATION_JSON).content(search)).andExpect(jsonPath("$.code").value(0));
        String searches = "";
        // Polls up to 50 times, 100 ms apart (about 5 seconds), and stops once the response
        // contains the mark. If it never appears, the reads below fail on the last response.
        for (int i = 0; i < 50 && !searches.contains(mark); i++)
        {
            Thread.sleep(100);
            searches = mockMvc.perform(post("/cms/api/userSearchHistory/list").header("token", token).contentType(MediaType.APPLICATION_JSON)
                    .content("{}")).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        }
        // rows[0] is taken as the search just made.
        Number searchId = JsonPath.read(searches, "$.data.rows[0].searchHistoryId");
        String friendly = JsonPath.read(searches, "$.data.rows[0].friendlySearchParams");
        mockMvc.perform(post("/cms/api/userSearchHistory/selectSearchInfo").header("token", token).param("searchHistoryId", searchId.toString()))
                .andExpect(jsonPath("$.data.navigation").value("档案资源")).andExpect(jsonPath("$.data.friendlySearchParams").value(Matchers.containsString(mark)));
        // hasItem compares against an int because JsonPath gives small ids as Integer.
        mockMvc.perform(post("/cms/accessCensus/searchList").session(s).param("friendlySearchParams", friendly))
                .andExpect(jsonPath("$.rows[*].searchHistoryId", Matchers.hasItem(searchId.intValue())));
    }
}
