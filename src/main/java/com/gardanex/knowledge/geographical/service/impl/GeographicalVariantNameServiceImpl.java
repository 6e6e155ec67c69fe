/*
 * Service layer for regional alias records that delegates each operation to the injected
 * GeographicalVariantNameMapper and returns its result as is. Insert and update stamp createTime
 * or updateTime with the current server time before delegating. Multi-id and multi-identifier
 * deletes convert one string into an array first. Batch methods work by source_id, optionally with
 * an identifier, and either change del_flag or delete rows.
 */
package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalVariantName;
import com.gardanex.knowledge.geographical.mapper.GeographicalVariantNameMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalVariantNameService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地区别名Service业务层处理
 * 
 */
@Service
public class GeographicalVariantNameServiceImpl implements IGeographicalVariantNameService
{
    /**
     * Filled by Spring field injection; without a Spring-managed instance this stays null and each
     * call fails.
     */
    @Autowired
    private GeographicalVariantNameMapper geographicalVariantNameMapper;

    /**
     * 查询地区别名
     * 
     * @param id 地区别名ID
     * @return 地区别名
     */
    @Override
    public GeographicalVariantName selectGeographicalVariantNameById(String id)
    {
        // The mapper result is returned directly, with no check for a missing record.
        return geographicalVariantNameMapper.selectGeographicalVariantNameById(id);
    }

    /**
     * 查询地区别名列表
     * 
     * @param geographicalVariantName 地区别名
     * @return 地区别名
     */
    @Override
    public List<GeographicalVariantName> selectGeographicalVariantNameList(GeographicalVariantName geographicalVariantName)
    {
        // The argument acts as the filter object, and the mapper chooses which of its fields
        // apply.
        return geographicalVariantNameMapper.selectGeographicalVariantNameList(geographicalVariantName);
    }

    /**
     * 新增地区别名
     * 
     * @param geographicalVariantName 地区别名
     * @return 结果
     */
    @Override
    public int insertGeographicalVariantName(GeographicalVariantName geographicalVariantName)
    {
        // Any caller-supplied createTime is replaced by the current time.
        geographicalVariantName.setCreateTime(DateUtils.getNowDate());
        return geographicalVariantNameMapper.insertGeographicalVariantName(geographicalVariantName);
    }

    /**
     * 修改地区别名
     * 
     * @param geographicalVariantName 地区别名
     * @return 结果
     */
    @Override
    public int updateGeographicalVariantName(GeographicalVariantName geographicalVariantName)
    {
        // updateTime is always regenerated here, so callers cannot set it through this method.
        geographicalVariantName.setUpdateTime(DateUtils.getNowDate());
        return geographicalVariantNameMapper.updateGeographicalVariantName(geographicalVariantName);
    }

    /**
     * 删除地区别名对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalVariantNameByIds(String ids)
    {
        // Convert.toStrArray turns the ids string into the array the mapper expects.
        return geographicalVariantNameMapper.deleteGeographicalVariantNameByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地区别名信息
     * 
     * @param id 地区别名ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalVariantNameById(String id)
    {
        // Single-id counterpart of the method above, with no conversion step.
        return geographicalVariantNameMapper.deleteGeographicalVariantNameById(id);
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
    public int updateBatchGeographicalVariantNameDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // The recorded time is the caller's updateTime argument, not one generated here as in
        // update.
        return geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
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
    public int updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime){
        // All four String arguments before updateBy must keep this order, because a swap would
        // compile and match different rows.
        return geographicalVariantNameMapper.updateBatchGeographicalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    };

    /**
     * 根据source_id批量删除数据
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchGeographicalVariantNameBySourceId(String sourceId){
        // Deletes rows rather than setting del_flag, unlike the two batch update methods.
        return geographicalVariantNameMapper.deleteBatchGeographicalVariantNameBySourceId(sourceId);
    }

    /**
     * 根据source_id和identifier批量删除数据
     * @param sourceId
     * @param identifiers
     * @return
     */
    @Override
    public int deleteBatchGeographicalVariantNameBySourceIdAndIdentifiers(String sourceId,String identifiers){
        // identifiers is converted to an array the same way as ids in
        // deleteGeographicalVariantNameByIds.
        return geographicalVariantNameMapper.deleteBatchGeographicalVariantNameBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
    }
}
