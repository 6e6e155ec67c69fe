/*
 * Serves the admin pages and JSON endpoints for stored access-log rows: paged listings, per-module
 * totals, Excel exports, and add, edit and delete actions. Each data endpoint hands its query to
 * IUsercAccessLogService and only shapes the result. The listing methods wrap rows for an EasyUI
 * table. The two total methods fold pre-counted rows into one JSONObject, and export2 regroups the
 * raw rows into named worksheets. In the total methods, each count is read from a row's remark as
 * an integer and routed by module name and module type. No state is shared between requests beyond
 * the injected service and the fixed view prefix.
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
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.userc.domain.UsercAccessLog;
import com.gardanex.userc.dto.ExportAccessLogIpUserDateDTO;
import com.gardanex.userc.dto.ExportAccessLogModeDTO;
import com.gardanex.userc.dto.ExportAccessNewAddDTO;
import com.gardanex.userc.service.IUsercAccessLogService;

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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 访问管理 信息操作处理
 */
@Controller
@RequestMapping("/userc/accessLog")
public class UsercAccessLogController extends BaseController
{
    /**
     * Base folder for the view templates. accessLog, add and edit each append a page name, so
     * accessLog resolves to "userc/accessLog/accessLog".
     */
    private String prefix = "userc/accessLog";

    /**
     * Single collaborator for all access-log reads and writes; every endpoint below goes through
     * it.
     */
    @Autowired
    private IUsercAccessLogService usercAccessLogService;

    /**
     * Only renders the page. No rows are loaded here.
     */
    @RequiresPermissions("userc:accessLog:view")
    @GetMapping()
    public String accessLog(ModelMap map)
    {
        return prefix + "/accessLog";
    }

    /**
     * 查询访问管理列表
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(UsercAccessLog usercAccessLog)
    {
        // The paging setup comes directly before the query with nothing in between, and
        // getEasyUIDataTable then wraps the returned rows for the EasyUI grid. Keep this order if
        // steps are added.
        easyUIStartPage();
        List<UsercAccessLog> list = usercAccessLogService.selectUsercAccessLogList(usercAccessLog);
        return getEasyUIDataTable(list);
    }
    /**
     * 查询访问管理列表（含来源）
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/listWithSource")
    @ResponseBody
    public EasyUITableDataInfo listWithSource(UsercAccessLog usercAccessLog)
    {
        // Same paging flow as list, but the rows come from the service's with-source query. The
        // filter object is passed through unchanged.
        easyUIStartPage();
        List<UsercAccessLog> list = usercAccessLogService.selectUsercAccessLogListWithSource(usercAccessLog);
        return getEasyUIDataTable(list);
    }

    /**
     * 按模块名统计访问量
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/getCountlist")
    @ResponseBody
    public EasyUITableDataInfo getCountlist(UsercAccessLog usercAccessLog)
        {
        // This method does no counting of its own. It only pages and wraps whatever rows the
        // service's count query returns.
        easyUIStartPage();
        List<UsercAccessLog> list = usercAccessLogService.selectUsercAccessLogCountListByModelName(usercAccessLog);
        return getEasyUIDataTable(list);
    }

    /**
     * 统计各模块访问总量
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/getCountTotal")
    @ResponseBody
    public AjaxResult getCountTotal(UsercAccessLog usercAccessLog)
    {
        // Builds one flat JSON object of totals. Each row returned by the count query carries a
        // module name, a module type and its count as text in remark. The loop routes that count
        // into one of the counters below, and the sums are formed only after the loop, so every
        // row is seen first.
        JSONObject jsonObj = new JSONObject();
        //首页
        int homeCount = 0;
        //文献
        int propertiesCountAll = 0;
        // The list counterparts are kept apart during the loop and merged only at output. As a
        // result, the JSON key propertiesCount ends up holding the detail count plus the list
        // count.
        int propertiesCount = 0;
        int tempCount = 0;
        int propertiesCountList = 0;
        int tempCountList = 0;
        int readCount = 0;
        //图表
        int chartAll = 0;
        // chartAll is the only chart value put into the JSON here; chartCount and chartCountList
        // exist only to feed it.
        int chartCount = 0;
        int chartCountList = 0;
        //知识
        int knowledgeCount = 0;
        // Seven entity types, each with a detail counter and a list counter. All fourteen feed
        // knowledgeCount, but only five of the pairs are also output one by one.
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
        //图谱分析
        int atlasCount = 0;
        //图谱可视化检索
        int tpkshCount = 0;
        //人物社会网络关系分析
        int rwshgxCount = 0;
        //地理名称历史沿革分析
        int dlmclsygCount = 0;
        //历史事件时空维度分析
        int lssjskwdCount = 0;
        //志书机构时空维度分析
        int zsjgskwdCount = 0;
        //志书物产专题分析
        int zswcztCount = 0;
        //地理-人物关联分析
        int dlrwglCount = 0;
        //帮助
        int helpCount = 0;
        //知识库简介
        int zskjjCount = 0;
        //使用手册
        int syscCount = 0;

        // The same service query feeds getCountTotalHasList; the two methods differ only in how
        // they route rows. A null or empty result leaves every counter at zero, so the response is
        // a full object of zeros.
        List<UsercAccessLog> list = usercAccessLogService.selectUsercAccessLogCountListTotal(usercAccessLog);
        if(list!=null && list.size()>0){
            for(int i=0;i<list.size();i++){
                // Every row needs a non-null module name, since equals is called on it. The module
                // type must also be non-null for rows named 知识, 图谱 or 帮助, because equals or
                // contains is called on it there.
                String modelName = list.get(i).getModuleName();
                String modelType = list.get(i).getModuleType();
                //首页
                if(modelName.equals("首页")){
                    // Remark must hold a plain integer. Integer.parseInt throws
                    // NumberFormatException on null, blank or non-numeric text, and that fails the
                    // whole request. Home is added rather than assigned, so if several home rows
                    // come back, their counts add up.
                    homeCount += Integer.parseInt( list.get(i).getRemark());
                }
                //文献
                if(modelName.equals("文献")){
                    propertiesCount += Integer.parseInt( list.get(i).getRemark());
                }
                //篇章
                if(modelName.equals("篇章")){
                    tempCount += Integer.parseInt( list.get(i).getRemark());
                }
                //图表
                if(modelName.equals("图表")){
                    chartCount += Integer.parseInt( list.get(i).getRemark());
                }
                //文献列表
                if(modelName.equals("文献列表")){
                    // Here the list rows are recognised by their module name (文献列表 and so on).
                    // getCountTotalHasList instead expects name 文献 with type 文献列表. Which method
                    // counts such rows therefore depends on how the query names them.
                    propertiesCountList += Integer.parseInt( list.get(i).getRemark());
                }
                //篇章列表
                if(modelName.equals("篇章列表")){
                    tempCountList += Integer.parseInt( list.get(i).getRemark());
                }
                //图表列表
                if(modelName.equals("图表列表")){
                    chartCountList += Integer.parseInt( list.get(i).getRemark());
                }
                //知识
                if(modelName.equals("知识")){
                    //人物
                    if(modelType.equals("人物")){
                        // Knowledge and help counts are assigned rather than added. If two rows
                        // share the same name and type, only the one read last survives.
                        personCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //事件
                    if(modelType.equals("事件")){
                        eventCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //机构
                    if(modelType.equals("机构")){
                        orgCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //地名
                    if(modelType.equals("地名")){
                        geographicalCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //物产
                    if(modelType.equals("物产")){
                        productCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //作品
                    if(modelType.equals("作品")){
                        workCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //实物
                    if(modelType.equals("实物")){
                        objectCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //人物列表
                    if(modelType.equals("人物列表")){
                        personCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //事件列表
                    if(modelType.equals("事件列表")){
                        eventCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //机构列表
                    if(modelType.equals("机构列表")){
                        orgCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //地名列表
                    if(modelType.equals("地名列表")){
                        geographicalCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //物产列表
                    if(modelType.equals("物产列表")){
                        productCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //作品列表
                    if(modelType.equals("作品列表")){
                        workCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //实物列表
                    if(modelType.equals("实物列表")){
                        objectCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                }
                //图谱分析
                if(modelName.equals("图谱")){
                    //图谱可视化检索
                    if(modelType.contains("图谱可视化检索")){
                        // This check uses contains rather than equals, so any module type that
                        // includes this text is counted here. If several such rows come back, their
                        // counts add up.
                        tpkshCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //人物社会网络关系分析
                    if(modelType.equals("人物社会网络关系分析")){
                        // Unlike the 知识 and 帮助 branches, every 图谱 counter adds, so repeated rows
                        // of one analysis type are summed.
                        rwshgxCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //地理名称历史沿革分析
                    if(modelType.equals("地理名称历史沿革分析")){
                        dlmclsygCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //历史事件时空维度分析
                    if(modelType.equals("历史事件时空维度分析")){
                        lssjskwdCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //志书机构时空维度分析
                    if(modelType.equals("志书机构时空维度分析")){
                        zsjgskwdCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //志书物产专题分析
                    if(modelType.equals("志书物产专题分析")){
                        zswcztCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //地理-人物关联分析
                    if(modelType.equals("地理-人物关联分析")){
                        dlrwglCount += Integer.parseInt( list.get(i).getRemark());
                    }
                }
                //帮助
                if(modelName.equals("帮助")){
                    //知识库简介
                    if(modelType.equals("知识库简介")){
                        zskjjCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //使用手册
                    if(modelType.equals("使用手册")){
                        syscCount = Integer.parseInt( list.get(i).getRemark());
                    }
                }

            }
        }
        // Worked example: rows 文献=10, 文献列表=4, 篇章=3 and 篇章列表=1 give propertiesCountAll 18,
        // propertiesCount 14 and tempCount 4. Chart counts are not part of this total.
        propertiesCountAll = propertiesCount + tempCount + propertiesCountList + tempCountList ;
        // The sums use int arithmetic, so a total past Integer.MAX_VALUE wraps to a negative
        // number without any error. A single remark beyond the int range fails earlier, in
        // parseInt.
        knowledgeCount = personCount + eventCount + orgCount + geographicalCount + productCount + workCount + objectCount +
                personCountList + eventCountList + orgCountList + geographicalCountList + productCountList + workCountList + objectCountList;
        // Example: 图谱可视化检索=6 and 人物社会网络关系分析=2 give atlasCount 8, with tpkshCount 6 and rwshgxCount
        // 2 also output separately.
        atlasCount = tpkshCount + rwshgxCount + dlmclsygCount + lssjskwdCount + zsjgskwdCount + zswcztCount + dlrwglCount;
        helpCount = zskjjCount + syscCount;
        chartAll = chartCount + chartCountList;
        jsonObj.put("homeCount",homeCount);
        jsonObj.put("propertiesCountAll",propertiesCountAll);
        jsonObj.put("propertiesCount",propertiesCount+propertiesCountList);
        jsonObj.put("tempCount",tempCount+tempCountList);
        jsonObj.put("chartAll",chartAll);
        jsonObj.put("knowledgeCount",knowledgeCount);
        // These per-entity keys hold the detail count plus the list count, whereas
        // getCountTotalHasList outputs the two under separate keys.
        jsonObj.put("personCount",personCount+personCountList);
        jsonObj.put("eventCount",eventCount+eventCountList);
        jsonObj.put("orgCount",orgCount+orgCountList);
        jsonObj.put("geographicalCount",geographicalCount+geographicalCountList);
        jsonObj.put("productCount",productCount+productCountList);
        jsonObj.put("atlasCount",atlasCount);
        jsonObj.put("tpkshCount",tpkshCount);
        jsonObj.put("rwshgxCount",rwshgxCount);
        jsonObj.put("dlmclsygCount",dlmclsygCount);
        jsonObj.put("lssjskwdCount",lssjskwdCount);
        jsonObj.put("zsjgskwdCount",zsjgskwdCount);
        jsonObj.put("zswcztCount",zswcztCount);
        jsonObj.put("dlrwglCount",dlrwglCount);
        jsonObj.put("helpCount",helpCount);
        jsonObj.put("zskjjCount",zskjjCount);
        jsonObj.put("syscCount",syscCount);
        return AjaxResult.success(jsonObj);
    }

    /**
     * 统计各模块访问总量（区分列表）
     */
    @RequiresPermissions("userc:accessLog:list")
    @PostMapping("/getCountTotalHasList")
    @ResponseBody
    public AjaxResult getCountTotalHasList(UsercAccessLog usercAccessLog)
    {
        // Same counting scheme as getCountTotal, but rows are matched first by module name and
        // then by module type. Detail views, list views, home search results and book reading are
        // therefore counted and output separately rather than merged.
        JSONObject jsonObj = new JSONObject();
        //首页
        int homeCountAll = 0;
        int homeCount = 0;
        // homeSearchCount only takes rows named 首页 with type 首页检索结果. A 首页 row of any other type is
        // counted nowhere.
        int homeSearchCount = 0;
        //文献
        int propertiesCountAll = 0;
        int propertiesCount = 0;
        int tempCount = 0;
        int propertiesCountList = 0;
        int tempCountList = 0;
        // readCount is filled from 篇章 rows of type 图书阅读 and is output on its own; it is not part
        // of propertiesCountAll.
        int readCount = 0;
        //图表
        int chartAll = 0;
        int chartCount = 0;
        int chartCountList = 0;
        //知识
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
        //图谱分析
        int atlasCount = 0;
        //图谱可视化检索
        int tpkshCount = 0;
        //人物社会网络关系分析
        int rwshgxCount = 0;
        //地理名称历史沿革分析
        int dlmclsygCount = 0;
        //历史事件时空维度分析
        int lssjskwdCount = 0;
        //志书机构时空维度分析
        int zsjgskwdCount = 0;
        //志书物产专题分析
        int zswcztCount = 0;
        //地理-人物关联分析
        int dlrwglCount = 0;
        //帮助
        int helpCount = 0;
        //知识库简介
        int zskjjCount = 0;
        //使用手册
        int syscCount = 0;

        // Same query and empty-result behaviour as in getCountTotal: a null or empty list yields
        // an object of zeros.
        List<UsercAccessLog> list = usercAccessLogService.selectUsercAccessLogCountListTotal(usercAccessLog);
        if(list!=null && list.size()>0){
            for(int i=0;i<list.size();i++){
                // Every named branch below compares the module type. So for any row whose name
                // matches a branch, both name and type must be non-null, or equals throws.
                String modelName = list.get(i).getModuleName();
                String modelType = list.get(i).getModuleType();
                //首页
                if(modelName.equals("首页")){
                    //有首页检索，需再判断
                    if(modelType.equals("首页")){
                        // Example: rows 首页/首页=20 and 首页/首页检索结果=5 give homeCount 20,
                        // homeSearchCount 5 and homeCountAll 25.
                        homeCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    if(modelType.equals("首页检索结果")){
                        homeSearchCount += Integer.parseInt( list.get(i).getRemark());
                    }

                }
                //文献
                if(modelName.equals("文献")){
                    //有文献列表，需再判断
                    if(modelType.equals("文献")){
                        // Rows named 文献 whose type is neither 文献 nor 文献列表 fall through without
                        // being counted. The same holds for the other two-level branches.
                        propertiesCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    if(modelType.equals("文献列表")){
                        propertiesCountList += Integer.parseInt( list.get(i).getRemark());
                    }

                }
                //篇章
                if(modelName.equals("篇章")){
                    //有篇章列表，需再判断
                    if(modelType.equals("篇章")){
                        tempCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    if(modelType.equals("篇章列表")){
                        tempCountList += Integer.parseInt( list.get(i).getRemark());
                    }
                    if(modelType.equals("图书阅读")){
                        readCount += Integer.parseInt( list.get(i).getRemark());
                    }

                }
                //图表
                if(modelName.equals("图表")){
                    //图表
                    if(modelType.equals("图表")){
                        chartCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //图表列表
                    if(modelType.equals("图表列表")){
                        chartCountList += Integer.parseInt( list.get(i).getRemark());
                    }

                }
                //知识
                if(modelName.equals("知识")){
                    //人物
                    if(modelType.equals("人物")){
                        personCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //事件
                    if(modelType.equals("事件")){
                        eventCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //机构
                    if(modelType.equals("机构")){
                        orgCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //地名
                    if(modelType.equals("地名")){
                        geographicalCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //物产
                    if(modelType.equals("物产")){
                        productCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //作品
                    if(modelType.equals("作品")){
                        workCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //实物
                    if(modelType.equals("实物")){
                        objectCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //人物列表
                    if(modelType.equals("人物列表")){
                        personCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //事件列表
                    if(modelType.equals("事件列表")){
                        eventCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //机构列表
                    if(modelType.equals("机构列表")){
                        orgCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //地名列表
                    if(modelType.equals("地名列表")){
                        geographicalCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //物产列表
                    if(modelType.equals("物产列表")){
                        productCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //作品列表
                    if(modelType.equals("作品列表")){
                        workCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                    //实物列表
                    if(modelType.equals("实物列表")){
                        objectCountList = Integer.parseInt( list.get(i).getRemark());
                    }
                }
                //图谱分析
                if(modelName.equals("图谱")){
                    //图谱可视化检索
                    if(modelType.contains("图谱可视化检索")){
                        tpkshCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //人物社会网络关系分析
                    if(modelType.equals("人物社会网络关系分析")){
                        rwshgxCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //地理名称历史沿革分析
                    if(modelType.equals("地理名称历史沿革分析")){
                        dlmclsygCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //历史事件时空维度分析
                    if(modelType.equals("历史事件时空维度分析")){
                        lssjskwdCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //志书机构时空维度分析
                    if(modelType.equals("志书机构时空维度分析")){
                        zsjgskwdCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //志书物产专题分析
                    if(modelType.equals("志书物产专题分析")){
                        zswcztCount += Integer.parseInt( list.get(i).getRemark());
                    }
                    //地理-人物关联分析
                    if(modelType.equals("地理-人物关联分析")){
                        dlrwglCount += Integer.parseInt( list.get(i).getRemark());
                    }
                }
                //帮助
                if(modelName.equals("帮助")){
                    //知识库简介
                    if(modelType.equals("知识库简介")){
                        zskjjCount = Integer.parseInt( list.get(i).getRemark());
                    }
                    //使用手册
                    if(modelType.equals("使用手册")){
                        syscCount = Integer.parseInt( list.get(i).getRemark());
                    }
                }

            }
        }
        // Totals are formed after the loop from the separate counters. homeCountAll adds in the
        // search-result count, while propertiesCountAll still leaves out readCount and all chart
        // counts.
        homeCountAll =  homeCount + homeSearchCount;
        propertiesCountAll = propertiesCount + tempCount + propertiesCountList + tempCountList ;
        knowledgeCount = personCount + eventCount + orgCount + geographicalCount + productCount + workCount + objectCount +
                personCountList + eventCountList + orgCountList + geographicalCountList + productCountList + workCountList + objectCountList;
        atlasCount = tpkshCount + rwshgxCount + dlmclsygCount + lssjskwdCount + zsjgskwdCount + zswcztCount + dlrwglCount;
        helpCount = zskjjCount + syscCount;
        chartAll = chartCount + chartCountList;

        // Unlike getCountTotal, detail and list counts go out under separate keys. Work and object
        // counts appear only inside knowledgeCount.
        jsonObj.put("homeCountAll",homeCountAll);
        jsonObj.put("homeCount",homeCount);
        jsonObj.put("homeSearchCount",homeSearchCount);
        jsonObj.put("propertiesCountAll",propertiesCountAll);
        jsonObj.put("propertiesCount",propertiesCount);
        jsonObj.put("tempCount",tempCount);
        jsonObj.put("propertiesCountList",propertiesCountList);
        jsonObj.put("tempCountList",tempCountList);
        jsonObj.put("readCount",readCount);
        jsonObj.put("chartAll",chartAll);
        jsonObj.put("chartCount",chartCount);
        jsonObj.put("chartCountList",chartCountList);
        jsonObj.put("knowledgeCount",knowledgeCount);
        jsonObj.put("personCount",personCount);
        jsonObj.put("eventCount",eventCount);
        jsonObj.put("orgCount",orgCount);
        jsonObj.put("geographicalCount",geographicalCount);
        jsonObj.put("productCount",productCount);
        jsonObj.put("personCountList",personCountList);
        jsonObj.put("eventCountList",eventCountList);
        jsonObj.put("orgCountList",orgCountList);
        jsonObj.put("geographicalCountList",geographicalCountList);
        jsonObj.put("productCountList",productCountList);
        jsonObj.put("atlasCount",atlasCount);
        jsonObj.put("tpkshCount",tpkshCount);
        jsonObj.put("rwshgxCount",rwshgxCount);
        jsonObj.put("dlmclsygCount",dlmclsygCount);
        jsonObj.put("lssjskwdCount",lssjskwdCount);
        jsonObj.put("zsjgskwdCount",zsjgskwdCount);
        jsonObj.put("zswcztCount",zswcztCount);
        jsonObj.put("dlrwglCount",dlrwglCount);
        jsonObj.put("helpCount",helpCount);
        jsonObj.put("zskjjCount",zskjjCount);
        jsonObj.put("syscCount",syscCount);
        return AjaxResult.success(jsonObj);
    }



    /**
     * 导出访问管理列表
     */
    @RequiresPermissions("userc:accessLog:export")
    @Log(title = "访问管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(UsercAccessLog usercAccessLog)
    {
        // No paging call precedes this query, so the export covers every row that matches the
        // filter, not just one page.
        List<UsercAccessLog> list = usercAccessLogService.selectUsercAccessLogList(usercAccessLog);
        ExcelUtil<UsercAccessLog> util = new ExcelUtil<UsercAccessLog>(UsercAccessLog.class);
        // log数据 is the sheet name passed to ExcelUtil. The columns come from the UsercAccessLog
        // class given to the constructor.
        return util.exportExcel(list, "log数据");
    }

    /**
     * 访问管理导出（按统计类型分多个工作表）
     */
    @RequiresPermissions("userc:accessLog:export")
    @Log(title = "访问管理", businessType = BusinessType.EXPORT)
    @PostMapping("/export2")
    @ResponseBody
    public AjaxResult export2(UsercAccessLog usercAccessLog,String type,String modelNames,HttpServletResponse response)
    {

        // All matching rows are loaded once, without paging, and then regrouped in memory by the
        // branch that type selects. type must be non-null, since equals is called on it. A value
        // other than the three handled ones ends in AjaxResult.error().
        List<UsercAccessLog> list = usercAccessLogService.selectUsercAccessLogList(usercAccessLog);
        // Only the totalAll branch uses this name; the other two branches build their own
        // timestamped file names.
        String fileName = "浏览数据" + DateUtils.dateTimeNow() + ".xlsx";

        List<String> modelNameList = new ArrayList<>();
        // modelNames is split on plain commas with no trimming. "IP-单次,按日统计" gives two names, but
        // "IP-单次, 按日统计" gives "IP-单次" and " 按日统计", and the second matches no sheet. A blank value
        // leaves the list empty.
        if(StringUtils.isNotBlank(modelNames)){
            if(modelNames.contains(",")){
                // Arrays.asList returns a fixed-size list. It is only read below, but adding to it
                // would throw.
                modelNameList = Arrays.asList(modelNames.split(","));
            }else{
                modelNameList.add(modelNames);
            }
        }

        // Produces one sheet with a row per display module; modelNames is ignored in this branch.
        if(type.equals("totalAll")){
            ExcelUtil<ExportAccessLogModeDTO> util = new ExcelUtil<>(ExportAccessLogModeDTO.class);
            List<ExportAccessLogModeDTO> resList = new ArrayList<>();
            // The modules come from the usec_access_model_name_show dictionary, ordered by dict
            // sort. The sheet's row order therefore follows the dictionary, and a module with no
            // log rows still gets a row of zeros.
            List<SysDictData> sysDictDataList = DictUtils.getDictCache("usec_access_model_name_show");
            // dictSort values are compared as integers after toString, so each one must parse as
            // an int or the sort throws.
            sysDictDataList.sort((one, two) -> Integer.parseInt(one.getDictSort().toString())-Integer.parseInt(two.getDictSort().toString()));
            List<String> tableSortList = new ArrayList<>();

            for(int i=0;i<sysDictDataList.size();i++){
                String modelNameShow = sysDictDataList.get(i).getDictValue();
                // Rows are matched by comparing moduleNameShow with the dictionary value. Rows
                // whose display name is not in the dictionary do not appear in the sheet.
                List<UsercAccessLog> needList = list.stream().filter(model->modelNameShow.equals(model.getModuleNameShow())).collect(Collectors.toList());

                // Only the exact values 是 and 否 are counted, so the two counts can sum to less
                // than the total. Example: five rows with 是, 是, 是, 否 and null give 3, 1 and 5.
                long whiteCount = needList.stream().filter(model->"是".equals(model.getLoginIsWhitelist())).count();
                long noWhiteCount = needList.stream().filter(model->"否".equals(model.getLoginIsWhitelist())).count();
                long totalCount = needList.size();

                ExportAccessLogModeDTO exportAccessLogModeDTO = new ExportAccessLogModeDTO();
                exportAccessLogModeDTO.setModuleName(modelNameShow);
                // The DTO holds the counts as text, hence the string concatenation.
                exportAccessLogModeDTO.setIsWhiteUser(whiteCount+"");
                exportAccessLogModeDTO.setNotWhiteUser(noWhiteCount+"");
                exportAccessLogModeDTO.setTotalNum(totalCount+"");
                resList.add(exportAccessLogModeDTO);

            }
            // exportExcelSheets takes the sheet order from tableSortList and each sheet's rows
            // from the map under the same name. Unlike the other branches, no exclusion map is
            // passed here.
            Map<String,List<ExportAccessLogModeDTO>> map = new HashMap<>();
            map.put("模块访问情况",resList);
            tableSortList.add("模块访问情况");

            return util.exportExcelSheets(tableSortList,map,fileName,null);
        }

        if(type.equals("accessUser")){
            //访问用户
            Map<String,List<ExportAccessLogIpUserDateDTO>> resListMap = ExportAccessLogIpUserDateDTO.getDataFromUsercAccessLog(list);
            Map<String,List<ExportAccessLogIpUserDateDTO>> map = new HashMap<>();
            Map<String,String[]> excludeFieldsMap = new HashMap<>();
            // Fixed sheet order. The requested names are filtered against it, so the workbook
            // follows this order whatever order modelNames gives.
            List<String> tableSortListBefore = new ArrayList<>();
            //IP-单次
            tableSortListBefore.add("IP-单次");
            //IP-累计
            tableSortListBefore.add("IP-累计");
            //用户-单次
            tableSortListBefore.add("用户-单次");
            //用户-累计
            tableSortListBefore.add("用户-累计");
            //按年份统计
            tableSortListBefore.add("按年份统计");
            //按月份统计
            tableSortListBefore.add("按月份统计");
            //按日统计
            tableSortListBefore.add("按日统计");
            //按小时统计
            tableSortListBefore.add("按小时统计");

            List<String> tableSortList = new ArrayList<>();

            // Example: modelNames "按日统计,IP-单次" yields sheet IP-单次 then sheet 按日统计. Names not in
            // the fixed list are dropped. A name given twice is matched twice, so it is added to
            // tableSortList twice while the map keeps one entry. With no names at all, the export
            // is called with an empty sheet list.
            if(modelNameList!=null && modelNameList.size()>0){
                for(int m=0;m<tableSortListBefore.size();m++){
                    String sortName = tableSortListBefore.get(m);
                    for(int i=0;i<modelNameList.size();i++){
                        String modelName = modelNameList.get(i);
                        if(sortName.equals(modelName)){
                            map.put(modelName,resListMap.get(modelName));
                            // Each sheet gets its own set of excluded columns from the DTO, stored
                            // under the same sheet name as its rows.
                            excludeFieldsMap.put(modelName, ExportAccessLogIpUserDateDTO.getExcludeFields(modelName));
                            tableSortList.add(modelName);
                        }
                    }
                }
            }

            ExcelUtil<ExportAccessLogIpUserDateDTO> util = new ExcelUtil<>(ExportAccessLogIpUserDateDTO.class);

            // The file name carries the current timestamp from DateUtils.dateTimeNow.
            String accessDataFileName = "访问用户统计" + DateUtils.dateTimeNow() + ".xlsx";
            return util.exportExcelSheets(tableSortList,map,accessDataFileName,excludeFieldsMap);
        }

        if(type.equals("accessData")){
            //数据新增浏览量
            Map<String,List<ExportAccessNewAddDTO>> resListMap = ExportAccessNewAddDTO.getDataFromUsercAccessLog(list);
            Map<String,List<ExportAccessNewAddDTO>> map = new HashMap<>();
            Map<String,String[]> excludeFieldsMap = new HashMap<>();
            List<String> tableSortListBefore = new ArrayList<>();
            //文献
            tableSortListBefore.add("文献");
            //篇章
            tableSortListBefore.add("篇章");
            //图表
            tableSortListBefore.add("图表");
            //人物
            tableSortListBefore.add("人物");
            //机构
            tableSortListBefore.add("机构");
            //事件
            tableSortListBefore.add("事件");
            //地名
            tableSortListBefore.add("地名");
            //物产
            tableSortListBefore.add("物产");

            List<String> tableSortList = new ArrayList<>();

            // Example: modelNames "物产,文献" gives sheet 文献 then sheet 物产, following the fixed list
            // above rather than the request order.
            if(modelNameList!=null && modelNameList.size()>0){
                for(int m=0;m<tableSortListBefore.size();m++){
                    String sortName = tableSortListBefore.get(m);
                    for(int i=0;i<modelNameList.size();i++){
                        String modelName = modelNameList.get(i);
                        if(sortName.equals(modelName)){
                            map.put(modelName,resListMap.get(modelName));
                            excludeFieldsMap.put(modelName, ExportAccessNewAddDTO.getExcludeFields(modelName));
                            tableSortList.add(modelName);
                        }
                    }
                }
            }

            ExcelUtil<ExportAccessNewAddDTO> util = new ExcelUtil<>(ExportAccessNewAddDTO.class);

            String accessDataFileName = "数据新增浏览量" + DateUtils.dateTimeNow() + ".xlsx";
            return util.exportExcelSheets(tableSortList,map,accessDataFileName,excludeFieldsMap);
        }
        // Reached only when type matches none of totalAll, accessUser or accessData.
        return AjaxResult.error();
    }

    /**
     * 新增访问管理
     */
    @GetMapping("/add")
    public String add()
    {
        // Only returns the add form view; saving goes through addSave.
        return prefix + "/add";
    }

    /**
     * 新增保存访问管理
     */
    @RequiresPermissions("userc:accessLog:add")
    @Log(title = "访问管理", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(UsercAccessLog usercAccessLog)
    {
        // The form fields bind to a UsercAccessLog that goes straight to the service, and toAjax
        // turns the service result into the response.
        return toAjax(usercAccessLogService.insertUsercAccessLog(usercAccessLog));
    }

    /**
     * 修改访问管理
     */
    @RequiresPermissions("userc:accessLog:edit")
    @GetMapping("/edit/{infoId}")
    public String edit(@PathVariable("infoId") Long infoId, ModelMap mmap)
    {
        // infoId comes from the URL path. The loaded row is exposed to the edit view under the key
        // usercAccessLog.
        UsercAccessLog usercAccessLog = usercAccessLogService.selectUsercAccessLogByInfoId(infoId);
        mmap.put("usercAccessLog", usercAccessLog);
        return prefix + "/edit";
    }

    /**
     * 修改保存访问管理
     */
    @RequiresPermissions("userc:accessLog:edit")
    @Log(title = "访问管理", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(UsercAccessLog usercAccessLog)
    {
        // The bound object goes to the service unchanged; this method does no checks of its own
        // before the update.
        return toAjax(usercAccessLogService.updateUsercAccessLog(usercAccessLog));
    }

    /**
     * 删除访问管理
     */
    @RequiresPermissions("userc:accessLog:remove")
    @Log(title = "访问管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids)
    {
        // ids is handed to the service as one string and is not parsed here.
        return toAjax(usercAccessLogService.deleteUsercAccessLogByInfoIds(ids));
    }
}
