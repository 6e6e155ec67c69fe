package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercInfo;

import java.util.List;

/**
 * 用户数据 Mapper接口
 */
public interface UsercInfoMapper 
{

    /**
     * 查询用户数据
     * 
     * @param usercId 用户数据ID
     * @return 用户数据
     */
    public UsercInfo selectUsercInfoByUsercId(Long usercId);

    /**
     * 查询用户数据列表
     *
     * @param usercInfo 用户数据
     * @return 用户数据集合
     */
    public List<UsercInfo> selectUsercInfoList(UsercInfo usercInfo);

    /**
     * 新增用户数据
     * 
     * @param usercInfo 用户数据
     * @return 结果
     */
    public int insertUsercInfo(UsercInfo usercInfo);

    /**
     * 修改用户数据
     * 
     * @param usercInfo 用户数据
     * @return 结果
     */
    public int updateUsercInfo(UsercInfo usercInfo);

    /**
     * 删除用户数据
     * 
     * @param usercId 用户数据ID
     * @return 结果
     */
    public int deleteUsercInfoByUsercId(Long usercId);

    /**
     * 批量删除用户数据
     * 
     * @param usercIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercInfoByUsercIds(String[] usercIds);

    /**
     * 更新用户信息
     *
     * @param usercInfo 用户数据
     * @return 结果
     */
    public int updateUsercInfoByUsercName(UsercInfo usercInfo);

    /**
     * 根据roleids查询对应的用户个数
     * @param roleIds 角色id数组
     * @return 个数
     */
    int selectUserCountByRoleIds(String[] roleIds);

    /**
     * 获取粤康码子用户用户编码
     * @param usercInfo
     * @return
     */
    String getMaxYKNameCode(UsercInfo usercInfo);

    /**
     * Separate update that takes the whole entity, so callers can change only the fields this
     * statement writes without going through the general update.
     */
    int updateUsercInfoWhiteList(UsercInfo usercInfo);

    /**
     * Pairs with the count query below; both take the same filter entity.
     */
    List<UsercInfo> selectUsercInfoGTList(UsercInfo usercInfo);

    /**
     * Returns a Long rather than an int.
     */
    Long selectUsercInfoGTCount(UsercInfo usercInfo);
}
