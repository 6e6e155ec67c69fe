/*
 * Saves user roles together with their folder permissions, which the role object carries as two
 * comma-separated strings. Insert, update and both deletes are transactional, so the role row and
 * its folder rows change together, or not at all on a runtime exception. Update rebuilds the
 * permission set by deleting every folder link of the role and inserting the submitted ones again.
 * Deletes remove folder links before the roles themselves.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercRole;
import com.gardanex.userc.domain.UsercRoleFolder;
import com.gardanex.userc.mapper.UsercRoleFolderMapper;
import com.gardanex.userc.mapper.UsercRoleMapper;
import com.gardanex.userc.service.IUsercRoleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户角色Service业务层处理
 */
@Service
public class UsercRoleServiceImpl implements IUsercRoleService
{
    @Autowired
    private UsercRoleMapper usercRoleMapper;

    @Autowired
    private UsercRoleFolderMapper usercRoleFolderMapper;

    @Override
    public UsercRole selectUsercRoleByRoleId(Long roleId)
    {
        return usercRoleMapper.selectUsercRoleByRoleId(roleId);
    }

    @Override
    public List<UsercRole> selectUsercRoleList(UsercRole usercRole)
    {
        return usercRoleMapper.selectUsercRoleList(usercRole);
    }

    /**
     * 新增用户角色及其文件夹权限
     */
    @Override
    @Transactional
    public int insertUsercRole(UsercRole usercRole)
    {
        usercRole.setCreateTime(DateUtils.getNowDate());
        int rows = usercRoleMapper.insertUsercRole(usercRole);
        // Runs after the role insert because each folder row copies the role id from usercRole at
        // that moment.
        insertRoleFolders(usercRole);
        return rows;
    }

    /**
     * 修改用户角色，文件夹权限按提交的重建
     */
    @Override
    @Transactional
    public int updateUsercRole(UsercRole usercRole)
    {
        usercRole.setUpdateTime(DateUtils.getNowDate());
        // Deleting all links first makes the submitted list the complete permission set. A blank
        // folderIds leaves the role with no folders.
        usercRoleFolderMapper.deleteUsercRoleFolderByRoleId(usercRole.getRoleId());
        insertRoleFolders(usercRole);
        return usercRoleMapper.updateUsercRole(usercRole);
    }

    /**
     * 文件夹权限：folderIds 与 pageNums 逗号分隔、一一对应（可阅读页码为空表示不限）
     */
    private void insertRoleFolders(UsercRole usercRole)
    {
        if (StringUtils.isBlank(usercRole.getFolderIds()))
        {
            return;
        }
        // The limit -1 keeps trailing empty entries. For example, pageNums 5,,20 beside folderIds
        // 10,11,12 gives folder 10 page 5, folder 11 no page and folder 12 page 20.
        String[] folderIds = usercRole.getFolderIds().split(",", -1);
        String[] pageNums = StringUtils.isBlank(usercRole.getPageNums()) ? new String[0] : usercRole.getPageNums().split(",", -1);
        for (int i = 0; i < folderIds.length; i++)
        {
            UsercRoleFolder roleFolder = new UsercRoleFolder();
            roleFolder.setRoleId(usercRole.getRoleId());
            roleFolder.setFolderId(folderIds[i].trim());
            // A missing or blank entry leaves the page unset, so a shorter pageNums list only
            // limits the first folders. A non-numeric entry throws NumberFormatException, which
            // rolls back the surrounding transaction.
            if (i < pageNums.length && StringUtils.isNotBlank(pageNums[i]))
            {
                roleFolder.setPageNum(Integer.valueOf(pageNums[i].trim()));
            }
            usercRoleFolderMapper.insertUsercRoleFolder(roleFolder);
        }
    }

    /**
     * 删除用户角色及其文件夹权限
     */
    @Override
    @Transactional
    public int deleteUsercRoleByRoleIds(String roleIds)
    {
        usercRoleFolderMapper.deleteUsercRoleFolderByRoleIds(Convert.toStrArray(roleIds));
        return usercRoleMapper.deleteUsercRoleByRoleIds(Convert.toStrArray(roleIds));
    }

    @Override
    @Transactional
    public int deleteUsercRoleByRoleId(Long roleId)
    {
        usercRoleFolderMapper.deleteUsercRoleFolderByRoleId(roleId);
        return usercRoleMapper.deleteUsercRoleByRoleId(roleId);
    }

    @Override
    public int selectUsercDefaultRoleCount()
    {
        return usercRoleMapper.selectUsercDefaultRoleCount();
    }

    @Override
    public int updateUsercRoleIsDefault(UsercRole usercRole)
    {
        return usercRoleMapper.updateUsercRoleIsDefault(usercRole);
    }

    /**
     * 校验角色名称是否唯一
     *
     * @return "1" 名称已被其他角色使用，"0" 唯一
     */
    @Override
    public String checkRoleNameUnique(UsercRole usercRole)
    {
        UsercRole info = usercRoleMapper.checkRoleNameUnique(usercRole);
        // A match with the same role id is the role itself, as when a rename is saved unchanged.
        // For a new role with a null id, any match counts as taken.
        if (info != null && !info.getRoleId().equals(usercRole.getRoleId()))
        {
            return "1";
        }
        return "0";
    }
}
