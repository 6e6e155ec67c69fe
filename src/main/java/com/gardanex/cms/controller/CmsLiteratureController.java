/*
 * Serves the admin pages and JSON endpoints for literature records, and forces type "2" on the
 * list, suggest, recycle-bin, add, export and clean calls so they stay in that category. Each
 * handler checks a permission and hands off to ICmsLiteratureService. Table endpoints call
 * easyUIStartPage before the query and wrap the rows with getEasyUIDataTable. Cover images go to
 * the FTP directory from FTPProperties, and jpgViewer streams one back only when isUnderUploadDir
 * accepts the path. Excel import copies each parsed row into a CmsLiterature before the service
 * receives the batch.
 */
package com.gardanex.cms.controller;

import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureClassification;
import com.gardanex.cms.domain.dto.CmsLiteratureImport;
import com.gardanex.cms.service.ICmsLiteratureClassificationService;
import com.gardanex.cms.service.ICmsLiteratureService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.file.ftp.properties.FTPProperties;
import com.gardanex.file.ftp.properties.FTPService;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 古籍种类Controller
 */
@Controller
@RequestMapping("/cms/literature")
public class CmsLiteratureController extends BaseController {
	/**
	 * View-name prefix; every page handler returns a template name built from it.
	 */
	private String prefix = "cms/literature";

	@Autowired
	private ICmsLiteratureService cmsLiteratureService;

	@Autowired
	private FTPService ftpService;

	@Autowired
	private ICmsLiteratureClassificationService cmsLiteratureClassificationService;

	@Autowired
	private FTPProperties ftpProperties;

	 /**
     * 加载视图
     *
     * @return
     */
    @RequiresPermissions("cms:literature:view")
	@GetMapping
	public String literature() {
		return prefix + "/literature";
	}

    /**
     * 加载数据表格
     * @param cmsLiterature 查询参数
     * @return
     */
    @RequiresPermissions("cms:literature:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(CmsLiterature cmsLiterature) {
        //0代表档案信息 1代表新闻信息 2代表古籍信息
        cmsLiterature.setType("2");
		// Sets up paging from the request for the next query, so keep it directly ahead of the
		// select it is meant to page.
		easyUIStartPage();
		List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
		return getEasyUIDataTable(list);
	}

	 /**
     * 根据条件查询古籍列表
     * @param cmsLiterature 条件
     * @return
     */
    @PostMapping("/selectLiteratureListByType")
    @ResponseBody
    public List<CmsLiterature> selectLiteratureListByType(CmsLiterature cmsLiterature) {
        // Only the type of the bound object reaches the service; other submitted criteria are
        // ignored, and the caller chooses the category since type is not forced here.
        return cmsLiteratureService.selectCmsLiteratureListByType(cmsLiterature.getType());
    }

	/**
	 * 新增古籍种类
	 */
	@GetMapping("/add")
	public String add() {
		return prefix + "/add";
	}

	/**
	 * 新增保存古籍种类
	 */
    @RequiresPermissions("cms:literature:add")
	@Log(title = "古籍种类", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(CmsLiterature cmsLiterature) {
	    // The submitted type is overwritten, so a record added here always lands in the literature
	    // category.
	    cmsLiterature.setType("2");
		return toAjax(cmsLiteratureService.insertCmsLiterature(cmsLiterature));
	}

	/**
	 * 修改古籍种类
	 */
    @RequiresPermissions("cms:literature:edit")
	@GetMapping("/edit/{id}")
	public String edit(@PathVariable("id") String id, ModelMap mmap) {
		// The classification name is not part of the loaded record; it is filled in for the form
		// only when a non-blank classification id resolves to a row, otherwise it stays as loaded.
		CmsLiterature cmsLiterature = cmsLiteratureService.selectCmsLiteratureById(id);
		if (StringUtils.isNotBlank(cmsLiterature.getClassification())) {
		    CmsLiteratureClassification classification = cmsLiteratureClassificationService.selectCmsLiteratureClassificationById(cmsLiterature.getClassification());
            if (classification != null) {
                cmsLiterature.setClassificationName(classification.getClassificationName());
            }
        }
		mmap.put("cmsLiterature", cmsLiterature);
		return prefix + "/edit";
	}

	/**
	 * 修改保存古籍种类
	 */
    @RequiresPermissions("cms:literature:edit")
	@Log(title = "古籍种类", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(CmsLiterature cmsLiterature) {
		// Type is not forced on update, so whatever fields the form binds are passed through.
		return toAjax(cmsLiteratureService.updateCmsLiterature(cmsLiterature));
	}

	/**
	 * 删除CMS古籍种类
	 */
    @RequiresPermissions("cms:literature:remove")
	@Log(title = "CMS古籍种类", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids) {
        // Loads the selected records first so their release state can be checked before anything
        // is removed.
        List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureByIds(Convert.toStrArray(ids));
        // A single record with isRelease "0" blocks the whole batch, e.g. ids "a,b" with b
        // released returns the error and a is left untouched.
        long count = list.stream().filter(item -> "0".equals(item.getIsRelease())).count();
        if (count > 0) {
            return AjaxResult.error("不能删除已上架的古籍信息,请先做下架操作!");
        }
		// The raw comma-separated id string is passed on; splitting is left to the service.
		return toAjax(cmsLiteratureService.removeCmsLiteratureByIds(ids));
	}
    /**
     * 加载视图
     *
     * @return
     */
    @RequiresPermissions("cms:literature:recycleBin")
    @GetMapping("/recycleBin")
    public String recycleBin() {
        return prefix + "/recycleBin";
    }

    /**
     * 加载数据表格
     * @param cmsLiterature 查询参数
     * @return
     */
    @RequiresPermissions("cms:literature:recycleBin")
    @PostMapping("/recycleBinList")
    @ResponseBody
    public EasyUITableDataInfo recycleBinList(CmsLiterature cmsLiterature) {
        //0代表档案信息 1代表新闻信息 2代表古籍信息
        cmsLiterature.setType("2");
        easyUIStartPage();
        // Uses a separate recycle-bin query but the same forced type and paging as the main list.
        List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureRecycleBinList(cmsLiterature);
        return getEasyUIDataTable(list);
    }

    /**
     * 恢复
     * @param ids id数组
     * @return
     */
    @RequiresPermissions("cms:literature:revert")
    @Log(title = "CMS古籍种类", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String ids) {
        // Reverses removal for the given comma-separated ids; the service decides what state they
        // return to.
        return toAjax(cmsLiteratureService.revertCmsLiteratureByIds(ids));
    }

    /**
     * 删除
     * @param ids id数组
     * @return
     */
    @RequiresPermissions("cms:literature:delete")
    @Log(title = "古籍种类", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // Separate from remove: no release-state check is made here before the service call.
        return toAjax(cmsLiteratureService.deleteCmsLiteratureByIds(ids));
    }

    /**
     * 清空回收站
     * @return
     */
    @RequiresPermissions("cms:literature:clean")
    @Log(title = "CMS古籍种类", businessType = BusinessType.DELETE)
    @PostMapping("/clean")
    @ResponseBody
    public AjaxResult clean() {
        // Passes the literature type code "2", so the clean call is scoped to this category.
        return toAjax(cmsLiteratureService.cleanCmsLiterature("2"));
    }


    /**
     * 上架提示
     * @return
     */
    @GetMapping("/groundingTips")
    public String groundingTips(){
        return prefix + "/groundingTips";
    }

    /**
     * 批量上架
     * @param ids id数组
     * @param groundingType 上架方式
     * @return
     */
    @RequiresPermissions("cms:literature:grounding")
    @Log(title = "CMS古籍种类", businessType = BusinessType.UPDATE)
    @PostMapping("/grounding")
    @ResponseBody
    public AjaxResult grounding(String ids, int groundingType) {
        // groundingType is forwarded unchanged; its meaning is decided by the service.
        return toAjax(cmsLiteratureService.groundingCmsLiteratureByIds(ids, groundingType));
    }

    /**
     * 批量下架
     * @param ids id数组
     * @return
     */
    @RequiresPermissions("cms:literature:under")
    @Log(title = "CMS古籍种类", businessType = BusinessType.UPDATE)
    @PostMapping("/under")
    @ResponseBody
    public AjaxResult under(String ids) {
        return toAjax(cmsLiteratureService.underCmsLiteratureByIds(ids));
    }

    /**
     * 批量推荐
     * @param ids id数组
     * @return
     */
    @RequiresPermissions("cms:literature:suggest")
    @Log(title = "CMS古籍种类", businessType = BusinessType.UPDATE)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String ids) {
        return toAjax(cmsLiteratureService.suggestCmsLiteratureByIds(ids));
    }

    /**
     * 批量取消推荐
     * @param ids id数组
     * @return
     */
    @RequiresPermissions("cms:literature:cancelSuggest")
    @Log(title = "CMS古籍种类", businessType = BusinessType.UPDATE)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String ids) {
        return toAjax(cmsLiteratureService.cancelSuggestCmsLiteratureByIds(ids));
    }

    /**
     * 推荐列表界面
     * @return
     */
    @RequiresPermissions("cms:literature:suggestList")
    @GetMapping("/suggestList")
    public String suggestList(){
        return prefix + "/suggestLiterature";
    }

    /**
     * 加载推荐列表
     * @param cmsLiterature 查询条件
     * @return
     */
    @RequiresPermissions("cms:literature:suggestList")
    @PostMapping("/selectSuggestList")
    @ResponseBody
    public EasyUITableDataInfo selectSuggestList(CmsLiterature cmsLiterature) {
        // 0代表档案信息 1代表新闻信息 2代表古籍信息
        cmsLiterature.setType("2");

        // 是否是热门推荐 0推荐 1没推荐
        cmsLiterature.setIsHot("0");
        // The query combines the forced type "2" and isHot "0" with the user's criteria, so only
        // recommended literature is listed.
        easyUIStartPage();
        List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
        return getEasyUIDataTable(list);
    }

    /**
     * 保存排序
     * @param ids ID数组
     * @return
     */
    @RequiresPermissions("cms:literature:sort")
    @Log(title = "CMS古籍种类", businessType = BusinessType.UPDATE)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String ids) {
        // Null or empty ids are rejected with a message before the service is called.
        if (StringUtils.isEmpty(ids)) {
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        return toAjax(cmsLiteratureService.updateCmsLiteratureOrderNum(ids));
    }

    /**
     * 上传图片
     * @param fileObject 文件信息
     * @param id ID
     * @return
     */
    @RequiresPermissions("cms:literature:edit")
    @Log(title = "CMS古籍封面图片信息", businessType = BusinessType.INSERT)
    @PostMapping("/changeFilePath")
    @ResponseBody
    public AjaxResult changeFilePath(@RequestParam("fileObject") MultipartFile fileObject, @RequestParam("id") String id) {
        // The same configured directory is used both for the upload and, in isUnderUploadDir, as
        // the allowed base for viewing.
        String uploadUrl = ftpProperties.getCmsLiteratureUrl();
        try {
            // The target directory is created on first use so the upload does not fail on a
            // missing path.
            if (!ftpService.isExsits(uploadUrl)){
                ftpService.mkDir(uploadUrl);
            }
            // getName drops any directory part of the client's file name; empty, "." and ".."
            // names are then rejected.
            String fileName = FilenameUtils.getName(fileObject.getOriginalFilename());
            if (StringUtils.isEmpty(fileName) || "..".equals(fileName) || ".".equals(fileName)) {
                return error("文件上传失败");
            }
            // A UUID prefix keeps two uploads with the same original name from overwriting each
            // other.
            fileName = IdUtils.simpleUUID() + "_" + fileName;
            // Collapses doubled slashes, e.g. base "/cms/lit/" gives "/cms/lit//x_a.jpg" and then
            // "/cms/lit/x_a.jpg", so the stored path starts with the base that isUnderUploadDir
            // checks.
            String url = (uploadUrl + "/" + fileName).replaceAll("//","/");
            boolean result = ftpService.upload(fileObject.getInputStream(), uploadUrl, fileName);
            if (result) {
                // A fresh object carries only id and the new filePath, so the update is meant to
                // change just the cover path.
                CmsLiterature literature = new CmsLiterature();
                literature.setFilePath(url);
                literature.setId(id);
                return toAjax(cmsLiteratureService.updateCmsLiterature(literature));
            }
            return error("文件上传失败");
        } catch (Exception e) {
            // Any FTP or stream exception is printed and falls through to the generic failure
            // response below.
            e.printStackTrace();
        }
        return error("文件上传失败");
    }

    /**
     * 图片查看
     * @param response
     * @param request
     * @param filePath 图片路径
     * @throws Exception
     */
    @GetMapping("/jpgViewer")
    public void jpgViewer(HttpServletResponse response, HttpServletRequest request, String filePath) throws Exception {
        try {
            response.setCharacterEncoding("UTF-8");
            // The content type is set before the path check, so a rejected path gets an empty
            // image/jpeg response and no error.
            response.setContentType("image/jpeg");
            if (!isUnderUploadDir(filePath)) {
                return;
            }
            // Splits at the last slash into directory and file name, e.g. "/cms/lit/x_a.jpg" gives
            // "/cms/lit" and "x_a.jpg".
            InputStream inputStream = ftpService.ftpDownload(filePath.substring(0, filePath.lastIndexOf("/")),
                    filePath.substring(filePath.lastIndexOf("/") + 1));
            OutputStream outputStream = response.getOutputStream();
            // The whole image is read into memory before it is written to the response.
            IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a viewer path only if it is non-null, has no NUL character, no ".." segment, and
     * lies under the configured upload directory.
     */
    private boolean isUnderUploadDir(String filePath) {
        if (filePath == null || filePath.indexOf('\0') >= 0) {
            return false;
        }
        // Splits on both forward and back slashes, so "/cms/lit/../x" and "/cms/lit\..\x" are both
        // refused.
        for (String segment : filePath.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        // The trailing slash makes the prefix test match whole directories, e.g. base "/cms/lit/"
        // refuses "/cms/litx/a.jpg".
        String base = (ftpProperties.getCmsLiteratureUrl() + "/").replaceAll("//", "/");
        return filePath.startsWith(base) && filePath.lastIndexOf("/") >= 0;
    }

    /**
     * 导出古籍列表
     */
    @RequiresPermissions("cms:literature:export")
    @Log(title = "古籍种类", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CmsLiterature cmsLiterature) {
        // No paging is started here, so every matching literature row is exported.
        cmsLiterature.setType("2");
        List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
        ExcelUtil<CmsLiterature> util = new ExcelUtil<CmsLiterature>(CmsLiterature.class);
        return util.exportExcel(list, "literature数据");
    }

    /**
     * 导入古籍
     * @param file 文件数据
     * @param updateSupport 是否更新支持
     * @return
     * @throws Exception
     */
    @Log(title = "导入CMS古籍", businessType = BusinessType.IMPORT)
    @RequiresPermissions("cms:literature:import")
    @PostMapping("/importData")
    @ResponseBody
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception
    {
        ExcelUtil<CmsLiteratureImport> util = new ExcelUtil<>(CmsLiteratureImport.class);
        // Rows are parsed from the uploaded workbook using the column mapping declared on
        // CmsLiteratureImport.
        List<CmsLiteratureImport> literatureList = util.importExcel(file.getInputStream());
        List<CmsLiterature> list = new ArrayList<>();
        if (literatureList != null && literatureList.size() > 0) {
            for (CmsLiteratureImport cmsLiteratureImport : literatureList) {
                // Null rows are skipped; a null or empty parse result still sends an empty list to
                // the service.
                if (cmsLiteratureImport != null) {
                    CmsLiterature cmsLiterature = new CmsLiterature();
                    // Copies only properties whose names and types match between the import DTO
                    // and the entity.
                    BeanUtils.copyProperties(cmsLiteratureImport, cmsLiterature);
                    list.add(cmsLiterature);
                }
            }
        }
        // updateSupport and the current login name are passed through; the service builds the
        // message returned as success.
        String message = cmsLiteratureService.importLiteratureData(list, updateSupport, getLoginName());
        return AjaxResult.success(message);
    }

    /**
     * 下载导入古籍模板
     */
    @RequiresPermissions("cms:literature:view")
    @GetMapping("/importTemplate")
    @ResponseBody
    public AjaxResult importTemplate()
    {
        ExcelUtil<CmsLiteratureImport> util = new ExcelUtil<CmsLiteratureImport>(CmsLiteratureImport.class);
        // Produces a blank workbook whose columns come from CmsLiteratureImport, matching what
        // importData parses.
        return util.importTemplateExcel("古籍数据");
    }

    /**
     * 绑定数据
     * @param ids 需要绑定的古籍ID 全量绑定不传
     * @return
     */
    @RequiresPermissions("cms:literature:binding")
    @PostMapping("/bindingData")
    @ResponseBody
    public AjaxResult bindingData(String ids) {
        // With no ids, binding covers every record that has isBinding "1", type "2" and isRelease
        // "0"; with ids, exactly those records are loaded regardless of type or state.
        List<CmsLiterature> cmsLiteratures = null;
        // 全量绑定
        if(StringUtils.isEmpty(ids)) {
            CmsLiterature literature = new CmsLiterature();
            literature.setIsBinding("1");
            literature.setType("2");
            literature.setIsRelease("0");
            cmsLiteratures = cmsLiteratureService.selectCmsLiteratureList(literature);
        } else {
            // 选择绑定
            cmsLiteratures = cmsLiteratureService.selectCmsLiteratureByIds(Convert.toStrArray(ids));
        }
        // An empty selection returns an error without calling the binding service.
        if (cmsLiteratures == null || cmsLiteratures.size() < 1) {
            return error("暂无需要绑定数据的古籍信息！");
        }
        // The service's return value is wrapped as the success payload.
        return success(cmsLiteratureService.bindingLiteratureData(cmsLiteratures));
    }
}
