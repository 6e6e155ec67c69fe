/*
 * Spring service that hands periodical-person records to PeriodicalPersonalMapper. Reads pass
 * through unchanged. Inserts and updates first stamp a timestamp on the object passed in. Batch
 * deletes turn a key string into an array before calling the mapper. The only state is the
 * injected mapper, so the methods can be called in any order.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalPersonal;
import com.gardanex.periodical.mapper.PeriodicalPersonalMapper;
import com.gardanex.periodical.service.IPeriodicalPersonalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊人物信息Service业务层处理
 */
@Service
public class PeriodicalPersonalServiceImpl implements IPeriodicalPersonalService
{
    /**
     * Spring injects this field, so an instance made with new has a null mapper and every method
     * fails.
     */
    @Autowired
    private PeriodicalPersonalMapper periodicalPersonalMapper;

    /**
     * 查询期刊人物信息
     *
     * @param rid 期刊人物信息主键
     * @return 期刊人物信息
     */
    @Override
    public PeriodicalPersonal selectPeriodicalPersonalById(String rid)
    {
        return periodicalPersonalMapper.selectPeriodicalPersonalById(rid);
    }

    /**
     * 查询期刊人物信息列表
     *
     * @param periodicalPersonal 期刊人物信息
     * @return 期刊人物信息集合
     */
    @Override
    public List<PeriodicalPersonal> selectPeriodicalPersonalList(PeriodicalPersonal periodicalPersonal)
    {
        return periodicalPersonalMapper.selectPeriodicalPersonalList(periodicalPersonal);
    }

    /**
     * 新增期刊人物信息
     *
     * @param periodicalPersonal 期刊人物信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalPersonal(PeriodicalPersonal periodicalPersonal)
    {
        // The stamp is written onto the caller's own object, so the caller can read createTime
        // after the insert returns.
        periodicalPersonal.setCreateTime(DateUtils.getNowDate());
        return periodicalPersonalMapper.insertPeriodicalPersonal(periodicalPersonal);
    }

    /**
     * 修改期刊人物信息
     *
     * @param periodicalPersonal 期刊人物信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalPersonal(PeriodicalPersonal periodicalPersonal)
    {
        // Only updateTime is stamped here; createTime goes to the mapper exactly as the caller
        // supplied it.
        periodicalPersonal.setUpdateTime(DateUtils.getNowDate());
        return periodicalPersonalMapper.updatePeriodicalPersonal(periodicalPersonal);
    }

    /**
     * 批量删除期刊人物信息
     *
     * @param rids 需要删除的期刊人物信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalPersonalByIds(String rids)
    {
        // Convert.toStrArray turns the comma-separated key string into a String array, so one call
        // can delete several rows.
        return periodicalPersonalMapper.deletePeriodicalPersonalByIds(Convert.toStrArray(rids));
    }
}
