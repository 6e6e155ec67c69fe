package com.gardanex.common.utils.file;

/**
 * 媒体类型工具类
 */
public class MimeTypeUtils
{
    /** banner 图允许的扩展名 */
    public static final String[] IMAGE_EXTENSION_BANNER = { "bmp", "gif", "jpg", "jpeg", "png" };
}
