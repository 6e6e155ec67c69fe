package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgSource;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 组织机构来源Mapper接口
 *
 */
public interface OrgSourceMapper {
    /**
     * 查询组织机构来源
     *
     * @param id 组织机构来源主键
     * @return 组织机构来源
     */
    OrgSource selectOrgSourceById(String id);

    /**
     * 查询组织机构来源列表
     *
     * @param orgSource 组织机构来源
     * @return 组织机构来源集合
     */
    List<OrgSource> selectOrgSourceList(OrgSource orgSource);

    /**
     * 新增组织机构来源
     *
     * @param orgSource 组织机构来源
     * @return 结果
     */
    int insertOrgSource(OrgSource orgSource);

    /**
     * 修改组织机构来源
     *
     * @param orgSource 组织机构来源
     * @return 结果
     */
    int updateOrgSource(OrgSource orgSource);

    /**
     * 修改组织机构来源的来源名称
     *
     * @param sourceName the orgSource sourceName
     * @param sourceId   the orgSource sourceId
     * @param sourceType the orgSource sourceType
     * @return the int object
     */
    int updateOrgSourceSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName
            , @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除组织机构来源
     *
     * @param id 组织机构来源主键
     * @return 结果
     */
    int deleteOrgSourceById(String id);

    /**
     * 批量删除组织机构来源
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteOrgSourceByIds(String[] ids);

    /**
     * 修改组织机构来源的删除状态By来源主键和状态
     *
     * @param sourceId     来源主键
     * @param delFlag      删除状态
     * @param oldDelFlag   旧的删除状态
     * @param updateBy     the orgSource updated By
     * @param updateTime   the orgSource update Time
     * @return 结果 the int
     */
    int updateBatchOrgSourceDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改组织机构来源的删除状态By来源主键和标识和状态
     *
     * @param sourceId      来源主键
     * @param identifier    来源标识
     * @param delFlag       删除状态
     * @param oldDelFlag    旧的删除状态
     * @param updateBy      the orgSource updateBy
     * @param updateTime     the orgSource update Time
     * @return 结果 the int
     */
    int updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag
            , @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除组织机构来源BySourceId
     *
     * @param sourceId 来源主键
     * @return 结果 the int
     */
    int deleteBatchOrgSourceBySourceId(String sourceId);

    /**
     * 批量删除组织机构来源By来源主键和标识
     *
     * @param sourceId 来源主键
     * @param identifiers the orgSource identifiers
     * @return 结果 the int
     */
    int deleteBatchOrgSourceBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    /**
     * 查询组织机构其它来源列表
     *
     * @param orgSource the orgSource 组织机构来源
     * @return the other org source list 组织机构来源集合
     */
    List<OrgSource> selectOrgOtherSourceList(OrgSource orgSource);
}
