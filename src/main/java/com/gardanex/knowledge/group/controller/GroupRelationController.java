/*
 * Serves CRUD pages and JSON endpoints for group-to-knowledge relations under
 * /group/groupRelation. Page handlers return view names under the prefix field. Every data handler
 * binds a GroupRelation and passes it straight to IGroupRelationService, with no field checks and
 * no forced filter values.
 */
package com.gardanex.knowledge.group.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.service.IGroupRelationService;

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
 * 分组关联知识Controller
 */
@Controller
@RequestMapping("/group/groupRelation")
public class GroupRelationController extends BaseController {
    /**
     * The view stem has no leading slash, so the names returned here take the form
     * "group/groupRelation/…".
     */
    private String prefix = "group/groupRelation";

    @Autowired
    private IGroupRelationService groupRelationService;

    /**
     * With no path, this mapping answers the class's base path and requires the view permission.
     */
    @RequiresPermissions("group:groupRelation:view")
    @GetMapping
    public String groupRelation() {
        return prefix + "/groupRelation";
    }

    /**
     * 查询分组关联知识列表
     */
    @RequiresPermissions("group:groupRelation:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(GroupRelation groupRelation) {
        // easyUIStartPage is called right before the select, and nothing else is run between them.
        easyUIStartPage();
        List<GroupRelation> list = groupRelationService.selectGroupRelationList(groupRelation);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出分组关联知识列表
     */
    @RequiresPermissions("group:groupRelation:export")
    @Log(title = "分组关联知识信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(GroupRelation groupRelation) {
        // Export calls the same select as list with the same bound filter but without
        // easyUIStartPage.
        List<GroupRelation> list = groupRelationService.selectGroupRelationList(groupRelation);
        ExcelUtil<GroupRelation> util = new ExcelUtil<GroupRelation>(GroupRelation.class);
        return util.exportExcel(list, "groupRelation数据");
    }

    /**
     * 新增分组关联知识
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存分组关联知识
     */
    @RequiresPermissions("group:groupRelation:add")
    @Log(title = "分组关联知识信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(GroupRelation groupRelation) {
        // The bound relation is inserted as received, and toAjax turns the service's return value
        // into the response.
        return toAjax(groupRelationService.insertGroupRelation(groupRelation));
    }

    /**
     * 修改分组关联知识
     */
    @RequiresPermissions("group:groupRelation:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Whatever the lookup returns for this rid is placed in the model under "groupRelation"
        // for the edit view.
        GroupRelation groupRelation = groupRelationService.selectGroupRelationByRid(rid);
        mmap.put("groupRelation", groupRelation);
        return prefix + "/edit";
    }

    /**
     * 修改保存分组关联知识
     */
    @RequiresPermissions("group:groupRelation:edit")
    @Log(title = "分组关联知识信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(GroupRelation groupRelation) {
        // No field is checked or defaulted before the update.
        return toAjax(groupRelationService.updateGroupRelation(groupRelation));
    }

    /**
     * 删除分组关联知识
     */
    @RequiresPermissions("group:groupRelation:remove")
    @Log(title = "分组关联知识信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The comma-or-other-separated ids string is passed on unsplit, so the service decides how
        // it is parsed.
        return toAjax(groupRelationService.deleteGroupRelationByRids(ids));
    }
}
