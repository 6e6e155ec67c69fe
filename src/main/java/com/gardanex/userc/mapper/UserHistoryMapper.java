/*
 * MyBatis mapper for user history. It offers a lookup by id, an insert, statistics over a
 * startTime to endTime window returned as untyped row maps, and list and count queries filtered by
 * a UserHistory example.
 */
package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UserHistory;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserHistoryMapper {
   public UserHistory selectUserHistoryById(Long userHistoryId);

    public int insertUserHistory(UserHistory userHistory);

    List<Map> userVisits(@Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * Adds a string list, bound as "list", to the time window.
     */
    List<Map> hitsList(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("list") List<String> list);

    /**
     * 知识库访问热度排行
     * @param startTime 开始时间
     * @return
     */
    List<Map> knowledgeHitsList(@Param("startTime") String startTime,@Param("endTime") String endTime);

    /**
     * 知识库与问题匹配率
     * @param startTime 开始时间
     * @return
     */
    List<Map> knowledgeMapping(@Param("startTime") String startTime,@Param("endTime") String endTime,@Param("atlasType") Integer atlasType);

    List<UserHistory> selectUserHistoryOldList(UserHistory userHistory);

    int selectUserHistoryCount(UserHistory userHistory);
}
