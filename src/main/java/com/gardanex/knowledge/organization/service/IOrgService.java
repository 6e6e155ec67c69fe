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
     * Finds one organization by sourceId together with its original identifier.
     */
    public Org selectOrgBySourceIdAndIdentifier(String sourceId, String originalIdentifier);

    /**
     * A second lookup by the same pair of keys. Its difference from
     * selectOrgBySourceIdAndIdentifier is not visible from the signature.
     */
    public Org selectOrgBySourceIdAndIdentifier2(String sourceId, String originalIdentifier);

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
    public int updateOrgSourceNameBySourceIdAndSourceType(String sourceId, String
            sourceType, String sourceName);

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
     * Counts organizations for the sources string.
     */
    public int selectOrgListCount(String sources);

    /**
     * Returns related values of kind ref for one organization, found by sourceId and original
     * identifier.
     */
    public List<String> selectRelationBySourceIdAndIdentifierAndRef(
            String sourceId, String originalIdentifier, String ref);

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
    public int updateBatchOrgDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag,
                                                   String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Same flag change, narrowed to one identifier.
     */
    public int updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                               String oldDelFlag, String newDelFlag, String lastUpdateBy, Date lastUpdateTime);

    /**
     * Removes all organization rows of the source.
     */
    public int deleteBatchOrgBySourceId(String sourceId);

    /**
     * Removes organization rows of the source listed in identifiers.
     */
    public int deleteBatchOrgBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
