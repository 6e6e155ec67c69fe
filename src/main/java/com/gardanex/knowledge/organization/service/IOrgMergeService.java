package com.gardanex.knowledge.organization.service;

import com.gardanex.knowledge.organization.domain.OrgMerge;

import java.util.List;

/**
 * 组织机构合并Service接口
 * 
 *
 */
public interface IOrgMergeService
{
    /**
     * 查询组织机构合并
     * 
     * @param rid 组织机构合并ID
     * @return 组织机构合并
     */
    public OrgMerge selectOrgMergeByRid(String rid);

    /**
     * 查询组织机构合并列表
     * 
     * @param orgMerge 组织机构合并
     * @return 组织机构合并集合
     */
    public List<OrgMerge> selectOrgMergeList(OrgMerge orgMerge);

    /**
     * 新增组织机构合并
     * 
     * @param orgMerge 组织机构合并
     * @return 结果
     */
    public int insertOrgMerge(OrgMerge orgMerge);

    /**
     * 修改组织机构合并
     * 
     * @param orgMerge 组织机构合并
     * @return 结果
     */
    public int updateOrgMerge(OrgMerge orgMerge);

    /**
     * 批量删除组织机构合并
     * 
     * @param rids 需要删除的组织机构合并ID
     * @return 结果
     */
    public int deleteOrgMergeByRids(String rids);

    /**
     * 删除组织机构合并信息
     * 
     * @param rid 组织机构合并ID
     * @return 结果
     */
    public int deleteOrgMergeByRid(String rid);
}
