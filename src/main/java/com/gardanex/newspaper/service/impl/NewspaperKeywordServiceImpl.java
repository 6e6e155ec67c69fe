/*
 * Serves newspaper keyword records by handing every call to the injected mapper. It adds only
 * creation or update timestamps on single-record writes and converts a comma-style id string into
 * an array for bulk delete. Rows can be removed in two ways: physical deletes by id or by source,
 * and batch updates that switch delFlag from oldDelFlag to a new value for a source, optionally
 * narrowed by identifier.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperKeyword;
import com.gardanex.newspaper.mapper.NewspaperKeywordMapper;
import com.gardanex.newspaper.service.INewspaperKeywordService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸关键词Service业务层处理
 */
@Service
public class NewspaperKeywordServiceImpl implements INewspaperKeywordService {
    /**
     * Spring injects the mapper; every method here depends on it and adds no caching or
     * transaction handling of its own.
     */
    @Autowired
    private NewspaperKeywordMapper newspaperKeywordMapper;

    @Override
    public NewspaperKeyword selectNewspaperKeywordById(String id) {
        return newspaperKeywordMapper.selectNewspaperKeywordById(id);
    }

    @Override
    public List<NewspaperKeyword> selectNewspaperKeywordList(NewspaperKeyword newspaperKeyword) {
        return newspaperKeywordMapper.selectNewspaperKeywordList(newspaperKeyword);
    }

    /**
     * The number is passed unchanged; how it limits or selects rows is decided by the mapper's
     * query.
     */
    @Override
    public List<String> selectNewspaperKeywordListByNumber(Integer number) {
        return newspaperKeywordMapper.selectNewspaperKeywordListByNumber(number);
    }

    /**
     * createTime is stamped here from DateUtils.getNowDate, overwriting any value the caller set;
     * createBy is left as the caller supplied it.
     */
    @Override
    public int insertNewspaperKeyword(NewspaperKeyword newspaperKeyword) {
        newspaperKeyword.setCreateTime(DateUtils.getNowDate());
        return newspaperKeywordMapper.insertNewspaperKeyword(newspaperKeyword);
    }

    /**
     * updateTime is overwritten with the current time before the mapper update, so a
     * caller-supplied value is ignored.
     */
    @Override
    public int updateNewspaperKeyword(NewspaperKeyword newspaperKeyword) {
        newspaperKeyword.setUpdateTime(DateUtils.getNowDate());
        return newspaperKeywordMapper.updateNewspaperKeyword(newspaperKeyword);
    }

    /**
     * The single ids string is split into an array by Convert.toStrArray before the bulk delete,
     * and the mapper's affected-row count is returned.
     */
    @Override
    public int deleteNewspaperKeywordByIds(String ids) {
        return newspaperKeywordMapper.deleteNewspaperKeywordByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperKeywordById(String id) {
        return newspaperKeywordMapper.deleteNewspaperKeywordById(id);
    }

    /**
     * Unlike updateNewspaperKeyword, this batch flag change stamps nothing itself: updateBy and
     * updateTime come from the caller, and oldDelFlag is forwarded so the mapper can select rows
     * by their current flag.
     */
    @Override
    public int updateBatchNewspaperKeywordDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return newspaperKeywordMapper.updateBatchNewspaperKeywordDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchNewspaperKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return newspaperKeywordMapper.updateBatchNewspaperKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Physical deletes for a whole source, in contrast to the delFlag updates above that only
     * change the flag.
     */
    @Override
    public int deleteBatchNewspaperKeywordBySourceId(String sourceId) {
        return newspaperKeywordMapper.deleteBatchNewspaperKeywordBySourceId(sourceId);
    }

    @Override
    public int deleteBatchNewspaperKeywordBySourceIdAndIdentifier(String sourceId, String identifier) {
        return newspaperKeywordMapper.deleteBatchNewspaperKeywordBySourceIdAndIdentifier(sourceId, identifier);
    }
}
