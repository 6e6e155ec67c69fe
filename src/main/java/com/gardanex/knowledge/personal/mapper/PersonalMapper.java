package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.Personal;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 人物档案 数据层
 *
 */
public interface PersonalMapper {

    /**
     * 查询人物档案
     *
     * @param id 人物档案ID
     * @return 人物档案
     */
    public Personal selectPersonalById(String id);

    /**
     * 查询人物档案 (不包含删除状态的档案)
     *
     * @param personal 人物档案
     * @return 人物档案
     */
    public List<Personal> selectPersonalList(Personal personal);

    /**
     * 查询人物详细信息（供颗粒库、专家库、组织补充专家库协同用）
     * @param personal
     * @return
     */
    public List<Personal> selectPersonalListForGranularityDetail(Personal personal);

    /**
     * 新增人物档案
     *
     * @param personal 人物档案
     * @return 结果
     */
    public int insertPersonal(Personal personal);

    /**
     * 批量新增人物档案
     *
     * @param personalBatch 人物档案
     * @return 结果
     */
    public int batchInsert(List<Personal> personalBatch);

    /**
     * 修改人物档案
     *
     * @param personal 人物档案
     * @return 结果
     */
    public int updatePersonal(Personal personal);

    /**
     * 修改人物档案来源名称
     *
     * @param sourceName 档案来源名称
     * @param sourceId 档案ID
     * @param sourceType 档案类型
     * @return 结果
     */
    int updatePersonalSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,
                                                        @Param("sourceId") String sourceId,
                                                        @Param("sourceType") String sourceType);

    /**
     * 删除人物档案
     *
     * @param id 人物档案ID
     * @return 结果
     */
    public int deletePersonalById(String id);

    /**
     * 批量删除人物档案
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalByIds(String[] ids);

    /**
     * 根据来源ID 和 身份标识查询唯一人物
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @return
     */
    public Personal selectPersonalBySourceIdAndIdentifier(@Param("sourceId") String sourceId,
                                                                   @Param("identifier") String identifier);

    /**
     * 根据来源ID 和 身份标识查询唯一人物(生成兰台或地理档案算法使用) 只能查询本人信息
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @return Personal
     */
    public Personal selectPersonalBySourceIdAndIdentifier2(@Param("sourceId") String sourceId,
                                                          @Param("identifier") String identifier);

    /**
     * 查询指定来源数据的人物档案(包括逻辑删除)的数量
     * @param sourceId 来源ID
     * @return
     */
    public int selectPersonalListCount(String sourceId);

    /**
     * 查询同名同姓的所有人物以及对应的个数
     * @param personal 人物信息
     * @return
     */
    public List<Map<String,Object>> selectTimesPersonalsAndCount(Personal personal);

    /**
     * 查询图谱内人物关系
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param refSourceIdentifier 来源数据包身份标识
     * @return
     */
    public List<String> selectRelationBySourceIdAndIdentifierAndRef(@Param("sourceId") String sourceId,
                                                                    @Param("identifier") String identifier,
                                                                    @Param("refSourceIdentifier") String refSourceIdentifier);

    /**
     * 根据sourceId查询出全部的条数(删除状态已改为0的人物)
     * @param sourceId 来源数据包id
     * @return number
     */
    public int selectCountBySourceId(String sourceId);

    /**
     * 根据sourceId查询已存在人物身份标识的最大值
     * @param sourceId 来源数据包id
     * @return 身份标识
     */
    public String selectMaxIdentifierBySourceId(String sourceId);

    /**
     * 查询出全部人物档案的数量，包括已逻辑删除的
     * @return 全部人物档案数量
     */
    public int selectPersonalCount();

    /**
     * 批量更新指定来源数据包下的指定删除状态数据
     * @param sourceId 来源ID
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                              @Param("delFlag") String delFlag,
                                                              @Param("oldDelFlag") String oldDelFlag,
                                                              @Param("updateBy") String updateBy,
                                                              @Param("updateTime") Date updateTime);

    /**
     * 批量更新指定来源数据包下的指定发布状态数据
     * @param sourceId
     * @param isRelease
     * @return
     */
    public int updateBatchPersonalIsReleaseBySourceId(@Param("sourceId") String sourceId,
                                                      @Param("isRelease") String isRelease);

    /**
     * 开启比对规则时可使用，批量更新指定来源数据包下的指定身份标识和指定删除状态数据
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                              @Param("identifier") String identifier,
                                                              @Param("delFlag") String delFlag,
                                                              @Param("oldDelFlag") String oldDelFlag,
                                                              @Param("updateBy") String updateBy,
                                                              @Param("updateTime") Date updateTime);

    /**
     * 批量删除指定来源数据包下的人员信息(列表删除档案)
     * @param sourceId
     * @return
     */
    public int deleteBatchPersonalBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应的人物
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                           @Param("identifiers") String[] identifiers);

    /**
     * 根据sourceId和Identifier更新newspaperId字段的发布状态
     * @param sourceId 来源数据包id
     * @param identifier newspaperId
     * @param isRelease 是否发布
     * @return 结果
     */
    public int updatePersonalIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId") String sourceId,
                                                                       @Param("identifier") String identifier,
                                                                       @Param("isRelease") String isRelease);

    /**
     * 根据sourceId和Identifier更新literatureId字段的发布状态
     * @param sourceId 来源数据包id
     * @param identifier literatureId
     * @param isRelease 是否发布
     * @return 结果
     */
    public int updatePersonalIsReleaseBySourceIdAndLiteratureIdentifier(@Param("sourceId") String sourceId,
                                                                        @Param("identifier") String identifier,
                                                                        @Param("isRelease") String isRelease);

    /**
     * 根据sourceId和Identifier更新图书身份标识对应的发布状态
     * @param sourceId 来源数据包id
     * @param identifier 图书身份标识
     * @param isRelease 是否发布
     * @return 结果
     */
    public int updatePersonalIsReleaseBySourceIdAndBookIdentifier(@Param("sourceId") String sourceId,
                                                                        @Param("identifier") String identifier,
                                                                        @Param("isRelease") String isRelease);
}
