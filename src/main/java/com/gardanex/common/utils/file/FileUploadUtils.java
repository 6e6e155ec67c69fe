/*
 * Stores an uploaded multipart file in a folder for the current day under a random name, after
 * checking its extension against a caller-given whitelist, and returns the path relative to
 * baseDir for the caller to keep.
 */
package com.gardanex.common.utils.file;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FilenameUtils;
import org.springframework.web.multipart.MultipartFile;

import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.uuid.IdUtils;

/**
 * 文件上传工具类
 */
public class FileUploadUtils
{
    /**
     * 把上传的文件存到 baseDir/yyyy/MM/dd/随机名.扩展名
     *
     * @param baseDir 存放目录
     * @param file 上传的文件
     * @param allowedExtension 允许的扩展名（小写）
     * @return 相对 baseDir 的文件名，如 2024/01/31/3f2a...png
     * @throws IOException 扩展名不允许或写文件失败
     */
    public static String upload(String baseDir, MultipartFile file, String[] allowedExtension) throws IOException
    {
        String extension = getExtension(file);
        // The check ignores case, and a name without a dot gives an empty extension that matches
        // no listed entry, so such files are refused.
        if (!StringUtils.equalsAnyIgnoreCase(extension, allowedExtension))
        {
            throw new IOException("文件[" + file.getOriginalFilename() + "]后缀[" + extension + "]不正确，请上传"
                    + String.join(",", allowedExtension) + "格式");
        }
        // Only the extension of the original name is kept; the stored name is a new UUID, so two
        // uploads of the same file on the same day do not overwrite each other.
        String fileName = DateUtils.parseDateToStr("yyyy/MM/dd", DateUtils.getNowDate()) + "/" + IdUtils.fastSimpleUUID() + "." + extension;
        File desc = new File(baseDir, fileName);
        // Creates the day's folder on the first upload of that day; the result of mkdirs is
        // ignored because the folder usually exists already.
        desc.getParentFile().mkdirs();
        file.transferTo(desc.getAbsoluteFile());
        return fileName;
    }

    /**
     * 获取文件名的扩展名（小写，不含点）
     */
    public static String getExtension(MultipartFile file)
    {
        return FilenameUtils.getExtension(file.getOriginalFilename()).toLowerCase();
    }
}
