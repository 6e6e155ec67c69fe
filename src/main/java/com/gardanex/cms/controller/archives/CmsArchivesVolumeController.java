/*
 * Serves the admin pages and AJAX endpoints for the volume records of one literature entry. GET
 * handlers put a literatureId or a loaded record into the model and return a view name built from
 * prefix. POST handlers call ICmsLiteratureVolumeService and wrap its result in an AjaxResult or
 * EasyUI table data. Listing, export and insert all pin type to "1", so these screens only see and
 * create that kind of volume. The release flag isRelease is checked only by remove, before it
 * hands the ids to the service.
 */
package com.gardanex.cms.controller.archives;

import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.service.ICmsLiteratureService;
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

/**
 * 类名: CmsArchivesVolumeController
 * 描述: CMS档案册信息 Controller
 */
@Controller
@RequestMapping("/cms/archivesVolume")
public class CmsArchivesVolumeController extends BaseController {

    /**
     * Base path for every view name returned here; each page method appends a slash and the page
     * name, e.g. "cms/volume/archives/edit".
     */
    private String prefix = "cms/volume/archives";

    /**
     * Handles every volume query, uniqueness check and write made by this controller.
     */
    @Autowired
    private ICmsLiteratureVolumeService cmsLiteratureVolumeService;

    @Autowired
    private ICmsLiteratureService literatureService;

    @RequiresPermissions("cms:archivesVolume:view")
    @GetMapping("/{literatureId}")
    public String volume(@PathVariable("literatureId") String literatureId, ModelMap map) {
        // Only the id from the path is put in the model; no record is loaded for this page.
        map.put("literatureId", literatureId);
        return prefix + "/volume";
    }

    /**
     * 查询CMS档案册信息列表
     */
    @RequiresPermissions("cms:archivesVolume:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(CmsLiteratureVolume cmsLiteratureVolume) {
        // Paging is started before the query below; getEasyUIDataTable then wraps the returned
        // list in the grid's table format.
        easyUIStartPage();
        // Overrides any type the client sent, so this list only returns volumes of type "1";
        // export applies the same filter.
        cmsLiteratureVolume.setType("1");
        List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeList(cmsLiteratureVolume);
        return getEasyUIDataTable(list);
    }

    /**
     * 新增CMS档案册信息
     */
    @GetMapping("/add/{literatureId}")
    public String add(@PathVariable("literatureId") String literatureId, ModelMap map) {
        map.put("literatureId", literatureId);
        return prefix + "/add";
    }

    /**
     * 新增保存CMS档案册信息
     */
    @RequiresPermissions("cms:archivesVolume:add")
    @Log(title = "CMS档案函册", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(CmsLiteratureVolume cmsLiteratureVolume) {
        // 校验册名称的唯一性
        String checkResult = cmsLiteratureVolumeService.checkCmsLiteratureVolumeNameUnique(cmsLiteratureVolume);
        // The service reports a clash as the string "1"; any other value, including null, lets the
        // save go on. The name check runs first, so when both name and code clash only the name
        // error is returned.
        if ("1".equals(checkResult)) {
            return error("新增档案册名称: '" + cmsLiteratureVolume.getVolumeName() + "'失败,册名称已存在!");
        }
        // 校验册标识
        String checkCodeResult = cmsLiteratureVolumeService.checkCmsLiteratureVolumeCodeUnique(cmsLiteratureVolume);
        if ("1".equals(checkCodeResult)) {
            return error("新增档案册标识: '" + cmsLiteratureVolume.getVolumeCode() + "'失败,册标识已存在!");
        }
        // Type is set only after both checks pass and overrides any client value, so new volumes
        // are always of the type "1" that list shows.
        cmsLiteratureVolume.setType("1");
        return toAjax(cmsLiteratureVolumeService.insertCmsLiteratureVolume(cmsLiteratureVolume));
    }

    /**
     * 修改CMS档案册信息
     */
    @RequiresPermissions("cms:archivesVolume:edit")
    @GetMapping("/edit/{id}")
    public String edit(@PathVariable("id") String id, ModelMap map) {
        // Loads the volume by its id and puts it in the model for the edit form.
        CmsLiteratureVolume cmsLiteratureVolume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(id);
        map.put("cmsLiteratureVolume", cmsLiteratureVolume);
        return prefix + "/edit";
    }

    /**
     * 修改保存CMS档案册信息
     */
    @RequiresPermissions("cms:archivesVolume:edit")
    @Log(title = "CMS档案函册", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(CmsLiteratureVolume cmsLiteratureVolume) {
        // 校验册名称的唯一性
        String checkResult = cmsLiteratureVolumeService.checkCmsLiteratureVolumeNameUnique(cmsLiteratureVolume);
        // Same checks in the same order as addSave, but type is not set before the update here,
        // unlike addSave.
        if ("1".equals(checkResult)) {
            return error("修改档案册名称: '" + cmsLiteratureVolume.getVolumeName() + "'失败,册名称已存在!");
        }
        // 校验册标识
        String checkCodeResult = cmsLiteratureVolumeService.checkCmsLiteratureVolumeCodeUnique(cmsLiteratureVolume);
        if ("1".equals(checkCodeResult)) {
            return error("修改档案册标识: '" + cmsLiteratureVolume.getVolumeCode() + "'失败,册标识已存在!");
        }
        return toAjax(cmsLiteratureVolumeService.updateCmsLiteratureVolume(cmsLiteratureVolume));
    }

    /**
     * 删除CMS档案册
     * 逻辑删除
     */
    @RequiresPermissions("cms:archivesVolume:remove")
    @Log(title = "CMS档案函册", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        //判断是否已上架,未下架不能删除
        List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeByIds(Convert.toStrArray(ids));
        // Counts selected volumes whose isRelease is "0"; e.g. two selected volumes where one has
        // isRelease "0" give count 1, so the request fails and neither is removed.
        long count = list.stream().filter(literature -> "0".equals(literature.getIsRelease())).count();
        if (count > 0) return AjaxResult.error("不能删除已上架的档案函册信息,请先做下架操作!");
        // The check reads the ids as an array, but the service receives the original ids string.
        return toAjax(cmsLiteratureVolumeService.removeCmsLiteratureVolumeByIds(ids));
    }

    /**
     * CMS档案档案册回收站
     */
    @RequiresPermissions("cms:archivesVolume:recycleBin")
    @GetMapping("/recycleBin/{literatureId}")
    public String recycleBin(@PathVariable("literatureId") String literatureId, ModelMap map) {
        map.put("literatureId", literatureId);
        return prefix + "/recycleBin";
    }

    /**
     * 查询CMS档案册回收站列表
     */
    @RequiresPermissions("cms:archivesVolume:recycleBin")
    @PostMapping("/recycleBinList")
    @ResponseBody
    public EasyUITableDataInfo recycleBinList(CmsLiteratureVolume cmsLiteratureVolume) {
        easyUIStartPage();
        // Unlike list, no type is forced here, so the recycle bin query uses only what the client
        // sent.
        List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeRecycleBinList(cmsLiteratureVolume);
        return getEasyUIDataTable(list);
    }

    /**
     * 回收站恢复CMS档案册
     */
    @RequiresPermissions("cms:archivesVolume:revert")
    @Log(title = "CMS档案函册", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String ids) {
        // Passes the ids string through unchanged; unlike remove, no release check runs first.
        return toAjax(cmsLiteratureVolumeService.revertCmsLiteratureVolumeByIds(ids));
    }

    /**
     * 删除CMS档案册
     * 物理删除
     */
    @RequiresPermissions("cms:archivesVolume:delete")
    @Log(title = "CMS档案函册", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // Ids go straight to the service with no release check.
        return toAjax(cmsLiteratureVolumeService.deleteCmsLiteratureVolumeByIds(ids));
    }

    /**
     * 清空回收站
     * 物理删除
     */
    @RequiresPermissions("cms:archivesVolume:clean")
    @Log(title = "CMS档案函册", businessType = BusinessType.DELETE)
    @PostMapping("/clean/{literatureId}")
    @ResponseBody
    public AjaxResult clean(@PathVariable("literatureId") String literatureId) {
        // Takes no ids: only the literatureId from the path reaches the service.
        return toAjax(cmsLiteratureVolumeService.cleanCmsLiteratureVolume(literatureId));
    }

    /**
     * 上下架操作提示
     */
    @GetMapping("/groundingTips")
    public String groundingTips() {
        return prefix + "/groundingTips";
    }

    /**
     * CMS档案档案册上下架
     */
    @RequiresPermissions("cms:archivesVolume:grounding")
    @Log(title = "CMS档案函册", businessType = BusinessType.UPDATE)
    @PostMapping("/grounding")
    @ResponseBody
    public AjaxResult grounding(String ids, int groundingType) {
        // groundingType is bound as a primitive int, so a missing or non-numeric value fails
        // binding before this method runs; the value is passed through with the ids without being
        // read here.
        return toAjax(cmsLiteratureVolumeService.groundingCmsLiteratureVolumeByIds(ids,groundingType));
    }

    /**
     * 档案函册-下架
     */
    @RequiresPermissions("cms:archivesVolume:under")
    @Log(title = "CMS档案函册", businessType = BusinessType.UPDATE)
    @PostMapping("/under")
    @ResponseBody
    public AjaxResult under(String ids) {
        // Takes only ids; unlike grounding there is no type argument.
        return toAjax(cmsLiteratureVolumeService.underCmsLiteratureVolumeByIds(ids));
    }

    /**
     * CMS档案档案册保存排序
     */
    @RequiresPermissions("cms:archivesVolume:sort")
    @Log(title = "CMS档案函册", businessType = BusinessType.UPDATE)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String ids) {
        // An empty or null ids string is rejected here, so the service never receives one.
        if(StringUtils.isEmpty(ids)) return AjaxResult.error("暂无需要保存顺序的数据!");
        return toAjax(cmsLiteratureVolumeService.updateCmsLiteratureVolumeOrderNum(ids));
    }

    /**
     * 导出CMS档案册数据
     */
    @RequiresPermissions("cms:archivesVolume:export")
    @Log(title = "CMS档案函册", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CmsLiteratureVolume cmsLiteratureVolume) {
        // Same type "1" filter as list, but no paging is started, so every matching row is
        // exported.
        cmsLiteratureVolume.setType("1");
        List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeList(cmsLiteratureVolume);
        ExcelUtil<CmsLiteratureVolume> util = new ExcelUtil<CmsLiteratureVolume>(CmsLiteratureVolume.class);
        // ExcelUtil builds the sheet from CmsLiteratureVolume, and the AjaxResult from exportExcel
        // is returned as is.
        return util.exportExcel(list, "volume数据");
    }

    /**
     * 档案册导入参考模板下载
     */
    @RequiresPermissions("cms:literatureVolume:view")
    @GetMapping("/importTemplate")
    @ResponseBody
    public AjaxResult importTemplate() {
        ExcelUtil<CmsLiteratureVolume> util = new ExcelUtil<CmsLiteratureVolume>(CmsLiteratureVolume.class);
        // Built from the same CmsLiteratureVolume class that importArchivesVolumeData reads rows
        // into.
        return util.importTemplateExcel("册数据");
    }

    /**
     * 档案册导入
     * 导入excel
     */
    @Log(title = "CMS档案册导入", businessType = BusinessType.IMPORT)
    @RequiresPermissions("cms:literatureVolume:import")
    @PostMapping("/importArchivesVolumeData")
    @ResponseBody
    public AjaxResult importArchivesVolumeData(MultipartFile file, boolean updateSupport) throws Exception {
        ExcelUtil<CmsLiteratureVolume> util = new ExcelUtil<CmsLiteratureVolume>(CmsLiteratureVolume.class);
        // Reads the uploaded workbook into CmsLiteratureVolume rows; a read failure throws out of
        // the method, as declared, before the service is called.
        List<CmsLiteratureVolume> literatureVolumeList = util.importExcel(file.getInputStream());
        // updateSupport and the current login name go to the service, which returns the summary
        // message; it is always wrapped as success here, whatever it says.
        String message = cmsLiteratureVolumeService.importArchivesVolume(literatureVolumeList, updateSupport,getLoginName());
        return AjaxResult.success(message);
    }

}
