package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercRoleFolder;

import java.util.List;

/**
 * 角色云空间关联 Mapper接口
 */
public interface UsercRoleFolderMapper 
{

    /**
     * 查询角色云空间关联列表
     * 
     * @param usercRoleFolder 角色云空间关联
     * @return 角色云空间关联集合
     */
    public List<UsercRoleFolder> selectUsercRoleFolderList(UsercRoleFolder usercRoleFolder);

    /**
     * 新增角色云空间关联
     * 
     * @param usercRoleFolder 角色云空间关联
     * @return 结果
     */
    public int insertUsercRoleFolder(UsercRoleFolder usercRoleFolder);

    /**
     * 修改角色云空间关联
     * 
     * @param usercRoleFolder 角色云空间关联
     * @return 结果
     */
    public int updateUsercRoleFolder(UsercRoleFolder usercRoleFolder);

    /**
     * 删除角色云空间关联
     * 
     * @param roleId 角色云空间关联ID
     * @return 结果
     */
    public int deleteUsercRoleFolderByRoleId(Long roleId);

    /**
     * 批量删除角色云空间关联
     * 
     * @param roleIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercRoleFolderByRoleIds(String[] roleIds);

    /**
     * 批量删除角色云空间关联的文件夹的数据
     *
     * @param folderIds 需要删除的数据ID
     */
    public void deleteUsercRoleFolderByFolderIds(String[] folderIds);
}
