package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;

public interface PZLogicService {

    /**
     * 解析品专XML
     *
     * @param xml
     * @return
     */
    AjaxResult pZXMLLogic(String xml);

    /**
     * 删除品专 源id
     *
     * @param sourceId
     */
    void deleteNewspaper(String sourceId);

    /**
     * 通过id查询日报品专中间表信息是否存在
     *
     * @param sourceId
     * @return
     */
    Boolean hasDataBySourceId(String sourceId);

    /**
     * These checks return a boxed Boolean, so a caller unboxing a null result into a boolean gets
     * a NullPointerException.
     */
    Boolean hasPropertiesBySourceId(String sourceId);

    Boolean hasIsReleaseBySourceId(String sourceId);

    /**
     * 通过源ID 删除专栏日报信息
     *
     * @param sourceId
     */
    void deleteNewspaperChapterBySourceId(String sourceId);
}
