package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgAbbreviate;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 机构简称Mapper接口
 *
 */
public interface OrgAbbreviateMapper {
    /**
     * 查询机构简称
     *
     * @param abbreviateId 机构简称ID
     * @return 机构简称
     */
    OrgAbbreviate selectOrgAbbreviateById(String abbreviateId);

    /**
     * 查询机构简称列表
     *
     * @param orgAbbreviate 机构简称
     * @return 机构简称集合
     */
    List<OrgAbbreviate> selectOrgAbbreviateList(OrgAbbreviate orgAbbreviate);

    /**
     * 新增机构简称
     *
     * @param orgAbbreviate 机构简称
     * @return 结果
     */
    int insertOrgAbbreviate(OrgAbbreviate orgAbbreviate);

    /**
     * 修改机构简称
     *
     * @param orgAbbreviate 机构简称
     * @return 结果
     */
    int updateOrgAbbreviate(OrgAbbreviate orgAbbreviate);

    /**
     * 删除机构简称
     *
     * @param abbreviateId 机构简称ID
     * @return 结果
     */
    int deleteOrgAbbreviateById(String abbreviateId);

    /**
     * 批量删除机构简称
     *
     * @param abbreviateIds 需要删除的数据ID
     * @return 结果
     */
    int deleteOrgAbbreviateByIds(String[] abbreviateIds);

    /**
     * 根据sourceId和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgAbbreviateDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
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
    int updateBatchOrgAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                         @Param("identifier") String identifier,
                                                                         @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                         @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除数据
     * @param sourceId 文献sourceId
     * @return
     */
    int deleteBatchOrgAbbreviateBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除数据
     * @param sourceId 文献sourceId
     * @param identifiers 文献记录号
     * @return
     */
    int deleteBatchOrgAbbreviateBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                         @Param("identifiers") String[] identifiers);

}
