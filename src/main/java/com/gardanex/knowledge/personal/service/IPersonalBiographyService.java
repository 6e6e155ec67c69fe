package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalBiography;

import java.util.Date;
import java.util.List;

/**
 * 传主简介-【表】 服务层
 * 
 */


public interface IPersonalBiographyService 
{
	/**
     * 查询【传主简介】
     * 
     * @param id 【传主简介】ID
     * @return【传主简介】
     */
    public PersonalBiography selectPersonalBiographyById(String id);
    
    /**
     * 查询【传主简介】列表
     * 
     * @param personalBiography 【传主简介】
     * @return【传主简介】集合
     */
    public List<PersonalBiography> selectPersonalBiographyList(PersonalBiography personalBiography);
    
    /**
     * 新增【传主简介】
     * 
     * @param personalBiography 【传主简介】
     * @return 结果
     */
    public int insertPersonalBiography(PersonalBiography personalBiography);
    
    /**
     * 修改【传主简介】
     * 
     * @param personalBiography 【传主简介】
     * @return 结果
     */
    public int updatePersonalBiography(PersonalBiography personalBiography);
    
    /**
     * 删除【传主简介】信息
     * 
     * @param ids 需要删除的【传主简介】ID
     * @return 结果
     */
    public int deletePersonalBiographyByIds(String ids);

    /**
     * 删除【传主简介】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalBiographyById(String id);

    /**
     * 根据人物表标识查询传主简介列表
     *
     * @param identifier
     * @return List<传主简介>
     */
    public List<PersonalBiography> selectPersonalBiographyByIdentifier(String identifier);

    /**
     * Takes a new delFlag and an oldDelFlag for every row of sourceId, and records updateBy and
     * updateTime.
     */
    int updateBatchPersonalBiographyDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, limited to one identifier.
     */
    int updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes rows by sourceId. This differs from the flag update above, which only changes
     * delFlag.
     */
    int deleteBatchPersonalBiographyBySourceId(String sourceId);

    /**
     * identifiers is a single String here, not an array. The format it must use is set by the
     * implementation.
     */
    int deleteBatchPersonalBiographyBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
