/*
 * Serves the admin pages and endpoints for the volume records of ancient books. Some views are
 * template-driven: a table name is mapped to a resource pool, and that pool's template yields
 * field lists by display type ("list", "query" or "form") plus generic row data. Other views work
 * on LiteratureVolume beans through the volume service. Records move between live and recycled
 * through delFlag ("0" and "1"), and between released and withdrawn through isRelease (grounding
 * sets "0", withdrawal sets "1"). The census view adds up counts from five related services, and
 * the two read endpoints page through a volume's files one at a time with PageHelper.
 */
package com.gardanex.literature.controller;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureChart;
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.domain.LiteratureGeographical;
import com.gardanex.literature.domain.LiteratureOrg;
import com.gardanex.literature.domain.LiteraturePersonal;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureVolume;
import com.gardanex.literature.domain.LiteratureVolumeFile;
import com.gardanex.literature.service.ILiteratureChartService;
import com.gardanex.literature.service.ILiteratureEventService;
import com.gardanex.literature.service.ILiteratureGeographicalService;
import com.gardanex.literature.service.ILiteratureOrgService;
import com.gardanex.literature.service.ILiteraturePersonalService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import com.gardanex.literature.service.ILiteratureVolumeFileService;
import com.gardanex.literature.service.ILiteratureVolumeService;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;

import java.util.ArrayList;
import java.util.HashMap;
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

/**
 * 古籍卷册信息 信息操作处理
 */
@Controller
@RequestMapping("/literature/literatureVolume")
public class LiteratureVolumeController extends BaseController
{
    /**
     * Shared class logger; in this controller only saveOrderNum writes to it.
     */
    public static final Logger log = LoggerFactory.getLogger(LiteratureVolumeController.class);

    /**
     * Root of every view name returned here; each handler appends a page name, so "/census"
     * becomes "literature/literatureVolume/census".
     */
    private String prefix = "literature/literatureVolume";

    /**
     * Bean-based volume service: list, insert, update, soft delete or revert, release changes,
     * hard delete, trash cleanup, ordering and lookup by rid.
     */
    @Autowired
    private ILiteratureVolumeService literatureVolumeService;

    /**
     * Looks up a book's properties by source id for the per-book pages and for the add form's
     * title.
     */
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    /**
     * Supplies the file rows that read and readOne page through one at a time.
     */
    @Autowired
    private ILiteratureVolumeFileService literatureVolumeFileService;

    /**
     * Gives the identifiers of the literature records in one source and volume; census counts them
     * and reuses the list as a filter.
     */
    @Autowired
    private ILiteratureService literatureService;

    /**
     * The chart, personal, org, event and geographical services below each return one count for
     * census, filtered by source id and the identifier list.
     */
    @Autowired
    private ILiteratureChartService literatureChartService;

    @Autowired
    private ILiteraturePersonalService literaturePersonalService;

    @Autowired
    private ILiteratureOrgService literatureOrgService;

    @Autowired
    private ILiteratureEventService literatureEventService;

    @Autowired
    private ILiteratureGeographicalService literatureGeographicalService;

    /**
     * Runs the table-name driven queries behind tptList and the template detail and edit pages,
     * returning rows as column maps.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Maps a table name to its resource pool, which holds the template id and the pool id.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns a template's fields filtered by display type: "list", "query" or "form".
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * 古籍卷册信息页面
     */
    @RequiresPermissions("literature:literatureVolume:view")
    @GetMapping({"/literatureVolume2", "/literatureVolume2/{sourceId}"})
    public String literatureVolume2(@PathVariable(required = false, name = "sourceId") String sourceId, ModelMap mmap)
    {
        // The table name is fixed here, while the detail, add and edit handlers take it from the
        // path; it is also put in the model.
        String tableName = "gjk_literature_volume";
        // A pool row must exist for this table, because its getters are called on the result
        // directly; its template id drives the three field queries.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 资源池id
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        // 模板字段列表信息展示
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        // 模板字段查询信息展示
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        // 模板字段表单信息展示
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        // sourceId comes from an optional path segment, so a request to "/literatureVolume2" alone
        // puts a null sourceId in the model.
        mmap.put("sourceId", sourceId);

        return prefix + "/literatureVolume2";
    }

    /**
     * 查询通用列表信息
     */
    @RequiresPermissions("literature:literatureVolume:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap)
    {
        // Trims every String value in place before anything else reads the map, so a padded table
        // name or search term still matches; setValue writes back into the same map that is later
        // passed to the query as filters.
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet())
        {
            if (entry.getValue() instanceof String)
            {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        // tableName comes from the request rather than from this controller, so this endpoint
        // serves any table that has a resource pool.
        String tableName = Convert.toStr(queryParamMap.get("tableName"));
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // For an unknown table an empty grid is returned and no content query is run.
        if (tptResourcePool == null)
        {
            return getEasyUIDataTable(new ArrayList<Map<String, Object>>());
        }
        // page and rows are the grid's page number and page size; the whole trimmed map is also
        // passed in, so page, rows and tableName travel along with the real filter fields.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(tableName, Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        // The response is built by hand so that rows and total come from the PageInfo; total is
        // the full match count, not the size of this page, e.g. 45 matches with rows=20 and page=3
        // give 5 rows and total 45.
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * 详情
     */
    @RequiresPermissions("literature:literatureVolume:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
        // Loads the pool for the table in the path, that pool's "form" fields, and the row whose
        // primary key is rid as a column map; the view receives all three.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 模板字段表单信息展示
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");

        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }

    /**
     * 详情 标签
     */
    @RequiresPermissions("literature:literatureVolume:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
        // Builds the same model as detail; only the returned view differs.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 模板字段表单信息展示
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");

        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * 新增--除标签
     */
    @GetMapping("/add2/{tableName}")
    public String add2(@PathVariable("tableName") String tableName, ModelMap mmap)
    {
        // A blank form needs only the form fields, so unlike addTab no resourcePoolId is put in
        // the model.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 模板字段表单信息展示
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        // This view name is the same one add(literatureSourceId) returns, but that handler fills
        // the model with literatureSourceId and title instead, so the view gets one set of
        // attributes or the other.
        return prefix + "/add";
    }

    /**
     * 新增--标签
     */
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap)
    {
        // Like add2, but resourcePoolId is also put in the model next to the form fields.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 模板字段表单信息展示
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool1.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 修改--除标签
     */
    @RequiresPermissions("literature:literatureVolume:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
        // Same data as detail plus resourcePoolId; the record is fetched by rid as a column map,
        // not as a LiteratureVolume bean.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 模板字段表单信息展示
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool1.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        // The "/edit" view name is also returned by edit(rid), which supplies a bean under the key
        // literatureVolume instead of tptTemplateContent.
        return prefix + "/edit";
    }

    /**
     * 修改--标签
     */
    @RequiresPermissions("literature:literatureVolume:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
        // Builds the same model as edit2; only the returned view differs.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 模板字段表单信息展示
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool1.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 保存排序
     */
    @RequiresPermissions("literature:literatureVolume:sort")
    @Log(title = "保存排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(@RequestParam Map<String, Object> paramMap)
    {
        // paramMap is handed to the service whole; this controller never reads its keys.
        try
        {
            return toAjax(literatureVolumeService.saveOrderNum(paramMap));
        }
        catch (Exception e)
        {
            // Any exception is logged with its stack trace and turned into a plain error result
            // rather than propagated, so the client learns that sorting failed but not why.
            log.error("古籍卷册排序失败！", e);
            return error();
        }
    }

    /**
     * 回收站页面
     */
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap)
    {
        // Builds the same model as literatureVolume2, minus sourceId, for the recycle-bin page of
        // the template-driven views.
        String tableName = "gjk_literature_volume";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // 资源池id
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        // 模板字段列表信息展示
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        // 模板字段查询信息展示
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        // 模板字段表单信息展示
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/recovery2";
    }

    /**
     * 古籍卷册信息
     */
    @RequiresPermissions("literature:literatureVolume:view")
    @GetMapping("/{literatureSourceId}")
    public String literatureVolume(@PathVariable("literatureSourceId") String literatureSourceId, ModelMap map)
    {
        // For an unknown source id the properties may be null; the value is placed in the model as
        // returned.
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(literatureSourceId);
        map.put("literatureProperties", literatureProperties);
        return prefix + "/literatureVolume";
    }

    /**
     * 查询古籍卷册信息列表
     */
    @RequiresPermissions("literature:literatureVolume:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(LiteratureVolume literatureVolume)
    {
        // The bound bean's fields are trimmed before filtering, and delFlag is then forced to "0",
        // so the main list returns only live rows whatever the client sent.
        ObjectUtil.objectToTrim(literatureVolume);
        easyUIStartPage();
        literatureVolume.setDelFlag("0");
        List<LiteratureVolume> list = literatureVolumeService.selectLiteratureVolumeList(literatureVolume);
        return getEasyUIDataTable(list);
    }

    /**
     * 新增古籍卷册信息
     */
    @GetMapping("/add/{literatureSourceId}")
    public String add(@PathVariable String literatureSourceId, ModelMap map)
    {
        map.put("literatureSourceId", literatureSourceId);
        LiteratureProperties properties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(literatureSourceId);
        // literatureSourceId always goes into the model, but title only when the book's properties
        // are found, so for an unknown id the form has no title.
        if (properties != null)
        {
            map.put("title", properties.getTitle());
        }
        return prefix + "/add";
    }

    /**
     * 新增保存古籍卷册信息
     */
    @RequiresPermissions("literature:literatureVolume:add")
    @Log(title = "古籍卷册信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(LiteratureVolume literatureVolume)
    {
        // The bean is passed on as bound, with no trimming and no delFlag set here; toAjax turns
        // the service's result into the response.
        return toAjax(literatureVolumeService.insertLiteratureVolume(literatureVolume));
    }

    /**
     * 修改古籍卷册信息
     */
    @RequiresPermissions("literature:literatureVolume:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
        // Bean lookup by rid for the bean-based edit form.
        LiteratureVolume literatureVolume = literatureVolumeService.selectLiteratureVolumeByRid(rid);
        mmap.put("literatureVolume", literatureVolume);
        return prefix + "/edit";
    }

    /**
     * 修改保存古籍卷册信息
     */
    @RequiresPermissions("literature:literatureVolume:edit")
    @Log(title = "古籍卷册信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(LiteratureVolume literatureVolume)
    {
        return toAjax(literatureVolumeService.updateLiteratureVolume(literatureVolume));
    }

    /**
     * 删除古籍卷册信息
     */
    @RequiresPermissions("literature:literatureVolume:remove")
    @Log(title = "古籍卷册信息", businessType = BusinessType.UPDATE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(LiteratureVolume literatureVolume)
    {
        // Soft delete: delFlag is set to "1" and the bean, as bound from the request, goes to the
        // same service method that revert calls with "0". That method returns an AjaxResult
        // itself, so toAjax is not applied.
        literatureVolume.setDelFlag("1");
        return literatureVolumeService.deleteOrRevertLiteratureVolumeByIds(literatureVolume);
    }

    /**
     * 导出古籍卷册信息列表
     */
    @RequiresPermissions("literature:literatureVolume:export")
    @Log(title = "古籍卷册信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(LiteratureVolume literatureVolume)
    {
        // delFlag is forced to "0" so recycled rows are never exported; unlike list, the filter
        // bean is not trimmed, so padded values are used as given.
        literatureVolume.setDelFlag("0");
        List<LiteratureVolume> list = literatureVolumeService.selectLiteratureVolumeList(literatureVolume);
        ExcelUtil<LiteratureVolume> util = new ExcelUtil<LiteratureVolume>(LiteratureVolume.class);
        // No paging call comes before the query in this method, and the whole filtered list is
        // written with LiteratureVolume as the row type.
        return util.exportExcel(list, "literatureVolume数据");
    }

    /**
     * 上架须知
     */
    @GetMapping("/grounding")
    public String grounding()
    {
        // Static tips page with no model data.
        return prefix + "/groundingTips";
    }

    /**
     * 上架古籍卷册
     */
    @RequiresPermissions("literature:literatureVolume:grounding")
    @Log(title = "古籍卷册信息", businessType = BusinessType.UPDATE)
    @PostMapping("/groundingLiteratureVolume")
    @ResponseBody
    public AjaxResult groundingLiteratureVolume(LiteratureVolume literatureVolume)
    {
        // Release and withdrawal share one service method, so the isRelease value set here ("0" to
        // release, "1" to withdraw) alone decides the direction.
        literatureVolume.setIsRelease("0");
        return toAjax(literatureVolumeService.groundingOrUnderLiteratureVolume(literatureVolume));
    }

    /**
     * 下架古籍卷册
     */
    @RequiresPermissions("literature:literatureVolume:under")
    @Log(title = "古籍卷册信息", businessType = BusinessType.UPDATE)
    @PostMapping("/underLiteratureVolume")
    @ResponseBody
    public AjaxResult underLiteratureVolume(LiteratureVolume literatureVolume)
    {
        literatureVolume.setIsRelease("1");
        return toAjax(literatureVolumeService.groundingOrUnderLiteratureVolume(literatureVolume));
    }

    /**
     * 回收站古籍卷册信息
     */
    @GetMapping("/recovery/{literatureSourceId}")
    public String recovery(@PathVariable String literatureSourceId, ModelMap map)
    {
        // Builds the same model as the per-book volume page, for the bean-based recycle-bin view.
        LiteratureProperties literatureProperties = literaturePropertiesService.selectLiteraturePropertiesBySourceId(literatureSourceId);
        map.put("literatureProperties", literatureProperties);
        return prefix + "/recovery";
    }

    /**
     * 查询回收站古籍卷册信息列表
     */
    @RequiresPermissions("literature:literatureVolume:recoveryList")
    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(LiteratureVolume literatureVolume)
    {
        // Mirror of list with delFlag forced to "1", so only recycled rows come back.
        ObjectUtil.objectToTrim(literatureVolume);
        easyUIStartPage();
        literatureVolume.setDelFlag("1");
        List<LiteratureVolume> list = literatureVolumeService.selectLiteratureVolumeList(literatureVolume);
        return getEasyUIDataTable(list);
    }

    /**
     * 删除回收站信息
     */
    @RequiresPermissions("literature:literatureVolume:delete")
    @Log(title = "古籍卷册回收站信息", businessType = BusinessType.DELETE)
    @PostMapping("/realRemove")
    @ResponseBody
    public AjaxResult realRemove(String ids)
    {
        // ids is passed on as the raw request string; splitting it is left to the service.
        return toAjax(literatureVolumeService.realDeleteLiteratureVolumeByIds(ids));
    }

    /**
     * 清空回收站
     */
    @RequiresPermissions("literature:literatureVolume:clean")
    @Log(title = "清空古籍卷册回收站", businessType = BusinessType.DELETE)
    @PostMapping("/clean")
    @ResponseBody
    public AjaxResult cleanUp()
    {
        // Takes no parameters; the scope of the purge is set entirely by cleanTrash.
        return toAjax(literatureVolumeService.cleanTrash());
    }

    /**
     * 还原回收站古籍卷册
     */
    @RequiresPermissions("literature:literatureVolume:revert")
    @Log(title = "还原回收站中古籍卷册", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revertLiteratureVolumeByIds(LiteratureVolume literatureVolume)
    {
        // Undoes remove: the same service call, but with delFlag set back to "0".
        literatureVolume.setDelFlag("0");
        return literatureVolumeService.deleteOrRevertLiteratureVolumeByIds(literatureVolume);
    }


    /**
     * 统计
     * @param rid
     * @param map
     */
    @GetMapping("/census/{rid}")
    public String census(@PathVariable("rid") String rid, ModelMap map)
    {
        // rid must match a volume, because the getters are called on the result directly; the
        // volume's source id and volume value then scope every count below.
        LiteratureVolume literatureVolume = literatureVolumeService.selectLiteratureVolumeByRid(rid);
        String literatureSourceId = literatureVolume.getLiteratureSourceId();
        String volume = literatureVolume.getVolume();
        map.put("title", literatureVolume.getTitle());
        map.put("volume", literatureVolume.getVolume());

        Literature literature = new Literature();
        literature.setLiteratureSourceId(literatureSourceId);
        literature.setVolume(volume);
        // These are the identifiers of the literature records in this source and volume. Their
        // number becomes literatureCount, and the list itself is the shared filter for the five
        // annotation counts.
        List<String> identifierList = literatureService.selectIdentifierByLiterature(literature);
        map.put("literatureCount", identifierList.size());

        // The same map instance, holding the identifier list under "identifiers", is handed to all
        // five query beans below.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("identifiers", identifierList);

        LiteratureChart literatureChart = new LiteratureChart();
        literatureChart.setLiteratureSourceId(literatureSourceId);
        literatureChart.setParams(mapParams);
        int literatureChartCount = literatureChartService.selectCountByLiteratureChart(literatureChart);
        map.put("literatureChartCount", literatureChartCount);

        LiteraturePersonal literaturePersonal = new LiteraturePersonal();
        literaturePersonal.setLiteratureSourceId(literatureSourceId);
        literaturePersonal.setParams(mapParams);
        int literaturePersonalCount = literaturePersonalService.selectCountByLiteraturePersonal(literaturePersonal);
        map.put("literaturePersonalCount", literaturePersonalCount);

        LiteratureOrg literatureOrg = new LiteratureOrg();
        literatureOrg.setLiteratureSourceId(literatureSourceId);
        literatureOrg.setParams(mapParams);
        int literatureOrgCount = literatureOrgService.selectCountByLiteratureOrg(literatureOrg);
        map.put("literatureOrgCount", literatureOrgCount);

        LiteratureEvent literatureEvent = new LiteratureEvent();
        literatureEvent.setLiteratureSourceId(literatureSourceId);
        literatureEvent.setParams(mapParams);
        int literatureEventCount = literatureEventService.selectCountByLiteratureEvent(literatureEvent);
        map.put("literatureEventCount", literatureEventCount);

        LiteratureGeographical literatureGeographical = new LiteratureGeographical();
        literatureGeographical.setLiteratureSourceId(literatureSourceId);
        literatureGeographical.setParams(mapParams);
        int literatureGeographicalCount = literatureGeographicalService.selectCountByLiteratureGeographical(literatureGeographical);
        map.put("literatureGeographicalCount", literatureGeographicalCount);

        // literatureProductCount is a fixed 0 and takes no part in allCount.
        map.put("literatureProductCount", 0);

        // allCount adds up only the five annotation counts and leaves out literatureCount, e.g.
        // charts 3, personal 2, org 1, events 0 and places 4 give 10, however many identifiers
        // there are.
        int allCount = literatureChartCount+literaturePersonalCount+literatureOrgCount+literatureEventCount+literatureGeographicalCount;
        map.put("allCount", allCount);

        return prefix + "/census";
    }

    /**
     * 查看古籍文件
     */
    @RequiresPermissions("literature:literatureVolume:read")
    @GetMapping("/read/{literatureSourceId}/{volume}/{pageNum}")
    public String read(@PathVariable("literatureSourceId") String literatureSourceId,  @PathVariable("volume") String volume, @PathVariable("pageNum") int pageNum, ModelMap mmap)
    {
        // The filter selects one volume's files. PageHelper with a page size of 1 turns pageNum
        // into "the pageNum-th file", e.g. pageNum 3 returns the third row, and total is the
        // volume's file count.
        LiteratureVolumeFile literatureVolumeFile = new LiteratureVolumeFile();
        literatureVolumeFile.setLiteratureSourceId(literatureSourceId);
        literatureVolumeFile.setVolume(volume);
        // startPage applies to the next query run on this thread, so only the plain constructor
        // below may sit between it and selectLiteratureVolumeFileList; the returned Page gets its
        // total once that query runs.
        Page page = PageHelper.startPage(pageNum, 1);
        LiteratureVolumeFile literatureVolumeFileOne = new LiteratureVolumeFile();
        List<LiteratureVolumeFile> list = literatureVolumeFileService.selectLiteratureVolumeFileList(literatureVolumeFile);
        // A page past the end, or a volume with no files, gives an empty list; the blank bean
        // keeps the view's literatureVolumeFile non-null.
        if(list.size() > 0){
            literatureVolumeFileOne = list.get(0);
        }

        mmap.put("literatureVolumeFile", literatureVolumeFileOne);
        mmap.put("pageNum", pageNum);
        mmap.put("total", page.getTotal());

        return prefix +"/read";
    }

    /**
     * 查看古籍文件
     */
    @RequiresPermissions("literature:literatureVolume:read")
    @PostMapping("/readOne")
    @ResponseBody
    public AjaxResult readOne(@RequestBody JSONObject jsonObject)
    {
        // JSON form of read, for paging without reloading the page; the fields are read from the
        // request body by name. pageNum must be present, because startPage takes an int and a null
        // Integer would throw on unboxing.
        String literatureSourceId = jsonObject.getString("literatureSourceId");
        String volume = jsonObject.getString("volume");
        Integer pageNum = jsonObject.getInteger("pageNum");

        LiteratureVolumeFile literatureVolumeFile = new LiteratureVolumeFile();
        literatureVolumeFile.setLiteratureSourceId(literatureSourceId);
        literatureVolumeFile.setVolume(volume);
        // Same paging rule as read: nothing may query between this call and the file list select.
        Page page = PageHelper.startPage(pageNum, 1);
        List<LiteratureVolumeFile> list = literatureVolumeFileService.selectLiteratureVolumeFileList(literatureVolumeFile);
        // Same empty-page rule as read, written as a conditional expression.
        LiteratureVolumeFile literatureVolumeFileOne = list.isEmpty() ? new LiteratureVolumeFile() : list.get(0);

        JSONObject object = new JSONObject();
        object.put("literatureVolumeFile", literatureVolumeFileOne);
        object.put("pageNum", pageNum);
        object.put("total", page.getTotal());
        // The client gets the file, the pageNum it asked for and the file total, enough to show a
        // position such as 3 of 12.
        return AjaxResult.success(object);
    }
}
