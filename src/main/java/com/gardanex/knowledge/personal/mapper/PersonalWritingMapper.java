/*
 * MyBatis mapper interface for writing (传主著述) rows: lookup, insert, update and delete by id, plus
 * batch operations scoped to a sourceId and optionally an identifier. Methods with several
 * arguments tag each one with @Param so the mapped statement can refer to it by that name.
 * Single-argument methods pass their value without a name.
 */
package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalWriting;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 传主著述-【表】 数据层
 * 
 */

public interface PersonalWritingMapper   
{
    /**
     * 查询【传主著述】
     * 
     * @param id 【传主著述】 ID
     * @return【传主著述】
     */
    public PersonalWriting selectPersonalWritingById(String id);

    /**
     * 查询【传主著述】 列表
     * 
     * @param personalWriting【传主著述】
     * @return【传主著述】 集合
     */
    public List<PersonalWriting> selectPersonalWritingList(PersonalWriting personalWriting);

    /**
     * 新增【传主著述】
     * 
     * @param personalWriting【传主著述】
     * @return 结果
     */
    public int insertPersonalWriting(PersonalWriting personalWriting);

    /**
     * 修改【传主著述】
     * 
     * @param personalWriting【传主著述】
     * @return 结果
     */
    public int updatePersonalWriting(PersonalWriting personalWriting);

    /**
     * 删除【传主著述】
     * 
     * @param id 【传主著述】 ID
     * @return 结果
     */
    public int deletePersonalWritingById(String id);

    /**
     * 批量删除【传主著述】
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalWritingByIds(String[] ids);

    int updateBatchPersonalWritingDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,  @Param("delFlag") String delFlag,  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Same argument set as the method above, plus identifier as a sixth named argument.
     */
    int updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,  @Param("delFlag") String delFlag,  @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    int deleteBatchPersonalWritingBySourceId(String sourceId);

    /**
     * identifiers is bound as a String array under the name identifiers.
     */
    int deleteBatchPersonalWritingBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);

    List<PersonalWriting> selectPersonalWritingListBySourceId(@Param("sourceId") String sourceId);
}
