package com.gardanex.book.service;

import com.gardanex.book.domain.BookChartRef;

import java.util.Date;
import java.util.List;

/**
 * Service contract for links between charts and original text. Links can be soft-deleted in
 * batches by comparing the old delete flag, or physically deleted by sourceId and, optionally,
 * identifier. The sourceName copy kept on each link must be refreshed through
 * updateBookChartRefSourceNameByBookSourceId when a book is renamed.
 */
public interface IBookChartRefService {
    /**
     * 查询图表和原文关系
     * 
     * @param rid 图表和原文关系ID
     * @return 图表和原文关系
     */
    public BookChartRef selectBookChartRefByRid(String rid);

    /**
     * 查询图表和原文关系列表
     * 
     * @param bookChartRef 图表和原文关系
     * @return 图表和原文关系集合
     */
    public List<BookChartRef> selectBookChartRefList(BookChartRef bookChartRef);

    /**
     * 新增图表和原文关系
     * 
     * @param bookChartRef 图表和原文关系
     * @return 结果
     */
    public int insertBookChartRef(BookChartRef bookChartRef);

    /**
     * 修改图表和原文关系
     * 
     * @param bookChartRef 图表和原文关系
     * @return 结果
     */
    public int updateBookChartRef(BookChartRef bookChartRef);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param sourceName
     * @return 结果
     */
    public int updateBookChartRefSourceNameByBookSourceId(String sourceName,
            String bookSourceId);

    /**
     * 删除图表和原文关系
     * 
     * @param rids 图表和原文关系ID
     * @return 结果
     */
    public int deleteBookChartRefByRids(String rids);

    /**
     * 删除图表和原文关系
     * 
     * @param rid 图表和原文关系ID
     * @return 结果
     */
    public int deleteBookChartRefByRid(String rid);

    /**
     * 批量逻辑删除图表和原文关系(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookChartRefDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图表和原文关系(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 章节identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(String bookSourceId,
            String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 物理删除图表和原文关系(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookChartRefBySourceId(String bookSourceId);

    /**
     * 物理删除图表和原文关系(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookChartRefBySourceIdAndIdentifier(String bookSourceId, String identifier);

}
