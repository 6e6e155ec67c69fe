package com.gardanex.cms.tools.utils;

/**
 * 年号表: 每行 国号\t地理\t年号, 行号即日历数据文件 calendar 中的年号索引; 读自 tools/EraNames.txt
 */
public class EraNames
{
    /**
     * A read failure here fails class initialization with ExceptionInInitializerError.
     */
    public static final String[] Lines = DataLines.read("tools/EraNames.txt");
}
