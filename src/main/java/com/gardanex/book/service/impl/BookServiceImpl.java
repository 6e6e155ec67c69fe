/*
 * Service layer for books. Nearly every method forwards its arguments to the injected BookMapper
 * and returns the result. The forwarded operations include counts, identifier lists, page-number
 * queries, batch delFlag updates and batch deletes keyed by source id and identifier. Insert and
 * update first write DateUtils.getNowDate() onto the given book, and the multi-id delete converts
 * its id string with Convert.toStrArray. The page-number lookups return Integer, so their result
 * can be null where the int counts cannot.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.Book;
import com.gardanex.book.mapper.BookMapper;
import com.gardanex.book.service.IBookService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * book Service业务层处理
 * 
 */
@Service("bookServiceImpl")
public class BookServiceImpl implements IBookService 
{
    /**
     * Spring injects this mapper. It is the only state the class holds, and all methods use it.
     */
    @Autowired
    private BookMapper bookMapper;

    /**
     * 查询book
     * 
     * @param rid bookID
     * @return book
     */
    @Override
    public Book selectBookById(String rid)
    {
        return bookMapper.selectBookById(rid);
    }

    /**
     * 查询book列表
     * 
     * @param book book
     * @return book
     */
    @Override
    public List<Book> selectBookList(Book book)
    {
        return bookMapper.selectBookList(book);
    }

    /**
     * 新增book
     * 
     * @param book book
     * @return 结果
     */
    @Override
    public int insertBook(Book book)
    {
    	// The create time is set on the caller's Book, so the same object reflects the stored
    	// timestamp after the call.
    	book.setCreateTime(DateUtils.getNowDate());
        return bookMapper.insertBook(book);
    }

    /**
     * 修改book
     * 
     * @param book book
     * @return 结果
     */
    @Override
    public int updateBook(Book book)
    {
        // Only updateTime is refreshed here. createTime is passed on as the caller set it.
        book.setUpdateTime(DateUtils.getNowDate());
        return bookMapper.updateBook(book);
    }

    /**
     * 删除book对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookByIds(String ids)
    {
    	// The 0 start value is always replaced, so the method returns exactly the mapper's result.
    	int flag = 0;
        // Convert.toStrArray turns the single ids string into the array that the mapper's delete
        // takes.
        flag = bookMapper.deleteBookByIds(Convert.toStrArray(ids));
        return flag;
    }

    /**
     * 删除book信息
     * 
     * @param rid bookID
     * @return 结果
     */
    @Override
    public int deleteBookById(String rid)
    {
        int flag = 0;
        // As in deleteBookByIds, flag just carries the mapper's return value.
        flag = bookMapper.deleteBookById(rid);
        return flag;
    }

	@Override
	public int selectBookNum() {

		// This takes no filter and returns the mapper's count as a primitive int.
		return bookMapper.selectBookNum();
	}

	@Override
	public List<String> selectBookIdentifier() {
		return bookMapper.selectBookIdentifier();
	}

	@Override
	public Book selectBookBySourceIdAndIdentifier(String sourceId, String identifier) {
		return bookMapper.selectBookBySourceIdAndIdentifier(sourceId,identifier);
	}

	@Override
	public Integer selectMaxPageNumper(Book book) {
		// The boxed Integer return means a null from the mapper reaches the caller as null.
		// Unboxing it into an int at the call site would throw.
		return bookMapper.selectMaxPageNumper(book);
	}

	@Override
	public int selectCountBySourceId(String sourceId) {
		return bookMapper.selectCountBySourceId(sourceId);
	}
	@Override
	public int selectCountByBook(Book book) {
		return bookMapper.selectCountByBook(book);
	}

	@Override
	public List<String> selectBookIdentifiersByBook(Book book) {
		return bookMapper.selectBookIdentifiersByBook(book);
	}

	@Override
	public int updateBatchBookDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,String updateBy, Date updateTime) {
		// The caller provides updateBy and updateTime, so no clock read happens in this method.
		return bookMapper.updateBatchBookDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
	}

	@Override
	public int updateBatchBookDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
		return bookMapper.updateBatchBookDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
	}
	@Override
	public int deleteBatchBookBySourceId(String sourceId) {
		return bookMapper.deleteBatchBookBySourceId(sourceId);
	}

	@Override
	public int deleteBatchBookBySourceIdAndIdentifier(String sourceId, String identifier) {
		return bookMapper.deleteBatchBookBySourceIdAndIdentifier(sourceId,identifier);
	}

	@Override
	public Integer selectBookPageNumberByBookSourceIdAndIdentifier(String bookSourceId, String identifier) {
		// This is also an Integer return, so callers need to handle null before using it as a
		// number.
		return bookMapper.selectBookPageNumberByBookSourceIdAndIdentifier(bookSourceId,identifier);
	}
}
