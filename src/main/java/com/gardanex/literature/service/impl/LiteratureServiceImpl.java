/*
 * Each method passes its arguments to LiteratureMapper and returns the mapper's result unchanged.
 * The few exceptions stamp the create or update time, turn the delete id string into an array, or
 * fix the table name used for grouping. The mapper is the only shared dependency, and the service
 * keeps no state of its own between calls.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.mapper.LiteratureMapper;
import com.gardanex.literature.service.ILiteratureService;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Literature Service
 */
@Service
public class LiteratureServiceImpl implements ILiteratureService
{
    /**
     * Spring injects this field, and every method reads it, so the service works only when it is
     * obtained as a Spring bean.
     */
    @Autowired
    private LiteratureMapper literatureMapper;

    @Override
    public Literature selectLiteratureById(String id)
    {
        return literatureMapper.selectLiteratureById(id);
    }

    @Override
    public Literature selectLiteratureBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return literatureMapper.selectLiteratureBySourceIdAndIdentifier(sourceId, identifier);
    }

    @Override
    public List<Literature> selectLiteratureList(Literature literature)
    {
        return literatureMapper.selectLiteratureList(literature);
    }

    @Override
    public int insertLiterature(Literature literature)
    {
        // The create time is written onto the caller's object before the insert, so the same
        // object still carries it afterwards. No update time is set on this path.
        literature.setCreateTime(DateUtils.getNowDate());
        return literatureMapper.insertLiterature(literature);
    }

    @Override
    public int updateLiterature(Literature literature)
    {
        // Only the update time is stamped. Any create time already on the object is passed on as
        // it is.
        literature.setUpdateTime(DateUtils.getNowDate());
        return literatureMapper.updateLiterature(literature);
    }

    @Override
    public int deleteLiteratureByIds(String ids)
    {
        // Convert.toStrArray turns the single id string into the array the mapper deletes by, so
        // one call can remove several rows. The int comes back from the mapper unchanged.
        return literatureMapper.deleteLiteratureByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteLiteratureById(String id)
    {
        return literatureMapper.deleteLiteratureById(id);
    }

    @Override
    public int selectLiteratureNum()
    {
        return literatureMapper.selectLiteratureNum();
    }

    @Override
    public int getVolumeCount()
    {
        return literatureMapper.getVolumeCount();
    }

    @Override
    public List<LuceneGroupCountDTO> getListByLiteratureSourceIdAndGroupField(String refSourceId, String groupFields, String delFlag)
    {
        // The table name is fixed to "gjk_literature" here. Callers choose only the source, the
        // group fields and the delete flag, and the mapper groups rows of that one table.
        return literatureMapper.getListByLiteratureSourceIdAndGroupField("gjk_literature", refSourceId, groupFields, delFlag);
    }

    @Override
    public Integer selectMaxPageNumper(Literature literature)
    {
        return literatureMapper.selectMaxPageNumper(literature);
    }

    @Override
    public int updateBatchLiteratureDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The update time comes from the caller on this path. insertLiterature and
        // updateLiterature stamp the current time themselves instead.
        return literatureMapper.updateBatchLiteratureDelFlagBySourceIdAndDelFlag(refSourceId, newDelFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchLiteratureDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId, String identifiers, String newDelFlag, String oldDelFlag, String state, Date updateTime)
    {
        // The identifiers stay one string here and go to the mapper unsplit, unlike the ids in
        // deleteLiteratureByIds.
        return literatureMapper.updateBatchLiteratureDelFlagBySourceIdAndIdentifierAndDelFlag(refSourceId, identifiers, newDelFlag, oldDelFlag, state, updateTime);
    }

    @Override
    public int deleteBatchLiteratureBySourceId(String refSourceId)
    {
        return literatureMapper.deleteBatchLiteratureBySourceId(refSourceId);
    }

    @Override
    public int deleteBatchLiteratureBySourceIdAndIdentifier(String refSourceId, String identifiers)
    {
        // As in the update above, the identifiers reach the mapper as a single string, and the
        // mapper decides how they are read.
        return literatureMapper.deleteBatchLiteratureBySourceIdAndIdentifier(refSourceId, identifiers);
    }

    @Override
    public List<String > selectIdentifierByLiterature(Literature literature)
    {
        return literatureMapper.selectIdentifierByLiterature(literature);
    }

    @Override
    public int selectCountBySourceId(String sourceId)
    {
        return literatureMapper.selectCountBySourceId(sourceId);
    }
}
