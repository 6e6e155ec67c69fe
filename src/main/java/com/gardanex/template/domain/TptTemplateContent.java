/*
 * Declares no own fields; all state comes from BaseEntity.
 */
package com.gardanex.template.domain;

import com.gardanex.common.core.domain.BaseEntity;

/**
 * 模板内容对象
 */
public class TptTemplateContent extends BaseEntity
{
    private static final long serialVersionUID = 1L;


}
