/*
 * Builds a SearchHistoryDTO for a search request. Each of the three factory methods fills
 * navigation, search type, table name, display table name, a readable parameter string, the
 * Referer header, the request parameters as JSON and the user id from the token header. A table
 * name maps to a search-type label by its prefix or suffix, and to a display name through
 * LuceneTableNameEnum. The multi-table variant applies each mapping per map key and joins the
 * distinct results with ", ". Readable parameters come from LuceneUtil, or from
 * friendlyAdvancedRetrievalParamsKgGraph for the graph variant. A leading "and" or "or" is then
 * removed.
 */
package com.gardanex.api.utils;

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

/**
 * 检索历史工具类
 *
 */
public class SearchHistoryUtil {

    /**
     * 根据单个库表的检索参数生成检索历史
     */
    public static <T extends AdvancedRetrievalParams> SearchHistoryDTO ofSearchHistory(HttpServletRequest request, NavigationEnum navigationEnum, String tableName, List<T> advancedRetrievalParamsList) {
        SearchHistoryDTO searchHistoryDTO = new SearchHistoryDTO();
        searchHistoryDTO.setNavigation(navigationEnum.getInfo());  //导航
        searchHistoryDTO.setSearchType(friendlyTableNameToType(tableName));  //检索类型
        searchHistoryDTO.setTableName(tableName);  //库表名称
        searchHistoryDTO.setFriendlyTableName(friendlyTableNameToActual(tableName)); //库表中文名
        String friendlyAdvancedRetrievalParams = LuceneUtil.friendlyAdvancedRetrievalParams(tableName, advancedRetrievalParamsList);    //  检索参数
        // Only the bare connective text is cut, so "and X" becomes " X" with its space kept. The
        // two checks run in sequence, so "andor X" loses both words.
        if (StringUtils.isNotEmpty(friendlyAdvancedRetrievalParams)) {
            if (friendlyAdvancedRetrievalParams.startsWith("and")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("and".length(), friendlyAdvancedRetrievalParams.length());
            }
            if (friendlyAdvancedRetrievalParams.startsWith("or")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("or".length(), friendlyAdvancedRetrievalParams.length());
            }
        }
        searchHistoryDTO.setFriendlySearchParams(friendlyAdvancedRetrievalParams);
        searchHistoryDTO.setReferer(request.getHeader("Referer"));  // Header中Referer
        // Only the first non-empty value of each request parameter is kept, see requestParams.
        searchHistoryDTO.setHttpParams(JSON.toJSON(requestParams(request)).toString());  // http全参数
        // The token is decoded twice. A user id that is not numeric makes Long.parseLong throw a
        // NumberFormatException out of this method.
        if(StringUtils.isNotEmpty(getUsercIdFromToken(request))){
            searchHistoryDTO.setUsercId(Long.parseLong(getUsercIdFromToken(request)));    //用户Id
        }
        return searchHistoryDTO;
    }


    /**
     * 根据多个库表的检索参数生成检索历史
     */
    public static <T extends AdvancedRetrievalParams> SearchHistoryDTO ofSearchHistory(HttpServletRequest request, NavigationEnum navigationEnum, Map<String, List<T>> advancedRetrievalWithTableParamsMap) {

        SearchHistoryDTO searchHistoryDTO = new SearchHistoryDTO();
        searchHistoryDTO.setNavigation(navigationEnum.getInfo());  //导航
        // Each joined field comes from a HashSet, so its order can differ between runs. A mapping
        // that gives null, such as a table name with no matching type, shows up as the text "null"
        // in the joined string.
        searchHistoryDTO.setSearchType(friendlyTableNameToType(advancedRetrievalWithTableParamsMap));  //检索类型
        searchHistoryDTO.setTableName(tableName(advancedRetrievalWithTableParamsMap));  //库表名称

        searchHistoryDTO.setFriendlyTableName(friendlyTableNameToActual(advancedRetrievalWithTableParamsMap)); //库表中文名

        // Unlike the single-table variant, the whole map is passed so LuceneUtil can describe the
        // parameters of every table.
        String friendlyAdvancedRetrievalParams = LuceneUtil.friendlyAdvancedRetrievalParams(advancedRetrievalWithTableParamsMap);    //  检索参数
        if (StringUtils.isNotEmpty(friendlyAdvancedRetrievalParams)) {
            if (friendlyAdvancedRetrievalParams.startsWith("and")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("and".length(), friendlyAdvancedRetrievalParams.length());
            }
            if (friendlyAdvancedRetrievalParams.startsWith("or")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("or".length(), friendlyAdvancedRetrievalParams.length());
            }
        }
        searchHistoryDTO.setFriendlySearchParams(friendlyAdvancedRetrievalParams);
        searchHistoryDTO.setReferer(request.getHeader("Referer"));  // Header中Referer
        searchHistoryDTO.setHttpParams(JSON.toJSON(requestParams(request)).toString());  // http全参数
        if(StringUtils.isNotEmpty(getUsercIdFromToken(request))){
            searchHistoryDTO.setUsercId(Long.parseLong(getUsercIdFromToken(request)));    //用户Id
        }
        return searchHistoryDTO;
    }


    /**
     * 根据KgGraph的检索参数生成检索历史
     */
    public static <T extends AdvancedRetrievalParams> SearchHistoryDTO ofSearchHistoryKgGraph(HttpServletRequest request, NavigationEnum navigationEnum, String tableName, List<T> advancedRetrievalParamsList) {
        SearchHistoryDTO searchHistoryDTO = new SearchHistoryDTO();
        searchHistoryDTO.setNavigation(navigationEnum.getInfo());  //导航
        searchHistoryDTO.setSearchType(friendlyTableNameToType(tableName));  //检索类型
        searchHistoryDTO.setTableName(tableName);  //库表名称
        searchHistoryDTO.setFriendlyTableName(friendlyTableNameToActual(tableName)); //库表中文名
        // This variant uses the local graph formatter rather than LuceneUtil.
        String friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParamsKgGraph(advancedRetrievalParamsList);    //  检索参数
        if (StringUtils.isNotEmpty(friendlyAdvancedRetrievalParams)) {
            if (friendlyAdvancedRetrievalParams.startsWith("and")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("and".length(), friendlyAdvancedRetrievalParams.length());
            }
            if (friendlyAdvancedRetrievalParams.startsWith("or")) {
                friendlyAdvancedRetrievalParams = friendlyAdvancedRetrievalParams.substring("or".length(), friendlyAdvancedRetrievalParams.length());
            }
        }
        searchHistoryDTO.setFriendlySearchParams(friendlyAdvancedRetrievalParams);
        searchHistoryDTO.setReferer(request.getHeader("Referer"));  // Header中Referer
        searchHistoryDTO.setHttpParams(JSON.toJSON(requestParams(request)).toString());  // http全参数
        if(StringUtils.isNotEmpty(getUsercIdFromToken(request))){
            searchHistoryDTO.setUsercId(Long.parseLong(getUsercIdFromToken(request)));    //用户Id
        }
        return searchHistoryDTO;
    }

     /*
     适用于KgGraph，按Field和Keyword拼接检索参数
     */
    public static <T extends AdvancedRetrievalParams> String friendlyAdvancedRetrievalParamsKgGraph( List<T> advancedRetrievalParamsList) {

        // A null or empty list gives "" and so leaves the search-params field empty.
        if (advancedRetrievalParamsList == null || advancedRetrievalParamsList.size() <= 0) {
            return "";
        }

        // When the first entry's relation is "should", only that entry's keyword is returned and
        // the other entries are ignored. The first relation must be non-null.
        if(advancedRetrievalParamsList.get(0).getRelation().equals("should")){
             return advancedRetrievalParamsList.get(0).getKeyword();
        }

        StringBuilder returnBuilder = new StringBuilder();

        // Each entry with one of the five known fields appends the readable relation, a label, the
        // keyword in parentheses and a trailing space. For example, field "event" with keyword "x"
        // adds "事件名称:(x) " after the relation text. Entries with any other field add nothing.
        for (T advancedRetrievalParams : advancedRetrievalParamsList) {

            if(advancedRetrievalParams.getField().equals("personal")){
                returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "人物名称:" + "(" + advancedRetrievalParams.getKeyword() + ") ");
            }
            if(advancedRetrievalParams.getField().equals("organization")){
                returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "机构名称:" + "(" + advancedRetrievalParams.getKeyword() + ") ");
            }
            if(advancedRetrievalParams.getField().equals("event")){
                returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "事件名称:" + "(" + advancedRetrievalParams.getKeyword() + ") ");
            }
            if(advancedRetrievalParams.getField().equals("product")){
                returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "物产名称:" + "(" + advancedRetrievalParams.getKeyword() + ") ");
            }
            if(advancedRetrievalParams.getField().equals("geographical")){
                returnBuilder.append(LuceneUtil.friendlyRelation(advancedRetrievalParams.getRelation()) + "地名:" + "(" + advancedRetrievalParams.getKeyword() + ") ");
            }
        }
        return returnBuilder.toString();
    }


    /**
     * Returns null for a null or empty map. Otherwise it gives the distinct type labels of all
     * keys, joined with ", ".
     */
    private static <T extends AdvancedRetrievalParams> String friendlyTableNameToType(Map<String, List<T>> advancedRetrievalWithTableParamsMap) {
        if (advancedRetrievalWithTableParamsMap == null || advancedRetrievalWithTableParamsMap.isEmpty()) {
            return null;
        }

        Set<String> tableNameSet = new HashSet<>();

        for (Map.Entry<String, List<T>> entry : advancedRetrievalWithTableParamsMap.entrySet()) {
            String friendlyName = friendlyTableNameToType(entry.getKey());
            tableNameSet.add(friendlyName);
        }

        return String.join(", ", tableNameSet);


    }

    /**
     * 拼接所有库表名称
     */
    private static <T extends AdvancedRetrievalParams> String tableName(Map<String, List<T>> advancedRetrievalWithTableParamsMap) {
        // Map keys are already distinct, so the set only gathers them for joining. A null or empty
        // map gives null.
        if (advancedRetrievalWithTableParamsMap == null || advancedRetrievalWithTableParamsMap.isEmpty()) {
            return null;
        }

        Set<String> tableNameSet = new HashSet<>();

        for (Map.Entry<String, List<T>> entry : advancedRetrievalWithTableParamsMap.entrySet()) {
            String friendlyName = entry.getKey();
            tableNameSet.add(friendlyName);
        }

        return String.join(", ", tableNameSet);


    }

    /**
     * The checks run in order. "zsk_relation" maps to 知识图谱, and any other "zsk_" name maps to 知识检索
     * before the suffix checks run, so "zsk_a_temp" is 知识检索. "book_temp" maps to 细粒度检索,
     * "book_properties" maps to 文献检索, and anything else or an empty name gives null.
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

    private static String friendlyTableNameToActual(String tableName) {
        String returnStr = null;

        LuceneTableNameEnum[] tableNameEnums = LuceneTableNameEnum.values();
        // Every constant is checked. If several share the new table name, the last one wins, and
        // no match gives null. A null tableName never matches because equals is called on the
        // enum's value.
        for (LuceneTableNameEnum tableNameEnum : tableNameEnums) {
            if (tableNameEnum.getNewTableName().equals(tableName)) {
                returnStr = tableNameEnum.getName();
            }
        }
        return returnStr;
    }

    private static <T extends AdvancedRetrievalParams> String friendlyTableNameToActual(Map<String, List<T>> advancedRetrievalWithTableParamsMap) {
        if (advancedRetrievalWithTableParamsMap == null || advancedRetrievalWithTableParamsMap.isEmpty()) {
            return null;
        }

        Set<String> tableNameSet = new HashSet<>();

        for (Map.Entry<String, List<T>> entry : advancedRetrievalWithTableParamsMap.entrySet()) {
            // Several tables can share one display name, and the set collapses them into one
            // entry.
            String friendlyName = friendlyTableNameToActual(entry.getKey());
            tableNameSet.add(friendlyName);
        }

        return String.join(", ", tableNameSet);


    }

    /**
     * 获取用户ID
     * @param request
     * @return  usercId
     */
    private static String getUsercIdFromToken(HttpServletRequest request) {
        // Returns null when the token header is missing or empty. Otherwise the id comes from
        // JWTUtil.
        String token = request.getHeader("token");
        if (StringUtils.isNotEmpty(token)) {
            return JWTUtil.getUsercId(token);
        }
        return null;
    }

    private static Map<String, String> requestParams(HttpServletRequest request) {
        Map<String, String> map = new HashMap<>();
        Enumeration paramNames = request.getParameterNames();
        while (paramNames.hasMoreElements()) {
            String paramName = (String) paramNames.nextElement();

            // Only the first value of a multi-valued parameter is recorded, and a parameter whose
            // first value is empty is left out.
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
