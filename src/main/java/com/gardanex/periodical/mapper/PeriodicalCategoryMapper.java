package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalCategory;

import java.util.List;

/**
 * 期刊分类信息Mapper接口
 */
public interface PeriodicalCategoryMapper
{
    /**
     * 查询期刊分类信息
     *
     * @param rid 期刊分类信息主键
     * @return 期刊分类信息
     */
    public PeriodicalCategory selectPeriodicalCategoryById(String rid);

    /**
     * 查询期刊分类信息列表
     *
     * @param periodicalCategory 期刊分类信息
     * @return 期刊分类信息集合
     */
    public List<PeriodicalCategory> selectPeriodicalCategoryList(PeriodicalCategory periodicalCategory);

    /**
     * 新增期刊分类信息
     *
     * @param periodicalCategory 期刊分类信息
     * @return 结果
     */
    public int insertPeriodicalCategory(PeriodicalCategory periodicalCategory);

    /**
     * 修改期刊分类信息
     *
     * @param periodicalCategory 期刊分类信息
     * @return 结果
     */
    public int updatePeriodicalCategory(PeriodicalCategory periodicalCategory);

    /**
     * 批量删除期刊分类信息
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalCategoryByIds(String[] rids);
}
