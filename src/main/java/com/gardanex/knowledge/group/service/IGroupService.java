/*
 * Service contract for groups. quickGroup reports its outcome as an AjaxResult, while insert,
 * update and the deletes return an int.
 */
package com.gardanex.knowledge.group.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.knowledge.group.domain.Group;

import java.util.List;

public interface IGroupService
{

	Group selectGroupByRid(String rid);

	List<Group> selectGroupList(Group group);

	int insertGroup(Group group);

	AjaxResult quickGroup(Group group);

	int updateGroup(Group group);

	int deleteGroupByRids(String ids);

	int deleteGroupByRid(String rid);
}
