/*
 * Service layer for book content rows, where each method forwards to BookContentMapper once and
 * returns the mapper's result. Besides the usual create, read, update and delete, it exposes
 * page-oriented lookups that take a BookContent as a holder of query values, a page-number list
 * lookup by source id and identifier, and an unfiltered listing. Insert and update stamp the
 * current time on the passed entity first. The batch flag and delete methods take their update
 * user and time from the caller instead.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookContent;
import com.gardanex.book.mapper.BookContentMapper;
import com.gardanex.book.service.IBookContentService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 书籍内容Service业务层处理
 *
 *
 */
@Service("bookContentServiceImpl")
public class BookContentServiceImpl implements IBookContentService {
    /**
     * Injected by Spring by type and shared by all calls; the service keeps no state of its own.
     */
    @Autowired
    private BookContentMapper bookContentMapper;

    /**
     * 查询书籍内容
     *
     * @param rid 书籍内容ID
     * @return 书籍内容
     */
    @Override
    public BookContent selectBookContentById(String rid) {
        return bookContentMapper.selectBookContentById(rid);
    }

    /**
     * 查询书籍内容列表
     *
     * @param bookContent 书籍内容
     * @return 书籍内容
     */
    @Override
    public List<BookContent> selectBookContentList(
            BookContent bookContent) {
        return bookContentMapper.selectBookContentList(bookContent);
    }

    /**
     * 新增书籍内容
     *
     * @param bookContent 书籍内容
     * @return 结果
     */
    @Override
    public int insertBookContent(BookContent bookContent) {
        // Sets createTime on the caller's object, replacing any value it carried, before the
        // insert.
        bookContent.setCreateTime(DateUtils.getNowDate());
        return bookContentMapper.insertBookContent(bookContent);
    }

    /**
     * 修改书籍内容
     *
     * @param bookContent 书籍内容
     * @return 结果
     */
    @Override
    public int updateBookContent(BookContent bookContent) {
        // The new updateTime stays on the caller's object after the call, since the same instance
        // is passed on.
        bookContent.setUpdateTime(DateUtils.getNowDate());
        return bookContentMapper.updateBookContent(bookContent);
    }

    /**
     * 删除书籍内容对象
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookContentByIds(String ids) {
        // Convert.toStrArray turns the ids string into a String array, so several content rows can
        // be removed in one call.
        return bookContentMapper.deleteBookContentByIds(Convert
                .toStrArray(ids));
    }

    /**
     * 删除书籍内容信息
     *
     * @param rid 书籍内容ID
     * @return 结果
     */
    @Override
    public int deleteBookContentById(String rid) {
        return bookContentMapper.deleteBookContentById(rid);
    }



    /**
     * 根据书籍ID和identifier查找页码列表
     * @param sourceId
     * @param identifier
     * @return
     */
    @Override
    public List<String> selectBookContentPageNumberListByBookSourceIdAndIdentifier(String sourceId, String identifier) {
        // Both keys are passed through as given. The result is a list of page numbers as strings,
        // not content objects.
        return bookContentMapper.selectBookContentPageNumberListByBookSourceIdAndIdentifier(sourceId,identifier);
    }

    /**
     * 根据pageNumber查询书籍内容还有前要
     *
     * @param bookContent
     * @return
     */
    @Override
    public List<BookContent> selectContentOneAllByPageNumper(BookContent bookContent) {
        // The BookContent argument acts only as a set of query values and is passed on without any
        // timestamp or other change.
        return bookContentMapper.selectContentOneAllByPageNumper(bookContent);
    }

    /**
     * Unlike updateBookContent, this does not call DateUtils. The caller's updateBy and updateTime
     * are forwarded as given, along with delFlag and oldDelFlag in that order.
     */
    @Override
    public int updateBatchBookContentDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                 String oldDelFlag, String updateBy, Date updateTime) {
        return bookContentMapper.updateBatchBookContentDelFlagBySourceIdAndDelFlag(sourceId,
                delFlag, oldDelFlag, updateBy, updateTime);
    }



    @Override
    public int updateBatchBookContentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                              String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return bookContentMapper.updateBatchBookContentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
                identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookContentBySourceId(String sourceId) {
        return bookContentMapper.deleteBatchBookContentBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookContentBySourceIdAndIdentifier(String sourceId, String identifier) {
        return bookContentMapper.deleteBatchBookContentBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 根据PageNumber查找书籍信息
     *
     * @param bookContent
     * @return
     */
    @Override
    public List<BookContent> selectContentByPageNumber(BookContent bookContent) {
        // Same pass-through shape as selectContentOneAllByPageNumper; the two differ only in which
        // mapper method they call.
        return bookContentMapper.selectContentByPageNumber(bookContent);
    }

    /**
     * 根据书ID和页码查找周围内容
     *
     * @param bookContent
     * @return
     */
    @Override
    public List<BookContent> selectBookContentAround(BookContent bookContent) {
        return bookContentMapper.selectBookContentAround(bookContent);
    }

    /**
     * 没有过滤的查询书籍内容
     *
     * @return
     */
    @Override
    public List<BookContent> selectBookContentListAll() {
        // Takes no arguments, so no query values from a BookContent reach the mapper.
        return bookContentMapper.selectBookContentListAll();
    }


}
