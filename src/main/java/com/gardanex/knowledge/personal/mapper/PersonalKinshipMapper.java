package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalKinship;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalKinshipMapper 
{
    /**
     * 查询人物亲属关系表亲属表(供比对用)
     * 
     * @param id 人物亲属关系表亲属表ID
     * @return 人物亲属关系表亲属表
     */
    public PersonalKinship selectPersonalKinshipById(String id);

    /**
     * 查询人物亲属关系表亲属表(供比对用)列表
     * 
     * @param personalKinship 人物亲属关系表亲属表(供比对用)
     * @return 人物亲属关系表亲属表(供比对用)集合
     */
    public List<PersonalKinship> selectPersonalKinshipList(PersonalKinship personalKinship);

    /**
     * 新增人物亲属关系表亲属表(供比对用)
     *
     * @param personalKinship 人物亲属关系表亲属表(供比对用)
     * @return 结果
     */
    public int insertPersonalKinship(PersonalKinship personalKinship);

    /**
     * 修改人物亲属关系表亲属表(供比对用)
     *
     * @param personalKinship 人物亲属关系表亲属表(供比对用)
     * @return 结果
     */
    public int updatePersonalKinship(PersonalKinship personalKinship);

    /**
     * 更新人物亲属关系来源名称
     * @param refSourceName 亲属来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return
     */
    public int updatePersonalKinshipRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                                         @Param("sourceId") String sourceId,
                                                                         @Param("sourceType") String sourceType);

    /**
     * 删除人物亲属关系表亲属表(供比对用)
     * 
     * @param id 人物亲属关系表亲属表(供比对用)ID
     * @return 结果
     */
    public int deletePersonalKinshipById(String id);

    /**
     * 批量删除人物亲属关系表亲属表(供比对用)
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalKinshipByIds(String[] ids);

    /**
     * 清除比对规则后使用，批量更新指定来源数据包下指定删除标识的人物亲属关系
     * @param sourceId 来源ID
     * @param delFlag 删除标识
     * @param oldDelFlag 旧删除标识
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalKinshipDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                     @Param("delFlag") String delFlag,
                                                                     @Param("oldDelFlag") String oldDelFlag,
                                                                     @Param("updateBy") String updateBy,
                                                                     @Param("updateTime") Date updateTime);

    /**
     * 开启比对规则后使用，批量更新指定来源数据包下指定身份标识且指定删除标识的人物亲属关系
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param delFlag 删除标识
     * @param oldDelFlag 旧删除标识
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                  @Param("identifier") String identifier,
                                                                                  @Param("delFlag") String delFlag,
                                                                                  @Param("oldDelFlag") String oldDelFlag,
                                                                                  @Param("updateBy") String updateBy,
                                                                                  @Param("updateTime") Date updateTime);

    /**
     * 根据来源ID批量删除对应的人物亲属关系
     * @param sourceId 来源ID
     * @return
     */
    public int deleteBatchPersonalKinshipBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应的人物亲属关系
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalKinshipBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                  @Param("identifiers") String[] identifiers);

    /**
     * 查询指定来源数据包的人物亲属关系表中的主标识 去重
     * @param sourceId 来源ID
     * @return
     */
    public List<String> selectDistinctPersonalKinshipBySourceId(@Param("sourceId") String sourceId);

    /**
     * 查询指定来源数据包的人物亲属关系表数据
     * @param sourceId 来源ID
     * @return
     */
    public List<PersonalKinship> selectPersonalKinshipListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据sourceId和identifier查询人物亲属关系
     * @param sourceId 来源数据包id
     * @param identifier 身份标识数据
     * @return list
     */
    public List<PersonalKinship> selectPersonalKinshipListBySourceIdAndIdentifier(@Param("sourceId") String sourceId,
                                                                                  @Param("identifier") String identifier);
}
