package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalNonKinship;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalNonKinshipMapper 
{
    /**
     * 查询人物亲属关系表（非亲属信息）
     * 
     * @param id 人物亲属关系表（非亲属信息）ID
     * @return 人物亲属关系表（非亲属信息）
     */
    public PersonalNonKinship selectPersonalNonKinshipById(String id);

    /**
     * 查询人物亲属关系表（非亲属信息）列表
     * 
     * @param personalNonKinship 人物亲属关系表（非亲属信息）
     * @return 人物亲属关系表（非亲属信息）集合
     */
    public List<PersonalNonKinship> selectPersonalNonKinshipList(PersonalNonKinship personalNonKinship);

    /**
     * 新增人物亲属关系表（非亲属信息）
     *
     * @param personalNonKinship 人物亲属关系表（非亲属信息）
     * @return 结果
     */
    public int insertPersonalNonKinship(PersonalNonKinship personalNonKinship);

    /**
     * 修改人物亲属关系表（非亲属信息）
     *
     * @param personalNonKinship 人物亲属关系表（非亲属信息）
     * @return 结果
     */
    public int updatePersonalNonKinship(PersonalNonKinship personalNonKinship);

    /**
     * 更新非亲属关系来源名称
     * @param refSourceName 关系来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return
     */
    public int updatePersonalNonKinshipRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                            @Param("sourceId") String sourceId,
                                                                            @Param("sourceType") String sourceType);

    /**
     * 删除人物亲属关系表（非亲属信息）
     * 
     * @param id 人物亲属关系表（非亲属信息）ID
     * @return 结果
     */
    public int deletePersonalNonKinshipById(String id);

    /**
     * 批量删除人物亲属关系表（非亲属信息）
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalNonKinshipByIds(String[] ids);

    /**
     * 清除比对规则时使用，批量更新指定来源数据包下指定删除标识的非亲属关系
     * @param sourceId 来源ID
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalNonKinshipDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                        @Param("delFlag") String delFlag,
                                                                        @Param("oldDelFlag") String oldDelFlag,
                                                                        @Param("updateBy") String updateBy,
                                                                        @Param("updateTime") Date updateTime);

    /**
     * 开启比对规则后使用，批量更新指定来源数据包下指定身份标识的非亲属关系的删除标识
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalNonKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                     @Param("identifier") String identifier,
                                                                                     @Param("delFlag") String delFlag,
                                                                                     @Param("oldDelFlag") String oldDelFlag,
                                                                                     @Param("updateBy") String updateBy,
                                                                                     @Param("updateTime") Date updateTime);

    /**
     * 根据来源ID批量删除对应的非亲属关系
     * @param sourceId 来源ID
     * @return
     */
    public int deleteBatchPersonalNonKinshipBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应的非亲属关系
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalNonKinshipBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                     @Param("identifiers") String[] identifiers);

    /**
     * 查询指定来源数据包的人物非亲属关系表中的主标识 去重
     * @param sourceId 来源ID
     * @return
     */
    public List<String> selectDistinctPersonalNonKinshipBySourceId(@Param("sourceId") String sourceId);

    /**
     * 查询指定来源数据包的数据
     * @param sourceId 来源ID
     * @return
     */
    public List<PersonalNonKinship> selectPersonalNonKinshipListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据sourceId和identifier查询人物非亲属关系
     * @param sourceId 来源数据包id
     * @param identifier 身份标识数据
     * @return list
     */
    public List<PersonalNonKinship> selectPersonalNonKinshipListBySourceIdAndIdentifier(@Param("sourceId") String sourceId,
                                                                                        @Param("identifier") String identifier);
}
