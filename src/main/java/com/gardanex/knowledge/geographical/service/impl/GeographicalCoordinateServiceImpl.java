package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalCoordinate;
import com.gardanex.knowledge.geographical.mapper.GeographicalCoordinateMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalCoordinateService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地理坐标Service业务层处理
 */
@Service
public class GeographicalCoordinateServiceImpl implements IGeographicalCoordinateService {
    /**
     * Spring supplies the mapper. Apart from it the service is stateless, so the one shared bean
     * instance is used by every caller.
     */
    @Autowired
    private GeographicalCoordinateMapper geographicalCoordinateMapper;

    /**
     * 查询地理坐标
     *
     * @param id 地理坐标主键
     * @return 地理坐标
     */
    @Override
    public GeographicalCoordinate selectGeographicalCoordinateById(String id) {
        return geographicalCoordinateMapper.selectGeographicalCoordinateById(id);
    }

    /**
     * 查询地理坐标列表
     */
    @Override
    public List<GeographicalCoordinate> selectGeographicalCoordinateList(GeographicalCoordinate geographicalCoordinate) {
        return geographicalCoordinateMapper.selectGeographicalCoordinateList(geographicalCoordinate);
    }

    /**
     * 新增地理坐标
     */
    @Override
    public int insertGeographicalCoordinate(GeographicalCoordinate geographicalCoordinate) {
        // The insert always gets a create time from the server clock. Any value already on the
        // passed object is overwritten, and the object is changed in place.
        geographicalCoordinate.setCreateTime(DateUtils.getNowDate());
        return geographicalCoordinateMapper.insertGeographicalCoordinate(geographicalCoordinate);
    }

    /**
     * 修改地理坐标
     */
    @Override
    public int updateGeographicalCoordinate(GeographicalCoordinate geographicalCoordinate) {
        // Each update is stamped with the current time here. That differs from the batch del-flag
        // updates, which take updateTime from the caller.
        geographicalCoordinate.setUpdateTime(DateUtils.getNowDate());
        return geographicalCoordinateMapper.updateGeographicalCoordinate(geographicalCoordinate);
    }

    /**
     * 批量删除地理坐标
     *
     * @param ids 需要删除的地理坐标主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalCoordinateByIds(String ids) {
        // The id list arrives as one string and is converted to a String array before the delete.
        // The mapper's count is returned as is.
        return geographicalCoordinateMapper.deleteGeographicalCoordinateByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地理坐标信息
     *
     * @param id 地理坐标主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalCoordinateById(String id) {
        return geographicalCoordinateMapper.deleteGeographicalCoordinateById(id);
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
    public int updateBatchGeographicalCoordinateDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // No timestamp is generated here. updateBy and updateTime are forwarded exactly as
        // received, including null.
        return geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID和地理坐标表主键集合批量更新删除状态标识
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifier    待更新的地理坐标表主键集合
     * @param delFlag       待更新的删除状态
     * @param oldDelFlag    原删除状态
     * @param updateBy      更新人ID
     * @param updateTime    更新时间
     * @return int 更新条数
     */
    @Override
    public int updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // identifier is passed on as the raw string. The conversion to an array used by the batch
        // deletes is not applied in this method.
        return geographicalCoordinateMapper.updateBatchGeographicalCoordinateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID批量删除地理坐标
     * </p>
     *
     * @param sourceId      来源ID
     * @return int
     */
    @Override
    public int deleteBatchGeographicalCoordinateBySourceId(String sourceId) {
        return geographicalCoordinateMapper.deleteBatchGeographicalCoordinateBySourceId(sourceId);
    }

    /**
     * <p>
     * Description :根据来源ID和地理坐标表主键集合批量删除地理坐标
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifiers   地理坐标表主键集合
     * @return int
     */
    @Override
    public int deleteBatchGeographicalCoordinateBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers is converted to a String array, as the ids are in the plain batch delete.
        // The mapper then combines it with sourceId.
        return geographicalCoordinateMapper.deleteBatchGeographicalCoordinateBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
