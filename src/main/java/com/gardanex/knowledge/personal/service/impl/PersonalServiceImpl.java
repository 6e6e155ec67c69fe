/*
 * Spring service for person records that passes each request to PersonalMapper, adding timestamps
 * before insert and update and converting multi-value strings with Convert.toStrArray for bulk
 * deletes. Besides the usual CRUD operations it offers several counts, a grouped query returned as
 * maps, and a maximum-identifier lookup per source. All of these return whatever the mapper
 * yields, and the injected mapper is the only state the class holds.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.mapper.PersonalMapper;
import com.gardanex.knowledge.personal.service.IPersonalService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物Service业务层处理
 */
@Service
public class PersonalServiceImpl implements IPersonalService
{
    /**
     * Injected by Spring; every read, count and write in the class goes through this mapper.
     */
    @Autowired
    private PersonalMapper personalMapper;

    @Override
    public Personal selectPersonalById(String id)
    {
        return personalMapper.selectPersonalById(id);
    }

    @Override
    public List<Personal> selectPersonalList(Personal personal)
    {
        return personalMapper.selectPersonalList(personal);
    }

    @Override
    public List<Personal> selectPersonalListForGranularityDetail(Personal personal)
    {
        // Takes the same probe type as selectPersonalList but calls a separate mapper query, so
        // the two can return different rows or columns.
        return personalMapper.selectPersonalListForGranularityDetail(personal);
    }

    @Override
    public int insertPersonal(Personal personal)
    {
        // Sets createTime on the caller's object just before the insert, overwriting any value
        // already there.
        personal.setCreateTime(DateUtils.getNowDate());
        return personalMapper.insertPersonal(personal);
    }

    @Override
    public int updatePersonal(Personal personal)
    {
        personal.setUpdateTime(DateUtils.getNowDate());
        // Only updateTime is stamped; createTime and the other fields go to the mapper exactly as
        // the caller left them.
        return personalMapper.updatePersonal(personal);
    }

    @Override
    public int updatePersonalSourceNameBySourceIdAndSourceType(String refSourceName, String refSourceId, String refSourceType)
    {
        // Renames the source on rows matched by source id and source type; nothing is stamped on
        // this path.
        return personalMapper.updatePersonalSourceNameBySourceIdAndSourceType(refSourceName, refSourceId, refSourceType);
    }

    @Override
    public int deletePersonalByIds(String ids)
    {
        // The single ids string is converted to a String array for the mapper.
        return personalMapper.deletePersonalByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deletePersonalById(String id)
    {
        return personalMapper.deletePersonalById(id);
    }

    @Override
    public Personal selectPersonalBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        // This and selectPersonalBySourceIdAndIdentifier2 take the same two arguments but call
        // different mapper statements, so their results may differ.
        return personalMapper.selectPersonalBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public Personal selectPersonalBySourceIdAndIdentifier2(String sourceId, String identifier)
    {
        return personalMapper.selectPersonalBySourceIdAndIdentifier2(sourceId, identifier);
    }

    @Override
    public int selectPersonalListCount(String nativePlace)
    {
        // A single nativePlace string is the only filter passed to this count.
        return personalMapper.selectPersonalListCount(nativePlace);
    }

    @Override
    public List<Map<String, Object>> selectTimesPersonalsAndCount(Personal personal)
    {
        // Each map is one result row keyed by the column names the mapper query produces; this
        // layer does not reshape the rows.
        return personalMapper.selectTimesPersonalsAndCount(personal);
    }

    @Override
    public List<String> selectRelationBySourceIdAndIdentifierAndRef(String sourceId, String identifier, String refs)
    {
        // refs is forwarded as one string, not split with Convert.toStrArray the way the
        // bulk-delete arguments are.
        return personalMapper.selectRelationBySourceIdAndIdentifierAndRef(sourceId, identifier, refs);
    }

    @Override
    public int selectCountBySourceId(String sourceId)
    {
        return personalMapper.selectCountBySourceId(sourceId);
    }

    @Override
    public String selectMaxIdentifierBySourceId(String sourceId)
    {
        // The maximum comes back as a String, so any ordering or increment of it is up to the
        // query and the caller.
        return personalMapper.selectMaxIdentifierBySourceId(sourceId);
    }

    @Override
    public int selectPersonalCount()
    {
        // Takes no filter, so the count covers whatever rows the mapper's query includes.
        return personalMapper.selectPersonalCount();
    }

    @Override
    public int updateBatchPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The new and old flag values both go to the mapper, together with caller-supplied audit
        // fields.
        return personalMapper.updateBatchPersonalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return personalMapper.updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchPersonalBySourceId(String sourceId)
    {
        return personalMapper.deleteBatchPersonalBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        // identifiers is split into an array while sourceId remains a single value limiting the
        // delete.
        return personalMapper.deleteBatchPersonalBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
