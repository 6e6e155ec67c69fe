/*
 * Serves user records by passing each call to the user mapper, adding timestamps on insert and
 * update. Before an insert is written, a missing role is filled from the role mapper. The "2"
 * variants for the second front end route to the plain insert and update, so they share the
 * timestamp and default-role steps. Batch deletes take one string of ids, which Convert.toStrArray
 * turns into an array before the mapper call.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercRole;
import com.gardanex.userc.mapper.UsercInfoMapper;
import com.gardanex.userc.mapper.UsercRoleMapper;
import com.gardanex.userc.service.IUsercInfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户信息Service业务层处理
 */
@Service
public class UsercInfoServiceImpl implements IUsercInfoService
{
    @Autowired
    private UsercInfoMapper usercInfoMapper;

    @Autowired
    private UsercRoleMapper usercRoleMapper;

    /**
     * 查询用户信息
     *
     * @param usercId 用户信息ID
     * @return 用户信息
     */
    @Override
    public UsercInfo selectUsercInfoByUsercId(Long usercId)
    {
        return usercInfoMapper.selectUsercInfoByUsercId(usercId);
    }

    /**
     * 查询用户信息列表
     *
     * @param usercInfo 用户信息
     * @return 用户信息
     */
    @Override
    public List<UsercInfo> selectUsercInfoList(UsercInfo usercInfo)
    {
        return usercInfoMapper.selectUsercInfoList(usercInfo);
    }

    /**
     * 新增用户信息，未指定角色的用户取默认角色
     *
     * @param usercInfo 用户信息
     * @return 结果
     */
    @Override
    public int insertUsercInfo(UsercInfo usercInfo)
    {
        usercInfo.setCreateTime(DateUtils.getNowDate());
        // Only a null role id triggers the lookup; a role id given by the caller is kept. The
        // query asks for roles with isDefault 0 and takes the first in the order the mapper
        // returns them. If nothing matches, the user is inserted with a null role id.
        if (usercInfo.getUsercRoleId() == null)
        {
            UsercRole query = new UsercRole();
            query.setIsDefault("0");
            List<UsercRole> defaults = usercRoleMapper.selectUsercRoleList(query);
            if (!defaults.isEmpty())
            {
                usercInfo.setUsercRoleId(defaults.get(0).getRoleId());
            }
        }
        return usercInfoMapper.insertUsercInfo(usercInfo);
    }

    /**
     * 修改用户信息
     *
     * @param usercInfo 用户信息
     * @return 结果
     */
    @Override
    public int updateUsercInfo(UsercInfo usercInfo)
    {
        // The update time is set on the passed object itself, so the caller also sees the new time
        // after the call.
        usercInfo.setUpdateTime(DateUtils.getNowDate());
        return usercInfoMapper.updateUsercInfo(usercInfo);
    }

    /**
     * 删除用户信息对象
     *
     * @param usercIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteUsercInfoByUsercIds(String usercIds)
    {
        return usercInfoMapper.deleteUsercInfoByUsercIds(Convert.toStrArray(usercIds));
    }

    /**
     * 删除用户信息
     *
     * @param usercId 用户信息ID
     * @return 结果
     */
    @Override
    public int deleteUsercInfoByUsercId(Long usercId)
    {
        return usercInfoMapper.deleteUsercInfoByUsercId(usercId);
    }

    /**
     * 按用户名修改用户信息（忘记密码）
     */
    @Override
    public int updateUsercInfoByUsercName(UsercInfo usercInfo)
    {
        // Rows are matched by user name rather than by id, as in a password reset, and get the
        // same update time stamping.
        usercInfo.setUpdateTime(DateUtils.getNowDate());
        return usercInfoMapper.updateUsercInfoByUsercName(usercInfo);
    }

    /**
     * 查询持有这些角色的用户数量
     */
    @Override
    public int selectUserCountByRoleIds(String[] roleIds)
    {
        return usercInfoMapper.selectUserCountByRoleIds(roleIds);
    }

    /**
     * 修改用户信息（前端2版）
     */
    @Override
    public int updateUsercInfo2(UsercInfo usercInfo)
    {
        // Delegates, so the second front end's updates also get an update time.
        return updateUsercInfo(usercInfo);
    }

    /**
     * 新增用户信息（前端2版注册）
     */
    @Override
    public int insertUsercInfo2(UsercInfo usercInfo)
    {
        // Delegates, so registrations from the second front end also get the create time and the
        // default role.
        return insertUsercInfo(usercInfo);
    }

    /**
     * 游客名称（YK+序号）的最大序号
     */
    @Override
    public String getMaxYKNameCode()
    {
        // An empty UsercInfo is passed, so no filter values reach the query. The result is
        // returned as a string, not a number.
        return usercInfoMapper.getMaxYKNameCode(new UsercInfo());
    }

    /**
     * 修改用户白名单
     */
    @Override
    public int updateUsercInfoWhiteList(UsercInfo usercInfo)
    {
        // Unlike updateUsercInfo, this sets no update time.
        return usercInfoMapper.updateUsercInfoWhiteList(usercInfo);
    }

    /**
     * 查询用户及其IP记录列表
     */
    @Override
    public List<UsercInfo> selectUsercInfoGTList(UsercInfo usercInfo)
    {
        return usercInfoMapper.selectUsercInfoGTList(usercInfo);
    }

    /**
     * 查询用户及其IP记录列表的用户数
     */
    @Override
    public Long selectUsercInfoGTCount(UsercInfo usercInfo)
    {
        // Takes the same filter object as selectUsercInfoGTList, so the count pairs with that
        // list.
        return usercInfoMapper.selectUsercInfoGTCount(usercInfo);
    }
}
