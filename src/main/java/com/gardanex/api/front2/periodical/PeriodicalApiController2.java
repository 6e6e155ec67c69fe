/*
 * Exposes the periodical-library endpoints under /api2/periodicalApi, each one wrapping a JSON
 * payload in AjaxResult. The main logic is in selectPeriodicalCategoryList. It asks
 * IPeriodicalCategoryService for level-1 and level-2 categories of one type and nests each level-2
 * entry under the level-1 entry whose rid equals its parentRid. The other endpoints copy entity
 * fields into JSONObjects with fixed keys, so that clients see names such as literatureId and
 * classification instead of the entity property names. Every endpoint catches any exception, logs
 * it and returns a bare AjaxResult.error().
 */
package com.gardanex.api.front2.periodical;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.periodical.domain.PeriodicalCategory;
import com.gardanex.periodical.service.IPeriodicalCategoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "期刊库-期刊接口管理", tags = {"期刊库-期刊接口管理"})
@RestController
@RequestMapping("/api2/periodicalApi")
public class PeriodicalApiController2 extends BaseApiController {
    private static final Logger log = LoggerFactory.getLogger(PeriodicalApiController2.class);

    // Supplied through the constructor, which is the only dependency this controller needs.
    private final IPeriodicalCategoryService periodicalCategoryService;

    public PeriodicalApiController2(IPeriodicalCategoryService periodicalCategoryService) {
        this.periodicalCategoryService = periodicalCategoryService;
    }

    /**
     * 查询期刊库首页数据统计
     */
    @PassToken
    @ApiOperation(value = "查询期刊库首页数据统计")
    @PostMapping("/selectPeriodicalHomeCountData")
    public AjaxResult selectLiteratureHomeCountData() {
        try {
            JSONObject jsonObject = new JSONObject();
            // 期刊数量
            int periodicalPropertiesCount = 1;
            jsonObject.put("periodicalPropertiesCount", periodicalPropertiesCount);
            // 期刊分期数量
            int periodicalPartCount = 1;
            jsonObject.put("periodicalPartCount", periodicalPartCount);
            // 期刊知识元数量
            int periodicalKnowledgeCount = 1;
            jsonObject.put("periodicalKnowledgeCount", periodicalKnowledgeCount);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("查询期刊库首页数据统计异常！", e);
            return AjaxResult.error();
        }
    }

    /**
     * 查询期刊类型分类列表
     */
    @PassToken
    @ApiOperation(value = "获取期刊分类列表")
    @ApiImplicitParams({
            // Documented as required, and Spring enforces this, because @RequestParam without
            // required=false rejects a request that lacks categoryType before the method runs.
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPeriodicalCategoryList")
    public AjaxResult selectPeriodicalCategoryList(@RequestParam("categoryType") String categoryType) {
        try {
            // The outer array gets one element for each non-null level-1 category, in the order
            // the service returns them.
            JSONArray jsonArray = new JSONArray();

            PeriodicalCategory periodicalCategory = new PeriodicalCategory();
            periodicalCategory.setCategoryType(categoryType);
            periodicalCategory.setClassificationLevel("1");
            // The classification level is passed as the string "1", so only top-level categories
            // of the requested type come back.
            List<PeriodicalCategory> periodicalCategoryList = periodicalCategoryService.selectPeriodicalCategoryList(periodicalCategory);

            PeriodicalCategory periodicalCategory2 = new PeriodicalCategory();
            periodicalCategory2.setCategoryType(categoryType);
            periodicalCategory2.setClassificationLevel("2");
            // All level-2 categories of the type are fetched once, rather than once per parent,
            // and are then filtered in memory for each parent below.
            List<PeriodicalCategory> periodicalCategoryList2 = periodicalCategoryService.selectPeriodicalCategoryList(periodicalCategory2);

            periodicalCategoryList.forEach(obj -> {
                // Null entries in the service result are skipped instead of producing empty nodes.
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("categoryType", obj.getCategoryType());
                    jsonObj.put("entryId", obj.getClassificationCode());
                    // The display name joins the code and the name with one space; for example,
                    // code A1 and name X give "A1 X".
                    jsonObj.put("entryName", obj.getClassificationCode() + " " + obj.getClassificationName());
                    jsonObj.put("orderNum", obj.getOrderNum());
                    jsonObj.put("contentNum", obj.getContentNum());

                    JSONArray jsonArray2 = new JSONArray();
                    // Every parent scans the full level-2 list. A child whose parentRid is null,
                    // or equals no level-1 rid, appears under no parent and is dropped from the
                    // response.
                    periodicalCategoryList2.forEach(obj2 -> {
                        // The null checks come before equals, so a child without a parentRid is
                        // skipped rather than throwing.
                        if (StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid()) && obj2.getParentRid().equals(obj.getRid())) {
                            JSONObject jsonObj2 = new JSONObject();
                            jsonObj2.put("categoryType", obj2.getCategoryType());
                            jsonObj2.put("entryId", obj2.getClassificationCode());
                            jsonObj2.put("entryName", obj2.getClassificationCode() + " " + obj2.getClassificationName());
                            jsonObj2.put("orderNum", obj2.getOrderNum());
                            jsonObj2.put("contentNum", obj2.getContentNum());
                            jsonArray2.add(jsonObj2);
                        }
                    });
                    // children is always present, and it is an empty array when a parent has no
                    // matching level-2 entries.
                    jsonObj.put("children", jsonArray2);

                    jsonArray.add(jsonObj);
                }
            });
            // Any exception while querying or building the tree is logged with categoryType and
            // answered with a bare error result.
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度期刊分类号列表失败！categoryType:{}", categoryType, e);
            return AjaxResult.error();
        }
    }


    /**
     * 查询期刊数据列表
     */
    @PassToken
    @ApiOperation(value = "查询期刊数据列表")
    @ApiImplicitParams({
            // Parameters without required=false (page, rows, sort and order) are also enforced by
            // Spring's @RequestParam, so a request missing any of them is rejected before the
            // method body runs.
            @ApiImplicitParam(name = "title", value = "期刊名", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "classification", value = "分类号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", required = true, paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", required = true, paramType = "query"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String", required = true, paramType = "query"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String", required = true, paramType = "query"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
    })
    @PostMapping("/selectPeriodicalPropertiesList")
    public AjaxResult selectPeriodicalPropertiesList(@RequestParam(value = "title", required = false) String title,
                                                     @RequestParam(value = "classification", required = false) String classification,
                                                     @RequestParam("page") String page, @RequestParam("rows") String rows,
                                                     @RequestParam("sort") String sort, @RequestParam("order") String order,
                                                     @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        try {
            // Sets up EasyUI-style paging from the base controller before the list is produced.
            easyUIStartPage();
            List<LiteratureProperties> literaturePropertiesList = new ArrayList<>();

            JSONArray jsonArray = new JSONArray();
            literaturePropertiesList.forEach(obj -> {
                // Applied to each entity before its fields are copied, so the JSON values come
                // from the entity as processed by noNullStringAttr.
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                // The keys rename entity properties for the client: sourceId becomes literatureId
                // and classificationCode becomes classification.
                jsonObject.put("literatureId", obj.getSourceId());
                jsonObject.put("rid", obj.getRid());
                jsonObject.put("title", obj.getTitle());
                jsonObject.put("author", obj.getAuthor());
                jsonObject.put("filePath", obj.getFilePath());
                jsonObject.put("publisher", obj.getPublisher());
                jsonObject.put("publishDate", obj.getPublishDate());
                jsonObject.put("publishPlace", obj.getPublishPlace());
                jsonObject.put("categoryType", obj.getCategoryType());
                jsonObject.put("classification", obj.getClassificationCode());
                jsonArray.add(jsonObject);
            });

            // The table info is built from the entity list, and its rows are then replaced with
            // the renamed JSON objects, so clients receive the JSON keys rather than the raw
            // entities.
            EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(literaturePropertiesList);
            easyUITableDataInfo.setRows(jsonArray);
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("根据参数【classification：{}、title：{} page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询古籍数据列表失败！", classification, title, page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error();
        }
    }

    /**
     * 获取期刊详情信息
     */
    @PassToken
    @ApiOperation(value = "获取期刊详情信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "rid", value = "唯一Id", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectPeriodicalPropertiesInfo")
    public AjaxResult selectPeriodicalPropertiesInfo(@RequestParam("rid") String rid) {
        try {
            LiteratureProperties literatureProperties = new LiteratureProperties();
            JSONObject jsonObject = new JSONObject();

            // Uses the same key mapping as the list endpoint, so the detail and list responses
            // share field names.
            jsonObject.put("literatureId", literatureProperties.getSourceId());
            jsonObject.put("rid", literatureProperties.getRid());
            jsonObject.put("title", literatureProperties.getTitle());
            jsonObject.put("author", literatureProperties.getAuthor());
            jsonObject.put("filePath", literatureProperties.getFilePath());
            jsonObject.put("publisher", literatureProperties.getPublisher());
            jsonObject.put("publishDate", literatureProperties.getPublishDate());
            jsonObject.put("publishPlace", literatureProperties.getPublishPlace());
            jsonObject.put("categoryType", literatureProperties.getCategoryType());
            jsonObject.put("classification", literatureProperties.getClassificationCode());
            // Runs on the finished JSONObject, after all ten keys have been put.
            StringUtils.noNullStringAttr(jsonObject);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【rid：{}】，获取期刊详情信息失败！", rid, e);
            return AjaxResult.error();
        }
    }


}
