/*
 * Spring service that passes periodical records to PeriodicalMapper. Reads and the count pass
 * through unchanged. Inserts and updates stamp a timestamp on the caller's object first. Batch
 * deletes convert a comma-separated key string into an array. It keeps no state beyond the
 * injected mapper.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.Periodical;
import com.gardanex.periodical.mapper.PeriodicalMapper;
import com.gardanex.periodical.service.IPeriodicalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊信息Service业务层处理
 */
@Service
public class PeriodicalServiceImpl implements IPeriodicalService
{
    /**
     * Field-injected by Spring, so the service only works when the container creates it.
     */
    @Autowired
    private PeriodicalMapper periodicalMapper;

    /**
     * 查询期刊信息
     *
     * @param rid 期刊信息主键
     * @return 期刊信息
     */
    @Override
    public Periodical selectPeriodicalById(String rid)
    {
        return periodicalMapper.selectPeriodicalById(rid);
    }

    /**
     * 查询期刊信息列表
     *
     * @param periodical 期刊信息
     * @return 期刊信息集合
     */
    @Override
    public List<Periodical> selectPeriodicalList(Periodical periodical)
    {
        return periodicalMapper.selectPeriodicalList(periodical);
    }

    /**
     * 查询期刊数量
     *
     * @return 期刊数量
     */
    @Override
    public int selectPeriodicaNum()
    {
        // Takes no argument, so no filter is applied here; the number returned is whatever the
        // mapper's count query yields.
        return periodicalMapper.selectPeriodicaNum();
    }

    /**
     * 新增期刊信息
     *
     * @param periodical 期刊信息
     * @return 结果
     */
    @Override
    public int insertPeriodical(Periodical periodical)
    {
        // Mutates the argument before the insert, so callers that reuse the object also see the
        // new createTime.
        periodical.setCreateTime(DateUtils.getNowDate());
        return periodicalMapper.insertPeriodical(periodical);
    }

    /**
     * 修改期刊信息
     *
     * @param periodical 期刊信息
     * @return 结果
     */
    @Override
    public int updatePeriodical(Periodical periodical)
    {
        // createTime is not touched on update, only updateTime.
        periodical.setUpdateTime(DateUtils.getNowDate());
        return periodicalMapper.updatePeriodical(periodical);
    }

    /**
     * 批量删除期刊信息
     *
     * @param rids 需要删除的期刊信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalByIds(String rids)
    {
        // One key string can carry several keys, and each becomes one element of the array passed
        // to the mapper.
        return periodicalMapper.deletePeriodicalByIds(Convert.toStrArray(rids));
    }
}
