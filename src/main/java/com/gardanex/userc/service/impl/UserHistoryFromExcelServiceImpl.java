/*
 * Service for the history of batch literature imports from Excel, and each call goes one-to-one to
 * UserHistoryFromExcelMapper. Besides the standard get, list, insert, update and delete, it
 * exposes selectUserHistoryFromExcelNoUse and updateUserHistoryFromExcelViewNoUseByType, both tied
 * to a type value, and deleteUserHistoryFromExcelAll. No method checks its input or combines
 * calls, so ordering and consistency rest with the caller and the mapper.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.userc.domain.UserHistoryFromExcel;
import com.gardanex.userc.mapper.UserHistoryFromExcelMapper;
import com.gardanex.userc.service.IUserHistoryFromExcelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文献数据批量导入历史Service业务层处理
 */
@Service
public class UserHistoryFromExcelServiceImpl implements IUserHistoryFromExcelService 
{
	/**
	 * Injected by Spring, this is the only state the service holds.
	 */
	@Autowired
	private UserHistoryFromExcelMapper userHistoryFromExcelMapper;

	/**
     * 查询文献数据批量导入历史
     * 
     * @param id 文献数据批量导入历史ID
     * @return 文献数据批量导入历史
     */
    @Override
	public UserHistoryFromExcel selectUserHistoryFromExcelById(Long id)
	{
	    return userHistoryFromExcelMapper.selectUserHistoryFromExcelById(id);
	}
	
	/**
     * 查询文献数据批量导入历史列表
     * 
     * @param userHistoryFromExcel 文献数据批量导入历史
     * @return 文献数据批量导入历史
     */
	@Override
	public List<UserHistoryFromExcel> selectUserHistoryFromExcelList(UserHistoryFromExcel userHistoryFromExcel)
	{
	    return userHistoryFromExcelMapper.selectUserHistoryFromExcelList(userHistoryFromExcel);
	}
	
    /**
     * 新增文献数据批量导入历史
     * 
     * @param userHistoryFromExcel 文献数据批量导入历史
     * @return 结果
     */
	@Override
	public int insertUserHistoryFromExcel(UserHistoryFromExcel userHistoryFromExcel)
	{
	    return userHistoryFromExcelMapper.insertUserHistoryFromExcel(userHistoryFromExcel);
	}
	
	/**
     * 修改文献数据批量导入历史
     * 
     * @param userHistoryFromExcel 文献数据批量导入历史
     * @return 结果
     */
	@Override
	public int updateUserHistoryFromExcel(UserHistoryFromExcel userHistoryFromExcel)
	{
	    return userHistoryFromExcelMapper.updateUserHistoryFromExcel(userHistoryFromExcel);
	}

	/**
     * 删除文献数据批量导入历史对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public int deleteUserHistoryFromExcelByIds(String ids)
	{
		// Callers pass the raw string. Convert.toStrArray converts it before the mapper sees it.
		return userHistoryFromExcelMapper.deleteUserHistoryFromExcelByIds(Convert.toStrArray(ids));
	}
	
    /**
     * 删除文献数据批量导入历史信息
     * 
     * @param id 文献数据批量导入历史ID
     * @return 结果
     */
	@Override
	public int deleteUserHistoryFromExcelById(Long id)
	{
		return userHistoryFromExcelMapper.deleteUserHistoryFromExcelById(id);
	}

	@Override
	public UserHistoryFromExcel selectUserHistoryFromExcelNoUse(String type) {
		// Returns one object for the type, not a list. The type string is forwarded unchecked, so
		// a null type reaches the mapper as null.
		return userHistoryFromExcelMapper.selectUserHistoryFromExcelNoUse(type);
	}

	@Override
	public int updateUserHistoryFromExcelViewNoUseByType(UserHistoryFromExcel userHistoryFromExcel) {
		// Takes the whole object rather than just a type. The mapper defines which of its fields
		// form the condition and which are written.
		return userHistoryFromExcelMapper.updateUserHistoryFromExcelViewNoUseByType(userHistoryFromExcel);
	}

	@Override
	public int deleteUserHistoryFromExcelAll() {
		// No argument reaches the mapper, so nothing here narrows what gets deleted. The returned
		// int is the mapper's result as is.
		return userHistoryFromExcelMapper.deleteUserHistoryFromExcelAll();
	}
	
}
