package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

/**
 * Place import from an XML file, and removal of its records by source id.
 */
public interface GeographicalLogicService {

    /**
     * 解析图区XML
     *
     * @param path
     * @return
     */
    AjaxResult geographicalXMLLogic(String path);

    /**
     * 删除图区通过源ID
     *
     * @param sourceId
     */
    void deleteNewspaperGeographicalBySourceId(String sourceId);
}
