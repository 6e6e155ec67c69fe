package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

/**
 * Person import from an XML file, and removal of its records by source id.
 */
public interface PersonalLogicService {

    /**
     * 解析个人信息XMl
     *
     * @param path
     * @return
     */
    AjaxResult personalXMLLogic(String path);

    /**
     * 删除个人信息日报中间表
     *
     * @param sourceId
     */
    void deleteNewspaperPersonalBySourceId(String sourceId);
}
