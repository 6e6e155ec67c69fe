/*
 * Serves work subject records by handing each call to WorkSubjectMapper and returning the mapper's
 * result unchanged. Insert and update write the current time into the passed object before the
 * mapper call, and a batch delete converts its id string into an array. The other methods,
 * including the source-name update, pass their arguments through.
 */
package com.gardanex.knowledge.work.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.work.domain.WorkSubject;
import com.gardanex.knowledge.work.mapper.WorkSubjectMapper;
import com.gardanex.knowledge.work.service.IWorkSubjectService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作品系统主题Service业务层处理
 * 
 */
@Service
public class WorkSubjectServiceImpl implements IWorkSubjectService 
{
    /**
     * Filled by Spring injection; an instance created with new keeps it null.
     */
    @Autowired
    private WorkSubjectMapper workSubjectMapper;

    /**
     * 查询作品系统主题
     * 
     * @param rid 作品系统主题ID
     * @return 作品系统主题
     */
    @Override
    public WorkSubject selectWorkSubjectByRid(String rid)
    {
        return workSubjectMapper.selectWorkSubjectByRid(rid);
    }

    /**
     * 查询作品系统主题列表
     * 
     * @param workSubject 作品系统主题
     * @return 作品系统主题
     */
    @Override
    public List<WorkSubject> selectWorkSubjectList(WorkSubject workSubject)
    {
        return workSubjectMapper.selectWorkSubjectList(workSubject);
    }

    /**
     * 新增作品系统主题
     * 
     * @param workSubject 作品系统主题
     * @return 结果
     */
    @Override
    public int insertWorkSubject(WorkSubject workSubject)
    {
        // Overwrites any creation time the caller set; the object keeps the new value afterwards.
        workSubject.setCreateTime(DateUtils.getNowDate());
        return workSubjectMapper.insertWorkSubject(workSubject);
    }

    /**
     * 修改作品系统主题
     * 
     * @param workSubject 作品系统主题
     * @return 结果
     */
    @Override
    public int updateWorkSubject(WorkSubject workSubject)
    {
        // The update time is written even when the mapper matches no row.
        workSubject.setUpdateTime(DateUtils.getNowDate());
        return workSubjectMapper.updateWorkSubject(workSubject);
    }

    /**
     * 批量删除作品系统主题
     * 
     * @param rids 需要删除的作品系统主题ID
     * @return 结果
     */
    @Override
    public int deleteWorkSubjectByRids(String rids)
    {
        // Convert.toStrArray builds the id array the mapper works on from the one rids string.
        return workSubjectMapper.deleteWorkSubjectByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除作品系统主题信息
     * 
     * @param rid 作品系统主题ID
     * @return 结果
     */
    @Override
    public int deleteWorkSubjectByRid(String rid)
    {
        return workSubjectMapper.deleteWorkSubjectByRid(rid);
    }

    @Override
    public int updateWorkSubjectSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // Arguments go to the mapper in order sourceName, sourceId, sourceType, with no update
        // time stamped.
        return workSubjectMapper.updateWorkSubjectSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
