package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperContributor;

import java.util.Date;
import java.util.List;

/**
 * 报纸投稿Service接口
 */
public interface INewspaperContributorService
{
    /**
     * 查询报纸投稿
     * 
     * @param id 报纸投稿主键
     * @return 报纸投稿
     */
    public NewspaperContributor selectNewspaperContributorById(String id);

    /**
     * 查询报纸投稿列表
     * 
     * @param newspaperContributor 报纸投稿
     * @return 报纸投稿集合
     */
    public List<NewspaperContributor> selectNewspaperContributorList(NewspaperContributor newspaperContributor);

    /**
     * 新增报纸投稿
     *
     * @param newspaperContributor 报纸投稿
     * @return 结果
     */
    public int insertNewspaperContributor(NewspaperContributor newspaperContributor);

    /**
     * 修改报纸投稿
     * 
     * @param newspaperContributor 报纸投稿
     * @return 结果
     */
    public int updateNewspaperContributor(NewspaperContributor newspaperContributor);

    /**
     * 批量删除报纸投稿
     * 
     * @param ids 需要删除的报纸投稿主键集合
     * @return 结果
     */
    public int deleteNewspaperContributorByIds(String ids);

    /**
     * 删除报纸投稿信息
     * 
     * @param id 报纸投稿主键
     * @return 结果
     */
    public int deleteNewspaperContributorById(String id);

    /**
     * 根据报纸来源id批量操作
     * @param sourceId
     * @return
     */
    public int updateBatchNewspaperContributorDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy,Date updateTime);

    /**
     * 根据来源id和识别码批量更新
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperContributorDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy,Date updateTime);

    /**
     * 通过报纸来源id物理删除报纸
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperContributorBySourceId(String sourceId);

    /**
     * 根据来源id和报纸识别码物理删除报纸
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperContributorBySourceIdAndIdentifier(String sourceId, String identifier);
}
