/*
 * Carries one knowledge group between request binding, the service layer and Excel export, with
 * audit fields inherited from BaseEntity. The fields marked @Excel become export columns, and
 * sourceType codes are mapped to labels by the converter string. ids and quickGroups exist only as
 * request input for the controller's add and quick-group checks. They start as empty lists, so
 * those checks see size 0 rather than null unless a request binds null. toString prints the stored
 * and audit fields but leaves out ids and quickGroups.
 */
package com.gardanex.knowledge.group.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 群组对象
 */
public class Group extends BaseEntity
{

    /**
     * Fixed version id for Java serialization of this Serializable entity.
     */
    private static final long serialVersionUID = 1L;
    
    /** 主键 */
    private String rid;

    /** 知识源类型 */
    @Excel(name = "知识类型",readConverterExp = "220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 分组名称 */
    @Excel(name = "分组名称")
    private String groupName;

    /** 组内知识源数量 */
    @Excel(name = "知识实体数量")
    private Long knowledgeTotal;

    /** 分组规则 */
    @Excel(name = "分组规则")
    private String groupRule;

    /** 分组类型 */
    private String groupType;

    /** 删除标志 */
    private String delFlag;

    /**
     * Entity ids chosen for a new group. addSave requires at least two.
     */
    private List<String> ids =new ArrayList<String>();
    
    /**
     * Raw rule maps for quick grouping, with untyped keys and values. quickGroup requires at least
     * one.
     */
    private List<Map> quickGroups = new ArrayList<Map>();

    /**
     * Returns the live list, not a copy, so callers that change it change this object.
     */
    public List<Map> getQuickGroups() {
		return quickGroups;
	}

	public void setQuickGroups(List<Map> quickGroups) {
		this.quickGroups = quickGroups;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setSourceType(String sourceType) 
    {
        this.sourceType = sourceType;
    }

    public String getSourceType() 
    {
        return sourceType;
    }
    public void setGroupName(String groupName) 
    {
        this.groupName = groupName;
    }

    public String getGroupName() 
    {
        return groupName;
    }
    public void setKnowledgeTotal(Long knowledgeTotal) 
    {
        this.knowledgeTotal = knowledgeTotal;
    }

    public Long getKnowledgeTotal() 
    {
        return knowledgeTotal;
    }
    public void setGroupRule(String groupRule) 
    {
        this.groupRule = groupRule;
    }

    public String getGroupRule() 
    {
        return groupRule;
    }
    public void setGroupType(String groupType) 
    {
        this.groupType = groupType;
    }

    public String getGroupType() 
    {
        return groupType;
    }
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }

    /**
     * MULTI_LINE_STYLE puts each appended field on its own line after the class header.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceType", getSourceType())
            .append("groupName", getGroupName())
            .append("knowledgeTotal", getKnowledgeTotal())
            .append("groupRule", getGroupRule())
            .append("groupType", getGroupType())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
