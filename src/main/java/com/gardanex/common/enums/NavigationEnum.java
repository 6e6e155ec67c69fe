/*
 * Lists navigation-bar pages, each with a fixed display label read through getInfo.
 */
package com.gardanex.common.enums;

/**
 * 导航栏页面枚举（列举状态）
 */
public enum NavigationEnum {
    /**
     * 首页
     */
    home("首页"),
    /**
     * 基础文献资源库
     */
    basic("基础文献资源库"),
    /**
     * 细颗粒度标引库
     */
    resource("细颗粒度标引库"),
    /**
     * 知识资源库
     */
    knowledge("知识资源库"),
    /**
     * 知识图谱
     */
    kggraph("知识图谱"),
    /**
     * 档案资源
     */
    archive("档案资源"),
    /**
     * 古籍资源
     */
    ancient("古籍资源");

    /**
     * Display text set once by the constructor and never changed.
     */
    private final String info;

    NavigationEnum(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
