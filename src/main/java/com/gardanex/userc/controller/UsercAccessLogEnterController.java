/*
 * Spring MVC controller for front-end access logs. It renders a statistics page, serves three
 * paged list queries, and folds per-page view counts into one JSON object grouped by module. It
 * also builds Excel workbooks, choosing the export by the request's type value. In every export,
 * request-bound filter objects go to the injected services and are reshaped into per-sheet row
 * maps, usually by static DTO helpers. ExcelUtilForLog then writes the sheets in the order of a
 * name list. Apart from the services and the fixed view prefix, no state is shared between
 * requests, and each endpoint is guarded by a Shiro permission.
 */
package com.gardanex.userc.controller;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.common.utils.DictUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtilForLog;
import com.gardanex.userc.domain.UsercAccessLogEnter;
import com.gardanex.userc.domain.UsercAccessLogOnline;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.dto.ExportAccessEnterNewAddDTO;
import com.gardanex.userc.dto.ExportAccessLogEnterIpUserDateContentDTO;
import com.gardanex.userc.dto.ExportAccessLogEnterIpUserDateDTO;
import com.gardanex.userc.dto.ExportAccessLogModeDTO;
import com.gardanex.userc.service.IUsercAccessLogEnterService;
import com.gardanex.userc.service.IUsercAccessLogOnlineService;
import com.gardanex.userc.service.IUsercInfoService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 前端访问Controller
 **/
@Controller
@RequestMapping("/userc/accessLogEnter")
public class UsercAccessLogEnterController extends BaseController {
    /**
     * View-name prefix, so the page handler resolves to userc/accessLog/accessLog.
     */
    private String prefix = "userc/accessLog";

    /**
     * Entry-log service that supplies the list, count, total and content-title queries.
     */
    @Autowired
    private IUsercAccessLogEnterService usercAccessLogEnterService;

    /**
     * Online-log service, used by the paged list and by the accessUser export.
     */
    @Autowired
    private IUsercAccessLogOnlineService usercAccessLogOnlineService;

    /**
     * User-info service, used to look up user records by the ids collected from log rows in the
     * two user exports.
     */
    @Autowired
    private IUsercInfoService usercInfoService;

    /**
     * Only returns the view name; the page loads its data through the POST endpoints below.
     */
    @RequiresPermissions("userc:accessLog:view")
    @GetMapping
    public String accessLog(ModelMap map) {
        return prefix + "/accessLog";
    }


    /**
     * 显示系统访问记录列表
     *
     * @param usercAccessLogOnline
     * @return
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(UsercAccessLogOnline usercAccessLogOnline) {
        // Paging is started right before the query and the result is wrapped by
        // getEasyUIDataTable, the same pair every list endpoint here uses.
        easyUIStartPage();
        // Returns online-log rows matching the bound filter, using the same query the accessUser
        // export uses.
        List<UsercAccessLogOnline> list = usercAccessLogOnlineService.selectUsercAccessLogOnlineMaxTimeList(usercAccessLogOnline);
        return getEasyUIDataTable(list);
    }

    /**
     * 显示前端统计浏览量
     *
     * @return
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/accessContentList")
    @ResponseBody
    public EasyUITableDataInfo accessContentList(UsercAccessLogEnter usercAccessLogEnter) {
        easyUIStartPage();
        // Plain filtered list of entry-log rows; the accessUserContent export runs this same
        // query.
        List<UsercAccessLogEnter> list = usercAccessLogEnterService.selectUsercAccessLogEnterList(usercAccessLogEnter);
        return getEasyUIDataTable(list);
    }

    /**
     * 按照模块名称统计访问数量
     *
     * @param UsercAccessLogEnter
     * @return
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/getCountlist")
    @ResponseBody
    public EasyUITableDataInfo getCountlist(UsercAccessLogEnter UsercAccessLogEnter) {
        easyUIStartPage();
        // Counts grouped by module name come straight from the service, so no aggregation happens
        // here.
        List<UsercAccessLogEnter> list = usercAccessLogEnterService.selectUsercAccessLogEnterCountListByModelName(UsercAccessLogEnter);
        return getEasyUIDataTable(list);
    }


    /**
     * 按照模块名称查询各模块及其子页面的访问总数量
     *
     * @param UsercAccessLogEnter
     * @return
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/getCountTotalHasList")
    @ResponseBody
    public AjaxResult getCountTotalHasList(UsercAccessLogEnter UsercAccessLogEnter) {
        // Holds every counter under a fixed key; renaming a key changes the response shape the
        // caller reads.
        JSONObject jsonObj = new JSONObject();

        // Every counter starts at zero, so a page with no matching row is reported as 0 rather
        // than left out of the JSON.
        int homeCountAll = 0;
        int homeCount = 0;
        int homeSearchCount = 0;
        int propertiesCountAll = 0;
        int propertiesCount = 0;
        int tempCount = 0;
        int propertiesCountList = 0;
        int tempCountList = 0;
        int readCount = 0;
        int chartAll = 0;
        int chartCount = 0;
        int chartCountList = 0;
        int knowledgeCount = 0;
        int personCount = 0;
        int eventCount = 0;
        int orgCount = 0;
        int geographicalCount = 0;
        int productCount = 0;
        int workCount = 0;
        int objectCount = 0;
        int personCountList = 0;
        int eventCountList = 0;
        int orgCountList = 0;
        int geographicalCountList = 0;
        int productCountList = 0;
        int workCountList = 0;
        int objectCountList = 0;
        int atlasCount = 0;
        int tpkshCount = 0;
        int rwshgxCount = 0;
        int dlmclsygCount = 0;
        int lssjskwdCount = 0;
        int zsjgskwdCount = 0;
        int zswcztCount = 0;
        int dlrwglCount = 0;
        int helpCount = 0;
        int zskjjCount = 0;
        int syscCount = 0;
        int grzxCount = 0;
        int qsyCount = 0;


        // Each row carries its count as text in remark, and the module name, display name and type
        // decide which counter it feeds.
        List<UsercAccessLogEnter> list = usercAccessLogEnterService.selectUsercAccessLogEnterCountListTotal(UsercAccessLogEnter);
        // A null or empty result skips the loop, and the response then holds only zeros.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // moduleName is compared with equals on every row, and moduleNameShow in every
                // branch except the home one, so these must be non-null there or the request fails
                // with a NullPointerException.
                String modelName = list.get(i).getModuleName();
                String modelNameShow = list.get(i).getModuleNameShow();
                String modelType = list.get(i).getModuleType();
                // The home branch is keyed on moduleType, whereas the other branches match on
                // moduleNameShow.
                if (modelName.equals("首页")) {
                    if (modelType.equals("首页")) {
                        // Integer.parseInt throws NumberFormatException on a null or non-numeric
                        // remark, which ends the whole request.
                        homeCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelType.equals("首页检索结果")) {
                        homeSearchCount += Integer.parseInt(list.get(i).getRemark());
                    }
                }

                // Counters here use +=, so rows sharing a display name add up; two 文献详情 rows with
                // remarks "3" and "4" give propertiesCount 7.
                if (modelName.equals("文献")) {
                    if (modelNameShow.equals("文献详情")) {
                        propertiesCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("文献列表")) {
                        propertiesCountList += Integer.parseInt(list.get(i).getRemark());
                    }
                }
                if (modelName.equals("篇章")) {
                    if (modelNameShow.equals("篇章详情")) {
                        tempCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("篇章列表")) {
                        tempCountList += Integer.parseInt(list.get(i).getRemark());
                    }
                    // Book-reading rows sit under 篇章 but are summed into the document group total
                    // below.
                    if (modelNameShow.equals("图书阅读")) {
                        readCount += Integer.parseInt(list.get(i).getRemark());
                    }
                }

                if (modelName.equals("图表")) {
                    if (modelNameShow.equals("图表详情")) {
                        chartCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("图表列表")) {
                        chartCountList += Integer.parseInt(list.get(i).getRemark());
                    }
                }

                // In this branch each match assigns rather than adds, so when several rows share a
                // display name the last one wins; remarks "3" then "4" leave 4.
                if (modelName.equals("知识")) {
                    if (modelNameShow.equals("人物详情")) {
                        personCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("事件详情")) {
                        eventCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("机构详情")) {
                        orgCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("地名详情")) {
                        geographicalCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("物产详情")) {
                        productCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("作品详情")) {
                        workCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("实物详情")) {
                        objectCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("人物列表")) {
                        personCountList = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("事件列表")) {
                        eventCountList = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("机构列表")) {
                        orgCountList = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("地名列表")) {
                        geographicalCountList = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("物产列表")) {
                        productCountList = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("作品列表")) {
                        workCountList = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("实物列表")) {
                        objectCountList = Integer.parseInt(list.get(i).getRemark());
                    }
                }

                if (modelName.equals("图谱")) {
                    // Uses contains instead of equals, so any display name that includes this
                    // phrase is counted here.
                    if (modelNameShow.contains("图谱可视化检索")) {
                        tpkshCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("人物社会网络关系分析")) {
                        rwshgxCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("地理名称历史沿革分析")) {
                        dlmclsygCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("历史事件时空维度分析")) {
                        lssjskwdCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("志书机构时空维度分析")) {
                        zsjgskwdCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("志书物产专题分析")) {
                        zswcztCount += Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("地理-人物关联分析")) {
                        dlrwglCount += Integer.parseInt(list.get(i).getRemark());
                    }
                }

                // Rows under either module name are routed by the same four display names.
                if (modelName.equals("帮助") || modelName.equals("其他")) {
                    if (modelNameShow.equals("知识库简介")) {
                        zskjjCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("使用手册")) {
                        syscCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("个人中心")) {
                        grzxCount = Integer.parseInt(list.get(i).getRemark());
                    }
                    if (modelNameShow.equals("缺省页")) {
                        qsyCount = Integer.parseInt(list.get(i).getRemark());
                    }
                }
            }
        }
        // Group totals are computed only after the loop, from the per-page counters; homeCount 10
        // and homeSearchCount 5 give homeCountAll 15.
        homeCountAll = homeCount + homeSearchCount;
        // The document group spans both 文献 and 篇章 pages, including list, detail and reading views.
        propertiesCountAll = propertiesCount + tempCount + propertiesCountList + tempCountList + readCount;
        // Sums the seven detail and seven list counters of the knowledge module into one figure.
        knowledgeCount = personCount + eventCount + orgCount + geographicalCount + productCount + workCount + objectCount + personCountList + eventCountList + orgCountList + geographicalCountList + productCountList + workCountList + objectCountList;
        atlasCount = tpkshCount + rwshgxCount + dlmclsygCount + lssjskwdCount + zsjgskwdCount + zswcztCount + dlrwglCount;
        // qsyCount is reported under its own key and is not part of this sum.
        helpCount = zskjjCount + syscCount + grzxCount;
        chartAll = chartCount + chartCountList;


        // Each group total is followed by its parts, so the caller can show a total next to its
        // breakdown.
        jsonObj.put("homeCountAll", homeCountAll);
        jsonObj.put("homeCount", homeCount);
        jsonObj.put("homeSearchCount", homeSearchCount);

        jsonObj.put("propertiesCountAll", propertiesCountAll);
        jsonObj.put("propertiesCount", propertiesCount);
        jsonObj.put("tempCount", tempCount);
        jsonObj.put("propertiesCountList", propertiesCountList);
        jsonObj.put("tempCountList", tempCountList);
        jsonObj.put("readCount", readCount);

        jsonObj.put("chartAll", chartAll);
        jsonObj.put("chartCount", chartCount);
        jsonObj.put("chartCountList", chartCountList);

        jsonObj.put("knowledgeCount", knowledgeCount);
        jsonObj.put("personCount", personCount);
        jsonObj.put("eventCount", eventCount);
        jsonObj.put("orgCount", orgCount);
        jsonObj.put("geographicalCount", geographicalCount);
        jsonObj.put("productCount", productCount);

        jsonObj.put("personCountList", personCountList);
        jsonObj.put("eventCountList", eventCountList);
        jsonObj.put("orgCountList", orgCountList);
        jsonObj.put("geographicalCountList", geographicalCountList);
        jsonObj.put("productCountList", productCountList);


        jsonObj.put("atlasCount", atlasCount);
        jsonObj.put("tpkshCount", tpkshCount);
        jsonObj.put("rwshgxCount", rwshgxCount);
        jsonObj.put("dlmclsygCount", dlmclsygCount);
        jsonObj.put("lssjskwdCount", lssjskwdCount);
        jsonObj.put("zsjgskwdCount", zsjgskwdCount);
        jsonObj.put("zswcztCount", zswcztCount);
        jsonObj.put("dlrwglCount", dlrwglCount);

        jsonObj.put("helpCount", helpCount);
        jsonObj.put("zskjjCount", zskjjCount);
        jsonObj.put("syscCount", syscCount);
        jsonObj.put("grzxCount", grzxCount);
        jsonObj.put("qsyCount", qsyCount);

        // The counters are returned inside a success result; parsing errors surface as exceptions
        // before this point.
        return AjaxResult.success(jsonObj);
    }

    /**
     * 前端模块统计数量 导出
     *
     * @param usercAccessLogEnter
     * @param onlineTimeDay
     * @param type
     * @param response
     * @return
     */
    @RequiresPermissions("userc:accessLog:export")
    @Log(title = "前端系统访问记录", businessType = BusinessType.EXPORT)
    @PostMapping("/export2")
    @ResponseBody
    public AjaxResult export2(UsercAccessLogEnter usercAccessLogEnter, String onlineTimeDay, String type, String modelNames, String baseModelNameHasSearch, HttpServletResponse response) {
        // Used only by the totalAll branch; the other branches build their own timestamped names.
        String fileName = "浏览数据" + DateUtils.dateTimeNow() + ".xlsx";

        //用逗号分隔 要导出几个模块的数据
        List<String> modelNameList = new ArrayList<>();
        // modelNames is a comma-separated list of sheet names, split without trimming, so "IP-单次,
        // 按日统计" yields " 按日统计", which matches no sheet. A blank value leaves the list empty, and
        // the sheet-selecting branches then export no sheets.
        if (StringUtils.isNotBlank(modelNames)) {
            if (modelNames.contains(",")) {
                // Arrays.asList gives a fixed-size view, which is fine because the list is only
                // read afterwards.
                modelNameList = Arrays.asList(modelNames.split(","));
            } else {
                modelNameList.add(modelNames);
            }
        }


        // 查X模块输入的用户的访问记录
        if (type.equals("totalAll")) {
            // type must be non-null, since each branch calls equals on it. The rows are loaded
            // once with the request filter and then grouped in memory, so every sheet row reflects
            // the same filter.
            List<UsercAccessLogEnter> list = usercAccessLogEnterService.selectUsercAccessLogEnterList(usercAccessLogEnter);
            ExcelUtilForLog<ExportAccessLogModeDTO> util = new ExcelUtilForLog<>(ExportAccessLogModeDTO.class);
            List<ExportAccessLogModeDTO> resList = new ArrayList<>();

            // 根据字典中定义的dictSort获取模块名，依次循环导入Excel
            List<SysDictData> sysDictDataList = DictUtils.getDictCache("usec_access_model_name_show");
            // Orders the dictionary entries by numeric dictSort, so sheet rows follow dictionary
            // order. dictSort must be integer text, or parseInt throws.
            sysDictDataList.sort((one, two) -> (Integer.parseInt(one.getDictSort().toString()) - Integer.parseInt(two.getDictSort().toString())));
            // Holds the sheet order passed to the exporter; this branch writes a single sheet.
            List<String> tableSortList = new ArrayList<>();
            for (int i = 0; i < sysDictDataList.size(); i++) {
                String modelNameShow = sysDictDataList.get(i).getDictValue();
                // Only rows whose display name appears in the dictionary are counted, and a
                // dictionary entry without matching rows still gets a row of zeros.
                List<UsercAccessLogEnter> needList = list.stream().filter(model -> modelNameShow.equals(model.getModuleNameShow())).collect(Collectors.toList());
                // 统计该模块白名单用户、非白名单用户的访问量及总访问量
                long whiteCount = needList.stream().filter(k -> "是".equals(k.getLoginIsWhitelist())).count();
                // Rows whose whitelist flag is neither value count only in the total; 5 rows with
                // 3 是, 1 否 and 1 empty give 3, 1 and 5.
                long noWhiteCount = needList.stream().filter(k -> "否".equals(k.getLoginIsWhitelist())).count();
                long totalCount = (long) needList.size();
                ExportAccessLogModeDTO exportAccessLogModeDTO = new ExportAccessLogModeDTO();
                exportAccessLogModeDTO.setModuleName(modelNameShow);
                exportAccessLogModeDTO.setIsWhiteUser(whiteCount+"");
                exportAccessLogModeDTO.setNotWhiteUser(noWhiteCount+"");
                exportAccessLogModeDTO.setTotalNum(totalCount+"");
                resList.add(exportAccessLogModeDTO);
            }
            // The single sheet's name is both the map key and the only entry in the order list,
            // because the exporter looks rows up by the names in that list.
            Map<String, List<ExportAccessLogModeDTO>> map = new HashMap<>();
            map.put("模块访问情况", resList);
            tableSortList.add("模块访问情况");
            // 按tableSortList的顺序导出各sheet
            return util.exportExcelSheets(tableSortList, map, fileName,null);
        }


        // 查N个模块输入的IP用户的访问记录
        if (type.equals("accessUser")) {

            // Builds an online-log query from the entry filter, copying only onlineTimeDay,
            // accessDevices and params; other filter fields do not reach this query.
            UsercAccessLogOnline usercAccessLogOnline = new UsercAccessLogOnline();
            usercAccessLogOnline.setOnlineTimeDay(onlineTimeDay);
            usercAccessLogOnline.setAccessDevices(usercAccessLogEnter.getAccessDevices());
            usercAccessLogOnline.setParams(usercAccessLogEnter.getParams());
            // Same query as the paged list endpoint, so the export matches what that table shows
            // for the same filter.
            List<UsercAccessLogOnline> accessUserList = usercAccessLogOnlineService.selectUsercAccessLogOnlineMaxTimeList(usercAccessLogOnline);

            //根据结果去userc_info取对应id的用户信息，用于渲染用户名
            List<String> userIds = accessUserList.stream().map(UsercAccessLogOnline::getUsercId).distinct().collect(Collectors.toList());
            // Distinct user ids go in as idList so all user records come back in one query instead
            // of one per row.
            Map<String, Object> param = new HashMap<>();
            param.put("idList", userIds);
            UsercInfo usercInfo = new UsercInfo();
            usercInfo.setParams(param);
            List<UsercInfo> usercInfoList = usercInfoService.selectUsercInfoGTList(usercInfo);
            // The helper returns a map from sheet name to rows, and its keys must match the names
            // in the fixed order below for a sheet to be found.
            Map<String, List<ExportAccessLogEnterIpUserDateDTO>> resListMap = ExportAccessLogEnterIpUserDateDTO.getDataFromUsercAccessLogEnter(accessUserList, usercInfoList);
            Map<String, List<ExportAccessLogEnterIpUserDateDTO>> map = new HashMap<>();
            Map<String, String[]> excludeFieldsMap = new HashMap<>();
            // This fixed list defines which sheets exist for this export and the order they are
            // written in.
            List<String> tableSortListBefore = new ArrayList<>();
            tableSortListBefore.add("IP-单次");
            tableSortListBefore.add("IP-累计");
            tableSortListBefore.add("用户-单次");
            tableSortListBefore.add("用户-累计");
            tableSortListBefore.add("按年份统计");
            tableSortListBefore.add("按月份统计");
            tableSortListBefore.add("按日统计");
            tableSortListBefore.add("按小时统计");
            tableSortListBefore.add("分布按月统计");
            tableSortListBefore.add("分布按周统计");
            tableSortListBefore.add("分布按日统计");
            tableSortListBefore.add("分布按时统计");


            List<String> tableSortList = new ArrayList<>();
            // The outer loop runs over the fixed order, so sheets follow it rather than the
            // request order; "按日统计,IP-单次" yields IP-单次 then 按日统计. Unknown names are ignored, and a
            // repeated name is added twice to the order list while the map keeps one entry.
            if (modelNameList != null && modelNameList.size() > 0){
                for (int m = 0; m < tableSortListBefore.size(); m++) {
                    String sortName = tableSortListBefore.get(m);
                    for (int i = 0; i < modelNameList.size(); i++) {
                        String modelName = modelNameList.get(i);
                        if (sortName.equals(modelName)) {
                            // If the helper produced no entry for a requested name, null is stored
                            // for that sheet.
                            map.put(modelName, resListMap.get(modelName));
                            excludeFieldsMap.put(modelName,ExportAccessLogEnterIpUserDateDTO.getExcludeFields(modelName));
                            tableSortList.add(modelName);
                        }
                    }
                }
            }

            ExcelUtilForLog<ExportAccessLogEnterIpUserDateDTO> util = new ExcelUtilForLog<>(ExportAccessLogEnterIpUserDateDTO.class);
            String accessDataFileName = "访问用户统计" + DateUtils.dateTimeNow() + ".xlsx";
            // Writes the selected sheets under a file name of their own, passing per-sheet
            // excluded fields.
            return util.exportExcelSheets(tableSortList, map, accessDataFileName,excludeFieldsMap);
        }

        // 各模块数据浏览量导出
        if (type.equals("accessData")) {

            // 需要查询内容标题的基础模块
            List<String> basemodelNames = new ArrayList<>();
            // Base modules whose rows are queried together with their content titles.
            basemodelNames.add("文献");
            basemodelNames.add("篇章");
            basemodelNames.add("图表");
            basemodelNames.add("知识");

            // 查库返回的list
            List<UsercAccessLogEnter> listHasContent = new ArrayList<>();
            // When a search module is given, only that module is queried with the request filter,
            // and the remaining base modules are queried without it.
            if(StringUtils.isNotBlank(baseModelNameHasSearch)){
                //查带检索条件的模块
                usercAccessLogEnter.setModuleName(baseModelNameHasSearch);
                if(baseModelNameHasSearch.equals("篇章")){
                    // For 篇章 the search is also restricted to detail-page rows.
                    usercAccessLogEnter.setModuleType("篇章详情");
                }
                List<UsercAccessLogEnter> listHasContentSearch = usercAccessLogEnterService.selectUsercAccessLogEnterListHasContentTitle(usercAccessLogEnter);
                listHasContent.addAll(listHasContentSearch);

                // 从basemodelNames去除该模块，其他模块不用搜索条件查询
                UsercAccessLogEnter otherAll = new UsercAccessLogEnter();
                // remove(Object) drops the searched name; a name outside the four removes nothing,
                // so all four are then queried again without the filter.
                basemodelNames.remove(baseModelNameHasSearch);
                Map<String, Object> param = new HashMap<>();
                // The remaining module names travel as modelNames in params on an otherwise empty
                // filter.
                param.put("modelNames", basemodelNames);
                otherAll.setParams(param);

                List<UsercAccessLogEnter> listHasContentNeedAll = usercAccessLogEnterService.selectUsercAccessLogEnterListHasContentTitle(otherAll);
                listHasContent.addAll(listHasContentNeedAll);
            }else{
                //查库所有符合的数据返回
                List<UsercAccessLogEnter> listHasContentNeedAll = usercAccessLogEnterService.selectUsercAccessLogEnterListHasContentTitle(new UsercAccessLogEnter());
                // Without a search module, an empty filter is used, so none of the request's
                // filter fields apply.
                listHasContent.addAll(listHasContentNeedAll);
            }

            // Regroups the rows into per-sheet lists keyed by names like those in the order below.
            Map<String, List<ExportAccessEnterNewAddDTO>> resListMap = ExportAccessEnterNewAddDTO.getDataFromUsercAccessLogEnter(listHasContent);
            Map<String, List<ExportAccessEnterNewAddDTO>> map = new HashMap<>();
            Map<String, String[]> excludeFieldsMap = new HashMap<>();

            // Sheet order for this export; the knowledge module appears as separate sheets per
            // entity kind.
            List<String> tableSortListBefore = new ArrayList<>();
            tableSortListBefore.add("文献");
            tableSortListBefore.add("篇章");
            tableSortListBefore.add("图表");
            tableSortListBefore.add("人物");
            tableSortListBefore.add("机构");
            tableSortListBefore.add("事件");
            tableSortListBefore.add("地名");
            tableSortListBefore.add("物产");


            List<String> tableSortList = new ArrayList<>();
            // Same selection as the user export: fixed order wins, and unknown names are skipped.
            if (modelNameList != null && modelNameList.size() > 0){
                for (int m = 0; m < tableSortListBefore.size(); m++) {
                    String sortName = tableSortListBefore.get(m);
                    for (int i = 0; i < modelNameList.size(); i++) {
                        String modelName = modelNameList.get(i);
                        if (sortName.equals(modelName)) {
                            map.put(modelName, resListMap.get(modelName));
                            excludeFieldsMap.put(modelName,ExportAccessEnterNewAddDTO.getExcludeFields(modelName));
                            tableSortList.add(modelName);
                        }
                    }
                }
            }

            // Its own timestamped file name keeps this export apart from the module totals file.
            ExcelUtilForLog<ExportAccessEnterNewAddDTO> util = new ExcelUtilForLog<>(ExportAccessEnterNewAddDTO.class);
            String accessDataFileName = "数据新增浏览量" + DateUtils.dateTimeNow() + ".xlsx";
            return util.exportExcelSheets(tableSortList, map, accessDataFileName,excludeFieldsMap);
        }


        // 查X模块输入的用户的浏览量（通过用户ID关联userc_info获取用户信息）
        if (type.equals("accessUserContent")) {

            // Unlike accessUser, this reads entry-log rows with the full request filter and
            // collects loginUserId values for the user lookup.
            List<UsercAccessLogEnter> list = usercAccessLogEnterService.selectUsercAccessLogEnterList(usercAccessLogEnter);
            //根据结果去userc_info取对应id的用户信息，用于渲染用户名
            List<String> userIds = list.stream().map(UsercAccessLogEnter::getLoginUserId).distinct().collect(Collectors.toList());
            Map<String, Object> param = new HashMap<>();
            param.put("idList", userIds);
            UsercInfo usercInfo = new UsercInfo();
            usercInfo.setParams(param);
            List<UsercInfo> usercInfoList = usercInfoService.selectUsercInfoGTList(usercInfo);

            // The helper joins the rows with the user records and groups them by sheet name.
            Map<String, List<ExportAccessLogEnterIpUserDateContentDTO>> resListMap = ExportAccessLogEnterIpUserDateContentDTO.getDataFromUsercAccessLogEnter(list, usercInfoList);
            Map<String, List<ExportAccessLogEnterIpUserDateContentDTO>> map = new HashMap<>();
            Map<String, String[]> excludeFieldsMap = new HashMap<>();
            List<String> tableSortListBefore = new ArrayList<>();
            // There is a single browsing-count sheet per IP and per user, followed by the same
            // time-based sheets as the user export.
            tableSortListBefore.add("IP-浏览量");

            tableSortListBefore.add("用户-浏览量");

            tableSortListBefore.add("按年份统计");
            tableSortListBefore.add("按月份统计");
            tableSortListBefore.add("按日统计");
            tableSortListBefore.add("按小时统计");

            tableSortListBefore.add("分布按月统计");
            tableSortListBefore.add("分布按周统计");
            tableSortListBefore.add("分布按日统计");
            tableSortListBefore.add("分布按时统计");



            List<String> tableSortList = new ArrayList<>();
            // Selection mirrors the other branches, so an empty modelNames produces a workbook
            // call with no sheets.
            if (modelNameList != null && modelNameList.size() > 0){
                for (int m = 0; m < tableSortListBefore.size(); m++) {
                    String sortName = tableSortListBefore.get(m);
                    for (int i = 0; i < modelNameList.size(); i++) {
                        String modelName = modelNameList.get(i);
                        if (sortName.equals(modelName)) {
                            map.put(modelName, resListMap.get(modelName));
                            excludeFieldsMap.put(modelName,ExportAccessLogEnterIpUserDateContentDTO.getExcludeFields(modelName));
                            tableSortList.add(modelName);
                        }
                    }
                }
            }

            ExcelUtilForLog<ExportAccessLogEnterIpUserDateContentDTO> util = new ExcelUtilForLog<>(ExportAccessLogEnterIpUserDateContentDTO.class);
            String accessDataFileName = "用户浏览量统计" + DateUtils.dateTimeNow() + ".xlsx";
            // Writes the selected sheets with the excluded fields each sheet name maps to.
            return util.exportExcelSheets(tableSortList, map, accessDataFileName,excludeFieldsMap);
        }


        // Reached when type matches none of the four values, returning a generic error result.
        return AjaxResult.error();
    }

}
