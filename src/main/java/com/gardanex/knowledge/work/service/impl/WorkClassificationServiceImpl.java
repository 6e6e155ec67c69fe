/*
 * Handles work classification records as a thin layer over WorkClassificationMapper, where each
 * method makes exactly one mapper call and returns what it gives back. Inserts and updates first
 * write the current time into the passed object, so the mapper receives it with the timestamp
 * already set. A batch delete converts its single id string into an array, while the lookup, list,
 * single delete and source-name update need no preparation.
 */
package com.gardanex.knowledge.work.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.work.domain.WorkClassification;
import com.gardanex.knowledge.work.mapper.WorkClassificationMapper;
import com.gardanex.knowledge.work.service.IWorkClassificationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作品系统分类Service业务层处理
 * 
 */
@Service
public class WorkClassificationServiceImpl implements IWorkClassificationService 
{
    /**
     * Spring injects this field; without the container it stays null and any call fails.
     */
    @Autowired
    private WorkClassificationMapper workClassificationMapper;

    /**
     * 查询作品系统分类
     * 
     * @param rid 作品系统分类ID
     * @return 作品系统分类
     */
    @Override
    public WorkClassification selectWorkClassificationByRid(String rid)
    {
        return workClassificationMapper.selectWorkClassificationByRid(rid);
    }

    /**
     * 查询作品系统分类列表
     * 
     * @param workClassification 作品系统分类
     * @return 作品系统分类
     */
    @Override
    public List<WorkClassification> selectWorkClassificationList(WorkClassification workClassification)
    {
        return workClassificationMapper.selectWorkClassificationList(workClassification);
    }

    /**
     * 新增作品系统分类
     * 
     * @param workClassification 作品系统分类
     * @return 结果
     */
    @Override
    public int insertWorkClassification(WorkClassification workClassification)
    {
        // Set before the mapper call, so a creation time supplied by the caller is replaced and
        // the new value stays on the caller's object.
        workClassification.setCreateTime(DateUtils.getNowDate());
        return workClassificationMapper.insertWorkClassification(workClassification);
    }

    /**
     * 修改作品系统分类
     * 
     * @param workClassification 作品系统分类
     * @return 结果
     */
    @Override
    public int updateWorkClassification(WorkClassification workClassification)
    {
        // The update time is written to the object even when the mapper later changes no row.
        workClassification.setUpdateTime(DateUtils.getNowDate());
        return workClassificationMapper.updateWorkClassification(workClassification);
    }

    /**
     * 批量删除作品系统分类
     * 
     * @param rids 需要删除的作品系统分类ID
     * @return 结果
     */
    @Override
    public int deleteWorkClassificationByRids(String rids)
    {
        // The mapper works on an array of ids, so the string is converted here by
        // Convert.toStrArray first.
        return workClassificationMapper.deleteWorkClassificationByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除作品系统分类信息
     * 
     * @param rid 作品系统分类ID
     * @return 结果
     */
    @Override
    public int deleteWorkClassificationByRid(String rid)
    {
        return workClassificationMapper.deleteWorkClassificationByRid(rid);
    }

    @Override
    public int updateWorkClassificationSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // The three strings go to the mapper in the same order, sourceName first; no update time
        // is set on this path.
        return workClassificationMapper.updateWorkClassificationSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
