package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.Newspaper;

import java.util.Date;
import java.util.List;

/**
 * 报纸期数Service接口
 * 
 * 
 */
public interface INewspaperService 
{
    /**
     * 查询报纸期数
     * 
     * @param id 报纸期数主键
     * @return 报纸期数
     */
    public Newspaper selectNewspaperById(String id);

    /**
     * 发行日期总数
     * @return
     */
    int selectIssuedDateTotal();

    /**
     * 报纸总期数
     * @return
     */
    int selectNewspaperSpacenumTotal();


    /**
     * 查询报纸期数列表
     * 
     * @param newspaper 报纸期数
     * @return 报纸期数集合
     */
    public List<Newspaper> selectNewspaperList(Newspaper newspaper);

    /**
     * 新增报纸期数
     * 
     * @param newspaper 报纸期数
     * @return 结果
     */
    public int insertNewspaper(Newspaper newspaper);

    /**
     * 修改报纸期数
     * 
     * @param newspaper 报纸期数
     * @return 结果
     */
    public int updateNewspaper(Newspaper newspaper);

    /**
     * 批量删除报纸期数
     * 
     * @param ids 需要删除的报纸期数主键集合
     * @return 结果
     */
    public int deleteNewspaperByIds(String ids);

    /**
     * 删除报纸期数信息
     * 
     * @param id 报纸期数主键
     * @return 结果
     */
    public int deleteNewspaperById(String id);

    /**
     * 关键字查询
     * @param newspaper
     * @return
     */
    List<Newspaper> selectNewspaperListByKeyword(Newspaper newspaper);

    /**
     * 期刊数量
     * @return
     */
    int selectNewspaperNum();

    /**
     *查询期数
     * @param sourceId
     * @return
     */
    int selectNewspaperCountBySourceId(String sourceId);

    /**
     * Looks up one issue by its source and identifier.
     */
    Newspaper selectNewspaperBySourceIdAndIdentifier(String sourceId,String identifier);


    /**
     * 查询总数和不同发行日期
     * @param newspaper
     * @return
     */
    List<Newspaper> selectNewspaperIssuedDateList(Newspaper newspaper);

    /**
     *根据sourceId和delFlag删除期数数据
     * @param sourceId
     * @param delFlag
     * @return
     */
    int updateBatchNewspaperDelFlagBySourceIdAndDelFlag(String sourceId,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Moves issue rows for one identifier under the source from oldDelFlag to delFlag.
     */
    int updateBatchNewspaperDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String Identifier,String oldDelFlag,String delFlag,String updateBy,Date updateTime);

    /**
     * Removes every issue row for the source outright, whatever its delete flag.
     */
    int deleteBatchNewspaperBySourceId(String sourceId);

    /**
     * Removes outright the issue rows for one identifier under the source.
     */
    int deleteBatchNewspaperBySourceIdAndIdentifier(String sourceId,String Identifier);
}
