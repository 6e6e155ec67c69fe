package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalNativePlace;

import java.util.Date;
import java.util.List;

/**
 * 出生地-【表】 服务层
 *
 */


public interface IPersonalNativePlaceService
{
    /**
     * 查询【出生地】
     *
     * @param id 【出生地】ID
     * @return【出生地】
     */
    public PersonalNativePlace selectPersonalNativePlaceById(String id);

    /**
     * 查询【出生地】列表
     *
     * @param personalNativePlace 【出生地】
     * @return【出生地】集合
     */
    public List<PersonalNativePlace> selectPersonalNativePlaceList(PersonalNativePlace personalNativePlace);

    /**
     * 新增【出生地】
     *
     * @param personalNativePlace 【出生地】
     * @return 结果
     */
    public int insertPersonalNativePlace(PersonalNativePlace personalNativePlace);

    /**
     * 修改【出生地】
     *
     * @param personalNativePlace 【出生地】
     * @return 结果
     */
    public int updatePersonalNativePlace(PersonalNativePlace personalNativePlace);

    /**
     * 修改【出生地】引用资料名称refSourceName
     *
     * @param refSourceName【出生地】引用资料名称
     * @param refSourceId   【出生地】引用资料ID
     * @param refSourceType【出生地】引用资料类别
     * @return int
     */
    public int updatePersonalNativePlaceRefSourceNameBySourceIdAndSourceType(String refSourceName, String refSourceId, String refSourceType);

    /**
     * 删除【出生地】信息
     *
     * @param ids 需要删除的【出生地】ID
     * @return 结果
     */
    public int deletePersonalNativePlaceByIds(String ids);

    /**
     * 删除【出生地】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalNativePlaceById(String id);

    /**
     * 根据人物表标识查询出生地列表
     *
     * @param identifier
     * @return List<出生地>
     */
    public List<PersonalNativePlace> selectPersonalNativePlaceByIdentifier(String identifier);

    /**
     * Takes a new delFlag and an oldDelFlag for a sourceId, plus updateBy and updateTime.
     */
    int updateBatchPersonalNativePlaceDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows of the sourceId.
     */
    int deleteBatchPersonalNativePlaceBySourceId(String sourceId);

    /**
     * identifiers is passed as one String rather than an array.
     */
    int deleteBatchPersonalNativePlaceBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
