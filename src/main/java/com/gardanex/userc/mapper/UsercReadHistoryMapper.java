package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercReadHistory;

import java.util.List;

/**
 * 文件访问 Mapper接口
 */
public interface UsercReadHistoryMapper 
{

    /**
     * 查询文件访问
     * 
     * @param readHistoryId 文件访问ID
     * @return 文件访问
     */
    public UsercReadHistory selectUsercReadHistoryByReadHistoryId(Long readHistoryId);

    /**
     * 查询文件访问列表
     * 
     * @param usercReadHistory 文件访问
     * @return 文件访问集合
     */
    public List<UsercReadHistory> selectUsercReadHistoryList(UsercReadHistory usercReadHistory);

    /**
     * 新增文件访问
     * 
     * @param usercReadHistory 文件访问
     * @return 结果
     */
    public int insertUsercReadHistory(UsercReadHistory usercReadHistory);

    /**
     * 修改文件访问
     * 
     * @param usercReadHistory 文件访问
     * @return 结果
     */
    public int updateUsercReadHistory(UsercReadHistory usercReadHistory);

    /**
     * 删除文件访问
     * 
     * @param readHistoryId 文件访问ID
     * @return 结果
     */
    public int deleteUsercReadHistoryByReadHistoryId(Long readHistoryId);

    /**
     * 批量删除文件访问
     * 
     * @param readHistoryIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercReadHistoryByReadHistoryIds(String[] readHistoryIds);
}
