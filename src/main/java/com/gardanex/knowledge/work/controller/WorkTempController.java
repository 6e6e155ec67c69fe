/*
 * Runs the admin screens for the temporary work records. GET routes return template paths under
 * work/workTemp. POST routes bind a WorkTemp and call IWorkTempService, replying with grid data or
 * AjaxResult. Paging is set up only for the list route, so export writes every match. Each route
 * except the add form requires a work:workTemp permission, and @Log records the changes and
 * exports.
 */
package com.gardanex.knowledge.work.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.work.domain.WorkTemp;
import com.gardanex.knowledge.work.service.IWorkTempService;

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
 * 临时-知识库作品信息Controller
 */
@Controller
@RequestMapping("/knowledge/work/workTemp")
public class WorkTempController extends BaseController {
    /**
     * Folder for the templates this controller renders.
     */
    private String prefix = "work/workTemp";

    @Autowired
    private IWorkTempService workTempService;

    @RequiresPermissions("work:workTemp:view")
    @GetMapping
    public String workTemp() {
        // Opens the list page; the data is loaded separately through POST /list.
        return prefix + "/workTemp";
    }

    /**
     * 查询知识库作品临时-信息列表
     */
    @RequiresPermissions("work:workTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(WorkTemp workTemp) {
        // Must run before the service query so that the request's paging applies to it.
        easyUIStartPage();
        List<WorkTemp> list = workTempService.selectWorkTempList(workTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出知识库作品信息列表
     */
    @RequiresPermissions("work:workTemp:export")
    @Log(title = "知识库作品信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(WorkTemp workTemp) {
        // Same query as the list route but with no paging, so all filtered rows are exported.
        List<WorkTemp> list = workTempService.selectWorkTempList(workTemp);
        // The layout of the sheet is read from the @Excel annotations on WorkTemp.
        ExcelUtil<WorkTemp> util = new ExcelUtil<WorkTemp>(WorkTemp.class);
        return util.exportExcel(list, "workTemp数据");
    }

    /**
     * 新增知识库作品信息
     */
    @GetMapping("/add")
    public String add() {
        // There is no permission check on this form page; saving it requires work:workTemp:add.
        return prefix + "/add";
    }

    /**
     * 新增保存知识库作品信息
     */
    @RequiresPermissions("work:workTemp:add")
    @Log(title = "知识库作品信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(WorkTemp workTemp) {
        // The insert result becomes the JSON reply through toAjax.
        return toAjax(workTempService.insertWorkTemp(workTemp));
    }

    /**
     * 修改知识库作品信息
     */
    @RequiresPermissions("work:workTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        WorkTemp workTemp = workTempService.selectWorkTempByRid(rid);
        // The edit template reads the record under this "workTemp" key.
        mmap.put("workTemp", workTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存知识库作品信息
     */
    @RequiresPermissions("work:workTemp:edit")
    @Log(title = "知识库作品信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(WorkTemp workTemp) {
        // Fields not sent by the form bind as null on the object passed to the update.
        return toAjax(workTempService.updateWorkTemp(workTemp));
    }

    /**
     * 删除知识库作品信息
     */
    @RequiresPermissions("work:workTemp:remove")
    @Log(title = "知识库作品信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The comma-style id list stays one string here; the service splits it.
        return toAjax(workTempService.deleteWorkTempByRids(ids));
    }
}
