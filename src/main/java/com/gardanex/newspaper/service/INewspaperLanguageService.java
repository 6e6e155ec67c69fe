package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperLanguage;

import java.util.Date;
import java.util.List;

/**
 * 报纸内容语言Service接口
 */
public interface INewspaperLanguageService
{
    /**
     * 查询报纸内容语言
     * 
     * @param id 报纸内容语言主键
     * @return 报纸内容语言
     */
    public NewspaperLanguage selectNewspaperLanguageById(String id);

    /**
     * 查询报纸内容语言列表
     * 
     * @param newspaperLanguage 报纸内容语言
     * @return 报纸内容语言集合
     */
    public List<NewspaperLanguage> selectNewspaperLanguageList(NewspaperLanguage newspaperLanguage);

    /**
     * 新增报纸内容语言
     *
     * @param newspaperLanguage 报纸内容语言
     * @return 结果
     */
    public int insertNewspaperLanguage(NewspaperLanguage newspaperLanguage);

    /**
     * 修改报纸内容语言
     * 
     * @param newspaperLanguage 报纸内容语言
     * @return 结果
     */
    public int updateNewspaperLanguage(NewspaperLanguage newspaperLanguage);

    /**
     * 批量删除报纸内容语言
     * 
     * @param ids 需要删除的报纸内容语言主键集合
     * @return 结果
     */
    public int deleteNewspaperLanguageByIds(String ids);

    /**
     * 删除报纸内容语言信息
     * 
     * @param id 报纸内容语言主键
     * @return 结果
     */
    public int deleteNewspaperLanguageById(String id);

    /**
     * 根据报纸来源id更新
     * @param sourceId
     * @param delFlag
     * @return
     */
    public int updateBatchNewspaperLanguageDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据报纸来源id和识别码更新
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据报纸来源id物理删除
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperLanguageBySourceId(String sourceId);

    /**
     * 根据报纸来源id和识别码物理删除
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperLanguageBySourceIdAndIdentifier(String sourceId, String identifier);

}
