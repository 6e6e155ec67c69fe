/*
 * Spring application event that carries one SearchHistoryDTO from whoever publishes it to its
 * listeners; the payload is set once in the constructor and is only read after that.
 */
package com.gardanex.common.observer.event;

import org.springframework.context.ApplicationEvent;
import com.gardanex.common.constant.SearchHistoryDTO;

/**
 * 搜索历史事件: published after a search, recorded by its listener
 */
public class SearchHistoryEvent extends ApplicationEvent
{
    private static final long serialVersionUID = 1L;

    private final SearchHistoryDTO searchHistoryDTO;

    public SearchHistoryEvent(Object source, SearchHistoryDTO searchHistoryDTO)
    {
        super(source);
        this.searchHistoryDTO = searchHistoryDTO;
    }

    public SearchHistoryDTO getSearchHistoryDTO()
    {
        return searchHistoryDTO;
    }
}
