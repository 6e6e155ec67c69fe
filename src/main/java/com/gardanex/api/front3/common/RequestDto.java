/*
 * Holds the paging, sorting and filter-condition fields that a query request carries from the
 * front end. Each setter stores its value and returns the same instance, so calls can be chained.
 * No field has a default, so each getter returns null until its setter is called.
 */
package com.gardanex.api.front3.common;

import com.gardanex.common.core.domain.AdvancedRetrievalParams;

import java.util.List;

/**
 * 接收前端传过来的各条件查询的字段
 * */
public class RequestDto {
    /** 当前页 */
    private Integer page;

    /** 每页行数 */
    private Integer rows;

    /**当前排序字段*/
    private String sort;

    /**升序降序*/
    private String order;

    /** 检索条件列表 */
    private List<AdvancedRetrievalParams> paramList;

    public Integer getPage() {
        return page;
    }

    /**
     * Returning this allows chaining, e.g. new RequestDto().setPage(1).setRows(20).
     */
    public RequestDto setPage(Integer page) {
        this.page = page;
        return this;
    }

    public Integer getRows() {
        return rows;
    }

    public RequestDto setRows(Integer rows) {
        this.rows = rows;
        return this;
    }

    public String getSort() {
        return sort;
    }

    public RequestDto setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public String getOrder() {
        return order;
    }

    public RequestDto setOrder(String order) {
        this.order = order;
        return this;
    }

    public List<AdvancedRetrievalParams> getParamList() {
        return paramList;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list are seen through
     * getParamList.
     */
    public RequestDto setParamList(List<AdvancedRetrievalParams> paramList) {
        this.paramList = paramList;
        return this;
    }
}
