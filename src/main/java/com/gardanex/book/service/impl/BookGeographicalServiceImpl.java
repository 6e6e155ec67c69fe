/*
 * Spring service bean, registered as bookGeographicalServiceImpl, that hands each BookGeographical
 * operation to BookGeographicalMapper and returns the mapper's result unchanged. The service adds
 * work of its own in only three places: it sets createTime on insert, sets updateTime on update,
 * and turns the id string into a String array for bulk delete. The count, list, knowledge-list and
 * delFlag batch methods are direct pass-throughs, so their filtering and row counts are decided by
 * the mapper.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.mapper.BookGeographicalMapper;
import com.gardanex.book.service.IBookGeographicalService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookGeographical Service业务层处理
 */
@Service("bookGeographicalServiceImpl")
public class BookGeographicalServiceImpl implements IBookGeographicalService
{
    /**
     * Spring injects this mapper, and every method relies on it. An instance built with new
     * outside the container leaves it null, so any call throws NullPointerException.
     */
    @Autowired
    private BookGeographicalMapper bookGeographicalMapper;

    @Override
    public BookGeographical selectBookGeographicalById(String id)
    {
        return bookGeographicalMapper.selectBookGeographicalById(id);
    }

    @Override
    public List<BookGeographical> selectBookGeographicalList(BookGeographical bookGeographical)
    {
        return bookGeographicalMapper.selectBookGeographicalList(bookGeographical);
    }

    @Override
    public int insertBookGeographical(BookGeographical bookGeographical)
    {
        // The create time is set here, not by the caller, so any createTime already on the object
        // is overwritten before the mapper sees it.
        bookGeographical.setCreateTime(DateUtils.getNowDate());
        return bookGeographicalMapper.insertBookGeographical(bookGeographical);
    }

    @Override
    public int updateBookGeographical(BookGeographical bookGeographical)
    {
        // Any updateTime the caller set is replaced before the mapper call.
        bookGeographical.setUpdateTime(DateUtils.getNowDate());
        return bookGeographicalMapper.updateBookGeographical(bookGeographical);
    }

    /**
     * The new name comes first and the book source id second, the same order the mapper takes.
     * Both are Strings, so a call with the two swapped still compiles.
     */
    @Override
    public int updateBookGeographicalRefSourceNameByBookSourceId(String refSourceName, String bookSourceId)
    {
        return bookGeographicalMapper.updateBookGeographicalRefSourceNameByBookSourceId(refSourceName, bookSourceId);
    }

    @Override
    public int deleteBookGeographicalByIds(String geographicalIds)
    {
        // The mapper takes an array, so the single id string is converted with Convert.toStrArray
        // first. The returned int is the mapper's, unchanged.
        return bookGeographicalMapper.deleteBookGeographicalByIds(Convert.toStrArray(geographicalIds));
    }

    @Override
    public int deleteBookGeographicalById(String id)
    {
        return bookGeographicalMapper.deleteBookGeographicalById(id);
    }

    /**
     * The criteria come as a filled-in entity rather than as separate arguments, and the count
     * goes back unchanged.
     */
    @Override
    public int selectCountByBookGeographical(BookGeographical bookGeographical)
    {
        return bookGeographicalMapper.selectCountByBookGeographical(bookGeographical);
    }

    @Override
    public List<Map<String, Object>> selectBookGeographicalKnowledgeList(Map<String, Object> params)
    {
        // The params map is forwarded untouched. Which keys it must hold is set by the mapper
        // query, not checked here.
        return bookGeographicalMapper.selectBookGeographicalKnowledgeList(params);
    }

    @Override
    public List<Map<String, Object>> selectBookPropertiesGeographicalKnowledgeList(Map<String, Object> params)
    {
        return bookGeographicalMapper.selectBookPropertiesGeographicalKnowledgeList(params);
    }

    @Override
    public List<String> selectBookGeographicalByIdentifier(String bookSourceId, String identifier)
    {
        return bookGeographicalMapper.selectBookGeographicalByIdentifier(bookSourceId, identifier);
    }

    @Override
    public int updateBatchBookGeographicalDelFlagBySourceIdAndDelFlag(String bookSourceId, String delFlag, String oldDelFlag, String updateBy, Date now)
    {
        // All five arguments go through in signature order, delFlag before oldDelFlag. Since both
        // are Strings, transposing them at a call site would compile.
        return bookGeographicalMapper.updateBatchBookGeographicalDelFlagBySourceIdAndDelFlag(bookSourceId, delFlag, oldDelFlag, updateBy, now);
    }

    @Override
    public int updateBatchBookGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(String bookSourceId, String bookIdentifier, String delFlag, String oldDelFlag, String updateBy, Date now)
    {
        return bookGeographicalMapper.updateBatchBookGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(bookSourceId, bookIdentifier, delFlag, oldDelFlag, updateBy, now);
    }

    @Override
    public int deleteBatchBookGeographicalBySourceId(String bookSourceId)
    {
        // Unlike the delFlag batch methods, this one takes no flag or updater and forwards only
        // the source id.
        return bookGeographicalMapper.deleteBatchBookGeographicalBySourceId(bookSourceId);
    }

    @Override
    public int deleteBatchBookGeographicalBySourceIdAndIdentifier(String bookSourceId, String bookIdentifier)
    {
        return bookGeographicalMapper.deleteBatchBookGeographicalBySourceIdAndIdentifier(bookSourceId, bookIdentifier);
    }
}
