package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgEventRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 机构事件参考来源Mapper接口
 *
 */
public interface OrgEventRefMapper {
    /**
     * 查询机构事件参考来源
     *
     * @param rid 机构事件参考来源ID
     * @return 机构事件参考来源
     */
    OrgEventRef selectOrgEventRefByRid(String rid);

    /**
     * 查询机构事件参考来源列表
     *
     * @param orgEventRef 机构事件参考来源
     * @return 机构事件参考来源集合
     */
    List<OrgEventRef> selectOrgEventRefList(OrgEventRef orgEventRef);

    /**
     * 新增机构事件参考来源
     *
     * @param orgEventRef 机构事件参考来源
     * @return 结果
     */
    int insertOrgEventRef(OrgEventRef orgEventRef);

    /**
     * 修改机构事件参考来源
     *
     * @param orgEventRef 机构事件参考来源
     * @return 结果
     */
    int updateOrgEventRef(OrgEventRef orgEventRef);

    /**
     * 根据sourceId和sourceType修改机构事件参考来源的参考来源名称
     * @param sourceName 来源(原文献)名称
     * @param sourceId 文献sourceId
     * @param sourceType 文献sourceType
     * @return 结果
     */
    int updateOrgEventRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String sourceName,
                                                             @Param("sourceId") String sourceId,
                                                             @Param("sourceType") String sourceType);

    /**
     * 删除机构事件参考来源
     *
     * @param rid 机构事件参考来源ID
     * @return 结果
     */
    int deleteOrgEventRefByRid(String rid);

    /**
     * 批量删除机构事件参考来源
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    int deleteOrgEventRefByRids(String[] rids);

    /**
     * 根据sourceId和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgEventRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                          @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                          @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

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
    int updateBatchOrgEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                       @Param("identifier") String identifier,
                                                                       @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                       @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除数据
     * @param sourceId 文献sourceId
     * @return
     */
    int deleteBatchOrgEventRefBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除数据
     * @param sourceId 文献sourceId
     * @param identifiers 文献记录号
     * @return
     */
    int deleteBatchOrgEventRefBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                       @Param("identifiers") String[] identifiers);

}
