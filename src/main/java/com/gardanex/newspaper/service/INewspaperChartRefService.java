package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperChartRef;

import java.util.Date;
import java.util.List;

/**
 * 统计图添加引用Service接口
 * 
 */
public interface INewspaperChartRefService
{
    /**
     * 查询统计图添加引用
     * 
     * @param rid 统计图添加引用主键
     * @return 统计图添加引用
     */
    public NewspaperChartRef selectNewspaperChartRefByRid(String rid);

    /**
     * 查询统计图添加引用列表
     * 
     * @param newspaperChartRef 统计图添加引用
     * @return 统计图添加引用集合
     */
    public List<NewspaperChartRef> selectNewspaperChartRefList(NewspaperChartRef newspaperChartRef);

    /**
     * 新增统计图添加引用
     * 
     * @param newspaperChartRef 统计图添加引用
     * @return 结果
     */
    public int insertNewspaperChartRef(NewspaperChartRef newspaperChartRef);

    /**
     * 修改统计图添加引用
     * 
     * @param newspaperChartRef 统计图添加引用
     * @return 结果
     */
    public int updateNewspaperChartRef(NewspaperChartRef newspaperChartRef);

    /**
     * 修改统计图添加引用 报纸来源名称字段
     * @param sourceName
     * @param newspaperSourceId
     * @return
     */
    int updateNewspaperChartRefSourceNameByNewspaperSourceId(String sourceName, String newspaperSourceId);

    /**
     * 批量删除统计图添加引用
     * 
     * @param rids 需要删除的统计图添加引用主键集合
     * @return 结果
     */
    public int deleteNewspaperChartRefByRids(String rids);

    /**
     * 删除统计图添加引用信息
     * 
     * @param rid 统计图添加引用主键
     * @return 结果
     */
    public int deleteNewspaperChartRefByRid(String rid);

    /**
     * 根据报纸来源id更新
     * @param sourceId
     * @return
     */
    public int updateBatchNewspaperChartRefDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据来源id和识别码更新
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据来源id物理删除
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperChartRefBySourceId(String sourceId);

    /**
     * 根据来源id和识别码物理删除
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperChartRefBySourceIdAndIdentifier(String sourceId, String identifier);
}
