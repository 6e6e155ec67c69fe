/*
 * Serves the admin pages and endpoints for per-volume image records of a literature source. It
 * lists, edits, deletes and exports rows through the service, and stores uploaded images on an FTP
 * server. The upload handlers cut each client file name down to its bare name and store the file
 * under a UUID-prefixed name in one fixed upload directory. They then write the bare name and the
 * full FTP path into the bound record before inserting or updating it. The image viewer streams a
 * stored file back by that path after a root-prefix and ".." check.
 */
package com.gardanex.literature.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.common.utils.uuid.IdUtils;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.literature.domain.LiteratureVolumeFile;
import com.gardanex.literature.service.ILiteratureVolumeFileService;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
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
 * 古籍卷册图片信息Controller
 */
@Controller
@RequestMapping("/literature/literatureVolumeFile")
public class LiteratureVolumeFileController extends BaseController {
    /**
     * Base of every view name returned here.
     */
    private String prefix = "literature/literatureVolumeFile";

    @Autowired
    private ILiteratureVolumeFileService literatureVolumeFileService;

    /**
     * Shared FTP client for the directory check, uploads and downloads, and for the root path that
     * both stored paths and the viewer check depend on.
     */
    @Autowired
    private FTPService ftpService;

    @RequiresPermissions("literature:literatureVolumeFile:view")
    @GetMapping("/{literatureSourceId}/{volume}")
    public String literatureVolumeFile(@PathVariable String literatureSourceId, @PathVariable String volume, ModelMap map) {
        // Both path values go into the model so the page can filter its table to this source and
        // volume.
        map.put("literatureSourceId", literatureSourceId);
        map.put("volume", volume);
        return prefix + "/literatureVolumeFile";
    }

    /**
     * 查询古籍卷册图片信息列表
     */
    @RequiresPermissions("literature:literatureVolumeFile:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureVolumeFile literatureVolumeFile) {
        // Paging is set up before the query so that it applies to the list fetched next.
        easyUIStartPage();
        List<LiteratureVolumeFile> list = literatureVolumeFileService.selectLiteratureVolumeFileList(literatureVolumeFile);
        return getEasyUIDataTable(list);
    }

    @GetMapping("/jpgViewer")
    public void jpgViewer(HttpServletResponse response, HttpServletRequest request, String filePath) throws Exception {
        try {
            // A refused path gets a 404, and nothing else is written.
            if (!isWithinRootPath(filePath)) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("image/jpeg");
            // Splits at the last slash, so "/root/a/b.jpg" downloads "b.jpg" from "/root/a". A
            // path with no slash makes substring throw, and the catch below only prints that.
            InputStream inputStream = ftpService.ftpDownload(filePath.substring(0, filePath.lastIndexOf("/")), filePath.substring(filePath.lastIndexOf("/") + 1));
            OutputStream outputStream = response.getOutputStream();
            // The whole file is read into memory before it is written to the response.
            IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // Errors are only printed, so the client gets whatever the response already holds.
            e.printStackTrace();
        }
    }

    /**
     * With rootPath "/data/" and "/data/a/../b.jpg", the prefix test passes, but the segments "",
     * "data", "a", "..", "b.jpg" include "..", so the result is false. A null root skips the
     * prefix test. Backslashes become slashes first, so "a\..\b" is caught too.
     */
    private boolean isWithinRootPath(String filePath) {
        String rootPath = ftpService.getRootPath();
        if (rootPath != null && !filePath.startsWith(rootPath)) {
            return false;
        }
        for (String segment : filePath.replace('\\', '/').split("/")) {
            if ("..".equals(segment)) {
                return false;
            }
        }
        return true;
    }

    private String safeFileName(String originalName) {
        // getName drops everything up to the last / or \, so "C:\img\p1.jpg" and "../p1.jpg" both
        // give "p1.jpg". A null input gives null.
        String name = FilenameUtils.getName(originalName);
        // An empty name or a name made only of "." or ".." is refused, so it can never become part
        // of the stored name.
        if (name == null || name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return null;
        }
        return name;
    }

    /**
     * 新增古籍卷册图片信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存古籍卷册图片信息
     */
    @RequiresPermissions("literature:literatureVolumeFile:add")
    @Log(title = "古籍卷册图片信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(@RequestParam("files") MultipartFile[] files, LiteratureVolumeFile literatureVolumeFile) {
        try {
            // Makes sure the upload directory exists before any file is sent.
            if (!ftpService.isExsits("/admin/uploadPath/upload/standard")) {
                ftpService.mkDir("/admin/uploadPath/upload/standard");
            }
            // 记录文件上传成功个数
            int uploadNum = 0;
            // 记录文件上传错误个数
            int uploadFailNum = 0;
            // 记录文件上传失败文件名
            List<String> uploadFailNames = new ArrayList<String>();
            // The same bound record is reused for every file. Only fileName and filePath change
            // before each insert, so all rows share the other submitted fields.
            for (int i = 0; i < files.length; i++) {
                MultipartFile file = files[i];
                String fileName = safeFileName(file.getOriginalFilename());
                // A refused name counts as a failure, its raw client name is listed, and the loop
                // moves on to the next file.
                if (fileName == null) {
                    uploadFailNum = uploadFailNum + 1;
                    uploadFailNames.add(file.getOriginalFilename());
                    continue;
                }
                // The UUID prefix lets two uploads named "p1.jpg" coexist on the server, while the
                // bare name is kept separately in fileName.
                String storeName = IdUtils.simpleUUID() + "_" + fileName;
                // replaceAll collapses any double slash in the relative path.
                String url = ("admin/uploadPath/upload/standard/" + storeName).replaceAll("//", "/");
                boolean result = ftpService.upload(file.getInputStream(), ftpService.getRootPath() + "admin/uploadPath/upload/standard", storeName);
                if (result) {
                    literatureVolumeFile.setFileName(fileName);
                    literatureVolumeFile.setFilePath(ftpService.getRootPath() + url);
                    int num = literatureVolumeFileService.insertLiteratureVolumeFile(literatureVolumeFile);
                    // Adds the row count the insert returns, not a fixed one per file.
                    uploadNum = uploadNum + num;
                } else {
                    uploadFailNum = uploadFailNum + 1;
                    uploadFailNames.add(fileName);
                }
            }
            // Success needs the inserted rows to equal the file count. With three files and one
            // failed upload, the message reports 2 and 1 and names that file. An empty array gives
            // 0 == 0 and goes to toAjax(0).
            if (uploadNum == files.length) {
                return toAjax(uploadNum);
            } else {
                return error("文件上传成功" + uploadNum + ",文件上传失败" + uploadFailNum + "具体文件名为：" + uploadFailNames);
            }
        } catch (Exception e) {
            // An exception stops the loop. Rows inserted before it stay, and the generic error
            // below is returned.
            e.printStackTrace();
        }
        return error("文件上传失败");
    }

    /**
     * 修改保存古籍卷册图片信息
     */
    @RequiresPermissions("literature:literatureVolumeFile:edit")
    @Log(title = "古籍卷册图片信息", businessType = BusinessType.UPDATE)
    @PostMapping("/editImgOne")
    @ResponseBody
    public AjaxResult editImgOne(@RequestParam("file") MultipartFile file, LiteratureVolumeFile literatureVolumeFile) {
        try {
            if (!ftpService.isExsits("/admin/uploadPath/upload/standard")) {
                ftpService.mkDir("/admin/uploadPath/upload/standard");
            }
            // Applies the same name rules and storage layout as addSave to one file, but updates
            // the record instead of inserting one. Nothing here deletes the previously stored
            // file.
            String fileName = safeFileName(file.getOriginalFilename());
            if (fileName == null) {
                return error("文件上传失败");
            }
            String storeName = IdUtils.simpleUUID() + "_" + fileName;
            String url = ("admin/uploadPath/upload/standard/" + storeName).replaceAll("//", "/");
            boolean result = ftpService.upload(file.getInputStream(), ftpService.getRootPath() + "admin/uploadPath/upload/standard", storeName);
            if (result) {
                literatureVolumeFile.setFileName(fileName);
                literatureVolumeFile.setFilePath(ftpService.getRootPath() + url);
                int num = literatureVolumeFileService.updateLiteratureVolumeFile(literatureVolumeFile);
                return toAjax(num);
            } else {
                return error("文件上传失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return error("文件上传失败");
        }
    }

    /**
     * 修改古籍卷册图片信息
     */
    @RequiresPermissions("literature:literatureVolumeFile:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // The record found by rid goes to the edit view unchanged.
        LiteratureVolumeFile literatureVolumeFile = literatureVolumeFileService.selectLiteratureVolumeFileByRid(rid);
        mmap.put("literatureVolumeFile", literatureVolumeFile);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍卷册图片信息
     */
    @RequiresPermissions("literature:literatureVolumeFile:edit")
    @Log(title = "古籍卷册图片信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureVolumeFile literatureVolumeFile) {
        // Updates only the bound fields. No file is uploaded or moved.
        return toAjax(literatureVolumeFileService.updateLiteratureVolumeFile(literatureVolumeFile));
    }

    /**
     * 删除古籍卷册图片信息
     */
    @RequiresPermissions("literature:literatureVolumeFile:remove")
    @Log(title = "古籍卷册图片信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids string is passed to the service unparsed.
        return toAjax(literatureVolumeFileService.deleteLiteratureVolumeFileByRids(ids));
    }

    /**
     * 导出古籍卷册图片信息列表
     */
    @RequiresPermissions("literature:literatureVolumeFile:export")
    @Log(title = "古籍卷册图片信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureVolumeFile literatureVolumeFile) {
        // Uses the same filter as list but sets up no paging, so every matching row is exported.
        List<LiteratureVolumeFile> list = literatureVolumeFileService.selectLiteratureVolumeFileList(literatureVolumeFile);
        ExcelUtil<LiteratureVolumeFile> util = new ExcelUtil<LiteratureVolumeFile>(LiteratureVolumeFile.class);
        return util.exportExcel(list, "literatureVolumeFile数据");
    }
}
