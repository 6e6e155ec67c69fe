package com.gardanex.knowledge.work.mapper;

import com.gardanex.knowledge.work.domain.WorkContributor;

import java.util.List;

/**
 * 作品贡献者Mapper接口
 *
 */
public interface WorkContributorMapper {
    /**
     * 查询作品贡献者
     *
     * @param rid 作品贡献者主键
     * @return 作品贡献者
     */
    public WorkContributor selectWorkContributorByRid(String rid);

    /**
     * 查询作品贡献者列表
     *
     * @param workContributor 作品贡献者
     * @return 作品贡献者集合
     */
    List<WorkContributor> selectWorkContributorList(WorkContributor workContributor);

    /**
     * 新增作品贡献者
     *
     * @param workContributor 作品贡献者
     * @return 结果
     */
    public int insertWorkContributor(WorkContributor workContributor);

    /**
     * 修改作品贡献者
     *
     * @param workContributor 作品贡献者
     * @return 结果
     */
    public int updateWorkContributor(WorkContributor workContributor);

    /**
     * 删除作品贡献者
     *
     * @param rid 作品贡献者主键
     * @return 结果
     */
    public int deleteWorkContributorByRid(String rid);

    /**
     * 批量删除作品贡献者
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteWorkContributorByRids(String[] rids);
}
