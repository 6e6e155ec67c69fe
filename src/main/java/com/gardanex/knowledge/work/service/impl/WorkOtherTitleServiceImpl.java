/*
 * Covers the alternate-title records of a work by passing calls to WorkOtherTitleMapper and
 * returning its answers as they are. Insert and update first set the creation or update time on
 * the object they receive, so the mapper always sees a current timestamp. A batch delete converts
 * one id string into an array, and the other methods pass their arguments straight on.
 */
package com.gardanex.knowledge.work.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.work.domain.WorkOtherTitle;
import com.gardanex.knowledge.work.mapper.WorkOtherTitleMapper;
import com.gardanex.knowledge.work.service.IWorkOtherTitleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作品系统拟用名Service业务层处理
 * 
 */
@Service
public class WorkOtherTitleServiceImpl implements IWorkOtherTitleService 
{
    /**
     * Spring fills this at startup; outside the container it is null and every method throws.
     */
    @Autowired
    private WorkOtherTitleMapper workOtherTitleMapper;

    /**
     * 查询作品系统拟用名
     * 
     * @param rid 作品系统拟用名ID
     * @return 作品系统拟用名
     */
    @Override
    public WorkOtherTitle selectWorkOtherTitleByRid(String rid)
    {
        return workOtherTitleMapper.selectWorkOtherTitleByRid(rid);
    }

    /**
     * 查询作品系统拟用名列表
     * 
     * @param workOtherTitle 作品系统拟用名
     * @return 作品系统拟用名
     */
    @Override
    public List<WorkOtherTitle> selectWorkOtherTitleList(WorkOtherTitle workOtherTitle)
    {
        return workOtherTitleMapper.selectWorkOtherTitleList(workOtherTitle);
    }

    /**
     * 新增作品系统拟用名
     * 
     * @param workOtherTitle 作品系统拟用名
     * @return 结果
     */
    @Override
    public int insertWorkOtherTitle(WorkOtherTitle workOtherTitle)
    {
        // Any createTime the caller supplied is overwritten, and the new value stays on the
        // caller's object.
        workOtherTitle.setCreateTime(DateUtils.getNowDate());
        return workOtherTitleMapper.insertWorkOtherTitle(workOtherTitle);
    }

    /**
     * 修改作品系统拟用名
     * 
     * @param workOtherTitle 作品系统拟用名
     * @return 结果
     */
    @Override
    public int updateWorkOtherTitle(WorkOtherTitle workOtherTitle)
    {
        // Set before the mapper runs, so the object gains the new update time whether or not a row
        // matches.
        workOtherTitle.setUpdateTime(DateUtils.getNowDate());
        return workOtherTitleMapper.updateWorkOtherTitle(workOtherTitle);
    }

    /**
     * 批量删除作品系统拟用名
     * 
     * @param rids 需要删除的作品系统拟用名ID
     * @return 结果
     */
    @Override
    public int deleteWorkOtherTitleByRids(String rids)
    {
        // The mapper takes an array, which Convert.toStrArray builds from the rids string.
        return workOtherTitleMapper.deleteWorkOtherTitleByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除作品系统拟用名信息
     * 
     * @param rid 作品系统拟用名ID
     * @return 结果
     */
    @Override
    public int deleteWorkOtherTitleByRid(String rid)
    {
        return workOtherTitleMapper.deleteWorkOtherTitleByRid(rid);
    }
    @Override
    public int updateWorkOtherTitleSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // Passes the three strings on in order, sourceName first; no update time is set on this
        // path.
        return workOtherTitleMapper.updateWorkOtherTitleSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
