/*
 * Service layer for parallel titles of newspapers, forwarding every call to
 * NewspaperParallelTitleMapper with no validation or transaction handling of its own.
 * Single-record writes stamp a time from DateUtils.getNowDate(). Batch writes take sourceId, an
 * optional Identifier, two delete-flag values, updateBy and updateTime, and reorder the flags for
 * the mapper.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperParallelTitle;
import com.gardanex.newspaper.mapper.NewspaperParallelTitleMapper;
import com.gardanex.newspaper.service.INewspaperParallelTitleService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸并列题名Service业务层处理
 */
@Service
public class NewspaperParallelTitleServiceImpl implements INewspaperParallelTitleService {
    @Autowired
    private NewspaperParallelTitleMapper newspaperParallelTitleMapper;

    /**
     * Returns whatever the mapper yields for the id; this layer adds no not-found handling of its
     * own.
     */
    @Override
    public NewspaperParallelTitle selectNewspaperParallelTitleById(String id) {
        return newspaperParallelTitleMapper.selectNewspaperParallelTitleById(id);
    }

    @Override
    public List<NewspaperParallelTitle> selectNewspaperParallelTitleList(NewspaperParallelTitle newspaperParallelTitle) {
        return newspaperParallelTitleMapper.selectNewspaperParallelTitleList(newspaperParallelTitle);
    }

    /**
     * createTime is set just before the insert, overwriting any caller value; the mapper's int
     * result is returned unchanged.
     */
    @Override
    public int insertNewspaperParallelTitle(NewspaperParallelTitle newspaperParallelTitle) {
        newspaperParallelTitle.setCreateTime(DateUtils.getNowDate());
        return newspaperParallelTitleMapper.insertNewspaperParallelTitle(newspaperParallelTitle);
    }

    @Override
    public int updateNewspaperParallelTitle(NewspaperParallelTitle newspaperParallelTitle) {
        newspaperParallelTitle.setUpdateTime(DateUtils.getNowDate());
        return newspaperParallelTitleMapper.updateNewspaperParallelTitle(newspaperParallelTitle);
    }

    /**
     * Convert.toStrArray turns the ids string into a String array, the form the mapper's
     * multi-delete takes.
     */
    @Override
    public int deleteNewspaperParallelTitleByIds(String ids) {
        return newspaperParallelTitleMapper.deleteNewspaperParallelTitleByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperParallelTitleById(String id) {
        return newspaperParallelTitleMapper.deleteNewspaperParallelTitleById(id);
    }

    @Override
    public int updateBatchNewspaperParallelTitleDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperParallelTitleMapper.updateBatchNewspaperParallelTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Flags are received as oldDelFlag, delFlag and forwarded as delFlag, oldDelFlag after
     * sourceId and Identifier. The caller's updateBy and updateTime are used because nothing is
     * stamped here.
     */
    @Override
    public int updateBatchNewspaperParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String Identifier, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperParallelTitleMapper.updateBatchNewspaperParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, Identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchNewspaperParallelTitleBySourceId(String sourceId) {
        return newspaperParallelTitleMapper.deleteBatchNewspaperParallelTitleBySourceId(sourceId);
    }

    /**
     * Delete counterpart of the flag switch above, filtered by both sourceId and Identifier and
     * taking no flag values.
     */
    @Override
    public int deleteBatchNewspaperParallelTitleBySourceIdAndIdentifier(String sourceId, String Identifier) {
        return newspaperParallelTitleMapper.deleteBatchNewspaperParallelTitleBySourceIdAndIdentifier(sourceId, Identifier);
    }
}
