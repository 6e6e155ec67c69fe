/*
 * Implements the kinship service over PersonalKinshipMapper, which every method calls directly.
 * Create and update times are set to the current time just before insert and update, and id and
 * identifier lists are passed as one string and converted with Convert.toStrArray. Identifier
 * lookups reuse the list query with a probe carrying only the identifier. It also rewrites the ref
 * source name by source id and type, and lists records by a source id and identifier pair.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalKinship;
import com.gardanex.knowledge.personal.mapper.PersonalKinshipMapper;
import com.gardanex.knowledge.personal.service.IPersonalKinshipService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物亲缘关系信息Service业务层处理
 * 
 */
@Service
public class PersonalKinshipServiceImpl implements IPersonalKinshipService 
{
    @Autowired
    private PersonalKinshipMapper personalKinshipMapper;

    /**
     * 查询人物亲缘关系信息
     * 
     * @param rid 人物亲缘关系信息ID
     * @return 人物亲缘关系信息
     */
    @Override
    public PersonalKinship selectPersonalKinshipById(String rid)
    {
        return personalKinshipMapper.selectPersonalKinshipById(rid);
    }
    
    /**
     * Creates a PersonalKinship holding only the identifier and sends it to the general list
     * query, so the filtering is that of selectPersonalKinshipList.
     */
    @Override
    public List<PersonalKinship> selectPersonalKinshipByIdentifier(String identifier) {
        PersonalKinship personalKinship = new PersonalKinship();
        personalKinship.setIdentifier(identifier);
        return personalKinshipMapper.selectPersonalKinshipList(personalKinship);
    }

    /**
     * 查询人物亲缘关系信息列表
     * 
     * @param personalKinship 人物亲缘关系信息
     * @return 人物亲缘关系信息
     */
    @Override
    public List<PersonalKinship> selectPersonalKinshipList(PersonalKinship personalKinship)
    {
        return personalKinshipMapper.selectPersonalKinshipList(personalKinship);
    }

    /**
     * 新增人物亲缘关系信息
     * 
     * @param personalKinship 人物亲缘关系信息
     * @return 结果
     */
    @Override
    public int insertPersonalKinship(PersonalKinship personalKinship)
    {
        // Any create time on the argument is replaced by the current time; the argument object is
        // changed in place.
        personalKinship.setCreateTime(DateUtils.getNowDate());
        return personalKinshipMapper.insertPersonalKinship(personalKinship);
    }

    /**
     * 修改人物亲缘关系信息
     * 
     * @param personalKinship 人物亲缘关系信息
     * @return 结果
     */
    @Override
    public int updatePersonalKinship(PersonalKinship personalKinship)
    {
        // The same applies to the update time, which is set on the caller's object before the
        // mapper runs.
        personalKinship.setUpdateTime(DateUtils.getNowDate());
        return personalKinshipMapper.updatePersonalKinship(personalKinship);
    }

    /**
     * 批量删除人物亲缘关系信息
     * 
     * @param ids 需要删除的人物亲缘关系信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalKinshipByIds(String ids)
    {
        // The ids string becomes an array through Convert.toStrArray before deletion.
        return personalKinshipMapper.deletePersonalKinshipByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除人物亲缘关系信息信息
     * 
     * @param rid 人物亲缘关系信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalKinshipById(String rid)
    {
        return personalKinshipMapper.deletePersonalKinshipById(rid);
    }

    /**
     * The batch update takes updateTime and userName from the caller instead of stamping them.
     */
    @Override
    public int updateBatchPersonalKinshipDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String userName, Date updateTime) {
        return personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, userName, updateTime);
    }

    @Override
    public int updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String userName, Date updateTime) {
        return personalKinshipMapper.updateBatchPersonalKinshipDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, userName, updateTime);
    }

    @Override
    public int deleteBatchPersonalKinshipBySourceId(String sourceId) {
        return personalKinshipMapper.deleteBatchPersonalKinshipBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalKinshipBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers is one string turned into an array, while sourceId stays a single value.
        return personalKinshipMapper.deleteBatchPersonalKinshipBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    /**
     * All three parameters are String, with the new name first and the matching source id and type
     * after; the compiler does not check argument order.
     */
    @Override
    public int updatePersonalKinshipRefSourceNameBySourceIdAndSourceType(String refSourceName, String sourceId, String sourceType) {
        return personalKinshipMapper.updatePersonalKinshipRefSourceNameBySourceIdAndSourceType(refSourceName, sourceId, sourceType);
    }

    /**
     * Unlike selectPersonalKinshipByIdentifier, this filters by source id as well and goes through
     * a dedicated mapper query.
     */
    @Override
    public List<PersonalKinship> selectPersonalKinshipListBySourceIdAndIdentifier(String sourceId, String identifier) {
        return personalKinshipMapper.selectPersonalKinshipListBySourceIdAndIdentifier(sourceId, identifier);
    }
}
