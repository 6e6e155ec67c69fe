/*
 * Implements the group relation service as a thin layer over GroupRelationMapper. It stamps the
 * create or update time on writes and turns the ids string into an array for batch deletes.
 */
package com.gardanex.knowledge.group.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.group.domain.GroupRelation;
import com.gardanex.knowledge.group.mapper.GroupRelationMapper;
import com.gardanex.knowledge.group.service.IGroupRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GroupRelationServiceImpl implements IGroupRelationService
{
	@Autowired
	private GroupRelationMapper groupRelationMapper;


	@Override
	public GroupRelation selectGroupRelationByRid(String rid)
	{
		return groupRelationMapper.selectGroupRelationByRid(rid);
	}

	@Override
	public List<GroupRelation> selectGroupRelationList(GroupRelation groupRelation)
	{
		return groupRelationMapper.selectGroupRelationList(groupRelation);
	}

	@Override
	public int insertGroupRelation(GroupRelation groupRelation)
	{
		// The caller's object is changed before the insert, so the caller can read the create time
		// afterwards; a null argument fails here with NullPointerException.
		groupRelation.setCreateTime(DateUtils.getNowDate());
		return groupRelationMapper.insertGroupRelation(groupRelation);
	}

	@Override
	public int updateGroupRelation(GroupRelation groupRelation)
	{
		// The update time is set on the caller's object just before the mapper call, so it is part
		// of the update that is sent.
		groupRelation.setUpdateTime(DateUtils.getNowDate());
		return groupRelationMapper.updateGroupRelation(groupRelation);
	}

	@Override
	public int deleteGroupRelationByRids(String rids)
	{
		// Convert.toStrArray turns the single ids string into the String[] that the mapper's batch
		// delete expects.
		return groupRelationMapper.deleteGroupRelationByRids(Convert.toStrArray(rids));
	}

	@Override
	public int deleteGroupRelationByRid(String rid)
	{
		return groupRelationMapper.deleteGroupRelationByRid(rid);
	}
}
