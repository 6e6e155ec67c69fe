package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgSource;

import java.util.Date;
import java.util.List;

/**
 * 组织机构源Service接口
 * 
 *
 */
public interface IOrgSourceService 
{
    /**
     * 查询组织机构源
     * 
     * @param id 组织机构源ID
     * @return 组织机构源
     */
    public OrgSource selectOrgSourceById(String id);

    /**
     * 查询组织机构源列表
     * 
     * @param orgSource 组织机构源
     * @return 组织机构源集合
     */
    public List<OrgSource> selectOrgSourceList(OrgSource orgSource);

    /**
     * 新增组织机构源
     * 
     * @param orgSource 组织机构源
     * @return 结果
     */
    public int insertOrgSource(OrgSource orgSource);

    /**
     * 修改组织机构源
     * 
     * @param orgSource 组织机构源
     * @return 结果
     */
    public int updateOrgSource(OrgSource orgSource);

    /**
     * Rewrites the source name on source rows matching sourceId and sourceType.
     */
    public int updateOrgSourceSourceNameBySourceIdAndSourceType(String sourceName, String sourceId,
            String sourceType);

    /**
     * 批量删除组织机构源
     * 
     * @param ids 需要删除的组织机构源ID
     * @return 结果
     */
    public int deleteOrgSourceByIds(String ids);

    /**
     * 删除组织机构源信息
     * 
     * @param id 组织机构源ID
     * @return 结果
     */
    public int deleteOrgSourceById(String id);

    /**
     * Changes the delete flag of source rows under one sourceId, only where the flag equals
     * oldDelFlag.
     */
    public int updateBatchOrgSourceDelFlagBySourceIdAndDelFlag(String sourceId, String
            delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                 String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows under the sourceId.
     */
    public int deleteBatchOrgSourceBySourceId(String sourceId);

    /**
     * Removes rows of the sourceId listed in identifiers.
     */
    public int deleteBatchOrgSourceBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
