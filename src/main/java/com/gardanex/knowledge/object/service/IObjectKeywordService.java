package com.gardanex.knowledge.object.service;

import com.gardanex.knowledge.object.domain.ObjectKeyword;

import java.util.List;

/**
 * 关键字表(ObjectKeyword)表服务接口
 */
public interface IObjectKeywordService {

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    ObjectKeyword selectObjectKeywordByRid(String rid);

    /**
     * 查询指定行数据
     *
     * @param objectKeyword 查询条件
     * @return 对象列表
     */
    List<ObjectKeyword> selectObjectKeywordList(ObjectKeyword objectKeyword);

    /**
     * 新增数据
     *
     * @param objectKeyword 实例对象
     * @return 影响行数
     */
    int insertObjectKeyword(ObjectKeyword objectKeyword);

    /**
     * 修改数据
     *
     * @param objectKeyword 实例对象
     * @return 影响行数
     */
    int updateObjectKeyword(ObjectKeyword objectKeyword);
 /**
     * 通过数据源ID和数据源来修改关键字表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    int updateObjectKeywordSourceNameBySourceIdAndSourceType(String sourceName,String sourceId, String sourceType);
    /**
     * 批量删除数据
     *
     * @param rids 主键串
     * @return 影响行数
     */
    int deleteObjectKeywordByRids(String rids);
    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    int deleteObjectKeywordByRid(String rid);



}
