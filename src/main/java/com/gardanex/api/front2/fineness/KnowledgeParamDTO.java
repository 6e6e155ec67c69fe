/*
 * Each field is a single string, so several values arrive joined by commas within one field;
 * Lombok generates the accessors.
 */
package com.gardanex.api.front2.fineness;

import lombok.Getter;
import lombok.Setter;

/**
 * 细粒度知识列表的查询参数(逗号分隔的多值)
 */
@Getter
@Setter
public class KnowledgeParamDTO
{
    private String sourceId;

    private String keyword;

    private String identifier;

    private String type;

    private String languageType;
}
