package com.gardanex.cms.tools.utils;

/**
 * 中历、日历、朝历、越历的朝代/年号纪年表: ★开头的行起一节, 其后各行属该节; 读自 tools/Data2.txt
 */
public class Data2
{
    public static final String[] Lines = DataLines.read("tools/Data2.txt");
}
