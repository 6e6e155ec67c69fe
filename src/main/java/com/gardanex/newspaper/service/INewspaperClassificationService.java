package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperClassification;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报纸文章分类Service接口
 * 
 */
public interface INewspaperClassificationService
{
    /**
     * 查询报纸文章分类
     * 
     * @param id 报纸文章分类主键
     * @return 报纸文章分类
     */
    public NewspaperClassification selectNewspaperClassificationById(String id);

    /**
     * 查询报纸文章分类列表
     * 
     * @param newspaperClassification 报纸文章分类
     * @return 报纸文章分类集合
     */
    public List<NewspaperClassification> selectNewspaperClassificationList(NewspaperClassification newspaperClassification);

    /**
     * 新增报纸文章分类
     *
     * @param newspaperClassification 报纸文章分类
     * @return 结果
     */
    public int insertNewspaperClassification(NewspaperClassification newspaperClassification);

    /**
     * 修改报纸文章分类
     * 
     * @param newspaperClassification 报纸文章分类
     * @return 结果
     */
    public int updateNewspaperClassification(NewspaperClassification newspaperClassification);

    /**
     * 批量删除报纸文章分类
     * 
     * @param ids 需要删除的报纸文章分类主键集合
     * @return 结果
     */
    public int deleteNewspaperClassificationByIds(String ids);

    /**
     * 删除报纸文章分类信息
     * 
     * @param id 报纸文章分类主键
     * @return 结果
     */
    public int deleteNewspaperClassificationById(String id);

    /**
     * 查询分类个数
     * @return
     */
    public Map<String, HashMap<Map,String>> classificationCount();

    /**
     * 根据来源id更新报纸分类
     * @param sourceId
     * @param delFlag
     * @return
     */
    public int updateBatchNewspaperClassificationDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);


    /**
     * 根据来源id和识别码更新报纸分类
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);


    /**
     * 通过来源id物理删除报纸分类
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperClassificationBySourceId(String sourceId);


    /**
     * 通过报纸来源id和识别码物理删除报纸分类
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperClassificationBySourceIdAndIdentifier(String sourceId, String identifier) ;
}
