/*
 * Publishes search-history events and checks what gets stored for one user, first through the
 * service and then through the history list endpoint. publish builds and sends each event, and
 * history polls the service until two rows appear. A user id from System.nanoTime keeps each run's
 * rows apart from older rows.
 */
package com.gardanex.userc.observer;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.userc.domain.UsercSearchHistory;
import com.gardanex.userc.service.IUsercSearchHistoryService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;

class EventListenerTest extends WebTestSupport
{
    @Autowired
    private ApplicationEventPublisher publisher;

    @Autowired
    private IUsercSearchHistoryService searchHistoryService;

    /**
     * Search type and table name are the same for every event, so only the user, the search text
     * and the referer vary between calls.
     */
    private void publish(Long user, String search, String referer)
    {
        SearchHistoryDTO dto = new SearchHistoryDTO();
        dto.setUsercId(user);
        dto.setSearchType("文献检索");
        dto.setTableName("book");
        dto.setFriendlySearchParams(search);
        dto.setReferer(referer);
        publisher.publishEvent(new SearchHistoryEvent(this, dto));
    }

    private List<UsercSearchHistory> history(Long user) throws Exception
    {
        UsercSearchHistory query = new UsercSearchHistory();
        query.setUsercId(user);
        List<UsercSearchHistory> rows = searchHistoryService.selectUsercSearchHistoryList(query);
        // Polls up to 100 times at 100 ms, about ten seconds at most. It stops as soon as two rows
        // are there, so it never waits for a third.
        for (int i = 0; i < 100 && rows.size() < 2; i++)
        {
            Thread.sleep(100);
            rows = searchHistoryService.selectUsercSearchHistoryList(query);
        }
        return rows;
    }

    @Test
    void eachSearchIsStoredOnceRepeatsRefreshItAndEventsWithoutRefererAreDropped() throws Exception
    {
        Long user = System.nanoTime();
        publish(user, "题名=方志", "http://front/search");
        publish(user, "题名=人物", "http://front/search");
        // The empty referer on this third event is why two rows are expected, not three.
        publish(user, "题名=事件", "");
        List<UsercSearchHistory> rows = history(user);
        assertEquals(2, rows.size());

        // Repeating the first search must refresh its row rather than add one. The fixed sleep
        // lets the listener act before counting, because history returns at once when two rows
        // already exist.
        publish(user, "题名=方志", "http://front/search");
        Thread.sleep(500);
        assertEquals(2, history(user).size());
        // The list endpoint must agree: a total of two, with both distinct search texts in any
        // order.
        mockMvc.perform(post("/searchHistory/history/list").session(login()).param("usercId", user.toString()))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].friendlySearchParams", containsInAnyOrder("题名=方志", "题名=人物")));
    }
}
