/*
 * Stores email service settings through SysEmailMapper, passing most calls straight through.
 * deleteSysEmailByIds adds a check: it refuses ids with no record or with useFlag 1.
 */
package com.gardanex.system.service.impl;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.text.Convert;
import com.gardanex.system.domain.SysEmail;
import com.gardanex.system.mapper.SysEmailMapper;
import com.gardanex.system.service.ISysEmailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 邮件服务 服务层实现
 * 
 */
@Service
public class SysEmailServiceImpl implements ISysEmailService 
{
	@Autowired
	private SysEmailMapper sysEmailMapper;

	/**
     * 查询邮件服务信息
     * 
     * @param id 邮件服务ID
     * @return 邮件服务信息
     */
    @Override
	public SysEmail selectSysEmailById(Long id)
	{
	    return sysEmailMapper.selectSysEmailByEmailId(id);
	}
	
	/**
     * 查询邮件服务列表
     * 
     * @param sysEmail 邮件服务信息
     * @return 邮件服务集合
     */
	@Override
	public List<SysEmail> selectSysEmailList(SysEmail sysEmail)
	{
	    return sysEmailMapper.selectSysEmailList(sysEmail);
	}
	
    /**
     * 新增邮件服务
     * 
     * @param sysEmail 邮件服务信息
     * @return 结果
     */
	@Override
	public int insertSysEmail(SysEmail sysEmail)
	{
	    return sysEmailMapper.insertSysEmail(sysEmail);
	}
	
	/**
     * 修改邮件服务
     * 
     * @param sysEmail 邮件服务信息
     * @return 结果
     */
	@Override
	public int updateSysEmail(SysEmail sysEmail)
	{
	    return sysEmailMapper.updateSysEmail(sysEmail);
	}

	/**
     * 删除邮件服务对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
	@Override
	public AjaxResult deleteSysEmailByIds(String ids)
	{
	    Long[] emailIds = Convert.toLongArray(ids);
        // Ids are handled one at a time and the loop stops at the first missing or in-use record,
        // so ids before it stay deleted. For ids 4, 5 and 6 with 5 in use, 4 is removed, 5 and 6
        // are kept, and an error is returned.
        for (Long emailId: emailIds){
            SysEmail email = sysEmailMapper.selectSysEmailByEmailId(emailId);
            if(email==null || email.getUseFlag() == 1){
               return AjaxResult.error("无法删除已绑定或使用的邮件信息");
            }
            sysEmailMapper.deleteSysEmailByEmailId(emailId);
        }

        return AjaxResult.success();
	}
	

    /**
     * 删除邮件服务信息
     * 
     * @param id 邮件服务ID
     * @return 结果
     */
	@Override
	public int deleteSysEmailById(Long id)
	{
	    // Deletes without the useFlag check that deleteSysEmailByIds applies.
	    return sysEmailMapper.deleteSysEmailByEmailId(id);
	}
}
