package com.gardanex.knowledge.work.service;

import com.gardanex.knowledge.work.domain.WorkContributor;

import java.util.List;

/**
 * 作者Service接口
 * 
 */
public interface IWorkContributorService 
{
    /**
     * 查询作者
     * 
     * @param rid 作者ID
     * @return 作者
     */
    public WorkContributor selectWorkContributorByRid(String rid);

    /**
     * 查询作者列表
     * 
     * @param workContributor 作者
     * @return 作者集合
     */
    public List<WorkContributor> selectWorkContributorList(WorkContributor workContributor);

    /**
     * 新增作者
     * 
     * @param workContributor 作者
     * @return 结果
     */
    public int insertWorkContributor(WorkContributor workContributor);

    /**
     * 修改作者
     * 
     * @param workContributor 作者
     * @return 结果
     */
    public int updateWorkContributor(WorkContributor workContributor);

    /**
     * 批量删除作者
     * 
     * @param rids 需要删除的作者ID
     * @return 结果
     */
    public int deleteWorkContributorByRids(String rids);

    /**
     * 删除作者信息
     * 
     * @param rid 作者ID
     * @return 结果
     */
    public int deleteWorkContributorByRid(String rid);
}
