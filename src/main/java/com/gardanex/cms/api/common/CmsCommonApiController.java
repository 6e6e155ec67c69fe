/*
 * Serves files fetched from an FTP server back to HTTP clients, either as a JPEG written straight
 * to the response or as a PDF returned as a byte array. Both handlers reject any fileName that has
 * a '..' segment. They split the rest at its last slash into a directory and a file name for
 * ftpDownload. Any failure is logged rather than rethrown, so errors reach the client only as an
 * empty or partial body.
 */
package com.gardanex.cms.api.common;

import com.gardanex.cms.annotation.PassToken;
import com.gardanex.file.ftp.properties.FTPService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "公共接口管理", tags = {"公共接口管理"})
@RestController
@RequestMapping("/cms/api/commonApi")
public class CmsCommonApiController {
    private static final Logger log = LoggerFactory.getLogger(CmsCommonApiController.class);

    @Autowired
    private FTPService ftpService;

    @PassToken
    @ApiOperation("FTP-JPG预览")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @GetMapping("/jpgViewer")
    public void jpgViewer(HttpServletResponse response, HttpServletRequest request, String fileName) throws Exception {
        try {
            // A rejected path returns before any header is set, so the client gets an empty
            // response.
            if (hasParentSegment(fileName)) {
                return;
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("image/jpeg");
            // fileName must contain a slash: for "scans/vol1/a.jpg" the directory is "scans/vol1"
            // and the file is "a.jpg". Without a slash, substring(0, -1) throws and only the log
            // entry remains.
            InputStream inputStream = ftpService.ftpDownload(fileName.substring(0, fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/") + 1));
            OutputStream outputStream = response.getOutputStream();
            //将图片的字节流数据写入web页面
            IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
            //关闭流资源
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            log.error("FTP-JPG预览fileName:{}", fileName, e);
        }

    }


    @PassToken
    @ApiOperation("FTP-PDF预览")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @GetMapping("/ftpViewer")
    public byte[] ftpViewer(HttpServletResponse response, String fileName) throws Exception {
        try {
            if (hasParentSegment(fileName)) {
                return null;
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/pdf");
            InputStream inputStream = ftpService.ftpDownload(fileName.substring(0, fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/") + 1));
            // The returned array becomes the response body through the @RestController handling.
            return IOUtils.toByteArray(inputStream);
        } catch (Exception e) {
            log.error("FTP-PDF预览失败fileName:{}", fileName, e);
        }
        return null;
    }

    private static boolean hasParentSegment(String path) {
        // Splits on both '/' and '\\' and matches whole segments only, so "a/../b" is rejected and
        // "a..b/c" is not.
        for (String part : path.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return true;
            }
        }
        return false;
    }

}
