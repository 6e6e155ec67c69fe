package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperOrg;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 机构信息Service接口
 * 
 */
public interface INewspaperOrgService 
{
    /**
     * 查询机构信息
     * 
     * @param id 机构信息主键
     * @return 机构信息
     */
    public NewspaperOrg selectNewspaperOrgById(String id);

    /**
     * 查询机构信息列表
     * 
     * @param newspaperOrg 机构信息
     * @return 机构信息集合
     */
    public List<NewspaperOrg> selectNewspaperOrgList(NewspaperOrg newspaperOrg);

    /**
     * 新增机构信息
     * 
     * @param newspaperOrg 机构信息
     * @return 结果
     */
    public int insertNewspaperOrg(NewspaperOrg newspaperOrg);

    /**
     * 修改机构信息
     * 
     * @param newspaperOrg 机构信息
     * @return 结果
     */
    public int updateNewspaperOrg(NewspaperOrg newspaperOrg);

    /**
     * 批量删除机构信息
     * 
     * @param ids 需要删除的机构信息主键集合
     * @return 结果
     */
    public int deleteNewspaperOrgByIds(String ids);

    /**
     * 删除机构信息信息
     * 
     * @param id 机构信息主键
     * @return 结果
     */
    public int deleteNewspaperOrgById(String id);

    /**
     * 机构知识分布统计
     * @param params
     * @return
     */
    List<Map<String,Object>> selectNewspaperOrgKnowledgeList(Map<String,Object> params);

    /**
     * Statistics keyed by a parameter map, like the org knowledge list, but drawn from the
     * newspaper properties side.
     */
    List<Map<String,Object>> selectNewspaperPropertiesOrgKnowledgeList(Map<String,Object> params);

    /**
     * Returns org strings for one identifier within a source. The list may be empty when nothing
     * matches.
     */
    List<String> selectNewspaperOrgByIdentifier(String sourceId,String identifer);

    /**
     * Moves org rows of the source from oldDelFlag to delFlag and stamps who changed them and
     * when.
     */
    int updateBatchNewspaperOrgDelFlagBySourceIdAndDelFlag(String sourceId,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Same flag move, limited to one identifier under the source.
     */
    int updateBatchNewspaperOrgDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String Identifier,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Removes every org row for the source outright, whatever its delete flag.
     */
    int deleteBatchNewspaperOrgBySourceId(String sourceId);

    /**
     * Removes outright the org rows for one identifier under the source.
     */
    int deleteBatchNewspaperOrgBySourceIdAndIdentifier(String sourceId,String Identifier);
}
