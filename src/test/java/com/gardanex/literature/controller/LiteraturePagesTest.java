/*
 * Requests each literature page with GET under one admin session and collects every path that does
 * not answer 200. A path counts as failed whether the status assertion fails or an exception is
 * thrown while handling it. Gathering the failures instead of stopping at the first lets one run
 * report every broken page. Path segments such as none, s1 and i1 name rows that do not exist, so
 * the edit and detail pages are checked on their empty case.
 */
package com.gardanex.literature.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Every literature page opens after the admin login, the template-driven
 * screens (from the resource pools of the records, chapters and volumes) and the edit pages of a rid with no row
 * among them.
 */
class LiteraturePagesTest extends WebTestSupport
{
    @Test
    void everyPageOpens() throws Exception
    {
        MockHttpSession session = login();
        // Short prefixes for the five controllers whose pages make up most of the list.
        String p = "/literature/literatureProperties", t = "/literature/literatureTemp", v = "/literature/literatureVolume",
                c = "/literature/literatureChart", k = "/literature/literatureKnowledge";
        String[] pages = { p, p + "/literatureProperties2", p + "/recovery2", p + "/suggestList2", p + "/suggestList", p + "/recovery",
                p + "/grounding", p + "/add", p + "/edit/none", p + "/detail/none", p + "/importXml", p + "/importXmlCount",
                p + "/importXmlCoverOrSkip", p + "/importXmlFailTab", p + "/importXmlNoPropertiesTab", p + "/importXmlReleaseTab",
                p + "/importXmlTimeConfig", p + "/add/gjk_literature_properties", p + "/addTab/gjk_literature_properties",
                p + "/edit2/gjk_literature_properties/none", p + "/editTab/gjk_literature_properties/none",
                p + "/detail/gjk_literature_properties/none", p + "/detailTab/gjk_literature_properties/none",
                t + "/literatureTemp2", t + "/literatureTemp3", t + "/literatureTemp3/s1", t + "/suggestList", t + "/recovery2",
                t + "/grounding", t + "/s1", t + "/s1/1", t + "/recycleBin/s1", t + "/recycleBin/s1/1", t + "/add", t + "/edit/none",
                t + "/add/gjk_literature_temp", t + "/addTab/gjk_literature_temp", t + "/edit2/gjk_literature_temp/none",
                t + "/editTab/gjk_literature_temp/none", t + "/detail/gjk_literature_temp/none", t + "/detailTab/gjk_literature_temp/none",
                v + "/literatureVolume2", v + "/literatureVolume2/s1", v + "/recovery2", v + "/grounding", v + "/s1", v + "/recovery/s1",
                v + "/add/s1", v + "/edit/none", v + "/add2/gjk_literature_volume", v + "/addTab/gjk_literature_volume",
                v + "/edit2/gjk_literature_volume/none", v + "/editTab/gjk_literature_volume/none",
                v + "/detail/gjk_literature_volume/none", v + "/detailTab/gjk_literature_volume/none", v + "/read/s1/1/1",
                c + "/literatureChart2", c + "/suggestList", c + "/recovery2", c + "/s1", c + "/s1/i1", c + "/recycleBin/s1",
                c + "/recycleBin/s1/i1", c + "/add", c + "/edit/none",
                k + "/index2", k + "/recycleBin2", k + "/s1", k + "/s1/i1", k + "/recycleBin/s1", k + "/recycleBin/s1/i1",
                k + "/add/s1/null/人物", k + "/add/s1/i1/事件", k + "/add/s1/i1/机构", k + "/add/s1/i1/地名", k + "/add/s1/i1/物产",
                "/literature/literatureCategory/imgPreview", "/literature/literatureCategory/selectLiteratureCategoryTree",
                "/literature/literatureCategory/edit/none", "/literature/literatureVolumeFile/add", "/literature/literatureVolumeFile/edit/none" };
        // Paths that failed; comparing this list with an empty one at the end makes the assertion
        // message name them all.
        List<String> failed = new ArrayList<>();
        for (String page : pages)
        {
            try
            {
                // Each page is requested on its own, so one failure does not stop the rest from
                // being checked.
                mockMvc.perform(get(page).session(session)).andExpect(status().isOk());
            }
            catch (AssertionError | Exception e)
            {
                // AssertionError is caught alongside Exception because andExpect reports a wrong
                // status as an error, not as an exception.
                failed.add(page);
            }
        }
        Assertions.assertEquals(List.of(), failed);
    }
}
