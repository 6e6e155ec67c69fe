package com.gardanex.knowledge.object.mapper;

import com.gardanex.knowledge.object.domain.ObjectAbstract;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 摘要表(ObjectAbstract)表数据库访问层
 */
public interface ObjectAbstractMapper {

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    ObjectAbstract selectObjectAbstractByRid(String rid);

    /**
     * 查询指定行数据
     *
     * @param objectAbstract 查询条件
     * @return 对象列表
     */
    List<ObjectAbstract> selectObjectAbstractList(ObjectAbstract objectAbstract);

    /**
     * 新增数据
     *
     * @param objectAbstract 实例对象
     * @return 影响行数
     */
    int insertObjectAbstract(ObjectAbstract objectAbstract);

    /**
     * 修改数据
     *
     * @param objectAbstract 实例对象
     * @return 影响行数
     */
    int updateObjectAbstract(ObjectAbstract objectAbstract);
    /**
     * 通过数据源ID和数据源来修改摘要表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    int updateObjectAbstractSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,@Param("sourceId") String sourceId,
                                                              @Param("sourceType") String sourceType);

    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    int deleteObjectAbstractByRid(String rid);

 /**
     * 批量删除数据
     *
     * @param rids 主键数组
     * @return 影响行数
     */
    int deleteObjectAbstractByRids(String[] rids);


}
