package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgPersonal;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人样本Mapper接口
 *
 */
public interface OrgPersonalMapper {
    /**
     * 查询人样本
     *
     * @param id 人样本主键
     * @return 人样本
     */
    OrgPersonal selectOrgPersonalById(String id);

    /**
     * 查询人样本列表
     *
     * @param orgPersonal 人样本
     * @return 人样本集合
     */
    List<OrgPersonal> selectOrgPersonalList(OrgPersonal orgPersonal);

    /**
     * 新增人样本
     *
     * @param orgPersonal 人样本
     * @return 结果
     */
    int insertOrgPersonal(OrgPersonal orgPersonal);

    /**
     * 修改人样本
     *
     * @param orgPersonal 人样本
     * @return 结果
     */
    int updateOrgPersonal(OrgPersonal orgPersonal);

    /**
     * 修改人样本的来源名称
     *
     * @param refSourceName the orgPersonal refSourceName
     * @param sourceId      the orgPersonal sourceId
     * @param sourceType     the orgPersonal sourceType
     * @return 结果 the int
     */
    int updateOrgPersonalRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除人样本
     *
     * @param id 人样本主键
     * @return 结果
     */
    int deleteOrgPersonalById(String id);

    /**
     * 批量删除人样本
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteOrgPersonalByIds(String[] ids);

    /**
     * 修改人样本的删除状态By来源主键和状态
     *
     * @param sourceId     来源主键
     * @param delFlag      删除状态
     * @param oldDelFlag   旧的删除状态
     * @param updateBy     the orgPersonal updated By
     * @param updateTime   the orgPersonal update Time
     * @return 结果 the int
     */
    int updateBatchOrgPersonalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改人样本的删除状态By来源主键和标识和状态
     *
     * @param sourceId      来源主键
     * @param identifier    来源标识
     * @param delFlag       删除状态
     * @param oldDelFlag    旧的删除状态
     * @param updateBy      the orgPersonal updateBy
     * @param updateTime     the orgPersonal update Time
     * @return 结果 the int
     */
    int updateBatchOrgPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag
            , @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除人样本BySourceId
     *
     * @param sourceId 来源主键
     * @return 结果 the int
     */
    int deleteBatchOrgPersonalBySourceId(String sourceId);

    /**
     * 批量删除人样本By来源主键和标识
     *
     * @param sourceId 来源主键
     * @param identifiers the orgPersonal identifiers
     * @return 结果 the int
     */
    int deleteBatchOrgPersonalBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    /**
     * 根据来源主键获取记录列表
     *
     * @param sourceId 来源主键
     * @return 记录列表 list
     */
    List<OrgPersonal> selectOrgPersonalListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据来源主键获取记录列表2
     *
     * @param sourceId 来源主键
     * @return 记录列表2 list
     */
    List<OrgPersonal> selectOrgPersonalListBySourceId2(@Param("sourceId") String sourceId);

    /**
     * 根据来源主键和来源标识获取记录列表
     *
     * @param sourceId     来源主键
     * @param identifier   来源标识
     * @return 记录列表 list
     */
    List<OrgPersonal> selectOrgPersonalListBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
