/*
 * Drives the admin screens for temporary person records and for merging groups of them into one,
 * with every data operation going through IPersonalTempService. Merging takes two steps:
 * getPersonalMergeInfo or the /merge page collects merge content for a list of group ids, and
 * /personalMerge then applies a JSON map posted by the client. The list handlers trim the bound
 * filter, force delFlag to "0" and call easyUIStartPage before querying. Views come from two
 * roots: prefix for this module's pages and prefix2 for the shared merge and add pages.
 */
package com.gardanex.knowledge.personal.controller;

import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.group.domain.Group;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 人物信息临时Controller
 *
 */
@Controller
@RequestMapping("/knowledge/personal/personalTemp")
public class PersonalTempController extends BaseController {
    /**
     * Root for this module's own views (the landing and edit pages).
     */
    private String prefix = "knowledge/personal/personalTemp";
    /**
     * Second view root, shared with the wider knowledge pages; /merge and /add both return views
     * under it, so moving those templates means changing this value, not prefix.
     */
    private String prefix2 = "knowledge/knowledge";


    @Autowired
    private IPersonalTempService personalTempService;

    @RequiresPermissions("personal:personalTemp:view")
    @GetMapping
    public String personalTemp() {
        return prefix + "/personalTemp";
    }

    /**
     * 合并人物组
     */
    @RequiresPermissions("personal:personalTemp:edit")
    @PostMapping("/personalMerge")
    @ResponseBody
    public AjaxResult personalMerge(@RequestBody Map map) {
        // A JSON body of null is rejected with an error reply before the service is called; the
        // map's keys are not checked here and go to the service untouched.
        if (map==null){
            return AjaxResult.error("参数不能为空");
        }
        // The service builds the AjaxResult itself, so success and error messages for the merge
        // come from there.
        return personalTempService.personalMerge(map);
    }

    /**
     * 查询同组人物列表
     */
    @RequiresPermissions("personal:personalTemp:list")
    @PostMapping("/getPersonalGroupDetailList")
    @ResponseBody
    public EasyUITableDataInfo getPersonalGroupDetailList(PersonalTemp personalTemp) {
        // Trims the bound filter's fields before anything else, so padded search input matches the
        // same as unpadded input.
        ObjectUtil.objectToTrim(personalTemp);
        easyUIStartPage();
        // Overwrites any delFlag the client sent, so only rows marked "0" can be queried; this
        // runs after trimming, so the fixed value is not trimmed again.
        personalTemp.setDelFlag("0");
        List<PersonalTemp> list = personalTempService.selectPersonalGroupDetailList(personalTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 人物合并页面
     */
    @RequiresPermissions("personal:personalTemp:view")
    @GetMapping("/merge")
    public String merge(Group group, ModelMap mmap) {
        List<String> ids = group.getIds();
        // Unlike the POST /getPersonalMergeInfo endpoint, this page handler does not check that at
        // least two ids arrived, so it renders whatever the service returns for the given list.
        AjaxResult ajaxResult = personalTempService.getPersonalMergeInfo(ids);
        // Takes the value stored under "data" and casts it to Map; a reply without that key puts
        // null into the model as mergeInfo.
        Map data = (Map) ajaxResult.get("data");
        mmap.put("mergeInfo", data);
        return prefix2 + "/personalMerge";
    }

    /**
     * 根据传入人物组id列表，返回相关人物信息合并内容
     */
    @RequiresPermissions("personal:personalTemp:view")
    @PostMapping("/getPersonalMergeInfo")
    @ResponseBody
    public AjaxResult getPersonalMergeInfo(Group group) {
        List<String> ids = group.getIds();
        // Requires a non-null list of at least two ids, so one id, or none, gets the error reply
        // and no service call.
        if (ids != null && ids.size() >= 2) {
            return personalTempService.getPersonalMergeInfo(ids);
        }
        return AjaxResult.error("至少选择2个实体进行合并");
    }

    /**
     * 查询人物信息临时列表
     */
    @RequiresPermissions("personal:personalTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(PersonalTemp personalTemp) {
        // Same trim and delFlag steps as getPersonalGroupDetailList, and again the forced "0"
        // overrides anything the client sent.
        ObjectUtil.objectToTrim(personalTemp);
        easyUIStartPage();
        personalTemp.setDelFlag("0");
        // Listing uses the ForAdmin query, while export below uses selectPersonalTempList, so the
        // two can return different row sets for the same filter.
        List<PersonalTemp> list = personalTempService.selectPersonalTempListForAdmin(personalTemp);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出人物信息临时列表
     */
    @RequiresPermissions("personal:personalTemp:export")
    @Log(title = "人物信息临时", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(PersonalTemp personalTemp) {
        // Export forces delFlag to "0" like the list handlers, but it does not trim the filter or
        // call easyUIStartPage.
        personalTemp.setDelFlag("0");
        // Runs selectPersonalTempList rather than the ForAdmin query used by /list.
        List<PersonalTemp> list = personalTempService.selectPersonalTempList(personalTemp);
        ExcelUtil<PersonalTemp> util = new ExcelUtil<PersonalTemp>(PersonalTemp.class);
        return util.exportExcel(list, "personalTemp数据");
    }

    /**
     * 新增人物信息临时
     */
    @GetMapping("/add")
    public String add() {
        // Returns a view under prefix2, not this module's prefix, so the form comes from the
        // shared knowledge templates.
        return prefix2 + "/add";
    }

    /**
     * 新增保存人物信息临时
     */
    @RequiresPermissions("personal:personalTemp:add")
    @Log(title = "人物信息临时", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(PersonalTemp personalTemp) {
        return toAjax(personalTempService.insertPersonalTemp(personalTemp));
    }

    /**
     * 修改人物信息临时
     */
    @RequiresPermissions("personal:personalTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Loads the record by the rid path segment for the module's own edit view, stored under
        // the key personalTemp.
        PersonalTemp personalTemp = personalTempService.selectPersonalTempById(rid);
        mmap.put("personalTemp", personalTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存人物信息临时
     */
    @RequiresPermissions("personal:personalTemp:edit")
    @Log(title = "人物信息临时", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(PersonalTemp personalTemp) {
        // The bound record goes to updatePersonalTemp unchanged; unlike the list handlers, neither
        // trimming nor a delFlag override is applied.
        return toAjax(personalTempService.updatePersonalTemp(personalTemp));
    }

    /**
     * 删除人物信息临时
     */
    @RequiresPermissions("personal:personalTemp:remove")
    @Log(title = "人物信息临时", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // The ids string is forwarded unparsed; deletePersonalTempByIds decides how it is split
        // and what deletion means.
        return toAjax(personalTempService.deletePersonalTempByIds(ids));
    }
}
