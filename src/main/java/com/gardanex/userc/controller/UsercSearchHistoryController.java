/*
 * Handles search-history records for the admin UI. GET handlers return templates, and POST
 * handlers bind UsercSearchHistory and pass it straight to IUsercSearchHistoryService for paged
 * listing, insert, update, batch delete and Excel export. No handler adds checks of its own; each
 * result comes from the service and is wrapped by toAjax or the EasyUI table helper. The edit page
 * loads one record by id into the model before returning the edit template.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.userc.domain.UsercSearchHistory;
import com.gardanex.userc.service.IUsercSearchHistoryService;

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
 * 搜索历史Controller
 */
@Controller
@RequestMapping( "/searchHistory/history")
public class UsercSearchHistoryController extends BaseController
{
    /**
     * The view folder is the lowercase searchhistory while the request path uses searchHistory, so
     * templates are looked up under this lowercase folder.
     */
    private String prefix = "searchhistory/history";

    @Autowired
    private IUsercSearchHistoryService usercSearchHistoryService;

    @RequiresPermissions("searchHistory:history:view")
    @GetMapping()
    public String history()
    {
        return prefix + "/history";
    }

    /**
     * 查询搜索历史列表
     */
    @RequiresPermissions("searchHistory:history:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(UsercSearchHistory usercSearchHistory)
    {
        // Paging set-up runs just before the select that getEasyUIDataTable wraps; the bound
        // fields act as filters.
        easyUIStartPage();
        List<UsercSearchHistory> list = usercSearchHistoryService.selectUsercSearchHistoryList(usercSearchHistory);
        return getEasyUIDataTable(list);
    }

    /**
     * 新增搜索
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存搜索历史
     */
    @RequiresPermissions("searchHistory:history:add")
    @Log(title = "用户检索记录", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(UsercSearchHistory usercSearchHistory)
    {
        // Stored as bound, with no validation in this layer.
        return toAjax(usercSearchHistoryService.insertUsercSearchHistory(usercSearchHistory));
    }


    /**
     * 修改搜索历史
     */
    @RequiresPermissions("searchHistory:history:edit")
    @GetMapping("/edit/{searchHistoryId}")
    public String edit(@PathVariable("searchHistoryId") Long searchHistoryId, ModelMap mmap)
    {
        // The result goes into the model under the key usercSearchHistory for the edit template.
        UsercSearchHistory usercSearchHistory = usercSearchHistoryService.selectUsercSearchHistoryBySearchHistoryId(searchHistoryId);
        mmap.put("usercSearchHistory", usercSearchHistory);
        return prefix + "/edit";
    }

    /**
     * 修改保存搜索历史
     */
    @RequiresPermissions("searchHistory:history:edit")
    @Log(title = "用户检索记录", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(UsercSearchHistory usercSearchHistory)
    {
        return toAjax(usercSearchHistoryService.updateUsercSearchHistory(usercSearchHistory));
    }

    /**
     * 删除搜索历史
     */
    @RequiresPermissions("searchHistory:history:remove")
    @Log(title = "用户检索记录", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is handed to the service as the raw request string.
        return toAjax(usercSearchHistoryService.deleteUsercSearchHistoryBySearchHistoryIds(ids));
    }

    /**
     * 导出history数据
     */
    @RequiresPermissions("searchHistory:history:export")
    @Log(title = "用户检索记录", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(UsercSearchHistory usercSearchHistory)
    {
        // Same filtered query as list, but no easyUIStartPage call precedes it; the sheet is
        // titled history数据.
        List<UsercSearchHistory> list = usercSearchHistoryService.selectUsercSearchHistoryList(usercSearchHistory);
        ExcelUtil<UsercSearchHistory> util = new ExcelUtil<UsercSearchHistory>(UsercSearchHistory.class);
        return util.exportExcel(list, "history数据");
    }
}
