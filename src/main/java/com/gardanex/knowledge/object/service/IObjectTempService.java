package com.gardanex.knowledge.object.service;

import com.gardanex.knowledge.object.domain.ObjectTemp;

import java.util.List;

/**
 * 对象临时表(ObjectTemp)表服务接口
 */
public interface IObjectTempService {

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    ObjectTemp selectObjectTempByRid(String rid);

    /**
     * 查询指定行数据
     *
     * @param objectTemp 查询条件
     * @return 对象列表
     */
    List<ObjectTemp> selectObjectTempList(ObjectTemp objectTemp);

    /**
     * 新增数据
     *
     * @param objectTemp 实例对象
     * @return 影响行数
     */
    int insertObjectTemp(ObjectTemp objectTemp);

    /**
     * 修改数据
     *
     * @param objectTemp 实例对象
     * @return 影响行数
     */
    int updateObjectTemp(ObjectTemp objectTemp);
/**
     * 通过数据源ID和数据源来修改对象临时表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    int updateObjectTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType);
    /**
     * 批量删除数据
     *
     * @param rids 主键串
     * @return 影响行数
     */
    int deleteObjectTempByRids(String rids);
    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    int deleteObjectTempByRid(String rid);



    /**
     * 根据点击量查询数据
     *
     * @param objectTemp 查询条件
     * @return 对象列表
     */
    List<ObjectTemp> selectObjectTempListByClickNum(ObjectTemp objectTemp);

    /**
     * 根据数据源id和标识符获取数据
     *
     * @param sourceId 数据源ID
     * @param identifier 标识符
     * @return 实例对象
     */
    ObjectTemp selectObjectTempBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 根据查询条件获取数据量
     *
     * @param objectTemp 查询条件
     * @return 数据量
     */
    int selectCountByObjectTemp(ObjectTemp objectTemp);

}
