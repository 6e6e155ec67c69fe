package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureChartRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文件模块下图表关联关系Mapper接口
 */
public interface LiteratureChartRefMapper {
    /**
     * 查询文件模块下图表关联关系
     *
     * @param rid 文件模块下图表关联关系ID
     * @return 文件模块下图表关联关系
     */
    public LiteratureChartRef selectLiteratureChartRefByRid(String rid);

    /**
     * 查询文件模块下图表关联关系列表
     *
     * @param literatureChartRef 文件模块下图表关联关系
     * @return 文件模块下图表关联关系集合
     */
    public List<LiteratureChartRef> selectLiteratureChartRefList(LiteratureChartRef literatureChartRef);

    /**
     * 新增文件模块下图表关联关系
     *
     * @param literatureChartRef 文件模块下图表关联关系
     * @return 结果
     */
    public int insertLiteratureChartRef(LiteratureChartRef literatureChartRef);

    /**
     * 批量添加文件模块下图表关联关系
     *
     * @param list 文件模块下图表关联关系
     * @return 结果
     */
    public int batchInsert(List<LiteratureChartRef> list);

    /**
     * 修改文件模块下图表关联关系
     *
     * @param literatureChartRef 文件模块下图表关联关系
     * @return 结果
     */
    public int updateLiteratureChartRef(LiteratureChartRef literatureChartRef);

    /**
     * 修改文件模块下图表关联文献名称字段
     *
     * @param sourceName       关联文献名称
     * @param literatureSourceId 文件id
     * @return 结果
     */
    public int updateLiteratureChartRefSourceNameByLiteratureSourceId(@Param("sourceName") String sourceName, @Param("literatureSourceId") String literatureSourceId);

    /**
     * 删除文件模块下图表关联关系
     *
     * @param rid 文件模块下图表关联关系ID
     * @return 结果
     */
    public int deleteLiteratureChartRefByRid(String rid);

    /**
     * 批量删除文件模块下图表关联关系
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteLiteratureChartRefByRids(String[] rids);

    /**
     * 批量修改文件模块下图表关联关系数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureChartRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改文件模块下图表关联关系数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除文件模块下图表关联关系数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureChartRefBySourceId(String sourceId);

    /**
     * 批量删除文件模块下图表关联关系数据
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureChartRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量修改被引文献数据删除标记
     * @param sourceId             数据来源节点 ID
     * @param refSourceIdentifier 被引文献来源唯一标识
     * @param delFlag              数据删除标记
     * @return 修改结果
     */
    int updateBatchLiteratureChartRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);
}
