/*
 * Serves the links between user roles and folders as direct mapper calls, with no timestamps or
 * checks. Links are removed by role id rather than by link id, so a delete clears every folder
 * link of the given roles. UsercRoleServiceImpl writes the same links through the mapper directly
 * when roles are saved or deleted.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.userc.domain.UsercRoleFolder;
import com.gardanex.userc.mapper.UsercRoleFolderMapper;
import com.gardanex.userc.service.IUsercRoleFolderService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 角色与文件夹关系Service业务层处理
 */
@Service
public class UsercRoleFolderServiceImpl implements IUsercRoleFolderService
{
    @Autowired
    private UsercRoleFolderMapper usercRoleFolderMapper;

    @Override
    public List<UsercRoleFolder> selectUsercRoleFolderList(UsercRoleFolder usercRoleFolder)
    {
        return usercRoleFolderMapper.selectUsercRoleFolderList(usercRoleFolder);
    }

    @Override
    public int insertUsercRoleFolder(UsercRoleFolder usercRoleFolder)
    {
        return usercRoleFolderMapper.insertUsercRoleFolder(usercRoleFolder);
    }

    @Override
    public int updateUsercRoleFolder(UsercRoleFolder usercRoleFolder)
    {
        return usercRoleFolderMapper.updateUsercRoleFolder(usercRoleFolder);
    }

    @Override
    public int deleteUsercRoleFolderByRoleIds(String roleIds)
    {
        // The ids are role ids, so one call clears the links of all listed roles.
        return usercRoleFolderMapper.deleteUsercRoleFolderByRoleIds(Convert.toStrArray(roleIds));
    }

    @Override
    public int deleteUsercRoleFolderByRoleId(Long roleId)
    {
        return usercRoleFolderMapper.deleteUsercRoleFolderByRoleId(roleId);
    }
}
