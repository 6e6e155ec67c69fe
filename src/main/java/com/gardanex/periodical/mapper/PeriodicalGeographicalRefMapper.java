package com.gardanex.periodical.mapper;

import com.gardanex.periodical.domain.PeriodicalGeographicalRef;

import java.util.List;

/**
 * 期刊地名信息来源Mapper接口
 */
public interface PeriodicalGeographicalRefMapper
{
    /**
     * 查询期刊地名信息来源
     *
     * @param rid 期刊地名信息来源主键
     * @return 期刊地名信息来源
     */
    public PeriodicalGeographicalRef selectPeriodicalGeographicalRefByRid(String rid);

    /**
     * 查询期刊地名信息来源列表
     *
     * @param periodicalGeographicalRef 期刊地名信息来源
     * @return 期刊地名信息来源集合
     */
    public List<PeriodicalGeographicalRef> selectPeriodicalGeographicalRefList(PeriodicalGeographicalRef periodicalGeographicalRef);

    /**
     * 新增期刊地名信息来源
     *
     * @param periodicalGeographicalRef 期刊地名信息来源
     * @return 结果
     */
    public int insertPeriodicalGeographicalRef(PeriodicalGeographicalRef periodicalGeographicalRef);

    /**
     * 修改期刊地名信息来源
     *
     * @param periodicalGeographicalRef 期刊地名信息来源
     * @return 结果
     */
    public int updatePeriodicalGeographicalRef(PeriodicalGeographicalRef periodicalGeographicalRef);

    /**
     * 批量删除期刊地名信息来源
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deletePeriodicalGeographicalRefByRids(String[] rids);
}
