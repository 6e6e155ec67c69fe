/*
 * Holds fixed resource type codes and two read-only lookup tables keyed by comma-separated code
 * pairs. locationPathMap expands a pair into the code paths it covers, and locationPathFriendlyMap
 * gives display text for a pair. Both tables are filled once in anonymous HashMap initializers and
 * wrapped with Collections.unmodifiableMap, so calling put or remove on them throws
 * UnsupportedOperationException.
 */
package com.gardanex.common.constant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 地址常量
 */
public class ResourceTypeConstants {
    public static final String RESOURCE_BOOK = "100";//图书

    public static final String RESOURCE_NEWSPAPER = "120";//报纸

    public static final String RESOURCE_LITERATURE = "130";

    /**
     * 合并地名时
     * 地名前缀与地名的映射
     */
    public static final Map<String, List<String>> locationPathMap = Collections.unmodifiableMap(new HashMap<String, List<String>>(){

        private static final long serialVersionUID = 1L;
        {
            put("300,300", new ArrayList<String>(Arrays.asList("300,300","300,300,300","300,300,300,300","300,300,300,300,300")));

            put("300,310", new ArrayList<String>(Arrays.asList("300,310")));

            put("300,320", new ArrayList<String>(Arrays.asList("300,320","300,310,320")));

            put("300,330", new ArrayList<String>(Arrays.asList("300,330","300,310,330")));

            put("310,300", new ArrayList<String>(Arrays.asList("310,300")));

            put("310,310", new ArrayList<String>(Arrays.asList("310,300,310")));

            put("310,320", new ArrayList<String>(Arrays.asList("310,320","310,300,320")));

            put("310,330", new ArrayList<String>(Arrays.asList("310,330","310,300,330")));

            put("320,300", new ArrayList<String>(Arrays.asList("320,300")));

            put("320,310", new ArrayList<String>(Arrays.asList("320,300,310")));

            put("320,320", new ArrayList<String>(Arrays.asList("320,300,320","320,300,310,320")));

            put("320,330", new ArrayList<String>(Arrays.asList("320,300,330","320,300,310,330")));

            put("340,330", new ArrayList<String>(Arrays.asList("340,330")));
        }
    });

    /**
     * 字典分类树下面类别的中文
     */
    public static final Map<String, String> locationPathFriendlyMap = Collections.unmodifiableMap(new HashMap<String, String>(){

        private static final long serialVersionUID = 1L;
        {
            put("300,300", "300,300");

            put("300,310", "任职于/工作于");

            put("300,320", "参与");

            put("300,330", "籍贯位于");

            put("310,300", "重要人物");

            put("310,310", "310,310");

            put("310,320", "重要事件");

            put("310,330", "地名");

            put("320,300", "重要参与者/发起人");

            put("340,330", "产地");
        }
    });

}
