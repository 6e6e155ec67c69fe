package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalWriting;
import com.gardanex.knowledge.personal.mapper.PersonalWritingMapper;
import com.gardanex.knowledge.personal.service.IPersonalWritingService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 个人信息 论文著作Service业务层处理
 */
@Service
public class PersonalWritingServiceImpl implements IPersonalWritingService 
{
	@Autowired
	private PersonalWritingMapper personalWritingMapper;

	/**
     * 查询个人信息 论文著作信息
     * 
     * @param rid 个人信息 论文著作ID
     * @return 个人信息 论文著作信息
     */
    @Override
	public PersonalWriting selectPersonalWritingById(String rid)
	{
	    return personalWritingMapper.selectPersonalWritingById(rid);
	}
	
	/**
     * 查询个人信息 论文著作列表
     * 
     * @param personalWriting 个人信息 论文著作信息
     * @return 个人信息 论文著作集合
     */
	@Override
	public List<PersonalWriting> selectPersonalWritingList(PersonalWriting personalWriting)
	{
	    return personalWritingMapper.selectPersonalWritingList(personalWriting);
	}
	
    /**
     * 新增个人信息 论文著作
     * 
     * @param personalWriting 个人信息 论文著作信息
     * @return 结果
     */
	@Override
	public int insertPersonalWriting(PersonalWriting personalWriting)
	{
	    // The create time is stamped here, overwriting any value from the caller.
	    personalWriting.setCreateTime(DateUtils.getNowDate());
	    return personalWritingMapper.insertPersonalWriting(personalWriting);
	}
	
	/**
     * 修改个人信息 论文著作
     * 
     * @param personalWriting 个人信息 论文著作信息
     * @return 结果
     */
	@Override
	public int updatePersonalWriting(PersonalWriting personalWriting)
	{
	    // The update time is stamped on every update, overwriting any value from the caller.
	    personalWriting.setUpdateTime(DateUtils.getNowDate());
	    return personalWritingMapper.updatePersonalWriting(personalWriting);
	}

	/**
     * 删除个人信息 论文著作对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deletePersonalWritingByIds(String ids)
	{
		// The ids string is split by Convert.toStrArray so several rows are deleted in one call.
		return personalWritingMapper.deletePersonalWritingByIds(Convert.toStrArray(ids));
	}
	
    /**
     * 删除个人信息 论文著作信息
     * 
     * @param rid 个人信息 论文著作ID
     * @return 结果
     */
	@Override
	public int deletePersonalWritingById(String rid)
	{
		return personalWritingMapper.deletePersonalWritingById(rid);
	}

	/**
	 * 批量假删基于sourceId和delFlag
	 *
	 * @param sourceId 个人信息 论文著作sourceId
	 * @param delFlag 是否删除[1:删除   0:未删除]
	 * @param oldDelFlag 是否删除[1:删除   0:未删除]
	 * @param updateBy
	 * @param updateTime
	 * @return 结果
	 */
	@Override
	public int updateBatchPersonalWritingDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
	{
		// Soft delete: only rows of this sourceId whose delFlag equals oldDelFlag are set to
		// delFlag.
		return personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
	}
	/**
	 * 批量假删基于sourceId和identifier和delFlag
	 *
	 * @param sourceId 个人信息 论文著作sourceId
	 * @param identifier 个人信息 论文著作identifier
	 * @param delFlag 是否删除[1:删除   0:未删除]
	 * @param oldDelFlag 是否删除[1:删除   0:未删除]
	 * @param updateBy
	 * @param updateTime
	 * @return 结果
	 */
	@Override
	public int updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
	{
		// Same soft delete, narrowed to one identifier within the sourceId.
		return personalWritingMapper.updateBatchPersonalWritingDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
	}
	/**
	 * 批量物理删除基于SourceId
	 *
	 * @param sourceId 个人信息 论文著作sourceId
	 * @return 结果
	 */
	@Override
	public int deleteBatchPersonalWritingBySourceId(String sourceId)
	{
		// Physical delete of every row of this sourceId, which cannot be undone by resetting the
		// flag.
		return personalWritingMapper.deleteBatchPersonalWritingBySourceId(sourceId);
	}
	/**
	 * 批量物理删除基于sourceId和identifiers
	 *
	 * @param sourceId 个人信息 论文著作sourceId
	 * @param identifiers 个人信息 论文著作identifiers
	 * @return 结果
	 */
	@Override
	public int deleteBatchPersonalWritingBySourceIdAndIdentifiers(String sourceId, String identifiers)
	{
		// Identifiers arrive as one string and are split into an array before the physical delete.
		return personalWritingMapper.deleteBatchPersonalWritingBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
	}
}
