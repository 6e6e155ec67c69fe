/*
 * Serves the book chart pages and AJAX endpoints under /book/bookChart. Most endpoints resolve a
 * resource pool by table name and use its template id to load field definitions by display type
 * ("list", "query", "form"), then render a view or read and write rows through the template
 * content service. The rest bind a ChartTemp or BookChart and delegate to bookChartService. List
 * queries pin delFlag "0" and recycle-bin queries pin "1", while remove, revert2, remove2 and
 * clean2 move rows between flags "0", "1" and "2". Most mutating endpoints catch any exception,
 * log it and return a generic error result.
 */
package com.gardanex.book.controller;

import com.github.pagehelper.PageInfo;
import com.gardanex.book.domain.BookChart;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookChartService;
import com.gardanex.book.service.IBookPropertiesService;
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
import com.gardanex.knowledge.common.domain.Knowledge;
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
 * 图书图表信息Controller
 */
@Controller
@RequestMapping("/book/bookChart")
public class BookChartController extends BaseController
{
    /**
     * Used by the catch blocks, which log the full exception before returning a short error
     * message to the client.
     */
    public static final Logger log = LoggerFactory.getLogger(BookChartController.class);
	
    /**
     * Every view name returned here is this prefix plus "/" and a page name, for example
     * "book/bookChart/detail".
     */
    private String prefix = "book/bookChart";
	
	@Autowired
	private IBookChartService bookChartService;

	@Autowired
	private IBookPropertiesService bookPropertiesService;
	
	@Autowired
	private ITptTemplateContentService tptTemplateContentService;
	
	/**
	 * Maps a table name to its resource pool, whose template id is the key for every field lookup
	 * below.
	 */
	@Autowired
	private ITptResourcePoolService tptResourcePoolService;
	
	@Autowired
	private ITptTemplateFieldService tptTemplateFieldService;
	
	@Autowired
	private IChartTempService chartTempService;

	@RequiresPermissions("book:bookChart:view")
    @GetMapping({"/bookChart2" ,"/bookChart2/{sourceId}" ,"/bookChart2/{sourceId}/{refSourceIdentifier}"})
    public String bookChart2(@PathVariable(required=false,name="sourceId") String sourceId ,
                             @PathVariable(required=false,name="refSourceIdentifier") String refSourceIdentifier ,
                             ModelMap map)
    {
		// The table is fixed, so a resource pool must be registered for it: its id and template id
		// are read straight away without a null check.
		String tableName = "tbk_chart_temp";

		TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
		Long resourcePoolId = tptResourcePool.getResourcePoolId();
		// The three lookups share a template and differ only in display type, giving the grid
		// columns, the search filters and the form inputs.
		List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"list");
		List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"query");
		List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

		map.put("tableName", tableName);
		map.put("listTemplateFieldList",listTemplateFieldList);
		map.put("queryTemplateFieldList",queryTemplateFieldList);
		map.put("formTemplateFieldList",formTemplateFieldList);
		map.put("resourcePoolId",resourcePoolId);
		// Both path segments are optional, so /bookChart2 and /bookChart2/{sourceId} put null into
		// the model for whatever was left out.
		map.put("sourceId",sourceId);
		map.put("refSourceIdentifier",refSourceIdentifier);

		return prefix + "/bookChart2";
    }


    /**
     * 荐购模块图表列表
     *
     * @param map
     * @return
     */
    @RequiresPermissions("book:bookChart:suggest")
    @GetMapping("/suggestBookChart")
    public String suggestBookChart(ModelMap map){

        // Builds the same template model as bookChart2, minus sourceId and refSourceIdentifier,
        // and renders a different page.
        String tableName = "tbk_chart_temp";

        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        map.put("tableName", tableName);
        map.put("listTemplateFieldList",listTemplateFieldList);
        map.put("queryTemplateFieldList",queryTemplateFieldList);
        map.put("formTemplateFieldList",formTemplateFieldList);
        map.put("resourcePoolId",resourcePoolId);
        return prefix + "/suggestBookChart";
    }
    /**
     * 知识元模块图表列表
     *
     * @param map
     * @return
     */
    @RequiresPermissions("book:knowledge:suggestList")
    @GetMapping("/suggestList")
    public String suggestList(ModelMap map){

        // The model matches suggestBookChart exactly; only the required permission and the
        // rendered view differ.
        String tableName = "tbk_chart_temp";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        map.put("tableName", tableName);
        map.put("listTemplateFieldList",listTemplateFieldList);
        map.put("queryTemplateFieldList",queryTemplateFieldList);
        map.put("formTemplateFieldList",formTemplateFieldList);
        map.put("resourcePoolId",resourcePoolId);
        return prefix + "/suggestBookChart_guotu";
    }

    /*
		EasyUI列表加载数据
		@RequestParam Map<String,Object> queryParamMap
	*/
	@RequiresPermissions("book:bookChart:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String,Object> queryParamMap){

  		// Trims every String parameter in place so stray spaces do not spoil filters, e.g. "  abc
  		// " becomes "abc". Values that are not Strings are left as they are.
  		for(Map.Entry<String, Object> entry : queryParamMap.entrySet()) {

            if(entry.getValue() instanceof String){

                String value = (String)entry.getValue();

                entry.setValue(value.trim());
            }
  		}

        // The table comes from the request, so it is checked first. A blank name skips the lookup,
        // and an unknown name or one that differs from the stored name in any character returns an
        // empty success page with total 0, not an error.
        String tableName = Convert.toStr(queryParamMap.get("tableName"));
        TptResourcePool tptResourcePool = StringUtils.isNotBlank(tableName) ? tptResourcePoolService.selectTptResourcePoolByTableName(tableName) : null;
        if (tptResourcePool == null || !tableName.equals(tptResourcePool.getTableName())) {
            EasyUITableDataInfo emptyData = new EasyUITableDataInfo();
            emptyData.setCode(AjaxResult.Type.SUCCESS.value());
            emptyData.setRows(new ArrayList<Map<String, Object>>());
            emptyData.setTotal(0L);
            return emptyData;
        }

        // Queries the pool's own table name, not the raw request value. page and rows are
        // converted to ints, so page=2, rows=20 asks for the second page of 20. The whole trimmed
        // map, including page, rows and tableName, is passed on as filters.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(tptResourcePool.getTableName(),Convert.toInt(queryParamMap.get("page")),Convert.toInt(queryParamMap.get("rows")),queryParamMap);

        // The service's PageInfo is unwrapped into the EasyUI shape: the current page's rows plus
        // the total match count across all pages.
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());

        return rspData;
    }

    /**
     * 查看图书图表信息详细信息
	 * @param tableName
	 * @param rid
	 * @param mmap
	 * @return
     */
    @Log(title = "图书图表管理", businessType = BusinessType.INFO)
	@RequiresPermissions("book:bookChart:info")
	@GetMapping("/detail/{tableName}/{rid}")
	public String detail(@PathVariable("tableName") String tableName,@PathVariable("rid") String rid, ModelMap mmap) {

		// Nothing here checks the table name against the stored one the way tptList does; the pool
		// is used directly to get the template id.
		TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

  		List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

  		// Loads one row of the given table by its primary id as a column-to-value map. The view
  		// pairs it with the form field definitions.
  		Map<String,Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName,rid);

		mmap.put("tableName", tableName);
		mmap.put("formTemplateFieldList", formTemplateFieldList);
  		mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/detail";
    }
    /**
     * 查看图书图表信息详细信息
     * @param tableName
     * @param rid
     * @param mmap
     * @return
     */
    @Log(title = "图书图表管理", businessType = BusinessType.INFO)
    @RequiresPermissions("book:bookChart:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName,@PathVariable("rid") String rid, ModelMap mmap) {

        // Same model as detail; only the rendered view differs.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        Map<String,Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName,rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/detailTab";
    }

    /**
     * 新增图书图表信息
	 * @param tableName
	 * @param mmap
	 * @return
     */
	@RequiresPermissions("book:bookChart:add")
	@GetMapping("/add/{tableName}")
	public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {

  		// A new record has no row yet, so only the form field definitions and the table name go
  		// into the model.
  		TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

  		List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

  		mmap.put("tableName", tableName);
  		mmap.put("formTemplateFieldList", formTemplateFieldList);

		return prefix + "/add";
    }

    /**
     * 新增图书图表信息
     * @param tableName
     * @param mmap
     * @return
     */
    @RequiresPermissions("book:bookChart:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {

        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        mmap.put("tableName", tableName);
        // Unlike add, this variant also exposes the resource pool id to the view.
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);

        return prefix + "/addTab";
    }

    /**
     * 新增保存图书图表信息
	 * @param saveParamMapList
	 * @return
     */
	@RequiresPermissions("book:bookChart:add")
	@Log(title = "图书图表管理", businessType = BusinessType.INSERT)
	@PostMapping("/addSave")
	@ResponseBody
	public AjaxResult addSave(@RequestBody List<Map<String,Object>> saveParamMapList){

        // The body is a list of row maps whose layout the content service defines. Its AjaxResult
        // is returned unchanged, and any exception becomes a generic error after logging.
        try{
	       return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        }catch(Exception e){
          log.error(e.getMessage(),e);
          return error();
        }
	}

    /**
     * 修改图书图表信息
     * @param tableName
     * @param rid
     * @param mmap
     * @return
     */
    @RequiresPermissions("book:bookChart:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName,@PathVariable("rid") String rid, ModelMap mmap) {

        // Renders the same "edit" view name that edit(rid) uses, but fills the model with template
        // fields and a row map instead of a bookChart object.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        Map<String,Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName,rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/edit";
    }
    /**
     * 修改图书图表信息
     * @param tableName
     * @param rid
     * @param mmap
     * @return
     */
    @RequiresPermissions("book:bookChart:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName,@PathVariable("rid") String rid, ModelMap mmap) {

        // Same model as edit2; only the rendered view differs.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        Map<String,Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName,rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/editTab";
    }
    /**
     * 修改图表（editTab_guotu页面）
     * @param tableName
     * @param rid
     * @param mmap
     * @return
     */
    @RequiresPermissions("book:bookChart:edit")
    @GetMapping("/editTab_guotu/{tableName}/{rid}")
    public String editTab_guotu(@PathVariable("tableName") String tableName,@PathVariable("rid") String rid, ModelMap mmap) {

        // Same model as editTab, rendered with the editTab_guotu page.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);

        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        Map<String,Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName,rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", tptResourcePool.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);

        return prefix + "/editTab_guotu";
    }

    /**
     * 修改保存图书图表信息
	 * @param saveParamMapList
	 * @return
     */
	@RequiresPermissions("book:bookChart:edit")
    @Log(title = "图书图表管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String,Object>> saveParamMapList){

        try{
          // The update returns a count, and toAjax turns that count into the response. Exceptions
          // are logged and answered with a generic error.
          return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
        }catch(Exception e){
          log.error(e.getMessage(),e);
          return error();
        }
	}

    /**
     * 在编辑界面，保存编辑编号
     *
     * @param paramMap
     *            选中行数据信息
     * @return
     */
    @RequiresPermissions("book:bookChart:order")
    @Log(title = " 图书图表管理", businessType = BusinessType.ORDER)
    @PostMapping("/saveOrderNum2")
    @ResponseBody
    public AjaxResult saveOrderNum2(@RequestParam Map<String, Object> paramMap) {
        // Passes the raw request parameters plus the current login name to the service and returns
        // its AjaxResult unchanged.
        try {
            return bookChartService.saveEditNumber(paramMap, getLoginName());
        } catch (Exception e) {
            log.error("操作失败！", e);
            return error("操作失败！");
        }
    }

    /**
     * 图书图表回收站首页
     *
     * @param mmap
     * @return
     */
    @RequiresPermissions("book:bookChart:recycle")
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {

        // Same template-driven model as bookChart2 without the source path segments, rendered as
        // the recycle-bin page.
        String tableName = "tbk_chart_temp";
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
     * 图书图表回收站还原
     *
     * @param sourceIds
     * @param identifiers
     * @param rids
     * @return
     */
    @RequiresPermissions("book:bookChart:revert")
    @Log(title = "图书图表回收站管理", businessType = BusinessType.REVERT)
    @PostMapping("/revert2")
    @ResponseBody
    public AjaxResult revertBookChart(String sourceIds, String identifiers,String rids) {
        // sourceIds, identifiers and rids are parallel comma-separated lists, the form clean2
        // builds. This call passes the flag pair ("0", "1"), the reverse of remove's ("1", "0").
        try {
            return bookChartService.updateBatchBookChartDelFlagBySourceIdsAndIdentifiersAndDelFlag
                    (sourceIds, identifiers, rids,"0", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原图书图表信息失败！", e);
            return error("还原图书图表信息失败！");
        }
    }

    /**
     * 删除图书图表信息（移入回收站）
     *
     * @param sourceIds
     * @param identifiers
     * @param rids
     * @return
     */
    @RequiresPermissions("book:bookChart:remove")
    @Log(title = "图书图表管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String identifiers,String rids) {
        try {
            // Passes ("1", "0"); the list endpoints show flag "0" rows and the recycle-bin
            // endpoints show flag "1" rows.
            return bookChartService.updateBatchBookChartDelFlagBySourceIdsAndIdentifiersAndDelFlag
                    (sourceIds, identifiers, rids,"1", "0", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书图表信息失败！", e);
            return error("删除图书图表信息失败！");
        }
    }

    /**
     * 真正删除图书图表信息
     *
     * @param sourceIds
     * @param identifiers
     * @param rids
     * @return
     */
    @RequiresPermissions("book:bookChart:delete")
    @Log(title = "图书图表回收站管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove2")
    @ResponseBody
    public AjaxResult remove2(String sourceIds, String identifiers,String rids) {
        try {
            // Passes ("2", "1"), the same pair that clean2 uses for the whole recycle bin.
            return bookChartService.updateBatchBookChartDelFlagBySourceIdsAndIdentifiersAndDelFlag
                    (sourceIds, identifiers, rids,"2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书图表信息失败！", e);
            return error("删除图书图表信息失败！");
        }
    }

    /**
     * 清空图书图表回收站
     *
     * @return
     */
    @RequiresPermissions("book:bookChart:clean")
    @Log(title = "图书图表回收站管理", businessType = BusinessType.CLEAN)
    @PostMapping("/clean2")
    @ResponseBody
    public AjaxResult clean2() {
        try {
            // Selects every book-type chart with delFlag "1", the same rows recoveryList can page
            // through.
            ChartTemp chartTemp = new ChartTemp();
            chartTemp.setDelFlag("1");
            chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);

            List<ChartTemp> list = chartTempService.selectChartTempList(chartTemp);
            String sourceIds = null;
            String identifiers = null;
            String rids = null;
            // Joins the rows into three comma-separated strings kept aligned by position. Rows
            // (s1, i1, r1) and (s2, i2, r2) give "s1,s2", "i1,i2" and "r1,r2". With no rows all
            // three stay null and the service is still called with them.
            if (StringUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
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

            return bookChartService.updateBatchBookChartDelFlagBySourceIdsAndIdentifiersAndDelFlag
                    (sourceIds, identifiers, rids,"2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书图表信息失败！", e);
            return error("删除图书图表信息失败！");
        }
    }

    /**
     * 上架图书图表
     *
     * @param rids
     * @return
     */
    @RequiresPermissions("book:bookChart:online")
    @Log(title = "图书图表管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online")
    @ResponseBody
    public AjaxResult online(String rids) {
        try {
            // online and offline call the same service method and differ only in the flag passed:
            // "0" here, "1" there.
            return bookChartService.onlineOrOffline(rids, "0", getLoginName());
        } catch (Exception e) {
            log.error("图书图表上架失败！", e);
            return error("图书图表上架失败！");
        }
    }

    /**
     * 下架图书图表
     *
     * @param rids
     * @return
     */
    @RequiresPermissions("book:bookChart:offline")
    @Log(title = "图书图表管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline")
    @ResponseBody
    public AjaxResult offline(String rids) {
        try {
            return bookChartService.onlineOrOffline(rids, "1", getLoginName());
        } catch (Exception e) {
            log.error("图书图表下架失败！", e);
            return error("图书图表下架失败！");
        }
    }

    /**
     * 推荐操作
     *
     * @param rids
     * @return
     */
    @RequiresPermissions("book:bookChart:suggest")
    @Log(title = "图书图表管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String rids) {
        try {
            // Passes the fixed type "1". suggest2 and cancelSuggest call the same method with a
            // client-supplied type, so one service method handles both directions.
            return bookChartService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 推荐操作
     *
     * @param rid
     * @param type
     * @return
     */
    @RequiresPermissions("book:bookChart:suggest")
    @Log(title = "图书图表管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String rid,String type) {
        try {
            // Takes a single rid and a client-chosen type. Apart from the URL, this is identical
            // to cancelSuggest except for its permission and log type.
            return bookChartService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 取消推荐操作
     *
     * @param rid
     * @param type
     * @return
     */
    @RequiresPermissions("book:bookChart:cancelSuggest")
    @Log(title = "图书图表管理", businessType = BusinessType.UNSUGGEST)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String rid,String type) {
        try {
            // Only the permission, the log business type and the messages differ from suggest2.
            // The client's type decides what the service does.
            return bookChartService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("取消推荐操作失败！", e);
            return error("取消推荐操作失败！");
        }
    }

    /**
     * 校验图书图表sourceId和identifier唯一性
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
        try {
            // Looks only among delFlag "0" rows, so a record with the same source id and
            // identifier sitting in the recycle bin does not count as a duplicate. A match returns
            // a warning, not an error.
            ChartTemp chartTemp = chartTempService.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
            if (chartTemp != null) {
                return AjaxResult.warn("基础文献记录标识号：" + sourceId + "、记录标识号：" + identifier + "，已存在！");
            } else {
                return AjaxResult.success();
            }
        } catch (Exception e) {
            log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
            return error("校验基础文献记录标识号和记录标识号唯一性失败！");
        }
    }

	/**
	 * 进入图书图表管理页面
	 * @param sourceId
	 * @param map
	 * @return
	 */
	@RequiresPermissions("book:bookChart:view")
	@GetMapping("/{sourceId}")
	public String bookChart(@PathVariable("sourceId") String sourceId, ModelMap map) {
		// Spring prefers literal paths such as /add, /list or /suggestList over this /{sourceId}
		// pattern, so those segments never reach here as a source id.
		BookProperties bookProperties  = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
		map.put("bookProperties", bookProperties);

		return prefix + "/bookChart";
	}

    /**
     * 进入图书图表管理页面
     * @param sourceId
     * @param identifier
     * @param map
     * @return
     */
    @RequiresPermissions("book:bookChart:view")
    @GetMapping("/{sourceId}/{identifier}")
    public String bookChart(@PathVariable("sourceId") String sourceId,@PathVariable("identifier") String identifier, ModelMap map) {
        BookProperties bookProperties  = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
        map.put("bookProperties", bookProperties);
		// The second segment goes into the model as refSourceIdentifier, the same key bookChart2
		// uses.
		map.put("refSourceIdentifier",identifier);

        return prefix + "/bookChart";
    }

	/**
	 * 进入图书图表回收站管理页面
	 * @param sourceId
	 * @param map
	 * @return
	 */
	@RequiresPermissions("book:bookChart:recycleBin")
	@GetMapping("/recycleBin/{sourceId}")
	public String recycleBin(@PathVariable("sourceId") String sourceId, ModelMap map) {
		// /recycleBin/{sourceId} is matched ahead of the two-variable /{sourceId}/{identifier}, so
		// requests with a literal recycleBin segment land here.
		BookProperties bookProperties  = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
		map.put("bookProperties", bookProperties);

		return prefix + "/recycleBin";
	}
    /**
     * 进入图书图表回收站管理页面
     * @param sourceId
     * @param identifier
     * @param map
     * @return
     */
    @RequiresPermissions("book:bookChart:recycleBin")
    @GetMapping("/recycleBin/{sourceId}/{identifier}")
    public String recycleBin(@PathVariable("sourceId") String sourceId,@PathVariable("identifier") String identifier, ModelMap map) {
        BookProperties bookProperties  = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
        map.put("bookProperties", bookProperties);
        // Same as the single-segment recycle bin page, plus the identifier as refSourceIdentifier.
        map.put("refSourceIdentifier",identifier);

        return prefix + "/recycleBin";
    }
	
	/**
	 * 查询图书图表列表
	 */
	@RequiresPermissions("book:bookChart:list")
	@PostMapping("/list")
	@ResponseBody
    public EasyUITableDataInfo list(ChartTemp chartTemp){
        // String fields of the bound filter are trimmed, paging is set up, and then the single
        // select below is run and wrapped by getEasyUIDataTable.
        ObjectUtil.objectToTrim(chartTemp);
		easyUIStartPage();
		// These are set after binding, so whatever the client sent for delFlag or sourceType is
		// overwritten: this list only returns flag "0" book charts.
		chartTemp.setDelFlag("0");
        chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);

		List<ChartTemp> list = bookChartService.selectBookChartTempList(chartTemp);

		return getEasyUIDataTable(list);
	}

    /**
     * 新增图书图表
     */
    @GetMapping("/add")
    public String add()
    {
        // Returns the same view name as add(tableName) but with an empty model.
        return prefix + "/add";
    }

    /**
     * 新增保存图书图表
     */
    @RequiresPermissions("book:bookChart:add")
    @Log(title = "图书图表管理", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookChart bookChart)
    {
        // The form-bound counterpart of the list-based addSave. Exceptions are not caught here,
        // and the insert count goes through toAjax.
        return toAjax(bookChartService.insertBookChart(bookChart));
    }

    /**
     * 修改图书图表
     */
    @RequiresPermissions("book:bookChart:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap map)
    {
		// Loads the BookChart by rid and exposes it as bookChart, a different model key from the
		// template-driven edit pages.
		BookChart bookChart = bookChartService.selectBookChartById(rid);
		map.put("bookChart", bookChart);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书图表
     */
    @RequiresPermissions("book:bookChart:edit")
    @Log(title = "图书图表管理", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookChart bookChart)
    {
        // Like its list-based twin, converts the update count through toAjax, but without catching
        // exceptions.
        return toAjax(bookChartService.updateBookChart(bookChart));
    }

    /**
     * 图书图表回收站还原
     */
    @RequiresPermissions("book:bookChart:revert")
    @Log(title = "图书图表管理", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revert(String ids) {
        // Uses a separate service method that takes an id list and a target flag "0", and returns
        // its AjaxResult unchanged.
        return bookChartService.deleteOrRevertBookChartByIds(ids, "0");
    }

    /**
     * 真正删除图书图表信息
     */
    @RequiresPermissions("book:bookChart:delete")
    @Log(title = "图书图表管理", businessType = BusinessType.DELETE)
    @PostMapping("/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // Delegates the id string to the service and reports the returned count through toAjax.
        return toAjax(bookChartService.deleteBookChartByIds(ids));
    }

    /**
     * 清空图书图表回收站
     */
    @RequiresPermissions("book:bookChart:cleanRecycleBin")
    @Log(title = "图书图表清空回收站", businessType = BusinessType.DELETE)
    @PostMapping("/cleanRecycleBin")
    @ResponseBody
    public AjaxResult cleanRecycleBin(ChartTemp chartTemp) {
        // Forces delFlag "1" on the bound filter so only recycle-bin rows are targeted; other
        // bound fields pass through as sent. The service result is not inspected, and success is
        // returned whenever no exception is thrown.
        chartTemp.setDelFlag("1");
        bookChartService.cleanRecycleBin(chartTemp);
        return success();
    }

    /**
     * 保存图书图表排序
     */
    @RequiresPermissions("book:bookChart:sort")
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String ids) {
        // A null or empty ids string is rejected before the service is called.
        if (StringUtils.isEmpty(ids)) {
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        bookChartService.saveOrderNum(ids);
        return success();
    }

    /**
     * 查询图书图表回收站列表
     */
    @RequiresPermissions("book:bookChart:recoveryList")
    @PostMapping("/recoveryList")
	@ResponseBody
    public EasyUITableDataInfo recoveryList(ChartTemp chartTemp) {
        // Mirrors list with delFlag "1": the bound fields are trimmed, paging is set up, and the
        // flag and book source type override client values.
        ObjectUtil.objectToTrim(chartTemp);
        easyUIStartPage();
        chartTemp.setDelFlag("1");
        chartTemp.setSourceType(ResourceTypeConstants.RESOURCE_BOOK);
        List<ChartTemp> list = bookChartService.selectBookChartTempList(chartTemp);
        return getEasyUIDataTable(list);
    }

	/**
	 * 导出图书图表列表
	 */
	@RequiresPermissions("book:bookChart:export")
	@Log(title = "图书图表管理", businessType = BusinessType.EXPORT)
	@PostMapping("/export")
	@ResponseBody
    public AjaxResult export(ChartTemp chartTemp)
    {
        // Only delFlag is forced here; source type and the other bound fields filter as sent, and
        // no paging call precedes the query, so every matching row is exported.
        chartTemp.setDelFlag("0");
		List<ChartTemp> list = bookChartService.selectBookChartTempList(chartTemp);
        ExcelUtil<ChartTemp> util = new ExcelUtil<ChartTemp>(ChartTemp.class);
        return util.exportExcel(list, "图书图表数据");
    }

    /**
     * 根据sourceId和knowledgeType，查找图表关联的知识元信息
     *
     * @param knowledge
     * @return
     */
    @PostMapping("/selectBookChartRelationKnowledgeList")
    @ResponseBody
    public AjaxResult selectBookChartRelationKnowledgeList(Knowledge knowledge) {
        Map<String, Object> result = new HashMap<String, Object>();
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        String sourceId = knowledge.getSourceId();
        String knowledgeType = knowledge.getKnowledgeType();


        // Both sourceId and knowledgeType must be non-blank; otherwise an error is returned
        // without any query.
        if (StringUtils.isNotBlank(sourceId) && StringUtils.isNotBlank(knowledgeType)) {
            list = bookChartService.selectBookChartRelationKnowledgeList(sourceId, knowledgeType);

            // The book title is read from the properties row with delFlag "0" and returned as
            // sourceName next to the related knowledge list.
            BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
            result.put("sourceName", bookProperties.getTitle());
            result.put("list", list);
            return success(result);
        } else {
            return error("参数信息不全!");
        }
    }
}
