/*
 * Service layer for geographical subject classification records that passes each call straight to
 * the injected GeographicalSubjectionMapper and returns its result unchanged. Only insert and
 * update touch the argument first, stamping createTime or updateTime with DateUtils.getNowDate()
 * so the timestamp comes from the server clock, not from the caller. The ids-based deletes turn
 * one string into an array before the call, while the batch methods select rows by source_id,
 * optionally narrowed by identifier, and either switch del_flag or remove rows outright.
 */
package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalSubjection;
import com.gardanex.knowledge.geographical.mapper.GeographicalSubjectionMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalSubjectionService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地理主题分类Service业务层处理
 * 
 */
@Service
public class GeographicalSubjectionServiceImpl implements IGeographicalSubjectionService
{
    /**
     * Set by Spring field injection, so an instance built with new would leave this null and every
     * method would throw NullPointerException.
     */
    @Autowired
    private GeographicalSubjectionMapper geographicalSubjectionMapper;

    /**
     * 查询地理主题分类
     * 
     * @param id 地理主题分类ID
     * @return 地理主题分类
     */
    @Override
    public GeographicalSubjection selectGeographicalSubjectionById(String id)
    {
        // No existence check or default is applied here, so callers must handle a missing record
        // themselves.
        return geographicalSubjectionMapper.selectGeographicalSubjectionById(id);
    }

    /**
     * 查询地理主题分类列表
     * 
     * @param geographicalSubjection 地理主题分类
     * @return 地理主题分类
     */
    @Override
    public List<GeographicalSubjection> selectGeographicalSubjectionList(GeographicalSubjection geographicalSubjection)
    {
        // The same domain type serves as the query criteria, so the mapper decides which of its
        // fields narrow the list.
        return geographicalSubjectionMapper.selectGeographicalSubjectionList(geographicalSubjection);
    }

    /**
     * 新增地理主题分类
     * 
     * @param geographicalSubjection 地理主题分类
     * @return 结果
     */
    @Override
    public int insertGeographicalSubjection(GeographicalSubjection geographicalSubjection)
    {
        // Overwrites any createTime the caller set, so the stored creation time is the moment this
        // method runs.
        geographicalSubjection.setCreateTime(DateUtils.getNowDate());
        return geographicalSubjectionMapper.insertGeographicalSubjection(geographicalSubjection);
    }

    /**
     * 修改地理主题分类
     * 
     * @param geographicalSubjection 地理主题分类
     * @return 结果
     */
    @Override
    public int updateGeographicalSubjection(GeographicalSubjection geographicalSubjection)
    {
        // updateTime is reset on each call, even when the caller already supplied one.
        geographicalSubjection.setUpdateTime(DateUtils.getNowDate());
        return geographicalSubjectionMapper.updateGeographicalSubjection(geographicalSubjection);
    }

    /**
     * 删除地理主题分类对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalSubjectionByIds(String ids)
    {
        // The mapper takes an array, so the single ids string is converted with Convert.toStrArray
        // first; the returned count comes from the mapper.
        return geographicalSubjectionMapper.deleteGeographicalSubjectionByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地理主题分类信息
     * 
     * @param id 地理主题分类ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalSubjectionById(String id)
    {
        return geographicalSubjectionMapper.deleteGeographicalSubjectionById(id);
    }

    /**
     * 根据source_id批量更新del_flag
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchGeographicalSubjectionDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Unlike insert and update, the time here comes from the updateTime argument, so the
        // caller decides what is recorded; delFlag and oldDelFlag are both Strings and would still
        // compile if swapped.
        return geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }



    /**
     * 根据source_id和identifier批量更新del_flag
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    @Override
    public int updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime){
        // Same as the source_id version but narrowed by one identifier; the argument order
        // sourceId, identifier, delFlag, oldDelFlag must match the mapper, since the compiler
        // cannot tell these Strings apart.
        return geographicalSubjectionMapper.updateBatchGeographicalSubjectionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    };

    /**
     * 根据source_id批量删除数据
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchGeographicalSubjectionBySourceId(String sourceId){
        // Removes rows by source_id, whereas the two del_flag methods above only change a flag.
        return geographicalSubjectionMapper.deleteBatchGeographicalSubjectionBySourceId(sourceId);
    }

    /**
     * 根据source_id和identifier批量删除数据
     * @param sourceId
     * @param identifiers
     * @return
     */
    @Override
    public int deleteBatchGeographicalSubjectionBySourceIdAndIdentifiers(String sourceId,String identifiers){
        // identifiers arrives as one string and is converted to an array, the same handling as the
        // ids in deleteGeographicalSubjectionByIds.
        return geographicalSubjectionMapper.deleteBatchGeographicalSubjectionBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
    }

    /**
     * 根据source_id和数据源类型更新相应的地理数据集ref_source_name
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    @Override
    public int updateGeographicalSubjectionRefSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // Updates ref_source_name, not source_name. Argument order is sourceName, sourceId, sourceType.
        return geographicalSubjectionMapper.updateGeographicalSubjectionRefSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
