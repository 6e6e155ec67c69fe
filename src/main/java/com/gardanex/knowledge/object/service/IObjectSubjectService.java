package com.gardanex.knowledge.object.service;

import com.gardanex.knowledge.object.domain.ObjectSubject;

import java.util.List;

/**
 * 主题词表(ObjectSubject)表服务接口
 */
public interface IObjectSubjectService {

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    ObjectSubject selectObjectSubjectByRid(String rid);

    /**
     * 查询指定行数据
     *
     * @param objectSubject 查询条件
     * @return 对象列表
     */
    List<ObjectSubject> selectObjectSubjectList(ObjectSubject objectSubject);

    /**
     * 新增数据
     *
     * @param objectSubject 实例对象
     * @return 影响行数
     */
    int insertObjectSubject(ObjectSubject objectSubject);

    /**
     * 修改数据
     *
     * @param objectSubject 实例对象
     * @return 影响行数
     */
    int updateObjectSubject(ObjectSubject objectSubject);
 /**
     * 通过数据源ID和数据源来修改主题词表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    int updateObjectSubjectSourceNameBySourceIdAndSourceType(String sourceName,String sourceId, String sourceType);
    /**
     * 批量删除数据
     *
     * @param rids 主键串
     * @return 影响行数
     */
    int deleteObjectSubjectByRids(String rids);
    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    int deleteObjectSubjectByRid(String rid);



}
