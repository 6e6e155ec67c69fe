package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureGeographical;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 地理Mapper接口
 */
public interface LiteratureGeographicalMapper {
    /**
     * 查询地理
     *
     * @param id 地理主键
     * @return 地理
     */
    public LiteratureGeographical selectLiteratureGeographicalById(String id);

    /**
     * 查询地理列表
     *
     * @param literatureGeographical 地理
     * @return 地理集合
     */
    public List<LiteratureGeographical> selectLiteratureGeographicalList(LiteratureGeographical literatureGeographical);

    /**
     * 新增地理
     *
     * @param literatureGeographical 地理
     * @return 结果
     */
    public int insertLiteratureGeographical(LiteratureGeographical literatureGeographical);

    /**
     * 批量添加地理
     *
     * @param list 地理
     * @return 结果
     */
    public int batchInsert(List<LiteratureGeographical> list);

    /**
     * 修改地理
     *
     * @param literatureGeographical 地理
     * @return 结果
     */
    public int updateLiteratureGeographical(LiteratureGeographical literatureGeographical);

    /**
     * 修改地理关联文献名称字段
     *
     * @param sourceName       关联文献名称
     * @param literatureSourceId 文件id
     * @return 结果
     */
    public int updateLiteratureGeographicalRefSourceNameByLiteratureSourceId(@Param("refSourceName") String sourceName, @Param("literatureSourceId") String literatureSourceId);

    /**
     * 删除地理
     *
     * @param id 地理主键
     * @return 结果
     */
    public int deleteLiteratureGeographicalById(String id);

    /**
     * 批量删除地理
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteLiteratureGeographicalByIds(String[] ids);

    /**
     * 查询图谱项目下地理数量
     *
     * @return 结果
     */
    int getKgGeographicalCount();


    /**
     * 返回地理图谱属性
     * @param args 参数列表
     * @return 地理图谱
     */
    List<Map<String, Object>> selectLiteratureGeographicalKnowledgeList(Map<String, Object> args);

    /**
     * 根据条件筛选地理图谱属性列表
     * @param args 参数列表
     * @return 图谱列表
     */
    List<Map<String, Object>> selectLiteraturePropertiesGeographicalKnowledgeList(Map<String, Object> args);

    /**
     * 根据数据来源节点唯一标识与关联文献id获取地理列表
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return 地理列表
     */
    public List<String> selectLiteratureGeographicalByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量修改地理表数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureGeographicalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);


    /**
     * 批量修改地理表数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量修改被引地理表数据删除标记
     *
     * @param sourceId            数据来源节点Id
     * @param identifier          关联节点id
     * @param refSourceIdentifier 被引节点id
     * @param delFlag             数据删除标记
     * @param oldDelFlag          旧的数据删除标记
     * @param updateBy            更新人
     * @param updateTime          更新时间
     * @return integer 修改结果
     */
    int updateBatchLiteratureGeographicalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,@Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除地理表数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureGeographicalBySourceId(String sourceId);

    /**
     * 批量删除地理表数据
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureGeographicalBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据地理信息查询数量
     *
     * @param condition 查询参数
     * @return int 查询结果
     */
    int selectCountByLiteratureGeographical(LiteratureGeographical condition);

    /**
     * 查询地理列表
     *
     * @param literatureGeographical 查询条件
     * @return 列表结果
     */
    List<LiteratureGeographical> selectLiteratureKnowledgeGeographicalList(LiteratureGeographical literatureGeographical);

    /**
     * 根据数据来源节点Id与关联文献id查询地理列表
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @param delFlag    数据删除标记
     * @return 列表结果
     */
    List<LiteratureGeographical> selectLiteratureKnowledgeGeographicalList2(
            @Param("sourceId") String sourceId,
            @Param("identifier") String identifier,
            @Param("delFlag") String delFlag);

    /**
     * 根据数据来源节点Id与被引节点id查询地理列表
     *
     * @param sourceId            数据来源节点Id
     * @param refSourceIdentifier 被引节点id
     * @param delFlag             数据删除标记
     * @return 列表结果
     */
    List<LiteratureGeographical> selectLiteratureKnowledgeGeographicalList3(
            @Param("sourceId") String sourceId,
            @Param("refSourceIdentifier") String refSourceIdentifier,
            @Param("delFlag") String delFlag);
    /**
     * 根据主键ID特定条件修改
     * @param id uuid
     * @return 修改结果
     */
    public int updateLiteratureGeographicalRefSourceIdentifierNull(String id);

    /**
     * 根据数据来源节点Id与关联文献id获取地理列表数量
     *
     * @param sourceId   数据来源节点
     * @param identifier 节点表唯一标识
     * @param delFlag    数据删除标记
     * @return 地理数量
     */
    public int selectLiteratureGeographicalNum(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

}
