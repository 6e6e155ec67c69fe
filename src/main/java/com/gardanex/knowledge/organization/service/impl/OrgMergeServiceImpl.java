/*
 * Service for organization merge records keyed by rid, offering only single-row reads, list
 * queries, insert, update and deletes, all forwarded to OrgMergeMapper. Insert and update stamp
 * createTime and updateTime first, and the multi-row delete converts its rids string with
 * Convert.toStrArray.
 */
package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgMerge;
import com.gardanex.knowledge.organization.mapper.OrgMergeMapper;
import com.gardanex.knowledge.organization.service.IOrgMergeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构合并Service业务层处理
 */
@Service
public class OrgMergeServiceImpl implements IOrgMergeService
{
    /**
     * Injected by Spring; it is the only state the methods share.
     */
    @Autowired
    private OrgMergeMapper orgMergeMapper;

    @Override
    public OrgMerge selectOrgMergeByRid(String rid)
    {
        return orgMergeMapper.selectOrgMergeByRid(rid);
    }

    @Override
    public List<OrgMerge> selectOrgMergeList(OrgMerge orgMerge)
    {
        return orgMergeMapper.selectOrgMergeList(orgMerge);
    }

    @Override
    public int insertOrgMerge(OrgMerge orgMerge)
    {
        orgMerge.setCreateTime(DateUtils.getNowDate());
        return orgMergeMapper.insertOrgMerge(orgMerge);
    }

    @Override
    public int updateOrgMerge(OrgMerge orgMerge)
    {
        // Only updateTime is set; createTime is passed on as the caller left it.
        orgMerge.setUpdateTime(DateUtils.getNowDate());
        return orgMergeMapper.updateOrgMerge(orgMerge);
    }

    @Override
    public int deleteOrgMergeByRids(String rids)
    {
        return orgMergeMapper.deleteOrgMergeByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteOrgMergeByRid(String rid)
    {
        return orgMergeMapper.deleteOrgMergeByRid(rid);
    }
}
