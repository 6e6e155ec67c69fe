/*
 * Serializable bean for one search history record, made of eight independent string and Long
 * fields. Each field is set and read only through its own setter and getter. Nothing is validated,
 * so any field may be null. toString prints all eight fields in declaration order.
 */
package com.gardanex.common.constant;

import java.io.Serializable;

public class SearchHistoryDTO implements Serializable {

    private String navigation;
    private String searchType;
    private String tableName;
    /**
     * friendlyTableName is not derived from tableName anywhere here, so each must be set
     * separately.
     */
    private String friendlyTableName;
    /**
     * friendlySearchParams is likewise independent of httpParams; filling one leaves the other as
     * it was.
     */
    private String friendlySearchParams;
    private String referer;
    private String httpParams;
    /**
     * The only non-string field, so it is printed without quotes in toString.
     */
    private Long usercId;

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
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

    public String getFriendlySearchParams() {
        return friendlySearchParams;
    }

    public void setFriendlySearchParams(String friendlySearchParams) {
        this.friendlySearchParams = friendlySearchParams;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getHttpParams() {
        return httpParams;
    }

    public void setHttpParams(String httpParams) {
        this.httpParams = httpParams;
    }

    public Long getUsercId() {
        return usercId;
    }

    public void setUsercId(Long usercId) {
        this.usercId = usercId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null'. A null
        // usercId prints as bare null, as in SearchHistoryDTO{navigation='null', ...,
        // usercId=null}. The referer and httpParams contents appear verbatim in the output.
        return "SearchHistoryDTO{" +
                "navigation='" + navigation + '\'' +
                ", searchType='" + searchType + '\'' +
                ", tableName='" + tableName + '\'' +
                ", friendlyTableName='" + friendlyTableName + '\'' +
                ", friendlySearchParams='" + friendlySearchParams + '\'' +
                ", referer='" + referer + '\'' +
                ", httpParams='" + httpParams + '\'' +
                ", usercId=" + usercId +
                '}';
    }
}
