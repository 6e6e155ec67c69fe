/*
 * Serves the periodical front API through four POST handlers, each building a fastjson payload,
 * wrapping it in AjaxResult.success, and on any exception logging it and falling through to
 * AjaxResult.error(). The category handler is the only one that calls the injected category
 * service. It issues two queries, one per classification level, and joins them in memory into a
 * two-level tree. The list handler maps entity fields into the rows of an EasyUI table produced by
 * the inherited paging helpers. The detail and count handlers each build a single flat object.
 */
package com.gardanex.api.front.periodical;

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

/**
 * 期刊Api管理
 *
 * @ClassName: PeriodicalApiController
 */
@Api(value = "期刊库-期刊接口管理", tags = {"期刊库-期刊接口管理"})
@RestController
@RequestMapping("/api/periodicalApi")
public class PeriodicalApiController extends BaseApiController{

    private static final Logger log = LoggerFactory.getLogger(PeriodicalApiController.class);

    // Injected through the constructor and read only by selectPeriodicalCategoryList.
    private final IPeriodicalCategoryService periodicalCategoryService;

    public PeriodicalApiController(IPeriodicalCategoryService periodicalCategoryService) {
        this.periodicalCategoryService = periodicalCategoryService;
    }


    /**
     * 查询期刊库首页数据统计
     *
     * @return AjaxResult
     */
    @ApiOperation(value = "查询期刊库首页数据统计")
    @PostMapping("/selectPeriodicalHomeCountData")
    @PassToken
    public AjaxResult selectLiteratureHomeCountData(){
        // The payload carries three named counts under fixed keys; if building it throws, the
        // exception is logged and control reaches the AjaxResult.error() return below.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("periodicalPropertiesCount", 1);//期刊资源数量
            jsonObject.put("periodicalPartCount", 1);//期刊片段数量
            jsonObject.put("periodicalKnowledgeCount", 1);//期刊知识库数量
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("查询期刊库首页数据统计异常！",e);
        }
        return AjaxResult.error();
    }

    /**
     * 获取期刊分类列表
     *
     * @param categoryType 分类类型
     * @return AjaxResult
     */
    @ApiOperation(value = "获取期刊分类列表")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query")
            })
    @PostMapping("/selectPeriodicalCategoryList")
    @PassToken
    public AjaxResult selectPeriodicalCategoryList(@RequestParam("categoryType") String categoryType){
        try {
            // Top-level result array of level-1 nodes, each carrying its level-2 nodes under
            // children; no level beyond 2 is ever queried.
            JSONArray jsonArray = new JSONArray();
            //查询1级树结构
            PeriodicalCategory periodicalCategory = new PeriodicalCategory();
            periodicalCategory.setCategoryType(categoryType);
            // The level is passed as the string "1" here and "2" below, so each query returns one
            // flat level and the tree shape comes only from the parentRid match further down.
            periodicalCategory.setClassificationLevel("1");
            List<PeriodicalCategory> periodicalCategoryList = periodicalCategoryService.selectPeriodicalCategoryList(periodicalCategory);
            //查询2级树结构
            PeriodicalCategory periodicalCategory2 = new PeriodicalCategory();
            periodicalCategory2.setCategoryType(categoryType);
            periodicalCategory2.setClassificationLevel("2");
            List<PeriodicalCategory> periodicalCategoryList2 = periodicalCategoryService.selectPeriodicalCategoryList(periodicalCategory2);
            //构建树形结构
            periodicalCategoryList.forEach(obj -> {
                // Null entries in the level-1 list are skipped, and output order follows the order
                // in which the service returned the level-1 rows.
                if (StringUtils.isNotNull(obj)) {
                    //1级
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("categoryType",obj.getCategoryType());
                    jsonObj.put("entryId",obj.getClassificationCode());
                    // entryName joins code and name with one space, so code "K2" with name
                    // "Ancient History" yields "K2 Ancient History"; the same format is used for
                    // level-2 entries.
                    jsonObj.put("entryName",obj.getClassificationCode()+" "+obj.getClassificationName());
                    jsonObj.put("orderNum",obj.getOrderNum());
                    jsonObj.put("contentNum",obj.getContentNum());
                    // A fresh children array per parent, which stays empty rather than absent when
                    // no level-2 row matches.
                    JSONArray jsonArray2 = new JSONArray();
                    //2级
                    periodicalCategoryList2.forEach(obj2 -> {
                        if (StringUtils.isNotNull(obj2) && StringUtils.isNotNull(obj2.getParentRid())) {
                            // Rows with a null parentRid are filtered just above so equals is
                            // never called on null; a parent whose rid is null simply matches no
                            // children.
                            if(obj2.getParentRid().equals(obj.getRid())){
                                JSONObject jsonObj2 = new JSONObject();
                                jsonObj2.put("categoryType",obj2.getCategoryType());
                                jsonObj2.put("entryId",obj2.getClassificationCode());
                                jsonObj2.put("entryName",obj2.getClassificationCode()+" "+obj2.getClassificationName());
                                jsonObj2.put("orderNum",obj2.getOrderNum());
                                jsonObj2.put("contentNum",obj2.getContentNum());
                                jsonArray2.add(jsonObj2);
                            }
                        }
                    });
                    // children is attached only after the inner scan finishes, so each parent node
                    // is complete before it is appended to the result array.
                    jsonObj.put("children",jsonArray2);
                    jsonArray.add(jsonObj);
                }
            });
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("获取细颗粒度期刊分类号列表失败！categoryType:{}", categoryType, e);
        }
        return AjaxResult.error();
    }

    /**
     * 查询期刊数据列表
     *
     * @param title 期刊名
     * @param classification 分类号
     * @param page 页码
     * @param rows 每页数量
     * @return AjaxResult
     */
    @ApiOperation(value = "查询期刊数据列表")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "title", value = "期刊名", dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "classification", value = "分类号", dataType = "string", paramType = "query"),
                    @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
                    @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
                    @ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType = "String", paramType = "query"),
                    @ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType = "String", paramType = "query"),
                    @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件组合", dataType = "String", paramType = "query")
            })
    @PostMapping("/selectPeriodicalPropertiesList")
    @PassToken
    public AjaxResult selectPeriodicalPropertiesList(@RequestParam(value = "title",required = false) String title,  @RequestParam(value = "classification", required = false) String classification,
                                   @RequestParam("page") String page, @RequestParam("rows") String rows,
                                   @RequestParam("sort") String sort, @RequestParam("order") String order,
                                   @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams){
        try {
            // Base-class paging call made first, before the list is produced and later handed to
            // getEasyUIDataTable.
            easyUIStartPage();
            List<LiteratureProperties> literaturePropertiesList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            literaturePropertiesList.forEach(obj -> {
                StringUtils.noNullStringAttr(obj);
                JSONObject jsonObject = new JSONObject();
                // sourceId is exposed as literatureId and classificationCode as classification;
                // the detail handler uses the same key mapping.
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
            // Table info is derived from the entity list, then its rows are replaced by the mapped
            // JSON array so clients receive the renamed keys rather than the raw entities.
            EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(literaturePropertiesList);
            easyUITableDataInfo.setRows(jsonArray);
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            // The failure log records all seven request parameters so the failing query can be
            // reproduced.
            log.error("根据参数【classification：{}、title：{} page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询古籍数据列表失败！",
                    classification,title,page,rows,sort,order,advancedRetrievalParams,e);
        }
        return AjaxResult.error();
    }

    /**
     * 获取期刊详情信息
     *
     * @param rid 唯一Id
     * @return AjaxResult
     */
    @ApiOperation(value = "获取期刊详情信息")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "rid", value = "唯一Id", required = true, dataType = "string", paramType = "query")
            })
    @PostMapping("/selectPeriodicalPropertiesInfo")
    @PassToken
    public AjaxResult selectPeriodicalPropertiesInfo(@RequestParam("rid") String rid){
        try {
            LiteratureProperties literatureProperties = new LiteratureProperties();
            JSONObject jsonObject = new JSONObject();
            // Keys match those of each list row, so a client can render detail and list entries
            // the same way.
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
            // noNullStringAttr is applied to the finished JSONObject here, whereas the list
            // handler applies it to each entity before copying its fields.
            StringUtils.noNullStringAttr(jsonObject);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【rid：{}】，获取期刊详情信息失败！",
                    rid,e);
        }
        return AjaxResult.error();
    }
}
