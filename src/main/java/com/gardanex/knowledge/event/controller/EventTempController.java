/*
 * Serves admin pages and AJAX calls for temporary event records under /knowledge/event/eventTemp,
 * including merging several events into one. Merging takes two steps: getEventMergeInfo or the
 * merge page gathers data for the chosen ids, then eventMerge sends the submitted JSON map to the
 * service. The list and export handlers force delFlag to "0" before querying, while the other
 * handlers forward their input to IEventTempService unchanged. Views come from prefix, except the
 * merge page, which uses prefix2.
 */
package com.gardanex.knowledge.event.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.group.domain.Group;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 事件信息临时Controller
 */
@Controller
@RequestMapping("/knowledge/event/eventTemp")
public class EventTempController extends BaseController
{
    private String prefix = "knowledge/event/eventTemp";
    /**
     * Second view base, used only by the merge page, so that page resolves to
     * "knowledge/knowledge/eventMerge".
     */
    private String prefix2 = "knowledge/knowledge";

    @Autowired
    private IEventTempService eventTempService;

    @RequiresPermissions("event:eventTemp:view")
    @GetMapping()
    public String eventTemp()
    {
        return prefix + "/eventTemp";
    }

    @RequiresPermissions("event:eventTemp:edit")
    @PostMapping( "/eventMerge")
    @ResponseBody
    public AjaxResult eventMerge(@RequestBody Map map )
    {
        // The body is bound from JSON into a raw Map; a missing body is rejected here before it
        // reaches the service.
        if ( map == null )
        {
            return AjaxResult.error( "参数不能为空");
        }
        // The service builds the AjaxResult itself, so success and error messages for the merge
        // come from there.
        return  eventTempService.eventMerge( map );
    }

    @RequiresPermissions("event:eventTemp:list")
    @GetMapping( "/merge")
    public String merge( Group group, ModelMap mmap )
    {
        // Unlike getEventMergeInfo, this page handler does not check how many ids were chosen
        // before asking the service.
        List<String> ids = group.getIds();

        AjaxResult result = eventTempService.getEventMergeInfo( ids );
        // Takes the "data" entry of the service result and casts it to Map; if the result has no
        // such entry, null is put into the model as "mergeInfo".
        Map data = (Map)result.get( "data" );

        mmap.put( "mergeInfo", data );

        return prefix2 + "/eventMerge";
    }

    /**
     * 查询事件信息临时列表
     */
    @RequiresPermissions("event:eventTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(EventTemp eventTemp)
    {
        // The filter fields are passed through objectToTrim before paging and before delFlag is
        // overwritten.
        ObjectUtil.objectToTrim( eventTemp );

        easyUIStartPage();

        // Overrides any delFlag sent by the client, so the admin list only queries rows flagged
        // "0".
        eventTemp.setDelFlag("0");
        List<EventTemp> list = eventTempService.selectEventTempListForAdmin(eventTemp);

        return getEasyUIDataTable(list);
    }

    /**
     * 查询事件信息的合并数据
     */
    @RequiresPermissions("event:eventTemp:list")
    @PostMapping("/getEventMergeInfo")
    @ResponseBody
    public AjaxResult getEventMergeInfo(Group group)
    {
        List<String> ids = group.getIds();

        // Fewer than two ids is refused: a null list or a single id such as ["a"] returns an
        // error, while ["a","b"] goes on to the service.
        if ( ids == null || ids.size() < 2 )
        {
            return AjaxResult.error( "至少选择2个实体进行合并");
        }

        return eventTempService.getEventMergeInfo( ids );
    }

    /**
     * 查询事件专题详细列表
     */
    @RequiresPermissions("event:eventTemp:list")
    @PostMapping("/getEventGroupDetailList")
    @ResponseBody
    public EasyUITableDataInfo getEventGroupDetailList( EventTemp entity )
    {
        // Paging is set up before the query; no delFlag is forced here, so the entity is passed as
        // bound.
        easyUIStartPage();

        List<EventTemp> list = eventTempService.selectEventGroupDetailTempList( entity );
        return getEasyUIDataTable(list);
    }

    /**
     * 导出事件信息临时列表
     */
    @RequiresPermissions("event:eventTemp:export")
    @Log(title = "事件信息临时", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(EventTemp eventTemp)
    {
        // As in the list, delFlag is forced to "0", but export calls selectEventTempList rather
        // than the admin variant, skips trimming and sets up no paging, so every matching row is
        // exported.
        eventTemp.setDelFlag("0");
        List<EventTemp> list = eventTempService.selectEventTempList(eventTemp);
        ExcelUtil<EventTemp> util = new ExcelUtil<EventTemp>(EventTemp.class);
        return util.exportExcel(list, "eventTemp数据");
    }

    /**
     * 新增事件信息临时
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存事件信息临时
     */
    @RequiresPermissions("event:eventTemp:add")
    @Log(title = "事件信息临时", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(EventTemp eventTemp)
    {
        return toAjax(eventTempService.insertEventTemp(eventTemp));
    }

    /**
     * 修改事件信息临时
     */
    @RequiresPermissions("event:eventTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        EventTemp eventTemp = eventTempService.selectEventTempById(rid);
        mmap.put("eventTemp", eventTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存事件信息临时
     */
    @RequiresPermissions("event:eventTemp:edit")
    @Log(title = "事件信息临时", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(EventTemp eventTemp)
    {
        // The bound EventTemp is saved through the service and the result converted by toAjax.
        return toAjax(eventTempService.updateEventTemp(eventTemp));
    }

    /**
     * 删除事件信息临时
     */
    @RequiresPermissions("event:eventTemp:remove")
    @Log(title = "事件信息临时", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is a single string handed unchanged to deleteEventTempByIds.
        return toAjax(eventTempService.deleteEventTempByIds(ids));
    }


}
