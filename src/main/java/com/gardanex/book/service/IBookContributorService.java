package com.gardanex.book.service;

import com.gardanex.book.domain.BookContributor;

import java.util.Date;
import java.util.List;

/**
 * Service contract for book contributors. It follows the same soft-delete and physical-delete
 * pattern by sourceId and identifier. updateBookContributorRefSourceNameByBookSourceId refreshes
 * the stored sourceName after a book rename.
 */
public interface IBookContributorService {
    /**
     * 查询图书协助者
     * 
     * @param contributorId 图书协助者ID
     * @return 图书协助者
     */
    BookContributor selectBookContributorById(String contributorId);

    /**
     * 查询图书协助者列表
     * 
     * @param bookContributor 图书协助者
     * @return 图书协助者集合
     */
    List<BookContributor> selectBookContributorList(BookContributor bookContributor);

    /**
     * 新增图书协助者
     * 
     * @param bookContributor 图书协助者
     * @return 结果
     */
    int insertBookContributor(BookContributor bookContributor);

    /**
     * 修改图书协助者
     * 
     * @param bookContributor 图书协助者
     * @return 结果
     */
    int updateBookContributor(BookContributor bookContributor);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param refSourceName
     * @return 结果
     */
    public int updateBookContributorRefSourceNameByBookSourceId(String refSourceName,
            String bookSourceId);

    /**
     * 批量删除图书协助者
     * 
     * @param contributorIds 需要删除的图书协助者ID
     * @return 结果
     */
    int deleteBookContributorByIds(String contributorIds);

    /**
     * 删除图书协助者信息
     * 
     * @param contributorId 图书协助者ID
     * @return 结果
     */
    int deleteBookContributorById(String contributorId);

    /**
     * 批量逻辑删除图书协助者(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookContributorDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书协助者(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookContributorDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书协助者(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookContributorBySourceId(String bookSourceId);

    /**
     * 物理删除图书协助者(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookContributorBySourceIdAndIdentifier(String bookSourceId, String identifier);

}
