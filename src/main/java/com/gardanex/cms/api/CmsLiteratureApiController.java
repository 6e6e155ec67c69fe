/*
 * Serves the archive and ancient-book reading and search API under /cms/api/literatureApi. Reading
 * endpoints build a volume's chapter tree with the caller's read history and role flags, and check
 * per-role page limits from role-folder rows before they return images. Search endpoints put base
 * table-name parameters together with the request's AdvancedRetrievalParams and turn them into a
 * Lucene Query through LuceneUtil2. Each search then calls maybeRefresh, acquires an IndexSearcher
 * from the shared SearcherManager, and releases it in a finally block. Navigation endpoints group
 * hits by field into CmsNavigationDTO trees, or build them from database lists when no narrowing
 * search is present. The rest are maintenance endpoints that rewrite derived columns.
 */
package com.gardanex.cms.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.annotation.PassToken;
import com.gardanex.cms.annotation.UserLoginToken;
import com.gardanex.cms.api.common.dto.CMSGroupFilterEntityDTO;
import com.gardanex.cms.api.common.dto.CMSIdfSimilarity;
import com.gardanex.cms.api.common.dto.CMSSearceHigherFieldKeywordDTO2;
import com.gardanex.cms.api.common.dto.CMSSearceListRequestDTO2;
import com.gardanex.cms.api.common.dto.CmsNavigationDTO;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.domain.CmsLiteratureClassification;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.cms.domain.CmsLiteratureContentImg;
import com.gardanex.cms.domain.CmsLiteratureVolume;
import com.gardanex.cms.service.ICmsLiteratureChapterService;
import com.gardanex.cms.service.ICmsLiteratureClassificationService;
import com.gardanex.cms.service.ICmsLiteratureContentImgService;
import com.gardanex.cms.service.ICmsLiteratureContentService;
import com.gardanex.cms.service.ICmsLiteratureService;
import com.gardanex.cms.service.ICmsLiteratureVolumeService;
import com.gardanex.cms.util.JWTUtil;
import com.gardanex.cms.util.LuceneUtil2;
import com.gardanex.cms.util.SearchHistoryUtil;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.LuceneUtil;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.domain.UsercRole;
import com.gardanex.userc.domain.UsercRoleFolder;
import com.gardanex.userc.service.IUsercInfoService;
import com.gardanex.userc.service.IUsercReadHistoryService;
import com.gardanex.userc.service.IUsercRoleFolderService;
import com.gardanex.userc.service.IUsercRoleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 档案/古籍 接口管理类
 */
@Api(value ="CMS档案/古籍接口管理" ,tags = "CMS档案/古籍接口管理")
@RestController
@RequestMapping("/cms/api/literatureApi")
public class CmsLiteratureApiController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(CmsLiteratureApiController.class);

    /**
     * Shared by every search in this class; each method calls maybeRefresh before acquire so newly
     * committed index changes are visible, and returns the searcher with release in a finally
     * block.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * Used only to publish SearchHistoryEvent after a search has been prepared, so history is
     * recorded through listeners rather than inline.
     */
    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private ICmsLiteratureService cmsLiteratureService;

    @Autowired
    private ICmsLiteratureVolumeService cmsLiteratureVolumeService;

    @Autowired
    private ICmsLiteratureContentService cmsLiteratureContentService;

    @Autowired
    private ICmsLiteratureContentImgService cmsLiteratureContentImgService;

    @Autowired
    private ICmsLiteratureChapterService cmsLiteratureChapterService;

    @Autowired
    private ICmsLiteratureClassificationService cmsLiteratureClassificationService;

    /**
     * Supplies the per-content read records that selectReadChapter attaches to each chapter node.
     */
    @Autowired
    private IUsercReadHistoryService userReadHistoryService;

    @Autowired
    private IUsercInfoService usercInfoService;

    /**
     * Role-folder rows carry a per-role page limit for a folder; selectReadImages and pageDown use
     * them to decide whether a page may be read.
     */
    @Autowired
    private IUsercRoleFolderService usercRoleFolderService;

    /**
     * Supplies the correct, note and tool flags returned with the chapter tree.
     */
    @Autowired
    private IUsercRoleService usercRoleService;

    /**
     * 查询热门档案/古籍
     *
     * @param type 档案/古籍类型
     */
    @PassToken
    @GetMapping("/selectLiteratureHotList")
    public EasyUITableDataInfo selectLiteratureHotList(@RequestParam("type") String type) {
        // Paging setup from BaseController runs before the service query, and the list is then
        // wrapped as an EasyUI table; keep these three steps in this order.
        easyUIStartPage();
        List<CmsLiterature> list = cmsLiteratureService.selectLiteratureHotList(type);
        return getEasyUIDataTable(list);
    }

    /**
     * 查询最新档案/古籍
     *
     * @param type 档案/古籍类型
     */
    @PassToken
    @GetMapping("/selectLiteratureNewList")
    public EasyUITableDataInfo selectLiteratureNewList(@RequestParam("type") String type) {
        // Same paging sequence as the hot list, using the service's newest-first query.
        easyUIStartPage();
        List<CmsLiterature> list = cmsLiteratureService.selectLiteratureNewList(type);
        return getEasyUIDataTable(list);
    }

    /**
     * 阅读页查询档案/古籍目录信息
     *
     * @param literatureId 档案/古籍id
     * @param volumeId     档案/古籍卷册id
     */
    @UserLoginToken
    @PostMapping("/selectReadChapter")
    public AjaxResult selectReadChapter(@RequestParam("literatureId") String literatureId,
                                        @RequestParam("volumeId") String volumeId,
                                        @RequestHeader(value = "token", required = false) String token) {
        // Any failure in the body, including a missing or non-numeric user id in the token, ends
        // in the catch and returns an error result.
        try {
            Map<String, Object> result = new HashMap<>();
            // The token header is optional, but the user id is parsed with Long.parseLong below,
            // so a request without a usable token fails there.
            String userId = JWTUtil.getUsercId(token);
            // 查询档案/古籍目录
            CmsLiteratureChapter literatureChapter = new CmsLiteratureChapter();
            literatureChapter.setLiteratureId(literatureId);
            literatureChapter.setVolumeId(volumeId);
            // Only chapters with isRelease "0" go into the tree, while selectBookPageList below
            // returns the volume's chapters without that filter.
            literatureChapter.setIsRelease("0");
            List<CmsLiteratureChapter> chapterList = cmsLiteratureChapterService.selectCmsLiteratureChapterList(literatureChapter);
            // Content ids can be null for chapters without content; the null ones are removed
            // before being sent as identifierList.
            List<String> contentIds = chapterList.stream().map(CmsLiteratureChapter::getContentId).collect(Collectors.toList());
            // 查询档案件/篇章的阅读历史
            UsercReadHistory usercReadHistory = new UsercReadHistory();
            usercReadHistory.setUsercId(Long.parseLong(userId));
            usercReadHistory.setSourceId(literatureId);
            Map<String, Object> params = new HashMap<>();
            params.put("identifierList", contentIds.stream().filter(Objects::nonNull).collect(Collectors.toList()));
            usercReadHistory.setParams(params);
            List<UsercReadHistory> userReadHistories = userReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            // Collectors.groupingBy rejects null keys, so a history row with a null identifier
            // raises an exception and the request ends in the error branch.
            Map<String, List<UsercReadHistory>> map = userReadHistories.stream().collect(Collectors.groupingBy(UsercReadHistory::getIdentifier));
            // 组装档案目录树
            if (chapterList.size() > 0) {
                for (CmsLiteratureChapter chapter : chapterList) {
                    // Roots get the marker "#" so that every chapter has a non-null grouping key
                    // at the next step and the filter below can find the roots.
                    if (StringUtils.isEmpty(chapter.getParentId())) {
                        chapter.setParentId("#");
                    }
                }
                // Children are grouped by parent id and attached to the same chapter objects, so
                // the tree is built in place; for A with parent "#" and B with parent A's id,
                // A.children becomes [B] and the returned list is [A].
                Map<String, List<CmsLiteratureChapter>> childMap = chapterList.stream()
                        .collect(Collectors.groupingBy(CmsLiteratureChapter::getParentId));
                for (CmsLiteratureChapter chapter : chapterList) {
                    // map.get gives null when a chapter has no read history or no content id, and
                    // setChildren gets null for leaves.
                    chapter.setUsercReadHistoryList(map.get(chapter.getContentId()));
                    chapter.setChildren(childMap.get(chapter.getId()));
                }
            }
            // Only roots are returned; deeper chapters are reachable through their children lists,
            // and an empty chapter list yields an empty list.
            List<CmsLiteratureChapter> list = chapterList.stream()
                    .filter(chapter -> "#".equals(chapter.getParentId()))
                    .collect(Collectors.toList());
            result.put("list", list);
            // 查询卷册内的最大页数
            CmsLiteratureContentImg contentImg = new CmsLiteratureContentImg();
            contentImg.setLiteratureId(literatureId);
            contentImg.setVolumeId(volumeId);
            Integer maxPage = cmsLiteratureContentImgService.selectCmsLiteratureVolumeMaxPage(contentImg);
            // A volume with no image rows reports 0 as its maximum page rather than null.
            result.put("maxPage", maxPage == null ? 0 : maxPage);
            // 查询用户角色的功能标识
            UsercInfo usercInfo = usercInfoService.selectUsercInfoByUsercId(Long.parseLong(userId));
            UsercRole usercRole = usercRoleService.selectUsercRoleByRoleId(usercInfo.getUsercRoleId());
            // When the role is not found the three flag keys are simply absent from the result.
            if (usercRole != null) {
                result.put("correctFlag", usercRole.getCorrectFlag());
                result.put("noteFlag", usercRole.getNoteFlag());
                result.put("toolFlag", usercRole.getToolFlag());
            }
            return AjaxResult.success(result);
        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error("阅读页查询档案/古籍目录信息失败! {}", e);
        }
    }

    /**
     * 阅读页根据档案/古籍册查询获取所有目录下文件开始编号下结束编号
     *
     * @param literatureId 档案/古籍id
     * @param volumeId     档案/古籍卷册id
     */
    @UserLoginToken
    @PostMapping("/selectReadPageList")
    public AjaxResult selectBookPageList(@RequestParam("literatureId") String literatureId,
                                         @RequestParam("volumeId") String volumeId) {
        // Unlike selectReadChapter, this query has no release filter, so every chapter of the
        // volume contributes its page range.
        CmsLiteratureChapter chapter = new CmsLiteratureChapter();
        chapter.setLiteratureId(literatureId);
        chapter.setVolumeId(volumeId);
        List<CmsLiteratureChapter> chapterList = cmsLiteratureChapterService.selectCmsLiteratureChapterList(chapter);
        JSONArray jsonArray = new JSONArray();
        if (StringUtils.isNotEmpty(chapterList)) {
            for (CmsLiteratureChapter cmsLiteratureChapter : chapterList) {
                JSONObject jsonObj = new JSONObject();
                // Each entry maps a content id to its chapter's start and end pages, renamed to
                // startFileNum and endFileNum for the client.
                jsonObj.put("contentId", cmsLiteratureChapter.getContentId());
                jsonObj.put("startFileNum", cmsLiteratureChapter.getPageStartNum());
                jsonObj.put("endFileNum", cmsLiteratureChapter.getPageEndNum());
                jsonArray.add(jsonObj);
            }
        }
        // An empty or missing chapter list gives an empty JSON array.
        return AjaxResult.success(jsonArray);
    }

    /**
     * 阅读页点击目录进行文件浏览
     *
     * @param contentId 录文id
     */
    @UserLoginToken
    @PostMapping("/selectReadImages")
    public AjaxResult selectReadImages(@RequestParam("contentId") String contentId,
                                       @RequestHeader(value = "token", required = false) String token) {
        Map<String, Object> result = new HashMap<>();
        // 根据录文ID查询录文信息
        CmsLiteratureContent literatureContent = cmsLiteratureContentService.selectCmsLiteratureContentById(contentId);
        CmsLiterature literature = cmsLiteratureService.selectCmsLiteratureById(literatureContent.getLiteratureId());
        // The page-limit check runs only for literature in a folder, only when the user has a
        // role, and only when exactly one role-folder row matches; zero or several rows let
        // reading proceed.
        if (StringUtils.isNotBlank(literature.getFolderId())) {
            String userId = JWTUtil.getUsercId(token);
            UsercInfo usercInfo = usercInfoService.selectUsercInfoByUsercId(Long.valueOf(userId));
            if (usercInfo.getUsercRoleId() != null) {
                UsercRoleFolder roleFolder = new UsercRoleFolder();
                roleFolder.setRoleId(usercInfo.getUsercRoleId());
                roleFolder.setFolderId(literature.getFolderId());
                List<UsercRoleFolder> roleFolders = usercRoleFolderService.selectUsercRoleFolderList(roleFolder);
                if (roleFolders.size() == 1) {
                    Integer maxReadPageNum = roleFolders.get(0).getPageNum();
                    CmsLiteratureChapter chapter = cmsLiteratureChapterService.selectCmsLiteratureChapterByContentId(contentId);
                    // The limit is compared with the chapter's first page; with limit 20 a chapter
                    // starting at page 25 returns isRead false and nothing else, a chapter
                    // starting at 20 is allowed, and a null limit means no limit.
                    if (maxReadPageNum != null && maxReadPageNum < chapter.getPageStartNum()) {
                        result.put("isRead", false);
                        return AjaxResult.success(result);
                    }
                }
            }
        }
        // 根据册id查询册信息
        CmsLiteratureVolume volume = cmsLiteratureVolumeService.selectCmsLiteratureVolumeById(literatureContent.getVolumeId());
        literatureContent.setReadType(volume.getReadType());
        result.put("literatureContent", literatureContent);
        // 根据录文ID查询图片信息(录文下所有图)
        CmsLiteratureContentImg contentImg = new CmsLiteratureContentImg();
        contentImg.setContentId(contentId);
        List<CmsLiteratureContentImg> imgList = cmsLiteratureContentImgService.selectCmsLiteratureContentImgList(contentImg);
        // For readType "2" each image's imgPath is replaced with its pdfPath, so the client always
        // reads the same field.
        if ("2".equals(volume.getReadType())) {
            for (CmsLiteratureContentImg img : imgList) {
                img.setImgPath(img.getPdfPath());
            }
        }
        result.put("imageList", imgList);
        // isRead true marks a full response carrying content and images, in contrast to the early
        // return above.
        result.put("isRead", true);
        return AjaxResult.success(result);
    }

    /**
     * 阅读页查询文件下全部内容(分词检索)
     *
     * @param literatureId 档案/古籍id
     * @param volumeId     档案/古籍卷册id
     * @param keyWord      检索关键字
     */
    @UserLoginToken
    @PostMapping("/selectReadContentList")
    public AjaxResult selectReadContentList(@RequestParam("literatureId") String literatureId,
                                            @RequestParam("volumeId") String volumeId,
                                            @RequestParam(value="keyWord",required=false) String keyWord) {
        try {
            // Every condition below is built against the content table's index name.
            String tableName = LuceneTableNameEnum.cmsLiteratureContent.getNewTableName();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            // Term conditions limit hits to the requested literature and volume.
            advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "literatureId", literatureId, "term"));
            advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "volumeId", volumeId, "term"));
            // 设置排序字段
            Sort luceneSort=new Sort(new SortField("titleIndex", SortField.Type.STRING,false));
            if (StringUtils.isNotBlank(keyWord)) {
                // A keyword adds a fuzzy content condition, and the title sort is dropped so that
                // ordering by title is no longer requested.
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "content", keyWord, "fuzzy"));
                //有关键字时不按字段排序
                luceneSort = null;
            }
            // The highlight field list is derived from the same parameter list as the query, so
            // highlighted fields match the searched ones.
            List<CMSSearceHigherFieldKeywordDTO2> fieldKeywordList = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParamsList, tableName);
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // The refresh must come before acquire; the searcher acquired here is released in the
            // finally block at the end.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //设置idf评分
            CMSIdfSimilarity idfSimilarity = new CMSIdfSimilarity();
            // The custom IDF similarity is set on the searcher before any search runs on it in
            // this request.
            indexSearcher.setSimilarity(idfSimilarity);
            // The history record is built from the current request and the full parameter list,
            // including the table-name parameters.
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.archive, tableName, advancedRetrievalParamsList);
            //保存查询历史
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // Matches are wrapped in red font tags; SimpleFragmenter with no argument uses
            // Lucene's default fragment size.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // 配置高亮
            highlighter.setTextFragmenter(new SimpleFragmenter());
            // 获取查询结果
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    1, Integer.MAX_VALUE, luceneSort, tableName, fieldKeywordList, highlighter);
            List<Map<String, Object>> rows = easyUITableDataInfo.getRows();
            for(Map<String ,Object> map:rows){
                // Each highlight is cut to a snippet around the first match so the reading page
                // shows short previews.
                if(map.get("content_highlight") !=null){
                    String contentHighlight = String.valueOf(map.get("content_highlight"));
                    String highlightStr = "</font>";
                    // The window starts 50 characters before the first closing tag; with the tag
                    // at 120 the snippet starts at 70 and is cut to 100 characters, while a tag
                    // before 50 or no tag (index -1) keeps the text from its start.
                    int index = contentHighlight.indexOf(highlightStr);
                    String contentStr = index >= 50 ? contentHighlight.substring(index - 50): contentHighlight.substring(0);
                    map.put("content_highlight", contentStr.length() > 100 ? contentStr.substring(0,100) : contentStr);
                }
            }
            // The row maps were changed in place, so this puts back the same list.
            easyUITableDataInfo.setRows(rows);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Failures are logged and an error result without details is returned.
            log.error("阅读页模糊检索内容失败!", e);
            return AjaxResult.error();
        }
    }


    /**
     * 更新档案件级/古籍篇章阅读次数
     *
     * @param contentId 档案件级/古籍篇章id
     */
    @PassToken
    @ApiOperation("更新档案件级/古籍篇章阅读次数")
    @PostMapping("/plusReadNum")
    public AjaxResult plusReadNum(@RequestParam("contentId") String contentId) {
        // The count is read, incremented and written back; a null count becomes 1 and 7 becomes 8.
        CmsLiteratureContent literatureContent = cmsLiteratureContentService.selectCmsLiteratureContentById(contentId);
        literatureContent.setReadNum(literatureContent.getReadNum() == null ? 1 : literatureContent.getReadNum() + 1);
        // Errors here are not caught, so a missing content id fails the request rather than
        // returning an error result.
        cmsLiteratureContentService.plusReadNum(literatureContent);
        return success();
    }

    /**
     * 查询页码是否超过最大可阅读页
     * 
     * @param pageNum: 页码
     */
    @UserLoginToken
    @PostMapping("/pageDown")
    public AjaxResult pageDown(@RequestHeader(value = "token", required = false) String token,Integer pageNum, @RequestParam("literatureId") String literatureId) {
        // Applies the same folder and role-folder limit as selectReadImages, but to the requested
        // page number rather than a chapter's first page.
        Map<String, Object> result = new HashMap<>();
        CmsLiterature literature = cmsLiteratureService.selectCmsLiteratureById(literatureId);
        if (StringUtils.isNotBlank(literature.getFolderId())) {
            String userId = JWTUtil.getUsercId(token);
            UsercInfo usercInfo = usercInfoService.selectUsercInfoByUsercId(Long.valueOf(userId));
            if (usercInfo.getUsercRoleId() != null) {
                UsercRoleFolder roleFolder = new UsercRoleFolder();
                roleFolder.setRoleId(usercInfo.getUsercRoleId());
                roleFolder.setFolderId(literature.getFolderId());
                List<UsercRoleFolder> roleFolders = usercRoleFolderService.selectUsercRoleFolderList(roleFolder);
                if (roleFolders.size() == 1) {
                    Integer maxReadPageNum = roleFolders.get(0).getPageNum();
                    // Limit 20 with pageNum 21 returns isRead false; pageNum 20 or a null limit
                    // falls through to isRead true.
                    if (maxReadPageNum != null && maxReadPageNum < pageNum) {
                        result.put("isRead", false);
                        return AjaxResult.success(result);
                    }
                }
            }
        }
        result.put("isRead", true);
        return AjaxResult.success(result);
    }

    /**
     * 获取档案详情信息
     *
     */
    @PassToken
    @ApiOperation("获取档案详情信息")
    @PostMapping("/selectArchiveRecordInfo")
    public AjaxResult selectArchiveRecordInfo(@RequestParam("rid") String rid) {
        try {
            CmsLiterature cmsLiterature = cmsLiteratureService.selectCmsLiteratureById(rid);
            // Only type "2" records with a classification get a display name; a null type raises
            // an exception here and yields the error result.
            if(cmsLiterature.getType().equals("2") && StringUtils.isNotBlank(cmsLiterature.getClassification())){
                CmsLiteratureClassification classification = cmsLiteratureClassificationService.selectCmsLiteratureClassificationById(cmsLiterature.getClassification());
                if(classification!= null){
                    // A child classification is shown as "parent/child", e.g. parent "Classics"
                    // and name "Poetry" give "Classics/Poetry", while a top-level one (parentId
                    // "0") shows only its own name.
                    if(!classification.getParentId().equals("0")){
                        cmsLiterature.setClassificationName(classification.getParentName() + "/" + classification.getClassificationName());
                    } else {
                        cmsLiterature.setClassificationName(classification.getClassificationName());
                    }
                }
            }

            // The click count is incremented and saved before the record is returned, so each
            // detail request counts as one click; null becomes 1.
            cmsLiterature.setClickNum(cmsLiterature.getClickNum() == null? 1 : cmsLiterature.getClickNum() + 1);
            cmsLiteratureService.updateCmsLiteratureClickNum(cmsLiterature);
            return AjaxResult.success(cmsLiterature);
        } catch (Exception e) {
            log.error("根据参数【rid：{}】，获取档案详情信息失败！", rid, e);
            return AjaxResult.error();
        }
    }


    /**
     * 获取档案文件详情信息
     */
    @PassToken
    @ApiOperation("获取档案文件详情信息")
    @PostMapping("/selectArchiveContentInfo")
    public AjaxResult selectArchiveContentInfo(@RequestParam("rid") String rid) {
        try {
            // Returns the content row as loaded, or a null payload if the id is unknown.
            CmsLiteratureContent cmsLiteratureContent = cmsLiteratureContentService.selectCmsLiteratureContentById(rid);
            return AjaxResult.success(cmsLiteratureContent);
        } catch (Exception e) {
            log.error("根据参数【rid：{}】，档案文件详情信息失败！", rid, e);
            return AjaxResult.error();
        }
    }

    /**
     * @Description : 获取档案卷册信息
     * @return : 有效数据集合
     */
    @PassToken
    @ApiOperation("获取档案卷册信息")
    @PostMapping("/getArchiveVolumeListByRecordId")
    public AjaxResult getArchiveVolumeListByRecordId(@RequestParam("recordId") String recordId) {
        try {
            // The double-brace block creates an anonymous subclass whose initializer sets the
            // filters, keeping only released ("0") volumes of the given record.
            List<CmsLiteratureVolume> list = cmsLiteratureVolumeService.selectCmsLiteratureVolumeList(new CmsLiteratureVolume(){{
                setLiteratureId(recordId);
                setIsRelease("0");
            }});
            return AjaxResult.success(list);
        } catch (Exception e) {
            log.error("根据参数【recordId：{}】，获取档案卷册信息失败！", recordId, e);
            return AjaxResult.error();
        }
    }

    /**
     * @Description : 获取卷册件级信息
     * @return : 有效数据集合
     */
    @PassToken
    @ApiOperation("获取卷册件级信息")
    @PostMapping("/getArchiveContentListByVolumeId")
    public AjaxResult getArchiveContentListByVolumeId(@RequestParam("volumeId") String volumeId) {
        try {
            // Same pattern as the volume list: released ("0") contents of the given volume.
            List<CmsLiteratureContent> list = cmsLiteratureContentService.selectCmsLiteratureContentList(new CmsLiteratureContent(){{
                setVolumeId(volumeId);
                setIsRelease("0");
            }});
            return AjaxResult.success(list);
        } catch (Exception e) {
            log.error("根据参数【volumeId：{}】，获取卷册件级信息失败！", volumeId, e);
            return AjaxResult.error();
        }
    }

    /**
     * @Description : 查询档案/古籍首页推荐
     * @return : 档案/古籍首页推荐数据集合
     */
    @PassToken
    @ApiOperation("查询档案/古籍首页推荐信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer")
    })
    @PostMapping("/homeList")
    public AjaxResult getHomeList(Integer page, Integer rows, String type) {
        try {
            // page and rows appear in this method only in the error log; paging comes from
            // easyUIStartPage before the suggestion query.
            easyUIStartPage();
            List<CmsLiterature> list = cmsLiteratureService.selectLiteratureSuggestList(new CmsLiterature(){{
                setType(type);
            }});
            return AjaxResult.success(getEasyUIDataTable(list));
        } catch (Exception e) {
            log.error("根据参数【page：{}、rows：{}】查询档案/古籍首页推荐信息", page, rows, e);
            return AjaxResult.error("查询档案/古籍首页推荐信息失败");
        }
    }

    /**
     * 档案/古籍查询
     *
     * @param searceListRequestDTO2 查询列表数据
     * @return 数据集合
     */
    @PassToken
    @PostMapping("/selectArchiveList")
    public AjaxResult selectArchiveList(@RequestBody CMSSearceListRequestDTO2 searceListRequestDTO2) {
        try {
            // 当前页码
            Integer page = searceListRequestDTO2.getPage();
            // 页面大小
            Integer rows = searceListRequestDTO2.getRows();
            // 档案/古籍 类型
            String type = null;
            //表名称
            String tableName = searceListRequestDTO2.getTableName();
            //合并查询参数
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // 获取类型
            for (AdvancedRetrievalParams params : advancedRetrievalParams) {
                if("type".equals(params.getField())){
                    type = params.getKeyword();
                }
            }
            // Base parameters for the requested table come first; the request's conditions are
            // appended after them.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            List<CMSSearceHigherFieldKeywordDTO2> fieldKeywordList = new ArrayList<>();
            // 设置排序字段
            Sort luceneSort = new Sort(new SortField("titleIndex", SortField.Type.STRING,false));
            //有数据的时候
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
                //有数据的高亮
                fieldKeywordList = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                // Fields containing "-" are not counted; with fields type and title the count is 2
                // and the title sort is dropped, while type plus -sourceName counts 1 and keeps
                // it.
                long count = advancedRetrievalParams.stream().filter(obj -> !obj.getField().contains("-")).count();
                if (count > 1){
                    luceneSort = null;
                }
                // 档案：按 sourceNameOrder 升序
                if ("cms_literature".equals(tableName) && "1".equals(type)){
                    luceneSort = new Sort(new SortField("sourceNameOrder", SortField.Type.LONG, false));
                }
            }
            //获取查询语句的Query对象
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            searcherManager.maybeRefresh();
            // 获取IndexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //设置idf评分
            CMSIdfSimilarity idfSimilarity = new CMSIdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);
            // 保存搜索历史
            NavigationEnum navigationEnum = NavigationEnum.archive;
            // Search history is filed under the ancient-book navigation for type "2" and under
            // archives otherwise.
            if (StringUtils.isNotEmpty(type) && "2".equals(type)) {
                navigationEnum = NavigationEnum.ancient;
            }
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), navigationEnum, tableName, advancedRetrievalParamsList);
            //保存查询历史
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
            // 高亮
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // 配置高亮
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // 获取查询结果
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows, luceneSort, tableName, fieldKeywordList, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【searceListRequestDTO2：{}】查询数据列表失败", searceListRequestDTO2, e);
            return AjaxResult.error();
        }
    }


    /**
     * 获取分类首字母筛选信息
     *
     * @param searceListRequestDTO2: 查询参数
     * @return 查询结果
     */
    @PassToken
    @ApiOperation("获取分类首字母筛选信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
    })
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(@RequestBody CMSSearceListRequestDTO2 searceListRequestDTO2) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // The base parameters always name the literature table, whatever table the request
            // carries.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(LuceneTableNameEnum.cmsLiterature.getNewTableName());
            advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            // 请求表
            Query higherQuery = LuceneUtil2.getMoreConditionQuery(advancedRetrievalParamsList, new String());
            searcherManager.maybeRefresh();
            // 获取IndexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            // 高亮
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // 配置高亮
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // 获取查询结果
            List<LuceneGroupCountDTO> personalNameIndex = LuceneUtil2.getQueryGroupResult(indexSearcher, higherQuery, "titleIndex");
            return AjaxResult.success(personalNameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // The logged and returned messages are fixed; the exception itself is only in the log.
            log.error("根据参数【advancedRetrievalParams：{}】获取首字母筛选信息失败", searceListRequestDTO2.getAdvancedRetrievalParams(), e);
            return AjaxResult.error("获取古籍分类首字母筛选信息数据失败");
        }
    }

    /**
     * 查询合并页档案/古籍数量信息
     *
     * @param searceListRequestDTO2: 查询参数
     * @return result
     */
    @PassToken
    @PostMapping("/getSearchCount")
    public AjaxResult getSearchCount(@RequestBody CMSSearceListRequestDTO2 searceListRequestDTO2) {
        try {
            Map<String, Object> result = new HashMap<>();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // The type condition is appended to the request's own list, and the steps below
            // replace that last element each time before the next count.
            advancedRetrievalParams.add(new AdvancedRetrievalParams("must", "type", "1","term"));
            // 档案件级查询
            long archivesCount = selectSearchCount(advancedRetrievalParams, "cms_literature");
            result.put("archivesCount",archivesCount);
            // 档案文件级查询
            advancedRetrievalParams.remove(advancedRetrievalParams.size()-1);
            advancedRetrievalParams.add(new AdvancedRetrievalParams("must", "type", "1", "term"));
            long contentCount = selectSearchCount(advancedRetrievalParams, "cms_literature_content");
            result.put("contentCount",contentCount);
            // 档案查询总计数量
            result.put("archivesSum",archivesCount + contentCount);
            String type = searceListRequestDTO2.getType();
            // Only when the request has no type is the last term replaced by type "2" and the
            // ancient-book count added; otherwise ancientCount is absent.
            if (StringUtils.isEmpty(type)) {
                // 古籍件级查询
                advancedRetrievalParams.remove(advancedRetrievalParams.size()-1);
                advancedRetrievalParams.add(new AdvancedRetrievalParams("must", "type", "2", "term"));
                long ancientCount = selectSearchCount(advancedRetrievalParams, "cms_literature");
                result.put("ancientCount",ancientCount);
            }
            return AjaxResult.success(result);
        } catch (Exception e) {
            // The exception is neither logged nor returned, only the fixed message.
            return AjaxResult.error("查询合并页档案/古籍数量信息失败!");
        }
    }

    // 查询高级检索数量
    public long selectSearchCount(List<AdvancedRetrievalParams> advancedRetrievalParams, String tableName) throws Exception {
        // Builds the query for the given table from the list as it stands at the moment of the
        // call, so the caller's changes between calls matter.
        Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParams, tableName);
        searcherManager.maybeRefresh();
        // 获取IndexSearcher
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
        //设置idf评分
        CMSIdfSimilarity idfSimilarity = new CMSIdfSimilarity();
        indexSearcher.setSimilarity(idfSimilarity);
        // Integer.MAX_VALUE asks for every hit; the result is the total hit count, not the size of
        // a page.
        TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
        return topDocs.totalHits.value;
        } finally {
            searcherManager.release(indexSearcher);
        }
    }

    /**
     * CMS 档案件级 左侧分类导航数据
     */
    @PassToken
    @PostMapping("/filterNavigation")
    public AjaxResult filterNavigation(@RequestBody CMSGroupFilterEntityDTO cmsGroupFilterEntityDTO){
        List<CmsNavigationDTO> resultList = new ArrayList<>();
        try {
            String sourceType = cmsGroupFilterEntityDTO.getSourceType();
            List<AdvancedRetrievalParams> advancedRetrievalParams = cmsGroupFilterEntityDTO.getAdvancedRetrievalParams();
            // count covers fields without "-"; excludeCount covers fields that are exactly "-".
            long count = advancedRetrievalParams.stream().filter(s -> !s.getField().contains("-")).count();
            long excludeCount = advancedRetrievalParams.stream().filter(s -> s.getField().equals("-")).count();
            // 二次检索
            if (count > 1 || excludeCount > 0) {
                // Archive records group hits by source name, third-level series and collecting
                // organisation.
                if ("1".equals(sourceType)) { // 档案 件级
                    cmsGroupFilterEntityDTO.setGroupFieldList(new String[]{"sourceName","seriesThree","collectOrgName"});
                    Map<String, List<LuceneGroupCountDTO>> groupMap = groupHighSearch(cmsGroupFilterEntityDTO);
                    // groupHighSearch returns null on failure, in which case an empty navigation
                    // list is returned as success.
                    if (groupMap != null){
                        // 全宗分类
                        List<LuceneGroupCountDTO> sourceNameLuceneGroup = groupMap.get("sourceName");
                        if (sourceNameLuceneGroup != null && sourceNameLuceneGroup.size() > 0){
                            // 默认数值 查询所有
                            List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureListByGroupSourceName();
                            List<String> sourceNameList = sourceNameLuceneGroup.stream().map(e -> e.getKeyword()).collect(Collectors.toList());
                            if (sourceNameList.size() > 0) {
                                List<CmsLiterature> ancestorList = list.stream()
                                        .filter(literature -> sourceNameList.contains(literature.getSourceName()))
                                        .collect(Collectors.toList());
                                resultList.add( new CmsNavigationDTO("全宗分类","ancestorName", handleLiteratureAncestor(ancestorList)));
                            }
                        }
                        // 收藏机构
                        List<LuceneGroupCountDTO> collectOrgNameLuceneGroup = groupMap.get("collectOrgName");
                        if (collectOrgNameLuceneGroup != null && collectOrgNameLuceneGroup.size() > 0){
                            resultList.add(handleSimpleNavigation("收藏机构","collectOrgName",collectOrgNameLuceneGroup));
                        }
                        // 档案系列
                        List<LuceneGroupCountDTO> seriesThreeLuceneGroup = groupMap.get("seriesThree");
                        if (seriesThreeLuceneGroup != null && seriesThreeLuceneGroup.size() > 0){
                            // 默认数值 查询所有
                            List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureListByGroupSeriesThree();
                            List<String> seriesThreeList = seriesThreeLuceneGroup.stream().map(e -> e.getKeyword()).collect(Collectors.toList());
                            if (seriesThreeList.size() > 0) {
                                List<CmsLiterature> seriesList = list.stream()
                                        .filter(literature -> seriesThreeList.contains(literature.getSeriesThree()))
                                        .collect(Collectors.toList());
                                resultList.add(new CmsNavigationDTO("档案系列", "seriesOne", handleLiteratureSeries(seriesList)));
                            }
                        }
                    }

                } else { // 古籍
                    // 添加了高级检索参数
                    cmsGroupFilterEntityDTO.setGroupFieldList(new String[]{"classification", "editionType", "collectOrgName"});
                    Map<String, List<LuceneGroupCountDTO>> groupMap = groupHighSearch(cmsGroupFilterEntityDTO);
                    if (groupMap != null){
                        List<LuceneGroupCountDTO> classificationGroupList = groupMap.get("classification");
                        if (classificationGroupList != null && classificationGroupList.size() > 0){
                            List<String> classificationList = classificationGroupList.stream()
                                    .map(item -> item.getKeyword()).collect(Collectors.toList());
                            if (classificationList.size() > 0) {
                                // Blank classification ids are dropped; with flag false only child
                                // classifications whose id is in this list are kept.
                                List<String> classifications = classificationList.stream().filter(a -> StringUtils.isNotBlank(a)).collect(Collectors.toList());
                                if (classifications.size() > 0) {
                                    // 查询古籍分类
                                    // 默认数值 查询所有classifications
                                    List<CmsNavigationDTO> navigationDTOS = handleLiteratureClassification(classifications, false);
                                    resultList.add(new CmsNavigationDTO("古籍分类", "classificationName", navigationDTOS));
                                }
                            }
                        }
                        // 收藏机构
                        List<LuceneGroupCountDTO> collectOrgNameGroupList = groupMap.get("collectOrgName");
                        if (collectOrgNameGroupList != null && collectOrgNameGroupList.size() > 0){
                            resultList.add(handleSimpleNavigation("收藏机构","collectOrgName",collectOrgNameGroupList));
                        }
                        // 版本类型
                        List<LuceneGroupCountDTO> editionTypeGroupList = groupMap.get("editionType");
                        if (editionTypeGroupList != null && editionTypeGroupList.size() > 0){
                            resultList.add(handleSimpleNavigation("版本类型","editionType",editionTypeGroupList));
                        }
                    }
                }
                // Sections appear in fixed order: ancestors, organisations, series for archives;
                // classification, organisations, edition type for ancient books.
                return AjaxResult.success(resultList);
            } else {
                // 首次查询，高级检索无数据
                return AjaxResult.success(filterInitNavigation(sourceType));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error("查询档案件/古籍种类左侧分类导航数据失败!", e);
        }
    }

    /**
     * CMS 档案篇章 左侧分类导航信息
     */
    @PassToken
    @PostMapping("/filterContentNavigation")
    public AjaxResult filterContentNavigation(@RequestBody CMSGroupFilterEntityDTO cmsGroupFilterEntityDTO){
        List<CmsNavigationDTO> resultList = new ArrayList<>();
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParams = cmsGroupFilterEntityDTO.getAdvancedRetrievalParams();
            long count = advancedRetrievalParams.stream().filter(s -> !s.getField().contains("-")).count();
            long excludeCount = advancedRetrievalParams.stream().filter(s -> s.getField().equals("-")).count();
            // 二次检索
            if (count > 1 || excludeCount > 0) {
                // Content navigation groups hits by first-level category and record type.
                cmsGroupFilterEntityDTO.setGroupFieldList(new String[]{"oneLevelCategory", "recordType"});
                Map<String, List<LuceneGroupCountDTO>> groupMap = groupHighSearch(cmsGroupFilterEntityDTO);
                if (groupMap != null){
                    // Sections are added in the map's iteration order, and keys other than the two
                    // grouped fields are ignored.
                    groupMap.forEach((key,value)->{
                        if ("oneLevelCategory".equals(key)){
                            resultList.add(handleSimpleNavigation("一级类目",key,value));
                        } else if ("recordType".equals(key)) {
                            resultList.add(handleSimpleNavigation("文种信息",key,value));
                        }
                    });
                }
                return AjaxResult.success(resultList);

            } else {
                // Without a narrowing search, the category and record-type lists come straight
                // from the content service.
                return AjaxResult.success(filterInitContentNavigation());
            }

        } catch (Exception e) {
            e.printStackTrace();
            return AjaxResult.error("查询档案篇章左侧导航信息失败!", e);
        }
    }


    /**
     * 首次查询，高级检索无数据
     */
    public List<CmsNavigationDTO> filterInitNavigation(String sourceType){
        List<CmsNavigationDTO> resultList = new ArrayList<>();
        // Only "1" and "2" produce sections; any other source type yields an empty list.
        if ("1".equals(sourceType)) { // 档案 件级
            // 查询档案全宗分类
            List<CmsNavigationDTO> ancestorList = cmsLiteratureService.getArchivesRecordAncestor();
            resultList.add(new CmsNavigationDTO("全宗分类","ancestorName",ancestorList));
            // 查询收藏机构
            List<String> collectOrgList = cmsLiteratureService.getArchivesRecordOrg("1");
            resultList.add(handleInitNavigation("收藏机构", "collectOrgName", collectOrgList));
            // 档案系列
            List<CmsNavigationDTO> seriesList = cmsLiteratureService.getArchivesRecordSeries();
            resultList.add(new CmsNavigationDTO("档案系列","seriesOne",seriesList));
        }else if ("2".equals(sourceType)) { // 古籍
            // 查询古籍分类
            List<CmsNavigationDTO> navigationDTOS = handleLiteratureClassification(null, true);
            resultList.add(new CmsNavigationDTO("古籍分类","classificationName", navigationDTOS));
            // 查询收藏机构
            List<String> collectOrgList = cmsLiteratureService.getArchivesRecordOrg("2");
            resultList.add(handleInitNavigation("收藏机构", "collectOrgName", collectOrgList));
            // 查询版本类型
            List<String> editionTypeList = cmsLiteratureService.getEditionType();
            resultList.add(handleInitNavigation("版本类型", "editionType", editionTypeList));
        }
        return resultList;
    }

    /**
     * 首次查询，高级检索无数据
     */
    private List<CmsNavigationDTO> filterInitContentNavigation(){
        List<CmsNavigationDTO> resultList = new ArrayList<>();
        // 一级类目
        List<String> oneLeveCategoryList = cmsLiteratureContentService.selectContentCategoryList();
        resultList.add(handleInitNavigation("一级类目", "oneLevelCategory", oneLeveCategoryList));
        // 文种信息
        List<String> recordTypeList = cmsLiteratureContentService.selectContentTypeList();
        resultList.add(handleInitNavigation("文种信息", "recordType", recordTypeList));
        return resultList;
    }

    /**
     * 处理档案/古籍档案系列
     */
    private List<CmsNavigationDTO> handleLiteratureSeries(List<CmsLiterature> list){
        // 组装档案系列
        List<CmsNavigationDTO> resultList = new ArrayList<>();

        // Builds a three-level tree from the rows passed in; the sets have no defined order, so
        // sibling order is not fixed.
        Set<String> seriesOneSet = list.stream()
                .map(cmsLiterature -> cmsLiterature.getSeriesOne())
                .collect(Collectors.toSet());
        for (String seriesOne : seriesOneSet) {
            // Blank first- and second-level values are skipped, but third-level values are added
            // without a blank check.
            if (StringUtils.isNotBlank(seriesOne)) {
                List<CmsLiterature> seriesTwoLiteratureList = list.stream()
                        .filter(literature -> seriesOne.equals(literature.getSeriesOne()))
                        .collect(Collectors.toList());
                Set<String> seriesTwoSet = seriesTwoLiteratureList.stream()
                        .map(cmsLiterature -> cmsLiterature.getSeriesTwo())
                        .collect(Collectors.toSet());
                List<CmsNavigationDTO> navigationTwoList = new ArrayList<>();
                for (String seriesTwo : seriesTwoSet) {
                    if (StringUtils.isNotBlank(seriesTwo)) {
                        List<CmsNavigationDTO> navigationThreeList = new ArrayList<>();
                        // Third-level values are matched on both upper levels; rows (A,X,1),
                        // (A,X,2), (A,Y,1) give A with children X [1,2] and Y [1].
                        List<CmsLiterature> seriesThreeLiteratureList = list.stream()
                                .filter(literature -> seriesTwo.equals(literature.getSeriesTwo()) && seriesOne.equals(literature.getSeriesOne()))
                                .collect(Collectors.toList());
                        Set<String> seriesThreeSet = seriesThreeLiteratureList.stream()
                                .map(cmsLiterature -> cmsLiterature.getSeriesThree())
                                .collect(Collectors.toSet());
                        for (String seriesThree : seriesThreeSet) {
                            navigationThreeList.add(new CmsNavigationDTO (seriesThree,"seriesThree",null));
                        }
                        navigationTwoList.add(new CmsNavigationDTO(seriesTwo,"seriesTwo",navigationThreeList));
                    }
                }
                resultList.add(new CmsNavigationDTO(seriesOne,"seriesOne",navigationTwoList));
            }

        }
        return resultList;
    }

    /**
     * 处理档案全宗分类
     */
    private List<CmsNavigationDTO> handleLiteratureAncestor(List<CmsLiterature> list){
        List<CmsNavigationDTO> resultList = new ArrayList<>();
        // Builds an ancestor, title, source-name tree; blank ancestors and titles are skipped.
        Set<String> ancestorNameList = list.stream()
                .map(cmsLiterature -> cmsLiterature.getAncestorName())
                .collect(Collectors.toSet());
        for (String ancestorName : ancestorNameList) {
            if (StringUtils.isNotBlank(ancestorName)) {
                List<CmsLiterature> titleLiteratureList =  list.stream()
                        .filter(literature -> ancestorName.equals(literature.getAncestorName()))
                        .collect(Collectors.toList());
                List<String> titleList = titleLiteratureList.stream()
                        .map(cmsLiterature -> cmsLiterature.getTitle())
                        .distinct().collect(Collectors.toList());
                // Titles under each ancestor are sorted with a Chinese-locale Collator, so they
                // follow Chinese collation rather than raw code point order.
                Collator comparator = Collator.getInstance(Locale.CHINA);
                Collections.sort(titleList, (a, b) -> comparator.compare(a, b));
                List<CmsNavigationDTO> titleNavigationList = new ArrayList<>();
                for (String title : titleList) {
                    if (StringUtils.isNotBlank(title)) {
                        // Source names are matched on both title and ancestor and keep their
                        // first-seen order after distinct, with no blank check.
                        List<CmsLiterature> sourceNameLiteratureList = list.stream()
                                .filter(literature -> title.equals(literature.getTitle()) && ancestorName.equals(literature.getAncestorName()))
                                .collect(Collectors.toList());
                        List<String> sourceNameList = sourceNameLiteratureList.stream()
                                .map(cmsLiterature -> cmsLiterature.getSourceName())
                                .distinct().collect(Collectors.toList());
                        List<CmsNavigationDTO> sourceNameNavigationList = new ArrayList<>();
                        for (String sourceName : sourceNameList) {
                            sourceNameNavigationList.add(new CmsNavigationDTO(sourceName,"sourceName",null));
                        }
                        titleNavigationList.add(new CmsNavigationDTO(title,"title",sourceNameNavigationList));
                    }
                }
                resultList.add(new CmsNavigationDTO(ancestorName,"ancestorName",titleNavigationList));
            }
        }
        return resultList;
    }


    /**
     * 处理古籍 分类引导
     * @return resultList
     */

    public List<CmsNavigationDTO> handleLiteratureClassification(List<String> list, boolean flag){
        // The null filter loads every classification so the full parent-child map can be built.
        List<CmsLiteratureClassification> classifications = cmsLiteratureClassificationService.selectCmsLiteratureClassificationList(null);
        if (classifications.size() > 0) {
            classifications = classifications.stream().map(classification -> {
                // Empty parent ids become "0" so that roots share one grouping key and groupingBy
                // never sees null.
                if (StringUtils.isEmpty(classification.getParentId())) {
                    classification.setParentId("0");
                }
                return classification;
            }).collect(Collectors.toList());
        }
        List<CmsNavigationDTO> children = new ArrayList<>();
        // Children are looked up by parent id, giving a two-level result; grandchildren are not
        // attached.
        Map<String, List<CmsLiteratureClassification>> classificationMap = classifications.stream().collect(Collectors.groupingBy(CmsLiteratureClassification::getParentId));
        for (CmsLiteratureClassification classification : classifications) {
            CmsNavigationDTO cmsNavigationDTO = new CmsNavigationDTO();
            cmsNavigationDTO.setColumnName("classificationName");
            cmsNavigationDTO.setName(classification.getClassificationName());
            cmsNavigationDTO.setParentId(classification.getParentId());
            List<CmsNavigationDTO> childrenClassificationList = new ArrayList<>();
            List<CmsLiteratureClassification> childrenList = classificationMap.get(classification.getId());
            if (childrenList != null && childrenList.size() > 0) {
                for (CmsLiteratureClassification child : childrenList) {
                    // With flag false the list must be non-null and holds allowed child ids; with
                    // flag true every child is kept.
                    if(flag || (!flag && list.contains(child.getId()))) {
                        CmsNavigationDTO childNavigationDTO = new CmsNavigationDTO();
                        childNavigationDTO.setColumnName("classificationName");
                        childNavigationDTO.setName(child.getClassificationName());
                        childNavigationDTO.setParentId(child.getParentId());
                        childrenClassificationList.add(childNavigationDTO);
                    }
                }
            }
            cmsNavigationDTO.setChildren(childrenClassificationList);
            children.add(cmsNavigationDTO);
        }
        // Only roots (parentId "0") with at least one kept child are returned; a root whose
        // children all fail the id filter is dropped.
        return children.stream().filter(a -> a.getParentId().equals("0") && a.getChildren().size() > 0).collect(Collectors.toList());
    }

    /**
     * 组装传输数据
     */
    public CmsNavigationDTO handleSimpleNavigation(String navigation,String columnName,List<LuceneGroupCountDTO> list){
        // Turns group counts into leaf nodes named by keyword; blank keywords are skipped and the
        // counts themselves are not carried over.
        List<CmsNavigationDTO> children = new ArrayList<>();
        for (LuceneGroupCountDTO luceneGroupCountDTO : list) {
            if (StringUtils.isNotBlank(luceneGroupCountDTO.getKeyword())){
                children.add(new CmsNavigationDTO(luceneGroupCountDTO.getKeyword(),columnName,null));
            }
        }
        return new CmsNavigationDTO(navigation,columnName,children);
    }

    /**
     * 首次查询，初始化导航栏信息
     */
    public CmsNavigationDTO handleInitNavigation(String navigation,String columnName,List<String> list){
        // Same shape as handleSimpleNavigation but from plain strings, for the initial lists read
        // from the database.
        List<CmsNavigationDTO> children = new ArrayList<>();
        for (String name : list) {
            if (StringUtils.isNotBlank(name)){
                children.add(new CmsNavigationDTO(name, columnName, null));
            }
        }
        return new CmsNavigationDTO(navigation,columnName,children);
    }


    /**
     * 分组信息查询
     */
    public Map<String, List<LuceneGroupCountDTO>> groupHighSearch(CMSGroupFilterEntityDTO cmsGroupFilterEntityDTO) {
        try {
            String tableName = cmsGroupFilterEntityDTO.getTableName();
            // Uses LuceneUtil rather than LuceneUtil2 for the base parameters and the query, with
            // the request's conditions appended after the base ones.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            List<AdvancedRetrievalParams> advancedRetrievalParams = cmsGroupFilterEntityDTO.getAdvancedRetrievalParams();
            advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            //获取查询语句的Query对象
            Query higherQuery = LuceneUtil.createHigherQuery3(advancedRetrievalParamsList ,tableName);
            //searcherManager.maybeRefresh()：刷新IndexSearcher，使其能够看到IndexWriter最新提交的数据
            searcherManager.maybeRefresh();
            //获取IndexSearcher
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                // Groups the hits once for each field in groupFieldList and returns a map keyed by
                // field name, which callers read with get.
                return  LuceneUtil2.getQueryGroupsResult(indexSearcher, higherQuery, cmsGroupFilterEntityDTO.getGroupFieldList());
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】分组查询失败", cmsGroupFilterEntityDTO.getAdvancedRetrievalParams(), e);
            e.printStackTrace();
            // Any failure is logged and turned into null, which both navigation endpoints check
            // for.
            return null;
        }
    }


    /**
     * 处理传过来的全宗分类及标题引导的问题
     */
    public List<AdvancedRetrievalParams> handleMoreNavigation(List<AdvancedRetrievalParams> advancedRetrievalParamsList){
        List<AdvancedRetrievalParams> result = new ArrayList<>();
        Set<String> titleSet = new HashSet<>();
        Set<String> ancestorNameSet = new HashSet<>();
        // Only the first "-sourceName" parameter is used; without one the method returns an empty
        // list rather than the input.
        List<AdvancedRetrievalParams> sourceNameParams = advancedRetrievalParamsList.stream().filter(a -> "-sourceName".equals(a.getField())).collect(Collectors.toList());
        // 传回全宗分类的时候需要处理
        if (sourceNameParams.size() > 0) {
            AdvancedRetrievalParams advancedRetrievalParams = sourceNameParams.get(0);
            String keyword = advancedRetrievalParams.getKeyword();
            if (StringUtils.isNotBlank(keyword)) {
                // The keyword is a comma-separated list of source names; each record with a
                // matching source name adds its title and ancestor name to the sets.
                List<String> sourceNames = Arrays.asList(keyword.split(","));
                // 默认数值 查询所有
                List<CmsLiterature> list = cmsLiteratureService.selectCmsLiteratureListByGroupSourceName();
                for (CmsLiterature literature : list) {
                    if (StringUtils.isNotBlank(literature.getSourceName()) && sourceNames.contains(literature.getSourceName())){
                        if (StringUtils.isNotBlank(literature.getTitle())){
                            titleSet.add(literature.getTitle());
                        }
                        if (StringUtils.isNotBlank(literature.getAncestorName())){
                            ancestorNameSet.add(literature.getAncestorName());
                        }
                    }
                }
            }
            // Every parameter except earlier -title and -ancestorName entries is copied, so each
            // filter appears at most once after the new ones are added.
            for (AdvancedRetrievalParams params : advancedRetrievalParamsList) {
                if (!"-title".equals(params.getField()) && !"-ancestorName".equals(params.getField())){
                    result.add(params);
                }
            }
            // New multik parameters join the collected values with commas; for source names S1 and
            // S2 mapping to titles T1, T2 and ancestor A1, they carry "T1,T2" in set order and
            // "A1".
            AdvancedRetrievalParams titleParam = new AdvancedRetrievalParams("must", "-title", StringUtils.join(titleSet,","), "multik");
            result.add(titleParam);
            AdvancedRetrievalParams ancestorNameParam = new AdvancedRetrievalParams("must", "-ancestorName", StringUtils.join(ancestorNameSet,","), "multik");
            result.add(ancestorNameParam);
        }
        return result;

    }

    /**
     * 更新 录文中的文件路径字段
     */
    @UserLoginToken
    @PostMapping("/syncContentFilePath")
    public AjaxResult syncContentFilePath(){
        // 查询所有的图片信息
        List<CmsLiteratureContentImg> contentImgList = cmsLiteratureContentImgService.selectCmsLiteratureContentImgList(null);
        // 以录文id 分组
        Map<String, List<CmsLiteratureContentImg>> map = contentImgList.stream().collect(Collectors.groupingBy(CmsLiteratureContentImg::getContentId));
        // 遍历
        Iterator<Map.Entry<String, List<CmsLiteratureContentImg>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, List<CmsLiteratureContentImg>> next = iterator.next();
            String contentId = next.getKey();
            List<CmsLiteratureContentImg> imgList = next.getValue();
            log.info("imgList1: {}", imgList.get(0).getImgPath());
            // Images are sorted by ascending priority, so among priorities 3, 1, 2 the priority-1
            // image's path becomes the content's file path.
            imgList.sort((o1, o2) -> o1.getPriority().compareTo(o2.getPriority()));
            log.info("imgList2: {}", imgList.get(0).getImgPath());
            // 更新录文
            CmsLiteratureContent content = new CmsLiteratureContent();
            content.setId(contentId);
            content.setFilePath(imgList.get(0).getImgPath());
            cmsLiteratureContentService.updateCmsLiteratureContent(content);

        }
        return AjaxResult.success();
    }

    /**
     * 更新 档案册中的排序字段
     */
    @UserLoginToken
    @PostMapping("/syncCmsLiteratureSourceNameOrder")
    public AjaxResult syncCmsLiteratureSourceNameOrder(){
        // Runs the service's source-name order sync and wraps its return through toAjax.
        return toAjax(cmsLiteratureService.syncCmsLiteratureSourceNameOrder());
    }

    /**
     * 同步档案卷册标题
     */
    @UserLoginToken
    @PostMapping("/syncCmsLiteratureVolumeTitle")
    public AjaxResult syncCmsLiteratureVolumeTitle(){
        // Runs the volume title sync and wraps its return through toAjax.
        return toAjax(cmsLiteratureVolumeService.syncCmsLiteratureVolumeTitle());
    }
}
