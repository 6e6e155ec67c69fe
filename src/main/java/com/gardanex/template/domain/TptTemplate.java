/*
 * Represents a template node. templatePid links a template to its parent's templateId, typeId ties
 * it to a resource type, and children holds the subtemplates once a caller fills it. Only
 * templateName and status carry @Excel.
 */
package com.gardanex.template.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

/**
 * 模板对象 tpt_template
 */
public class TptTemplate extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 模板id */
    private Long templateId;

    /** 上级模板id（0为根模板） */
    private Long templatePid;

    /** 资源类型id */
    private Long typeId;

    /** 模板名称 */
    @Excel(name = "模板名称")
    private String templateName;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 子模板 */
    private List<TptTemplate> children;

    public Long getTemplateId()
    {
        return templateId;
    }

    public void setTemplateId(Long templateId)
    {
        this.templateId = templateId;
    }

    /**
     * For example, a template with templateId 3 and templatePid 0 plus one with templatePid 3 form
     * two levels. Nothing here stops a template from naming itself as its parent.
     */
    public Long getTemplatePid()
    {
        return templatePid;
    }

    public void setTemplatePid(Long templatePid)
    {
        this.templatePid = templatePid;
    }

    /**
     * typeId has the same name and type as TptResourceType.typeId, and nothing here checks that
     * the referenced type exists.
     */
    public Long getTypeId()
    {
        return typeId;
    }

    public void setTypeId(Long typeId)
    {
        this.typeId = typeId;
    }

    public String getTemplateName()
    {
        return templateName;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Returns the stored list itself, which stays null until set, so edits made through it change
     * this template's children.
     */
    public List<TptTemplate> getChildren()
    {
        return children;
    }

    public void setChildren(List<TptTemplate> children)
    {
        this.children = children;
    }
}
