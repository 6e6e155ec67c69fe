/*
 * Handles periodical content records by passing each call to one injected PeriodicalContentMapper.
 * Before an entity is handed on, insert stamps its creation time and update stamps its update
 * time. Batch delete turns a comma-separated key string into an array, and lookups pass through
 * unchanged. The class holds no state of its own besides the mapper.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalContent;
import com.gardanex.periodical.mapper.PeriodicalContentMapper;
import com.gardanex.periodical.service.IPeriodicalContentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊内容信息Service业务层处理
 */
@Service
public class PeriodicalContentServiceImpl implements IPeriodicalContentService
{
    /**
     * Injected by Spring; every method below delegates to this one mapper.
     */
    @Autowired
    private PeriodicalContentMapper periodicalContentMapper;

    /**
     * 查询期刊内容信息
     *
     * @param rid 期刊内容信息主键
     * @return 期刊内容信息
     */
    @Override
    public PeriodicalContent selectPeriodicalContentById(String rid)
    {
        return periodicalContentMapper.selectPeriodicalContentById(rid);
    }

    /**
     * 查询期刊内容信息列表
     *
     * @param periodicalContent 期刊内容信息
     * @return 期刊内容信息集合
     */
    @Override
    public List<PeriodicalContent> selectPeriodicalContentList(PeriodicalContent periodicalContent)
    {
        // The passed entity acts as the filter, and the mapper decides which of its fields narrow
        // the result.
        return periodicalContentMapper.selectPeriodicalContentList(periodicalContent);
    }

    /**
     * 新增期刊内容信息
     *
     * @param periodicalContent 期刊内容信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalContent(PeriodicalContent periodicalContent)
    {
        // Overwrites any createTime the caller set and changes the caller's own object, so the
        // caller sees the stamp after the call returns.
        periodicalContent.setCreateTime(DateUtils.getNowDate());
        return periodicalContentMapper.insertPeriodicalContent(periodicalContent);
    }

    /**
     * 修改期刊内容信息
     *
     * @param periodicalContent 期刊内容信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalContent(PeriodicalContent periodicalContent)
    {
        // Only updateTime is stamped here; createTime stays as the caller sent it.
        periodicalContent.setUpdateTime(DateUtils.getNowDate());
        return periodicalContentMapper.updatePeriodicalContent(periodicalContent);
    }

    /**
     * 批量删除期刊内容信息
     *
     * @param rids 需要删除的期刊内容信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalContentByIds(String rids)
    {
        // Example: "r1,r2" becomes {"r1","r2"}, so the mapper receives two keys; its int result is
        // returned unchanged.
        return periodicalContentMapper.deletePeriodicalContentByIds(Convert.toStrArray(rids));
    }
}
