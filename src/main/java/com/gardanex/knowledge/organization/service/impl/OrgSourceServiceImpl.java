package com.gardanex.knowledge.organization.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.organization.domain.OrgSource;
import com.gardanex.knowledge.organization.mapper.OrgSourceMapper;
import com.gardanex.knowledge.organization.service.IOrgSourceService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 组织机构数据来源Service业务层处理
 * 
 */
@Service
public class OrgSourceServiceImpl implements IOrgSourceService 
{
    @Autowired
    private OrgSourceMapper orgSourceMapper;

    /**
     * 查询组织机构数据来源
     * 
     * @param rid 组织机构数据来源主键
     * @return 组织机构数据来源
     */
    @Override
    public OrgSource selectOrgSourceById(String rid)
    {
        return orgSourceMapper.selectOrgSourceById(rid);
    }

    /**
     * 查询组织机构数据来源列表
     * 
     * @param orgSource 组织机构数据来源
     * @return 组织机构数据来源
     */
    @Override
    public List<OrgSource> selectOrgSourceList(OrgSource orgSource)
    {
        return orgSourceMapper.selectOrgSourceList(orgSource);
    }

    /**
     * 新增组织机构数据来源
     *
     * @param orgSource 组织机构数据来源
     * @return 结果
     */
    @Override
    public int insertOrgSource(OrgSource orgSource)
    {
        // The create time is always stamped here, overwriting any value the caller set.
        orgSource.setCreateTime(DateUtils.getNowDate());
        return orgSourceMapper.insertOrgSource(orgSource);
    }

    /**
     * 修改组织机构数据来源
     *
     * @param orgSource 组织机构数据来源
     * @return 结果
     */
    @Override
    public int updateOrgSource(OrgSource orgSource)
    {
        // Unlike OrgServiceImpl.updateOrg, the update time is stamped here on every update.
        orgSource.setUpdateTime(DateUtils.getNowDate());
        return orgSourceMapper.updateOrgSource(orgSource);
    }
    /**
     * 批量删除组织机构数据来源
     * 
     * @param ids 需要删除的组织机构数据来源主键
     * @return 结果
     */
    @Override
    public int deleteOrgSourceByIds(String ids)
    {
        // ids is a delimited string split by Convert.toStrArray before it reaches the mapper.
        return orgSourceMapper.deleteOrgSourceByIds(Convert.toStrArray(ids));
    }
    /**
     * 删除组织机构数据来源信息
     * 
     * @param rid 组织机构数据来源主键
     * @return 结果
     */
    @Override
    public int deleteOrgSourceById(String rid)
    {
        return orgSourceMapper.deleteOrgSourceById(rid);
    }
    /**
     * 根据sourceId更新删除标识
     * @param sourceId sourceId
     * @param delFlag  要更变成的删除标识
     * @param oldDelFlag  旧删除标识
     * @param updateBy 修改人
     * @param updateTime 修改日期
     * @return 结果
     */
    @Override
    public int updateBatchOrgSourceDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,String updateBy, Date updateTime) {
        // Rows change to delFlag only if they currently hold oldDelFlag; updateBy and updateTime
        // are passed through unchanged.
        return orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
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
    public int updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag,String oldDelFlag, String updateBy, Date updateTime) {
        // This is the same conditional flag change, limited to one identifier within the source.
        return orgSourceMapper.updateBatchOrgSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }
    /**
     * 根据sourceId删除机构信息
     *
     * @param sourceId sourceId
     * @return 结果
     */
    @Override
    public int deleteBatchOrgSourceBySourceId(String sourceId) {
        return orgSourceMapper.deleteBatchOrgSourceBySourceId(sourceId);
    }
    /**
     * 批量删除机构信息
     *
     * @param sourceId sourceId
     * @param identifiers 需要删除的机构主键
     * @return 结果
     */
    @Override
    public int deleteBatchOrgSourceBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers is split by Convert.toStrArray, and the delete is limited to the given
        // sourceId.
        return orgSourceMapper.deleteBatchOrgSourceBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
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
    public int updateOrgSourceSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        return orgSourceMapper.updateOrgSourceSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
