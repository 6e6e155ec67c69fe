package com.gardanex.knowledge.product.mapper;

import com.gardanex.knowledge.product.domain.ProductMerge;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for merge records, keyed by rid. The batch methods select by refSourceId and
 * refSourceIdentifier, not by sourceId. Their delFlag updates take only the new flag: there is no
 * old-flag guard and no updateBy or updateTime.
 */
public interface ProductMergeMapper 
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
     * 删除农产品合并
     * 
     * @param rid 农产品合并主键
     * @return 结果
     */
    public int deleteProductMergeByRid(String rid);

    /**
     * 批量删除农产品合并
     * 
     * @param rids 需要删除的农产品合并主键集合
     * @return 结果
     */
    public int deleteProductMergeByRids(String[] rids);

    /**
     * 修改相关属性行的作废状态
     * @param refSourceId
     * @param delFlag
     * @return
     */
    public int updateBatchProductMergeDelFlagByRefSourceIdAndDelFlag(@Param("refSourceId") String refSourceId, @Param("delFlag") String delFlag);

    /**
     * 根据refSourceId和refSourceIdentifier和delFlag更新该相关属性下的作废状态
     * @param refSourceId
     * @param refSourceIdentifier
     * @param delFlag
     * @return
     */
    public int updateBatchProductMergeDelFlagByRefSourceIdAndRefSourceIdentifierAndDelFlag(@Param("refSourceId") String refSourceId,
                                                                                           @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);

    /**
     * 根据refSourceId删除此refSourceId的农产品合并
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
    public int deleteBatchProductMergeByRefSourceIdAndRefSourceIdentifiers(@Param("refSourceId") String refSourceId, @Param("refSourceIdentifiers") String[] refSourceIdentifiers);
}
