/*
 * Admin endpoints that configure what the home page shows: list entries grouped by show type, save
 * selections, toggle whether a whole source or a single entry is visible, and upload the banner
 * image. Listing, saving and toggling go straight to the home-show service. The banner upload
 * first stores the file on an FTP server through FTPService, then records its URL in the
 * banner_img entry, inserting one when none exists and updating the existing one otherwise.
 */
package com.gardanex.web.controller.homeShow;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.system.domain.CmsHomeShow;
import com.gardanex.system.service.ICmsHomeShowService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 首页栏目管理 控制层
 * 
 */
@Controller
@RequestMapping("/homeShow/show")
public class CmsHomeShowController extends BaseController {
	private static final Logger log = LoggerFactory.getLogger(BaseController.class);

    private String prefix = "homeShow";

    @Autowired
    private ICmsHomeShowService cmsHomeShowService;

    @Autowired
    private FTPService ftpService;

    @RequiresPermissions("homeShow:show:view")
    @GetMapping()
    public String show()
    {
        return prefix + "/show";
    }

    /**
     * 查询首页栏目列表
     */
    @PostMapping("/list")
    @ResponseBody
    public AjaxResult list(CmsHomeShow cmsHomeShow)
    {
        List<CmsHomeShow>  cmsHomeShows= cmsHomeShowService.selectCmsHomeShowList(cmsHomeShow);
        // Groups the rows into a map keyed by showType, so rows of two types such as banner_img
        // and book become two lists under those keys; groupingBy throws NullPointerException for a
        // row whose showType is null.
        return AjaxResult.success(cmsHomeShows.stream().collect(Collectors.groupingBy(t -> t.getShowType())));
    }

    /**
     * 新增保存首页栏目
     */
    @Log(title = "首页显示", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(@RequestParam("homeShows") String homeShows,@RequestParam("showType") String showType,
                              @RequestParam(value = "sourceType",required = false) String sourceType)
    {
        // homeShows arrives as one raw string and goes to the service unparsed, together with the
        // optional sourceType, which may be null.
        return AjaxResult.success(cmsHomeShowService.insertCmsHomeShow(homeShows,showType,sourceType));
    }

    /**
     * 改变展示源资源展示和隐藏
     */
    @Log(title = "首页显示", businessType = BusinessType.UPDATE)
    @PostMapping("/changeMenuIsShow")
    @ResponseBody
    public AjaxResult changeMenuIsShow(@RequestParam("showType") String showType,@RequestParam("sourceName") String sourceName,@RequestParam("isShow") String isShow)
    {
        // Packs the three request values into one entity for the service call; every other field
        // stays unset.
        CmsHomeShow cmsHomeShow=new CmsHomeShow();
        cmsHomeShow.setShowType(showType);
        cmsHomeShow.setSourceName(sourceName);
        cmsHomeShow.setIsShow(isShow);
        return AjaxResult.success(cmsHomeShowService.changeMenuIsShow(cmsHomeShow));
    }

    /**
     * 改变首页栏目内容显示或隐藏
     */
    @Log(title = "首页显示", businessType = BusinessType.UPDATE)
    @PostMapping("/changeIsShow")
    @ResponseBody
    public AjaxResult changeIsShow(@RequestParam("homeShowId") Long homeShowId,@RequestParam("isShow") String isShow,@RequestParam("showType") String showType)
    {
        return AjaxResult.success(cmsHomeShowService.changeIsShow(homeShowId,isShow,showType));
    }

    /**
     * 修改（更新）首页栏目- banner 图信息
     */
    @Log(title = "首页显示", businessType = BusinessType.UPDATE)
    @PostMapping("/updateBannerImage")
    @ResponseBody
    public AjaxResult updateBannerImage(@RequestParam("bannerImage") MultipartFile file)
    {
        try {
            // Creates the upload directory on the FTP server on first use, so the upload below has
            // a target.
            if (!ftpService.isExsits("/admin/uploadPath/upload/standard")) {
                ftpService.mkDir("/admin/uploadPath/upload/standard");
            }
            // Keeps only the text after the last / or \ so a client-supplied name cannot carry a
            // directory path; empty, . and .. names are refused before anything is uploaded.
            String fileName = getBaseName(file.getOriginalFilename());
            if (fileName == null || fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                return error("文件上传失败");
            }
            // 拼接URL地址
            String url = "admin/uploadPath/upload/standard/" + fileName;
            // Collapses any doubled slash in the stored URL to a single one.
            url = url.replaceAll("//", "/");
            boolean result = ftpService.upload(file.getInputStream(), ftpService.getRootPath() + "admin/uploadPath/upload/standard", fileName);
            if (result) {
                CmsHomeShow homeShow = new CmsHomeShow();
                homeShow.setShowType("banner_img");
                List<CmsHomeShow> cmsHomeShows = cmsHomeShowService.selectCmsHomeShowList(homeShow);
                // With no banner_img row, a new one is inserted; otherwise only the first returned
                // row gets the new URL. Either way the response carries the saved entity.
                if (cmsHomeShows.size()<1){
                    homeShow.setSourceName(ftpService.getRootPath() + url); // banner 图的url
                    cmsHomeShowService.insertBannerImage(homeShow);
                    return AjaxResult.success(homeShow);
                }else{
                    CmsHomeShow cmsHomeShow=cmsHomeShows.get(0);
                    cmsHomeShow.setSourceName(ftpService.getRootPath() + url); // banner 图的url
                    cmsHomeShowService.updateCmsHomeShow(cmsHomeShow);
                    return AjaxResult.success(cmsHomeShow);
                }
            } else {
                return error("文件上传失败");
            }
        }catch (Exception e){
            e.printStackTrace();
            return error("文件上传失败");
        }
    }

    /**
     * Returns the part after the last forward or back slash, or the whole name when neither
     * occurs, since index -1 gives substring(0). For C:\img\a.png the last backslash is at 6,
     * giving a.png. Null stays null.
     */
    private static String getBaseName(String fileName)
    {
        if (fileName == null) {
            return null;
        }
        int index = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        return fileName.substring(index + 1);
    }
}
