/*
 * Exposes page views, a paged list, Excel export, add, edit and remove over HTTP for
 * ObjectOtherTitle records, each handler letting Spring bind request parameters onto an
 * ObjectOtherTitle and handing it to IObjectOtherTitleService. GET handlers return view names
 * built from prefix, while the POST handlers marked @ResponseBody return results as response
 * bodies. An edit runs in two steps: the edit page loads a record by rid, then editSave receives
 * the changed fields. The controller keeps no per-request state; its only fields are the view
 * prefix and the injected service.
 */
package com.gardanex.knowledge.object.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.object.domain.ObjectOtherTitle;
import com.gardanex.knowledge.object.service.IObjectOtherTitleService;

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
 * 知识库实物其他名称 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/object/objectOtherTitle")
public class ObjectOtherTitleController extends BaseController
{
    /**
     * View names are resolved relative to this path, so templates sit under
     * object/objectOtherTitle although URLs start with /knowledge/object; changing it moves every
     * template lookup at once.
     */
    private String prefix = "object/objectOtherTitle";

    /**
     * Injected by Spring; every read and write in this controller goes through this one service,
     * and the controller builds no queries itself.
     */
    @Autowired
    private IObjectOtherTitleService objectOtherTitleService;

    @RequiresPermissions("object:objectOtherTitle:view")
    @GetMapping()
    public String objectOtherTitle()
    {
        // Without @ResponseBody the returned string is taken as a view name rather than written as
        // the body.
        return prefix + "/objectOtherTitle";
    }

    /**
     * 查询知识库实物其他名称列表
     */
    @RequiresPermissions("object:objectOtherTitle:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ObjectOtherTitle objectOtherTitle)
    {
        // Paging is set up first, then the filtered select runs, then the list it returns is
        // wrapped for the table; the ObjectOtherTitle whose fields Spring bound from the request
        // acts as the filter.
        easyUIStartPage();
        List<ObjectOtherTitle> list = objectOtherTitleService.selectObjectOtherTitleList(objectOtherTitle);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库实物其他名称列表
     */
    @RequiresPermissions("object:objectOtherTitle:export")
    @Log(title = "知识库实物其他名称", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ObjectOtherTitle objectOtherTitle)
    {
        // Same filtered select as list, but no easyUIStartPage call precedes it here.
        List<ObjectOtherTitle> list = objectOtherTitleService.selectObjectOtherTitleList(objectOtherTitle);
        ExcelUtil<ObjectOtherTitle> util = new ExcelUtil<ObjectOtherTitle>(ObjectOtherTitle.class);
        // ExcelUtil is typed to ObjectOtherTitle, so it works from that class; the second argument
        // is a fixed name string passed to exportExcel with the rows.
        return util.exportExcel(list, "objectOtherTitle数据");
    }

    /**
     * 新增知识库实物其他名称
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存知识库实物其他名称
     */
    @RequiresPermissions("object:objectOtherTitle:add")
    @Log(title = "知识库实物其他名称", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(ObjectOtherTitle objectOtherTitle)
    {
        // Form fields arrive bound onto a new ObjectOtherTitle; the service's insert result is
        // turned into the AjaxResult by toAjax.
        return toAjax(objectOtherTitleService.insertObjectOtherTitle(objectOtherTitle));
    }

    /**
     * 修改知识库实物其他名称
     */
    @RequiresPermissions("object:objectOtherTitle:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid path segment selects the record, and nothing checks the result before it goes
        // into the model, so whatever the service returns for an unknown rid reaches the edit view
        // unchanged.
        ObjectOtherTitle objectOtherTitle = objectOtherTitleService.selectObjectOtherTitleByRid(rid);
        mmap.put("objectOtherTitle", objectOtherTitle);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库实物其他名称
     */
    @RequiresPermissions("object:objectOtherTitle:edit")
    @Log(title = "知识库实物其他名称", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(ObjectOtherTitle objectOtherTitle)
    {
        // Which record changes and which fields are written is decided by the service from the
        // bound ObjectOtherTitle; this handler validates nothing.
        return toAjax(objectOtherTitleService.updateObjectOtherTitle(objectOtherTitle));
    }

    /**
     * 删除知识库实物其他名称
     */
    @RequiresPermissions("object:objectOtherTitle:remove")
    @Log(title = "知识库实物其他名称", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids arrives as one raw string and is passed on untouched; any splitting into separate
        // rids is left to deleteObjectOtherTitleByRids.
        return toAjax(objectOtherTitleService.deleteObjectOtherTitleByRids(ids));
    }
}
