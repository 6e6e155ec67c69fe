/*
 * Serves a user's history pages under readHistory/history. Five GET handlers return templates for
 * collection, read, bookmark, corrigenda and comments, each behind its own permission. Only the
 * collection kind has data endpoints here: paged list, add, edit, remove and Excel export, all
 * through IUsercReadHistoryService on UsercReadHistory. List and export pin the record type to 收藏
 * before querying, while add and edit save the record exactly as bound from the form. The edit
 * page loads a single record by id into the model for the collectionEdit template.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 阅读记录Controller
 */
@Controller
@RequestMapping("/readHistory/history")
public class UsercReadHistoryController extends BaseController
{
    /**
     * View folder for every page here; it matches the request mapping path without the leading
     * slash.
     */
    private String prefix = "readHistory/history";

    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    /**
     * The page handlers only return template names; data comes from the POST endpoints below.
     */
    @RequiresPermissions("readHistory:collection:view")
    @GetMapping("/collection")
    public String collectionHistory()
    {
        return prefix + "/collection";
    }

    /**
     * The read, bookmark, corrigenda and comments pages have no list or save endpoints in this
     * class.
     */
    @RequiresPermissions("readHistory:read:view")
    @GetMapping("/read")
    public String readHistory()
    {
        return prefix + "/read";
    }

    @RequiresPermissions("readHistory:bookmark:view")
    @GetMapping("/bookmark")
    public String bookmarkHistory()
    {
        return prefix + "/bookmark";
    }

    @RequiresPermissions("readHistory:corrigenda:view")
    @GetMapping("/corrigenda")
    public String corrigendaHistory()
    {
        return prefix + "/corrigenda";
    }

    @RequiresPermissions("readHistory:comments:view")
    @GetMapping("/comments")
    public String commentsHistory()
    {
        return prefix + "/comments";
    }

    /**
     * 查询阅读记录列表
     */
    @RequiresPermissions("readHistory:collection:list")
    @PostMapping("/collectionList")
    @ResponseBody
    public EasyUITableDataInfo collectionList(UsercReadHistory usercReadHistory)
    {
    	easyUIStartPage();
        // Forces the type to 收藏 whatever the client sent, so this grid never mixes in the other
        // record kinds that share this entity and service.
        usercReadHistory.setReadHistoryType("收藏");
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(list);
    }

    /**
     * 新增阅读记录
     */
    @GetMapping("/collectionAdd")
    public String collectionAdd()
    {
        return prefix + "/collectionAdd";
    }

    /**
     * 新增保存阅读记录
     */
    @RequiresPermissions("readHistory:collection:add")
    @Log(title = "用户收藏记录", businessType = BusinessType.INSERT)
    @PostMapping("/collectionAdd")
    @ResponseBody
    public AjaxResult collectionAddSave(UsercReadHistory usercReadHistory)
    {
        // No type is set here, so the record is stored with whatever readHistoryType the form
        // bound, unlike the list and export, which pin 收藏.
        return toAjax(usercReadHistoryService.insertUsercReadHistory(usercReadHistory));
    }

    /**
     * 修改阅读记录
     */
    @GetMapping("/collectionEdit/{readHistoryId}")
    public String collectionEdit(@PathVariable("readHistoryId") Long readHistoryId, ModelMap map)
    {
        // The loaded record goes into the model under the key usercReadHistory. With an unknown
        // id, the model holds whatever the service returns for no match.
        UsercReadHistory usercReadHistory = usercReadHistoryService.selectUsercReadHistoryByReadHistoryId(readHistoryId);
        map.put("usercReadHistory", usercReadHistory);
        return prefix + "/collectionEdit";
    }

    /**
     * 修改保存阅读记录
     */
    @RequiresPermissions("readHistory:collection:edit")
    @Log(title = "用户收藏记录", businessType = BusinessType.UPDATE)
    @PostMapping("/collectionEdit")
    @ResponseBody
    public AjaxResult collectionEditSave(UsercReadHistory usercReadHistory)
    {
        // Saved as bound; the type field is not reset here.
        return toAjax(usercReadHistoryService.updateUsercReadHistory(usercReadHistory));
    }

    /**
     * 删除阅读记录
     */
    @RequiresPermissions("readHistory:collection:remove")
    @Log(title = "用户收藏记录", businessType = BusinessType.DELETE)
    @PostMapping("/collectionRemove")
    @ResponseBody
    public AjaxResult collectionRemove(String ids)
    {
        // ids stays the raw request string when handed to the service.
        return toAjax(usercReadHistoryService.deleteUsercReadHistoryByReadHistoryIds(ids));
    }

    /**
     * 导出history数据
     */
    @RequiresPermissions("readHistory:collection:export")
    @Log(title = "用户收藏记录", businessType = BusinessType.EXPORT)
    @PostMapping("/collectionExport")
    @ResponseBody
    public AjaxResult collectionListExport(UsercReadHistory usercReadHistory)
    {
        // Same type pin as collectionList, so the export matches the grid's filter. No
        // easyUIStartPage call precedes this query.
        usercReadHistory.setReadHistoryType("收藏");
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        ExcelUtil<UsercReadHistory> util = new ExcelUtil<UsercReadHistory>(UsercReadHistory.class);
        return util.exportExcel(list, "history数据");
    }

}
