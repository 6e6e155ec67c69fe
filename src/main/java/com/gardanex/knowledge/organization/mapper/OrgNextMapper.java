package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgNext;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 机构后身Mapper接口
 *
 */
public interface OrgNextMapper {
    /**
     * 查询机构后身
     *
     * @param nextId 机构后身ID
     * @return 机构后身
     */
    OrgNext selectOrgNextById(String nextId);

    /**
     * 查询机构后身列表
     *
     * @param orgNext 机构后身
     * @return 机构后身集合
     */
    List<OrgNext> selectOrgNextList(OrgNext orgNext);

    /**
     * 新增机构后身
     *
     * @param orgNext 机构后身
     * @return 结果
     */
    int insertOrgNext(OrgNext orgNext);

    /**
     * 修改机构后身
     *
     * @param orgNext 机构后身
     * @return 结果
     */
    int updateOrgNext(OrgNext orgNext);

    /**
     * 根据sourceId和sourceType修改机构后身的参考来源名称
     * @param sourceName 来源(原文献)名称
     * @param sourceId 文献sourceId
     * @param sourceType 文献sourceType
     * @return 结果
     */
    int updateOrgNextRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String sourceName,
                                                         @Param("sourceId") String sourceId,
                                                         @Param("sourceType") String sourceType);

    /**
     * 删除机构后身
     *
     * @param nextId 机构后身ID
     * @return 结果
     */
    int deleteOrgNextById(String nextId);

    /**
     * 批量删除机构后身
     *
     * @param nextIds 需要删除的数据ID
     * @return 结果
     */
    int deleteOrgNextByIds(String[] nextIds);

    /**
     * 根据sourceId和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgNextDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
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
    int updateBatchOrgNextDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                   @Param("identifier") String identifier,
                                                                   @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                   @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除数据
     * @param sourceId 文献sourceId
     * @return
     */
    int deleteBatchOrgNextBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除数据
     * @param sourceId 文献sourceId
     * @param identifiers 文献记录号
     * @return
     */
    int deleteBatchOrgNextBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                   @Param("identifiers") String[] identifiers);

    /**
     * 根据sourceId查询后身列表
     * @param sourceId
     * @return
     */
    List<OrgNext> selectOrgNextListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 根据sourceId和identifier查询后身列表
     * @param sourceId
     * @param identifier
     * @return
     */
    List<OrgNext> selectOrgNextListBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
