/*
 * Serves periodical keyword records as a pass-through to one PeriodicalKeywordMapper. Before
 * delegating, insert stamps createTime and update stamps updateTime on the entity it was given.
 * Batch delete splits the comma-separated key string into an array. Reads are forwarded as they
 * are, and the mapper is the only state.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalKeyword;
import com.gardanex.periodical.mapper.PeriodicalKeywordMapper;
import com.gardanex.periodical.service.IPeriodicalKeywordService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊关键词Service业务层处理
 */
@Service
public class PeriodicalKeywordServiceImpl implements IPeriodicalKeywordService
{
    /**
     * Injected by Spring and used by all five methods.
     */
    @Autowired
    private PeriodicalKeywordMapper periodicalKeywordMapper;

    /**
     * 查询期刊关键词
     *
     * @param rid 期刊关键词主键
     * @return 期刊关键词
     */
    @Override
    public PeriodicalKeyword selectPeriodicalKeywordById(String rid)
    {
        return periodicalKeywordMapper.selectPeriodicalKeywordById(rid);
    }

    /**
     * 查询期刊关键词列表
     *
     * @param periodicalKeyword 期刊关键词
     * @return 期刊关键词集合
     */
    @Override
    public List<PeriodicalKeyword> selectPeriodicalKeywordList(PeriodicalKeyword periodicalKeyword)
    {
        // The mapper decides which fields of this example entity limit the returned list.
        return periodicalKeywordMapper.selectPeriodicalKeywordList(periodicalKeyword);
    }

    /**
     * 新增期刊关键词
     *
     * @param periodicalKeyword 期刊关键词
     * @return 结果
     */
    @Override
    public int insertPeriodicalKeyword(PeriodicalKeyword periodicalKeyword)
    {
        // Replaces whatever createTime the entity carried; the caller's object ends up holding the
        // stamp.
        periodicalKeyword.setCreateTime(DateUtils.getNowDate());
        return periodicalKeywordMapper.insertPeriodicalKeyword(periodicalKeyword);
    }

    /**
     * 修改期刊关键词
     *
     * @param periodicalKeyword 期刊关键词
     * @return 结果
     */
    @Override
    public int updatePeriodicalKeyword(PeriodicalKeyword periodicalKeyword)
    {
        // Stamps updateTime only, before the mapper call so that the stored row gets it.
        periodicalKeyword.setUpdateTime(DateUtils.getNowDate());
        return periodicalKeywordMapper.updatePeriodicalKeyword(periodicalKeyword);
    }

    /**
     * 批量删除期刊关键词
     *
     * @param rids 需要删除的期刊关键词主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalKeywordByIds(String rids)
    {
        // "k1,k2" yields {"k1","k2"}, two keys for one delete; the returned int is the mapper's
        // own.
        return periodicalKeywordMapper.deletePeriodicalKeywordByIds(Convert.toStrArray(rids));
    }
}
