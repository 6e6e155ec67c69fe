package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgAchievement;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper for organization award rows. Bulk operations are keyed by the document sourceId,
 * optionally narrowed by identifier. The delFlag updates change only rows whose current flag
 * equals oldDelFlag, so running them twice with the same arguments is harmless.
 */
public interface OrgAchievementMapper {
    /**
     * 查询机构获奖
     *
     * @param rid 机构获奖ID
     * @return 机构获奖
     */
    public OrgAchievement selectOrgAchievementById(String rid);

    /**
     * 查询机构获奖列表
     *
     * @param orgAchievement 机构获奖
     * @return 机构获奖集合
     */
    public List<OrgAchievement> selectOrgAchievementList(OrgAchievement orgAchievement);

    /**
     * 新增机构获奖
     *
     * @param orgAchievement 机构获奖
     * @return 结果
     */
    public int insertOrgAchievement(OrgAchievement orgAchievement);

    /**
     * 修改机构获奖
     *
     * @param orgAchievement 机构获奖
     * @return 结果
     */
    public int updateOrgAchievement(OrgAchievement orgAchievement);

    /**
     * 删除机构获奖
     *
     * @param rid 机构获奖ID
     * @return 结果
     */
    public int deleteOrgAchievementById(String rid);

    /**
     * 批量删除机构获奖
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteOrgAchievementByIds(String[] rids);

    /**
     * 根据sourceId和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgAchievementDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                             @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                             @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId和identifier和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param identifier 文献记录号
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgAchievementDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                          @Param("identifier") String identifier,
                                                                          @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                          @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除数据
     * @param sourceId 文献sourceId
     * @return
     */
    int deleteBatchOrgAchievementBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除数据
     * @param sourceId 文献sourceId
     * @param identifiers 文献记录号
     * @return
     */
    int deleteBatchOrgAchievementBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                          @Param("identifiers") String[] identifiers);

    /**
     * Returns every award row under one sourceId with no identifier filter. The result may be
     * empty.
     */
    List<OrgAchievement> selectOrgAchievementListBySourceId(@Param("sourceId") String sourceId);

}
