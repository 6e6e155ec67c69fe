package com.gardanex.cms.util;

import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.cms.api.common.dto.CMSSearceHigherFieldKeywordDTO2;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.constant.CategoryConstants;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.LuceneGroupCountWithinInfoDTO;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AdvancedRetrievalParamsWithTable;
import com.gardanex.common.core.domain.AdvancedRetrievalWithTableParams;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.ListUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.spring.SpringUtils;
import com.gardanex.lucene.analyzer.ReservePunctuationAnalyzer;
import com.gardanex.lucene.util.dto.IndexObjectDTO;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.analysis.core.SimpleAnalyzer;
import org.apache.lucene.analysis.core.WhitespaceAnalyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.WildcardQuery;
import org.apache.lucene.search.grouping.GroupDocs;
import org.apache.lucene.search.grouping.GroupingSearch;
import org.apache.lucene.search.grouping.TopGroups;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLEncoder;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.apache.lucene.util.BytesRef;
import org.wltea.analyzer.lucene.IKAnalyzer;

public class LuceneUtil {

    /**
     * Maps a table name to the bean fields whose names are read back from the stored document.
     * "cms_literature_volume" uses the CmsLiteratureContent fields.
     */
    public static final Map<String, Field[]> tableNameFieldsMap = Collections
            .unmodifiableMap(new HashMap<String, Field[]>() {
                private static final long serialVersionUID = 1L;

                {
                    put("cms_literature", CmsLiterature.class.getDeclaredFields());
                    put("cms_literature_chapter", CmsLiteratureChapter.class.getDeclaredFields());
                    put("cms_literature_content", CmsLiteratureContent.class.getDeclaredFields());
                    put("cms_literature_volume", CmsLiteratureContent.class.getDeclaredFields());
                }
            });

    public static final Map<String, Class> tableNameClassMap = Collections
            .unmodifiableMap(new HashMap<String, Class>() {
            });

    public static Map<String, Object> documentToMap(Document document, String tableName, String highlighterField, Highlighter highlighter)
            throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();

        // When no table name is given, the one stored in the document is used. The field list
        // below is looked up by that name, and unknown names produce a map with only "tableName".
        if(StringUtils.isEmpty(tableName)){
            String docTableName = document.get("tableName");
            if(docTableName != null){
                tableName = docTableName;
            }
        }

        List<String> highlighterList = new ArrayList<String>();

        // Field names are joined by "~~~". When highlighterField is empty no highlighting runs, so
        // highlighter may then be null, as geneTableData passes it.
        if (StringUtils.isNotEmpty(highlighterField)) {
            String[] split = highlighterField.split("~~~");
            highlighterList = Arrays.asList(split);
        }

        Field[] fields = tableNameFieldsMap.get(tableName);
        map.put("tableName", tableName);
        if (fields != null) {
            for (Field field : fields) {
                // Only String fields get highlighting and dictionary labels. Long and Integer
                // fields are copied below as their stored string form.
                if (field.getType() == String.class) {
                    field.setAccessible(true);
					String beanFieldName = field.getName();
					String documentValue = document.get(beanFieldName);
					map.put(beanFieldName, documentValue);
					//高亮方法：取多种分词器中高亮命中最多的结果
					if (highlighterList.contains(beanFieldName)) {
                        String highlighterStr = null;
                        if (document.get(beanFieldName) != null) {
                            // MIN_VALUE lets the first non-empty fragment win even if it has zero
                            // tags.
                            int countNum = Integer.MIN_VALUE;
                            String standardHighlighterStr = highlighter.getBestFragment(new StandardAnalyzer(), beanFieldName, document.get(beanFieldName));
                            String ikHighlighterStr = highlighter.getBestFragment(new IKAnalyzer(), beanFieldName, document.get(beanFieldName));
                            String simpleHighlighterStr = highlighter.getBestFragment(new SimpleAnalyzer(), beanFieldName, document.get(beanFieldName));
                            String reservePunctuationHighlighterStr = highlighter.getBestFragment(new ReservePunctuationAnalyzer(), beanFieldName, document.get(beanFieldName));
                            String whitespaceHighlighterStr = highlighter.getBestFragment(new WhitespaceAnalyzer(), beanFieldName, document.get(beanFieldName));

                            if (StringUtils.isNotEmpty(standardHighlighterStr)) {
                                int tmp = countStr(standardHighlighterStr, "<font color='red'>");
                                if (tmp > countNum) {
                                    countNum = tmp;
                                    highlighterStr = standardHighlighterStr;
                                }
                            }
                            if (StringUtils.isNotEmpty(ikHighlighterStr)) {
                                int tmp = countStr(ikHighlighterStr, "<font color='red'>");
                                if (tmp > countNum) {
                                    countNum = tmp;
                                    highlighterStr = ikHighlighterStr;
                                }
                            }
                            if (StringUtils.isNotEmpty(simpleHighlighterStr)) {
                                int tmp = countStr(simpleHighlighterStr, "<font color='red'>");
                                if (tmp > countNum) {
                                    countNum = tmp;
                                    highlighterStr = simpleHighlighterStr;
                                }
                            }
                            if (StringUtils.isNotEmpty(reservePunctuationHighlighterStr)) {
                                int tmp = countStr(reservePunctuationHighlighterStr, "<font color='red'>");
                                if (tmp > countNum) {
                                    countNum = tmp;
                                    highlighterStr = reservePunctuationHighlighterStr;
                                }
                            }
                            if (StringUtils.isNotEmpty(whitespaceHighlighterStr)) {
                                int tmp = countStr(whitespaceHighlighterStr, "<font color='red'>");
                                if (tmp > countNum) {
                                    countNum = tmp;
                                    highlighterStr = whitespaceHighlighterStr;
                                }
                            }
                        }
                        if (highlighterStr != null) {
                            map.put(beanFieldName + "_highlight", highlighterStr);
                        } else {
                            map.put(beanFieldName + "_highlight", escapeHtml(documentValue));
                        }
                    }
					//封装数据字典文字
					Excel excelAnnotation = field.getAnnotation(Excel.class);
                    if (excelAnnotation != null && StringUtils.isNotEmpty(excelAnnotation.readConverterExp())) {
                        String excelConvertExp = excelAnnotation.readConverterExp();
                        // The expression is read as "label=value" pairs separated by commas. Only
                        // an expression containing a comma is parsed, and a pair whose value
                        // equals the stored value puts its label under "_dictName".
                        if (excelConvertExp.contains(",")) {
                            String[] excelConvertExpSplit = excelConvertExp.split(",");
                            for (String splitStr : excelConvertExpSplit) {
                                if (StringUtils.isNotEmpty(splitStr)) {
                                    String[] splitDictArray = splitStr.split("=");
                                    if (splitDictArray != null && splitDictArray.length == 2 &&
                                        splitDictArray[1].equals(documentValue)) {
                                        map.put(beanFieldName + "_dictName", splitDictArray[0]);
                                    }
                                }
                            }
                        }
                    }
                }
                if (field.getType() == Long.class || field.getType() == Integer.class) {
					field.setAccessible(true);
					String beanFieldName = field.getName();
					String documentValue = document.get(beanFieldName);
					map.put(beanFieldName, documentValue);
				}
            }
        }

        return map;
    }

    public static Map<String, Object> documentToMap2(Document document, String tableName, List<CMSSearceHigherFieldKeywordDTO2>  fieldKeywordDTO2s, Highlighter highlighter)
            throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();

        if(StringUtils.isEmpty(tableName)){
            String docTableName = document.get("tableName");
            if(docTableName != null){
                tableName = docTableName;
            }
        }

        List<String> highlighterList = new ArrayList<String>();
        Map<String, List<CMSSearceHigherFieldKeywordDTO2>> groupMap= new HashMap<String, List<CMSSearceHigherFieldKeywordDTO2>>();
        if (StringUtils.isNotEmpty(fieldKeywordDTO2s)) {
            //根据field 拿到关键字列表
            highlighterList = fieldKeywordDTO2s.stream().map(CMSSearceHigherFieldKeywordDTO2::getField).distinct().collect(Collectors.toList());
            groupMap = fieldKeywordDTO2s.stream().collect(Collectors.groupingBy(CMSSearceHigherFieldKeywordDTO2::getField));
        }

        Field[] fields = tableNameFieldsMap.get(tableName);
        map.put("tableName", tableName);
        if (fields != null) {
            for (Field field : fields) {
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    String beanFieldName = field.getName();
                    String documentValue = document.get(beanFieldName);
                    map.put(beanFieldName, documentValue);
                    //高亮方法
                    if (highlighterList.contains(beanFieldName) && document.get(beanFieldName) != null) {
                        //根据field 拿到关键字列表
                        List<CMSSearceHigherFieldKeywordDTO2> childrenList = groupMap.get(beanFieldName);
                        // The stored value is escaped first, and the keywords are escaped the same
                        // way below, so that matching happens on escaped text. The font tags are
                        // added afterwards so they stay as real markup.
                        String highlighterStr = escapeHtml(documentValue);
                        List<String> childrenHighlighterList = childrenList.stream().map(CMSSearceHigherFieldKeywordDTO2::getKeyword).distinct().collect(Collectors.toList());

                        // Collapses keywords that are substrings of another keyword before
                        // replacing. Without this, "王1" would be wrapped inside text already
                        // wrapped for "王1234", producing nested or split font tags.
                        List<String> childrenHighlighterListAfter=new ArrayList<>();
                        for(int i=0;i<childrenHighlighterList.size();i++){
                            String a=childrenHighlighterList.get(i);
                            List<String> aaa=getStr(a,childrenHighlighterList);
                            for(int y=0;y<aaa.size();y++){
                                childrenHighlighterListAfter.add(aaa.get(y));
                            }
                        }

                        List<String> childrenHighlighterListAfter1 = childrenHighlighterListAfter.stream().distinct().collect(Collectors.toList());

                        //处理简繁体情况
                        for(int i=0;i<childrenHighlighterListAfter1.size();i++){
                            String searchKey=childrenHighlighterListAfter1.get(i);
                            String searchKey1 = ZhConverterUtil.toSimple(searchKey);
                            String searchKey2 = ZhConverterUtil.toTraditional(searchKey);
                            List<String> listBefore = new ArrayList<>();
                            listBefore.add(searchKey);
                            listBefore.add(searchKey1);
                            listBefore.add(searchKey2);
                            // Each keyword is tried as typed, in simplified form and in
                            // traditional form. Duplicates are removed after escaping, so a
                            // keyword with no convertible characters is replaced only once.
                            List<String> listAfter = listBefore.stream().map(LuceneUtil::escapeHtml).distinct().collect(Collectors.toList());
                            for(int m=0;m<listAfter.size();m++){
                                // String.replace wraps every occurrence. Later keywords are
                                // matched against text that already contains the font tags from
                                // earlier ones.
                                if(highlighterStr.contains(listAfter.get(m))){
                                    highlighterStr=highlighterStr.replace(listAfter.get(m),"<font color='red'>"+listAfter.get(m)+"</font>");
                                }
                            }
                        }

                        map.put(beanFieldName + "_highlight", highlighterStr);
                    }

                }
            }
        }

        return map;
    }

    public static Map<String, Object> documentToMap3(Document document, String tableName, List<CMSSearceHigherFieldKeywordDTO2>  fieldKeywordDTO2s, Highlighter highlighter)
            throws Exception {
        Map<String, Object> map = new HashMap<String, Object>();

        if(StringUtils.isEmpty(tableName)){
            String docTableName = document.get("tableName");
            if(docTableName != null){
                tableName = docTableName;
            }
        }

        List<String> highlighterList = new ArrayList<String>();
        Map<String, List<CMSSearceHigherFieldKeywordDTO2>> groupMap= new HashMap<String, List<CMSSearceHigherFieldKeywordDTO2>>();
        if (StringUtils.isNotEmpty(fieldKeywordDTO2s)) {
            //根据field 拿到关键字列表
            highlighterList = fieldKeywordDTO2s.stream().map(CMSSearceHigherFieldKeywordDTO2::getField).distinct().collect(Collectors.toList());
            groupMap = fieldKeywordDTO2s.stream().collect(Collectors.groupingBy(CMSSearceHigherFieldKeywordDTO2::getField));
        }
        int hasCount=0;
        int titleHas=0;

        Field[] fields = tableNameFieldsMap.get(tableName);
        map.put("tableName", tableName);
        if (fields != null) {
            for (Field field : fields) {
                // Unlike documentToMap and documentToMap2, every declared field is copied here
                // whatever its type. The values are always the stored strings, or null.
                field.setAccessible(true);
                String beanFieldName = field.getName();
                String documentValue = document.get(beanFieldName);
                map.put(beanFieldName, documentValue);
                //高亮方法
                if (highlighterList.contains(beanFieldName) && document.get(beanFieldName) != null) {
                    //根据field 拿到关键字列表
                    List<CMSSearceHigherFieldKeywordDTO2> childrenList = groupMap.get(beanFieldName);
                    String highlighterStr = escapeHtml(documentValue);
                    List<String> childrenHighlighterList = childrenList.stream().map(CMSSearceHigherFieldKeywordDTO2::getKeyword).distinct().collect(Collectors.toList());

                    List<String> childrenHighlighterListAfter=new ArrayList<>();
                    for(int i=0;i<childrenHighlighterList.size();i++){
                        String a=childrenHighlighterList.get(i);
                        List<String> aaa=getStr(a,childrenHighlighterList);
                        for(int y=0;y<aaa.size();y++){
                            childrenHighlighterListAfter.add(aaa.get(y));
                        }
                    }

                    List<String> childrenHighlighterListAfter1 = childrenHighlighterListAfter.stream().distinct().collect(Collectors.toList());

                    for(int i=0;i<childrenHighlighterListAfter1.size();i++){
                        String searchKey=childrenHighlighterListAfter1.get(i);
                        String searchKey1 = ZhConverterUtil.toSimple(searchKey);
                        String searchKey2 = ZhConverterUtil.toTraditional(searchKey);
                        List<String> listBefore = new ArrayList<>();
                        listBefore.add(searchKey);
                        listBefore.add(searchKey1);
                        listBefore.add(searchKey2);
                        List<String> listAfter = listBefore.stream().map(LuceneUtil::escapeHtml).distinct().collect(Collectors.toList());
                        // Counted before this keyword's replacement but after earlier keywords'
                        // tags were inserted. The value is overwritten for each keyword, so it
                        // holds the count for the last keyword processed.
                        hasCount = getHasCount(highlighterStr, listAfter);
                        // titleHas is never reset, so it stays 1 once any keyword is found in the
                        // title field of this document.
                        if(hasCount>0 && beanFieldName.equals("title")){
                            titleHas=1;
                        }
                        for(int m=0;m<listAfter.size();m++){
                            if(highlighterStr.contains(listAfter.get(m))){
                                highlighterStr=highlighterStr.replace(listAfter.get(m),"<font color='red'>"+listAfter.get(m)+"</font>");
                            }
                        }
                    }

                    map.put(beanFieldName + "_highlight", highlighterStr);
                    // hasCount and titleHas are shared keys for the whole document. Each
                    // highlighted field overwrites them, and the last highlighted field's values
                    // remain.
                    map.put("hasCount", hasCount);
                    map.put("titleHas", titleHas);
                }

            }
        }

        return map;
    }

    //统计关键字在文本中出现的次数
    public static int getHasCount(String content,List<String> keyword){
        int hasCount=0;
        if(keyword.size()>0){
            for(int i=0;i<keyword.size();i++){
                if(content.indexOf(keyword.get(i))>=0){
                    // Pattern.quote makes regex characters in the keyword literal. The limit -1
                    // keeps trailing empty pieces, so a match at the end still counts. For
                    // example, "abab" split on "ab" gives 3 pieces, which is 2 matches.
                    String[] list=content.split(Pattern.quote(keyword.get(i)), -1);
                    if(list.length>0){
                        hasCount=hasCount+list.length-1;
                    }
                }
            }
        }
        return hasCount;
    }

    public static Sort geneSortNull(String sort,String order) {
        // Returns null, meaning no sort, only when both arguments are blank. geneTable* methods
        // then search without a Sort.
        if(StringUtils.isBlank(sort)&&StringUtils.isBlank(order)) {
            return null;
        }
        Sort luceneSort = new Sort(new SortField(sort, SortField.Type.STRING, order.equals("true")));//排序参数
        if (sort.endsWith("~~~omr")) {
            // The search field list is "~~~"-joined. An unknown table leaves the plain STRING sort
            // on the suffixed name in place.
            String searchField = LuceneDocumentConstants.getSearchFieldByOldTableName(sort.replaceAll("~~~omr", ""));
            if (StringUtils.isNotEmpty(searchField)) {
                String[] split = searchField.split("~~~");
                List<SortField> sortList = new ArrayList<>();
                for (String field : split) {
                    SortField tmpSort = new SortField(field, SortField.Type.SCORE, order.equals("false"));
                    sortList.add(tmpSort);
                }
                luceneSort = new Sort(sortList.toArray(new SortField[sortList.size()]));
            }
        }
        if (sort.endsWith("~~~sr")) {
            String searchField = sort.replaceAll("~~~sr", "");
            luceneSort = new Sort(new SortField(searchField, SortField.Type.SCORE, order.equals("false")));
        }
        return luceneSort;
    }
    /**
     * Both sort and order empty gives a relevance sort. Otherwise sort defaults to "identifier"
     * and order to "true". "desc" maps to "true" and "asc" to "false", and "true" means reverse,
     * that is descending, for STRING sorts.
     */
    public static Sort geneSort(String sort, String order) {
        if(StringUtils.isEmpty(sort) && StringUtils.isEmpty(order)){
            return new Sort(new SortField(null, SortField.Type.SCORE, false));
        }
        if(StringUtils.isBlank(sort))sort="identifier";
        if(StringUtils.isBlank(order))order="true";
        else if("desc".equals(order))order="true";
        else if("asc".equals(order))order="false";
        Sort luceneSort = new Sort(new SortField(sort, SortField.Type.STRING, order.equals("true")));//排序参数
        // The suffix "~~~omr" replaces the string sort with a score sort per search field of the
        // named table. The suffix "~~~sr" scores on the named field. Score order is descending by
        // default, so order "false", which is asc, sets reverse and gives lowest scores first.
        if (sort.endsWith("~~~omr")) {
            String searchField = LuceneDocumentConstants.getSearchFieldByOldTableName(sort.replaceAll("~~~omr", ""));
            if (StringUtils.isNotEmpty(searchField)) {
                String[] split = searchField.split("~~~");
                List<SortField> sortList = new ArrayList<>();
                for (String field : split) {
                    SortField tmpSort = new SortField(field, SortField.Type.SCORE, order.equals("false"));
                    sortList.add(tmpSort);
                }
                luceneSort = new Sort(sortList.toArray(new SortField[sortList.size()]));
            }
        }
        if (sort.endsWith("~~~sr")) {
            String searchField = sort.replaceAll("~~~sr", "");
            luceneSort = new Sort(new SortField(searchField, SortField.Type.SCORE, order.equals("false")));
        }
        return luceneSort;
    }

    public static Sort geneSort2() {
        return null;
    }

    /**
     * The input is URL-encoded JSON. Entries missing a keyword or a field are dropped. The "type-"
     * prefix is removed with replaceAll, so type is read as a regex.
     */
    public static List<AdvancedRetrievalParams> geneAdvancedParams(String advancedRetrievalParams, String type) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        if (StringUtils.isNotBlank(advancedRetrievalParams)) {
            String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
            List<AdvancedRetrievalParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            if (highList != null && highList.size() > 0) {
                List<AdvancedRetrievalParams> filterList = new ArrayList<>();
                for (AdvancedRetrievalParams tmp : highList) {
                    if (StringUtils.isNotEmpty(tmp.getKeyword()) && StringUtils.isNotEmpty(tmp.getField())) {
                        tmp.setField(tmp.getField().replaceAll(type + "-", ""));
                        filterList.add(tmp);
                    }
                }
                advancedRetrievalParamsList.addAll(filterList);
            }
        }
        return advancedRetrievalParamsList;
    }

    public static Map<String, List<AdvancedRetrievalWithTableParams>> geneAdvancedWithTableParams(String advancedRetrievalParams, String tableNames) throws Exception {
        Map<String, List<AdvancedRetrievalWithTableParams>> returnMap = new HashMap<>();
        if (StringUtils.isNotEmpty(tableNames)) {
            // Table names are "~~~"-separated. The parameter string is decoded and parsed again
            // for each table, so each table gets its own objects to rename.
            String[] tableNameArray = tableNames.split("~~~");
            for (String tableName : tableNameArray) {
                List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList = new ArrayList<>();
                if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                    String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                    List<AdvancedRetrievalWithTableParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalWithTableParams.class);
                    if (highList != null && highList.size() > 0) {
                        List<AdvancedRetrievalWithTableParams> filterList = new ArrayList<>();
                        for (AdvancedRetrievalWithTableParams tmp : highList) {
                            if (StringUtils.isNotEmpty(tmp.getKeyword()) && StringUtils.isNotEmpty(tmp.getField())) {
                                tmp.setField(tmp.getField().replaceAll(tableName + "-", ""));
                                tmp.setTableName(tableName);
                                filterList.add(tmp);
                            }
                        }
                        advancedRetrievalParamsList.addAll(filterList);
                    }
                }
                // This condition is always true, so every table gets an entry, which may be an
                // empty list.
                if (advancedRetrievalParamsList.size() >= 0) {
                    returnMap.put(tableName, advancedRetrievalParamsList);
                } else {
                    returnMap.put(tableName, advancedRetrievalParamsList);
                }
            }
        }
        return returnMap;
    }

    /**
     * Input is plain, not URL-encoded, JSON of tables, each with its own parameter list. Field
     * names are copied without removing a prefix, and a table with no parameters maps to an empty
     * list.
     */
    public static Map<String, List<AdvancedRetrievalWithTableParams>> geneAdvancedWithTableParams2(String advancedRetrievalParamsStr) throws Exception {
        Map<String, List<AdvancedRetrievalWithTableParams>> returnMap = new HashMap<>();
        if (StringUtils.isNotEmpty(advancedRetrievalParamsStr)) {
            List<AdvancedRetrievalParamsWithTable> highList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParamsWithTable.class);
            if (highList != null && highList.size() > 0) {
                for (AdvancedRetrievalParamsWithTable tmp : highList) {
                    List<AdvancedRetrievalWithTableParams> filterList = new ArrayList<>();
                    List<AdvancedRetrievalParams> list = tmp.getAdvancedRetrievalParamsList();
                    String tableName = tmp.getTableName();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            AdvancedRetrievalParams one = list.get(i);
                            AdvancedRetrievalWithTableParams tmpOne = new AdvancedRetrievalWithTableParams();
                            tmpOne.setField(one.getField());
                            tmpOne.setTableName(tableName);
                            tmpOne.setKeyword(one.getKeyword());
                            tmpOne.setMatch(one.getMatch());
                            tmpOne.setRelation(one.getRelation());
                            filterList.add(tmpOne);
                        }
                    }
                    // A repeated table name replaces the earlier table's list.
                    returnMap.put(tableName, filterList);
                }
            }
        }
        return returnMap;
    }

    public static Map<String, List<AdvancedRetrievalWithTableParams>> geneAdvancedWithTableParams3(List<AdvancedRetrievalParamsWithTable> highList) throws Exception {
        Map<String, List<AdvancedRetrievalWithTableParams>> returnMap = new HashMap<>();
        if (highList != null && highList.size() > 0) {
            for (AdvancedRetrievalParamsWithTable tmp : highList) {
                List<AdvancedRetrievalWithTableParams> filterList = new ArrayList<>();
                List<AdvancedRetrievalParams> list = tmp.getAdvancedRetrievalParamsList();
                String tableName = tmp.getTableName();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        AdvancedRetrievalParams one = list.get(i);
                        AdvancedRetrievalWithTableParams tmpOne = new AdvancedRetrievalWithTableParams();
                        tmpOne.setField(one.getField());
                        tmpOne.setTableName(tableName);
                        tmpOne.setKeyword(one.getKeyword());
                        tmpOne.setMatch(one.getMatch());
                        tmpOne.setRelation(one.getRelation());
                        filterList.add(tmpOne);
                    }
                }
                returnMap.put(tableName, filterList);
            }
        }
        return returnMap;
    }

    public static Map<String, List<AdvancedRetrievalWithTableParams>> geneAdvancedWithTableParamsZskRelation(String advancedRetrievalParams, String tableNames) throws Exception {
        Map<String, List<AdvancedRetrievalWithTableParams>> returnMap = new HashMap<>();
        if (StringUtils.isNotEmpty(tableNames)) {
            String[] tableNameArray = tableNames.split("~~~");
            for (String tableName : tableNameArray) {
                List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList = new ArrayList<>();
                if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                    String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                    List<AdvancedRetrievalWithTableParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalWithTableParams.class);
                    if (highList != null && highList.size() > 0) {
                        List<AdvancedRetrievalWithTableParams> filterList = new ArrayList<>();
                        for (AdvancedRetrievalWithTableParams tmp : highList) {

                            // Entries are kept only when the whole tableNames value is exactly
                            // "zsk_relation". Unlike geneAdvancedWithTableParams, a keyword is not
                            // required.
                            if (tableNames.equals("zsk_relation") && StringUtils.isNotEmpty(tmp.getField())) {
                                tmp.setField(tmp.getField().replaceAll(tableName + "-", ""));
                                tmp.setTableName(tableName);
                                filterList.add(tmp);
                            }
                        }
                        advancedRetrievalParamsList.addAll(filterList);
                    }
                }
                if (advancedRetrievalParamsList.size() >= 0) {
                    returnMap.put(tableName, advancedRetrievalParamsList);
                }
            }
        }
        return returnMap;
    }

    public static List<AdvancedRetrievalParams> geneAdvancedParams(String advancedRetrievalParams, String type, String tableName) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = geneAdvancedParams(advancedRetrievalParams, type);
        // Adds a required exact match on the stored "tableName" so results stay within one table.
        AdvancedRetrievalParams tableNameParams = new AdvancedRetrievalParams("must", "tableName", tableName, "term");
        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    public static List<AdvancedRetrievalParams> geneTableNameParams(String tableName) {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        AdvancedRetrievalParams tableNameParams = new AdvancedRetrievalParams("must", "tableName", tableName, "term");
        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    public static List<AdvancedRetrievalWithTableParams> geneWithTableNameParams(String tableName) {
        List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList = new ArrayList<>();
        // The last argument sets the table the parameter belongs to.
        AdvancedRetrievalWithTableParams tableNameParams = new AdvancedRetrievalWithTableParams("must", "tableName", tableName, "term", tableName);

        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    public static List<AdvancedRetrievalParams> geneOtherParams(List<AdvancedRetrievalParams> advancedRetrievalParamsList, Map<String, String> otherParamMap) {
        // Each non-empty value becomes a required exact-term condition on the field named by its
        // key. Empty values are skipped.
        for (Map.Entry<String, String> entry : otherParamMap.entrySet()) {
            if (entry != null && StringUtils.isNotEmpty(entry.getValue())) {
                AdvancedRetrievalParams personalNameIndexParams = new AdvancedRetrievalParams("must", entry.getKey(), entry.getValue(), "term");
                advancedRetrievalParamsList.add(personalNameIndexParams);
            }
        }
        return advancedRetrievalParamsList;
    }

    public static List<AdvancedRetrievalParams> geneOtherParamsFuzzy(List<AdvancedRetrievalParams> advancedRetrievalParamsList, Map<String, String> otherParamMap) {
        for (Map.Entry<String, String> entry : otherParamMap.entrySet()) {
            if (entry != null && StringUtils.isNotEmpty(entry.getValue())) {
                // Same as geneOtherParams, but with "fuzzy" matching.
                AdvancedRetrievalParams personalNameIndexParams = new AdvancedRetrievalParams("must", entry.getKey(), entry.getValue(), "fuzzy");
                advancedRetrievalParamsList.add(personalNameIndexParams);
            }
        }
        return advancedRetrievalParamsList;
    }

    public static EasyUITableDataInfo geneTableData(Query higherQuery, IndexSearcher indexSearcher,
                                                    Integer page, Integer rows, Sort luceneSort, String tableName) throws Exception {
        // Every matching hit is collected with Integer.MAX_VALUE, so the full scoreDocs array is
        // available for slicing. Cost grows with the result size, not the page size.
        Object o = luceneSort == null ? indexSearcher.search(higherQuery, Integer.MAX_VALUE) : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = ((TopDocs) o).scoreDocs;
        // Zero-based window over all hits: start=(page-1)*rows and end=min(page*rows, totalHits).
        // With page 3 and rows 10, that is indices 20 to 29. page must be at least 1.
        int start = (page - 1) * rows;
        int end = rows * page;
        // totalHits.value is a long and is narrowed to int. The loop relies on it being no larger
        // than scoreDocs.length.
        if (end > new Long(((TopDocs) o).totalHits.value).intValue()) {
            end = new Long(((TopDocs) o).totalHits.value).intValue();
        }
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, null, null);
            pageList.add(documentToMap);
        }
        return new EasyUITableDataInfo(pageList, new Long(((TopDocs) o).totalHits.value).intValue());
    }

    public static EasyUITableDataInfo geneTableDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher,
                                                                 Integer page, Integer rows, Sort luceneSort,
                                                                 String tableName, String highlighterField,
                                                                 Highlighter highlighter) throws Exception {
        Object o = luceneSort == null ? indexSearcher.search(higherQuery, Integer.MAX_VALUE) : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = ((TopDocs) o).scoreDocs;
        int start = (page - 1) * rows;
        int end = rows * page;
        if (end > new Long(((TopDocs) o).totalHits.value).intValue()) {
            end = new Long(((TopDocs) o).totalHits.value).intValue();
        }
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }
        return new EasyUITableDataInfo(pageList, new Long(((TopDocs) o).totalHits.value).intValue());
    }

    public static EasyUITableDataInfo geneTableDataWithHighlight2(Query higherQuery, IndexSearcher indexSearcher,
                                                                  Integer page, Integer rows, Sort luceneSort,
                                                                  String tableName,
                                                                  List<CMSSearceHigherFieldKeywordDTO2>  fieldKeywordDTO2s,
                                                                  Highlighter highlighter) throws Exception {
        Object o = luceneSort == null ? indexSearcher.search(higherQuery, Integer.MAX_VALUE) : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = ((TopDocs) o).scoreDocs;
        int start = (page - 1) * rows;
        int end = rows * page;
        if (end > new Long(((TopDocs) o).totalHits.value).intValue()) {
            end = new Long(((TopDocs) o).totalHits.value).intValue();
        }
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap3(doc, tableName, fieldKeywordDTO2s, highlighter);
            pageList.add(documentToMap);
        }
        return new EasyUITableDataInfo(pageList, new Long(((TopDocs) o).totalHits.value).intValue());
    }

    public static List<Map<String, Object>> geneDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher,
                                                                  Sort luceneSort, String tableName,
                                                                  String highlighterField, Highlighter highlighter) throws Exception {
        Object o = luceneSort == null ? indexSearcher.search(higherQuery, Integer.MAX_VALUE) : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = ((TopDocs) o).scoreDocs;
        List<Map<String, Object>> pageList = new ArrayList<>();
        // Returns every hit, unpaged. The bound is totalHits rather than the array length.
        for (int i = 0; i < new Long(((TopDocs) o).totalHits.value).intValue(); i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }
        return pageList;
    }

    public static EasyUITableDataInfo geneTableDataWithHighlightNoSort(Query higherQuery, IndexSearcher indexSearcher,
                                                                       Integer page, Integer rows,
                                                                       String tableName, String highlighterField,
                                                                       Highlighter highlighter) throws Exception {
        TopDocs topDocs = searchByPage(page, rows, indexSearcher, higherQuery);
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (ScoreDoc score : topDocs.scoreDocs) {
            Document doc = indexSearcher.doc(score.doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }
        return new EasyUITableDataInfo(pageList, new Long(topDocs.totalHits.value).intValue());
    }

    /**
     * Deep paging without a sort. It fetches the first (page-1)*size hits only to find the last
     * one, then uses searchAfter. With page 3 and size 10, 20 hits are fetched and the 20th
     * becomes the cursor. If there are no earlier hits, before stays null and the first page is
     * returned.
     */
    private static TopDocs searchByPage(int page, int size, IndexSearcher searcher, Query query) throws IOException {
        ScoreDoc before = null;
        if (page != 1) {
            TopDocs docsBefore = searcher.search(query, (page - 1) * size);
            ScoreDoc[] scoreDocs = docsBefore.scoreDocs;
            if (scoreDocs.length > 0) {
                before = scoreDocs[scoreDocs.length - 1];
            }
        }
        return searcher.searchAfter(before, query, size);
    }

    /**
     * 常用的几种query，主要用于两个字典级联查询的情况
     */
    public static Query geneHigherQuery(String relation, String field, String keyword, String match, String grainType,
                                        Integer page, Integer rows, String dictType) throws Exception {
        List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList;
        Query higherQuery;
        AdvancedRetrievalWithTableParams specialSearchParams;
        for (LuceneTableNameEnum tableNameEnum : LuceneTableNameEnum.values()) {
            if (tableNameEnum.getOldTableName().equals(grainType)) {
                advancedRetrievalParamsList = new ArrayList<>();

                // An empty field, or "-", means a search across the table: every keyword becomes
                // an optional fuzzy match on field grainType+"--".
                if (StringUtils.isEmpty(field) || "-".equals(field)) {
                    int keywordCount = keyword.split("~~~").length;
                    relation = String.join("~~~", Collections.nCopies(keywordCount, "should"));
                    field = String.join("~~~", Collections.nCopies(keywordCount, grainType + "--"));
                    match = String.join("~~~", Collections.nCopies(keywordCount, "fuzzy"));
                }
                // Relation, field, keyword and match are parallel "~~~" lists aligned by index.
                // The keyword count drives the loop, so the other lists need at least as many
                // entries.
                String[] relationArr = relation.split("~~~");
                String[] fieldArr = field.split("~~~");
                String[] keywordArr = keyword.split("~~~");
                String[] matchArr = match.split("~~~");
                if (keywordArr != null && keywordArr.length > 0) {
                    for (int idx = 0; idx < keywordArr.length; idx++) {
                        // Only conditions whose field is prefixed by this table's old name are
                        // kept, and the prefix is stripped.
                        if (fieldArr[idx].startsWith(grainType)) {
                            AdvancedRetrievalWithTableParams tmp = new AdvancedRetrievalWithTableParams(relationArr[idx],
                                    fieldArr[idx].replaceAll(tableNameEnum.getOldTableName() + "-", ""),
                                    keywordArr[idx],
                                    matchArr[idx],
                                    tableNameEnum.getNewTableName());
                            advancedRetrievalParamsList.add(tmp);
                        }
                    }
                }

                specialSearchParams = null;
                if (StringUtils.isNotBlank(dictType)) {
                    // dictType is "-"-separated with the dictionary type first. Depending on the
                    // type, the value used is element 1 or element 2, so the string needs that
                    // many parts. When several rules match, the later one wins.
                    String[] dictTypeArray = dictType.split("-");
                    //如果是人物决定按字典查询,按照人物的时期字典查询
                    if (tableNameEnum.getNewTableName().equals("zsk_personal_temp") && "times_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "period", dictTypeArray[2], "term", tableNameEnum.getNewTableName());
                    }
                    //如果是组织机构决定按字典查询,按照组织的类型查询
                    if (tableNameEnum.getNewTableName().equals("zsk_org_temp") && "org_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "type", dictTypeArray[2], "term", tableNameEnum.getNewTableName());
                    }
                    //如果是事件决定按字典查询,按照事件的组织类型查询
                    if (tableNameEnum.getNewTableName().equals("zsk_event_temp") && "org_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "type", dictTypeArray[2], "term", tableNameEnum.getNewTableName());
                    }
                    //如果是事件决定按字典查询,按照事件的类型
                    if (tableNameEnum.getNewTableName().equals("zsk_event_temp") && "event_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "type", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    //如果是事件决定按字典查询,地点
                    if (tableNameEnum.getNewTableName().equals("zsk_event_temp") && "place".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "place", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    //如果是物产决定按字典查询,按照物产的产品类型字段查询
                    if (tableNameEnum.getNewTableName().equals("zsk_product_temp") && "product_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "type", dictTypeArray[2], "term", tableNameEnum.getNewTableName());
                    }
                    //如果是物产决定按字典查询,按照原产地字段查询
                    if (tableNameEnum.getNewTableName().equals("zsk_product_temp") && "originPlace".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "originPlace", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    //如果是地理决定按字典查询,按照行政级别字段查询
                    if (tableNameEnum.getNewTableName().equals("zsk_geographical_temp") && "administrative_level".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "administrativeLevel", dictTypeArray[2], "term", tableNameEnum.getNewTableName());
                    }
                    //图书--图书主索引,按照中图法类名查询
                    if (tableNameEnum.getNewTableName().equals("tsk_book_temp") && "classification_number".equals(dictTypeArray[0])) {
                        // "sfuzzy" is passed through as the match mode of the classification
                        // condition.
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "classification", dictTypeArray[1], "sfuzzy", tableNameEnum.getNewTableName());
                    }
                    //图书--图书主索引,按照语种查询
                    if (tableNameEnum.getNewTableName().equals("tsk_book_temp") && "language_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "language", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    //图书--图书主索引,按照类型查询
                    if (tableNameEnum.getNewTableName().equals("tsk_book_temp") && "book_structure_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "type", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    //图书--图书属性索引,按照图书类别查询
                    if (tableNameEnum.getNewTableName().equals("tsk_book_properties") && "book_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "bookType", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    //图书--图书属性索引,按照中图法类名查询
                    if (tableNameEnum.getNewTableName().equals("tsk_book_properties") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "classification", dictTypeArray[1], "sfuzzy", tableNameEnum.getNewTableName());
                    }
                    //报刊--报纸属性索引,按照出版起始日期查询
                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_properties") && "issuedDate".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "issuedStartDate", dictTypeArray[1], "fuzzy", tableNameEnum.getNewTableName());
                    }
                    //报刊--报纸属性索引,按照中图法类名查询
                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_properties") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "classification", dictTypeArray[1], "sfuzzy", tableNameEnum.getNewTableName());
                    }
                    //报刊--报纸主索引,按照报刊年份查询
                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_temp") && "issuedDate".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "issuedYear", dictTypeArray[1], "fuzzy", tableNameEnum.getNewTableName());
                    }
                    //报刊--报纸主索引,按照报刊类型查询
                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_temp") && "newspaper_structure_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "type", dictTypeArray[1], "fuzzy", tableNameEnum.getNewTableName());
                    }
                    //报刊--报纸主索引,按照中图法类名查询
                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_temp") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "classification", dictTypeArray[1], "sfuzzy", tableNameEnum.getNewTableName());
                    }

                    //善本--古籍属性索引,按照中图法类名查询
                    if (tableNameEnum.getNewTableName().equals("gjk_literature_properties") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "classification", dictTypeArray[1], "sfuzzy", tableNameEnum.getNewTableName());
                    }
                    //善本--古籍主索引,按照语种查询
                    if (tableNameEnum.getNewTableName().equals("gjk_literature_temp") && "language_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "language", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    //善本--古籍主索引,按照古籍类型查询
                    if (tableNameEnum.getNewTableName().equals("gjk_literature_temp") && "literature_structure_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "type", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    //善本--古籍主索引,按照中图法类名查询
                    if (tableNameEnum.getNewTableName().equals("gjk_literature_temp") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "classification", dictTypeArray[1], "sfuzzy", tableNameEnum.getNewTableName());
                    }

                    if (tableNameEnum.getNewTableName().equals("tbk_chart_temp") && "chart_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "type", dictTypeArray[1], "term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("tbk_chart_temp") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must", "classification", dictTypeArray[1], "sfuzzy", tableNameEnum.getNewTableName());
                    }
                }
                higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherTwoTableQuery(tableNameEnum.getNewTableName(),specialSearchParams, advancedRetrievalParamsList);
                return higherQuery;
            }
        }
        // No table matched grainType, so the query is built for the "-" table name.
        higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherTwoTableQuery("-",null);
        return higherQuery;
    }

    /**
     * Returns "-" when the old name is unknown, the same placeholder used for a failed lookup in
     * geneHigherQuery.
     */
    public static String geneNewTableNameByOld(String oldTableName) {
        for (LuceneTableNameEnum tableNameEnum : LuceneTableNameEnum.values()) {
            if (tableNameEnum.getOldTableName().equals(oldTableName)) {
                return tableNameEnum.getNewTableName();
            }
        }
        return "-";
    }

    public static List<LuceneGroupCountDTO> getQueryGroupResult(IndexSearcher indexSearcher,
                                                                Query higherQuery,
                                                                String groupField) throws ParseException, IOException {
        List<LuceneGroupCountDTO> returnList = new ArrayList<>();
        // Groups by a field that must have SortedDocValues. Only the first 1000 groups are
        // returned, each with its total hit count. Documents without a value form a null group,
        // which is skipped.
        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, 1000);
        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            if (groupDocs != null && groupDocs.groupValue != null) {
                LuceneGroupCountDTO tmp = new LuceneGroupCountDTO(groupField, groupDocs.groupValue.utf8ToString(), groupDocs.totalHits.value);
                returnList.add(tmp);
            }
        }
        return returnList;
    }

    public static List<LuceneGroupCountWithinInfoDTO> getQueryGroupResultWithInInfo(IndexSearcher indexSearcher,
                                                                                    Query higherQuery,
                                                                                    String groupField,
                                                                                    Integer withinNumber,
                                                                                    String docField) throws ParseException, IOException {
        List<LuceneGroupCountWithinInfoDTO> returnList = new ArrayList<>();
        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        // The number of documents kept per group, and also the cap on withinInfoList before any
        // distinct step.
        groupingSearch.setGroupDocsLimit(withinNumber);
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, 1000);
        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            if (groupDocs != null && groupDocs.groupValue != null) {
                List<String> withinInfoList = new ArrayList<>();
                if (StringUtils.isNotEmpty(docField)) {
                    for (ScoreDoc scoreDoc : groupDocs.scoreDocs) {
                        if (withinInfoList.size() < withinNumber) {
                            withinInfoList.add(indexSearcher.doc(scoreDoc.doc).get(docField));
                        }
                    }
                }
                LuceneGroupCountWithinInfoDTO tmp = new LuceneGroupCountWithinInfoDTO(groupField, groupDocs.groupValue.utf8ToString(), groupDocs.totalHits.value, withinInfoList);
                returnList.add(tmp);
            }
        }
        return returnList;
    }

    public static List<LuceneGroupCountWithinInfoDTO> getQueryGroupResultWithInInfo(IndexSearcher indexSearcher,
                                                                                    Query higherQuery,
                                                                                    String groupField,
                                                                                    Integer groupLimit,
                                                                                    Integer withinNumber,
                                                                                    String docField,
                                                                                    Boolean distinctFlag) throws ParseException, IOException {
        List<LuceneGroupCountWithinInfoDTO> returnList = new ArrayList<>();
        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        groupingSearch.setGroupDocsLimit(withinNumber);
        // groupLimit replaces the fixed cap of 1000 groups.
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, groupLimit);
        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            if (groupDocs != null && groupDocs.groupValue != null) {
                List<String> withinInfoList = new ArrayList<>();
                if (StringUtils.isNotEmpty(docField)) {
                    for (ScoreDoc scoreDoc : groupDocs.scoreDocs) {
                        if (withinInfoList.size() < withinNumber) {
                            withinInfoList.add(indexSearcher.doc(scoreDoc.doc).get(docField));
                        }
                    }
                }
                // Deduplicating happens after the cap, so a list may end up shorter than
                // withinNumber.
                if (distinctFlag) {
                    withinInfoList = ListUtil.distinctList(withinInfoList);
                }
                LuceneGroupCountWithinInfoDTO tmp = new LuceneGroupCountWithinInfoDTO(groupField, groupDocs.groupValue.utf8ToString(), groupDocs.totalHits.value, withinInfoList);
                returnList.add(tmp);
            }
        }
        return returnList;
    }

    public static Map<String, List<LuceneGroupCountDTO>> getQueryGroupsResult(IndexSearcher indexSearcher,
                                                                             Query higherQuery, String[] groupFieldList) throws ParseException, IOException {
        Map<String, List<LuceneGroupCountDTO>> resultMap = new HashMap<>();
        if (groupFieldList != null && groupFieldList.length > 0) {
            for (String groupField : groupFieldList) {
                List<LuceneGroupCountDTO> queryGroupResult = getQueryGroupResult(indexSearcher, higherQuery, groupField);
                resultMap.put(groupField, queryGroupResult);
            }
        }
        return resultMap;
    }

    public static Map<String, List<LuceneGroupCountDTO>> getQueryGroupsResult(IndexSearcher indexSearcher,
                                                                             Query higherQuery, String[] groupFieldList, String[] countSortFieldList) throws ParseException, IOException {
        Map<String, List<LuceneGroupCountDTO>> resultMap = new HashMap<>();
        if (groupFieldList != null && groupFieldList.length > 0) {
            // Keyword order is ascending by group value.
            Comparator<LuceneGroupCountDTO> keyComparator = new Comparator<LuceneGroupCountDTO>() {
                @Override
                public int compare(LuceneGroupCountDTO o1, LuceneGroupCountDTO o2) {
                    if (o1.getKeyword().compareTo(o2.getKeyword()) > 0) {
                        return 1;
                    }
                    if (o1.getKeyword().compareTo(o2.getKeyword()) < 0) {
                        return -1;
                    }
                    return 0;
                }
            };
            // Count order is descending by count.
            Comparator<LuceneGroupCountDTO> countComparator = new Comparator<LuceneGroupCountDTO>() {
                @Override
                public int compare(LuceneGroupCountDTO o1, LuceneGroupCountDTO o2) {
                    if (o2.getCount() - o1.getCount() > 0) {
                        return 1;
                    }
                    if (o2.getCount() - o1.getCount() < 0) {
                        return -1;
                    }
                    return 0;
                }
            };
            for (String groupField : groupFieldList) {
                List<LuceneGroupCountDTO> queryGroupResult = getQueryGroupResult(indexSearcher, higherQuery, groupField);
                // Without countSortFieldList, groups keep GroupingSearch's default order. With it,
                // listed fields sort by count and the other fields by keyword.
                if (countSortFieldList != null && countSortFieldList.length > 0) {
                    if (Arrays.stream(countSortFieldList).anyMatch(groupField::equals)) {
                        queryGroupResult.sort(countComparator);
                    } else {
                        queryGroupResult.sort(keyComparator);
                    }
                }
                resultMap.put(groupField, queryGroupResult);
            }
        }
        return resultMap;
    }

    public static Query geneLiteraturePropertiesForSearch(
            List<AdvancedRetrievalParams> advancedRetrievalParamsList,
            String searchKey) throws IllegalAccessException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        Query tableNameQuery = new TermQuery(new Term("tableName", "gjk_literature_properties"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);
        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0) {
            BooleanQuery.Builder bqAdvanced = new BooleanQuery.Builder();
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                // "term" means an exact match on the untokenized "_keyword" copy, and "fuzzy"
                // means a contains-wildcard with the keyword escaped. Other match modes, and
                // conditions on "tableName" already covered above, add nothing.
                if (!advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                }
                if (!advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String fuzzyKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + fuzzyKey + "*"));
                }
                if (query != null) {
                    // Relations other than "must" or "should" are ignored here.
                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        bqAdvanced.add(query, BooleanClause.Occur.MUST);
                    }
                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqAdvanced.add(query, BooleanClause.Occur.SHOULD);
                    }
                }
            }
            // An empty sub-query is not added, because a BooleanQuery with no clauses matches
            // nothing and, under MUST, would empty the results.
            if (bqAdvanced.build().clauses().size() > 0) {
                bq.add(bqAdvanced.build(), BooleanClause.Occur.MUST);
            }
        }
        if (StringUtils.isNotEmpty(searchKey)) {
            BooleanQuery.Builder searchBq = new BooleanQuery.Builder();
            // The free-text key is an optional contains-match on title or author, but at least one
            // must match because the group is MUST. The key is put into the pattern unescaped, so
            // * and ? in it act as wildcards.
            Query titleQuery = new WildcardQuery(new Term("title_keyword", "*" + searchKey + "*"));
            Query authorQuery = new WildcardQuery(new Term("author_keyword", "*" + searchKey + "*"));
            searchBq.add(titleQuery, BooleanClause.Occur.SHOULD);
            searchBq.add(authorQuery, BooleanClause.Occur.SHOULD);
            bq.add(searchBq.build(), BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    public static Query geneNewspaperPropertiesForSearch(
            List<AdvancedRetrievalParams> advancedRetrievalParamsList,
            String searchKey) throws IllegalAccessException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        Query tableNameQuery = new TermQuery(new Term("tableName", "bzk_newspaper_properties"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);
        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0) {
            BooleanQuery.Builder bqAdvanced = new BooleanQuery.Builder();
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                if (!advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                }
                if (!advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String fuzzyKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + fuzzyKey + "*"));
                }
                if (query != null) {
                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        bqAdvanced.add(query, BooleanClause.Occur.MUST);
                    }
                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqAdvanced.add(query, BooleanClause.Occur.SHOULD);
                    }
                }
            }
            if (bqAdvanced.build().clauses().size() > 0) {
                bq.add(bqAdvanced.build(), BooleanClause.Occur.MUST);
            }
        }
        if (StringUtils.isNotEmpty(searchKey)) {
            BooleanQuery.Builder searchBq = new BooleanQuery.Builder();
            Query titleQuery = new WildcardQuery(new Term("title_keyword", "*" + searchKey + "*"));
            Query issuedNameQuery = new WildcardQuery(new Term("issuedName_keyword", "*" + searchKey + "*"));
            Query issuedPlaceQuery = new WildcardQuery(new Term("issuedPlace_keyword", "*" + searchKey + "*"));
            searchBq.add(titleQuery, BooleanClause.Occur.SHOULD);
            searchBq.add(issuedNameQuery, BooleanClause.Occur.SHOULD);
            searchBq.add(issuedPlaceQuery, BooleanClause.Occur.SHOULD);
            bq.add(searchBq.build(), BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    public static Query geneBookPropertiesForSearch(
            List<AdvancedRetrievalParams> advancedRetrievalParamsList,
            String field, String searchKey, String bookType, String titleIndex,String classification) throws IllegalAccessException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        Query tableNameQuery = new TermQuery(new Term("tableName", "tsk_book_properties"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);
        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0) {
            BooleanQuery.Builder bqAdvanced = new BooleanQuery.Builder();
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                if (!advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                }
                if (!advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String fuzzyKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + fuzzyKey + "*"));
                }
                if (query != null) {
                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        bqAdvanced.add(query, BooleanClause.Occur.MUST);
                    }
                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqAdvanced.add(query, BooleanClause.Occur.SHOULD);
                    }
                }
            }
            if (bqAdvanced.build().clauses().size() > 0) {
                bq.add(bqAdvanced.build(), BooleanClause.Occur.MUST);
            }
        }

        if(StringUtils.isNotEmpty(bookType)){
            Query bookTypeQuery = new TermQuery(new Term("bookType_keyword", bookType));
            bq.add(bookTypeQuery, BooleanClause.Occur.MUST);
        }
        if(StringUtils.isNotEmpty(titleIndex)){
            Query titleIndexQuery = new TermQuery(new Term("titleIndex_keyword", titleIndex));
            bq.add(titleIndexQuery, BooleanClause.Occur.MUST);
        }
        if(StringUtils.isNotEmpty(classification)){
            // Prefix match, so a class code also matches its subclasses.
            Query classificationQuery = new WildcardQuery(new Term("classification_keyword", classification + "*"));
            bq.add(classificationQuery, BooleanClause.Occur.MUST);
        }

        if (StringUtils.isNotEmpty(searchKey) && StringUtils.isNotEmpty(field)) {
            BooleanQuery.Builder searchBq = new BooleanQuery.Builder();
            // "-" searches every listed field, and a specific name searches only that field. An
            // unknown name leaves an empty MUST group.
            if("-".equals(field)||"title".equals(field)) {
                Query titleQuery = new WildcardQuery(new Term("title_keyword", "*" + searchKey + "*"));
                searchBq.add(titleQuery, BooleanClause.Occur.SHOULD);

                //简繁体同时匹配
                Query titleSimplifiedQuery = new WildcardQuery(new Term("title_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                searchBq.add(titleSimplifiedQuery, BooleanClause.Occur.SHOULD);

                Query titleTraditionalQuery = new WildcardQuery(new Term("title_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                searchBq.add(titleTraditionalQuery, BooleanClause.Occur.SHOULD);
            }
            if("-".equals(field)||"author".equals(field)){
                Query authorQuery = new WildcardQuery(new Term("author_keyword", "*" + searchKey + "*"));
                searchBq.add(authorQuery, BooleanClause.Occur.SHOULD);
            }
            if("-".equals(field)||"publisher".equals(field)) {
                Query publisherQuery = new WildcardQuery(new Term("publisher_keyword", "*" + searchKey + "*"));
                searchBq.add(publisherQuery, BooleanClause.Occur.SHOULD);
            }
            if("-".equals(field)||"publishDate".equals(field)) {
                Query publishDateQuery = new WildcardQuery(new Term("publishDate_keyword", "*" + searchKey + "*"));
                searchBq.add(publishDateQuery, BooleanClause.Occur.SHOULD);
            }
            if("-".equals(field)||"publishPlace".equals(field)) {
                Query publishPlaceQuery = new WildcardQuery(new Term("publishPlace_keyword", "*" + searchKey + "*"));
                searchBq.add(publishPlaceQuery, BooleanClause.Occur.SHOULD);
            }

            bq.add(searchBq.build(), BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    @Deprecated
    public static String getSearchFieldByOldTableName(String oldTableName) {
        String searchFieldWithTableName = LuceneDocumentConstants.tableNameWithSearchFieldMap.get(oldTableName);
        if (StringUtils.isNotEmpty(searchFieldWithTableName)) {
            searchFieldWithTableName = searchFieldWithTableName.replaceAll(oldTableName + "-", "");
            return searchFieldWithTableName;
        }
        return null;
    }

    /**
     * Counts non-overlapping occurrences, because the search resumes after each match. "aaaa" with
     * "aa" gives 2, and "aaa" with "aa" gives 1.
     */
    public static int countStr(String longStr, String mixStr) {
        int count = 0;
        int index = 0;
        while ((index = longStr.indexOf(mixStr, index)) != -1) {
            index = index + mixStr.length();
            count++;
        }
        return count;
    }

    public static <T extends AdvancedRetrievalParams> String friendlyAdvancedRetrievalParams(
            String tableName,
            List<T> advancedRetrievalParamsList) {
        StringBuilder returnBuilder = new StringBuilder();
        Field[] fields = tableNameFieldsMap.get(tableName);
        // "-" conditions are free keywords joined by commas. The other conditions are rendered as
        // relation, Excel column name, then "(keyword)", only for String fields that have a named
        // Excel annotation.
        if (fields != null && advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0) {
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                if (advancedRetrievalParams.getField().equals("-") && StringUtils.isNotEmpty(advancedRetrievalParams.getKeyword())) {
                    returnBuilder.append(advancedRetrievalParams.getKeyword()).append(",");
                } else {
                    for (Field field : fields) {
                        if (field.getType() == String.class) {
                            if (advancedRetrievalParams.getField().equals(field.getName())) {
                                Excel excelAnnotation = field.getAnnotation(Excel.class);
                                if (excelAnnotation != null && StringUtils.isNotEmpty(excelAnnotation.name())) {
                                    String keyword = advancedRetrievalParams.getKeyword();
                                    String name = excelAnnotation.name();
                                    if (name.contains("分类") && CategoryConstants.categoryMap.containsKey(keyword)) {
                                        keyword = CategoryConstants.categoryMap.get(keyword);
                                    }
                                    // Conditions with match "multin" are shown with the label 其他
                                    // instead of their keyword.
                                    if (advancedRetrievalParams.getMatch().equals("multin")) {
                                        keyword = "其他";
                                    }

                                    returnBuilder.append(friendlyRelation(advancedRetrievalParams.getRelation())).append(name).append(":(").append(keyword).append(") ");
                                }
                            }
                        }
                    }
                }
            }
        }
        // Removes the comma left by a trailing free keyword.
        if (returnBuilder != null && returnBuilder.length() > 0 && returnBuilder.toString().endsWith(",")) {
            return returnBuilder.toString().substring(0, returnBuilder.length() - 1);
        }
        return returnBuilder.toString();
    }

    public static <T extends AdvancedRetrievalParams> String friendlyAdvancedRetrievalParams(
            Map<String, List<T>> highRequestMap) {
        StringBuilder returnBuilder = new StringBuilder();
        if (highRequestMap != null && !highRequestMap.isEmpty()) {
            for (Map.Entry<String, List<T>> entry : highRequestMap.entrySet()) {
                returnBuilder.append(friendlyAdvancedRetrievalParams(entry.getKey(), entry.getValue())).append(" ");
            }
        }
        return returnBuilder.toString();
    }

    public static List<List<String>> friendlyIdentifierPathStr(String sourceId, List<String> identifierList) throws Exception {
        List<List<String>> returnList = new ArrayList<>();
        if (identifierList != null && identifierList.size() > 1) {
            for (int idenIdx = 0; idenIdx < identifierList.size() - 1; idenIdx++) {
                String leftIden = identifierList.get(idenIdx);
                String rightIden = identifierList.get(idenIdx + 1);
                // Consecutive identifiers must have equal length greater than 7. Characters 4 to 6
                // are read as a resource type code. One invalid pair makes the whole method return
                // null.
                if (StringUtils.isNotEmpty(leftIden) && StringUtils.isNotEmpty(rightIden) && leftIden.length() == rightIden.length() && leftIden.length() > 7) {
                    //先分析每个部分的类型 再获取关联关系
                    String leftType = leftIden.substring(4, 7);
                    String rightType = rightIden.substring(4, 7);
                    String relationStr = ResourceTypeConstants.locationPathFriendlyMap.get(leftType + "," + rightType);
                    // When the configured value for a type pair is not the pair itself, it is a
                    // fixed description and is added as-is. Otherwise the relation is looked up
                    // through the service for that type.
                    if (!(leftType + "," + rightType).equals(relationStr)) {
                        List<String> noEqual = new ArrayList<>();
                        noEqual.add(relationStr);
                        returnList.add(noEqual);
                    } else {
                        String methodName = "selectRelationBySourceIdAndIdentifierAndRef";
                        Map<String, Object> params = new HashMap<>();
                        params.put("sourceId", sourceId);
                        params.put("identifier", leftIden);
                        params.put("refSourceIdentifier", rightIden);
                        Object relationListObj;
                        //300,300
                        if (relationStr.equals("300,300")) {
                            relationListObj = SpringUtils.invokeService("personalServiceImpl", methodName, params);
                            if (relationListObj instanceof List) {
                                List<String> relationList = (List<String>) relationListObj;
                                returnList.add(relationList);
                            }
                        }
                        //310,310
                        if (relationStr.equals("310,310")) {
                            relationListObj = SpringUtils.invokeService("orgServiceImpl", methodName, params);
                            if (relationListObj instanceof List) {
                                List<String> relationList = (List<String>) relationListObj;
                                returnList.add(relationList);
                            }
                        }
                    }
                } else {
                    return null;
                }
            }
        }
        return returnList;
    }

    public static String friendlyRelation(String relation) {
        if ("must".equals(relation)) {
            return "and ";
        }
        if ("should".equals(relation)) {
            return "or ";
        }
        if ("not".equals(relation)) {
            return "not ";
        }
        // Unknown relations render as a single space.
        return " ";
    }

    public static List<Map<String, Object>> getQueryGroupResultWithInInfoForKgSelect(IndexSearcher indexSearcher,
                                                                                     Query higherQuery,
                                                                                     String groupField,
                                                                                     String tableName) throws Exception {
        List<Map<String, Object>> returnList = new ArrayList<>();
        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        // Up to 1000 groups with up to 1000 documents each are flattened into one list. The
        // grouping itself is not returned.
        groupingSearch.setGroupDocsLimit(1000);
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, 1000);
        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            if (groupDocs != null && groupDocs.groupValue != null) {
                for (ScoreDoc scoreDoc : groupDocs.scoreDocs) {
                    Document doc = indexSearcher.doc(scoreDoc.doc);
                    Map<String, Object> map = documentToMap(doc, tableName, null, null);
                    returnList.add(map);
                }
            }
        }
        return returnList;
    }

    public static List<Map<String, Object>> getQueryDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher,
                                                                      String tableName, String highlighterField,
                                                                      Highlighter highlighter) throws Exception {
        // Unpaged and unsorted. All hits are returned in score order with highlighting.
        TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
        ScoreDoc[] scores = topDocs.scoreDocs;
        int end = new Long(topDocs.totalHits.value).intValue();
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = 0; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }
        return pageList;
    }

    /**
     * Counts hits by materialising all of them, not by reading totalHits.
     */
    public static int getCount(Query query, IndexSearcher indexSearcher) throws Exception {
        TopDocs topDocs = indexSearcher.search(query, Integer.MAX_VALUE);
        return topDocs.scoreDocs.length;
    }

    public static void updateIndex(String tableName, Object obj, IndexWriter indexWriter) throws ParseException, IOException {
        // Round-trips through JSON so any bean becomes a name-to-value map. Field names and value
        // types follow fastjson's serialization.
        JSONObject jSONObject = JSONObject.parseObject(JSONObject.toJSONString(obj));
        IndexObjectDTO indexObjectDTO = new IndexObjectDTO(tableName, jSONObject);
        addDocument(indexObjectDTO, indexWriter);
    }

    /**
     * Upserts by rid. A document that has the same "rid_keyword" is deleted before the new one is
     * added, and the change is committed per call.
     */
    private static void addDocument(IndexObjectDTO indexObjectDTO, IndexWriter indexWriter) {
        try {
            if (indexObjectDTO != null&& StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap() != null && !indexObjectDTO.getMap().isEmpty()) {
                Document document = new Document();
                StringField stringField = new StringField("tableName", indexObjectDTO.getTableName(), org.apache.lucene.document.Field.Store.YES);
                document.add(stringField);
                // Doc values on "tableName" let GroupingSearch and STRING sorts use this field.
                document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));
                Map<String, Object> fieldMap = indexObjectDTO.getMap();
                String rid = "";
                for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
                    // Values that are neither String, Integer nor Long, such as nested objects,
                    // decimals and booleans, are not indexed.
                    if (entry.getValue() instanceof String) {
                        org.apache.lucene.document.Field textField = null;
                        if (ObjectUtils.notEqual("rid", entry.getKey())) {
                            textField = new TextField(entry.getKey(), entry.getValue().toString(), org.apache.lucene.document.Field.Store.YES);
                        } else {
                            // rid is indexed only as the untokenized "rid_keyword" field, which
                            // the delete below matches exactly. It is not added as a tokenized
                            // "rid" field.
                            textField = new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), org.apache.lucene.document.Field.Store.YES);//rid只存为关键字字段，用于精确查询
                        }
                        document.add(textField);
                        // Extra index fields are enabled per "table~~~field" key. SortedDocValues
                        // are needed for sorting and for GroupingSearch on that field, and
                        // "_keyword" fields are needed for the exact and wildcard queries built in
                        // this class.
                        if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
                        }
                        if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), org.apache.lucene.document.Field.Store.YES));
                        }
                    }
                    // Numbers are indexed as text. Where configured, they also get
                    // NumericDocValues parsed as long, so an Integer becomes a long value.
                    if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long) {
                        String value = String.valueOf(entry.getValue());
                        TextField textField = new TextField(entry.getKey(), value, org.apache.lucene.document.Field.Store.YES);
                        document.add(textField);
                        if (LuceneDocumentConstants.numericDocValuesFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
                        }
                        if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new StringField(entry.getKey() + "_keyword", value, org.apache.lucene.document.Field.Store.YES));
                        }
                    }
                    // rid统一转为字符串
                    if (!ObjectUtils.notEqual("rid", entry.getKey())) {
                        rid = String.valueOf(entry.getValue());
                    }
                }
                indexWriter.deleteDocuments(new TermQuery(new Term("rid_keyword", rid)));
                indexWriter.addDocument(document);
                // Committing every document makes each change visible to new readers at once, at
                // the cost of one commit per update.
                indexWriter.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Highlighted terms are wrapped in the same font tag that documentToMap counts. The HTML
     * encoder escapes the fragment text, and fragments are about 30 characters.
     */
    public static Highlighter getHighlighter(Query query) {
        QueryScorer scorer = new QueryScorer(query);
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, new SimpleHTMLEncoder(), scorer);
        highlighter.setTextFragmenter(new SimpleFragmenter(30));//高亮片段长度
        return highlighter;
    }

    /**
     * Runs the getStr reduction on sample keywords. The expected output is [王1234, 王2, 李23, 李6].
     */
    public static void main(String[] args) {
        List<String> childrenHighlighterList = new ArrayList<String>();
        childrenHighlighterList.add("王1");
        childrenHighlighterList.add("王123");
        childrenHighlighterList.add("王2");
        childrenHighlighterList.add("王1234");
        childrenHighlighterList.add("李");
        childrenHighlighterList.add("李2");
        childrenHighlighterList.add("李23");
        childrenHighlighterList.add("李6");
        List<String> childrenHighlighterListAfter=new ArrayList<>();
        for(int i=0;i<childrenHighlighterList.size();i++){
            String a=childrenHighlighterList.get(i);
            List<String> aaa=getStr(a,childrenHighlighterList);
            for(int y=0;y<aaa.size();y++){
                childrenHighlighterListAfter.add(aaa.get(y));
            }
        }
        List<String> childrenHighlighterListAfter1 = childrenHighlighterListAfter.stream().distinct().collect(Collectors.toList());
        System.out.println(childrenHighlighterListAfter1.toString());
    }

    /**
     * Escapes the five HTML-significant characters, and null stays null. The keyword highlighting
     * relies on the text and the keywords being escaped by this same method.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    //过滤出是同一类，选出最长的那个
    public static List<String> getStr(String a,List<String> list){
        List<String> b=new ArrayList<>();
        //a在list里，具有多样性，才进入过滤判断条件。否则直接放进b返回就行
        if(list.contains(a) && list.size()>1){
            for(int i=0;i<list.size();i++){
                if(list.get(i).contains(a) && list.get(i).length()>a.length()){
                    b.add(list.get(i));
                }
            }
            if(b.size()>0){
                return getStr(b.get(0),b);
            }else{
                b.add(a);
                return b;
            }
        }else{
            // This branch returns the list's first element, not a. That is the case when a is
            // absent or the list holds one entry, which is how the recursion ends on a
            // single-element list. An empty list throws IndexOutOfBoundsException here.
            b.add(list.get(0));
            return b;
        }
    }
}
