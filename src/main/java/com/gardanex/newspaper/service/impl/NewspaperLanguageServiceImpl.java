/*
 * Serves newspaper language records by passing each call to the injected mapper, adding only
 * timestamps on single inserts and updates and converting the id string for bulk delete. Rows
 * leave either through physical deletes, by id or by source, or through batch delFlag changes from
 * oldDelFlag to a new value for a source, optionally narrowed by identifier.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperLanguage;
import com.gardanex.newspaper.mapper.NewspaperLanguageMapper;
import com.gardanex.newspaper.service.INewspaperLanguageService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸语种Service业务层处理
 */
@Service
public class NewspaperLanguageServiceImpl implements INewspaperLanguageService {
    /**
     * Spring injects the mapper; all methods rely on it and add no transaction handling of their
     * own.
     */
    @Autowired
    private NewspaperLanguageMapper newspaperLanguageMapper;

    @Override
    public NewspaperLanguage selectNewspaperLanguageById(String id) {
        return newspaperLanguageMapper.selectNewspaperLanguageById(id);
    }

    @Override
    public List<NewspaperLanguage> selectNewspaperLanguageList(NewspaperLanguage newspaperLanguage) {
        return newspaperLanguageMapper.selectNewspaperLanguageList(newspaperLanguage);
    }

    /**
     * createTime is overwritten with DateUtils.getNowDate before the insert; createBy is whatever
     * the caller set.
     */
    @Override
    public int insertNewspaperLanguage(NewspaperLanguage newspaperLanguage) {
        newspaperLanguage.setCreateTime(DateUtils.getNowDate());
        return newspaperLanguageMapper.insertNewspaperLanguage(newspaperLanguage);
    }

    /**
     * updateTime is set to the current time here, replacing any value on the incoming object.
     */
    @Override
    public int updateNewspaperLanguage(NewspaperLanguage newspaperLanguage) {
        newspaperLanguage.setUpdateTime(DateUtils.getNowDate());
        return newspaperLanguageMapper.updateNewspaperLanguage(newspaperLanguage);
    }

    /**
     * Convert.toStrArray turns the ids string into an array before the mapper's bulk delete; the
     * returned count comes from the mapper.
     */
    @Override
    public int deleteNewspaperLanguageByIds(String ids) {
        return newspaperLanguageMapper.deleteNewspaperLanguageByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperLanguageById(String id) {
        return newspaperLanguageMapper.deleteNewspaperLanguageById(id);
    }

    /**
     * The caller supplies updateBy and updateTime here, unlike updateNewspaperLanguage, and
     * oldDelFlag is forwarded so only rows with that current flag are targeted by the mapper.
     */
    @Override
    public int updateBatchNewspaperLanguageDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return newspaperLanguageMapper.updateBatchNewspaperLanguageDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchNewspaperLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return newspaperLanguageMapper.updateBatchNewspaperLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Removes a source's rows physically, as opposed to the delFlag updates above which keep the
     * rows.
     */
    @Override
    public int deleteBatchNewspaperLanguageBySourceId(String sourceId) {
        return newspaperLanguageMapper.deleteBatchNewspaperLanguageBySourceId(sourceId);
    }

    @Override
    public int deleteBatchNewspaperLanguageBySourceIdAndIdentifier(String sourceId, String identifier) {
        return newspaperLanguageMapper.deleteBatchNewspaperLanguageBySourceIdAndIdentifier(sourceId, identifier);
    }
}
