package com.gardanex.knowledge.work.service;

import com.gardanex.knowledge.work.domain.WorkClassification;

import java.util.List;

/**
 * 作品系统分类Service接口
 * 
 */
public interface IWorkClassificationService 
{
    /**
     * 查询作品系统分类
     * 
     * @param rid 作品系统分类ID
     * @return 作品系统分类
     */
    public WorkClassification selectWorkClassificationByRid(String rid);

    /**
     * 查询作品系统分类列表
     * 
     * @param workClassification 作品系统分类
     * @return 作品系统分类集合
     */
    public List<WorkClassification> selectWorkClassificationList(WorkClassification workClassification);

    /**
     * 新增作品系统分类
     * 
     * @param workClassification 作品系统分类
     * @return 结果
     */
    public int insertWorkClassification(WorkClassification workClassification);

    /**
     * 修改作品系统分类
     * 
     * @param workClassification 作品系统分类
     * @return 结果
     */
    public int updateWorkClassification(WorkClassification workClassification);
    /**
     * 根据sourceId，sourceType维度备新sourceName
     *
     * @param sourceName 新的来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return 结果
     */
    public int updateWorkClassificationSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);

    /**
     * 批量删除作品系统分类
     * 
     * @param rids 需要删除的作品系统分类ID
     * @return 结果
     */
    public int deleteWorkClassificationByRids(String rids);

    /**
     * 删除作品系统分类信息
     * 
     * @param rid 作品系统分类ID
     * @return 结果
     */
    public int deleteWorkClassificationByRid(String rid);
}
