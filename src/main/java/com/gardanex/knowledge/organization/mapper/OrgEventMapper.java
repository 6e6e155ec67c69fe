package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgEvent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for organization event rows. Besides CRUD, it can relabel the reference-source name by
 * sourceId and sourceType. It also moves delete flags in bulk, from oldDelFlag to delFlag. This
 * flag move is a soft delete, whereas the deleteBatch methods remove rows.
 */
public interface OrgEventMapper {
    /**
     * 查询机构事件表
     *
     * @param eventId 机构事件表ID
     * @return 机构事件表
     */
    OrgEvent selectOrgEventById(String eventId);

    /**
     * 查询机构事件表列表
     *
     * @param orgEvent 机构事件表
     * @return 机构事件表集合
     */
    List<OrgEvent> selectOrgEventList(OrgEvent orgEvent);

    /**
     * 新增机构事件表
     *
     * @param orgEvent 机构事件表
     * @return 结果
     */
    int insertOrgEvent(OrgEvent orgEvent);

    /**
     * 修改机构事件表
     *
     * @param orgEvent 机构事件表
     * @return 结果
     */
    int updateOrgEvent(OrgEvent orgEvent);

    /**
     * 根据sourceId和sourceType修改机构事件表的参考来源名称
     * @param sourceName 来源(原文献)名称
     * @param sourceId 文献sourceId
     * @param sourceType 文献sourceType
     * @return 结果
     */
    int updateOrgEventRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String sourceName,
                                                          @Param("sourceId") String sourceId,
                                                          @Param("sourceType") String sourceType);

    /**
     * 删除机构事件表
     *
     * @param eventId 机构事件表ID
     * @return 结果
     */
    int deleteOrgEventById(String eventId);

    /**
     * 批量删除机构事件表
     *
     * @param eventIds 需要删除的数据ID
     * @return 结果
     */
    int deleteOrgEventByIds(String[] eventIds);

    /**
     * 根据sourceId和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgEventDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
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
    int updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                    @Param("identifier") String identifier,
                                                                    @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                    @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除数据
     * @param sourceId 文献sourceId
     * @return
     */
    int deleteBatchOrgEventBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除数据
     * @param sourceId 文献sourceId
     * @param identifiers 文献记录号
     * @return
     */
    int deleteBatchOrgEventBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                    @Param("identifiers") String[] identifiers);

    /**
     * 根据文献sourceId查询机构事件列表
     * @param sourceId 文献sourceId
     * @return
     */
    List<OrgEvent> selectOrgEventListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据文献sourceId查询机构事件列表2
     * @param sourceId 文献sourceId
     * @return
     */
    List<OrgEvent> selectOrgEventListBySourceId2(@Param("sourceId") String sourceId);

    /**
     * 根据文献sourceId和文献记录号identifier查询机构事件列表
     * @param sourceId 文献sourceId
     * @param identifier 文献记录号
     * @return
     */
    List<OrgEvent> selectOrgEventListBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
