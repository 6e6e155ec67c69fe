/*
 * Service layer for person reference records, each method a thin pass-through to
 * NewspaperPersonalRefMapper. Insert and update first set createTime or updateTime, and the rids
 * string is converted into an array for the multi-delete via Convert.toStrArray. Two kinds of call
 * reorder their arguments before the mapper sees them: the source-name rename and the batch
 * delete-flag switches.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperPersonalRef;
import com.gardanex.newspaper.mapper.NewspaperPersonalRefMapper;
import com.gardanex.newspaper.service.INewspaperPersonalRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物关联参考对象Service业务层处理
 */
@Service
public class NewspaperPersonalRefServiceImpl implements INewspaperPersonalRefService {
    /**
     * Only field; injected by Spring, and every operation goes through it.
     */
    @Autowired
    private NewspaperPersonalRefMapper newspaperPersonalRefMapper;

    @Override
    public NewspaperPersonalRef selectNewspaperPersonalRefByRid(String rid) {
        return newspaperPersonalRefMapper.selectNewspaperPersonalRefByRid(rid);
    }

    @Override
    public List<NewspaperPersonalRef> selectNewspaperPersonalRefList(NewspaperPersonalRef newspaperPersonalRef) {
        return newspaperPersonalRefMapper.selectNewspaperPersonalRefList(newspaperPersonalRef);
    }

    /**
     * Sets createTime from DateUtils.getNowDate(), discarding any value on the incoming object,
     * before the insert.
     */
    @Override
    public int insertNewspaperPersonalRef(NewspaperPersonalRef newspaperPersonalRef) {
        newspaperPersonalRef.setCreateTime(DateUtils.getNowDate());
        return newspaperPersonalRefMapper.insertNewspaperPersonalRef(newspaperPersonalRef);
    }

    @Override
    public int updateNewspaperPersonalRef(NewspaperPersonalRef newspaperPersonalRef) {
        newspaperPersonalRef.setUpdateTime(DateUtils.getNowDate());
        return newspaperPersonalRefMapper.updateNewspaperPersonalRef(newspaperPersonalRef);
    }

    /**
     * Called with newspaperSourceId then sourceName, but the mapper receives sourceName first;
     * keep this mapping in step if either signature changes.
     */
    @Override
    public int updateNewspaperPersonalRefSourceNameByNewspaperSourceId(String newspaperSourceId, String sourceName) {
        return newspaperPersonalRefMapper.updateNewspaperPersonalRefSourceNameByNewspaperSourceId(sourceName, newspaperSourceId);
    }

    @Override
    public int deleteNewspaperPersonalRefByRids(String rids) {
        return newspaperPersonalRefMapper.deleteNewspaperPersonalRefByRids(Convert.toStrArray(rids));
    }

    /**
     * Deletes a single rid directly, without the array conversion used by the multi-rid delete.
     */
    @Override
    public int deleteNewspaperPersonalRefByRid(String rid) {
        return newspaperPersonalRefMapper.deleteNewspaperPersonalRefByRid(rid);
    }

    /**
     * oldDelFlag and delFlag swap places on the way to the mapper, which gets delFlag first. No
     * timestamp is set here, so updateTime is whatever the caller passes.
     */
    @Override
    public int updateBatchNewspaperPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperPersonalRefMapper.updateBatchNewspaperPersonalRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchNewspaperPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String Identifier, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperPersonalRefMapper.updateBatchNewspaperPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, Identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Takes only sourceId and passes it on; the variant below adds an Identifier filter.
     */
    @Override
    public int deleteBatchNewspaperPersonalRefBySourceId(String sourceId) {
        return newspaperPersonalRefMapper.deleteBatchNewspaperPersonalRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchNewspaperPersonalRefBySourceIdAndIdentifier(String sourceId, String Identifier) {
        return newspaperPersonalRefMapper.deleteBatchNewspaperPersonalRefBySourceIdAndIdentifier(sourceId, Identifier);
    }
}
