package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalNativePlace;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalNativePlaceMapper 
{
    /**
     * 查询人物籍贯关系表
     * 
     * @param id 人物籍贯关系表ID
     * @return 人物籍贯关系表
     */
    public PersonalNativePlace selectPersonalNativePlaceById(String id);

    /**
     * 查询人物籍贯关系表列表
     * 
     * @param personalNativePlace 人物籍贯关系表
     * @return 人物籍贯关系表集合
     */
    public List<PersonalNativePlace> selectPersonalNativePlaceList(PersonalNativePlace personalNativePlace);

    /**
     * 新增人物籍贯关系表
     *
     * @param personalNativePlace 人物籍贯关系表
     * @return 结果
     */
    public int insertPersonalNativePlace(PersonalNativePlace personalNativePlace);

    /**
     * 批量新增人物籍贯关系表
     *
     * @param personalNativePlaceBatch  人物籍贯关系表
     * @return 结果
     */
    public int batchInsert(List<PersonalNativePlace> personalNativePlaceBatch);

    /**
     * 修改人物籍贯关系表
     *
     * @param personalNativePlace 人物籍贯关系表
     * @return 结果
     */
    public int updatePersonalNativePlace(PersonalNativePlace personalNativePlace);

    /**
     * 修改籍贯关系来源名称
     * @param refSourceName 关系来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return
     */
    public int updatePersonalNativePlaceRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                             @Param("sourceId") String sourceId,
                                                                             @Param("sourceType") String sourceType);

    /**
     * 删除人物籍贯关系表
     * 
     * @param id 人物籍贯关系表ID
     * @return 结果
     */
    public int deletePersonalNativePlaceById(String id);

    /**
     * 批量删除人物籍贯关系表
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalNativePlaceByIds(String[] ids);

    /**
     * 批量更新籍贯信息的逻辑删除标识
     * @param sourceId 来源ID
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalNativePlaceDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                         @Param("delFlag") String delFlag,
                                                                         @Param("oldDelFlag") String oldDelFlag,
                                                                         @Param("updateBy") String updateBy,
                                                                         @Param("updateTime") Date updateTime);

    /**
     * 批量更新籍贯信息的逻辑删除标识
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalNativePlaceDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                      @Param("identifier") String identifier,
                                                                                      @Param("delFlag") String delFlag,
                                                                                      @Param("oldDelFlag") String oldDelFlag,
                                                                                      @Param("updateBy") String updateBy,
                                                                                      @Param("updateTime") Date updateTime);

    /**
     * 根据来源ID批量删除对应的籍贯关系
     * @param sourceId 来源ID
     * @return
     */
    public int deleteBatchPersonalNativePlaceBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应的籍贯关系
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalNativePlaceBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                      @Param("identifiers") String[] identifiers);

    /**
     * 查询指定来源数据的人物籍贯关系表的数据
     * @param sourceId 来源ID
     * @return
     */
    public List<PersonalNativePlace> selectPersonalNativePlaceListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据来源ID查询人籍贯关系
     * @param sourceId 来源ID
     * @return List
     */
    public List<PersonalNativePlace> selectPersonalNativePlaceListBySourceId2(@Param("sourceId") String sourceId);
}
