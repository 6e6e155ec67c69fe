package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperOrgRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 报纸关联机构Mapper接口
 */
public interface NewspaperOrgRefMapper {
    /**
     * 查询报纸关联机构
     *
     * @param rid 报纸关联机构主键
     * @return 报纸关联机构
     */
    public NewspaperOrgRef selectNewspaperOrgRefByRid(String rid);

    /**
     * 根据参数查询
     *
     * @param newspaperOrgRef
     * @return
     */
    NewspaperOrgRef selectNewspaperOrgRefByParams(NewspaperOrgRef newspaperOrgRef);

    /**
     * 查询报纸关联机构列表
     *
     * @param newspaperOrgRef 报纸关联机构
     * @return 报纸关联机构集合
     */
    public List<NewspaperOrgRef> selectNewspaperOrgRefList(NewspaperOrgRef newspaperOrgRef);

    /**
     * 新增报纸关联机构
     *
     * @param newspaperOrgRef 报纸关联机构
     * @return 结果
     */
    public int insertNewspaperOrgRef(NewspaperOrgRef newspaperOrgRef);

    /**
     * 修改报纸关联机构
     *
     * @param newspaperOrgRef 报纸关联机构
     * @return 结果
     */
    public int updateNewspaperOrgRef(NewspaperOrgRef newspaperOrgRef);

    /**
     * 根据NewspaperSourceId修改source_name
     *
     * @param sourceName
     * @param newspaperSourceId
     * @return
     */
    int updateNewspaperOrgRefSourceNameByNewspaperSourceId(@Param("sourceName") String sourceName, @Param("newspaperSourceId") String newspaperSourceId);

    /**
     * 删除报纸关联机构
     *
     * @param rid 报纸关联机构主键
     * @return 结果
     */
    public int deleteNewspaperOrgRefByRid(String rid);

    /**
     * 批量删除报纸关联机构
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteNewspaperOrgRefByRids(String[] rids);

    /**
     * 修改报纸机构关联资源表删除标志（批量）
     *
     * @param sourceId   新闻管理来源ID
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param updateBy   更新者
     * @param updateTime 新闻修改时间
     * @return 结果
     */
    int updateBatchNewspaperOrgRefDelFlagBySourceIdAndDelFlag(
            @Param("sourceId")
                    String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
            @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 修改报纸机构关联资源表删除标志（批量设置临时状态）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @param delFlag    删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag 旧删除状态
     * @param updateBy   修改人
     * @param updateTime 修改时间
     * @return
     */
    int updateBatchNewspaperOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                           @Param("identifier") String identifier, @Param("delFlag") String delFlag,
                                                                           @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                           @Param("updateTime") Date updateTime);

    /**
     * 修改报纸机构关联资源表删除标志
     *
     * @param sourceId            新闻管理来源ID
     * @param identifier          新闻唯一标识
     * @param refSourceIdentifier 关联资源标识
     * @param delFlag             删除标志（0代表存在 1代表删除 2代表临时状态）
     * @param oldDelFlag          旧删除状态
     * @param updateBy            修改人
     * @param updateTime          修改时间
     * @return
     */
    int updateBatchNewspaperOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                                    @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                    @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
                                                                                    @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除报纸机构关联资源表（物理删除）
     *
     * @param sourceId 新闻管理来源ID
     * @return 结果
     */
    int deleteBatchNewspaperOrgRefBySourceId(String sourceId);

    /**
     * 批量删除报纸机构关联资源表（物理删除）
     *
     * @param sourceId   新闻管理来源ID
     * @param identifier 新闻唯一标识
     * @return 结果
     */
    int deleteBatchNewspaperOrgRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

}
