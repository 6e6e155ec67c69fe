package com.gardanex.cms.tools.utils;

/**
 * 中历、日历、朝历、越历的朝代/年号纪年表: ★开头的行起一节, 其后各行属该节; 读自 tools/EraTable.txt
 */
public class EraTable
{
    /**
     * Loaded once on first use of the class; a read failure throws.
     */
    public static final String[] Lines = DataLines.read("tools/EraTable.txt");
}
