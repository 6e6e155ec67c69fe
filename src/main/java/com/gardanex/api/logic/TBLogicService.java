/*
 * Declares chart XML parsing from a path and chart deletion by source ID.
 */
package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

public interface TBLogicService {

    /**
     * 解析图表XML
     * @param path
     * @return
     */
    AjaxResult tBXMLLogic(String path);

    void deleteNewspaperChartBySourceId(String sourceId);
}
