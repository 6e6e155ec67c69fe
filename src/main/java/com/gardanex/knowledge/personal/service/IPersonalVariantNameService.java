/*
 * Declares the service contract for PersonalVariantName records: lookup by rid, filtered listing,
 * insert, update, delete by one or several ids, and batch flag updates or deletes scoped to a
 * source id, optionally narrowed by identifier.
 */
package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalVariantName;

import java.util.Date;
import java.util.List;

/**
 * 人物别名信息Service接口
 * 
 */
public interface IPersonalVariantNameService 
{
    public PersonalVariantName selectPersonalVariantNameById(String rid);

    public List<PersonalVariantName> selectPersonalVariantNameList(PersonalVariantName personalVariantName);

    public int insertPersonalVariantName(PersonalVariantName personalVariantName);

    public int updatePersonalVariantName(PersonalVariantName personalVariantName);

    public int deletePersonalVariantNameByIds(String ids);

    public int deletePersonalVariantNameById(String rid);

    /**
     * The caller supplies the update time and user name for the batch, so one call can stamp every
     * matched row with the same values.
     */
    public int updateBatchPersonalVariantNameDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String userName, Date updateTime);

    public int updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String userName, Date updateTime);

    public int deleteBatchPersonalVariantNameBySourceId(String sourceId);

    public int deleteBatchPersonalVariantNameBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
