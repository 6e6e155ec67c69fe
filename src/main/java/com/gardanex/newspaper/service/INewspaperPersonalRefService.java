package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperPersonalRef;

import java.util.Date;
import java.util.List;

/**
 * 报纸人物关联Service接口
 * 
 * 
 */
public interface INewspaperPersonalRefService 
{
    /**
     * 查询报纸人物关联
     * 
     * @param rid 报纸人物关联主键
     * @return 报纸人物关联
     */
    public NewspaperPersonalRef selectNewspaperPersonalRefByRid(String rid);

    /**
     * 查询报纸人物关联列表
     * 
     * @param newspaperPersonalRef 报纸人物关联
     * @return 报纸人物关联集合
     */
    public List<NewspaperPersonalRef> selectNewspaperPersonalRefList(NewspaperPersonalRef newspaperPersonalRef);

    /**
     * 新增报纸人物关联
     * 
     * @param newspaperPersonalRef 报纸人物关联
     * @return 结果
     */
    public int insertNewspaperPersonalRef(NewspaperPersonalRef newspaperPersonalRef);

    /**
     * 修改报纸人物关联
     * 
     * @param newspaperPersonalRef 报纸人物关联
     * @return 结果
     */
    public int updateNewspaperPersonalRef(NewspaperPersonalRef newspaperPersonalRef);

    /**
     * Sets the source name on every person link row of the given newspaper source ID. The count
     * returned is the number of rows changed.
     */
    public int updateNewspaperPersonalRefSourceNameByNewspaperSourceId(String newspaperSourceId,String sourceName);

    /**
     * 批量删除报纸人物关联
     * 
     * @param rids 需要删除的报纸人物关联主键集合
     * @return 结果
     */
    public int deleteNewspaperPersonalRefByRids(String rids);

    /**
     * 删除报纸人物关联信息
     * 
     * @param rid 报纸人物关联主键
     * @return 结果
     */
    public int deleteNewspaperPersonalRefByRid(String rid);

    /**
     * Moves person link rows of the source from oldDelFlag to delFlag and records updateBy and
     * updateTime.
     */
    int updateBatchNewspaperPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Same flag move, limited to one identifier under the source.
     */
    int updateBatchNewspaperPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String Identifier,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Removes every person link row for the source outright, whatever its delete flag.
     */
    int deleteBatchNewspaperPersonalRefBySourceId(String sourceId);

    /**
     * Removes outright the person link rows for one identifier under the source.
     */
    int deleteBatchNewspaperPersonalRefBySourceIdAndIdentifier(String sourceId,String Identifier);
}
