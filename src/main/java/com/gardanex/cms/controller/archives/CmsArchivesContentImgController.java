/*
 * Serves the admin pages and JSON endpoints for images that belong to an archive content item.
 * Page handlers copy request values into the model and return a template under the shared prefix,
 * while list, add, edit, remove, delete and export pass straight through to the image service. The
 * two upload endpoints first call getUploadUrl, which reads the literature and volume records to
 * build an FTP directory. They create that directory if it is missing, upload each file into it,
 * and write an image row whose imgPath is the stored file's path.
 */
package com.gardanex.cms.controller.archives;

import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureContentImg;
import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.service.ICmsLiteratureContentImgService;
import com.gardanex.cms.service.ICmsLiteratureService;
import com.gardanex.cms.service.ICmsLiteratureVolumeService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.file.ftp.properties.FTPProperties;
import com.gardanex.file.ftp.properties.FTPService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * CMS档案件的图片 信息操作处理
 */
@Controller
@RequestMapping("/cms/archivesContentImg")
public class CmsArchivesContentImgController extends BaseController
{
    /**
     * Template base for every page handler here; for example, add() resolves to
     * "cms/contentImg/archives/add".
     */
    private String prefix = "cms/contentImg/archives";
	
	@Autowired
	private ICmsLiteratureContentImgService cmsLiteratureContentImgService;
	
	@Autowired
	private FTPService ftpService;
	
	@Autowired
	private ICmsLiteratureService cmsLiteratureService;
	
	@Autowired
	private ICmsLiteratureVolumeService cmsLiteratureVolumeService;
	
	@Autowired
	private FTPProperties ftpProperties;
	
	@RequiresPermissions("cms:archivesContentImg:view")
	@GetMapping("/{literatureId}/{volumeId}/{contentId}")
	public String contentImg(@PathVariable("literatureId") String literatureId,@PathVariable("volumeId") String volumeId,@PathVariable("contentId") String contentId,ModelMap map)
	{
		// The three path segments are exposed to the template under the same names they have in
		// the URL.
		map.put("literatureId", literatureId);
		map.put("volumeId", volumeId);
		map.put("contentId", contentId);
	    return prefix + "/contentImg";
	}
	
	/**
	 * 查询CMS档案件的图片列表
	 */
	@RequiresPermissions("cms:archivesContentImg:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(CmsLiteratureContentImg cmsLiteratureContentImg)
	{
		// Paging is started before the query, and getEasyUIDataTable wraps the returned list in
		// the EasyUI table shape.
		easyUIStartPage();
		List<CmsLiteratureContentImg> list = cmsLiteratureContentImgService.selectCmsLiteratureContentImgList(cmsLiteratureContentImg);
		return getEasyUIDataTable(list);
	}
	
	
	/**
	 * 新增CMS档案件的图片
	 */
	@GetMapping("/add")
	public String add()
	{
	    return prefix + "/add";
	}
	
	/**
	 * 新增保存CMS档案件的图片
	 */
	@RequiresPermissions("cms:archivesContentImg:add")
	@Log(title = "CMS档案件的图片", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(CmsLiteratureContentImg cmsLiteratureContentImg)
	{		
		return toAjax(cmsLiteratureContentImgService.insertCmsLiteratureContentImg(cmsLiteratureContentImg));
	}

	/**
	 * 修改CMS档案件的图片
	 */
	@RequiresPermissions("cms:archivesContentImg:edit")
	@GetMapping("/edit/{id}")
	public String edit(@PathVariable("id") String id, ModelMap mmap)
	{
		CmsLiteratureContentImg cmsLiteratureContentImg = cmsLiteratureContentImgService.selectCmsLiteratureContentImgById(id);
		mmap.put("cmsLiteratureContentImg", cmsLiteratureContentImg);
	    return prefix + "/edit";
	}
	
	/**
	 * 修改保存CMS档案件的图片
	 */
	@RequiresPermissions("cms:archivesContentImg:edit")
	@Log(title = "CMS档案件的图片", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(CmsLiteratureContentImg cmsLiteratureContentImg)
	{		
		return toAjax(cmsLiteratureContentImgService.updateCmsLiteratureContentImg(cmsLiteratureContentImg));
	}
	
	/**
	 * 删除CMS档案件的图片
	 */
	@RequiresPermissions("cms:archivesContentImg:remove")
	@Log(title = "CMS档案件的图片", businessType = BusinessType.DELETE)
	@PostMapping( "/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
	{		
		return toAjax(cmsLiteratureContentImgService.removeCmsLiteratureContentImgByIds(ids));
	}
	
	/**
	 * 删除CMS档案件的图片
	 */
	@RequiresPermissions("cms:archivesContentImg:remove")
	@Log(title = "CMS档案件的图片", businessType = BusinessType.DELETE)
	@PostMapping( "/delete")
	@ResponseBody
	public AjaxResult delete(String ids)
	{		
		// This uses the same permission as remove but calls deleteCmsLiteratureContentImgByIds,
		// which is a separate service method from remove's.
		return toAjax(cmsLiteratureContentImgService.deleteCmsLiteratureContentImgByIds(ids));
	}
	
	
	/**
	 * 添加档案件图片信息
	 */
	@RequiresPermissions("cms:archivesContentImg:add")
	@Log(title = "CMS档案图片信息", businessType = BusinessType.INSERT)
    @PostMapping("/addImg")
    @ResponseBody
    public AjaxResult addImg(@RequestParam("fileObject") MultipartFile[] files,CmsLiteratureContentImg contentImg) {
		// The directory is built once for the whole batch from the request's literatureId and
		// volumeId. Because it is computed before the try, a failure here is not turned into the
		// "文件上传失败" reply.
		String uploadUrl = getUploadUrl(contentImg);
        try {
        	//判断是否文件夹存不存在
        	if(!ftpService.isExsits(uploadUrl)) {
        		//创建文件夹
            	ftpService.mkDir(uploadUrl);
        	}
    		int uploadNum = 0;
    		int uploadFailNum = 0;
    		List<String> uploadFailNames = new ArrayList<>();
        	// A false result from upload is counted and the loop moves on to the next file. An
        	// exception, such as one from getInputStream, jumps to the catch instead, and rows
        	// already inserted for earlier files remain.
        	for(int i=0;i<files.length;i++) {
        		MultipartFile fileObject = files[i];
        		// getName keeps only the last path component of the client-supplied name, so
        		// "dir/sub/p1.jpg" becomes "p1.jpg".
        		String fileName = FilenameUtils.getName(fileObject.getOriginalFilename());
        		// Replaces non-overlapping "//" pairs. With a root of "/arch/", "/arch//A/S/V" +
        		// "/" + "p1.jpg" becomes "/arch/A/S/V/p1.jpg".
        		String url   = (uploadUrl+"/"+fileName).replaceAll("//", "/");
        		//调用ftp上传文件方法
            	boolean result = ftpService.upload(fileObject.getInputStream(),uploadUrl, fileName);
            	if(result) {
            		// The same contentImg instance is reused for every file; only imgPath and
            		// realName change between inserts.
            		contentImg.setImgPath(url);
            		contentImg.setRealName(fileName);
            		cmsLiteratureContentImgService.insertCmsLiteratureContentImg(contentImg);
            		uploadNum++;
            	}else {
            		uploadFailNum++;
            		uploadFailNames.add(fileObject.getOriginalFilename());
            	}
        	}
        	// With an empty files array both counts are 0, so this branch returns toAjax(0).
        	if(uploadNum==files.length) {
        		return toAjax(uploadNum);
        	}else {
        		// Reports both counts and the original (unstripped) names of the failed files.
        		return error("文件上传成功"+uploadNum+",文件上传失败"+uploadFailNum+"具体文件名为："+uploadFailNames);
        	}
        	
        } catch (Exception e) {
            e.printStackTrace();
            return error("文件上传失败");
        }
    }
	
	/**
	 * 替换单张档案件图片
	 */
	@RequiresPermissions("cms:archivesContentImg:edit")
	@Log(title = "CMS档案图片信息", businessType = BusinessType.UPDATE)
    @PostMapping("/editImgOne")
    @ResponseBody
    public AjaxResult editImgOne(@RequestParam("fileObject") MultipartFile fileObject,CmsLiteratureContentImg contentImg) {
        try {
        	// The directory comes from the stored row's literature and volume ids, not from ids
        	// sent in the request.
        	CmsLiteratureContentImg cmsLiteratureContentImg = cmsLiteratureContentImgService.selectCmsLiteratureContentImgById(contentImg.getId());
        	String uploadUrl = getUploadUrl(cmsLiteratureContentImg);
        	//判断是否文件夹存不存在
        	if(!ftpService.isExsits(uploadUrl)) {
        		//创建文件夹
            	ftpService.mkDir(uploadUrl);
        	}
    		String fileName = FilenameUtils.getName(fileObject.getOriginalFilename());
    		String url   = (uploadUrl+"/"+fileName).replaceAll("//", "/");
    		//调用ftp上传文件方法
        	boolean result = ftpService.upload(fileObject.getInputStream(),uploadUrl, fileName);
        	if(result) {
        		// The update is done with the request object, so any other fields bound from the
        		// request are passed to the service along with the new name and path.
        		contentImg.setRealName(fileName);
        		contentImg.setImgPath(url);
        		//修改图片素材
        		int num = cmsLiteratureContentImgService.updateCmsLiteratureContentImg(contentImg);
        		return toAjax(num);
        	}else {
        		return error("文件上传失败");
        	}
        	
        } catch (Exception e) {
            e.printStackTrace();
            return error("文件上传失败");
        }
    }
    
    
    /**
     * 获取上传图片的路径
     * @param contentImg 含案卷ID和卷ID的图片信息
     * @return 档案根路径/祖级编码/来源ID/卷编码
     */
    public String getUploadUrl(CmsLiteratureContentImg contentImg) {
    	// The path is built as root + "/" + ancestorCode + "/" + sourceId + "/" + volumeCode. For
    	// example, a root of "/arch", "A01", "S9" and "V2" give "/arch/A01/S9/V2". If either
    	// lookup returns null, the getter call on it throws NullPointerException.
    	String cmsArchivesUrl = ftpProperties.getCmsArchivesUrl();
    	StringBuffer buffer = new StringBuffer(cmsArchivesUrl);
    	buffer.append("/");
    	//先获取案卷信息
    	CmsLiterature literature = cmsLiteratureService.selectCmsLiteratureById(contentImg.getLiteratureId());
    	buffer.append(literature.getAncestorCode());
    	buffer.append("/");
    	buffer.append(literature.getSourceId());
    	buffer.append("/");
    	CmsLiteratureVolume volume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(contentImg.getVolumeId());
    	buffer.append(volume.getVolumeCode());
    	return buffer.toString();
    }
    

	/**
	 * 导出CMS档案件的图片列表
	 */
	@RequiresPermissions("cms:archivesContentImg:export")
	@Log(title = "CMS档案件的图片", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(CmsLiteratureContentImg cmsLiteratureContentImg)
    {
    	// The export is not paged, because easyUIStartPage is not called, and the filter comes
    	// from the bound request fields.
    	List<CmsLiteratureContentImg> list = cmsLiteratureContentImgService.selectCmsLiteratureContentImgList(cmsLiteratureContentImg);
        ExcelUtil<CmsLiteratureContentImg> util = new ExcelUtil<CmsLiteratureContentImg>(CmsLiteratureContentImg.class);
        return util.exportExcel(list, "contentImg数据");
    }
	
}
