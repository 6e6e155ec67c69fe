/*
 * Holds one user search record as six fields, each with an @Excel column name and reached through
 * plain getters and setters. The class has no toString of its own.
 */
package com.gardanex.cms.domain.dto;

import com.gardanex.common.annotation.Excel;

import java.util.Date;

/**
 * 用户检索记录对象
 * 
 */
public class CmsUserSearchRecordDTO 
{
    private static final long serialVersionUID = 1L;

    /** 检索类型 */
    @Excel(name = "检索类型")
    private String navigation;

    /** 检索表名 */
    @Excel(name = "检索表名")
    private String tableName;

    /** 友好表名 */
    @Excel(name = "友好表名")
    private String friendlyTableName;

    /** 检索参数 */
    @Excel(name = "搜索条件")
    private String friendlySearchParams;

    /** 检索用户 */
    @Excel(name = "检索用户")
    private String createBy;

    /** 检索时间 */
    @Excel(name = "检索时间", dateFormat = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getFriendlyTableName() {
        return friendlyTableName;
    }

    public void setFriendlyTableName(String friendlyTableName) {
        this.friendlyTableName = friendlyTableName;
    }

    /**
     * The column name given is 搜索条件, not the field comment's 检索参数. The annotation's string is the
     * one attached to this field.
     */
    public String getFriendlySearchParams() {
        return friendlySearchParams;
    }

    public void setFriendlySearchParams(String friendlySearchParams) {
        this.friendlySearchParams = friendlySearchParams;
    }

    /**
     * The class extends nothing, so createBy and createTime are its own fields rather than
     * inherited ones.
     */
    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
