/*
 * Serves work abstract records by passing each call to the injected WorkAbstractMapper and
 * returning its result unchanged. The only work done here is stamping the current time on the
 * passed object before an insert or update, and turning the id string of a batch delete into an
 * array. Reads, single deletes and the source-name update hand their arguments straight through.
 */
package com.gardanex.knowledge.work.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.work.domain.WorkAbstract;
import com.gardanex.knowledge.work.mapper.WorkAbstractMapper;
import com.gardanex.knowledge.work.service.IWorkAbstractService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作品系统简介Service业务层处理
 * 
 */
@Service
public class WorkAbstractServiceImpl implements IWorkAbstractService 
{
    /**
     * Filled by Spring field injection when the class runs as a bean; an instance made with new
     * keeps it null, and every method would then throw NullPointerException.
     */
    @Autowired
    private WorkAbstractMapper workAbstractMapper;

    /**
     * 查询作品系统简介
     * 
     * @param rid 作品系统简介ID
     * @return 作品系统简介
     */
    @Override
    public WorkAbstract selectWorkAbstractByRid(String rid)
    {
        return workAbstractMapper.selectWorkAbstractByRid(rid);
    }

    /**
     * 查询作品系统简介列表
     * 
     * @param workAbstract 作品系统简介
     * @return 作品系统简介
     */
    @Override
    public List<WorkAbstract> selectWorkAbstractList(WorkAbstract workAbstract)
    {
        return workAbstractMapper.selectWorkAbstractList(workAbstract);
    }

    /**
     * 新增作品系统简介
     * 
     * @param workAbstract 作品系统简介
     * @return 结果
     */
    @Override
    public int insertWorkAbstract(WorkAbstract workAbstract)
    {
        // The time is read at the service call and overwrites any creation time already on the
        // object, and the caller's object keeps it afterwards.
        workAbstract.setCreateTime(DateUtils.getNowDate());
        return workAbstractMapper.insertWorkAbstract(workAbstract);
    }

    /**
     * 修改作品系统简介
     * 
     * @param workAbstract 作品系统简介
     * @return 结果
     */
    @Override
    public int updateWorkAbstract(WorkAbstract workAbstract)
    {
        workAbstract.setUpdateTime(DateUtils.getNowDate());
        return workAbstractMapper.updateWorkAbstract(workAbstract);
    }

    /**
     * 批量删除作品系统简介
     * 
     * @param rids 需要删除的作品系统简介ID
     * @return 结果
     */
    @Override
    public int deleteWorkAbstractByRids(String rids)
    {
        // Convert.toStrArray turns the one rids string into the array the mapper takes; the int
        // returned is whatever the mapper reports.
        return workAbstractMapper.deleteWorkAbstractByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除作品系统简介信息
     * 
     * @param rid 作品系统简介ID
     * @return 结果
     */
    @Override
    public int deleteWorkAbstractByRid(String rid)
    {
        return workAbstractMapper.deleteWorkAbstractByRid(rid);
    }

    @Override
    public int updateWorkAbstractSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        return workAbstractMapper.updateWorkAbstractSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }


}
