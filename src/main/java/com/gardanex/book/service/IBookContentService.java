package com.gardanex.book.service;

import com.gardanex.book.domain.BookContent;

import java.util.Date;
import java.util.List;

/**
 * 图书章节Service接口
 */
public interface IBookContentService {
    /**
     * 查询图书章节
     * 
     * @param contentId 图书章节ID
     * @return 图书章节
     */
    public BookContent selectBookContentById(String contentId);

    /**
     * 查询图书章节列表
     * 
     * @param bookContent 图书章节
     * @return 图书章节集合
     */
    public List<BookContent> selectBookContentList(BookContent bookContent);

    /**
     * 新增图书章节
     * 
     * @param bookContent 图书章节
     * @return 结果
     */
    public int insertBookContent(BookContent bookContent);

    /**
     * 修改图书章节
     * 
     * @param bookContent 图书章节
     * @return 结果
     */
    public int updateBookContent(BookContent bookContent);

    /**
     * 批量删除图书章节
     * 
     * @param contentIds 需要删除的图书章节ID
     * @return 结果
     */
    public int deleteBookContentByIds(String contentIds);

    /**
     * 删除图书章节信息
     * 
     * @param contentId 图书章节ID
     * @return 结果
     */
    public int deleteBookContentById(String contentId);

    /**
     * Returns page numbers as strings. Callers comparing them numerically must parse them first.
     */
    List<String> selectBookContentPageNumberListByBookSourceIdAndIdentifier(String bookSourceId, String identifier);

    /**
     * Matches on fields of the example BookContent, presumably including its page number.
     */
    List<BookContent> selectContentOneAllByPageNumper(BookContent bookContent);

    /**
     * 批量逻辑删除章节(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookContentDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除章节(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookContentDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除章节(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookContentBySourceId(String bookSourceId);

    /**
     * 物理删除章节(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookContentBySourceIdAndIdentifier(String bookSourceId, String identifier);

    /**
     * Looks up content by the page number set on the example object.
     */
    List<BookContent> selectContentByPageNumber(BookContent bookContent);

    /**
     * Returns the content neighbouring the given record. Which fields define the neighbourhood is
     * up to the implementation.
     */
    List<BookContent> selectBookContentAround(BookContent bookContent);

    /**
     * Unfiltered full read. Result size grows with the whole table.
     */
    List<BookContent> selectBookContentListAll();
}
