package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercRoleFolder;

import java.util.List;

/**
 * 角色文件夹Service接口
 *
 */
public interface IUsercRoleFolderService {
    /**
     * 查询角色文件夹列表
     *
     * @param usercRoleFolder 角色文件夹
     * @return 角色文件夹集合
     */
    public List<UsercRoleFolder> selectUsercRoleFolderList(UsercRoleFolder usercRoleFolder);

    /**
     * 新增角色文件夹
     *
     * @param usercRoleFolder 角色文件夹
     * @return 结果
     */
    public int insertUsercRoleFolder(UsercRoleFolder usercRoleFolder);

    /**
     * 修改角色文件夹
     *
     * @param usercRoleFolder 角色文件夹
     * @return 结果
     */
    public int updateUsercRoleFolder(UsercRoleFolder usercRoleFolder);

    /**
     * 批量删除角色文件夹
     *
     * @param roleIds 需要删除的角色文件夹ID
     * @return 结果
     */
    public int deleteUsercRoleFolderByRoleIds(String roleIds);

    /**
     * 删除角色文件夹信息
     *
     * @param roleId 角色文件夹ID
     * @return 结果
     */
    public int deleteUsercRoleFolderByRoleId(Long roleId);
}
