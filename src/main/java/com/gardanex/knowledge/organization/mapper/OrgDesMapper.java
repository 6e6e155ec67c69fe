package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgDes;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 机构描述Mapper接口
 *
 */
public interface OrgDesMapper {
    /**
     * 查询机构描述
     *
     * @param desId 机构描述ID
     * @return 机构描述
     */
    OrgDes selectOrgDesById(String desId);

    /**
     * 查询机构描述列表
     *
     * @param orgDes 机构描述
     * @return 机构描述集合
     */
    List<OrgDes> selectOrgDesList(OrgDes orgDes);

    /**
     * 新增机构描述
     *
     * @param orgDes 机构描述
     * @return 结果
     */
    int insertOrgDes(OrgDes orgDes);

    /**
     * 修改机构描述
     *
     * @param orgDes 机构描述
     * @return 结果
     */
    int updateOrgDes(OrgDes orgDes);

    /**
     * 删除机构描述
     *
     * @param desId 机构描述ID
     * @return 结果
     */
    int deleteOrgDesById(String desId);

    /**
     * 批量删除机构描述
     *
     * @param desIds 需要删除的数据ID
     * @return 结果
     */
    int deleteOrgDesByIds(String[] desIds);

    /**
     * 根据sourceId和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgDesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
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
    int updateBatchOrgDesDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                  @Param("identifier") String identifier,
                                                                  @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                  @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除数据
     * @param sourceId 文献sourceId
     * @return
     */
    int deleteBatchOrgDesBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除数据
     * @param sourceId 文献sourceId
     * @param identifiers 文献记录号
     * @return
     */
    int deleteBatchOrgDesBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                  @Param("identifiers") String[] identifiers);

}
