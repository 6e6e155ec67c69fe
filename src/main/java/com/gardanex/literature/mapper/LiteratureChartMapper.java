package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureChart;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 图表Mapper接口
 */
public interface LiteratureChartMapper {
    /**
     * 查询图表
     *
     * @param id 图表ID
     * @return 图表
     */
    public LiteratureChart selectLiteratureChartById(String id);

    /**
     * 查询图表列表
     *
     * @param literatureChart 图表
     * @return 图表集合
     */
    public List<LiteratureChart> selectLiteratureChartList(LiteratureChart literatureChart);

    /**
     * 新增图表
     *
     * @param literatureChart 图表
     * @return 结果
     */
    public int insertLiteratureChart(LiteratureChart literatureChart);

    /**
     * 批量添加图表
     *
     * @param list 图表
     * @return 结果
     */
    public int batchInsert(List<LiteratureChart> list);
    /**
     * 修改图表
     *
     * @param literatureChart 图表
     * @return 结果
     */
    public int updateLiteratureChart(LiteratureChart literatureChart);

    /**
     * 修改文件模块下图表关联文献名称字段
     *
     * @param refSourceName       关联文献名称
     * @param literatureSourceId 文献id
     * @return 结果
     */
    public int updateLiteratureChartRefSourceNameByLiteratureSourceId(@Param("refSourceName") String refSourceName, @Param("literatureSourceId") String literatureSourceId);

    /**
     * 删除图表
     *
     * @param id 图表ID
     * @return 结果
     */
    public int deleteLiteratureChartById(String id);

    /**
     * 批量删除图表
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteLiteratureChartByIds(String[] ids);

    /**
     * 根据数据来源节点Id与关联文献id获取图表列表
     *
     * @param paramsMap 查询参数
     * @return 图表列表
     */
    public List<Map<String, Object>> selectLiteratureChartListByIdentifier(Map<String, Object> paramsMap);

    /**
     * 根据数据来源节点Id与数据来源文献id获取图表列表
     *
     * @param paramsMap 查询参数
     * @return 图表列表
     */
    public List<Map<String, Object>> selectLiteratureChartListBySourceId(Map<String, Object> paramsMap);

    /**
     * 根据数据来源节点Id与关联文献id获取图表表唯一标识列表
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return 图表表唯一标识列表
     */
    List<String> selectLiteratureChartByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量修改图表表数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureChartDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改图表表数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureChartDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除图表表数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureChartBySourceId(String sourceId);

    /**
     * 批量删除图表表数据
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureChartBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据LiteratureChart信息查询数量
     *
     * @param condition 查询参数
     * @return int 查询结果
     */
    int selectCountByLiteratureChart(LiteratureChart condition);

    /**
     * 批量修改被引文献图表表数据删除标记
     *
     * @param sourceId           数据来源节点 ID
     * @param refSourceIdentifier 被引文献来源唯一标识
     * @param delFlag            数据删除标记
     * @return 修改结果
     */
    int updateBatchLiteratureChartDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier,@Param("delFlag") String delFlag);
}
