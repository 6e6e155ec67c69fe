package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalNonKinshipRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalNonKinshipRefMapper 
{
    /**
     * 查询人物亲属关系表（非亲属信息优化表）
     * 
     * @param rid 人物亲属关系表（非亲属信息优化表）ID
     * @return 人物亲属关系表（非亲属信息优化表）
     */
    public PersonalNonKinshipRef selectPersonalNonKinshipRefByRid(String rid);

    /**
     * 查询人物亲属关系表（非亲属信息优化表）列表
     * 
     * @param personalNonKinshipRef 人物亲属关系表（非亲属信息优化表）
     * @return 人物亲属关系表（非亲属信息优化表）集合
     */
    public List<PersonalNonKinshipRef> selectPersonalNonKinshipRefList(PersonalNonKinshipRef personalNonKinshipRef);

    /**
     * 新增人物亲属关系表（非亲属信息优化表）
     *
     * @param personalNonKinshipRef 人物亲属关系表（非亲属信息优化表）
     * @return 结果
     */
    public int insertPersonalNonKinshipRef(PersonalNonKinshipRef personalNonKinshipRef);

    /**
     * 修改人物亲属关系表（非亲属信息优化表）
     *
     * @param personalNonKinshipRef 人物亲属关系表（非亲属信息优化表）
     * @return 结果
     */
    public int updatePersonalNonKinshipRef(PersonalNonKinshipRef personalNonKinshipRef);

    /**
     * 修改非亲属关系来源名称
     * @param refSourceName 关系来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return
     */
    public int updatePersonalNonKinshipRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                               @Param("sourceId") String sourceId,
                                                                               @Param("sourceType") String sourceType);

    /**
     * 删除人物亲属关系表（非亲属信息优化表）
     * 
     * @param rid 人物亲属关系表（非亲属信息优化表）ID
     * @return 结果
     */
    public int deletePersonalNonKinshipRefByRid(String rid);

    /**
     * 批量删除人物亲属关系表（非亲属信息优化表）
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalNonKinshipRefByRids(String[] rids);

    /**
     * 清除比对规则时使用，批量更新指定来源数据包下指定删除标识的非亲属关系
     * @param sourceId 来源ID
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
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
    public int updateBatchPersonalNonKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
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
    public int deleteBatchPersonalNonKinshipRefBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应的非亲属关系
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalNonKinshipRefBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                        @Param("identifiers") String[] identifiers);

}
