package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureClassification;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * 文献分类Mapper接口
 */
public interface LiteratureClassificationMapper {
    /**
     * 查询文献分类
     *
     * @param id 文献分类ID
     * @return 文献分类
     */
    public LiteratureClassification selectLiteratureClassificationById(String id);

    /**
     * 查询文献分类列表
     *
     * @param literatureClassification 文献分类
     * @return 文献分类集合
     */
    public List<LiteratureClassification> selectLiteratureClassificationList(LiteratureClassification literatureClassification);

    /**
     * 新增文献分类
     *
     * @param literatureClassification 文献分类
     * @return 结果
     */
    public int insertLiteratureClassification(LiteratureClassification literatureClassification);

    /**
     * 批量添加文献分类
     *
     * @param list 文献分类
     * @return 结果
     */
    public int batchInsert(List<LiteratureClassification> list);

    /**
     * 修改文献分类
     *
     * @param literatureClassification 文献分类
     * @return 结果
     */
    public int updateLiteratureClassification(LiteratureClassification literatureClassification);

    /**
     * 删除文献分类
     *
     * @param id 文献分类ID
     * @return 结果
     */
    public int deleteLiteratureClassificationById(String id);

    /**
     * 批量删除文献分类
     *
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteLiteratureClassificationByIds(String[] ids);


    /**
     * 统计文献分类，按keyStr分组
     * @return 文献分类统计结果
     */
    @MapKey(value = "keyStr")
    public Map<String, HashMap<Map, String>> classificationCount();

    /**
     * 批量修改文献分类数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureClassificationDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);


    /**
     * 批量修改文献分类数据删除标记
     *
     * @param sourceId   数据来源节点Id
     * @param delFlag    数据删除标记
     * @param updateBy   更新人
     * @param updateTime 更新时间
     * @param oldDelFlag 旧的数据删除标记
     * @return integer 修改结果
     */
    int updateBatchLiteratureClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * 批量删除文献分类数据
     *
     * @param sourceId 数据来源节点Id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureClassificationBySourceId(String sourceId);

    /**
     * 批量删除文献分类数据
     *
     * @param sourceId   数据来源节点Id
     * @param identifier 关联文献id
     * @return integer 删除结果
     */
    int deleteBatchLiteratureClassificationBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
