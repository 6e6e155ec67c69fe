package com.gardanex.knowledge.work.service;

import com.gardanex.knowledge.work.domain.WorkAbstract;

import java.util.List;

/**
 * 作品系统简介Service接口
 * 
 */
public interface IWorkAbstractService 
{
    /**
     * 查询作品系统简介
     * 
     * @param rid 作品系统简介ID
     * @return 作品系统简介
     */
    public WorkAbstract selectWorkAbstractByRid(String rid);

    /**
     * 查询作品系统简介列表
     * 
     * @param workAbstract 作品系统简介
     * @return 作品系统简介集合
     */
    public List<WorkAbstract> selectWorkAbstractList(WorkAbstract workAbstract);

    /**
     * 新增作品系统简介
     * 
     * @param workAbstract 作品系统简介
     * @return 结果
     */
    public int insertWorkAbstract(WorkAbstract workAbstract);

    /**
     * 修改作品系统简介
     * 
     * @param workAbstract 作品系统简介
     * @return 结果
     */
    public int updateWorkAbstract(WorkAbstract workAbstract);
    /**
     * 根据sourceId，sourceType维度备新sourceName
     *
     * @param sourceName 新的来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return 结果
     */
    public int updateWorkAbstractSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);
    /**
     * 批量删除作品系统简介
     * 
     * @param rids 需要删除的作品系统简介ID
     * @return 结果
     */
    public int deleteWorkAbstractByRids(String rids);

    /**
     * 删除作品系统简介信息
     * 
     * @param rid 作品系统简介ID
     * @return 结果
     */
    public int deleteWorkAbstractByRid(String rid);
}
