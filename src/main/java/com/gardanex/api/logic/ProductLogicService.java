/*
 * Declares product handling: parsing data from a path, analyzing parsed product DTOs, and deleting
 * by source ID.
 */
package com.gardanex.api.logic;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.domain.product.ProductXmlDTO;

import java.util.List;

public interface ProductLogicService {


    /**
     * 解析产品数据
     * @param path
     * @return
     */
    AjaxResult productXmlLogic(String path);


    /**
     * Takes product DTOs that are already parsed, with the source ID they belong to, and returns
     * nothing.
     */
    void analyzingProductXml(List<ProductXmlDTO> list, String sourceId);

    /**
     * 通过源ID删除Product
     * @param sourceId
     */
    void deleteNewspaperProductBySourceId(String sourceId);
}
