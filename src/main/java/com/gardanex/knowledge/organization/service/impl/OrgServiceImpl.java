/*
 * Spring service for organization records that forwards almost every call to OrgMapper, adding
 * only a creation timestamp on insert and turning id strings into arrays for the batch deletes.
 * selectOrgListWithPrevNextDesAbbre is the one method with its own logic. It runs the main list
 * query, then queries four auxiliary mappers with the collected identifiers. It copies the
 * previous organization, next organization, description and abbreviated name onto the matching Org
 * objects in place. The injected mappers are the only state the class holds, and every call shares
 * them.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.ListUtil;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgAbbreviate;
import com.gardanex.knowledge.organization.domain.OrgDes;
import com.gardanex.knowledge.organization.domain.OrgNext;
import com.gardanex.knowledge.organization.domain.OrgPrev;
import com.gardanex.knowledge.organization.mapper.OrgAbbreviateMapper;
import com.gardanex.knowledge.organization.mapper.OrgDesMapper;
import com.gardanex.knowledge.organization.mapper.OrgMapper;
import com.gardanex.knowledge.organization.mapper.OrgNextMapper;
import com.gardanex.knowledge.organization.mapper.OrgPrevMapper;
import com.gardanex.knowledge.organization.service.IOrgService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构Service业务层处理
 * 
 */
@Service
public class OrgServiceImpl implements IOrgService 
{
    /**
     * Main mapper; every method except the enrichment steps of selectOrgListWithPrevNextDesAbbre
     * goes through it.
     */
    @Autowired
    private OrgMapper orgMapper;
    /**
     * The four mappers below are used only by selectOrgListWithPrevNextDesAbbre, each queried with
     * the same identifier list to fill one extra field on the Org results.
     */
    @Autowired
    private OrgPrevMapper orgPrevMapper;
    @Autowired
    private OrgNextMapper orgNextMapper;
    @Autowired
    private OrgDesMapper orgDesMapper;
    @Autowired
    private OrgAbbreviateMapper orgAbbreviateMapper;

    /**
     * 查询组织机构
     * 
     * @param rid 组织机构主键
     * @return 组织机构
     */
    @Override
    public Org selectOrgById(String rid)
    {
        return orgMapper.selectOrgById(rid);
    }
    /**
     * 根据sourceId和identifier查询组织机构
     *
     * @param sourceId sourceId
     * @param identifier 数据标识
     * @return 组织机构
     */
    @Override
    public Org selectOrgBySourceIdAndIdentifier(String sourceId, String identifier) {
        return orgMapper.selectOrgBySourceIdAndIdentifier(sourceId,identifier);
    }

    /**
     * 根据sourceId和identifier查询组织机构详情
     *
     * @param sourceId sourceId
     * @param identifier 数据标识
     * @return 组织机构
     */
    @Override
    public Org selectOrgBySourceIdAndIdentifier2(String sourceId, String identifier) {
        // Takes the same arguments as selectOrgBySourceIdAndIdentifier but runs a separate mapper
        // statement; any difference in what the returned Org carries is defined in the mapper.
        return orgMapper.selectOrgBySourceIdAndIdentifier2(sourceId,identifier);
    }

    /**
     * 查询组织机构列表
     * 
     * @param org 组织机构
     * @return 组织机构
     */
    @Override
    public List<Org> selectOrgList(Org org)
    {
        return orgMapper.selectOrgList(org);
    }

    /**
     * 查询机构详情列表
     *
     * @param org 组织机构
     * @return 组织机构列表
     */
    @Override
    public List<Org> selectOrgListForGranularityDetail(Org org) {
        return orgMapper.selectOrgListForGranularityDetail(org);
    }

    /**
     * 新增组织机构
     *
     * @param org 组织机构
     * @return 结果
     */
    @Override
    public int insertOrg(Org org)
    {
        // The creation time is set on the passed object before the insert, so the caller's org
        // also carries it afterwards, and any createTime the caller had set is overwritten.
        org.setCreateTime(DateUtils.getNowDate());
        return orgMapper.insertOrg(org);
    }

    /**
     * 修改组织机构
     *
     * @param org 组织机构
     * @return 结果
     */
    @Override
    public int updateOrg(Org org)
    {
        // No timestamp is added here; the org goes to the mapper exactly as the caller built it,
        // including whatever updateTime it holds.
        return orgMapper.updateOrg(org);
    }
    /**
     * 批量删除组织机构
     * 
     * @param ids 需要删除的组织机构主键
     * @return 结果
     */
    @Override
    public int deleteOrgByIds(String ids)
    {
        // Convert.toStrArray turns the single ids string from the caller into the String array the
        // mapper method takes; the mapper's int result is returned unchanged.
        return orgMapper.deleteOrgByIds(Convert.toStrArray(ids));
    }
    /**
     * 删除组织机构信息
     * 
     * @param rid 组织机构主键
     * @return 结果
     */
    @Override
    public int deleteOrgById(String rid)
    {
        return orgMapper.deleteOrgById(rid);
    }

    /**
     * 查询机构列表包含前沿组织(previousOrganization)、后续组织(nextOrganization)、组织描述(description)、机构简称(abbreviatedOrganizationName)
     *
     * @param org 组织机构
     * @return 组织机构列表
     */
    @Override
    public List<Org> selectOrgListWithPrevNextDesAbbre(Org org) {
        // The base rows come from the same query as selectOrgList, so filtering and ordering
        // follow that query; the steps below only add fields to these objects.
        List<Org> orgList = orgMapper.selectOrgList(org);
        // Collects each row's identifier and passes the list through ListUtil.removeNull before it
        // is used as the filter for the four auxiliary queries.
        List<String> identifierList = ListUtil.removeNull(orgList.stream().map(Org::getIdentifier).collect(Collectors.toList()));
        // With no identifiers the auxiliary queries are skipped entirely and the base list is
        // returned as loaded.
        if (identifierList.size()>0){
            //获取前沿组织
            OrgPrev orgPrev = new OrgPrev();
            // Only the identifier list is set on this fresh filter object; the same list is reused
            // for the next-organization, description and abbreviation queries.
            orgPrev.setIdentifierList(identifierList);
            List<OrgPrev> orgPrevList = orgPrevMapper.selectOrgPrevList(orgPrev);
            // An empty result only skips the matching loop; the orgs keep the values they already
            // had.
            if (orgPrevList.size()>0){
                // Matching is a nested loop over orgs and returned rows, so its cost grows as orgs
                // times rows. An org with no matching row keeps whatever previousOrganization the
                // base query gave it. If several rows share an identifier, each match overwrites
                // the last, so the final one in the mapper's order wins: for rows A then B both
                // with identifier 7, org 7 ends with B's value.
                for (Org orgOne:orgList){
                    for (OrgPrev prev:orgPrevList){
                        if (prev.getIdentifier().equals(orgOne.getIdentifier())){
                            orgOne.setPreviousOrganization(prev.getPreviousOrganization());
                        }
                    }
                }
            }
            //获取后续组织
            OrgNext orgNext = new OrgNext();
            orgNext.setIdentifierList(identifierList);
            // Same pattern as the previous-organization step: identifiers are compared with equals
            // and the last matching row's nextOrganization is kept.
            List<OrgNext> orgNextList = orgNextMapper.selectOrgNextList(orgNext);
            if (orgNextList.size()>0){
                for (Org orgOne:orgList){
                    for (OrgNext next:orgNextList){
                        if (next.getIdentifier().equals(orgOne.getIdentifier())){
                            orgOne.setNextOrganization(next.getNextOrganization());
                        }
                    }
                }
            }
            //获取组织描述
            OrgDes orgDes = new OrgDes();
            orgDes.setIdentifierList(identifierList);
            // Descriptions are attached the same way; an org with several description rows ends up
            // with only the last one in result order, not a combination.
            List<OrgDes> orgDesList = orgDesMapper.selectOrgDesList(orgDes);
            if (orgDesList.size()>0){
                for (Org orgOne:orgList){
                    for (OrgDes des:orgDesList){
                        if (des.getIdentifier().equals(orgOne.getIdentifier())){
                            orgOne.setDescription(des.getDescription());
                        }
                    }
                }
            }
            //获取机构简称
            OrgAbbreviate orgAbbreviate = new OrgAbbreviate();
            orgAbbreviate.setIdentifierList(identifierList);
            // Abbreviated names follow the same match-and-overwrite rule as the three steps above.
            List<OrgAbbreviate> orgAbbreviatesList = orgAbbreviateMapper.selectOrgAbbreviateList(orgAbbreviate);
            if (orgAbbreviatesList.size()>0){
                for (Org orgOne:orgList){
                    for (OrgAbbreviate abbreviate:orgAbbreviatesList){
                        if (abbreviate.getIdentifier().equals(orgOne.getIdentifier())){
                            orgOne.setAbbreviatedOrganizationName(abbreviate.getAbbreviatedOrganizationName());
                        }
                    }
                }
            }
        }
        // The same list instance from the base query is returned, now changed in place with the
        // auxiliary fields.
        return orgList;
    }
    /**
     * 查询组织机构总记录数
     *
     * @param sourceType 来源类型
     * @return 总记录数
     */
    @Override
    public int selectOrgListCount(String sourceType) {
        return orgMapper.selectOrgListCount(sourceType);
    }

    /**
     * 根据sourceId和identifier查询关系实体identifier
     *
     * @param sourceId sourceId
     * @param identifier 数据标识
     * @param refSourceIdentifier 人员标识
     * @return 关系实体标识
     */
    @Override
    public List<String> selectRelationBySourceIdAndIdentifierAndRef(String sourceId, String identifier,String refSourceIdentifier) {
        // Returns a list of identifier strings rather than Org objects; all three arguments are
        // forwarded to the mapper unchanged.
        return orgMapper.selectRelationBySourceIdAndIdentifierAndRef(sourceId,identifier,refSourceIdentifier);
    }
    /**
     * 根据sourceId查询数据总数
     * @param sourceId sourceId
     * @return 总数
     */
    @Override
    public int selectCountBySourceId(String sourceId) {
        return orgMapper.selectCountBySourceId(sourceId);
    }
    /**
     * 查询当前sourceId对应的identifier最大值
     *
     * @param sourceId sourceId
     * @return identifier最大值
     */
    @Override
    public String selectMaxIdentifierBySourceId(String sourceId) {
        return orgMapper.selectMaxIdentifierBySourceId(sourceId);
    }
    /**
     * 查询组织机构总记录数
     *
     * @return 总记录数
     */
    @Override
    public int selectOrgCount() {
        return orgMapper.selectOrgCount();
    }
    /**
     * 根据sourceId更新删除标识
     *
     * @param sourceId sourceId
     * @param delFlag 要更变成的删除标识
     * @param oldDelFlag 旧删除标识
     * @param updateBy 修改人
     * @param updateTime 修改日期
     * @return 结果
     */
    @Override
    public int updateBatchOrgDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,String oldDelFlag, String updateBy, Date updateTime) {
        // updateBy and updateTime come from the caller and nothing is defaulted here, so a null
        // updateTime reaches the mapper as null.
        return orgMapper.updateBatchOrgDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 根据sourceId和identifier更新删除标识
     *
     * @param sourceId sourceId
     * @param identifier 数据标识
     * @param delFlag 要更变成的删除标识
     * @param oldDelFlag 旧删除标识
     * @param updateBy 修改人
     * @param updateTime 修改日期
     * @return 结果
     */
    @Override
    public int updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag,String oldDelFlag, String updateBy, Date updateTime) {
        // Narrower form of the sourceId update above, with identifier added; the arguments are
        // forwarded in the same order the mapper method lists them.
        return orgMapper.updateBatchOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }
    /**
     * 根据sourceId删除机构信息
     *
     * @param sourceId sourceId
     * @return 结果
     */
    @Override
    public int deleteBatchOrgBySourceId(String sourceId) {
        return orgMapper.deleteBatchOrgBySourceId(sourceId);
    }
    /**
     * 批量删除机构信息
     *
     * @param sourceId  sourceId
     * @param identifiers 需要删除的机构主键
     * @return 结果
     */
    @Override
    public int deleteBatchOrgBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // As in deleteOrgByIds, the identifiers string is turned into an array by
        // Convert.toStrArray, while sourceId is passed as a single value.
        return orgMapper.deleteBatchOrgBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
    }
    /**
     * 根据sourceId更新数据来源名称
     *
     * @param sourceName 数据来源名称
     * @param sourceId 数据来源ID
     * @param sourceType 数据来源类型
     * @return 结果
     */
    @Override
    public int updateOrgSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        return orgMapper.updateOrgSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
