/*
 * Request holder for a paged list search. Page and rows are boxed Integers, so an absent value
 * arrives as null rather than zero; sort and order are plain strings.
 */
package com.gardanex.api.front2.common.dto;

import com.gardanex.common.core.domain.AdvancedRetrievalParams;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 列表检索请求: 高级检索条件、分页、排序、类型与库表
 */
@Getter
@Setter
public class SearceListRequestDTO2
{
    private List<AdvancedRetrievalParams> advancedRetrievalParams;

    private Integer page;

    private Integer rows;

    private String sort;

    private String order;

    private String type;

    private String tableName;
}
