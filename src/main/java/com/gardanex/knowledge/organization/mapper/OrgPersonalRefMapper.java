package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgPersonalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人样本隶属关系Mapper接口
 *
 */
public interface OrgPersonalRefMapper {
    /**
     * 查询人样本隶属关系
     *
     * @param rid 人样本隶属关系主键
     * @return 人样本隶属关系
     */
    OrgPersonalRef selectOrgPersonalRefByRid(String rid);

    /**
     * 查询人样本隶属关系列表
     *
     * @param orgPersonalRef 人样本隶属关系
     * @return 人样本隶属关系集合
     */
    List<OrgPersonalRef> selectOrgPersonalRefList(OrgPersonalRef orgPersonalRef);

    /**
     * 新增人样本隶属关系
     *
     * @param orgPersonalRef 人样本隶属关系
     * @return 结果
     */
    int insertOrgPersonalRef(OrgPersonalRef orgPersonalRef);

    /**
     * 修改人样本隶属关系
     *
     * @param orgPersonalRef 人样本隶属关系
     * @return 结果
     */
    int updateOrgPersonalRef(OrgPersonalRef orgPersonalRef);

    /**
     * 修改人样本隶属关系的来源名称
     *
     * @param refSourceName the orgPersonalRef RefSourceName
     * @param sourceId      the orgPersonalRef SourceId
     * @param sourceType     the orgPersonalRef SourceType
     * @return 结果 the int
     */
    int updateOrgPersonalRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除人样本隶属关系
     *
     * @param rid 人样本隶属关系主键
     * @return 结果
     */
    int deleteOrgPersonalRefByRid(String rid);

    /**
     * 批量删除人样本隶属关系
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteOrgPersonalRefByRids(String[] rids);

    /**
     * 修改人样本隶属关系的删除状态By来源主键和状态
     *
     * @param sourceId     来源主键
     * @param delFlag      删除状态
     * @param oldDelFlag   旧的删除状态
     * @param updateBy     the orgPersonalRef updated By
     * @param updateTime   the orgPersonalRef update Time
     * @return 结果 the int
     */
    int updateBatchOrgPersonalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改人样本隶属关系的删除状态By来源主键和标识和状态
     *
     * @param sourceId      来源主键
     * @param identifier    来源标识
     * @param delFlag       删除状态
     * @param oldDelFlag    旧的删除状态
     * @param updateBy      the orgPersonalRef updateBy
     * @param updateTime     the orgPersonalRef update Time
     * @return 结果 the int
     */
    int updateBatchOrgPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag
            , @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除人样本隶属关系By来源主键
     *
     * @param sourceId 来源主键
     * @return 结果 the int
     */
    int deleteBatchOrgPersonalRefBySourceId(String sourceId);

    /**
     * 批量删除人样本隶属关系By来源主键和标识
     *
     * @param sourceId 来源主键
     * @param identifiers the orgPersonalRef identifiers
     * @return 结果 the int
     */
    int deleteBatchOrgPersonalRefBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
