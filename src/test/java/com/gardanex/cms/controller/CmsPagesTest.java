/*
 * Logs in as admin once and checks that every listed admin page of the archives and rare-book part
 * answers an HTTP GET with status 200. Only the status is checked, not the page content.
 */
package com.gardanex.cms.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Every admin page of the archives and rare-book part opens after the admin login (edit pages of an id with no row
 * show an empty form).
 */
class CmsPagesTest extends WebTestSupport
{
    @Test
    void pagesOpen() throws Exception
    {
        MockHttpSession s = login();
        // Path values such as "none", "x", "y" and "z" are placeholders that match no row, so
        // these pages must render even without data behind them.
        String[] pages = { "/cms/archives", "/cms/archives/add", "/cms/archives/edit/none", "/cms/archives/recycleBin", "/cms/archives/groundingTips",
                "/cms/archives/suggestList", "/cms/literature", "/cms/literature/add", "/cms/literature/recycleBin", "/cms/literature/groundingTips",
                "/cms/literature/suggestList", "/cms/archivesVolume/x", "/cms/archivesVolume/add/x", "/cms/archivesVolume/edit/none",
                "/cms/archivesVolume/recycleBin/x", "/cms/archivesVolume/groundingTips", "/cms/literatureVolume/x", "/cms/literatureVolume/add/x",
                "/cms/literatureVolume/recycleBin/x", "/cms/literatureVolume/groundingTips", "/cms/archivesContent/add/x/y",
                "/cms/archivesContent/recovery/x/y", "/cms/archivesContent/selectChapterTree/y/0", "/cms/archivesContent/detail/none",
                "/cms/literatureContent/add/x/y", "/cms/literatureContent/recovery/x/y", "/cms/literatureContent/selectChapterTree/y/0",
                "/cms/archivesContentImg/x/y/z", "/cms/archivesContentImg/add", "/cms/archivesContentImg/edit/none", "/cms/contentImg/x/y/z",
                "/cms/contentImg/add", "/cms/contentImg/edit/none", "/cms/chapter", "/cms/chapter/add", "/cms/chapter/edit/none",
                "/cms/classification", "/cms/classification/add/0", "/cms/classification/edit/none", "/cms/classification/selectClassificationTree/0",
                "/cms/folder", "/cms/folder/add", "/cms/folder/edit/none", "/cms/readCensus", "/cms/accessCensus/read", "/cms/accessCensus/search" };
        for (String page : pages)
        {
            // The first page that is not 200 throws an AssertionError and ends the loop, so pages
            // after it are not checked in that run.
            mockMvc.perform(get(page).session(s)).andExpect(status().isOk());
        }
    }
}
