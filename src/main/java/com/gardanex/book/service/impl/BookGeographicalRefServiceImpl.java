/*
 * Service layer for book-to-location link records that hands each call to
 * BookGeographicalRefMapper once and returns the result unchanged. Insert and update set the
 * current time on the given entity before delegating, and delete-by-rids converts its rid string
 * to an array. The batch flag update and delete methods pass source id, optional identifier,
 * flags, user and time straight through. The source-name update forwards the new name with the
 * book source id.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookGeographicalRef;
import com.gardanex.book.mapper.BookGeographicalRefMapper;
import com.gardanex.book.service.IBookGeographicalRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 书籍与地理位置的关联信息Service业务层处理
 *
 *
 */
@Service("bookGeographicalRefServiceImpl")
public class BookGeographicalRefServiceImpl implements IBookGeographicalRefService
{
    /**
     * Injected by Spring by type. With no other fields, it is the only state any call touches.
     */
    @Autowired
    private BookGeographicalRefMapper bookGeographicalRefMapper;

    /**
     * 查询书籍与地理位置的关联信息
     *
     * @param rid 书籍与地理位置的关联信息ID
     * @return 书籍与地理位置的关联信息
     */
    @Override
    public BookGeographicalRef selectBookGeographicalRefByRid(String rid)
    {
        return bookGeographicalRefMapper.selectBookGeographicalRefByRid(rid);
    }

    /**
     * 查询书籍与地理位置的关联信息列表
     *
     * @param bookGeographicalRef 书籍与地理位置的关联信息
     * @return 书籍与地理位置的关联信息
     */
    @Override
    public List<BookGeographicalRef> selectBookGeographicalRefList(BookGeographicalRef bookGeographicalRef)
    {
        return bookGeographicalRefMapper.selectBookGeographicalRefList(bookGeographicalRef);
    }

    /**
     * 新增书籍与地理位置的关联信息
     *
     * @param bookGeographicalRef 书籍与地理位置的关联信息
     * @return 结果
     */
    @Override
    public int insertBookGeographicalRef(BookGeographicalRef bookGeographicalRef)
    {
        // Replaces any createTime the caller put on the object with the current time; the same
        // instance then goes to the mapper.
        bookGeographicalRef.setCreateTime(DateUtils.getNowDate());
        return bookGeographicalRefMapper.insertBookGeographicalRef(bookGeographicalRef);
    }

    /**
     * 修改书籍与地理位置的关联信息
     *
     * @param bookGeographicalRef 书籍与地理位置的关联信息
     * @return 结果
     */
    @Override
    public int updateBookGeographicalRef(BookGeographicalRef bookGeographicalRef)
    {
        // The updateTime written here stays on the caller's object after the call returns.
        bookGeographicalRef.setUpdateTime(DateUtils.getNowDate());
        return bookGeographicalRefMapper.updateBookGeographicalRef(bookGeographicalRef);
    }

    /**
     * 删除书籍与地理位置的关联信息对象
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookGeographicalRefByRids(String rids)
    {
        // Convert.toStrArray turns the rids parameter into the String array the mapper takes, so
        // one call can remove several links.
        return bookGeographicalRefMapper.deleteBookGeographicalRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除书籍与地理位置的关联信息信息
     *
     * @param rid 书籍与地理位置的关联信息ID
     * @return 结果
     */
    @Override
    public int deleteBookGeographicalRefByRid(String rid)
    {
        return bookGeographicalRefMapper.deleteBookGeographicalRefByRid(rid);
    }

    /**
     * Unlike updateBookGeographicalRef, nothing is stamped here. updateBy and updateTime are the
     * caller's values, passed with delFlag and oldDelFlag in that order.
     */
    @Override
    public int updateBatchBookGeographicalRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                         String oldDelFlag, String updateBy, Date updateTime) {
        return bookGeographicalRefMapper.updateBatchBookGeographicalRefDelFlagBySourceIdAndDelFlag(sourceId,
                delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                      String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return bookGeographicalRefMapper.updateBatchBookGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
                identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Takes only the source id; the variant below also passes an identifier.
     */
    @Override
    public int deleteBatchBookGeographicalRefBySourceId(String sourceId) {
        return bookGeographicalRefMapper.deleteBatchBookGeographicalRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookGeographicalRefBySourceIdAndIdentifier(String sourceId, String identifier) {
        return bookGeographicalRefMapper.deleteBatchBookGeographicalRefBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 修改书籍与地理位置的关联信息引用来源名称
     *
     * @param sourceName
     * @param bookSourceId
     * @return
     */
    @Override
    public int updateBookGeographicalRefSourceNameByBookSourceId(String sourceName, String bookSourceId) {
        // The new name comes first and the book source id second, matching the signature.
        return bookGeographicalRefMapper.updateBookGeographicalRefSourceNameByBookSourceId(sourceName, bookSourceId);
    }
}
