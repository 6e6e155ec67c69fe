/*
 * Holds one row of per-item view statistics: a source document, a title, a type, old and new view
 * counts, their increase, and an unused-count figure. Callers fill it through the setters and read
 * it back through the getters. It has no logic of its own apart from a multi-line toString used
 * for logging. Every field except the surrogate id carries an @Excel name.
 */
package com.gardanex.userc.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class UserHistoryFromExcel extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    private Long id;
    @Excel(name = "id")
    private String excelId;
    @Excel(name = "来源文献")
    private String sourceId;
    @Excel(name = "名称")
    private String title;
    /**
     * The counts are boxed Long, so an unset value stays null rather than 0. Arithmetic such as
     * newView minus oldView has to check for null first, or unboxing throws a
     * NullPointerException.
     */
    @Excel(name = "新浏览量")
    private Long newView;
    @Excel(name = "旧浏览量")
    private Long oldView;
    /**
     * viewAdd is stored exactly as set. Nothing here derives it from newView and oldView, so a
     * caller that writes all three keeps them consistent.
     */
    @Excel(name = "浏览量增加")
    private Long viewAdd;
    /**
     * A plain String. The label lists the expected values (document, chapter, chart, person,
     * institution, place name, event, product, special case), but nothing here checks against
     * them.
     */
    @Excel(name = "类型：文献，篇章，图表，人物，机构，地名，事件，物产，特殊情况")
    private String type;
    @Excel(name = "未使用数量")
    private Long viewNoUse;

    public void setId(Long id) 
    {
        this.id = id;
    }

    public Long getId() 
    {
        return id;
    }
    public void setExcelId(String excelId) 
    {
        this.excelId = excelId;
    }

    public String getExcelId() 
    {
        return excelId;
    }
    public void setSourceId(String sourceId) 
    {
        this.sourceId = sourceId;
    }

    public String getSourceId() 
    {
        return sourceId;
    }
    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getTitle() 
    {
        return title;
    }
    public void setNewView(Long newView) 
    {
        this.newView = newView;
    }

    public Long getNewView() 
    {
        return newView;
    }
    public void setOldView(Long oldView) 
    {
        this.oldView = oldView;
    }

    public Long getOldView() 
    {
        return oldView;
    }
    public void setViewAdd(Long viewAdd) 
    {
        this.viewAdd = viewAdd;
    }

    public Long getViewAdd() 
    {
        return viewAdd;
    }
    public void setType(String type) 
    {
        this.type = type;
    }

    public String getType() 
    {
        return type;
    }
    public void setViewNoUse(Long viewNoUse) 
    {
        this.viewNoUse = viewNoUse;
    }

    public Long getViewNoUse() 
    {
        return viewNoUse;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("excelId", getExcelId())
            .append("sourceId", getSourceId())
            .append("title", getTitle())
            .append("newView", getNewView())
            .append("oldView", getOldView())
            .append("viewAdd", getViewAdd())
            .append("type", getType())
            .append("viewNoUse", getViewNoUse())
            .toString();
    }
}
