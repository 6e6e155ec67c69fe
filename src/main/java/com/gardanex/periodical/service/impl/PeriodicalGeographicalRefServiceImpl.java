/*
 * Handles periodical geographical-name source records through one PeriodicalGeographicalRefMapper.
 * Look-up by rid and list query pass straight through to it. Insert writes createTime and update
 * writes updateTime onto the given entity, in place, before the mapper sees it, so callers hold
 * the stamped object afterwards. Batch delete first breaks the comma-separated rids string into an
 * array of keys. The mapper field is the class's only state.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalGeographicalRef;
import com.gardanex.periodical.mapper.PeriodicalGeographicalRefMapper;
import com.gardanex.periodical.service.IPeriodicalGeographicalRefService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊地名信息来源Service业务层处理
 */
@Service
public class PeriodicalGeographicalRefServiceImpl implements IPeriodicalGeographicalRefService
{
    /**
     * Injected by Spring into the field; all methods share this single instance.
     */
    @Autowired
    private PeriodicalGeographicalRefMapper periodicalGeographicalRefMapper;

    /**
     * 查询期刊地名信息来源
     *
     * @param rid 期刊地名信息来源主键
     * @return 期刊地名信息来源
     */
    @Override
    public PeriodicalGeographicalRef selectPeriodicalGeographicalRefByRid(String rid)
    {
        return periodicalGeographicalRefMapper.selectPeriodicalGeographicalRefByRid(rid);
    }

    /**
     * 查询期刊地名信息来源列表
     *
     * @param periodicalGeographicalRef 期刊地名信息来源
     * @return 期刊地名信息来源集合
     */
    @Override
    public List<PeriodicalGeographicalRef> selectPeriodicalGeographicalRefList(PeriodicalGeographicalRef periodicalGeographicalRef)
    {
        // The entity's populated fields are what the mapper may filter on; the mapper decides
        // which ones count.
        return periodicalGeographicalRefMapper.selectPeriodicalGeographicalRefList(periodicalGeographicalRef);
    }

    /**
     * 新增期刊地名信息来源
     *
     * @param periodicalGeographicalRef 期刊地名信息来源
     * @return 结果
     */
    @Override
    public int insertPeriodicalGeographicalRef(PeriodicalGeographicalRef periodicalGeographicalRef)
    {
        // Must come before the insert call, otherwise the row would be written without this stamp;
        // any earlier createTime is replaced.
        periodicalGeographicalRef.setCreateTime(DateUtils.getNowDate());
        return periodicalGeographicalRefMapper.insertPeriodicalGeographicalRef(periodicalGeographicalRef);
    }

    /**
     * 修改期刊地名信息来源
     *
     * @param periodicalGeographicalRef 期刊地名信息来源
     * @return 结果
     */
    @Override
    public int updatePeriodicalGeographicalRef(PeriodicalGeographicalRef periodicalGeographicalRef)
    {
        // updateTime is refreshed while createTime is left untouched on the entity.
        periodicalGeographicalRef.setUpdateTime(DateUtils.getNowDate());
        return periodicalGeographicalRefMapper.updatePeriodicalGeographicalRef(periodicalGeographicalRef);
    }

    /**
     * 批量删除期刊地名信息来源
     *
     * @param rids 需要删除的期刊地名信息来源主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalGeographicalRefByRids(String rids)
    {
        // Example: "g1,g2" turns into {"g1","g2"}, so two keys reach the mapper in one call; its
        // int result is returned.
        return periodicalGeographicalRefMapper.deletePeriodicalGeographicalRefByRids(Convert.toStrArray(rids));
    }
}
