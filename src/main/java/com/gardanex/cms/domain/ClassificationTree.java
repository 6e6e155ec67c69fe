/*
 * Inherits every property from ZtreeCategory and adds only its own serialVersionUID.
 */
package com.gardanex.cms.domain;

import com.gardanex.common.core.domain.ZtreeCategory;

/**
 * 古籍分类树(ztree)节点: id、pId、name、title
 */
public class ClassificationTree extends ZtreeCategory
{
    private static final long serialVersionUID = 1L;
}
