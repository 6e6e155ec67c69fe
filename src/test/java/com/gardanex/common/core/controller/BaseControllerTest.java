package com.gardanex.common.core.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.gardanex.common.core.page.EasyUITableDataInfo;

/**
 * EasyUI paging: the request's page, rows, sort and order reach PageHelper, and the page's total reaches the table.
 */
class BaseControllerTest
{
    private final BaseController controller = new BaseController();

    @AfterEach
    void clear()
    {
        PageHelper.clearPage();
        RequestContextHolder.resetRequestAttributes();
    }

    private void request(String... params)
    {
        MockHttpServletRequest request = new MockHttpServletRequest();
        for (int i = 0; i < params.length; i += 2)
        {
            request.addParameter(params[i], params[i + 1]);
        }
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @Test
    void pageRowsSortAndOrderStartThePage()
    {
        request("page", "3", "rows", "20", "sort", "createTime", "order", "desc");
        controller.easyUIStartPage();
        Page<Object> page = PageHelper.getLocalPage();
        assertEquals(3, page.getPageNum());
        assertEquals(20, page.getPageSize());
        assertEquals("create_time desc", page.getOrderBy());
    }

    @Test
    void withoutPageOrRowsNothingIsPaged()
    {
        request("rows", "20", "sort", "createTime");
        controller.easyUIStartPage();
        assertNull(PageHelper.getLocalPage());
    }

    @Test
    void aSortThatIsNotAColumnNameIsRefused()
    {
        request("page", "1", "rows", "10", "sort", "rid;delete from sys_user", "order", "asc");
        assertThrows(IllegalArgumentException.class, controller::easyUIStartPage);
        assertNull(PageHelper.getLocalPage());
    }

    @Test
    void tableTakesTheTotalOfAllPages()
    {
        Page<String> page = new Page<>(2, 2);
        page.addAll(Arrays.asList("c", "d"));
        page.setTotal(7);
        EasyUITableDataInfo table = controller.getEasyUIDataTable(page);
        assertEquals(7, table.getTotal());
        assertSame(page, table.getRows());
        assertEquals(0, table.getCode());
    }
}
