/*
 * Service layer for organisation reference records that passes each request straight to
 * NewspaperOrgRefMapper. Single-record insert and update stamp createTime or updateTime first, and
 * the multi-delete turns the rids string into an array. Several methods reorder their arguments on
 * the way to the mapper, so the service signature and the mapper signature must not be matched by
 * position.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperOrgRef;
import com.gardanex.newspaper.mapper.NewspaperOrgRefMapper;
import com.gardanex.newspaper.service.INewspaperOrgRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 机构关联参考对象Service业务层处理
 */
@Service
public class NewspaperOrgRefServiceImpl implements INewspaperOrgRefService {
    @Autowired
    private NewspaperOrgRefMapper newspaperOrgRefMapper;

    @Override
    public NewspaperOrgRef selectNewspaperOrgRefByRid(String rid) {
        return newspaperOrgRefMapper.selectNewspaperOrgRefByRid(rid);
    }

    @Override
    public List<NewspaperOrgRef> selectNewspaperOrgRefList(NewspaperOrgRef newspaperOrgRef) {
        return newspaperOrgRefMapper.selectNewspaperOrgRefList(newspaperOrgRef);
    }

    /**
     * Stamps createTime from DateUtils.getNowDate(), replacing any value already on the object,
     * then inserts.
     */
    @Override
    public int insertNewspaperOrgRef(NewspaperOrgRef newspaperOrgRef) {
        newspaperOrgRef.setCreateTime(DateUtils.getNowDate());
        return newspaperOrgRefMapper.insertNewspaperOrgRef(newspaperOrgRef);
    }

    @Override
    public int updateNewspaperOrgRef(NewspaperOrgRef newspaperOrgRef) {
        newspaperOrgRef.setUpdateTime(DateUtils.getNowDate());
        return newspaperOrgRefMapper.updateNewspaperOrgRef(newspaperOrgRef);
    }

    /**
     * Receives the source id first, but the mapper is given sourceName first and newspaperSourceId
     * second.
     */
    @Override
    public int updateNewspaperOrgRefSourceNameByNewspaperSourceId(String newspaperSourceId, String sourceName) {
        return newspaperOrgRefMapper.updateNewspaperOrgRefSourceNameByNewspaperSourceId(sourceName, newspaperSourceId);
    }

    /**
     * Converts the rids string with Convert.toStrArray, so the mapper deletes by a String array
     * rather than by the raw string.
     */
    @Override
    public int deleteNewspaperOrgRefByRids(String rids) {
        return newspaperOrgRefMapper.deleteNewspaperOrgRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteNewspaperOrgRefByRid(String rid) {
        return newspaperOrgRefMapper.deleteNewspaperOrgRefByRid(rid);
    }

    /**
     * Callers pass oldDelFlag then delFlag, but the mapper receives delFlag then oldDelFlag.
     * updateBy and updateTime are forwarded unchanged rather than stamped here.
     */
    @Override
    public int updateBatchNewspaperOrgRefDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperOrgRefMapper.updateBatchNewspaperOrgRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Same flag swap as the source-only variant, with Identifier added as a second filter after
     * sourceId.
     */
    @Override
    public int updateBatchNewspaperOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String Identifier, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperOrgRefMapper.updateBatchNewspaperOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, Identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchNewspaperOrgRefBySourceId(String sourceId) {
        return newspaperOrgRefMapper.deleteBatchNewspaperOrgRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchNewspaperOrgRefBySourceIdAndIdentifier(String sourceId, String Identifier) {
        return newspaperOrgRefMapper.deleteBatchNewspaperOrgRefBySourceIdAndIdentifier(sourceId, Identifier);
    }
}
