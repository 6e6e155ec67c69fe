/*
 * Carries classification-number records between callers and the classification mapper, which does
 * all the storage work. Insert and update each set one timestamp on the object they receive,
 * create time or update time, from DateUtils.getNowDate(), then pass that same object on. Batch
 * delete first converts its key string into an array. Results from the mapper are returned without
 * change, so callers interpret the int themselves.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalClassification;
import com.gardanex.periodical.mapper.PeriodicalClassificationMapper;
import com.gardanex.periodical.service.IPeriodicalClassificationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊分类号Service业务层处理
 */
@Service
public class PeriodicalClassificationServiceImpl implements IPeriodicalClassificationService
{
    @Autowired
    private PeriodicalClassificationMapper periodicalClassificationMapper;

    /**
     * 查询期刊分类号
     *
     * @param rid 期刊分类号主键
     * @return 期刊分类号
     */
    @Override
    public PeriodicalClassification selectPeriodicalClassificationById(String rid)
    {
        // The rid is passed through as given, with no trimming or null check here.
        return periodicalClassificationMapper.selectPeriodicalClassificationById(rid);
    }

    /**
     * 查询期刊分类号列表
     *
     * @param periodicalClassification 期刊分类号
     * @return 期刊分类号集合
     */
    @Override
    public List<PeriodicalClassification> selectPeriodicalClassificationList(PeriodicalClassification periodicalClassification)
    {
        return periodicalClassificationMapper.selectPeriodicalClassificationList(periodicalClassification);
    }

    /**
     * 新增期刊分类号
     *
     * @param periodicalClassification 期刊分类号
     * @return 结果
     */
    @Override
    public int insertPeriodicalClassification(PeriodicalClassification periodicalClassification)
    {
        periodicalClassification.setCreateTime(DateUtils.getNowDate());
        return periodicalClassificationMapper.insertPeriodicalClassification(periodicalClassification);
    }

    /**
     * 修改期刊分类号
     *
     * @param periodicalClassification 期刊分类号
     * @return 结果
     */
    @Override
    public int updatePeriodicalClassification(PeriodicalClassification periodicalClassification)
    {
        // Only the update time is set; the create time on the object stays as the caller sent it.
        periodicalClassification.setUpdateTime(DateUtils.getNowDate());
        return periodicalClassificationMapper.updatePeriodicalClassification(periodicalClassification);
    }

    /**
     * 批量删除期刊分类号
     *
     * @param rids 需要删除的期刊分类号主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalClassificationByIds(String rids)
    {
        // Convert.toStrArray runs before the mapper, so the mapper gets an array, never the raw
        // string.
        return periodicalClassificationMapper.deletePeriodicalClassificationByIds(Convert.toStrArray(rids));
    }
}
