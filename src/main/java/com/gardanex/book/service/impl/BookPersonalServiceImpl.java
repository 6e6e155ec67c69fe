/*
 * Service layer for personal records of books. Each method forwards to the injected
 * BookPersonalMapper, which covers single and list lookups, counts, and map-based knowledge
 * queries. It also covers lookups by identifier, batch delFlag updates and batch deletes by source
 * id. Only insert and update do work of their own: they stamp the given entity with
 * DateUtils.getNowDate() before the mapper call. The multi-id delete converts its id string into
 * an array first.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.mapper.BookPersonalMapper;
import com.gardanex.book.service.IBookPersonalService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * personal Service业务层处理
 * 
 */
@Service("bookPersonalServiceImpl")
public class BookPersonalServiceImpl implements IBookPersonalService 
{
    /**
     * Spring fills this field, and every method in the class depends on it.
     */
    @Autowired
    private BookPersonalMapper bookPersonalMapper;

    /**
     * 查询personal
     * 
     * @param rid personalID
     * @return personal
     */
    @Override
    public BookPersonal selectBookPersonalById(String rid)
    {
        return bookPersonalMapper.selectBookPersonalById(rid);
    }

    /**
     * 查询personal列表
     * 
     * @param bookPersonal personal
     * @return personal
     */
    @Override
    public List<BookPersonal> selectBookPersonalList(BookPersonal bookPersonal)
    {
        return bookPersonalMapper.selectBookPersonalList(bookPersonal);
    }

    /**
     * 新增personal
     * 
     * @param bookPersonal personal
     * @return 结果
     */
    @Override
    public int insertBookPersonal(BookPersonal bookPersonal)
    {
        // The create time lands on the caller's object before the insert, so it can be read back
        // after the call.
        bookPersonal.setCreateTime(DateUtils.getNowDate());
        return bookPersonalMapper.insertBookPersonal(bookPersonal);
    }

    /**
     * 修改personal
     * 
     * @param bookPersonal personal
     * @return 结果
     */
    @Override
    public int updateBookPersonal(BookPersonal bookPersonal)
    {
        // Only updateTime is stamped. createTime is whatever the caller's entity already holds.
        bookPersonal.setUpdateTime(DateUtils.getNowDate());
        return bookPersonalMapper.updateBookPersonal(bookPersonal);
    }

    /**
     * 删除personal对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookPersonalByIds(String ids)
    {
        // Several ids come in one string and are turned into a String array by Convert.toStrArray
        // for the mapper.
        return bookPersonalMapper.deleteBookPersonalByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除personal信息
     * 
     * @param rid personalID
     * @return 结果
     */
    @Override
    public int deleteBookPersonalById(String rid)
    {
        return bookPersonalMapper.deleteBookPersonalById(rid);
    }

	@Override
	public int selectCountByBookPersonal(BookPersonal bookPersonal) {
		// The entity is passed whole as the query filter, and the count is returned as the mapper
		// gives it.
		return bookPersonalMapper.selectCountByBookPersonal(bookPersonal);
	}

	@Override
	public List<Map<String, Object>> selectBookPersonalKnowledgeList(Map<String, Object> map) {
		// The filter and each result row are plain maps, so keys are not checked at compile time.
		// Callers and the mapper must agree on them.
		return bookPersonalMapper.selectBookPersonalKnowledgeList(map);
	}
	@Override
	public List<Map<String, Object>> selectBookPropertiesPersonalKnowledgeList(Map<String, Object> map) {
		// This works like selectBookPersonalKnowledgeList: the map goes in as given, and the
		// mapper's rows come back as maps.
		return bookPersonalMapper.selectBookPropertiesPersonalKnowledgeList(map);
	}

	@Override
	public List<String> selectBookPersonalByIdentifier(String sourceId, String identifier) {
		// This returns a list of Strings rather than entities, keyed by source id and identifier.
		return bookPersonalMapper.selectBookPersonalByIdentifier(sourceId,identifier);
	}

	@Override
	public int updateBatchBookPersonalDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,
			String updateBy, Date updateTime) {
		// updateBy and updateTime come from the caller. Unlike updateBookPersonal, this method
		// does not read the clock itself.
		return bookPersonalMapper.updateBatchBookPersonalDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
	}

	@Override
	public int updateBatchBookPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
			String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		// This takes the same arguments as the source-id form plus an identifier, all forwarded in
		// order.
		return bookPersonalMapper.updateBatchBookPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
	}

	@Override
	public int deleteBatchBookPersonalBySourceId(String sourceId) {
		return bookPersonalMapper.deleteBatchBookPersonalBySourceId(sourceId);
	}

	@Override
	public int deleteBatchBookPersonalBySourceIdAndIdentifier(String sourceId, String identifier) {
		return bookPersonalMapper.deleteBatchBookPersonalBySourceIdAndIdentifier(sourceId,identifier);
	}

	@Override
	public int updateBookPersonalRefSourceNameByBookSourceId(String refSourceName, String bookSourceId) {
		// The order is reference source name, then book source id. Both are Strings, so swapped
		// arguments still compile.
		return bookPersonalMapper.updateBookPersonalRefSourceNameByBookSourceId(refSourceName,bookSourceId);
	}
}
