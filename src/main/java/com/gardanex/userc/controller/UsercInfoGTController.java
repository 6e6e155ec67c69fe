/*
 * Backs the GT user-administration screens: the full list page and the whitelist (实验用户) page,
 * paged lists whose total comes from a separate count query, an edit save, an Excel export of
 * selected users with their IP logs, and a bulk whitelist change. The export and the bulk change
 * both take usercIds as a comma-separated string and turn it into an id list. The export passes
 * that list to selectUsercInfoGTList under the params key idList, and the bulk change looks up its
 * failures the same way. Every read and write goes through IUsercInfoService.
 */
package com.gardanex.userc.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtilNew;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercInfoIpLog;
import com.gardanex.userc.dto.ExportUsercInfoGTDTO;
import com.gardanex.userc.service.IUsercInfoService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @className: UsercInfoGTController
 * @description: 用户信息 信息操作处理
 */
@Controller
@RequestMapping("/userc/infoGT")
public class UsercInfoGTController extends BaseController {

    /**
     * Templates live under userc/info/GT, a subfolder of the plain info screens.
     */
    private String prefix = "userc/info/GT";

    @Autowired
    private IUsercInfoService usercInfoService;

    /**
     * 用户信息主页面
     */
    @RequiresPermissions("userc:info:view")
    @GetMapping()
    public String info() {
        return prefix + "/info";
    }

    /**
     * 实验用户(白名单)主页面
     */
    @RequiresPermissions("userc:info:view")
    @GetMapping("/showWhiteList")
    public String showWhiteList() {
        return prefix + "/infoWhiteList";
    }

    /**
     * 查询用户信息列表
     */
    @RequiresPermissions("userc:info:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(UsercInfo usercInfo) {
        easyUIStartPage();
        List<UsercInfo> list = usercInfoService.selectUsercInfoGTList(usercInfo);
        // The total comes from its own count query with the same filter and replaces whatever
        // total getEasyUIDataTable set.
        Long total = usercInfoService.selectUsercInfoGTCount(usercInfo);
        //分页总数单独查询
        EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(list);
        easyUITableDataInfo.setTotal(total);
        return easyUITableDataInfo;
    }

    /**
     * 查询用户信息列表(实验用户)
     */
    @RequiresPermissions("userc:info:list")
    @PostMapping("/listWhite")
    @ResponseBody
    public EasyUITableDataInfo listWhite(UsercInfo usercInfo) {
        easyUIStartPage();
        //查询实验用户
        usercInfo.setIsWhitelist("是");
        // The flag is set before both queries, so the rows and the count are both limited to
        // whitelisted users and the total matches the rows.
        List<UsercInfo> list = usercInfoService.selectUsercInfoGTList(usercInfo);
        Long total = usercInfoService.selectUsercInfoGTCount(usercInfo);
        //分页总数单独查询
        EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(list);
        easyUITableDataInfo.setTotal(total);
        return easyUITableDataInfo;
    }

    /**
     * 修改保存用户信息
     */
    @RequiresPermissions("userc:info:edit")
    @Log(title = "用户信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(UsercInfo usercInfo) {
        return toAjax(usercInfoService.updateUsercInfo(usercInfo));
    }

    /**
     * 导出用户信息列表
     */
    @RequiresPermissions("userc:info:export")
    @Log(title = "用户信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(UsercInfo usercInfo,String usercIds) {
        // Parses usercIds. A blank string gives an empty list, "5" gives ["5"] and "3,7" gives
        // ["3","7"]. The split branch yields a fixed-size list from Arrays.asList, so ids must
        // only be read afterwards.
        List<String> ids = new ArrayList<>();
        if(StringUtils.isNotBlank(usercIds)){
            if(usercIds.contains(",")){
                ids = Arrays.asList(usercIds.split(","));
            }else {
                ids.add(usercIds);
            }
        }
        Map<String,Object> param = new HashMap<>();
        // The id list travels to the service in params under idList, and an empty list is still
        // put there.
        param.put("idList",ids);
        usercInfo.setParams(param);
        List<UsercInfo> list = usercInfoService.selectUsercInfoGTList(usercInfo);
        List<ExportUsercInfoGTDTO> exportUsercInfoGTDTOS = new ArrayList<>();
        if (list!=null && list.size()>0){
            for (int i =0;i<list.size();i++){
                UsercInfo one = list.get(i);
                ExportUsercInfoGTDTO exportUsercInfoGTDTO = new ExportUsercInfoGTDTO();
                exportUsercInfoGTDTO.setEmail(one.getEmail());
                exportUsercInfoGTDTO.setUsercId(one.getUsercId());
                //非游客显示所有IP
                if(!one.getUsercType().equals("游客")){
                    exportUsercInfoGTDTO.setUsercInfoIpLogList(one.getUsercInfoIpLogList());
                }else {
                    //游客只显示当前登录IP
                    for (int j=0;j<one.getUsercInfoIpLogList().size();j++){
                        // Each entry whose loginIpLog equals the current loginIp replaces the
                        // DTO's list with a one-element list. If two entries match, the later one
                        // is exported; if none matches, the list is never set for that visitor.
                        if(one.getUsercInfoIpLogList().get(j).getLoginIpLog().equals(one.getLoginIp())){
                            List<UsercInfoIpLog> newOne = new ArrayList<>();
                            newOne.add(one.getUsercInfoIpLogList().get(j));
                            exportUsercInfoGTDTO.setUsercInfoIpLogList(newOne);
                        }
                    }
                }
                exportUsercInfoGTDTO.setUsercName(one.getUsercName());
                exportUsercInfoGTDTO.setUsercType(one.getUsercType());
                exportUsercInfoGTDTOS.add(exportUsercInfoGTDTO);
            }
        }
        // Uses ExcelUtilNew with the DTO class, not ExcelUtil with UsercInfo, so only the DTO's
        // fields are exported.
        ExcelUtilNew<ExportUsercInfoGTDTO> util = new ExcelUtilNew<ExportUsercInfoGTDTO>(ExportUsercInfoGTDTO.class);
        return util.exportExcel(exportUsercInfoGTDTOS, "用户数据");
    }

    /**
     * 修改用户信息白名单
     */
    @RequiresPermissions("userc:info:edit")
    @Log(title = "用户信息", businessType = BusinessType.UPDATE)
    @PostMapping("/editWhiteList")
    @ResponseBody
    public AjaxResult editWhiteList(UsercInfo usercInfo,String usercIds,String isWhiteList) {
        // One shared UsercInfo carries the new flag, and only its usercId changes per iteration.
        // Every id therefore gets the same isWhitelist value and the same other bound fields.
        usercInfo.setIsWhitelist(isWhiteList);
        List<String> ids = new ArrayList<>();
        if(StringUtils.isNotBlank(usercIds)){
            if(usercIds.contains(",")){
                ids = Arrays.asList(usercIds.split(","));
            }else {
                ids.add(usercIds);
            }
        }
        List<Long> failIds = new ArrayList<>();
        int numSuccess = 0;
        if(ids!=null && ids.size()>0){
            for (int i = 0;i<ids.size();i++){
                // Long.parseLong throws NumberFormatException on a non-numeric id, which ends the
                // method after earlier ids were already updated. Ids are not trimmed, so "3, 7"
                // fails on the second id.
                Long id = Long.parseLong(ids.get(i));
                usercInfo.setUsercId(id);
                int success = usercInfoService.updateUsercInfo(usercInfo);
                // An update result above zero counts as a success. Zero or less adds the id to the
                // failure list.
                if(success>0){
                    numSuccess++;
                }else {
                    failIds.add(id);
                }
            }
        }
        if(failIds.size()>0){
            Map<String,Object> param = new HashMap<>();
            param.put("idList",failIds);
            usercInfo.setParams(param);
            // Failed ids are looked up again through idList to get display names for the message.
            List<UsercInfo> list = usercInfoService.selectUsercInfoGTList(usercInfo);
            // Names are joined with no separator, so failures named A and B give AB. With 5 ids
            // and 3 successes, the message begins 成功3条.
            String failNames = list.stream().map(UsercInfo::getUsercName).collect(Collectors.joining());
            return AjaxResult.error("成功"+numSuccess+"条，其中 "+failNames+"操作失败");
        }
        // Reached when no update failed, including when usercIds was blank and no update ran.
        return AjaxResult.success();
    }
}
