/*
 * Service layer for contributor records, where each method is a single call to
 * BookContributorMapper whose result is returned unchanged. Insert and update write the current
 * time onto the given object before delegating, and delete-by-ids converts its id string to an
 * array. The batch methods forward source id, identifier, flags, user and time exactly as
 * received. updateBookContributorRefSourceNameByBookSourceId passes its new name and book source
 * id through in that order.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookContributor;
import com.gardanex.book.mapper.BookContributorMapper;
import com.gardanex.book.service.IBookContributorService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 知识创作者Service业务层处理
 * 
 *
 */
@Service("bookContributorServiceImpl")
public class BookContributorServiceImpl implements IBookContributorService
{
    /**
     * Set by Spring field injection. All methods depend on it, and the class keeps no other state.
     */
    @Autowired
    private BookContributorMapper bookContributorMapper;

    /**
     * 查询知识创作者
     * 
     * @param rid 知识创作者ID
     * @return 知识创作者
     */
    @Override
    public BookContributor selectBookContributorById(String rid)
    {
        return bookContributorMapper.selectBookContributorById(rid);
    }

    /**
     * 查询知识创作者列表
     * 
     * @param bookContributor 知识创作者
     * @return 知识创作者
     */
    @Override
    public List<BookContributor> selectBookContributorList(BookContributor bookContributor)
    {
        return bookContributorMapper.selectBookContributorList(bookContributor);
    }

    /**
     * 新增知识创作者
     * 
     * @param bookContributor 知识创作者
     * @return 结果
     */
    @Override
    public int insertBookContributor(BookContributor bookContributor)
    {
        // Any createTime the caller set is replaced by the current time, and the change is visible
        // on the caller's object.
        bookContributor.setCreateTime(DateUtils.getNowDate());
        return bookContributorMapper.insertBookContributor(bookContributor);
    }

    /**
     * 修改知识创作者
     * 
     * @param bookContributor 知识创作者
     * @return 结果
     */
    @Override
    public int updateBookContributor(BookContributor bookContributor)
    {
        // Writes updateTime onto the same instance the caller holds before it reaches the mapper.
        bookContributor.setUpdateTime(DateUtils.getNowDate());
        return bookContributorMapper.updateBookContributor(bookContributor);
    }

    /**
     * 删除知识创作者对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookContributorByIds(String ids)
    {
        // Convert.toStrArray produces the String array the mapper needs from the single ids
        // parameter.
        return bookContributorMapper.deleteBookContributorByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除知识创作者信息
     * 
     * @param rid 知识创作者ID
     * @return 结果
     */
    @Override
    public int deleteBookContributorById(String rid)
    {
        return bookContributorMapper.deleteBookContributorById(rid);
    }

    /**
     * No time is taken here. updateBy and updateTime are the caller's values, so one time value is
     * used for the whole batch call.
     */
    @Override
    public int updateBatchBookContributorDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                                     String oldDelFlag, String updateBy, Date updateTime) {
        return bookContributorMapper.updateBatchBookContributorDelFlagBySourceIdAndDelFlag(sourceId,
                delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookContributorDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                  String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return bookContributorMapper.updateBatchBookContributorDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
                identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * Takes only the source id; deleteBatchBookContributorBySourceIdAndIdentifier passes an
     * identifier as well.
     */
    @Override
    public int deleteBatchBookContributorBySourceId(String sourceId) {
        return bookContributorMapper.deleteBatchBookContributorBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookContributorBySourceIdAndIdentifier(String sourceId, String identifier) {
        return bookContributorMapper.deleteBatchBookContributorBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 批量修改知识创作者引用来源名称
     *
     * @param refSourceName
     * @param bookSourceId
     * @return
     */
    @Override
    public int updateBookContributorRefSourceNameByBookSourceId(String refSourceName, String bookSourceId) {
        // Argument order matches the signature: the new name first, then the book source id.
        return bookContributorMapper.updateBookContributorRefSourceNameByBookSourceId(refSourceName, bookSourceId);
    }
}
