package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.Org;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for the main organization table. The same sourceId and identifier keys link it to the
 * address, event, successor and other child mappers. Bulk status changes here do not cascade to
 * those tables, so callers have to issue the matching child calls themselves.
 */
public interface OrgMapper {
    /**
     * 查询机构
     *
     * @param orgId 机构ID
     * @return 机构
     */
    Org selectOrgById(String orgId);



    /**
     * 根据sourceId和identifier查询机构
     *
     * @param sourceId 来源id
     * @param identifier 文献记录id
     * @return 机构
     */
    Org selectOrgBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据sourceId和identifier查询机构2
     *
     * @param sourceId 来源id
     * @param identifier 文献记录id
     * @return 机构
     */
    Org selectOrgBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 查询机构列表,查询与之相关的所有表
     *
     * @param org 机构
     * @return 机构集合
     */
    List<Org> selectOrgList(Org org);

    /**
     * A separate list query from selectOrgList, using the same filter object. Its selected columns
     * and joins are defined in the SQL mapping.
     */
    List<Org> selectOrgListForGranularityDetail(Org org);

    /**
     * 新增机构
     *
     * @param org 机构
     * @return 结果
     */
    int insertOrg(Org org);

    /**
     * 修改机构
     *
     * @param org 机构
     * @return 结果
     */
    int updateOrg(Org org);

    /**
     * 根据sourceId和sourceType修改机构的来源名称
     * @param sourceName 来源(原文献)名称
     * @param sourceId 文献sourceId
     * @param sourceType 文献sourceType
     * @return 结果
     */
    int updateOrgSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId,
                                                   @Param("sourceType") String sourceType);

    /**
     * 删除机构
     *
     * @param orgId 机构ID
     * @return 结果
     */
    int deleteOrgById(String orgId);

    /**
     * 批量删除机构
     *
     * @param orgIds 需要删除的数据ID
     * @return 结果
     */
    int deleteOrgByIds(String[] orgIds);

    /**
     * 计算原文件包含的总机构数之和
     * @param sourceId
     * @return
     */
    int selectOrgListCount(String sourceId);
    /**
     *查询机构详细信息
     * @param sourceId 来源ID
     * @param identifier 文献ID
     * @param refSourceIdentifier 目标文献ID
     * @return
     */
    List<String> selectRelationBySourceIdAndIdentifierAndRef(@Param("sourceId")String sourceId, @Param("identifier")String identifier, @Param("refSourceIdentifier")String refSourceIdentifier);

    /**
     * Row count for one sourceId. Returned as a primitive int, so the SQL must always yield a
     * number and never null.
     */
    int selectCountBySourceId(String sourceId);
    
    /**
     * Returns null when the sourceId has no rows. The maximum is taken on a String, so ordering is
     * lexical unless the SQL casts it, which means "9" sorts above "10".
     */
    String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * Total across all sources, with no filter on sourceId.
     */
    int selectOrgCount();

    /**
     * 根据sourceId和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                  @Param("oldDelFlag") String oldDelFlag,
                                                  @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId修改批量机构isRelease
     * @param sourceId 文献sourceId
     * @param isRelease 是否展示的状态
     * @return
     */
    int updateBatchOrgIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);


    /**
     * 根据sourceId和identifier和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param identifier 文献记录号
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                               @Param("identifier") String identifier,
                                                               @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                               @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除数据
     * @param sourceId 文献sourceId
     * @return
     */
    int deleteBatchOrgBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除数据
     * @param sourceId 文献sourceId
     * @param identifiers 文献记录号
     * @return
     */
    int deleteBatchOrgBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                               @Param("identifiers") String[] identifiers);

    /**
     * 报纸修改机构isRelease
     * @param sourceId 文献sourceId
     * @param identifier 文献记录号
     * @param isRelease 是否展示状态
     * @return
     */
    int updateOrgIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                   @Param("isRelease") String isRelease);

    /**
     * 文献修改机构isRelease
     * @param sourceId 文献sourceId
     * @param identifier 文献记录号
     * @param isRelease 是否展示状态
     * @return
     */
    int updateOrgIsReleaseBySourceIdAndLiteratureIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                   @Param("isRelease") String isRelease);

    /**
     * 图书修改机构isRelease
     * @param sourceId 文献sourceId
     * @param identifier 文献记录号
     * @param isRelease 是否展示状态
     * @return
     */
    int updateOrgIsReleaseBySourceIdAndBookIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                           @Param("isRelease") String isRelease);

}
