/*
 * Builds a SearchHistoryDTO describing one search request. The three public builders fill the same
 * fields: entry point, a search type derived from table-name patterns, raw and enum-mapped table
 * names, readable search text with a leading "and"/"or" removed, the Referer header, request
 * parameters as JSON, and the user id read from the "token" header. The builders differ only in
 * where the table names and search text come from: one table, a map keyed by table name, or the
 * knowledge-graph formatter in this class.
 */
package com.gardanex.cms.util;

import com.alibaba.fastjson.JSON;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.utils.StringUtils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class SearchHistoryUtil {


    /**
     * 获取历史存储记录
     * @param request
     * @param navigationEnum 功能入口
     * @param tableName 知识表名
     * @param advancedRetrievalParamsList 知识检索搜索条件。还有一个重载方法也是这个意思。
     */
    public static <T extends AdvancedRetrievalParams> SearchHistoryDTO ofSearchHistory(HttpServletRequest request,
                                                                                       NavigationEnum navigationEnum, String tableName, List<T> advancedRetrievalParamsList) {
        // Single-table builder. The table name feeds the type, the raw name and the enum name, and
        // LuceneUtil formats the conditions.
        SearchHistoryDTO searchHistoryDTO = new SearchHistoryDTO();

        // 功能入口
        searchHistoryDTO.setNavigation(navigationEnum.getInfo());
        // 搜索类型
        searchHistoryDTO.setSearchType(friendlyTableNameToType(tableName));
        // 表名-英文
        searchHistoryDTO.setTableName(tableName);
        // 表名-中文
        searchHistoryDTO.setFriendlyTableName(friendlyTableNameToActual(tableName));
        // 检索内容
        String friendlyAdvancedRetrievalParams = LuceneUtil.friendlyAdvancedRetrievalParams(tableName, advancedRetrievalParamsList);
        // The prefixes are checked in order on lower-case literals only. "and" is cut first, then
        // "or" is tested on whatever remains. Null or empty text is stored unchanged.
        if (StringUtils.isNotEmpty(friendlyAdvancedRetrievalParams)) {
            // LuceneUtil 最前面多传了 And 和 Or
            if (friendlyAdvancedRetrievalParams.startsWith("and")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("and".length(), friendlyAdvancedRetrievalParams.length());
            }
            if (friendlyAdvancedRetrievalParams.startsWith("or")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("or".length(), friendlyAdvancedRetrievalParams.length());
            }
        }
        searchHistoryDTO.setFriendlySearchParams(friendlyAdvancedRetrievalParams);
        // referer
        searchHistoryDTO.setReferer(request.getHeader("Referer"));
        // 前端传的参数
        searchHistoryDTO.setHttpParams(JSON.toJSON(requestParams(request)).toString());
        // 用户ID
        if (StringUtils.isNotEmpty(getUsercIdFromToken(request))) {
            searchHistoryDTO.setUsercId(Long.parseLong(getUsercIdFromToken(request)));
        }

        return searchHistoryDTO;
    }

    /**
     *  获取历史存储记录
     * @param request
     * @param navigationEnum 功能入口
     * @param advancedRetrievalWithTableParamsMap 知识检索搜索条件，key:tableName
     */
    public static <T extends AdvancedRetrievalParams> SearchHistoryDTO ofSearchHistory(HttpServletRequest request, NavigationEnum navigationEnum, Map<String, List<T>> advancedRetrievalWithTableParamsMap) {
        // Multi-table builder. Each table-derived field joins the map's keys through its own
        // HashSet with ", ". The order of names is therefore not defined and may differ between
        // searchType, tableName and friendlyTableName.
        SearchHistoryDTO searchHistoryDTO = new SearchHistoryDTO();

        // 功能入口
        searchHistoryDTO.setNavigation(navigationEnum.getInfo());
        // 搜索类型
        searchHistoryDTO.setSearchType(friendlyTableNameToType(advancedRetrievalWithTableParamsMap));
        // 表名-英文
        searchHistoryDTO.setTableName(tableName(advancedRetrievalWithTableParamsMap));
        // 表名-中文
        searchHistoryDTO.setFriendlyTableName(friendlyTableNameToActual(advancedRetrievalWithTableParamsMap));
        // 检索内容
        String friendlyAdvancedRetrievalParams = LuceneUtil.friendlyAdvancedRetrievalParams(advancedRetrievalWithTableParamsMap);
        if (StringUtils.isNotEmpty(friendlyAdvancedRetrievalParams)) {
            // LuceneUtil 最前面多传了 And 和 Or
            if (friendlyAdvancedRetrievalParams.startsWith("and")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("and".length(), friendlyAdvancedRetrievalParams.length());
            }
            if (friendlyAdvancedRetrievalParams.startsWith("or")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("or".length(), friendlyAdvancedRetrievalParams.length());
            }
        }
        searchHistoryDTO.setFriendlySearchParams(friendlyAdvancedRetrievalParams);
        // referer
        searchHistoryDTO.setReferer(request.getHeader("Referer"));
        // 前端传的参数
        searchHistoryDTO.setHttpParams(JSON.toJSON(requestParams(request)).toString());
        // 用户ID
        if (StringUtils.isNotEmpty(getUsercIdFromToken(request))) {
            searchHistoryDTO.setUsercId(Long.parseLong(getUsercIdFromToken(request)));
        }

        return searchHistoryDTO;
    }

    /**
     *  获取历史存储记录(知识图谱搜索)
     * @param request
     * @param navigationEnum 功能入口
     * @param tableName 知识表名
     * @param advancedRetrievalParamsList 知识检索搜索条件
     */
    public static <T extends AdvancedRetrievalParams> SearchHistoryDTO ofSearchHistoryKgGraph(HttpServletRequest request, NavigationEnum navigationEnum, String tableName, List<T> advancedRetrievalParamsList) {
        // Same as the single-table builder, except the search text comes from
        // friendlyAdvancedRetrievalParamsKgGraph instead of LuceneUtil.
        SearchHistoryDTO searchHistoryDTO = new SearchHistoryDTO();

        // 功能入口
        searchHistoryDTO.setNavigation(navigationEnum.getInfo());
        // 搜索类型
        searchHistoryDTO.setSearchType(friendlyTableNameToType(tableName));
        // 表名-英文
        searchHistoryDTO.setTableName(tableName);
        // 表名-中文
        searchHistoryDTO.setFriendlyTableName(friendlyTableNameToActual(tableName));
        // 检索内容
        String friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParamsKgGraph(advancedRetrievalParamsList);
        if (StringUtils.isNotEmpty(friendlyAdvancedRetrievalParams)) {
            // 去掉最前面多出的 and 或 or
            if (friendlyAdvancedRetrievalParams.startsWith("and")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("and".length(), friendlyAdvancedRetrievalParams.length());
            }
            if (friendlyAdvancedRetrievalParams.startsWith("or")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("or".length(), friendlyAdvancedRetrievalParams.length());
            }
        }
        searchHistoryDTO.setFriendlySearchParams(friendlyAdvancedRetrievalParams);
        // referer
        searchHistoryDTO.setReferer(request.getHeader("Referer"));
        // 前端传的参数
        searchHistoryDTO.setHttpParams(JSON.toJSON(requestParams(request)).toString());
        // 用户ID
        if (StringUtils.isNotEmpty(getUsercIdFromToken(request))) {
            searchHistoryDTO.setUsercId(Long.parseLong(getUsercIdFromToken(request)));
        }

        return searchHistoryDTO;
    }

    /**
     * A null or empty list gives "". Every item must have a non-null relation, and items past the
     * first a non-null field, because equals is called on them.
     */
    public static <T extends AdvancedRetrievalParams> String friendlyAdvancedRetrievalParamsKgGraph(List<T> advancedRetrievalParamsList) {
        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0) {
            // When the first item's relation is "should", only its keyword is returned and all
            // later items are ignored.
            if (advancedRetrievalParamsList.get(0).getRelation().equals("should")) {
                return advancedRetrievalParamsList.get(0).getKeyword();
            } else {
                // 知识图谱传入的 field、relation、keyword 是特定的数据
                StringBuilder returnBuilder = new StringBuilder();
                // Each item whose field is one of five fixed values adds the text for its
                // relation, a Chinese label, and the keyword in parentheses, followed by a space.
                // Items with any other field add nothing, so the result ends with a trailing space
                // whenever something matched.
                for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                    if (advancedRetrievalParams.getField().equals("personal")) {
                        returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "人物名称:(" + advancedRetrievalParams.getKeyword() + ") ");
                    }
                    if (advancedRetrievalParams.getField().equals("organization")) {
                        returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "机构名称:(" + advancedRetrievalParams.getKeyword() + ") ");
                    }
                    if (advancedRetrievalParams.getField().equals("event")) {
                        returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "事件名称:(" + advancedRetrievalParams.getKeyword() + ") ");
                    }
                    if (advancedRetrievalParams.getField().equals("product")) {
                        returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "物产名称:(" + advancedRetrievalParams.getKeyword() + ") ");
                    }
                    if (advancedRetrievalParams.getField().equals("geographical")) {
                        returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "地名:(" + advancedRetrievalParams.getKeyword() + ") ");
                    }
                }
                return returnBuilder.toString();
            }
        } else {
            return "";
        }
    }

    /**
     * 将各表名转换为搜索类型，去重后拼接
     * @param advancedRetrievalWithTableParamsMap key:tableName
     */
    private static <T extends AdvancedRetrievalParams> String friendlyTableNameToType(Map<String, List<T>> advancedRetrievalWithTableParamsMap) {
        // Duplicate types collapse in the set. Keys "zsk_a" and "zsk_b" both map to 知识检索, which
        // appears once. A null or empty map returns null.
        if (advancedRetrievalWithTableParamsMap != null && !advancedRetrievalWithTableParamsMap.isEmpty()) {
            Set<String> tableNameSet = new HashSet<>();
            for (Map.Entry<String, List<T>> entry : advancedRetrievalWithTableParamsMap.entrySet()) {
                String friendlyName = friendlyTableNameToType(entry.getKey());
                tableNameSet.add(friendlyName);
            }

            // String类型详单字符串，用,拼接
            return String.join(", ", tableNameSet);
        }
        return null;
    }

    /**
     * Returns the map's keys joined with ", ", or null for a null or empty map. Keys are already
     * unique, so the set only fixes the joining order to HashSet order.
     */
    private static <T extends AdvancedRetrievalParams> String tableName(Map<String, List<T>> advancedRetrievalWithTableParamsMap) {
        if (advancedRetrievalWithTableParamsMap != null && !advancedRetrievalWithTableParamsMap.isEmpty()) {
            Set<String> tableNameSet = new HashSet<>();
            for (Map.Entry<String, List<T>> entry : advancedRetrievalWithTableParamsMap.entrySet()) {
                tableNameSet.add(entry.getKey());
            }

            // String类型详单字符串，用,拼接
            return String.join(", ", tableNameSet);
        }
        return null;
    }

    /**
     * Checks run in order, so "zsk_relation" is matched before the general "zsk_" prefix. Prefix
     * checks also beat suffix checks: "zsk_x_temp" becomes 知识检索, not 细粒度检索. A name matching
     * nothing, or an empty one, gives null.
     */
    private static String friendlyTableNameToType(String tableName) {
        if (StringUtils.isNotEmpty(tableName)) {
            if (tableName.equals("zsk_relation")) {
                return "知识图谱";
            }
            if (tableName.startsWith("zsk_") && !tableName.equals("zsk_relation")) {
                return "知识检索";
            }
            if (tableName.endsWith("_temp")) {
                return "细粒度检索";
            }
            if (tableName.endsWith("_properties")) {
                return "文献检索";
            }
        }
        return null;
    }

    /**
     * Every enum constant is scanned without breaking, so the last constant whose new table name
     * equals tableName supplies the name. A null or unknown tableName yields null.
     */
    private static String friendlyTableNameToActual(String tableName) {
        String returnStr = null;
        for (LuceneTableNameEnum tableNameEnum : LuceneTableNameEnum.values()) {
            if (tableNameEnum.getNewTableName().equals(tableName)) {
                returnStr = tableNameEnum.getName();
            }
        }
        return returnStr;
    }

    /**
     * Maps each key to its enum name, merges duplicates in a set and joins them with ", ". A null
     * or empty map returns null.
     */
    private static <T extends AdvancedRetrievalParams> String friendlyTableNameToActual(Map<String, List<T>> advancedRetrievalWithTableParamsMap) {
        if (advancedRetrievalWithTableParamsMap != null && !advancedRetrievalWithTableParamsMap.isEmpty()) {
            Set<String> tableNameSet = new HashSet<>();
            for (Map.Entry<String, List<T>> entry : advancedRetrievalWithTableParamsMap.entrySet()) {
                String friendlyName = friendlyTableNameToActual(entry.getKey());
                tableNameSet.add(friendlyName);
            }

            // String类型详单字符串，用,拼接
            return String.join(", ", tableNameSet);
        }
        return null;
    }

    /**
     * Returns null when the "token" header is absent or empty. Otherwise it returns whatever
     * JWTUtil.getUsercId extracts from the token.
     */
    private static String getUsercIdFromToken(HttpServletRequest request) {
        String token = request.getHeader("token");
        if (StringUtils.isNotEmpty(token)) {
            return JWTUtil.getUsercId(token);
        }
        return null;
    }

    /**
     * Parameters whose first value is an empty string are left out. Later values of a repeated
     * parameter are never read.
     */
    private static Map<String, String> requestParams(HttpServletRequest request) {
        Map<String, String> map = new HashMap<>();

        Enumeration paramNames = request.getParameterNames();
        while (paramNames.hasMoreElements()) {
            String paramName = (String) paramNames.nextElement();
            String[] paramValues = request.getParameterValues(paramName);
            if (paramValues.length > 0) {
                String paramValue = paramValues[0];
                if (paramValue.length() != 0) {
                    map.put(paramName, paramValue);
                }
            }
        }

        return map;
    }
}
