package com.gardanex.knowledge.geographical.mapper;

import com.gardanex.knowledge.geographical.domain.Geographical;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 多源融合地理Mapper接口
 */
public interface GeographicalMapper
{
    /**
     * 查询多源融合地理
     *
     * @param id 多源融合地理ID
     * @return 多源融合地理
     */
    public Geographical selectGeographicalById(String id);

    /**
     * Looks up one record by the pair of source record id and record identifier; the pair is
     * expected to pick out at most one row, since a single object is returned.
     */
    public Geographical selectGeographicalBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);

    /**
     * Same parameters and return type as the lookup above; the two differ only in the SQL bound to
     * each statement id.
     */
    public Geographical selectGeographicalBySourceIdAndIdentifier2(@Param("sourceId") String sourceId,@Param("identifier") String identifier);
    /**
     * 查询多源融合地理列表
     *
     * @param geographical 多源融合地理
     * @return 多源融合地理集合
     */
    public List<Geographical> selectGeographicalList(Geographical geographical);

    /**
     * 查询多源融合地理列表
     * @param geographical 关联的地名表
     * @return 关联的地名表集合
     */
    public List<Geographical> selectGeographicalListForGranularityDetail(Geographical geographical);

    /**
     * 新增多源融合地理
     *
     * @param geographical 多源融合地理
     * @return 结果
     */
    public int insertGeographical(Geographical geographical);

    /**
     * 修改多源融合地理
     *
     * @param geographical 多源融合地理
     * @return 结果
     */
    public int updateGeographical(Geographical geographical);

    /**
     * 根据sourceId和sourceType更新多源融合地理表参照名称
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    public int updateGeographicalSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,@Param("sourceId")String sourceId, @Param("sourceType")String sourceType);
    /**
     * 删除多源融合地理
     *
     * @param id 多源融合地理ID
     * @return 结果
     */
    public int deleteGeographicalById(String id);

    /**
     * 批量删除多源融合地理
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteGeographicalByIds(String[] ids);

    public int selectGeographicalListCount(String sourceId);

    /**
     * Count of rows matching the fields set on the given object, used as a query by example.
     */
    public int selectCountByGeographical(Geographical geographical);

    /**
     * Count of rows stored under one source record id, without the list filters.
     */
    public int selectCountBySourceId(String sourceId);

    /**
     * 根据源Id查询多源融合地名表最大Identifier
     * @param sourceId 源Id
     * @return
     */
    public String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * 查询地名表条数
     * @return
     */
    public int selectGeographicalCount();

    /**
     * 根据sourceId与delFlag批量修改多源融合地名表delFlag
     * @param sourceId 基础文献记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId和identifier与delFlag批量修改多源融合地名表delFlag
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param newDelFlag 新的有效标志
     * @param oldDelFlag 旧的有效标志
     * @return
     */
    public int updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String newDelFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy")String updateBy,@Param("updateTime")Date updateTime);

    /**
     * 根据sourceId批量更新多源融合地名表isRelease
     * @param sourceId 基础文献记录标识号
     * @param isRelease 新发布状态
     * @return
     */
    public int updateBatchGeographicalIsReleaseBySourceId(@Param("sourceId") String sourceId,@Param("isRelease") String isRelease);

    /**
     * 检查根据sourceId批量删除多源融合地名
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除多源融合地名信息
     * @param identifiers 需要删除的地名表标识列表集合
     * @param sourceId 基础文献记录标识号
     * @return 结果
     */
    public int deleteBatchGeographicalBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,@Param("identifiers") String[] identifiers);

    /**
     * 根据sourceId和newspaperIdentifier更新多源融合地名表isRelease
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param isRelease 新发布状态
     * @return
     */
    public int updateGeographicalIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("isRelease") String isRelease);

    /**
     * 根据sourceId和literatureIdentifier更新多源融合地名表isRelease
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param isRelease 新发布状态
     * @return
     */
    public int updateGeographicalIsReleaseBySourceIdAndLiteratureIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("isRelease") String isRelease);

    /**
     * 根据sourceId和bookIdentifier更新多源融合地名表isRelease
     * @param sourceId 基础文献记录标识号
     * @param identifier 记录标识号
     * @param isRelease 新发布状态
     * @return
     */
    public int updateGeographicalIsReleaseBySourceIdAndBookIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("isRelease") String isRelease);
}
