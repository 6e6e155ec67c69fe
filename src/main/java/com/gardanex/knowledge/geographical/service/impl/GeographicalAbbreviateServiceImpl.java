package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalAbbreviate;
import com.gardanex.knowledge.geographical.mapper.GeographicalAbbreviateMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalAbbreviateService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地理简称Service业务层处理
 */
@Service
public class GeographicalAbbreviateServiceImpl implements IGeographicalAbbreviateService {
    @Autowired
    private GeographicalAbbreviateMapper geographicalAbbreviateMapper;

    /**
     * 查询地理简称
     *
     * @param id 地理简称主键
     * @return 地理简称
     */
    @Override
    public GeographicalAbbreviate selectGeographicalAbbreviateById(String id) {
        return geographicalAbbreviateMapper.selectGeographicalAbbreviateById(id);
    }

    /**
     * 查询地理简称列表
     */
    @Override
    public List<GeographicalAbbreviate> selectGeographicalAbbreviateList(GeographicalAbbreviate geographicalAbbreviate) {
        return geographicalAbbreviateMapper.selectGeographicalAbbreviateList(geographicalAbbreviate);
    }

    /**
     * 新增地理简称
     */
    @Override
    public int insertGeographicalAbbreviate(GeographicalAbbreviate geographicalAbbreviate) {
        // The create time always comes from the server clock here. It overwrites any value the
        // caller put on the object, and the passed object itself is changed.
        geographicalAbbreviate.setCreateTime(DateUtils.getNowDate());
        return geographicalAbbreviateMapper.insertGeographicalAbbreviate(geographicalAbbreviate);
    }

    /**
     * 修改地理简称
     */
    @Override
    public int updateGeographicalAbbreviate(GeographicalAbbreviate geographicalAbbreviate) {
        // The update time is stamped here, so callers need not set it. The batch del-flag methods
        // below do not do this; they take updateTime from the caller.
        geographicalAbbreviate.setUpdateTime(DateUtils.getNowDate());
        return geographicalAbbreviateMapper.updateGeographicalAbbreviate(geographicalAbbreviate);
    }

    /**
     * 批量删除地理简称
     *
     * @param ids 需要删除的地理简称主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalAbbreviateByIds(String ids) {
        // The ids arrive as one string and are converted to a String array before the mapper sees
        // them. The result is the count the mapper reports.
        return geographicalAbbreviateMapper.deleteGeographicalAbbreviateByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地理简称信息
     *
     * @param id 地理简称主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalAbbreviateById(String id) {
        return geographicalAbbreviateMapper.deleteGeographicalAbbreviateById(id);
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
    public int updateBatchGeographicalAbbreviateDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // No clock is read in this method. updateBy and updateTime are written exactly as passed,
        // so a null updateTime is forwarded unchanged.
        return geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID和地理简称表主键集合批量更新删除状态标识
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifier    待更新的地理简称表主键集合
     * @param delFlag       待更新的删除状态
     * @param oldDelFlag    原删除状态
     * @param updateBy      更新人ID
     * @param updateTime    更新时间
     * @return int 更新条数
     */
    @Override
    public int updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // identifier is handed to the mapper as the single string received. It is not converted to
        // an array, unlike the identifiers in the batch delete below.
        return geographicalAbbreviateMapper.updateBatchGeographicalAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID批量删除地理简称
     * </p>
     *
     * @param sourceId      来源ID
     * @return int
     */
    @Override
    public int deleteBatchGeographicalAbbreviateBySourceId(String sourceId) {
        return geographicalAbbreviateMapper.deleteBatchGeographicalAbbreviateBySourceId(sourceId);
    }

    /**
     * <p>
     * Description :根据来源ID和地理简称表主键集合批量删除地理简称
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifiers   地理简称表主键集合
     * @return int
     */
    @Override
    public int deleteBatchGeographicalAbbreviateBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers goes through the same array conversion as the id batch delete. It is then
        // matched together with sourceId.
        return geographicalAbbreviateMapper.deleteBatchGeographicalAbbreviateBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
