package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgAbbreviate;

import java.util.Date;
import java.util.List;

/**
 * 组织机构简称Service接口
 * 
 *
 */
public interface IOrgAbbreviateService 
{
    /**
     * 查询组织机构简称
     * 
     * @param id 组织机构简称ID
     * @return 组织机构简称
     */
    public OrgAbbreviate selectOrgAbbreviateById(String id);

    /**
     * 查询组织机构简称列表
     * 
     * @param orgAbbreviate 组织机构简称
     * @return 组织机构简称集合
     */
    public List<OrgAbbreviate> selectOrgAbbreviateList(OrgAbbreviate orgAbbreviate);

    /**
     * 新增组织机构简称
     * 
     * @param orgAbbreviate 组织机构简称
     * @return 结果
     */
    public int insertOrgAbbreviate(OrgAbbreviate orgAbbreviate);

    /**
     * 修改组织机构简称
     * 
     * @param orgAbbreviate 组织机构简称
     * @return 结果
     */
    public int updateOrgAbbreviate(OrgAbbreviate orgAbbreviate);

    /**
     * 批量删除组织机构简称
     * 
     * @param ids 需要删除的组织机构简称ID
     * @return 结果
     */
    public int deleteOrgAbbreviateByIds(String ids);

    /**
     * 删除组织机构简称信息
     * 
     * @param id 组织机构简称ID
     * @return 结果
     */
    public int deleteOrgAbbreviateById(String id);

    /**
     * Changes the delete flag of every abbreviate row under one source, but only rows whose flag
     * currently equals oldDelFlag. The last updater and the update time are recorded along with
     * it.
     */
    public int updateBatchOrgAbbreviateDelFlagBySourceIdAndDelFlag(String sourceId, String
            oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same as the source-wide flag change, narrowed to one identifier within the source.
     */
    public int updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String
            identifier, String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes every abbreviate row under the given source.
     */
    public int deleteBatchOrgAbbreviateBySourceId(String sourceId);

    /**
     * Removes rows under one source whose identifier is among the identifiers string.
     */
    public int deleteBatchOrgAbbreviateBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
