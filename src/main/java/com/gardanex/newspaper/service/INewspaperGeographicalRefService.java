package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperGeographicalRef;

import java.util.Date;
import java.util.List;

/**
 * 报纸地点添加引用Service接口
 */
public interface INewspaperGeographicalRefService
{
    /**
     * 查询报纸地点添加引用
     * 
     * @param rid 报纸地点添加引用主键
     * @return 报纸地点添加引用
     */
    public NewspaperGeographicalRef selectNewspaperGeographicalRefByRid(String rid);

    /**
     * 查询报纸地点添加引用列表
     * 
     * @param newspaperGeographicalRef 报纸地点添加引用
     * @return 报纸地点添加引用集合
     */
    public List<NewspaperGeographicalRef> selectNewspaperGeographicalRefList(NewspaperGeographicalRef newspaperGeographicalRef);

    /**
     * 新增报纸地点添加引用
     * 
     * @param newspaperGeographicalRef 报纸地点添加引用
     * @return 结果
     */
    public int insertNewspaperGeographicalRef(NewspaperGeographicalRef newspaperGeographicalRef);

    /**
     * 修改报纸地点添加引用
     * 
     * @param newspaperGeographicalRef 报纸地点添加引用
     * @return 结果
     */
    public int updateNewspaperGeographicalRef(NewspaperGeographicalRef newspaperGeographicalRef);

    /**
     * 修改报纸地点添加引用 报纸来源名称字段
     * @param sourceName
     * @param newspaperSourceId
     * @return
     */
    int updateNewspaperGeographicalRefSourceNameByNewspaperSourceId(String sourceName, String newspaperSourceId);


    /**
     * 批量删除报纸地点添加引用
     * 
     * @param rids 需要删除的报纸地点添加引用主键集合
     * @return 结果
     */
    public int deleteNewspaperGeographicalRefByRids(String rids);

    /**
     * 删除报纸地点添加引用信息
     * 
     * @param rid 报纸地点添加引用主键
     * @return 结果
     */
    public int deleteNewspaperGeographicalRefByRid(String rid);

    /**
     * 报纸来源id更新报纸地点
     * @param sourceId
     * @return
     */
    public int updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据报纸来源id和识别码更新报纸地点
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 通过报纸来源id物理删除
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperGeographicalRefBySourceId(String sourceId);

    /**
     * 通过报纸来源id和识别码物理删除
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperGeographicalRefBySourceIdAndIdentifier(String sourceId, String identifier);
}
