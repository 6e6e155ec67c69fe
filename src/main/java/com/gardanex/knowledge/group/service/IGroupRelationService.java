/*
 * Service contract for group relations. The batch delete takes one ids string, while the mapper's
 * batch delete takes an array, so the conversion falls to the implementation.
 */
package com.gardanex.knowledge.group.service;

import com.gardanex.knowledge.group.domain.GroupRelation;

import java.util.List;

public interface IGroupRelationService
{

	GroupRelation selectGroupRelationByRid(String rid);

	List<GroupRelation> selectGroupRelationList(GroupRelation groupRelation);

	int insertGroupRelation(GroupRelation groupRelation);

	int updateGroupRelation(GroupRelation groupRelation);

	int deleteGroupRelationByRids(String ids);

	int deleteGroupRelationByRid(String rid);
}
