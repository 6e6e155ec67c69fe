/*
 * Manages contributor records by passing each request to WorkContributorMapper and returning the
 * mapper's result. Insert and update set the creation or update time on the given object first,
 * and a batch delete converts its id string into an array. Unlike the other services in this
 * package, it has no method for updating a source name.
 */
package com.gardanex.knowledge.work.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.work.domain.WorkContributor;
import com.gardanex.knowledge.work.mapper.WorkContributorMapper;
import com.gardanex.knowledge.work.service.IWorkContributorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作者Service业务层处理
 * 
 */
@Service
public class WorkContributorServiceImpl implements IWorkContributorService 
{
    /**
     * Injected by Spring; it stays null if the class is created outside the container.
     */
    @Autowired
    private WorkContributorMapper workContributorMapper;

    /**
     * 查询作者
     * 
     * @param rid 作者ID
     * @return 作者
     */
    @Override
    public WorkContributor selectWorkContributorByRid(String rid)
    {
        return workContributorMapper.selectWorkContributorByRid(rid);
    }

    /**
     * 查询作者列表
     * 
     * @param workContributor 作者
     * @return 作者
     */
    @Override
    public List<WorkContributor> selectWorkContributorList(WorkContributor workContributor)
    {
        return workContributorMapper.selectWorkContributorList(workContributor);
    }

    /**
     * 新增作者
     * 
     * @param workContributor 作者
     * @return 结果
     */
    @Override
    public int insertWorkContributor(WorkContributor workContributor)
    {
        // The current time replaces any createTime the caller set, and stays on the caller's
        // object after the call.
        workContributor.setCreateTime(DateUtils.getNowDate());
        return workContributorMapper.insertWorkContributor(workContributor);
    }

    /**
     * 修改作者
     * 
     * @param workContributor 作者
     * @return 结果
     */
    @Override
    public int updateWorkContributor(WorkContributor workContributor)
    {
        // Stamped before the mapper call, so the object carries the new update time whatever the
        // mapper returns.
        workContributor.setUpdateTime(DateUtils.getNowDate());
        return workContributorMapper.updateWorkContributor(workContributor);
    }

    /**
     * 批量删除作者
     * 
     * @param rids 需要删除的作者ID
     * @return 结果
     */
    @Override
    public int deleteWorkContributorByRids(String rids)
    {
        // Convert.toStrArray turns the rids string into the array the mapper expects; the returned
        // count comes from the mapper.
        return workContributorMapper.deleteWorkContributorByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除作者信息
     * 
     * @param rid 作者ID
     * @return 结果
     */
    @Override
    public int deleteWorkContributorByRid(String rid)
    {
        return workContributorMapper.deleteWorkContributorByRid(rid);
    }
}
