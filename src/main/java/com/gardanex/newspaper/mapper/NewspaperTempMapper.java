package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸临时信息Mapper接口
 */
public interface NewspaperTempMapper
{
    /**
     * 查询报纸临时信息
     * 
     * @param id 报纸临时信息主键
     * @return 报纸临时信息
     */
    public  NewspaperTemp selectNewspaperTempById(String id);

    /**
     * 查询报纸临时信息列表
     * @param newspaperTemp
     * @return
     */
    public List<NewspaperTemp> selectNewspaperTempList(NewspaperTemp newspaperTemp);

    /**
     * 查询报纸临时信息列表（管理端）
     * @param newspaperTemp
     * @return
     */
    public List<NewspaperTemp> selectAdminNewspaperTempList(NewspaperTemp newspaperTemp);


    /**
     * 新增报纸临时
     * 
     * @param newspaperTemp 报纸临时信息
     * @return 结果
     */
    public int insertNewspaperTemp(NewspaperTemp newspaperTemp);



    /**
     * 批量新增报纸临时
     * 
     * @param newspaperTempList 报纸临时信息
     * @return 结果
     */
    public int batchInsert(List<NewspaperTemp> newspaperTempList);


    /**
     * 修改报纸临时
     * 
     * @param newspaperTemp 报纸临时信息
     * @return 结果
     */
    public int updateNewspaperTemp(NewspaperTemp newspaperTemp);

    /**
     * 根据报纸来源id修改报纸临时的报纸名称
     * @param newspaperTitle
     * @param sourceId
     * @return
     */
    public int updateNewspaperTempNewspaperTitleBySourceId(@Param("newspaperTitle") String newspaperTitle,@Param("sourceId") String sourceId);


    /**
     * 删除报纸临时
     *
     * @param id 报纸临时主键
     * @return 结果
     */
    public int deleteNewspaperTempById(String id);


    /**
     * 批量删除报纸临时
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperTempByIds(String[] ids);

    /**
     * 根据报纸来源id和识别码查询报纸
     * @param sourceId
     * @param identifier
     * @return
     */

    public NewspaperTemp selectNewspaperTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);

    /**
     * 根据报纸条件查询报纸是否存在
     * @param newspaperTemp
     * @return
     */
    public int selectCountByNewspaperTemp(NewspaperTemp newspaperTemp);

    /**
     * 查询报纸语言列表
     * @return
     */
    public List<Map<String, Object>> selectNewspaperTempLanguageCount();

    /**
     * 查询报纸临时信息主键集合
     * @return
     */
    public List<String> selectIdList();

    /**
     * 根据报纸来源id和关键字查询报纸临时集合
     * @param newspaperTemp
     * @return
     */
    public List<NewspaperTemp> selectNewspaperSourceListBySourceIdKeyWord(NewspaperTemp newspaperTemp);

    /**
     * 根据报纸来源id批量更新
     * @param sourceId
     * @param delFlag
     * @return
     */

    public int updateBatchNewspaperTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);


    /**
     * 根据报纸来源id和识别码批量更新
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier")String identifier, @Param("delFlag")String delFlag, @Param("oldDelFlag")String oldDelFlag, @Param("updateBy")String updateBy, @Param("updateTime")Date updateTime);



    /**
     * 根据报纸来源id批量修改是否发布
     * @param sourceId
     * @param isRelease
     * @return
     */
    public int updateBatchNewspaperTempIsReleaseBySourceId(@Param("sourceId") String sourceId,@Param("isRelease")String isRelease);

    /**
     * 通过报纸来源id物理删除报纸
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperTempBySourceId(String sourceId);

    /**
     * 通过来源id和报纸识别码物理删除报纸
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);

    /**
     * 查询报纸的内容
     * @param newspaperTemp
     * @return
     */
    public List<NewspaperTemp> selectNewspaperTempListByIds(NewspaperTemp newspaperTemp);

    /**
     * 修改报纸临时信息的审核状态
     * @param newspaperTemp
     */
    void updateNewspaperTempStatus(NewspaperTemp newspaperTemp);

    /**
     * 报纸排序
     * @param newspaperTempList
     */
    void saveOrderNum(List<NewspaperTemp> newspaperTempList);

    /**
     * 根据报纸来源id查询报纸信息
     * @param sourceId
     * @return
     */
    public List<NewspaperTemp> selectNewspaperTempListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据报纸来源id查询报纸的版数
     * @param sourceId
     * @return
     */
    public List<NewspaperTemp> selectNewspaperSpaceNumListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据来源Id和版数查询报纸的其他信息
     * @param sourceId
     * @param spacenum
     * @return
     */
    Map selectNumBySourceIdAndSpacenum(@Param("sourceId")String sourceId,@Param("spacenum") String spacenum);

    /**
     * 根据sourceId、识别码、是否删除查询报纸
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @return
     */
    public NewspaperTemp selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,@Param("delFlag") String delFlag);

    /**
     * 通过来源id查询
     * @param sourceId
     * @return
     */
    int selectNewspaperTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag);

    /**
     * 查询推荐列表
     * @param newspaperTemp
     * @return
     */
    List<NewspaperTemp> selectNewspaperTempSuggestList(NewspaperTemp newspaperTemp);

    /**
     * 根据sourceId查询第一条报纸信息
     * @param sourceId
     * @return
     */
    NewspaperTemp selectFirstNewspaperTempBySourceId(@Param("sourceId")String sourceId);

    /**
     * 为你推荐列表查询
     * @param newspaperTemp
     * @return
     */
    List<NewspaperTemp> selectNewspaperTempRecommendList(NewspaperTemp newspaperTemp);

}
