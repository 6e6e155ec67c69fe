/*
 * Spring service bean, named bookOrgServiceImpl, that forwards BookOrg operations to BookOrgMapper
 * and returns each result unchanged. The service stamps createTime on insert and updateTime on
 * update, and converts the id string into an array for bulk delete. Beyond basic CRUD it exposes a
 * count by example entity, two knowledge-list queries that take and return maps, a lookup by
 * source id and identifier returning strings, delFlag batch updates and batch deletes, all as
 * direct pass-throughs.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.mapper.BookOrgMapper;
import com.gardanex.book.service.IBookOrgService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookOrg Service业务层处理
 */
@Service("bookOrgServiceImpl")
public class BookOrgServiceImpl implements IBookOrgService
{
    /**
     * Field-injected by Spring, and every method calls through it.
     */
    @Autowired
    private BookOrgMapper bookOrgMapper;

    @Override
    public BookOrg selectBookOrgById(String rid)
    {
        return bookOrgMapper.selectBookOrgById(rid);
    }

    @Override
    public List<BookOrg> selectBookOrgList(BookOrg bookOrg)
    {
        return bookOrgMapper.selectBookOrgList(bookOrg);
    }

    @Override
    public int insertBookOrg(BookOrg bookOrg)
    {
        // Replaces any createTime the caller set, so inserts always carry the value set here.
        bookOrg.setCreateTime(DateUtils.getNowDate());
        return bookOrgMapper.insertBookOrg(bookOrg);
    }

    @Override
    public int updateBookOrg(BookOrg bookOrg)
    {
        // updateTime is reset on every update regardless of what the caller passed.
        bookOrg.setUpdateTime(DateUtils.getNowDate());
        return bookOrgMapper.updateBookOrg(bookOrg);
    }

    @Override
    public int updateBookOrgRefSourceNameByBookSourceId(String refSourceName, String bookSourceId)
    {
        // refSourceName precedes bookSourceId, as in the mapper. Both are Strings, so the order is
        // not checked by the compiler.
        return bookOrgMapper.updateBookOrgRefSourceNameByBookSourceId(refSourceName, bookSourceId);
    }

    @Override
    public int deleteBookOrgByIds(String orgIds)
    {
        // Convert.toStrArray converts the id string to the String array that the mapper's bulk
        // delete takes.
        return bookOrgMapper.deleteBookOrgByIds(Convert.toStrArray(orgIds));
    }

    @Override
    public int deleteBookOrgById(String rid)
    {
        return bookOrgMapper.deleteBookOrgById(rid);
    }

    @Override
    public int selectCountByBookOrg(BookOrg bookOrg)
    {
        // The example entity is the filter, and the count returned is exactly what the mapper
        // yields.
        return bookOrgMapper.selectCountByBookOrg(bookOrg);
    }

    @Override
    public List<Map<String, Object>> selectBookOrgKnowledgeList(Map<String, Object> params)
    {
        // The params map is forwarded without checks, so the mapper's query decides which keys
        // matter.
        return bookOrgMapper.selectBookOrgKnowledgeList(params);
    }

    @Override
    public List<Map<String, Object>> selectBookPropertiesOrgKnowledgeList(Map<String, Object> params)
    {
        return bookOrgMapper.selectBookPropertiesOrgKnowledgeList(params);
    }

    @Override
    public List<String> selectBookOrgByIdentifier(String sourceId, String identifier)
    {
        // Returns strings rather than BookOrg entities, and sourceId precedes identifier.
        return bookOrgMapper.selectBookOrgByIdentifier(sourceId, identifier);
    }

    @Override
    public int updateBatchBookOrgDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The caller's updateTime and updateBy pass through untouched, with the new delFlag before
        // oldDelFlag.
        return bookOrgMapper.updateBatchBookOrgDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return bookOrgMapper.updateBatchBookOrgDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookOrgBySourceId(String sourceId)
    {
        // Takes only sourceId, so no updater or timestamp reaches the mapper.
        return bookOrgMapper.deleteBatchBookOrgBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookOrgBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return bookOrgMapper.deleteBatchBookOrgBySourceIdAndIdentifier(sourceId, identifier);
    }
}
