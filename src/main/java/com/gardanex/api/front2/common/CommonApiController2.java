/*
 * Serves the public REST endpoints under /api2/commonApi, each marked @PassToken. One endpoint
 * returns dictionary entries, reading the DictUtils cache first and the database on a miss. Four
 * endpoints read files through FTPService and return them as PDF or JPEG, and one uploads files.
 * The category endpoint loads categories, groups Lucene hits on the shared SearcherManager by each
 * category's column name, and keeps categories whose classification code appears as a hit keyword.
 * It then adds each kept category's ancestors through getAllPart and getParentCategoryObject and
 * nests them with buildTree. The count endpoint runs getCountByTable once for each of seven fixed
 * index table names with the same request filters.
 */
package com.gardanex.api.front2.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.DictUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.file.ftp.properties.FTPService;
import com.gardanex.knowledge.common.domain.Category;
import com.gardanex.knowledge.common.service.ICategoryService;
import com.gardanex.system.service.ISysDictDataService;
import com.gardanex.system.service.ISysDictTypeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 公共接口管理
 */
@Api(value = "公共接口管理", tags = "公共接口管理")
@RestController
@RequestMapping("/api2/commonApi")
public class CommonApiController2 extends BaseApiController2 {
    private static final Logger log = LoggerFactory.getLogger(CommonApiController2.class);
    @Autowired
    private LettuceUtil redisUtil;
    @Autowired
    private ISysDictTypeService dictTypeService;

    @Autowired
    private ISysDictDataService dictDataService;
    @Autowired
    private FTPService ftpService;

    /**
     * The same searcher serves both the category grouping in getKnowledgeCategory and the hit
     * counts in getCountByTable.
     */
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private ICategoryService categoryService;


    /**
     * Returns the entries of one dictionary type sorted by dictSort, as JSON objects holding code,
     * label, value and type, with contentNum always set to 0; any exception is logged and turned
     * into an error result.
     */
    @PassToken
    @ApiOperation("字典列表")
    @ApiImplicitParam(name = "dictType", value = "字典类型", required = true, dataType = "String")
    @PostMapping("/dictDataList")
    public AjaxResult getSysDictList(String dictType) {
        try {
            JSONArray jsonArray = new JSONArray();
            List<SysDictData> list = DictUtils.getDictCache(dictType);

            // Only a null cache result triggers the database query, so an empty cached list is
            // returned as an empty array without querying again.
            if (list == null) {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                // The database lookup is limited to entries whose status equals
                // ApiConstants.SYS_DICT_STATUS_NORMAL.
                sysDictData.setStatus(ApiConstants.SYS_DICT_STATUS_NORMAL);
                list = dictDataService.selectDictDataListSortAsc(sysDictData);
                // The queried list is stored in the cache under the same dictType, so the next
                // call for that type skips the database.
                DictUtils.setDictCache(dictType, list);
            }

            // The sort is applied to cached and freshly queried lists alike; a null dictSort makes
            // the comparator throw, and the catch below turns that into the error result.
            list = list.stream().sorted(Comparator.comparing(SysDictData::getDictSort)).collect(Collectors.toList());
            for (int i = 0; i < list.size(); i++) {
                SysDictData obj = list.get(i);

                // Null entries in the list are skipped rather than written as empty objects.
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dictCode", obj.getDictCode());
                    jsonObject.put("dictLabel", obj.getDictLabel());
                    jsonObject.put("dictValue", obj.getDictValue());
                    jsonObject.put("dictType", obj.getDictType());
                    jsonObject.put("contentNum", 0);
                    jsonArray.add(jsonObject);
                }
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("根据参数【dictType：{}】查询字典数据失败", dictType, e);
            return AjaxResult.error("查询字典数据失败");
        }
    }

    /**
     * Splits fileName at its last "/" into directory and file name, so "docs/a/b.pdf" downloads
     * "b.pdf" from "docs/a" with no root prefix; the bytes become the PDF response body, and any
     * failure is logged and yields null.
     */
    @PassToken
    @ApiOperation("FTP-PDF预览")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @GetMapping(value = "/ftpViewer")
    public byte[] ftpViewer(HttpServletResponse response, String fileName) throws Exception {
        try {
            // Any path segment equal to "..", split on "/" or "\", ends the request before the
            // response headers are set.
            if (hasParentSegment(fileName)) {
                return null;
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/pdf");

            // A fileName with no "/" gives lastIndexOf -1, so substring(0, -1) throws and the
            // catch returns null; try-with-resources closes the FTP stream after it is read.
            try (InputStream inputStream = ftpService.ftpDownload(fileName.substring(0, fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/") + 1))) {
                return IOUtils.toByteArray(inputStream);
            }
        } catch (Exception e) {
            log.error("FTP-PDF预览失败fileName:{}", fileName, e);
        }

        return null;
    }

    /**
     * Uses the same directory and file split as ftpViewer, but copies the bytes into the response
     * output stream itself instead of returning them.
     */
    @PassToken
    @ApiOperation("FTP-PDF预览直接在浏览器里查看")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @GetMapping(value = "/ftpViewerOfHtml")
    public void ftpViewerOfHtml(HttpServletResponse response, String fileName) throws Exception {
        try {
            if (hasParentSegment(fileName)) {
                return;
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/pdf");
            try (InputStream inputStream = ftpService.ftpDownload(fileName.substring(0, fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/") + 1))) {
                OutputStream outputStream = response.getOutputStream();
                IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
            }
        } catch (Exception e) {
            log.error("FTP-PDF预览直接在浏览器里查看fileName:{}", fileName, e);
        }
    }

    /**
     * Unlike the PDF endpoints, this prepends ftpService.getRootPath() to the directory part by
     * plain string concatenation, so a fileName of "/img/x.jpg" reads "x.jpg" from getRootPath() +
     * "/img".
     */
    @PassToken
    @ApiOperation("FTP-JPG预览")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @GetMapping(value = "/jpgViewer")
    public void jpgViewer(HttpServletResponse response, HttpServletRequest request, String fileName) throws Exception {
        try {
            if (hasParentSegment(fileName)) {
                return;
            }
            response.setCharacterEncoding("UTF-8");
            response.setContentType("image/jpeg");
            // The whole file is loaded into memory by toByteArray before being written out.
            InputStream inputStream = ftpService.ftpDownload(ftpService.getRootPath() + fileName.substring(0, fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/") + 1));
            OutputStream outputStream = response.getOutputStream();
            IOUtils.write(IOUtils.toByteArray(inputStream), outputStream);
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            log.error("FTP-JPG预览fileName:{}", fileName, e);
        }
    }

    /**
     * Answers a request of any HTTP method. It returns null when the imageFlag header is missing
     * or empty, or when fileName has a ".." segment; otherwise it returns the JPEG bytes from the
     * root-prefixed directory.
     */
    @PassToken
    @ApiOperation("FTP-JPG预览")
    @ApiImplicitParam(name = "fileName", value = "文件名称", required = true, dataType = "String")
    @RequestMapping(value = "/jpgViewerOfByte")
    public byte[] jpgViewerOfByte(HttpServletResponse response, HttpServletRequest request, String fileName) throws Exception{
        try {
            String imageFlag = request.getHeader("imageFlag");
            if (ObjectUtils.isEmpty(imageFlag) || hasParentSegment(fileName)) {
                return null;
            }else {
                response.setCharacterEncoding("UTF-8");
                response.setContentType("image/jpeg");
                try (InputStream inputStream = ftpService.ftpDownload(ftpService.getRootPath() + fileName.substring(0, fileName.lastIndexOf("/")), fileName.substring(fileName.lastIndexOf("/") + 1))) {
                    return IOUtils.toByteArray(inputStream);
                }
            }
        }catch (Exception e) {
            log.error("FTP-PDF预览失败fileName:{}", fileName,e);
        }
        return null;
    }

    @PassToken
    @ApiOperation("FTP-上传")
    @PostMapping(value = "/ftpUpload")
    public AjaxResult ftpUpload(@RequestParam("file") MultipartFile file, RedirectAttributes redirectAttributes) {
        try {
            // Stores the file in the FTP directory "/" under only the base name of the client file
            // name, so "C:\dir\a.jpg" or "dir/a.jpg" becomes "a.jpg".
            boolean upload = ftpService.upload(file.getInputStream(), "/", FilenameUtils.getName(file.getOriginalFilename()));
            // The result is a success even when upload reports false; only an exception leads to
            // the error result below.
            return AjaxResult.success(upload);
        } catch (Exception e) {
            log.error("FTP上传失败", e);
        }
        return AjaxResult.error("FTP上传失败");
    }

    /**
     * Builds the navigation tree for one source type. It keeps only the categories whose
     * classification code occurs as a keyword in the Lucene groups for their column, together with
     * every ancestor of each such category.
     */
    @PassToken
    @ApiOperation("获取知识资源分类导航信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceType", value = "资源类型", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "categoryType", value = "分类类型", required = false, dataType = "string", paramType = "query"),

            @ApiImplicitParam(name = "advancedRetrievalParams", value = "检索条件组合", required = false, dataType = "String", paramType = "query")

    })
    @PostMapping("/getKnowledgeCategory")
    public AjaxResult getKnowledgeCategory(@RequestParam("sourceType") String sourceType,
                                           @RequestParam(value = "categoryType", required = false) String categoryType) {
        try {
            Category search = new Category();
            search.setStatus("0");
            search.setSourceType(sourceType);
            //分类类型，多个使用逗号分隔
            if (StringUtils.isNotBlank(categoryType) && categoryType.contains(",")) {
                List<String> categoryTypeArray = Arrays.asList(categoryType.split(","));
                Map<String, Object> mapParams = new HashMap<>();
                mapParams.put("categoryTypeArray", categoryTypeArray);
                search.setParams(mapParams);
            } else {
                search.setCategoryType(categoryType);
            }
            search.setDelFlag("0");
            List<Category> categoryList = categoryService.selectCategoryList(search);
            // The distinct column names of the loaded categories become the fields that Lucene
            // groups its hits by.
            List<String> typeList = categoryList.stream().map(Category::getColumnName).distinct().collect(Collectors.toList());

            String tableName = "";
            String[] str = typeList.toArray(new String[typeList.size()]);
            // A sourceType that matches none of the seven constants leaves tableName as the empty
            // string, which is still passed on to LuceneUtil2.
            if (sourceType.equals(ApiConstants.SOURCETYPE_PERSONAL)) {
                tableName = LuceneTableNameEnum.personal.getNewTableName();
            } else if (sourceType.equals(ApiConstants.SOURCETYPE_EVENT)) {
                tableName = LuceneTableNameEnum.event.getNewTableName();
            } else if (sourceType.equals(ApiConstants.SOURCETYPE_GEOGRAPHICAL)) {
                tableName = LuceneTableNameEnum.geographical.getNewTableName();
            } else if (sourceType.equals(ApiConstants.SOURCETYPE_ORGANIZATION)) {
                tableName = LuceneTableNameEnum.org.getNewTableName();
            } else if (sourceType.equals(ApiConstants.SOURCETYPE_PRODUCT)) {
                tableName = LuceneTableNameEnum.product.getNewTableName();
            } else if (sourceType.equals(ApiConstants.SOURCETYPE_WORK)) {
                tableName = LuceneTableNameEnum.work.getNewTableName();
            } else if (sourceType.equals(ApiConstants.SOURCETYPE_OBJECT)) {
                tableName = LuceneTableNameEnum.object.getNewTableName();
            }
            // Only the table's own default parameters are used here; no request filters are merged
            // in, unlike getCountByTable.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // The result maps each column name to the keyword groups found for that field; a null
            // map leads to the empty list returned further down.
            Map<String, List<LuceneGroupCountDTO>> map = LuceneUtil2.getCategoryByQuery(searcherManager, higherQuery, str);
            if (map != null) {
                List<Category> categoryListHas = new ArrayList<>();
                List<Category> categoryListHasParent = new ArrayList<>();
                for (int i = 0; i < str.length; i++) {
                    String columnName = str[i];

                    // A column with no groups leaves codeStringList empty, so none of that
                    // column's categories are kept.
                    List<LuceneGroupCountDTO> luceneGroupCountDTOList = map.get(columnName);
                    List<String> codeStringList = new ArrayList<>();
                    if (luceneGroupCountDTOList != null) {
                        codeStringList = luceneGroupCountDTOList.stream().map(LuceneGroupCountDTO::getKeyword).distinct().collect(Collectors.toList());
                    }

                    //分类查询
                    List<Category> columnNameEquals = categoryList.stream().filter(obj -> StringUtils.isNotBlank(obj.getColumnName()) && obj.getColumnName().equals(columnName)).collect(Collectors.toList());
                    if (columnNameEquals != null && columnNameEquals.size() > 0) {
                        for (int m = 0; m < columnNameEquals.size(); m++) {
                            Category obj = columnNameEquals.get(m);

                            // A matched category is added together with its ancestor chain, so the
                            // tree built later can reach it from a top-level node.
                            if (codeStringList.contains(obj.getClassificationCode())) {
                                categoryListHas.add(obj);
                                categoryListHasParent.addAll(getAllPart(obj, categoryList));

                            }
                        }
                    }
                }
                // categoryListHas serves only as the non-empty check; the tree is built from
                // categoryListHasParent, which already contains every matched category.
                if (categoryListHas.size() > 0) {
                    // The entries all come from categoryList, so a shared ancestor added for
                    // several matches is the same instance and distinct keeps it once.
                    List<Category> resList = categoryListHasParent.stream().distinct().collect(Collectors.toList());

                    List<Category> categoryListLevelOne = this.buildTree(resList);
                    // Only the top level is ordered by orderNum; children keep the order they have
                    // in resList.
                    categoryListLevelOne.sort((Category f, Category two) -> f.getOrderNum() - two.getOrderNum());

                    return AjaxResult.success(categoryListLevelOne);
                } else {
                    return AjaxResult.success(new ArrayList<Category>());
                }
            }
            return AjaxResult.success(new ArrayList<Category>());

        } catch (Exception e) {
            log.error("根据参数【categoryType:{}】，获取知识分类导航信息失败", categoryType, e);
            return AjaxResult.error("获取知识分类导航信息失败");
        }

    }

    /**
     * Returns the hit count of each of the seven fixed index tables as strings under fixed JSON
     * keys, all using the same advanced retrieval filters from the body; a table whose count fails
     * gets "" instead of failing the whole request.
     */
    @PassToken
    @PostMapping("/selectKnowledgeCountByParams")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
            @ApiImplicitParam(name = "type", value = "类型(参照指南:图表210 人物300 机构310 事件320 地理名称330 物产340)", dataType = "String")
    })
    public AjaxResult selectKnowledgeCountByParams(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        try {

            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            String personCount = "";
            String orgCount = "";
            String eventCount = "";
            String geographicalCount = "";
            String productCount = "";
            String objectCount = "";
            String workCount = "";
            personCount = getCountByTable(advancedRetrievalParams, "zsk_personal_temp");
            orgCount = getCountByTable(advancedRetrievalParams, "zsk_org_temp");
            eventCount = getCountByTable(advancedRetrievalParams, "zsk_event_temp");
            geographicalCount = getCountByTable(advancedRetrievalParams, "zsk_geographical_temp");
            productCount = getCountByTable(advancedRetrievalParams, "zsk_product_temp");
            objectCount = getCountByTable(advancedRetrievalParams, "zsk_object_temp");
            workCount = getCountByTable(advancedRetrievalParams, "zsk_work_temp");
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("personCount", personCount);
            jsonObj.put("orgCount", orgCount);
            jsonObj.put("eventCount", eventCount);
            jsonObj.put("geographicalCount", geographicalCount);
            jsonObj.put("productCount", productCount);
            jsonObj.put("objectCount", objectCount);
            jsonObj.put("workCount", workCount);
            return AjaxResult.success(jsonObj);

        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】获取数量数据失败", searceListRequestDTO2, e);
            return AjaxResult.error("查询数量列表数据失败");
        }
    }

    /**
     * A segment must equal ".." exactly, so "a/../b" and "a\..\b" are rejected while "a..b" is
     * allowed; a null path throws, and each caller's catch handles that.
     */
    private static boolean hasParentSegment(String path) {
        for (String part : path.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the request filters after the table's default parameters and counts the documents
     * matching the combined query; any exception is swallowed and leaves the count as "".
     */
    private String getCountByTable(List<AdvancedRetrievalParams> advancedRetrievalParams, String tableName) {
        String count = "";
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            // A null or empty filter list is skipped, so the count then reflects the table
            // defaults alone.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            count = LuceneUtil2.getCountByQuery(searcherManager, higherQuery);
        } catch (Exception e) {

        }
        return count;
    }

    /**
     * 构建树形结构
     *
     * @param categories 树形结构数据
     * @return 树形结构
     */
    public List<Category> buildTree(List<Category> categories) {
        // Roots are the categories with a null parentRid or, when a parent is set,
        // classificationLevel "1", which must then be non-null. Each root gets its children
        // attached recursively, which changes the Category objects in the passed list.
        return categories.stream()
                .filter(o -> o.getParentRid() == null || o.getClassificationLevel().equals("1"))
                .peek(o -> o.setChildren(getChildCategoryList(o, categories)))
                .collect(Collectors.toList());
    }

    /**
     * 获取子分类
     *
     * @param currCategory   当前分类
     * @param categories 全部分类
     * @return 子分类
     */
    private List<Category> getChildCategoryList(Category currCategory, List<Category> categories) {
        // Children are the categories whose parentRid equals currCategory's rid, in input order;
        // each child gets its own children first, so recursion depth equals the depth of the tree.
        List<Category> res = categories.stream()
                .filter(o -> o.getParentRid() != null && o.getParentRid().equals(currCategory.getRid()))
                .peek(o -> o.setChildren(getChildCategoryList(o, categories)))
                .collect(Collectors.toList());
        return res;
    }

    /**
     * 获取自己及所有父节点
     */
    public List<Category> getAllPart(Category category, List<Category> listAll) {
        // The list starts with the category itself and then adds its parents nearest first; for C
        // under B under level-1 A it returns [C, B, A].
        List<Category> parentnode = new ArrayList<>();
        parentnode.add(category);
        return getParentCategoryObject(category, listAll, parentnode);
    }

    /**
     * 获取父级类型及本身类型
     *
     * @return 父级分类及本身分类
     */
    public static List<Category> getParentCategoryObject(Category category, List<Category> nodeList, List<Category> parentnode) {
        // Walks upward and stops at a category with a null parentRid or level "1". If no parent
        // with the wanted rid is in nodeList, it prints the rid and returns the chain collected so
        // far.
        if (category.getParentRid() == null || category.getClassificationLevel().equals("1"))
            return parentnode;
        else {
            List<Category> nodelist = nodeList.stream()
                    .filter(x -> Objects.equals(x.getRid(), category.getParentRid()))
                    .collect(Collectors.toList());
            //需删除分类标准中 不存在父节点，脏数据防止数据递归溢出
            if (nodelist.size() > 0) {
                // Only the first category with the matching rid is used as the parent.
                parentnode.add(nodelist.get(0));
            } else {
                System.out.println("-------" + category.getRid());
                return parentnode;
            }
            // The parent found becomes the next category to examine, and the same accumulator list
            // is passed along so the chain keeps growing in place.
            return getParentCategoryObject(nodelist.get(0), nodeList, parentnode);
        }

    }

}
