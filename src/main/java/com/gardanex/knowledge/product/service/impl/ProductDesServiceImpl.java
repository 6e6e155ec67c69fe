/*
 * Spring service for product description records that hands each request to ProductDesMapper and
 * returns the mapper's result unchanged. The only work done here is stamping create or update time
 * on the passed object and turning key-list strings into arrays for the batch deletes. The
 * injected mapper is the only state and is shared by every call, and no method needs another to
 * run first.
 */
package com.gardanex.knowledge.product.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.product.domain.ProductDes;
import com.gardanex.knowledge.product.mapper.ProductDesMapper;
import com.gardanex.knowledge.product.service.IProductDesService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产品表描述Service业务层处理
 * 
 */
@Service
public class ProductDesServiceImpl implements IProductDesService 
{
    /**
     * Injected by Spring; every method uses this single mapper, so the mapper's SQL decides
     * matching, row counts and results for empty input.
     */
    @Autowired
    private ProductDesMapper productDesMapper;

    /**
     * 查询产品表描述
     * 
     * @param rid 产品表描述主键
     * @return 产品表描述
     */
    @Override
    public ProductDes selectProductDesById(String rid)
    {
        return productDesMapper.selectProductDesById(rid);
    }

    /**
     * 查询产品表描述列表
     * 
     * @param productDes 产品表描述
     * @return 产品表描述
     */
    @Override
    public List<ProductDes> selectProductDesList(ProductDes productDes)
    {
        return productDesMapper.selectProductDesList(productDes);
    }

    /**
     * 新增产品表描述
     * 
     * @param productDes 产品表描述
     * @return 结果
     */
    @Override
    public int insertProductDes(ProductDes productDes)
    {
        // The caller's create time is overwritten before the insert, so the caller's object
        // carries the new time after the call returns.
        productDes.setCreateTime(DateUtils.getNowDate());
        return productDesMapper.insertProductDes(productDes);
    }

    /**
     * 修改产品表描述
     * 
     * @param productDes 产品表描述
     * @return 结果
     */
    @Override
    public int updateProductDes(ProductDes productDes)
    {
        // The update time is overwritten in the same way, so any value the caller set is replaced
        // before the mapper writes the row.
        productDes.setUpdateTime(DateUtils.getNowDate());
        return productDesMapper.updateProductDes(productDes);
    }

    /**
     * 批量删除产品表描述
     * 
     * @param rids 需要删除的产品表描述主键
     * @return 结果
     */
    @Override
    public int deleteProductDesByIds(String rids)
    {
        // Convert.toStrArray turns the rids text into a String array, and the mapper returns the
        // number of rows it removes.
        return productDesMapper.deleteProductDesByIds(Convert.toStrArray(rids));
    }

    /**
     * 删除产品表描述信息
     * 
     * @param rid 产品表描述主键
     * @return 结果
     */
    @Override
    public int deleteProductDesById(String rid)
    {
        return productDesMapper.deleteProductDesById(rid);
    }

    /**
     * 根据sourceId,逻辑删除产品表描述
     *
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchProductDesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // All five arguments pass through unchanged, so the caller must supply updateBy and
        // updateTime; nothing is stamped here, unlike updateProductDes.
        return productDesMapper.updateBatchProductDesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return productDesMapper.updateBatchProductDesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchProductDesBySourceId(String sourceId) {
        return productDesMapper.deleteBatchProductDesBySourceId(sourceId);
    }

    @Override
    public int deleteBatchProductDesBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // Only identifiers becomes an array; sourceId stays a single value that scopes which of
        // those identifiers are removed.
        return productDesMapper.deleteBatchProductDesBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

}
