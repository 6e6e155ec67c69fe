/*
 * Serves admin pages and endpoints for folders, passing most work to ICmsLiteratureFolderService.
 * Deletion also asks ICmsLiteratureService whether any records still belong to the folders and
 * refuses if so. Add and edit are refused when checkFolderNameUnique returns "1". changeIsDefault
 * refuses to make a folder the default while any folder of the same folderType already has
 * isDefault "0". The table endpoint pages through easyUIStartPage, while selectFolderList returns
 * the unpaged list.
 */
package com.gardanex.cms.controller;

import com.gardanex.cms.domain.CmsLiteratureFolder;
import com.gardanex.cms.service.ICmsLiteratureFolderService;
import com.gardanex.cms.service.ICmsLiteratureService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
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

/**
 * 文件夹Controller
 */
@Controller
@RequestMapping("/cms/folder")
public class CmsLiteratureFolderController extends BaseController {
	/**
	 * View-name prefix; page handlers return template names built from it.
	 */
	private String prefix = "cms/folder";

	@Autowired
	private ICmsLiteratureFolderService cmsLiteratureFolderService;

	@Autowired
	private ICmsLiteratureService cmsLiteratureService;

	 /**
     * 加载视图
     *
     * @return
     */
    @RequiresPermissions("cms:folder:view")
	@GetMapping
	public String folder() {
		return prefix + "/folder";
	}

    /**
     * 加载数据表格
     * @param cmsLiteratureFolder 查询参数
     * @return
     */
    @RequiresPermissions("cms:folder:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(CmsLiteratureFolder cmsLiteratureFolder) {
		// Paging set up here applies to the folder query directly below.
		easyUIStartPage();
		List<CmsLiteratureFolder> list = cmsLiteratureFolderService.selectCmsLiteratureFolderList(cmsLiteratureFolder);
		return getEasyUIDataTable(list);
	}

    /**
     * 获取文件夹信息
     * @param cmsLiteratureFolder 查询条件
     * @return
     */
    @PostMapping("/selectFolderList")
	@ResponseBody
	public List<CmsLiteratureFolder> selectFolderList(CmsLiteratureFolder cmsLiteratureFolder) {
        // No paging is started, so every matching folder is returned, e.g. for a dropdown.
        return cmsLiteratureFolderService.selectCmsLiteratureFolderList(cmsLiteratureFolder);
    }

	/**
	 * 新增文件夹
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存文件夹
	 */
    @RequiresPermissions("cms:folder:add")
	@Log(title = "cms文件夹信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(CmsLiteratureFolder cmsLiteratureFolder) {
        // Only "1" is treated as a name clash; any other value lets the insert proceed.
        if("1".equals(cmsLiteratureFolderService.checkFolderNameUnique(cmsLiteratureFolder)))
        {
            return error("新增文件夹'" + cmsLiteratureFolder.getName() + "'失败，文件夹名称已存在");
        }
		return toAjax(cmsLiteratureFolderService.insertCmsLiteratureFolder(cmsLiteratureFolder));
	}

	/**
	 * 修改文件夹
	 */
    @RequiresPermissions("cms:folder:edit")
	@GetMapping("/edit/{id}")
	public String edit(@PathVariable("id") String id, ModelMap mmap) {
		CmsLiteratureFolder cmsLiteratureFolder = cmsLiteratureFolderService.selectCmsLiteratureFolderById(id);
		mmap.put("cmsLiteratureFolder", cmsLiteratureFolder);
		return prefix + "/edit";
	}

	/**
	 * 修改保存文件夹
	 */
    @RequiresPermissions("cms:folder:edit")
	@Log(title = "cms文件夹信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(CmsLiteratureFolder cmsLiteratureFolder) {
        // The same clash test runs on edit; whether the folder's own row is excluded from the
        // check is decided by the service.
        if("1".equals(cmsLiteratureFolderService.checkFolderNameUnique(cmsLiteratureFolder)))
        {
            return error("修改文件夹'" + cmsLiteratureFolder.getName() + "'失败，文件夹名称已存在");
        }
		return toAjax(cmsLiteratureFolderService.updateCmsLiteratureFolder(cmsLiteratureFolder));
	}

	/**
	 * 删除cms文件夹信息
	 */
    @RequiresPermissions("cms:folder:remove")
	@Log(title = "cms文件夹信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
		// The id string is split on commas directly; if any literature record references any
		// listed folder, none are deleted.
		int count = cmsLiteratureService.selectCmsLiteratureCountByFolderIds(ids.split(","));
		if (count > 0) {
			return error("所删除的文件夹已绑定古籍/档案信息,暂不能删除!");
		}
		return toAjax(cmsLiteratureFolderService.deleteCmsLiteratureFolderByIds(ids));
	}

    /**
     * 导出文件夹列表
     */
    @RequiresPermissions("cms:folder:export")
    @Log(title = "cms文件夹信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CmsLiteratureFolder cmsLiteratureFolder) {
        // No paging is started, so all matching folders are exported.
        List<CmsLiteratureFolder> list = cmsLiteratureFolderService.selectCmsLiteratureFolderList(cmsLiteratureFolder);
        ExcelUtil<CmsLiteratureFolder> util = new ExcelUtil<CmsLiteratureFolder>(CmsLiteratureFolder.class);
        return util.exportExcel(list, "folder数据");
    }

    /**
     * 改变默认文件夹状态
     * @param cmsLiteratureFolder 参数列表
     * @return
     */
    @RequiresPermissions("cms:folder:edit")
    @PostMapping("/changeIsDefault")
    @ResponseBody
    public AjaxResult changeIsDefault(CmsLiteratureFolder cmsLiteratureFolder) {
        // 设置为默认文件夹时校验不能存在多个同类型默认文件夹
        if ("0".equals(cmsLiteratureFolder.getIsDefault())) {
            // The stored folder is loaded because its folderType is needed, and the request may
            // carry only the id and the flag.
            CmsLiteratureFolder folder = cmsLiteratureFolderService.selectCmsLiteratureFolderById(cmsLiteratureFolder.getId());
            CmsLiteratureFolder literatureFolder = new CmsLiteratureFolder();
            literatureFolder.setFolderType(folder.getFolderType());
            literatureFolder.setIsDefault("0");
            // Looks for existing defaults of the same type; a folder that is already default
            // matches itself, so setting "0" on it again is also refused.
            List<CmsLiteratureFolder> list = cmsLiteratureFolderService.selectCmsLiteratureFolderList(literatureFolder);
            if (list.size() > 0) {
                return error("已存在同类型的默认文件夹,不可设置!");
            }
        }
        // Clearing the default (any value other than "0") skips the check, and the submitted
        // object is saved as bound.
        return toAjax(cmsLiteratureFolderService.updateCmsLiteratureFolder(cmsLiteratureFolder));
    }
}
