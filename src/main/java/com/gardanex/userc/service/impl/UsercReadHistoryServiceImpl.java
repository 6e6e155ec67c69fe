/*
 * Serves reading history records as a thin layer over its mapper: each method makes one mapper
 * call and returns its result unchanged. Unlike the user and IP services, it sets no create or
 * update time, so timestamps must come from the caller or the query. Batch delete accepts one
 * string of ids, which Convert.toStrArray turns into an array.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.mapper.UsercReadHistoryMapper;
import com.gardanex.userc.service.IUsercReadHistoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 阅读记录Service业务层处理
 */
@Service
public class UsercReadHistoryServiceImpl implements IUsercReadHistoryService
{
    @Autowired
    private UsercReadHistoryMapper usercReadHistoryMapper;

    @Override
    public UsercReadHistory selectUsercReadHistoryByReadHistoryId(Long readHistoryId)
    {
        return usercReadHistoryMapper.selectUsercReadHistoryByReadHistoryId(readHistoryId);
    }

    @Override
    public List<UsercReadHistory> selectUsercReadHistoryList(UsercReadHistory usercReadHistory)
    {
        return usercReadHistoryMapper.selectUsercReadHistoryList(usercReadHistory);
    }

    @Override
    public int insertUsercReadHistory(UsercReadHistory usercReadHistory)
    {
        return usercReadHistoryMapper.insertUsercReadHistory(usercReadHistory);
    }

    @Override
    public int updateUsercReadHistory(UsercReadHistory usercReadHistory)
    {
        return usercReadHistoryMapper.updateUsercReadHistory(usercReadHistory);
    }

    @Override
    public int deleteUsercReadHistoryByReadHistoryIds(String readHistoryIds)
    {
        // Several ids in one string remove several rows in a single mapper call; the returned
        // count is the number the mapper reports.
        return usercReadHistoryMapper.deleteUsercReadHistoryByReadHistoryIds(Convert.toStrArray(readHistoryIds));
    }

    @Override
    public int deleteUsercReadHistoryByReadHistoryId(Long readHistoryId)
    {
        return usercReadHistoryMapper.deleteUsercReadHistoryByReadHistoryId(readHistoryId);
    }
}
