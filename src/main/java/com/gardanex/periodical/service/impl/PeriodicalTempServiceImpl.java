/*
 * Spring service that forwards temporary periodical records to PeriodicalTempMapper. Queries pass
 * through as they are. Insert and update stamp the current time on the passed object before
 * delegating. Batch delete converts a comma-separated key string into an array. Only the injected
 * mapper is held, so no call order is required.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalTemp;
import com.gardanex.periodical.mapper.PeriodicalTempMapper;
import com.gardanex.periodical.service.IPeriodicalTempService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊信息临时Service业务层处理
 */
@Service
public class PeriodicalTempServiceImpl implements IPeriodicalTempService
{
    /**
     * Set by Spring field injection; outside the container this stays null.
     */
    @Autowired
    private PeriodicalTempMapper periodicalTempMapper;

    /**
     * 查询期刊信息临时
     *
     * @param rid 期刊信息临时主键
     * @return 期刊信息临时
     */
    @Override
    public PeriodicalTemp selectPeriodicalTempById(String rid)
    {
        // Returns the mapper's result directly, so a missing key gives back whatever the mapper
        // returns for no match.
        return periodicalTempMapper.selectPeriodicalTempById(rid);
    }

    /**
     * 查询期刊信息临时列表
     *
     * @param periodicalTemp 期刊信息临时
     * @return 期刊信息临时集合
     */
    @Override
    public List<PeriodicalTemp> selectPeriodicalTempList(PeriodicalTemp periodicalTemp)
    {
        return periodicalTempMapper.selectPeriodicalTempList(periodicalTemp);
    }

    /**
     * 新增期刊信息临时
     *
     * @param periodicalTemp 期刊信息临时
     * @return 结果
     */
    @Override
    public int insertPeriodicalTemp(PeriodicalTemp periodicalTemp)
    {
        // The insert always carries a fresh createTime, overwriting any value the caller had set.
        periodicalTemp.setCreateTime(DateUtils.getNowDate());
        return periodicalTempMapper.insertPeriodicalTemp(periodicalTemp);
    }

    /**
     * 修改期刊信息临时
     *
     * @param periodicalTemp 期刊信息临时
     * @return 结果
     */
    @Override
    public int updatePeriodicalTemp(PeriodicalTemp periodicalTemp)
    {
        // The update always carries a fresh updateTime, overwriting any value the caller had set.
        periodicalTemp.setUpdateTime(DateUtils.getNowDate());
        return periodicalTempMapper.updatePeriodicalTemp(periodicalTemp);
    }

    /**
     * 批量删除期刊信息临时
     *
     * @param rids 需要删除的期刊信息临时主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalTempByIds(String rids)
    {
        // The key string is split into an array by Convert.toStrArray before the mapper sees it.
        return periodicalTempMapper.deletePeriodicalTempByIds(Convert.toStrArray(rids));
    }
}
