/*
 * Serves the newspaper chart screens and their JSON actions over two data paths. The
 * template-driven endpoints look up a resource pool by table name, load that pool's template field
 * configuration for the "list", "query" and "form" display types, and hand it to the views; their
 * grid and save calls go through the generic template content service. The ChartTemp endpoints
 * filter chart records by delFlag and the newspaper source type, so the same records show in the
 * main list under "0" and in the recycle bin under "1". Most JSON actions catch any exception, log
 * it and return a generic error.
 */
package com.gardanex.newspaper.controller;

import com.github.pagehelper.PageInfo;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperChart;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.INewspaperChartService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperTempService;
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

/**
 * 报纸图表Controller
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperChart")
public class NewspaperChartController extends BaseController {
	/**
	 * Shared by every handler in this class to log the exceptions they catch before returning an
	 * error result.
	 */
	public static final Logger log = LoggerFactory.getLogger(NewspaperChartController.class);
	
    /**
     * Root of every view name returned here; each page handler appends its own template name, such
     * as "/detail" or "/recovery2".
     */
    private String prefix = "newspaper/newspaperChart";
	
	@Autowired
	private INewspaperChartService newspaperChartService;
	
	@Autowired
	private INewspaperPropertiesService newspaperPropertiesService;
	
	@Autowired
	private INewspaperTempService newspaperTempService;
	
	/**
	 * Reads and writes rows of whatever table a request names, driven by that table's template;
	 * used by the tpt_list, detail, edit and save endpoints.
	 */
	@Autowired
	private ITptTemplateContentService tptTemplateContentService;
	
	/**
	 * Maps a table name to a resource pool, which supplies both the template id used to load field
	 * configuration and the resource pool id passed to some views.
	 */
	@Autowired
	private ITptResourcePoolService tptResourcePoolService;//资源池
	
	/**
	 * Returns template field configuration filtered by template id and display type ("list",
	 * "query" or "form").
	 */
	@Autowired
	private ITptTemplateFieldService tptTemplateFieldService;//模板字段配置 
	
	/**
	 * Queries chart records directly; clean2 and checkUnique use it to find records by delFlag or
	 * by sourceId and identifier.
	 */
	@Autowired
	private IChartTempService chartTempService;
	
    /**
     * 报纸图表详情列表(公共模板)
     */
    @RequiresPermissions("newspaper:newspaperChart:view")
    @GetMapping({ "/newspaperChart2", "/newspaperChart2/{sourceId}" })
    public String newspaperChart2(@PathVariable(required = false, name = "sourceId") String sourceId, ModelMap map)
    {
    	// The chart table is fixed here, as in suggestList and recovery2, so these pages always
    	// show the chart resource pool.
    	String tableName="tbk_chart_temp";//资源池表名
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	Long resourcePoolId = tptResourcePool.getResourcePoolId();//资源池ID
    	// Three lookups with the same template id and different display types: grid columns,
    	// search inputs and form fields, each placed in the model under its own key.
    	List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");//列表模板字段配置
    	List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");//查询模板字段配置
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	map.put("tableName", tableName);
    	map.put("listTemplateFieldList", listTemplateFieldList);
    	map.put("queryTemplateFieldList", queryTemplateFieldList);
    	map.put("formTemplateFieldList", formTemplateFieldList);
    	map.put("resourcePoolId", resourcePoolId);
    	// Null when the request uses the bare "/newspaperChart2" path, since the path variable is
    	// optional.
    	map.put("sourceId", sourceId);
        return prefix + "/newspaperChart2";
    }
	
    /**
     * 报纸图表推荐列表(公共模板)
     */
    @RequiresPermissions("newspaper:newspaperChart:suggest")
    @GetMapping("/suggestList")
    public String suggestList(ModelMap map)
    {
    	// Builds the same model as newspaperChart2 without sourceId and renders the recommendation
    	// list view instead.
    	String tableName="tbk_chart_temp";//资源池表名
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	Long resourcePoolId = tptResourcePool.getResourcePoolId();//资源池ID
    	List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");//列表模板字段配置
    	List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");//查询模板字段配置
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	map.put("tableName", tableName);
    	map.put("listTemplateFieldList", listTemplateFieldList);
    	map.put("queryTemplateFieldList", queryTemplateFieldList);
    	map.put("formTemplateFieldList", formTemplateFieldList);
    	map.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggestNewspaperChart";
    }

    /**
     * 查询报纸图表列表(公共模板)
     */
    @RequiresPermissions("newspaper:newspaperChart:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
    	
    	// Trims every String value in place before anything reads the map, so a tableName of "
    	// tbk_chart_temp " still matches its resource pool and search filters are compared without
    	// surrounding spaces.
    	for(Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
    		if(entry.getValue() instanceof String) {
    			String value = (String)entry.getValue();
    			entry.setValue(value.trim());
    		}
    	}
    	
    	// The grid posts the table name as an ordinary parameter; Convert.toStr turns an absent
    	// key into an empty or null value that the next check rejects.
    	String tableName = Convert.toStr(queryParamMap.get("tableName"));
    	EasyUITableDataInfo rspData = new EasyUITableDataInfo();
    	// A missing table name or one with no resource pool yields a success response with no rows
    	// and a total of 0, so the grid renders an empty table rather than an error.
    	if (StringUtils.isEmpty(tableName) || tptResourcePoolService.selectTptResourcePoolByTableName(tableName) == null) {
    		rspData.setCode(AjaxResult.Type.SUCCESS.value());
    		rspData.setRows(new ArrayList<Map<String, Object>>());
    		rspData.setTotal(0L);
    		return rspData;
    	}
    	
    	// "page" and "rows" are the grid's page number and page size; the whole trimmed map is
    	// also passed so the service can read the search fields from it, and the returned PageInfo
    	// supplies both the current page's rows and the overall total.
    	PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(tableName, 
    			Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }
    
    /**
     * 查看
     */
    @Log(title = "报纸图表管理", businessType = BusinessType.INFO)
    @RequiresPermissions("newspaper:newspaperChart:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
    	
    	// Unlike tpt_list, this path does not check that the table name has a resource pool before
    	// using it.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	// Loads one row of the named table by its primary key rid; the view pairs it with the form
    	// field configuration to show the values read-only.
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);//根据主键查询模板数据
    	mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }
    
    /**
     * 查看
     */
    @Log(title = "报纸图表管理", businessType = BusinessType.INFO)
    @RequiresPermissions("newspaper:newspaperChart:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
    	
    	// Same model as detail; only the rendered view differs.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);//根据主键查询模板数据
    	mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * 新增
     */
    @RequiresPermissions("newspaper:newspaperChart:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
    	
    	// A new record needs only the form fields; there is no row to load.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }
    
    /**
     * 新增
     */
    @RequiresPermissions("newspaper:newspaperChart:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
    	
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	mmap.put("tableName", tableName);
    	// Unlike add, the tab variant also passes the resource pool id to its view.
    	mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 新增保存
     */
    @RequiresPermissions("newspaper:newspaperChart:add")
    @Log(title = "报纸图表管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        // The service builds the AjaxResult itself; the body is a JSON list of field maps, so one
        // call can insert several rows.
        try {
            return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        } catch (Exception e) {
            // Any failure is logged with its stack trace and reported as a plain error, hiding the
            // exception text from the client.
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * 修改
     */
    @RequiresPermissions("newspaper:newspaperChart:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
    	
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	// Loads the existing row so the form opens filled in; the view is shared with the
    	// ChartTemp edit page.
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);//根据主键查询模板数据
    	mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/edit";
    }
    
    /**
     * 修改
     */
    @RequiresPermissions("newspaper:newspaperChart:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
    	
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	// Same model as edit2, rendered into the tab version of the edit view.
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);//根据主键查询模板数据
    	mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 修改保存
     */
    @RequiresPermissions("newspaper:newspaperChart:edit")
    @Log(title = "报纸图表管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            // Unlike addSave, the update service returns a plain result that toAjax converts into
            // the response.
            return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }
    
	/**
	 * 窗口保存排序号(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:order")
	@Log(title = "报纸图表管理", businessType = BusinessType.ORDER)
	@PostMapping("/saveOrderNum2")
	@ResponseBody
	public AjaxResult saveOrderNum2(@RequestParam Map<String, Object> paramMap)
	{
	try
	    {
	    	// Passes the raw request parameters and the current login name; the service reads the
	    	// order numbers from the map and builds the response.
	    	return newspaperChartService.saveEditNumber(paramMap, getLoginName());
	    }
		catch (Exception e)
		{
			log.error("操作失败！", e);
			return error("操作失败！");
		}
	}
	
	/**
	 * 回收站(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:recycle")
	@GetMapping("/recovery2")
	public String recovery2(ModelMap mmap)
	{
    	// Same model as newspaperChart2, minus sourceId, rendered as the template-driven recycle
    	// bin.
    	String tableName="tbk_chart_temp";//资源池表名
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);//根据表名查询资源池信息
    	Long resourcePoolId = tptResourcePool.getResourcePoolId();//资源池ID
    	List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "list");//列表模板字段配置
    	List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "query");//查询模板字段配置
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");//表单模板字段配置
    	mmap.put("tableName", tableName);
    	mmap.put("listTemplateFieldList", listTemplateFieldList);
    	mmap.put("queryTemplateFieldList", queryTemplateFieldList);
    	mmap.put("formTemplateFieldList", formTemplateFieldList);
    	mmap.put("resourcePoolId", resourcePoolId);
	    return  prefix + "/recovery2";
	}
	
	/**
	 * 还原报纸图表信息(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:revert")
	@Log(title = "报纸图表回收站管理", businessType = BusinessType.REVERT)
	@PostMapping("/revert2")
	@ResponseBody
	public AjaxResult revertNewspaperChart(String sourceIds, String identifiers, String rids)
	{
	    try
	    {
	    	// The three arguments are comma-joined lists with one entry per record at the same
	    	// position in each, the form clean2 builds below. The flag pair "0","1" is the reverse
	    	// of the pair remove passes.
	    	return newspaperChartService.updateBatchNewspaperChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "0", "1", getLoginName(), new Date());
	    }
	    catch (Exception e)
	    {
	        log.error("还原报纸图表信息失败！", e);
	        return error("还原报纸图表信息失败！");
	    }
	}
	
	/**
	 * 删除报纸图表信息(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:remove")
	@Log(title = "报纸图表管理", businessType = BusinessType.DELETE)
	@PostMapping("/remove")
	@ResponseBody
	public AjaxResult remove(String sourceIds, String identifiers, String rids)
	{
	    try
	    {
	    	// Passes "1","0": the second flag matches the delFlag "0" that the main list filters
	    	// on, and the first is the delFlag "1" the recycle bin lists.
	    	return newspaperChartService.updateBatchNewspaperChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "1", "0", getLoginName(), new Date());
	    }
	    catch (Exception e)
	    {
	    	log.error("删除报纸图表信息失败！", e);
	        return error("删除报纸图表信息失败！");
	    }
	}
	
	/**
	 * 删除报纸图表信息(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:delete")
	@Log(title = "报纸图表回收站管理", businessType = BusinessType.DELETE)
	@PostMapping("/remove2")
	@ResponseBody
	public AjaxResult remove2(String sourceIds, String identifiers, String rids)
	{
	    try
	    {
	    	// Passes "2","1", the same pair clean2 uses; the second flag matches recycle-bin
	    	// records, so only records already in the bin are affected.
	    	return newspaperChartService.updateBatchNewspaperChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1", getLoginName(), new Date());
	    }
	    catch (Exception e)
	    {
	    	log.error("删除报纸图表信息失败！", e);
	        return error("删除报纸图表信息失败！");
	    }
	}
	
	/**
	 * 一键清空回收站(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:clean")
	@Log(title = "报纸图表回收站管理", businessType = BusinessType.CLEAN)
	@PostMapping("/clean2")
	@ResponseBody
	public AjaxResult clean2()
	{
	    try
	    {
	    	// The probe selects every newspaper chart whose delFlag is "1", which is the set the
	    	// recycle-bin list shows.
	    	ChartTemp chartTemp = new ChartTemp();
	    	chartTemp.setDelFlag("1");
	    	chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
	    	List<ChartTemp> list = chartTempService.selectChartTempList(chartTemp);
	    	
	    	// Start as null so the loop can tell the first record from the rest; with an empty bin
	    	// all three stay null and are still passed to the service.
	    	String sourceIds = null;
	    	String identifiers = null;
	    	String rids = null;
			if (StringUtils.isNotEmpty(list))
			{
				for (int i = 0; i < list.size(); i++)
				{
					// The first record sets the three lists; each later record appends with a
					// comma, keeping positions aligned. Two records (S1,I1,R1) and (S2,I2,R2) give
					// "S1,S2", "I1,I2" and "R1,R2".
					if (StringUtils.isNull(sourceIds)) {
						sourceIds = list.get(i).getSourceId();
						identifiers = list.get(i).getIdentifier();
						rids = list.get(i).getRid();
					} else {
						sourceIds = sourceIds + "," + list.get(i).getSourceId();
						identifiers = identifiers + "," + list.get(i).getIdentifier();
						rids = rids + "," + list.get(i).getRid();
					}
				}
	        }
			
	        // Uses the same "2","1" flag pair as remove2, so emptying the bin is a batch form of
	        // deleting each listed record from it.
	        return newspaperChartService.updateBatchNewspaperChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1", getLoginName(), new Date());
	    }
	    catch (Exception e)
	    {
	    	log.error("删除报纸图表信息失败！", e);
	        return error("删除报纸图表信息失败！");
	    }
	}
	
	/**
	 * 上架(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:online")
	@Log(title = "报纸图表管理", businessType = BusinessType.ONLINE)
	@PostMapping("/online")
	@ResponseBody
	public AjaxResult online(String rids)
	{
	    try
	    {
	    	// "0" selects going online and "1", in offline, going offline; both share one service
	    	// method and take a comma-joined rid list.
	    	return newspaperChartService.onlineOroffline(rids, "0", getLoginName());
	    }
	    catch (Exception e)
	    {
	        log.error("报纸图表上架失败！", e);
	        return error("报纸图表上架失败！");
	    }
	}
	
	/**
	 * 下架(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:offline")
	@Log(title = "报纸图表管理", businessType = BusinessType.OFFLINE)
	@PostMapping("/offline")
	@ResponseBody
	public AjaxResult offline(String rids)
	{
	    try
	    {
	    	return newspaperChartService.onlineOroffline(rids, "1", getLoginName());
	    }
	    catch (Exception e)
	    {
	        log.error("报纸图表下架失败！", e);
	        return error("报纸图表下架失败！");
	    }
	}
	
	/**
	 * 推荐(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:suggest")
	@Log(title = "报纸图表管理", businessType = BusinessType.SUGGEST)
	@PostMapping("/suggest")
	@ResponseBody
	public AjaxResult suggest(String rids)
	{
	    try
	    {
	    	// Always passes type "1"; suggest2 and cancelSuggest call the same method with a
	    	// client-supplied type, so there the request decides whether it recommends or cancels.
	    	return newspaperChartService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
	    }
	    catch (Exception e)
	    {
	        log.error("推荐操作失败！", e);
	        return error("推荐操作失败！");
	    }
	}
	
	/**
	 * 推荐(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:suggest")
	@Log(title = "报纸图表管理", businessType = BusinessType.SUGGEST)
	@PostMapping("/suggest2")
	@ResponseBody
	public AjaxResult suggest2(String rid, String type)
	{
	    try
	    {
	    	// Receives a single rid in the parameter that suggest fills with a list, and the type
	    	// exactly as sent.
	    	return newspaperChartService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
	    }
	    catch (Exception e)
	    {
	        log.error("推荐操作失败！", e);
	        return error("推荐操作失败！");
	    }
	}
	
	/**
	 * 取消推荐(公共模板)
	 */
	@RequiresPermissions("newspaper:newspaperChart:cancelSuggest")
	@Log(title = "报纸图表管理", businessType = BusinessType.UNSUGGEST)
	@PostMapping("/cancelSuggest")
	@ResponseBody
	public AjaxResult cancelSuggest(String rid, String type)
	{
	    try
	    {
	    	// Identical call to suggest2; only the required permission, log type and error message
	    	// differ.
	    	return newspaperChartService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
	    }
	    catch (Exception e)
	    {
	        log.error("取消推荐操作失败！", e);
	        return error("取消推荐操作失败！");
	    }
	}
	
    /**
     * 校验基础文献记录标识号和记录标识号唯一性
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
    	try {
    		// Only records with delFlag "0" count, so a record with the same sourceId and
    		// identifier in the recycle bin does not block a new one.
    		ChartTemp chartTemp = chartTempService.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
        	if(chartTemp != null) {
        		// A duplicate is reported as a warning naming both values rather than as an error;
        		// success means no active match was found.
        		return AjaxResult.warn("基础文献记录标识号：" + sourceId + "、记录标识号：" + identifier + "，已存在！");
        	}
        	return AjaxResult.success();
    	} catch (Exception e) {
    		log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
            return error("校验基础文献记录标识号和记录标识号唯一性失败！");
    	}
    }
    
    /**
     * 根据报纸基础ID查询报纸基础信息
     * @param sourceId 报纸基础ID
     */
    @RequiresPermissions("newspaper:newspaperChart:view")
    @GetMapping("/{sourceId}")
    public String bookChart(@PathVariable("sourceId") String sourceId, ModelMap map)
    {
    	// Loads the newspaper's base properties for the page header; the chart rows themselves are
    	// fetched later through the list endpoint.
    	NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
    	map.put("newspaperProperties", newspaperProperties);
        return prefix + "/newspaperChart";
    }
    
    /**
     * 根据报纸基础ID和记录标识号查询某份图表
     * @param sourceId 报纸基础ID
     * @param identifier 记录标识号
     */
    @RequiresPermissions("newspaper:newspaperChart:view")
    @GetMapping("/{sourceId}/{identifier}")
    public String bookChart(@PathVariable("sourceId") String sourceId, @PathVariable("identifier") String identifier, ModelMap map)
    {
    	NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
    	// Narrows the page to one item of the newspaper: the identifier goes to the view as
    	// refSourceIdentifier and that item's title is shown, both on the same view as the
    	// single-argument overload.
    	NewspaperTemp newspaperTemp = newspaperTempService.selectNewspaperTempBySourceIdAndIdentifier(sourceId, identifier);
    	map.put("newspaperProperties", newspaperProperties);
    	map.put("refSourceIdentifier", identifier);
    	map.put("title", newspaperTemp.getTitle());
        return prefix + "/newspaperChart";
    }
    
    /**
     * 回收站首页
     */
    @RequiresPermissions("newspaper:newspaperChart:recycleBin")
    @GetMapping("/recycleBin/{sourceId}")
    public String recycleBin(@PathVariable("sourceId") String sourceId, ModelMap map)
    {
    	// Same lookup as the single-argument bookChart, rendered as the recycle-bin page.
    	NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
    	map.put("newspaperProperties", newspaperProperties);
        return prefix + "/recycleBin";
    }
    
    /**
     * 查询某份图表
     */
    @RequiresPermissions("newspaper:newspaperChart:recycleBin")
    @GetMapping("/recycleBin/{sourceId}/{identifier}")
    public String recycleBin(@PathVariable("sourceId") String sourceId, @PathVariable("identifier") String identifier, ModelMap map)
    {
    	NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
    	// As in the two-argument bookChart, this loads the item's title and passes its identifier
    	// on, but for the recycle-bin view.
    	NewspaperTemp newspaperTemp = newspaperTempService.selectNewspaperTempBySourceIdAndIdentifier(sourceId, identifier);
    	map.put("newspaperProperties", newspaperProperties);
    	map.put("refSourceIdentifier", identifier);
    	map.put("title", newspaperTemp.getTitle());
        return prefix + "/recycleBin";
    }
    
    /**
     * 查询报纸图表列表
     */
    @RequiresPermissions("newspaper:newspaperChart:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(ChartTemp chartTemp) {
    	// Trims the bound filter's text fields first so search values with stray spaces still
    	// match.
    	ObjectUtil.objectToTrim(chartTemp);
        // No other query runs between starting the page and the list query, so the paging
        // parameters apply to that query.
        easyUIStartPage();
        // Overwrites any delFlag or sourceType the client sent, so this grid shows only active
        // newspaper charts; recoveryList is the same with "1".
        chartTemp.setDelFlag("0");
        chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
		List<ChartTemp> list = newspaperChartService.selectNewspaperChartTempList(chartTemp);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 保存报纸图表排序号
     */
    @RequiresPermissions("newspaper:newspaperChart:sort")
	@PostMapping("/saveOrderNum")
	@ResponseBody
	public AjaxResult saveOrderNum(String ids)
	{
		// An empty id list is rejected before the service is called; otherwise the service result
		// is not inspected and success is always returned.
		if(StringUtils.isEmpty(ids)) {
			return AjaxResult.error("暂无需要保存顺序的数据!");
        }
		newspaperChartService.saveOrderNum(ids);
		return success();
	}

    /**
     * 新增报纸图表
     */
    @GetMapping("/add")
    public String add() {
        // Renders the same add view as add(tableName) but puts nothing in the model.
        return prefix + "/add";
    }

    /**
     * 新增保存报纸图表
     */
    @RequiresPermissions("newspaper:newspaperChart:add")
    @Log(title = "报纸图表信息", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(NewspaperChart newspaperChart) {
        // Binds form fields into one NewspaperChart, unlike the JSON addSave on "/addSave", and
        // reports the insert through toAjax.
        return toAjax(newspaperChartService.insertNewspaperChart(newspaperChart));
    }

    /**
     * 修改报纸图表
     */
    @RequiresPermissions("newspaper:newspaperChart:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap map) {
        // Looks the chart up by rid and passes the whole object to the shared edit view.
        NewspaperChart newspaperChart = newspaperChartService.selectNewspaperChartById(rid);
        map.put("newspaperChart", newspaperChart);
        return prefix + "/edit";
    }

    /**
     * 修改保存报纸图表
     */
    @RequiresPermissions("newspaper:newspaperChart:edit")
    @Log(title = "报纸图表信息", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(NewspaperChart newspaperChart) {
        return toAjax(newspaperChartService.updateNewspaperChart(newspaperChart));
    }

    /**
     * 回收站还原报纸图表信息
     */
    @RequiresPermissions("newspaper:newspaperChart:revert")
    @Log(title = "报纸图表信息", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String ids) {
        // Passes "0" as the target state with a comma-joined id list; the service builds the
        // response itself.
        return newspaperChartService.deleteOrRevertNewspaperChartByIds(ids, "0");
    }

    /**
     * 删除报纸图表信息
     */
    @RequiresPermissions("newspaper:newspaperChart:delete")
    @Log(title = "报纸图表信息", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // Hands the id list to the delete service; its result goes through toAjax, unlike revert.
        return toAjax(newspaperChartService.deleteNewspaperChartByIds(ids));
    }

    /**
     * 清空回收站
     */
    @RequiresPermissions("newspaper:newspaperChart:cleanRecycleBin")
	@Log(title = "报纸图表清空回收站", businessType = BusinessType.DELETE)
	@PostMapping("/cleanRecycleBin")
	@ResponseBody
	public AjaxResult cleanRecycleBin(ChartTemp chartTemp) {
		// Forces delFlag "1" on the bound filter so only recycle-bin records are cleaned; the
		// other filter fields, including sourceType, come from the request as bound, and success
		// is returned without checking the service result.
		chartTemp.setDelFlag("1");
		newspaperChartService.cleanRecycleBin(chartTemp);
		return success();
	}
    
    /**
     * 查询回收站数据
     */
    @RequiresPermissions("newspaper:newspaperChart:recoveryList")
    @PostMapping("/recoveryList")
    @ResponseBody
	public EasyUITableDataInfo recoveryList(ChartTemp chartTemp) {
    	// Same flow as list, but fixed to delFlag "1" so it lists the recycle bin.
    	ObjectUtil.objectToTrim(chartTemp);
        easyUIStartPage();
        chartTemp.setDelFlag("1");
        chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER);
		List<ChartTemp> list = newspaperChartService.selectNewspaperChartTempList(chartTemp);
        return getEasyUIDataTable(list);
    }
	
    /**
     * 导出报纸图表列表
     */
    @RequiresPermissions("newspaper:newspaperChart:export")
    @Log(title = "报纸图表信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(ChartTemp chartTemp) {
		// Exports only delFlag "0" records; there is no paging or trimming here and sourceType is
		// left as bound, so every matching row goes into the sheet.
		chartTemp.setDelFlag("0");
        List<ChartTemp> list = newspaperChartService.selectNewspaperChartTempList(chartTemp);
        // ExcelUtil is built for the ChartTemp class and writes the list under the given sheet
        // title, returning its own AjaxResult.
        ExcelUtil<ChartTemp> util = new ExcelUtil<ChartTemp>(ChartTemp.class);
        return util.exportExcel(list, "报纸图表数据");
    }
    
}
