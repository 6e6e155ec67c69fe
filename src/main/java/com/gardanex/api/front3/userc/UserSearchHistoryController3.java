/*
 * Records and lists one user's search history over REST under /api3/usersearchhistory, with the
 * user always taken from the token header rather than from the request. The add method fills in
 * the user id and creation time, checks the required fields, then inserts through the search
 * history service. The list method starts paging, builds a filter record from the optional query
 * parameters and the token's user id, queries the service, and wraps the rows as EasyUI table
 * data. Any exception in list is logged and turned into a generic error result; add has no such
 * catch.
 */
package com.gardanex.api.front3.userc;

import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.front.userc.UserSearchHistoryController;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercSearchHistory;
import com.gardanex.userc.service.IUsercSearchHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * 用户检索历史Controller
 */
@Api(value = "UserSearchHistory", tags = "用户检索")
@RestController
@RequestMapping("/api3/usersearchhistory")
public class UserSearchHistoryController3 extends BaseApiController3
{
	/**
	 * Log entries are written under the front-package controller's class name, not this one.
	 */
	private static final Logger log = LoggerFactory.getLogger(UserSearchHistoryController.class);
	@Autowired
	private IUsercSearchHistoryService usercSearchHistoryService;
	/**
	 * 新增用户检索历史
	 */
	@UserLoginToken
	@PostMapping("/add")
	public AjaxResult add(@RequestHeader(value = "token", required = false) String token, @RequestBody UsercSearchHistory usercSearchHistory)
	{
		// The token's user id replaces any usercId sent in the body; a token whose id is missing
		// or not numeric makes parseLong throw here, before validation.
		usercSearchHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
		// httpParams, searchType and navigation must all be non-empty, otherwise nothing is
		// inserted.
		if(usercSearchHistory.getUsercId() == null || StringUtils.isEmpty(usercSearchHistory.getHttpParams())
				 || StringUtils.isEmpty(usercSearchHistory.getSearchType()) || StringUtils.isEmpty(usercSearchHistory.getNavigation()) ){
			return AjaxResult.error("用户信息或图书信息为空");
		}
		// Creation time is set on the server at insert, whatever the client sent.
		usercSearchHistory.setCreateTime(new Date());
		int retNum = usercSearchHistoryService.insertUsercSearchHistory(usercSearchHistory);
		// The inserted row count goes to toAjax from the base class to form the response.
		return toAjax(retNum);
	}
	/**
	 * 查询用户检索历史记录列表
	 *
	 * @param navigation 导航
	 * @param token 登录标识
	 * @param searchHistoryId 检索表ID
	 * @param beginTime 开始时间
	 * @param endTime 结束时间
	 * @return 用户检索记录列表
	 */
	@UserLoginToken
	@ApiOperation("查询检索记录列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "page", value = "页码", required = true, dataType = "Integer", paramType = "query"),
			@ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType = "Integer", paramType = "query"),
			@ApiImplicitParam(name = "navigation", value = "导航", dataType = "string", paramType = "query"),
			@ApiImplicitParam(name = "searchHistoryId", value = "检索表ID", dataType = "Long", paramType = "query"),
			@ApiImplicitParam(name = "beginTime", value = "开始时间", dataType = "string", paramType = "query"),
			@ApiImplicitParam(name = "endTime", value = "结束时间", dataType = "string", paramType = "query")
	})
	@PostMapping("/list")
	public AjaxResult list(@RequestParam(value = "navigation", required = false) String navigation,
						   @RequestHeader(value = "token", required = false) String token,
						   @RequestParam(value = "searchHistoryId", required = false) Long searchHistoryId,
						   @RequestParam(value = "beginTime", required = false) String beginTime,
						   @RequestParam(value = "endTime", required = false) String endTime)
	{
		AjaxResult ajaxResult;
		try {
			// The page and rows parameters are documented but not bound here; paging is set up
			// first, ahead of the service query.
			easyUIStartPage();
			Map<String, Object> params = new HashMap<>();
			// Only non-empty time bounds enter the map, so an empty string is handled the same as
			// an absent bound.
			if (StringUtils.isNotEmpty(beginTime)) {
				params.put("beginTime", beginTime);
			}
			if (StringUtils.isNotEmpty(endTime)) {
				params.put("endTime", endTime);
			}
			UsercSearchHistory usercSearchHistory = new UsercSearchHistory();
			if(StringUtils.isNotEmpty(navigation)){
				usercSearchHistory.setNavigation(navigation);
			}
			if(searchHistoryId != null){
				usercSearchHistory.setSearchHistoryId(searchHistoryId);
			}
			usercSearchHistory.setParams(params);
			// Scopes the query to the token's user; a parse failure here lands in the catch below
			// and yields the generic error.
			usercSearchHistory.setUsercId(Long.parseLong(JWTUtil.getUsercId(token)));
			List<UsercSearchHistory> usercSearchHistories = usercSearchHistoryService.selectUsercSearchHistoryList(usercSearchHistory);
			EasyUITableDataInfo easyUITableDataInfo  = getEasyUIDataTable(usercSearchHistories);
			ajaxResult = AjaxResult.success(easyUITableDataInfo);
		} catch (Exception e) {
			// Only the time bounds and the exception are logged, not navigation or
			// searchHistoryId.
			log.error("根据参数【beginTime：{}, endTime：{}】，查询检索记录列表失败！", beginTime, endTime, e);
			ajaxResult = AjaxResult.error();
		}
		return ajaxResult;
	}
}
