package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalSource;
import com.gardanex.knowledge.geographical.mapper.GeographicalSourceMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalSourceService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地理元数据Service业务层处理
 * 
 */
@Service
public class GeographicalSourceServiceImpl implements IGeographicalSourceService
{
    /**
     * Injected by Spring. This service adds only timestamps on top of the mapper; all filtering
     * lives in the mapper SQL.
     */
    @Autowired
    private GeographicalSourceMapper geographicalSourceMapper;

    /**
     * 查询地理元数据
     * 
     * @param id 地理元数据ID
     * @return 地理元数据
     */
    @Override
    public GeographicalSource selectGeographicalSourceById(String id)
    {
        // Passes the id through unchanged to the mapper.
        return geographicalSourceMapper.selectGeographicalSourceById(id);
    }

    /**
     * 查询地理元数据列表
     * 
     * @param geographicalSource 地理元数据
     * @return 地理元数据
     */
    @Override
    public List<GeographicalSource> selectGeographicalSourceList(GeographicalSource geographicalSource)
    {
        // The given object serves as the query filter.
        return geographicalSourceMapper.selectGeographicalSourceList(geographicalSource);
    }

    /**
     * 新增地理元数据
     * 
     * @param geographicalSource 地理元数据
     * @return 结果
     */
    @Override
    public int insertGeographicalSource(GeographicalSource geographicalSource)
    {
        // The creation time is stamped on the caller's object, overwriting any value it already
        // held, before the insert.
        geographicalSource.setCreateTime(DateUtils.getNowDate());
        return geographicalSourceMapper.insertGeographicalSource(geographicalSource);
    }

    /**
     * 修改地理元数据
     * 
     * @param geographicalSource 地理元数据
     * @return 结果
     */
    @Override
    public int updateGeographicalSource(GeographicalSource geographicalSource)
    {
        // The update time is set here on every update, so any updateTime the caller supplied is
        // replaced with the current time.
        geographicalSource.setUpdateTime(DateUtils.getNowDate());
        return geographicalSourceMapper.updateGeographicalSource(geographicalSource);
    }

    /**
     * 删除地理元数据对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalSourceByIds(String ids)
    {
        // The comma-style id string is split by Convert.toStrArray, so one call can delete several
        // rows.
        return geographicalSourceMapper.deleteGeographicalSourceByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地理元数据信息
     * 
     * @param id 地理元数据ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalSourceById(String id)
    {
        // Deletes the single id given, with no splitting.
        return geographicalSourceMapper.deleteGeographicalSourceById(id);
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
    public int updateBatchGeographicalSourceDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Rows are changed only where the flag matches oldDelFlag, so calling again with the same
        // values changes nothing further.
        return geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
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
    public int updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime){
        // As above, but limited to a single identifier within the source.
        return geographicalSourceMapper.updateBatchGeographicalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    };

    /**
     * 根据source_id批量删除数据
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchGeographicalSourceBySourceId(String sourceId){
        // Clears all rows belonging to the source id in one call.
        return geographicalSourceMapper.deleteBatchGeographicalSourceBySourceId(sourceId);
    }

    /**
     * 根据source_id和identifier批量删除数据
     * @param sourceId
     * @param identifiers
     * @return
     */
    @Override
    public int deleteBatchGeographicalSourceBySourceIdAndIdentifiers(String sourceId,String identifiers){
        // Only the identifiers string is split. The source id is sent whole.
        return geographicalSourceMapper.deleteBatchGeographicalSourceBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
    }

    /**
     * 根据source_id和数据源类型更新相应的地理数据集source_source_name
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    @Override
    public int updateGeographicalSourceSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // The parameter order is sourceName, sourceId, sourceType, all Strings, so a swapped argument
        // would still compile and update the wrong rows.
        return geographicalSourceMapper.updateGeographicalSourceSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }
}
