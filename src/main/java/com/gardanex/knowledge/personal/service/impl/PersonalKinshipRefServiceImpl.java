/*
 * Implements the kinship reference service by delegating each call to PersonalKinshipRefMapper.
 * Insert and update set the current time before delegating, rid lists arrive as one string and are
 * converted to arrays with Convert.toStrArray, and batch flag updates pass caller-supplied time
 * and user through unchanged. Unlike the biography and employment services, it has no lookup by
 * identifier, but it can rewrite the stored ref source name for a source id and type.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalKinshipRef;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipRefMapper;
import com.gardanex.knowledge.personal.service.IPersonalKinshipRefService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物亲缘关系目标信息Service业务层处理
 * 
 */
@Service
public class PersonalKinshipRefServiceImpl implements IPersonalKinshipRefService 
{
    @Autowired
    private PersonalKinshipRefMapper personalKinshipRefMapper;

    /**
     * 查询人物亲缘关系目标信息
     * 
     * @param rid 人物亲缘关系目标信息ID
     * @return 人物亲缘关系目标信息
     */
    @Override
    public PersonalKinshipRef selectPersonalKinshipRefByRid(String rid)
    {
        // Keyed by rid, with method names using Rid where the sibling services use Id.
        return personalKinshipRefMapper.selectPersonalKinshipRefByRid(rid);
    }

    /**
     * 查询人物亲缘关系目标信息列表
     * 
     * @param personalKinshipRef 人物亲缘关系目标信息
     * @return 人物亲缘关系目标信息
     */
    @Override
    public List<PersonalKinshipRef> selectPersonalKinshipRefList(PersonalKinshipRef personalKinshipRef)
    {
        return personalKinshipRefMapper.selectPersonalKinshipRefList(personalKinshipRef);
    }

    /**
     * 新增人物亲缘关系目标信息
     * 
     * @param personalKinshipRef 人物亲缘关系目标信息
     * @return 结果
     */
    @Override
    public int insertPersonalKinshipRef(PersonalKinshipRef personalKinshipRef)
    {
        // The create time is always overwritten with the current time.
        personalKinshipRef.setCreateTime(DateUtils.getNowDate());
        return personalKinshipRefMapper.insertPersonalKinshipRef(personalKinshipRef);
    }

    /**
     * 修改人物亲缘关系目标信息
     * 
     * @param personalKinshipRef 人物亲缘关系目标信息
     * @return 结果
     */
    @Override
    public int updatePersonalKinshipRef(PersonalKinshipRef personalKinshipRef)
    {
        // The update time is always overwritten with the current time.
        personalKinshipRef.setUpdateTime(DateUtils.getNowDate());
        return personalKinshipRefMapper.updatePersonalKinshipRef(personalKinshipRef);
    }

    /**
     * 批量删除人物亲缘关系目标信息
     * 
     * @param rids 需要删除的人物亲缘关系目标信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalKinshipRefByRids(String rids)
    {
        // Several rids are passed as one string and converted to an array here.
        return personalKinshipRefMapper.deletePersonalKinshipRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除人物亲缘关系目标信息信息
     * 
     * @param rid 人物亲缘关系目标信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalKinshipRefByRid(String rid)
    {
        return personalKinshipRefMapper.deletePersonalKinshipRefByRid(rid);
    }

    /**
     * updateTime and userName are not defaulted here; the caller decides them, so one value can
     * cover the whole batch.
     */
    @Override
    public int updateBatchPersonalKinshipRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String userName, Date updateTime) {
        return personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, userName, updateTime);
    }

    @Override
    public int updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String userName, Date updateTime) {
        return personalKinshipRefMapper.updateBatchPersonalKinshipRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, userName, updateTime);
    }

    @Override
    public int deleteBatchPersonalKinshipRefBySourceId(String sourceId) {
        return personalKinshipRefMapper.deleteBatchPersonalKinshipRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalKinshipRefBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers is converted to an array with Convert.toStrArray, matching the rid-list
        // delete.
        return personalKinshipRefMapper.deleteBatchPersonalKinshipRefBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    /**
     * Parameter order puts the new refSourceName first, then the source id and source type used to
     * pick the rows; swapping them would still compile, since all are String.
     */
    @Override
    public int updatePersonalKinshipRefRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId, String sourceType) {
        return personalKinshipRefMapper.updatePersonalKinshipRefRefSourceNameBySourceIdAndSourceType(refSourceName, sourceId, sourceType);
    }
}
