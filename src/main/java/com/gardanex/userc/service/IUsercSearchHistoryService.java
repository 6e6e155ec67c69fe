package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercSearchHistory;

import java.util.List;

/**
 * 搜索浏览历史Service接口
 *
 */
public interface IUsercSearchHistoryService {
    /**
     * 查询搜索浏览历史
     *
     * @param searchHistoryId 搜索浏览历史ID
     * @return 搜索浏览历史
     */
    public UsercSearchHistory selectUsercSearchHistoryBySearchHistoryId(Long searchHistoryId);

    /**
     * 查询搜索浏览历史列表
     *
     * @param usercSearchHistory 搜索浏览历史
     * @return 搜索浏览历史集合
     */
    public List<UsercSearchHistory> selectUsercSearchHistoryList(UsercSearchHistory usercSearchHistory);

    /**
     * 新增搜索浏览历史
     *
     * @param usercSearchHistory 搜索浏览历史
     * @return 结果
     */
    public int insertUsercSearchHistory(UsercSearchHistory usercSearchHistory);

    /**
     * 修改搜索浏览历史
     *
     * @param usercSearchHistory 搜索浏览历史
     * @return 结果
     */
    public int updateUsercSearchHistory(UsercSearchHistory usercSearchHistory);

    /**
     * 批量删除搜索浏览历史
     *
     * @param searchHistoryIds 需要删除的搜索浏览历史ID
     * @return 结果
     */
    public int deleteUsercSearchHistoryBySearchHistoryIds(String searchHistoryIds);

    /**
     * 删除搜索浏览历史信息
     *
     * @param searchHistoryId 搜索浏览历史ID
     * @return 结果
     */
    public int deleteUsercSearchHistoryBySearchHistoryId(Long searchHistoryId);
}
