package com.gardanex.book.service;

import com.gardanex.book.domain.BookParallelTitle;

import java.util.Date;
import java.util.List;

/**
 * 图书正标题Service接口
 */
public interface IBookParallelTitleService {
    /**
     * 查询图书正标题
     * 
     * @param parallelTitleId 图书正标题ID
     * @return 图书正标题
     */
    public BookParallelTitle selectBookParallelTitleById(String parallelTitleId);

    /**
     * 查询图书正标题列表
     * 
     * @param bookParallelTitle 图书正标题
     * @return 图书正标题集合
     */
    public List<BookParallelTitle> selectBookParallelTitleList(BookParallelTitle bookParallelTitle);

    /**
     * 新增图书正标题
     * 
     * @param bookParallelTitle 图书正标题
     * @return 结果
     */
    public int insertBookParallelTitle(BookParallelTitle bookParallelTitle);

    /**
     * 修改图书正标题
     * 
     * @param bookParallelTitle 图书正标题
     * @return 结果
     */
    public int updateBookParallelTitle(BookParallelTitle bookParallelTitle);

    /**
     * 批量删除图书正标题
     * 
     * @param parallelTitleIds 需要删除的图书正标题ID
     * @return 结果
     */
    public int deleteBookParallelTitleByIds(String parallelTitleIds);

    /**
     * 删除图书正标题信息
     * 
     * @param parallelTitleId 图书正标题ID
     * @return 结果
     */
    public int deleteBookParallelTitleById(String parallelTitleId);

    /**
     * 批量逻辑删除图书正标题(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookParallelTitleDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书正标题(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书正标题(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookParallelTitleBySourceId(String bookSourceId);

    /**
     * 物理删除图书正标题(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookParallelTitleBySourceIdAndIdentifier(String bookSourceId,
            String identifier);

}
