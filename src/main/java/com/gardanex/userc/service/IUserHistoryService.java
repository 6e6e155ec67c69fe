package com.gardanex.userc.service;

import com.gardanex.userc.domain.UserHistory;

import java.util.List;
import java.util.Map;

/**
 * 用户检索信息来源接口
 */
public interface IUserHistoryService {

    /**
     * 查询用户检索信息来源
     *
     * @param id 用户检索ID
     * @return UserHistory
     */
    UserHistory selectUserHistoryById(Long id);

    /**
     * 新增用户检索信息来源
     *
     * @param userHistory 用户检索历史信息
     * @return
     */
    int insertUserHistory(UserHistory userHistory);

    /**
     * 查询用户访问量
     *
     * @param beginTime 开始日期
     * @param endTime   结束日期
     * @return List<Map>
     */
    List<Map> userVisits(String beginTime, String endTime);


    /**
     * 查询图表数据
     *
     * @param beginTime 开始日期
     * @param endTime   结束日期
     * @return List<Map>
     */
    List<Map> hitsList(String beginTime, String endTime, List<String> list);

    /**
     * 知识命中图表：一级tab权限
     *
     * @return
     */
    List<Map> knowledgeHitsList(String startTime, String endTime);

    /**
     * 知识分级
     *
     * @return
     */
    List<Map> knowledgeMapping(String startTime, String endTime, Integer atlasType);

    /**
     * 搜索 命中内容和检索数量
     *
     * @param userHistory
     * @return
     */
    List<UserHistory> selectUserHistoryOldList(UserHistory userHistory);

    /**
     * 搜索 命中内容和检索数量的总数
     *
     * @param userHistory
     * @return
     */
    int selectUserHistoryCount(UserHistory userHistory);
}
