package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalAzimuth;
import com.gardanex.knowledge.geographical.mapper.GeographicalAzimuthMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalAzimuthService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地理方位Service业务层处理
 */
@Service
public class GeographicalAzimuthServiceImpl implements IGeographicalAzimuthService {
    /**
     * The mapper is injected by Spring and is the only state. The shared singleton instance
     * therefore carries nothing between calls.
     */
    @Autowired
    private GeographicalAzimuthMapper geographicalAzimuthMapper;

    /**
     * 查询地理方位
     *
     * @param id 地理方位主键
     * @return 地理方位
     */
    @Override
    public GeographicalAzimuth selectGeographicalAzimuthById(String id) {
        return geographicalAzimuthMapper.selectGeographicalAzimuthById(id);
    }

    /**
     * 查询地理方位列表
     */
    @Override
    public List<GeographicalAzimuth> selectGeographicalAzimuthList(GeographicalAzimuth geographicalAzimuth) {
        return geographicalAzimuthMapper.selectGeographicalAzimuthList(geographicalAzimuth);
    }

    /**
     * 新增地理方位
     */
    @Override
    public int insertGeographicalAzimuth(GeographicalAzimuth geographicalAzimuth) {
        // The create time is set from the server clock, replacing whatever the caller supplied.
        // The caller's object is modified in place before the insert.
        geographicalAzimuth.setCreateTime(DateUtils.getNowDate());
        return geographicalAzimuthMapper.insertGeographicalAzimuth(geographicalAzimuth);
    }

    /**
     * 修改地理方位
     */
    @Override
    public int updateGeographicalAzimuth(GeographicalAzimuth geographicalAzimuth) {
        // The update time is stamped here on every update. The source-based batch methods instead
        // take updateTime as an argument.
        geographicalAzimuth.setUpdateTime(DateUtils.getNowDate());
        return geographicalAzimuthMapper.updateGeographicalAzimuth(geographicalAzimuth);
    }

    /**
     * 批量删除地理方位
     *
     * @param ids 需要删除的地理方位主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalAzimuthByIds(String ids) {
        // The single ids string is converted to a String array for the mapper. The returned int is
        // the mapper's row count.
        return geographicalAzimuthMapper.deleteGeographicalAzimuthByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地理方位信息
     *
     * @param id 地理方位主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalAzimuthById(String id) {
        return geographicalAzimuthMapper.deleteGeographicalAzimuthById(id);
    }

    /**
     * <p>
     * Description :根据来源ID和删除状态标识批量更新删除状态标识
     * </p>
     *
     * @param sourceId      来源ID
     * @param delFlag       待更新的删除状态
     * @param oldDelFlag    原删除状态
     * @param updateBy      更新人ID
     * @param updateTime    更新时间
     * @return int 更新条数
     */
    @Override
    public int updateBatchGeographicalAzimuthDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Both updateBy and updateTime are passed through untouched. Callers must supply the time,
        // because this method does not stamp it.
        return geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID和地理方位表主键集合批量更新删除状态标识
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifier    待更新的地理方位表主键集合
     * @param delFlag       待更新的删除状态
     * @param oldDelFlag    原删除状态
     * @param updateBy      更新人ID
     * @param updateTime    更新时间
     * @return int 更新条数
     */
    @Override
    public int updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // identifier reaches the mapper as one string, with no array conversion at this level. The
        // delete-by-identifiers method does convert.
        return geographicalAzimuthMapper.updateBatchGeographicalAzimuthDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID批量删除地理方位
     * </p>
     *
     * @param sourceId      来源ID
     * @return int
     */
    @Override
    public int deleteBatchGeographicalAzimuthBySourceId(String sourceId) {
        return geographicalAzimuthMapper.deleteBatchGeographicalAzimuthBySourceId(sourceId);
    }

    /**
     * <p>
     * Description :根据来源ID和地理方位表主键集合批量删除地理方位
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifiers   地理方位表主键集合
     * @return int
     */
    @Override
    public int deleteBatchGeographicalAzimuthBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers is converted to a String array and scoped by sourceId. Only rows matching
        // both are targeted.
        return geographicalAzimuthMapper.deleteBatchGeographicalAzimuthBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
