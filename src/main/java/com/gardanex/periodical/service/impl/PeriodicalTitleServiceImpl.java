/*
 * Spring service that forwards periodical main-title records to PeriodicalTitleMapper. Lookups and
 * list queries are returned as the mapper gives them. Inserts and updates first write the current
 * time into the caller's object. Batch deletes convert the comma-separated key string into an
 * array. Its only state is the injected mapper.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalTitle;
import com.gardanex.periodical.mapper.PeriodicalTitleMapper;
import com.gardanex.periodical.service.IPeriodicalTitleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊正题名信息Service业务层处理
 */
@Service
public class PeriodicalTitleServiceImpl implements IPeriodicalTitleService
{
    /**
     * Spring fills this field by injection, so the class depends on being managed by the
     * container.
     */
    @Autowired
    private PeriodicalTitleMapper periodicalTitleMapper;

    /**
     * 查询期刊正题名信息
     *
     * @param rid 期刊正题名信息主键
     * @return 期刊正题名信息
     */
    @Override
    public PeriodicalTitle selectPeriodicalTitleById(String rid)
    {
        return periodicalTitleMapper.selectPeriodicalTitleById(rid);
    }

    /**
     * 查询期刊正题名信息列表
     *
     * @param periodicalTitle 期刊正题名信息
     * @return 期刊正题名信息集合
     */
    @Override
    public List<PeriodicalTitle> selectPeriodicalTitleList(PeriodicalTitle periodicalTitle)
    {
        // The passed object acts as the query condition and is handed to the mapper unchanged.
        return periodicalTitleMapper.selectPeriodicalTitleList(periodicalTitle);
    }

    /**
     * 新增期刊正题名信息
     *
     * @param periodicalTitle 期刊正题名信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalTitle(PeriodicalTitle periodicalTitle)
    {
        // Overwrites any createTime already on the object, so callers cannot choose the creation
        // time.
        periodicalTitle.setCreateTime(DateUtils.getNowDate());
        return periodicalTitleMapper.insertPeriodicalTitle(periodicalTitle);
    }

    /**
     * 修改期刊正题名信息
     *
     * @param periodicalTitle 期刊正题名信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalTitle(PeriodicalTitle periodicalTitle)
    {
        // Stamps updateTime only; other fields go to the mapper as given.
        periodicalTitle.setUpdateTime(DateUtils.getNowDate());
        return periodicalTitleMapper.updatePeriodicalTitle(periodicalTitle);
    }

    /**
     * 批量删除期刊正题名信息
     *
     * @param rids 需要删除的期刊正题名信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalTitleByIds(String rids)
    {
        // Several keys in one comma-separated string become one array, so a single call can delete
        // many titles.
        return periodicalTitleMapper.deletePeriodicalTitleByIds(Convert.toStrArray(rids));
    }
}
