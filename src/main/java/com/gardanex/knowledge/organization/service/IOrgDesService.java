package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgDes;

import java.util.Date;
import java.util.List;

/**
 * 组织机构概述Service接口
 * 
 *
 */
public interface IOrgDesService 
{
    /**
     * 查询组织机构概述
     * 
     * @param id 组织机构概述ID
     * @return 组织机构概述
     */
    public OrgDes selectOrgDesById(String id);

    /**
     * 查询组织机构概述列表
     * 
     * @param orgDes 组织机构概述
     * @return 组织机构概述集合
     */
    public List<OrgDes> selectOrgDesList(OrgDes orgDes);

    /**
     * 新增组织机构概述
     * 
     * @param orgDes 组织机构概述
     * @return 结果
     */
    public int insertOrgDes(OrgDes orgDes);

    /**
     * 修改组织机构概述
     * 
     * @param orgDes 组织机构概述
     * @return 结果
     */
    public int updateOrgDes(OrgDes orgDes);

    /**
     * 批量删除组织机构概述
     * 
     * @param ids 需要删除的组织机构概述ID
     * @return 结果
     */
    public int deleteOrgDesByIds(String ids);

    /**
     * 删除组织机构概述信息
     * 
     * @param id 组织机构概述ID
     * @return 结果
     */
    public int deleteOrgDesById(String id);

    /**
     * Changes the delete flag of description rows under one source, only from oldDelFlag to
     * newDelFlag.
     */
    public int updateBatchOrgDesDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String
            identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all description rows of the source.
     */
    public int deleteBatchOrgDesBySourceId(String sourceId);

    /**
     * Removes description rows of the source listed in identifiers.
     */
    public int deleteBatchOrgDesBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
