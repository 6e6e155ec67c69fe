package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalGeographical;

import java.util.List;

/**
 * 期刊地理名称Mapper接口
 */
public interface PeriodicalGeographicalMapper
{
    /**
     * 查询期刊地理名称
     *
     * @param rid 期刊地理名称主键
     * @return 期刊地理名称
     */
    public PeriodicalGeographical selectPeriodicalGeographicalById(String rid);

    /**
     * 查询期刊地理名称列表
     *
     * @param periodicalGeographical 期刊地理名称
     * @return 期刊地理名称集合
     */
    public List<PeriodicalGeographical> selectPeriodicalGeographicalList(PeriodicalGeographical periodicalGeographical);

    /**
     * 新增期刊地理名称
     *
     * @param periodicalGeographical 期刊地理名称
     * @return 结果
     */
    public int insertPeriodicalGeographical(PeriodicalGeographical periodicalGeographical);

    /**
     * 修改期刊地理名称
     *
     * @param periodicalGeographical 期刊地理名称
     * @return 结果
     */
    public int updatePeriodicalGeographical(PeriodicalGeographical periodicalGeographical);

    /**
     * 批量删除期刊地理名称
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalGeographicalByIds(String[] rids);
}
