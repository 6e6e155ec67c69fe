/*
 * Stores storage service settings through SysStorageMapper, stamping create and update time and
 * the current login name from Shiro on writes. New entries start with bindStatus "N", and bulk
 * deletion is refused when any selected entry has bindStatus "Y".
 */
package com.gardanex.system.service.impl;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.ShiroUtils;
import com.gardanex.system.domain.SysStorage;
import com.gardanex.system.mapper.SysStorageMapper;
import com.gardanex.system.service.ISysStorageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 存储服务 服务层实现
 * 
 */
@Service
public class SysStorageServiceImpl implements ISysStorageService
{
	@Autowired
	private SysStorageMapper storageMapper;

	/**
     * 查询存储服务信息
     * 
     * @param storageId 存储服务对象ID
     * @return 存储服务实体
     */
    @Override
	public SysStorage selectStorageByStorageId(Long storageId)
	{
	    return storageMapper.selectStorageByStorageId(storageId);
	}
	
	/**
     * 查询存储服务列表
     * 
     * @param storage 存储服务对象
     * @return 存储服务集合
     */
	@Override
	public List<SysStorage> selectStorageList(SysStorage storage)
	{
	    return storageMapper.selectStorageList(storage);
	}
	
    /**
     * 新增存储服务
     * 
     * @param storage 存储服务对象
     * @return 结果
     */
	@Override
	public int insertStorage(SysStorage storage)
	{
        storage.setCreateTime(DateUtils.getNowDate());
        storage.setCreateBy(ShiroUtils.getLoginName());//添加创建人信息
        // deleteStorageByStorageIds refuses only entries marked "Y", so new entries can be deleted
        // until their status changes.
        storage.setBindStatus("N");//添加绑定状态字段
	    return storageMapper.insertStorage(storage);
	}
	
	/**
     * 修改存储服务
     * 
     * @param storage 存储服务对象
     * @return 结果
     */
	@Override
	public int updateStorage(SysStorage storage)
	{
        storage.setUpdateTime(DateUtils.getNowDate());
        storage.setUpdateBy(ShiroUtils.getLoginName());//添加修改人信息
	    return storageMapper.updateStorage(storage);
	}

	/**
     * 删除存储服务对象
     * 
     * @param storageIds 需要删除的数据ID
     * @return 结果
     */
	@Override
	public AjaxResult deleteStorageByStorageIds(String storageIds){
       String[] ids = Convert.toStrArray(storageIds);
		List<SysStorage> list = storageMapper.selectStorageListByIds(ids);
		// One row marked "Y" blocks the whole batch and nothing is deleted, unlike the email
		// delete, which works row by row.
		long count = list.stream().filter(sysStorage -> "Y".equals(sysStorage.getBindStatus())).count();
		if(count > 0){
			return AjaxResult.error("当前勾选的存储服务中存在已绑定/正在使用的服务,暂时不能删除!");
		}else {
			// The success result carries the mapper's count of deleted rows.
			int  i = storageMapper.deleteStorageByStorageIds(Convert.toStrArray(storageIds));
			return AjaxResult.success(i);
		}
	}
	

    /**
     * 删除存储服务信息
     * 
     * @param storageId 存储服务ID
     * @return 结果
     */
	@Override
	public int deleteStorageByStorageId(Long storageId)
	{
	    // This single-id path has no bindStatus check.
	    return storageMapper.deleteStorageByStorageId(storageId);
	}

	/**
	 * 校验名称是否唯一
	 *
	 * @param name 存储服务name
	 * @return 结果
	 */
	@Override
	public String checkNameUnique(String name)
	{
		// Returns "1" when at least one storage entry already has this name and "0" otherwise.
		int count = storageMapper.checkNameUnique(name);
		if (count > 0)
		{
			return "1";
		}
		return "0";
	}
}
