/*
 * Drives the user-account endpoints through MockMvc. Accounts are created through the add endpoint
 * and then edited, switched off, listed, white-listed, exported and removed; the per-user IP login
 * log and the white-list export are also checked. Names carry a nanoTime suffix, because the add
 * helper finds the new id by name through the service. Exports answer with a file name in $.msg,
 * which is opened from the profile's download folder.
 */
package com.gardanex.userc.controller;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.endsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercInfoIpLog;
import com.gardanex.userc.service.IUsercInfoIpLogService;
import com.gardanex.userc.service.IUsercInfoService;
import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

class UsercInfoControllerTest extends WebTestSupport
{
    @Autowired
    private IUsercInfoService usercInfoService;

    @Autowired
    private IUsercInfoIpLogService usercInfoIpLogService;

    /**
     * Adds an account with the email name@lib, requires code 0, then queries the service by name
     * and takes the first match, so the name must match no other account.
     */
    private Long add(MockHttpSession session, String name, String type) throws Exception
    {
        mockMvc.perform(post("/userc/info/add").session(session).param("usercName", name).param("usercType", type).param("email", name + "@lib"))
                .andExpect(jsonPath("$.code").value(0));
        UsercInfo query = new UsercInfo();
        query.setUsercName(name);
        return usercInfoService.selectUsercInfoList(query).get(0).getUsercId();
    }

    @Test
    void accountsAreListedEditedSwitchedOffWhiteListedExportedAndRemoved() throws Exception
    {
        MockHttpSession session = login();
        String n = "u" + System.nanoTime();
        Long one = add(session, n + "a", "注册用户");
        Long two = add(session, n + "b", "注册用户");
        // Only one account's email is changed; the other keeps n+"b@lib", and the white-list check
        // below expects both values.
        mockMvc.perform(post("/userc/info/edit").session(session).param("usercId", one.toString()).param("email", "new@lib"))
                .andExpect(jsonPath("$.code").value(0));
        // Status 1 is set on the second account only, so the list below filtered by type, status 1
        // and its name must hold exactly one row.
        mockMvc.perform(post("/userc/info/changeUserStatus").session(session).param("usercId", two.toString()).param("status", "1"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/userc/info/list").session(session).param("usercType", "注册用户").param("status", "1").param("usercName", n + "b"))
                .andExpect(jsonPath("$.total").value(1));
        // Only the returned file name is checked here, by its .xlsx suffix.
        mockMvc.perform(post("/userc/info/export").session(session).param("usercName", n + "a")).andExpect(jsonPath("$.msg", endsWith(".xlsx")));

        // Ids are passed as one comma-separated value, so both accounts change in one request.
        mockMvc.perform(post("/userc/infoGT/editWhiteList").session(session).param("usercIds", one + "," + two).param("isWhiteList", "是"))
                .andExpect(jsonPath("$.code").value(0));
        // The bare prefix n matches both names, n+"a" and n+"b", so a total of 2 shows that
        // listWhite filters by part of the name.
        mockMvc.perform(post("/userc/infoGT/listWhite").session(session).param("usercName", n).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].email", containsInAnyOrder("new@lib", n + "b@lib")));

        // Removes both accounts in one request; the list call after it proves the first one is
        // gone.
        mockMvc.perform(post("/userc/info/remove").session(session).param("ids", one + "," + two)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/userc/info/list").session(session).param("usercName", n + "a")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void ipLoginLogIsListedPerUserAndVisitorsExportOnlyTheirCurrentIp() throws Exception
    {
        MockHttpSession session = login();
        String n = "v" + System.nanoTime();
        Long member = add(session, n + "m", "注册用户");
        Long visitor = add(session, n + "v", "游客");
        UsercInfo current = new UsercInfo();
        current.setUsercId(visitor);
        current.setLoginIp("10.0.0.2");
        usercInfoService.updateUsercInfo(current);
        for (Long user : new Long[] { member, visitor })
        {
            for (String ip : new String[] { "10.0.0.1", "10.0.0.2" })
            {
                UsercInfoIpLog log = new UsercInfoIpLog();
                log.setUsercId(user);
                log.setLoginIpLog(ip);
                log.setAccessDevices("PC");
                usercInfoIpLogService.insertUsercInfoIpLog(log);
            }
        }
        // The member's log lists both addresses, in any order.
        mockMvc.perform(post("/userc/infoIdLog/list").session(session).param("usercId", member.toString()))
                .andExpect(jsonPath("$.rows[*].loginIpLog", containsInAnyOrder("10.0.0.1", "10.0.0.2")));

        String file = JsonPath.read(mockMvc.perform(post("/userc/infoGT/export").session(session).param("usercIds", member + "," + visitor))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.msg");
        try (Workbook wb = WorkbookFactory.create(new File(Global.getProfile() + "/download/" + file)))
        {
            // header + two IP rows for the member + one for the visitor
            Sheet sheet = wb.getSheetAt(0);
            // Index 3 means 4 rows: the header, 2 rows for the member and 1 for the visitor, out
            // of the 4 log rows inserted.
            assertEquals(3, sheet.getLastRowNum());
        }
    }
}
