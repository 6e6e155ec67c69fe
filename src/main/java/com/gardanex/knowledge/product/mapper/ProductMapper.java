package com.gardanex.knowledge.product.mapper;

import com.gardanex.knowledge.product.domain.Product;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ProductMapper 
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
    public Product selectProductBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据sourceId和identifier查询未删除，已发布的农产品
     * @param sourceId
     * @param identifier
     * @return
     */
    public Product selectProductBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询农产品数量
     * 
     * @param sourceId 数据源主键
     * @param identifier 唯一标示
     * @return 数量
     */
    public int selectCountBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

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

    /**
     * All three values are bound by name, so the argument order can change freely. The names
     * themselves must stay in step with the statement. The method returns the number of updated
     * rows.
     */
    int updateProductSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,@Param("sourceId") String sourceId,@Param("sourceType") String sourceType);

    /**
     * 删除农产品
     * 
     * @param id 农产品主键
     * @return 结果
     */
    public int deleteProductById(String id);

    /**
     * 批量删除农产品
     * 
     * @param ids 需要删除的农产品主键集合
     * @return 结果
     */
    public int deleteProductByIds(String[] ids);

    public int selectProductListCount(String sourceId);

    /**
     * Counts rows using the product as a filter object. The fields it reads are decided by the
     * mapped SQL.
     */
    public int selectCountByProduct(Product product);

    /**
     * Each map is one result row keyed by column label. The keys are fixed by the statement, not
     * by this interface.
     */
    public List<Map<String, Object>> selectProductCountOriginPlaceAll();

    /**
     * Same map-per-row shape as the unfiltered variant, narrowed by fields of the given product.
     */
    public List<Map<String, Object>> selectProductOriginPlaceCountByOriginPlace(Product product);

    /**
     * Returns a count for one sourceId. Callers compare the result with zero to test whether rows
     * exist.
     */
    public int selectCountBySourceId(String sourceId);

    /**
     * 批量新增农产品
     * @param productList
     * @return
     */

    public int batchInsert(List<Product> productList);

    /**
     * 根据sourceId查询此sourceId下农产品的最大identifier
     * @param sourceId
     * @return
     */
    public String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * 查询农产品类型
     * @return
     */
    public List<String> selectProductTypes();

    /**
     * Takes no filter and returns a single total.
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
    public int updateBatchProductDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                             @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId和isRelease更新此sourceId的所有属性行的isRelease
     * @param sourceId
     * @param isRelease
     * @return
     */
    public int updateBatchProductIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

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
    public int updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                          @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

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
    public int deleteBatchProductBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
