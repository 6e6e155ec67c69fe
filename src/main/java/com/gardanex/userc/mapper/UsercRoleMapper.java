package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercRole;

import java.util.List;

/**
 * 角色字典 Mapper接口
 */
public interface UsercRoleMapper 
{

    /**
     * 查询角色字典
     * 
     * @param roleId 角色字典ID
     * @return 角色字典
     */
    public UsercRole selectUsercRoleByRoleId(Long roleId);

    /**
     * 查询角色字典列表
     * 
     * @param usercRole 角色字典
     * @return 角色字典集合
     */
    public List<UsercRole> selectUsercRoleList(UsercRole usercRole);

    /**
     * 新增角色字典
     * 
     * @param usercRole 角色字典
     * @return 结果
     */
    public int insertUsercRole(UsercRole usercRole);

    /**
     * 修改角色字典
     * 
     * @param usercRole 角色字典
     * @return 结果
     */
    public int updateUsercRole(UsercRole usercRole);

    /**
     * 删除角色字典
     * 
     * @param roleId 角色字典ID
     * @return 结果
     */
    public int deleteUsercRoleByRoleId(Long roleId);

    /**
     * 批量删除角色字典
     * 
     * @param roleIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercRoleByRoleIds(String[] roleIds);

    /**
     * 查询默认角色个数
     * @return 个数
     */
    int selectUsercDefaultRoleCount();

    /**
     * 修改默认角色
     * @param usercRole 角色
     * @return 结果
     */
    int updateUsercRoleIsDefault(UsercRole usercRole);

    /**
     * 校验角色名称是否唯一
     *
     * @param usercRole 角色信息
     * @return 结果
     */
    public UsercRole checkRoleNameUnique(UsercRole usercRole);
}
