/*
 * Records what a logged-in user does with books (collecting, bookmarking, reporting errata,
 * reading progress), lists those records a page at a time, and fetches the content of a configured
 * reader page. Each token-bound endpoint takes the user id from the "token" request header via
 * JWTUtil and fixes the basic type and history type itself. It then queries
 * IUsercReadHistoryService with a probe object to find matching rows before it inserts, updates or
 * deletes. Collecting and uncollecting also move the book's collect count through
 * IBookPropertiesService, in a separate call after the history row changes. The delete endpoints
 * first run isOwnRecord, and errors in the write endpoints are logged and returned as an
 * AjaxResult error.
 */
package com.gardanex.api.front3.userc;

import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.config.UrlConnection;
import com.gardanex.api.front.userc.UserReadHistoryController;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户阅读历史记录 前端控制器
 * </p>
 */
@Api(value = "UserReadHistory", tags = "用户阅读勘误收藏编辑")
@RestController
@RequestMapping("/api3/userreadhistory")
public class UserReadHistoryController3 extends BaseApiController3 {

    /**
     * Log entries written here carry the logger name of UserReadHistoryController, not of this
     * class.
     */
    private static final Logger log = LoggerFactory.getLogger(UserReadHistoryController.class);

    /**
     * Every endpoint below reads or writes history rows through this service, and isOwnRecord uses
     * it to load single rows by id.
     */
    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;
    /**
     * Holds the per-book collect counter, which collection raises by one and cancelCollection
     * lowers by one.
     */
    @Autowired
    private IBookPropertiesService bookPropertiesService;
    /** 国图读者页的地址，只取它的内容 */
    @Value("${gardanex.library.gt.user-page}")
    private String userPage;

    /**
     * @Description: 获取指定地址返回的内容
     * @Param map: url是要请求的地址
     * @return String
     */
    @PostMapping(value = "/getUserByToken")
    public String getUserByToken(@RequestBody Map<String, String> map) {
        // Only a url that begins with the configured userPage text is fetched. A missing url or
        // any other start returns null, so the response body is empty. The test is a plain
        // startsWith: with a prefix "P", both "P" and "P/x" pass, but "Q/P" does not.
        if (map.get("url") == null || !map.get("url").startsWith(userPage)) {
            return null;
        }
        // Whatever UrlConnection.getContent returns for the accepted url is passed back unchanged
        // as the response string.
        return UrlConnection.getContent(map.get("url"));
    }

    /**
     * @Description: 个人中心查询收藏、书签、阅读、勘误列表
     * @Param: basicType: 类型(图书/期刊/报纸/古籍)
     * @Param: title: 提名
     * @Param: sourceName: 出处
     * @Param: beginTime: 开始时间
     * @Param: endTime: 结束时间
     * @Return: EasyUITableDataInfo
     */
    @UserLoginToken
    @ApiOperation(value = "个人中心查询收藏、书签、阅读、勘误列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "提名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "beginTime", value = "开始时间", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "endTime", value = "结束时间", dataType = "string", paramType = "query"),
    })
    @RequestMapping("/list")
    public EasyUITableDataInfo list(HttpServletRequest request, UsercReadHistory usercReadHistory, @RequestParam(value = "beginTime", required = false) String beginTime, @RequestParam(value = "endTime", required = false) String endTime) {
        // A time bound is put into params only when it is non-empty, so an omitted or blank bound
        // leaves no key at all for the query to see.
        Map<String, Object> params = new HashMap<>();
        if (StringUtils.isNotEmpty(beginTime)) {
            params.put("beginTime", beginTime);
        }
        if (StringUtils.isNotEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        usercReadHistory.setParams(params);
        // The user id is set from the token after request binding, so it replaces any usercId sent
        // as a parameter. A non-numeric id throws NumberFormatException, and this method has no
        // catch for it.
        usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(request.getHeader("token"))));
        // Paging is started directly before the one select whose list getEasyUIDataTable then
        // wraps into the table result.
        easyUIStartPage();
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(list);
    }

    /**
     * @Description: 收藏
     * @Param: basicType: 类型(图书/期刊/报纸/古籍)
     * @Param: title: 提名
     * @Param: sourceName: 出处
     * @Return: AjaxResult
     */
    @UserLoginToken
    @ApiOperation(value = "收藏", notes = "")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "提名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query"),
    })
    @RequestMapping("/collection")
    public AjaxResult collection(HttpServletRequest request, @RequestBody UsercReadHistory usercReadHistory) throws Exception {
        try {
            // A missing header or a non-numeric id throws here and ends in the catch block with
            // the generic error.
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(request.getHeader("token"))));
            //入参验证
            if (usercReadHistory.getUsercId() == null || StringUtils.isEmpty(usercReadHistory.getSourceId()) || StringUtils.isEmpty(usercReadHistory.getTitle())) {
                return AjaxResult.error("用户信息或图书信息为空");
            }
            // The probe carries only source, user, basic type and history type, so any earlier
            // collection of this source by this user matches, whatever its title or page.
            UsercReadHistory usercReadHistory1 = new UsercReadHistory();
            usercReadHistory1.setSourceId(usercReadHistory.getSourceId());
            usercReadHistory1.setUsercId(usercReadHistory.getUsercId());
            usercReadHistory1.setBasicType("图书");
            usercReadHistory1.setReadHistoryType("收藏");
            //不能重复收藏
            List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory1);
            // A single match is enough to refuse, which keeps one collection row per user and
            // source for requests that go through this method.
            if (list.size() > 0) {
                return AjaxResult.error("您已收藏该文献书籍！");
            }
            usercReadHistory.setBasicType("图书");
            // The stored row uses the title as its source name, the current time as its create
            // time, and the Referer header, which is null when the header is absent.
            usercReadHistory.setSourceName(usercReadHistory.getTitle());
            usercReadHistory.setCreateTime(new Date());
            usercReadHistory.setReadHistoryType("收藏");
            usercReadHistory.setReferer(request.getHeader("Referer"));
            usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
            // The collect count is read, raised and written back after the insert, for example 4
            // becomes 5.
            BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(usercReadHistory.getSourceId());
            bookProperties.setCollectNum(bookProperties.getCollectNum() + 1);
            bookPropertiesService.updateBookProperties(bookProperties);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            // The exception is the last argument, so its stack trace goes to the log.
            log.error("根据参数【token：{}】查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    /**
     * @Description: 取消收藏
     * @Param: token: 登录标识
     * @Param: basicType: 类型(图书/期刊/报纸/古籍)
     * @Param: title: 提名
     * @Param: sourceName: 出处
     * @Return: AjaxResult
     */
    @UserLoginToken
    @ApiOperation(value = "取消收藏", notes = "")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "提名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping("/cancelCollection")
    public AjaxResult cancelCollection(HttpServletRequest request, @RequestBody UsercReadHistory usercReadHistory) throws Exception {
        try {
            // As in collection, a bad or missing token ends in the catch block. Unlike collection,
            // title is not required here.
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(request.getHeader("token"))));
            //入参验证
            if (usercReadHistory.getUsercId() == null || StringUtils.isEmpty(usercReadHistory.getSourceId())) {
                return AjaxResult.error("用户信息或图书信息为空");
            }
            // The probe matches the same user, source and history type that collection stored, so
            // the rows that collection inserts are the ones found here.
            UsercReadHistory usercReadHistory1 = new UsercReadHistory();
            usercReadHistory1.setSourceId(usercReadHistory.getSourceId());
            usercReadHistory1.setUsercId(usercReadHistory.getUsercId());
            usercReadHistory1.setBasicType("图书");
            usercReadHistory1.setReadHistoryType("收藏");
            //必须已收藏才能取消
            List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory1);
            // An empty result means there is nothing to cancel, so the collect count is left
            // unchanged.
            if (list.size() < 1) {
                return AjaxResult.error("您没有收藏该文献书籍！");
            }
            // Only the first match is deleted.
            usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(list.get(0).getReadHistoryId());
            BookProperties bookProperties = bookPropertiesService.selectBookPropertiesBySourceId(usercReadHistory.getSourceId());
            // The count is read, lowered and written back, for example 5 becomes 4.
            bookProperties.setCollectNum(bookProperties.getCollectNum() - 1);
            bookPropertiesService.updateBookProperties(bookProperties);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    /**
     * @Description: 书签
     * @Param: basicType: 类型(图书/期刊/报纸/古籍)
     * @Param: title: 提名
     * @Param: sourceName: 出处
     * @Param: content: 书签名称
     * @Return: AjaxResult
     */
    @UserLoginToken
    @ApiOperation(value = "书签", notes = "")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "提名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "content", value = "书签名称", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping("/tag")
    public AjaxResult tag(HttpServletRequest request, @RequestBody UsercReadHistory usercReadHistory) throws Exception {
        try {
            // A bookmark needs a source, a title, a page number, content (read through getConnent)
            // and an identifier. The same error message covers any of them being empty.
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(request.getHeader("token"))));
            //入参验证
            if (usercReadHistory.getUsercId() == null || StringUtils.isEmpty(usercReadHistory.getSourceId()) ||
                    StringUtils.isEmpty(usercReadHistory.getTitle()) || StringUtils.isEmpty(usercReadHistory.getPageNumber())
                    || StringUtils.isEmpty(usercReadHistory.getConnent()) || StringUtils.isEmpty(usercReadHistory.getIdentifier())) {
                return AjaxResult.error("用户信息或图书信息为空");
            }
            // Volume and page number are part of this probe, so matching is per user, source,
            // volume and page.
            UsercReadHistory usercReadHistory1 = new UsercReadHistory();
            usercReadHistory1.setSourceId(usercReadHistory.getSourceId());
            usercReadHistory1.setUsercId(usercReadHistory.getUsercId());
            usercReadHistory1.setVolume(usercReadHistory.getVolume());
            usercReadHistory1.setBasicType("图书");
            usercReadHistory1.setReadHistoryType("书签");
            usercReadHistory1.setPageNumber(usercReadHistory.getPageNumber());
            //书签同一页数只能保存一个，保留最新
            List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory1);
            // If a bookmark already exists for that page, the first match is deleted before the
            // new one is inserted, so the latest bookmark replaces it. For example, saving page 12
            // twice leaves only the second entry.
            if (list.size() > 0) {
                usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(list.get(0).getReadHistoryId());
            }
            usercReadHistory.setBasicType("图书");
            usercReadHistory.setSourceName(usercReadHistory.getTitle());
            usercReadHistory.setCreateTime(new Date());
            usercReadHistory.setReadHistoryType("书签");
            usercReadHistory.setReferer(request.getHeader("Referer"));
            usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    /**
     * @Description: 删除书签
     * @Param readHistoryId: 书签id
     * @return AjaxResult
     */
    @UserLoginToken
    @ApiOperation(value = "删除书签")
    @RequestMapping("/removeTag")
    public AjaxResult removeTag(HttpServletRequest request, Long readHistoryId) throws Exception {
        try {
            //入参验证
            if (readHistoryId == null || !isOwnRecord(request, readHistoryId)) {
                return AjaxResult.error("书签信息为空");
            }
            usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(readHistoryId);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }


    /**
     * @Description: 勘误
     * @Param: basicType: 类型(图书/期刊/报纸/古籍)
     * @Param: title: 提名
     * @Param: sourceName: 出处
     * @Param: content: 勘误内容
     * @Return: AjaxResult
     */
    @UserLoginToken
    @ApiOperation(value = "勘误", notes = "")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "提名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "content", value = "勘误内容", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping("/correctError")
    public AjaxResult correctError(HttpServletRequest request, @RequestBody UsercReadHistory usercReadHistory) throws Exception {
        try {
            // Errata need the same fields as a bookmark. No probe is run, so repeated reports for
            // one page are all kept as separate rows.
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(request.getHeader("token"))));
            //入参验证
            if (usercReadHistory.getUsercId() == null || StringUtils.isEmpty(usercReadHistory.getSourceId())
                    || StringUtils.isEmpty(usercReadHistory.getPageNumber()) ||
                    StringUtils.isEmpty(usercReadHistory.getTitle()) || StringUtils.isEmpty(usercReadHistory.getConnent()) || StringUtils.isEmpty(usercReadHistory.getIdentifier())) {
                return AjaxResult.error("用户信息或图书信息为空");
            }
            usercReadHistory.setBasicType("图书");
            usercReadHistory.setSourceName(usercReadHistory.getTitle());
            usercReadHistory.setCreateTime(new Date());
            usercReadHistory.setReadHistoryType("勘误");
            usercReadHistory.setReferer(request.getHeader("Referer"));
            usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    /**
     * @Description: 批量删除勘误
     * @Param: readHistoryIds: 勘误id
     * @Return: AjaxResult
     */
    @UserLoginToken
    @ApiOperation(value = "批量删除勘误")
    @RequestMapping("/removecorrectError")
    public AjaxResult removecorrectError(HttpServletRequest request, String readHistoryIds) throws Exception {
        try {
            // The ids arrive as one string. It is parsed with Convert.toLongArray for the checks,
            // and the same raw string is handed to the batch delete.
            if (StringUtils.isEmpty(readHistoryIds)) {
                return AjaxResult.error("勘误信息为空");
            }
            // Every id is checked before anything is deleted. One missing or foreign id rejects
            // the whole batch and leaves all the rows in place.
            for (Long readHistoryId : Convert.toLongArray(readHistoryIds)) {
                if (!isOwnRecord(request, readHistoryId)) {
                    return AjaxResult.error("勘误信息为空");
                }
            }
            usercReadHistoryService.deleteUsercReadHistoryByReadHistoryIds(readHistoryIds);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    /**
     * @Description: 删除勘误
     * @Param: readHistoryId: 勘误id
     * @Return: AjaxResult
     */
    @UserLoginToken
    @ApiOperation(value = "删除勘误")
    @RequestMapping("/removeCorrectError")
    public AjaxResult removeCorrectError(HttpServletRequest request, Long readHistoryId) throws Exception {
        try {
            //入参验证
            if (readHistoryId == null || !isOwnRecord(request, readHistoryId)) {
                return AjaxResult.error("勘误信息为空");
            }
            usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(readHistoryId);
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            // Here readHistoryId fills the placeholder and the exception comes last, so both the
            // id and the stack trace are logged.
            log.error("根据参数【token：{}】删除勘误失败", readHistoryId, e);
            return AjaxResult.error("删除勘误失败");
        }
    }

    /**
     * Checks that a stored row belongs to the token's user by comparing text forms. For example, a
     * stored id of 7L becomes "7" and matches a token id of "7" but not "07". A stored null
     * becomes "null", and a missing row returns false before any comparison.
     */
    private boolean isOwnRecord(HttpServletRequest request, Long readHistoryId) {
        UsercReadHistory usercReadHistory = usercReadHistoryService.selectUsercReadHistoryByReadHistoryId(readHistoryId);
        return usercReadHistory != null && String.valueOf(usercReadHistory.getUsercId()).equals(JWTUtil.getUsercId(request.getHeader("token")));
    }

    /**
     * @Description: 阅读遇到新页面向服务器请求
     * @Param: token: 登录标识
     * @Param: sourceId: 图书关联id
     * @Param: volume: 多卷册
     * @Param: pageNumber: 页码
     * @Param: title: 提名
     * @Return: AjaxResult
     */
    @UserLoginToken
    @ApiOperation(value = "阅读")
    @RequestMapping("/read")
    public AjaxResult read(HttpServletRequest request, @RequestBody UsercReadHistory usercReadHistory) throws Exception {
        try {
            // The token user, a source, a page number and a title are required, and volume is
            // optional.
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(request.getHeader("token"))));
            //入参验证
            if (usercReadHistory.getUsercId() == null || StringUtils.isEmpty(usercReadHistory.getSourceId()) ||
                    StringUtils.isEmpty(usercReadHistory.getPageNumber()) || StringUtils.isEmpty(usercReadHistory.getTitle())) {
                return AjaxResult.error("用户信息或图书信息为空");
            }
            // The probe keys on user, source and volume, so each volume of a multi-volume book
            // keeps its own progress row.
            UsercReadHistory usercReadHistory1 = new UsercReadHistory();
            usercReadHistory1.setUsercId(usercReadHistory.getUsercId());
            usercReadHistory1.setSourceId(usercReadHistory.getSourceId());
            usercReadHistory1.setVolume(usercReadHistory.getVolume());
            usercReadHistory1.setBasicType("图书");
            usercReadHistory1.setReadHistoryType("阅读");
            //阅读同一本图书只保存一条阅读记录，根据页码更新进度
            List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory1);
            // The first visit inserts a row. The time is set through setUpdateTime here, not
            // through setCreateTime as in the other inserts.
            if (list.size() < 1) {
                usercReadHistory.setReadHistoryType("阅读");
                usercReadHistory.setBasicType("图书");
                usercReadHistory.setSourceName(usercReadHistory.getTitle());
                usercReadHistory.setUpdateTime(new Date());
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
            } else {
                // Only the first match is updated.
                UsercReadHistory usercReadHistory2 = list.get(0);
                //只有新页码大于已记录页码时才更新进度
                if (Integer.parseInt(usercReadHistory2.getPageNumber()) < Integer.parseInt(usercReadHistory.getPageNumber())) {
                    usercReadHistory2.setPageNumber(usercReadHistory.getPageNumber());
                    usercReadHistory2.setUpdateTime(new Date());
                    usercReadHistoryService.updateUsercReadHistory(usercReadHistory2);
                }
            }
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            // The message speaks of a user lookup, but it covers any failure in recording
            // progress, including page-number parsing.
            log.error("根据参数【token：{}】查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }


}
