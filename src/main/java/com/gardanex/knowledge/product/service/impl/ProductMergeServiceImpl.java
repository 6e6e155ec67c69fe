/*
 * Spring service for merged product records that forwards each call to ProductMergeMapper and
 * returns its result as is. Insert and update stamp create or update time on the passed object
 * first, and the batch delete by keys converts its key string to an array. The other bulk
 * operations filter by refSourceId and, optionally, refSourceIdentifier. Their flag updates take
 * only the new flag, so no user or time is recorded through this class. The injected mapper is the
 * only shared state.
 */
package com.gardanex.knowledge.product.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.product.domain.ProductMerge;
import com.gardanex.knowledge.product.mapper.ProductMergeMapper;
import com.gardanex.knowledge.product.service.IProductMergeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产品汇总，用于各个平台爬取的结果展示Service业务层处理
 *
 */
@Service
public class ProductMergeServiceImpl implements IProductMergeService {
    /**
     * This single injected mapper is the only state, and every result, including counts and
     * not-found lookups, comes straight from its SQL.
     */
    @Autowired
    private ProductMergeMapper productMergeMapper;

    /**
     * 查询产品汇总，用于各个平台爬取的结果展示
     *
     * @param rid 产品汇总，用于各个平台爬取的结果展示主键
     * @return 产品汇总，用于各个平台爬取的结果展示
     */
    @Override
    public ProductMerge selectProductMergeByRid(String rid) {
        return productMergeMapper.selectProductMergeByRid(rid);
    }

    /**
     * 查询产品汇总，用于各个平台爬取的结果展示列表
     *
     * @param productMerge 产品汇总，用于各个平台爬取的结果展示
     * @return 产品汇总，用于各个平台爬取的结果展示
     */
    @Override
    public List<ProductMerge> selectProductMergeList(ProductMerge productMerge) {
        return productMergeMapper.selectProductMergeList(productMerge);
    }

    /**
     * 新增产品汇总，用于各个平台爬取的结果展示
     *
     * @param productMerge 产品汇总，用于各个平台爬取的结果展示
     * @return 结果
     */
    @Override
    public int insertProductMerge(ProductMerge productMerge) {
        // Create time is set on the caller's object before the insert, replacing any value it
        // held.
        productMerge.setCreateTime(DateUtils.getNowDate());
        return productMergeMapper.insertProductMerge(productMerge);
    }

    /**
     * 修改产品汇总，用于各个平台爬取的结果展示
     *
     * @param productMerge 产品汇总，用于各个平台爬取的结果展示
     * @return 结果
     */
    @Override
    public int updateProductMerge(ProductMerge productMerge) {
        // Update time is set on the caller's object before the update, replacing any value it
        // held.
        productMerge.setUpdateTime(DateUtils.getNowDate());
        return productMergeMapper.updateProductMerge(productMerge);
    }

    /**
     * 批量删除产品汇总，用于各个平台爬取的结果展示
     *
     * @param rids 需要删除的产品汇总，用于各个平台爬取的结果展示主键
     * @return 结果
     */
    @Override
    public int deleteProductMergeByRids(String rids) {
        // The rids string is converted by Convert.toStrArray, so the mapper gets an array of keys
        // and returns how many rows it deleted.
        return productMergeMapper.deleteProductMergeByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除产品汇总，用于各个平台爬取的结果展示信息
     *
     * @param rid 产品汇总，用于各个平台爬取的结果展示主键
     * @return 结果
     */
    @Override
    public int deleteProductMergeByRid(String rid) {
        return productMergeMapper.deleteProductMergeByRid(rid);
    }

    /**
     * 根据sourceId,逻辑删除产品
     *
     * @param refSourceId
     * @param delFlag
     * @return
     */
    @Override
    public int updateBatchProductMergeDelFlagByRefSourceIdAndDelFlag(String refSourceId, String delFlag) {
        // Unlike the description and product services, only refSourceId and the new delFlag are
        // passed, so no old-flag filter, user or time goes to the mapper.
        return productMergeMapper.updateBatchProductMergeDelFlagByRefSourceIdAndDelFlag(refSourceId, delFlag);
    }

    @Override
    public int updateBatchProductMergeDelFlagByRefSourceIdAndRefSourceIdentifierAndDelFlag(String refSourceId, String refSourceIdentifier, String delFlag) {
        return productMergeMapper.updateBatchProductMergeDelFlagByRefSourceIdAndRefSourceIdentifierAndDelFlag(refSourceId, refSourceIdentifier, delFlag);
    }

    @Override
    public int deleteBatchProductMergeByRefSourceId(String refSourceId) {
        return productMergeMapper.deleteBatchProductMergeByRefSourceId(refSourceId);
    }

    @Override
    public int deleteBatchProductMergeByRefSourceIdAndRefSourceIdentifiers(String refSourceId, String refSourceIdentifiers) {
        // Only refSourceIdentifiers is turned into an array; refSourceId stays a single value that
        // scopes the delete.
        return productMergeMapper.deleteBatchProductMergeByRefSourceIdAndRefSourceIdentifiers(refSourceId, Convert.toStrArray(refSourceIdentifiers));
    }

}
