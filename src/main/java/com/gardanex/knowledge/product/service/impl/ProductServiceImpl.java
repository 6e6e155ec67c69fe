/*
 * Spring service for product records that delegates every operation to ProductMapper and returns
 * its result unchanged. It offers lookups by key or by source plus identifier, list and count
 * queries, and grouped counts returned as rows of maps. It also provides logical and physical bulk
 * deletes scoped by source and a source-name update. Only insertProduct changes the input first,
 * by stamping create time. Update time is not set here, so callers of updateProduct and the
 * logical-delete methods supply any timestamp themselves. The injected mapper is the only shared
 * state.
 */
package com.gardanex.knowledge.product.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.product.domain.Product;
import com.gardanex.knowledge.product.mapper.ProductMapper;
import com.gardanex.knowledge.product.service.IProductService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产品Service业务层处理
 * 
 */
@Service
public class ProductServiceImpl implements IProductService 
{
    /**
     * Injected by Spring and shared by all methods; this class adds no caching or transaction
     * handling of its own.
     */
    @Autowired
    private ProductMapper productMapper;

    /**
     * 查询产品
     * 
     * @param rid 产品主键
     * @return 产品
     */
    @Override
    public Product selectProductById(String rid)
    {
        return productMapper.selectProductById(rid);
    }

    @Override
    public Product selectProductBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Takes the same two arguments as selectProductBySourceIdAndIdentifier2 but calls a
        // different mapper statement, so any difference between the two lookups lies in the
        // mapper's SQL.
        return productMapper.selectProductBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public Product selectProductBySourceIdAndIdentifier2(String sourceId, String identifier) {
        return productMapper.selectProductBySourceIdAndIdentifier2(sourceId, identifier);
    }

    /**
     * 查询产品列表
     * 
     * @param product 产品
     * @return 产品
     */
    @Override
    public List<Product> selectProductList(Product product)
    {
        return productMapper.selectProductList(product);
    }

    /**
     * 新增产品
     * 
     * @param product 产品
     * @return 结果
     */
    @Override
    public int insertProduct(Product product)
    {
        // Create time is written onto the caller's object before the insert, so it replaces any
        // value already set.
        product.setCreateTime(DateUtils.getNowDate());
        return productMapper.insertProduct(product);
    }

    /**
     * 修改产品
     * 
     * @param product 产品
     * @return 结果
     */
    @Override
    public int updateProduct(Product product)
    {
        // No update time is stamped here, unlike insertProduct's create time, so the object is
        // written with whatever update time the caller set.
        return productMapper.updateProduct(product);
    }

    /**
     * 批量删除产品
     * 
     * @param rids 需要删除的产品主键
     * @return 结果
     */
    @Override
    public int deleteProductByIds(String rids)
    {
        // Convert.toStrArray turns the rids text into a String array, and the mapper returns the
        // number of rows removed.
        return productMapper.deleteProductByIds(Convert.toStrArray(rids));
    }

    /**
     * 删除产品信息
     * 
     * @param rid 产品主键
     * @return 结果
     */
    @Override
    public int deleteProductById(String rid)
    {
        return productMapper.deleteProductById(rid);
    }

    /**
     * 根据来源类型统计产品数量
     *
     * @param sourceType
     * @return
     */
    @Override
    public int selectProductListCount(String sourceType) {
        return productMapper.selectProductListCount(sourceType);
    }

    @Override
    public int selectCountByProduct(Product product) {
        return productMapper.selectCountByProduct(product);
    }

    @Override
    public List<Map<String, Object>> selectProductCountOriginPlaceAll() {
        // Each map is one result row whose keys are the column names chosen in the mapper's
        // select, so callers read values by those names.
        return productMapper.selectProductCountOriginPlaceAll();
    }

    @Override
    public List<Map<String, Object>> selectProductOriginPlaceCountByOriginPlace(Product product) {
        return productMapper.selectProductOriginPlaceCountByOriginPlace(product);
    }


    @Override
    public int selectCountBySourceId(String sourceId) {
        return productMapper.selectCountBySourceId(sourceId);
    }

    @Override
    public String selectMaxIdentifierBySourceId(String sourceId) {
        // The mapper's value is returned as text with no parsing or arithmetic, so any next
        // identifier has to be derived by the caller.
        return productMapper.selectMaxIdentifierBySourceId(sourceId);
    }

    @Override
    public List<String> selectProductTypes() {
        return productMapper.selectProductTypes();
    }

    @Override
    public int selectProductCount() {
        return productMapper.selectProductCount();
    }

    /**
     * 根据sourceId,逻辑删除
     *
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchProductDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // All arguments pass through unchanged; which rows count as matching the old flag is
        // decided by the mapper, and updateBy and updateTime come from the caller.
        return productMapper.updateBatchProductDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据sourceId和identifier,逻辑删除
     *
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Same as the source-wide variant but narrowed to one identifier, with the caller again
        // supplying updateBy and updateTime.
        return productMapper.updateBatchProductDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchProductBySourceId(String sourceId) {
        return productMapper.deleteBatchProductBySourceId(sourceId);
    }

    @Override
    public int deleteBatchProductBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // Only identifiers is converted to an array; sourceId remains one value limiting the
        // delete to that source.
        return productMapper.deleteBatchProductBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public int updateProductSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        // The new sourceName comes first, then the two filters, matching the mapper's parameter
        // order; swapping them would write a source id into the name field.
        return productMapper.updateProductSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
    }

}
