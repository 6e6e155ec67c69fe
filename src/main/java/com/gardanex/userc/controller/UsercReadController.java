/*
 * Serves the read-record page and its grid data. The GET handler returns the userc/read/read
 * template, and the list endpoint pages a query on IUsercReadHistoryService restricted to records
 * whose type is 阅读.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 阅读记录Controller
 */
@Controller
@RequestMapping( "/userc/read")
public class UsercReadController extends BaseController
{
    private String prefix = "userc/read";

    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    @RequiresPermissions("userc:read:view")
    @GetMapping()
    public String readHistory()
    {
        return prefix + "/read";
    }

    /**
     * 查询阅读记录列表
     */
    @RequiresPermissions("userc:read:list")
    @PostMapping("/readList")
    @ResponseBody
    public EasyUITableDataInfo readList(UsercReadHistory usercReadHistory)
    {
        easyUIStartPage();
        // Overwrites any type the client sent, so this grid only shows entries typed 阅读. The same
        // service and entity back the collection grid, which pins 收藏 instead.
        usercReadHistory.setReadHistoryType("阅读");
        List<UsercReadHistory> readList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(readList);
    }

}
