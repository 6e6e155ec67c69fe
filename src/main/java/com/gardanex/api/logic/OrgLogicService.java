package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

public interface OrgLogicService {

    /**
     * 解析组织XML
     *
     * @param xml
     * @return
     */
    AjaxResult orgXMLLogic(String xml);

    /**
     * 删除组织通过源ID
     *
     * @param sourceId
     */
    void deleteNewspaperOrgBySourceId(String sourceId);
}
