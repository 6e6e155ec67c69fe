/*
 * Declares the service contract for PersonalWriting records, with the same lookup, list, insert,
 * update and delete operations as the other person sub-record services, plus batch flag changes
 * and deletes keyed by source id.
 */
package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalWriting;

import java.util.Date;
import java.util.List;

/**
 * 人物作品信息Service接口
 * 
 */
public interface IPersonalWritingService 
{
    public PersonalWriting selectPersonalWritingById(String rid);

    public List<PersonalWriting> selectPersonalWritingList(PersonalWriting personalWriting);

    public int insertPersonalWriting(PersonalWriting personalWriting);

    public int updatePersonalWriting(PersonalWriting personalWriting);

    public int deletePersonalWritingByIds(String ids);

    public int deletePersonalWritingById(String rid);

    public int updateBatchPersonalWritingDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String userName, Date updateTime);

    public int updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String userName, Date updateTime);

    public int deleteBatchPersonalWritingBySourceId(String sourceId);

    /**
     * Like deletePersonalWritingByIds, this takes its id list as one string, not an array.
     */
    public int deleteBatchPersonalWritingBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
