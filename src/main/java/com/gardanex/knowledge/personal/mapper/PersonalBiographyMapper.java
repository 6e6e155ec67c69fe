package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalBiography;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalBiographyMapper 
{
    /**
     * 查询人物传记表
     * 
     * @param id 人物传记表ID
     * @return 人物传记表
     */
    public PersonalBiography selectPersonalBiographyById(String id);

    /**
     * 查询人物传记表列表
     * 
     * @param personalBiography 人物传记表
     * @return 人物传记表集合
     */
    public List<PersonalBiography> selectPersonalBiographyList(PersonalBiography personalBiography);

    /**
     * 新增人物传记表
     *
     * @param personalBiography 人物传记表
     * @return 结果
     */
    public int insertPersonalBiography(PersonalBiography personalBiography);

    /**
     * 批量新增人物传记表
     *
     * @param personalBiographyBatch 人物传记表
     * @return 结果
     */
    public int batchInsert(List<PersonalBiography> personalBiographyBatch);

    /**
     * 修改人物传记表
     *
     * @param personalBiography 人物传记表
     * @return 结果
     */
    public int updatePersonalBiography(PersonalBiography personalBiography);

    /**
     * 删除人物传记表
     * 
     * @param id 人物传记表ID
     * @return 结果
     */
    public int deletePersonalBiographyById(String id);

    /**
     * 批量删除人物传记表
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalBiographyByIds(String[] ids);

    /**
     * 清除比对规则后使用，批量更新指定来源数据包下指定删除标志的人物传记信息
     * @param sourceId 来源ID
     * @param delFlag 删除标识
     * @param oldDelFlag 旧删除标识
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalBiographyDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                       @Param("delFlag") String delFlag,
                                                                       @Param("oldDelFlag") String oldDelFlag,
                                                                       @Param("updateBy") String updateBy,
                                                                       @Param("updateTime") Date updateTime);

    /**
     * 开启比对规则后使用，批量更新指定来源数据包下指定身份标识和删除标志的人物传记信息
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param delFlag 删除标识
     * @param oldDelFlag 旧删除标识
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalBiographyDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                    @Param("identifier") String identifier,
                                                                                    @Param("delFlag") String delFlag,
                                                                                    @Param("oldDelFlag") String oldDelFlag,
                                                                                    @Param("updateBy") String updateBy,
                                                                                    @Param("updateTime") Date updateTime);

    /**
     * 批量删除指定来源数据包的人物传记
     * @param sourceId 来源ID
     * @return
     */
    public int deleteBatchPersonalBiographyBySourceId(String sourceId);

    /**
     * 批量删除指定来源数据包和指定身份标识的人物传记
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalBiographyBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                    @Param("identifiers") String[] identifiers);
}
