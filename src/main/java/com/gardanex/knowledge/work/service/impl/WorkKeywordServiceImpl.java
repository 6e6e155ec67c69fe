/*
 * Provides work keyword records through WorkKeywordMapper, with one mapper call per method and its
 * result returned unchanged. Before an insert or update, the current time is written into the
 * passed object. A batch delete converts its id string into an array, and the lookup, list, single
 * delete and source-name update add nothing of their own.
 */
package com.gardanex.knowledge.work.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.work.domain.WorkKeyword;
import com.gardanex.knowledge.work.mapper.WorkKeywordMapper;
import com.gardanex.knowledge.work.service.IWorkKeywordService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 作品系统关键词Service业务层处理
 * 
 */
@Service
public class WorkKeywordServiceImpl implements IWorkKeywordService 
{
    /**
     * Set by Spring field injection; a manually constructed instance has it null.
     */
    @Autowired
    private WorkKeywordMapper workKeywordMapper;

    /**
     * 查询作品系统关键词
     * 
     * @param rid 作品系统关键词ID
     * @return 作品系统关键词
     */
    @Override
    public WorkKeyword selectWorkKeywordByRid(String rid)
    {
        return workKeywordMapper.selectWorkKeywordByRid(rid);
    }

    /**
     * 查询作品系统关键词列表
     * 
     * @param workKeyword 作品系统关键词
     * @return 作品系统关键词
     */
    @Override
    public List<WorkKeyword> selectWorkKeywordList(WorkKeyword workKeyword)
    {
        return workKeywordMapper.selectWorkKeywordList(workKeyword);
    }

    /**
     * 新增作品系统关键词
     * 
     * @param workKeyword 作品系统关键词
     * @return 结果
     */
    @Override
    public int insertWorkKeyword(WorkKeyword workKeyword)
    {
        // Replaces any creation time already on the object; the caller sees the new value
        // afterwards.
        workKeyword.setCreateTime(DateUtils.getNowDate());
        return workKeywordMapper.insertWorkKeyword(workKeyword);
    }

    /**
     * 修改作品系统关键词
     * 
     * @param workKeyword 作品系统关键词
     * @return 结果
     */
    @Override
    public int updateWorkKeyword(WorkKeyword workKeyword)
    {
        // Written even if no row ends up matching.
        workKeyword.setUpdateTime(DateUtils.getNowDate());
        return workKeywordMapper.updateWorkKeyword(workKeyword);
    }

    /**
     * 批量删除作品系统关键词
     * 
     * @param rids 需要删除的作品系统关键词ID
     * @return 结果
     */
    @Override
    public int deleteWorkKeywordByRids(String rids)
    {
        // The single rids string is converted by Convert.toStrArray into the array the mapper
        // takes.
        return workKeywordMapper.deleteWorkKeywordByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除作品系统关键词信息
     * 
     * @param rid 作品系统关键词ID
     * @return 结果
     */
    @Override
    public int deleteWorkKeywordByRid(String rid)
    {
        return workKeywordMapper.deleteWorkKeywordByRid(rid);
    }
    @Override
    public int updateWorkKeywordSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // Arguments reach the mapper in the order sourceName, sourceId, sourceType; unlike
        // updateWorkKeyword, no update time is stamped here.
        return workKeywordMapper.updateWorkKeywordSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
