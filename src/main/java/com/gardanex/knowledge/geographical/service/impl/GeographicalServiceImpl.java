package com.gardanex.knowledge.geographical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.mapper.GeographicalMapper;
import com.gardanex.knowledge.geographical.service.IGeographicalService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 地理数据Service业务层处理
 * 
 */
@Service
public class GeographicalServiceImpl implements IGeographicalService 
{
    /**
     * Injected by Spring. Every method here delegates to this mapper, so behaviour on null, empty
     * or duplicate input is whatever the mapper's SQL does.
     */
    @Autowired
    private GeographicalMapper geographicalMapper;

    /**
     * 查询地理数据
     * 
     * @param id 地理数据ID
     * @return 地理数据
     */
    @Override
    public Geographical selectGeographicalById(String id)
    {
        // Passes the id through unchanged. Whether a missing row comes back as null depends on the
        // mapper.
        return geographicalMapper.selectGeographicalById(id);
    }


    /**
     * 根据source_id与identifier查询地理数据
     *
     * @param sourceId 自定义数据源id
     * @return 地理数据
     */
    @Override
    public Geographical selectGeographicalBySourceIdAndIdentifier(String sourceId,String identifier){
        // Both keys go to the mapper in the order source id, then identifier. Keep that order if
        // parameters are added, since both are plain Strings and a swap would still compile.
        return geographicalMapper.selectGeographicalBySourceIdAndIdentifier(sourceId,identifier);
    };

    /**
     * 根据identifier,source_id查询地理数据
     *
     * @param sourceId 自定义数据源id
     * @return 地理数据
     */
    @Override
    public Geographical selectGeographicalBySourceIdAndIdentifier2(String sourceId,String identifier){
        // Same arguments and order as the method above but a different mapper statement. Callers
        // choose between the two lookups by name, so do not merge them without checking both
        // statements.
        return geographicalMapper.selectGeographicalBySourceIdAndIdentifier2(sourceId,identifier);
    };


    /**
     * 查询地理数据列表
     * 
     * @param geographical 地理数据
     * @return 地理数据
     */
    @Override
    public List<Geographical> selectGeographicalList(Geographical geographical)
    {
        // The passed object acts as a filter, and which of its fields are used is decided by the
        // mapper query.
        return geographicalMapper.selectGeographicalList(geographical);
    }
    /**
     * 查询地理数据列表
     *
     * @param geographical 地理数据
     * @return 地理数据
     */
    @Override
    public List<Geographical> selectGeographicalListForGranularityDetail(Geographical geographical)
    {
        // Uses the same filter object as the plain list query but a separate statement, so changes
        // to one query do not carry over to the other.
        return geographicalMapper.selectGeographicalListForGranularityDetail(geographical);
    }

    /**
     * 新增地理数据
     * 
     * @param geographical 地理数据
     * @return 结果
     */
    @Override
    public int insertGeographical(Geographical geographical)
    {
        // The creation time is stamped here on the caller's object before the insert, so any
        // createTime the caller set is overwritten. The object keeps the new value after the call.
        geographical.setCreateTime(DateUtils.getNowDate());
        // Returns the mapper's result, normally the count of inserted rows.
        return geographicalMapper.insertGeographical(geographical);
    }

    /**
     * 修改地理数据
     * 
     * @param geographical 地理数据
     * @return 结果
     */
    @Override
    public int updateGeographical(Geographical geographical)
    {
        // Unlike insert, and unlike the update methods in the sibling services, this sets no
        // timestamp. The row receives whatever updateTime the caller left on the object, possibly
        // none.
        return geographicalMapper.updateGeographical(geographical);
    }

    /**
     * 删除地理数据对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalByIds(String ids)
    {
        // The ids arrive as one string and are split by Convert.toStrArray before the delete. A
        // string like "a,b" therefore removes two rows in a single call.
        return geographicalMapper.deleteGeographicalByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除地理数据信息
     * 
     * @param id 地理数据ID
     * @return 结果
     */
    @Override
    public int deleteGeographicalById(String id)
    {
        // Deletes exactly the one id given, with no splitting of the string.
        return geographicalMapper.deleteGeographicalById(id);
    }

    /**
     * 根据数据源类型查询地理数据数量
     *
     * @return 数据数量
     */
    @Override
    public int selectGeographicalListCount(String sourceType)
    {
        // The mapper statement compares it with source_type.
        return geographicalMapper.selectGeographicalListCount(sourceType);
    }

    /**
     * Counts rows matching the fields of the given object, using a separate statement from the
     * list query.
     */
    @Override
    public int selectCountByGeographical(Geographical geographical) {
        // Returns an int, so the count is limited to the int range.
        return geographicalMapper.selectCountByGeographical(geographical);
    }

    /**
     * 查询数据数量
     *
     * @return 数据数量
     */
    @Override
    public int selectCountBySourceId(String sourceId)
    {
        // Returns zero rather than null when nothing matches, as the return type is a primitive
        // int.
        return geographicalMapper.selectCountBySourceId(sourceId);
    }
    /**
     * 根据source_id查询identifier的最大值
     *
     * @return identifier的最大值
     */
    @Override
    public String selectMaxIdentifierBySourceId(String sourceId){
        // The maximum is returned as a String. If the column is text, comparison is by characters,
        // not numbers, and the result may be null when the source has no rows.
        return geographicalMapper.selectMaxIdentifierBySourceId(sourceId);
    }

    /**
     * 查询数据数量
     *
     * @return 数据数量
     */
    @Override
    public int selectGeographicalCount() {
        // Counts the whole table with no filter.
        return geographicalMapper.selectGeographicalCount();
    };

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
    public int updateBatchGeographicalDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // oldDelFlag acts as a guard: presumably only rows whose flag currently equals it are
        // switched to delFlag. The return value is the number of rows changed.
        return geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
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
    public int updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime){
        // Same as the batch flag update above, narrowed further by one identifier within the
        // source.
        return geographicalMapper.updateBatchGeographicalDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    };

    /**
     * 根据source_id批量删除数据
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchGeographicalBySourceId(String sourceId){
        // Removes every row for the source id in one statement, so callers should only pass a
        // source id they mean to clear entirely.
        return geographicalMapper.deleteBatchGeographicalBySourceId(sourceId);
    }

    /**
     * 根据source_id和identifier批量删除数据
     * @param sourceId
     * @param identifiers
     * @return
     */
    @Override
    public int deleteBatchGeographicalBySourceIdAndIdentifiers(String sourceId,String identifiers){
        // The identifiers are split into an array by Convert.toStrArray, while the source id is
        // passed as a single value.
        return geographicalMapper.deleteBatchGeographicalBySourceIdAndIdentifiers(sourceId,Convert.toStrArray(identifiers));
    }


    /**
     * 根据source_id和数据源类型更新相应的地理数据集source_name
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     */
    @Override
    public int updateGeographicalSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType){
        // The argument order is sourceName, sourceId, sourceType. All three are Strings, so the compiler
        // would not catch a swapped order.
        return geographicalMapper.updateGeographicalSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }

}
