/*
 * Spring MVC controller under /book/bookVolumeFile that serves the pages and JSON endpoints for
 * image-file records attached to a book volume; every endpoint except the add page needs a Shiro
 * permission. Uploads go to the FTP service in a fixed directory under a UUID-prefixed name, and
 * the root-prefixed path is saved on the record through the file service. The image viewer streams
 * a saved path back from FTP and accepts only paths under the FTP root, which is the form the
 * upload endpoints store. Listing, editing and removal hand their input straight to the service.
 */
package com.gardanex.book.controller;

import com.gardanex.book.domain.BookVolumeFile;
import com.gardanex.book.service.IBookVolumeFileService;
import com.gardanex.book.service.IBookVolumeService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.file.FileUploadUtils;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.file.ftp.properties.FTPService;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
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
 * 图书卷册 信息操作处理
 */
@Controller
@RequestMapping("/book/bookVolumeFile")
public class BookVolumeFileController extends BaseController
{
	
    /**
     * View-name base; handlers append a page name, e.g. "/edit" gives "book/bookVolumeFile/edit".
     */
    private String prefix = "book/bookVolumeFile";
    @Autowired
    private IBookVolumeFileService bookVolumeFileService;
	@Autowired
	private IBookVolumeService bookVolumeService;

	/**
	 * Supplies the root path, the existence check, directory creation, upload and download used by
	 * the image endpoints.
	 */
	@Autowired
	private FTPService ftpService;


    @RequiresPermissions("book:bookVolumeFile:view")
    @GetMapping
    public String file(@RequestParam(value = "bookSourceId",required = false)String bookSourceId,
					   @RequestParam(value = "volume",required = false)String volume,
					   ModelMap mmap)
    {
		// Both filters are optional and go into the model as given, possibly null, for the page to
		// use.
		mmap.put("bookSourceId",bookSourceId);
		mmap.put("volume",volume);
        return prefix + "/bookVolumeFile";
    }

    @RequiresPermissions("book:bookVolumeFile:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookVolumeFile bookVolumeFile)
    {
		List<BookVolumeFile> list = new ArrayList<>();
		try {
			// Paging is started right before the select so that it covers that query; if anything
			// throws, the stack trace is printed and the empty list created above is returned as
			// the table.
			easyUIStartPage();
			list = bookVolumeFileService.selectBookVolumeFileList(bookVolumeFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return getEasyUIDataTable(list);
    }


	/**
	 * 查看图片
	 *
	 */
	@RequiresPermissions("book:bookVolumeFile:view")
	@GetMapping("/jpgViewer")
	public void jpgViewer(HttpServletResponse response, HttpServletRequest request, String filePath) throws Exception {

		// Answers 404 for a null path, one not starting with the FTP root path, or one with a ".."
		// segment once backslashes become slashes; e.g. root + "a/../b.jpg" splits into segments
		// including "a", ".." and "b.jpg" and is refused.
		if (filePath == null || !filePath.startsWith(ftpService.getRootPath()) || Arrays.asList(filePath.replace('\\', '/').split("/")).contains("..")) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		InputStream bis=null;
		try {
			response.setCharacterEncoding("UTF-8");
			response.setContentType("image/jpeg");
			// Splits at the last slash into directory and file name, e.g. "/x/y/p.jpg" becomes
			// "/x/y" and "p.jpg".
			bis = ftpService.ftpDownload(filePath.substring(0,filePath.lastIndexOf("/")),filePath.substring(filePath.lastIndexOf("/")+1));
			OutputStream os = response.getOutputStream();
			// The whole download is read into a byte array and then written to the response; any
			// exception is printed and not rethrown.
			IOUtils.write(IOUtils.toByteArray(bis),os);
			os.close();
			bis.close();
		}catch (Exception e){
			e.printStackTrace();
		}

	}

    /**
     * 新增图书卷册
     */
    @GetMapping("/add")
    public String add()
    {
        return prefix + "/add";
    }

    /**
     * 新增保存图书卷册
     */
    @RequiresPermissions("book:bookVolumeFile:add")
    @Log(title = "图书卷册图片信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
	@ResponseBody
    public AjaxResult addSave(@RequestParam("fileObject") MultipartFile[] files,BookVolumeFile bookVolumeFile, ModelMap mmap)
    {
		try {
			if(!ftpService.isExsits("/admin/uploadPath/upload/standard")){
				ftpService.mkDir("/admin/uploadPath/upload/standard");
			}
			int uploadNum=0;
			int uploadFailNum=0;
			List<String> uploadFailNames=new ArrayList<>();
			// Files are handled in order, and the first failed upload returns an error at once,
			// leaving earlier files uploaded and inserted; the same bookVolumeFile object is
			// reused, its name and path overwritten before each insert.
			for (int i=0;i<files.length;i++) {
				MultipartFile fileObject = files[i];
				FileUploadUtils.getExtension(fileObject);
	//			存储文件名称
				String fileName = IdUtils.simpleUUID() + "_" + FilenameUtils.getName(fileObject.getOriginalFilename());
				String url =("admin/uploadPath/upload/standard/"+ fileName).replaceAll("//", "/");
				boolean result =ftpService.upload(fileObject.getInputStream(), ftpService.getRootPath()+"admin/uploadPath/upload/standard",fileName);
				if (result) {
					bookVolumeFile.setFileName(fileObject.getOriginalFilename());
					// The saved path is the FTP root plus the relative path, the form that
					// jpgViewer requires to start with the root path.
					bookVolumeFile.setFilePath(ftpService.getRootPath()+url);
					int num=bookVolumeFileService.insertBookVolumeFile(bookVolumeFile);
					uploadNum+=num;
				} else {
					uploadFailNum++;
					uploadFailNames.add(fileObject.getOriginalFilename());
					return error("文件上传失败");
				}
			}
			// uploadNum adds the row counts returned by each insert, so it equals files.length
			// when every insert reports one row; otherwise the partial-success message is
			// returned.
			if (uploadNum==files.length){
				return toAjax(uploadNum);
			}else {
				return error("文件上传成功"+uploadNum+",文件上传失败"+uploadFailNum+"具体文件名为："+uploadFailNames);
			}

		}catch (Exception e){
			e.printStackTrace();
			return error("文件上传失败");
		}
    }

	/**
	 * 修改保存图书卷册图片
	 */
	@RequiresPermissions("book:bookVolumeFile:edit")
	@Log(title = "图书卷册图片信息", businessType = BusinessType.INSERT)
	@PostMapping("/editImgOne")
	@ResponseBody
	public AjaxResult editImgOne(@RequestParam("fileObject") MultipartFile fileObject,BookVolumeFile bookVolumeFile, ModelMap mmap)
	{
		try {
			if(!ftpService.isExsits("/admin/uploadPath/upload/standard")){
				ftpService.mkDir("/admin/uploadPath/upload/standard");
			}
//			存储文件名称
			String fileName = IdUtils.simpleUUID() + "_" + FilenameUtils.getName(fileObject.getOriginalFilename());
			String url =("admin/uploadPath/upload/standard/"+ fileName).replaceAll("//", "/");
			boolean result =ftpService.upload(fileObject.getInputStream(), ftpService.getRootPath()+"admin/uploadPath/upload/standard",fileName);
			if (result) {
				bookVolumeFile.setFileName(fileObject.getOriginalFilename());
				bookVolumeFile.setFilePath(ftpService.getRootPath()+url);
				int num=bookVolumeFileService.updateBookVolumeFile(bookVolumeFile);
				return toAjax(num);
			} else {
				return error("文件上传失败");
			}
		}catch (Exception e){
			e.printStackTrace();
			return error("文件上传失败");
		}
	}


        /**
     * 修改图书卷册
     */
    @RequiresPermissions("book:bookVolumeFile:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Loads the record by the rid in the URL and hands it to the edit page as
        // "bookVolumeFile".
        BookVolumeFile bookVolumeFile = bookVolumeFileService.selectBookVolumeFileByRid(rid);
        mmap.put("bookVolumeFile", bookVolumeFile);
        return prefix + "/edit";
    }

    @RequiresPermissions("book:bookVolumeFile:edit")
    @Log(title = "图书卷册图片信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookVolumeFile BookVolumeFile)
    {
        return toAjax(bookVolumeFileService.updateBookVolumeFile(BookVolumeFile));
    }

    @RequiresPermissions("book:bookVolumeFile:remove")
    @Log(title = "图书卷册图片信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is passed through unparsed; splitting it into single rids is left to the service.
        return toAjax(bookVolumeFileService.deleteBookVolumeFileByRids(ids));
    }
}
