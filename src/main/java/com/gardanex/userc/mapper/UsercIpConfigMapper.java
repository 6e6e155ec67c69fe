package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercIpConfig;

import java.util.List;

/**
 * 绑定ip配置 Mapper接口
 */
public interface UsercIpConfigMapper 
{

    /**
     * 查询绑定ip配置
     * 
     * @param id 绑定ip配置ID
     * @return 绑定ip配置
     */
    public UsercIpConfig selectUsercIpConfigById(Long id);

    /**
     * 查询绑定ip配置列表
     * 
     * @param usercIpConfig 绑定ip配置
     * @return 绑定ip配置集合
     */
    public List<UsercIpConfig> selectUsercIpConfigList(UsercIpConfig usercIpConfig);

    /**
     * 新增绑定ip配置
     * 
     * @param usercIpConfig 绑定ip配置
     * @return 结果
     */
    public int insertUsercIpConfig(UsercIpConfig usercIpConfig);

    /**
     * 修改绑定ip配置
     * 
     * @param usercIpConfig 绑定ip配置
     * @return 结果
     */
    public int updateUsercIpConfig(UsercIpConfig usercIpConfig);

    /**
     * 删除绑定ip配置
     * 
     * @param id 绑定ip配置ID
     * @return 结果
     */
    public int deleteUsercIpConfigById(Long id);

    /**
     * 批量删除绑定ip配置
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercIpConfigByIds(String[] ids);

    /**
     * 查询绑定ip配置  和用户ip地址的开头是否一致 一致则获取架构类型返回
     * @param userIp
     * @return
     */
    List<UsercIpConfig> selectUsercIpConfigByPrefix(String userIp);

}
