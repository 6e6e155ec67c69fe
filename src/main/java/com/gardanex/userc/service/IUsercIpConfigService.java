package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercIpConfig;

import java.util.List;

/**
 * 用户IP配置管理Service接口
 *
 */
public interface IUsercIpConfigService {
    /**
     * 查询用户IP配置管理
     *
     * @param id 用户IP配置管理ID
     * @return 用户IP配置管理
     */
    public UsercIpConfig selectUsercIpConfigById(Long id);

    /**
     * 查询用户IP配置管理列表
     *
     * @param usercIpConfig 用户IP配置管理
     * @return 用户IP配置管理集合
     */
    public List<UsercIpConfig> selectUsercIpConfigList(UsercIpConfig usercIpConfig);

    /**
     * 新增用户IP配置管理
     *
     * @param usercIpConfig 用户IP配置管理
     * @return 结果
     */
    public int insertUsercIpConfig(UsercIpConfig usercIpConfig);

    /**
     * 修改用户IP配置管理
     *
     * @param usercIpConfig 用户IP配置管理
     * @return 结果
     */
    public int updateUsercIpConfig(UsercIpConfig usercIpConfig);

    /**
     * 批量删除用户IP配置管理
     *
     * @param ids 需要删除的用户IP配置管理ID
     * @return 结果
     */
    public int deleteUsercIpConfigByIds(String ids);

    /**
     * 删除用户IP配置管理信息
     *
     * @param id 用户IP配置管理ID
     * @return 结果
     */
    public int deleteUsercIpConfigById(Long id);

    /**
     * 根据网段查询是否存在相关的IP配置信息
     *
     * @param ipStart
     * @return List<UsercIpConfig>
     */
    List<UsercIpConfig>  selectUsercIpConfigByPrefix(String ipStart);

}
