package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

/**
 * Event import from an XML file, and removal of its records by source id.
 */
public interface EventLogicService {

    /**
     * 解析事件XML
     * @param path
     * @return
     */
    AjaxResult eventXMLLogic(String path);

    /**
     * 通过源ID删除事件
     * @param sourceId
     */
    void deleteNewspaperEventBySourceId(String sourceId);
}
