/*
 * Service layer for book-to-chart link records, where each public method makes a single call to
 * the injected BookChartRefMapper and returns its result unchanged. Only insert and update add
 * logic of their own: they write the current time onto the passed entity before handing it over.
 * The delete-by-list method turns its id string into an array first. The batch flag, delete and
 * source-name methods forward their arguments in the order they receive them, so the mapper alone
 * decides which rows they touch.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookChartRef;
import com.gardanex.book.mapper.BookChartRefMapper;
import com.gardanex.book.service.IBookChartRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 书籍与表格的关联信息Service业务层处理
 * 
 *
 */
@Service("bookChartRefServiceImpl")
public class BookChartRefServiceImpl implements IBookChartRefService
{
    /**
     * Filled by Spring field injection when this bean, registered under the name
     * bookChartRefServiceImpl, is created. Every method here goes through it, so it must be set
     * before any call.
     */
    @Autowired
    private BookChartRefMapper bookChartRefMapper;

    /**
     * 查询书籍与表格的关联信息
     * 
     * @param rid 书籍与表格的关联信息ID
     * @return 书籍与表格的关联信息
     */
    @Override
    public BookChartRef selectBookChartRefByRid(String rid)
    {
        return bookChartRefMapper.selectBookChartRefByRid(rid);
    }

    /**
     * 查询书籍与表格的关联信息列表
     * 
     * @param bookChartRef 书籍与表格的关联信息
     * @return 书籍与表格的关联信息
     */
    @Override
    public List<BookChartRef> selectBookChartRefList(BookChartRef bookChartRef)
    {
        return bookChartRefMapper.selectBookChartRefList(bookChartRef);
    }

    /**
     * 新增书籍与表格的关联信息
     * 
     * @param bookChartRef 书籍与表格的关联信息
     * @return 结果
     */
    @Override
    public int insertBookChartRef(BookChartRef bookChartRef)
    {
        // Overwrites any createTime the caller set. The same object is then passed to the mapper,
        // so the caller also sees the new timestamp afterwards.
        bookChartRef.setCreateTime(DateUtils.getNowDate());
        return bookChartRefMapper.insertBookChartRef(bookChartRef);
    }

    /**
     * 修改书籍与表格的关联信息
     * 
     * @param bookChartRef 书籍与表格的关联信息
     * @return 结果
     */
    @Override
    public int updateBookChartRef(BookChartRef bookChartRef)
    {
        // Stamps updateTime on the caller's own object before the update, replacing whatever value
        // it held.
        bookChartRef.setUpdateTime(DateUtils.getNowDate());
        return bookChartRefMapper.updateBookChartRef(bookChartRef);
    }

    /**
     * 删除书籍与表格的关联信息对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookChartRefByRids(String rids)
    {
        // Convert.toStrArray converts the id string to a String array, so one call can delete
        // several records named in one request parameter.
        return bookChartRefMapper.deleteBookChartRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除书籍与表格的关联信息信息
     * 
     * @param rid 书籍与表格的关联信息ID
     * @return 结果
     */
    @Override
    public int deleteBookChartRefByRid(String rid)
    {
        return bookChartRefMapper.deleteBookChartRefByRid(rid);
    }

    /**
     * Unlike updateBookChartRef, this batch update does not stamp a time itself. The caller
     * supplies updateBy and updateTime, and delFlag and oldDelFlag are passed through in the same
     * order.
     */
    @Override
    public int updateBatchBookChartRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                  String oldDelFlag, String updateBy, Date updateTime) {
        return bookChartRefMapper.updateBatchBookChartRefDelFlagBySourceIdAndDelFlag(sourceId,
                delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                               String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return bookChartRefMapper.updateBatchBookChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
                identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookChartRefBySourceId(String sourceId) {
        return bookChartRefMapper.deleteBatchBookChartRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookChartRefBySourceIdAndIdentifier(String sourceId, String identifier) {
        return bookChartRefMapper.deleteBatchBookChartRefBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public int updateBookChartRefSourceNameByBookSourceId(String sourceName, String bookSourceId) {
        return bookChartRefMapper.updateBookChartRefSourceNameByBookSourceId(sourceName, bookSourceId);
    }
}
