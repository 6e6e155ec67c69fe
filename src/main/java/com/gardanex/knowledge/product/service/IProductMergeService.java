package com.gardanex.knowledge.product.service;

import com.gardanex.knowledge.product.domain.ProductMerge;

import java.util.List;

/**
 * Service for merge records. deleteProductMergeByRids and
 * deleteBatchProductMergeByRefSourceIdAndRefSourceIdentifiers take one String, while the mapper
 * takes arrays.
 */
public interface IProductMergeService 
{
    /**
     * 查询农产品合并
     * 
     * @param rid 农产品合并主键
     * @return 农产品合并
     */
    public ProductMerge selectProductMergeByRid(String rid);

    /**
     * 查询农产品合并列表
     * 
     * @param productMerge 农产品合并
     * @return 农产品合并集合
     */
    public List<ProductMerge> selectProductMergeList(ProductMerge productMerge);

    /**
     * 新增农产品合并
     * 
     * @param productMerge 农产品合并
     * @return 结果
     */
    public int insertProductMerge(ProductMerge productMerge);

    /**
     * 修改农产品合并
     * 
     * @param productMerge 农产品合并
     * @return 结果
     */
    public int updateProductMerge(ProductMerge productMerge);

    /**
     * 批量删除农产品合并
     * 
     * @param rids 需要删除的农产品合并主键集合
     * @return 结果
     */
    public int deleteProductMergeByRids(String rids);

    /**
     * 删除农产品合并信息
     * 
     * @param rid 农产品合并主键
     * @return 结果
     */
    public int deleteProductMergeByRid(String rid);

    /**
     * 修改相关属性行的作废状态
     * @param refSourceId
     * @param delFlag
     * @return
     */
    public int updateBatchProductMergeDelFlagByRefSourceIdAndDelFlag(String refSourceId, String delFlag);

    /**
     * 根据refSourceId和refSourceIdentifier和delFlag更新该相关属性下的作废状态
     * @param refSourceId
     * @param refSourceIdentifier
     * @param delFlag
     * @return
     */
    public int updateBatchProductMergeDelFlagByRefSourceIdAndRefSourceIdentifierAndDelFlag(String refSourceId,
                                                                                           String refSourceIdentifier, String delFlag);

    /**
     * 根据refSourceId删除此refSourceId的农产品合并信息
     * @param refSourceId
     * @return
     */
    public int deleteBatchProductMergeByRefSourceId(String refSourceId);

    /**
     * 根据refSourceId和refSourceIdentifiers删除此refSourceId下的identifier的农产品合并
     * @param refSourceId
     * @param refSourceIdentifiers
     * @return
     */
    public int deleteBatchProductMergeByRefSourceIdAndRefSourceIdentifiers(String refSourceId, String refSourceIdentifiers);
}
