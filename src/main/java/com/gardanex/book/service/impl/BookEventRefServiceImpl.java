/*
 * Service layer for event link records that forwards each call to BookEventRefMapper exactly once
 * and returns its result. Only insert and update change anything before delegating, by stamping
 * the current time on the entity passed in. Delete-by-rids converts its rid string to an array.
 * The batch flag, batch delete and source-name methods add no logic, so their effect depends
 * wholly on the mapper.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookEventRef;
import com.gardanex.book.mapper.BookEventRefMapper;
import com.gardanex.book.service.IBookEventRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 相关事件信息Service业务层处理
 * 
 *
 */
@Service("bookEventRefServiceImpl")
public class BookEventRefServiceImpl implements IBookEventRefService
{
    /**
     * Injected by Spring by type when the bean named bookEventRefServiceImpl is built; it is the
     * only state the class holds.
     */
    @Autowired
    private BookEventRefMapper bookEventRefMapper;

    /**
     * 查询相关事件信息
     * 
     * @param rid 相关事件信息ID
     * @return 相关事件信息
     */
    @Override
    public BookEventRef selectBookEventRefByRid(String rid)
    {
        return bookEventRefMapper.selectBookEventRefByRid(rid);
    }

    /**
     * 查询相关事件信息列表
     * 
     * @param bookEventRef 相关事件信息
     * @return 相关事件信息
     */
    @Override
    public List<BookEventRef> selectBookEventRefList(BookEventRef bookEventRef)
    {
        return bookEventRefMapper.selectBookEventRefList(bookEventRef);
    }

    /**
     * 新增相关事件信息
     * 
     * @param bookEventRef 相关事件信息
     * @return 结果
     */
    @Override
    public int insertBookEventRef(BookEventRef bookEventRef)
    {
        // The caller's object is changed in place: its createTime becomes the current time,
        // whatever it held before.
        bookEventRef.setCreateTime(DateUtils.getNowDate());
        return bookEventRefMapper.insertBookEventRef(bookEventRef);
    }

    /**
     * 修改相关事件信息
     * 
     * @param bookEventRef 相关事件信息
     * @return 结果
     */
    @Override
    public int updateBookEventRef(BookEventRef bookEventRef)
    {
        // Same in-place stamping as insert, but on updateTime.
        bookEventRef.setUpdateTime(DateUtils.getNowDate());
        return bookEventRefMapper.updateBookEventRef(bookEventRef);
    }

    /**
     * 删除相关事件信息对象
     * 
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookEventRefByRids(String rids)
    {
        // Convert.toStrArray turns the rids string into a String array, so one call can remove
        // several links.
        return bookEventRefMapper.deleteBookEventRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除相关事件信息信息
     * 
     * @param rid 相关事件信息ID
     * @return 结果
     */
    @Override
    public int deleteBookEventRefByRid(String rid)
    {
        return bookEventRefMapper.deleteBookEventRefByRid(rid);
    }

    /**
     * The caller supplies updateBy and updateTime here; unlike updateBookEventRef, the service
     * stamps nothing.
     */
    @Override
    public int updateBatchBookEventRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                  String oldDelFlag, String updateBy, Date updateTime) {
        return bookEventRefMapper.updateBatchBookEventRefDelFlagBySourceIdAndDelFlag(sourceId,
                delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Adds an identifier to the source id before delegating. Flags, user and time pass through in
     * the order received.
     */
    @Override
    public int updateBatchBookEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                               String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return bookEventRefMapper.updateBatchBookEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
                identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookEventRefBySourceId(String sourceId) {
        return bookEventRefMapper.deleteBatchBookEventRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookEventRefBySourceIdAndIdentifier(String sourceId, String identifier) {
        return bookEventRefMapper.deleteBatchBookEventRefBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 批量修改相关事件信息引用来源名称
     *
     * @param sourceName
     * @param bookSourceId
     * @return
     */
    @Override
    public int updateBookEventRefSourceNameByBookSourceId(String sourceName, String bookSourceId) {
        // New name first, then the book source id, as in the signature.
        return bookEventRefMapper.updateBookEventRefSourceNameByBookSourceId(sourceName, bookSourceId);
    }
}
