package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

public interface PersonalLogicService {

    /**
     * 解析个人信息XMl
     *
     * @param xml
     * @return
     */
    AjaxResult personalXMLLogic(String xml);

    /**
     * 删除个人信息日报中间表
     *
     * @param sourceId
     */
    void deleteNewspaperPersonalBySourceId(String sourceId);
}
