/*
 * Declares the MyBatis operations on classification records: CRUD by id, batch insert, and an
 * aggregate count. The count method, classificationCount, carries @MapKey, so MyBatis builds a map
 * keyed by each row's keyStr value. Two rows with the same keyStr leave only the last one in the
 * map. The bulk delFlag updates and deletes are scoped by sourceId or by sourceId with identifier,
 * and their arguments are bound by @Param name.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperClassification;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Param;

/**
 * 分类信息Mapper接口
 */
public interface NewspaperClassificationMapper {
    /**
     * 查询分类信息
     *
     * @param id 分类信息ID
     * @return 分类信息
     */
    public NewspaperClassification selectNewspaperClassificationById(String id);

    /**
     * 查询分类信息列表
     *
     * @param newspaperClassification 分类信息
     * @return 分类信息集合
     */
    public List<NewspaperClassification> selectNewspaperClassificationList(NewspaperClassification newspaperClassification);

    /**
     * 新增分类信息
     *
     * @param newspaperClassification 分类信息
     * @return 结果
     */
    public int insertNewspaperClassification(NewspaperClassification newspaperClassification);

    /**
     * The list is the sole argument, so the mapped statement refers to it as list or collection.
     * The int is the row count MyBatis returns.
     */
    public int batchInsert(List<NewspaperClassification> newspaperClassificationList);

    /**
     * 修改分类信息
     *
     * @param newspaperClassification 分类信息
     * @return 结果
     */
    public int updateNewspaperClassification(NewspaperClassification newspaperClassification);

    /**
     * 删除分类信息
     *
     * @param id 分类信息ID
     * @return 结果
     */
    public int deleteNewspaperClassificationById(String id);

    /**
     * 批量删除分类信息
     *
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperClassificationByIds(String[] identityIds);

    /**
     * 获取分类计数，按 keyStr 分组
     *
     * @return
     */
    @MapKey("keyStr")
    Map<String, HashMap<Map, String>> classificationCount();

    /**
     * All five arguments are named for the statement: sourceId, the new delFlag, the oldDelFlag,
     * updateBy and updateTime. The int counts the classification rows changed.
     */
    int updateBatchNewspaperClassificationDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * The same update narrowed by an extra identifier argument that follows sourceId.
     */
    int updateBatchNewspaperClassificationDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchNewspaperClassificationBySourceId(String sourceId);

    int deleteBatchNewspaperClassificationBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
