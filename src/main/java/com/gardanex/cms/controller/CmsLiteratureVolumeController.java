/*
 * Serves the admin pages and AJAX endpoints for volume records that belong to a literature id,
 * with most endpoints guarded by a Shiro permission. Page handlers put a literatureId or a loaded
 * record into the ModelMap and return a view path built from prefix. JSON handlers pass
 * request-bound CmsLiteratureVolume objects or comma-joined ids strings to
 * ICmsLiteratureVolumeService. Deletion has two stages: remove puts records into the recycle bin,
 * while revert, delete and clean work on that bin. List, add and export set type "2"; the other
 * endpoints pass type through as received.
 */
package com.gardanex.cms.controller;

import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.service.ICmsLiteratureVolumeService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;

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
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/cms/literatureVolume")
public class CmsLiteratureVolumeController extends BaseController
{
    /**
     * Base of every view path, so "cms/volume" + "/add" resolves to the view "cms/volume/add".
     */
    private String prefix = "cms/volume";
	
	@Autowired
	private ICmsLiteratureVolumeService cmsLiteratureVolumeService;
	
	@RequiresPermissions("cms:literatureVolume:view")
	@GetMapping("/{literatureId}")
	public String volume(@PathVariable("literatureId") String literatureId,ModelMap map)
	{
		// Copies the path's literatureId into the model under the same key; the id is not looked
		// up or checked here.
		map.put("literatureId", literatureId);
		return prefix + "/volume";
	}
	
	/**
	 * 查询古籍册数据列表
	 */
	@RequiresPermissions("cms:literatureVolume:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(CmsLiteratureVolume cmsLiteratureVolume)
	{
	    // Forces type "2" so the list only holds this controller's volume records, whatever type
	    // the client sent. The selectVolumeListByLiteratureId query does not force it and uses
	    // the client's type as sent.
	    cmsLiteratureVolume.setType("2");
		// Paging is set up before the service query and the result is wrapped by
		// getEasyUIDataTable, so no other query should be placed between these two calls.
		easyUIStartPage();
		List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeList(cmsLiteratureVolume);
		return getEasyUIDataTable(list);
	}
	
	/**
	 * 根据文献id查询所属册信息列表
	 */
	@PostMapping("/selectVolumeListByLiteratureId")
	@ResponseBody
	public List<CmsLiteratureVolume> selectVolumeListByLiteratureId(CmsLiteratureVolume cmsLiteratureVolume)
	{
		// Unlike list, this applies no paging and carries no permission annotation, so the whole
		// matching list comes back as a JSON array.
		return cmsLiteratureVolumeService.selectCmsLiteratureVolumeList(cmsLiteratureVolume);
	}
	
	/**
	 * 新增古籍册
	 */
	@GetMapping("/add/{literatureId}")
	public String add(@PathVariable("literatureId") String literatureId,ModelMap map)
	{
	    map.put("literatureId", literatureId);
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍册
	 */
	@RequiresPermissions("cms:literatureVolume:add")
	@Log(title = "CMS古籍册", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(CmsLiteratureVolume cmsLiteratureVolume)
	{
		
		// The service reports a clash with "1". Name is checked before code, so a record that
		// clashes on both gets only the name error.
		if("1".equals(cmsLiteratureVolumeService.checkCmsLiteratureVolumeNameUnique(cmsLiteratureVolume))) {
			return error("新增古籍册名称: '" + cmsLiteratureVolume.getVolumeName() + "'失败,册名称已存在!");
		}
		if("1".equals(cmsLiteratureVolumeService.checkCmsLiteratureVolumeCodeUnique(cmsLiteratureVolume))) {
			return error("新增古籍册标识: '" + cmsLiteratureVolume.getVolumeCode() + "'失败,册标识已存在!");
		}
		// Type is set after the uniqueness checks, so those checks see whatever type the client
		// sent, not "2".
		cmsLiteratureVolume.setType("2");
		return toAjax(cmsLiteratureVolumeService.insertCmsLiteratureVolume(cmsLiteratureVolume));
	}

	/**
	 * 修改古籍册
	 */
	@RequiresPermissions("cms:literatureVolume:edit")
	@GetMapping("/edit/{id}")
	public String edit(@PathVariable("id") String id,ModelMap map)
	{
		// The id comes straight from the path and the loaded record goes to the edit view under
		// the key cmsLiteratureVolume.
		CmsLiteratureVolume cmsLiteratureVolume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(id);
		map.put("cmsLiteratureVolume", cmsLiteratureVolume);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍册
	 */
	@RequiresPermissions("cms:literatureVolume:edit")
	@Log(title = "CMS古籍册", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(CmsLiteratureVolume cmsLiteratureVolume)
	{
		// Same two checks and order as addSave, but type is not forced here, so the client's type
		// value goes to the update.
		if("1".equals(cmsLiteratureVolumeService.checkCmsLiteratureVolumeNameUnique(cmsLiteratureVolume))) {
			return error("修改古籍册名称: '" + cmsLiteratureVolume.getVolumeName() + "'失败,册名称已存在!");
		}
		if("1".equals(cmsLiteratureVolumeService.checkCmsLiteratureVolumeCodeUnique(cmsLiteratureVolume))){
			return error("修改古籍册标识: '" + cmsLiteratureVolume.getVolumeCode() + "'失败,册标识已存在!");
		}
		return toAjax(cmsLiteratureVolumeService.updateCmsLiteratureVolume(cmsLiteratureVolume));
	}
	
	/**
	 * 删除古籍册（放入回收站）
	 */
	@RequiresPermissions("cms:literatureVolume:remove")
	@Log(title = "CMS古籍册", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{
		
		// The comma-joined ids are split into an array only to load the records for the release
		// check below.
		List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeByIds(Convert.toStrArray(ids));
		// Counts selected records whose isRelease is "0", which the error message treats as
		// released. Example: ids "a,b,c" with only b at "0" gives count 1, and the request is
		// refused with none of the three removed.
		long count = list.stream().filter(literature -> "0".equals(literature.getIsRelease())).count();
		if(count > 0) {
			return AjaxResult.error("不能删除已上架的古籍册册信息,请先做下架操作!");
		}
		// The service receives the original ids string, not the array built above.
		return toAjax(cmsLiteratureVolumeService.removeCmsLiteratureVolumeByIds(ids));
	}
    
	/**
     * 回收站古籍册
     */
    @RequiresPermissions("cms:literatureVolume:recycleBin")
    @GetMapping("/recycleBin/{literatureId}")
    public String recycleBin(@PathVariable("literatureId") String literatureId,ModelMap map)
    {
        map.put("literatureId", literatureId);
        return prefix + "/recycleBin";
    }
	
    /**
     * 查询古籍册回收站列表
     */
    @RequiresPermissions("cms:literatureVolume:recycleBin")
    @PostMapping("/recycleBinList")
    @ResponseBody
    public EasyUITableDataInfo recycleBinList(CmsLiteratureVolume cmsLiteratureVolume)
    {
        easyUIStartPage();
        // No type is forced here, unlike list, so the bin query filters only on what the client
        // sent.
        List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeRecycleBinList(cmsLiteratureVolume);
        return getEasyUIDataTable(list);
    }
	
    /**
     * 	还原古籍册
     */
    @RequiresPermissions("cms:literatureVolume:revert")
    @Log(title = "CMS古籍册", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String ids)
    {
        // The ids string goes to the service unchanged; no release check is made when restoring.
        return toAjax(cmsLiteratureVolumeService.revertCmsLiteratureVolumeByIds(ids));
    }
    
    /**
     * 	彻底删除古籍册 
     */
    @RequiresPermissions("cms:literatureVolume:delete")
    @Log(title = "CMS古籍册", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids)
    {
        // Unlike remove, no release check runs before this permanent delete.
        return toAjax(cmsLiteratureVolumeService.deleteCmsLiteratureVolumeByIds(ids));
    }
	
    /**
     * 	清空回收站册 
     */
    @RequiresPermissions("cms:literatureVolume:clean")
    @Log(title = "CMS古籍册", businessType = BusinessType.DELETE)
    @PostMapping("/clean/{literatureId}")
    @ResponseBody
    public AjaxResult clean(@PathVariable("literatureId") String literatureId)
    {
        // Scoped by the path's literatureId rather than by a list of ids.
        return toAjax(cmsLiteratureVolumeService.cleanCmsLiteratureVolume(literatureId));
    }
    
    /**
     * 上下架提示框
     */
    @GetMapping("/groundingTips")
    public String groundingTips()
    {
        return prefix + "/groundingTips";
    }
    
    /**
     * 上下架古籍册册
     */
    @RequiresPermissions("cms:literatureVolume:grounding")
    @Log(title = "CMS古籍册", businessType = BusinessType.UPDATE)
    @PostMapping("/grounding")
    @ResponseBody
    public AjaxResult grounding(String ids,int groundingType)
    {
        // groundingType is bound from the request as an int and forwarded; the service decides
        // what each value does.
        return toAjax(cmsLiteratureVolumeService.groundingCmsLiteratureVolumeByIds(ids,groundingType));
    }
    
    /**
     * 	下架古籍册 
     */
    @RequiresPermissions("cms:literatureVolume:under")
    @Log(title = "CMS古籍册", businessType = BusinessType.UPDATE)
    @PostMapping("/under")
    @ResponseBody
    public AjaxResult under(String ids)
    {
        // Has its own permission, separate from grounding, though it also changes release state.
        return toAjax(cmsLiteratureVolumeService.underCmsLiteratureVolumeByIds(ids));
    }
    
    /**
     * 保存古籍册排序号
     */
    @RequiresPermissions("cms:literatureVolume:sort")
    @Log(title = "CMS古籍册", businessType = BusinessType.UPDATE)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String ids)
    {
        // An empty or missing ids string is refused before the service is called, since the ids
        // carry the order to save.
        if(StringUtils.isEmpty(ids)) {
			return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        return toAjax(cmsLiteratureVolumeService.updateCmsLiteratureVolumeOrderNum(ids));
    }
    
    /**
	 * 导出古籍册数据
	 */
	@RequiresPermissions("cms:literatureVolume:export")
	@Log(title = "CMS古籍册", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
	public AjaxResult export(CmsLiteratureVolume cmsLiteratureVolume)
	{
		// Forced to type "2" like list, but with no paging call, so every matching row is
		// exported.
		cmsLiteratureVolume.setType("2");
		List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeList(cmsLiteratureVolume);
		ExcelUtil<CmsLiteratureVolume> util = new ExcelUtil<CmsLiteratureVolume>(CmsLiteratureVolume.class);
		return util.exportExcel(list, "古籍册数据");
	}
	
	/**
	 * 导入古籍册数据
	 */
	@Log(title = "CMS古籍册导入", businessType = BusinessType.IMPORT)
	@RequiresPermissions("cms:literatureVolume:import")
	@PostMapping("/importLiteratureVolumeData")
	@ResponseBody
	public AjaxResult importLiteratureVolumeData(MultipartFile file, boolean updateSupport) throws Exception
	{
		ExcelUtil<CmsLiteratureVolume> util = new ExcelUtil<CmsLiteratureVolume>(CmsLiteratureVolume.class);
		// The whole upload is read into objects before the service sees any of them; a read or
		// parse failure escapes as the declared exception.
		List<CmsLiteratureVolume> literatureVolumeList = util.importExcel(file.getInputStream());
		// updateSupport and the current login name are forwarded, and the service's message text
		// is returned inside a success result whatever it reports.
		String message = cmsLiteratureVolumeService.importLiteratureVolume(literatureVolumeList, updateSupport, getLoginName());
		return AjaxResult.success(message);
	}

	/**
	 * 下载导入模板
	 */
	@RequiresPermissions("cms:literatureVolume:view")
	@GetMapping("/importTemplate")
	@ResponseBody
	public AjaxResult importTemplate()
	{
		ExcelUtil<CmsLiteratureVolume> util = new ExcelUtil<CmsLiteratureVolume>(CmsLiteratureVolume.class);
		// The template columns come from the CmsLiteratureVolume class given to ExcelUtil, so they
		// follow that class's fields.
		return util.importTemplateExcel("册数据");
	}
}
