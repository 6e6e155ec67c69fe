package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalJurisdiction;
import com.gardanex.knowledge.geographical.mapper.GeographicalJurisdictionMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalJurisdictionService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 所辖范围Service业务层处理
 */
@Service
public class GeographicalJurisdictionServiceImpl implements IGeographicalJurisdictionService {
    /**
     * Spring injects the mapper. Note that this service's primary-key parameters are named
     * geographicalJurisdictionId rather than id.
     */
    @Autowired
    private GeographicalJurisdictionMapper geographicalJurisdictionMapper;

    /**
     * 查询所辖范围
     *
     * @param geographicalJurisdictionId 所辖范围主键
     * @return 所辖范围
     */
    @Override
    public GeographicalJurisdiction selectGeographicalJurisdictionById(String geographicalJurisdictionId) {
        return geographicalJurisdictionMapper.selectGeographicalJurisdictionById(geographicalJurisdictionId);
    }

    /**
     * 查询所辖范围列表
     */
    @Override
    public List<GeographicalJurisdiction> selectGeographicalJurisdictionList(GeographicalJurisdiction geographicalJurisdiction) {
        return geographicalJurisdictionMapper.selectGeographicalJurisdictionList(geographicalJurisdiction);
    }

    /**
     * 新增所辖范围
     */
    @Override
    public int insertGeographicalJurisdiction(GeographicalJurisdiction geographicalJurisdiction) {
        // The create time is set from the server clock, replacing any value on the argument. The
        // caller's object is changed in place.
        geographicalJurisdiction.setCreateTime(DateUtils.getNowDate());
        return geographicalJurisdictionMapper.insertGeographicalJurisdiction(geographicalJurisdiction);
    }

    /**
     * 修改所辖范围
     */
    @Override
    public int updateGeographicalJurisdiction(GeographicalJurisdiction geographicalJurisdiction) {
        // The update time is stamped here for single-row updates. The batch del-flag and
        // refSourceName updates below do not stamp a time.
        geographicalJurisdiction.setUpdateTime(DateUtils.getNowDate());
        return geographicalJurisdictionMapper.updateGeographicalJurisdiction(geographicalJurisdiction);
    }

    /**
     * 批量删除所辖范围
     *
     * @param geographicalJurisdictionIds 需要删除的所辖范围主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalJurisdictionByIds(String geographicalJurisdictionIds) {
        // The key list arrives as one string and is converted to a String array for the delete.
        // The mapper's row count is returned.
        return geographicalJurisdictionMapper.deleteGeographicalJurisdictionByIds(Convert.toStrArray(geographicalJurisdictionIds));
    }

    /**
     * 删除所辖范围信息
     *
     * @param geographicalJurisdictionId 所辖范围主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalJurisdictionById(String geographicalJurisdictionId) {
        return geographicalJurisdictionMapper.deleteGeographicalJurisdictionById(geographicalJurisdictionId);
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
    public int updateBatchGeographicalJurisdictionDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // updateBy and updateTime come from the caller and are not generated here. A null value is
        // forwarded unchanged.
        return geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID和所辖范围表主键集合批量更新删除状态标识
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifier    待更新的所辖范围表主键集合
     * @param delFlag       待更新的删除状态
     * @param oldDelFlag    原删除状态
     * @param updateBy      更新人ID
     * @param updateTime    更新时间
     * @return int 更新条数
     */
    @Override
    public int updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // identifier is passed through as the string received. The array conversion used by the
        // batch deletes is not applied.
        return geographicalJurisdictionMapper.updateBatchGeographicalJurisdictionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID批量删除所辖范围
     * </p>
     *
     * @param sourceId      来源ID
     * @return int
     */
    @Override
    public int deleteBatchGeographicalJurisdictionBySourceId(String sourceId) {
        return geographicalJurisdictionMapper.deleteBatchGeographicalJurisdictionBySourceId(sourceId);
    }

    /**
     * <p>
     * Description :根据来源ID和所辖范围表主键集合批量删除所辖范围
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifiers   所辖范围表主键集合
     * @return int
     */
    @Override
    public int deleteBatchGeographicalJurisdictionBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers is converted to a String array and combined with sourceId for the delete.
        return geographicalJurisdictionMapper.deleteBatchGeographicalJurisdictionBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    /**
     * <p>
     * Description :根据来源ID和来源类型更新来自哪家分法
     * </p>
     *
     * @param refSourceName     来自哪家分法
     * @param sourceId          来源ID
     * @param sourceType        来源类型
     * @return int 更新条数
     */
    @Override
    public int updateGeographicalJurisdictionRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId, String sourceType) {
        // The arguments are forwarded positionally, with refSourceName first and then sourceId and
        // sourceType. No update time or updater is set by this method.
        return geographicalJurisdictionMapper.updateGeographicalJurisdictionRefSourceNameBySourceIdAndSourceType(refSourceName, sourceId, sourceType);
    }
}
