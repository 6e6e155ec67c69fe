/*
 * MyBatis mapper for group relation records. It reads, inserts, updates and deletes them by rid.
 * It also updates the delete flag for a batch of rows filtered by source id, either with the
 * source type or with an identifier. Rows can be deleted by source id alone or together with an
 * array of identifiers.
 */
package com.gardanex.knowledge.group.mapper;

import com.gardanex.knowledge.group.domain.GroupRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GroupRelationMapper {
    GroupRelation selectGroupRelationByRid(String rid);

    List<GroupRelation> selectGroupRelationList(GroupRelation groupRelation);

    int insertGroupRelation(GroupRelation groupRelation);

    int updateGroupRelation(GroupRelation groupRelation);

    int deleteGroupRelationByRid(String rid);

    int deleteGroupRelationByRids(String[] rids);

    int updateBatchGroupRelationDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("sourceType") String sourceType, @Param("delFlag") String delFlag);

    int updateBatchGroupRelationDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    int deleteBatchGroupRelationBySourceId(String sourceId);

    int deleteBatchGroupRelationBySourceIdAndIdentifiers(@Param("sourceId") String sourceId, @Param("identifiers") String[] identifiers);
}
