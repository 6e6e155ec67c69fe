/*
 * Serves the corrigenda (勘误) history screen. A GET returns the view name. A POST lists
 * read-history records that match the bound filter, with the type forced to 勘误, paged and packed
 * as an EasyUI table. The list path is paging setup, the type override, the read-history service
 * query, then table wrapping.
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
 * @className: UsercCorrigendaController
 * @description: 用户勘误信息操作处理
 */
@Controller
@RequestMapping("/userc/corrigenda")
public class UsercCorrigendaController extends BaseController {

    private String prefix = "userc/corrigenda";

    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    @RequiresPermissions("userc:corrigenda:view")
    @GetMapping()
    public String corrigendaHistory(){
        return prefix + "/corrigenda";
    }

    /**
     * 查询用户勘误历史列表
     */
    @RequiresPermissions("userc:corrigenda:list")
    @PostMapping("/corrigendaList")
    @ResponseBody
    public EasyUITableDataInfo corrigendaList(UsercReadHistory usercReadHistory){
        easyUIStartPage();
        // The client cannot choose the type. A request carrying 收藏 still returns only 勘误 records,
        // because the value is overwritten before the query.
        usercReadHistory.setReadHistoryType("勘误");
        // All other bound fields of the request object go to the service unchanged as filter
        // values.
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(list);
    }
}
