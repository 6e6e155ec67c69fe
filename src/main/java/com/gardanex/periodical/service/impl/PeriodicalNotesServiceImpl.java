/*
 * Serves periodical note records through one PeriodicalNotesMapper. Lookups and list queries are
 * forwarded unchanged. Insert stamps createTime and update stamps updateTime on the passed entity
 * before delegating. Batch delete converts a comma-separated key string into an array. Beyond the
 * mapper, no state is held.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalNotes;
import com.gardanex.periodical.mapper.PeriodicalNotesMapper;
import com.gardanex.periodical.service.IPeriodicalNotesService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊附注Service业务层处理
 */
@Service
public class PeriodicalNotesServiceImpl implements IPeriodicalNotesService
{
    /**
     * Injected by Spring; all methods delegate here.
     */
    @Autowired
    private PeriodicalNotesMapper periodicalNotesMapper;

    /**
     * 查询期刊附注
     *
     * @param rid 期刊附注主键
     * @return 期刊附注
     */
    @Override
    public PeriodicalNotes selectPeriodicalNotesById(String rid)
    {
        return periodicalNotesMapper.selectPeriodicalNotesById(rid);
    }

    /**
     * 查询期刊附注列表
     *
     * @param periodicalNotes 期刊附注
     * @return 期刊附注集合
     */
    @Override
    public List<PeriodicalNotes> selectPeriodicalNotesList(PeriodicalNotes periodicalNotes)
    {
        // The mapper chooses which fields of this entity narrow the list.
        return periodicalNotesMapper.selectPeriodicalNotesList(periodicalNotes);
    }

    /**
     * 新增期刊附注
     *
     * @param periodicalNotes 期刊附注
     * @return 结果
     */
    @Override
    public int insertPeriodicalNotes(PeriodicalNotes periodicalNotes)
    {
        // Overwrites the caller's createTime and mutates their object in place.
        periodicalNotes.setCreateTime(DateUtils.getNowDate());
        return periodicalNotesMapper.insertPeriodicalNotes(periodicalNotes);
    }

    /**
     * 修改期刊附注
     *
     * @param periodicalNotes 期刊附注
     * @return 结果
     */
    @Override
    public int updatePeriodicalNotes(PeriodicalNotes periodicalNotes)
    {
        // Only updateTime is set, and it is set before the write so that the row carries it.
        periodicalNotes.setUpdateTime(DateUtils.getNowDate());
        return periodicalNotesMapper.updatePeriodicalNotes(periodicalNotes);
    }

    /**
     * 批量删除期刊附注
     *
     * @param rids 需要删除的期刊附注主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalNotesByIds(String rids)
    {
        // "n1,n2" becomes {"n1","n2"}, two keys; the mapper's int result is returned as is.
        return periodicalNotesMapper.deletePeriodicalNotesByIds(Convert.toStrArray(rids));
    }
}
