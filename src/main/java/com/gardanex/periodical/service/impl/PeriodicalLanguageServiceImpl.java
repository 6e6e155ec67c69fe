/*
 * Handles periodical language records by forwarding each call to a single
 * PeriodicalLanguageMapper. Insert places createTime and update places updateTime on the caller's
 * entity before the mapper call, so the change is visible to the caller. Batch delete splits the
 * comma-separated rids into an array, and the two read methods pass through untouched.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalLanguage;
import com.gardanex.periodical.mapper.PeriodicalLanguageMapper;
import com.gardanex.periodical.service.IPeriodicalLanguageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊语种信息Service业务层处理
 */
@Service
public class PeriodicalLanguageServiceImpl implements IPeriodicalLanguageService
{
    /**
     * Spring-injected; the only collaborator and the only state of this service.
     */
    @Autowired
    private PeriodicalLanguageMapper periodicalLanguageMapper;

    /**
     * 查询期刊语种信息
     *
     * @param rid 期刊语种信息主键
     * @return 期刊语种信息
     */
    @Override
    public PeriodicalLanguage selectPeriodicalLanguageById(String rid)
    {
        return periodicalLanguageMapper.selectPeriodicalLanguageById(rid);
    }

    /**
     * 查询期刊语种信息列表
     *
     * @param periodicalLanguage 期刊语种信息
     * @return 期刊语种信息集合
     */
    @Override
    public List<PeriodicalLanguage> selectPeriodicalLanguageList(PeriodicalLanguage periodicalLanguage)
    {
        // The entity is a filter, and the mapper determines which of its fields are matched.
        return periodicalLanguageMapper.selectPeriodicalLanguageList(periodicalLanguage);
    }

    /**
     * 新增期刊语种信息
     *
     * @param periodicalLanguage 期刊语种信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalLanguage(PeriodicalLanguage periodicalLanguage)
    {
        // Any createTime set by the caller is overwritten at this point.
        periodicalLanguage.setCreateTime(DateUtils.getNowDate());
        return periodicalLanguageMapper.insertPeriodicalLanguage(periodicalLanguage);
    }

    /**
     * 修改期刊语种信息
     *
     * @param periodicalLanguage 期刊语种信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalLanguage(PeriodicalLanguage periodicalLanguage)
    {
        // updateTime is refreshed and createTime is left as it arrived.
        periodicalLanguage.setUpdateTime(DateUtils.getNowDate());
        return periodicalLanguageMapper.updatePeriodicalLanguage(periodicalLanguage);
    }

    /**
     * 批量删除期刊语种信息
     *
     * @param rids 需要删除的期刊语种信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalLanguageByIds(String rids)
    {
        // Example: "l1,l2,l3" becomes a three-element array, so three keys go to the mapper in one
        // call; its int result is returned unchanged.
        return periodicalLanguageMapper.deletePeriodicalLanguageByIds(Convert.toStrArray(rids));
    }
}
