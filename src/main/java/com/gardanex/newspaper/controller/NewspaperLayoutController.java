/*
 * Serves the web pages and JSON endpoints for newspaper layout records under
 * /newspaper/newspaperLayout, in two styles. The template-driven handlers look up a resource pool
 * by table name. They then load that pool's template fields for the list, query or form display
 * type, and read rows as generic column-to-value maps through the template content service. The
 * other handlers work on typed NewspaperLayout objects through the layout service. Page handlers
 * fill a ModelMap and return a view name built from prefix, while @ResponseBody handlers return
 * grid data or an AjaxResult; live and recycled typed rows are separated by the delFlag each list
 * handler sets before querying.
 */
package com.gardanex.newspaper.controller;

import com.github.pagehelper.PageInfo;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperLayout;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperLayoutService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 报纸版面 信息操作处理
 *
 */
@Controller
@RequestMapping("/newspaper/newspaperLayout")
public class NewspaperLayoutController extends BaseController {

	/**
	 * Shared logger; within this class it is used only by saveOrderNum to record sort failures
	 * with their stack trace.
	 */
	public static final Logger log = LoggerFactory.getLogger(NewspaperLayoutController.class);

    /**
     * Folder of the view templates; every page handler returns this plus a view name, e.g. prefix
     * + "/edit" gives newspaper/newspaperLayout/edit.
     */
    private String prefix = "newspaper/newspaperLayout";

    @Autowired
    private INewspaperLayoutService newspaperLayoutService;

    /**
     * Loads the newspaper properties that the typed list and recovery pages receive, keyed by
     * source id.
     */
    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    /**
     * Reads template content rows as column-to-value maps for a given table, both paged for
     * tptList and singly by primary id for the detail and edit pages.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Resolves a table name to its resource pool, whose template id keys every field lookup below.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns a template's fields filtered by a display type string; this class passes "list",
     * "query" or "form".
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * 报纸版面 信息列表
     * @param sourceId 来源ID
     * @param mmap
     * @return
     */
    @RequiresPermissions("newspaper:newspaperLayout:view")
    @GetMapping({"/newspaperLayout2", "/newspaperLayout2/{sourceId}"})
    public String newspaperLayout2(@PathVariable(required = false, name = "sourceId") String sourceId, ModelMap mmap)
    {
      // todo: 目前默认一个bzk_newspaper_layout资源池
      String tableName = "bzk_newspaper_layout";

      // The table name is fixed, so this page always uses the pool of bzk_newspaper_layout; the
      // pool must exist, because its ids feed every following line.
      TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
      Long resourcePoolId = tptResourcePool.getResourcePoolId();
      // Three separate lookups on the same template, one per display type, supply the grid
      // columns, the search fields and the form fields.
      List<TptTemplateField> listTemplateFieldList =
              tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
      List<TptTemplateField> queryTemplateFieldList =
              tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
      List<TptTemplateField> formTemplateFieldList =
              tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

      mmap.put("tableName", tableName);
      mmap.put("listTemplateFieldList", listTemplateFieldList);
      mmap.put("queryTemplateFieldList", queryTemplateFieldList);
      mmap.put("formTemplateFieldList", formTemplateFieldList);
      mmap.put("resourcePoolId", resourcePoolId);
      // Passed on unchanged; it is null when the URL is /newspaperLayout2 without the optional
      // second segment.
      mmap.put("sourceId", sourceId);

      return prefix + "/newspaperLayout2";
    }

    /**
     * 根据条件分页查询模板内容列表
     *
     * @param queryParamMap 查询参数
     * @return 模板内容集合
     */
    @RequiresPermissions("newspaper:newspaperLayout:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(
            @RequestParam Map<String, Object> queryParamMap
    )
    {
        // 查询参数前空格、后空格去空处理
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            // Only String values are trimmed; setValue writes back through the entry into the map,
            // so the service sees the trimmed text, e.g. " Daily " becomes "Daily".
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }

        // tableName, page and rows are read from the same map and converted, and the whole map is
        // also passed as the filter set, so those three keys travel along with the real filters.
        PageInfo<Map<String, Object>> list =
                tptTemplateContentService.selectTptTemplateContentDataGridList(
                        Convert.toStr(queryParamMap.get("tableName")),
                        Convert.toInt(queryParamMap.get("page")),
                        Convert.toInt(queryParamMap.get("rows")),
                        queryParamMap);

        // The grid reply is built by hand from the PageInfo: code is the success value, rows is
        // the current page's list and total is the full match count the pager needs.
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }


    /**
     * 查看模板内容记录
     *
     * @param tableName 资源池表名
     * @param rid       记录主键ID
     * @param mmap      参数集合
     * @return 模板内容记录
     */
    @RequiresPermissions("newspaper:newspaperLayout:view")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid,
                         ModelMap mmap)
    {
        // Only the form fields are loaded, to lay out the record's columns; the record itself
        // comes back as a map for the row with primary id rid.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        // Renders the detail view; detailTab builds the same model and differs only in the view it
        // returns.
        return prefix + "/detail";
    }

    /**
     * 查看模板内容记录
     *
     * @param tableName 资源池表名
     * @param rid       记录主键ID
     * @param mmap      参数集合
     * @return 模板内容记录
     */
    @RequiresPermissions("newspaper:newspaperLayout:view")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid,
                         ModelMap mmap)
    {
        // Same lookups and model as detail; only the returned view name detailTab differs.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/detailTab";
    }

    /**
     * 跳转新增模板内容
     *
     * @param tableName 资源池表名
     * @param mmap      参数集合
     * @return 新增模板内容
     */
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap)
    {
        // Only form fields are needed for a blank entry form, and no record is loaded; this
        // handler carries no permission annotation.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);

        return prefix + "/add";
    }

    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap)
    {
        // Builds the same model as add(tableName) plus resourcePoolId, and renders the addTab view
        // instead.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 修改模板内容
     *
     * @param tableName 资源池表名
     * @param rid       记录主键ID
     * @param mmap      参数集合
     * @return 修改模板内容
     */
    @RequiresPermissions("newspaper:newspaperLayout:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
        // Loads the form fields and the current row so the edit form opens pre-filled.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        // Returns the same edit view as the typed edit handler, but with a map model under
        // tptTemplateContent plus field lists instead of a newspaperLayout object.
        return prefix + "/edit";
    }

    @RequiresPermissions("newspaper:newspaperLayout:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
        // Same lookups and model as edit2; only the returned view name editTab differs.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 报纸版面 保存排序
     */
    @RequiresPermissions("newspaper:newspaperLayout:sort")
    @Log(title = "保存排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(@RequestParam Map<String,Object> paramMap)
    {
        // All request parameters go to the service as received. Any exception is logged and turned
        // into the generic error reply rather than propagating to the caller.
        try {
            return toAjax(newspaperLayoutService.saveOrderNum(paramMap));
        } catch (Exception e) {
            log.error("报纸版面排序失败！", e);
            return error();
        }
    }

    /**
     * 跳转报纸版面回收页面
     *
     * @param mmap 参数集合
     * @return 回收页面
     */
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap)
    {
        // todo: 目前默认一个bzk_newspaper_layout资源池
        String tableName = "bzk_newspaper_layout";

        // Builds the same model as newspaperLayout2 for the same fixed table, without sourceId,
        // and renders recovery2.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        List<TptTemplateField> listTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");
        List<TptTemplateField> queryTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");
        List<TptTemplateField> formTemplateFieldList =
                tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("listTemplateFieldList", listTemplateFieldList);
        mmap.put("queryTemplateFieldList", queryTemplateFieldList);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("resourcePoolId", resourcePoolId);

        return prefix + "/recovery2";
    }


	/**
	 * 报纸版面 信息列表
	 */
	@RequiresPermissions("newspaper:newspaperLayout:view")
	@GetMapping("/{newspaperSourceId}")
	public String newspaperLayout(@PathVariable("newspaperSourceId") String newspaperSourceId, ModelMap map)
	{
		// Spring prefers literal patterns such as /add or /recovery2 over {newspaperSourceId}, so
		// this handler only receives single segments no literal mapping claims. The segment is
		// used as a source id to load that newspaper's properties.
		NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(newspaperSourceId);
		map.put("newspaperProperties", newspaperProperties);
	    return prefix + "/newspaperLayout";
	}

	/**
	 * 查询报纸版面 信息列表
	 */
	@RequiresPermissions("newspaper:newspaperLayout:list")
	@PostMapping("/list")
	@ResponseBody
	public EasyUITableDataInfo list(NewspaperLayout newspaperLayout)
	{
		// Trims the bound fields and starts paging before the query. It then overwrites any
		// delFlag the client sent with "0", so the list differs from recoveryList, which runs the
		// same query with "1".
		ObjectUtil.objectToTrim(newspaperLayout);
		easyUIStartPage();
		newspaperLayout.setDelFlag("0");
		List<NewspaperLayout> list = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
		return getEasyUIDataTable(list);
	}

	/**
	 * 报纸版面 恢复列表
	 */
	@GetMapping("/recovery/{newspaperSourceId}")
	public String recovery(@PathVariable("newspaperSourceId") String newspaperSourceId, ModelMap map)
	{
		// Same properties lookup as newspaperLayout for the given source id, rendering the
		// recovery view instead.
		NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(newspaperSourceId);
		map.put("newspaperProperties", newspaperProperties);
	    return prefix + "/recovery";
	}

	/**
	 * 查询报纸版面 恢复列表
	 */
	@RequiresPermissions("newspaper:newspaperLayout:list")
	@PostMapping("/recoveryList")
	@ResponseBody
	public EasyUITableDataInfo recoveryList(NewspaperLayout newspaperLayout)
	{
		// Same steps as list, except that delFlag is forced to "1", so this grid shows the rows
		// flagged as removed.
		ObjectUtil.objectToTrim(newspaperLayout);
		easyUIStartPage();
		newspaperLayout.setDelFlag("1");
		List<NewspaperLayout> list = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
		return getEasyUIDataTable(list);
	}

	/**
	 * 导出报纸版面 信息列表
	 */
	@RequiresPermissions("newspaper:newspaperLayout:export")
	@Log(title = "报纸版面信息", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(NewspaperLayout newspaperLayout)
    {
    	// Forces delFlag to "0" like list but neither trims fields nor starts paging, then writes
    	// the returned rows to a spreadsheet whose columns ExcelUtil derives from the
    	// NewspaperLayout class.
    	newspaperLayout.setDelFlag("0");
    	List<NewspaperLayout> list = newspaperLayoutService.selectNewspaperLayoutList(newspaperLayout);
        ExcelUtil<NewspaperLayout> util = new ExcelUtil<NewspaperLayout>(NewspaperLayout.class);
        return util.exportExcel(list, "newspaperLayout数据");
    }

	/**
	 * 新增报纸版面 信息
	 */
	@GetMapping("/add")
	public String add()
	{
	    // GET on /add renders the empty add view, while POST on /add goes to addSave;
	    // add(tableName) returns this same view name with a field-list model.
	    return prefix + "/add";
	}

	/**
	 * 新增保存报纸版面 信息
	 */
	@RequiresPermissions("newspaper:newspaperLayout:add")
	@Log(title = "报纸版面信息", businessType = BusinessType.INSERT)
	@PostMapping("/add")
	@ResponseBody
	public AjaxResult addSave(NewspaperLayout newspaperLayout)
	{
		// The form is bound into a NewspaperLayout and saved by the service; toAjax turns the
		// service's return value into the reply.
		return toAjax(newspaperLayoutService.insertNewspaperLayout(newspaperLayout));
	}

	/**
	 * 修改报纸版面 信息
	 */
	@RequiresPermissions("newspaper:newspaperLayout:edit")
	@GetMapping("/edit/{rid}")
	public String edit(@PathVariable("rid") String rid, ModelMap mmap)
    {
		// Loads one layout by rid and exposes it to the edit view under the key newspaperLayout.
		NewspaperLayout newspaperLayout = newspaperLayoutService.selectNewspaperLayoutById(rid);
		mmap.put("newspaperLayout", newspaperLayout);
	    return prefix + "/edit";
	}

	/**
	 * 修改保存报纸版面 信息
	 */
	@RequiresPermissions("newspaper:newspaperLayout:edit")
	@Log(title = "报纸版面信息", businessType = BusinessType.UPDATE)
	@PostMapping("/edit")
	@ResponseBody
	public AjaxResult editSave(NewspaperLayout newspaperLayout)
	{
		// The bound object, including its id, is passed straight to the service update; toAjax
		// builds the reply from the result.
		return toAjax(newspaperLayoutService.updateNewspaperLayout(newspaperLayout));
	}

	/**
	 * 删除报纸版面 信息
	 */
	@RequiresPermissions("newspaper:newspaperLayout:remove")
	@Log(title = "报纸版面信息", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String ids)
    {
		// ids is forwarded exactly as received, and any splitting into single ids is left to the
		// service.
		return toAjax(newspaperLayoutService.deleteNewspaperLayoutByIds(ids));
    }

}
