package com.gardanex.book.service;

import com.gardanex.book.domain.BookOtherTitle;

import java.util.Date;
import java.util.List;

/**
 * Service contract for alternative book titles. Soft deletes flip delFlag only where it equals
 * oldDelFlag, so swapping the flags restores the rows. Physical deletes by sourceId or identifier
 * are final.
 */
public interface IBookOtherTitleService {
    /**
     * 查询图书其它标题
     * 
     * @param otherTitleId 图书其它标题ID
     * @return 图书其它标题
     */
    public BookOtherTitle selectBookOtherTitleById(String otherTitleId);

    /**
     * 查询图书其它标题列表
     * 
     * @param bookOtherTitle 图书其它标题
     * @return 图书其它标题集合
     */
    public List<BookOtherTitle> selectBookOtherTitleList(BookOtherTitle bookOtherTitle);

    /**
     * 新增图书其它标题
     * 
     * @param bookOtherTitle 图书其它标题
     * @return 结果
     */
    public int insertBookOtherTitle(BookOtherTitle bookOtherTitle);

    /**
     * 修改图书其它标题
     * 
     * @param bookOtherTitle 图书其它标题
     * @return 结果
     */
    public int updateBookOtherTitle(BookOtherTitle bookOtherTitle);

    /**
     * 批量删除图书其它标题
     * 
     * @param otherTitleIds 需要删除的图书其它标题ID
     * @return 结果
     */
    public int deleteBookOtherTitleByIds(String otherTitleIds);

    /**
     * 删除图书其它标题信息
     * 
     * @param otherTitleId 图书其它标题ID
     * @return 结果
     */
    public int deleteBookOtherTitleById(String otherTitleId);

    /**
     * 批量逻辑删除图书其它标题(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookOtherTitleDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书其它标题(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书其它标题(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookOtherTitleBySourceId(String bookSourceId);

    /**
     * 物理删除图书其它标题(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookOtherTitleBySourceIdAndIdentifier(String bookSourceId,
            String identifier);

}
