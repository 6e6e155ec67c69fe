package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteraturePartChart;

import java.util.List;

/**
 * 文献分册配图Service接口
 */
public interface ILiteraturePartChartService 
{
    /**
     * 查询文献分册配图
     * 
     * @param rid 文献分册配图主键
     * @return 文献分册配图
     */
    public LiteraturePartChart selectLiteraturePartChartByRid(String rid);

    /**
     * 查询文献分册配图列表
     * 
     * @param literaturePartChart 文献分册配图
     * @return 文献分册配图集合
     */
    public List<LiteraturePartChart> selectLiteraturePartChartList(LiteraturePartChart literaturePartChart);

    /**
     * 新增文献分册配图
     * 
     * @param literaturePartChart 文献分册配图
     * @return 结果
     */
    public int insertLiteraturePartChart(LiteraturePartChart literaturePartChart);

    /**
     * 修改文献分册配图
     * 
     * @param literaturePartChart 文献分册配图
     * @return 结果
     */
    public int updateLiteraturePartChart(LiteraturePartChart literaturePartChart);

    /**
     * 批量修改文献分册配图书名字段
     *
     * @param refSourceId
     * @param refSourceName
     * @return
     */
    public int updateLiteraturePartChartRefSourceNameBySourceId(String refSourceId,String refSourceName);

    /**
     * 批量删除文献分册配图
     * 
     * @param rids 需要删除的文献分册配图主键集合
     * @return 结果
     */
    public int deleteLiteraturePartChartByRids(String rids);

    /**
     * 删除文献分册配图信息
     * 
     * @param rid 文献分册配图主键
     * @return 结果
     */
    public int deleteLiteraturePartChartByRid(String rid);
}
