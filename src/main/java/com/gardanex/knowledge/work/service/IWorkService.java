package com.gardanex.knowledge.work.service;

import com.gardanex.knowledge.work.domain.Work;

import java.util.List;

/**
 * 作品Service接口
 * 
 */
public interface IWorkService 
{
    /**
     * 查询作品
     * 
     * @param rid 作品ID
     * @return 作品
     */
    public Work selectWorkByRid(String rid);

    /**
     * 查询作品列表
     * 
     * @param work 作品
     * @return 作品集合
     */
    public List<Work> selectWorkList(Work work);

    /**
     * 新增作品
     * 
     * @param work 作品
     * @return 结果
     */
    public int insertWork(Work work);

    /**
     * 修改作品
     * 
     * @param work 作品
     * @return 结果
     */
    public int updateWork(Work work);
    /**
     * 根据sourceId，sourceType维度备新sourceName
     *
     * @param sourceName 新的来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return 结果
     */
    public int updateWorkSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);
    /**
     * 批量删除作品
     * 
     * @param rids 需要删除的作品ID
     * @return 结果
     */
    public int deleteWorkByRids(String rids);

    /**
     * 删除作品信息
     * 
     * @param rid 作品ID
     * @return 结果
     */
    public int deleteWorkByRid(String rid);
}
