package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartCategory;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图表分类Mapper接口
 */
public interface ChartCategoryMapper {
    /**
     * 查询图表分类
     *
     * @param id 图表分类主键
     * @return 图表分类
     */
    public ChartCategory selectChartCategoryById(String id);

    /**
     * 查询图表分类列表
     *
     * @param chartCategory 图表分类
     * @return 图表分类集合
     */
    public List<ChartCategory> selectChartCategoryList(ChartCategory chartCategory);

    /**
     * 新增图表分类
     *
     * @param chartCategory 图表分类
     * @return 结果
     */
    public int insertChartCategory(ChartCategory chartCategory);

    /**
     * 修改图表分类
     *
     * @param chartCategory 图表分类
     * @return 结果
     */
    public int updateChartCategory(ChartCategory chartCategory);

    /**
     * 删除图表分类
     *
     * @param id 图表分类主键
     * @return 结果
     */
    public int deleteChartCategoryById(String id);

    /**
     * 批量删除图表分类
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteChartCategoryByIds(String[] ids);

    /**
     * 查询图表数据id
     *
     * @param identifier 报纸期号
     * @return 结果
     */
    public List<String> selectChartByIdentifier(@Param("identifier") String identifier);

}
