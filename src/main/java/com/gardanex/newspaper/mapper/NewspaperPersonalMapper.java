package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperPersonal;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸人物Mapper接口
 */
public interface NewspaperPersonalMapper {
    /**
     * 查询报纸人物
     *
     * @param id 报纸人物主键
     * @return 报纸人物
     */
    public NewspaperPersonal selectNewspaperPersonalById(String id);

    /**
     * 查询报纸人物列表
     *
     * @param newspaperPersonal 报纸人物
     * @return 报纸人物集合
     */
    public List<NewspaperPersonal> selectNewspaperPersonalList(NewspaperPersonal newspaperPersonal);

    /**
     * 新增报纸人物
     *
     * @param newspaperPersonal 报纸人物
     * @return 结果
     */
    public int insertNewspaperPersonal(NewspaperPersonal newspaperPersonal);


    /**
     * 批量保存个人
     *
     * @param newspaperPersonalList
     * @return
     */
    public int batchInsert(List<NewspaperPersonal> newspaperPersonalList);

    /**
     * 修改报纸人物
     *
     * @param newspaperPersonal 报纸人物
     * @return 结果
     */
    public int updateNewspaperPersonal(NewspaperPersonal newspaperPersonal);

    /**
     * 删除报纸人物
     *
     * @param id 报纸人物主键
     * @return 结果
     */
    public int deleteNewspaperPersonalById(String id);

    /**
     * 批量删除报纸人物
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperPersonalByIds(String[] ids);

    /**
     * 获取人物数据列表
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperPersonalKnowledgeList(Map<String, Object> params);

    /**
     * 获取人物关系表
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperPropertiesPersonalKnowledgeList(Map<String, Object> params);


    /**
     * 根据identifier查询人物id列表
     *
     * @param identifier
     * @return
     */
    List<String> selectNewspaperPersonalByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 修改报纸个人资源表删除标志
     *
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 新闻修改时间
     * @return 结果
     */
    int updateBatchNewspaperPersonalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改报纸人物资源表删除标志（批量设置临时状态）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻识别
     * @param delFlag    删除状态（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除状态
     * @param updateBy   修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    int updateBatchNewspaperPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                             @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag
            , @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改报纸个人资源表删除标志（批量逻辑删除）
     *
     * @param sourceId          新闻管理来源ID
     * @param identifier        新闻识别
     * @param refSourceIdentifier 关系
     * @param delFlag           删除状态（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag        旧删除状态
     * @param updateBy          修改人
     * @param updateTime        修改时间
     * @return 结果
     */
    int updateBatchNewspaperPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                                      @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                      @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                                      @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除报纸个人资源表（物理删除）
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteBatchNewspaperPersonalBySourceId(String sourceId);

    /**
     * 批量删除报纸个人资源表（物理删除）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperPersonalBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据挂载的来源和标识查询
     *
     * @param newspaperPersonal
     * @return
     */
    List<NewspaperPersonal> selectNewspaperKnowledgePersonalList(NewspaperPersonal newspaperPersonal);

    /**
     * 根据identifier
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    List<NewspaperPersonal> selectNewspaperKnowledgePersonalList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                  @Param("delFlag") String delFlag);

    /**
     * 根据关联关系查询
     *
     * @param sourceId
     * @param refSourceIdentifier
     * @return
     */
    List<NewspaperPersonal> selectNewspaperKnowledgePersonalList3(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                  @Param("delFlag") String delFlag);

    /**
     * 将关联关系设置为空
     *
     * @param id
     * @return
     */
    int updateNewspaperPersonalRefSourceIdentifierNull(String id);

    /**
     * 查询人物数量
     *
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @return
     */
    int selectNewspaperPersonalNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

}
