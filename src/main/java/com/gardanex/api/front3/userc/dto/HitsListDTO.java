/*
 * Query holder for hit counts: a time window given as two strings and a list of page titles, with
 * plain getters and setters. The times stay unparsed strings here, and setList keeps the passed
 * list itself rather than a copy.
 */
package com.gardanex.api.front3.userc.dto;

import java.util.List;

/**
 * 点击量查询条件: 时间范围与页面标题列表
 */
public class HitsListDTO
{
    private String startTime;

    private String endTime;

    private List<String> list;

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public List<String> getList()
    {
        return list;
    }

    public void setList(List<String> list)
    {
        this.list = list;
    }
}
