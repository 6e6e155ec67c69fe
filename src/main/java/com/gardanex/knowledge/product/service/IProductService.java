package com.gardanex.knowledge.product.service;

import com.gardanex.knowledge.product.domain.Product;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service for products. It exposes only part of the mapper, with no batchInsert or isRelease
 * update. Multi-id deletes take a single String, while the mapper takes String[].
 */
public interface IProductService 
{
    /**
     * 查询农产品
     * 
     * @param id 农产品主键
     * @return 农产品
     */
    public Product selectProductById(String id);

    /**
     * 根据sourceId和identifier查询所有的农产品
     * @param sourceId
     * @param identifier
     * @return
     */
    public Product selectProductBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 根据sourceId和identifier查询未删除，已发布的农产品
     * @param sourceId
     * @param identifier
     * @return
     */
    public Product selectProductBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * 查询农产品列表
     * 
     * @param product 农产品
     * @return 农产品集合
     */
    public List<Product> selectProductList(Product product);

    /**
     * 新增农产品
     * 
     * @param product 农产品
     * @return 结果
     */
    public int insertProduct(Product product);

    /**
     * 修改农产品
     * 
     * @param product 农产品
     * @return 结果
     */
    public int updateProduct(Product product);

    public int updateProductSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);
    /**
     * 批量删除农产品
     * 
     * @param ids 需要删除的农产品主键集合
     * @return 结果
     */
    public int deleteProductByIds(String ids);

    /**
     * 删除农产品信息
     * 
     * @param id 农产品主键
     * @return 结果
     */
    public int deleteProductById(String id);

    /**
     * The parameter holds the source type; the mapper's matching method names it sourceId. The value
     * is passed through as the same argument.
     */
    public int selectProductListCount(String sourceType);

    /**
     * Counts rows matching the given product as a filter.
     */
    public int selectCountByProduct(Product product);

    /**
     * Each map is one result row keyed by column label.
     */
    public List<Map<String, Object>> selectProductCountOriginPlaceAll();

    /**
     * Same map-per-row shape as the unfiltered call, narrowed by the given product.
     */
    public List<Map<String, Object>> selectProductOriginPlaceCountByOriginPlace(Product product);

    /**
     * Returns a count for one sourceId.
     */
    public int selectCountBySourceId(String sourceId);


    /**
     * 根据sourceId查询此sourceId下农产品的最大identifier
     * @param sourceId
     * @return
     */
    public String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * Returns plain type strings, one per result row.
     */
    public List<String> selectProductTypes();

    /**
     * Returns a single total with no filter.
     */
    public int selectProductCount();

    /**
     * 根据sourceId和delFlag更新此sourceId的所有属性行的delFlag
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchProductDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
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
    public int updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                          String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据sourceId删除此sourceId的农产品
     * @param sourceId
     * @return
     */
    public int deleteBatchProductBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers删除此sourceId下的identifier的农产品
     * @param sourceId
     * @param identifiers
     * @return
     */
    public int deleteBatchProductBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
