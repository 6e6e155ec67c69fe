package com.gardanex.knowledge.product.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.product.domain.ProductTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service for temp products. Besides plain CRUD it has merge operations returning AjaxResult and
 * the search queries. Multi-id deletes take a single String, while the mapper takes String[].
 */
public interface IProductTempService 
{
    /**
     * 查询农产品
     * 
     * @param id 农产品主键
     * @return 农产品
     */
    public ProductTemp selectProductTempById(String id);

    /**
     * 根据sourceId和identifier查询所有的农产品
     * @param sourceId
     * @param identifier
     * @return
     */
    public ProductTemp selectProductTempBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 根据sourceId和identifier查询未删除，已发布的农产品
     * @param sourceId
     * @param identifier
     * @return
     */
    public ProductTemp selectProductTempBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * Filters by the given object and returns the matching rows.
     */
    public List<ProductTemp> selectProductTempList(ProductTemp productTemp);

    /**
     * Same filter type as selectProductTempList through a separate mapper statement.
     */
    List<ProductTemp> selectProductTempListForAdmin(ProductTemp productTemp);

    /**
     * Takes a list of rids. The result comes back as an AjaxResult, not as
     * domain objects.
     */
    AjaxResult getProductMergeInfo(List<String> ids);

    /**
     * The request is a raw Map, so the keys it needs are set by the implementation, not by this
     * signature.
     */
    AjaxResult productMerge(Map req);

    /**
     * Has no matching method on the mapper, so results come from logic in the implementation.
     */
    List<ProductTemp> selectProductGroupDetailTempList(ProductTemp productTemp);

    /**
     * 新增农产品
     * 
     * @param productTemp 农产品
     * @return 结果
     */
    public int insertProductTemp(ProductTemp productTemp);

    /**
     * 修改农产品
     * 
     * @param productTemp 农产品
     * @return 结果
     */
    public int updateProductTemp(ProductTemp productTemp);

    /**
     * Matches the mapper's parameter order. Arguments are positional here and named only at the
     * mapper.
     */
    public int updateProductTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);
    /**
     * 批量删除农产品
     * 
     * @param ids 需要删除的农产品主键集合
     * @return 结果
     */
    public int deleteProductTempByIds(String ids);

    /**
     * 删除农产品信息
     * 
     * @param id 农产品主键
     * @return 结果
     */
    public int deleteProductTempById(String id);

    /**
     * Counts rows matching the filter object.
     */
    public int selectCountByProductTemp(ProductTemp productTemp);

    /**
     * Each element is one result row keyed by column label.
     */
    public List<Map<String, Object>> selectProductTempStatisticsByType();

    /**
     * Returns all origin-place rows as column-keyed maps.
     */
    public List<Map<String, Object>> selectProductTempAllOriginPlace();

    /**
     * Returns full objects filtered by the given object.
     */
    public List<ProductTemp> selectProductTemps(ProductTemp productTemp);

    /**
     * Returns one string per result row.
     */
    public List<String> productTypeEcho(ProductTemp productTemp);

    /**
     * The array is passed to the mapper, where it is bound as originPlaceIndexArray.
     */
    public List<ProductTemp> selectProductOriginPlaces(String[] originPlaceIndexArray);

    /**
     * Filters with the same object type as the other list queries.
     */
    public List<ProductTemp> selectProductTempListHome(ProductTemp productTemp);

    /**
     * 根据sourceId和delFlag更新此sourceId的所有属性行的delFlag
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchProductTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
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
    public int updateBatchProductTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                              String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据sourceId删除此sourceId的农产品
     * @param sourceId
     * @return
     */
    public int deleteBatchProductTempBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers删除此sourceId下的identifier的农产品
     * @param sourceId
     * @param identifiers
     * @return
     */
    public int deleteBatchProductTempBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * The index is a nullable Integer passed straight to the mapper.
     */
    public List<ProductTemp> selectProductTempListByViewsOrder(Integer index);

    /**
     * The count bounds are nullable Integers, so callers can leave either one unset.
     */
    List<ProductTemp> selectProductAnalysis(String originPlace, String type, Integer originPlaceCountStart, Integer originPlaceCountEnd);

    /**
     * Takes productName in place of type and shares the count bounds with selectProductAnalysis.
     */
    List<ProductTemp> otherOrg(String originPlace, String productName, Integer originPlaceCountStart, Integer originPlaceCountEnd);

    /**
     * Parameters are positional and must keep the same order as in the mapper, which binds them by
     * name.
     */
    Long total(String productName,String productNameSimple,String productNameTraditional,String sourceName,
               String sourceNameSimple,String sourceNameTraditional,String description,String originPlace,String clickOriginPlace,
               String originPlaceSimple,String originPlaceTraditional,String type);

    /**
     * Same filter order as total plus page and rows. It returns OrgTemp rows.
     */
    List<OrgTemp> selectProducts(String productName,String productNameSimple,String productNameTraditional,String sourceName,
                                 String sourceNameSimple,String sourceNameTraditional,String description,String originPlace,String clickOriginPlace,
                                 String originPlaceSimple,String originPlaceTraditional,String type,Integer page,Integer rows);

    /**
     * Takes the reduced filter set, matching the mapper's parameter order.
     */
    List<String> productTypeEchoGT(String productName,String sourceName,String description,String originPlace,String type);

    /**
     * Filters by the given object through a dedicated statement.
     */
    List<ProductTemp> selectProductTempSuggestList(ProductTemp productTemp);
}
