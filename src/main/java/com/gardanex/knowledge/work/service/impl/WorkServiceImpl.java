/*
 * Handles work records as a layer over WorkMapper, where each method makes one mapper call and
 * returns its result. Inserts and updates put the current time on the passed object first, and a
 * batch delete converts its id string into an array before handing it over.
 */
package com.gardanex.knowledge.work.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.work.domain.Work;
import com.gardanex.knowledge.work.mapper.WorkMapper;
import com.gardanex.knowledge.work.service.IWorkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作品Service业务层处理
 * 
 */
@Service
public class WorkServiceImpl implements IWorkService 
{
    /**
     * Injected by Spring; it is null when the class is built without the container.
     */
    @Autowired
    private WorkMapper workMapper;

    /**
     * 查询作品
     * 
     * @param rid 作品ID
     * @return 作品
     */
    @Override
    public Work selectWorkByRid(String rid)
    {
        return workMapper.selectWorkByRid(rid);
    }

    /**
     * 查询作品列表
     * 
     * @param work 作品
     * @return 作品
     */
    @Override
    public List<Work> selectWorkList(Work work)
    {
        return workMapper.selectWorkList(work);
    }

    /**
     * 新增作品
     * 
     * @param work 作品
     * @return 结果
     */
    @Override
    public int insertWork(Work work)
    {
        // The caller's createTime is replaced, and the change is visible on the caller's object
        // afterwards.
        work.setCreateTime(DateUtils.getNowDate());
        return workMapper.insertWork(work);
    }

    /**
     * 修改作品
     * 
     * @param work 作品
     * @return 结果
     */
    @Override
    public int updateWork(Work work)
    {
        work.setUpdateTime(DateUtils.getNowDate());
        return workMapper.updateWork(work);
    }

    /**
     * 批量删除作品
     * 
     * @param rids 需要删除的作品ID
     * @return 结果
     */
    @Override
    public int deleteWorkByRids(String rids)
    {
        // Convert.toStrArray turns the rids string into the array the mapper expects; its int
        // result is returned as is.
        return workMapper.deleteWorkByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除作品信息
     * 
     * @param rid 作品ID
     * @return 结果
     */
    @Override
    public int deleteWorkByRid(String rid)
    {
        return workMapper.deleteWorkByRid(rid);
    }

    @Override
    public int updateWorkSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // Only the three strings reach the mapper; unlike updateWork, no update time is set.
        return workMapper.updateWorkSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }

}
