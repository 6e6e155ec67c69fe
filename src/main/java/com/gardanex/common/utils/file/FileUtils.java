/*
 * Helpers for serving downloads: copy a file to an output stream, check a requested resource name
 * against directory escape and an extension whitelist, and set a Content-Disposition header with
 * the file name UTF-8 encoded.
 */
package com.gardanex.common.utils.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;

import com.gardanex.common.utils.StringUtils;

/**
 * 文件处理工具类
 */
public class FileUtils
{
    /** 允许下载的扩展名 */
    private static final String[] ALLOWED_DOWNLOAD_EXTENSION = { "sql", "xls", "xlsx", "doc", "docx", "pdf", "txt", "zip" };

    /**
     * 输出指定文件的byte数组
     *
     * @param filePath 文件路径
     * @param os 输出流
     */
    public static void writeBytes(String filePath, OutputStream os) throws IOException
    {
        File file = new File(filePath);
        // Checking first makes the error message carry the requested path.
        if (!file.exists())
        {
            throw new IOException("文件不存在：" + filePath);
        }
        org.apache.commons.io.FileUtils.copyFile(file, os);
    }

    /**
     * 检查文件是否可下载：不能含 ..（跳出目录），扩展名须在允许下载的范围内
     */
    public static boolean checkAllowDownload(String resource)
    {
        // Any occurrence of .. is refused, even inside a harmless name such as a..b.txt.
        if (StringUtils.contains(resource, ".."))
        {
            return false;
        }
        // The extension is the text after the last dot, so report.tar.zip passes as zip and a name
        // with no dot is refused.
        return StringUtils.equalsAnyIgnoreCase(FilenameUtils.getExtension(resource), ALLOWED_DOWNLOAD_EXTENSION);
    }

    /**
     * 下载文件时设置附件响应头，文件名按 UTF-8 编码
     */
    public static void setAttachmentResponseHeader(HttpServletResponse response, String realFileName) throws UnsupportedEncodingException
    {
        // URLEncoder writes spaces as +, which is form encoding; changing them to %20 gives
        // percent encoding that browsers decode back to spaces, so a b.pdf becomes a%20b.pdf.
        String percentEncodedFileName = URLEncoder.encode(realFileName, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20");
        // filename* declares the charset so that clients reading it decode non-ASCII names, and
        // filename is the fallback for clients that do not.
        response.setHeader("Content-disposition", "attachment; filename=" + percentEncodedFileName + ";filename*=utf-8''" + percentEncodedFileName);
    }
}
