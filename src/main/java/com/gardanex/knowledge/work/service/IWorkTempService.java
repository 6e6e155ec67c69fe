package com.gardanex.knowledge.work.service;

import com.gardanex.knowledge.work.domain.WorkTemp;

import java.util.List;

/**
 * 临时作品Service接口
 * 
 */
public interface IWorkTempService 
{
    /**
     * 查询临时作品
     * 
     * @param rid 临时作品ID
     * @return 临时作品
     */
    public WorkTemp selectWorkTempByRid(String rid);

    /**
     * 查询临时作品列表
     * 
     * @param workTemp 临时作品
     * @return 临时作品集合
     */
    public List<WorkTemp> selectWorkTempList(WorkTemp workTemp);

    /**
     * 查询临时作品列表(根据点击量排序)
     * 
     * @param workTemp 临时作品
     * @return 临时作品集合
     */
    public List<WorkTemp> selectWorkTempListByClickNum(WorkTemp workTemp);

    /**
     * 根据sourceId和identifier查询作品是否存在
     * 
     * @param sourceId 来源ID
     * @param identifier 标识
     * @return 临时作品
     */
    public WorkTemp selectWorkTempBySourceIdAndIdentifier(String sourceId,String identifier);

    /**
     * 新增临时作品
     * 
     * @param workTemp 临时作品
     * @return 结果
     */
    public int insertWorkTemp(WorkTemp workTemp);

    /**
     * 修改临时作品
     * 
     * @param workTemp 临时作品
     * @return 结果
     */
    public int updateWorkTemp(WorkTemp workTemp);
    /**
     * 根据sourceId，sourceType维度备新sourceName
     *
     * @param sourceName 新的来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return 结果
     */
    public int updateWorkTempSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);
    /**
     * 根据条件查询数量
     *
     * @param workTemp 条件
     * @return 数量
     */
    public int selectCountByWorkTemp(WorkTemp workTemp);

    /**
     * 批量删除临时作品
     * 
     * @param rids 需要删除的临时作品ID
     * @return 结果
     */
    public int deleteWorkTempByRids(String rids);

    /**
     * 删除临时作品信息
     * 
     * @param rid 临时作品ID
     * @return 结果
     */
    public int deleteWorkTempByRid(String rid);
}
