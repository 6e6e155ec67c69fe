/*
 * Serves a signed-in user's saved search records: a paged list, and one record's details with its
 * stored request parameters unpacked. Both endpoints take the user id from the token header
 * through JWTUtil, the list using it as a filter and the detail view using it to reject records
 * owned by someone else. The detail view parses the record's httpParams JSON into a map, turns an
 * encoded advancedRetrievalParams string into typed objects, and merges the map into the record's
 * params before returning it. Any exception is logged and answered with an error result.
 */
package com.gardanex.cms.controller.userc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.annotation.UserLoginToken;
import com.gardanex.cms.util.JWTUtil;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.userc.domain.UsercSearchHistory;
import com.gardanex.userc.service.IUsercSearchHistoryService;

import java.net.URLDecoder;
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
 * 检索记录Controller
 */
@RestController
@RequestMapping("/cms/api/userSearchHistory")
public class CmsUserSearchHistoryController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(CmsUserSearchHistoryController.class);

    /**
     * Service that supplies the search records queried by both endpoints.
     */
    @Autowired
    private IUsercSearchHistoryService userSearchHistoryService;

    @UserLoginToken
    @PostMapping("/list")
    public AjaxResult list(@RequestHeader(value = "token", required = false) String token,
                           @RequestBody UsercSearchHistory usercSearchHistory) {
        try {
            // The token's id overrides any usercId in the body, so only the caller's records are
            // listed; a token that fails to parse ends in the catch branch.
            String usercId = JWTUtil.getUsercId(token);
            easyUIStartPage();
            usercSearchHistory.setUsercId(Long.parseLong(usercId));
            List<UsercSearchHistory> usercSearchHistories = userSearchHistoryService.selectUsercSearchHistoryList(usercSearchHistory);
            EasyUITableDataInfo easyUITableDataInfo = getEasyUIDataTable(usercSearchHistories);
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("根据参数查询检索记录列表失败", e);
            return AjaxResult.error();
        }
    }

    /**
     * 根据参数searchHistoryId，查询检索记录详情
     */
    @UserLoginToken
    @PostMapping("/selectSearchInfo")
    public AjaxResult selectSearchInfo(@RequestHeader(value = "token", required = false) String token, @RequestParam("searchHistoryId") Long searchHistoryId) {
        try {
            UsercSearchHistory usercSearchHistory = userSearchHistoryService.selectUsercSearchHistoryBySearchHistoryId(searchHistoryId);
            // A record owned by another user gives an error, while an unknown id passes through
            // and returns success with null data.
            if (usercSearchHistory != null && !Long.valueOf(JWTUtil.getUsercId(token)).equals(usercSearchHistory.getUsercId())) {
                return AjaxResult.error();
            }
            if (usercSearchHistory != null) {
                String httpParams = usercSearchHistory.getHttpParams();
                if (StringUtils.isNotEmpty(httpParams)) {
                    // httpParams holds the original request as a JSON object; parsing turns it
                    // into a map so its entries can be returned with the record.
                    Map<String, Object> httpRequestMap = (Map) JSON.parse(httpParams);
                    if (httpRequestMap.containsKey("advancedRetrievalParams")) {
                        Object advancedRetrievalParams = httpRequestMap.get("advancedRetrievalParams");
                        // Only a string value is converted: it is URL-decoded and then parsed as a
                        // JSON array of AdvancedRetrievalParams, replacing the string in the map,
                        // while a value that is already structured is left as it is.
                        if (advancedRetrievalParams != null && advancedRetrievalParams instanceof String) {
                            String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams.toString(), "utf-8");
                            List<AdvancedRetrievalParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
                            httpRequestMap.put("advancedRetrievalParams", highList);
                        }
                    }
                    // Merging into params exposes every stored request parameter alongside the
                    // record's own fields in the response.
                    usercSearchHistory.getParams().putAll(httpRequestMap);
                }
            }
            return AjaxResult.success(usercSearchHistory);
        } catch (Exception e) {
            log.error("根据参数[searchHistoryId：{}]，查询检索记录详情失败！", searchHistoryId, e);
            return AjaxResult.error();
        }
    }

}
