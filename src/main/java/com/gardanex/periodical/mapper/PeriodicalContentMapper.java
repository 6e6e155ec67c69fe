package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalContent;

import java.util.List;

/**
 * 期刊内容信息Mapper接口
 */
public interface PeriodicalContentMapper
{
    /**
     * 查询期刊内容信息
     *
     * @param rid 期刊内容信息主键
     * @return 期刊内容信息
     */
    public PeriodicalContent selectPeriodicalContentById(String rid);

    /**
     * 查询期刊内容信息列表
     *
     * @param periodicalContent 期刊内容信息
     * @return 期刊内容信息集合
     */
    public List<PeriodicalContent> selectPeriodicalContentList(PeriodicalContent periodicalContent);

    /**
     * 新增期刊内容信息
     *
     * @param periodicalContent 期刊内容信息
     * @return 结果
     */
    public int insertPeriodicalContent(PeriodicalContent periodicalContent);

    /**
     * 修改期刊内容信息
     *
     * @param periodicalContent 期刊内容信息
     * @return 结果
     */
    public int updatePeriodicalContent(PeriodicalContent periodicalContent);

    /**
     * 批量删除期刊内容信息
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalContentByIds(String[] rids);
}
