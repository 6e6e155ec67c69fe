/*
 * Shows a user's IP access records. A GET by user id returns the log template with that id in the
 * model. A POST returns the records that match the bound UsercInfoIpLog filter, paged and wrapped
 * as an EasyUI table.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.userc.domain.UsercInfoIpLog;
import com.gardanex.userc.service.IUsercInfoIpLogService;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @className: UsercInfoIpLogController
 * @description: 用户IP访问记录 信息操作处理
 */
@Controller
@RequestMapping("/userc/infoIdLog")
public class UsercInfoIpLogController extends BaseController {

    /**
     * Shares the userc/info/GT template folder with the GT user screens.
     */
    private String prefix = "userc/info/GT";

    @Autowired
    private IUsercInfoIpLogService usercInfoIpLogService;

    /**
     * 用户IP访问记录页面
     */
    @GetMapping("/{usercId}")
    public String log(@PathVariable("usercId") String usercId, ModelMap mmap) {
        // The path id is kept as a String and goes into the model under usercId without conversion
        // or checking.
        mmap.put("usercId", usercId);
        return prefix + "/infoIdLog";
    }

    /**
     * 查询用户信息IP记录
     */
    @RequiresPermissions("userc:infoIdLog:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(UsercInfoIpLog usercInfoIpLog) {
        easyUIStartPage();
        // No field is forced here, so the filter is exactly what the client binds. Paging setup
        // comes directly before this query.
        List<UsercInfoIpLog> list = usercInfoIpLogService.selectUsercInfoIpLogList(usercInfoIpLog);
        return getEasyUIDataTable(list);
    }


}
