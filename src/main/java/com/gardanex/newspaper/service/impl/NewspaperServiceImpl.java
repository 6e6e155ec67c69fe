/*
 * Service layer for newspaper article records that forwards each call to NewspaperMapper. Besides
 * the stamped insert and update and the single-id and multi-id deletes, it offers count queries
 * that return plain ints and a lookup by sourceId and identifier. A keyword list query and an
 * issued-date list query both take a Newspaper as the filter. Batch delete-flag switches and batch
 * deletes are keyed by sourceId.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.Newspaper;
import com.gardanex.newspaper.mapper.NewspaperMapper;
import com.gardanex.newspaper.service.INewspaperService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸文章Service业务层处理
 */
@Service
public class NewspaperServiceImpl implements INewspaperService {
    @Autowired
    private NewspaperMapper newspaperMapper;

    @Override
    public Newspaper selectNewspaperById(String id) {
        return newspaperMapper.selectNewspaperById(id);
    }

    /**
     * Returns the mapper's int unchanged; nothing is cached, so each call goes to the mapper
     * again.
     */
    @Override
    public int selectIssuedDateTotal() {
        return newspaperMapper.selectIssuedDateTotal();
    }

    @Override
    public int selectNewspaperSpacenumTotal() {
        return newspaperMapper.selectNewspaperSpacenumTotal();
    }

    @Override
    public List<Newspaper> selectNewspaperList(Newspaper newspaper) {
        return newspaperMapper.selectNewspaperList(newspaper);
    }

    /**
     * createTime is overwritten with DateUtils.getNowDate() before the insert; updateTime is left
     * as given.
     */
    @Override
    public int insertNewspaper(Newspaper newspaper) {
        newspaper.setCreateTime(DateUtils.getNowDate());
        return newspaperMapper.insertNewspaper(newspaper);
    }

    @Override
    public int updateNewspaper(Newspaper newspaper) {
        newspaper.setUpdateTime(DateUtils.getNowDate());
        return newspaperMapper.updateNewspaper(newspaper);
    }

    /**
     * Convert.toStrArray turns the ids string into the String array the mapper's multi-delete
     * accepts.
     */
    @Override
    public int deleteNewspaperByIds(String ids) {
        return newspaperMapper.deleteNewspaperByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperById(String id) {
        return newspaperMapper.deleteNewspaperById(id);
    }

    /**
     * Uses the Newspaper argument as the filter object, just as selectNewspaperList does, but
     * through a separate mapper query.
     */
    @Override
    public List<Newspaper> selectNewspaperListByKeyword(Newspaper newspaper) {
        return newspaperMapper.selectNewspaperListByKeyword(newspaper);
    }

    @Override
    public int selectNewspaperNum() {
        return newspaperMapper.selectNewspaperNum();
    }

    @Override
    public int selectNewspaperCountBySourceId(String sourceId) {
        return newspaperMapper.selectNewspaperCountBySourceId(sourceId);
    }

    /**
     * Returns a single Newspaper for the sourceId and identifier pair, passed in that order.
     */
    @Override
    public Newspaper selectNewspaperBySourceIdAndIdentifier(String sourceId, String identifier) {
        return newspaperMapper.selectNewspaperBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public List<Newspaper> selectNewspaperIssuedDateList(Newspaper newspaper) {
        return newspaperMapper.selectNewspaperIssuedDateList(newspaper);
    }

    /**
     * Arguments arrive as oldDelFlag, delFlag and are passed as delFlag, oldDelFlag; updateBy and
     * updateTime are the caller's, not stamped here.
     */
    @Override
    public int updateBatchNewspaperDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperMapper.updateBatchNewspaperDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchNewspaperDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String Identifier, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperMapper.updateBatchNewspaperDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, Identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchNewspaperBySourceId(String sourceId) {
        return newspaperMapper.deleteBatchNewspaperBySourceId(sourceId);
    }

    /**
     * Deletes by sourceId and Identifier together; the sourceId-only variant above drops the
     * Identifier filter.
     */
    @Override
    public int deleteBatchNewspaperBySourceIdAndIdentifier(String sourceId, String Identifier) {
        return newspaperMapper.deleteBatchNewspaperBySourceIdAndIdentifier(sourceId, Identifier);
    }
}
