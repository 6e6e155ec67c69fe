/*
 * Plain request holder with Lombok getters and setters. The conditions arrive as a list of
 * AdvancedRetrievalParams, and the grouping fields as an array rather than a list.
 */
package com.gardanex.api.front2.common.dto;

import com.gardanex.common.core.domain.AdvancedRetrievalParams;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 细粒度筛选树的分组请求: 检索条件、库表、分类类型与分组字段
 */
@Getter
@Setter
public class GroupFilterEntityDTO
{
    private List<AdvancedRetrievalParams> advancedRetrievalParams;

    private String tableName;

    private List<String> categoryTypeList;

    private String[] groupFieldList;
}
