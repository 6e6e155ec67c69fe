/*
 * Spring MVC controller under /book/bookVolume that serves pages and JSON for book volume records
 * in two styles. The template-driven endpoints (bookVolume2, tpt_list, detail, add, edit and their
 * Tab variants, recovery2) resolve a table name to a resource pool, then load that pool's template
 * fields by display type ("list", "query", "form") so the view can build its grid, search bar and
 * form from configuration. The entity endpoints go through IBookVolumeService using two flags:
 * delFlag "0" for live rows and "1" for the recycle bin, and isRelease "0" for on-shelf and "1"
 * for off-shelf. census adds up counts from the related Book* services, and read/readOne page
 * through a volume's files one file per page with PageHelper.
 */
package com.gardanex.book.controller;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookChart;
import com.gardanex.book.domain.BookEvent;
import com.gardanex.book.domain.BookGeographical;
import com.gardanex.book.domain.BookOrg;
import com.gardanex.book.domain.BookPersonal;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookVolume;
import com.gardanex.book.domain.BookVolumeFile;
import com.gardanex.book.service.IBookChartService;
import com.gardanex.book.service.IBookEventService;
import com.gardanex.book.service.IBookGeographicalService;
import com.gardanex.book.service.IBookOrgService;
import com.gardanex.book.service.IBookPersonalService;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.book.service.IBookVolumeFileService;
import com.gardanex.book.service.IBookVolumeService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.poi.ExcelUtil;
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
 * 图书卷册信息 信息操作处理
 *
 */
@Controller
@RequestMapping("/book/bookVolume")
public class BookVolumeController extends BaseController
{
    /**
     * Shared logger; only saveOrderNum writes to it, when ordering fails.
     */
    public static final Logger log = LoggerFactory.getLogger(BookVolumeController.class);
    /**
     * View-name prefix; every page handler returns prefix plus a template name under this folder.
     */
    private String prefix = "book/bookVolume";

    @Autowired
    private IBookPropertiesService bookPropertiesService;

    @Autowired
    private IBookVolumeService bookVolumeService;

    @Autowired
    private IBookService bookService;

    @Autowired
    private IBookChartService bookChartService;

    @Autowired
    private IBookPersonalService bookPersonalService;

    @Autowired
    private IBookOrgService bookOrgService;

    @Autowired
    private IBookEventService bookEventService;

    @Autowired
    private IBookGeographicalService bookGeographicalService;

    @Autowired
    private IBookVolumeFileService bookVolumeFileService;

    /**
     * Reads and pages rows generically by table name, returning each row as a column-to-value map
     * instead of a typed entity.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Maps a table name to its resource pool, which carries the template id and the resource pool
     * id used throughout the template-driven pages.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns a template's fields filtered by display type; this class asks only for "list",
     * "query" and "form".
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * 跳转到卷册列表
     */
    @RequiresPermissions("book:bookVolume:view")
    @GetMapping({"/bookVolume2", "/bookVolume2/{sourceId}"})
    public String bookVolume2(@PathVariable(required = false, name = "sourceId") String sourceId, ModelMap mmap) {
        // The table is fixed here, unlike detail/add/edit, which take it from the path. The pool
        // is used without a null check, so a table with no pool fails here rather than rendering
        // an empty page as tptList does.
        String tableName = "tsk_book_volume";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        // All three lookups use the same template id and differ only in display type: grid
        // columns, search fields and form fields.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        // sourceId is optional, so it is null when the page is opened as /bookVolume2 without a
        // trailing id.
        mmap.put("sourceId", sourceId);
        return prefix + "/bookVolume2";
    }

    /**
     * 查询列表
     */
    @RequiresPermissions("book:bookProperties:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
        // Trims each String value in place through entry.setValue. Values of other types are left
        // as they are, so " abc " is sent on as "abc".
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }
        // A missing tableName gives null and skips the pool lookup entirely.
        String tableName = Convert.toStr(queryParamMap.get("tableName"));
        TptResourcePool tptResourcePool = tableName == null ? null : tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        // An unknown or missing table yields a successful, empty grid (rows [] and total 0)
        // instead of an error, so the client table just shows nothing.
        if (tptResourcePool == null) {
            EasyUITableDataInfo emptyData = new EasyUITableDataInfo();
            emptyData.setCode(AjaxResult.Type.SUCCESS.value());
            emptyData.setRows(new ArrayList<>());
            emptyData.setTotal(0L);
            return emptyData;
        }
        // page and rows are the grid's paging parameters. The whole trimmed map, including
        // tableName, page and rows, is also passed as the filter map.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(tableName, Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        // rows holds only the current page's records, while total is the full match count the
        // pager needs to work out the page count.
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * 详情
     */
    @RequiresPermissions("book:bookVolume:view")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Loads the single row whose primary id is rid as a column-to-value map, so the form
        // fields can be filled from it by name.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }

    /**
     * 详情
     */
    @RequiresPermissions("book:bookVolume:view")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Same model as detail; only the returned view differs.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * 跳转到新增页面
     */
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // No row is loaded, so the form fields render empty for a new record.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }

    /**
     * 跳转到新增页面
     */
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        // Unlike add, this also gives the view the resource pool id.
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 跳转到编辑页面
     */
    @RequiresPermissions("book:bookVolume:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Template-based edit page. It returns the same view name as edit/{rid} but fills the
        // template-driven model keys instead of a "bookVolume" entity.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId",tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/edit";
    }

    /**
     * 跳转到编辑页面
     */
    @RequiresPermissions("book:bookVolume:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Same model as edit2; only the returned view differs.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId",tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 保存排序
     */
    @RequiresPermissions("book:bookVolume:sort")
    @Log(title = "保存排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(@RequestParam Map<String, Object> paramMap) {
        // Any exception from the service is logged with its stack trace and turned into a generic
        // error result, so the client never sees the exception text. A normal result goes through
        // toAjax.
        try {
            return toAjax(bookVolumeService.saveOrderNum(paramMap));
        } catch (Exception e) {
            log.error("图书卷册排序失败！", e);
            return error();
        }
    }


    /**
     * 跳转到回收站卷册列表
     */
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {
        // Same model as bookVolume2 but without sourceId, rendered with the recycle-bin view.
        String tableName = "tsk_book_volume";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/recovery2";
    }

    /**
     * 跳转到卷册列表
     */
    @RequiresPermissions("book:bookVolume:view")
    @GetMapping("/{sourceId}")
    public String volume(@PathVariable("sourceId") String sourceId, ModelMap mmap) {
        // "/{sourceId}" matches any single segment. Spring prefers literal mappings such as "/add"
        // and "/grounding", so those GET routes are not captured here. The book's properties are
        // loaded only for the page header.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
        mmap.put("bookProperties", bookProperties);
        return prefix + "/bookVolume";
    }

    /**
     * 查询图书卷册信息列表
     */
    @RequiresPermissions("book:bookVolume:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookVolume bookVolume) {
        // Trims the bound String fields before they are used as filters.
        ObjectUtil.objectToTrim(bookVolume);
        // Paging is started right before the select. With PageHelper-style paging the start call
        // applies to the next query run on the thread, so no other query should go between them.
        easyUIStartPage();
        // Overwrites any client-sent delFlag, so this list only ever shows live rows. recoveryList
        // uses "1".
        bookVolume.setDelFlag("0");
        List<BookVolume> list = bookVolumeService.selectBookVolumeList(bookVolume);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书卷册信息列表
     */
    @RequiresPermissions("book:bookVolume:export")
    @Log(title = "图书卷册信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookVolume bookVolume) {
        // No paging and no trimming here: every live row that matches the filter is exported.
        bookVolume.setDelFlag("0");
        List<BookVolume> list = bookVolumeService.selectBookVolumeList(bookVolume);
        ExcelUtil<BookVolume> util = new ExcelUtil<BookVolume>(BookVolume.class);
        return util.exportExcel(list, "volume数据");
    }

    /**
     * 新增图书卷册信息
     */
    @GetMapping("/add")
    public String add() {
        return prefix + "/add";
    }

    /**
     * 新增保存图书卷册信息
     */
    @RequiresPermissions("book:bookVolume:add")
    @Log(title = "图书卷册信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookVolume bookVolume) {
        // No server-side defaults are set here; whatever the form binds into BookVolume is passed
        // straight to the insert.
        return toAjax(bookVolumeService.insertBookVolume(bookVolume));
    }

    /**
     * 修改图书卷册信息
     */
    @RequiresPermissions("book:bookVolume:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Loads the typed entity for the classic edit form. edit2 shows the same view with
        // template data instead.
        BookVolume bookVolume = bookVolumeService.selectBookVolumeByRid(rid);
        mmap.put("bookVolume", bookVolume);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书卷册信息
     */
    @RequiresPermissions("book:bookVolume:edit")
    @Log(title = "图书卷册信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookVolume bookVolume) {
        return toAjax(bookVolumeService.updateBookVolume(bookVolume));
    }



    /**
     * 删除图书卷册信息（放入回收站），已上架的卷册不能删除
     */
    @RequiresPermissions("book:bookVolume:remove")
    @Log(title = "图书卷册信息", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String ids) {
        // Refuses the whole request if any selected volume is on shelf (isRelease "0"). Example:
        // ids "a,b" where only b is on shelf gives a count of 1, so neither a nor b is moved.
        // Otherwise all of them get delFlag "1".
        List<BookVolume> list = bookVolumeService.selectBookVolumeListByIds(ids);
        Long count = list.stream().filter(bookProperties -> "0".equals(bookProperties.getIsRelease())).count();
        if (count > 0) {
            return AjaxResult.error("不能删除已上架的图书册信息,请先做下架操作!");
        }
        return toAjax(bookVolumeService.deleteOrRevertBookVolumeByIds(ids, "1"));
    }



    /**
     * 跳转到回收站
     */
    @GetMapping("/recovery/{bookSourceId}")
    public String recovery(@PathVariable("bookSourceId") String bookSourceId, ModelMap mmap) {
        // Same header data as the live list, used by the recycle-bin page.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(bookSourceId);
        mmap.put("bookProperties", bookProperties);
        return prefix + "/recovery";
    }

    /**
     * 回收站查询图书卷册
     */
    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(BookVolume bookVolume) {
        // Mirrors list but forces delFlag "1", so only recycled rows are returned.
        ObjectUtil.objectToTrim(bookVolume);
        easyUIStartPage();
        bookVolume.setDelFlag("1");
        List<BookVolume> list = bookVolumeService.selectBookVolumeList(bookVolume);
        return getEasyUIDataTable(list);
    }

    /**
     * 回收站还原图书卷册
     */
    @RequiresPermissions("book:bookVolume:revert")
    @Log(title = "还原回收站图书册", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revertBookVolumeByIds(String ids) {
        // Uses the same service method as remove with flag "0", moving rows back to the live list.
        // No shelf-state check is made on restore.
        return toAjax(bookVolumeService.deleteOrRevertBookVolumeByIds(ids, "0"));
    }

    /**
     * 回收站删除图书卷册
     */
    @RequiresPermissions("book:bookVolume:delete")
    @Log(title = "图书卷册信息", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // Goes through deleteBookVolumeByRids rather than the delFlag update used by remove and
        // revert.
        return toAjax(bookVolumeService.deleteBookVolumeByRids(ids));
    }

    /**
     * 下架图书卷册
     */
    @RequiresPermissions("book:bookVolume:lower")
    @PostMapping("/lowerBookVolume")
    @ResponseBody
    public AjaxResult lowerBookVolume(String ids) {
        // Shelf state "1" means off-shelf. type is null because only putting volumes on shelf
        // takes a type.
        return toAjax(bookVolumeService.upperAndLowerBookVolume(ids, "1", null));
    }

    /**
     * 跳转到上架提示页面
     */
    @GetMapping("/grounding")
    public String grounding() {
        // Static page; the data for putting volumes on shelf is sent later by groundingBookVolume.
        return prefix + "/groundingTips";
    }

    /**
     * 上架图书卷册
     */
    @RequiresPermissions("book:bookVolume:grounding")
    @PostMapping("/groundingBookVolume")
    @ResponseBody
    public AjaxResult groundingBookVolume(@RequestBody JSONObject jsonObject) {
        // Read from a JSON body, unlike the other endpoints' form parameters. If "type" is absent,
        // fastjson's getInteger returns null, which reaches the service just as it does for
        // lowering.
        String ids = jsonObject.getString("ids");
        Integer type = jsonObject.getInteger("type");
        return toAjax(bookVolumeService.upperAndLowerBookVolume(ids, "0", type));
    }

    /**
     * 跳转到统计页面
     */
    @GetMapping("/census/{rid}")
    public String census(@PathVariable("rid") String rid, ModelMap map) {
        // The volume is used without a null check, so an unknown rid fails on getTitle.
        BookVolume bookVolume = bookVolumeService.selectBookVolumeByRid(rid);
        map.put("title", bookVolume.getTitle());
        Book book = new Book();
        book.setBookSourceId(bookVolume.getBookSourceId());
        book.setVolume(bookVolume.getVolume());
        // The Book filter limits both the count and the identifier list to this volume (book
        // source id plus volume number).
        int bookCount = bookService.selectCountByBook(book);
        map.put("bookCount", bookCount);
        List<String> bookIdentifiers = bookService.selectBookIdentifiersByBook(book);
        // One map object is shared by all five filters below, so every related count is limited to
        // the same source id and the identifiers of this volume's books.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("identifiers", bookIdentifiers);
        BookChart bookChart = new BookChart();
        bookChart.setBookSourceId(bookVolume.getBookSourceId());
        bookChart.setParams(mapParams);
        int bookChartCount = bookChartService.selectCountByBookChart(bookChart);
        map.put("bookChartCount", bookChartCount);
        BookPersonal bookPersonal = new BookPersonal();
        bookPersonal.setBookSourceId(bookVolume.getBookSourceId());
        bookPersonal.setParams(mapParams);
        int bookPersonalCount = bookPersonalService.selectCountByBookPersonal(bookPersonal);
        map.put("bookPersonalCount", bookPersonalCount);
        BookOrg bookOrg = new BookOrg();
        bookOrg.setBookSourceId(bookVolume.getBookSourceId());
        bookOrg.setParams(mapParams);
        int bookOrgCount = bookOrgService.selectCountByBookOrg(bookOrg);
        map.put("bookOrgCount", bookOrgCount);
        BookEvent bookEvent = new BookEvent();
        bookEvent.setBookSourceId(bookVolume.getBookSourceId());
        bookEvent.setParams(mapParams);
        int bookEventCount = bookEventService.selectCountByBookEvent(bookEvent);
        map.put("bookEventCount", bookEventCount);
        BookGeographical bookGeographical = new BookGeographical();
        bookGeographical.setBookSourceId(bookVolume.getBookSourceId());
        bookGeographical.setParams(mapParams);
        int bookGeographicalCount = bookGeographicalService.selectCountByBookGeographical(bookGeographical);
        map.put("bookGeographicalCount", bookGeographicalCount);
        // The product count is always 0 and is left out of allCount.
        map.put("bookProductCount", 0);
        // Sums only the five related-entity counts. bookCount is excluded; for example, 3+2+0+1+4
        // gives 10 whatever bookCount is.
        int allCount = bookChartCount + bookPersonalCount + bookOrgCount +
                bookEventCount + bookGeographicalCount;
        map.put("allCount", allCount);
        return prefix + "/census";
    }

    /**
     * 阅读图书
     */
    @RequiresPermissions("book:bookVolume:read")
    @GetMapping("/read/{bookSourceId}/{volume}/{pageNum}")
    public String read(@PathVariable("bookSourceId") String bookSourceId, @PathVariable("volume") String volume,
                       @PathVariable("pageNum") int pageNum, ModelMap mmap) {
        BookVolumeFile bookVolumeFile = new BookVolumeFile();
        bookVolumeFile.setBookSourceId(bookSourceId);
        bookVolumeFile.setVolume(volume);
        // A page size of 1 makes pageNum the 1-based index of a file within the volume. startPage
        // must come right before the select, because PageHelper applies it to the next query and
        // fills this Page's total afterwards.
        Page page = PageHelper.startPage(pageNum, 1);
        BookVolumeFile bookVolumeFileOne = new BookVolumeFile();
        List<BookVolumeFile> list = bookVolumeFileService.selectBookVolumeFileList(bookVolumeFile);
        // With no file on that page, a blank BookVolumeFile is sent instead of null, so the view
        // can still read its properties.
        if(list.size() > 0){
            bookVolumeFileOne = list.get(0);
        }
        mmap.put("bookVolumeFile", bookVolumeFileOne);
        mmap.put("pageNum", pageNum);
        // The total, read after the query ran, is the number of files in the volume, which the
        // reader uses to bound page turning.
        mmap.put("total", page.getTotal());
        return prefix + "/read";
    }

    /**
     * 阅读图书
     */
    @RequiresPermissions("book:bookVolume:read")
    @PostMapping("/readOne")
    @ResponseBody
    public AjaxResult readOne(@RequestBody JSONObject jsonObject){
        String bookSourceId = jsonObject.getString("bookSourceId");
        String volume = jsonObject.getString("volume");
        // pageNum is required in practice: a missing value is null, and unboxing it for
        // startPage's int parameter throws NullPointerException.
        Integer pageNum = jsonObject.getInteger("pageNum");
        BookVolumeFile bookVolumeFile = new BookVolumeFile();
        bookVolumeFile.setBookSourceId(bookSourceId);
        bookVolumeFile.setVolume(volume);
        Page page = PageHelper.startPage(pageNum, 1);
        BookVolumeFile bookVolumeFileOne = new BookVolumeFile();
        List<BookVolumeFile> list = bookVolumeFileService.selectBookVolumeFileList(bookVolumeFile);
        if(list.size() > 0){
            bookVolumeFileOne = list.get(0);
        }
        // Same lookup as read, but returned as JSON so the client can turn pages without reloading
        // the view.
        JSONObject object = new JSONObject();
        object.put("bookVolumeFile", bookVolumeFileOne);
        object.put("pageNum", pageNum);
        object.put("total", page.getTotal());
        return AjaxResult.success(object);
    }
}
