/*
 * Serves the bookmark history screen. A GET returns the view name. A POST returns one page of
 * read-history records in EasyUI table form, always limited to the type 书签. Each list request
 * binds the filter, sets up paging, overrides the type, queries the read-history service and wraps
 * the result as a table.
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
 * @className: UsercBookmarkController
 * @description: 用户书签 信息操作处理
 */
@Controller
@RequestMapping("/userc/bookmark")
public class UsercBookmarkController extends BaseController {

    /**
     * View-name prefix; the page handler appends its template name to it.
     */
    private String prefix = "userc/bookmark";

    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    @RequiresPermissions("userc:bookmark:view")
    @GetMapping()
    public String bookmarkHistory(){
        return prefix + "/bookmark";
    }

    /**
     * 查询用户书签历史列表
     */
    @RequiresPermissions("userc:bookmark:list")
    @PostMapping("/bookmarkList")
    @ResponseBody
    public EasyUITableDataInfo bookmarkList(UsercReadHistory usercReadHistory){
        // Paging setup sits directly before the service query and must stay there, with no other
        // query in between.
        easyUIStartPage();
        // This overwrites any readHistoryType the client sent, so the endpoint cannot list other
        // history types with the same request.
        usercReadHistory.setReadHistoryType("书签");
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(list);
    }
}
