package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgAddr;

import java.util.Date;
import java.util.List;

/**
 * 组织机构地址Service接口
 * 
 *
 */
public interface IOrgAddrService 
{
    /**
     * 查询组织机构地址
     * 
     * @param id 组织机构地址ID
     * @return 组织机构地址
     */
    public OrgAddr selectOrgAddrById(String id);

    /**
     * 查询组织机构地址列表
     * 
     * @param orgAddr 组织机构地址
     * @return 组织机构地址集合
     */
    public List<OrgAddr> selectOrgAddrList(OrgAddr orgAddr);

    /**
     * 新增组织机构地址
     * 
     * @param orgAddr 组织机构地址
     * @return 结果
     */
    public int insertOrgAddr(OrgAddr orgAddr);

    /**
     * 修改组织机构地址
     * 
     * @param orgAddr 组织机构地址
     * @return 结果
     */
    public int updateOrgAddr(OrgAddr orgAddr);

    /**
     * Rewrites the stored source name on address rows that match both sourceId and sourceType.
     */
    public int updateOrgAddrRefSourceNameBySourceIdAndSourceType(String sourceId, String sourceType,
            String sourceName);

    /**
     * 批量删除组织机构地址
     * 
     * @param ids 需要删除的组织机构地址ID
     * @return 结果
     */
    public int deleteOrgAddrByIds(String ids);

    /**
     * 删除组织机构地址信息
     * 
     * @param id 组织机构地址ID
     * @return 结果
     */
    public int deleteOrgAddrById(String id);

    /**
     * Looks up addresses for the given array of ids.
     */
    public List<OrgAddr> selectOrgAddrListByAddressIndex(String[] idArray);

    /**
     * Changes the delete flag of address rows under one source, only where the current flag equals
     * oldDelFlag.
     */
    public int updateBatchOrgAddrDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String oldDelFlag,
                                                                   String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all address rows of the source.
     */
    public int deleteBatchOrgAddrBySourceId(String sourceId);

    /**
     * Removes address rows of the source whose identifiers appear in the identifiers string.
     */
    public int deleteBatchOrgAddrBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
