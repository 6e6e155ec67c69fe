package com.gardanex.knowledge.geographical.service;

import com.gardanex.knowledge.geographical.domain.Geographical;

import java.util.Date;
import java.util.List;

/**
 * 【请填写功能名称】Service接口
 *
 */
public interface IGeographicalService
{
    /**
     * 查询【请填写功能名称】
     *
     * @param id 【请填写功能名称】主键
     * @return 【请填写功能名称】
     */
    public Geographical selectGeographicalById(String id);

    /**
     * 根据数据源id和软件内部使用的编码查询【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @return 【请填写功能名称】
     */
    public Geographical selectGeographicalBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 根据数据源id和软件内部使用的编码查询【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @return 【请填写功能名称】
     */
    public Geographical selectGeographicalBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * 查询【请填写功能名称】列表
     *
     * @param geographical 【请填写功能名称】
     * @return 【请填写功能名称】集合
     */
    public List<Geographical> selectGeographicalList(Geographical geographical);

    /**
     * List query for the granularity detail view. It takes the same filter object as
     * selectGeographicalList.
     */
    public List<Geographical> selectGeographicalListForGranularityDetail(Geographical geographical);

    /**
     * 新增【请填写功能名称】
     *
     * @param geographical 【请填写功能名称】
     * @return 结果
     */
    public int insertGeographical(Geographical geographical);

    /**
     * 修改【请填写功能名称】
     *
     * @param geographical 【请填写功能名称】
     * @return 结果
     */
    public int updateGeographical(Geographical geographical);

    /**
     * 根据数据源id和类型批量更新【请填写功能名称】的所属来源名称
     *
     * @param sourceName 所属来源名称
     * @param sourceId 数据源id
     * @param sourceType 类型（数据源类型系统相关字典进行查询）
     * @return 结果
     */
    public int updateGeographicalSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);


    /**
     * 批量删除【请填写功能名称】
     *
     * @param ids 需要删除的【请填写功能名称】主键集合
     * @return 结果
     */
    public int deleteGeographicalByIds(String ids);

    /**
     * 删除【请填写功能名称】信息
     *
     * @param id 【请填写功能名称】主键
     * @return 结果
     */
    public int deleteGeographicalById(String id);

    /**
     * 根据类型查询数据条数
     * @param sourceType
     * @return
     */
    public int selectGeographicalListCount(String sourceType);

    /**
     * Counts the rows matching the filter object.
     */
    int selectCountByGeographical(Geographical geographical);

    /**
     * Counts the rows that carry the given source id.
     */
    int selectCountBySourceId(String sourceId);

    /**
     * Returns the largest identifier stored for a source. It is a String, so the ordering is
     * whatever the query applies.
     */
    String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * Counts all rows, with no filter.
     */
    int selectGeographicalCount();

    /**
     * Takes the new flag, the current flag, the updater and the update time, in that order.
     */
    public int updateBatchGeographicalDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,
                                                                  String updateBy, Date updateTime);

    /**
     * 根据数据源id和软件内部使用的编码批量更新【请填写功能名称】的删除标识
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @param delFlag 删除标识（0：未删除 1：已删除）
     * @return 结果
     */
    public int updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag,
                                                                               String oldDelFlag,
                                                                               String updateBy, Date updateTime);

    /**
     * 根据数据源id批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @return 结果
     */
    public int deleteBatchGeographicalBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码（多个以逗号隔开）
     * @return 结果
     */
    public int deleteBatchGeographicalBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
