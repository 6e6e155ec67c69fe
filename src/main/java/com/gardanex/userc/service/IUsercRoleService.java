package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercRole;

import java.util.List;

/**
 * 用户角色Service接口
 *
 */
public interface IUsercRoleService {
    /**
     * 查询用户角色
     *
     * @param roleId 用户角色ID
     * @return 用户角色
     */
    public UsercRole selectUsercRoleByRoleId(Long roleId);

    /**
     * 查询用户角色列表
     *
     * @param usercRole 用户角色
     * @return 用户角色集合
     */
    public List<UsercRole> selectUsercRoleList(UsercRole usercRole);

    /**
     * 新增用户角色
     *
     * @param usercRole 用户角色
     * @return 结果
     */
    public int insertUsercRole(UsercRole usercRole);

    /**
     * 修改用户角色
     *
     * @param usercRole 用户角色
     * @return 结果
     */
    public int updateUsercRole(UsercRole usercRole);

    /**
     * 批量删除用户角色
     *
     * @param roleIds 需要删除的用户角色ID
     * @return 结果
     */
    public int deleteUsercRoleByRoleIds(String roleIds);

    /**
     * 删除用户角色信息
     *
     * @param roleId 用户角色ID
     * @return 结果
     */
    public int deleteUsercRoleByRoleId(Long roleId);

    /**
     * 查询默认角色数量
     *
     * @return 结果
     */
    public int selectUsercDefaultRoleCount();

    /**
     * 修改角色是否为默认角色
     *
     * @param usercRole
     * @return 结果
     */
    public int updateUsercRoleIsDefault(UsercRole usercRole);


    /**
     * 校验角色名称是否唯一
     *
     * @param usercRole 角色名称
     * @return 结果
     */
    public String checkRoleNameUnique(UsercRole usercRole);

}
