/*
 * Offers list, Excel export, add, edit and delete for WorkContributor records, passing each
 * request on to IWorkContributorService. Methods without @ResponseBody answer with a template name
 * under prefix; the rest return an EasyUI table or an AjaxResult in the response body. Each method
 * except the add form carries a Shiro permission of the form work:workContributor:<action>, and
 * Spring binds request parameters onto a WorkContributor by property name.
 */
package com.gardanex.knowledge.work.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.work.domain.WorkContributor;
import com.gardanex.knowledge.work.service.IWorkContributorService;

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
 * <b>Package:</b>：com.gardanex.knowledge.work.controller <br>
 * <b>ClassName:</b>：WorkContributorController <br>
 */
@Controller
@RequestMapping("/knowledge/work/workContributor")
public class WorkContributorController extends BaseController
{
    /**
     * Folder of the views returned by the page methods; for example the add form is
     * work/workContributor/add.
     */
    private String prefix = "work/workContributor";

    @Autowired
    private IWorkContributorService workContributorService;

    @RequiresPermissions("work:workContributor:view")
    @GetMapping()
    public String workContributor()
    {
        return prefix + "/workContributor";
    }

    /**
     * 查询作品责任者列表
     */
    @RequiresPermissions("work:workContributor:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(WorkContributor workContributor)
    {
        easyUIStartPage();
        // The bound WorkContributor serves as the query filter; properties absent from the request
        // remain null.
        List<WorkContributor> list = workContributorService.selectWorkContributorList(workContributor);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出作品责任者列表
     */
    @RequiresPermissions("work:workContributor:export")
    @Log(title = "作品责任者", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(WorkContributor workContributor)
    {
        // Uses the same filter as list but without the paging call, so all matching rows are
        // exported.
        List<WorkContributor> list = workContributorService.selectWorkContributorList(workContributor);
        ExcelUtil<WorkContributor> util = new ExcelUtil<WorkContributor>(WorkContributor.class);
        return util.exportExcel(list, "workContributor数据");
    }

    /**
     * 新增作品责任者
     */
    @GetMapping("/add")
    public String add()
    {
        // No permission annotation here; only the POST to /add checks work:workContributor:add.
        return prefix + "/add";
    }

    /**
     * 新增保存作品责任者
     */
    @RequiresPermissions("work:workContributor:add")
    @Log(title = "作品责任者", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(WorkContributor workContributor)
    {
        return toAjax(workContributorService.insertWorkContributor(workContributor));
    }

    /**
     * 修改作品责任者
     */
    @RequiresPermissions("work:workContributor:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // The path variable rid selects the record, which the edit template reads from the model
        // key workContributor.
        WorkContributor workContributor = workContributorService.selectWorkContributorByRid(rid);
        mmap.put("workContributor", workContributor);
        return prefix + "/edit";
    }

    /**
     * 修改保存作品责任者
     */
    @RequiresPermissions("work:workContributor:edit")
    @Log(title = "作品责任者", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(WorkContributor workContributor)
    {
        // The bean bound from the edit form is passed whole to the service; this controller does
        // not check which fields were sent.
        return toAjax(workContributorService.updateWorkContributor(workContributor));
    }

    /**
     * 删除作品责任者
     */
    @RequiresPermissions("work:workContributor:remove")
    @Log(title = "作品责任者", businessType = BusinessType.DELETE)
    @PostMapping( "/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // The ids string is forwarded as it is, with no parsing in this method.
        return toAjax(workContributorService.deleteWorkContributorByRids(ids));
    }
	
}
