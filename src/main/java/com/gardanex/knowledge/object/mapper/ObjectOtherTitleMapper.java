package com.gardanex.knowledge.object.mapper;

import com.gardanex.knowledge.object.domain.ObjectOtherTitle;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 其他题名表(ObjectOtherTitle)表数据库访问层
 */
public interface ObjectOtherTitleMapper {

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    ObjectOtherTitle selectObjectOtherTitleByRid(String rid);

    /**
     * 查询指定行数据
     *
     * @param objectOtherTitle 查询条件
     * @return 对象列表
     */
    List<ObjectOtherTitle> selectObjectOtherTitleList(ObjectOtherTitle objectOtherTitle);

    /**
     * 新增数据
     *
     * @param objectOtherTitle 实例对象
     * @return 影响行数
     */
    int insertObjectOtherTitle(ObjectOtherTitle objectOtherTitle);

    /**
     * 修改数据
     *
     * @param objectOtherTitle 实例对象
     * @return 影响行数
     */
    int updateObjectOtherTitle(ObjectOtherTitle objectOtherTitle);

    /**
     * 通过数据源ID和数据源来修改其他题名表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    int updateObjectOtherTitleSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,@Param("sourceId") String sourceId,
                                                                @Param("sourceType") String sourceType);

    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    int deleteObjectOtherTitleByRid(String rid);

 /**
     * 批量删除数据
     *
     * @param rids 主键数组
     * @return 影响行数
     */
    int deleteObjectOtherTitleByRids(String[] rids);


}
