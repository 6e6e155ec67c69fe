package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgPrev;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 组织机构ESMapper接口
 */
public interface OrgPrevMapper {
    /**
     * 查询组织机构ES
     *
     * @param id 组织机构ES主键
     * @return 组织机构ES
     */
    OrgPrev selectOrgPrevById(String id);

    /**
     * 查询组织机构ES列表
     *
     * @param orgPrev 组织机构ES
     * @return 组织机构ES集合
     */
    List<OrgPrev> selectOrgPrevList(OrgPrev orgPrev);

    /**
     * 新增组织机构ES
     *
     * @param orgPrev 组织机构ES
     * @return 结果
     */
    int insertOrgPrev(OrgPrev orgPrev);

    /**
     * 修改组织机构ES
     *
     * @param orgPrev 组织机构ES
     * @return 结果
     */
    int updateOrgPrev(OrgPrev orgPrev);

    /**
     * 修改组织机构ES的来源名称
     *
     * @param refSourceName the orgPrev refSourceName
     * @param sourceId      the orgPrev sourceId
     * @param sourceType    the orgPrev sourceType
     * @return 结果 the int
     */
    int updateOrgPrevRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
            @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除组织机构ES
     *
     * @param id 组织机构ES主键
     * @return 结果
     */
    int deleteOrgPrevById(String id);

    /**
     * 批量删除组织机构ES
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteOrgPrevByIds(String[] ids);

    /**
     * 修改组织机构ES的删除状态By来源主键和状态
     *
     * @param sourceId     来源主键
     * @param delFlag      删除状态
     * @param oldDelFlag   旧的删除状态
     * @param updateBy     the orgPrev updated By
     * @param updateTime   the orgPrev update Time
     * @return 结果 the int
     */
    int updateBatchOrgPrevDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改组织机构ES的删除状态By来源主键和标识和状态
     *
     * @param sourceId      来源主键
     * @param identifier    来源标识
     * @param delFlag       删除状态
     * @return 结果 the int
     */
    int updateBatchOrgPrevDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag);

    /**
     * 批量删除组织机构ESBy来源主键
     *
     * @param sourceId 来源主键
     * @return 结果 the int
     */
    int deleteBatchOrgPrevBySourceId(String sourceId);

    /**
     * 批量删除组织机构ES，By来源主键和标识
     *
     * @param sourceId    来源主键
     * @param identifiers the orgPrev identifiers
     * @return the  int
     */
    int deleteBatchOrgPrevBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    /**
     * 根据来源主键查询组织机构ES列表
     *
     * @param sourceId 来源主键
     * @return 组织机构ES集合 list
     */
    List<OrgPrev> selectOrgPrevListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据来源主键和标识查询组织机构ES列表
     *
     * @param sourceId   来源主键
     * @param identifier 来源标识
     * @return 组织机构ES集合 list
     */
    List<OrgPrev> selectOrgPrevListBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
