package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercReadHistory;

import java.util.List;

/**
 * 用户文稿阅读历史Service接口
 *
 */
public interface IUsercReadHistoryService {
    /**
     * 查询用户文稿阅读历史
     *
     * @param readHistoryId 用户文稿阅读历史ID
     * @return 用户文稿阅读历史
     */
    public UsercReadHistory selectUsercReadHistoryByReadHistoryId(Long readHistoryId);

    /**
     * 查询用户文稿阅读历史列表
     *
     * @param usercReadHistory 用户文稿阅读历史
     * @return 用户文稿阅读历史集合
     */
    public List<UsercReadHistory> selectUsercReadHistoryList(UsercReadHistory usercReadHistory);

    /**
     * 新增用户文稿阅读历史
     *
     * @param usercReadHistory 用户文稿阅读历史
     * @return 结果
     */
    public int insertUsercReadHistory(UsercReadHistory usercReadHistory);

    /**
     * 修改用户文稿阅读历史
     *
     * @param usercReadHistory 用户文稿阅读历史
     * @return 结果
     */
    public int updateUsercReadHistory(UsercReadHistory usercReadHistory);

    /**
     * 批量删除用户文稿阅读历史
     *
     * @param readHistoryIds 需要删除的用户文稿阅读历史ID
     * @return 结果
     */
    public int deleteUsercReadHistoryByReadHistoryIds(String readHistoryIds);

    /**
     * 删除用户文稿阅读历史信息
     *
     * @param readHistoryId 用户文稿阅读历史ID
     * @return 结果
     */
    public int deleteUsercReadHistoryByReadHistoryId(Long readHistoryId);
}
