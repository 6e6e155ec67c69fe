package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartChartRef;

import java.util.List;

/**
 * 章节图表关系Service接口
 */
public interface IBookPartChartRefService {
    /**
     * 查询章节图表关系
     * 
     * @param rid 章节图表关系ID
     * @return 章节图表关系
     */
    public BookPartChartRef selectBookPartChartRefByRid(String rid);

    /**
     * 查询章节图表关系列表
     * 
     * @param bookPartChartRef 章节图表关系
     * @return 章节图表关系集合
     */
    public List<BookPartChartRef> selectBookPartChartRefList(BookPartChartRef bookPartChartRef);

    /**
     * 新增章节图表关系
     * 
     * @param bookPartChartRef 章节图表关系
     * @return 结果
     */
    public int insertBookPartChartRef(BookPartChartRef bookPartChartRef);

    /**
     * 修改章节图表关系
     * 
     * @param bookPartChartRef 章节图表关系
     * @return 结果
     */
    public int updateBookPartChartRef(BookPartChartRef bookPartChartRef);

    /**
     * 根据partId去批量更新相应的partName
     * 
     * @param partId 章节ID
     * @param partName 章节名称
     * @return 结果
     */
    public int updateBookPartChartRefSourceNameBySourceId(String partId, String partName);

    /**
     * 批量删除章节图表关系
     * 
     * @param rids 需要删除的章节图表关系ID
     * @return 结果
     */
    public int deleteBookPartChartRefByRids(String rids);

    /**
     * 删除章节图表关系信息
     * 
     * @param rid 章节图表关系ID
     * @return 结果
     */
    public int deleteBookPartChartRefByRid(String rid);

}
