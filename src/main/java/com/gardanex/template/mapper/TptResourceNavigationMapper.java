package com.gardanex.template.mapper;

import com.gardanex.template.domain.TptResourceNavigation;

import java.util.List;

/**
 * 资源导航配置Mapper接口
 *
 */
public interface TptResourceNavigationMapper {
    /**
     * 查询资源导航配置
     *
     * @param navigationId 资源导航配置主键
     * @return 资源导航配置
     */
    public TptResourceNavigation selectTptResourceNavigationByNavigationId(Long navigationId);

    /**
     * 查询资源导航配置列表
     *
     * @param tptResourceNavigation 资源导航配置
     * @return 资源导航配置集合
     */
    public List<TptResourceNavigation> selectTptResourceNavigationList(TptResourceNavigation tptResourceNavigation);

    /**
     * 新增资源导航配置
     *
     * @param tptResourceNavigation 资源导航配置
     * @return 结果
     */
    public int insertTptResourceNavigation(TptResourceNavigation tptResourceNavigation);

    /**
     * 修改资源导航配置
     *
     * @param tptResourceNavigation 资源导航配置
     * @return 结果
     */
    public int updateTptResourceNavigation(TptResourceNavigation tptResourceNavigation);

    /**
     * 删除资源导航配置
     *
     * @param navigationId 资源导航配置主键
     * @return 结果
     */
    public int deleteTptResourceNavigationByNavigationId(Long navigationId);

    /**
     * 批量删除资源导航配置
     *
     * @param navigationIds 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteTptResourceNavigationByNavigationIds(String[] navigationIds);

    /**
     * 根据resourceTypeId查询资源导航配置个数
     *
     * @param resourceTypeId
     * @return
     */
    public Integer selectTptResourceNavigationCountByResourceTypeId(Long resourceTypeId);

}
