package com.gardanex.periodical.service;

import com.gardanex.periodical.domain.PeriodicalOrgRef;

import java.util.List;

/**
 * 期刊机构信息来源Service接口
 */
public interface IPeriodicalOrgRefService
{
    /**
     * 查询期刊机构信息来源
     *
     * @param rid 期刊机构信息来源主键
     * @return 期刊机构信息来源
     */
    public PeriodicalOrgRef selectPeriodicalOrgRefByRid(String rid);

    /**
     * 查询期刊机构信息来源列表
     *
     * @param periodicalOrgRef 期刊机构信息来源
     * @return 期刊机构信息来源集合
     */
    public List<PeriodicalOrgRef> selectPeriodicalOrgRefList(PeriodicalOrgRef periodicalOrgRef);

    /**
     * 新增期刊机构信息来源
     *
     * @param periodicalOrgRef 期刊机构信息来源
     * @return 结果
     */
    public int insertPeriodicalOrgRef(PeriodicalOrgRef periodicalOrgRef);

    /**
     * 修改期刊机构信息来源
     *
     * @param periodicalOrgRef 期刊机构信息来源
     * @return 结果
     */
    public int updatePeriodicalOrgRef(PeriodicalOrgRef periodicalOrgRef);

    /**
     * 批量删除期刊机构信息来源
     *
     * @param rids 需要删除的期刊机构信息来源主键串，以逗号分隔
     * @return 结果
     */
    public int deletePeriodicalOrgRefByRids(String rids);
}
