/*
 * Streams a file from the download folder to the client as an attachment and can remove it
 * afterward. The name is first checked with FileUtils.checkAllowDownload. A rejected name, like
 * any other failure, is logged and not reported to the client.
 */
package com.gardanex.web.controller.common;

import java.io.File;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;

import com.gardanex.common.config.Global;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.file.FileUtils;

/**
 * 通用请求处理: the files that the exports write to the download folder
 */
@Controller
public class CommonController
{
    private static final Logger log = LoggerFactory.getLogger(CommonController.class);

    /**
     * 通用下载请求
     *
     * @param fileName 文件名称 (UUID_名称.xlsx, as the export answers it)
     * @param delete 是否删除
     */
    @GetMapping("/common/download")
    public void fileDownload(String fileName, Boolean delete, HttpServletResponse response)
    {
        try
        {
            if (!FileUtils.checkAllowDownload(fileName))
            {
                throw new Exception(StringUtils.format("文件名称({})非法，不允许下载。 ", fileName));
            }
            // Everything up to and including the first underscore is dropped and the current
            // milliseconds are put in front, so abc_report.xlsx downloads as <millis>report.xlsx.
            // With no underscore, indexOf gives -1 and the whole name is kept.
            String realFileName = System.currentTimeMillis() + fileName.substring(fileName.indexOf("_") + 1);
            String filePath = Global.getDownloadPath() + fileName;
            response.setContentType("application/octet-stream");
            FileUtils.setAttachmentResponseHeader(response, realFileName);
            FileUtils.writeBytes(filePath, response.getOutputStream());
            // Boolean.TRUE.equals treats a missing delete parameter (null) as false. The file is
            // removed only after its bytes have been written.
            if (Boolean.TRUE.equals(delete))
            {
                new File(filePath).delete();
            }
        }
        catch (Exception e)
        {
            log.error("下载文件失败", e);
        }
    }
}
