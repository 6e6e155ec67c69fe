/*
 * Backs the pages and endpoints that attach fields to a template, order them and set where they
 * are displayed. GET handlers fill a ModelMap and return a view name built from prefix, while
 * @ResponseBody handlers return table data or an AjaxResult. Reads go through
 * selectTptTemplateFieldList, with a TptTemplateField used as a filter, mostly limited to the path
 * templateId and status "0". Writes are handed to the same service. The add page also loads the
 * template's type and uses TptFieldService to label child fields with their parent field.
 */
package com.gardanex.template.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.template.domain.TptField;
import com.gardanex.template.domain.TptTemplate;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptTemplateFieldService;
import com.gardanex.template.service.ITptTemplateService;
import com.gardanex.template.service.TptFieldService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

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
 * 模板字段对应Controller
 * 
 */
@Controller
@RequestMapping("/template/tptTemplateField")
public class TptTemplateFieldController extends BaseController
{
    /**
     * Base path of every view name returned here; for example, prefix + "/add" gives
     * "template/tptTemplateField/add".
     */
    private String prefix = "template/tptTemplateField";
	
	@Autowired
	private ITptTemplateFieldService tptTemplateFieldService;
	
	@Autowired
	private ITptTemplateService tptTemplateService;
	
	@Autowired
	private TptFieldService tptFieldService;

	/**
	 * 列表页
	 */
	@GetMapping("/fieldConfig/{templateId}")
	public String fieldConfig(@PathVariable("templateId") Long templateId,ModelMap mmap)
	{
		// Only the id goes into the model, and no rows are queried for this page.
		mmap.put("templateId", templateId);
	    return prefix + "/tptTemplateField";
	}
	
	/**
	 * 条件查询列表分页
	 */
	@RequiresPermissions("template:tptTemplateField:list")
	@PostMapping("/list/{templateId}")
	@ResponseBody
	public EasyUITableDataInfo list(@PathVariable("templateId") Long templateId,TptTemplateField tptTemplateField)
	{
		// Paging is set up before the service query so that it applies to that query;
		// getEasyUIDataTable then wraps the resulting list for the EasyUI table.
		easyUIStartPage();
		// Status and templateId are set after request binding, so any values the client sent for
		// them are overwritten and only active rows of the template in the path are listed.
		tptTemplateField.setStatus("0");
		tptTemplateField.setTemplateId(templateId);
		List<TptTemplateField> list = tptTemplateFieldService.selectTptTemplateFieldList(tptTemplateField);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 添加模板字段对应
	 */
	@GetMapping("/add/{templateId}")
	public String add(@PathVariable("templateId") Long templateId,ModelMap mmap)
	{
		// The template is loaded only for its typeId, which selects the candidate fields further
		// down.
		TptTemplate tptTemplate = tptTemplateService.selectTptTemplateByTemplateId(templateId);
		TptTemplateField tptTemplateField = new TptTemplateField();
		tptTemplateField.setTemplateId(templateId);
		tptTemplateField.setStatus("0");
		// These are the active fields already linked to this template.
		List<TptTemplateField> tptTemplateFields = tptTemplateFieldService.selectTptTemplateFieldList(tptTemplateField);
		// 把字段pid取出来去重，然后根据拿到的 fieldPid 找父字段，将父字段标签和名称显示到前台
		Set<Long> fieldPidSet = tptTemplateFields.stream().map(TptTemplateField::getFieldPid).collect(Collectors.toSet());
		for (Long fieldPid : fieldPidSet) {
			// Only a positive pid names a parent. For example, row pids 0, 12, 12, 15 give the set
			// {0, 12, 15}: 0 is skipped, and fields 12 and 15 are each fetched once rather than
			// once per row.
			if (fieldPid.compareTo(0L) > 0) {
				TptField field = tptFieldService.selectTptFieldByFieldId(fieldPid);
				// If the parent is not found, its children keep fieldShowLabel unset.
				if (field != null) {
					for (TptTemplateField templateField : tptTemplateFields) {
						// compareTo compares the Long values, whereas == would compare object
						// identity for boxed Longs.
						if (fieldPid.compareTo(templateField.getFieldPid()) == 0) {
							// Combines the parent's label and name into the display label of every
							// row that shares this pid.
							templateField.setFieldShowLabel("容器字段["+field.getFieldLabel()+"]["+field.getFieldName()+"]");
						}
					}
				}
			}
		}
		mmap.put("tptTemplateFields", tptTemplateFields);
		
		// Candidate fields are those with the same resource type as the template and status "0",
		// fetched together with the template id through selectTptFieldListNotInTpt.
		TptField tptField = new TptField();
		tptField.setTypeId(tptTemplate.getTypeId());
		tptField.setStatus("0");
		List<TptField> tptFields = tptFieldService.selectTptFieldListNotInTpt(tptField, templateId);
		// 把字段pid取出来去重，然后根据拿到的 fieldPid 找父字段，将父字段标签和名称显示到前台
		Set<Long> tptFieldPidSet = tptFields.stream().map(TptField::getFieldPid).collect(Collectors.toSet());
		// The same parent labelling as above is done separately for this list, so a parent
		// referenced by both lists is fetched twice.
		for (Long fieldPid : tptFieldPidSet) {
			if (fieldPid.compareTo(0L) > 0) {
				TptField field = tptFieldService.selectTptFieldByFieldId(fieldPid);
				if (field != null) {
					for (TptField tptField_ : tptFields) {
						if (fieldPid.compareTo(tptField_.getFieldPid()) == 0) {
							tptField_.setFieldShowLabel("容器字段["+field.getFieldLabel()+"]["+field.getFieldName()+"]");
						}
					}
				}
			}
		}
		mmap.put("tptFields", tptFields);
		mmap.put("templateId", templateId);
	    return prefix + "/add";
	}
	
    /**
     * 保存模板字段对应
     */
    @RequiresPermissions("template:tptTemplateField:add")
    @PostMapping("/saveTemplateField/{templateId}")
    @ResponseBody
    public AjaxResult saveTemplateField(@PathVariable("templateId") Long templateId, @RequestBody List<Long> ids)
    {
        // The JSON array in the body is passed with the path templateId to the service, which
        // builds the response.
        return tptTemplateFieldService.saveTemplateField(ids,templateId);
    }
	
	/**
	 * 删除模板字段对应
	 */
    @RequiresPermissions("template:tptTemplateField:remove")
    @Log(title = "模板字段对应", businessType = BusinessType.DELETE)
    @PostMapping( "/remove/{templateId}")
    @ResponseBody
    public AjaxResult remove(String ids, @PathVariable("templateId") Long templateId)
    {
        // Here ids is a plain request parameter string, not a JSON body as in saveTemplateField.
        return tptTemplateFieldService.deleteTptTemplateFieldByIds(ids,templateId);
    }
    
    /**
     * 设置排序
     */
    @GetMapping("/setOrderSeq/{templateId}")
    public String setOrderSeq(@PathVariable("templateId") Long templateId,ModelMap mmap)
    {
    	TptTemplateField tptTemplateField = new TptTemplateField();
    	// No status filter is set, so unlike the other queries this one lists rows of every
    	// status.
    	tptTemplateField.setTemplateId(templateId);
    	List<TptTemplateField> tptTemplateFields = tptTemplateFieldService.selectTptTemplateFieldList(tptTemplateField);
    	mmap.put("tptTemplateFields", tptTemplateFields);
    	mmap.put("templateId", templateId);
	    return prefix + "/orderSeq";
    }
    
    /**
     * 保存模板中元数据排序
     */
    @RequiresPermissions("template:tptField:setOrderSeq")
    @Log(title = "保存模板中元数据排序", businessType = BusinessType.UPDATE)
    @PostMapping( "/setOrderSeq")
    @ResponseBody
    public AjaxResult setOrderSeq(@RequestBody List<Long> ids)
    {
        // toAjax turns the service's result into the AjaxResult response.
        return toAjax(tptTemplateFieldService.setOrderSeq(ids));
    }
    
    /**
     * 显示设置页面
     */
    @GetMapping("/displayConfig/{templateId}")
    public String displayConfig(@PathVariable("templateId") Long templateId,ModelMap mmap)
    {
    	TptTemplateField tptTemplateField = new TptTemplateField();
    	tptTemplateField.setTemplateId(templateId);
    	tptTemplateField.setStatus("0");
    	// Three lists are built: all active fields ordered by order_seq, then those flagged for
    	// list display and those flagged for form display, each ordered by its own sort column.
    	tptTemplateField.setOrderByCause("order_seq");
    	List<TptTemplateField> tptTemplateFields = tptTemplateFieldService.selectTptTemplateFieldList(tptTemplateField);
    	mmap.put("tptTemplateFields", tptTemplateFields);
    	
    	// A fresh filter object for each query keeps earlier criteria out; reusing one would make
    	// the form query also require listDisplay "1".
    	tptTemplateField = new TptTemplateField();
    	tptTemplateField.setTemplateId(templateId);
    	tptTemplateField.setStatus("0");
    	tptTemplateField.setListDisplay("1");
    	tptTemplateField.setOrderByCause("list_order_seq");
    	List<TptTemplateField> listDisplayFields = tptTemplateFieldService.selectTptTemplateFieldList(tptTemplateField);
    	mmap.put("listDisplayFields", listDisplayFields);
    	
    	tptTemplateField = new TptTemplateField();
    	tptTemplateField.setTemplateId(templateId);
    	tptTemplateField.setStatus("0");
    	tptTemplateField.setFormDisplay("1");
    	tptTemplateField.setOrderByCause("form_order_seq");
    	List<TptTemplateField> formDisplayFields = tptTemplateFieldService.selectTptTemplateFieldList(tptTemplateField);
    	mmap.put("formDisplayFields", formDisplayFields);
    	
    	mmap.put("templateId", templateId);
	    return prefix + "/tptDisplayConfig";
    }
    
	/**
	 * 模板显隐设置保存
	 */
	@RequiresPermissions("template:tptTemplateField:edit")
	@Log(title = "保存模板显示设置", businessType = BusinessType.DELETE)
	@PostMapping("/saveDisplayConfig/{templateId}")
	@ResponseBody
	public AjaxResult saveDisplayConfig(@RequestBody Map map,@PathVariable("templateId") Long templateId)
	{
		// The raw Map body is handed to the service without any checks here.
		return tptTemplateFieldService.saveDisplayConfig(map,templateId);
	}
	
	/**
	 * 导出模板字段对应
	 */
    @RequiresPermissions("template:tptTemplateField:export")
    @Log(title = "模板字段对应", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(TptTemplateField tptTemplateField)
    {
    	// The filter comes only from request parameters, and no paging is started, so every
    	// matching row is exported.
    	List<TptTemplateField> list = tptTemplateFieldService.selectTptTemplateFieldList(tptTemplateField);
        ExcelUtil<TptTemplateField> util = new ExcelUtil<TptTemplateField>(TptTemplateField.class);
        return util.exportExcel(list, "TptTemplateField数据");
    }
}
