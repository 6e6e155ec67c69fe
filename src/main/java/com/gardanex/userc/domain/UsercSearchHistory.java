/*
 * Holds one saved search as a plain bean, tied to a user by usercId. It records where the search
 * was made (navigation, referer), what was searched (searchType, tableName), how it is shown back
 * to the user (friendlyTableName, friendlySearchParams) and the raw request parameters
 * (httpParams). Each field has a plain getter and a setter with no checks, and toString lists them
 * with the audit fields inherited from BaseEntity.
 */
package com.gardanex.userc.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class UsercSearchHistory extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 检索记录id */
    private Long searchHistoryId;

    /** 导航 */
    @Excel(name = "导航")
    private String navigation;

    /** 检索范围：文献检索/细粒度检索/知识检索 */
    @Excel(name = "检索范围：文献检索/细粒度检索/知识检索")
    private String searchType;

    /** 所选资源，搜索类型，同表名 */
    @Excel(name = "所选资源，搜索类型，同表名")
    private String tableName;

    /** 友好表名 */
    @Excel(name = "友好表名")
    private String friendlyTableName;

    /** 搜索记录，友好型展示 */
    @Excel(name = "搜索记录，友好型展示")
    private String friendlySearchParams;

    /** 高级检索，区分只有一个查询条件时，用户选择的检索或高级检索 */
    @Excel(name = "高级检索，区分只有一个查询条件时，用户选择的检索或高级检索")
    private String advancedSearch;

    /** referer */
    @Excel(name = "referer")
    private String referer;

    /** 接口请求参数 */
    @Excel(name = "接口请求参数")
    private String httpParams;

    /** 所属用户ID */
    @Excel(name = "所属用户ID")
    private Long usercId;

    public void setSearchHistoryId(Long searchHistoryId) 
    {
        this.searchHistoryId = searchHistoryId;
    }

    public Long getSearchHistoryId() 
    {
        return searchHistoryId;
    }
    public void setNavigation(String navigation) 
    {
        this.navigation = navigation;
    }

    public String getNavigation() 
    {
        return navigation;
    }
    public void setSearchType(String searchType) 
    {
        this.searchType = searchType;
    }

    public String getSearchType() 
    {
        return searchType;
    }
    /**
     * tableName and friendlyTableName form a pair, the first naming the chosen resource and the
     * second giving its display label; each setter sets only its own field, so the caller must
     * keep the two in step.
     */
    public void setTableName(String tableName) 
    {
        this.tableName = tableName;
    }

    public String getTableName() 
    {
        return tableName;
    }
    public void setFriendlyTableName(String friendlyTableName) 
    {
        this.friendlyTableName = friendlyTableName;
    }

    public String getFriendlyTableName() 
    {
        return friendlyTableName;
    }
    public void setFriendlySearchParams(String friendlySearchParams) 
    {
        this.friendlySearchParams = friendlySearchParams;
    }

    public String getFriendlySearchParams() 
    {
        return friendlySearchParams;
    }

    public String getAdvancedSearch() {
        return advancedSearch;
    }

    /**
     * Held as a String, not a boolean, so callers test it by its text; if no value is given, it
     * stays null.
     */
    public void setAdvancedSearch(String advancedSearch) {
        this.advancedSearch = advancedSearch;
    }

    public void setReferer(String referer) 
    {
        this.referer = referer;
    }

    public String getReferer() 
    {
        return referer;
    }
    /**
     * httpParams keeps the request parameters as one string, next to friendlySearchParams for
     * display; nothing in this class parses or checks it.
     */
    public void setHttpParams(String httpParams) 
    {
        this.httpParams = httpParams;
    }

    public String getHttpParams() 
    {
        return httpParams;
    }
    public void setUsercId(Long usercId) 
    {
        this.usercId = usercId;
    }

    public Long getUsercId() 
    {
        return usercId;
    }

    /**
     * Appends every own field in declaration order, then the BaseEntity audit fields; null values
     * print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("searchHistoryId", getSearchHistoryId())
            .append("navigation", getNavigation())
            .append("searchType", getSearchType())
            .append("tableName", getTableName())
            .append("friendlyTableName", getFriendlyTableName())
            .append("friendlySearchParams", getFriendlySearchParams())
            .append("advancedSearch", getAdvancedSearch())
            .append("referer", getReferer())
            .append("httpParams", getHttpParams())
            .append("usercId", getUsercId())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
