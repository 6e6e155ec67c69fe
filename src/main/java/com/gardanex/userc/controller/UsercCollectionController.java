/*
 * Serves the collection (收藏) history screen. A GET returns the view name. A POST lists
 * read-history records whose type is forced to 收藏, paged and wrapped for an EasyUI table. The
 * bound filter first goes through ObjectUtil.objectToTrim, then paging is set up, the type is
 * overridden and the read-history service is queried.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.ObjectUtil;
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
 * @className: UsercCollectionController
 * @description: 用户收藏信息操作处理
 */
@Controller
@RequestMapping("/userc/collection")
public class UsercCollectionController extends BaseController {

    private String prefix = "userc/collection";

    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    @RequiresPermissions("userc:collection:view")
    @GetMapping()
    public String collectionHistory(){
        return prefix + "/collection";
    }

    /**
     * 查询用户收藏历史列表
     */
    @RequiresPermissions("userc:collection:list")
    @PostMapping("/collectionList")
    @ResponseBody
    public EasyUITableDataInfo collectionList(UsercReadHistory usercReadHistory){
        // This runs on the bound filter before the type is set, so the fixed 收藏 label is applied
        // afterwards and is not touched by it. Of the four history list endpoints, only this one
        // makes the call.
        ObjectUtil.objectToTrim(usercReadHistory);
        easyUIStartPage();
        // Replaces whatever type the request supplied. The same service query serves the bookmark,
        // annotation and corrigenda lists under other labels.
        usercReadHistory.setReadHistoryType("收藏");
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(list);
    }
}
