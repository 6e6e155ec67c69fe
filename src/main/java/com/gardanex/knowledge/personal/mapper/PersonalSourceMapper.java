package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalSource;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalSourceMapper 
{
    /**
     * 查询人物档案来源表
     * 
     * @param id 人物档案来源表ID
     * @return 人物档案来源表
     */
    public PersonalSource selectPersonalSourceById(String id);

    /**
     * 查询人物档案来源表列表
     * 
     * @param personalSource 人物档案来源表
     * @return 人物档案来源表集合
     */
    public List<PersonalSource> selectPersonalSourceList(PersonalSource personalSource);

    /**
     * 新增人物档案来源表
     *
     * @param personalSource 人物档案来源表
     * @return 结果
     */
    public int insertPersonalSource(PersonalSource personalSource);

    /**
     * 修改人物档案来源表
     *
     * @param personalSource 人物档案来源表
     * @return 结果
     */
    public int updatePersonalSource(PersonalSource personalSource);

    /**
     * 同步修改人物档案来源表来源名称
     * @param sourceName 来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return
     */
    public int updatePersonalSourceSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,
                                                                     @Param("sourceId") String sourceId,
                                                                     @Param("sourceType") String sourceType);

    /**
     * 删除人物档案来源表
     * 
     * @param id 人物档案来源表ID
     * @return 结果
     */
    public int deletePersonalSourceById(String id);

    /**
     * 批量删除人物档案来源表
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalSourceByIds(String[] ids);

    /**
     * 清除比对规则后使用，批量更新指定来源数据包的人物档案来源表数据的删除标识
     * @param sourceId 来源ID
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalSourceDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                    @Param("delFlag") String delFlag,
                                                                    @Param("oldDelFlag") String oldDelFlag,
                                                                    @Param("updateBy") String updateBy,
                                                                    @Param("updateTime") Date updateTime);

    /**
     * 开启比对规则后使用，批量更新指定来源数据包下指定身份标识的人物档案来源表数据的删除标识
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                 @Param("identifier") String identifier,
                                                                                 @Param("delFlag") String delFlag,
                                                                                 @Param("oldDelFlag") String oldDelFlag,
                                                                                 @Param("updateBy") String updateBy,
                                                                                 @Param("updateTime") Date updateTime);

    /**
     * 根据来源ID批量删除对应人物档案来源表
     * @param sourceId 来源ID
     * @return
     */
    public int deleteBatchPersonalSourceBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应人的档案来源表
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalSourceBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                 @Param("identifiers") String[] identifiers);

    /**
     * 查询与人物关联的其他类型的来源数据包，兰台、地理、颗粒、专家、组织
     * @param personalSource 来源参数
     * @return
     */
    public List<PersonalSource> selectPersonalOtherSourceList(PersonalSource personalSource);
}
