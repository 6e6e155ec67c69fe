/*
 * Serves periodical personal source records by forwarding each call to one
 * PeriodicalPersonalRefMapper. Before delegation, insert writes createTime and update writes
 * updateTime onto the given entity, in place, so the caller's object holds the stamp after the
 * call. Batch delete splits its comma-separated rids string into a key array. Lookup by rid and
 * the list query pass their arguments through untouched, and the mapper is the only state.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalPersonalRef;
import com.gardanex.periodical.mapper.PeriodicalPersonalRefMapper;
import com.gardanex.periodical.service.IPeriodicalPersonalRefService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊人物信息来源Service业务层处理
 */
@Service
public class PeriodicalPersonalRefServiceImpl implements IPeriodicalPersonalRefService
{
    /**
     * Spring-injected mapper shared by all methods of this service.
     */
    @Autowired
    private PeriodicalPersonalRefMapper periodicalPersonalRefMapper;

    /**
     * 查询期刊人物信息来源
     *
     * @param rid 期刊人物信息来源主键
     * @return 期刊人物信息来源
     */
    @Override
    public PeriodicalPersonalRef selectPeriodicalPersonalRefByRid(String rid)
    {
        return periodicalPersonalRefMapper.selectPeriodicalPersonalRefByRid(rid);
    }

    /**
     * 查询期刊人物信息来源列表
     *
     * @param periodicalPersonalRef 期刊人物信息来源
     * @return 期刊人物信息来源集合
     */
    @Override
    public List<PeriodicalPersonalRef> selectPeriodicalPersonalRefList(PeriodicalPersonalRef periodicalPersonalRef)
    {
        // The entity serves as the filter, and the mapper decides which of its fields narrow the
        // list.
        return periodicalPersonalRefMapper.selectPeriodicalPersonalRefList(periodicalPersonalRef);
    }

    /**
     * 新增期刊人物信息来源
     *
     * @param periodicalPersonalRef 期刊人物信息来源
     * @return 结果
     */
    @Override
    public int insertPeriodicalPersonalRef(PeriodicalPersonalRef periodicalPersonalRef)
    {
        // Replaces any createTime the caller set; it must be set before the insert call for the
        // row to carry it.
        periodicalPersonalRef.setCreateTime(DateUtils.getNowDate());
        return periodicalPersonalRefMapper.insertPeriodicalPersonalRef(periodicalPersonalRef);
    }

    /**
     * 修改期刊人物信息来源
     *
     * @param periodicalPersonalRef 期刊人物信息来源
     * @return 结果
     */
    @Override
    public int updatePeriodicalPersonalRef(PeriodicalPersonalRef periodicalPersonalRef)
    {
        // Only updateTime is stamped; createTime reaches the mapper exactly as the caller left it.
        periodicalPersonalRef.setUpdateTime(DateUtils.getNowDate());
        return periodicalPersonalRefMapper.updatePeriodicalPersonalRef(periodicalPersonalRef);
    }

    /**
     * 批量删除期刊人物信息来源
     *
     * @param rids 需要删除的期刊人物信息来源主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalPersonalRefByRids(String rids)
    {
        // Example: "p1,p2" becomes {"p1","p2"}, so two keys are deleted in one mapper call, whose
        // int result is returned unchanged.
        return periodicalPersonalRefMapper.deletePeriodicalPersonalRefByRids(Convert.toStrArray(rids));
    }
}
