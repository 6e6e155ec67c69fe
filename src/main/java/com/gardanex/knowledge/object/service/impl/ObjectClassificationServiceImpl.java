/*
 * Service layer for object classification rows that forwards each call to the injected
 * ObjectClassificationMapper and returns the mapper's result unchanged, so every int is its
 * affected-row count. Only insert and update do work of their own: they stamp the create or update
 * time on the passed entity before the mapper call. Batch delete first turns the id string into an
 * array. No state is kept besides the mapper reference, and the methods need no particular call
 * order.
 */
package com.gardanex.knowledge.object.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.object.domain.ObjectClassification;
import com.gardanex.knowledge.object.mapper.ObjectClassificationMapper;
import com.gardanex.knowledge.object.service.IObjectClassificationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 对象分类表(ObjectClassification)表服务实现类
 */
@Service
public class ObjectClassificationServiceImpl implements IObjectClassificationService {
    /**
     * Filled by Spring field injection and used by every method, so the class only works as a
     * container-managed bean, not when built with new.
     */
    @Autowired
    private ObjectClassificationMapper objectClassificationMapper;

    /**
     * 通过ID查询单条数据
     *
     * @param rid 主键
     * @return 实例对象
     */
    @Override
    public ObjectClassification selectObjectClassificationByRid(String rid) {
        return objectClassificationMapper.selectObjectClassificationByRid(rid);
    }

    /**
     * 查询指定行数据
     *
     * @param objectClassification 查询条件
     * @return 对象列表
     */
    @Override
    public List<ObjectClassification> selectObjectClassificationList(ObjectClassification objectClassification) {
        return objectClassificationMapper.selectObjectClassificationList(objectClassification);
    }

    /**
     * 新增数据
     *
     * @param objectClassification 实例对象
     * @return 影响行数
     */
    @Override
    public int insertObjectClassification(ObjectClassification objectClassification) {
        // This sets the time on the caller's own object, so the caller sees the new createTime
        // afterwards; a null argument throws NullPointerException here, before the mapper is
        // reached.
        objectClassification.setCreateTime(DateUtils.getNowDate());
        return objectClassificationMapper.insertObjectClassification(objectClassification);
    }

    /**
     * 修改数据
     *
     * @param objectClassification 实例对象
     * @return 影响行数
     */
    @Override
    public int updateObjectClassification(ObjectClassification objectClassification) {
        // Only the update time is set here; whatever createTime the entity carries is passed on as
        // it is.
        objectClassification.setUpdateTime(DateUtils.getNowDate());
        return objectClassificationMapper.updateObjectClassification(objectClassification);
    }
/**
     * 删除对象分类表对象
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteObjectClassificationByRids(String rids) {

        // The mapper takes a String array, so the single id string is converted with
        // Convert.toStrArray first.
        return objectClassificationMapper.deleteObjectClassificationByRids(Convert.toStrArray(rids));
    }

    /**
     * 通过主键删除数据
     *
     * @param rid 主键
     * @return 影响行数
     */
    @Override
    public int deleteObjectClassificationByRid(String rid) {
        return objectClassificationMapper.deleteObjectClassificationByRid(rid);

    }
 /**
     * 通过数据源ID和数据源来修改对象分类表信息源名称
     *
     * @param sourceName 信息源名称
     * @param sourceId 数据源ID
     * @param sourceType 数据源类型
     * @return 影响行数
     */
    @Override
    public int updateObjectClassificationSourceNameBySourceIdAndSourceType(String sourceName,String sourceId, String sourceType) {
        return objectClassificationMapper.updateObjectClassificationSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);

    }
}
