/*
 * Checks paging and binding in BaseController in two ways. The first is through real list
 * endpoints: the page, rows, sort and order of the request shape the rows, and the total counts
 * every match. The second calls easyUIStartPage directly on a request bound to the current thread,
 * then inspects what PageHelper holds for that thread. Because PageHelper and RequestContextHolder
 * both keep state for each thread, the state is cleared after each test so it cannot leak into the
 * next one.
 */
package com.gardanex.common.core.controller;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import com.github.pagehelper.PageHelper;
import com.gardanex.WebTestSupport;

/**
 * EasyUI paging: the request's page, rows, sort and order reach PageHelper, and the total of all pages reaches the table.
 */
class BaseControllerTest extends WebTestSupport
{
    /**
     * Built with new rather than injected; easyUIStartPage reads the request from
     * RequestContextHolder, which the request helper fills.
     */
    private final BaseController controller = new BaseController();

    @AfterEach
    void clear()
    {
        // Clears the page PageHelper may keep for this thread, so a later query on the thread is
        // not paged by it.
        PageHelper.clearPage();
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void aListIsPagedAndSortedByTheRequest() throws Exception
    {
        MockHttpSession session = login();
        // A unique account filters the list down to the three rows added here.
        String account = System.nanoTime() + "@example.org";
        // Hosts are added in b, a, c order so the sort, not insertion order, decides the page.
        for (String host : new String[] { "b.local", "a.local", "c.local" })
        {
            mockMvc.perform(post("/system/email/add").session(session).param("emailHost", host).param("emailPort", "25")
                    .param("emailAccount", account)).andExpect(jsonPath("$.code").value(0));
        }
        // emailHost desc gives c, b | a: the second page of two holds a alone
        mockMvc.perform(post("/system/email/list").session(session).param("emailAccount", account)
                .param("page", "2").param("rows", "2").param("sort", "emailHost").param("order", "desc"))
                .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.rows.length()").value(1))
                .andExpect(jsonPath("$.rows[0].emailHost").value("a.local")).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void datesOfAFormAreBoundInBothForms() throws Exception
    {
        MockHttpSession session = login();
        String title = "日期" + System.nanoTime();
        // The start time is given as a date only; the list must show it as midnight, next to a
        // full date and time.
        mockMvc.perform(post("/userc/accessLog/add").session(session).param("moduleName", "文献").param("moduleType", "文献").param("contentTitle", title)
                .param("accessStartTime", "2024-03-01").param("accessEndTime", "2024-03-01 08:30:15")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/userc/accessLog/list").session(session).param("contentTitle", title))
                .andExpect(jsonPath("$.rows[0].accessStartTime").value("2024-03-01 00:00:00"))
                .andExpect(jsonPath("$.rows[0].accessEndTime").value("2024-03-01 08:30:15"));
    }

    /**
     * Takes name/value pairs; an odd count throws ArrayIndexOutOfBoundsException at params[i + 1].
     */
    private void request(String... params)
    {
        MockHttpServletRequest request = new MockHttpServletRequest();
        for (int i = 0; i < params.length; i += 2)
        {
            request.addParameter(params[i], params[i + 1]);
        }
        // Binds the request to the current thread, where the controller's easyUIStartPage looks
        // for it.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @Test
    void withoutPageOrRowsNothingIsPaged()
    {
        // rows and sort are present but page is missing, and no page may be started then.
        request("rows", "20", "sort", "createTime");
        controller.easyUIStartPage();
        assertNull(PageHelper.getLocalPage());
    }

    @Test
    void aSortThatIsNotAColumnNameIsRefused()
    {
        // The sort value is not a plain column name. The call must throw, and the null check below
        // shows the refusal came before a page was set.
        request("page", "1", "rows", "10", "sort", "rid;delete from sys_user", "order", "asc");
        assertThrows(IllegalArgumentException.class, controller::easyUIStartPage);
        assertNull(PageHelper.getLocalPage());
    }
}
