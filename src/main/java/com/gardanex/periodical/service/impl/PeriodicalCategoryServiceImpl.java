/*
 * Serves category records by handing every call to one injected mapper, adding only two steps of
 * its own. Insert stamps the create time and update stamps the update time on the given object
 * before the mapper sees it. Batch delete turns the key string into a String array first. Reads
 * pass their argument through unchanged, and every method returns whatever the mapper returns.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalCategory;
import com.gardanex.periodical.mapper.PeriodicalCategoryMapper;
import com.gardanex.periodical.service.IPeriodicalCategoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊分类信息Service业务层处理
 */
@Service
public class PeriodicalCategoryServiceImpl implements IPeriodicalCategoryService
{
    /**
     * Spring fills this field after construction; an instance made with new leaves it null, so
     * each method would throw NullPointerException.
     */
    @Autowired
    private PeriodicalCategoryMapper periodicalCategoryMapper;

    /**
     * 查询期刊分类信息
     *
     * @param rid 期刊分类信息主键
     * @return 期刊分类信息
     */
    @Override
    public PeriodicalCategory selectPeriodicalCategoryById(String rid)
    {
        return periodicalCategoryMapper.selectPeriodicalCategoryById(rid);
    }

    /**
     * 查询期刊分类信息列表
     *
     * @param periodicalCategory 期刊分类信息
     * @return 期刊分类信息集合
     */
    @Override
    public List<PeriodicalCategory> selectPeriodicalCategoryList(PeriodicalCategory periodicalCategory)
    {
        return periodicalCategoryMapper.selectPeriodicalCategoryList(periodicalCategory);
    }

    /**
     * 新增期刊分类信息
     *
     * @param periodicalCategory 期刊分类信息
     * @return 结果
     */
    @Override
    public int insertPeriodicalCategory(PeriodicalCategory periodicalCategory)
    {
        // Overwrites any create time the caller set and changes the caller's own object, which
        // still carries the stamp after the call.
        periodicalCategory.setCreateTime(DateUtils.getNowDate());
        return periodicalCategoryMapper.insertPeriodicalCategory(periodicalCategory);
    }

    /**
     * 修改期刊分类信息
     *
     * @param periodicalCategory 期刊分类信息
     * @return 结果
     */
    @Override
    public int updatePeriodicalCategory(PeriodicalCategory periodicalCategory)
    {
        periodicalCategory.setUpdateTime(DateUtils.getNowDate());
        return periodicalCategoryMapper.updatePeriodicalCategory(periodicalCategory);
    }

    /**
     * 批量删除期刊分类信息
     *
     * @param rids 需要删除的期刊分类信息主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalCategoryByIds(String rids)
    {
        return periodicalCategoryMapper.deletePeriodicalCategoryByIds(Convert.toStrArray(rids));
    }
}
