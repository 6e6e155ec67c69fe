/*
 * Stores and manages a signed-in user's reading entries as UsercReadHistory rows: favourites,
 * bookmarks, reading visits and correction notes, told apart by readHistoryType. Every endpoint
 * takes the user id from the token header through JWTUtil, either from a header parameter or via
 * currentUsercId, and uses it to scope queries and stamp new rows. The insert endpoints build a
 * row from request parameters, URL-decode the title, and copy the literature title into sourceName
 * when cmsLiteratureService finds the sourceId. Before changing existing rows, delete and update
 * confirm ownership through isOwnRecord, and cancelCollection runs its own user-scoped query.
 * Every endpoint except delete catches any exception, logs it and returns an error result.
 */
package com.gardanex.cms.controller.userc;

import com.gardanex.cms.annotation.UserLoginToken;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.service.ICmsLiteratureService;
import com.gardanex.cms.util.JWTUtil;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 个人中心收藏记录Controller
 */
@RestController
@RequestMapping("/cms/api/userReadHistory")
public class CmsUserReadHistoryController extends BaseController {
    /**
     * Shared logger that the catch blocks use to record failures with their stack traces.
     */
    private static final Logger log = LoggerFactory.getLogger(CmsUserReadHistoryController.class);

    /**
     * Reads, inserts, updates and deletes the history rows behind every endpoint here.
     */
    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;
    /**
     * Used only to look up a literature record by sourceId so that its title can be stored as the
     * row's sourceName.
     */
    @Autowired
    private ICmsLiteratureService cmsLiteratureService;

    /**
     * 查询个人中心收藏记录列表
     */
    @UserLoginToken
    @PostMapping("/list")
    public AjaxResult list(@RequestHeader(value = "token", required = false) String token, @RequestBody UsercReadHistory usercReadHistory) {
        try {
            // The id from the token overrides any usercId sent in the body, so the list only holds
            // the caller's rows; a missing or non-numeric id throws and ends in the catch branch.
            String userId = JWTUtil.getUsercId(token);
            usercReadHistory.setUsercId(Long.parseLong(userId));
            // Paging is started right before the list query, and getEasyUIDataTable then wraps the
            // returned list for the table response.
            easyUIStartPage();
            List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            return AjaxResult.success(getEasyUIDataTable(usercReadHistoryList));
        } catch (Exception e) {
            log.error("查询个人中心记录列表失败！", e);
            return AjaxResult.error();
        }
    }


    /**
     * 删除个人中心收藏记录 实例
     */
    @UserLoginToken
    @PostMapping("/delete")
    public AjaxResult delete(@RequestBody UsercReadHistory readHistory) {
        // An id the caller does not own, or a missing id, gives the same result as a delete that
        // removed no rows, so nothing shows whether the record exists.
        if (!isOwnRecord(readHistory.getReadHistoryId(), currentUsercId())) {
            // Neither this check nor currentUsercId is inside a try block, so a token that fails
            // to parse throws out of this method.
            return toAjax(0);
        }
        int rows = usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(readHistory.getReadHistoryId());
        return toAjax(rows);
    }

    /**
     * 从请求头token中获取当前用户ID
     */
    private Long currentUsercId() {
        // Reads the token header from the request bound to the current thread, which lets
        // endpoints without a token parameter still find the caller.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        return Long.parseLong(JWTUtil.getUsercId(request.getHeader("token")));
    }

    /**
     * 判断记录是否属于指定用户
     */
    private boolean isOwnRecord(Long readHistoryId, Long usercId) {
        // With no id there is nothing to match, so the record counts as not owned and no query
        // runs.
        if (readHistoryId == null || usercId == null) {
            return false;
        }
        // Ownership depends on the list query matching both fields: a row comes back only when
        // this id belongs to this user, so a non-empty result means owned.
        UsercReadHistory query = new UsercReadHistory();
        query.setReadHistoryId(readHistoryId);
        query.setUsercId(usercId);
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(query);
        return list != null && !list.isEmpty();
    }

    /**
     * 添加收藏信息
     */
    @UserLoginToken
    @PostMapping("/collection")
    public AjaxResult collection(HttpServletRequest request, @RequestHeader(value = "token", required = false) String token, String basicType, String title,
                                 String collectType, String sourceId, String pageNumber,
                                 @RequestParam(value = "identifier", required = false) String identifier ) {
        try {

            // Each call inserts a new row and never checks for an existing favourite of the same
            // source.
            UsercReadHistory usercReadHistory = new UsercReadHistory();
            usercReadHistory.setBasicType(basicType);
            usercReadHistory.setCollectType(collectType);
            // A missing title makes decode throw, so the request ends in the catch branch with an
            // error.
            usercReadHistory.setTitle(URLDecoder.decode(title, "utf-8"));
            usercReadHistory.setSourceId(sourceId);
            usercReadHistory.setIdentifier(identifier);
            // If no literature matches sourceId, sourceName stays unset and the favourite is still
            // saved.
            CmsLiterature literature = cmsLiteratureService.selectCmsLiteratureById(sourceId);
            if (literature != null) {
                usercReadHistory.setSourceName(literature.getTitle());
            }
            usercReadHistory.setPageNumber(pageNumber);
            usercReadHistory.setReadHistoryType("收藏");
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
            // Keeps the page the request came from, taken from the Referer header, which may be
            // absent.
            usercReadHistory.setReferer(request.getHeader("Referer"));
            usercReadHistory.setCreateTime(new Date());
            usercReadHistory.setUpdateTime(new Date());
            usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
            // The response carries the inserted row, so the client gets back the stored fields,
            // including the decoded title.
            return AjaxResult.success(usercReadHistory);
        } catch (Exception e) {
            log.error("收藏信息失败", e);
            return AjaxResult.error("收藏信息失败!");
        }

    }


    /**
     * 删除收藏
     */
    @UserLoginToken
    @RequestMapping("/cancelCollection")
    public AjaxResult cancelCollection(@RequestBody UsercReadHistory usercReadHistory) {
        try {
            // A body without usercId or readHistoryId is rejected before any lookup.
            if (usercReadHistory.getUsercId() == null || usercReadHistory.getReadHistoryId() == null) {
                return AjaxResult.error("收藏信息不存在!");
            }
            // The usercId from the body is replaced by the token's id, so the lookup can only find
            // the caller's own rows.
            usercReadHistory.setUsercId(currentUsercId());
            List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            if (list.size() < 1) {
                return AjaxResult.error("您没有收藏该文献书籍");
            }
            // Only the first matching row is deleted, even if the query returns several.
            usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(list.get(0).getReadHistoryId());
            return AjaxResult.success("操作成功");
        } catch (Exception e) {
            log.error("取消收藏失败", e);
            return AjaxResult.error("取消收藏失败");
        }
    }


    @UserLoginToken
    @PostMapping("/tag")
    public AjaxResult tag(HttpServletRequest request, @RequestHeader("token") String token, String basicType, String title, String sourceId, String identifier, String pageNumber, @RequestParam(value = "connent", required = false) String connent) {
        try {

            // Bookmarks follow the same build-and-insert steps as favourites, with the optional
            // connent text added and the type fixed to 书签.
            UsercReadHistory usercReadHistory = new UsercReadHistory();
            usercReadHistory.setBasicType(basicType);
            usercReadHistory.setTitle(URLDecoder.decode(title, "utf-8"));
            usercReadHistory.setSourceId(sourceId);
            usercReadHistory.setIdentifier(identifier);
            CmsLiterature literature = cmsLiteratureService.selectCmsLiteratureById(sourceId);
            if (literature != null) {
                usercReadHistory.setSourceName(literature.getTitle());
            }
            usercReadHistory.setPageNumber(pageNumber);
            usercReadHistory.setConnent(connent);
            usercReadHistory.setReadHistoryType("书签");
            usercReadHistory.setReferer(request.getHeader("Referer"));
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
            usercReadHistory.setCreateTime(new Date());
            usercReadHistory.setUpdateTime(new Date());
            usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
            return AjaxResult.success(usercReadHistory);

        } catch (Exception e) {
            log.error("添加书签失败", token, e);
            return AjaxResult.error("添加书签失败");
        }
    }


    /**
     * 保存阅读记录
     */
    @UserLoginToken
    @RequestMapping("/read")
    public AjaxResult read(HttpServletRequest request, @RequestHeader("token") String token,
                           @RequestParam(value = "sourceName", required = false) String sourceName,
                           String basicType, String title, String sourceId, String identifier, String pageNumber,String collectType) {
        try {

            UsercReadHistory usercReadHistory = new UsercReadHistory();
            usercReadHistory.setBasicType(basicType);
            usercReadHistory.setTitle(URLDecoder.decode(title, "utf-8"));
            usercReadHistory.setSourceId(sourceId);
            usercReadHistory.setIdentifier(identifier);
            usercReadHistory.setPageNumber(pageNumber);
            usercReadHistory.setReadHistoryType("阅读");
            // These fields, the user and the type 阅读 together form the lookup key for today's
            // record.
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));

            // 查询当天的阅读记录，已存在则只更新时间
            Map<String, Object> params = new HashMap<>();
            // The day's bounds are the current date string followed by the first and last second
            // of the day.
            params.put("beginTime", DateUtils.getDate() + " 00:00:00");
            params.put("endTime", DateUtils.getDate() + " 23:59:59");
            usercReadHistory.setParams(params);
            List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            if (usercReadHistoryList != null && usercReadHistoryList.size() > 0) {
                // An existing visit only gets a new updateTime; its other fields, including
                // sourceName and referer, stay as first saved.
                UsercReadHistory usercReadHistoryDB = usercReadHistoryList.get(0);
                usercReadHistoryDB.setUpdateTime(new Date());
                usercReadHistoryService.updateUsercReadHistory(usercReadHistoryDB);
            } else {
                // The literature lookup and Referer are needed only when a new row is created.
                CmsLiterature literature = cmsLiteratureService.selectCmsLiteratureById(sourceId);
                if (literature != null) {
                    usercReadHistory.setSourceName(literature.getTitle());
                }
                usercReadHistory.setReferer(request.getHeader("Referer"));
                usercReadHistory.setCreateTime(new Date());
                usercReadHistory.setUpdateTime(new Date());
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
            }
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("保存阅读记录失败!", token, e);
            return AjaxResult.error("保存阅读记录失败");
        }
    }

    /**
     * 勘误数据
     */
    @UserLoginToken
    @RequestMapping("/correct-error")
    public AjaxResult correctError(HttpServletRequest request, @RequestHeader("token") String token,
                                   String basicType, String title, String sourceId, String identifier,
                                   String pageNumber, String connent, String readHistoryType, String oldConnent) {
        try {

            UsercReadHistory usercReadHistory = new UsercReadHistory();
            usercReadHistory.setBasicType(basicType);
            usercReadHistory.setTitle(URLDecoder.decode(title, "utf-8"));
            usercReadHistory.setSourceId(sourceId);
            usercReadHistory.setIdentifier(identifier);
            CmsLiterature literature = cmsLiteratureService.selectCmsLiteratureById(sourceId);
            if (literature != null) {
                usercReadHistory.setSourceName(literature.getTitle());
            }
            usercReadHistory.setPageNumber(pageNumber);
            usercReadHistory.setConnent(connent);
            usercReadHistory.setOldConnent(oldConnent);
            // Unlike the other insert endpoints, the client chooses the record type here, and
            // oldConnent keeps the text before correction next to the new connent.
            usercReadHistory.setReadHistoryType(readHistoryType);
            usercReadHistory.setReferer(request.getHeader("Referer"));
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
            usercReadHistory.setCreateTime(new Date());
            usercReadHistory.setUpdateTime(new Date());
            usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("勘误数据失败!", token, e);
            return AjaxResult.error("勘误数据失败");
        }
    }

    /**
     * 编辑勘误信息
     */
    @UserLoginToken
    @PostMapping("/update")
    public AjaxResult update(@RequestHeader("token") String token, String content, String readHistoryId)
            throws Exception {
        try {
            // A missing or non-numeric readHistoryId throws here and is answered with the same
            // error as a failed ownership check.
            Long id = Long.parseLong(readHistoryId);
            if (!isOwnRecord(id, Long.parseLong(JWTUtil.getUsercId(token)))) {
                return AjaxResult.error("编辑勘误信息失败");
            }
            // Only id and connent are set, so the update changes the content and leaves the other
            // fields of the row as they are.
            UsercReadHistory usercReadHistory = new UsercReadHistory();
            usercReadHistory.setReadHistoryId(id);
            usercReadHistory.setConnent(content);
            // The response carries whatever the service update returns.
            return AjaxResult.success(usercReadHistoryService.updateUsercReadHistory(usercReadHistory));
        } catch (Exception e) {
            log.error("编辑勘误信息失败", token, e);
            return AjaxResult.error("编辑勘误信息失败");
        }
    }

    /**
     * 根据条件查询是否存在阅读记录，存在则返回第一条
     */
    @PostMapping("/isExist")
    @UserLoginToken
    public AjaxResult isExist(@RequestHeader(value = "token", required = false) String token,
                               @RequestBody UsercReadHistory usercReadHistory) {
        try {
            String usercId = JWTUtil.getUsercId(token);
            usercReadHistory.setUsercId(Long.parseLong(usercId));
            // Titles and source names are URL-decoded before matching, just as the insert
            // endpoints decode titles before storing them.
            if (usercReadHistory.getTitle() != null) {
                usercReadHistory.setTitle(URLDecoder.decode(usercReadHistory.getTitle(), "utf-8"));
            }
            if (usercReadHistory.getSourceName() != null) {
                usercReadHistory.setSourceName(URLDecoder.decode(usercReadHistory.getSourceName(), "utf-8"));
            }
            List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            // Returns the first matching row, or a successful result with null data when nothing
            // matches.
            return AjaxResult.success(usercReadHistoryList.size()>0 ? usercReadHistoryList.get(0) : null);
        } catch (Exception e) {
            log.error("根据参数【basicType：{}, readHistoryType：{},title:{},sourceName:{},pageNumber:{}】，" +
                    "查询收藏结果失败！", usercReadHistory, e);
            return AjaxResult.error();
        }
    }

}
