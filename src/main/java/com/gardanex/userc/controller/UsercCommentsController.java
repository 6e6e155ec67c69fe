/*
 * Serves the annotation (批注) history screen. A GET returns the view name. A POST lists
 * read-history records that match the client's fields, with the type forced to 批注, and returns one
 * EasyUI table page. Each list request runs paging setup, the type override, the service query and
 * table wrapping, in that order.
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
 * @className: UsercCommentsController
 * @description: 用户批注信息操作处理
 */
@Controller
@RequestMapping("/userc/comments")
public class UsercCommentsController extends BaseController {

    private String prefix = "userc/comments";

    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    @RequiresPermissions("userc:comments:view")
    @GetMapping()
    public String commentsHistory(){
        return prefix + "/comments";
    }

    /**
     * 查询用户批注历史列表
     */
    @RequiresPermissions("userc:comments:list")
    @PostMapping("/commentsList")
    @ResponseBody
    public EasyUITableDataInfo commentsList(UsercReadHistory usercReadHistory){
        // Paging setup comes right before the query, the same order the other history controllers
        // use.
        easyUIStartPage();
        // Any readHistoryType sent by the client is discarded here. For example, a request asking
        // for 书签 still gets only 批注 rows.
        usercReadHistory.setReadHistoryType("批注");
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(list);
    }
}
