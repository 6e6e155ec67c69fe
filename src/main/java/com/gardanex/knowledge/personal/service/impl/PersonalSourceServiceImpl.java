package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalSource;
import com.gardanex.knowledge.personal.mapper.PersonalSourceMapper;
import com.gardanex.knowledge.personal.service.IPersonalSourceService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 个人信息 上游来源Service业务层处理
 */
@Service
public class PersonalSourceServiceImpl implements IPersonalSourceService 
{
	@Autowired
	private PersonalSourceMapper personalSourceMapper;

	/**
     * 查询个人信息 上游来源信息
     * 
     * @param rid 个人信息 上游来源ID
     * @return 个人信息 上游来源信息
     */
    @Override
	public PersonalSource selectPersonalSourceById(String rid)
	{
	    return personalSourceMapper.selectPersonalSourceById(rid);
	}
	
	/**
     * 查询个人信息 上游来源列表
     * 
     * @param personalSource 个人信息 上游来源信息
     * @return 个人信息 上游来源集合
     */
	@Override
	public List<PersonalSource> selectPersonalSourceList(PersonalSource personalSource)
	{
	    return personalSourceMapper.selectPersonalSourceList(personalSource);
	}
	
    /**
     * 新增个人信息 上游来源
     * 
     * @param personalSource 个人信息 上游来源信息
     * @return 结果
     */
	@Override
	public int insertPersonalSource(PersonalSource personalSource)
	{
	    // The create time is stamped here, so any value the caller set is overwritten before the
	    // insert.
	    personalSource.setCreateTime(DateUtils.getNowDate());
	    return personalSourceMapper.insertPersonalSource(personalSource);
	}
	
	/**
     * 修改个人信息 上游来源
     * 
     * @param personalSource 个人信息 上游来源信息
     * @return 结果
     */
	@Override
	public int updatePersonalSource(PersonalSource personalSource)
	{
	    // The update time is stamped here on every update, overwriting any value the caller
	    // supplied.
	    personalSource.setUpdateTime(DateUtils.getNowDate());
	    return personalSourceMapper.updatePersonalSource(personalSource);
	}

	/**
     * 删除个人信息 上游来源对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deletePersonalSourceByIds(String ids)
	{
		// The ids string is split by Convert.toStrArray into an array, so one call can delete
		// several rows.
		return personalSourceMapper.deletePersonalSourceByIds(Convert.toStrArray(ids));
	}
	
    /**
     * 删除个人信息 上游来源信息
     * 
     * @param rid 个人信息 上游来源ID
     * @return 结果
     */
	@Override
	public int deletePersonalSourceById(String rid)
	{
		return personalSourceMapper.deletePersonalSourceById(rid);
	}

	/**
	 * 批量假删基于sourceId和delFlag
	 *
	 * @param sourceId 个人信息 上游来源sourceId
	 * @param delFlag 是否删除[1:删除   0:未删除]
	 * @param oldDelFlag 是否删除[1:删除   0:未删除]
	 * @param updateBy 
	 * @param updateTime 
	 * @return 结果
	 */
	@Override
	public int updateBatchPersonalSourceDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
	{
		// Soft delete: only rows of this sourceId whose current delFlag equals oldDelFlag are
		// switched to delFlag, so rows already in the target state are left untouched.
		return personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
	}

	/**
	 * 批量假删基于sourceId和identifier和delFlag
	 *
	 * @param sourceId
	 * @param identifier
	 * @param delFlag 是否删除[1:删除   0:未删除]
	 * @param oldDelFlag 是否删除[1:删除   0:未删除]
	 * @param updateBy
	 * @param updateTime
	 * @return 结果
	 */
	@Override
	public int updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
	{
		// Same soft delete as above, narrowed further to one identifier within the sourceId.
		return personalSourceMapper.updateBatchPersonalSourceDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
	}

	/**
	 * 批量物理删除基于SourceId
	 *
	 * @param sourceId 个人信息 上游来源sourceId
	 * @return 结果
	 */
	@Override
	public int deleteBatchPersonalSourceBySourceId(String sourceId)
	{
		// Physical delete of every row of this sourceId; unlike the delFlag variants, the rows
		// cannot be restored by flipping the flag back.
		return personalSourceMapper.deleteBatchPersonalSourceBySourceId(sourceId);
	}
	/**
	 * 批量物理删除基于sourceId和identifiers
	 *
	 * @param sourceId 个人信息 上游来源sourceId
	 * @param identifiers 个人信息 上游来源identifiers
	 * @return 结果
	 */
	@Override
	public int deleteBatchPersonalSourceBySourceIdAndIdentifiers(String sourceId, String identifiers)
	{
		// The identifiers string is split into an array by Convert.toStrArray before the physical
		// delete by sourceId.
		return personalSourceMapper.deleteBatchPersonalSourceBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
	}
	/**
	 * 同步个人信息 上游来源sourceName 条件 = sourceId and sourceType
     *
     * @param sourceName 个人信息 上游来源sourceName
	 * @param sourceId 个人信息 上游来源sourceId
	 * @param sourceType 个人信息 上游来源sourceType
     * @return 结果
     */
	@Override
	public int updatePersonalSourceSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
		// The parameter order is sourceName, sourceId, sourceType, with the name being the new
		// value and the other two the match condition; swapping them still compiles.
		return personalSourceMapper.updatePersonalSourceSourceNameBySourceIdAndSourceType(sourceName, sourceId, sourceType);
	}
}
