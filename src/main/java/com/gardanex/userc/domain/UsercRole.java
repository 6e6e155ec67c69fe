/*
 * Holds one role row as a plain bean: a name, a sort order, a default marker and three permission
 * flags (correction, annotation and auxiliary tools), plus delFlag and the two strings folderIds
 * and pageNums. Each field has a plain getter and setter, and toString lists all of them together
 * with the audit fields inherited from BaseEntity.
 */
package com.gardanex.userc.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 角色对象
 */
public class UsercRole extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 角色id */
    private Long roleId;

    /** 角色名称 */
    @Excel(name = "角色名称")
    private String roleName;

    /** 排列顺序 */
    @Excel(name = "排列顺序")
    private Long orderNum;

    /** 是否默认角色(0.是,1.否) */
    @Excel(name = "是否默认角色(0.是,1.否)")
    private String isDefault;

    /** 勘误权限(0.存在,1.不存在) */
    @Excel(name = "勘误权限(0.存在,1.不存在)")
    private String correctFlag;

    /** 批注权限(0.存在,1.不存在) */
    @Excel(name = "批注权限(0.存在,1.不存在)")
    private String noteFlag;

    /** 辅助工具权限(0.存在,1.不存在) */
    @Excel(name = "辅助工具权限(0.存在,1.不存在)")
    private String toolFlag;

    /** 删除标志 */
    private String delFlag;

    private String folderIds;

    private String pageNums;

    public void setRoleId(Long roleId) 
    {
        this.roleId = roleId;
    }

    public Long getRoleId() 
    {
        return roleId;
    }
    public void setRoleName(String roleName) 
    {
        this.roleName = roleName;
    }

    public String getRoleName() 
    {
        return roleName;
    }
    /**
     * orderNum is a Long, so ordering roles by it is numeric, unlike the string flags.
     */
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
    {
        return orderNum;
    }
    /**
     * The flag fields are Strings, not booleans, so code that tests them must compare with the
     * text "0" or "1"; a null flag matches neither value.
     */
    public void setCorrectFlag(String correctFlag) 
    {
        this.correctFlag = correctFlag;
    }

    public String getCorrectFlag() 
    {
        return correctFlag;
    }
    public void setNoteFlag(String noteFlag) 
    {
        this.noteFlag = noteFlag;
    }

    public String getNoteFlag() 
    {
        return noteFlag;
    }
    public void setToolFlag(String toolFlag) 
    {
        this.toolFlag = toolFlag;
    }

    public String getToolFlag() 
    {
        return toolFlag;
    }
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getFolderIds() {
        return folderIds;
    }

    public void setFolderIds(String folderIds) {
        this.folderIds = folderIds;
    }

    public String getPageNums() {
        return pageNums;
    }

    public void setPageNums(String pageNums) {
        this.pageNums = pageNums;
    }

    /**
     * Appends every own field in declaration order up to delFlag, then the BaseEntity audit
     * fields, then folderIds and pageNums last; null values print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("roleId", getRoleId())
            .append("roleName", getRoleName())
            .append("orderNum", getOrderNum())
            .append("isDefault", getIsDefault())
            .append("correctFlag", getCorrectFlag())
            .append("noteFlag", getNoteFlag())
            .append("toolFlag", getToolFlag())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("folderIds", getFolderIds())
            .append("pageNums", getPageNums())
            .toString();
    }
}
