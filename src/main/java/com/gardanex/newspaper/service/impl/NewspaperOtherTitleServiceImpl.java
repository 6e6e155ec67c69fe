/*
 * Service layer for a newspaper's other titles that hands each request to
 * NewspaperOtherTitleMapper. Insert and update set createTime or updateTime from
 * DateUtils.getNowDate() before delegating, and the ids string for multi-delete becomes an array
 * via Convert.toStrArray. Batch operations select rows by sourceId, optionally with an Identifier,
 * and either swap the delete flag or delete the rows.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperOtherTitle;
import com.gardanex.newspaper.mapper.NewspaperOtherTitleMapper;
import com.gardanex.newspaper.service.INewspaperOtherTitleService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸其他题名Service业务层处理
 */
@Service
public class NewspaperOtherTitleServiceImpl implements INewspaperOtherTitleService {
    /**
     * Injected by Spring and used by each method; no other fields exist, so the bean holds no
     * per-request state.
     */
    @Autowired
    private NewspaperOtherTitleMapper newspaperOtherTitleMapper;

    @Override
    public NewspaperOtherTitle selectNewspaperOtherTitleById(String id) {
        return newspaperOtherTitleMapper.selectNewspaperOtherTitleById(id);
    }

    @Override
    public List<NewspaperOtherTitle> selectNewspaperOtherTitleList(NewspaperOtherTitle newspaperOtherTitle) {
        return newspaperOtherTitleMapper.selectNewspaperOtherTitleList(newspaperOtherTitle);
    }

    @Override
    public int insertNewspaperOtherTitle(NewspaperOtherTitle newspaperOtherTitle) {
        newspaperOtherTitle.setCreateTime(DateUtils.getNowDate());
        return newspaperOtherTitleMapper.insertNewspaperOtherTitle(newspaperOtherTitle);
    }

    /**
     * updateTime is stamped here, but createTime is not touched, so an update passes on whatever
     * createTime the object carries.
     */
    @Override
    public int updateNewspaperOtherTitle(NewspaperOtherTitle newspaperOtherTitle) {
        newspaperOtherTitle.setUpdateTime(DateUtils.getNowDate());
        return newspaperOtherTitleMapper.updateNewspaperOtherTitle(newspaperOtherTitle);
    }

    @Override
    public int deleteNewspaperOtherTitleByIds(String ids) {
        return newspaperOtherTitleMapper.deleteNewspaperOtherTitleByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperOtherTitleById(String id) {
        return newspaperOtherTitleMapper.deleteNewspaperOtherTitleById(id);
    }

    /**
     * Parameters arrive as oldDelFlag, delFlag and are passed as delFlag, oldDelFlag. A caller
     * must follow the service order, not the mapper's.
     */
    @Override
    public int updateBatchNewspaperOtherTitleDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperOtherTitleMapper.updateBatchNewspaperOtherTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchNewspaperOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String Identifier, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperOtherTitleMapper.updateBatchNewspaperOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, Identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Takes sourceId alone; the Identifier variant below narrows the same delete further.
     */
    @Override
    public int deleteBatchNewspaperOtherTitleBySourceId(String sourceId) {
        return newspaperOtherTitleMapper.deleteBatchNewspaperOtherTitleBySourceId(sourceId);
    }

    @Override
    public int deleteBatchNewspaperOtherTitleBySourceIdAndIdentifier(String sourceId, String Identifier) {
        return newspaperOtherTitleMapper.deleteBatchNewspaperOtherTitleBySourceIdAndIdentifier(sourceId, Identifier);
    }
}
