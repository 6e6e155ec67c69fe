package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

public interface TBLogicService {

    /**
     * 解析图表XML
     * @param xml
     * @return
     */
    AjaxResult tBXMLLogic(String xml);

    void deleteNewspaperChartBySourceId(String sourceId);
}
