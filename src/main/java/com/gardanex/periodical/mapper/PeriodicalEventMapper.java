package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalEvent;

import java.util.List;

/**
 * 期刊事件信息Mapper接口
 */
public interface PeriodicalEventMapper
{
    /**
     * 查询期刊事件信息
     *
     * @param rid 期刊事件信息主键
     * @return 期刊事件信息
     */
    public PeriodicalEvent selectPeriodicalEventById(String rid);

    /**
     * 查询期刊事件信息列表
     *
     * @param periodicalEvent 期刊事件信息
     * @return 期刊事件信息集合
     */
    public List<PeriodicalEvent> selectPeriodicalEventList(PeriodicalEvent periodicalEvent);

    /**
     * 新增期刊事件信息
     *
     * @param periodicalEvent 期刊事件信息
     * @return 结果
     */
    public int insertPeriodicalEvent(PeriodicalEvent periodicalEvent);

    /**
     * 修改期刊事件信息
     *
     * @param periodicalEvent 期刊事件信息
     * @return 结果
     */
    public int updatePeriodicalEvent(PeriodicalEvent periodicalEvent);

    /**
     * 批量删除期刊事件信息
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalEventByIds(String[] rids);
}
