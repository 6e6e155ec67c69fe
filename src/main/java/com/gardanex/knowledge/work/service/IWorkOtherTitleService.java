package com.gardanex.knowledge.work.service;

import com.gardanex.knowledge.work.domain.WorkOtherTitle;

import java.util.List;

/**
 * 作品系统拟用名Service接口
 * 
 */
public interface IWorkOtherTitleService 
{
    /**
     * 查询作品系统拟用名
     * 
     * @param rid 作品系统拟用名ID
     * @return 作品系统拟用名
     */
    public WorkOtherTitle selectWorkOtherTitleByRid(String rid);

    /**
     * 查询作品系统拟用名列表
     * 
     * @param workOtherTitle 作品系统拟用名
     * @return 作品系统拟用名集合
     */
    public List<WorkOtherTitle> selectWorkOtherTitleList(WorkOtherTitle workOtherTitle);

    /**
     * 新增作品系统拟用名
     * 
     * @param workOtherTitle 作品系统拟用名
     * @return 结果
     */
    public int insertWorkOtherTitle(WorkOtherTitle workOtherTitle);

    /**
     * 修改作品系统拟用名
     * 
     * @param workOtherTitle 作品系统拟用名
     * @return 结果
     */
    public int updateWorkOtherTitle(WorkOtherTitle workOtherTitle);
    /**
     * 根据sourceId，sourceType维度备新sourceName
     *
     * @param sourceName 新的来源名称
     * @param sourceId 来源ID
     * @param sourceType 来源类型
     * @return 结果
     */
    public int updateWorkOtherTitleSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);

    /**
     * 批量删除作品系统拟用名
     * 
     * @param rids 需要删除的作品系统拟用名ID
     * @return 结果
     */
    public int deleteWorkOtherTitleByRids(String rids);

    /**
     * 删除作品系统拟用名信息
     * 
     * @param rid 作品系统拟用名ID
     * @return 结果
     */
    public int deleteWorkOtherTitleByRid(String rid);
}
