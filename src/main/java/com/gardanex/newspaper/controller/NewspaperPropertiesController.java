/*
 * Serves the admin screens and JSON endpoints for newspaper-kind records, mostly by handing
 * requests to INewspaperPropertiesService and to the template services. One group of handlers is
 * driven by a generic template: each looks up the resource pool registered for a table name, loads
 * that template's field lists for the list, query or form display, and puts them into the model
 * for a view under prefix. Another group binds a NewspaperProperties object directly, trims its
 * strings, forces its delete flag and pages the query. Records move between delete flag 0 (listed
 * as active), 1 (the recycle bin) and 2 through one shared service call, and other endpoints
 * handle recommending, release state, Excel import and export, per-record counts gathered from
 * other services, and FTP file listing for the XML import screens.
 */
package com.gardanex.newspaper.controller;

import com.github.pagehelper.PageInfo;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.FtpFile;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.knowledge.common.service.ICategoryContentService;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperService;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * Every route below is relative to /newspaper/newspaperProperties, and every view name is prefix
 * plus a page name, so URLs and view paths share the same base and change together if either is
 * renamed.
 */
@Controller
@RequestMapping("/newspaper/newspaperProperties")
public class NewspaperPropertiesController extends BaseController {
    /**
     * javaLog对象
     */
    public static final Logger log = LoggerFactory.getLogger(NewspaperPropertiesController.class);

    /**
     * 前缀
     */
    private String prefix = "newspaper/newspaperProperties";

    /**
     * 报纸种类(NewspaperProperties)表服务接口
     */
    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;
    /**
     * 报纸服务
     */
    @Autowired
    private INewspaperService newspaperService;
    /**
     * 统计图服务
     */
    @Autowired
    private IChartService chartService;
    /**
     * 通用Category服务
     */
    @Autowired
    private ICategoryContentService categoryContentService;
    /**
     * 人物服务
     */
    @Autowired
    private IPersonalService personalService;
    /**
     * 组织机构服务
     */
    @Autowired
    private IOrgService orgService;
    /**
     * 事件服务
     */
    @Autowired
    private IEventService eventService;
    /**
     * 地理名称服务
     */
    @Autowired
    private IGeographicalService geographicalService;
    /**
     * 产品名称服务
     */
    @Autowired
    private IProductService productService;
    /**
     * 模板内容Service业务层
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;
    /**
     * 资源池服务
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;
    /**
     * 模板字段Service业务层
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;
    /**
     * Used only by getFtpFileList, to list files for the XML import screens.
     */
    @Autowired
    private FTPService ftpService;

    /*---------------------------- 简单模板请求业务处理开始 --------------------------*/

    /**
     * 授权控制登录控制：报纸种类列表页面（分页显示）
     *
     * @return 指定页面
     */
    @RequiresPermissions("newspaper:newspaperProperties:view")
    @GetMapping("/newspaperProperties2")
    public String newspaperProperties2(ModelMap mmap) {
        // 数据库表名称
        String tableName = "bzk_newspaper_properties";
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // The table name is fixed to bzk_newspaper_properties, and a resource pool must be
        // registered for it, because the lookup result is used directly and its template id drives
        // all three field lookups below.
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        // 获得列表需要显示的字段列表
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        // 获得查询的字段列表
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // The view receives the table name and resource pool id along with three field lists, one
        // for each display type: list, query and form. recovery2 and suggestList2 fill exactly the
        // same model keys and differ only in the view they return.
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        // Only the view changes between this page, the recycle-bin page and the recommended page,
        // so a new model key must be added to all three.
        return prefix + "/newspaperProperties2";
    }

    /**
     * @Title: tptList
     * @Description: 报纸种类列表信息
     * @Return: 报纸种类列表信息集合
     * @Param: queryParamMap
     */
    @RequiresPermissions("newspaper:newspaperProperties:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
        // Trims every String value in place before anything reads the map, so both the table-name
        // check and the query filters see values without surrounding spaces; for example a
        // tableName of " bzk_newspaper_properties " is matched after trimming. Non-String values
        // are left untouched.
        for(Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            if(entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        String tableName = Convert.toStr(queryParamMap.get("tableName"));
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        // The success code is set before the guard, so the empty answer below still reports
        // success rather than an error.
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        // 仅查询已配置资源池的数据库表
        if(StringUtils.isEmpty(tableName) || tptResourcePoolService.selectTptResourcePoolByTableName(tableName) == null) {
            // When tableName is empty or has no registered resource pool, an empty page with total
            // 0 is returned and no content query runs at all.
            rspData.setRows(new ArrayList<Map<String, Object>>());
            rspData.setTotal(0L);
            return rspData;
        }
        // Page number and page size come from the EasyUI page and rows parameters; the whole
        // trimmed map, including tableName, page and rows, is also passed on as the filter set.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(tableName, Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        // The grid takes the rows of the current page from getList and the overall match count
        // from getTotal, so paging controls stay correct when only one page is returned.
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * 授权控制登录控制：报纸种类详细信息页面
     *
     * @param tableName 数据库表名称
     * @param rid       唯一标识
     * @param mmap      模型对象
     * @return 指定页面
     */
    @RequiresPermissions("newspaper:newspaperProperties:detail")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // 根据主键id获得表记录内容
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        // The model holds the template's form fields and the record found by rid in tableName.
        // Like the other template handlers, this one needs a resource pool registered for
        // tableName.
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        // The detail view name is shared with detail(rid), which fills the key newspaperProperties
        // instead of these template keys.
        return prefix + "/detail";
    }

    /**
     * 授权控制登录控制：报纸种类详细信息页面
     *
     * @param tableName 数据库表名称
     * @param rid       唯一标识
     * @param mmap      模型对象
     * @return 指定页面
     */
    @RequiresPermissions("newspaper:newspaperProperties:detail")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // 根据主键id获得表记录内容
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        // Same model as detail; only the returned tab view differs.
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * 授权控制登录控制：报纸种类新增页面
     *
     * @param tableName 数据库表名称
     * @param mmap      模型对象
     * @return 指定页面
     */
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // Unlike addTab, this form view is not given the resource pool id, and it shares its view
        // name with add(), which puts nothing in the model.
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }

    /**
     * 授权控制登录控制：报纸种类新增页面
     *
     * @param tableName 数据库表名称
     * @param mmap      模型对象
     * @return 指定页面
     */
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // The tab variant also receives the resource pool id; no record is loaded, since this is a
        // form for a new entry.
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 授权控制登录控制：报纸种类编辑页面
     *
     * @param tableName 数据库表名称
     * @param rid       数据表唯一标识
     * @param mmap      模型对象
     * @return 指定页面
     */
    @RequiresPermissions("newspaper:newspaperProperties:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // 根据主键id获得表记录内容
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        // The model carries the pool id, the form fields and the current record values. The
        // returned edit view is the same one used by edit(rid), which supplies a
        // newspaperProperties object instead.
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/edit";
    }

    /**
     * 授权控制登录控制：报纸种类编辑页面
     *
     * @param tableName 数据库表名称
     * @param rid       数据表唯一标识
     * @param mmap      模型对象
     * @return 指定页面
     */
    @RequiresPermissions("newspaper:newspaperProperties:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        // 根据主键id获得表记录内容
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        // Same model as edit2, rendered in the tab view.
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 授权控制登录控制：报纸种类修改保存
     *
     * @param saveParamMapList 保存参数键值对列表
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:edit")
    @Log(title = "报纸种类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        // The whole list of key-value maps from the JSON body goes to the service in one call; any
        // exception is logged with its message and turned into a plain error response instead of
        // propagating.
        try {
            return toAjax(newspaperPropertiesService.updateNewspaperPropertiesContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * 授权控制登录控制：报纸种类排序操作
     *
     * @param paramMap 排序参数集合
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:order")
    @Log(title = "保存排序", businessType = BusinessType.ORDER)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(@RequestParam Map<String, Object> paramMap) {
        // The raw request parameters go to the service unchanged as the ordering input; a failure
        // is logged and answered with a generic error.
        try {
            return toAjax(newspaperPropertiesService.saveOrderNum(paramMap));
        } catch (Exception e) {
            log.error("报纸排序失败！", e);
            return error();
        }
    }

    /**
     * 授权控制登录控制：伪删除报纸种类信息
     *
     * @param sourceIds 标识指针
     * @param rids      唯一标识
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:remove")
    @Log(title = "报纸种类信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String rids) {
        // The flags "1" and "0" move active records (delete flag 0, as selected by list) into the
        // recycle bin (delete flag 1, as selected by recoveryList), stamped with the logged-in
        // user and the current time. The service builds the AjaxResult itself, so its message
        // reaches the client unchanged.
        try {
            return newspaperPropertiesService.updateBatchNewspaperPropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "1", "0", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除报纸种类信息失败！", e);
            return error("删除报纸种类信息失败！");
        }
    }

    /**
     * 授权控制登录控制：彻底删除报纸种类信息
     *
     * @param sourceIds 标识指针
     * @param rids      唯一标识
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:remove2")
    @Log(title = "报纸种类信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove2")
    @ResponseBody
    public AjaxResult remove2(String sourceIds, String rids) {
        // Same call with "2" and "1": records already in the recycle bin are moved on to flag 2,
        // which none of the list endpoints in this controller select.
        try {
            return newspaperPropertiesService.updateBatchNewspaperPropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "2", "1", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除报纸种类信息失败！", e);
            return error("删除报纸种类信息失败！");
        }
    }

    /**
     * 授权控制登录控制：清空报纸种类信息回收站
     *
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:clean")
    @Log(title = "报纸种类信息", businessType = BusinessType.CLEAN)
    @PostMapping("/clean2")
    @ResponseBody
    public AjaxResult clean2() {
        // Collects the records currently in the recycle bin and sends them through the same flag 1
        // to 2 update as remove2, in a single service call.
        try {
            // 查询回收站中的全部记录
            NewspaperProperties newspaperProperties = new NewspaperProperties();
            // Delete flag 1 selects the recycle bin, the same filter recoveryList uses.
            newspaperProperties.setDelFlag("1");
            List<NewspaperProperties> list = newspaperPropertiesService.selectAdminNewspaperPropertiesList(newspaperProperties);
            // Both id strings stay null when the recycle bin is empty, and null is then what
            // reaches the service.
            String sourceIds = null;
            String rids = null;
            if(StringUtils.isNotEmpty(list)) {
                // Builds two parallel comma-separated strings in list order; for records with
                // source ids S1, S2 and rids r1, r2 the results are "S1,S2" and "r1,r2". The first
                // record starts each string and later ones are appended after a comma.
                for(int i = 0; i < list.size(); i++) {
                    if(StringUtils.isNull(sourceIds)) {
                        sourceIds = list.get(i).getSourceId();
                        rids = list.get(i).getRid();
                    } else {
                        sourceIds = sourceIds + "," + list.get(i).getSourceId();
                        rids = rids + "," + list.get(i).getRid();
                    }
                }
            }
            // User and time are stamped exactly as in remove2.
            return newspaperPropertiesService.updateBatchNewspaperPropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "2", "1", rids, getLoginName(), new Date());
        } catch (Exception e) {
            // Any failure, whether in the recycle-bin lookup or in the update, yields the same
            // error message.
            log.error("删除报纸种类信息失败！", e);
            return error("删除报纸种类信息失败！");
        }
    }

    /*---------------------------- 简单模板请求业务处理结束 --------------------------*/


    /**
     * 授权控制登录控制：报纸种类回收站页面
     *
     * @return 指定页面
     */
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {
        // 数据库表名称
        String tableName = "bzk_newspaper_properties";
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // Same pool and field lookups as newspaperProperties2 for the fixed table; only the
        // recycle-bin view differs.
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        // 获得列表需要显示的字段列表
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        // 获得查询的字段列表
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/recovery2";
    }

    /**
     * 授权控制登录控制：将删除的报纸种类修改删除标志修改为0，重置为正常状态
     *
     * @param sourceIds 源id集合
     * @param rids      主键rid集合
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:revert")
    @Log(title = "还原回收站中报纸种类", businessType = BusinessType.REVERT)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revertNewspaperPropertiesByIds(String sourceIds, String rids) {
        // The flags "0" and "1" restore records from the recycle bin (flag 1) to the active state
        // (flag 0), again stamped with user and time.
        try {
            return newspaperPropertiesService.updateBatchNewspaperPropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "0", "1", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原报纸种类信息失败！", e);
            return error("还原报纸种类信息失败！");
        }
    }

    /**
     * 授权控制登录控制：批量推荐报纸种类数据
     *
     * @param rids 唯一标识集合
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:suggest")
    @Log(title = "推荐报纸种类", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String rids) {
        // Recommends the records in the comma-separated rids with the fixed type "1". suggest2 and
        // cancelSuggest call the same service method but take the type from the client, so the
        // three differ only in permission, log title and where the type comes from.
        try {
            return newspaperPropertiesService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 授权控制登录控制：推荐或取消推荐表记录数据
     *
     * @param rid  唯一标识
     * @param type 操作类型
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:suggest")
    @Log(title = "推荐报纸种类", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String rid, String type) {
        // The client's type decides the operation; the single rid goes where suggest passes a
        // comma-separated list.
        try {
            return newspaperPropertiesService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 授权控制登录控制：取消推荐表记录数据
     *
     * @param rid  唯一标识
     * @param type 操作类型
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:cancelSuggest")
    @Log(title = "取消推荐报纸种类", businessType = BusinessType.UPDATE)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String rid, String type) {
        // Identical service call to suggest2, with its own permission and log entry.
        try {
            return newspaperPropertiesService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("取消推荐操作失败！", e);
            return error("取消推荐操作失败！");
        }
    }

    /**
     * 授权控制登录控制：推荐报纸种类列表页面（分页显示）
     *
     * @return 指定页面
     */
    @GetMapping("/suggestList2")
    public String suggestList2(ModelMap mmap) {
        // 数据库表名称
        String tableName = "bzk_newspaper_properties";
        // 根据数据库表名获得对应的资源池
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // Same pool and field lookups as newspaperProperties2; only the recommended-list view
        // differs.
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        // 获得列表需要显示的字段列表
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        // 获得查询的字段列表
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        // 获得表单显示的字段列表
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggestNewspaperProperties2";
    }

    /**
     * @Title: importTemplate
     * @Description: 报纸种类数据导入模板
     * @Return: 导入模板生成结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:view")
    @GetMapping("/importTemplate")
    @ResponseBody
    public AjaxResult importTemplate() {
        // Builds an empty Excel import template from the NewspaperProperties class, under the
        // given title.
        ExcelUtil<NewspaperProperties> util = new ExcelUtil(NewspaperProperties.class);
        return util.importTemplateExcel("报纸种类数据");
    }

    /**
     * @Title: importData
     * @Description: 报纸种类数据导入
     * @Return: 成功执行：导入成功提示信息
     * @Param: file、updateSupport
     * @Params: MultipartFile、boolean
     */
    @RequiresPermissions("newspaper:newspaperProperties:import")
    @PostMapping("/importData")
    @ResponseBody
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception {
        // Parses the uploaded workbook into NewspaperProperties objects and hands them to the
        // service with updateSupport and the login name; the service returns the AjaxResult
        // directly.
        try {
            ExcelUtil<NewspaperProperties> util = new ExcelUtil<NewspaperProperties>(NewspaperProperties.class);
            List<NewspaperProperties> newspaperPropertiesList = util.importExcel(file.getInputStream());
            return newspaperPropertiesService.importNewspaperProperties(newspaperPropertiesList, updateSupport, getLoginName());
        } catch (Exception e) {
            // Any failure, from reading the upload to saving rows, is logged and reported as one
            // import error.
            logger.error("导入报纸种信息失败！", e);
            return AjaxResult.error("导入报纸种信息失败！");
        }
    }

    /**
     * 授权控制登录控制：上架提示页面
     */
    @GetMapping("/grounding")
    public String grounding() {
        // Only renders the shelving notice page; the actual change is made by
        // groundingNewspaperProperties.
        return prefix + "/groundingTips";
    }

    /**
     * 授权控制登录控制：报纸种类数据上架
     *
     * @param newspaperProperties 报纸种类信息
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:grounding")
    @PostMapping("/groundingNewspaperProperties")
    @ResponseBody
    public AjaxResult groundingNewspaperProperties(NewspaperProperties newspaperProperties) {
        try {
            // isRelease "0" is set on the bound object before the shared service call, so any
            // isRelease sent by the client is overwritten; underNewspaperProperties uses the same
            // call with "1".
            newspaperProperties.setIsRelease("0");
            return toAjax(newspaperPropertiesService.upperAndLowerNewspaperProperties(newspaperProperties));
        } catch (Exception e) {
            log.error("上架报纸种类信息失败！", e);
            return error("上架报纸种类信息失败！");
        }
    }

    /**
     * 授权控制登录控制：下架报纸种类信息
     *
     * @param newspaperProperties 更新参数
     * @return 结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:under")
    @PostMapping("/underNewspaperProperties")
    @ResponseBody
    public AjaxResult underNewspaperProperties(NewspaperProperties newspaperProperties) {
        try {
            // isRelease "1" is the value used for taking records down, and the update user and
            // time are stamped here before the shared service call.
            newspaperProperties.setIsRelease("1");
            newspaperProperties.setUpdateBy(getLoginName());
            newspaperProperties.setUpdateTime(new Date());
            return toAjax(newspaperPropertiesService.upperAndLowerNewspaperProperties(newspaperProperties));
        } catch (Exception e) {
            log.error("下架报纸种类信息失败！", e);
            return error("下架报纸种类信息失败！");
        }
    }

    /**
     * 授权控制登录控制：校验报纸基础文献记录标识号唯一性
     *
     * @param sourceId 标识指针
     * @return 已存在时返回警告，否则返回成功
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId) {
        try {
            // Only active records (delete flag 0) count, so a source id held only by records in
            // the recycle bin is reported as free.
            NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceIdAndDelFlag(sourceId, "0");
            if(newspaperProperties != null) {
                // An existing record yields a warning that echoes the source id, a free id yields
                // success, and a lookup failure yields an error.
                return AjaxResult.warn("报纸基础文献记录标识号：" + sourceId + "，已存在！");
            } else {
                return AjaxResult.success();
            }
        } catch (Exception e) {
            log.error("校验报纸基础文献记录标识号唯一性失败！", e);
            return error("校验报纸基础文献记录标识号唯一性失败！");
        }
    }

    /**
     * 授权控制登录控制：查询所有报纸种类信息
     *
     * @return 报纸种类信息集合
     */
    @PostMapping("/selectNewspaperProperties")
    @ResponseBody
    public List<NewspaperProperties> selectBookPropertiesList() {
        NewspaperProperties newspaperProperties = new NewspaperProperties();
        // Returns the active records (delete flag 0) as a plain list; no paging is started before
        // the query.
        newspaperProperties.setDelFlag("0");
        return newspaperPropertiesService.selectAdminNewspaperPropertiesList(newspaperProperties);
    }

    /*---------------------------- 复杂模板请求业务处理开始 --------------------------*/

    /**
     * 授权控制登录控制：报纸种类列表页面
     *
     * @return 指定页面
     */
    @RequiresPermissions("newspaper:newspaperProperties:view")
    @GetMapping
    public String newspaperProperties() {
        // Renders the list page for the entity-bound handlers below.
        return prefix + "/newspaperProperties";
    }

    /**
     * 授权控制登录控制：报纸种类列表信息
     *
     * @param newspaperProperties 报纸种类信息
     * @return EasyUITableDataInfo
     */
    @RequiresPermissions("newspaper:newspaperProperties:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(NewspaperProperties newspaperProperties) {
        // 格式化对象中字符串属性前后空格
        ObjectUtil.objectToTrim(newspaperProperties);
        // Paging is started right before the query so that the following select is limited to the
        // requested page; keep no other query between the two.
        easyUIStartPage();
        // Set after binding and trimming, so any delFlag sent in the request is overwritten and
        // only active records are listed.
        newspaperProperties.setDelFlag("0");
        List<NewspaperProperties> list = newspaperPropertiesService.selectAdminNewspaperPropertiesList(newspaperProperties);
        return getEasyUIDataTable(list);
    }

    /**
     * 授权控制登录控制：报纸种类列表页面添加或新增报纸种类信息
     *
     * @return 指定页面
     */
    @GetMapping("/add")
    public String add() {
        // Shares the add view name with add(tableName) but supplies no model data.
        return prefix + "/add";
    }

    /**
     * 授权控制登录控制：新增保存报纸种类信息
     *
     * @param newspaperProperties 报纸种类信息
     * @return 结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:add")
    @Log(title = "报纸种类信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(NewspaperProperties newspaperProperties) {
        // Saves the bound object as sent; unlike the template handlers there is no try/catch, so a
        // service exception propagates.
        return toAjax(newspaperPropertiesService.insertNewspaperProperties(newspaperProperties));
    }

    /**
     * 授权控制登录控制：报纸种类列表页面编辑信息
     *
     * @param rid  数据库记录表唯一标识ID
     * @param mmap 模型对象
     * @return 指定页面
     */
    @RequiresPermissions("newspaper:newspaperProperties:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Shares the edit view with edit2, but puts the record under the key newspaperProperties
        // instead of the template keys.
        NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesById(rid);
        mmap.put("newspaperProperties", newspaperProperties);
        return prefix + "/edit";
    }

    /**
     * 授权控制登录控制：编辑修改报纸种类信息
     *
     * @param newspaperProperties 报纸种类信息
     * @return 结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:edit")
    @Log(title = "报纸种类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(NewspaperProperties newspaperProperties) {
        // As with addSave, a service failure propagates instead of being turned into an error
        // result.
        return toAjax(newspaperPropertiesService.updateNewspaperProperties(newspaperProperties));
    }

    /**
     * 授权控制登录控制：报纸种类详细信息
     *
     * @param rid  数据库记录表唯一标识ID
     * @param mmap 模型对象
     * @return 指定页面
     */
    @GetMapping("/detail/{rid}")
    @RequiresPermissions("newspaper:newspaperProperties:detail")
    public String detail(@PathVariable("rid") String rid, ModelMap mmap) {
        // Shares the detail view with the template detail handler, using the newspaperProperties
        // key.
        NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesById(rid);
        mmap.put("newspaperProperties", newspaperProperties);
        return prefix + "/detail";
    }

    /**
     * 授权控制登录控制：导出报纸种类列表
     *
     * @param newspaperProperties 报纸种类信息
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:export")
    @Log(title = "报纸种类信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(NewspaperProperties newspaperProperties){
        // Export covers active records only; it calls selectNewspaperPropertiesList rather than
        // the admin list query and starts no paging, so all matching rows are written.
        newspaperProperties.setDelFlag("0");
        List<NewspaperProperties> list = newspaperPropertiesService.selectNewspaperPropertiesList(newspaperProperties);
        ExcelUtil<NewspaperProperties> util = new ExcelUtil<NewspaperProperties>(NewspaperProperties.class);
        // The second argument is the title handed to the Excel export.
        return util.exportExcel(list, "newspaperProperties数据");
    }

    /**
     * 授权控制登录控制：报纸种类回收站页面
     *
     * @return 指定页面
     */
    @GetMapping("/recovery")
    public String recovery(){
        // Renders the recycle-bin page of the entity-bound handlers.
        return prefix + "/recovery";
    }

    /**
     * 授权控制登录控制：报纸种类回收站列表数据
     *
     * @param newspaperProperties 报纸种类信息
     * @return EasyUITableDataInfo
     */
    @RequiresPermissions("newspaper:newspaperProperties:recoveryList")
    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(NewspaperProperties newspaperProperties){
        // 格式化对象中字符串属性前后空格
        ObjectUtil.objectToTrim(newspaperProperties);
        // Same order of steps as list, but delete flag 1 selects recycle-bin records.
        easyUIStartPage();
        newspaperProperties.setDelFlag("1");
        List<NewspaperProperties> list = newspaperPropertiesService.selectAdminNewspaperPropertiesList(newspaperProperties);
        return getEasyUIDataTable(list);
    }

    /**
     * 授权控制登录控制：彻底删除报纸种类回收站信息
     *
     * @param ids 唯一标识符集合
     * @return 删除结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:delete")
    @Log(title = "报纸种类回收站信息", businessType = BusinessType.DELETE)
    @PostMapping("/realRemove")
    @ResponseBody
    public AjaxResult realRemove(String ids){
        // ids goes to the service as one string; unlike remove2 it uses
        // realDeleteNewspaperPropertiesByIds rather than the flag update.
        return toAjax(newspaperPropertiesService.realDeleteNewspaperPropertiesByIds(ids));
    }

    /**
     * 授权控制登录控制：清空报纸种类回收站
     *
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:clean")
    @Log(title = "清空报纸种类回收站", businessType = BusinessType.DELETE)
    @PostMapping("/clean")
    @ResponseBody
    public AjaxResult cleanUp(){
        // Unlike clean2, which moves recycle-bin records to flag 2, this calls the service's
        // cleanTrash.
        return toAjax(newspaperPropertiesService.cleanTrash());
    }

    /**
     * 统计报纸文章、图册、人物、机构、事件、地理以及产品数量
     *
     * @param rid 报纸种类唯一标识
     * @param map ModelMap
     * @return 指定页面
     */
    @RequiresPermissions("newspaper:newspaperProperties:census")
    @GetMapping("/census/{rid}")
    public String census(@PathVariable("rid") String rid, ModelMap map) {
        // 根据id查询数据
        NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesById(rid);
        // 保存一份报纸名称
        map.put("title", newspaperProperties.getTitle());
        // 统计相关报纸文章数量
        int newspaperCount = newspaperService.selectNewspaperCountBySourceId(newspaperProperties.getSourceId());
        // Every count below is keyed by the record's source id, not by rid, so the record must
        // exist for the given rid.
        map.put("newspaperCount", newspaperCount);
        // 统计相关图册数量
        int chartCount = chartService.selectCountBySourceId(newspaperProperties.getSourceId());
        map.put("chartCount", chartCount);

        // 统计各类目数量
        int personalCount = personalService.selectCountBySourceId(newspaperProperties.getSourceId());
        // The five category counts come from separate services and are stored both singly and as a
        // sum.
        map.put("personalCount", personalCount);
        int orgCount = orgService.selectCountBySourceId(newspaperProperties.getSourceId());
        map.put("orgCount", orgCount);
        int eventCount = eventService.selectCountBySourceId(newspaperProperties.getSourceId());
        map.put("eventCount", eventCount);
        int geographicalCount = geographicalService.selectCountBySourceId(newspaperProperties.getSourceId());
        map.put("geographicalCount", geographicalCount);
        int productCount = productService.selectCountBySourceId(newspaperProperties.getSourceId());
        map.put("productCount", productCount);
        // categoryCount sums the five category counts; for example personal 3, organization 2,
        // event 1, geographical 0 and product 4 give 10. The newspaper and chart counts are not
        // part of it.
        map.put("categoryCount", personalCount + orgCount + eventCount + geographicalCount + productCount);
        return prefix + "/census";
    }

    /**
     * 授权控制登录控制：推荐报纸种类信息列表页面
     *
     * @return 指定页面
     */
    @GetMapping("/suggestList")
    public String suggestList() {
        // Renders the recommended-list page of the entity-bound handlers.
        return prefix + "/suggestNewspaperProperties";
    }

    /**
     * 授权控制登录控制：推荐报纸种类信息列表数据
     *
     * @param newspaperProperties 报纸种类信息
     * @return 推荐报纸种类信息列表数据
     */
    @RequiresPermissions("newspaper:newspaperProperties:suggestList")
    @PostMapping("/suggestNewspaperPropertiesList")
    @ResponseBody
    public EasyUITableDataInfo suggestNewspaperPropertiesList(NewspaperProperties newspaperProperties) {
        // 格式化对象中字符串属性前后空格
        ObjectUtil.objectToTrim(newspaperProperties);
        // Same order as list; delete flag 0 and isHot "0" are forced after binding, so only active
        // records with that hot flag are returned whatever the request sends.
        easyUIStartPage();
        newspaperProperties.setDelFlag("0");
        //所有推荐的报纸种类信息
        newspaperProperties.setIsHot("0");
        List<NewspaperProperties> list = newspaperPropertiesService.selectAdminNewspaperPropertiesList(newspaperProperties);
        return getEasyUIDataTable(list);
    }

    /**
     * 授权控制登录控制：保存推荐排序列表数据
     *
     * @return 操作结果
     */
    @RequiresPermissions("newspaper:newspaperProperties:sort")
    @Log(title = "报纸种类保存推荐排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveHotOrderNum")
    @ResponseBody
    public AjaxResult saveHotOrderNum(String ids){
        // An empty ids string is rejected before the service is called.
        if(com.gardanex.common.utils.StringUtils.isEmpty(ids)){
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        // ids is passed through as one string, in the order the client sent it.
        return toAjax(newspaperPropertiesService.saveHotOrderNum(ids));
    }

    /**
     * This and the XML import handlers after it only return view names and put nothing in the
     * model.
     */
    @GetMapping("/importXml")
    public String importXml(){
        return prefix + "/importXml";
    }

    @PostMapping("/getFtpFileList")
    @ResponseBody
    public List<FtpFile> getFtpFileList(FtpFile ftpFile){
        // Passes the newspaper resource type alongside the bound FtpFile, whose fields carry the
        // requested path.
        return ftpService.getFileListByPath(ftpFile, ResourceTypeConstants.RESOURCE_NEWSPAPER);
    }

    @GetMapping("/importXmlNoPropertiesTab")
    public String importXmlNoPropertiesTab(){
        return prefix + "/importXmlNoPropertiesTab";
    }
    @GetMapping("/importXmlReleaseTab")
    public String importXmlReleaseTab(){
        return prefix + "/importXmlReleaseTab";
    }
    @GetMapping("/importXmlCount")
    public String importXmlCount(){
        return prefix +"/importXmlCount";
    }
    @GetMapping("/importXmlCoverOrSkip")
    public String importXmlCoverOrSkip(){
        return prefix +"/importXmlCoverOrSkip";
    }
    @GetMapping("/importXmlFailTab")
    public String importXmlFailTab(){
        return prefix +"/importXmlFailTab";
    }
    @GetMapping("/importXmlTimeConfig")
    public String importXmlTimeConfig(ModelMap modelMap){
        // The ModelMap parameter receives no entries here.
        return prefix +"/importXmlTimeConfig";
    }
}
