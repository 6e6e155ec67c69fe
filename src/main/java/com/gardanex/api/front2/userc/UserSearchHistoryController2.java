/*
 * Serves two token-guarded endpoints over the logged-in user's search history. The list endpoint
 * builds a query object from the optional filters and the caller's user id, runs the service query
 * between the base controller's easyUIStartPage and getEasyUIDataTable calls, and returns the
 * wrapped rows. The get endpoint loads one record by key, refuses records owned by another user,
 * then expands the stored request JSON into the record's params map so the client receives the
 * original search parameters. Any exception in either endpoint is logged and answered with a
 * generic error result.
 */
package com.gardanex.api.front2.userc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercSearchHistory;
import com.gardanex.userc.service.IUsercSearchHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户搜索历史表 前端控制器
 * </p>
 */
@Api(value = "UserSearchHistory", tags = {"用户检索"})
@RestController
@RequestMapping("/api2/usersearchhistory")
public class UserSearchHistoryController2 extends BaseApiController
{
    private final static Logger log = LoggerFactory.getLogger(UserSearchHistoryController2.class);
    
    @Autowired
    private IUsercSearchHistoryService usercSearchHistoryService;
    
    /**
     * 查询当前登录用户的检索记录列表
     * 
     * @param token 登录标识
     * @param page 页码
     * @param rows 每页数量
     * @param navigation 导航
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @return
     */
    @UserLoginToken
    @ApiOperation("查询检索记录列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "navigation", value = "导航", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "beginTime", value = "开始时间", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "endTime", value = "结束时间", dataType = "string", paramType = "query"),
            })
    @PostMapping("/list")
    public AjaxResult list(@RequestHeader(value = "token", required = false) String token, @RequestParam("page") String page,
            @RequestParam("rows") String rows, 
            @RequestParam(value = "navigation", required = false) String navigation, 
            @RequestParam(value = "beginTime", required = false) String beginTime,
            @RequestParam(value = "endTime", required = false) String endTime)
    {
        // Any failure below lands in the catch and returns AjaxResult.error() instead of
        // propagating; this includes a missing or non-numeric user id in Long.parseLong and a
        // failing service call.
        try
        {
            // ================== 通过token获取本方法所需参数 ===================== //
            // UserLoginToken注解已经验证的token，获取usercId
            String usercId = JWTUtil.getUsercId(token);

            // ================== 调用接口 ===================== //
            easyUIStartPage();

            // 查询参数
            Map<String, Object> params = new HashMap<String, Object>();
            // Time bounds travel in the params map, not as entity fields; a null or empty string
            // leaves its key out entirely.
            if (StringUtils.isNotEmpty(beginTime))
            {
                params.put("beginTime", beginTime);
            }
            if (StringUtils.isNotEmpty(endTime))
            {
                params.put("endTime", endTime);
            }
            
            // The user id is taken from the token and never from the request, so the query object
            // always carries the caller's id.
            UsercSearchHistory usercSearchHistory = new UsercSearchHistory();
            usercSearchHistory.setUsercId(Long.parseLong(usercId));
            // Navigation is set only when non-empty and otherwise stays unset.
            if (StringUtils.isNotEmpty(navigation))
            {
                usercSearchHistory.setNavigation(navigation);
            }
            usercSearchHistory.setParams(params);

            // The service call sits between easyUIStartPage and getEasyUIDataTable, both from the
            // base controller; keep it there when reordering steps.
            List<UsercSearchHistory> usercSearchHistories = usercSearchHistoryService.selectUsercSearchHistoryList(usercSearchHistory);

            EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(usercSearchHistories);
            // ================== 返回 ===================== //
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e)
        {
            // SLF4J fills the two placeholders with the time bounds and treats the trailing
            // exception as the throwable, so its stack trace is logged.
            log.error("根据参数【beginTime：{}, endTime：{}】，查询检索记录列表失败！", beginTime, endTime, e);
            return AjaxResult.error();
        }
    }

    /**
     * 根据主键查询对象
     * 
     * @param searchHistoryId
     * @return
     */
    @ApiOperation("根据主键查询对象")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "searchHistoryId", value = "主键", dataType = "string", paramType = "query")})
    @UserLoginToken
    @PostMapping("/get")
    public AjaxResult get(@RequestHeader(value = "token", required = false) String token, @RequestParam("searchHistoryId") Long searchHistoryId)
    {
        try
        {
            // The record is loaded before the owner check because that check compares the token's
            // user id with the record's stored owner.
            UsercSearchHistory usercSearchHistory = usercSearchHistoryService.selectUsercSearchHistoryBySearchHistoryId(searchHistoryId);
            // UserLoginToken注解已经验证的token，获取usercId
            String usercId = JWTUtil.getUsercId(token);
            // Both ids pass through String.valueOf, so a null on either side becomes the text
            // "null" instead of throwing. For example, token id "42" against owner 42 compares
            // "42" with "42" and passes, while owner 7 gets the error. A missing record skips the
            // check and is returned as success with null data.
            if (usercSearchHistory != null && !String.valueOf(usercId).equals(String.valueOf(usercSearchHistory.getUsercId())))
            {
                return AjaxResult.error();
            }
            if(usercSearchHistory!=null){
                String httpParams = usercSearchHistory.getHttpParams();
                if(StringUtils.isNotEmpty(httpParams)){
                    // The stored text must parse to a JSON object; an array or malformed text
                    // throws, and the catch turns that into an error result.
                    Map<String,Object> httpRequestMap = (Map)JSON.parse(httpParams);
                    if(httpRequestMap.containsKey("advancedRetrievalParams")){
                        Object advancedRetrievalParams = httpRequestMap.get("advancedRetrievalParams");
                        // Only a string value is expanded: it is URL-decoded as UTF-8 and parsed
                        // as a JSON array of AdvancedRetrievalParams, replacing the string in the
                        // map. A value stored as any other type passes through unchanged.
                        if(advancedRetrievalParams!=null && advancedRetrievalParams instanceof String){
                            String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams.toString(), "utf-8");
                            List<AdvancedRetrievalParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
                            httpRequestMap.put("advancedRetrievalParams", highList);
                        }
                    }
                    // Every parsed key is merged into the record's params map, overwriting any
                    // existing entry with the same key.
                    usercSearchHistory.getParams().putAll(httpRequestMap);
                }
            }
            return AjaxResult.success(usercSearchHistory);
        } catch (Exception e)
        {
            log.error("根据参数[searchHistoryId：{}]，查询对象失败！", searchHistoryId, e);
            return AjaxResult.error();
        }
    }
}
