package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgPrevRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 组织机构ES隶属关系Mapper接口
 *
 */
public interface OrgPrevRefMapper {
    /**
     * 查询组织机构ES隶属关系
     *
     * @param rid 组织机构ES隶属关系主键
     * @return the object 组织机构ES隶属关系
     */
    OrgPrevRef selectOrgPrevRefByRid(String rid);

    /**
     * 查询组织机构ES隶属关系列表
     *
     * @param orgPrevRef the orgPrev ref 组织机构ES隶属关系
     * @return the list 组织机构ES隶属关系集合
     */
    List<OrgPrevRef> selectOrgPrevRefList(OrgPrevRef orgPrevRef);

    /**
     * 新增组织机构ES隶属关系
     *
     * @param orgPrevRef the orgPrev ref 组织机构ES隶属关系
     * @return the int 结果
     */
    int insertOrgPrevRef(OrgPrevRef orgPrevRef);

    /**
     * 修改组织机构ES隶属关系
     *
     * @param orgPrevRef the orgPrev ref 组织机构ES隶属关系
     * @return the int 结果
     */
    int updateOrgPrevRef(OrgPrevRef orgPrevRef);

    /**
     * 修改组织机构ES隶属关系的来源名称
     *
     * @param refSourceName the orgPrevRef RefSourceName
     * @param sourceId      the orgPrevRef SourceId
     * @param sourceType    the orgPrevRef SourceType
     * @return 结果 the int
     */
    int updateOrgPrevRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName,
                                                             @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除组织机构ES隶属关系
     *
     * @param rid 组织机构ES隶属关系主键
     * @return the int 结果
     */
    int deleteOrgPrevRefByRid(String rid);

    /**
     * 批量删除组织机构ES隶属关系
     *
     * @param rids the rids 需要删除的数据主键集合
     * @return the int 结果
     */
    int deleteOrgPrevRefByRids(String[] rids);

    /**
     * 修改组织机构ES隶属关系的删除状态By来源主键和状态
     *
     * @param sourceId     来源主键
     * @param delFlag      删除状态
     * @param oldDelFlag   旧的删除状态
     * @param updateBy     the orgPrevRef updated By
     * @param updateTime   the orgPrevRef update Time
     * @return 结果 the int
     */
    int updateBatchOrgPrevRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改组织机构ES隶属关系的删除状态By来源主键和标识和状态
     *
     * @param sourceId      来源主键
     * @param identifier    来源标识
     * @param delFlag       删除状态
     * @return 结果 the int
     */
    int updateBatchOrgPrevRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag);

    /**
     * 批量删除组织机构ES隶属关系By来源主键
     *
     * @param sourceId 来源主键
     * @return the  int
     */
    int deleteBatchOrgPrevRefBySourceId(String sourceId);

    /**
     * 批量删除组织机构ES隶属关系，By来源主键和标识
     *
     * @param sourceId    来源主键
     * @param identifiers the orgPrevRef identifiers
     * @return the int
     */
    int deleteBatchOrgPrevRefBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
