/*
 * Serves search history records as a thin layer over its mapper: each method makes one mapper call
 * and returns its result as is. It adds no timestamps, checks or defaults, so inserted and updated
 * records hold exactly what the caller set. Batch delete accepts one string of ids, which
 * Convert.toStrArray turns into an array.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.userc.domain.UsercSearchHistory;
import com.gardanex.userc.mapper.UsercSearchHistoryMapper;
import com.gardanex.userc.service.IUsercSearchHistoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 搜索历史Service业务层处理
 */
@Service
public class UsercSearchHistoryServiceImpl implements IUsercSearchHistoryService
{
    @Autowired
    private UsercSearchHistoryMapper usercSearchHistoryMapper;

    @Override
    public UsercSearchHistory selectUsercSearchHistoryBySearchHistoryId(Long searchHistoryId)
    {
        return usercSearchHistoryMapper.selectUsercSearchHistoryBySearchHistoryId(searchHistoryId);
    }

    @Override
    public List<UsercSearchHistory> selectUsercSearchHistoryList(UsercSearchHistory usercSearchHistory)
    {
        return usercSearchHistoryMapper.selectUsercSearchHistoryList(usercSearchHistory);
    }

    @Override
    public int insertUsercSearchHistory(UsercSearchHistory usercSearchHistory)
    {
        // Inserts without setting a create time, unlike the user service.
        return usercSearchHistoryMapper.insertUsercSearchHistory(usercSearchHistory);
    }

    @Override
    public int updateUsercSearchHistory(UsercSearchHistory usercSearchHistory)
    {
        return usercSearchHistoryMapper.updateUsercSearchHistory(usercSearchHistory);
    }

    @Override
    public int deleteUsercSearchHistoryBySearchHistoryIds(String searchHistoryIds)
    {
        // One call removes all listed records; the return value is the mapper's count.
        return usercSearchHistoryMapper.deleteUsercSearchHistoryBySearchHistoryIds(Convert.toStrArray(searchHistoryIds));
    }

    @Override
    public int deleteUsercSearchHistoryBySearchHistoryId(Long searchHistoryId)
    {
        return usercSearchHistoryMapper.deleteUsercSearchHistoryBySearchHistoryId(searchHistoryId);
    }
}
