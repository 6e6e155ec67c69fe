/*
 * Service layer for the personal_ref records of book parts. Every method hands its arguments to
 * the one injected BookPartPersonalRefMapper and returns the mapper's result unchanged. Insert and
 * update first stamp the caller's entity with DateUtils.getNowDate(), so the caller's own object
 * carries the new timestamp after the call. The multi-row delete takes all ids as one string and
 * converts it before passing it on.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookPartPersonalRef;
import com.gardanex.book.mapper.BookPartPersonalRefMapper;
import com.gardanex.book.service.IBookPartPersonalRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * personal_ref Service业务层处理
 * 
 */
@Service
public class BookPartPersonalRefServiceImpl implements IBookPartPersonalRefService 
{
    /**
     * Spring injects this mapper, and every method in this class goes through it, so the class
     * keeps no state of its own between calls.
     */
    @Autowired
    private BookPartPersonalRefMapper bookPartPersonalRefMapper;

    /**
     * 查询personal_ref
     * 
     * @param rid personal_refID
     * @return personal_ref
     */
    @Override
    public BookPartPersonalRef selectBookPartPersonalRefByRid(String rid)
    {
        return bookPartPersonalRefMapper.selectBookPartPersonalRefByRid(rid);
    }

    /**
     * 查询personal_ref列表
     * 
     * @param bookPartPersonalRef personal_ref
     * @return personal_ref
     */
    @Override
    public List<BookPartPersonalRef> selectBookPartPersonalRefList(BookPartPersonalRef bookPartPersonalRef)
    {
        return bookPartPersonalRefMapper.selectBookPartPersonalRefList(bookPartPersonalRef);
    }

    /**
     * 新增personal_ref
     * 
     * @param bookPartPersonalRef personal_ref
     * @return 结果
     */
    @Override
    public int insertBookPartPersonalRef(BookPartPersonalRef bookPartPersonalRef)
    {
        // Only createTime is set here. updateTime stays whatever the caller put on the entity.
        bookPartPersonalRef.setCreateTime(DateUtils.getNowDate());
        return bookPartPersonalRefMapper.insertBookPartPersonalRef(bookPartPersonalRef);
    }

    /**
     * 修改personal_ref
     * 
     * @param bookPartPersonalRef personal_ref
     * @return 结果
     */
    @Override
    public int updateBookPartPersonalRef(BookPartPersonalRef bookPartPersonalRef)
    {
        // Only updateTime is refreshed. createTime is passed along exactly as the caller supplied
        // it.
        bookPartPersonalRef.setUpdateTime(DateUtils.getNowDate());
        return bookPartPersonalRefMapper.updateBookPartPersonalRef(bookPartPersonalRef);
    }

    /**
     * 删除personal_ref对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookPartPersonalRefByRids(String rids)
    {
        // All ids arrive in one string, and Convert.toStrArray turns it into the String array that
        // the mapper's batch delete takes.
        return bookPartPersonalRefMapper.deleteBookPartPersonalRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除personal_ref信息
     * 
     * @param rid personal_refID
     * @return 结果
     */
    @Override
    public int deleteBookPartPersonalRefByRid(String rid)
    {
        return bookPartPersonalRefMapper.deleteBookPartPersonalRefByRid(rid);
    }

	@Override
	public int updateBookPartPersonalRefSourceNameBySourceId(String sourceName,String sourceId) {
		// Both parameters are Strings and go to the mapper in the same order, name first and then
		// source id, so the compiler cannot catch a caller that swaps them.
		return bookPartPersonalRefMapper.updateBookPartPersonalRefSourceNameBySourceId(sourceName,sourceId);
	}
}
