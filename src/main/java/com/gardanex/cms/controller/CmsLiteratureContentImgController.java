/*
 * Web endpoints for the images attached to one content section of an old book (literature → volume
 * → content), covering list, form pages, insert, update, delete, Excel export and FTP upload.
 * Uploads store files on the FTP server under a directory built by getUploadUrl from the book's
 * source id and the volume's code, then write one image row per stored file. getBaseName strips
 * any client-side directory from the uploaded name before it becomes the remote file name. Paths
 * come from FTPProperties, and records come from the three injected services.
 */
package com.gardanex.cms.controller;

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
 * CMS古籍篇章的图片 信息操作处理
 * 
 */
@Controller
@RequestMapping("/cms/contentImg")
public class CmsLiteratureContentImgController extends BaseController
{
    /**
     * Base for every view name this controller returns. Each page method appends its own template
     * name to it.
     */
    private String prefix = "cms/contentImg";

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


    /**
     * Opens the image page for one content section. The three path ids are put into the model
     * unchanged and are not looked up here.
     */
    @RequiresPermissions("cms:contentImg:view")
    @GetMapping("/{literatureId}/{volumeId}/{contentId}")
    public String contentImg(@PathVariable("literatureId") String literatureId,
    		@PathVariable("volumeId") String volumeId,
    		@PathVariable("contentId") String contentId,
    		ModelMap map)
    {
    	map.put("literatureId", literatureId);
    	map.put("volumeId", volumeId);
    	map.put("contentId", contentId);
        return prefix + "/contentImg";
    }

    /**
     * 查询CMS古籍篇章的图片 列表
     */
    @RequiresPermissions("cms:contentImg:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(CmsLiteratureContentImg cmsLiteratureContentImg)
    {
        // Paging is started right before the list query it applies to, and the result is wrapped
        // in the EasyUI table format.
        easyUIStartPage();
        List<CmsLiteratureContentImg> list = cmsLiteratureContentImgService.selectCmsLiteratureContentImgList(cmsLiteratureContentImg);
        return getEasyUIDataTable(list);
    }

    /**
     * 新增CMS古籍篇章的图片
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存CMS古籍篇章的图片
     */
    @RequiresPermissions("cms:contentImg:add")
    @Log(title = "CMS古籍篇章的图片", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(CmsLiteratureContentImg cmsLiteratureContentImg)
    {
        // The bound form fields are saved as they arrive. No file is sent to the FTP server by
        // this endpoint.
        return toAjax(cmsLiteratureContentImgService.insertCmsLiteratureContentImg(cmsLiteratureContentImg));
    }

    /**
     * 修改CMS古籍篇章的图片
     */
    @RequiresPermissions("cms:contentImg:edit")
    @GetMapping("/edit/{id}")
    public String edit(@PathVariable("id") String id, ModelMap mmap)
    {
        // The row is loaded by its string id and exposed to the edit template as
        // "cmsLiteratureContentImg".
        CmsLiteratureContentImg cmsLiteratureContentImg = cmsLiteratureContentImgService.selectCmsLiteratureContentImgById(id);
        mmap.put("cmsLiteratureContentImg", cmsLiteratureContentImg);
        return prefix + "/edit";
    }

    /**
     * 修改保存CMS古籍篇章的图片
     */
    @RequiresPermissions("cms:contentImg:edit")
    @Log(title = "CMS古籍篇章的图片", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(CmsLiteratureContentImg cmsLiteratureContentImg)
    {
        return toAjax(cmsLiteratureContentImgService.updateCmsLiteratureContentImg(cmsLiteratureContentImg));
    }

    /**
     * 删除CMS古籍篇章的图片
     */
    @RequiresPermissions("cms:contentImg:remove")
    @Log(title = "CMS古籍篇章的图片", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // Takes the same ids string as delete below, but calls a different service method.
        return toAjax(cmsLiteratureContentImgService.removeCmsLiteratureContentImgByIds(ids));
    }
    
    /**
     * 删除CMS古籍篇章的图片
     */
    @RequiresPermissions("cms:contentImg:remove")
    @Log(title = "CMS古籍篇章的图片", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids)
    {
        // Shares the permission and log type of remove but goes through
        // deleteCmsLiteratureContentImgByIds.
        return toAjax(cmsLiteratureContentImgService.deleteCmsLiteratureContentImgByIds(ids));
    }
    
    
    /**
     * 新增保存CMS古籍文件信息
     */
    @RequiresPermissions("cms:archivesContentImg:add")
    @Log(title = "CMS古籍文件信息", businessType = BusinessType.INSERT)
    @PostMapping("/addImg")
    @ResponseBody
    public AjaxResult addImg(@RequestParam("fileObject") MultipartFile[] files,CmsLiteratureContentImg contentImg)
    {	
    	// Any exception from FTP, stream reading or the database ends the loop at that file and
    	// returns a generic failure message. Rows inserted for earlier files are left in place by
    	// this method.
    	try {
    		// 1上传文件路径
    		String cmsLiteratureUrl = ftpProperties.getCmsLiteratureUrl();
			// The configured root is checked and created first, and then the full nested upload
			// directory.
			if (!ftpService.isExsits(cmsLiteratureUrl)) {
				ftpService.mkDir(cmsLiteratureUrl);
			}
			String uploadUrl = getUploadUrl(contentImg);
			if (!ftpService.isExsits(uploadUrl)) {
				ftpService.mkDir(uploadUrl);
			}
			
			// Counts successes and failures separately, and keeps the client names of the failed
			// files for the error message.
			int uploadNum = 0;
			int uploadFailNum = 0;
			List<String> uploadFailNames = new ArrayList<>();
			// 2将文件上传到服务器上并将图片资料插入数据库
			for (int i = 0; i < files.length; i++) {
				MultipartFile fileObject = files[i];
				// 3.1图片完整上传名
				String fileName = getBaseName(fileObject.getOriginalFilename());
				// 3.2图片上传地址
				String url = (uploadUrl + "/" + fileName).replaceAll("//", "/");;
				// 3.3上传
				boolean result = fileName != null && ftpService.upload(fileObject.getInputStream(), uploadUrl, fileName);
				if (result) {
					// The same contentImg object is filled with each file's path and name before
					// each insert, so the rows share every other bound field.
					contentImg.setImgPath(url);
					contentImg.setRealName(fileName);
					cmsLiteratureContentImgService.insertCmsLiteratureContentImg(contentImg);
					uploadNum++;
				} else {
					uploadFailNum++;
					uploadFailNames.add(fileObject.getOriginalFilename());
				}
			}
			// Success is reported only when every file was stored. An empty files array gives 0 ==
			// 0 and also reaches toAjax(0).
			if (uploadNum == files.length) {
				return toAjax(uploadNum);
			}
			return error("文件上传成功" + uploadNum + ",文件上传失败" + uploadFailNum +"具体文件名为："+uploadFailNames);
		} catch (Exception e) {
			e.printStackTrace();
    		return error("文件上传失败");
		}
    }    

    /**
     * 修改保存一个CMS古籍篇章的图片信息
     */
    @RequiresPermissions("cms:contentImg:edit")
    @Log(title = "CMS古籍文件信息", businessType = BusinessType.UPDATE)
    @PostMapping("/editImgOne")
    @ResponseBody
    public AjaxResult editImgOne(@RequestParam("fileObject") MultipartFile fileObject,CmsLiteratureContentImg contentImg)
    {
    	try {
    		// The stored row supplies the literature and volume ids for the directory, so request
    		// values for those ids do not change where the file goes.
    		CmsLiteratureContentImg cmsLiteratureContentImg = cmsLiteratureContentImgService.selectCmsLiteratureContentImgById(contentImg.getId());
    		// 1.1 上传路径
			String uploadUrl = getUploadUrl(cmsLiteratureContentImg);
			if (!ftpService.isExsits(uploadUrl)) {
				ftpService.mkDir(uploadUrl);
			}
			// 1.2 图片完整上传名
			String fileName = getBaseName(fileObject.getOriginalFilename());
			// 1.3图片上传地址
			String url = (uploadUrl + "/" + fileName).replaceAll("//", "/");
			// 1.4上传
			boolean result = fileName != null && ftpService.upload(fileObject.getInputStream(), uploadUrl, fileName);
				
			// On success the row is updated with the request's fields plus the new name and path.
			// On failure the record is left unchanged.
			if (result) {
				contentImg.setRealName(fileName);
				contentImg.setImgPath(url);
				int num = cmsLiteratureContentImgService.updateCmsLiteratureContentImg(contentImg);
				return toAjax(num);
			}
			return error("文件上传失败");
		} catch (Exception e) {
			e.printStackTrace();
    		return error("文件上传失败");
		}
    }
    

    
    
    /**
     * 取上传文件名中的文件名部分（去掉目录）
     */
    private String getBaseName(String originalFilename) {
    	// For example, "C:\scans\p01.jpg" or "a/b/p01.jpg" both give "p01.jpg", because the later
    	// of the last '/' and last '\' wins. With no separator the index is -1, so the whole name
    	// is kept.
    	if (originalFilename == null) {
    		return null;
    	}
    	int index = Math.max(originalFilename.lastIndexOf('/'), originalFilename.lastIndexOf('\\'));
    	String name = originalFilename.substring(index + 1);
    	// Returns null for empty, "." and ".." so that callers skip the upload instead of writing
    	// to a directory entry.
    	if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
    		return null;
    	}
    	return name;
    }

    /**
     * 上传目录：古籍根路径/古籍来源编号/卷编号
     */
    public String getUploadUrl(CmsLiteratureContentImg contentImg){
    	// For example, root "/books", source id "S1" and volume code "V2" give "/books/S1/V2". The
    	// literatureId and volumeId on the argument must point to existing rows, because both
    	// lookups are dereferenced at once.
    	String cmsLiteratureUrl = ftpProperties.getCmsLiteratureUrl();
		StringBuffer buffer=new StringBuffer(cmsLiteratureUrl);
		buffer.append("/");
		CmsLiterature literature = cmsLiteratureService.selectCmsLiteratureById(contentImg.getLiteratureId());
		buffer.append(literature.getSourceId());
		buffer.append("/");
		CmsLiteratureVolume volume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(contentImg.getVolumeId());
		buffer.append(volume.getVolumeCode());
		return buffer.toString();
    }
    
    /**
     * 导出CMS古籍篇章的图片列表
     */
    @RequiresPermissions("cms:contentImg:export")
    @Log(title = "CMS古籍篇章的图片", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(CmsLiteratureContentImg cmsLiteratureContentImg)
    {
        // Exports the same filtered list as /list, but without paging, through ExcelUtil using the
        // fields of CmsLiteratureContentImg.
        List<CmsLiteratureContentImg> list = cmsLiteratureContentImgService.selectCmsLiteratureContentImgList(cmsLiteratureContentImg);
        ExcelUtil<CmsLiteratureContentImg> util = new ExcelUtil<CmsLiteratureContentImg>(CmsLiteratureContentImg.class);
        return util.exportExcel(list, "contentImg数据");
    }
}
