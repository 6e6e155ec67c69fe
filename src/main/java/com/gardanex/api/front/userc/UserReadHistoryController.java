/*
 * Serves the HTTP endpoints under /api/userreadhistory that create, look up and delete a user's
 * per-item records of four kinds: favorites (收藏), bookmarks (书签), reading entries (阅读) and
 * corrections (勘误). The four write endpoints first pass the token header to JWTUtil.verify and
 * branch on the status string it returns. On "success" they build a UsercReadHistory from
 * URL-decoded title and source, the numeric user id carried in the token, and a fixed kind
 * literal, then hand it to the injected service. Bookmarks and corrections on 古籍 items also append
 * a volume label taken from the Referer header. The delete, list and existence endpoints skip
 * verify and read the user id straight from the token.
 */
package com.gardanex.api.front.userc;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.enums.user.LoginTokenEnums;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.cms.util.NumberUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercReadHistory;
import com.gardanex.userc.service.IUsercReadHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户阅读、勘误、收藏、书签记录
 */
@Api(value = "UserReadHistory", tags = "用户阅读勘误收藏编辑")
@RestController
@RequestMapping("/api/userreadhistory")
public class UserReadHistoryController extends BaseApiController
{
    /**
     * Shared by every endpoint; each failure is logged here before a generic error result is
     * returned.
     */
    private final static Logger log = LoggerFactory.getLogger(UserReadHistoryController.class);
    /**
     * The only state the controller holds: every insert, query, update and delete goes through
     * this service.
     */
    @Autowired
    private IUsercReadHistoryService usercReadHistoryService;


    /**
     * 收藏
     */
    @UserLoginToken
    @ApiOperation(value = "收藏")
    @ApiImplicitParams({
        // Swagger metadata only. The header is actually bound with @RequestHeader("token"), which
        // defaults to required, so Spring rejects a request without it before the method body
        // runs.
        @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
        @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "title", value = "题名", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping("/collection")
    public AjaxResult collection(HttpServletRequest request,@RequestHeader("token") String token, String basicType, String title, String sourceName, String pageNumber) throws Exception {
        // Any exception in the body is caught below, including decoding or number-parsing
        // failures, and turned into a generic error result instead of propagating.
        try {
            // verify reports its outcome as a status string. Only "success", "tokenExpire" and
            // "error" get their own branch; any other value falls through to the final else.
            String verify=JWTUtil.verify(token);
            if("success".equals(verify)){
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setBasicType(basicType);
                // Title and source arrive percent-encoded and are decoded as UTF-8, so "%E5%8F%A4"
                // becomes one Chinese character and "+" becomes a space. A null or malformed value
                // throws and lands in the catch block.
                usercReadHistory.setTitle(URLDecoder.decode(title,"utf-8"));
                usercReadHistory.setSourceName(URLDecoder.decode(sourceName,"utf-8"));
                // The user id comes from the token, not from a request parameter. A missing or
                // non-numeric id makes parseLong throw, which the catch block turns into an error
                // result.
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                usercReadHistory.setCreateTime(new Date());
                usercReadHistory.setUpdateTime(new Date());
                // The kind is a fixed literal. The list and isExist endpoints filter on these same
                // literal values, so the four strings must stay consistent across endpoints.
                usercReadHistory.setReadHistoryType("收藏");
                usercReadHistory.setPageNumber(pageNumber);
                // The Referer header is stored as sent and may be null when the browser omits it.
                usercReadHistory.setReferer(request.getHeader("Referer"));
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                // Returns the record object just passed to insert, not a plain message.
                return AjaxResult.success(usercReadHistory);
            }else if("tokenExpire".equals(verify)){
                // Built by hand rather than through AjaxResult.error so the client receives the
                // token-specific code and message from LoginTokenEnums.
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }else{
            return AjaxResult.error("用户信息异常");
            }
        } catch (Exception e) {
            // The token itself is written into the error log together with the exception.
            log.error("根据参数【token：{}】查询用户信息失败",token, e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    /**
     * 书签 :
     * 古籍的题名后附加来源页面中的卷册号
     */
    @UserLoginToken
    @ApiOperation(value = "书签")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
        @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "title", value = "题名", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "content", value = "书签名称", required = true, dataType = "String", paramType = "query"),
    })
    @RequestMapping("/tag")
    public AjaxResult tag(HttpServletRequest request,
                                           @RequestHeader(value = "token", required = true) String token,
                                           String basicType, String title, String sourceName, String pageNumber,
                                           String content) throws Exception {
        try {
            String verify=JWTUtil.verify(token);
            if("success".equals(verify)){
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setBasicType(basicType);
                // Stays empty unless a numeric volume is found in the Referer of a 古籍 request, so
                // the title of other types is saved unchanged.
                String volumeString = "";
                if ("古籍".equals(basicType)) {
                    String ref = request.getHeader("Referer");
                    // Locates the volume query parameter in the Referer. A missing header gives
                    // -1, and a match at position 0 is also skipped by the check that follows.
                    int start = ref == null ? -1 : ref.indexOf("volume=");
                    if(start >0){
                        // Searches for the next '&' only after the match, so parameters that come
                        // before volume do not affect the cut.
                        int end = ref.indexOf("&", start);
                        String volumeStr;
                        // No '&' after the match means volume is the last parameter. For
                        // "...?id=5&volume=12" the slice runs to the end and gives "volume=12".
                        if(end < 0){
                            volumeStr = ref.substring(start);
                        }else {
                            volumeStr = ref.substring(start, end);
                        }

                        // Requires a non-empty value after '='. "volume=".split("=") yields only
                        // ["volume"], length 1, so an empty value adds no suffix.
                        if (StringUtils.isNotEmpty(volumeStr) && volumeStr.split("=").length > 1) {
                            String volume = volumeStr.split("=")[1];
                            try {
                                // A value such as "3a" throws NumberFormatException. That is only
                                // logged at debug level, and the title is saved without a volume
                                // suffix.
                                int volumeInt = Integer.valueOf(volume);
                                // With volume "3" the suffix becomes "(第" +
                                // NumberUtil.convertToChinese(3) + "册)", appended after the
                                // decoded title.
                                volumeString = "(第" + NumberUtil.convertToChinese(volumeInt) + "册)";
                            }catch (NumberFormatException e){
                                log.debug("添加勘误时卷册数字转换失败{}" + volume);
                            }
                        }
                    }
                }
                // The suffix is appended after decoding, so only the client-supplied part of the
                // title goes through URLDecoder.
                usercReadHistory.setTitle(URLDecoder.decode(title,"utf-8") + volumeString);
                usercReadHistory.setSourceName(URLDecoder.decode(sourceName,"utf-8"));
                usercReadHistory.setPageNumber(pageNumber);
                // The bookmark name is stored through setConnent exactly as received, without the
                // URL decoding applied to title and sourceName.
                usercReadHistory.setConnent(content);
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                usercReadHistory.setCreateTime(new Date());
                usercReadHistory.setUpdateTime(new Date());
                // Bookmarks share the same record type and service as the other kinds and are told
                // apart only by this literal.
                usercReadHistory.setReadHistoryType("书签");
                usercReadHistory.setReferer(request.getHeader("Referer"));
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                // Like collection, this returns the inserted record object.
                return AjaxResult.success(usercReadHistory);
            }else if("tokenExpire".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }else{
                return AjaxResult.error("用户信息异常");
            }
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败",token, e);
            return AjaxResult.error("查询用户信息失败");
        }
    }


    /**
     * 阅读 :
     * 已有相同阅读记录时只更新其更新时间，否则新增一条记录。
     */
    @UserLoginToken
    @ApiOperation(value = "阅读")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
        @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "title", value = "题名", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping("/read")
    public AjaxResult read(HttpServletRequest request,
                                                    @RequestHeader(value = "token", required = true) String token,
                                                    String basicType, String title, String sourceName, String pageNumber) throws Exception {
        try {
            String verify=JWTUtil.verify(token);
            if("success".equals(verify)){
                // This object first serves as the lookup criteria: same user, kind, type, decoded
                // title, source and page.
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setBasicType(basicType);
                usercReadHistory.setTitle(URLDecoder.decode(title,"utf-8"));
                usercReadHistory.setSourceName(URLDecoder.decode(sourceName,"utf-8"));
                usercReadHistory.setPageNumber(pageNumber);
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                usercReadHistory.setReadHistoryType("阅读");
                Map<String, Object> params = new HashMap<>();
                params.put("beginTime", DateUtils.getDate() + " 00:00:00");
                params.put("endTime", DateUtils.getDate() + " 23:59:59");
                // Looks up records that match the criteria set above. Creation and update times
                // and the Referer are not set yet at this point.
                List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);

                // A repeat read of the same page refreshes the update time of the first match and
                // does not insert a duplicate. Its stored Referer and creation time stay as they
                // were.
                if (usercReadHistoryList != null && usercReadHistoryList.size() > 0) {
                    UsercReadHistory usercReadHistoryDB = usercReadHistoryList.get(0);
                    usercReadHistoryDB.setUpdateTime(new Date());
                    usercReadHistoryService.updateUsercReadHistory(usercReadHistoryDB);
                } else {
                    // The Referer and timestamps are filled only on the insert path, because the
                    // same object was used as query criteria just before.
                    usercReadHistory.setReferer(request.getHeader("Referer"));
                    usercReadHistory.setCreateTime(new Date());
                    usercReadHistory.setUpdateTime(new Date());
                    usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                }
                // Returns only a message, unlike collection and tag, which return the record.
                return AjaxResult.success("操作成功!");
            }else if("tokenExpire".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }else{
                return AjaxResult.error("用户信息异常");
            }
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败",token, e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    /**
     * 勘误
     */
    @ApiImplicitParams({
        @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
        @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/报纸/古籍)", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "title", value = "题名", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "pageNumber", value = "页码", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "sourceName", value = "出处", required = true, dataType = "String", paramType = "query"),
        @ApiImplicitParam(name = "content", value = "书签名称", required = true, dataType = "String", paramType = "query"),
    })
    @UserLoginToken
    @ApiOperation(value = "勘误")
    @RequestMapping("/correct-error")
    public AjaxResult correctError(HttpServletRequest request, @RequestHeader(value = "token", required = true) String token,
                                                   String basicType, String title, String sourceName, String pageNumber,
                                                   String content) throws Exception {
        try {
            String verify=JWTUtil.verify(token);
            if("success".equals(verify)){
                UsercReadHistory usercReadHistory = new UsercReadHistory();
                usercReadHistory.setBasicType(basicType);
                String volumeString = "";
                // Same volume extraction as in tag. Any change to the Referer parsing has to be
                // made in both places to keep bookmark and correction titles alike.
                if ("古籍".equals(basicType)) {
                    String ref = request.getHeader("Referer");
                    int start = ref == null ? -1 : ref.indexOf("volume=");
                    if(start >0){
                        int end = ref.indexOf("&", start);
                        String volumeStr;
                        if(end < 0){
                            volumeStr = ref.substring(start);
                        }else {
                            volumeStr = ref.substring(start, end);
                        }

                        // For "...&volume=" the split gives one element, so no suffix is added and
                        // the title is stored as decoded.
                        if (StringUtils.isNotEmpty(volumeStr) && volumeStr.split("=").length > 1) {
                            String volume = volumeStr.split("=")[1];
                            try {
                                int volumeInt = Integer.valueOf(volume);
                                volumeString = "(第" + NumberUtil.convertToChinese(volumeInt) + "册)";
                            }catch (NumberFormatException e){
                                log.debug("添加勘误时卷册数字转换失败{}" + volume);
                            }
                        }
                    }
                }
                // For a 古籍 correction from "...?volume=2", the title is the decoded title followed
                // by "(第" + NumberUtil.convertToChinese(2) + "册)".
                usercReadHistory.setTitle(URLDecoder.decode(title,"utf-8") + volumeString);
                usercReadHistory.setSourceName(URLDecoder.decode(sourceName,"utf-8"));
                usercReadHistory.setPageNumber(pageNumber);
                // The correction text goes into the same field that holds the bookmark name, again
                // without URL decoding.
                usercReadHistory.setConnent(content);
                usercReadHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
                usercReadHistory.setCreateTime(new Date());
                usercReadHistory.setUpdateTime(new Date());
                // Each correction is inserted as a new record. Unlike read, no existing record is
                // looked up first.
                usercReadHistory.setReadHistoryType("勘误");
                usercReadHistory.setReferer(request.getHeader("Referer"));
                usercReadHistoryService.insertUsercReadHistory(usercReadHistory);
                return AjaxResult.success("操作成功!");
            }else if("tokenExpire".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }else{
                return AjaxResult.error("用户信息异常");
            }
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败",token, e);
            // Returns "系统异常" here, while the other write endpoints return "查询用户信息失败".
            return AjaxResult.error("系统异常");
        }
    }

    /**
     * 删除记录
     */
    @ApiImplicitParams({
        @ApiImplicitParam(name = "readHistoryId", value = "唯一标识号", required = true, dataType = "String", paramType = "query")
    })
    @UserLoginToken
    @ApiOperation(value = "删除")
    @RequestMapping("/delete")
    public AjaxResult delete(HttpServletRequest request, String readHistoryId) throws Exception {
        try {
            // verify is not called here. The user id is read directly from the raw token header
            // and is used only for the ownership check below.
            String usercId = JWTUtil.getUsercId(request.getHeader("token"));
            // A null or non-numeric readHistoryId makes parseLong throw and ends in the generic
            // delete error.
            UsercReadHistory usercReadHistory = usercReadHistoryService.selectUsercReadHistoryByReadHistoryId(Long.parseLong(readHistoryId));
            // Refuses the delete when the record does not exist, when the token yields no user id,
            // or when the record belongs to another user. For example, token user 12 against a
            // record owned by 15 fails the equals check. Every case gets the same message as a
            // real failure.
            if (usercReadHistory == null || usercId == null || !Long.valueOf(usercId).equals(usercReadHistory.getUsercId())) {
                return AjaxResult.error("删除信息失败");
            }
            // Deletes by the same parsed id only after ownership has been confirmed above.
            usercReadHistoryService.deleteUsercReadHistoryByReadHistoryId(Long.parseLong(readHistoryId));
            return AjaxResult.success("操作成功!");
        } catch (Exception e) {
            log.error("根据参数【readHistoryId：{}】删除信息失败",readHistoryId, e);
            return AjaxResult.error("删除信息失败");
        }
    }

    /**
     * 分页查询记录列表
     */
    @ApiOperation(value = "查询收藏/勘误/阅读/书签记录列表")
    @ApiImplicitParams({
        @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
        @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
        @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
        @ApiImplicitParam(name = "basicType", value = "类型(图书/期刊/古籍)", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "readHistoryType", value = "类型(收藏/勘误/阅读/书签)", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "beginTime", value = "开始时间", dataType = "string", paramType = "query"),
        @ApiImplicitParam(name = "endTime", value = "结束时间", dataType = "string", paramType = "query"),
    })
    @UserLoginToken
    @PostMapping("/list")
    public AjaxResult list(@RequestHeader(value = "token", required = false) String token,
                                                      @RequestParam(value = "page") String page,
                                                      @RequestParam(value = "rows") String rows,
                                                      @RequestParam(value = "basicType", required = false) String basicType,
                                                      @RequestParam(value = "readHistoryType", required = false) String readHistoryType,
                                                      @RequestParam(value = "beginTime", required = false) String beginTime,
                                                      @RequestParam(value = "endTime", required = false) String endTime) {
        try {
        	// The token is optional here. When the user id is absent, parseLong(null) throws at
        	// the next use, and the request ends with the generic error after the catch block.
        	String usercId=JWTUtil.getUsercId(token);
            // Starts the base controller's paging before the service query runs. The page and rows
            // parameters are bound by this method but not read in it directly.
            easyUIStartPage();
            Map<String, Object> params = new HashMap<>();
            // Only non-empty bounds go into params, so an omitted beginTime or endTime leaves that
            // side of the time range open.
            if (StringUtils.isNotEmpty(beginTime)) {
                params.put("beginTime", beginTime);
            }
            if (StringUtils.isNotEmpty(endTime)) {
                params.put("endTime", endTime);
            }
            // The user id is always set, which limits results to the caller's own records.
            // basicType and readHistoryType are added only when given.
            UsercReadHistory usercReadHistory = new UsercReadHistory();
            usercReadHistory.setUsercId(Long.parseLong(usercId));
            if (StringUtils.isNotEmpty(basicType)) {
                usercReadHistory.setBasicType(basicType);
            }
            if (StringUtils.isNotEmpty(readHistoryType)) {
                usercReadHistory.setReadHistoryType(readHistoryType);
            }
            // The time bounds reach the query only through this params map attached to the
            // criteria object.
            usercReadHistory.setParams(params);
            List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            // Wraps the returned list in the base controller's EasyUI table structure for the
            // response.
            EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(usercReadHistoryList);

            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            // Logs only the time bounds. Execution then falls through to the generic error
            // returned after the block.
            log.error("根据参数【beginTime：{}, endTime：{}】，查询检索记录列表失败！", beginTime, endTime, e);
        }
        return AjaxResult.error();
    }
    

    /**
     * 查询记录是否存在，存在时返回第一条记录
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
        @ApiImplicitParam(name = "pageNumber", value = "页码", dataType = "string", paramType = "query")
    })
    public AjaxResult isExist(@RequestHeader(value = "token", required = false) String token,
                                               @RequestParam(value = "basicType") String basicType,
                                               @RequestParam(value = "readHistoryType") String readHistoryType,
                                               @RequestParam(value = "title") String title,
                                               @RequestParam(value = "sourceName") String sourceName,
                                               @RequestParam(value = "pageNumber") String pageNumber) {

        try {
            // As in list, verify is not called. A missing token leads to a parse failure that the
            // catch block handles.
            String usercId=JWTUtil.getUsercId(token);
            UsercReadHistory usercReadHistory = new UsercReadHistory();
            usercReadHistory.setUsercId(Long.parseLong(usercId));
            usercReadHistory.setBasicType(basicType);
            usercReadHistory.setReadHistoryType(readHistoryType);
            // Title and source are decoded the same way as in the write endpoints, so the criteria
            // match values that were stored decoded.
            usercReadHistory.setTitle(URLDecoder.decode(title,"utf-8"));
            usercReadHistory.setSourceName(URLDecoder.decode(sourceName,"utf-8"));
            usercReadHistory.setPageNumber(pageNumber);
            // Every filter field is filled from a required request parameter, together with the
            // caller's user id.
            List<UsercReadHistory> usercReadHistoryList = usercReadHistoryService.selectUsercReadHistoryList(usercReadHistory);
            JSONObject object = new JSONObject();
            // Succeeds in both cases: the client receives the first matching record when one
            // exists and an empty JSON object otherwise. It checks for an empty object, not an
            // error, to detect absence.
            return AjaxResult.success(usercReadHistoryList.size() > 0 ? usercReadHistoryList.get(0) : object);
        } catch (Exception e) {
            // All five filter values are logged. Execution then falls through to the generic error
            // below.
            log.error("根据参数【basicType：{}, readHistoryType：{},title:{},sourceName:{},pageNumber:{}】，查询检索记录列表失败！", basicType, readHistoryType,title,sourceName,pageNumber, e);
        }
        return AjaxResult.error();
    }
}
