package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartChart;

import java.util.List;

/**
 * 章节图表Service接口
 */
public interface IBookPartChartService {
    /**
     * 查询章节图表
     * 
     * @param rid 章节图表ID
     * @return 章节图表
     */
    public BookPartChart selectBookPartChartByRid(String rid);

    /**
     * 查询章节图表列表
     * 
     * @param bookPartChart 章节图表
     * @return 章节图表集合
     */
    public List<BookPartChart> selectBookPartChartList(BookPartChart bookPartChart);

    /**
     * 新增章节图表
     * 
     * @param bookPartChart 章节图表
     * @return 结果
     */
    public int insertBookPartChart(BookPartChart bookPartChart);

    /**
     * 修改章节图表
     * 
     * @param bookPartChart 章节图表
     * @return 结果
     */
    public int updateBookPartChart(BookPartChart bookPartChart);

    /**
     * 根据partId去批量更新相应的partName
     * 
     * @param partId 章节ID
     * @param partName 章节名称
     * @return 结果
     */
    public int updateBookPartChartRefSourceNameBySourceId(String partId, String partName);

    /**
     * 批量删除章节图表
     * 
     * @param rids 需要删除的章节图表ID
     * @return 结果
     */
    public int deleteBookPartChartByRids(String rids);

    /**
     * 删除章节图表信息
     * 
     * @param rid 章节图表ID
     * @return 结果
     */
    public int deleteBookPartChartByRid(String rid);

}
