/*
 * Serializable holder pairing one ancient pronunciation of a Chinese character with the list of
 * meanings given for that reading.
 */
package com.gardanex.cms.tools.utils;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：汉字古音及其释义
 */
public class GuyinInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 古音 */
    private String ancientPinyin;

    /** 释义 */
    private List<String> meaningList;

    public void setAncientPinyin(String ancientPinyin)
    {
        this.ancientPinyin = ancientPinyin;
    }

    public String getAncientPinyin()
    {
        return ancientPinyin;
    }

    /**
     * The list is stored by reference, so later changes made by the caller show through this
     * object.
     */
    public void setMeaningList(List<String> meaningList)
    {
        this.meaningList = meaningList;
    }

    public List<String> getMeaningList()
    {
        return meaningList;
    }
}
