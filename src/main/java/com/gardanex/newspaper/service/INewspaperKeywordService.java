package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperKeyword;

import java.util.Date;
import java.util.List;

/**
 * 报纸关键字Service接口
 */
public interface INewspaperKeywordService
{
    /**
     * 查询报纸关键字
     * 
     * @param id 报纸关键字主键
     * @return 报纸关键字
     */
    public NewspaperKeyword selectNewspaperKeywordById(String id);

    /**
     * 查询报纸关键字列表
     * 
     * @param newspaperKeyword 报纸关键字
     * @return 报纸关键字集合
     */
    public List<NewspaperKeyword> selectNewspaperKeywordList(NewspaperKeyword newspaperKeyword);

    /**
     * 关键字筛选（传参查询条数）
     * @param number
     * @return
     */
    List<String> selectNewspaperKeywordListByNumber(Integer number);

    /**
     * 新增报纸关键字
     *
     * @param newspaperKeyword 报纸关键字
     * @return 结果
     */
    public int insertNewspaperKeyword(NewspaperKeyword newspaperKeyword);

    /**
     * 修改报纸关键字
     * 
     * @param newspaperKeyword 报纸关键字
     * @return 结果
     */
    public int updateNewspaperKeyword(NewspaperKeyword newspaperKeyword);

    /**
     * 批量删除报纸关键字
     * 
     * @param ids 需要删除的报纸关键字主键集合
     * @return 结果
     */
    public int deleteNewspaperKeywordByIds(String ids);

    /**
     * 删除报纸关键字信息
     * 
     * @param id 报纸关键字主键
     * @return 结果
     */
    public int deleteNewspaperKeywordById(String id);

    /**
     * 报纸关键字根据来源id更新
     * @param sourceId
     * @param delFlag
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperKeywordDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 报纸关键字根据来源id和识别码更新
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据来源id物理删除
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperKeywordBySourceId(String sourceId);

    /**
     * 根据来源id和识别码物理删除
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperKeywordBySourceIdAndIdentifier(String sourceId, String identifier);
}
