package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalNationality;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalNationalityMapper 
{
    /**
     * 查询民族关系
     * 
     * @param id 民族关系ID
     * @return 民族关系
     */
    public PersonalNationality selectPersonalNationalityById(String id);

    /**
     * 查询民族关系列表
     * 
     * @param personalNationality 民族关系
     * @return 民族关系集合
     */
    public List<PersonalNationality> selectPersonalNationalityList(PersonalNationality personalNationality);

    /**
     * 新增民族关系
     *
     * @param personalNationality 民族关系
     * @return 结果
     */
    public int insertPersonalNationality(PersonalNationality personalNationality);

    /**
     * 修改民族关系
     *
     * @param personalNationality 民族关系
     * @return 结果
     */
    public int updatePersonalNationality(PersonalNationality personalNationality);

    /**
     * 删除民族关系
     * 
     * @param id 民族关系ID
     * @return 结果
     */
    public int deletePersonalNationalityById(String id);

    /**
     * 批量删除民族关系
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalNationalityByIds(String[] ids);

    /**
     * 批量更新逻辑删除标识
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchPersonalNationalityDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                         @Param("delFlag") String delFlag,
                                                                         @Param("oldDelFlag") String oldDelFlag,
                                                                         @Param("updateBy") String updateBy,
                                                                         @Param("updateTime") Date updateTime);

    /**
     * 批量更新逻辑删除标识
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchPersonalNationalityDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                      @Param("identifier") String identifier,
                                                                                      @Param("delFlag") String delFlag,
                                                                                      @Param("oldDelFlag") String oldDelFlag,
                                                                                      @Param("updateBy") String updateBy,
                                                                                      @Param("updateTime") Date updateTime);

    /**
     * 根据来源ID批量删除对应的民族关系
     * @param sourceId
     * @return
     */
    public int deleteBatchPersonalNationalityBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应的民族关系
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalNationalityBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                      @Param("identifiers") String[] identifiers);
}
