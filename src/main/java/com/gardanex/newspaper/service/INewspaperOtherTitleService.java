package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperOtherTitle;

import java.util.Date;
import java.util.List;

/**
 * 其他题名Service接口
 * 
 * 
 */
public interface INewspaperOtherTitleService 
{
    /**
     * 查询其他题名
     * 
     * @param id 其他题名主键
     * @return 其他题名
     */
    public NewspaperOtherTitle selectNewspaperOtherTitleById(String id);

    /**
     * 查询其他题名列表
     * 
     * @param newspaperOtherTitle 其他题名
     * @return 其他题名集合
     */
    public List<NewspaperOtherTitle> selectNewspaperOtherTitleList(NewspaperOtherTitle newspaperOtherTitle);

    /**
     * 新增其他题名
     * 
     * @param newspaperOtherTitle 其他题名
     * @return 结果
     */
    public int insertNewspaperOtherTitle(NewspaperOtherTitle newspaperOtherTitle);

    /**
     * 修改其他题名
     * 
     * @param newspaperOtherTitle 其他题名
     * @return 结果
     */
    public int updateNewspaperOtherTitle(NewspaperOtherTitle newspaperOtherTitle);

    /**
     * 批量删除其他题名
     * 
     * @param ids 需要删除的其他题名主键集合
     * @return 结果
     */
    public int deleteNewspaperOtherTitleByIds(String ids);

    /**
     * 删除其他题名信息
     * 
     * @param id 其他题名主键
     * @return 结果
     */
    public int deleteNewspaperOtherTitleById(String id);

    /**
     * Moves other-title rows of the source from oldDelFlag to delFlag and records updateBy and
     * updateTime.
     */
    int updateBatchNewspaperOtherTitleDelFlagBySourceIdAndDelFlag(String sourceId,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Same flag move, limited to one identifier under the source.
     */
    int updateBatchNewspaperOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String Identifier,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Removes every other-title row for the source outright, whatever its delete flag.
     */
    int deleteBatchNewspaperOtherTitleBySourceId(String sourceId);

    /**
     * Removes outright the other-title rows for one identifier under the source.
     */
    int deleteBatchNewspaperOtherTitleBySourceIdAndIdentifier(String sourceId,String Identifier);

}
