/*
 * Manages periodical organisation source records by delegating to one PeriodicalOrgRefMapper.
 * Insert writes createTime and update writes updateTime onto the given entity in place before the
 * mapper call. Batch delete first turns the comma-separated rids string into a key array. Reads go
 * straight through, and the mapper is the class's sole state.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalOrgRef;
import com.gardanex.periodical.mapper.PeriodicalOrgRefMapper;
import com.gardanex.periodical.service.IPeriodicalOrgRefService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊机构信息来源Service业务层处理
 */
@Service
public class PeriodicalOrgRefServiceImpl implements IPeriodicalOrgRefService
{
    /**
     * Field-injected by Spring and shared by every method.
     */
    @Autowired
    private PeriodicalOrgRefMapper periodicalOrgRefMapper;

    /**
     * 查询期刊机构信息来源
     *
     * @param rid 期刊机构信息来源主键
     * @return 期刊机构信息来源
     */
    @Override
    public PeriodicalOrgRef selectPeriodicalOrgRefByRid(String rid)
    {
        return periodicalOrgRefMapper.selectPeriodicalOrgRefByRid(rid);
    }

    /**
     * 查询期刊机构信息来源列表
     *
     * @param periodicalOrgRef 期刊机构信息来源
     * @return 期刊机构信息来源集合
     */
    @Override
    public List<PeriodicalOrgRef> selectPeriodicalOrgRefList(PeriodicalOrgRef periodicalOrgRef)
    {
        // The example entity's fields are what the mapper may filter on.
        return periodicalOrgRefMapper.selectPeriodicalOrgRefList(periodicalOrgRef);
    }

    /**
     * 新增期刊机构信息来源
     *
     * @param periodicalOrgRef 期刊机构信息来源
     * @return 结果
     */
    @Override
    public int insertPeriodicalOrgRef(PeriodicalOrgRef periodicalOrgRef)
    {
        // Replaces any createTime on the entity; the caller sees the stamped value afterwards.
        periodicalOrgRef.setCreateTime(DateUtils.getNowDate());
        return periodicalOrgRefMapper.insertPeriodicalOrgRef(periodicalOrgRef);
    }

    /**
     * 修改期刊机构信息来源
     *
     * @param periodicalOrgRef 期刊机构信息来源
     * @return 结果
     */
    @Override
    public int updatePeriodicalOrgRef(PeriodicalOrgRef periodicalOrgRef)
    {
        // Sets updateTime before the mapper writes the row; createTime is left alone.
        periodicalOrgRef.setUpdateTime(DateUtils.getNowDate());
        return periodicalOrgRefMapper.updatePeriodicalOrgRef(periodicalOrgRef);
    }

    /**
     * 批量删除期刊机构信息来源
     *
     * @param rids 需要删除的期刊机构信息来源主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalOrgRefByRids(String rids)
    {
        // Example: "o1,o2" yields {"o1","o2"}, so two keys are removed in one call, whose int
        // result is passed back.
        return periodicalOrgRefMapper.deletePeriodicalOrgRefByRids(Convert.toStrArray(rids));
    }
}
