/*
 * Declares the service contract for organization event records: lookup by id, list query by
 * example, insert, update, and delete by one id or by an ids string. It adds batch operations
 * keyed by sourceId, some narrowed by an identifier, that either change delFlag or delete rows. A
 * list lookup by sourceId and identifier returns every matching event.
 */
package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgEvent;

import java.util.Date;
import java.util.List;

/**
 * 组织机构事件Service接口
 * 
 *
 */
public interface IOrgEventService 
{
    /**
     * 查询组织机构事件
     * 
     * @param id 组织机构事件ID
     * @return 组织机构事件
     */
    public OrgEvent selectOrgEventById(String id);

    /**
     * 查询组织机构事件列表
     * 
     * @param orgEvent 组织机构事件
     * @return 组织机构事件集合
     */
    public List<OrgEvent> selectOrgEventList(OrgEvent orgEvent);

    /**
     * 新增组织机构事件
     * 
     * @param orgEvent 组织机构事件
     * @return 结果
     */
    public int insertOrgEvent(OrgEvent orgEvent);

    /**
     * 修改组织机构事件
     * 
     * @param orgEvent 组织机构事件
     * @return 结果
     */
    public int updateOrgEvent(OrgEvent orgEvent);

    /**
     * Parameters are sourceId, sourceType, then sourceName; the organization-level variant takes
     * sourceName first, and all are Strings, so a swap still compiles.
     */
    public int updateOrgEventRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
                                                                 String sourceName);

    /**
     * 批量删除组织机构事件
     * 
     * @param ids 需要删除的组织机构事件ID
     * @return 结果
     */
    public int deleteOrgEventByIds(String ids);

    /**
     * 删除组织机构事件信息
     * 
     * @param id 组织机构事件ID
     * @return 结果
     */
    public int deleteOrgEventById(String id);

    /**
     * Takes oldDelFlag before newDelFlag, the reverse of the organization-level methods, which
     * list delFlag before oldDelFlag.
     */
    public int updateBatchOrgEventDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change as the source-wide variant, limited to one identifier.
     */
    public int updateBatchOrgEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                          String oldDelFlag,
                                                                          String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    public int deleteBatchOrgEventBySourceId(String sourceId);

    public int deleteBatchOrgEventBySourceIdAndIdentifiers(String sourceId, String identifiers);

    /**
     * Returns a list, so one sourceId and identifier pair may yield several events.
     */
    public List<OrgEvent> selectOrgEventListBySourceIdAndIdentifier(String sourceId, String identifier);
}
