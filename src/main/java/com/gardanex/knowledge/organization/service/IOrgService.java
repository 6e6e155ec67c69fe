package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.Org;

import java.util.Date;
import java.util.List;

/**
 * 组织机构Service接口
 * 
 *
 */
public interface IOrgService 
{
    /**
     * 查询组织机构
     * 
     * @param id 组织机构ID
     * @return 组织机构
     */
    public Org selectOrgById(String id);

    /**
     * Finds one organization by sourceId together with its identifier.
     */
    public Org selectOrgBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * A second lookup by the same pair of keys. Its difference from
     * selectOrgBySourceIdAndIdentifier is not visible from the signature.
     */
    public Org selectOrgBySourceIdAndIdentifier2(String sourceId, String identifier);

    /**
     * 查询组织机构列表
     * 
     * @param org 组织机构
     * @return 组织机构集合
     */
    public List<Org> selectOrgList(Org org);

    /**
     * List query used for the granularity detail view.
     */
    public List<Org> selectOrgListForGranularityDetail(Org org);

    /**
     * 新增组织机构
     * 
     * @param org 组织机构
     * @return 结果
     */
    public int insertOrg(Org org);

    /**
     * 修改组织机构
     * 
     * @param org 组织机构
     * @return 结果
     */
    public int updateOrg(Org org);

    /**
     * Rewrites the source name on organization rows matching sourceId and sourceType.
     */
    public int updateOrgSourceNameBySourceIdAndSourceType(String sourceName, String
            sourceId, String sourceType);

    /**
     * 批量删除组织机构
     * 
     * @param ids 需要删除的组织机构ID
     * @return 结果
     */
    public int deleteOrgByIds(String ids);

    /**
     * 删除组织机构信息
     * 
     * @param id 组织机构ID
     * @return 结果
     */
    public int deleteOrgById(String id);

    /**
     * Lists organizations together with their prev, next, description and abbreviation data.
     */
    public List<Org> selectOrgListWithPrevNextDesAbbre(Org org);

    /**
     * Counts organizations of one source type.
     */
    public int selectOrgListCount(String sourceType);

    /**
     * Returns the identifiers of the organization rows found by sourceId, identifier and
     * refSourceIdentifier.
     */
    public List<String> selectRelationBySourceIdAndIdentifierAndRef(
            String sourceId, String identifier, String refSourceIdentifier);

    /**
     * Counts organization rows under one source.
     */
    public int selectCountBySourceId(String sourceId);

    /**
     * Returns the largest identifier stored for the source as a String. The comparison follows
     * however the identifier column is stored.
     */
    public String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * Counts all organizations.
     */
    public int selectOrgCount();

    /**
     * Changes the delete flag of organization rows under one source, only where the flag equals
     * oldDelFlag. The updater and the time are recorded.
     */
    public int updateBatchOrgDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                   String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                               String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all organization rows of the source.
     */
    public int deleteBatchOrgBySourceId(String sourceId);

    /**
     * Removes organization rows of the source listed in identifiers.
     */
    public int deleteBatchOrgBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
