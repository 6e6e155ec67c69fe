/*
 * Serves the book-properties pages and their JSON endpoints in two styles. The template-driven
 * style looks up a resource pool by table name, loads that pool's template fields for the display
 * types "list", "query" and "form", and puts them in the model so one generic view can render
 * grid, filter and form. Row data for that style goes through the template content service, keyed
 * by table name. The entity-bound style binds request fields straight into BookProperties, and
 * most of its handlers delegate to the book-properties service. Handlers share no mutable state:
 * each request reads only the injected services and the fixed view prefix.
 */
package com.gardanex.book.controller;

import com.github.pagehelper.PageInfo;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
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
import com.gardanex.file.ftp.properties.FTPProperties;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.knowledge.common.service.ICategoryContentService;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.product.service.IProductService;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;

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
 * 图书信息管理Controller
 */
@Controller
@RequestMapping("/book/bookProperties")
public class BookPropertiesController extends BaseController {

    /**
     * Logger used by the catch blocks of most handlers; importData logs through the inherited
     * logger field instead.
     */
    public static final Logger log = LoggerFactory.getLogger(BookPropertiesController.class);

    /**
     * Base of every view name returned here; for example prefix + "/detail" resolves to
     * "book/bookProperties/detail".
     */
    private String prefix = "book/bookProperties";

    /**
     * Handles the entity-bound queries and most writes: template-form updates, delete-flag
     * changes, ordering, suggest flags, grounding, import and the uniqueness check.
     */
    @Autowired
    private IBookPropertiesService bookPropertiesService;

    /**
     * Used only by census, which also queries chartService, personalService, orgService,
     * eventService, geographicalService and productService, each once with the same source id.
     */
    @Autowired
    private IBookService bookService;

    @Autowired
    private IChartService chartService;

    @Autowired
    private ICategoryContentService categoryContentService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IOrgService orgService;

    @Autowired
    private IEventService eventService;

    @Autowired
    private IGeographicalService geographicalService;

    @Autowired
    private IProductService productService;

    /**
     * Lists remote files for the XML import page through getFtpFileList.
     */
    @Autowired
    private FTPService ftpService;

    @Autowired
    private FTPProperties ftpProperties;

    /**
     * Generic row access keyed by table name: paged grid, export list, single row by primary id,
     * and batch insert.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Resolves a table name to its resource pool, which carries the template id and the pool id
     * placed in several models.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns a template's fields filtered by display type; this controller asks only for "list",
     * "query" and "form".
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * 进入国图-模板化
     *
     * @param mmap 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:view")
    @GetMapping("/bookProperties2")
    public String bookProperties2(ModelMap mmap) {
        // Fixed table for this page, while detail, add and edit take the table name from the URL
        // path.
        String tableName = "tsk_book_properties";
        // Needs a resource pool registered for the table, since the pool's ids are read on the
        // next lines without a null check.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        // Same template id is queried three times, changing only the display type; this first list
        // supplies the grid columns.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "list");

        // Fields offered as search filters on the page.
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "query");

        // Fields used by the add and edit forms opened from this page.
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");

        // These five model keys are what the view reads; bookProperties3, recovery2, suggestList2
        // and suggestList3 put the same keys and differ only in the view they return.
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/bookProperties2";

    }

    /**
     * 进入国图-模板化
     *
     * @param mmap 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:view")
    @GetMapping(value = "/bookProperties3")
    public String bookProperties3(ModelMap mmap) {
        // Builds exactly the model of bookProperties2; only the view name returned at the end
        // differs.
        String tableName = "tsk_book_properties";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "list");

        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "query");

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/bookProperties_guotu";

    }

    /**
     * 图书种类信息（分页查询）模板化
     *
     * @param queryParamMap 查询请求参数集合
     * @return 分页集合
     */
    @RequiresPermissions("book:bookProperties:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
        // Holds a trimmed, non-empty source_id2 value that later overrides source_id.
        String source_id2 = null;
        // Trims every String value in place through entry.setValue, so the service receives
        // trimmed filters; non-String values are left as they are.
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
                // Only a source_id2 that is non-empty after trimming is kept; a blank one leaves
                // source_id untouched.
                if ("source_id2".equals(entry.getKey())) {
                    if ((StringUtils.isNotNull(value.trim())) && !"".equals(value.trim())) {
                        source_id2 = value.trim();
                    }
                }
            }
        }
        // Map.replace changes source_id only if that key is already present, so without a
        // source_id parameter source_id2 has no effect. Example: source_id="" and source_id2=" B12
        // " make source_id "B12".
        if (source_id2 != null) {
            queryParamMap.replace("source_id", source_id2);
        }
        // tableName, page and rows are read from the same map, and the whole map is also passed
        // on, so those keys travel with the filters.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(
                Convert.toStr(queryParamMap.get("tableName")),
                Convert.toInt(queryParamMap.get("page")),
                Convert.toInt(queryParamMap.get("rows")),
                queryParamMap);
        // EasyUI payload: the code marks success, rows holds the current page only, and total is
        // the full match count. Example: rows=10, page=3 with 25 matches gives 5 rows and total
        // 25.
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }
    /**
     * 图书种类信息（分页查询）模板化
     *
     * @param queryParamMap 查询请求参数集合
     * @return 分页集合
     */
    @RequiresPermissions("book:bookProperties:query")
    @PostMapping("/tpt_list2")
    @ResponseBody
    public EasyUITableDataInfo tptList2(@RequestParam Map<String, Object> queryParamMap) {
        // Same trimming as tptList but without the source_id2 override, and it needs the "query"
        // permission instead of "list".
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(
                Convert.toStr(queryParamMap.get("tableName")),
                Convert.toInt(queryParamMap.get("page")),
                Convert.toInt(queryParamMap.get("rows")),
                queryParamMap);
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * 图书种类信息详情模板化
     *
     * @param tableName     表名
     * @param rid           唯一标识符
     * @param mmap          模板映射
     * @return 图书种类信息详情模板化
     */
    @Log(title = "图书信息管理", businessType = BusinessType.INFO)
    @RequiresPermissions("book:bookProperties:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName,
                         @PathVariable("rid") String rid,
                         ModelMap mmap) {

        // Any table with a registered resource pool can be shown, because the table name comes
        // from the path.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");

        // Row is fetched by rid from the named table; the form fields then decide which of its
        // columns the view displays.
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";

    }
    /**
     * 图书种类信息详情Tab
     *
     * @param tableName     表名
     * @param rid           唯一标识符
     * @param mmap          模板映射
     * @return 图书种类信息详情模板化
     */
    @Log(title = "图书信息管理", businessType = BusinessType.INFO)
    @RequiresPermissions("book:bookProperties:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName,
                            @PathVariable("rid") String rid,
                            ModelMap mmap) {
        
        // Builds the same model as detail; only the returned view differs.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");
        
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
        
    }

    /**
     * 进入图书种类信息添加页面模板化
     *
     * @param tableName 表名
     * @param mmap 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // The add page needs form fields only; no row is loaded and no pool id is passed, unlike
        // addTab.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }
    /**
     * 进入图书种类信息添加页面模板化
     *
     * @param tableName 表名
     * @param mmap 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");
        
        mmap.put("tableName", tableName);
        // addTab also passes resourcePoolId, which the plain add page does not receive.
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 新增保存图书种类信息模板化
     *
     * @param saveParamMapList 保存参数集合
     */
    @RequiresPermissions("book:bookProperties:add")
    @Log(title = "图书信息管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            // Returns the service's own AjaxResult, so success or failure details come from the
            // service; any thrown exception is logged and turned into a generic error().
            return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * 进入修改图书种类信息页面模板化
     *
     * @param tableName     表名
     * @param rid           唯一标识符
     * @param mmap 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName,
                        @PathVariable("rid") String rid,
                        ModelMap mmap) {
        // Loads the form fields and the existing row so the form opens pre-filled.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");

        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        // This view name is shared with edit(rid), which puts "bookProperties" in the model
        // instead of tptTemplateContent, so the view gets different keys depending on the route
        // used.
        return prefix + "/edit";
    }

    /**
     * 进入修改图书种类信息页面模板化
     *
     * @param tableName     表名
     * @param rid           唯一标识符
     * @param mmap 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName,
                          @PathVariable("rid") String rid,
                          ModelMap mmap) {
        // Same model as edit2, rendered by the tab-style view.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");
        
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 修改保存图书种类信息
     */
    @RequiresPermissions("book:bookProperties:edit")
    @Log(title = "图书信息管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            // Saves go through the book-properties service, while addSave inserts through the
            // template content service; toAjax wraps the service's return value.
            return toAjax(bookPropertiesService.updateBookPropertiesContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * 保存图书顺序
     */
    @RequiresPermissions("book:bookProperties:order")
    @Log(title = "图书信息管理", businessType = BusinessType.ORDER)
    @PostMapping(value = "/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(@RequestParam Map<String, Object> paramMap) {
        try {
            // The raw request parameter map is passed unchanged; any failure becomes a fixed error
            // message.
            return toAjax(bookPropertiesService.saveOrderNum(paramMap));
        } catch (Exception e) {
            log.error("图书排序失败！", e);
            return error("图书排序失败！");
        }
    }

    /**
     * 删除图书种类信息
     *
     * @param sourceIds 标识号
     * @return 删除是否成功
     */
    @RequiresPermissions("book:bookProperties:remove")
    @Log(title = "图书信息管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String rids) {
        try {
            // Passes the flag pair ("1", "0"); revert passes the reverse ("0", "1"), and remove2
            // and clean2 pass ("2", "1"), so argument order is what separates these endpoints.
            return bookPropertiesService.updateBatchBookPropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "1", "0", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书种类信息失败！", e);
            return error("删除图书种类信息失败！");
        }
    }

    /**
     * Needs its own permission, remove2, and differs from remove only in the flag pair it sends.
     */
    @RequiresPermissions("book:bookProperties:remove2")
    @Log(title = "图书信息管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove2")
    @ResponseBody
    public AjaxResult remove2(String sourceIds, String rids) {
        try {
            return bookPropertiesService.updateBatchBookPropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "2", "1", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书种类信息失败！", e);
            return error("删除图书种类信息失败！");
        }
    }

    /**
     * 清空国图回收站的图书种类信息
     *
     * @return 清空国图回收站的图书种类信息结果
     */
    @RequiresPermissions("book:bookProperties:clean")
    @Log(title = "图书信息管理", businessType = BusinessType.CLEAN)
    @PostMapping("/clean2")
    @ResponseBody
    public AjaxResult clean2() {
        try {
            // Selects every record with flag "1", the same set recoveryList shows; nothing starts
            // paging here, so the result is the whole set.
            BookProperties bookProperties = new BookProperties();
            bookProperties.setDelFlag("1");
            List<BookProperties> list = bookPropertiesService.selectAdminBookPropertiesList(bookProperties);

            // Builds matching comma-joined id strings in the same order. Example: records (A, r1)
            // and (B, r2) give sourceIds "A,B" and rids "r1,r2".
            String sourceIds = null;
            String rids = null;
            if (StringUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.isNull(sourceIds)) {
                        sourceIds = list.get(i).getSourceId();
                        rids = list.get(i).getRid();
                    } else {
                        sourceIds = sourceIds + "," + list.get(i).getSourceId();
                        rids = rids + "," + list.get(i).getRid();
                    }
                }
            }
            // With an empty result both strings stay null and are passed as null to the service.
            return bookPropertiesService.updateBatchBookPropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "2", "1",
                    rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书种类信息失败！", e);
            return error("删除图书种类信息失败！");
        }
    }

    /**
     * 国图回收站显示
     *
     * @param mmap 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:recycle")
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {
        // Same model as bookProperties2; only the recycle-bin view differs.
        String tableName = "tsk_book_properties";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "list");

        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "query");

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/recovery2";
    }

    /**
     * 回收站图书信息还原
     *
     * @param sourceIds 国图标识
     * @return 是否成功
     */
    @RequiresPermissions("book:bookProperties:revert")
    @Log(title = "图书信息回收站管理", businessType = BusinessType.REVERT)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revertBookPropertiesByIds(String sourceIds, String rids) {
        try {
            // Passes ("0", "1"), the reverse of remove's pair.
            return bookPropertiesService.updateBatchBookPropertiesDelFlagBySourceIdsAndDelFlag(sourceIds, "0", "1", rids, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原图书种类信息失败！", e);
            return error("还原图书种类信息失败！");
        }
    }

    /**
     * 推荐
     *
     * @param rids 唯一标识符串
     * @return AjaxResult 处理状态
     */
    @RequiresPermissions("book:bookProperties:suggest")
    @Log(title = "图书种类推荐", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String rids) {
        try {
            // Always sends type "1" for the whole comma-separated rids string.
            return bookPropertiesService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 推荐
     *
     * @param rid  唯一标识符
     * @param type 推荐类型
     * @return AjaxResult 处理状态
     */
    @RequiresPermissions("book:bookProperties:suggest")
    @Log(title = "图书种类推荐", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String rid, String type) {
        try {
            // Unlike suggest, the type comes from the client and only one rid is sent.
            return bookPropertiesService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 取消推荐
     *
     * @param rid  唯一标识符
     * @param type 推荐类型
     * @return AjaxResult 处理状态
     */
    @RequiresPermissions("book:bookProperties:cancelSuggest")
    @Log(title = "图书种类推荐", businessType = BusinessType.SUGGEST)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String rid, String type) {
        try {
            // Makes the same call as suggest2, so the client's type value alone decides the
            // effect; only the permission and error message differ.
            return bookPropertiesService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("取消推荐操作失败！", e);
            return error("取消推荐操作失败！");
        }
    }

    /**
     * 图书推荐排序
     *
     * @param mmap 添加数据
     * @return 请求地址
     */
    @RequiresPermissions("book:bookProperties:suggest")
    @GetMapping("/suggestList2")
    public String suggestList2(ModelMap mmap) {
        // Same model as bookProperties2, rendered by the suggest view.
        String tableName = "tsk_book_properties";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "list");

        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "query");

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggestBookProperties2";
    }

    /**
     * 图书推荐排序
     *
     * @param mmap 添加数据
     * @return 请求地址
     */
    @RequiresPermissions("book:bookProperties:suggest")
    @GetMapping("/suggestList3")
    public String suggestList3(ModelMap mmap) {
        // Same model as suggestList2; only the view name differs.
        String tableName = "tsk_book_properties";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "list");

        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "query");

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.
                selectTptTemplateFieldListByTemplateIdAndDisplayType(
                        tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggestBookProperties_guotu";
    }

    /**
     * 导入模板下载
     *
     * @return 导入模板下载结果
     */
    @RequiresPermissions("book:bookProperties:import")
    @GetMapping("/importTemplate")
    @ResponseBody
    public AjaxResult importTemplate() {
        // The template layout comes from the BookProperties class passed to ExcelUtil.
        ExcelUtil<BookProperties> util = new ExcelUtil<BookProperties>(BookProperties.class);
        return util.importTemplateExcel("图书种类数据");
    }

    /**
     * 导入图书种类数据
     *
     * @param file          文件
     * @param updateSupport 修改支持
     * @return 导入结果
     * @throws Exception 异常
     */
    @RequiresPermissions("book:bookProperties:import")
    @PostMapping("/importData")
    @ResponseBody
    public AjaxResult importData(MultipartFile file, boolean updateSupport) throws Exception {
        try {
            ExcelUtil<BookProperties> util = new ExcelUtil<BookProperties>(BookProperties.class);
            // Whole workbook is parsed before the service runs; updateSupport and the login name
            // are passed through unchanged.
            List<BookProperties> bookPropertiesList = util.importExcel(file.getInputStream());
            return bookPropertiesService.importBookProperties(bookPropertiesList, updateSupport, getLoginName());
        } catch (Exception e) {
            // Any failure, including an unreadable file, is reported as a fixed error message
            // rather than propagated.
            logger.error("导入图书种信息失败！", e);
            return AjaxResult.error("导入图书种信息失败！");
        }
    }

    @RequiresPermissions("book:bookProperties:online")
    @GetMapping(value = "/grounding")
    public String grounding() {
        // Renders a page only; the grounding itself is done by groundingBookProperties.
        return prefix + "/groundingTips";
    }

    /**
     * 上架图书种类信息
     *
     * @param rids     唯一标识符串
     * @return 上架结果
     */
    @RequiresPermissions("book:bookProperties:online")
    @Log(title = "图书信息管理", businessType = BusinessType.ONLINE)
    @PostMapping("/groundingBookProperties")
    @ResponseBody
    public AjaxResult groundingBookProperties(String rids, Integer groundingType) {
        try {
            // Passes "0" with the client's groundingType; underBookProperties uses the same
            // service call with "1" and a null type.
            return bookPropertiesService.upperAndLowerBookProperties(rids, "0", groundingType, getLoginName());
        } catch (Exception e) {
            log.error("上架图书种类信息失败！", e);
            return error("上架图书种类信息失败！");
        }
    }

    /**
     * 下架图书种类信息
     *
     * @param rids     唯一标识符串
     * @return 下架结果
     */
    @RequiresPermissions("book:bookProperties:offline")
    @Log(title = "图书信息管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/underBookProperties")
    @ResponseBody
    public AjaxResult underBookProperties(String rids) {
        try {
            // Passes "1" and a null groundingType, so no grounding type applies to this operation.
            return bookPropertiesService.upperAndLowerBookProperties(rids, "1", null, getLoginName());
        } catch (Exception e) {
            log.error("下架图书种类信息失败！", e);
            return error("下架图书种类信息失败！");
        }
    }

    /**
     * 校验图书基础文献记录标识号是否存在
     *
     * @param sourceId 图书基础文献记录标识号
     * @return 校验结果
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId) {
        try {
            // Only records with flag "0" count as taken, so an id held only by a recycled or
            // further-flagged record does not block reuse.
            BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
            if (bookProperties != null) {
                // A duplicate returns a warning, not an error, so the caller can tell a taken id
                // apart from a failed check.
                return AjaxResult.warn("图书基础文献记录标识号：" + sourceId + "，已存在！");
            }
            return AjaxResult.success();
        } catch (Exception e) {
            log.error("校验图书基础文献记录标识号唯一性失败！", e);
            return error("校验图书基础文献记录标识号唯一性失败！");
        }
    }

    /**
     * 导出国图图书信息
     *
     * @param queryParamMap 查询请求参数集合
     * @return 导出excel
     */
    @RequiresPermissions("book:bookProperties:export")
    @PostMapping("/export2")
    @ResponseBody
    public AjaxResult export2(@RequestParam Map<String, Object> queryParamMap) {
        // Same trimming as the grid endpoints, but no page or rows are read, so every matching row
        // is exported.
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        List<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridExportList(
                Convert.toStr(queryParamMap.get("tableName")),
                queryParamMap);
        // Rows are maps rather than an entity, so no class is given and exportToExcel is used
        // instead of exportExcel.
        ExcelUtil<Map<String, Object>> util = new ExcelUtil<Map<String, Object>>(null);
        return util.exportToExcel(list, "导出数据");
    }

    /**
     * 进入图书信息管理页面
     *
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:view")
    @GetMapping
    public String bookProperties() {
        return prefix + "/bookProperties";
    }

    /**
     * 图书种类信息（分页查询）
     *
     * @param bookProperties 条件
     * @return 分页集合
     */
    @RequiresPermissions("book:bookProperties:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookProperties bookProperties) {
        // Trims the bound fields, then starts EasyUI paging for the query that follows.
        ObjectUtil.objectToTrim(bookProperties);
        easyUIStartPage();
        // Forces flag "0" after binding, overriding any delFlag the client sent.
        bookProperties.setDelFlag("0");
        List<BookProperties> list = bookPropertiesService.selectAdminBookPropertiesList(bookProperties);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书种类信息
     *
     * @param bookProperties 图书种类信息
     * @return 导出excel
     */
    @RequiresPermissions("book:bookProperties:export")
    @Log(title = "图书种类信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookProperties bookProperties) {
        // Forces flag "0" and uses the non-admin select with no paging, so all matching records
        // are exported.
        bookProperties.setDelFlag("0");
        List<BookProperties> list = bookPropertiesService.selectBookPropertiesList(bookProperties);
        ExcelUtil<BookProperties> util = new ExcelUtil<BookProperties>(BookProperties.class);
        return util.exportExcel(list, "图书分类数据");
    }

    /**
     * 进入图书种类信息添加页面
     *
     * @return 进入图书种类信息添加页面
     */
    @GetMapping("/add")
    public String add() {
        // Path /add without a table name; it returns the same view as add(tableName) but puts no
        // form fields in the model.
        return prefix + "/add";
    }

    /**
     * 新增保存图书种类信息
     */
    @RequiresPermissions("book:bookProperties:add")
    @Log(title = "图书种类信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookProperties bookProperties) {
        // Binds request fields into a BookProperties object, unlike /addSave, which takes a JSON
        // list of maps.
        return toAjax(bookPropertiesService.insertBookProperties(bookProperties));
    }

    /**
     * 进入修改图书种类信息页面
     *
     * @param rid 标识号
     * @param mmap 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Puts the entity under "bookProperties"; the template-based edit2 fills the same view
        // with other keys.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesById(rid);
        mmap.put("bookProperties", bookProperties);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书种类信息
     */
    @RequiresPermissions("book:bookProperties:edit")
    @Log(title = "图书种类信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookProperties bookProperties) {
        return toAjax(bookPropertiesService.updateBookProperties(bookProperties));
    }

    /**
     * 进入图书种类回收站信息管理页面
     *
     * @return 试图字符串
     */
    @GetMapping("/recovery")
    public String recovery() {
        return prefix + "/recovery";
    }

    /**
     * 图书种类回收站信息
     *
     * @param bookProperties 条件
     * @return 分页集合
     */
    @RequiresPermissions("book:bookProperties:recoveryList")
    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(BookProperties bookProperties) {
        // Same steps as list but with flag "1", so only recycled records are listed.
        ObjectUtil.objectToTrim(bookProperties);
        easyUIStartPage();
        bookProperties.setDelFlag("1");
        List<BookProperties> list = bookPropertiesService.selectAdminBookPropertiesList(bookProperties);
        return getEasyUIDataTable(list);
    }

    /**
     * 彻底删除
     *
     * @param ids 标识号
     * @return 彻底删除是否成功
     */
    @RequiresPermissions("book:bookProperties:delete")
    @Log(title = "图书种类回收站信息", businessType = BusinessType.DELETE)
    @PostMapping("/realRemove")
    @ResponseBody
    public AjaxResult realRemove(String ids) {
        // The ids string goes to the service unchanged; no flag pair is involved here.
        return toAjax(bookPropertiesService.realDeleteBookPropertiesByIds(ids));
    }

    /**
     * 清空图书种类回收站
     *
     * @return 清空图书种类回收站结果
     */
    @RequiresPermissions("book:bookProperties:clean")
    @Log(title = "清空图书种类回收站", businessType = BusinessType.DELETE)
    @PostMapping("/clean")
    @ResponseBody
    public AjaxResult cleanUp() {
        return toAjax(bookPropertiesService.cleanTrash());
    }

    /**
     * 图书种类统计
     *
     * @param rid 唯一标识符
     * @param map 模板映射
     * @return 试图字符串
     */
    @RequiresPermissions("book:bookProperties:census")
    @GetMapping("/census/{rid}")
    public String census(@PathVariable("rid") String rid, ModelMap map) {
        // Requires the rid to exist, since the title and source id are read from the result
        // without a null check.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesById(rid);
        map.put("title", bookProperties.getTitle());
        int bookCount = bookService.selectCountBySourceId(bookProperties.getSourceId());
        map.put("bookCount", bookCount);
        int chartCount = chartService.selectCountBySourceId(bookProperties.getSourceId());
        map.put("chartCount", chartCount);
        int personalCount = personalService.selectCountBySourceId(bookProperties.getSourceId());
        map.put("personalCount", personalCount);
        int orgCount = orgService.selectCountBySourceId(bookProperties.getSourceId());
        map.put("orgCount", orgCount);
        int eventCount = eventService.selectCountBySourceId(bookProperties.getSourceId());
        map.put("eventCount", eventCount);
        int geographicalCount = geographicalService.selectCountBySourceId(bookProperties.getSourceId());
        map.put("geographicalCount", geographicalCount);
        int productCount = productService.selectCountBySourceId(bookProperties.getSourceId());
        map.put("productCount", productCount);
        // Sums the five knowledge-category counts but not bookCount or chartCount. Example: counts
        // 3, 2, 1, 0 and 4 give categoryCount 10.
        map.put("categoryCount", personalCount + orgCount + eventCount + geographicalCount + productCount);
        return prefix + "/census";
    }

    /**
     * 进入推荐图书种类信息页面
     *
     * @return 请求地址
     */
    @GetMapping("/suggestList")
    public String suggestList() {
        return prefix + "/suggestBookProperties";
    }

    /**
     * 获取推荐图书列表
     *
     * @param bookProperties 条件
     * @return 分页集合
     */
    @RequiresPermissions("book:bookProperties:suggestList")
    @PostMapping("/suggestBookPropertiesList")
    @ResponseBody
    public EasyUITableDataInfo suggestList(BookProperties bookProperties) {
        // Limits the list to records with flag "0" and isHot "0"; both override any bound values.
        ObjectUtil.objectToTrim(bookProperties);
        easyUIStartPage();
        bookProperties.setDelFlag("0");
        bookProperties.setIsHot("0");
        List<BookProperties> list = bookPropertiesService.selectAdminBookPropertiesList(bookProperties);
        return getEasyUIDataTable(list);
    }

    /**
     * 保存推荐排序
     *
     * @param ids 标识号
     * @return 保存推荐排序结果
     */
    @RequiresPermissions("book:bookProperties:sort")
    @Log(title = "图书种类保存推荐排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveHotOrderNum")
    @ResponseBody
    public AjaxResult saveHotOrderNum(String ids) {
        // A null or empty ids string returns an error before the service is called.
        if (StringUtils.isEmpty(ids)) {
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        return toAjax(bookPropertiesService.saveHotOrderNum(ids));
    }

    @PostMapping("/selectBookPropertiesList")
    @ResponseBody
    public List<BookProperties> selectBookPropertiesList() {
        // Returns every record with flag "0" with no paging.
        BookProperties bookProperties = new BookProperties();
        bookProperties.setDelFlag("0");
        return bookPropertiesService.selectAdminBookPropertiesList(bookProperties);
    }

    /**
     * 导入图书文件
     *
     * @return 导入图书文件地址
     */
    @GetMapping("/importXml")
    public String importXml(ModelMap modelMap) {
        return prefix + "/importXml";
    }

    @PostMapping("/getFtpFileList")
    @ResponseBody
    public List<FtpFile> getFtpFileList(FtpFile ftpFile) {
        // The resource-type constant tells the FTP service to list files for the book resource
        // type.
        return ftpService.getFileListByPath(ftpFile, ResourceTypeConstants.RESOURCE_BOOK);
    }

    /*  导入图书XML文件相关  */

    /**
     * 导入图书文件-无属性体-图种解析失败
     *
     * @return 导入图书文件-无属性体-图种解析失败地址
     */
    @GetMapping("/importXmlNoPropertiesTab")
    public String importXmlNoPropertiesTab() {
        // This page and the import pages after it only return view names; the pages themselves
        // fetch their data from other endpoints.
        return prefix + "/importXmlNoPropertiesTab";
    }

    /**
     * 导入图书文件-图书下架
     *
     * @return 导入图书文件-图书下架地址
     */
    @GetMapping("/importXmlReleaseTab")
    public String importXmlReleaseTab() {
        return prefix + "/importXmlReleaseTab";
    }

    /**
     * 导入图书文件-统计
     *
     * @return 导入图书文件-统计地址
     */
    @GetMapping("/importXmlCount")
    public String importXmlCount() {
        return prefix + "/importXmlCount";
    }

    /**
     * 导入图书文件-图书封面处理方式
     *
     * @return 导入图书文件-图书封面处理方式地址
     */
    @GetMapping("/importXmlCoverOrSkip")
    public String importXmlCoverOrSkip() {
        return prefix + "/importXmlCoverOrSkip";
    }

    /**
     * 导入图书文件-未导入图书列表
     *
     * @return 导入图书文件-未导入图书列表地址
     */
    @GetMapping("/importXmlFailTab")
    public String importXmlFailTab() {
        return prefix + "/importXmlFailTab";
    }

    /**
     * 导入图书文件-定时器配置
     *
     * @return 导入图书文件-定时器配置地址
     */
    @GetMapping("/importXmlTimeConfig")
    public String importXmlTimeConfig(ModelMap modelMap) {
        return prefix + "/importXmlTimeConfig";
    }

}
