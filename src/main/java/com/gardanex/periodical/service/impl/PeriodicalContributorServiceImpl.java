/*
 * Serves periodical contributor records as a thin layer over a single PeriodicalContributorMapper.
 * Reads forward their key or filter entity as given. Writes first set a timestamp on the entity,
 * createTime for insert and updateTime for update, then pass that same object on. Batch delete
 * splits the comma-separated key string into an array for the mapper. No state is kept apart from
 * the injected mapper.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalContributor;
import com.gardanex.periodical.mapper.PeriodicalContributorMapper;
import com.gardanex.periodical.service.IPeriodicalContributorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊责任者Service业务层处理
 */
@Service
public class PeriodicalContributorServiceImpl implements IPeriodicalContributorService
{
    /**
     * Field-injected by Spring and shared by all five methods.
     */
    @Autowired
    private PeriodicalContributorMapper periodicalContributorMapper;

    /**
     * 查询期刊责任者
     *
     * @param rid 期刊责任者主键
     * @return 期刊责任者
     */
    @Override
    public PeriodicalContributor selectPeriodicalContributorById(String rid)
    {
        return periodicalContributorMapper.selectPeriodicalContributorById(rid);
    }

    /**
     * 查询期刊责任者列表
     *
     * @param periodicalContributor 期刊责任者
     * @return 期刊责任者集合
     */
    @Override
    public List<PeriodicalContributor> selectPeriodicalContributorList(PeriodicalContributor periodicalContributor)
    {
        // Filtering is driven by whichever fields the mapper reads from this entity.
        return periodicalContributorMapper.selectPeriodicalContributorList(periodicalContributor);
    }

    /**
     * 新增期刊责任者
     *
     * @param periodicalContributor 期刊责任者
     * @return 结果
     */
    @Override
    public int insertPeriodicalContributor(PeriodicalContributor periodicalContributor)
    {
        // The timestamp must be set before the mapper call so that the stored row carries it. Any
        // value the caller supplied is replaced.
        periodicalContributor.setCreateTime(DateUtils.getNowDate());
        return periodicalContributorMapper.insertPeriodicalContributor(periodicalContributor);
    }

    /**
     * 修改期刊责任者
     *
     * @param periodicalContributor 期刊责任者
     * @return 结果
     */
    @Override
    public int updatePeriodicalContributor(PeriodicalContributor periodicalContributor)
    {
        // Stamps updateTime on the caller's object; createTime is not touched.
        periodicalContributor.setUpdateTime(DateUtils.getNowDate());
        return periodicalContributorMapper.updatePeriodicalContributor(periodicalContributor);
    }

    /**
     * 批量删除期刊责任者
     *
     * @param rids 需要删除的期刊责任者主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalContributorByIds(String rids)
    {
        // A key string such as "a,b,c" becomes three array entries; the mapper's int result is
        // passed back as is.
        return periodicalContributorMapper.deletePeriodicalContributorByIds(Convert.toStrArray(rids));
    }
}
