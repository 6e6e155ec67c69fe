/*
 * Service layer for the personal_ref records of books. Every method passes through to the injected
 * BookPersonalRefMapper and returns its result. Single-record insert and update stamp the entity
 * with DateUtils.getNowDate() before the call. The batch delFlag updates take their updateBy and
 * updateTime from the caller instead. The delete methods cover three cases: one rid, a string of
 * several rids, or every row matching a source id, optionally narrowed by identifier.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookPersonalRef;
import com.gardanex.book.mapper.BookPersonalRefMapper;
import com.gardanex.book.service.IBookPersonalRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * personal_ref Service业务层处理
 * 
 */
@Service("bookPersonalRefServiceImpl")
public class BookPersonalRefServiceImpl implements IBookPersonalRefService 
{
    /**
     * This mapper is injected by Spring. It is the class's only dependency, and it is shared by
     * all methods.
     */
    @Autowired
    private BookPersonalRefMapper bookPersonalRefMapper;

    /**
     * 查询personal_ref
     * 
     * @param rid personal_refID
     * @return personal_ref
     */
    @Override
    public BookPersonalRef selectBookPersonalRefByRid(String rid)
    {
        return bookPersonalRefMapper.selectBookPersonalRefByRid(rid);
    }

    /**
     * 查询personal_ref列表
     * 
     * @param bookPersonalRef personal_ref
     * @return personal_ref
     */
    @Override
    public List<BookPersonalRef> selectBookPersonalRefList(BookPersonalRef bookPersonalRef)
    {
        return bookPersonalRefMapper.selectBookPersonalRefList(bookPersonalRef);
    }

    /**
     * 新增personal_ref
     * 
     * @param bookPersonalRef personal_ref
     * @return 结果
     */
    @Override
    public int insertBookPersonalRef(BookPersonalRef bookPersonalRef)
    {
        // The create time is set on the caller's object. Callers therefore see the same value that
        // was sent to the mapper.
        bookPersonalRef.setCreateTime(DateUtils.getNowDate());
        return bookPersonalRefMapper.insertBookPersonalRef(bookPersonalRef);
    }

    /**
     * 修改personal_ref
     * 
     * @param bookPersonalRef personal_ref
     * @return 结果
     */
    @Override
    public int updateBookPersonalRef(BookPersonalRef bookPersonalRef)
    {
        // Only updateTime changes here. The rest of the entity is forwarded exactly as given.
        bookPersonalRef.setUpdateTime(DateUtils.getNowDate());
        return bookPersonalRefMapper.updateBookPersonalRef(bookPersonalRef);
    }

    /**
     * 删除personal_ref对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookPersonalRefByRids(String rids)
    {
        // The multi-id string is converted by Convert.toStrArray into the array form that the
        // mapper's delete takes.
        return bookPersonalRefMapper.deleteBookPersonalRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除personal_ref信息
     * 
     * @param rid personal_refID
     * @return 结果
     */
    @Override
    public int deleteBookPersonalRefByRid(String rid)
    {
        return bookPersonalRefMapper.deleteBookPersonalRefByRid(rid);
    }

	@Override
	public int updateBatchBookPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,
			String updateBy, Date updateTime) {
		// Both the new delFlag and the expected old delFlag are passed along, together with
		// updateBy and updateTime from the caller. No timestamp is generated here.
		return bookPersonalRefMapper.updateBatchBookPersonalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
	}

	@Override
	public int updateBatchBookPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
			String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		// This has the same parameters as the source-id variant plus an identifier, which the
		// mapper receives as a further key. As there, updateTime comes from the caller.
		return bookPersonalRefMapper.updateBatchBookPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
	}

	@Override
	public int deleteBatchBookPersonalRefBySourceId(String sourceId) {
		// Only the source id is passed. Unlike the delFlag updates, no user or time is recorded.
		return bookPersonalRefMapper.deleteBatchBookPersonalRefBySourceId(sourceId);
	}

	@Override
	public int deleteBatchBookPersonalRefBySourceIdAndIdentifier(String sourceId, String identifier) {
		return bookPersonalRefMapper.deleteBatchBookPersonalRefBySourceIdAndIdentifier(sourceId,identifier);
	}

	@Override
	public int updateBookPersonalRefSourceNameByBookSourceId(String sourceName, String bookSourceId) {
		// The order is source name, then book source id. Both are Strings, so a call with the two
		// swapped still compiles.
		return bookPersonalRefMapper.updateBookPersonalRefSourceNameByBookSourceId(sourceName,bookSourceId);
	}
}
