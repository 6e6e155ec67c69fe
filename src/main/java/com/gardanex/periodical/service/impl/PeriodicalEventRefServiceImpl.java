/*
 * Manages periodical event source records by delegating every operation to one
 * PeriodicalEventRefMapper. Insert and update mutate the given entity, setting createTime or
 * updateTime respectively before the mapper call. Batch delete converts the comma-separated rids
 * string into a String array first. Single lookup and list query forward their arguments
 * untouched.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalEventRef;
import com.gardanex.periodical.mapper.PeriodicalEventRefMapper;
import com.gardanex.periodical.service.IPeriodicalEventRefService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊事件信息来源Service业务层处理
 */
@Service
public class PeriodicalEventRefServiceImpl implements IPeriodicalEventRefService
{
    /**
     * Injected by Spring; it is the only collaborator and the only state in this class.
     */
    @Autowired
    private PeriodicalEventRefMapper periodicalEventRefMapper;

    /**
     * 查询期刊事件信息来源
     *
     * @param rid 期刊事件信息来源主键
     * @return 期刊事件信息来源
     */
    @Override
    public PeriodicalEventRef selectPeriodicalEventRefByRid(String rid)
    {
        return periodicalEventRefMapper.selectPeriodicalEventRefByRid(rid);
    }

    /**
     * 查询期刊事件信息来源列表
     *
     * @param periodicalEventRef 期刊事件信息来源
     * @return 期刊事件信息来源集合
     */
    @Override
    public List<PeriodicalEventRef> selectPeriodicalEventRefList(PeriodicalEventRef periodicalEventRef)
    {
        // The entity serves as a query filter, and the mapper decides which of its fields apply.
        return periodicalEventRefMapper.selectPeriodicalEventRefList(periodicalEventRef);
    }

    /**
     * 新增期刊事件信息来源
     *
     * @param periodicalEventRef 期刊事件信息来源
     * @return 结果
     */
    @Override
    public int insertPeriodicalEventRef(PeriodicalEventRef periodicalEventRef)
    {
        // Replaces any createTime already on the entity, and the caller's object keeps the new
        // value afterwards.
        periodicalEventRef.setCreateTime(DateUtils.getNowDate());
        return periodicalEventRefMapper.insertPeriodicalEventRef(periodicalEventRef);
    }

    /**
     * 修改期刊事件信息来源
     *
     * @param periodicalEventRef 期刊事件信息来源
     * @return 结果
     */
    @Override
    public int updatePeriodicalEventRef(PeriodicalEventRef periodicalEventRef)
    {
        // Sets updateTime only; the mapper receives whatever createTime the caller left in the
        // object.
        periodicalEventRef.setUpdateTime(DateUtils.getNowDate());
        return periodicalEventRefMapper.updatePeriodicalEventRef(periodicalEventRef);
    }

    /**
     * 批量删除期刊事件信息来源
     *
     * @param rids 需要删除的期刊事件信息来源主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalEventRefByRids(String rids)
    {
        // Example: "x,y" yields {"x","y"}, giving two keys for one delete call; the count returned
        // is the mapper's.
        return periodicalEventRefMapper.deletePeriodicalEventRefByRids(Convert.toStrArray(rids));
    }
}
