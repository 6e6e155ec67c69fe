package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureGeographicalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文件模块下地理关联关系Mapper接口
 */
public interface LiteratureGeographicalRefMapper {
    /**
     * 查询文件模块下地理关联关系
     *
     * @param rid 文件模块下地理关联关系主键
     * @return 文件模块下地理关联关系
     */
    public LiteratureGeographicalRef selectLiteratureGeographicalRefByRid(String rid);

    /**
     * 根据参数查询文件模块下地理关联关系
     *
     * @param literatureGeographicalRef 文件模块下地理关联关系
     * @return 文件模块下地理关联关系
     */
    public LiteratureGeographicalRef selectLiteratureGeographicalRefByParams(LiteratureGeographicalRef literatureGeographicalRef);

    /**
     * 查询文件模块下地理关联关系列表
     *
     * @param literatureGeographicalRef 文件模块下地理关联关系
     * @return 文件模块下地理关联关系集合
     */
    public List<LiteratureGeographicalRef> selectLiteratureGeographicalRefList(LiteratureGeographicalRef literatureGeographicalRef);

    /**
     * 新增文件模块下地理关联关系
     *
     * @param literatureGeographicalRef 文件模块下地理关联关系
     * @return 结果
     */
    public int insertLiteratureGeographicalRef(LiteratureGeographicalRef literatureGeographicalRef);

    /**
     * 修改文件模块下地理关联关系
     *
     * @param literatureGeographicalRef 文件模块下地理关联关系
     * @return 结果
     */
    public int updateLiteratureGeographicalRef(LiteratureGeographicalRef literatureGeographicalRef);

    /**
     * 修改文件模块下地理关联关系关联文献名称字段
     *
     * @param sourceName       关联文献名称
     * @param literatureSourceId 文件id
     * @return 结果
     */
    public int updateLiteratureGeographicalRefSourceNameByLiteratureSourceId(@Param("sourceName") String sourceName, @Param("literatureSourceId") String literatureSourceId);

    /**
     * 删除文件模块下地理关联关系
     *
     * @param rid 文件模块下地理关联关系主键
     * @return 结果
     */
    public int deleteLiteratureGeographicalRefByRid(String rid);

    /**
     * 批量删除文件模块下地理关联关系
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteLiteratureGeographicalRefByRids(String[] rids);

    /**
     * 批量修改文件模块下地理关联关系数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param oldDelFlag 旧的数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @return integer 修改结果
     */
    int updateBatchLiteratureGeographicalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改文件模块下地理关联关系数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param oldDelFlag 旧的数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param identifier 关联文献id
     * @return integer 修改结果
     */
    int updateBatchLiteratureGeographicalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     *
     * 批量修改文件模块下地理关联关系数据删除标记
     * @param sourceId 数据来源节点Id
     * @param identifier 关联文献id
     * @param refSourceIdentifier 被引节点id
     * @param delFlag 数据删除标记
     * @param oldDelFlag 旧的数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchLiteratureGeographicalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,@Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除文件模块下地理关联关系数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureGeographicalRefBySourceId(String sourceId);

    /**
     * 批量删除文件模块下地理关联关系数据
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureGeographicalRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
