package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalEventRef;

import java.util.List;

/**
 * 期刊事件信息来源Service接口
 */
public interface IPeriodicalEventRefService
{
    /**
     * 查询期刊事件信息来源
     *
     * @param rid 期刊事件信息来源主键
     * @return 期刊事件信息来源
     */
    public PeriodicalEventRef selectPeriodicalEventRefByRid(String rid);

    /**
     * 查询期刊事件信息来源列表
     *
     * @param periodicalEventRef 期刊事件信息来源
     * @return 期刊事件信息来源集合
     */
    public List<PeriodicalEventRef> selectPeriodicalEventRefList(PeriodicalEventRef periodicalEventRef);

    /**
     * 新增期刊事件信息来源
     *
     * @param periodicalEventRef 期刊事件信息来源
     * @return 结果
     */
    public int insertPeriodicalEventRef(PeriodicalEventRef periodicalEventRef);

    /**
     * 修改期刊事件信息来源
     *
     * @param periodicalEventRef 期刊事件信息来源
     * @return 结果
     */
    public int updatePeriodicalEventRef(PeriodicalEventRef periodicalEventRef);

    /**
     * 批量删除期刊事件信息来源
     *
     * @param rids 需要删除的期刊事件信息来源主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalEventRefByRids(String rids);
}
