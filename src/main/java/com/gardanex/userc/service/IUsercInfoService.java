package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercInfo;

import java.util.List;

/**
 * 用户信息Service接口
 *
 */
public interface IUsercInfoService {
    /**
     * 查询用户信息
     *
     * @param usercId 用户信息ID
     * @return 用户信息
     */
    public UsercInfo selectUsercInfoByUsercId(Long usercId);

    /**
     * 查询用户信息列表
     *
     * @param usercInfo 用户信息
     * @return 用户信息集合
     */
    public List<UsercInfo> selectUsercInfoList(UsercInfo usercInfo);

    /**
     * 新增用户信息
     *
     * @param usercInfo 用户信息
     * @return 结果
     */
    public int insertUsercInfo(UsercInfo usercInfo);

    /**
     * 修改用户信息
     *
     * @param usercInfo 用户信息
     * @return 结果
     */
    public int updateUsercInfo(UsercInfo usercInfo);

    /**
     * 批量删除用户信息
     *
     * @param usercIds 需要删除的用户信息ID
     * @return 结果
     */
    public int deleteUsercInfoByUsercIds(String usercIds);

    /**
     * 删除用户信息信息
     *
     * @param usercId 用户信息ID
     * @return 结果
     */
    public int deleteUsercInfoByUsercId(Long usercId);

    /**
     * 根据用户名修改用户信息
     *
     * @param usercInfo 用户信息
     * @return 结果
     */
    public int updateUsercInfoByUsercName(UsercInfo usercInfo);

    /**
     * 根据角色ID查询已分配该角色的用户数量
     *
     * @param roleIds 角色id
     * @return 结果
     */
    public int selectUserCountByRoleIds(String[] roleIds);

    /**
     * 修改用户
     *
     * @param usercInfo
     * @return int
     */
    public int updateUsercInfo2(UsercInfo usercInfo);

    /**
     * 新增用户
     *
     * @param usercInfo
     * @return
     */
    public int insertUsercInfo2(UsercInfo usercInfo);


    /**
     * 查询所有用户中YK编码的最大值
     *
     * @return
     */
    public String getMaxYKNameCode();


    /**
     * 修改用户--白名单
     *
     * @param usercInfo
     * @return int
     */
    public int updateUsercInfoWhiteList(UsercInfo usercInfo);


    /**
     * 查询用户信息(导出统计用)
     *
     * @param usercInfo
     * @return
     */
    List<UsercInfo> selectUsercInfoGTList(UsercInfo usercInfo);

    /**
     * 查询用户信息条数(导出统计用)
     *
     * @param usercInfo
     * @return
     */
    Long selectUsercInfoGTCount(UsercInfo usercInfo);
}
