package com.gardanex.knowledge.object.mapper;

import com.gardanex.knowledge.object.domain.ObjectInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 对象表(ObjectInfo)表数据库访问层
 */
public interface ObjectInfoMapper {

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    ObjectInfo selectObjectInfoByRid(String rid);

    /**
     * 查询指定行数据
     *
     * @param objectInfo 查询条件
     * @return 对象列表
     */
    List<ObjectInfo> selectObjectInfoList(ObjectInfo objectInfo);

    /**
     * 新增数据
     *
     * @param objectInfo 实例对象
     * @return 影响行数
     */
    int insertObjectInfo(ObjectInfo objectInfo);

    /**
     * 修改数据
     *
     * @param objectInfo 实例对象
     * @return 影响行数
     */
    int updateObjectInfo(ObjectInfo objectInfo);

    /**
     * 通过数据源ID和数据源来修改对象信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    int updateObjectInfoSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName,@Param("sourceId") String sourceId,
                                                          @Param("sourceType") String sourceType);

      /**
     * 通过信息源ID批量修改是否发布
     *
     * @param sourceId 信息源ID
     * @param isRelease 是否发布
     * @return 影响行数
     */
    int updateBatchObjectInfoIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    int deleteObjectInfoByRid(String rid);
  /**
     * 批量删除数据
     *
     * @param rids 主键数组
     * @return 影响行数
     */
    int deleteObjectInfoByRids(String[] rids);


}
