/*
 * Serves home-page display records and image previews under /api2/homeShow. selectHomeShowList
 * queries CmsHomeShow records that match the bound filter and returns them as a map keyed by show
 * type. jpgViewer refuses paths that contain a ".." segment, fetches the file through FTPService
 * and streams it to the response as a JPEG.
 */
package com.gardanex.api.front2.homeShow;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.system.domain.CmsHomeShow;
import com.gardanex.system.service.ICmsHomeShowService;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 首页展示控制器
 */
@Controller
@RequestMapping("/api2/homeShow")
public class HomeShowController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(BaseController.class);

    @Autowired
    private ICmsHomeShowService cmsHomeShowService;

    @Autowired
    private FTPService ftpService;

    /**
     * 首页展示列表
     */
    @PassToken
    @PostMapping(value = "/selectHomeShowList")
    @ResponseBody
    public AjaxResult selectHomeShowList(CmsHomeShow cmsHomeShow){
        // 分组
        List<CmsHomeShow> cmsHomeShows = cmsHomeShowService.selectCmsHomeShowList(cmsHomeShow);
        //根据展示类型分组,放入map中
        return AjaxResult.success(cmsHomeShows
                .stream()
                .collect(Collectors.groupingBy(CmsHomeShow::getShowType)));
    }

    /**
     * 预览文件
     */
    @PassToken
    @GetMapping(value = "/jpgViewer")
    public void jpgViewer(HttpServletResponse response, HttpServletRequest request, String filePath)
            throws Exception {
        // Any exception, including one from a null filePath or a path without "/", is caught and
        // only printed.
        try{
            // Splits on both forward slashes and backslashes and answers 400 when any segment is
            // exactly "..". This happens before any header is set or any download begins.
            for (String segment : filePath.split("[/\\\\]")) {
                if ("..".equals(segment)) {
                    response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                    return;
                }
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("image/jpeg");
            // Splits at the last "/": for "img/a/b.jpg" the directory is "img/a" and the file name
            // is "b.jpg".
            InputStream inputStream = ftpService.ftpDownload(filePath.substring(0, filePath.lastIndexOf("/")), filePath.substring(filePath.lastIndexOf("/") + 1));
            OutputStream outputStream = response.getOutputStream();
            // The whole file is read into memory before it is written out.
            IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
