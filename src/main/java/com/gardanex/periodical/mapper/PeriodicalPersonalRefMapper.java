package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalPersonalRef;

import java.util.List;

/**
 * 期刊人物信息来源Mapper接口
 */
public interface PeriodicalPersonalRefMapper
{
    /**
     * 查询期刊人物信息来源
     *
     * @param rid 期刊人物信息来源主键
     * @return 期刊人物信息来源
     */
    public PeriodicalPersonalRef selectPeriodicalPersonalRefByRid(String rid);

    /**
     * 查询期刊人物信息来源列表
     *
     * @param periodicalPersonalRef 期刊人物信息来源
     * @return 期刊人物信息来源集合
     */
    public List<PeriodicalPersonalRef> selectPeriodicalPersonalRefList(PeriodicalPersonalRef periodicalPersonalRef);

    /**
     * 新增期刊人物信息来源
     *
     * @param periodicalPersonalRef 期刊人物信息来源
     * @return 结果
     */
    public int insertPeriodicalPersonalRef(PeriodicalPersonalRef periodicalPersonalRef);

    /**
     * 修改期刊人物信息来源
     *
     * @param periodicalPersonalRef 期刊人物信息来源
     * @return 结果
     */
    public int updatePeriodicalPersonalRef(PeriodicalPersonalRef periodicalPersonalRef);

    /**
     * 批量删除期刊人物信息来源
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalPersonalRefByRids(String[] rids);
}
