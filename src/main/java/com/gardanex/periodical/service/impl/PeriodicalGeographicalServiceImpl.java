/*
 * Manages periodical geographical-name records by delegating each operation to one
 * PeriodicalGeographicalMapper. Insert sets createTime and update sets updateTime on the caller's
 * entity before passing it on. Batch delete converts a comma-separated key string into a String
 * array. Single and list reads forward their argument without change, and apart from the mapper no
 * state is held.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalGeographical;
import com.gardanex.periodical.mapper.PeriodicalGeographicalMapper;
import com.gardanex.periodical.service.IPeriodicalGeographicalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊地理名称Service业务层处理
 */
@Service
public class PeriodicalGeographicalServiceImpl implements IPeriodicalGeographicalService
{
    /**
     * Spring field injection; this is the one data-access dependency for every method.
     */
    @Autowired
    private PeriodicalGeographicalMapper periodicalGeographicalMapper;

    /**
     * 查询期刊地理名称
     *
     * @param rid 期刊地理名称主键
     * @return 期刊地理名称
     */
    @Override
    public PeriodicalGeographical selectPeriodicalGeographicalById(String rid)
    {
        return periodicalGeographicalMapper.selectPeriodicalGeographicalById(rid);
    }

    /**
     * 查询期刊地理名称列表
     *
     * @param periodicalGeographical 期刊地理名称
     * @return 期刊地理名称集合
     */
    @Override
    public List<PeriodicalGeographical> selectPeriodicalGeographicalList(PeriodicalGeographical periodicalGeographical)
    {
        // Acts as a query-by-example: the mapper decides which fields of the entity filter rows.
        return periodicalGeographicalMapper.selectPeriodicalGeographicalList(periodicalGeographical);
    }

    /**
     * 新增期刊地理名称
     *
     * @param periodicalGeographical 期刊地理名称
     * @return 结果
     */
    @Override
    public int insertPeriodicalGeographical(PeriodicalGeographical periodicalGeographical)
    {
        // Overwrites any createTime the caller supplied and leaves the new value on the caller's
        // object.
        periodicalGeographical.setCreateTime(DateUtils.getNowDate());
        return periodicalGeographicalMapper.insertPeriodicalGeographical(periodicalGeographical);
    }

    /**
     * 修改期刊地理名称
     *
     * @param periodicalGeographical 期刊地理名称
     * @return 结果
     */
    @Override
    public int updatePeriodicalGeographical(PeriodicalGeographical periodicalGeographical)
    {
        // Sets updateTime just before the write; createTime stays as the caller gave it.
        periodicalGeographical.setUpdateTime(DateUtils.getNowDate());
        return periodicalGeographicalMapper.updatePeriodicalGeographical(periodicalGeographical);
    }

    /**
     * 批量删除期刊地理名称
     *
     * @param rids 需要删除的期刊地理名称主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalGeographicalByIds(String rids)
    {
        // Example: "p,q" becomes {"p","q"}, so two keys are deleted in one mapper call, whose int
        // result is returned unchanged.
        return periodicalGeographicalMapper.deletePeriodicalGeographicalByIds(Convert.toStrArray(rids));
    }
}
