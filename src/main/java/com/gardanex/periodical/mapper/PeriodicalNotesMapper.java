package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalNotes;

import java.util.List;

/**
 * 期刊附注Mapper接口
 */
public interface PeriodicalNotesMapper
{
    /**
     * 查询期刊附注
     *
     * @param rid 期刊附注主键
     * @return 期刊附注
     */
    public PeriodicalNotes selectPeriodicalNotesById(String rid);

    /**
     * 查询期刊附注列表
     *
     * @param periodicalNotes 期刊附注
     * @return 期刊附注集合
     */
    public List<PeriodicalNotes> selectPeriodicalNotesList(PeriodicalNotes periodicalNotes);

    /**
     * 新增期刊附注
     *
     * @param periodicalNotes 期刊附注
     * @return 结果
     */
    public int insertPeriodicalNotes(PeriodicalNotes periodicalNotes);

    /**
     * 修改期刊附注
     *
     * @param periodicalNotes 期刊附注
     * @return 结果
     */
    public int updatePeriodicalNotes(PeriodicalNotes periodicalNotes);

    /**
     * 批量删除期刊附注
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalNotesByIds(String[] rids);
}
