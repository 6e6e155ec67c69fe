package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.mapper.GeographicalEvolutionMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地理变迁Service业务层处理
 */
@Service
public class GeographicalEvolutionServiceImpl implements IGeographicalEvolutionService {
    /**
     * This is the injected mapper, the only field. The service adds no caching or state of its own
     * around it.
     */
    @Autowired
    private GeographicalEvolutionMapper geographicalEvolutionMapper;

    /**
     * 查询地理变迁
     *
     * @param id 地理变迁主键
     * @return 地理变迁
     */
    @Override
    public GeographicalEvolution selectGeographicalEvolutionById(String id) {
        // This is a direct lookup by primary key. Whatever the mapper returns, including no row,
        // is passed back unchanged.
        return geographicalEvolutionMapper.selectGeographicalEvolutionById(id);
    }

    /**
     * 查询地理变迁列表
     */
    @Override
    public List<GeographicalEvolution> selectGeographicalEvolutionList(GeographicalEvolution geographicalEvolution) {
        return geographicalEvolutionMapper.selectGeographicalEvolutionList(geographicalEvolution);
    }

    /**
     * This takes the same filter type as selectGeographicalEvolutionList but calls a separate
     * mapper statement. Changing either query leaves the other as it was.
     */
    @Override
    public List<GeographicalEvolution> selectGeographicalEvolutionList2(GeographicalEvolution geographicalEvolution) {
        return geographicalEvolutionMapper.selectGeographicalEvolutionList2(geographicalEvolution);
    }

    /**
     * 新增地理变迁
     */
    @Override
    public int insertGeographicalEvolution(GeographicalEvolution geographicalEvolution) {
        // The create time is taken from the server clock, overwriting any caller value. The passed
        // object is modified before it is inserted.
        geographicalEvolution.setCreateTime(DateUtils.getNowDate());
        return geographicalEvolutionMapper.insertGeographicalEvolution(geographicalEvolution);
    }

    /**
     * 修改地理变迁
     */
    @Override
    public int updateGeographicalEvolution(GeographicalEvolution geographicalEvolution) {
        // The update time is stamped on every single-row update. The batch del-flag methods rely
        // on the caller for updateTime instead.
        geographicalEvolution.setUpdateTime(DateUtils.getNowDate());
        return geographicalEvolutionMapper.updateGeographicalEvolution(geographicalEvolution);
    }

    /**
     * 批量删除地理变迁
     *
     * @param ids 需要删除的地理变迁主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalEvolutionByIds(String ids) {
        // The ids string is converted to a String array before the mapper runs the delete. The
        // returned int is the mapper's count.
        return geographicalEvolutionMapper.deleteGeographicalEvolutionByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地理变迁信息
     *
     * @param id 地理变迁主键
     * @return 结果
     */
    @Override
    public int deleteGeographicalEvolutionById(String id) {
        return geographicalEvolutionMapper.deleteGeographicalEvolutionById(id);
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
    public int updateBatchGeographicalEvolutionDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // updateBy and updateTime are written as given. This method never reads the clock, so
        // callers must provide the time.
        return geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID和地理变迁表主键集合批量更新删除状态标识
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifier    待更新的地理变迁表主键集合
     * @param delFlag       待更新的删除状态
     * @param oldDelFlag    原删除状态
     * @param updateBy      更新人ID
     * @param updateTime    更新时间
     * @return int 更新条数
     */
    @Override
    public int updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // identifier is forwarded as one string without conversion. The batch delete by
        // identifiers, by contrast, converts its argument to an array.
        return geographicalEvolutionMapper.updateBatchGeographicalEvolutionDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * <p>
     * Description :根据来源ID批量删除地理变迁
     * </p>
     *
     * @param sourceId      来源ID
     * @return int
     */
    @Override
    public int deleteBatchGeographicalEvolutionBySourceId(String sourceId) {
        return geographicalEvolutionMapper.deleteBatchGeographicalEvolutionBySourceId(sourceId);
    }

    /**
     * <p>
     * Description :根据来源ID和地理变迁表主键集合批量删除地理变迁
     * </p>
     *
     * @param sourceId      来源ID
     * @param identifiers   地理变迁表主键集合
     * @return int
     */
    @Override
    public int deleteBatchGeographicalEvolutionBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers becomes a String array and is paired with sourceId. This matches how the id
        // batch delete prepares its argument.
        return geographicalEvolutionMapper.deleteBatchGeographicalEvolutionBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    /**
     * 查询建制变迁数量
     *
     * @param geographicalEvolution 地理变迁表
     * @return int 结果
     */
    @Override
    public int selectGeographicalEvolutionCount(GeographicalEvolution geographicalEvolution) {
        // The filter object is the same type as the list queries use. Only the number the mapper
        // counts is returned, not the rows.
        return geographicalEvolutionMapper.selectGeographicalEvolutionCount(geographicalEvolution);
    }
}
