package com.gardanex.knowledge.product.mapper;

import com.gardanex.knowledge.product.domain.ProductYield;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for product yield rows. It has the same sourceId and identifier batch operations
 * as the description mapper, with all parameters bound by name.
 */
public interface ProductYieldMapper 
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
     * 批量新增农产品产量
     *
     * @param productYield 产量
     * @return 结果
     */
    public int batchInsert(List<ProductYield> productYield);

    /**
     * 修改农产品产量
     * 
     * @param productYield 农产品产量
     * @return 结果
     */
    public int updateProductYield(ProductYield productYield);

    /**
     * 删除农产品产量
     * 
     * @param id 农产品产量主键
     * @return 结果
     */
    public int deleteProductYieldById(String id);

    /**
     * 批量删除农产品产量
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteProductYieldByIds(String[] ids);

    /**
     * 根据sourceId和delFlag更新此sourceId的所有属性行的delFlag
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchProductYieldDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                                  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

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
    public int updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                               @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId删除此sourceId的农产品产量
     * @param sourceId
     * @return
     */
    public int deleteBatchProductYieldBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers删除此sourceId下的identifier的农产品产量
     * @param sourceId
     * @param identifiers
     * @return
     */
    public int deleteBatchProductYieldBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
