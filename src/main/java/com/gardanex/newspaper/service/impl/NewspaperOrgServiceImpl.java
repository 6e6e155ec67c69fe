/*
 * Service layer for organisation annotations on newspapers, delegating each call to
 * NewspaperOrgMapper. Besides the stamped insert and update, it exposes two knowledge queries that
 * take and return untyped maps and a lookup of strings by sourceId and identifier. It also offers
 * batch delete-flag switches and batch deletes keyed by sourceId. The batch flag methods reorder
 * the old and new flag on the way to the mapper.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperOrg;
import com.gardanex.newspaper.mapper.NewspaperOrgMapper;
import com.gardanex.newspaper.service.INewspaperOrgService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸机构标注Service业务层处理
 */
@Service
public class NewspaperOrgServiceImpl implements INewspaperOrgService {
    @Autowired
    private NewspaperOrgMapper newspaperOrgMapper;

    @Override
    public NewspaperOrg selectNewspaperOrgById(String id) {
        return newspaperOrgMapper.selectNewspaperOrgById(id);
    }

    @Override
    public List<NewspaperOrg> selectNewspaperOrgList(NewspaperOrg newspaperOrg) {
        return newspaperOrgMapper.selectNewspaperOrgList(newspaperOrg);
    }

    /**
     * createTime is replaced by DateUtils.getNowDate() before the mapper insert.
     */
    @Override
    public int insertNewspaperOrg(NewspaperOrg newspaperOrg) {
        newspaperOrg.setCreateTime(DateUtils.getNowDate());
        return newspaperOrgMapper.insertNewspaperOrg(newspaperOrg);
    }

    /**
     * Only updateTime is stamped; createTime on the object is passed through as the caller left
     * it.
     */
    @Override
    public int updateNewspaperOrg(NewspaperOrg newspaperOrg) {
        newspaperOrg.setUpdateTime(DateUtils.getNowDate());
        return newspaperOrgMapper.updateNewspaperOrg(newspaperOrg);
    }

    @Override
    public int deleteNewspaperOrgByIds(String ids) {
        return newspaperOrgMapper.deleteNewspaperOrgByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperOrgById(String id) {
        return newspaperOrgMapper.deleteNewspaperOrgById(id);
    }

    /**
     * The params map is handed over as is, and each result row comes back as a String-keyed map,
     * so the key names are fixed by the mapper's query, not by this class.
     */
    @Override
    public List<Map<String,Object>> selectNewspaperOrgKnowledgeList(Map<String,Object> params) {
        return newspaperOrgMapper.selectNewspaperOrgKnowledgeList(params);
    }

    @Override
    public List<Map<String,Object>> selectNewspaperPropertiesOrgKnowledgeList(Map<String,Object> params) {
        return newspaperOrgMapper.selectNewspaperPropertiesOrgKnowledgeList(params);
    }

    /**
     * Arguments go to the mapper in the order received, and the result is a list of strings rather
     * than entities.
     */
    @Override
    public List<String> selectNewspaperOrgByIdentifier(String sourceId, String identifer) {
        return newspaperOrgMapper.selectNewspaperOrgByIdentifier(sourceId, identifer);
    }

    /**
     * Signature order is oldDelFlag, delFlag, but the mapper is called with delFlag, oldDelFlag.
     * updateBy and updateTime are the caller's values.
     */
    @Override
    public int updateBatchNewspaperOrgDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperOrgMapper.updateBatchNewspaperOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchNewspaperOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String Identifier, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperOrgMapper.updateBatchNewspaperOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, Identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchNewspaperOrgBySourceId(String sourceId) {
        return newspaperOrgMapper.deleteBatchNewspaperOrgBySourceId(sourceId);
    }

    @Override
    public int deleteBatchNewspaperOrgBySourceIdAndIdentifier(String sourceId, String Identifier) {
        return newspaperOrgMapper.deleteBatchNewspaperOrgBySourceIdAndIdentifier(sourceId, Identifier);
    }
}
