/*
 * Serves the admin pages and AJAX endpoints that manage knowledge records attached to books:
 * people, places, products, events and organisations, plus chapters and charts on the second set
 * of pages. Page handlers look up a resource pool by a fixed table name, load that pool's template
 * fields for the list, query and form display types, and put them in the model so the view can
 * build grids and forms. Data endpoints trim request input, pin the delete flag and source type,
 * and pass the work to the knowledge, template-content and book properties services; most catch
 * failures, log them and return a fixed error text. Removal, restore and purge all go through one
 * delete-flag update call with different flag pairs. The two tree endpoints return fixed node
 * lists whose type nodes point at parent id 100.
 */
package com.gardanex.book.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageInfo;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IKnowledgeService;
import com.gardanex.common.annotation.Log;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.enums.BusinessType;
import com.gardanex.common.utils.ChineseCharacterUtil;
import com.gardanex.common.utils.ObjectUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.personal.domain.PersonalEmployment;
import com.gardanex.knowledge.personal.service.IPersonalEmploymentService;
import com.gardanex.template.domain.TptResourcePool;
import com.gardanex.template.domain.TptTemplateField;
import com.gardanex.template.service.ITptResourcePoolService;
import com.gardanex.template.service.ITptTemplateContentService;
import com.gardanex.template.service.ITptTemplateFieldService;

import java.util.ArrayList;
import java.util.Date;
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
 * 图书知识点信息 信息操作处理
 * 
 */
@Controller
@RequestMapping("/book/bookKnowledge")
public class BookKnowledgeController extends BaseController
{
    /**
     * Shared by the catch blocks below: each logs the full exception here and then returns only a
     * fixed message, so the stack trace and cause appear in the log and never in the response.
     */
    public static final Logger log = LoggerFactory.getLogger(BookKnowledgeController.class);
	
    /**
     * Knowledge service. It runs the list queries, the suggest toggles, online and offline, the
     * delete-flag updates, sort saves, relation lists and the per-type add-or-update calls.
     */
    @Autowired
    private IKnowledgeService bookKnowledgeService;
    /**
     * Book properties service. It loads a book by source id for the index and recycle-bin pages,
     * and by source id and delete flag for the book title in the relation list.
     */
    @Autowired
    private IBookPropertiesService bookPropertiesService;
    /**
     * Used only by the place history endpoint, which filters by source id, identifier and delete
     * flag 0.
     */
    @Autowired
    private IGeographicalEvolutionService geographicalEvolutionService;
    /**
     * Used only by the person employment endpoint, which filters the same way as the place history
     * endpoint.
     */
    @Autowired
	private IPersonalEmploymentService personalEmploymentService;
    
    /**
     * Reads and writes rows of template-backed tables by table name: grid paging, fetching one row
     * by rid, batch insert and update, and the release count check.
     */
    @Autowired
	private ITptTemplateContentService tptTemplateContentService;
    /**
     * Maps a table name to its resource pool. Every page handler needs that pool's template id,
     * and several also put the pool id in the model.
     */
    @Autowired
	private ITptResourcePoolService tptResourcePoolService;
    /**
     * Returns a template's field definitions filtered by display type. This class asks only for
     * the types list, query and form.
     */
    @Autowired
	private ITptTemplateFieldService tptTemplateFieldService;
    
    /**
     * View path prefix. Each page handler returns it joined with a view name, so index2 renders
     * book/knowledge/index2.
     */
    private String prefix = "book/knowledge";
    
    /**
     * Builds the knowledge management page for five types. Each block runs the same three steps:
     * find the pool by its fixed table name, load the list, query and form fields by the pool's
     * template id, and store them under model keys prefixed with the type. Both path variables are
     * optional, so a bare /index2 renders with null sourceId and refSourceIdentifier in the model.
     */
    @RequiresPermissions("book:knowledge:view2")
    @GetMapping({ "/index2", "/index2/{sourceId}", "/index2/{sourceId}/{refSourceIdentifier}" })
    public String index2(
    		@PathVariable(required = false, name = "sourceId") String sourceId, 
    		@PathVariable(required = false, name = "refSourceIdentifier") String refSourceIdentifier, 
    		ModelMap mmap)
    {
    	//人物
    	Long resourcePoolId = null;
    	// The same string goes into the model as personalTableName, so the view gets the exact
    	// table whose fields were loaded here.
    	String personalTableName = "zsk_personal_temp";
    	TptResourcePool personalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
		// resourcePoolId is reassigned in each of the five blocks, so the one value put in the
		// model at the end is the org pool's id.
		resourcePoolId = personalTptResourcePool.getResourcePoolId();
		// Each display type is a separate service call: three field queries per pool. Five pools
		// therefore cost fifteen field queries plus five pool lookups per page load.
		List<TptTemplateField> personalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> personalQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> personalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "form");
		mmap.put("personalTableName", personalTableName);
		mmap.put("personalListTemplateFieldList", personalListTemplateFieldList);
		mmap.put("personalQueryTemplateFieldList", personalQueryTemplateFieldList);
		mmap.put("personalFormTemplateFieldList", personalFormTemplateFieldList);
		
    	//地名
    	String geographicalTableName = "zsk_geographical_temp";
    	// Same steps as the person block. Only the table name and the model key prefix change, and
    	// the overwritten resourcePoolId now holds the place pool's id.
    	TptResourcePool geographicalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
		resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
		List<TptTemplateField> geographicalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> geographicalQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> geographicalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "form");
		mmap.put("geographicalTableName", geographicalTableName);
		mmap.put("geographicalListTemplateFieldList", geographicalListTemplateFieldList);
		mmap.put("geographicalQueryTemplateFieldList", geographicalQueryTemplateFieldList);
		mmap.put("geographicalFormTemplateFieldList", geographicalFormTemplateFieldList);
		
    	//物产
    	String productTableName = "zsk_product_temp";
    	TptResourcePool productTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
		resourcePoolId = productTptResourcePool.getResourcePoolId();
		List<TptTemplateField> productListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> productQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> productFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "form");
		mmap.put("productTableName", productTableName);
		mmap.put("productListTemplateFieldList", productListTemplateFieldList);
		mmap.put("productQueryTemplateFieldList", productQueryTemplateFieldList);
		mmap.put("productFormTemplateFieldList", productFormTemplateFieldList);
		
    	//事件
    	String eventTableName = "zsk_event_temp";
    	TptResourcePool eventTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
		resourcePoolId = eventTptResourcePool.getResourcePoolId();
		List<TptTemplateField> eventListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> eventQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> eventFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "form");
		mmap.put("eventTableName", eventTableName);
		mmap.put("eventListTemplateFieldList", eventListTemplateFieldList);
		mmap.put("eventQueryTemplateFieldList", eventQueryTemplateFieldList);
		mmap.put("eventFormTemplateFieldList", eventFormTemplateFieldList);
		
    	//机构
    	String orgTableName = "zsk_org_temp";
    	TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
		resourcePoolId = orgTptResourcePool.getResourcePoolId();
		List<TptTemplateField> orgListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> orgQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> orgFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "form");
		mmap.put("orgTableName", orgTableName);
		mmap.put("orgListTemplateFieldList", orgListTemplateFieldList);
		mmap.put("orgQueryTemplateFieldList", orgQueryTemplateFieldList);
		mmap.put("orgFormTemplateFieldList", orgFormTemplateFieldList);
		
		// Holds the pool id from the last block (org), because every block overwrote the variable
		// before this point.
		mmap.put("resourcePoolId", resourcePoolId);
		// Either id may be null when the request matched a shorter route pattern. Both go to the
		// view exactly as received, untrimmed.
		mmap.put("sourceId", sourceId);
		mmap.put("refSourceIdentifier", refSourceIdentifier);
        return prefix + "/index2";
    }
    
    /**
     * Same pattern as index2, but over seven pools, with chapter and chart first. Only list and
     * form fields are loaded, with no query fields, and the view is index_guotu.
     */
    @RequiresPermissions("book:knowledge:view2")
    @GetMapping({ "/index3", "/index3/{sourceId}", "/index3/{sourceId}/{refSourceIdentifier}" })
    public String index3(
    		@PathVariable(required = false, name = "sourceId") String sourceId, 
    		@PathVariable(required = false, name = "refSourceIdentifier") String refSourceIdentifier, 
    		ModelMap mmap)
    {
    	//篇章
    	Long resourcePoolId = null;
    	
    	// Chapter and chart use tables with tsk_ and tbk_ prefixes instead of the zsk_ prefix of
    	// the knowledge tables, but they go through the same pool and field lookups.
    	String chapterTableName = "tsk_book_temp";
    	TptResourcePool chapterTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(chapterTableName);
		resourcePoolId = chapterTptResourcePool.getResourcePoolId();
		List<TptTemplateField> chapterListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(chapterTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> chapterFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(chapterTptResourcePool.getTemplateId(), "form");
		mmap.put("chapterTableName", chapterTableName);
		mmap.put("chapterListTemplateFieldList", chapterListTemplateFieldList);
		// Model keys follow the same type-prefixed pattern as the knowledge types, so the chapter
		// grid reads chapterListTemplateFieldList and chapterFormTemplateFieldList.
		mmap.put("chapterFormTemplateFieldList", chapterFormTemplateFieldList);
		
    	//图表
    	String tableTableName = "tbk_chart_temp";
    	TptResourcePool tableTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableTableName);
		resourcePoolId = tableTptResourcePool.getResourcePoolId();
		List<TptTemplateField> tableListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tableTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> tableFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tableTptResourcePool.getTemplateId(), "form");
		mmap.put("tableTableName", tableTableName);
		mmap.put("tableListTemplateFieldList", tableListTemplateFieldList);
		mmap.put("tableFormTemplateFieldList", tableFormTemplateFieldList);
		
    	//人物
    	String personalTableName = "zsk_personal_temp";
    	TptResourcePool personalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
		resourcePoolId = personalTptResourcePool.getResourcePoolId();
		List<TptTemplateField> personalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> personalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "form");
		mmap.put("personalTableName", personalTableName);
		mmap.put("personalListTemplateFieldList", personalListTemplateFieldList);
		mmap.put("personalFormTemplateFieldList", personalFormTemplateFieldList);
		
    	//地名
    	String geographicalTableName = "zsk_geographical_temp";
    	TptResourcePool geographicalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
		resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
		List<TptTemplateField> geographicalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> geographicalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "form");
		mmap.put("geographicalTableName", geographicalTableName);
		mmap.put("geographicalListTemplateFieldList", geographicalListTemplateFieldList);
		mmap.put("geographicalFormTemplateFieldList", geographicalFormTemplateFieldList);
		
    	//物产
    	String productTableName = "zsk_product_temp";
    	TptResourcePool productTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
		resourcePoolId = productTptResourcePool.getResourcePoolId();
		List<TptTemplateField> productListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> productFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "form");
		mmap.put("productTableName", productTableName);
		mmap.put("productListTemplateFieldList", productListTemplateFieldList);
		mmap.put("productFormTemplateFieldList", productFormTemplateFieldList);
		
    	//事件
    	String eventTableName = "zsk_event_temp";
    	TptResourcePool eventTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
		resourcePoolId = eventTptResourcePool.getResourcePoolId();
		List<TptTemplateField> eventListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> eventFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "form");
		mmap.put("eventTableName", eventTableName);
		mmap.put("eventListTemplateFieldList", eventListTemplateFieldList);
		mmap.put("eventFormTemplateFieldList", eventFormTemplateFieldList);
		
    	//机构
    	String orgTableName = "zsk_org_temp";
    	TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
		resourcePoolId = orgTptResourcePool.getResourcePoolId();
		List<TptTemplateField> orgListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> orgFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "form");
		mmap.put("orgTableName", orgTableName);
		mmap.put("orgListTemplateFieldList", orgListTemplateFieldList);
		mmap.put("orgFormTemplateFieldList", orgFormTemplateFieldList);
		
		// Again the last assignment wins, so this is the org pool's id, not the chapter pool's.
		mmap.put("resourcePoolId", resourcePoolId);
		mmap.put("sourceId", sourceId);
		mmap.put("refSourceIdentifier", refSourceIdentifier);
        return prefix + "/index_guotu";
    }

    /**
     * Returns, wrapped in success, the count that the template-content service computes for this
     * rid in the given table together with its release state. Both parameters come straight from
     * the request form, untrimmed.
     */
    @PostMapping("/checkKnowledgeIsRelease")
	@ResponseBody
	public AjaxResult checkKnowledgeIsRelease(String tableName, String rid)
    {

    	return success(tptTemplateContentService.selectCountFromTableByRidAndIsRelease(tableName, rid));
	}
    
    
    /**
     * 推荐
     */
    @RequiresPermissions("book:knowledge:suggest")
    @Log(title = "图书知识管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String knowledgeTypes, String rids)
    {
    	// Passes the comma-joined types and rids as received, with the fixed type value "1", the
    	// login name and the current time. Any exception is logged and becomes a fixed error text,
    	// so the client never sees the cause.
    	try {
	    	return bookKnowledgeService.updateBatchSuggestOrCancelSuggest(knowledgeTypes, rids , "1", getLoginName(), new Date());
		} catch (Exception e) {
			log.error("推荐操作失败！", e);
			return error("推荐操作失败！");
		}
    }
        
    /**
     * 推荐2
     */
    @RequiresPermissions("book:knowledge:suggest")
    @Log(title = "图书知识管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String knowledgeType, String rid, String type)
    {
    	// Same service call as suggest, but the caller supplies the type value instead of the
    	// fixed "1".
    	try {
	    	return bookKnowledgeService.updateBatchSuggestOrCancelSuggest(knowledgeType, rid, type, getLoginName(), new Date());
		} catch (Exception e) {
			log.error("推荐操作失败！", e);
			return error("推荐操作失败！");
		}
    }
    
    /**
     * 取消推荐
     */
    @RequiresPermissions("book:knowledge:cancelSuggest")
    @Log(title = "图书知识管理", businessType = BusinessType.UNSUGGEST)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String knowledgeType, String rid, String type)
    {
    	// Makes the same call as suggest2. The two endpoints differ only in permission, log type
    	// and error text, so the request's type value is the only thing that varies in the service
    	// call.
    	try {
	    	return bookKnowledgeService.updateBatchSuggestOrCancelSuggest(knowledgeType, rid, type, getLoginName(), new Date());
		} catch (Exception e) {
			log.error("取消推荐操作失败！", e);
			return error("取消推荐操作失败！");
		}
    }
    

    /**
     * 推荐知识点管理
     */
    @RequiresPermissions("book:knowledge:suggest")
    @GetMapping("/suggestList/{knowledgeType}")
    public String suggestList(@PathVariable(required = true, name = "knowledgeType") String knowledgeType, ModelMap mmap)
    {
    	// Starts as null and stays null when knowledgeType matches none of the five names. In that
    	// case the model gets no tableName or field lists, and resourcePoolId is null.
    	Long resourcePoolId = null;
    	//人物
    	if("personal".equals(knowledgeType)) {
    		// Every branch writes the same generic keys (tableName, listTemplateFieldList,
    		// formTemplateFieldList), so one suggest view serves all types. The ifs are
    		// independent, but the names are distinct, so at most one runs.
    		String personalTableName = "zsk_personal_temp";
    		TptResourcePool personalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
    		resourcePoolId = personalTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> personalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> personalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", personalTableName);
    		mmap.put("listTemplateFieldList", personalListTemplateFieldList);
    		mmap.put("formTemplateFieldList", personalFormTemplateFieldList);
    		// The model's knowledgeType is the Chinese label, not the English path value. These
    		// are the same labels that tptList compares knowledgeType against when it renames
    		// knowledgeName.
    		mmap.put("knowledgeType", "人物");
    	}
    	//地名
    	if("geographical".equals(knowledgeType)) {
    		String geographicalTableName = "zsk_geographical_temp";
    		TptResourcePool geographicalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
    		resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> geographicalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> geographicalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", geographicalTableName);
    		mmap.put("listTemplateFieldList", geographicalListTemplateFieldList);
    		mmap.put("formTemplateFieldList", geographicalFormTemplateFieldList);
    		mmap.put("knowledgeType", "地名");
    	}
    	//物产
    	if("product".equals(knowledgeType)) {
    		String productTableName = "zsk_product_temp";
    		TptResourcePool productTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
    		resourcePoolId = productTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> productListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> productFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", productTableName);
    		mmap.put("listTemplateFieldList", productListTemplateFieldList);
    		mmap.put("formTemplateFieldList", productFormTemplateFieldList);
    		mmap.put("knowledgeType", "物产");
    	}
    	//事件
    	if("event".equals(knowledgeType)) {
    		String eventTableName = "zsk_event_temp";
    		TptResourcePool eventTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
    		resourcePoolId = eventTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> eventListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> eventFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", eventTableName);
    		mmap.put("listTemplateFieldList", eventListTemplateFieldList);
    		mmap.put("formTemplateFieldList", eventFormTemplateFieldList);
    		mmap.put("knowledgeType", "事件");
    	}
    	//机构
    	if("org".equals(knowledgeType)) {
    		String orgTableName = "zsk_org_temp";
    		TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
    		resourcePoolId = orgTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> orgListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> orgFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", orgTableName);
    		mmap.put("listTemplateFieldList", orgListTemplateFieldList);
    		mmap.put("formTemplateFieldList", orgFormTemplateFieldList);
    		mmap.put("knowledgeType", "机构");
    	}
    	// At most one branch ran, so this is the chosen type's pool id, or null for an unknown
    	// type.
    	mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggest";
    }
    
    /**
     * 推荐知识点管理2
     */
    @RequiresPermissions("book:knowledge:suggestList")
    @GetMapping("/suggestList2/{knowledgeType}")
    public String suggestList2(@PathVariable(required = true, name = "knowledgeType") String knowledgeType, ModelMap mmap)
    {
    	// Same branches and model keys as suggestList. Only the permission string and the
    	// suggest_guotu view differ.
    	Long resourcePoolId = null;
    	//人物
    	if("personal".equals(knowledgeType)) {
    		String personalTableName = "zsk_personal_temp";
    		TptResourcePool personalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
    		resourcePoolId = personalTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> personalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> personalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", personalTableName);
    		mmap.put("listTemplateFieldList", personalListTemplateFieldList);
    		mmap.put("formTemplateFieldList", personalFormTemplateFieldList);
    		mmap.put("knowledgeType", "人物");
    	}
    	//地名
    	if("geographical".equals(knowledgeType)) {
    		String geographicalTableName = "zsk_geographical_temp";
    		TptResourcePool geographicalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
    		resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> geographicalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> geographicalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", geographicalTableName);
    		mmap.put("listTemplateFieldList", geographicalListTemplateFieldList);
    		mmap.put("formTemplateFieldList", geographicalFormTemplateFieldList);
    		mmap.put("knowledgeType", "地名");
    	}
    	//物产
    	if("product".equals(knowledgeType)) {
    		String productTableName = "zsk_product_temp";
    		TptResourcePool productTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
    		resourcePoolId = productTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> productListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> productFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", productTableName);
    		mmap.put("listTemplateFieldList", productListTemplateFieldList);
    		mmap.put("formTemplateFieldList", productFormTemplateFieldList);
    		mmap.put("knowledgeType", "物产");
    	}
    	//事件
    	if("event".equals(knowledgeType)) {
    		String eventTableName = "zsk_event_temp";
    		TptResourcePool eventTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
    		resourcePoolId = eventTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> eventListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> eventFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", eventTableName);
    		mmap.put("listTemplateFieldList", eventListTemplateFieldList);
    		mmap.put("formTemplateFieldList", eventFormTemplateFieldList);
    		mmap.put("knowledgeType", "事件");
    	}
    	//机构
    	if("org".equals(knowledgeType)) {
    		String orgTableName = "zsk_org_temp";
    		TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
    		resourcePoolId = orgTptResourcePool.getResourcePoolId();
    		List<TptTemplateField> orgListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "list") ;
    		List<TptTemplateField> orgFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "form");
    		mmap.put("tableName", orgTableName);
    		mmap.put("listTemplateFieldList", orgListTemplateFieldList);
    		mmap.put("formTemplateFieldList", orgFormTemplateFieldList);
    		mmap.put("knowledgeType", "机构");
    	}
    	mmap.put("resourcePoolId", resourcePoolId);
        return prefix + "/suggest_guotu";
    }
    
    
    
    
    
    /**
     * 后台管理-分页查询人物、地名、事件、物产
     */
    @RequiresPermissions("book:knowledge:list")
	@PostMapping("/tpt_list")
	@ResponseBody
	public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {
    	// Trims every string value in place through its map entry. Later lookups of page, rows,
    	// tableName and the filters therefore see trimmed text; values that are not strings are
    	// left alone.
    	for(Map.Entry<String, Object> entry : queryParamMap.entrySet()){
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());//去除首尾空白字符
            }
        }
    	// sourceId and refSourceIdentifier must be present. remove returns null for a missing key,
    	// and calling toString on null would throw. The camelCase request keys are replaced by
    	// snake_case keys in the same map, which the grid query receives.
    	queryParamMap.put("source_id", queryParamMap.remove("sourceId").toString().trim());
    	queryParamMap.put("ref_source_identifier", queryParamMap.remove("refSourceIdentifier").toString().trim());
    	// isRelease may be absent. The new is_release key then holds null rather than being
    	// skipped.
    	queryParamMap.put("is_release", queryParamMap.remove("isRelease"));
		// Moves knowledgeName to the name column for the type. For example, knowledgeType 人物 with
		// knowledgeName X ends as personal_name X, and the knowledgeName key is removed. For any
		// other type, knowledgeName stays under its own key.
		if("人物".equals(queryParamMap.get("knowledgeType"))) {
		    queryParamMap.put("personal_name", queryParamMap.remove("knowledgeName"));
		}else if("机构".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("chi_organization_name", queryParamMap.remove("knowledgeName"));
		}else if("地名".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("geographical_name", queryParamMap.remove("knowledgeName"));
		}else if("事件".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("chi_event_name", queryParamMap.remove("knowledgeName"));
		}else if("物产".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("product_name", queryParamMap.remove("knowledgeName"));
		}
        // Page and rows pass through Convert.toInt, and the table name through Convert.toStr. The
        // whole map, including page, rows, tableName and knowledgeType, also goes to the service
        // as filter input.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(Convert.toStr(queryParamMap.get("tableName")), Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
		// The response is built by hand from the PageInfo: the code comes from the success type,
		// rows from the current page's content, and total from the full match count used for
		// paging.
		EasyUITableDataInfo rspData = new EasyUITableDataInfo();
		rspData.setCode(AjaxResult.Type.SUCCESS.value());
		rspData.setRows(list.getList());
		rspData.setTotal(list.getTotal());
		return rspData;
	}

    /**
     * 后台管理-分页查询人物、地名、事件、物产、章节、图表
     */
    @RequiresPermissions("book:knowledge:list")
	@PostMapping("/tpt_list2")
	@ResponseBody
	public EasyUITableDataInfo tptList2(@RequestParam Map<String, Object> queryParamMap) {
    	// Same trimming as tptList. Here refSourceIdentifier is not renamed, so it is not required
    	// either; only sourceId must be present.
    	for(Map.Entry<String, Object> entry : queryParamMap.entrySet()){
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());//去除首尾空白字符
            }
        }
    	// A missing sourceId would make toString throw, as in tptList.
    	queryParamMap.put("source_id", queryParamMap.remove("sourceId").toString().trim());
    	queryParamMap.put("is_release", queryParamMap.remove("isRelease"));
		if("人物".equals(queryParamMap.get("knowledgeType"))) {
		    queryParamMap.put("personal_name", queryParamMap.remove("knowledgeName"));
		}else if("机构".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("chi_organization_name", queryParamMap.remove("knowledgeName"));
		}else if("地名".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("geographical_name", queryParamMap.remove("knowledgeName"));
		}else if("事件".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("chi_event_name", queryParamMap.remove("knowledgeName"));
		}else if("物产".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("product_name", queryParamMap.remove("knowledgeName"));
		}else if("图表".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("title", queryParamMap.remove("knowledgeName"));
		}else if("篇章".equals(queryParamMap.get("knowledgeType"))) {
			queryParamMap.put("title", queryParamMap.remove("knowledgeName"));
		}
        // Same paging call and response shape as tptList, so one grid can switch between the two
        // endpoints.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(Convert.toStr(queryParamMap.get("tableName")), Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
		EasyUITableDataInfo rspData = new EasyUITableDataInfo();
		rspData.setCode(AjaxResult.Type.SUCCESS.value());
		rspData.setRows(list.getList());
		rspData.setTotal(list.getTotal());
		return rspData;
	}
    
    
    
    
    /**
     * 查询图书对应的知识点列表
     */
    @RequiresPermissions("book:knowledge:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(Knowledge knowledge)
    {
    	// Trims the bound object's string fields first. Then delFlag is fixed to 0 and the source
    	// type to book, so request values for these two fields are always overridden.
    	ObjectUtil.objectToTrim(knowledge);
        // Called immediately before the query so that the paging it sets up applies to that select
        // and not to another one.
        easyUIStartPage();
        knowledge.setDelFlag("0");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
        List<Knowledge> list = bookKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }
    
    
    /**
     * 查询图书对应的篇章和图表
     */
    @RequiresPermissions("book:knowledge:list")
    @PostMapping("/list2")
    @ResponseBody
    public EasyUITableDataInfo list2(Knowledge knowledge)
    {
    	// Same filter handling and paging as list, but the query is selectKnowledgeList2.
    	ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("0");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
        List<Knowledge> list = bookKnowledgeService.selectKnowledgeList2(knowledge);
        return getEasyUIDataTable(list);
    }

    /**
     * 导出图书知识点列表
     */
    @Log(title = "图书知识管理", businessType = BusinessType.EXPORT)
    @RequiresPermissions("book:knowledge:export")
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(Knowledge knowledge)
    {
    	// There is no easyUIStartPage call here, so the export query is not paged and returns
    	// every matching row. The filters are the same as in list.
    	ObjectUtil.objectToTrim(knowledge);
    	knowledge.setDelFlag("0");
    	knowledge.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
        List<Knowledge> list = bookKnowledgeService.selectKnowledgeList(knowledge);
        // ExcelUtil builds the sheet from the Knowledge class, and the result it returns goes back
        // to the client unchanged.
        ExcelUtil<Knowledge> util = new ExcelUtil<Knowledge>(Knowledge.class);
        return util.exportExcel(list, "知识点导出数据");
    }

    /**
     * 查看图书知识点详细
     */
    @Log(title = "图书知识管理", businessType = BusinessType.INFO)
    @RequiresPermissions("book:knowledge:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
    	// tableName comes from the URL and must name a registered resource pool, because the
    	// pool's template id is read immediately. Only form fields are loaded, and the row is
    	// fetched by rid from that same table.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
    	mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }
    
    /**
     * 查看图书知识点详细
     */
    @Log(title = "图书知识管理", businessType = BusinessType.INFO)
    @RequiresPermissions("book:knowledge:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
    	// Same three lookups and model keys as detail; only the view name differs.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
    	mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }
    
    /**
     * 新增图书知识管理
     */
    @RequiresPermissions("book:knowledge:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap)
    {
    	// Loads only the form fields for a blank entry form. No row is read and no pool id is
    	// exposed.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }

    /**
     * 新增图书知识管理
     */
    @RequiresPermissions("book:knowledge:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap)
    {
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	mmap.put("tableName", tableName);
    	// addTab also puts the pool id in the model, which add does not.
    	mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 新增保存图书知识管理
     */
    @RequiresPermissions("book:knowledge:add")
    @Log(title = "图书知识管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList)
    {
    	// The body is a JSON array of row maps. The service's own result is returned as is, and
    	// any exception becomes a bare error after its message is logged.
    	try {
    		return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return error();
		}
    }
    
    /**
     * 修改图书知识管理
     */
    @RequiresPermissions("book:knowledge:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
    	
    	// Loads the pool, the form fields and the current row, and exposes the pool id. It renders
    	// the view named edit.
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
     * 修改图书知识管理
     */
    @RequiresPermissions("book:knowledge:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
    	// Same model as edit2, rendered with the editTab view.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
    	mmap.put("tableName", tableName);
    	mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 修改图书知识管理
     */
    @RequiresPermissions("book:knowledge:edit")
    @GetMapping("/editTab_guotu/{tableName}/{rid}")
    public String editTab_guotu(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap)
    {
    	// Same model as editTab; only the view name differs.
    	TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
    	List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(), "form");
    	Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);
    	mmap.put("tableName", tableName);
    	mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab_guotu";
    }
    
    /**
     * 修改保存图书知识管理
     */
    @RequiresPermissions("book:knowledge:edit")
    @Log(title = "图书知识管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList)
    {
    	// The service result goes through toAjax, whereas addSave returns the service's result
    	// directly.
    	try {
    		return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
    	} catch (Exception e) {
			log.error(e.getMessage(), e);
			return error();
		}
    }
    
    /**
     * 回收站
     */
    @RequiresPermissions("book:knowledge:recycle")
    @GetMapping({ "/recycleBin2", "/recycleBin2/{sourceId}" })
    public String recycleBin2(@PathVariable(required = false, name = "sourceId") String sourceId, ModelMap mmap)
    {
    	//人物
    	Long resourcePoolId = null;
    	// Same five pools and three field sets as index2, but without refSourceIdentifier.
    	// resourcePoolId again ends as the org pool's id.
    	String personalTableName = "zsk_personal_temp";
    	TptResourcePool personalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(personalTableName);
		resourcePoolId = personalTptResourcePool.getResourcePoolId();
		List<TptTemplateField> personalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> personalQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> personalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(personalTptResourcePool.getTemplateId(), "form");
		mmap.put("personalTableName", personalTableName);
		mmap.put("personalListTemplateFieldList", personalListTemplateFieldList);
		mmap.put("personalQueryTemplateFieldList", personalQueryTemplateFieldList);
		mmap.put("personalFormTemplateFieldList", personalFormTemplateFieldList);
		
    	//地名
    	String geographicalTableName = "zsk_geographical_temp";
    	TptResourcePool geographicalTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(geographicalTableName);
		resourcePoolId = geographicalTptResourcePool.getResourcePoolId();
		List<TptTemplateField> geographicalListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> geographicalQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> geographicalFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(geographicalTptResourcePool.getTemplateId(), "form");
		mmap.put("geographicalTableName", geographicalTableName);
		mmap.put("geographicalListTemplateFieldList", geographicalListTemplateFieldList);
		mmap.put("geographicalQueryTemplateFieldList", geographicalQueryTemplateFieldList);
		mmap.put("geographicalFormTemplateFieldList", geographicalFormTemplateFieldList);
		
    	//物产
    	String productTableName = "zsk_product_temp";
    	TptResourcePool productTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(productTableName);
		resourcePoolId = productTptResourcePool.getResourcePoolId();
		List<TptTemplateField> productListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> productQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> productFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(productTptResourcePool.getTemplateId(), "form");
		mmap.put("productTableName", productTableName);
		mmap.put("productListTemplateFieldList", productListTemplateFieldList);
		mmap.put("productQueryTemplateFieldList", productQueryTemplateFieldList);
		mmap.put("productFormTemplateFieldList", productFormTemplateFieldList);
		
    	//事件
    	String eventTableName = "zsk_event_temp";
    	TptResourcePool eventTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(eventTableName);
		resourcePoolId = eventTptResourcePool.getResourcePoolId();
		List<TptTemplateField> eventListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> eventQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> eventFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(eventTptResourcePool.getTemplateId(), "form");
		mmap.put("eventTableName", eventTableName);
		mmap.put("eventListTemplateFieldList", eventListTemplateFieldList);
		mmap.put("eventQueryTemplateFieldList", eventQueryTemplateFieldList);
		mmap.put("eventFormTemplateFieldList", eventFormTemplateFieldList);
		
    	//机构
    	String orgTableName = "zsk_org_temp";
    	TptResourcePool orgTptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(orgTableName);
		resourcePoolId = orgTptResourcePool.getResourcePoolId();
		List<TptTemplateField> orgListTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "list") ;
		List<TptTemplateField> orgQueryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "query");
		List<TptTemplateField> orgFormTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(orgTptResourcePool.getTemplateId(), "form");
		mmap.put("orgTableName", orgTableName);
		mmap.put("orgListTemplateFieldList", orgListTemplateFieldList);
		mmap.put("orgQueryTemplateFieldList", orgQueryTemplateFieldList);
		mmap.put("orgFormTemplateFieldList", orgFormTemplateFieldList);
		// Only sourceId is passed through, and it is null on the bare /recycleBin2 route.
		mmap.put("resourcePoolId", resourcePoolId);
		mmap.put("sourceId", sourceId);
		return prefix + "/recycleBin2";
    }
    
    /**
     * 图书知识点上架
     */
    @RequiresPermissions("book:knowledge:online")
    @Log(title = "图书知识管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online")
    @ResponseBody
    public AjaxResult online(@RequestBody List<Knowledge> knowledgeList)
    {
    	// online and offline call the same service method with the same arguments. Only the
    	// records in the body and the login name reach the service; the endpoint itself adds
    	// nothing that tells the two actions apart.
    	try {
	    	return bookKnowledgeService.onlineOroffline(knowledgeList, getLoginName());
		} catch (Exception e) {
			log.error("图书知识点上架失败！", e);
			return error("图书知识点上架失败！");
		}
    }

    /**
     * 图书知识点下架
     */
    @RequiresPermissions("book:knowledge:offline")
    @Log(title = "图书知识管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline")
    @ResponseBody
    public AjaxResult offline(@RequestBody List<Knowledge> knowledgeList)
    {
    	try {
	    	return bookKnowledgeService.onlineOroffline(knowledgeList, getLoginName());
		} catch (Exception e) {
			log.error("图书知识点下架失败！", e);
			return error("图书知识点下架失败！");
		}
    }
    
    /**
     * 图书知识点上架
     */
    @RequiresPermissions("book:knowledge:online")
    @Log(title = "图书知识管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online_guotu")
    @ResponseBody
    public AjaxResult online_guotu(@RequestBody List<Knowledge> knowledgeList)
    {
    	// The guotu variants call onlineOroffline2 instead, with the same arguments and error
    	// handling as online and offline.
    	try {
	    	return bookKnowledgeService.onlineOroffline2(knowledgeList, getLoginName());
		} catch (Exception e) {
			log.error("图书知识点上架失败！", e);
			return error("图书知识点上架失败！");
		}
    }

    /**
     * 图书知识点下架
     */
    @RequiresPermissions("book:knowledge:offline")
    @Log(title = "图书知识管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline_guotu")
    @ResponseBody
    public AjaxResult offline_guotu(@RequestBody List<Knowledge> knowledgeList)
    {
    	try {
	    	return bookKnowledgeService.onlineOroffline2(knowledgeList, getLoginName());
		} catch (Exception e) {
			log.error("图书知识点下架失败！", e);
			return error("图书知识点下架失败！");
		}
    }
    
    
    /**
     * 删除
     */
    @RequiresPermissions("book:knowledge:remove")
    @Log(title = "图书知识管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String identifiers, String knowledgeTypes, String rids)
    {
		// Passes the four comma-joined lists as received, with the flag pair "1","0". The list
		// endpoints query delFlag 0 for shown records and 1 for recycle-bin records; how each
		// position in the pair is applied is set by the service.
		try {
			return bookKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, knowledgeTypes, rids, "1" , "0", getLoginName(), new Date());
		} catch (Exception e) {
			log.error("删除知识信息失败！", e);
			return error("删除知识信息失败！");
		}
    }
    
    /**
     * 彻底删除
     */
    @RequiresPermissions("book:knowledge:delete")
    @Log(title = "图书知识管理回收站", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String sourceIds, String identifiers, String knowledgeTypes, String rids)
    {
		// Same call as remove, but with the pair "2","1".
		try {
			return bookKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, knowledgeTypes, rids, "2" , "1", getLoginName(), new Date());
		} catch (Exception e) {
			log.error("删除知识信息失败！", e);
			return error("删除知识信息失败！");
		}
    }
    
    /**
     * 还原
     */
    @RequiresPermissions("book:knowledge:revert")
    @Log(title = "图书知识管理回收站", businessType = BusinessType.REVERT)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String sourceIds, String identifiers, String knowledgeTypes, String rids)
    {
    	// Same call with the pair "0","1".
    	try {
			return bookKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds, identifiers, knowledgeTypes, rids, "0" , "1", getLoginName(), new Date());
		} catch (Exception e) {
			log.error("还原知识信息失败！", e);
			return error("还原知识信息失败！");
		}
    }
    
    /**
     * 清空回收站 彻底删除
     */
    @RequiresPermissions("book:knowledge:clean")
    @Log(title = "图书知识管理回收站", businessType = BusinessType.CLEAN)
    @PostMapping("/cleanRecycleBin")
    @ResponseBody
    public AjaxResult clean(Knowledge knowledge)
    {
		// Lists every record with delFlag 1 and the book source type that matches the trimmed
		// filters, then sends them through the same call and flag pair as delete. This list query
		// is not paged, so every match is included.
		try {
			ObjectUtil.objectToTrim(knowledge);
			knowledge.setDelFlag("1");
			knowledge.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
			List<Knowledge> list = bookKnowledgeService.selectKnowledgeList(knowledge);
			// Four parallel comma lists built in the same order, so the nth entry of each list
			// belongs to the same record.
			StringBuffer sourceIds = new StringBuffer();
			StringBuffer identifiers = new StringBuffer();
			StringBuffer rids = new StringBuffer();
			StringBuffer knowledgeTypes = new StringBuffer();
			if(StringUtils.isNotEmpty(list)) {
				for (int i = 0; i < list.size(); i++) {
					Knowledge obj = list.get(i);
					// The last record gets no trailing comma, so two records a and b give "a,b".
					// An empty list leaves all four strings empty, and they are still sent to the
					// service.
					if(i == (list.size()-1)) {
						sourceIds.append(obj.getSourceId());
						identifiers.append(obj.getIdentifier());
						rids.append(obj.getRid());
						knowledgeTypes.append(obj.getKnowledgeType());
					}else {
						sourceIds.append(obj.getSourceId() + ",");
						identifiers.append(obj.getIdentifier() + ",");
						rids.append(obj.getRid() + ",");
						knowledgeTypes.append(obj.getKnowledgeType() + ",");
					}
				}
			}
			// Same flag pair as delete, "2","1".
			return bookKnowledgeService.updateBatchKnowledgeDelFlag(sourceIds.toString(), identifiers.toString(), knowledgeTypes.toString(), rids.toString(), "2" , "1", getLoginName(), new Date());
		} catch (Exception e) {
			log.error("清空知识信息失败！", e);
			return error("清空知识信息失败！");
		}
    }
    
    /**
     * 保存排序
     */
    @RequiresPermissions("book:knowledge:edit")
    @Log(title = "保存排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveSortNumber")
    @ResponseBody
    public AjaxResult saveSortNumber(Knowledge knowledge)
    {
    	// Passes the bound record and the login name to the service and returns whatever result it
    	// builds.
    	try {
			return bookKnowledgeService.saveKnowledgeEditNumber(knowledge, getLoginName());
		} catch (Exception e) {
			log.error("修改排序操作失败！", e);
			return error("修改排序操作失败！");
		}
    }
    
    /**
     * 验证基础文献记录标识号和记录标识号是否唯一
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
    	try {
        	// Looks for live records (delFlag 0) with this source id and identifier through
        	// selectKnowledgeList2, with no source type set. Any hit gives a warning naming both
        	// ids; no hit gives plain success.
        	Knowledge knowledge = new Knowledge();
        	knowledge.setSourceId(sourceId);
        	knowledge.setIdentifier(identifier);
        	knowledge.setDelFlag("0");
        	List<Knowledge> knowledgeList = bookKnowledgeService.selectKnowledgeList2(knowledge);
            if (StringUtils.isNotEmpty(knowledgeList)) {
                return AjaxResult.warn("基础文献记录标识号："+sourceId+"、记录标识号："+identifier+"，已存在！");
            }
            return AjaxResult.success();
        } catch (Exception e) {
			log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
			return error("校验基础文献记录标识号和记录标识号唯一性失败！");
		}
    }
    
    @PostMapping("/selectBookGeographicalEvolutionBySourceIdAndIdentifier")
    @ResponseBody
    public AjaxResult selectBookGeographicalEvolutionBySourceIdAndIdentifier(String sourceId, String identifier) {
        try {
        	// Filters place history by source id, identifier and delFlag 0 and returns the list
        	// inside success. An empty list is still a success.
        	GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
        	geographicalEvolution.setSourceId(sourceId);
        	geographicalEvolution.setIdentifier(identifier);
        	geographicalEvolution.setDelFlag("0");
        	List<GeographicalEvolution> list = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            return success(list);
        } catch (Exception e) {
            log.error("获取地名历史沿革信息失败！", e);
            return error("获取地名历史沿革信息失败！");
        }
    }
    
    @PostMapping("/selectBookPersonalEmploymentBySourceIdAndIdentifier")
    @ResponseBody
    public AjaxResult selectBookPersonalEmploymentBySourceIdAndIdentifier(String sourceId, String identifier) {
        try {
        	// Same filter pattern for employment records. Failures are logged and answered with a
        	// fixed error text.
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
     * 查看图书知识管理
     */
    @RequiresPermissions("book:knowledge:view")
    @GetMapping("/{sourceId}")
    public String list(@PathVariable("sourceId") String sourceId, ModelMap mmap)
    {
    	// Spring prefers literal paths such as /index2 or /treeData over this single-variable
    	// pattern, so this handler only receives segments that match no fixed route.
    	BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
    	mmap.put("bookProperties", bookProperties);
        return prefix + "/index";
    }
    
    /**
     * 查看图书知识管理
     */
    @RequiresPermissions("book:knowledge:view")
    @GetMapping("/{sourceId}/{identifier}")
    public String list(@PathVariable("sourceId") String sourceId, @PathVariable("identifier") String identifier, ModelMap mmap)
    {
    	// The two-segment variant also puts identifier in the model under the key
    	// refSourceIdentifier, the same name index2 uses.
    	BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
    	mmap.put("bookProperties", bookProperties);
    	mmap.put("refSourceIdentifier", identifier);
        return prefix + "/index";
    }
    
    
    /**
     * 回收站
     */
    @RequiresPermissions("book:knowledge:recycleBin")
    @GetMapping({ "/recycleBin/{sourceId}" })
    public String recycleBin(@PathVariable("sourceId") String sourceId, ModelMap mmap)
    {
    	// Loads the book for the recycle-bin view. The record list itself comes later through
    	// recycleBin/list.
    	BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
    	mmap.put("bookProperties", bookProperties);
        return prefix + "/recycleBin";
    }
    
    /**
     * 回收站
     */
    @RequiresPermissions("book:knowledge:recycleBin")
    @GetMapping({ "/recycleBin/{sourceId}/{identifier}" })
    public String recycleBin(@PathVariable("sourceId") String sourceId, @PathVariable("identifier") String identifier, ModelMap mmap)
    {
    	// Same as the one-segment recycleBin, plus identifier under refSourceIdentifier.
    	BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
    	mmap.put("bookProperties", bookProperties);
    	mmap.put("refSourceIdentifier", identifier);
        return prefix + "/recycleBin";
    }
    
    
    /**
     * 新增图书知识管理
     */
    @RequiresPermissions("book:knowledge:view")
    @GetMapping("/add/{sourceId}/{identifier}/{type}")
    public String add(@PathVariable("sourceId") String sourceId, @PathVariable("type") String type, @PathVariable("identifier") String identifier, ModelMap mmap)
    {
    	// The identifier segment may be the literal text "null", in which case no identifier is
    	// put in the model. An unknown type falls back to the person form, so the switch always
    	// returns a view.
    	mmap.put("sourceId", sourceId);
    	if(!"null".equals(identifier)) {
    		mmap.put("identifier", identifier);
    	}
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
     * 编辑图书知识管理
     */
    @RequiresPermissions("book:knowledge:view")
    @GetMapping("/edit/{rid}/{type}")
    public String edit(@PathVariable("rid") String rid, @PathVariable("type") String type, ModelMap mmap)
    {
    	// The service loads the record by rid and type and fills the model before the view is
    	// chosen. Both 地理 and 地名 open the place editor, and unknown types get the person editor.
    	bookKnowledgeService.editKnowledge(rid, type, mmap);
    	switch (type) {
    	case "人物":
    		return prefix + "/personalEdit";
    	case "事件":
    		return prefix + "/eventEdit";
    	case "机构":
    		return prefix + "/orgEdit";
    	case "地理":
    	case "地名":
    		return prefix + "/geographicalEdit";
    	case "物产":
    		return prefix + "/productEdit";
    	default:
    		return prefix + "/personalEdit";
        }
    }
    
    /**
     *  回收站数据
     */
    @RequiresPermissions("book:knowledge:query")
    @PostMapping("/recycleBin/list")
    @ResponseBody
    public EasyUITableDataInfo recycleBinList(Knowledge knowledge)
    {
    	// delFlag 1 selects recycle-bin records; otherwise this is the same as list.
    	ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("1");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
        List<Knowledge> list = bookKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 查询图书对应的知识点列表
     */
    @RequiresPermissions("book:knowledge:list")
    @PostMapping("/recycleBin/identifier/list")
    @ResponseBody
    public EasyUITableDataInfo recycleBinIdentifierList(Knowledge knowledge)
    {
    	// Identical to recycleBinList apart from the route and the permission string.
    	ObjectUtil.objectToTrim(knowledge);
        easyUIStartPage();
        knowledge.setDelFlag("1");
        knowledge.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
        List<Knowledge> list = bookKnowledgeService.selectKnowledgeList(knowledge);
        return getEasyUIDataTable(list);
    }
    
    
    /**
     * 查询图书对应的篇章标识号列表
     */
    @RequiresPermissions("book:knowledge:list")
    @PostMapping("/identifier/list")
    @ResponseBody
    public EasyUITableDataInfo identifierList(Knowledge knowledge)
    {
        // Unlike list, there is no trimming and no source type is set. Only delFlag is forced to 0
        // before selectKnowledgeListbyIdentifier.
        easyUIStartPage();
        knowledge.setDelFlag("0");
        List<Knowledge> list = bookKnowledgeService.selectKnowledgeListbyIdentifier(knowledge);
        return getEasyUIDataTable(list);
    }
    
    /**
     * 知识树结构
     */
    @RequiresPermissions("book:knowledge:tree")
    @GetMapping("/treeData")
    @ResponseBody
    public JSONArray treeData() {
    	// Returns a fixed node list: a root with id 100 and parent 0, then five type nodes with
    	// parent 100. The array order is 100, 102, 101, 103, 104, 105, not sorted by id. The
    	// root's title is empty, while each child's title repeats its name.
    	JSONArray jsonArray = new JSONArray();
    	JSONObject jsonObject = new JSONObject();
    	jsonObject.put("checked", false);
    	jsonObject.put("id", 100);
    	jsonObject.put("name", "知识资源");
    	jsonObject.put("nocheck", false);
    	jsonObject.put("open", false);
    	jsonObject.put("pId", 0);
    	jsonObject.put("title", "");
    	jsonArray.add(jsonObject);
    	
    	JSONObject personal = new JSONObject();
    	personal.put("checked", false);
    	personal.put("id", 102);
    	personal.put("name", "人物");
    	personal.put("nocheck", false);
    	personal.put("open", false);
    	personal.put("pId", 100);
    	personal.put("title", "人物");
    	jsonArray.add(personal);
    	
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
    
    
    @GetMapping("/treeData2")
    @ResponseBody
    public JSONArray treeData2() {
    	// Like treeData, but adds chapter (98) and chart (99) as top-level nodes with parent 0
    	// ahead of root 100, whose name differs from treeData's. The five type nodes are the same.
    	JSONArray jsonArray = new JSONArray();
    	JSONObject chapterObject = new JSONObject();
    	chapterObject.put("checked", false);
    	chapterObject.put("id", 98);
    	chapterObject.put("name", "篇章");
    	chapterObject.put("nocheck", false);
    	chapterObject.put("open", false);
    	chapterObject.put("pId", 0);
    	chapterObject.put("title", "篇章");
    	jsonArray.add(chapterObject);
    	
    	JSONObject tableObject = new JSONObject();
    	tableObject.put("checked", false);
    	tableObject.put("id", 99);
    	tableObject.put("name", "图表");
    	tableObject.put("nocheck", false);
    	tableObject.put("open", false);
    	tableObject.put("pId", 0);
    	tableObject.put("title", "图表");
    	jsonArray.add(tableObject);
    	
    	JSONObject jsonObject = new JSONObject();
    	jsonObject.put("checked", false);
    	jsonObject.put("id", 100);
    	jsonObject.put("name", "知识");
    	jsonObject.put("nocheck", false);
    	jsonObject.put("open", false);
    	jsonObject.put("pId", 0);
    	jsonObject.put("title", "");
    	jsonArray.add(jsonObject);
    	
    	JSONObject personal = new JSONObject();
    	personal.put("checked", false);
    	personal.put("id", 102);
    	personal.put("name", "人物");
    	personal.put("nocheck", false);
    	personal.put("open", false);
    	personal.put("pId", 100);
    	personal.put("title", "人物");
    	jsonArray.add(personal);
    	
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
     * 导出篇章知识点列表
     */
    @Log(title = "篇章知识点导出", businessType = BusinessType.EXPORT)
    @RequiresPermissions("book:knowledge:export")
    @PostMapping("/export2")
    @ResponseBody
    public AjaxResult export2(Knowledge knowledge)
    {
        // Unlike export, the filter object is passed untouched: no trimming, delete flag or source
        // type is set, and the query is not paged.
        List<Knowledge> list = bookKnowledgeService.selectKnowledgeListbyIdentifier(knowledge);
        ExcelUtil<Knowledge> util = new ExcelUtil<Knowledge>(Knowledge.class);
        return util.exportExcel(list, "知识点导出数据");
    }
    
    /**
     * 图书知识点添加或修改
     */
    @RequiresPermissions("book:knowledge:add")
    @Log(title = "图书知识点添加或修改", businessType = BusinessType.UPDATE)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult add(String type, String sendData)
    {
    	// sendData is JSON text parsed with fastjson before dispatch. A type matching no case
    	// skips saving but still returns success, and exceptions from parsing or the service are
    	// not caught here.
    	JSONObject jsonObject = JSON.parseObject(sendData);
    	switch (type) {
    	case "人物":
    		bookKnowledgeService.addOrUpdatePersonal(jsonObject);
    		break;
    	case "事件":
    		bookKnowledgeService.addOrUpdateEvent(jsonObject);
    		break;
    	case "地名":
    		bookKnowledgeService.addOrUpdateGeographical(jsonObject);
    		break;
    	case "机构":
    		bookKnowledgeService.addOrUpdateOrg(jsonObject);
    		break;
    	case "物产":
    		bookKnowledgeService.addOrUpdateProduct(jsonObject);
    		break;
    	default:
    		break;
    	}
        return success();
    }
    
    
    @GetMapping("/getPinYinInitial")
    @ResponseBody
    public AjaxResult getPinYinInitial(@RequestParam String name) {
        // Empty names are rejected before any substring call, so the index is never taken from an
        // empty string.
        Map<String, Object> map = new HashMap<>();
        String nameIndex = "";
        if (StringUtils.isEmpty(name)) {
            return error("知识名称不能为空!");
        }
        // The first character is tested against the range U+4E00 to U+9FA5. If it falls in range,
        // the first character of getSpells' result is used. Otherwise, names longer than two
        // characters take the second character and shorter ones the first; for example, "abc"
        // takes index 1 of its spelled form.
        if (name.substring(0, 1).matches("[\u4E00-\u9FA5]")) {
            nameIndex = ChineseCharacterUtil.getSpells(name).substring(0, 1);
        } else {
            if (name.length() > 2) {
                nameIndex = ChineseCharacterUtil.getSpells(name).substring(1, 2);
            } else {
                nameIndex = ChineseCharacterUtil.getSpells(name).substring(0, 1);
            }
        }
        // The single letter goes back as nameIndex inside a map, wrapped in success.
        map.put("nameIndex", nameIndex);
        return success(map);
    }
    
    /**
     * 知识点关系图谱 -- 知识点列表
     */
    @PostMapping("/selectBookKnowledgeRelationKnowledgeList")
    @ResponseBody
    public AjaxResult selectBookKnowledgeRelationKnowledgeList(Knowledge knowledge)
    {
    	// sourceId and knowledgeType must not be blank. identifier and tableName may be blank and
    	// go to the service as given. The book is looked up with delFlag 0, and its title is added
    	// as sourceName next to the list.
    	Map<String, Object> result = new HashMap<>();
    	List<Map<String, Object>> list = new ArrayList<>();
    	String sourceId = knowledge.getSourceId();
    	String identifier = knowledge.getIdentifier();
    	String knowledgeType = knowledge.getKnowledgeType();
    	String tableName = knowledge.getTableName();
    	if(StringUtils.isNotBlank(sourceId) && StringUtils.isNotBlank(knowledgeType)) {
    		list = bookKnowledgeService.selectBookKnowledgeRelationKnowledgeList(tableName, sourceId, identifier, knowledgeType);
    		BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
        	// getTitle is called on the looked-up properties, so this path needs a book with this
        	// source id and delFlag 0.
        	result.put("sourceName", bookProperties.getTitle());
        	result.put("list", list);
    		return success(result);
    	}else {
    		return error("参数信息不全!");
    	}
    }
}
