package com.gardanex.knowledge.organization.mapper;

import com.gardanex.knowledge.organization.domain.OrgNextRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 隶属关系Mapper接口
 *
 */
public interface OrgNextRefMapper {
    /**
     * 查询隶属关系
     *
     * @param rid 隶属关系主键
     * @return 隶属关系
     */
    OrgNextRef selectOrgNextRefByRid(String rid);

    /**
     * 查询隶属关系列表
     *
     * @param orgNextRef 隶属关系
     * @return 隶属关系集合
     */
    List<OrgNextRef> selectOrgNextRefList(OrgNextRef orgNextRef);

    /**
     * 新增隶属关系
     *
     * @param orgNextRef 隶属关系
     * @return 结果
     */
    int insertOrgNextRef(OrgNextRef orgNextRef);

    /**
     * 修改隶属关系
     *
     * @param orgNextRef 隶属关系
     * @return 结果
     */
    int updateOrgNextRef(OrgNextRef orgNextRef);

    /**
     * 修改隶属关系的来源名称
     *
     * @param refSourceName the orgNextRef RefSourceName
     * @param sourceId      the orgNextRef SourceId
     * @param sourceType    the orgNextRef SourceType
     * @return the int object
     */
    int updateOrgNextRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName
            , @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    /**
     * 删除隶属关系
     *
     * @param rid 隶属关系主键
     * @return 结果
     */
    int deleteOrgNextRefByRid(String rid);

    /**
     * 批量删除隶属关系
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteOrgNextRefByRids(String[] rids);

    /**
     * 修改隶属关系的删除状态By来源主键和状态
     *
     * @param sourceId     来源主键
     * @param delFlag      删除状态
     * @param oldDelFlag   旧的删除状态
     * @param updateBy     the orgNextRef updated By
     * @param updateTime   the orgNextRef update Time
     * @return 结果 the int
     */
    int updateBatchOrgNextRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                         @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                         @Param("updateTime") Date updateTime);

    /**
     * 修改隶属关系的删除状态By来源主键和标识和状态
     *
     * @param sourceId      来源主键
     * @param identifier    来源标识
     * @param delFlag       删除状态
     * @param oldDelFlag    旧的删除状态
     * @param updateBy      the orgNextRef updateBy
     * @param updateTime     the orgNextRef update Time
     * @return 结果 the int
     */
    int updateBatchOrgNextRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                      @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                      @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除隶属关系By来源主键
     *
     * @param sourceId 来源主键
     * @return 结果 the int
     */
    int deleteBatchOrgNextRefBySourceId(String sourceId);

    /**
     * 批量删除隶属关系By来源主键和标识
     *
     * @param sourceId    来源主键
     * @param identifiers 需要删除的数据标识
     * @return 结果 the int
     */
    int deleteBatchOrgNextRefBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
