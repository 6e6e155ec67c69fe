/*
 * Provides periodical organisation records by forwarding each call to a single
 * PeriodicalOrgMapper. The entity is stamped before delegation: createTime on insert and
 * updateTime on update. Batch delete splits a comma-separated key string into an array. Single and
 * list reads pass through unchanged.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalOrg;
import com.gardanex.periodical.mapper.PeriodicalOrgMapper;
import com.gardanex.periodical.service.IPeriodicalOrgService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊机构信息Service业务层处理
 */
@Service
public class PeriodicalOrgServiceImpl implements IPeriodicalOrgService
{
    /**
     * Spring-injected mapper, the only state here.
     */
    @Autowired
    private PeriodicalOrgMapper periodicalOrgMapper;

    /**
     * 查询期刊机构信息
     *
     * @param rid 期刊机构信息主键
     * @return 期刊机构信息
     */
    @Override
    public PeriodicalOrg selectPeriodicalOrgById(String rid)
    {
        return periodicalOrgMapper.selectPeriodicalOrgById(rid);
    }

    /**
     * 查询期刊机构信息列表
     *
     * @param periodicalOrg 期刊机构信息
     * @return 期刊机构信息集合
     */
    @Override
    public List<PeriodicalOrg> selectPeriodicalOrgList(PeriodicalOrg periodicalOrg)
    {
        // Which entity fields filter the result is decided by the mapper.
        return periodicalOrgMapper.selectPeriodicalOrgList(periodicalOrg);
    }

    /**
     * 新增期刊机构信息
     *
     * @param periodicalOrg 期刊机构信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalOrg(PeriodicalOrg periodicalOrg)
    {
        // Overwrites any createTime the caller set, on the caller's own object.
        periodicalOrg.setCreateTime(DateUtils.getNowDate());
        return periodicalOrgMapper.insertPeriodicalOrg(periodicalOrg);
    }

    /**
     * 修改期刊机构信息
     *
     * @param periodicalOrg 期刊机构信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalOrg(PeriodicalOrg periodicalOrg)
    {
        // Only updateTime changes, and it is set before the mapper call.
        periodicalOrg.setUpdateTime(DateUtils.getNowDate());
        return periodicalOrgMapper.updatePeriodicalOrg(periodicalOrg);
    }

    /**
     * 批量删除期刊机构信息
     *
     * @param rids 需要删除的期刊机构信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalOrgByIds(String rids)
    {
        // "a,b" becomes {"a","b"}: two keys, one mapper call, whose int result is returned
        // unchanged.
        return periodicalOrgMapper.deletePeriodicalOrgByIds(Convert.toStrArray(rids));
    }
}
