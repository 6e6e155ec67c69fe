package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperContributor;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图表管理 贡献者Mapper接口
 */
public interface NewspaperContributorMapper 
{
    /**
     * 查询图表管理 贡献者
     * 
     * @param id 图表管理 贡献者ID
     * @return 图表管理 贡献者
     */
    public NewspaperContributor selectNewspaperContributorById(String id);

    /**
     * 查询图表管理 贡献者列表
     * 
     * @param newspaperContributor 图表管理 贡献者
     * @return 图表管理 贡献者集合
     */
    public List<NewspaperContributor> selectNewspaperContributorList(NewspaperContributor newspaperContributor);

    /**
     * 新增图表管理 贡献者
     * 
     * @param newspaperContributor 图表管理 贡献者
     * @return 结果
     */
    public int insertNewspaperContributor(NewspaperContributor newspaperContributor);

    /**
     * Inserts the whole list through one mapped statement. The returned int is the affected-row
     * count MyBatis reports, not necessarily the list size.
     */
    public int batchInsert(List<NewspaperContributor> newspaperContributorList);
    /**
     * 修改图表管理 贡献者
     * 
     * @param newspaperContributor 图表管理 贡献者
     * @return 结果
     */
    public int updateNewspaperContributor(NewspaperContributor newspaperContributor);

    /**
     * 删除图表管理 贡献者
     * 
     * @param id 图表管理 贡献者ID
     * @return 结果
     */
    public int deleteNewspaperContributorById(String id);

    /**
     * 批量删除图表管理 贡献者
     * 
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperContributorByIds(String[] identityIds);

    int updateBatchNewspaperContributorDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Same binding rule as above, with identifier added. Keep the names in step with the
     * statement.
     */
    int updateBatchNewspaperContributorDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchNewspaperContributorBySourceId(String sourceId);

    /**
     * The returned int is the affected-row count. Zero is a normal outcome when nothing matched.
     */
    int deleteBatchNewspaperContributorBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
