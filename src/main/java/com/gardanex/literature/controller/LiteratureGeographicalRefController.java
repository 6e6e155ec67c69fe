/*
 * Provides the admin screens and AJAX endpoints for LiteratureGeographicalRef records, and each
 * handler is a thin pass-through to ILiteratureGeographicalRefService. Page handlers build view
 * names from prefix, and @ResponseBody handlers return EasyUI grid data or an AjaxResult. The list
 * and export handlers run the same filtered select, with the paging step only in front of list.
 * Insert, update and delete go through toAjax, and Shiro permissions named
 * literature:literatureGeographicalRef with an action suffix gate the handlers.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.LiteratureGeographicalRef;
import com.gardanex.literature.service.ILiteratureGeographicalRefService;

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
 * 古籍地名信息来源Controller
 *
 */
@Controller
@RequestMapping("/literature/literatureGeographicalRef")
public class LiteratureGeographicalRefController extends BaseController
{
    /**
     * Joined with a suffix to form each view name, such as
     * literature/literatureGeographicalRef/add for the add form.
     */
    private String prefix = "literature/literatureGeographicalRef";

    /**
     * Injected by Spring; all reads and writes in this controller go through this one service
     * reference.
     */
    @Autowired
    private ILiteratureGeographicalRefService literatureGeographicalRefService;

    /**
     * Landing page: the view permission is enforced by Shiro before the view name is returned.
     */
    @RequiresPermissions("literature:literatureGeographicalRef:view")
    @GetMapping()
    public String literatureGeographicalRef()
    {
        return prefix + "/literatureGeographicalRef";
    }

    /**
     * 查询古籍地名信息来源列表
     */
    @RequiresPermissions("literature:literatureGeographicalRef:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureGeographicalRef literatureGeographicalRef)
    {
        // The paging call must come before the select so that it precedes the query;
        // getEasyUIDataTable then wraps the list for the response body.
        easyUIStartPage();
        List<LiteratureGeographicalRef> list = literatureGeographicalRefService.selectLiteratureGeographicalRefList(literatureGeographicalRef);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出古籍地名信息来源列表
     */
    @RequiresPermissions("literature:literatureGeographicalRef:export")
    @Log(title = "古籍地名信息来源", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureGeographicalRef literatureGeographicalRef)
    {
        // The filter is bound from request parameters just as in list, but without the paging
        // call, so the rows exported are whatever the service's select returns.
        List<LiteratureGeographicalRef> list = literatureGeographicalRefService.selectLiteratureGeographicalRefList(literatureGeographicalRef);
        ExcelUtil<LiteratureGeographicalRef> util = new ExcelUtil<LiteratureGeographicalRef>(LiteratureGeographicalRef.class);
        // A fixed label string is passed to ExcelUtil, which was built for
        // LiteratureGeographicalRef.class, and its AjaxResult goes back to the caller.
        return util.exportExcel(list, "literatureGeographicalRef数据");
    }

    /**
     * 新增古籍地名信息来源
     */
    @GetMapping("/add")
    public String add()
    {
        // Serves only the empty add form; submissions to /add by POST reach addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存古籍地名信息来源
     */
    @RequiresPermissions("literature:literatureGeographicalRef:add")
    @Log(title = "古籍地名信息来源", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureGeographicalRef literatureGeographicalRef)
    {
        // No @RequestBody, so Spring fills the entity from form parameters; toAjax maps the insert
        // result to an AjaxResult.
        return toAjax(literatureGeographicalRefService.insertLiteratureGeographicalRef(literatureGeographicalRef));
    }

    /**
     * 修改古籍地名信息来源
     */
    @RequiresPermissions("literature:literatureGeographicalRef:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The rid path segment goes unchanged to selectLiteratureGeographicalRefByRid, and the
        // result is put in the model under literatureGeographicalRef for the edit view.
        LiteratureGeographicalRef literatureGeographicalRef = literatureGeographicalRefService.selectLiteratureGeographicalRefByRid(rid);
        mmap.put("literatureGeographicalRef", literatureGeographicalRef);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍地名信息来源
     */
    @RequiresPermissions("literature:literatureGeographicalRef:edit")
    @Log(title = "古籍地名信息来源", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureGeographicalRef literatureGeographicalRef)
    {
        // Update mirrors addSave: it uses form-bound input, and the service's result is wrapped by
        // toAjax.
        return toAjax(literatureGeographicalRefService.updateLiteratureGeographicalRef(literatureGeographicalRef));
    }

    /**
     * 删除古籍地名信息来源
     */
    @RequiresPermissions("literature:literatureGeographicalRef:remove")
    @Log(title = "古籍地名信息来源", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The posted ids string is forwarded unparsed to deleteLiteratureGeographicalRefByRids,
        // which is where it gets split into individual rids.
        return toAjax(literatureGeographicalRefService.deleteLiteratureGeographicalRefByRids(ids));
    }
}
