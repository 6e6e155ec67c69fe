package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

/**
 * Organization import from an XML file, and removal of its records by source id.
 */
public interface OrgLogicService {

    /**
     * 解析组织XML
     *
     * @param path
     * @return
     */
    AjaxResult orgXMLLogic(String path);

    /**
     * 删除组织通过源ID
     *
     * @param sourceId
     */
    void deleteNewspaperOrgBySourceId(String sourceId);
}
