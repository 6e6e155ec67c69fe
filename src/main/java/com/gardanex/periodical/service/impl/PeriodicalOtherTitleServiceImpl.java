/*
 * Handles records of a periodical's other titles through one PeriodicalOtherTitleMapper. Lookup by
 * rid and list queries pass straight to the mapper. Insert sets createTime and update sets
 * updateTime on the entity the caller passes, in place and before delegation, so callers see the
 * stamp afterwards. Batch delete splits the comma-separated rids into an array of keys. No other
 * state exists beside the mapper.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalOtherTitle;
import com.gardanex.periodical.mapper.PeriodicalOtherTitleMapper;
import com.gardanex.periodical.service.IPeriodicalOtherTitleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊其他标题信息Service业务层处理
 */
@Service
public class PeriodicalOtherTitleServiceImpl implements IPeriodicalOtherTitleService
{
    /**
     * Injected by Spring; all five methods share it.
     */
    @Autowired
    private PeriodicalOtherTitleMapper periodicalOtherTitleMapper;

    /**
     * 查询期刊其他标题信息
     *
     * @param rid 期刊其他标题信息主键
     * @return 期刊其他标题信息
     */
    @Override
    public PeriodicalOtherTitle selectPeriodicalOtherTitleById(String rid)
    {
        return periodicalOtherTitleMapper.selectPeriodicalOtherTitleById(rid);
    }

    /**
     * 查询期刊其他标题信息列表
     *
     * @param periodicalOtherTitle 期刊其他标题信息
     * @return 期刊其他标题信息集合
     */
    @Override
    public List<PeriodicalOtherTitle> selectPeriodicalOtherTitleList(PeriodicalOtherTitle periodicalOtherTitle)
    {
        // The mapper decides which fields of this entity act as filters on the list.
        return periodicalOtherTitleMapper.selectPeriodicalOtherTitleList(periodicalOtherTitle);
    }

    /**
     * 新增期刊其他标题信息
     *
     * @param periodicalOtherTitle 期刊其他标题信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalOtherTitle(PeriodicalOtherTitle periodicalOtherTitle)
    {
        // Any createTime the caller provided is replaced, and this must happen before the insert
        // so the row stores it.
        periodicalOtherTitle.setCreateTime(DateUtils.getNowDate());
        return periodicalOtherTitleMapper.insertPeriodicalOtherTitle(periodicalOtherTitle);
    }

    /**
     * 修改期刊其他标题信息
     *
     * @param periodicalOtherTitle 期刊其他标题信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalOtherTitle(PeriodicalOtherTitle periodicalOtherTitle)
    {
        // updateTime is refreshed here while createTime is passed on as the caller left it.
        periodicalOtherTitle.setUpdateTime(DateUtils.getNowDate());
        return periodicalOtherTitleMapper.updatePeriodicalOtherTitle(periodicalOtherTitle);
    }

    /**
     * 批量删除期刊其他标题信息
     *
     * @param rids 需要删除的期刊其他标题信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalOtherTitleByIds(String rids)
    {
        // Example: "t1,t2" becomes {"t1","t2"}, so the mapper removes by two keys in one call and
        // its int result is returned.
        return periodicalOtherTitleMapper.deletePeriodicalOtherTitleByIds(Convert.toStrArray(rids));
    }
}
