package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgMerge;

import java.util.List;

/**
 * CRUD mapper for organization merge rows. Unlike the sibling mappers, it has no bulk operations
 * keyed by sourceId or delFlag, so merge rows are untouched by source-wide deletes and status
 * changes.
 */
public interface OrgMergeMapper 
{
    /**
     * 查询机构合并
     * 
     * @param rid 机构合并ID
     * @return 机构合并
     */
    public OrgMerge selectOrgMergeByRid(String rid);

    /**
     * 查询机构合并列表
     * 
     * @param orgMerge 机构合并
     * @return 机构合并集合
     */
    public List<OrgMerge> selectOrgMergeList(OrgMerge orgMerge);

    /**
     * 新增机构合并
     * 
     * @param orgMerge 机构合并
     * @return 结果
     */
    public int insertOrgMerge(OrgMerge orgMerge);

    /**
     * 修改机构合并
     * 
     * @param orgMerge 机构合并
     * @return 结果
     */
    public int updateOrgMerge(OrgMerge orgMerge);

    /**
     * 删除机构合并
     * 
     * @param rid 机构合并ID
     * @return 结果
     */
    public int deleteOrgMergeByRid(String rid);

    /**
     * 批量删除机构合并
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteOrgMergeByRids(String[] rids);
}
