/*
 * Thin service layer for IP records of user behaviour data: each method forwards its argument to
 * UserHistoryFromExcelIpMapper and returns that result unchanged. It adds no validation, caching
 * or transaction handling of its own. Spring builds it as a bean and injects the mapper, so the
 * class holds no state besides that one reference.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.userc.domain.UserHistoryFromExcelIp;
import com.gardanex.userc.mapper.UserHistoryFromExcelIpMapper;
import com.gardanex.userc.service.IUserHistoryFromExcelIpService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户行为数据IP操作Service业务层处理
 */
@Service
public class UserHistoryFromExcelIpServiceImpl implements IUserHistoryFromExcelIpService 
{
	/**
	 * Field injection by Spring: the mapper stays null until the container wires it, so an
	 * instance created with new fails on the first call to any method.
	 */
	@Autowired
	private UserHistoryFromExcelIpMapper userHistoryFromExcelIpMapper;

	/**
     * 查询用户行为数据IP操作
     * 
     * @param id 用户行为数据IP操作ID
     * @return 用户行为数据IP操作
     */
    @Override
	public UserHistoryFromExcelIp selectUserHistoryFromExcelIpById(Long id)
	{
	    return userHistoryFromExcelIpMapper.selectUserHistoryFromExcelIpById(id);
	}
	
	/**
     * 查询用户行为数据IP操作列表
     * 
     * @param userHistoryFromExcelIp 用户行为数据IP操作
     * @return 用户行为数据IP操作
     */
	@Override
	public List<UserHistoryFromExcelIp> selectUserHistoryFromExcelIpList(UserHistoryFromExcelIp userHistoryFromExcelIp)
	{
	    // The passed object doubles as the filter, and the mapper decides which of its fields
	    // narrow the query.
	    return userHistoryFromExcelIpMapper.selectUserHistoryFromExcelIpList(userHistoryFromExcelIp);
	}
	
    /**
     * 新增用户行为数据IP操作
     * 
     * @param userHistoryFromExcelIp 用户行为数据IP操作
     * @return 结果
     */
	@Override
	public int insertUserHistoryFromExcelIp(UserHistoryFromExcelIp userHistoryFromExcelIp)
	{
	    return userHistoryFromExcelIpMapper.insertUserHistoryFromExcelIp(userHistoryFromExcelIp);
	}
	
	/**
     * 修改用户行为数据IP操作
     * 
     * @param userHistoryFromExcelIp 用户行为数据IP操作
     * @return 结果
     */
	@Override
	public int updateUserHistoryFromExcelIp(UserHistoryFromExcelIp userHistoryFromExcelIp)
	{
	    return userHistoryFromExcelIpMapper.updateUserHistoryFromExcelIp(userHistoryFromExcelIp);
	}

	/**
     * 删除用户行为数据IP操作对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deleteUserHistoryFromExcelIpByIds(String ids)
	{
		// The ids string is not parsed here. Convert.toStrArray turns it into the form the
		// mapper's batch delete takes, and the mapper's int comes back unchanged.
		return userHistoryFromExcelIpMapper.deleteUserHistoryFromExcelIpByIds(Convert.toStrArray(ids));
	}
	
    /**
     * 删除用户行为数据IP操作信息
     * 
     * @param id 用户行为数据IP操作ID
     * @return 结果
     */
	@Override
	public int deleteUserHistoryFromExcelIpById(Long id)
	{
		return userHistoryFromExcelIpMapper.deleteUserHistoryFromExcelIpById(id);
	}
	
}
