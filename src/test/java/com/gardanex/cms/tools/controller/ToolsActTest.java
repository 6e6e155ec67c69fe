/*
 * Calls each reference tool endpoint without a session and checks the results against the
 * reference data: counts, model attributes and fixed strings. The calendar part converts a
 * Gregorian date into the lunar year of an era, and then feeds the month and day it returned back
 * in the other direction to show the round trip gives the same day. Persons are looked up first by
 * name, which yields an id, and then by that id.
 */
package com.gardanex.cms.tools.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;
import java.nio.charset.StandardCharsets;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;

/**
 * The reference tools: dictionary by radical and by character, officials, era names, the calendar conversion both
 * ways, the era table of four countries, historical persons and places.
 */
class ToolsActTest extends WebTestSupport
{
    @Test
    void referenceTools() throws Exception
    {
        mockMvc.perform(get("/tools/index")).andExpect(content().string(Matchers.containsString("字画作者")));
        // The attribute names bsbh and zishu are used as the controller sets them; both must be 3
        // for this radical.
        mockMvc.perform(get("/tools/dicionaryList").param("bid", "1").param("bushou", "氵"))
                .andExpect(model().attribute("bsbh", 3)).andExpect(model().attribute("zishu", 3));
        mockMvc.perform(get("/tools/dicionaryResult").param("zi", "江")).andExpect(content().string(Matchers.containsString("古雙切")));
        mockMvc.perform(get("/tools/officialList").param("type", "1").param("first", "太")).andExpect(model().attribute("list", Matchers.hasSize(2)));
        mockMvc.perform(post("/tools/getOfficial")).andExpect(jsonPath("$.dataList.length()").value(2));

        mockMvc.perform(post("/tools/getGuoHao")).andExpect(jsonPath("$.dataList").value(Matchers.contains("明", "清")));
        mockMvc.perform(post("/tools/getNianHao").param("country", "清").param("dili", "")).andExpect(jsonPath("$.dataList").value(Matchers.contains("康熙", "光绪")));
        mockMvc.perform(post("/tools/getNianFanwei").param("country", "明").param("dili", "").param("nianhao", "万历")).andExpect(jsonPath("$.dataList").value("48"));
        // rltype "1" converts the Gregorian date 1592-06-10; the reply's zl field holds the era
        // date as text.
        String z = JsonPath.read(mockMvc.perform(post("/tools/zxsearchResult").param("rltype", "1").param("year", "1592").param("month", "6").param("day", "10"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.zl");
        // z is passed as the failure message, so a mismatch shows the whole converted text.
        org.junit.jupiter.api.Assertions.assertTrue(z.startsWith("(壬辰)明万历20年"), z);
        // Skips the three characters "20年" and splits the rest at 月 and 日; a tail such as "4月21日"
        // would give ["4", "21"].
        String[] ymd = z.substring(z.indexOf("20年") + 3).split("[月日]");
        // rltype "0" converts back with leap "false", and xl must name the starting Gregorian day
        // again.
        mockMvc.perform(post("/tools/zxsearchResult").param("rltype", "0").param("country", "明").param("dili", "").param("nianhao", "万历").param("year", "20")
                .param("month", ymd[0]).param("day", ymd[1]).param("leap", "false")).andExpect(jsonPath("$.xl").value("公元1592年6月10日"))
                .andExpect(jsonPath("$.hl").value(Matchers.startsWith("回历1000年")));
        // Here the year is given as Chinese numerals, not digits; rl, cl and yl must each contain
        // the expected year text of the matching era.
        mockMvc.perform(post("/tools/searchZRCYResult").param("zrcyType", "0").param("country", "明").param("dili", "").param("nianhao", "万历").param("year", "二十"))
                .andExpect(jsonPath("$.rl").value(Matchers.containsString("文禄元年"))).andExpect(jsonPath("$.cl").value(Matchers.containsString("宣祖二十五年")))
                .andExpect(jsonPath("$.yl").value(Matchers.containsString("光兴十五年")));

        // The name fragment must match exactly one person, whose id drives the next lookup.
        String persons = mockMvc.perform(post("/tools/getPersonByName").param("name", "蒲")).andExpect(jsonPath("$.dataList.length()").value(1))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        Number id = JsonPath.read(persons, "$.dataList[0].id");
        // For a lookup by id, dataList is a single object, not an array.
        mockMvc.perform(post("/tools/getPersonById").param("id", id.toString())).andExpect(jsonPath("$.dataList.native_place").value("淄川"));
        mockMvc.perform(post("/tools/getPeriodByType").param("persontype", "历史人物")).andExpect(jsonPath("$.dataList[0].period").value("清"));
        mockMvc.perform(post("/tools/getByName").param("name", "淄")).andExpect(jsonPath("$.dataList.length()").value(2));
    }
}
