/*
 * Checks the user-history statistics for a single day by inserting rows and comparing figures.
 * Visits and 人物详情 hits may already include other rows, so they are compared as before-and-after
 * deltas. The page title made unique with System.nanoTime is counted absolutely. value pulls one
 * figure out of the row maps that each statistics call returns.
 */
package com.gardanex.userc.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.WebTestSupport;
import com.gardanex.userc.domain.UserHistory;
import com.gardanex.userc.service.IUserHistoryService;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserHistoryServiceImplTest extends WebTestSupport
{
    @Autowired
    private IUserHistoryService userHistoryService;

    /**
     * Returns the column, as a long, of the first row whose keyName value in string form equals
     * key. A missing row counts as 0, so a day without visits reads 0 before the inserts. The
     * column must hold a Number for the cast to work.
     */
    private static long value(List<Map> rows, String keyName, Object key, String column)
    {
        Optional<Map> row = rows.stream().filter(r -> key.equals(String.valueOf(r.get(keyName)))).findFirst();
        return row.map(r -> ((Number) r.get(column)).longValue()).orElse(0L);
    }

    @Test
    void statisticsCountVisitsHitsAndKnowledgePagesOfTheRange() throws Exception
    {
        String page = "页" + System.nanoTime();
        List<Map> visitsBefore = userHistoryService.userVisits("2003-04-05", "2003-04-05");
        long knowledgeBefore = value(userHistoryService.knowledgeHitsList("2003-04-05", "2003-04-05"), "title", "人物详情", "hits");
        // Three rows fall on the day, all at 08:00: two for the unique page and one for 人物详情.
        for (String title : new String[] { page, page, "人物详情" })
        {
            UserHistory history = new UserHistory();
            history.setTitle(title);
            history.setIp("10.9.9.9");
            history.setCreateTime(java.sql.Timestamp.valueOf("2003-04-05 08:00:00"));
            userHistoryService.insertUserHistory(history);
        }
        // This row falls on the next day, so the date range leaves it out while a null range
        // counts it.
        UserHistory outside = new UserHistory();
        outside.setTitle(page);
        outside.setCreateTime(java.sql.Timestamp.valueOf("2003-04-06 08:00:00"));
        userHistoryService.insertUserHistory(outside);

        // Worked numbers: the day's visits grow by 3. The page has 2 hits inside the range and 3
        // with no range. 人物详情 gains 1. The plain count by title finds all 3 rows of the page.
        assertEquals(value(visitsBefore, "date", "2003-04-05", "visits") + 3, value(userHistoryService.userVisits("2003-04-05", "2003-04-05"), "date", "2003-04-05", "visits"));
        assertEquals(2, value(userHistoryService.hitsList("2003-04-05", "2003-04-05", Collections.singletonList(page)), "title", page, "hits"));
        assertEquals(3, value(userHistoryService.hitsList(null, null, Collections.singletonList(page)), "title", page, "hits"));
        assertEquals(knowledgeBefore + 1, value(userHistoryService.knowledgeHitsList("2003-04-05", "2003-04-05"), "title", "人物详情", "hits"));
        UserHistory count = new UserHistory();
        count.setTitle(page);
        assertEquals(3, userHistoryService.selectUserHistoryCount(count));
    }
}
