/*
 * Implements the employment service as a thin layer over PersonalEmploymentMapper. Insert and
 * update stamp the current time first, id and identifier strings are turned into arrays with
 * Convert.toStrArray, and lookups by identifier reuse the list query with a probe holding only
 * that field. Besides the shared CRUD and batch source-id operations, it adds a count, a paged
 * query that converts page number to row offset, and a query-string lookup of organization
 * addresses.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.mapper.PersonalEmploymentMapper;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物仕宦信息Service业务层处理
 * 
 */
@Service
public class PersonalEmploymentServiceImpl implements IPersonalEmploymentService 
{
    @Autowired
    private PersonalEmploymentMapper personalEmploymentMapper;

    /**
     * 查询人物仕宦信息
     * 
     * @param rid 人物仕宦信息ID
     * @return 人物仕宦信息
     */
    @Override
    public PersonalEmployment selectPersonalEmploymentById(String rid)
    {
        return personalEmploymentMapper.selectPersonalEmploymentById(rid);
    }
    
    /**
     * Only the identifier is set on the new probe, so the result is whatever
     * selectPersonalEmploymentList returns for that single filter.
     */
    @Override
    public List<PersonalEmployment> selectPersonalEmploymentByIdentifier(String identifier) {
        PersonalEmployment personalEmployment = new PersonalEmployment();
        personalEmployment.setIdentifier(identifier);
        return personalEmploymentMapper.selectPersonalEmploymentList(personalEmployment);
    }

    /**
     * 查询人物仕宦信息列表
     * 
     * @param personalEmployment 人物仕宦信息
     * @return 人物仕宦信息
     */
    @Override
    public List<PersonalEmployment> selectPersonalEmploymentList(PersonalEmployment personalEmployment)
    {
        return personalEmploymentMapper.selectPersonalEmploymentList(personalEmployment);
    }

    /**
     * 新增人物仕宦信息
     * 
     * @param personalEmployment 人物仕宦信息
     * @return 结果
     */
    @Override
    public int insertPersonalEmployment(PersonalEmployment personalEmployment)
    {
        // Replaces any caller-set create time with the current time.
        personalEmployment.setCreateTime(DateUtils.getNowDate());
        return personalEmploymentMapper.insertPersonalEmployment(personalEmployment);
    }

    /**
     * 修改人物仕宦信息
     * 
     * @param personalEmployment 人物仕宦信息
     * @return 结果
     */
    @Override
    public int updatePersonalEmployment(PersonalEmployment personalEmployment)
    {
        // Replaces any caller-set update time with the current time.
        personalEmployment.setUpdateTime(DateUtils.getNowDate());
        return personalEmploymentMapper.updatePersonalEmployment(personalEmployment);
    }

    /**
     * 批量删除人物仕宦信息
     * 
     * @param ids 需要删除的人物仕宦信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalEmploymentByIds(String ids)
    {
        return personalEmploymentMapper.deletePersonalEmploymentByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除人物仕宦信息信息
     * 
     * @param rid 人物仕宦信息ID
     * @return 结果
     */
    @Override
    public int deletePersonalEmploymentById(String rid)
    {
        return personalEmploymentMapper.deletePersonalEmploymentById(rid);
    }
    
    /**
     * Returns a long count from the mapper, whereas the PersonalTemp count in IPersonalTempService
     * returns int.
     */
    @Override
    public long selectCountByPersonalEmployment(PersonalEmployment personalEmployment) {
        return personalEmploymentMapper.selectCountByPersonalEmployment(personalEmployment);
    }

    @Override
    public List<PersonalEmployment> selectPersonalEmploymentPage(PersonalEmployment personalEmployment, Integer pageNum, Integer pageSize) {
        // Reads only organizationAddress from the filter object and converts the 1-based page
        // number into a row offset: pageNum 3 with pageSize 10 gives (3-1)*10 = 20, so offset 20
        // and size 10 are passed on. Both Integers are unboxed, so a null pageNum or pageSize
        // throws NullPointerException, as does a null filter object.
        return  personalEmploymentMapper.selectPersonalEmploymentPage(personalEmployment.getOrganizationAddress(), (pageNum-1)*pageSize, pageSize);
    }

    /**
     * The query string goes to the mapper unchanged; no trimming or empty check happens here.
     */
    @Override
    public List<String> selectLenovoOrgAddressForGeoPersonal(String queryStr) {
        return personalEmploymentMapper.selectLenovoOrgAddressForGeoPersonal(queryStr);
    }

    @Override
    public int updateBatchPersonalEmploymentDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String userName, Date updateTime) {
        return personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, userName, updateTime);
    }

    /**
     * Time and user come from the caller; nothing is stamped here, unlike insert and update.
     */
    @Override
    public int updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String userName, Date updateTime) {
        return personalEmploymentMapper.updateBatchPersonalEmploymentDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, userName, updateTime);
    }

    @Override
    public int deleteBatchPersonalEmploymentBySourceId(String sourceId) {
        return personalEmploymentMapper.deleteBatchPersonalEmploymentBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalEmploymentBySourceIdAndIdentifiers(String sourceId, String identifiers) {
        // identifiers is split into an array by Convert.toStrArray before the mapper call.
        return personalEmploymentMapper.deleteBatchPersonalEmploymentBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }

    @Override
    public List<PersonalEmployment> selectPersonalEmploymentListBySourceIdAndIdentifier(String sourceId, String identifier) {
        return personalEmploymentMapper.selectPersonalEmploymentListBySourceIdAndIdentifier(sourceId, identifier);
    }

}
