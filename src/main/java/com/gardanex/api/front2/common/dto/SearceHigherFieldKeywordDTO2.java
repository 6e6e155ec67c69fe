/*
 * Pairs one field name with its keyword; Lombok supplies the accessors.
 */
package com.gardanex.api.front2.common.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 高亮的检索字段与其关键词
 */
@Getter
@Setter
public class SearceHigherFieldKeywordDTO2
{
    private String field;

    private String keyword;
}
