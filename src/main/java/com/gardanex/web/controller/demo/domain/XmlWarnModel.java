/*
 * Holds one warning raised before XML parsing for a directory: a resource id, the directory path
 * and an int flag code, with plain getters and setters that check no value.
 */
package com.gardanex.web.controller.demo.domain;

/**
 * XML解析前的提醒项: 目录对应的资源标识号、路径和提醒类型
 */
public class XmlWarnModel
{
    /** 资源标识号 */
    private String sourceId;

    /** 目录路径 */
    private String path;

    /** 提醒类型（0无 1属性表不存在 2属性表未发布 3正在解析或待解析） */
    private int flag;

    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public int getFlag()
    {
        return flag;
    }

    /**
     * Any int is stored as given; only the codes 0 to 3 listed on the field have a stated meaning.
     */
    public void setFlag(int flag)
    {
        this.flag = flag;
    }
}
