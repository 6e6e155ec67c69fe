/*
 * Serializable node of a category tree that also reports how many records fall under each
 * category. Nodes link by rid and parentRid and nest their children directly, while
 * classificationCode and classificationName describe the category itself.
 */
package com.gardanex.common.constant;

import java.io.Serializable;
import java.util.List;

/**
 * 分类树节点: a category with the count of records under it
 */
public class CagetoryTreeDTO implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 父级主键 */
    private String parentRid;

    /** 分类编码 */
    private String classificationCode;

    /** 分类名称 */
    private String classificationName;

    /** 分类下的数量 */
    private Integer count;

    /** 子分类 */
    private List<CagetoryTreeDTO> children;

    public String getRid()
    {
        return rid;
    }

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getParentRid()
    {
        return parentRid;
    }

    public void setParentRid(String parentRid)
    {
        this.parentRid = parentRid;
    }

    public String getClassificationCode()
    {
        return classificationCode;
    }

    public void setClassificationCode(String classificationCode)
    {
        this.classificationCode = classificationCode;
    }

    public String getClassificationName()
    {
        return classificationName;
    }

    public void setClassificationName(String classificationName)
    {
        this.classificationName = classificationName;
    }

    public Integer getCount()
    {
        return count;
    }

    /**
     * count is a boxed Integer stored as given, so a node without a figure carries null. Nothing
     * here sums children into their parent; whoever fills the node decides what the count covers.
     */
    public void setCount(Integer count)
    {
        this.count = count;
    }

    public List<CagetoryTreeDTO> getChildren()
    {
        return children;
    }

    /**
     * The child list is kept by reference and stays null for a node whose children were never set.
     */
    public void setChildren(List<CagetoryTreeDTO> children)
    {
        this.children = children;
    }
}
