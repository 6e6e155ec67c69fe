package com.gardanex.knowledge.geographical.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 【请填写功能名称】Service接口
 *
 */
public interface IGeographicalTempService
{
    /**
     * 查询【请填写功能名称】
     *
     * @param id 【请填写功能名称】主键
     * @return 【请填写功能名称】
     */
    public GeographicalTemp selectGeographicalTempById(String id);

    /**
     * 根据数据源id和软件内部使用的编码查询【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @return 【请填写功能名称】
     */
    public GeographicalTemp selectGeographicalTempBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 根据数据源id和软件内部使用的编码查询【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @return 【请填写功能名称】
     */
    public GeographicalTemp selectGeographicalTempBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * 查询【请填写功能名称】列表
     *
     * @param geographicalTemp 【请填写功能名称】
     * @return 【请填写功能名称】集合
     */
    public List<GeographicalTemp> selectGeographicalTempList(GeographicalTemp geographicalTemp);

    /**
     * Admin listing that matches the mapper method of the same name.
     */
    public List<GeographicalTemp> selectGeographicalTempListForAdmin(GeographicalTemp geographicalTemp);

    /**
     * Takes a raw Map, so its keys and value types are not checked at compile time. The result
     * comes back wrapped in an AjaxResult.
     */
    public AjaxResult geographicalMerge(Map params);

    /**
     * Looks up merge information for a list of rids. The result comes back as an AjaxResult.
     */
    public AjaxResult getGeoMergeInfo(List<String> rids);

    /**
     * 查询地理信息详情合并表列表
     *
     * @param geographicalTemp 地理信息详情合并表
     * @return 地理信息详情合并表集合
     */
    public List<GeographicalTemp> selectGeographicalGroupDetailTempList(GeographicalTemp geographicalTemp);

    /**
     * 新增【请填写功能名称】
     *
     * @param geographicalTemp 【请填写功能名称】
     * @return 结果
     */
    public int insertGeographicalTemp(GeographicalTemp geographicalTemp);

    /**
     * 修改【请填写功能名称】
     *
     * @param geographicalTemp 【请填写功能名称】
     * @return 结果
     */
    public int updateGeographicalTemp(GeographicalTemp geographicalTemp);

    /**
     * 根据数据源id和类型批量更新【请填写功能名称】的所属来源名称
     *
     * @param sourceName 所属来源名称
     * @param sourceId 数据源id
     * @param sourceType 类型（数据源类型系统相关字典进行查询）
     * @return 结果
     */
    public int updateGeographicalTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);


    /**
     * 批量删除【请填写功能名称】
     *
     * @param ids 需要删除的【请填写功能名称】主键集合
     * @return 结果
     */
    public int deleteGeographicalTempByIds(String ids);

    /**
     * 删除【请填写功能名称】信息
     *
     * @param id 【请填写功能名称】主键
     * @return 结果
     */
    public int deleteGeographicalTempById(String id);

    /**
     * Counts the rows matching the filter object.
     */
    int selectCountByGeographicalTemp(GeographicalTemp geographicalTemp);

    /**
     * Returns the distinct values of one level field as plain strings.
     */
    List<String> selectAdministrativeLevel();

    /**
     * Passes level and the index list on to the mapper method of the same name.
     */
    List<GeographicalTemp> selectByLevelAndIndexs(String level, List<String> indexs);

    /**
     * Returns the mapper's single-row map, keyed by column alias.
     */
    Map<String,Object> selectMaxAndMinTime();

    /**
     * Counts the rows whose time span covers the year.
     */
    Integer selectCountByTime(String year);

    /**
     * Named time here, but it is bound as "year" in the mapper. The keyword is passed through.
     */
    List<Map<String, Object>> selectGeographicalListByTime(String time, String keyword);

    /**
     * Home listing over the filter object.
     */
    List<GeographicalTemp> selectGeographicalTempListHome(GeographicalTemp geographicalTemp);

    /**
     * Listing over the filter object, driven by evolution data.
     */
    List<GeographicalTemp> selectGeographicalTempListByEvolution(GeographicalTemp geographicalTemp);

    /**
     * Takes the new flag, the current flag, the updater and the update time, in that order.
     */
    public int updateBatchGeographicalTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,
                                                                  String updateBy, Date updateTime);

    /**
     * 根据数据源id和软件内部使用的编码批量更新【请填写功能名称】的删除标识
     *
     * @param sourceId 数据源id
     * @param identifier 软件内部使用的编码
     * @param delFlag 删除标识（0：未删除 1：已删除）
     * @return 结果
     */
    public int updateBatchGeographicalTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag,
                                                                               String oldDelFlag,
                                                                               String updateBy, Date updateTime);

    /**
     * 根据数据源id批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @return 结果
     */
    public int deleteBatchGeographicalTempBySourceId(String sourceId);

    /**
     * 根据数据源id和软件内部使用的编码批量删除【请填写功能名称】
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码（多个以逗号隔开）
     * @return 结果
     */
    public int deleteBatchGeographicalTempBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * 根据数据源id和软件内部使用的编码查询【请填写功能名称】列表
     *
     * @param sourceId 数据源id
     * @param identifiers 软件内部使用的编码
     * @return 【请填写功能名称】集合
     */
    public List<GeographicalTemp> selectGeographicalTempListByIdentifiers(String sourceId, String[] identifiers, String searchText);

    /**
     * 知识推荐接口 根据地理名称查询数据
     * @param geographicalDetailTemp
     */
    List<GeographicalTemp> selectByGeographicalName(GeographicalTemp geographicalDetailTemp);

    /**
     * The Integer is passed on as the mapper's "index".
     */
    List<GeographicalTemp> selectGeographicalTempListByViewsOrder(Integer index);

    /**
     * The map keys must match the names read by the mapped SQL.
     */
    List<GeographicalTemp> selectGeoNameList(Map<String, Object> param);

    /**
     * Takes one String, but the mapper expects a String[]. The value has to be turned into an
     * array before the mapper call.
     */
    int selectHistoryEventPlacesCount(String geographicalNameIndex);

    /**
     * One String here, while the mapper takes an array. Page and rows are passed through.
     */
    List<GeographicalTemp> selectHistoryEventPlaces(String geographicalNameIndex,Integer page, Integer rows);

    /**
     * One String here, while the mapper takes an array.
     */
    int chronicleOrgPlacesCount(String geographicalNameIndex);

    /**
     * One String here, while the mapper takes an array. Page and rows are passed through.
     */
    List<GeographicalTemp> chronicleOrgPlaces(String geographicalNameIndex,Integer page, Integer rows);

    /**
     * One String here, while the mapper takes an array.
     */
    int selectProductSpecialPlacesCount(String geographicalNameIndex);

    /**
     * One String here, while the mapper takes an array. Page and rows are passed through.
     */
    List<GeographicalTemp> selectProductSpecialPlaces(String geographicalNameIndex,Integer page, Integer rows);

    /**
     * Suggest listing over the filter object.
     */
    List<GeographicalTemp> selectGeographicalTempSuggestList(GeographicalTemp geographicalDetailTemp);
}
