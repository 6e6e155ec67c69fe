/*
 * Service layer for part_personal records. It works the same way as the other book services: each
 * call is forwarded to the injected BookPartPersonalMapper and its int, entity or list result is
 * returned directly. Inserts and updates are the only places where the service changes data
 * itself: they write the current time from DateUtils.getNowDate() onto the entity they were given.
 * Multi-row deletion goes through Convert.toStrArray first.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookPartPersonal;
import com.gardanex.book.mapper.BookPartPersonalMapper;
import com.gardanex.book.service.IBookPartPersonalService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * part_personal Service业务层处理
 * 
 */
@Service
public class BookPartPersonalServiceImpl implements IBookPartPersonalService 
{
    @Autowired
    private BookPartPersonalMapper bookPartPersonalMapper;

    /**
     * 查询part_personal
     * 
     * @param rid part_personalID
     * @return part_personal
     */
    @Override
    public BookPartPersonal selectBookPartPersonalByRid(String rid)
    {
        return bookPartPersonalMapper.selectBookPartPersonalByRid(rid);
    }

    /**
     * 查询part_personal列表
     * 
     * @param bookPartPersonal part_personal
     * @return part_personal
     */
    @Override
    public List<BookPartPersonal> selectBookPartPersonalList(BookPartPersonal bookPartPersonal)
    {
        return bookPartPersonalMapper.selectBookPartPersonalList(bookPartPersonal);
    }

    /**
     * 新增part_personal
     * 
     * @param bookPartPersonal part_personal
     * @return 结果
     */
    @Override
    public int insertBookPartPersonal(BookPartPersonal bookPartPersonal)
    {
        // The timestamp is written onto the caller's object, so after the call the caller can read
        // the createTime that was sent to the mapper.
        bookPartPersonal.setCreateTime(DateUtils.getNowDate());
        return bookPartPersonalMapper.insertBookPartPersonal(bookPartPersonal);
    }

    /**
     * 修改part_personal
     * 
     * @param bookPartPersonal part_personal
     * @return 结果
     */
    @Override
    public int updateBookPartPersonal(BookPartPersonal bookPartPersonal)
    {
        // Only the update time is stamped here. No other field of the entity is touched before it
        // goes to the mapper.
        bookPartPersonal.setUpdateTime(DateUtils.getNowDate());
        return bookPartPersonalMapper.updateBookPartPersonal(bookPartPersonal);
    }

    /**
     * 删除part_personal对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookPartPersonalByRids(String rids)
    {
        // A single string holding several ids is split by Convert.toStrArray into the array that
        // the mapper expects.
        return bookPartPersonalMapper.deleteBookPartPersonalByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除part_personal信息
     * 
     * @param rid part_personalID
     * @return 结果
     */
    @Override
    public int deleteBookPartPersonalByRid(String rid)
    {
        return bookPartPersonalMapper.deleteBookPartPersonalByRid(rid);
    }

	@Override
	public int updateBookPartPersonalRefSourceNameBySourceId(String refSourceName, String sourceId) {
		// The order is reference name first, then source id. Because both are Strings, swapped
		// arguments compile without error.
		return bookPartPersonalMapper.updateBookPartPersonalRefSourceNameBySourceId(refSourceName,sourceId);
	}
}
