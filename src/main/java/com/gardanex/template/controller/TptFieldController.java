/*
 * Serves the pages and JSON endpoints for field records (TptField), each belonging to a type and
 * optionally nested under a parent field through fieldPid. Page handlers put values into the
 * ModelMap and return a view path built from the prefix. The @ResponseBody handlers pass the bound
 * TptField to TptFieldService and wrap the result with toAjax or a table wrapper. New records get
 * their id in this controller from the TPT_FIELD_ID sequence before the insert. The edit page
 * parses the stored format text for some display types and picks one of two views by data type,
 * while Excel import and export both go through ExcelUtil typed on TptField.
 */
package com.gardanex.template.controller;

import com.alibaba.fastjson.JSONArray;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.TableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.system.utils.SequenceUtil;
import com.gardanex.template.domain.TptField;
import com.gardanex.template.service.TptFieldService;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 表字段关联Controller
 */
@Controller
@RequestMapping("/template/tptField")
public class TptFieldController extends BaseController {
    /**
     * Root of every view path returned here; each page handler appends its page name, e.g. "/add"
     * gives "template/tptField/add".
     */
    private String prefix = "template/tptField";

    @Autowired
    private TptFieldService tptFieldService;

    @GetMapping
    public String tptField(ModelMap mmap) {
        return prefix + "/tptField";
    }

    /**
     * 查询表字段关联列表
     */
    @RequiresPermissions("template:tptField:list")
    @PostMapping("/list")
    @ResponseBody
    public TableDataInfo list(TptField tptField) {
        easyUIStartPage();
        // A request without fieldPid is filtered on parent 0, the same root value setOrderSeq
        // uses, so a plain list shows that level only; a parent id sent by the caller is kept.
        tptField.setFieldPid(tptField.getFieldPid() == null ? 0L : tptField.getFieldPid());
        // flag为1时查询当前字段的子字段
        if (tptField.getFlag() != null && tptField.getFlag() == 1) {
            // The name and label filters are dropped so that any search text left in the form does
            // not narrow the children, e.g. fieldId 12 with name "abc" still returns every row
            // whose fieldPid is 12.
            tptField.setFieldName(null);
            tptField.setFieldLabel(null);
            tptField.setFieldPid(tptField.getFieldId());
        }
        List<TptField> list = tptFieldService.selectTptFieldList(tptField);
        return getDataTable(list);
    }

    /**
     * 按分类查询元数据列表
     */
    @PostMapping("/list/{typeId}")
    @ResponseBody
    public List<TptField> list(@PathVariable("typeId") Long typeId) {
        // Only typeId is set, so fields at every parent level come back, unpaged, as a plain JSON
        // list rather than a table wrapper.
        TptField tptField = new TptField();
        tptField.setTypeId(typeId);
        return tptFieldService.selectTptFieldList(tptField);
    }

    /**
     * 新增表字段关联
     */
    @GetMapping("/add/{typeId}")
    public String add(@PathVariable("typeId") Long typeId, @RequestParam("fieldPid") String fieldPid, ModelMap mmap) {
        mmap.put("typeId", typeId);
        // The parameter is required by @RequestParam's default, so only an empty value reaches the
        // 0 branch; any other string is passed through as sent.
        mmap.put("fieldPid", StringUtils.isEmpty(fieldPid) ? 0 : fieldPid);
        return prefix + "/add";
    }

    /**
     * 校验表名称(一个分类资源库中的元数据，不能重复)
     */
    @PostMapping("/checkFileNameUnique")
    @ResponseBody
    public String checkFileNameUnique(TptField tptField) {
        return tptFieldService.checkFileNameUnique(tptField);
    }

    /**
     * 新增保存表字段关联
     */
    @RequiresPermissions("template:tptField:add")
    @Log(title = "表字段关联表", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(TptField tptField) {
        // The id is drawn from the TPT_FIELD_ID sequence here rather than left to the insert, so
        // any fieldId the client sends is overwritten.
        tptField.setFieldId(Long.valueOf(SequenceUtil.get_id("TPT_FIELD_ID")));
        return toAjax(tptFieldService.insertTptField(tptField));
    }

    /**
     * 修改表字段关联
     */
    @RequiresPermissions("template:tptField:edit")
    @GetMapping("/edit/{fieldId}")
    public String edit(@PathVariable("fieldId") Long fieldId, ModelMap mmap) {
        TptField tptField = tptFieldService.selectTptFieldByFieldId(fieldId);
        if ((StringUtils.isNotEmpty(tptField.getFieldFormat()))) {
            // The format text is parsed into a list only for display types 5 to 7, e.g. type 6
            // gets fieldFormatList filled, while type 4 keeps the raw text only.
            if (tptField.getDisplayType() >= 5 && tptField.getDisplayType() <= 7) {
                String fieldFormat = tptField.getFieldFormat();
                // The text is read as a JSON array, and each element keeps whatever JSON type it
                // has, since the target class is Object.
                List<Object> list = JSONArray.parseArray(fieldFormat, Object.class);
                tptField.setFieldFormatList(list);
            }
        }
        //根据数据类型动态加载模板（日期类型加载时间插件对应的模板）
        mmap.put("tptField", tptField);
        // Data type "2" selects the editRq view and any other value selects editJc.
        return prefix + ((tptField.getDataType().equals("2") ? "/editRq" : "/editJc"));
    }

    /**
     * 修改保存元数据
     */
    @RequiresPermissions("template:tptField:edit")
    @Log(title = "修改元数据", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(TptField sysTableField) {
        // The form binds to a TptField under the name sysTableField and is passed unchanged to the
        // update.
        return toAjax(tptFieldService.updateTptField(sysTableField));
    }

    /**
     * 设置排序
     */
    @RequiresPermissions("template:tptField:setOrderSeq")
    @GetMapping("/setOrderSeq/{typeId}")
    public String setOrderSeq(@PathVariable("typeId") Long typeId, ModelMap mmap) {
        TptField tptField = new TptField();
        // Parent 0 limits the list to the top level of this type, so only that level can be
        // reordered on the page and child fields are left out.
        tptField.setFieldPid(0L);
        tptField.setTypeId(typeId);
        List<TptField> list = tptFieldService.selectTptFieldList(tptField);
        mmap.put("typeId", typeId);
        mmap.put("tptFieldList", list);
        return prefix + "/orderSeq";
    }

    /**
     * 保存元数据排序
     */
    @RequiresPermissions("template:tptField:setOrderSeq")
    @Log(title = "保存元数据排序", businessType = BusinessType.DELETE)
    @PostMapping("/setOrderSeq")
    @ResponseBody
    public AjaxResult setOrderSeq(@RequestBody List<Long> ids) {
        // The body is a JSON array of field ids, and the list keeps the order in which the array
        // was sent.
        return toAjax(tptFieldService.setOrderSeq(ids));
    }

    /**
     * 删除表字段关联
     */
    @RequiresPermissions("template:tptField:remove")
    @Log(title = "表字段关联表", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // ids arrives as one string and is handed whole to the service.
        return toAjax(tptFieldService.deleteTptFieldByFieldIds(ids));
    }

    /**
     * 启用/禁用
     */
    @Log(title = "状态修改", businessType = BusinessType.UPDATE)
    @RequiresPermissions("template:tptField:edit")
    @PostMapping("/changeStatus")
    @ResponseBody
    public AjaxResult changeStatus(TptField tptField) {
        return toAjax(tptFieldService.changeStatus(tptField));
    }

    /**
     * 下载模板
     */
    @RequiresPermissions("template:tptField:view")
    @GetMapping("/importTemplate")
    @ResponseBody
    public AjaxResult importTemplate() {
        ExcelUtil<TptField> util = new ExcelUtil<TptField>(TptField.class);
        // Builds an empty Excel file from TptField's column mapping, titled 元数据, for users to fill
        // in and upload to importData.
        return util.importTemplateExcel("元数据");
    }

    /**
     * 导入
     */
    @Log(title = "元数据导入", businessType = BusinessType.IMPORT)
    @RequiresPermissions("template:tptField:import")
    @PostMapping("/importData")
    @ResponseBody
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception {
        ExcelUtil<TptField> util = new ExcelUtil<TptField>(TptField.class);
        // The entire upload is parsed into a list before the service sees it; updateSupport is
        // passed through unchanged, and the service's message string becomes the success body.
        List<TptField> tptFieldList = util.importExcel(file.getInputStream());
        String message = tptFieldService.importTptField(tptFieldList, updateSupport);
        return AjaxResult.success(message);
    }

    /**
     * 导出表字段关联列表
     */
    @Log(title = "元数据导出", businessType = BusinessType.EXPORT)
    @RequiresPermissions("template:tptField:export")
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(TptField tptField) {
        // Uses the same filter binding as list but skips the flag handling and the paging call, so
        // every matching row is written.
        List<TptField> list = tptFieldService.selectTptFieldList(tptField);
        ExcelUtil<TptField> util = new ExcelUtil<TptField>(TptField.class);
        return util.exportExcel(list, "元数据");
    }
}
