package com.gardanex.knowledge.product.service;

import com.gardanex.knowledge.product.domain.ProductYield;

import java.util.Date;
import java.util.List;

/**
 * Service for product yields. Multi-id deletes take one String, while the mapper takes String[].
 * There is no batchInsert here.
 */
public interface IProductYieldService 
{
    /**
     * 查询农产品产量
     * 
     * @param id 农产品产量主键
     * @return 农产品产量
     */
    public ProductYield selectProductYieldById(String id);

    /**
     * 查询农产品产量列表
     * 
     * @param productYield 农产品产量
     * @return 农产品产量集合
     */
    public List<ProductYield> selectProductYieldList(ProductYield productYield);

    /**
     * 新增农产品产量
     * 
     * @param productYield 农产品产量
     * @return 结果
     */
    public int insertProductYield(ProductYield productYield);

    /**
     * 修改农产品产量
     * 
     * @param productYield 农产品产量
     * @return 结果
     */
    public int updateProductYield(ProductYield productYield);

    /**
     * 批量删除农产品产量
     * 
     * @param ids 需要删除的农产品产量主键集合
     * @return 结果
     */
    public int deleteProductYieldByIds(String ids);

    /**
     * 删除农产品产量信息
     * 
     * @param id 农产品产量主键
     * @return 结果
     */
    public int deleteProductYieldById(String id);

    /**
     * 根据sourceId和delFlag更新此sourceId的所有属性行的delFlag
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchProductYieldDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                  String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据sourceId和identifier和delFlag更新该sourceId下的identifier的属性行的delFlag
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                               String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据sourceId删除此sourceId的农产品产量信息
     * @param sourceId
     * @return
     */
    public int deleteBatchProductYieldBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers删除此sourceId下的identifier的农产品产量信息
     * @param sourceId
     * @param identifiers
     * @return
     */
    public int deleteBatchProductYieldBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
