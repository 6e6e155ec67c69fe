/*
 * Lists and exports users' read and search history for the admin census pages. GET handlers return
 * view names under prefix. readList and searchList page a query on the user-center history
 * services, and the two export methods repeat the same query unpaged and write it to Excel. Each
 * export copies the history entities into DTOs through a fastjson round trip before handing them
 * to ExcelUtil.
 */
package com.gardanex.cms.controller.census;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.domain.dto.CmsUserReadRecordDTO;
import com.gardanex.cms.domain.dto.CmsUserSearchRecordDTO;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.domain.UsercSearchHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;
import com.gardanex.userc.service.IUsercSearchHistoryService;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 类名: CmsAccessCensusController
 * 描述: CMS访问统计 Controller
 */
@Controller
@RequestMapping("/cms/accessCensus")
public class CmsAccessCensusController extends BaseController {

    /**
     * Base path for the view names returned by read and search.
     */
    private String prefix = "cms/census";

    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;

    @Autowired
    private IUsercSearchHistoryService usercSearchHistoryService;

    /**
     * CMS档案阅读记录展示
     */
    @RequiresPermissions("cms:accessCensus:readView")
    @GetMapping("/read")
    public String read() {
        return prefix + "/readRecord";
    }

    /**
     * CMS档案阅读记录列表数据
     */
    @RequiresPermissions("cms:accessCensus:readList")
    @PostMapping("/readList")
    @ResponseBody
    public EasyUITableDataInfo readList(UsercReadHistory usercReadHistory) {
        // Paging is started before the history query, and the filter fields are set before that
        // query runs.
        easyUIStartPage();
        // readHistoryType is always overwritten with "阅读", so a client cannot list other history
        // types here.
        usercReadHistory.setReadHistoryType("阅读");
        // basicType falls back to "CMS档案" only when empty; a value the client sends is kept, so
        // other basic types can still be listed.
        if(StringUtils.isEmpty(usercReadHistory.getBasicType())) usercReadHistory.setBasicType("CMS档案");
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(list);
    }


    /**
     * 导出CMS档案阅读记录列表
     */
    @RequiresPermissions("cms:accessCensus:exportReadRecord")
    @Log(title = "阅读记录", businessType = BusinessType.EXPORT)
    @PostMapping("/exportReadRecord")
    @ResponseBody
    public AjaxResult exportReadRecord(UsercReadHistory usercReadHistory) {
        // Export applies the same "阅读" type and basic-type default used by readList.
        usercReadHistory.setReadHistoryType("阅读");
        if(StringUtils.isEmpty(usercReadHistory.getBasicType())) usercReadHistory.setBasicType("CMS档案");
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        // Serializes the entities to JSON and parses them back as DTOs, which copies properties by
        // matching name; properties the DTO lacks are dropped.
        List<CmsUserReadRecordDTO> readRecordDTOS = JSONObject.parseArray(JSONObject.toJSONString(list), CmsUserReadRecordDTO.class);
        ExcelUtil<CmsUserReadRecordDTO> util = new ExcelUtil<CmsUserReadRecordDTO>(CmsUserReadRecordDTO.class);
        return util.exportExcel(readRecordDTOS, "阅读记录");
    }

    /**
     * CMS档案搜索记录展示
     */
    @RequiresPermissions("cms:accessCensus:searchView")
    @GetMapping("/search")
    public String search() {
        return prefix + "/searchRecord";
    }


    /**
     * CMS档案搜索记录列表数据
     */
    @RequiresPermissions("cms:accessCensus:searchList")
    @PostMapping("/searchList")
    @ResponseBody
    public EasyUITableDataInfo searchList(UsercSearchHistory usercSearchHistory) {
        easyUIStartPage();
        // navigation defaults to "档案资源" only when empty; unlike readList, no field is forced to a
        // fixed value.
        if(StringUtils.isEmpty(usercSearchHistory.getNavigation())) usercSearchHistory.setNavigation("档案资源");
        List<UsercSearchHistory> list = usercSearchHistoryService.selectUsercSearchHistoryList(usercSearchHistory);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出CMS档案搜索记录列表
     */
    @RequiresPermissions("cms:accessCensus:exportSearchRecord")
    @Log(title = "搜索记录", businessType = BusinessType.EXPORT)
    @PostMapping("/exportSearchRecord")
    @ResponseBody
    public AjaxResult exportSearchRecord(UsercSearchHistory usercSearchHistory) {
        // Export applies the same navigation default used by searchList.
        if(StringUtils.isEmpty(usercSearchHistory.getNavigation())) usercSearchHistory.setNavigation("档案资源");
        // No paging is started here, so the export holds every matching row.
        List<UsercSearchHistory> list = usercSearchHistoryService.selectUsercSearchHistoryList(usercSearchHistory);
        // Same JSON round trip as exportReadRecord, here into CmsUserSearchRecordDTO.
        List<CmsUserSearchRecordDTO> searchRecordDTOS = JSONObject.parseArray(JSONObject.toJSONString(list), CmsUserSearchRecordDTO.class);
        ExcelUtil<CmsUserSearchRecordDTO> util = new ExcelUtil<CmsUserSearchRecordDTO>(CmsUserSearchRecordDTO.class);
        return util.exportExcel(searchRecordDTOS, "搜索记录");
    }

}
