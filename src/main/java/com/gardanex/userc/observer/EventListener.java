/*
 * Records each search event as a per-user search history row, off the publishing thread because
 * the handler is async. Events missing the user id, friendly search params or referer are dropped.
 * Otherwise existing rows are looked up by the event's navigation, search type, table names,
 * params and user. A single match has its update time refreshed; any other result inserts a new
 * row copied from the event data. A static helper pulls one query parameter out of a URL.
 */
package com.gardanex.userc.observer;

import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercSearchHistory;
import com.gardanex.userc.service.IUsercSearchHistoryService;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

@Component
public class EventListener {

    @Autowired
    private IUsercSearchHistoryService usercSearchHistoryService;

    /**
     * 搜索历史记录
     *
     * @param searchHistoryEvent
     */
    @Async
    @org.springframework.context.event.EventListener(classes = {SearchHistoryEvent.class})
    public void searchHistoryEventListener(SearchHistoryEvent searchHistoryEvent) {
        // Any failed check returns silently, and the publisher gets no feedback.
        if (searchHistoryEvent == null
            || searchHistoryEvent.getSearchHistoryDTO() == null
            || searchHistoryEvent.getSearchHistoryDTO().getUsercId() == null
            || StringUtils.isEmpty(searchHistoryEvent.getSearchHistoryDTO().getFriendlySearchParams())
            || StringUtils.isEmpty(searchHistoryEvent.getSearchHistoryDTO().getReferer())) {
            return;
        }
        // These fields are only query criteria for the lookup, never saved themselves.
        UsercSearchHistory dbUsercSearchHistory = new UsercSearchHistory();
        dbUsercSearchHistory.setNavigation(searchHistoryEvent.getSearchHistoryDTO().getNavigation());
        dbUsercSearchHistory.setSearchType(searchHistoryEvent.getSearchHistoryDTO().getSearchType());
        dbUsercSearchHistory.setTableName(searchHistoryEvent.getSearchHistoryDTO().getTableName());
        dbUsercSearchHistory.setFriendlyTableName(searchHistoryEvent.getSearchHistoryDTO().getFriendlyTableName());
        dbUsercSearchHistory.setFriendlySearchParams(searchHistoryEvent.getSearchHistoryDTO().getFriendlySearchParams());
        dbUsercSearchHistory.setUsercId(searchHistoryEvent.getSearchHistoryDTO().getUsercId());
        List<UsercSearchHistory> dbUsercSearchHistories = usercSearchHistoryService.selectUsercSearchHistoryList(dbUsercSearchHistory);
        // Only exactly one match counts as existing; zero or several matches both insert a new
        // row.
        if (dbUsercSearchHistories != null && dbUsercSearchHistories.size() == 1) {
            UsercSearchHistory tmp = dbUsercSearchHistories.get(0);
            tmp.setUpdateTime(new Date());
            usercSearchHistoryService.updateUsercSearchHistory(tmp);
        } else {
            UsercSearchHistory usercSearchHistory = new UsercSearchHistory();
            // Copies every same-named property from the event data, so the new row can hold more
            // fields than the lookup used.
            BeanUtils.copyProperties(searchHistoryEvent.getSearchHistoryDTO(), usercSearchHistory);
            usercSearchHistory.setCreateTime(new Date());
            usercSearchHistory.setUpdateTime(new Date());
            usercSearchHistoryService.insertUsercSearchHistory(usercSearchHistory);
        }
    }

    public static String getParamByUrl(String url, String name) {
        // The pattern needs a trailing "&", so this lets a final parameter match: "a?id=42"
        // becomes "a?id=42&", matching "?id=42&", giving "42".
        url += "&";
        String pattern = "(\\?|&){1}#{0,1}" + name + "=[a-zA-Z0-9]*(&{1})";
        Pattern r = Pattern.compile(pattern);
        Matcher matcher = r.matcher(url);
        if (matcher.find()) {
            return matcher.group(0).split("=")[1].replace("&", "");
        }
        // Also returned when the value holds characters other than letters and digits.
        return "";
    }
}
