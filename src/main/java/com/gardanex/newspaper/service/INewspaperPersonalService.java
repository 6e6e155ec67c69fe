package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperPersonal;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 人物信息Service接口
 * 
 */
public interface INewspaperPersonalService 
{
    /**
     * 查询人物信息
     * 
     * @param id 人物信息主键
     * @return 人物信息
     */
    public NewspaperPersonal selectNewspaperPersonalById(String id);

    /**
     * 查询人物信息列表
     * 
     * @param newspaperPersonal 人物信息
     * @return 人物信息集合
     */
    public List<NewspaperPersonal> selectNewspaperPersonalList(NewspaperPersonal newspaperPersonal);

    /**
     * 新增人物信息
     * 
     * @param newspaperPersonal 人物信息
     * @return 结果
     */
    public int insertNewspaperPersonal(NewspaperPersonal newspaperPersonal);

    /**
     * 修改人物信息
     * 
     * @param newspaperPersonal 人物信息
     * @return 结果
     */
    public int updateNewspaperPersonal(NewspaperPersonal newspaperPersonal);

    /**
     * 批量删除人物信息
     * 
     * @param ids 需要删除的人物信息主键集合
     * @return 结果
     */
    public int deleteNewspaperPersonalByIds(String ids);

    /**
     * 删除人物信息信息
     * 
     * @param id 人物信息主键
     * @return 结果
     */
    public int deleteNewspaperPersonalById(String id);

    /**
     * 知识结构分布
     * @param params
     * @return
     */
    List<Map<String,Object>> selectNewspaperPersonalKnowledgeList(Map<String,Object> params);

    /**
     * Statistics keyed by a parameter map, like the person knowledge list, but drawn from the
     * newspaper properties side.
     */
    List<Map<String,Object>> selectNewspaperPropertiesPersonalKnowledgeList(Map<String,Object> params);

    /**
     * Returns person strings for one identifier within a source. The list may be empty when
     * nothing matches.
     */
    List<String> selectNewspaperPersonalByIdentifier(String sourceId,String identifer);

    /**
     * Moves person rows of the source from oldDelFlag to delFlag and records updateBy and
     * updateTime.
     */
    int updateBatchNewspaperPersonalDelFlagBySourceIdAndDelFlag(String sourceId,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Same flag move, limited to one identifier under the source.
     */
    int updateBatchNewspaperPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String Identifier,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Removes every person row for the source outright, whatever its delete flag.
     */
    int deleteBatchNewspaperPersonalBySourceId(String sourceId);

    /**
     * Removes outright the person rows for one identifier under the source.
     */
    int deleteBatchNewspaperPersonalBySourceIdAndIdentifier(String sourceId,String Identifier);
}
