package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalVariantName;
import com.gardanex.knowledge.personal.mapper.PersonalVariantNameMapper;
import com.gardanex.knowledge.personal.service.IPersonalVariantNameService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 个人信息 组织机构别名Service业务层处理
 */
@Service
public class PersonalVariantNameServiceImpl implements IPersonalVariantNameService 
{
	@Autowired
	private PersonalVariantNameMapper personalVariantNameMapper;

	/**
     * 查询个人信息 组织机构别名信息
     * 
     * @param rid 个人信息 组织机构别名ID
     * @return 个人信息 组织机构别名信息
     */
    @Override
	public PersonalVariantName selectPersonalVariantNameById(String rid)
	{
	    return personalVariantNameMapper.selectPersonalVariantNameById(rid);
	}
	
	/**
     * 查询个人信息 组织机构别名列表
     * 
     * @param personalVariantName 个人信息 组织机构别名信息
     * @return 个人信息 组织机构别名集合
     */
	@Override
	public List<PersonalVariantName> selectPersonalVariantNameList(PersonalVariantName personalVariantName)
	{
	    return personalVariantNameMapper.selectPersonalVariantNameList(personalVariantName);
	}
	
    /**
     * 新增个人信息 组织机构别名
     * 
     * @param personalVariantName 个人信息 组织机构别名信息
     * @return 结果
     */
	@Override
	public int insertPersonalVariantName(PersonalVariantName personalVariantName)
	{
	    // The create time is stamped here, overwriting any value the caller set.
	    personalVariantName.setCreateTime(DateUtils.getNowDate());
	    return personalVariantNameMapper.insertPersonalVariantName(personalVariantName);
	}
	
	/**
     * 修改个人信息 组织机构别名
     * 
     * @param personalVariantName 个人信息 组织机构别名信息
     * @return 结果
     */
	@Override
	public int updatePersonalVariantName(PersonalVariantName personalVariantName)
	{
	    // The update time is stamped on every update, overwriting any value the caller set.
	    personalVariantName.setUpdateTime(DateUtils.getNowDate());
	    return personalVariantNameMapper.updatePersonalVariantName(personalVariantName);
	}

	/**
     * 删除个人信息 组织机构别名对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deletePersonalVariantNameByIds(String ids)
	{
		// The ids string is split by Convert.toStrArray so several rows go in one call.
		return personalVariantNameMapper.deletePersonalVariantNameByIds(Convert.toStrArray(ids));
	}
	
    /**
     * 删除个人信息 组织机构别名信息
     * 
     * @param rid 个人信息 组织机构别名ID
     * @return 结果
     */
	@Override
	public int deletePersonalVariantNameById(String rid)
	{
		return personalVariantNameMapper.deletePersonalVariantNameById(rid);
	}

	/**
	 * 批量假删基于sourceId和delFlag
	 *
	 * @param sourceId 个人信息 组织机构sourceId
	 * @param delFlag 是否删除[1:删除   0:未删除]
	 * @param oldDelFlag 是否删除[1:删除   0:未删除]
	 * @param updateBy
	 * @param updateTime
	 * @return 结果
	 */
	@Override
	public int updateBatchPersonalVariantNameDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
	{
		// Soft delete: only rows of this sourceId whose delFlag equals oldDelFlag change to
		// delFlag.
		return personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
	}

	/**
	 * 批量假删基于sourceId、identifier和delFlag
	 *
	 * @param sourceId 个人信息 组织机构sourceId
	 * @param identifier 个人信息 组织机构identifier
	 * @param delFlag 是否删除[1:删除   0:未删除]
	 * @param oldDelFlag 是否删除[1:删除   0:未删除]
	 * @param updateBy
	 * @param updateTime
	 * @return 结果
	 */
	@Override
	public int updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
	{
		// Same soft delete, limited to one identifier within the sourceId.
		return personalVariantNameMapper.updateBatchPersonalVariantNameDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier, delFlag, oldDelFlag, updateBy, updateTime);
	}

	/**
	 * 批量物理删除基于sourceId
	 *
	 * @param sourceId 个人信息 组织机构sourceId
	 * @return 结果
	 */
	@Override
	public int deleteBatchPersonalVariantNameBySourceId(String sourceId)
	{
		// Physical delete of all rows of this sourceId; the delFlag methods are the reversible
		// alternative.
		return personalVariantNameMapper.deleteBatchPersonalVariantNameBySourceId(sourceId);
	}

	/**
	 * 批量物理删除基于sourceId和identifiers
	 *
	 * @param sourceId 个人信息 组织机构sourceId
	 * @param identifiers 个人信息 组织机构identifiers
	 * @return 结果
	 */
	@Override
	public int deleteBatchPersonalVariantNameBySourceIdAndIdentifiers(String sourceId, String identifiers)
	{
		// Identifiers arrive as one string and are split into an array before the delete.
		return personalVariantNameMapper.deleteBatchPersonalVariantNameBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
	}

}
