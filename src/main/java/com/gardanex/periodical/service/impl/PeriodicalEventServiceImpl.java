/*
 * Provides periodical event records by forwarding each call to a single PeriodicalEventMapper.
 * Inserts get createTime stamped and updates get updateTime stamped on the passed entity just
 * before delegation. The batch delete splits its comma-separated key string into an array. Nothing
 * else is added to the mapper's behaviour.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalEvent;
import com.gardanex.periodical.mapper.PeriodicalEventMapper;
import com.gardanex.periodical.service.IPeriodicalEventService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊事件信息Service业务层处理
 */
@Service
public class PeriodicalEventServiceImpl implements IPeriodicalEventService
{
    /**
     * Spring-injected mapper that backs every method here.
     */
    @Autowired
    private PeriodicalEventMapper periodicalEventMapper;

    /**
     * 查询期刊事件信息
     *
     * @param rid 期刊事件信息主键
     * @return 期刊事件信息
     */
    @Override
    public PeriodicalEvent selectPeriodicalEventById(String rid)
    {
        return periodicalEventMapper.selectPeriodicalEventById(rid);
    }

    /**
     * 查询期刊事件信息列表
     *
     * @param periodicalEvent 期刊事件信息
     * @return 期刊事件信息集合
     */
    @Override
    public List<PeriodicalEvent> selectPeriodicalEventList(PeriodicalEvent periodicalEvent)
    {
        // Which fields of this entity filter the list is up to the mapper.
        return periodicalEventMapper.selectPeriodicalEventList(periodicalEvent);
    }

    /**
     * 新增期刊事件信息
     *
     * @param periodicalEvent 期刊事件信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalEvent(PeriodicalEvent periodicalEvent)
    {
        // The caller's createTime, if any, is overwritten, and the change is visible on the
        // caller's object.
        periodicalEvent.setCreateTime(DateUtils.getNowDate());
        return periodicalEventMapper.insertPeriodicalEvent(periodicalEvent);
    }

    /**
     * 修改期刊事件信息
     *
     * @param periodicalEvent 期刊事件信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalEvent(PeriodicalEvent periodicalEvent)
    {
        // Only updateTime changes; the stamp is set before the mapper writes the row.
        periodicalEvent.setUpdateTime(DateUtils.getNowDate());
        return periodicalEventMapper.updatePeriodicalEvent(periodicalEvent);
    }

    /**
     * 批量删除期刊事件信息
     *
     * @param rids 需要删除的期刊事件信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalEventByIds(String rids)
    {
        // "e1,e2" becomes {"e1","e2"}, two keys; the mapper's int result comes back unchanged.
        return periodicalEventMapper.deletePeriodicalEventByIds(Convert.toStrArray(rids));
    }
}
