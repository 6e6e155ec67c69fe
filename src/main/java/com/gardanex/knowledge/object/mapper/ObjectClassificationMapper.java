package com.gardanex.knowledge.object.mapper;

import com.gardanex.knowledge.object.domain.ObjectClassification;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 对象分类表(ObjectClassification)表数据库访问层
 */
public interface ObjectClassificationMapper {

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    ObjectClassification selectObjectClassificationByRid(String rid);

    /**
     * 查询指定行数据
     *
     * @param objectClassification 查询条件
     * @return 对象列表
     */
    List<ObjectClassification> selectObjectClassificationList(ObjectClassification objectClassification);

    /**
     * 新增数据
     *
     * @param objectClassification 实例对象
     * @return 影响行数
     */
    int insertObjectClassification(ObjectClassification objectClassification);

    /**
     * 修改数据
     *
     * @param objectClassification 实例对象
     * @return 影响行数
     */
    int updateObjectClassification(ObjectClassification objectClassification);
 /**
     * 通过数据源ID和数据源来修改对象分类表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    int updateObjectClassificationSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,@Param("sourceId") String sourceId,
                                                                    @Param("sourceType") String sourceType);
    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    int deleteObjectClassificationByRid(String rid);

 /**
     * 批量删除数据
     *
     * @param rids 主键数组
     * @return 影响行数
     */
    int deleteObjectClassificationByRids(String[] rids);


}
