/*
 * Declares the MyBatis mapper for ProductTemp rows. It covers lookups by id, by sourceId plus
 * identifier, or by identifier alone; filtered and home, admin and suggestion lists; single and
 * batch inserts; updates; and deletes by id, ids, sourceId or sourceId plus identifiers.
 * Soft-delete and release-flag changes are applied in bulk per sourceId. Search and analysis
 * queries take their filters as separate named arguments. No SQL annotations appear, so each
 * method is bound by name to a mapped statement, and arguments with @Param are referred to there
 * by that name.
 */
package com.gardanex.knowledge.product.mapper;

import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.product.domain.ProductTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ProductTempMapper 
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
    public ProductTemp selectProductTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据sourceId和identifier查询未删除，已发布的农产品
     * @param sourceId
     * @param identifier
     * @return
     */
    public ProductTemp selectProductTempBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Matches on identifier without a sourceId, but returns one object. MyBatis returns null when
     * no row matches and throws when more than one row matches.
     */
    public ProductTemp selectProductTempByIdentifier(@Param("identifier") String identifier);

    /**
     * 查询农产品列表
     * 
     * @param productTemp 农产品
     * @return 农产品集合
     */
    public List<ProductTemp> selectProductTempList(ProductTemp productTemp);

    /**
     * Takes the same ProductTemp filter object as selectProductTempList; only the bound statement
     * differs.
     */
    List<ProductTemp> selectProductTempListForAdmin(ProductTemp productTemp);

    /**
     * 新增农产品
     * 
     * @param productTemp 农产品
     * @return 结果
     */
    public int insertProductTemp(ProductTemp productTemp);

    /**
     * 批量新增农产品
     * @param productTemp 农产品
     * @return 结果
     */
    public int batchInsert(List<ProductTemp> productTemp);

    /**
     * 修改农产品
     * 
     * @param productTemp 农产品
     * @return 结果
     */
    public int updateProductTemp(ProductTemp productTemp);

    /**
     * The new sourceName comes first, then the sourceId and sourceType that select the rows. The
     * int is the number of rows MyBatis reports as updated.
     */
    int updateProductTempSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,@Param("sourceId") String sourceId,@Param("sourceType") String sourceType);

    /**
     * 删除农产品
     * 
     * @param id 农产品主键
     * @return 结果
     */
    public int deleteProductTempById(String id);

    /**
     * 批量删除农产品
     * 
     * @param ids 需要删除的农产品主键集合
     * @return 结果
     */
    public int deleteProductTempByIds(String[] ids);

    /**
     * Uses the ProductTemp as a filter and returns a single count rather than rows.
     */
    public int selectCountByProductTemp(ProductTemp productTemp);

    /**
     * Each result row becomes a map keyed by column label, so callers must read values by the
     * labels the statement selects.
     */
    public List<Map<String, Object>> selectProductTempStatisticsByType();

    public List<Map<String, Object>> selectProductTempAllOriginPlace();

    public List<ProductTemp> selectProductTemps(ProductTemp productTemp);

    /**
     * Returns one String per result row, taken from the single selected column.
     */
    public List<String> productTypeEcho(ProductTemp productTemp);

    List<ProductTemp> selectProductOriginPlaces(@Param("originPlaceIndexArray") String[] originPlaceIndexArray);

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
    public int updateBatchProductTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                                 @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId和isRelease更新此sourceId的所有属性行的isRelease
     * @param sourceId
     * @param isRelease
     * @return
     */
    public int updateBatchProductTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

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
    public int updateBatchProductTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                              @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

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
    public int deleteBatchProductTempBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    public List<ProductTemp> selectProductTempListByViewsOrder(Integer size);

    /**
     * The origin-place count bounds are boxed Integers, so either can be passed as null.
     */
    List<ProductTemp> selectProductAnalysis(@Param("originPlace") String originPlace, @Param("type") String type,
                                        @Param("originPlaceCountStart") Integer originPlaceCountStart, @Param("originPlaceCountEnd") Integer originPlaceCountEnd);

    /**
     * Takes the same count bounds as selectProductAnalysis but filters by productName instead of
     * type.
     */
    List<ProductTemp> otherOrg(@Param("originPlace") String originPlace, @Param("productName") String productName,
                               @Param("originPlaceCountStart") Integer originPlaceCountStart, @Param("originPlaceCountEnd") Integer originPlaceCountEnd);

    /**
     * Takes the same twelve filters, in the same order, as selectProducts. A caller pairing the
     * two must pass identical values, or the count and the rows will describe different result
     * sets.
     */
    Long total(@Param("productName") String productName,@Param("productNameSimple") String productNameSimple,
            @Param("productNameTraditional") String productNameTraditional,@Param("sourceName") String sourceName,
            @Param("sourceNameSimple") String sourceNameSimple,@Param("sourceNameTraditional") String sourceNameTraditional,
            @Param("description") String description,@Param("originPlace") String originPlace,@Param("clickOriginPlace") String clickOriginPlace,
            @Param("originPlaceSimple") String originPlaceSimple,@Param("originPlaceTraditional") String originPlaceTraditional,@Param("type") String type);

    /**
     * Filters on ProductTemp fields but maps each row to OrgTemp. page and rows are extra named
     * arguments for the statement to apply.
     */
    List<OrgTemp> selectProducts(@Param("productName") String productName,@Param("productNameSimple") String productNameSimple,
                                 @Param("productNameTraditional") String productNameTraditional,@Param("sourceName") String sourceName,
                                 @Param("sourceNameSimple") String sourceNameSimple,@Param("sourceNameTraditional") String sourceNameTraditional,
                                 @Param("description") String description,@Param("originPlace") String originPlace,@Param("clickOriginPlace") String clickOriginPlace,
                                 @Param("originPlaceSimple") String originPlaceSimple,@Param("originPlaceTraditional") String originPlaceTraditional,@Param("type") String type,
                                 @Param("page") Integer page,@Param("rows") Integer rows);

    /**
     * Takes five of the filters used by total and selectProducts and returns one String per row.
     */
    List<String> productTypeEchoGT(@Param("productName") String productName,@Param("sourceName") String sourceName,
                                   @Param("description") String description,@Param("originPlace") String originPlace,@Param("type") String type);

    public List<ProductTemp> selectProductKnowledgeList(@Param("sourceId") String sourceId);

    /**
     * Counts rows for a sourceId with a given delFlag. Both arguments are plain Strings, so the
     * flag value must match the stored one exactly.
     */
    int selectProductTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    List<ProductTemp> selectProductTempSuggestList(ProductTemp productTemp);

    /**
     * Looks up by sourceId alone, with no other filter object.
     */
    List<ProductTemp> selectProductTempListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 查询是否存在该ProductTemp和此sourceId和identifier的农产品
     * @param sourceId 数据源主键
     * @param identifier 唯一标示
     * @return 数量
     */
    public int selectProductTempReleaseCountBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
