package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgAddr;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 机构地址Mapper接口
 *
 */
public interface OrgAddrMapper {
    /**
     * 查询机构地址
     *
     * @param addrId 机构地址ID
     * @return 机构地址
     */
    OrgAddr selectOrgAddrById(String addrId);

    /**
     * 查询机构地址列表
     *
     * @param orgAddr 机构地址
     * @return 机构地址集合
     */
    List<OrgAddr> selectOrgAddrList(OrgAddr orgAddr);

    /**
     * 新增机构地址
     *
     * @param orgAddr 机构地址
     * @return 结果
     */
    int insertOrgAddr(OrgAddr orgAddr);

    /**
     * 修改机构地址
     *
     * @param orgAddr 机构地址
     * @return 结果
     */
    int updateOrgAddr(OrgAddr orgAddr);

    /**
     * 根据sourceId和sourceType修改机构地址的参考来源名称
     * @param sourceName 来源(原文献)名称
     * @param sourceId 文献sourceId
     * @param sourceType 文献sourceType
     * @return 结果
     */
    int updateOrgAddrRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String sourceName,
                                                         @Param("sourceId") String sourceId,
                                                         @Param("sourceType") String sourceType);

    /**
     * 删除机构地址
     *
     * @param addrId 机构地址ID
     * @return 结果
     */
    int deleteOrgAddrById(String addrId);

    /**
     * 批量删除机构地址
     *
     * @param addrIds 需要删除的数据ID
     * @return 结果
     */
    int deleteOrgAddrByIds(String[] addrIds);

    List<OrgAddr> selectOrgAddrListByAddressIndex(String[] addrIds);

    /**
     * 根据sourceId和delFlag批量刷新该delFlag的所有状态改为另外一个状态
     * @param sourceId 文献sourceId
     * @param delFlag 更新后状态delFlag
     * @param oldDelFlag 更新条件delFlag(已有该状态的更改)
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    int updateBatchOrgAddrDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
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
    int updateBatchOrgAddrDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                   @Param("identifier") String identifier,
                                                                   @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                   @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 根据sourceId批量删除数据
     * @param sourceId 文献sourceId
     * @return
     */
    int deleteBatchOrgAddrBySourceId(String sourceId);

    /**
     * 根据sourceId和identifiers批量删除数据
     * @param sourceId 文献sourceId
     * @param identifiers 文献记录号
     * @return
     */
    int deleteBatchOrgAddrBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                   @Param("identifiers") String[] identifiers);

    /**
     * 查询机构地址列表
     * @param sourceId
     * @return
     */
    List<OrgAddr> selectOrgAddrListBySourceId(@Param("sourceId") String sourceId);

    /**
     * 查询机构地址列表2
     * @param sourceId
     * @return
     */
    List<OrgAddr> selectOrgAddrListBySourceId2(@Param("sourceId") String sourceId);
}
