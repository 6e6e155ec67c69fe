/*
 * Backs the admin pages for temporary organization records (OrgTemp) and the flow that merges
 * several of them into one. For merging, the client first posts selected ids to getOrgMergeInfo,
 * which rejects fewer than two. The merge page is rendered from the same service call, and the
 * final merge is sent as a JSON map to orgMerge. The list and export handlers force delFlag to "0"
 * before querying, so they only see records with that flag value. Add, edit and remove follow the
 * same delegate-to-service pattern as the other organization controllers.
 */
package com.gardanex.knowledge.organization.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;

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
 * 知识库机构信息临时 信息操作处理
 */
@Controller
@RequestMapping("/knowledge/organization/orgTemp")
public class OrgTempController extends BaseController
{
    private String prefix = "knowledge/organization/orgTemp";
    /**
     * A second template root, used only by the merge page, which lives outside this controller's
     * own view folder.
     */
    private String prefix2 = "knowledge/knowledge";
	
	@Autowired
	private IOrgTempService orgTempService;
	
	@RequiresPermissions("organization:orgTemp:view")
	@GetMapping()
	public String orgTemp()
	{
	    return prefix + "/orgTemp";
	}
	
	/**
	 * 机构合并
	 */
	@RequiresPermissions("organization:orgTemp:edit")
	@PostMapping("/orgMerge")
	@ResponseBody
	public AjaxResult orgMerge(@RequestBody Map map)
	{
		// A missing JSON body gives an error result instead of a call to the service; any other
		// map, even an empty one, is passed on.
		if(map == null) {
			return AjaxResult.error("参数不能为空");
		}
		return orgTempService.personalMerge(map);
	}
	
	/**
	 * 跳转到机构合并页面
	 */
	@RequiresPermissions("organization:orgTemp:list")
	@GetMapping("/merge")
	public String merge(Group group, ModelMap mmap){
		// The ids bound into Group are passed on as given, and only the data entry of the
		// service's result is put into the model as mergeInfo.
		List<String> ids = group.getIds();
		AjaxResult result = orgTempService.getPersonalMergeInfo(ids);
		Map data = (Map)result.get("data");
		mmap.put("mergeInfo", data);
		return prefix2 + "/orgMerge";
	}

	/**
	 * 机构合并中机构的实体详细信息临时列表
	 */
	@RequiresPermissions("organization:orgTemp:list")
	@PostMapping("/getOrgGroupDetailList")
	@ResponseBody
	public EasyUITableDataInfo getOrgGroupDetailList(OrgTemp orgTemp){
		easyUIStartPage();
		List<OrgTemp> list = orgTempService.selectPersonalGroupDetailTempList(orgTemp);
		return getEasyUIDataTable(list);
	}

	/**
	 * 获取机构合并信息，至少需要2个实体
	 */
	@RequiresPermissions("organization:orgTemp:list")
	@PostMapping("/getOrgMergeInfo")
	@ResponseBody
	public AjaxResult getOrgMergeInfo(Group group) {
		List<String> ids = group.getIds();
		// Example: one selected id, or none, returns the error; two or more reach
		// getPersonalMergeInfo.
		if(ids == null||ids.size()<2){
			return AjaxResult.error("至少选择2个实体进行合并");
		}
		return orgTempService.getPersonalMergeInfo(ids);
	}
	
	/**
	 * 查询知识库机构信息临时列表
	 */
	@RequiresPermissions("organization:orgTemp:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(OrgTemp orgTemp)
	{
		// The filter object is passed through ObjectUtil.objectToTrim before paging starts.
		ObjectUtil.objectToTrim(orgTemp);
		easyUIStartPage();
		// Overwrites any delFlag the client sent, so this list is always limited to rows with
		// delFlag "0".
		orgTemp.setDelFlag("0");
		List<OrgTemp> list = orgTempService.selectOrgTempListForAdmin(orgTemp);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 导出知识库机构信息临时列表
	 */
	@RequiresPermissions("organization:orgTemp:export")
	@Log(title = "知识库机构信息临时", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(OrgTemp orgTemp)
    {
    	// Forces the same delFlag filter as list, but it uses selectOrgTempList instead of the
    	// ForAdmin query, with no trimming or paging.
    	orgTemp.setDelFlag("0");
    	List<OrgTemp> list = orgTempService.selectOrgTempList(orgTemp);
    	ExcelUtil<OrgTemp> util = new ExcelUtil<OrgTemp>(OrgTemp.class);
        return util.exportExcel(list, "orgTemp数据");
    }
	
	/**
	 * 新增知识库机构信息临时
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存知识库机构信息临时
	 */
	@RequiresPermissions("organization:orgTemp:add")
	@Log(title = "知识库机构信息临时", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(OrgTemp orgTemp)
	{		
		return toAjax(orgTempService.insertOrgTemp(orgTemp));
	}

	/**
	 * 修改知识库机构信息临时
	 */
	@RequiresPermissions("organization:orgTemp:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
	{
		// The rid path segment selects the record, which the edit view receives under the key
		// orgTemp.
		OrgTemp orgTemp = orgTempService.selectOrgTempById(rid);
		mmap.put("orgTemp", orgTemp);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存知识库机构信息临时
	 */
	@RequiresPermissions("organization:orgTemp:edit")
	@Log(title = "知识库机构信息临时", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(OrgTemp orgTemp)
	{		
		return toAjax(orgTempService.updateOrgTemp(orgTemp));
	}
	
	/**
	 * 删除知识库机构信息临时
	 */
	@RequiresPermissions("organization:orgTemp:remove")
	@Log(title = "知识库机构信息临时", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		return toAjax(orgTempService.deleteOrgTempByIds(ids));
	}
	
}
