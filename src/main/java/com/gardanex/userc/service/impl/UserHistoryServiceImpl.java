/*
 * Service for user history records that passes every call straight to UserHistoryMapper. It covers
 * a single lookup and insert, listing and counting, and statistics queries for visits, hits,
 * knowledge hits and knowledge mapping over a time window. The statistics methods return raw Map
 * rows, so the mapper's queries set their keys and no type here does.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.userc.domain.UserHistory;
import com.gardanex.userc.mapper.UserHistoryMapper;
import com.gardanex.userc.service.IUserHistoryService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户历史记录 服务层实现
 */
@Service
public class UserHistoryServiceImpl implements IUserHistoryService {
    @Autowired
    private UserHistoryMapper userHistoryMapper;

    @Override
    public UserHistory selectUserHistoryById(Long id) {
        return userHistoryMapper.selectUserHistoryById(id);
    }

    @Override
    public int insertUserHistory(UserHistory userHistory) {
        return userHistoryMapper.insertUserHistory(userHistory);
    }

    @Override
    public List<Map> userVisits(String startTime, String endTime) {
        // startTime and endTime go through as strings with no parsing or ordering check, so their
        // format must match what the mapper's query compares against.
        return userHistoryMapper.userVisits(startTime, endTime);
    }

    @Override
    public List<Map> hitsList(String startTime, String endTime, List<String> list) {
        return userHistoryMapper.hitsList(startTime, endTime, list);
    }

    @Override
    public List<Map> knowledgeHitsList(String startTime, String endTime) {
        return userHistoryMapper.knowledgeHitsList(startTime, endTime);
    }

    @Override
    public List<Map> knowledgeMapping(String startTime, String endTime, Integer atlasType) {
        return userHistoryMapper.knowledgeMapping(startTime, endTime, atlasType);
    }

    @Override
    public List<UserHistory> selectUserHistoryOldList(UserHistory userHistory) {
        return userHistoryMapper.selectUserHistoryOldList(userHistory);
    }

    @Override
    public int selectUserHistoryCount(UserHistory userHistory) {
        return userHistoryMapper.selectUserHistoryCount(userHistory);
    }


}
