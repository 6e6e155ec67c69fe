/*
 * Serves the knowledge-management pages and JSON endpoints for newspaper material: person,
 * place-name, product, event and organisation entries, keyed by source id and record identifier.
 * Page handlers look up a resource pool by table name, load that pool template's "list", "query"
 * or "form" fields, and put them into the model for the view under the "newspaper/knowledge"
 * folder. JSON handlers either query knowledge rows through the knowledge service, with a fixed
 * newspaper source type and a delete flag, or read and write template content rows through the
 * template-content service. Delete, restore and recycle-bin cleanup all go through one service
 * call that takes parallel comma-separated id lists and a pair of flag values. The controller
 * holds no per-request state; every handler builds its model or result from its own arguments and
 * service calls.
 */
package com.gardanex.newspaper.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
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
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.newspaper.service.IKnowledgeService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.newspaper.service.INewspaperTempService;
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

/**
 * zsk知识管理 信息操作处理（页面）
 * 
 */
@Controller
@RequestMapping("/newspaper/newspaperKnowledge")
public class NewspaperKnowledgeController extends BaseController
{
	/**
	 * Shared class logger; the catch blocks below log the exception with its stack trace and then
	 * return an error result to the caller.
	 */
	public static final Logger log = LoggerFactory.getLogger(NewspaperKnowledgeController.class) ;
	
	/**
	 * Knowledge query and update service: lists, export, online/offline, delete-flag changes, sort
	 * numbers and the per-type add-or-update calls all go through it.
	 */
	@Autowired
	private IKnowledgeService newspaperKnowledgeService;
	
	/**
	 * Loads the newspaper properties for a source id so the index and recycle-bin pages can show
	 * them.
	 */
	@Autowired
	private INewspaperPropertiesService newspaperPropertiesService;
	
	/**
	 * Loads a single article by source id and identifier; only its title is read here.
	 */
	@Autowired
	private INewspaperTempService newspaperTempService ;

	/**
	 * Place-name history entries, queried by source id and identifier for the place-name pages.
	 */
	@Autowired
	private IGeographicalEvolutionService geographicalEvolutionService;

	/**
	 * Person employment entries, queried by source id and identifier for the person pages.
	 */
	@Autowired
	private IPersonalEmploymentService personalEmploymentService;
	
	/**
	 * Reads and writes rows of the template-backed tables by table name, and pages over them for
	 * the template list endpoint.
	 */
	@Autowired
	private ITptTemplateContentService tptTemplateContentService;
	
	/**
	 * Maps a physical table name to its resource pool, which supplies both the template id and the
	 * resource pool id used below.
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
     * View folder; every page handler returns a view name of the form prefix + "/name".
     */
    private String prefix = "newspaper/knowledge";

    /**
     * Builds the tabbed index for all five knowledge tables. For each of the person, place-name,
     * product, event and org tables it loads the resource pool and then the template's list, query
     * and form fields, and puts them under keys prefixed by the type (for example
     * "eventQueryTemplateFieldList"). Both path variables are optional and go to the model
     * unchanged, as null when absent.
     */
    @RequiresPermissions("newspaper:knowledge:view2")
    @GetMapping( {"/index2", "/index2/{sourceId}", "/index2/{sourceId}/{refSourceIdentifier}"} )
    public String index2(@PathVariable(required = false, name = "sourceId") String sourceId, 
    		@PathVariable(required = false, name = "refSourceIdentifier") String refSourceIdentifier, 
    		ModelMap mmap) {
    	// The five blocks each overwrite this variable, so the single resourcePoolId in the model
    	// is the org pool's id, the last one assigned.
    	Long resourcePoolId = null;
    	String personalTableName = "zsk_personal_temp";
    	// The tables are processed in the fixed order person, place-name, product, event, org;
    	// each lookup must return a pool, because its template id is read right away.
    	TptResourcePool personalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
    	resourcePoolId = personalTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> personalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> personalQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> personalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "form");
    	mmap.put("personalTableName", personalTableName);
    	mmap.put("personalListTemplateFieldList", personalListTemplateFieldList);
    	mmap.put("personalQueryTemplateFieldList", personalQueryTemplateFieldList);
    	mmap.put("personalFormTemplateFieldList", personalFormTemplateFieldList);
    	
    	String geographicalTableName = "zsk_geographical_temp";
    	TptResourcePool geographicalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
    	resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> geographicalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> geographicalQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> geographicalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "form");
    	mmap.put("geographicalTableName", geographicalTableName);
    	mmap.put("geographicalListTemplateFieldList", geographicalListTemplateFieldList);
    	mmap.put("geographicalQueryTemplateFieldList", geographicalQueryTemplateFieldList);
    	mmap.put("geographicalFormTemplateFieldList", geographicalFormTemplateFieldList);
    	
    	String productTableName = "zsk_product_temp";
    	TptResourcePool productTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
    	resourcePoolId = productTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> productListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> productQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> productFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "form");
    	mmap.put("productTableName", productTableName);
    	mmap.put("productListTemplateFieldList", productListTemplateFieldList);
    	mmap.put("productQueryTemplateFieldList", productQueryTemplateFieldList);
    	mmap.put("productFormTemplateFieldList", productFormTemplateFieldList);
    	
    	String eventTableName = "zsk_event_temp";
    	TptResourcePool eventTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
    	resourcePoolId = eventTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> eventListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> eventQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> eventFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "form");
    	mmap.put("eventTableName", eventTableName);
    	mmap.put("eventListTemplateFieldList", eventListTemplateFieldList);
    	mmap.put("eventQueryTemplateFieldList", eventQueryTemplateFieldList);
    	mmap.put("eventFormTemplateFieldList", eventFormTemplateFieldList);
    	
    	String orgTableName = "zsk_org_temp";
    	TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
    	resourcePoolId = orgTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> orgListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> orgQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> orgFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "form");
    	mmap.put("orgTableName", orgTableName);
    	mmap.put("orgListTemplateFieldList", orgListTemplateFieldList);
    	mmap.put("orgQueryTemplateFieldList", orgQueryTemplateFieldList);
    	mmap.put("orgFormTemplateFieldList", orgFormTemplateFieldList);
    	
    	// Only the last-assigned pool id is exposed; the per-type field lists above are the only
    	// per-table data the view receives.
    	mmap.put("resourcePoolId", resourcePoolId);
    	mmap.put("sourceId", sourceId);
    	mmap.put("refSourceIdentifier", refSourceIdentifier);
        return prefix + "/index2";
    }
    
    /**
     * Builds the suggestion page for one knowledge type. Unlike index2, it uses generic model keys
     * (tableName, listTemplateFieldList, formTemplateFieldList) and loads no query fields.
     * knowledgeType also goes into the model as the Chinese label that tptList matches on, for
     * example "org" becomes "机构".
     */
    @RequiresPermissions("newspaper:knowledge:suggest")
    @GetMapping("/suggestList/{knowledgeType}")
    public String suggestList(@PathVariable(required = true, name = "knowledgeType") String knowledgeType, ModelMap mmap) {
    	// Stays null when knowledgeType matches none of the five codes; in that case no table or
    	// field keys are added and only the null pool id reaches the view.
    	Long resourcePoolId = null;
    	// The checks are independent ifs, not else-ifs, but the codes are distinct literals, so at
    	// most one block runs.
    	if("personal".equals(knowledgeType)) {
    		String personalTableName = "zsk_personal_temp";
    		TptResourcePool personalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
    		resourcePoolId = personalTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> personalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "list");
    		List<TptTemplateField> personalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", personalTableName);
    		mmap.put("listTemplateFieldList", personalListTemplateFieldList);
    		mmap.put("formTemplateFieldList", personalFormTemplateFieldList);
    		mmap.put("knowledgeType", "人物");
    	}
    	if("geographical".equals(knowledgeType)) {
    		String geographicalTableName = "zsk_geographical_temp";
    		TptResourcePool geographicalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
    		resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> geographicalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "list");
    		List<TptTemplateField> geographicalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", geographicalTableName);
    		mmap.put("listTemplateFieldList", geographicalListTemplateFieldList);
    		mmap.put("formTemplateFieldList", geographicalFormTemplateFieldList);
    		mmap.put("knowledgeType", "地名");
    	}
    	if("product".equals(knowledgeType)) {
    		String productTableName = "zsk_product_temp";
    		TptResourcePool productTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
    		resourcePoolId = productTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> productListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "list");
    		List<TptTemplateField> productFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", productTableName);
    		mmap.put("listTemplateFieldList", productListTemplateFieldList);
    		mmap.put("formTemplateFieldList", productFormTemplateFieldList);
    		mmap.put("knowledgeType", "物产");
    	}
    	if("event".equals(knowledgeType)) {
    		String eventTableName = "zsk_event_temp";
    		TptResourcePool eventTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
    		resourcePoolId = eventTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> eventListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "list");
    		List<TptTemplateField> eventFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", eventTableName);
    		mmap.put("listTemplateFieldList", eventListTemplateFieldList);
    		mmap.put("formTemplateFieldList", eventFormTemplateFieldList);
    		mmap.put("knowledgeType", "事件");
    	}
    	if("org".equals(knowledgeType)) {
    		String orgTableName = "zsk_org_temp";
    		TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
    		resourcePoolId = orgTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> orgListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "list");
    		List<TptTemplateField> orgFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", orgTableName);
    		mmap.put("listTemplateFieldList", orgListTemplateFieldList);
    		mmap.put("formTemplateFieldList", orgFormTemplateFieldList);
    		mmap.put("knowledgeType", "机构");
    	}
    	// For a matched type this is the pool id of that type's table, for example the event pool
    	// for "event".
    	mmap.put("resourcePoolId", resourcePoolId);
    	return prefix + "/suggest";
    }
    
    /**
     * 知识点推荐 模板数据分页查询列表
     * @param queryParamMap
     * @return
     */
    @RequiresPermissions("newspaper:knowledge:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList( @RequestParam Map<String, Object> queryParamMap) {
    	// Trims every String request value in place before any key is renamed, so the renamed
    	// entries also carry trimmed values; a value like " abc " reaches the query as "abc".
    	for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
    		if(entry.getValue() instanceof String) {
    			String value = (String) entry.getValue();
    			entry.setValue(value.trim());
    		}
    	}
    	// Renames the camelCase request keys to column-style keys. sourceId and
    	// refSourceIdentifier must be sent: if either is missing, remove returns null and toString
    	// throws, ending the request with an exception rather than an empty page.
    	queryParamMap.put("source_id", queryParamMap.remove("sourceId").toString().trim());
    	queryParamMap.put("ref_source_identifier", queryParamMap.remove("refSourceIdentifier").toString().trim());
    	// isRelease is moved without a null check, so a missing parameter simply becomes a null
    	// "is_release" entry.
    	queryParamMap.put("is_release", queryParamMap.remove("isRelease"));
    	// Moves the free-text knowledgeName onto the name column of the chosen type. For example,
    	// knowledgeType "地名" with knowledgeName "abc" leaves "geographical_name" = "abc". An
    	// unmatched type leaves knowledgeName under its original key.
    	if("人物".equals(queryParamMap.get("knowledgeType"))) {
    		queryParamMap.put("personal_name", queryParamMap.remove("knowledgeName"));
    	} else if("机构".equals(queryParamMap.get("knowledgeType"))) {
    		queryParamMap.put("chi_organization_name", queryParamMap.remove("knowledgeName"));
    	} else if("地名".equals(queryParamMap.get("knowledgeType"))) {
    		queryParamMap.put("geographical_name", queryParamMap.remove("knowledgeName"));
    	} else if("事件".equals(queryParamMap.get("knowledgeType"))) {
    		queryParamMap.put("chi_event_name", queryParamMap.remove("knowledgeName"));
    	} else if("物产".equals(queryParamMap.get("knowledgeType"))) {
    		queryParamMap.put("product_name", queryParamMap.remove("knowledgeName"));
    	}
    	// tableName picks the physical table; page and rows are the grid's page number and page
    	// size, converted from request strings. The whole parameter map, including the renamed
    	// keys, is passed on as the filter.
    	PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(
    			Convert.toStr(queryParamMap.get("tableName")), 
    			Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
    	// Wraps the page in the grid response shape: success code, the current page's rows, and
    	// the total count across all pages.
    	EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
    	return rspData;
    }
    
    /**
     * Grid data of knowledge points that are not deleted. The filter object is trimmed first, and
     * then the not-deleted flag and the newspaper source type are forced, so the caller cannot
     * override them.
     */
    @RequiresPermissions("newspaper:knowledge:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(Knowledge knowledge) {
    	ObjectUtil.objectToTrim(knowledge);
        // Runs before the filters are set and the query is made, so paging applies to this list
        // query.
        easyUIStartPage();
        knowledge.setDelFlag("0");  //未删除
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER); //报纸知识
        List<Knowledge> list = newspaperKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }
    
    /**
	 * 报纸知识管理 导出
	 */
    @Log(title = "报纸知识管理", businessType = BusinessType.EXPORT)
    @RequiresPermissions("newspaper:knowledge:export")
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(Knowledge knowledge) {
    	// Same filter as list, but without the paging call, so the export contains whatever the
    	// query returns for these filters.
    	ObjectUtil.objectToTrim(knowledge);
    	knowledge.setDelFlag("0");  //未删除
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER); //报纸知识
        List<Knowledge> list = newspaperKnowledgeService.selectKnowledgeList(knowledge);
        // Writes the rows through the Excel utility, using Knowledge as the column model, under
        // the fixed sheet title passed as the second argument.
        ExcelUtil<Knowledge> util = new ExcelUtil<Knowledge>(Knowledge.class);
        return util.exportExcel(list, "知识点导出数据");
    }
    
	/**
	 * 详情
	 */
	@Log(title = "报纸知识管理", businessType = BusinessType.INFO)
    @RequiresPermissions("newspaper:knowledge:info")
    @GetMapping("/detail/{tableName}/{rid}" )
    public String detail(@PathVariable("tableName" ) String tableName, 
    		@PathVariable("rid") String rid, ModelMap mmap) {
    	// Resolves the table's pool only to reach its template id, then reads one row by primary
    	// id; the form fields tell the view how to lay out that row's values.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	// The row comes back as a column-to-value map, so the view reads values by field rather
    	// than through a typed object.
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
    	mmap.put("tableName", tableName);
    	mmap.put("formTemplateFieldList", formTemplateFieldList);
    	mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }
	
    /**
     * 详情
     */
    @Log(title = "报纸知识管理", businessType = BusinessType.INFO)
    @RequiresPermissions("newspaper:knowledge:info")
    @GetMapping("/detailTab/{tableName}/{rid}" )
    public String detailTab(@PathVariable("tableName" ) String tableName, 
    		@PathVariable("rid") String rid, ModelMap mmap) {
    	// Same data as detail, rendered through the tab version of the view.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
    	mmap.put("tableName", tableName);
    	mmap.put("formTemplateFieldList", formTemplateFieldList);
    	mmap.put("tptTemplateContent", tptTemplateContent);
    	return prefix + "/detailTab" ;
    }

    /**
     * 新增
     */
    @RequiresPermissions("newspaper:knowledge:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
    	// Blank entry form for the given table: only the form fields and the table name go to the
    	// view, with no row data.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	mmap.put("tableName", tableName);
    	mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }
    
    /**
     * 新增
     */
    @RequiresPermissions("newspaper:knowledge:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	mmap.put("tableName", tableName);
    	// The tab version also passes the table's resource pool id, which the plain add page does
    	// not receive.
    	mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
    	mmap.put("formTemplateFieldList", formTemplateFieldList);
    	return prefix + "/addTab" ;
    }
    
    /**
     * Saves one or more new rows posted as a JSON array of column maps; table routing and
     * validation are left to the template-content service.
     */
    @RequiresPermissions("newspaper:knowledge:add")
    @Log(title = "报纸知识管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
    	try {
    		// The service's own AjaxResult is returned as is, so its message reaches the client
    		// unchanged.
    		return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
    	// Reached only when the insert threw; the cause is logged above and the client gets the
    	// generic error.
    	return error();
    }

    /**
     * 修改
     */
    @RequiresPermissions("newspaper:knowledge:edit")
    @GetMapping( {"/edit2/{tableName}/{rid}"} )
    public String edit2(@PathVariable("tableName" ) String tableName, 
    		@PathVariable("rid") String rid, ModelMap mmap) {
    	// Loads the form fields and the current row for editing. It passes the resource pool id,
    	// just as editTab does; only the view differs.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
    	mmap.put("tableName", tableName);
    	mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
    	mmap.put("formTemplateFieldList", formTemplateFieldList);
    	mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/edit";
    }
    
    /**
     * 修改
     */
    @RequiresPermissions("newspaper:knowledge:edit")
    @GetMapping( {"/editTab/{tableName}/{rid}"} )
    public String editTab(@PathVariable("tableName" ) String tableName, 
    		@PathVariable("rid") String rid, ModelMap mmap) {
    	// Same data as edit2, rendered through the tab view.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
    	mmap.put("tableName", tableName);
    	mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
    	mmap.put("formTemplateFieldList", formTemplateFieldList);
    	mmap.put("tptTemplateContent", tptTemplateContent);
    	return prefix + "/editTab" ;
    }
    
    @RequiresPermissions("newspaper:knowledge:edit")
    @Log(title = "报纸知识管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
    	try {
    		// Unlike addSave, the update service returns a count, which toAjax turns into a
    		// success or error result.
    		return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
    	return error();
    }
    
    /**
     * 回收站
     */
    @RequiresPermissions("newspaper:knowledge:recycle")
    @GetMapping({"/recycleBin2" , "/recycleBin2/{sourceId}"})
    public String recycleBin2(@PathVariable(required = false, name = "sourceId" )String sourceId, ModelMap mmap ) {
    	// Builds the recycle-bin counterpart of index2, with the same five blocks and model keys.
    	// It takes only the optional sourceId; no refSourceIdentifier is put in the model.
    	Long resourcePoolId = null;
    	String personalTableName = "zsk_personal_temp";
    	TptResourcePool personalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
    	resourcePoolId = personalTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> personalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> personalQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> personalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "form");
    	mmap.put("personalTableName", personalTableName);
    	mmap.put("personalListTemplateFieldList", personalListTemplateFieldList);
    	mmap.put("personalQueryTemplateFieldList", personalQueryTemplateFieldList);
    	mmap.put("personalFormTemplateFieldList", personalFormTemplateFieldList);
    	
    	String geographicalTableName = "zsk_geographical_temp";
    	TptResourcePool geographicalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
    	resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> geographicalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> geographicalQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> geographicalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "form");
    	mmap.put("geographicalTableName", geographicalTableName);
    	mmap.put("geographicalListTemplateFieldList", geographicalListTemplateFieldList);
    	mmap.put("geographicalQueryTemplateFieldList", geographicalQueryTemplateFieldList);
    	mmap.put("geographicalFormTemplateFieldList", geographicalFormTemplateFieldList);
    	
    	String productTableName = "zsk_product_temp";
    	TptResourcePool productTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
    	resourcePoolId = productTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> productListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> productQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> productFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "form");
    	mmap.put("productTableName", productTableName);
    	mmap.put("productListTemplateFieldList", productListTemplateFieldList);
    	mmap.put("productQueryTemplateFieldList", productQueryTemplateFieldList);
    	mmap.put("productFormTemplateFieldList", productFormTemplateFieldList);
    	
    	String eventTableName = "zsk_event_temp";
    	TptResourcePool eventTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
    	resourcePoolId = eventTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> eventListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> eventQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> eventFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "form");
    	mmap.put("eventTableName", eventTableName);
    	mmap.put("eventListTemplateFieldList", eventListTemplateFieldList);
    	mmap.put("eventQueryTemplateFieldList", eventQueryTemplateFieldList);
    	mmap.put("eventFormTemplateFieldList", eventFormTemplateFieldList);
    	
    	String orgTableName = "zsk_org_temp";
    	TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
    	resourcePoolId = orgTptResourcePool.getResourcePoolId();
    	List<TptTemplateField> orgListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "list");
    	List<TptTemplateField> orgQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "query");
    	List<TptTemplateField> orgFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "form");
    	mmap.put("orgTableName", orgTableName);
    	mmap.put("orgListTemplateFieldList", orgListTemplateFieldList);
    	mmap.put("orgQueryTemplateFieldList", orgQueryTemplateFieldList);
    	mmap.put("orgFormTemplateFieldList", orgFormTemplateFieldList);
    	
    	// As in index2, this is the org pool's id, since the org block assigns it last.
    	mmap.put("resourcePoolId", resourcePoolId);
        mmap.put("sourceId", sourceId);
        return prefix + "/recycleBin2";
    }
    
    /**
     * Puts the posted knowledge points online. The service receives the list and the current login
     * name and returns its own result; any exception becomes a fixed error message.
     */
    @RequiresPermissions("newspaper:knowledge:online")
    @Log(title = "报纸知识管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online")
    @ResponseBody
    public AjaxResult online(@RequestBody List<Knowledge> knowledgeList) {
    	try {
    		// online and offline call the same service method with the same arguments, and this
    		// controller adds no flag telling the two apart.
    		return newspaperKnowledgeService.onlineOroffline(knowledgeList, getLoginName());
		} catch (Exception e) {
			log.error("报纸知识点上架失败！",e);
			return error("报纸知识点上架失败！");
		}
    	
    }
    
    /**
     * Takes the posted knowledge points offline through the same service method as online; only
     * the permission, the log type and the failure message differ.
     */
    @RequiresPermissions("newspaper:knowledge:offline")
    @Log(title = "报纸知识管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline")
    @ResponseBody
    public AjaxResult offline(@RequestBody List<Knowledge> knowledgeList) {
    	try {
    		// Whatever separates online from offline has to come from the submitted Knowledge
    		// entries, since nothing else differs in the call.
    		return newspaperKnowledgeService.onlineOroffline(knowledgeList, getLoginName());
		} catch (Exception e) {
			log.error("报纸知识点下架失败！",e);
			return error("报纸知识点下架失败！");
		}
    }
    
    /**
     * Moves knowledge points into the recycle bin. The four request strings are parallel
     * comma-separated lists, where position i in each names one record.
     */
    @RequiresPermissions("newspaper:knowledge:remove")
    @Log(title = "报纸知识管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String identifiers, String knowledgeTypes, String rids) {
    	try {
			// Passes the flag pair "1","0". The class's own comments mark "0" as not deleted and
			// "1" as deleted. delete passes "2","1" and revert passes "0","1", so the pair is the
			// only difference between these three endpoints.
			return newspaperKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, 
					knowledgeTypes, rids, "1", "0", getLoginName(), new Date());
		} catch (Exception e) {
			log.error("删除知识信息失败！", e);
			return error("删除知识信息失败！");
		}
    }
    
    
    /**
     * Deletes items that are already in the recycle bin, using the same parallel id lists as
     * remove.
     */
    @RequiresPermissions("newspaper:knowledge:delete")
    @Log(title = "报纸知识管理回收站", businessType = BusinessType.DELETE)
    @PostMapping( "/delete")
    @ResponseBody
    public AjaxResult delete(String sourceIds, String identifiers, String knowledgeTypes, String rids) {
    	try {
    		// Uses the same "2","1" pair as cleanRecycleBin; this endpoint takes explicit ids,
    		// while cleanup collects them from a query.
    		return newspaperKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, 
					knowledgeTypes, rids, "2", "1", getLoginName(), new Date());
		} catch (Exception e) {
			log.error("删除知识信息失败！", e);
			return error("删除知识信息失败！");
		}
    }
    
    /**
     * Restores recycle-bin items through the same batch call, with the pair "0","1".
     */
    @RequiresPermissions("newspaper:knowledge:revert")
    @Log(title = "报纸知识管理回收站", businessType = BusinessType.REVERT)
    @PostMapping( "/revert")
    @ResponseBody
    public AjaxResult revert(String sourceIds, String identifiers, String knowledgeTypes, String rids) {
    	try {
    		return newspaperKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, 
					knowledgeTypes, rids, "0", "1", getLoginName(), new Date());
		} catch (Exception e) {
			log.error("还原知识信息失败！", e);
			return error("还原知识信息失败！");
		}
    }
    
    /**
     * Empties the recycle bin for the given filter. This overload of delete is bound by its
     * Knowledge parameter and the "/cleanRecycleBin" path. It first finds every deleted newspaper
     * knowledge point that matches, then sends all of them to the batch flag update.
     */
    @RequiresPermissions("newspaper:knowledge:clean")
    @Log(title = "报纸知识管理回收站", businessType = BusinessType.CLEAN)
    @PostMapping( "/cleanRecycleBin")
    @ResponseBody
    public AjaxResult delete(Knowledge knowledge) {
    	try {
    		ObjectUtil.objectToTrim(knowledge);
            knowledge.setDelFlag("1");  //已删除
            knowledge.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER); //报纸知识
            // The deleted flag and the source type are forced after trimming, so only recycle-bin
            // rows of the newspaper source are collected.
            List<Knowledge> list = newspaperKnowledgeService.selectKnowledgeList(knowledge);
            StringBuffer sourceIds = new StringBuffer();
            StringBuffer identifiers = new StringBuffer();
            StringBuffer rids = new StringBuffer();
            StringBuffer knowledgeTypes = new StringBuffer();
            // On an empty result the four buffers stay empty, and empty strings are passed to the
            // batch update.
            if(StringUtils.isNotEmpty(list)) {
            	for (int i = 0; i < list.size(); i++) {
					Knowledge obj = list.get(i);
					// Joins each field with commas and no trailing comma, keeping the four lists
					// aligned. For example, two rows give sourceIds "s1,s2" and rids "r1,r2".
					if( i == (list.size() - 1) ) {
						sourceIds.append(obj.getSourceId());
						identifiers.append(obj.getIdentifier());
						rids.append(obj.getRid());
						knowledgeTypes.append(obj.getKnowledgeType());
					} else {
						sourceIds.append(obj.getSourceId() + ",");
						identifiers.append(obj.getIdentifier() + ",");
						rids.append(obj.getRid() + ",");
						knowledgeTypes.append(obj.getKnowledgeType() + ",");
					}
				}
            }
            // Uses the same "2","1" pair as the delete endpoint, applied to every collected row.
            return newspaperKnowledgeService.updateBatchKnowledgeDelFlag(
    				sourceIds.toString(), identifiers.toString(), 
    				knowledgeTypes.toString(), rids.toString(), "2", "1", getLoginName(), new Date());
    	} catch (Exception e) {
			log.error("清空知识信息失败！", e);
			return error("清空知识信息失败！");
		}
    }
    
    /**
     * Saves a knowledge point's sort number; the service receives the bound Knowledge and the
     * login name and returns its own result.
     */
    @RequiresPermissions("newspaper:knowledge:edit")
    @Log(title = "保存排序" ,businessType = BusinessType.UPDATE)
    @PostMapping("/saveSortNumber")
    @ResponseBody
    public AjaxResult saveSortNumber(Knowledge knowledge) {
    	try {
    		return newspaperKnowledgeService.saveKnowledgeEditNumber(knowledge, getLoginName());
    	} catch (Exception e) {
			log.error("修改排序操作失败！", e);
			return error("修改排序操作失败！");
		}
    }
    
    /**
     * Checks whether an undeleted knowledge point with this source id and identifier already
     * exists. A match returns a warning that quotes both values; no match returns success.
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
    	try {
    		Knowledge knowledge = new Knowledge();
    		knowledge.setSourceId(sourceId);
    		knowledge.setIdentifier(identifier);
    		knowledge.setDelFlag("0");
    		// Only sourceId, identifier and the not-deleted flag are set, so no source type is
    		// applied to this lookup.
    		List<Knowledge> knowledgeList = newspaperKnowledgeService.selectKnowledgeList(knowledge);
    		// Any non-empty result counts as a duplicate, whether one row or several.
    		if(StringUtils.isNotEmpty(knowledgeList)) {
    			return AjaxResult.warn("基础文献记录标识号：" + sourceId + "、记录标识号：" + identifier + "，已存在！");
    		}
    		return AjaxResult.success();
    	} catch (Exception e) {
    		log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
    		return error("校验基础文献记录标识号和记录标识号唯一性失败！");
		}
    }
    
    /**
     * Returns the undeleted place-name history entries for one source id and identifier as JSON
     * data.
     */
    @PostMapping("/selectNewspaperGeographicalEvolutionBySourceIdAndIdentifier")
	@ResponseBody
	public AjaxResult selectNewspaperGeographicalEvolutionBySourceIdAndIdentifier(String sourceId, String identifier) {
    	try {
    		GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
    		geographicalEvolution.setSourceId(sourceId);
    		geographicalEvolution.setIdentifier(identifier);
    		// Only not-deleted entries are returned; entries flagged otherwise are excluded by
    		// this filter.
    		geographicalEvolution.setDelFlag("0");
    		List<GeographicalEvolution> list = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
    		return success(list);
    	} catch (Exception e) {
			log.error("获取地名历史沿革信息失败！", e);
			return error("获取地名历史沿革信息失败！");
		}
    }
    
    /**
     * Returns the undeleted employment entries for one person record, filtered the same way as the
     * place-name history lookup.
     */
    @PostMapping("/selectNewspaperPersonalEmploymentBySourceIdAndIdentifier")
	@ResponseBody
	public AjaxResult selectNewspaperPersonalEmploymentBySourceIdAndIdentifier(String sourceId, String identifier) {
    	try {
    		PersonalEmployment personalEmployment = new PersonalEmployment();
    		personalEmployment.setSourceId(sourceId);
    		personalEmployment.setIdentifier(identifier);
    		personalEmployment.setDelFlag("0");
    		List<PersonalEmployment> list = personalEmploymentService.selectPersonalEmploymentList(personalEmployment);
    		return success(list);
    	} catch (Exception e) {
			log.error("获取人物任职信息失败！", e);
			return error("获取人物任职信息失败！");
		}
    }
    

    /**
     * zsk知识管理左树页面
     */
    @RequiresPermissions("newspaper:knowledge:view")
    @GetMapping( {"/{sourceId}"} )
    public String list(@PathVariable("sourceId" ) String sourceId, ModelMap mmap) {
    	// Newspaper-level index page: only the newspaper properties go to the view. This overload
    	// handles the single-segment path.
    	NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
    	mmap.put("newspaperProperties", newspaperProperties);
        return prefix + "/index";
    }
    
    /**
     * 文章详情页
     * @param sourceId
     * @param identifier
     * @param mmap
     * @return
     */
    @RequiresPermissions("newspaper:knowledge:view")
    @GetMapping( {"/{sourceId}/{identifier}"} )
    public String list(@PathVariable("sourceId" ) String sourceId, @PathVariable("identifier") String identifier,
    		ModelMap mmap) {
    	// Article-level index page: the article identifier goes into the model as
    	// refSourceIdentifier, and the article's title is shown as well.
    	NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
    	NewspaperTemp newspaperTemp = newspaperTempService.selectNewspaperTempBySourceIdAndIdentifier(sourceId, identifier);
    	mmap.put("newspaperProperties", newspaperProperties);
    	mmap.put("refSourceIdentifier", identifier);
    	// getTitle is called without a null check, so the article must exist for this source id
    	// and identifier.
    	mmap.put("title", newspaperTemp.getTitle());	//文章详情页要显示标题
        return prefix + "/index";
    } 
    
    /**
     * zsk知识回收站
     */
    @RequiresPermissions("newspaper:knowledge:recycleBin")
    @GetMapping( {"/recycleBin/{sourceId}"} )
    public String recycleBin(@PathVariable("sourceId" ) String sourceId, ModelMap mmap) {
    	// Newspaper-level recycle-bin page, with only the newspaper properties in the model.
    	NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
        mmap.put("newspaperProperties", newspaperProperties);
        return prefix + "/recycleBin";
    }
    
    /**
     * 文章下的知识回收站
     * @param sourceId
     * @param identifier
     * @param mmap
     * @return
     */
    @RequiresPermissions("newspaper:knowledge:recycleBin")
    @GetMapping( {"/recycleBin/{sourceId}/{identifier}"} )
    public String recycleBin(@PathVariable("sourceId" ) String sourceId, @PathVariable("identifier") String identifier,
    		ModelMap mmap) {
    	// Article-level recycle-bin page. Like the article index, it needs the article to exist,
    	// because its title is read directly.
    	NewspaperProperties newspaperProperties = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId);
    	NewspaperTemp newspaperTemp = newspaperTempService.selectNewspaperTempBySourceIdAndIdentifier(sourceId, identifier);
    	mmap.put("newspaperProperties", newspaperProperties);
    	mmap.put("refSourceIdentifier", identifier);
    	mmap.put("title", newspaperTemp.getTitle());	//文章详情页要显示标题
    	return prefix + "/recycleBin";
    }
    
    /**
     * 新增
     */
    @RequiresPermissions("newspaper:knowledge:view")
    @GetMapping("/add/{sourceId}/{identifier}/{type}")
    public String add(@PathVariable("sourceId" ) String sourceId, @PathVariable("type" ) String type, 
    		@PathVariable("identifier") String identifier, ModelMap mmap) {
        // Parameters bind by name, so the method's parameter order (type before identifier) does
        // not have to follow the path order.
        mmap.put("sourceId", sourceId);
        // The literal string "null" in the path means no article was chosen; in that case the
        // identifier key is left out of the model.
        if(! "null".equals(identifier)) {
        	mmap.put("identifier", identifier);
        }
    	// Chooses the type-specific add page from the Chinese type label; an unknown label falls
    	// back to the person page.
    	switch (type) {
		case "人物":
			return prefix + "/personalAdd";
		case "事件":
			return prefix + "/eventAdd";
		case "机构":
			return prefix + "/orgAdd";
		case "地名":
			return prefix + "/geographicalAdd";
		case "物产":
			return prefix + "/productAdd";
		default:
			return prefix + "/personalAdd";
		}
    }
    
    /**
     * 编辑
     */
    @RequiresPermissions("newspaper:knowledge:view")
    @GetMapping("/edit/{rid}/{type}")
    public String edit(@PathVariable("rid") String rid, @PathVariable("type") String type, ModelMap mmap) {
    	// The service fills the model with the record to edit before the view is chosen, so the
    	// view name has no effect on what is loaded.
    	newspaperKnowledgeService.editKnowledge(rid, type, mmap);
    	switch (type) {
    	case "人物":
    		return prefix + "/personalEdit";
    	case "事件":
    		return prefix + "/eventEdit";
    	case "机构":
    		return prefix + "/orgEdit";
    	// Both "地理" and "地名" open the place-name edit page; any label not listed falls back to the
    	// person edit page.
    	case "地理":
    	case "地名":
    		return prefix + "/geographicalEdit";
    	case "物产":
    		return prefix + "/productEdit";
    	default:
    		return prefix + "/personalEdit";
    	}
    }
    
    @RequiresPermissions("newspaper:knowledge:query")
    @PostMapping("/recycleBin/list")
    @ResponseBody
    public EasyUITableDataInfo recycleBinList(Knowledge knowledge) {
    	// Paged list of deleted newspaper knowledge points; apart from its flag value it matches
    	// the main list.
    	ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("1");  //已删除
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER); //报纸知识
        List<Knowledge> list = newspaperKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }
    
    @RequiresPermissions("newspaper:knowledge:list")
    @PostMapping("/recycleBin/identifier/list")
    @ResponseBody
    public EasyUITableDataInfo recycleBinIdentifierList(Knowledge knowledge) {
    	// Same query as recycleBinList, under the list permission instead of query; any narrowing
    	// to one article comes from the fields bound into knowledge.
    	ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("1");  //已删除
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER); //报纸知识
        List<Knowledge> list = newspaperKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }
    
    @RequiresPermissions("newspaper:knowledge:list")
    @PostMapping("/identifier/list")
    @ResponseBody
    public EasyUITableDataInfo identitfierList(Knowledge knowledge) {
    	// Same query as the main list, served on a second path for the article-level page.
    	ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("0");  //未删除
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_NEWSPAPER); //报纸知识
        List<Knowledge> list = newspaperKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 知识点添加左树目录
     */
    @GetMapping("/treeData")
    @ResponseBody
    public JSONArray treeData() {
    	// Builds a fixed two-level tree: a root node with id 100 and pId 0, and five children
    	// whose pId is 100. No data is loaded.
    	JSONArray jsonArray = new JSONArray();
    	JSONObject knowledge = new JSONObject();
    	knowledge.put("checked", false);
    	knowledge.put("id", 100);
    	knowledge.put("name", "知识资源");
    	knowledge.put("nocheck", false);
    	knowledge.put("open", false);
    	knowledge.put("pId", 0);
    	knowledge.put("title", "");
    	jsonArray.add(knowledge);
    	
    	// The children appear in array order person, event, org, place-name, product, but their
    	// ids are 102, 101, 103, 104 and 105, so array position does not follow id.
    	JSONObject personal = new JSONObject();
    	personal.put("checked", false);
    	personal.put("id", 102);
    	personal.put("name", "人物");
    	personal.put("nocheck", false);
    	personal.put("open", false);
    	personal.put("pId", 100);
    	personal.put("title", "人物");
    	jsonArray.add(personal);
    	
    	// Every node is unchecked and closed; the children's title repeats their name, while the
    	// root's title is empty.
    	JSONObject event = new JSONObject();
    	event.put("checked", false);
    	event.put("id", 101);
    	event.put("name", "事件");
    	event.put("nocheck", false);
    	event.put("open", false);
    	event.put("pId", 100);
    	event.put("title", "事件");
    	jsonArray.add(event);
    	
    	JSONObject org = new JSONObject();
    	org.put("checked", false);
    	org.put("id", 103);
    	org.put("name", "机构");
    	org.put("nocheck", false);
    	org.put("open", false);
    	org.put("pId", 100);
    	org.put("title", "机构");
    	jsonArray.add(org);
    	
    	JSONObject geographical = new JSONObject();
    	geographical.put("checked", false);
    	geographical.put("id", 104);
    	geographical.put("name", "地名");
    	geographical.put("nocheck", false);
    	geographical.put("open", false);
    	geographical.put("pId", 100);
    	geographical.put("title", "地名");
    	jsonArray.add(geographical);
    	
    	JSONObject product = new JSONObject();
    	product.put("checked", false);
    	product.put("id", 105);
    	product.put("name", "物产");
    	product.put("nocheck", false);
    	product.put("open", false);
    	product.put("pId", 100);
    	product.put("title", "物产");
    	jsonArray.add(product);
    	
    	return jsonArray;
    }
    
	/**
	 * 文章知识点导出
	 */
    @Log(title = "篇章知识点导出", businessType = BusinessType.EXPORT)
    @RequiresPermissions("newspaper:knowledge:export")
    @PostMapping("/export2")
    @ResponseBody
    public AjaxResult export2(Knowledge knowledge) {
        // Unlike export, this call does not trim the filter or set the delete flag or source type;
        // all of the filtering is left to the service method.
        List<Knowledge> list = newspaperKnowledgeService.selectNewsPaperKnowledgeListBysAndi(knowledge);
        ExcelUtil<Knowledge> util = new ExcelUtil<Knowledge>(Knowledge.class);
        return util.exportExcel(list, "知识点导出数据");
    }
    
    /**
     * 报纸知识点添加或修改
     * @param type
     * @param sendData
     * @return
     */
    @RequiresPermissions("newspaper:knowledge:add")
    @Log(title = "报纸知识点添加或修改", businessType = BusinessType.UPDATE)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult add(String type, String sendData) {
    	// sendData is a JSON text that is parsed here, and the resulting object is handed whole to
    	// the matching type's add-or-update service method.
    	JSONObject jsonObject = JSON.parseObject(sendData);
    	// The type is the same Chinese label used by the add and edit page handlers; each case
    	// calls exactly one service method.
    	switch (type) {
		case "人物":
			newspaperKnowledgeService.addOrUpdatePersonal(jsonObject);
			break;
		case "事件":
			newspaperKnowledgeService.addOrUpdateEvent(jsonObject);
			break;
		case "地名":
			newspaperKnowledgeService.addOrUpdateGeographical(jsonObject);
			break;
		case "机构":
			newspaperKnowledgeService.addOrUpdateOrg(jsonObject);
			break;
		case "物产":
			newspaperKnowledgeService.addOrUpdateProduct(jsonObject);
			break;
		// An unknown type calls no service method.
		default:
			break;
		}
    	// Success is returned once the switch completes, including for an unknown type; a service
    	// exception is not caught here, so it leaves this method.
    	return success();
    }
    
}
