package com.gardanex.knowledge.product.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.product.domain.ProductYield;
import com.gardanex.knowledge.product.mapper.ProductYieldMapper;
import com.gardanex.knowledge.product.service.IProductYieldService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产地产品yield Service业务层处理
 *
 */
@Service
public class ProductYieldServiceImpl implements IProductYieldService
{
    @Autowired
    private ProductYieldMapper productYieldMapper;

    /**
     * 查询产地产品yield
     * 
     * @param rid 产地产品yield ID
     * @return 产地产品yield
     */
    @Override
    public ProductYield selectProductYieldById(String rid)
    {
        return productYieldMapper.selectProductYieldById(rid);
    }

    /**
     * 查询产地产品yield列表
     * 
     * @param productYield 产地产品yield
     * @return 产地产品yield
     */
    @Override
    public List<ProductYield> selectProductYieldList(ProductYield productYield)
    {
        return productYieldMapper.selectProductYieldList(productYield);
    }

    /**
     * 新增产地产品yield
     * 
     * @param productYield 产地产品yield
     * @return 结果
     */
    @Override
    public int insertProductYield(ProductYield productYield)
    {
        // Only the create time is set on insert; the update time is left as the caller set it.
        productYield.setCreateTime(DateUtils.getNowDate());
        return productYieldMapper.insertProductYield(productYield);
    }

    /**
     * 修改产地产品yield
     * 
     * @param productYield 产地产品yield
     * @return 结果
     */
    @Override
    public int updateProductYield(ProductYield productYield)
    {
        // Every update overwrites updateTime with the current time, whatever value the caller
        // passed in.
        productYield.setUpdateTime(DateUtils.getNowDate());
        return productYieldMapper.updateProductYield(productYield);
    }

    /**
     * 批量删除产地产品yield
     * 
     * @param ids 需要删除的产地产品yieldID
     * @return 结果
     */
    @Override
    public int deleteProductYieldByIds(String ids)
    {
        // ids is a comma-delimited string of rids that is split into an array before the batch
        // delete.
        return productYieldMapper.deleteProductYieldByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除产地产品yield信息
     * 
     * @param rid 产地产品yield ID
     * @return 结果
     */
    @Override
    public int deleteProductYieldById(String rid)
    {
        return productYieldMapper.deleteProductYieldById(rid);
    }

    /**
     * 根据 sourceId 和 源del_flag 批量修改产地产品yield的删除
     *
     * @param sourceId 数据来源ID
     * @param delFlag 将要更新为的 del_flag
     * @param oldDelFlag 源del_flag
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchProductYieldDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                   String oldDelFlag, String updateBy, Date updateTime){
        // Only rows whose current del_flag equals oldDelFlag are changed, so running the call
        // again with the same values does nothing more.
        return productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag,
                updateBy, updateTime);
    }

    /**
     * 根据 sourceId 和 identifier 和 源del_flag 批量修改产地产品yield的删除
     *
     * @param sourceId 数据来源ID
     * @param identifier 数据唯一标识
     * @param delFlag 将要更新为的 del_flag
     * @param oldDelFlag 源del_flag
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                                String delFlag, String oldDelFlag,
                                                                                String updateBy, Date updateTime){
        // This narrows the sourceId-wide update to the single identifier. Rows are still matched
        // on oldDelFlag.
        return productYieldMapper.updateBatchProductYieldDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier,
                delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据 sourceId 批量删除 yield
     *
     * @param sourceId 数据来源ID
     * @return 结果
     */
    @Override
    public int deleteBatchProductYieldBySourceId(String sourceId){
        return productYieldMapper.deleteBatchProductYieldBySourceId(sourceId);
    }

    /**
     * 根据 sourceId 和 identifier 批量删除 yield
     *
     * @param sourceId 数据来源ID
     * @param identifiers identifiers
     * @return 结果
     */
    @Override
    public int deleteBatchProductYieldBySourceIdAndIdentifiers(String sourceId, String identifiers){
        // identifiers is a delimited string that is split into an array. Only rows under the given
        // sourceId are deleted.
        return productYieldMapper.deleteBatchProductYieldBySourceIdAndIdentifiers(sourceId,
                Convert.toStrArray(identifiers));
    }
}
