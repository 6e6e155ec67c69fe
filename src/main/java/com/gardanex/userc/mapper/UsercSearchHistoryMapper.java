package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercSearchHistory;

import java.util.List;

/**
 * 搜索记录 Mapper接口
 */
public interface UsercSearchHistoryMapper 
{

    /**
     * 查询搜索记录
     * 
     * @param searchHistoryId 搜索记录ID
     * @return 搜索记录
     */
    public UsercSearchHistory selectUsercSearchHistoryBySearchHistoryId(Long searchHistoryId);

    /**
     * 查询搜索记录列表
     * 
     * @param usercSearchHistory 搜索记录
     * @return 搜索记录集合
     */
    public List<UsercSearchHistory> selectUsercSearchHistoryList(UsercSearchHistory usercSearchHistory);

    /**
     * 新增搜索记录
     * 
     * @param usercSearchHistory 搜索记录
     * @return 结果
     */
    public int insertUsercSearchHistory(UsercSearchHistory usercSearchHistory);

    /**
     * 修改搜索记录
     * 
     * @param usercSearchHistory 搜索记录
     * @return 结果
     */
    public int updateUsercSearchHistory(UsercSearchHistory usercSearchHistory);

    /**
     * 删除搜索记录
     * 
     * @param searchHistoryId 搜索记录ID
     * @return 结果
     */
    public int deleteUsercSearchHistoryBySearchHistoryId(Long searchHistoryId);

    /**
     * 批量删除搜索记录
     * 
     * @param searchHistoryIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercSearchHistoryBySearchHistoryIds(String[] searchHistoryIds);
}
