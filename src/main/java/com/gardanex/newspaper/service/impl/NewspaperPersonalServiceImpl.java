/*
 * Service layer for person annotations on newspapers, forwarding each request to
 * NewspaperPersonalMapper. Entity reads and writes work on NewspaperPersonal, and insert and
 * update stamp createTime or updateTime first. Two knowledge queries exchange untyped String-keyed
 * maps, and an identifier lookup returns bare strings. Batch methods select by sourceId,
 * optionally plus Identifier, and either switch the delete flag or delete the rows.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperPersonal;
import com.gardanex.newspaper.mapper.NewspaperPersonalMapper;
import com.gardanex.newspaper.service.INewspaperPersonalService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸人物标注Service业务层处理
 */
@Service
public class NewspaperPersonalServiceImpl implements INewspaperPersonalService {
    /**
     * Injected by Spring; the class holds no other state, so concurrent calls share only this
     * mapper.
     */
    @Autowired
    private NewspaperPersonalMapper newspaperPersonalMapper;

    @Override
    public NewspaperPersonal selectNewspaperPersonalById(String id) {
        return newspaperPersonalMapper.selectNewspaperPersonalById(id);
    }

    @Override
    public List<NewspaperPersonal> selectNewspaperPersonalList(NewspaperPersonal newspaperPersonal) {
        return newspaperPersonalMapper.selectNewspaperPersonalList(newspaperPersonal);
    }

    @Override
    public int insertNewspaperPersonal(NewspaperPersonal newspaperPersonal) {
        newspaperPersonal.setCreateTime(DateUtils.getNowDate());
        return newspaperPersonalMapper.insertNewspaperPersonal(newspaperPersonal);
    }

    /**
     * updateTime is set to DateUtils.getNowDate() just before the update; createTime is left as
     * the caller provided.
     */
    @Override
    public int updateNewspaperPersonal(NewspaperPersonal newspaperPersonal) {
        newspaperPersonal.setUpdateTime(DateUtils.getNowDate());
        return newspaperPersonalMapper.updateNewspaperPersonal(newspaperPersonal);
    }

    /**
     * The ids string becomes a String array through Convert.toStrArray before the mapper's
     * multi-delete.
     */
    @Override
    public int deleteNewspaperPersonalByIds(String ids) {
        return newspaperPersonalMapper.deleteNewspaperPersonalByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperPersonalById(String id) {
        return newspaperPersonalMapper.deleteNewspaperPersonalById(id);
    }

    /**
     * The params map is passed untouched, so the keys the query reads and the keys of each
     * returned row are set by the mapper, not here.
     */
    @Override
    public List<Map<String,Object>> selectNewspaperPersonalKnowledgeList(Map<String,Object> params) {
        return newspaperPersonalMapper.selectNewspaperPersonalKnowledgeList(params);
    }

    @Override
    public List<Map<String,Object>> selectNewspaperPropertiesPersonalKnowledgeList(Map<String,Object> params) {
        return newspaperPersonalMapper.selectNewspaperPropertiesPersonalKnowledgeList(params);
    }

    /**
     * sourceId and identifer go to the mapper in the order received, and the result is a list of
     * strings, not entities.
     */
    @Override
    public List<String> selectNewspaperPersonalByIdentifier(String sourceId, String identifer) {
        return newspaperPersonalMapper.selectNewspaperPersonalByIdentifier(sourceId, identifer);
    }

    /**
     * Service order is oldDelFlag, delFlag; mapper order is delFlag, oldDelFlag. updateBy and
     * updateTime are not stamped here and come from the caller.
     */
    @Override
    public int updateBatchNewspaperPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperPersonalMapper.updateBatchNewspaperPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchNewspaperPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String Identifier, String oldDelFlag, String delFlag, String updateBy, Date updateTime) {
        return newspaperPersonalMapper.updateBatchNewspaperPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, Identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchNewspaperPersonalBySourceId(String sourceId) {
        return newspaperPersonalMapper.deleteBatchNewspaperPersonalBySourceId(sourceId);
    }

    @Override
    public int deleteBatchNewspaperPersonalBySourceIdAndIdentifier(String sourceId, String Identifier) {
        return newspaperPersonalMapper.deleteBatchNewspaperPersonalBySourceIdAndIdentifier(sourceId, Identifier);
    }
}
