package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperOrg;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸机构Mapper接口
 */
public interface NewspaperOrgMapper {
    /**
     * 查询报纸机构
     *
     * @param id 报纸机构主键
     * @return 报纸机构
     */
    public NewspaperOrg selectNewspaperOrgById(String id);

    /**
     * 查询报纸机构列表
     *
     * @param newspaperOrg 报纸机构
     * @return 报纸机构集合
     */
    public List<NewspaperOrg> selectNewspaperOrgList(NewspaperOrg newspaperOrg);


    /**
     * 新增报纸机构
     *
     * @param newspaperOrg 报纸机构
     * @return 结果
     */
    public int insertNewspaperOrg(NewspaperOrg newspaperOrg);

    /**
     * 批量保存机构
     *
     * @param newspaperOrgList 机构集合
     * @return 结果
     */
    int batchInsert(List<NewspaperOrg> newspaperOrgList);

    /**
     * 修改报纸机构
     *
     * @param newspaperOrg 报纸机构
     * @return 结果
     */
    public int updateNewspaperOrg(NewspaperOrg newspaperOrg);

    /**
     * 删除报纸机构
     *
     * @param id 报纸机构主键
     * @return 结果
     */
    public int deleteNewspaperOrgById(String id);

    /**
     * 批量删除报纸机构
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperOrgByIds(String[] ids);

    /**
     * 获取机构列表
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperOrgKnowledgeList(Map<String, Object> params);

    /**
     * 获取机构关系列表（树形）
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperPropertiesOrgKnowledgeList(Map<String, Object> params);


    /**
     * 根据identifier查询机构id列表
     *
     * @param identifier
     * @return
     */
    List<String> selectNewspaperOrgByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量修改新闻机构资源表删除标志
     *
     * @param sourceId 新闻管理来源ID
     * @param delFlag  删除标志（0代表存在 1代表删除 2代表临时状态）
     * @return 结果
     */
    int updateBatchNewspaperOrgDelFlagBySourceIdAndDelFlag(
            @Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改报纸机构资源表删除标志（批量设置临时状态）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻识别
     * @param delFlag    删除状态（0代表存在 1代表删除 2代表临时状态）
     * @return 结果
     */
    int updateBatchNewspaperOrgDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                        @Param("identifier") String identifier,
                                                                        @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag
            , @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改报纸机构资源表删除标志（批量逻辑删除）
     *
     * @param sourceId          新闻管理来源ID
     * @param identifier        新闻识别
     * @param refSourceIdentifier 关系
     * @param delFlag           删除状态（0代表存在 1代表删除 2代表临时状态）
     * @return 结果
     */
    int updateBatchNewspaperOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                                 @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                 @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                                 @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除新闻机构资源表（物理删除）
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteBatchNewspaperOrgBySourceId(String sourceId);

    /**
     * 批量删除新闻机构资源表（物理删除）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperOrgBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据挂载的来源与识别查询
     *
     * @param newspaperOrg
     * @return
     */
    List<NewspaperOrg> selectNewspaperKnowledgeOrgList(NewspaperOrg newspaperOrg);

    /**
     * 根据识别查询
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    List<NewspaperOrg> selectNewspaperKnowledgeOrgList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * 根据关系查询
     *
     * @param sourceId
     * @param refSourceIdentifier
     * @return
     */
    List<NewspaperOrg> selectNewspaperKnowledgeOrgList3(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier,
                                                        @Param("delFlag") String delFlag);

    /**
     * 将关联关系设置为空
     *
     * @param id
     * @return
     */
    int updateNewspaperOrgRefSourceIdentifierNull(String id);

    /**
     * 查询机构数量
     *
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @return
     */
    int selectNewspaperOrgNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

}
