package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalSource;

import java.util.Date;
import java.util.List;

/**
 * 传主资料-【表】 服务层
 *
 */


public interface IPersonalSourceService
{
    /**
     * 查询【传主资料】
     *
     * @param id 【传主资料】ID
     * @return【传主资料】
     */
    public PersonalSource selectPersonalSourceById(String id);

    /**
     * 查询【传主资料】列表
     *
     * @param personalSource 【传主资料】
     * @return【传主资料】集合
     */
    public List<PersonalSource> selectPersonalSourceList(PersonalSource personalSource);

    /**
     * 新增【传主资料】
     *
     * @param personalSource 【传主资料】
     * @return 结果
     */
    public int insertPersonalSource(PersonalSource personalSource);

    /**
     * 修改【传主资料】
     *
     * @param personalSource 【传主资料】
     * @return 结果
     */
    public int updatePersonalSource(PersonalSource personalSource);

    /**
     * 修改【传主资料】资料来源名称sourceName
     *
     * @param sourceName【传主资料】资料来源名称
     * @param sourceId【传主资料】资料来源ID
     * @param sourceType【传主资料】资料来源》类别
     * @return int
     */
    public int updatePersonalSourceSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);

    /**
     * 删除【传主资料】信息
     *
     * @param ids 需要删除的【传主资料】ID
     * @return 结果
     */
    public int deletePersonalSourceByIds(String ids);

    /**
     * 删除【传主资料】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalSourceById(String id);

    /**
     * Takes a new delFlag and an oldDelFlag for a sourceId, plus updateBy and updateTime.
     */
    int updateBatchPersonalSourceDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows of the sourceId.
     */
    int deleteBatchPersonalSourceBySourceId(String sourceId);

    /**
     * identifiers is passed as one String.
     */
    int deleteBatchPersonalSourceBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
