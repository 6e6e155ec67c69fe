package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperParallelTitle;

import java.util.Date;
import java.util.List;

/**
 * 并列题名/译名Service接口
 * 
 * 
 */
public interface INewspaperParallelTitleService 
{
    /**
     * 查询并列题名/译名
     * 
     * @param id 并列题名/译名主键
     * @return 并列题名/译名
     */
    public NewspaperParallelTitle selectNewspaperParallelTitleById(String id);

    /**
     * 查询并列题名/译名列表
     * 
     * @param newspaperParallelTitle 并列题名/译名
     * @return 并列题名/译名集合
     */
    public List<NewspaperParallelTitle> selectNewspaperParallelTitleList(NewspaperParallelTitle newspaperParallelTitle);

    /**
     * 新增并列题名/译名
     * 
     * @param newspaperParallelTitle 并列题名/译名
     * @return 结果
     */
    public int insertNewspaperParallelTitle(NewspaperParallelTitle newspaperParallelTitle);

    /**
     * 修改并列题名/译名
     * 
     * @param newspaperParallelTitle 并列题名/译名
     * @return 结果
     */
    public int updateNewspaperParallelTitle(NewspaperParallelTitle newspaperParallelTitle);

    /**
     * 批量删除并列题名/译名
     * 
     * @param ids 需要删除的并列题名/译名主键集合
     * @return 结果
     */
    public int deleteNewspaperParallelTitleByIds(String ids);

    /**
     * 删除并列题名/译名信息
     * 
     * @param id 并列题名/译名主键
     * @return 结果
     */
    public int deleteNewspaperParallelTitleById(String id);

    /**
     * Moves parallel-title rows of the source from oldDelFlag to delFlag and records updateBy and
     * updateTime.
     */
    int updateBatchNewspaperParallelTitleDelFlagBySourceIdAndDelFlag(String sourceId,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Same flag move, limited to one identifier under the source.
     */
    int updateBatchNewspaperParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String Identifier,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Removes every parallel-title row for the source outright, whatever its delete flag.
     */
    int deleteBatchNewspaperParallelTitleBySourceId(String sourceId);

    /**
     * Removes outright the parallel-title rows for one identifier under the source.
     */
    int deleteBatchNewspaperParallelTitleBySourceIdAndIdentifier(String sourceId,String Identifier);
}
