/*
 * Spring REST handlers under /api2/userreadhistory that record, look up, list, edit and delete a
 * user's reading-history rows as UsercReadHistory objects through IUsercReadHistoryService. Those
 * rows are favourites (收藏), bookmarks (书签), reads (阅读) and note-style entries. Most write handlers
 * first check the token header with JWTUtil.verify and take the user id from the same token. They
 * then fill a record from request values and get a source title from the book, newspaper or
 * literature properties service, keyed by sourceId. Favourite and read writes first query with the
 * partly filled record and then refuse, refresh or insert. Delete and update use isOwnRecord to
 * confirm the row belongs to the caller, and every handler except /list catches exceptions, logs
 * them and returns an error AjaxResult.
 */
package com.gardanex.api.front2.userc;

import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.enums.user.LoginTokenEnums;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.cms.util.NumberUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.net.URLEncoder;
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

/**
 * 控制器
 *
 */
@Api(value = "UserReadHistory", tags = "用户阅读勘误收藏编辑")
@RestController
@RequestMapping("/api2/userreadhistory")
public class UserReadHistoryController2 extends BaseApiController {
    /**
     * Shared by all handlers; where a message has a token placeholder, a fixed mask string is
     * logged instead of the token.
     */
    private static final Logger log = LoggerFactory.getLogger(UserReadHistoryController2.class);
    /**
     * Used by every endpoint for the queries, inserts, updates and deletes on the reading-history
     * rows.
     */
    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;
    /**
     * Gives the title for sourceIds with the book type code, and is the fallback for unmatched
     * codes in collection and read.
     */
    @Autowired
    private IBookPropertiesService bookPropertiesService;

    /**
     * Gives the title for 古籍 sources, chosen by type code in collection and read and by the
     * basicType label in tag and correctError.
     */
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;
    /**
     * Gives the title for newspaper sources, chosen by type code or by the 报纸 label.
     */
    @Autowired
    private INewspaperPropertiesService newspaperPropertiesService;

    /**
     * Adds a 收藏 record. After the token check, the request values and the token's user id go on a
     * new record, which first serves as the query filter. Any match returns 该资源已收藏 and nothing is
     * inserted. Otherwise the source title is looked up, the times, type and Referer are added,
     * and the row is inserted and returned.
     */
    @UserLoginToken
    @ApiOperation(value = "收藏")
    @ApiImplicitParams({
            // The header is bound with required = false, so a missing token reaches JWTUtil.verify
            // as null and the result of that call decides the reply.
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "题名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号(章节id)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "collectType", value = "收藏类型: 文献/细粒度/知识", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "页码", required = false, dataType = "String", paramType = "query")})

    @PostMapping("/collection")
    public AjaxResult collection(HttpServletRequest request, @RequestHeader(value = "token", required = false) String token, String basicType,
                                 String title, String collectType, String sourceId, @RequestParam(value = "identifier", required = false) String identifier, String pageNumber) throws Exception {
        // Any exception below is logged and answered with 查询用户信息失败. Examples are a non-numeric
        // user id, a bad percent sequence in title, or a sourceId too short to cut.
        try {
            //验证token有效性
            String verify = JWTUtil.verify(token);
            // Three verify results are handled: only success goes on, tokenExpire and error get
            // their LoginTokenEnums code and message, and any other value falls through to 用户信息异常.
            if ("success".equals(verify)) {
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                // title arrives percent-encoded: URLDecoder turns %XX sequences into UTF-8
                // characters and '+' into a space, and a null title throws and ends in the catch.
                usercReadHistory.setTitle(URLDecoder.decode(title, "utf-8"));
                // The user id comes from the token, never from the request, and must parse as a
                // long.
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                usercReadHistory.setSourceId(sourceId);
                usercReadHistory.setBasicType(basicType);
                usercReadHistory.setIdentifier(identifier);
                usercReadHistory.setPageNumber(pageNumber);
                usercReadHistory.setCollectType(collectType);

                // 查询是否已经收藏
                List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
                // At this point the filter holds only the request values and the user id, so the
                // check runs before sourceName, times and readHistoryType are on the record. A
                // null or empty list lets the insert go ahead.
                if (usercReadHistoryList != null && usercReadHistoryList.size() > 0) {
                    return AjaxResult.error("该资源已收藏");
                }
                // Starts empty and is always replaced by one of the four branches below.
                String sourceName = "";
                // Characters at indexes 4 to 6 of sourceId form a three-character type code; for a
                // sourceId of ABCD123XYZ it is 123. A sourceId shorter than seven characters
                // throws StringIndexOutOfBoundsException, which the catch absorbs.
                String sourceType = sourceId.substring(4, 7);
                // The type code picks which properties service supplies the title; if a lookup
                // returns null, getTitle throws and the request ends in the catch.
                if (ApiConstants.SOURCETYPE_BOOK.equals(sourceType)) { // 图书
                    sourceName = bookPropertiesService.selectBookPropertiesBySourceId(sourceId).getTitle();
                } else if (ApiConstants.SOURCETYPE_NEWSPAPER.equals(sourceType)) {// 报纸
                    sourceName = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId).getTitle();
                } else if (ApiConstants.SOURCETYPE_LITERATURE.equals(sourceType)) { // 古籍
                    sourceName = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId).getTitle();
                } else {
                    // Codes that match none of the three constants fall back to the book service.
                    sourceName = bookPropertiesService.selectBookPropertiesBySourceId(sourceId).getTitle();
                }
                //插入数据
                usercReadHistory.setCreateTime(new Date());
                usercReadHistory.setSourceName(sourceName);
                usercReadHistory.setUpdateTime(new Date());
                // The type is fixed to 收藏, so this endpoint cannot store any other kind of record.
                usercReadHistory.setReadHistoryType("收藏");
                // The Referer header is stored as sent and is null when the browser omits it.
                usercReadHistory.setReferer(request.getHeader("Referer"));
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                // The inserted record object itself is the success data.
                return AjaxResult.success(usercReadHistory);
            } else {
                // Token failures return a bare AjaxResult filled with the enum's code and msg
                // rather than AjaxResult.error.
                if ("tokenExpire".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                    return result;
                } else if ("error".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                    return result;
                }
            }
            // Reached only when verify returns something other than the three handled values.
            return AjaxResult.error("用户信息异常");
        } catch (Exception e) {
            // The exception is the last argument after the single placeholder, so SLF4J logs its
            // stack trace.
            log.error("根据参数【token：{}】查询用户信息失败", "******", e);
        }
        // Reached only from the catch, since every path in the try returns.
        return AjaxResult.error("查询用户信息失败");
    }

    /**
     * Body-based variant of collection: the whole record comes as JSON, only the title is decoded
     * and the user id replaced from the token. No source title is looked up, so sourceName is
     * whatever the body carried. A duplicate is answered with 已收藏.
     */
    @PostMapping("/collection1")
    @UserLoginToken
    public AjaxResult collection1(HttpServletRequest request, @RequestHeader(value = "token", required = false) String token, @RequestBody UsercReadHistory usercReadHistory) throws Exception {
        try {
            //验证token有效性
            String verify = JWTUtil.verify(token);
            if ("success".equals(verify)) {
                // A body without a title makes decode throw, ending in the catch.
                usercReadHistory.setTitle(URLDecoder.decode(usercReadHistory.getTitle(), "utf-8"));
                // Overwrites any usercId sent in the body, so both the duplicate query and the
                // insert use the token's user.
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                // 查询是否已经收藏
                List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
                // The filter is the body as sent plus the decoded title and user id, so every
                // other field the client filled in is part of the duplicate query.
                if (usercReadHistoryList != null && usercReadHistoryList.size() > 0) {
                    return AjaxResult.error("已收藏");
                }
                //插入数据
                usercReadHistory.setCreateTime(new Date());
                usercReadHistory.setUpdateTime(new Date());
                // Fixed type, set after the duplicate query like the times and Referer.
                usercReadHistory.setReadHistoryType("收藏");
                usercReadHistory.setReferer(request.getHeader("Referer"));
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                return AjaxResult.success(usercReadHistory);
            } else {
                if ("tokenExpire".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                    return result;
                } else if ("error".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                    return result;
                }
            }
            // Reached only for verify results other than the three handled ones.
            return AjaxResult.error("用户信息异常");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", "******", e);
        }
        return AjaxResult.error("查询用户信息失败");
    }

    /**
     * 添加书签
     */
    @UserLoginToken
    @ApiOperation(value = "书签")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "题名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号(章节id)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "connent", value = "书签名称", required = false, dataType = "String", paramType = "query"),
    })
    @PostMapping("/tag")
    public AjaxResult tag(HttpServletRequest request, @RequestHeader(value = "token", required = false) String token, String basicType, String title, String sourceId, String identifier, String pageNumber, @RequestParam(value = "connent", required = false) String connent) throws Exception {
        // Adds a 书签 record. For 古籍 the volume number is read from the Referer and added to the
        // title, and the source title comes from the service that matches basicType. There is no
        // duplicate query, so repeat calls add repeat rows.
        try {
            //验证token有效性
            String verify = JWTUtil.verify(token);
            if ("success".equals(verify)) {
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setBasicType(basicType);
                String volumeString = "";
                String sourceName = "";
                // Only the exact label 古籍 triggers the volume suffix; all other labels keep
                // volumeString empty.
                if ("古籍".equals(basicType)) {
                    // A missing Referer header leaves ref null, and the indexOf call then throws
                    // and ends in the catch.
                    String ref = request.getHeader("Referer");
                    int start = ref.indexOf("volume=");
                    // start must be above zero, so a Referer that begins with volume= is treated
                    // as having none. Example: for /read?id=9&volume=3&page=2, start points at
                    // volume=, end at the next &, and volumeStr is volume=3.
                    if (start > 0) {
                        int end = ref.indexOf("&", start);
                        String volumeStr;
                        // With no & after it, the volume runs to the end of the Referer.
                        if (end < 0) {
                            volumeStr = ref.substring(start);
                        } else {
                            volumeStr = ref.substring(start, end);
                        }
                        // split needs a second part: volume= with nothing after it splits to one
                        // element and is skipped.
                        if (StringUtils.isNotEmpty(volumeStr) && volumeStr.split("=").length > 1) {
                            String volume = volumeStr.split("=")[1];
                            try {
                                // Integer.valueOf throws NumberFormatException for text such as 3a
                                // or values outside int range. That is logged only at debug level,
                                // and the title gets no suffix.
                                int volumeInt = Integer.valueOf(volume);
                                // For volume 3 the suffix is (第, then
                                // NumberUtil.convertToChinese(3), then 册).
                                volumeString = "(第" + NumberUtil.convertToChinese(volumeInt) + "册)";
                            } catch (NumberFormatException e) {
                                log.debug("添加勘误时卷册数字转换失败{}" + volume);
                            }
                        }
                    }
                    // The 古籍 title lookup runs whether or not a volume was found.
                    sourceName = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId).getTitle();
                }
                // Three separate checks on the same label, so at most one matches. Labels such as
                // 期刊 match none and leave sourceName empty.
                if ("图书".equals(basicType)) {
                    sourceName = bookPropertiesService.selectBookPropertiesBySourceId(sourceId).getTitle();
                }
                if ("报纸".equals(basicType)) {
                    sourceName = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId).getTitle();
                }

                // The volume suffix is appended after decoding, so it is stored as plain text.
                usercReadHistory.setTitle(URLDecoder.decode(title, "utf-8") + volumeString);
                usercReadHistory.setSourceName(sourceName);
                usercReadHistory.setPageNumber(pageNumber);
                usercReadHistory.setConnent(connent);
                // User id from the token, as in the other write handlers.
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                usercReadHistory.setCreateTime(new Date());
                usercReadHistory.setUpdateTime(new Date());
                // Fixed type for every row this endpoint writes.
                usercReadHistory.setReadHistoryType("书签");
                usercReadHistory.setSourceId(sourceId);
                usercReadHistory.setIdentifier(identifier);
                // The same Referer the volume was read from is stored with the row.
                usercReadHistory.setReferer(request.getHeader("Referer"));
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                return AjaxResult.success(usercReadHistory);
            } else {
                if ("tokenExpire".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                    return result;
                } else if ("error".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                    return result;
                }
            }
            // Reached only for verify results other than the three handled ones.
            return AjaxResult.error("用户信息异常");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", "******", e);
        }
        return AjaxResult.error("查询用户信息失败");

    }


    /**
     * 添加阅读
     */
    @UserLoginToken
    @ApiOperation(value = "阅读")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "题名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "collectType", value = "收藏类型: 文献/细粒度/知识", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping(value = "/read")
    public AjaxResult read(HttpServletRequest request, @RequestHeader(value = "token", required = true) String token, String basicType, String title, @RequestParam(value = "sourceName", required = false) String sourceName, String sourceId, String identifier, String pageNumber, String collectType) throws Exception {
        // Records a 阅读 event: if a matching record exists, only its updateTime is refreshed;
        // otherwise a new row is inserted. A sourceName sent in the request is used as given when
        // not blank, and only a blank or missing one triggers a title lookup.
        try {
            //验证token有效性
            String verify = JWTUtil.verify(token);
            if ("success".equals(verify)) {
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setBasicType(basicType);
                // Same decoding rules as the other handlers; a null title throws and ends in the
                // catch.
                usercReadHistory.setTitle(URLDecoder.decode(title,"utf-8"));
                usercReadHistory.setPageNumber(pageNumber);
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                // Set before the query, so the match below is run with readHistoryType 阅读 on the
                // filter.
                usercReadHistory.setReadHistoryType("阅读");
                usercReadHistory.setIdentifier(identifier);
                usercReadHistory.setCollectType(collectType);

                // isNotBlank treats a whitespace-only name as missing, so such a value is replaced
                // by the looked-up title.
                if (StringUtils.isNotBlank(sourceName)) {
                    usercReadHistory.setSourceName(sourceName);
                } else {
                    // Same three-character type code as in collection, but cut only when
                    // sourceName is blank, so short sourceIds pass when a name is sent.
                    String sourceType = sourceId.substring(4, 7);
                    // Each branch matches the type code or the basicType label, in this order, so
                    // a book code or 图书 wins over the later cases. When the code is not the book
                    // code, a null basicType makes equals throw and the request ends in the catch.
                    if (ApiConstants.SOURCETYPE_BOOK.equals(sourceType) || basicType.equals("图书")) { // 图书
                        sourceName = bookPropertiesService.selectBookPropertiesBySourceId(sourceId).getTitle();
                    } else if (ApiConstants.SOURCETYPE_NEWSPAPER.equals(sourceType) || basicType.equals("报纸")) {// 报纸
                        sourceName = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId).getTitle();
                    } else if (ApiConstants.SOURCETYPE_LITERATURE.equals(sourceType) || basicType.equals("古籍")) { // 古籍
                        sourceName = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId).getTitle();
                    } else {
                        // Anything left unmatched falls back to the book service.
                        sourceName = bookPropertiesService.selectBookPropertiesBySourceId(sourceId).getTitle();
                    }
                    usercReadHistory.setSourceName(sourceName);
                }

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("beginTime", DateUtils.getDate() + " 00:00:00");
                params.put("endTime", DateUtils.getDate() + " 23:59:59");
                // The filter carries the request values, user id, type 阅读 and the resolved
                // sourceName; no times or Referer are set yet.
                List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
                if (usercReadHistoryList != null && usercReadHistoryList.size() > 0) {
                    // Only the first match is used, whatever the list's order.
                    UsercReadHistory usercReadHistoryDB = usercReadHistoryList.get(0);
                    // Only updateTime changes on an existing row, so repeated reads of the same
                    // item keep reusing that row instead of adding new ones.
                    usercReadHistoryDB.setUpdateTime(new Date());
                    usercReadHistoryService.updateUsercReadHistory(usercReadHistoryDB);
                } else {
                    // Referer and createTime are recorded only when a new row is created.
                    usercReadHistory.setReferer(request.getHeader("Referer"));
                    usercReadHistory.setCreateTime(new Date());
                    usercReadHistory.setUpdateTime(new Date());
                    usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                }
                // Both paths answer with the same fixed message, not with the record.
                return AjaxResult.success("操作成功!");
            } else {
                if ("tokenExpire".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                    return result;
                } else if ("error".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                    return result;
                }
            }
            return AjaxResult.error("用户信息异常");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", "******", e);
        }
        return AjaxResult.error("查询用户信息失败");
    }


    /**
     * 勘误
     */
    @UserLoginToken
    @ApiOperation(value = "勘误")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "题名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "connent", value = "标注内容：勘误/书签/批注内容", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "readHistoryType", value = "记录类型:收藏/勘误/阅读/书签/批注", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "oldConnent", value = "原文内容:勘误/书签/批注内容", required = true, dataType = "String", paramType = "query"),
    })
    @RequestMapping(value = "/correct-error")
    public AjaxResult correctError(HttpServletRequest request, @RequestHeader(value = "token", required = true) String token, String basicType, String title, String sourceId, String identifier, String pageNumber, String connent, String readHistoryType, String oldConnent) throws Exception {
        // Inserts a note-style record whose type comes from readHistoryType, so one handler stores
        // 勘误 and other annotation kinds. Title and source handling match tag, including the 古籍
        // volume suffix from the Referer. connent and oldConnent are URL-encoded before storage.
        try {

            //验证token有效性
            String verify = JWTUtil.verify(token);
            if ("success".equals(verify)) {
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setBasicType(basicType);
                String volumeString = "";
                String sourceName = "";
                if ("古籍".equals(basicType)) {
                    String ref = request.getHeader("Referer");
                    // Same volume= extraction as in tag: a Referer ending in &volume=12, with no
                    // later &, gives volumeStr volume=12 and then volume 12.
                    int start = ref.indexOf("volume=");
                    if (start > 0) {
                        int end = ref.indexOf("&", start);
                        String volumeStr;
                        if (end < 0) {
                            volumeStr = ref.substring(start);
                        } else {
                            volumeStr = ref.substring(start, end);
                        }
                        if (StringUtils.isNotEmpty(volumeStr) && volumeStr.split("=").length > 1) {
                            String volume = volumeStr.split("=")[1];
                            try {
                                int volumeInt = Integer.valueOf(volume);
                                volumeString = "(第" + NumberUtil.convertToChinese(volumeInt) + "册)";
                            } catch (NumberFormatException e) {
                                log.debug("添加" + readHistoryType + "时卷册数字转换失败{}" + volume);
                            }
                        }
                    }
                    // As in tag, the 古籍 title lookup does not depend on a volume being found.
                    sourceName = literaturePropertiesService.selectLiteraturePropertiesBySourceId(sourceId).getTitle();
                }
                // Labels other than 古籍, 图书 and 报纸 leave sourceName empty.
                if ("图书".equals(basicType)) {
                    sourceName = bookPropertiesService.selectBookPropertiesBySourceId(sourceId).getTitle();
                }
                if ("报纸".equals(basicType)) {
                    sourceName = newspaperPropertiesService.selectNewspaperPropertiesBySourceId(sourceId).getTitle();
                }

                // The decoded title with any volume suffix is stored as plain text.
                usercReadHistory.setTitle(URLDecoder.decode(title, "utf-8") + volumeString);
                usercReadHistory.setSourceName(sourceName);
                usercReadHistory.setSourceId(sourceId);
                usercReadHistory.setIdentifier(identifier);
                usercReadHistory.setPageNumber(pageNumber);
                // connent is stored percent-encoded: a space becomes +, and non-ASCII text becomes
                // the %XX bytes of its UTF-8 form, so readers must decode it. A null connent
                // throws and ends in the catch.
                usercReadHistory.setConnent(URLEncoder.encode(connent, "utf-8"));
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                usercReadHistory.setCreateTime(new Date());
                usercReadHistory.setUpdateTime(new Date());
                // readHistoryType is stored as sent and is not checked against any list of values
                // here.
                usercReadHistory.setReadHistoryType(readHistoryType);
                // oldConnent gets the same encoding, and a null value throws the same way.
                usercReadHistory.setOldConnent(URLEncoder.encode(oldConnent, "utf-8"));
                usercReadHistory.setReferer(request.getHeader("Referer"));
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                // Only a fixed message is returned, not the inserted record.
                return AjaxResult.success("操作成功!");
            } else {
                if ("tokenExpire".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                    return result;
                } else if ("error".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                    return result;
                }
            }
            return AjaxResult.error("用户信息异常");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", "******", e);
        }
        // The catch here answers 系统异常 instead of 查询用户信息失败.
        return AjaxResult.error("系统异常");
    }

    /**
     * 删除
     */
    @UserLoginToken
    @ApiOperation(value = "删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "readHistoryId", value = "唯一标识号", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping("/delete")
    public AjaxResult delete(HttpServletRequest request, String readHistoryId) throws Exception {
        // Deletes one row by id, but only after isOwnRecord confirms it belongs to the user named
        // in the token header. An id that does not parse as a long also ends in 删除信息失败 through the
        // catch.
        try {
            // The user id is taken with JWTUtil.getUsercId from the raw token header and must
            // parse as a long.
            Long usercId = Long.parseLong(JWTUtil.getUsercId(request.getHeader("token")));
            // A missing row and a row owned by another user get the same reply, so the two cases
            // look alike to the caller.
            if (!isOwnRecord(usercId, Long.parseLong(readHistoryId))) {
                return AjaxResult.error("删除信息失败");
            }
            // readHistoryId is parsed again here; the same string already parsed in the ownership
            // check.
            usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(Long.parseLong(readHistoryId));
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("根据参数【readHistoryId：{}】删除信息失败", readHistoryId, e);
        }
        return AjaxResult.error("删除信息失败");
    }

    /**
     * Loads the row by id and returns true only when it exists and its usercId equals the given
     * one. Long.equals compares values, so two separate Long objects holding 42 match. A null
     * usercId argument throws NullPointerException, which both callers' catch blocks absorb.
     */
    private boolean isOwnRecord(Long usercId, Long readHistoryId) {
        UsercReadHistory usercReadHistory = usercReadHistoryService.selectUsercReadHistoryByReadHistoryId(readHistoryId);
        return usercReadHistory != null && usercId.equals(usercReadHistory.getUsercId());
    }

    /**
     * Paged list of the caller's records at /list1. Each optional filter is applied only when
     * non-empty: the date range and search text go into the params map, and the rest go on as
     * record fields. page and rows are not bound as method parameters here.
     */
    @UserLoginToken
    @ApiOperation(value = "查询收藏/勘误/阅读/书签记录列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "basicType", value = "类型", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "collectType", value = "收藏类型: 文献/细粒度/知识", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "readHistoryType", value = "类型(收藏/勘误/阅读/书签)", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "beginTime", value = "开始时间", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "endTime", value = "结束时间", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "searchText", value = "搜索内容", dataType = "string", paramType = "query"),
    })
    @PostMapping("/list1")
    public AjaxResult list(@RequestHeader(value = "token", required = false) String token,
                           @RequestParam(value = "basicType", required = false) String basicType,
                           @RequestParam(value = "collectType", required = false) String collectType,
                           @RequestParam(value = "readHistoryType", required = false) String readHistoryType,
                           @RequestParam(value = "beginTime", required = false) String beginTime,
                           @RequestParam(value = "endTime", required = false) String endTime,
                           @RequestParam(value = "searchText", required = false) String searchText) {
        // Any failure, such as a token without a numeric user id, is logged with the date range
        // and answered with a plain AjaxResult.error().
        try {
            String usercId = JWTUtil.getUsercId(token);
            // Page setup from BaseApiController runs before the only select in this method, and
            // getEasyUIDataTable wraps that select's result below.
            easyUIStartPage();
            Map<String, Object> params = new HashMap<String, Object>();
            // isNotEmpty skips null and empty strings, so an absent parameter leaves its key out
            // of params; a value of only spaces is still added.
            if (StringUtils.isNotEmpty(beginTime)) {
                params.put("beginTime", beginTime);
            }
            if (StringUtils.isNotEmpty(endTime)) {
                params.put("endTime", endTime);
            }
            if (StringUtils.isNotEmpty(searchText)) {
                params.put("searchText", searchText);
            }
            UsercReadHistory usercReadHistory = new UsercReadHistory();
            // The list is always restricted by setting the token's user id on the filter.
            usercReadHistory.setUsercId(Long.parseLong(usercId));
            usercReadHistory.setParams(params);
            if (StringUtils.isNotEmpty(basicType)) {
                usercReadHistory.setBasicType(basicType);
            }
            if (StringUtils.isNotEmpty(readHistoryType)) {
                usercReadHistory.setReadHistoryType(readHistoryType);
            }
            if (StringUtils.isNotEmpty(collectType)) {
                usercReadHistory.setCollectType(collectType);
            }
            List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(usercReadHistoryList);
            // The paged table is wrapped as the data of a success AjaxResult.
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            // Two placeholders for the dates, with the exception last so its stack trace is
            // logged.
            log.error("根据参数【beginTime：{}, endTime：{}】，查询检索记录列表失败！", beginTime, endTime, e);
        }
        return AjaxResult.error();
    }

    /**
     * 判断 收藏/勘误/阅读/书签记录是否存在，如果存在就把查询到的数据返回回去
     *
     * @param usercReadHistory
     * @return
     */
    @PostMapping("/isExist")
    @UserLoginToken
    @ApiOperation(value = "查询收藏/勘误/阅读/书签记录是否存在，如果存在就把查询到的数据返回回去")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/古籍)", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "readHistoryType", value = "类型(收藏/勘误/阅读/书签)", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "题名", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "出处", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNumber", value = "页码", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "collectType", value = "收藏类型: 文献/细粒度/知识", dataType = "string", paramType = "query"),})
    public AjaxResult isExist(@RequestHeader(value = "token", required = false) String token, @RequestBody UsercReadHistory usercReadHistory) {
        // Looks up the caller's records matching the JSON body and returns the first one, or null
        // as the success data when nothing matches. The title is always decoded, so a body without
        // one throws and ends in AjaxResult.error().
        try {
            String usercId = JWTUtil.getUsercId(token);
            usercReadHistory.setUsercId(Long.parseLong(usercId));
            usercReadHistory.setTitle(URLDecoder.decode(usercReadHistory.getTitle(), "utf-8"));
            if (usercReadHistory.getSourceName() != null) {
                // sourceName is optional, so it is decoded only when present.
                usercReadHistory.setSourceName(URLDecoder.decode(usercReadHistory.getSourceName(), "utf-8"));
            }
            List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            // The casts to Object let the conditional mix a record and null; a null list from the
            // service would throw here and end in the catch.
            return AjaxResult.success(usercReadHistoryList.size() > 0 ? (Object) usercReadHistoryList.get(0) : (Object) null);
        } catch (Exception e) {
            log.error("根据参数【basicType：{}, readHistoryType：{},title:{},sourceName:{},pageNumber:{}】，查询收藏结果失败！", usercReadHistory, e);
        }
        return AjaxResult.error();
    }

    /**
     * Second paged list, at /list. Query fields bind straight from request parameters into a
     * UsercReadHistory, and only beginTime and endTime go into params. It returns
     * EasyUITableDataInfo itself rather than an AjaxResult and has no try block, so a bad token or
     * failed query propagates out of the handler.
     */
    @UserLoginToken
    @ApiOperation(value = "个人中心查询收藏，书签，阅读，勘误列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "提名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "beginTime", value = "开始时间", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "readHistoryType", value = "类型(收藏/勘误/阅读/书签)", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "endTime", value = "结束时间", dataType = "string", paramType = "query"),
    })
    @PostMapping("/list")
    public EasyUITableDataInfo list(@RequestHeader(value = "token", required = false) String token, UsercReadHistory usercReadHistory,
                                    @RequestParam(value = "beginTime", required = false) String beginTime,
                                    @RequestParam(value = "endTime", required = false) String endTime) {
        // Same isNotEmpty rule as list1: empty or missing times are left out of params.
        Map<String, Object> params = new HashMap<String, Object>();
        if (StringUtils.isNotEmpty(beginTime)) {
            params.put("beginTime", beginTime);
        }
        if (StringUtils.isNotEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        usercReadHistory.setParams(params);
        // Set after binding, so any usercId sent as a parameter is overwritten by the token's
        // user.
        usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
        // Page setup runs once the filter is ready, right before the select.
        easyUIStartPage();
        List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
        return getEasyUIDataTable(list);
    }


    /**
     * 取消收藏
     */
    @UserLoginToken
    @ApiOperation(value = "取消收藏")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "title", value = "提名", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
    })
    @RequestMapping(value = "/cancelCollection")
    public AjaxResult cancelCollection(@RequestHeader(value = "token", required = false) String token, @RequestBody UsercReadHistory usercReadHistory) throws Exception {
        // Removes a favourite. The body must carry readHistoryId, the body fields plus the token's
        // user id filter the select, and the first row returned is deleted by its own id. No match
        // gives 您没有收藏该文献书籍.
        try {
            usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
            // A body without readHistoryId is refused before any query is run.
            if (usercReadHistory.getUsercId() == null || usercReadHistory.getReadHistoryId() == null) {
                return AjaxResult.error("用户信息或图书信息为空");
            }
            List<UsercReadHistory> list = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            if (list.size() < 1) {
                return AjaxResult.error("您没有收藏该文献书籍");
            }
            // The id deleted comes from the first matched row, not directly from the body.
            usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(list.get(0).getReadHistoryId());
            return AjaxResult.success("操作成功");
        } catch (Exception e) {
            // The token is not part of this log message; only the exception is passed.
            log.error("根据参数【token】查询用户信息失败", e);
        }
        return AjaxResult.error("查询用户信息失败");
    }

    /**
     * 编辑勘误关联
     */
    @UserLoginToken
    @ApiOperation(value = "编辑勘误")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "readHistoryId", value = "id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "content", value = "书签名称", required = true, dataType = "String", paramType = "query"),
    })
    @PostMapping("/update")
    public AjaxResult update(HttpServletRequest request, @RequestHeader("token") String token, String content, String readHistoryId) throws Exception {
        // Replaces the connent of one record after the token check and an ownership check. Only
        // readHistoryId and connent are set on the object passed to the service, whose int result
        // is sent back as the data. content is stored as given, without the URL encoding that
        // correctError applies.
        try {
            //验证token有效性
            String verify = JWTUtil.verify(token);
            if ("success".equals(verify)) {
                // A row of another user, or one that does not exist, is refused with 用户信息异常, the
                // same text as an unrecognised verify result.
                if (!isOwnRecord(Long.parseLong(JWTUtil.getUsercId(token)), Long.parseLong(readHistoryId))) {
                    return AjaxResult.error("用户信息异常");
                }
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setReadHistoryId(Long.parseLong(readHistoryId));
                usercReadHistory.setConnent(content);
                // Integer.valueOf boxes the int returned by the service so it can be the success
                // data.
                return AjaxResult.success(Integer.valueOf(usercReadHistoryService.updateUsercReadHistory(usercReadHistory)));
            } else {
                if ("tokenExpire".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                    return result;
                } else if ("error".equals(verify)) {
                    AjaxResult result = new AjaxResult();
                    result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                    result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                    return result;
                }
            }
            return AjaxResult.error("用户信息异常");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", "******", e);
        }
        // Reached only from the catch; every path in the try returns.
        return AjaxResult.error("系统异常");
    }

}
