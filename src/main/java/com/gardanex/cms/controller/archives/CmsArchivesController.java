/*
 * Serves the admin pages and JSON endpoints for archive dossiers, which are CmsLiterature records
 * with type "1". The list, add, suggest-list, recycle-bin-list, export and bulk-binding queries
 * set type "1" themselves, so the client cannot choose another type. Removal, revert, permanent
 * delete, clean, release, recommendation, ordering, import and binding are each handed to the
 * literature service after light checks here. changeFilePath uploads a cover image to the FTP
 * archive root under a UUID-prefixed name and stores the path on the record. jpgViewer streams a
 * file back from FTP only after isInArchivesFolder accepts its path.
 */
package com.gardanex.cms.controller.archives;

import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.dto.CmsArchivesImport;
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
 * CMS档案案卷的 信息操作处理
 */
@Controller
@RequestMapping("/cms/archives")
public class CmsArchivesController extends BaseController
{
    /**
     * Template base for the page handlers; for example, archives() resolves to
     * "cms/literature/archives/archives".
     */
    private String prefix = "cms/literature/archives";
	
	@Autowired
	private ICmsLiteratureService cmsLiteratureService;
	
	@Autowired
	private FTPService ftpService;
	
	@Autowired
	private FTPProperties ftpProperties;
	
	@RequiresPermissions("cms:archives:view")
	@GetMapping
	public String archives()
	{
	    return prefix + "/archives";
	}
	
	/**
	 * 查询CMS档案案卷列表
	 */
	@RequiresPermissions("cms:archives:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(CmsLiterature cmsLiterature)
	{
		// Overrides any type bound from the request so that only archive records are listed.
		cmsLiterature.setType("1");
		easyUIStartPage();
		List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 新增CMS档案案卷
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存CMS档案案卷
	 */
	@RequiresPermissions("cms:archives:add")
	@Log(title = "CMS档案案卷", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(CmsLiterature cmsLiterature)
	{		
		cmsLiterature.setType("1");
		return toAjax(cmsLiteratureService.insertCmsLiterature(cmsLiterature));
	}

	/**
	 * 修改CMS档案案卷
	 */
	@RequiresPermissions("cms:archives:edit")
	@GetMapping("/edit/{id}")
	public String edit(@PathVariable("id") String id, ModelMap mmap)
	{
		CmsLiterature cmsLiterature = cmsLiteratureService.selectCmsLiteratureById(id);
		mmap.put("cmsLiterature", cmsLiterature);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存CMS档案案卷
	 */
	@RequiresPermissions("cms:archives:edit")
	@Log(title = "CMS档案案卷", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(CmsLiterature cmsLiterature)
	{		
		return toAjax(cmsLiteratureService.updateCmsLiterature(cmsLiterature));
	}
	
	/**
	 * 删除CMS档案案卷
	 */
	@RequiresPermissions("cms:archives:remove")
	@Log(title = "CMS档案案卷", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		// ids is a delimited id string that Convert.toStrArray splits before the selected records
		// are loaded.
		List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureByIds(Convert.toStrArray(ids));
		// Counts the selected records whose isRelease is "0". A single match blocks the whole
		// removal. For example, with ids "a,b" where b has isRelease "0", the count is 1 and
		// nothing is removed.
		long count = list.stream().filter(literature->{
			return "0".equals(literature.getIsRelease());
		}).count();
		if(count>0) {
			return AjaxResult.error("不能删除已上架的档案信息,请先做下架操作!");
		}
		return toAjax(cmsLiteratureService.removeCmsLiteratureByIds(ids));
	}
	
	
	/**
	 * 档案案卷回收站信息列表
	 */
	@RequiresPermissions("cms:archives:recycleBin")
	@GetMapping("/recycleBin")
	public String recycleBin()
	{
		return prefix + "/recycleBin";
	}
	
	/**
	 * 查询档案案卷回收站信息数据列表
	 */
	@RequiresPermissions("cms:archives:recycleBin")
	@PostMapping("/recycleBinList")
	@ResponseBody
	public EasyUITableDataInfo recycleBinList(CmsLiterature cmsLiterature) {
		cmsLiterature.setType("1");
		easyUIStartPage();
		List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureRecycleBinList(cmsLiterature);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 恢复档案案卷回收站中的信息
	 */
	@RequiresPermissions("cms:archives:revert")
	@Log(title = "CMS档案案卷", businessType = BusinessType.UPDATE)
	@PostMapping("/revert")
	@ResponseBody
	public AjaxResult revert(String ids) {
		return toAjax(cmsLiteratureService.revertCmsLiteratureByIds(ids));
	}
	
	/**
	 * 彻底删除档案案卷回收站信息
	 */
	@RequiresPermissions("cms:archives:delete")
	@Log(title = "CMS档案案卷", businessType = BusinessType.DELETE)
	@PostMapping( "/delete")
	@ResponseBody
	public AjaxResult delete(String ids)
	{		
		return toAjax(cmsLiteratureService.deleteCmsLiteratureByIds(ids));
	}
	
	
	/**
	 * 清空档案案卷回收站
	 */
	@RequiresPermissions("cms:archives:clean")
	@Log(title = "CMS档案案卷", businessType = BusinessType.DELETE)
	@PostMapping( "/clean")
	@ResponseBody
	public AjaxResult clean()
	{		
		// "1" is the same type value this controller uses for archives, so the clean is scoped to
		// that type.
		return toAjax(cmsLiteratureService.cleanCmsLiterature("1"));
	}
	
	
	/**
	 * 上下架提示页面
	 */
	@GetMapping("/groundingTips")
	public String groundingTips()
	{
	    return prefix + "/groundingTips";
	}
	
	
	/**
	 * 上下架档案案卷信息
	 */
	@RequiresPermissions("cms:archives:grounding")
	@Log(title = "CMS档案案卷", businessType = BusinessType.UPDATE)
	@PostMapping( "/grounding")
	@ResponseBody
	public AjaxResult grounding(String ids,int groundingType)
	{		
		// groundingType is passed through unchanged; which value releases and which withdraws is
		// decided by the service.
		return toAjax(cmsLiteratureService.groundingCmsLiteratureByIds(ids, groundingType));
	}
	
	/**
	 * 个别档案案卷下架
	 */
	@RequiresPermissions("cms:archives:under")
	@Log(title = "CMS档案案卷", businessType = BusinessType.UPDATE)
	@PostMapping( "/under")
	@ResponseBody
	public AjaxResult under(String ids)
	{		
		return toAjax(cmsLiteratureService.underCmsLiteratureByIds(ids));
	}
	
	
	/**
	 * 设置为推荐
	 */
	@RequiresPermissions("cms:archives:suggest")
	@Log(title = "CMS档案案卷", businessType = BusinessType.UPDATE)
	@PostMapping( "/suggest")
	@ResponseBody
	public AjaxResult suggest(String ids)
	{		
		return toAjax(cmsLiteratureService.suggestCmsLiteratureByIds(ids));
	}
	
	
	/**
	 * 取消推荐
	 */
	@RequiresPermissions("cms:archives:cancelSuggest")
	@Log(title = "CMS档案案卷", businessType = BusinessType.UPDATE)
	@PostMapping( "/cancelSuggest")
	@ResponseBody
	public AjaxResult cancelSuggest(String ids)
	{		
		return toAjax(cmsLiteratureService.cancelSuggestCmsLiteratureByIds(ids));
	}
	
	
	/**
	 * 设置为推荐信息列表
	 */
	@RequiresPermissions("cms:archives:suggestList")
	@GetMapping("/suggestList")
	public String suggestList()
	{
	    return prefix + "/suggestArchives";
	}
	
	
	/**
	 * 获取档案案卷推荐列表
	 */
	@RequiresPermissions("cms:archives:suggestList")
	@PostMapping("/selectSuggestList")
	@ResponseBody
	public EasyUITableDataInfo selectSuggestList(CmsLiterature cmsLiterature)
	{
		cmsLiterature.setType("1");
		// The recommended list is the normal list query with isHot fixed to "0" on top of type
		// "1".
		cmsLiterature.setIsHot("0");
		easyUIStartPage();
		List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 档案案卷信息排序并保存
	 */
	@RequiresPermissions("cms:archives:sort")
	@Log(title = "CMS档案案卷", businessType = BusinessType.UPDATE)
	@PostMapping( "/saveOrderNum")
	@ResponseBody
	public AjaxResult saveOrderNum(String ids)
	{	
		// Null or empty ids are rejected here, before the service is called.
		if(StringUtils.isEmpty(ids)) return AjaxResult.error("暂无需要保存顺序的数据!");
		return toAjax(cmsLiteratureService.updateCmsLiteratureOrderNum(ids));
	}

	/**
	 * FTP服务器上传封面图片
	 */
	@RequiresPermissions("cms:archives:edit")
	@Log(title = "CMS档案封面图片信息", businessType = BusinessType.INSERT)
    @PostMapping("/changeFilePath")
    @ResponseBody
    public AjaxResult changeFilePath(@RequestParam("fileObject") MultipartFile fileObject,@RequestParam("id") String id) {
		// Cover images go straight into the archive root, not into the per-dossier subdirectories
		// used for content images.
		String uploadUrl = ftpProperties.getCmsArchivesUrl();
        try {
        	//判断是否文件夹存不存在
        	if(!ftpService.isExsits(uploadUrl)) {
        		//创建文件夹
            	ftpService.mkDir(uploadUrl);
        	}
    		String fileName = FilenameUtils.getName(fileObject.getOriginalFilename());
    		// After getName, a name that is empty, "." or ".." would not name a file in the
    		// directory, so the upload is refused.
    		if(StringUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
    			return error("文件上传失败");
    		}
    		// The random prefix keeps two uploads of the same original name from landing on the
    		// same FTP file; "cover.jpg" becomes "<uuid>_cover.jpg".
    		fileName = IdUtils.simpleUUID() + "_" + fileName;
    		String url   = (uploadUrl+"/"+fileName).replaceAll("//", "/");
    		//调用ftp上传文件方法
        	boolean result = ftpService.upload(fileObject.getInputStream(),uploadUrl, fileName);
        	if(result) {
        		// A fresh object holds only the id and the new filePath, and it is passed to
        		// updateCmsLiterature.
        		CmsLiterature literature = new CmsLiterature();
        		literature.setFilePath(url);
        		literature.setId(id);
        		return toAjax(cmsLiteratureService.updateCmsLiterature(literature));
        	}else {
        		return error("文件上传失败");
        	}
        	
        } catch (Exception e) {
            e.printStackTrace();
            return error("文件上传失败");
        }
    }
	
	/**
	 * 加载图片预览
	 */
	@GetMapping(value="/jpgViewer")
	public void jpgViewer(HttpServletResponse response,HttpServletRequest request,String filePath) throws Exception {
		InputStream inputStream = null; 
		OutputStream outputStream = null;
		try {
			response.setCharacterEncoding("UTF-8");
			response.setContentType("image/jpeg");
			// If the path is rejected, the method returns with the JPEG headers set and an empty
			// body.
			if(!isInArchivesFolder(filePath)) {
				return;
			}
			// The path is split at the last "/"; "/arch/A01/x.jpg" gives directory "/arch/A01" and
			// file "x.jpg". A path with no "/" makes substring(0, -1) throw, which the catch below
			// absorbs, and so does a null filePath.
			inputStream = ftpService.ftpDownload(filePath.substring(0,filePath.lastIndexOf("/")), filePath.substring(filePath.lastIndexOf("/")+1));
			outputStream = response.getOutputStream();
			// The whole file is read into a byte array before anything is written to the response.
			IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
			outputStream.close();
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 判断路径是否位于档案根路径下
	 */
	private boolean isInArchivesFolder(String filePath) {
		// Backslashes are normalised to "/" first, so "a\\..\\b" is split into segments and its
		// ".." is caught.
		String path = filePath.replace('\\', '/');
		for (String segment : path.split("/")) {
			if ("..".equals(segment)) return false;
		}
		String base = ftpProperties.getCmsArchivesUrl();
		// When no root is configured, any path without a ".." segment is accepted.
		if (StringUtils.isEmpty(base)) return true;
		// Runs of slashes are collapsed on both sides, and the root keeps a trailing "/". With a
		// root of "/arch", "/arch//A01/x.jpg" passes, but "/archive2/x.jpg" fails because it does
		// not start with "/arch/".
		String root = (base + "/").replaceAll("/+", "/");
		return path.replaceAll("/+", "/").startsWith(root);
	}
	
	

	/**
	 * 导出CMS档案案卷列表
	 */
	@RequiresPermissions("cms:archives:export")
	@Log(title = "CMS档案案卷", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(CmsLiterature cmsLiterature)
    {
    	// As with list, the type is forced to "1", but no paging is started, so every matching row
    	// is exported.
    	cmsLiterature.setType("1");
    	List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureList(cmsLiterature);
        ExcelUtil<CmsLiterature> util = new ExcelUtil<CmsLiterature>(CmsLiterature.class);
        return util.exportExcel(list, "literature数据");
    }
	
	/**
     * 导入档案数据
     */
    @Log(title = "导入CMS档案", businessType = BusinessType.IMPORT )
    @RequiresPermissions("cms:archives:import")
    @PostMapping("/importData")
    @ResponseBody
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception
    {
    	ExcelUtil<CmsArchivesImport> util = new ExcelUtil<CmsArchivesImport>(CmsArchivesImport.class);
		// Each spreadsheet row becomes one CmsArchivesImport using the columns declared on that
		// class.
		List<CmsArchivesImport> literatureList = util.importExcel(file.getInputStream());
        List<CmsLiterature> list = new ArrayList<>();
        // A null or empty result still reaches the service, as an empty list.
        if(literatureList!=null&&literatureList.size()>0) {
        	for (CmsArchivesImport cmsArchivesImport : literatureList) {
				CmsLiterature cmsLiterature = new CmsLiterature();
				// BeanUtils copies the properties that have the same name and a compatible type;
				// CmsLiterature fields with no counterpart are left unset.
				BeanUtils.copyProperties(cmsArchivesImport, cmsLiterature);
				list.add(cmsLiterature);
			}
        }
        // The service returns the summary text, which becomes the success message, and the current
        // login name is passed along with the updateSupport flag.
        String message = cmsLiteratureService.importArchivesData(list, updateSupport, getLoginName());
        return AjaxResult.success(message);
    }
	
	/**
	 * 档案数据导入模板
	 */
	@RequiresPermissions("cms:archives:view")
	@GetMapping("/importTemplate")
	@ResponseBody
	public AjaxResult importTemplate() {
		// Builds an empty workbook from the columns of CmsArchivesImport, the same class that
		// importData reads.
		ExcelUtil<CmsArchivesImport> util = new ExcelUtil<CmsArchivesImport>(CmsArchivesImport.class);
        return util.importTemplateExcel("档案数据");
	}
	
	/**
	 * 一键绑定数据(包括子数据绑定)
	 */
	@RequiresPermissions("cms:archives:binding")
	@PostMapping("/bindingData")
	@ResponseBody
	public AjaxResult bindingData(String ids)
	{
		List<CmsLiterature> cmsLiteratures = null;
		// Without ids, the targets are all records with isBinding "1", type "1" and isRelease "0".
		// With ids, exactly those records are loaded with no further filter.
		if(StringUtils.isEmpty(ids)) {
			//查询所有需要绑定数据的已上架案卷信息
			CmsLiterature literature = new CmsLiterature();
			literature.setIsBinding("1");
			literature.setType("1");
			literature.setIsRelease("0");
			cmsLiteratures = cmsLiteratureService.selectCmsLiteratureList(literature);
		}else {
			cmsLiteratures = cmsLiteratureService.selectCmsLiteratureByIds(Convert.toStrArray(ids));
		}
		// A null or empty selection returns an error, and the service is not called.
		if(cmsLiteratures==null||cmsLiteratures.size()<1) return error("暂无需要绑定数据的案卷信息！");
		// The service's return value is wrapped as the success payload.
		return success(cmsLiteratureService.bindingData(cmsLiteratures));
		
	}
	
}
