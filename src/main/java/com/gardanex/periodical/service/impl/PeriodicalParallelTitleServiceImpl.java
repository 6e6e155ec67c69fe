/*
 * Manages parallel-title records of periodicals by delegating every operation to a single
 * PeriodicalParallelTitleMapper. Insert stamps createTime and update stamps updateTime on the
 * caller's entity before handing it to the mapper, so the caller's object carries the stamp
 * afterwards. Batch delete converts the comma-separated rids string into an array of keys. The
 * by-rid lookup and the filtered list query forward their arguments without change. The injected
 * mapper is the only state.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalParallelTitle;
import com.gardanex.periodical.mapper.PeriodicalParallelTitleMapper;
import com.gardanex.periodical.service.IPeriodicalParallelTitleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊并列正题名Service业务层处理
 */
@Service
public class PeriodicalParallelTitleServiceImpl implements IPeriodicalParallelTitleService
{
    /**
     * Field-injected by Spring; every method below relies on this one instance.
     */
    @Autowired
    private PeriodicalParallelTitleMapper periodicalParallelTitleMapper;

    /**
     * 查询期刊并列正题名
     *
     * @param rid 期刊并列正题名主键
     * @return 期刊并列正题名
     */
    @Override
    public PeriodicalParallelTitle selectPeriodicalParallelTitleById(String rid)
    {
        return periodicalParallelTitleMapper.selectPeriodicalParallelTitleById(rid);
    }

    /**
     * 查询期刊并列正题名列表
     *
     * @param periodicalParallelTitle 期刊并列正题名
     * @return 期刊并列正题名集合
     */
    @Override
    public List<PeriodicalParallelTitle> selectPeriodicalParallelTitleList(PeriodicalParallelTitle periodicalParallelTitle)
    {
        // Works as a query by example; the mapper decides which of the entity's fields restrict
        // the rows.
        return periodicalParallelTitleMapper.selectPeriodicalParallelTitleList(periodicalParallelTitle);
    }

    /**
     * 新增期刊并列正题名
     *
     * @param periodicalParallelTitle 期刊并列正题名
     * @return 结果
     */
    @Override
    public int insertPeriodicalParallelTitle(PeriodicalParallelTitle periodicalParallelTitle)
    {
        // Overwrites any createTime already present, so callers cannot choose their own creation
        // stamp through this method.
        periodicalParallelTitle.setCreateTime(DateUtils.getNowDate());
        return periodicalParallelTitleMapper.insertPeriodicalParallelTitle(periodicalParallelTitle);
    }

    /**
     * 修改期刊并列正题名
     *
     * @param periodicalParallelTitle 期刊并列正题名
     * @return 结果
     */
    @Override
    public int updatePeriodicalParallelTitle(PeriodicalParallelTitle periodicalParallelTitle)
    {
        // Sets updateTime before the mapper call; createTime is not changed here.
        periodicalParallelTitle.setUpdateTime(DateUtils.getNowDate());
        return periodicalParallelTitleMapper.updatePeriodicalParallelTitle(periodicalParallelTitle);
    }

    /**
     * 批量删除期刊并列正题名
     *
     * @param rids 需要删除的期刊并列正题名主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalParallelTitleByIds(String rids)
    {
        // Example: "r1,r2,r3" becomes a three-element array, so three keys go to the mapper at
        // once; its int result is passed back unchanged.
        return periodicalParallelTitleMapper.deletePeriodicalParallelTitleByIds(Convert.toStrArray(rids));
    }
}
