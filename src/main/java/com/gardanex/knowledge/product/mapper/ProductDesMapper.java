package com.gardanex.knowledge.product.mapper;

import com.gardanex.knowledge.product.domain.ProductDes;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProductDesMapper 
{
    /**
     * 查询农产品描述信息
     * 
     * @param id 农产品描述信息主键
     * @return 农产品描述信息
     */
    public ProductDes selectProductDesById(String id);

    /**
     * 查询农产品描述信息列表
     * 
     * @param productDes 农产品描述信息
     * @return 农产品描述信息集合
     */
    public List<ProductDes> selectProductDesList(ProductDes productDes);

    /**
     * 新增农产品描述信息
     * 
     * @param productDes 农产品描述信息
     * @return 结果
     */
    public int insertProductDes(ProductDes productDes);

    /**
     * 批量新增农产品描述信息
     *
     * @param productDes 描述信息
     * @return 结果
     */
    public int batchInsert(List<ProductDes> productDes);

    /**
     * 修改农产品描述信息
     * 
     * @param productDes 农产品描述信息
     * @return 结果
     */
    public int updateProductDes(ProductDes productDes);

    /**
     * 删除农产品描述信息
     * 
     * @param id 农产品描述信息主键
     * @return 结果
     */
    public int deleteProductDesById(String id);

    /**
     * 批量删除农产品描述信息
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteProductDesByIds(String[] ids);

    /**
     * 根据sourceId和delFlag更新此sourceId的所有属性行的delFlag
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchProductDesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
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
    public int updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                             @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId删除此sourceId的农产品描述信息
     * @param sourceId
     * @return
     */
    public int deleteBatchProductDesBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers删除此sourceId下的identifier的农产品描述信息
     * @param sourceId
     * @param identifiers
     * @return
     */
    public int deleteBatchProductDesBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
