/*
 * MyBatis mapper for group records. It looks groups up by rid or by an example object, inserts,
 * updates and deletes them by one or many rids, queries groups linked to a source, and updates the
 * delete flag for a batch of rids.
 */
package com.gardanex.knowledge.group.mapper;

import com.gardanex.knowledge.group.domain.Group;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GroupMapper {
    Group selectGroupByRid(String rid);

    List<Group> selectGroupList(Group group);

    int insertGroup(Group group);

    int updateGroup(Group group);

    int deleteGroupByRid(String rid);

    int deleteGroupByRids(String[] rids);

    List<Group> selectIncludeSourceIdGroupList(@Param("sourceId") String sourceId, @Param("sourceType") String sourceType, @Param("delFlag") String delFlag);

    List<Group> selectIncludeIdentifierGroupList(@Param("sourceId") String sourceId, @Param("sourceType") String sourceType, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    int updateBatchGroupDelFlagByRidsAndDelFlag(@Param("rids") String rids, @Param("delFlag") String delFlag);
}
