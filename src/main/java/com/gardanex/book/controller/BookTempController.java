/*
 * Spring MVC controller for book section records under /book/bookTemp that serves two families of
 * endpoints. The template-driven endpoints resolve a table name to a resource pool, use the pool's
 * template id to load field lists by display type, and read or write rows as plain maps through
 * the template content service. The entity endpoints bind BookTemp objects and call
 * bookTempService, with delFlag '0' for the main list and '1' for the recycle list. Ids for batch
 * actions arrive as comma-joined strings. Beyond the view prefix and the injected services, no
 * state is kept between requests, and every method works on its own.
 */
package com.gardanex.book.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageInfo;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.book.service.IBookVolumeService;
import com.gardanex.common.annotation.Log;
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

@Controller
@RequestMapping("/book/bookTemp")
public class BookTempController extends BaseController {

    /**
     * Every catch block below logs the exception with its stack trace here before returning an
     * error result to the client.
     */
    public static final Logger log = LoggerFactory.getLogger(BookTempController.class);

    /**
     * Each view name returned is this prefix plus a slash and a page name, e.g. 'book/bookTemp' +
     * '/detail' gives 'book/bookTemp/detail'.
     */
    private String prefix = "book/bookTemp";

    @Autowired
    private IBookTempService bookTempService;

    /**
     * Used to fetch the parent record for the sourceId-based pages and to supply the title in the
     * knowledge lookup at the end.
     */
    @Autowired
    private IBookPropertiesService bookPropertiesService;

    @Autowired
    private IBookVolumeService bookVolumeService;

    /**
     * Takes a table name and handles that table's rows as maps of column values, so the template
     * endpoints never build BookTemp objects.
     */
    @Autowired
    private ITptTemplateContentService tptTemplateContentService;

    /**
     * Maps a table name to its resource pool, and the pool's template id decides which fields each
     * view gets.
     */
    @Autowired
    private ITptResourcePoolService tptResourcePoolService;

    /**
     * Returns the fields of a template filtered by a display type string such as 'list', 'query'
     * or 'form'.
     */
    @Autowired
    private ITptTemplateFieldService tptTemplateFieldService;

    /**
     * 显示图书篇章全部记录
     *
	 * @param sourceId  传递参数：图书基础文献记录表id
	 * @param map
	 * @return java.lang.String
	 */
    @RequiresPermissions("book:bookTemp:view")
    @GetMapping({"/bookTemp3","/bookTemp3/{sourceId}"})
    public String bookTemp3(@PathVariable(required = false,name="sourceId") String sourceId,ModelMap map )
    {
        // The table is fixed here, whereas the detail, add and edit pages take it from the URL
        // path.
        String tableName = "tsk_book_temp";
        // There is no null check, so if the lookup returns null for this table, the next line
        // throws NullPointerException.
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        // The same template id is queried three times, once for each display type, and each list
        // goes into the model under a matching key.
        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        map.put("tableName",tableName);
        map.put("listTemplateFieldList",listTemplateFieldList);
        map.put("queryTemplateFieldList",queryTemplateFieldList);
        map.put("formTemplateFieldList",formTemplateFieldList);
        map.put("resourcePoolId",resourcePoolId);
        // sourceId comes from the optional path segment, so /bookTemp3 puts null in the model and
        // /bookTemp3/{id} puts the id.
        map.put("sourceId",sourceId);
        return prefix + "/bookTemp3";
    }

    /**
     * 显示推荐图书篇章（新）全部记录
     *
	 * @param map
	 * @return java.lang.String
	 */
    @RequiresPermissions("book:knowledge:suggestList")
    @GetMapping("/suggestList")
    public String suggestList(ModelMap map)
    {
        // Builds the same model as bookTemp3 without sourceId, but it is guarded by a
        // book:knowledge permission and renders the suggestBookTemp_guotu page.
        String tableName = "tsk_book_temp";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        map.put("tableName",tableName);
        map.put("listTemplateFieldList",listTemplateFieldList);
        map.put("queryTemplateFieldList",queryTemplateFieldList);
        map.put("formTemplateFieldList",formTemplateFieldList);
        map.put("resourcePoolId",resourcePoolId);
        return prefix + "/suggestBookTemp_guotu";
    }


    /**
     * 显示待选推荐篇章
     *
     * @param map
     */
    @RequiresPermissions("book:bookTemp:suggest")
    @GetMapping("/suggestBookTempList")
    public String suggestBookTempList(ModelMap map) {
        // Builds the same model as suggestList under the book:bookTemp:suggest permission that the
        // suggest endpoints also use, and renders the suggestBookTemp page.
        String tableName = "tsk_book_temp";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        map.put("tableName",tableName);
        map.put("listTemplateFieldList",listTemplateFieldList);
        map.put("queryTemplateFieldList",queryTemplateFieldList);
        map.put("formTemplateFieldList",formTemplateFieldList);
        map.put("resourcePoolId",resourcePoolId);
        return prefix + "/suggestBookTemp";
    }

    /**
     * 查询数据列表
     *
     * @param queryParamMap
     * @return
     */
    @RequiresPermissions("book:bookTemp:list")
    @PostMapping("/tpt_list")
    @ResponseBody
    public EasyUITableDataInfo tptList(@RequestParam Map<String, Object> queryParamMap) {

        // Trims every String parameter in place before the query, so ' abc ' is searched as 'abc',
        // and values of other types are left unchanged.
        for (Map.Entry<String, Object> entry : queryParamMap.entrySet()) {
            if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                entry.setValue(value.trim());
            }
        }

        // tableName, page and rows are read from the same map and converted, and the whole map,
        // those keys included, is passed on as well. For example,
        // page=2&rows=20&tableName=tsk_book_temp passes 2 and 20 as the page and rows arguments
        // for that table.
        PageInfo<Map<String, Object>> list = tptTemplateContentService.selectTptTemplateContentDataGridList(Convert.toStr(queryParamMap.get("tableName")), Convert.toInt(queryParamMap.get("page")), Convert.toInt(queryParamMap.get("rows")), queryParamMap);
        EasyUITableDataInfo rspData = new EasyUITableDataInfo();
        // The response carries the success code, the current page's rows from PageInfo.getList and
        // the overall count from getTotal.
        rspData.setCode(AjaxResult.Type.SUCCESS.value());
        rspData.setRows(list.getList());
        rspData.setTotal(list.getTotal());
        return rspData;
    }

    /**
     * 显示详情
     *
     * @param tableName
     */
    @Log(title = "图书篇章管理", businessType = BusinessType.INFO)
    @RequiresPermissions("book:bookTemp:info")
    @GetMapping("/detail/{tableName}/{rid}")
    public String detail(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // The table comes from the URL, so this page serves any table that has a resource pool,
        // and the row is read by rid from that same table.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detail";
    }

    /**
     * 显示详情以TAB
     *
     * @param tableName
     */
    @Log(title = "图书篇章管理", businessType = BusinessType.INFO)
    @RequiresPermissions("book:bookTemp:info")
    @GetMapping("/detailTab/{tableName}/{rid}")
    public String detailTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Does the same lookups and fills the same model keys as detail, and renders only the
        // detailTab page.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/detailTab";
    }

    /**
     * 新增
     *
     * @param tableName
     * @return
     */
    @RequiresPermissions("book:bookTemp:add")
    @GetMapping("/add/{tableName}")
    public String add(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // An empty form needs only the form field list, and unlike addTab this puts no
        // resourcePoolId in the model.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/add";
    }

    /**
     * 新增TAB
	 * @param tableName
	 * @param mmap
	 * @return java.lang.String
	 */
    @RequiresPermissions("book:bookTemp:add")
    @GetMapping("/addTab/{tableName}")
    public String addTab(@PathVariable("tableName") String tableName, ModelMap mmap) {
        // Same as add, except that resourcePoolId is also put in the model from the pool found for
        // the table.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool1.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        return prefix + "/addTab";
    }

    /**
     * 新增保存
     *
     * @param saveParamMapList
     * @return
     */
    @RequiresPermissions("book:bookTemp:add")
    @Log(title = "图书篇章管理", businessType = BusinessType.INSERT)
    @PostMapping("/addSave")
    @ResponseBody
    public AjaxResult addSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        // The whole list goes to the content service in one call, and its AjaxResult is returned
        // unchanged. Any exception is logged and turned into the generic error() result instead of
        // propagating.
        try {
            return tptTemplateContentService.insertTptTemplateContentDataList(saveParamMapList);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * 修改
     *
     * @param tableName
     * @return
     */
    @RequiresPermissions("book:bookTemp:edit")
    @GetMapping("/edit2/{tableName}/{rid}")
    public String edit2(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Returns the same 'edit' page name as edit(rid) below, but fills it with template fields
        // and a map row under tptTemplateContent rather than a BookTemp under bookTemp.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool1.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/edit";
    }

    /**
     * 修改TAB
     *
     * @param tableName
     * @return
     */
    @RequiresPermissions("book:bookTemp:edit")
    @GetMapping("/editTab/{tableName}/{rid}")
    public String editTab(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Uses the same lookups and model keys as edit2, and only the rendered page differs.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool1.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab";
    }

    /**
     * 国土修改TAB
     * @param tableName
     * @return
     */
    @RequiresPermissions("book:bookTemp:edit")
    @GetMapping("/editTab_guotu/{tableName}/{rid}")
    public String editTab_guotu(@PathVariable("tableName") String tableName, @PathVariable("rid") String rid, ModelMap mmap) {
        // Uses the same lookups and model keys as editTab, rendering the editTab_guotu page.
        TptResourcePool TptResourcePool1 = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(TptResourcePool1.getTemplateId(), "form");
        Map<String, Object> tptTemplateContent = tptTemplateContentService.selectTptTemplateContentDataByPrimaryId(tableName, rid);

        mmap.put("tableName", tableName);
        mmap.put("resourcePoolId", TptResourcePool1.getResourcePoolId());
        mmap.put("formTemplateFieldList", formTemplateFieldList);
        mmap.put("tptTemplateContent", tptTemplateContent);
        return prefix + "/editTab_guotu";
    }

    /**
     * 修改保存
     *
     * @param saveParamMapList
     * @return
     */
    @RequiresPermissions("book:bookTemp:edit")
    @Log(title = "图书篇章管理", businessType = BusinessType.UPDATE)
    @PostMapping("/editSave")
    @ResponseBody
    public AjaxResult editSave(@RequestBody List<Map<String, Object>> saveParamMapList) {
        try {
            // Unlike addSave, this passes the service's return value through toAjax from
            // BaseController, and failures are logged and turned into error().
            return toAjax(tptTemplateContentService.updateTptTemplateContentDataList(saveParamMapList));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return error();
        }
    }

    /**
     * 回收站管理
     * @param mmap
     * @return java.lang.String
     */
    @RequiresPermissions("book:bookTemp:recycle")
    @GetMapping("/recovery2")
    public String recovery2(ModelMap mmap) {
        // Builds the same three field lists as the main list pages for the recovery2 page, so its
        // grid and query form follow the same template.
        String tableName = "tsk_book_temp";
        TptResourcePool tptResourcePool = tptResourcePoolService.selectTptResourcePoolByTableName(tableName);
        Long resourcePoolId = tptResourcePool.getResourcePoolId();

        List<TptTemplateField> listTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"list");
        List<TptTemplateField> queryTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"query");
        List<TptTemplateField> formTemplateFieldList = tptTemplateFieldService.selectTptTemplateFieldListByTemplateIdAndDisplayType(tptResourcePool.getTemplateId(),"form");

        mmap.put("tableName",tableName);
        mmap.put("listTemplateFieldList",listTemplateFieldList);
        mmap.put("queryTemplateFieldList",queryTemplateFieldList);
        mmap.put("formTemplateFieldList",formTemplateFieldList);
        mmap.put("resourcePoolId",resourcePoolId);
        return prefix + "/recovery2";
    }

    @RequiresPermissions("book:bookTemp:order")
    @Log(title = "图书篇章管理", businessType = BusinessType.ORDER)
    @PostMapping("/saveOrderNum2")
    @ResponseBody
    public AjaxResult saveOrderNum2(@RequestParam Map<String, Object> paramMap) {
        // The raw request parameters and the current login name go to the service, which builds
        // the response, and any failure becomes a fixed error message.
        try {
            return bookTempService.saveEditNumber(paramMap, getLoginName());
        } catch (Exception e) {
            log.error("操作失败！", e);
            return error("操作失败！");
        }
    }

    /**
     * 还原回收站中的图书篇章
     *
     * @param sourceIds
     * @return
     */
    @RequiresPermissions("book:bookTemp:revert")
    @Log(title = "图书篇章回收站管理", businessType = BusinessType.REVERT)
    @PostMapping("/revert2")
    @ResponseBody
    public AjaxResult revertBookTemp(String sourceIds, String identifiers,String rids) {
        try {
            // revert2, remove, remove2 and clean2 all call this one service method with three
            // comma-joined id strings, the login name and the current time. They differ only in
            // the two flag arguments: '0','1' here, '1','0' for remove, and '2','1' for remove2
            // and clean2.
            return bookTempService.updateBatchBookTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids,"0","1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("还原图书篇章信息失败！", e);
            return error("还原图书篇章信息失败！");
        }
    }

    @RequiresPermissions("book:bookTemp:remove")
    @Log(title = "图书篇章管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove")
    @ResponseBody
    public AjaxResult remove(String sourceIds, String identifiers, String rids) {
        try {
            // The flag pair '1','0' is the reverse of revert2's '0','1', and everything else is
            // passed the same way.
            return bookTempService.updateBatchBookTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids,"1","0",getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书篇章信息失败！", e);
            return error("删除图书篇章信息失败！");
        }
    }

    /**
     * 彻底删除篇章信息
     *
     * @return
     */
    @RequiresPermissions("book:bookTemp:delete")
    @Log(title = "图书篇章回收站管理", businessType = BusinessType.DELETE)
    @PostMapping("/remove2")
    @ResponseBody
    public AjaxResult remove2(String sourceIds, String identifiers, String rids) {
        try {
            // Uses the same '2','1' pair as clean2, but only for the ids the client chose, whereas
            // clean2 applies it to every row with delFlag '1'.
            return bookTempService.updateBatchBookTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书篇章信息失败！", e);
            return error("删除图书篇章信息失败！");
        }
    }

    /**
     * 清空回收站
     * @return
     */
    @RequiresPermissions("book:bookTemp:clean")
    @Log(title = "图书篇章回收站管理", businessType = BusinessType.CLEAN)
    @PostMapping("/clean2")
    @ResponseBody
    public AjaxResult clean2() {
        try {
            // A probe object with only delFlag '1' set selects the rows whose ids are gathered
            // below.
            BookTemp bookTemp =new BookTemp();
            bookTemp.setDelFlag("1");
            List<BookTemp> list = bookTempService.selectBookTempList(bookTemp);
            String sourceIds = null;
            String identifiers = null;
            String rids = null;
            // Builds three parallel comma-joined strings in list order, so rows (S1,I1,R1) and
            // (S2,I2,R2) give 'S1,S2', 'I1,I2' and 'R1,R2', and position i in each string belongs
            // to the same row.
            if (StringUtils.isNotEmpty(list)) {
                for (int i=0; i<list.size();i++) {
                    // A null sourceIds marks the first row, and after that each value is appended
                    // after a comma.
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
            // If no rows were found, all three strings are still null when the service is called.
            return bookTempService.updateBatchBookTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(sourceIds, identifiers, rids, "2", "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("删除图书篇章信息失败！", e);
            return error("删除图书篇章信息失败！");
        }
    }

    @GetMapping("/grounding")
    public String grounding() {
        // Only returns the groundingTips page, with no permission annotation and nothing loaded
        // into the model.
        return prefix + "/groundingTips";
    }

    /**
     * 上架
     *
     * @return
     */
    @RequiresPermissions("book:bookTemp:online")
    @Log(title = "图书篇章管理", businessType = BusinessType.ONLINE)
    @PostMapping("/online")
    @ResponseBody
    public AjaxResult online(String rids, Integer type) {
        try {
            // Passes '0' together with the client's type, while offline calls the same method with
            // '1' and a null type.
            return bookTempService.onlineOrOffline(rids, "0", type, getLoginName());
        } catch (Exception e) {
            log.error("图书篇章上架失败！", e);
            return error("图书篇章上架失败！");
        }
    }

    /**
     * 下架
     *
     * @return
     */
    @RequiresPermissions("book:bookTemp:offline")
    @Log(title = "图书篇章管理", businessType = BusinessType.OFFLINE)
    @PostMapping("/offline")
    @ResponseBody
    public AjaxResult offline(String rids) {
        try {
            // The type argument is null here because offline takes no type from the request.
            return bookTempService.onlineOrOffline(rids, "1", null, getLoginName());
        } catch (Exception e) {
            log.error("图书篇章下架失败！", e);
            return error("图书篇章下架失败！");
        }
    }

    /**
     * 批量推荐
     *
     * @return
     */
    @RequiresPermissions("book:bookTemp:suggest")
    @Log(title = "图书篇章管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest")
    @ResponseBody
    public AjaxResult suggest(String rids) {
        try {
            // The '1' is fixed here for the batch of rids, whereas suggest2 and cancelSuggest
            // forward the client's type to the same method.
            return bookTempService.updateBatchSuggestOrCancelSuggest(rids, "1", getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 推荐
     *
     * @return
     */
    @RequiresPermissions("book:bookTemp:suggest")
    @Log(title = "图书篇章管理", businessType = BusinessType.SUGGEST)
    @PostMapping("/suggest2")
    @ResponseBody
    public AjaxResult suggest2(String rid,String type) {
        try {
            // Because type comes from the request, suggest2 and cancelSuggest make the same
            // service call, and only the permission, the log type and the error message tell them
            // apart.
            return bookTempService.updateBatchSuggestOrCancelSuggest(rid, type, getLoginName(), new Date());
        } catch (Exception e) {
            log.error("推荐操作失败！", e);
            return error("推荐操作失败！");
        }
    }

    /**
     * 取消推荐
     *
     * @return
     */
    @RequiresPermissions("book:bookTemp:cancelSuggest")
    @Log(title = "图书篇章管理", businessType = BusinessType.UNSUGGEST)
    @PostMapping("/cancelSuggest")
    @ResponseBody
    public AjaxResult cancelSuggest(String rid,String type) {
        try {
            return bookTempService.updateBatchSuggestOrCancelSuggest(rid, type,getLoginName(), new Date());
        } catch (Exception e) {
            log.error("取消推荐操作失败！", e);
            return error("取消推荐操作失败！");
        }
    }

    /**
     * 校验基础文献记录标识号和记录标识号唯一性
     *
     * @return
     */
    @PostMapping("/checkUnique")
    @ResponseBody
    public AjaxResult checkUnique(String sourceId, String identifier) {
        try {
            // Only rows with delFlag '0' are searched, so a pair that exists only under another
            // flag value passes as unique.
            BookTemp bookTemp = bookTempService.selectBookTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0");
            // A match gives a warning naming both values, e.g. sourceId 'A' and identifier 'B'
            // yield a message that contains A and B, while no match gives success.
            if (bookTemp != null) {
                return AjaxResult.warn("基础文献记录标识号：" + sourceId + "、记录标识号：" + identifier + "，已存在！");
            } else {
                return AjaxResult.success();
            }
        } catch (Exception e) {
            log.error("校验基础文献记录标识号和记录标识号唯一性失败！", e);
            return error("校验基础文献记录标识号和记录标识号唯一性失败！");
        }
    }

    @RequiresPermissions("book:bookTemp:view")
    @GetMapping
    public String bookTemp(@RequestParam(value = "bookSourceId",required = false) String bookSourceId,
                           @RequestParam(value = "volume",required = false) String volume,
                           ModelMap mmap) {
        // Both parameters are optional, so bookSourceId is passed to the lookup even when absent,
        // and volume goes into the model unchanged.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(bookSourceId);
        mmap.put("bookProperties",bookProperties);
        mmap.put("volume",volume);
        return prefix + "/bookTemp";
    }

    @RequiresPermissions("book:bookTemp:view2")
    @GetMapping("/bookTemp2")
    public String bookTemp2(ModelMap mmap) {
        // Returns the bookTemp2 page with nothing added to the model.
        return prefix + "/bookTemp2";
    }

    @RequiresPermissions("book:bookTemp:list")
    @PostMapping("/list")
    @ResponseBody
    public EasyUITableDataInfo list(BookTemp bookTemp) {
        // Trimming runs on the bound object first, and delFlag is set afterwards so that it
        // overrides any value the client sent. This list therefore asks only for '0' rows, and
        // recoveryList differs only in using '1'.
        ObjectUtil.objectToTrim(bookTemp);
        easyUIStartPage();
        bookTemp.setDelFlag("0");
        List<BookTemp> list = bookTempService.selectAdminBookTempList(bookTemp);
        return getEasyUIDataTable(list);
    }



    @RequiresPermissions("book:bookTemp:export")
    @Log(title = "图书信息临时", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    @ResponseBody
    public AjaxResult export(BookTemp bookTemp) {
        // Forces delFlag '0' like list, but calls selectBookTempList without easyUIStartPage or
        // trimming, and writes the rows through ExcelUtil under the name 'bookTemp数据'.
        bookTemp.setDelFlag("0");
        List<BookTemp> list = bookTempService.selectBookTempList(bookTemp);
        ExcelUtil<BookTemp> util = new ExcelUtil<BookTemp>(BookTemp.class);
        return util.exportExcel(list, "bookTemp数据");
    }

    /**
     * 新增图书信息临时
     */
    @GetMapping("/add")
    public String add() {
        // Plain GET /add, separate from /add/{tableName}, with no permission annotation and no
        // model data.
        return prefix + "/add";
    }

    /**
     * 新增保存图书信息临时
     */
    @RequiresPermissions("book:bookTemp:add")
    @Log(title = "图书信息临时", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    @ResponseBody
    public AjaxResult addSave(BookTemp bookTemp) {
        // Form-bound counterpart of the JSON /addSave endpoint: the BookTemp is inserted directly
        // and the result goes through toAjax, with no try/catch around it.
        return toAjax(bookTempService.insertBookTemp(bookTemp));
    }

    /**
     * 修改图书信息临时
     */
    @RequiresPermissions("book:bookTemp:edit")
    @GetMapping("/edit/{rid}")
    public String edit(@PathVariable("rid") String rid, ModelMap mmap) {
        // Loads one BookTemp by rid for the shared 'edit' page, under the key bookTemp.
        BookTemp bookTemp = bookTempService.selectBookTempById(rid);
        mmap.put("bookTemp", bookTemp);
        return prefix + "/edit";
    }

    /**
     * 修改保存图书信息临时
     */
    @RequiresPermissions("book:bookTemp:edit")
    @Log(title = "图书信息临时", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    @ResponseBody
    public AjaxResult editSave(BookTemp bookTemp) {
        // Form-bound counterpart of /editSave: one BookTemp is updated directly, with no
        // try/catch.
        return toAjax(bookTempService.updateBookTemp(bookTemp));
    }

    @Log(title = "图书册保存排序", businessType = BusinessType.UPDATE)
    @PostMapping("/saveOrderNum")
    @ResponseBody
    public AjaxResult saveOrderNum(String idsOrderNum) {
        // A null or empty idsOrderNum is rejected with an error before the service is reached.
        if (StringUtils.isEmpty(idsOrderNum)) {
            return AjaxResult.error("暂无需要保存顺序的数据!");
        }
        return toAjax(bookTempService.saveOrderNum(idsOrderNum));
    }

    @GetMapping("/recovery/{sourceId}")
    public String recovery(@PathVariable("sourceId") String sourceId,ModelMap map)
    {
        // Unlike recovery2, which takes no sourceId, this page gets the parent record looked up
        // from the path segment.
        BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(sourceId);
        map.put("bookProperties",bookProperties);
        return prefix + "/recovery";
    }

    @PostMapping("/recoveryList")
    @ResponseBody
    public EasyUITableDataInfo recoveryList(BookTemp bookTemp)
    {
        ObjectUtil.objectToTrim(bookTemp);
        easyUIStartPage();
        bookTemp.setDelFlag("1"); // 标识为删除状态
        List<BookTemp> list = bookTempService.selectAdminBookTempList(bookTemp);
        return getEasyUIDataTable(list);
    }

    @RequiresPermissions("book:bookTemp:revert")
    @Log(title = "还原回收站图书册", businessType = BusinessType.UPDATE)
    @PostMapping("/revert")
    @ResponseBody
    public AjaxResult revertBookTempByIds(String ids) {
        // Passes one ids string and '0' to deleteOrRevertBookTempByIds, a different service path
        // from revert2's call with three strings.
        return toAjax(bookTempService.deleteOrRevertBookTempByIds(ids,"0"));
    }

    /**
     * 删除图书卷册信息
     */
    @RequiresPermissions("book:bookTemp:delete")
    @Log(title = "图书卷册信息", businessType = BusinessType.DELETE)
    @PostMapping( "/delete")
    @ResponseBody
    public AjaxResult delete(String ids) {
        // Hands the comma-joined ids straight to deleteBookTempByIds, separate from the flag-based
        // remove2 path.
        return toAjax(bookTempService.deleteBookTempByIds(ids));
    }

    @PostMapping("/selectBookTempBySourceId")
    @ResponseBody
    public JSONArray selectBookTempBySourceId(String sourceId){
        // The probe sets only sourceId, so unlike list and recoveryList no delFlag filter is
        // applied here.
        BookTemp bookTemp = new BookTemp();
        bookTemp.setSourceId(sourceId);
        List<BookTemp> list = bookTempService.selectAdminBookTempList(bookTemp);
        // fastjson serializes the list to a JSON string and parses it back into a JSONArray, which
        // becomes the response body.
        return JSONArray.parseArray(JSON.toJSONString(list));
    }

    /**
     * 查询图书篇章对应所挂接的知识点信息集合
     * @Params: knowledge
     * @Return: com.gardanex.common.core.domain.AjaxResult
     */
    @PostMapping("/selectBookTempRelationKnowledgeList")
    @ResponseBody
    public AjaxResult selectBookTempRelationKnowledgeList(Knowledge knowledge){
        Map<String, Object> result = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        String sourceId = knowledge.getSourceId();
        String knowledgeType = knowledge.getKnowledgeType();
        // Both sourceId and knowledgeType must be non-blank, or the method returns the '参数信息不全!'
        // error without querying.
        if (StringUtils.isNotBlank(sourceId) && StringUtils.isNotBlank(knowledgeType)) {
            list = bookTempService.selectBookTempRelationKnowledgeList(sourceId, knowledgeType);
            // 增加图书或期刊的名称
            BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceIdAndDelFlag(sourceId, "0");
            // If no delFlag '0' record exists and the lookup returns null, getTitle throws, and
            // this method has no try/catch to catch it.
            result.put("sourceName", bookProperties.getTitle());
            // The response data is a map with the keys 'sourceName' and 'list', for example a
            // title string and the list of related knowledge rows.
            result.put("list", list);
            return success(result);
        }
        return error("参数信息不全!");
    }

}
