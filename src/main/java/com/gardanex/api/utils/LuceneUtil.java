/*
 * Static helpers that turn search requests into Lucene queries and sorts, run them against an
 * IndexSearcher, and turn hit documents back into row maps, optionally with highlighted copies of
 * chosen fields. Request text arrives as URL-encoded JSON or as "~~~"-joined strings and is parsed
 * into advanced-retrieval parameter lists, often keyed by table name; the query builders, the
 * readable summaries and the keyword-highlighting helpers consume these lists. Documents written
 * by addDocument carry a stored "tableName"; the documentToMap variants use it, through
 * tableNameFieldsMap, to choose which declared bean fields to copy, and identifierToEntity uses
 * tableNameClassMap to rebuild entities. updateIndex writes beans with the field names the term,
 * wildcard, sort and grouping code here queries: analysed text fields, exact "_keyword" copies and
 * doc values. The two read-only maps built at class load are the only shared state.
 */
package com.gardanex.api.utils;

import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.book.domain.BookContent;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.constant.CategoryConstants;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.LuceneGroupCountWithinInfoDTO;
import com.gardanex.common.constant.ResourceTypeConstants;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AdvancedRetrievalParamsWithTable;
import com.gardanex.common.core.domain.AdvancedRetrievalWithTableParams;
import com.gardanex.common.core.domain.BaseEntity;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.ListUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.spring.SpringUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.object.domain.ObjectTemp;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.work.domain.WorkTemp;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.lucene.analyzer.ReservePunctuationAnalyzer;
import com.gardanex.lucene.util.dto.IndexObjectDTO;
import com.gardanex.newspaper.domain.NewspaperContent;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.periodical.domain.PeriodicalTemp;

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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringEscapeUtils;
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
import org.apache.lucene.search.TopFieldDocs;
import org.apache.lucene.search.WildcardQuery;
import org.apache.lucene.search.grouping.GroupDocs;
import org.apache.lucene.search.grouping.GroupingSearch;
import org.apache.lucene.search.grouping.TopGroups;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.apache.lucene.util.BytesRef;
import org.wltea.analyzer.lucene.IKAnalyzer;

public class LuceneUtil {

    /**
     * Maps each stored "tableName" value to the declared fields of its bean class. The
     * documentToMap variants copy document values only for fields listed here, and
     * friendlyAdvancedRetrievalParams reads their Excel annotations. getDeclaredFields returns
     * only fields the class itself declares, so fields inherited from a superclass are never
     * copied. A table missing from the map yields null, and its documents map to just their table
     * name. The wrapped map throws UnsupportedOperationException on any later put.
     */
    public static final Map<String, Field[]> tableNameFieldsMap = Collections
            .unmodifiableMap(new HashMap<String, Field[]>() {
                private static final long serialVersionUID = 1L;

                {
                    put("zsk_product_temp", ProductTemp.class.getDeclaredFields());
                    put("zsk_event_temp", EventTemp.class.getDeclaredFields());
                    put("zsk_personal_temp", PersonalTemp.class.getDeclaredFields());
                    put("zsk_geographical_temp", GeographicalTemp.class.getDeclaredFields());
                    put("zsk_org_temp", OrgTemp.class.getDeclaredFields());
                    put("zsk_object_temp", ObjectTemp.class.getDeclaredFields());
                    put("zsk_work_temp", WorkTemp.class.getDeclaredFields());
                    put("zsk_relation", Relation.class.getDeclaredFields());
                    put("tsk_book_temp", BookTemp.class.getDeclaredFields());
                    put("tsk_book_content", BookContent.class.getDeclaredFields());
                    put("tsk_book_properties", BookProperties.class.getDeclaredFields());
                    put("bzk_newspaper_properties", NewspaperProperties.class.getDeclaredFields());
                    put("bzk_newspaper_temp", NewspaperTemp.class.getDeclaredFields());
                    put("bzk_newspaper_content", NewspaperContent.class.getDeclaredFields());
                    put("gjk_literature_temp", LiteratureTemp.class.getDeclaredFields());
                    put("gjk_literature_properties", LiteratureProperties.class.getDeclaredFields());
                    put("qkk_periodical_temp", PeriodicalTemp.class.getDeclaredFields());
                    put("tbk_chart_temp", ChartTemp.class.getDeclaredFields());

                }
            });

    /**
     * Maps the seven knowledge table names to the classes that identifierToEntity instantiates and
     * fills from a hit document. Only these seven tables can be turned back into entities; a hit
     * from any other table finds no class here.
     */
    public static final Map<String, Class> tableNameClassMap = Collections.unmodifiableMap(new HashMap<String, Class>() {

        private static final long serialVersionUID = 1L;

        {
            put("zsk_product_temp", ProductTemp.class);
            put("zsk_event_temp", EventTemp.class);
            put("zsk_personal_temp", PersonalTemp.class);
            put("zsk_geographical_temp", GeographicalTemp.class);
            put("zsk_org_temp", OrgTemp.class);
            put("zsk_object_temp", ObjectTemp.class);
            put("zsk_work_temp", WorkTemp.class);
        }
    });

    /**
     * Converts one hit document into a row map. The map holds "tableName", every String, Long and
     * Integer field declared for the table (as stored text or null), a "_highlight" entry for each
     * requested String field, and a "_dictName" entry where an Excel read-converter expression
     * matches the value. Pass a null or empty highlighterField to skip highlighting; the
     * highlighter is then never touched and may be null, which is how geneTableData and
     * identifierToEntity call it.
     */
    public static Map<String, Object> documentToMap(Document document, String tableName, String highlighterField,
                                                    Highlighter highlighter) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // An explicit tableName wins. Only when it is null or empty is the document's own stored
        // table name used, so one call can map hits from several tables.
        if (StringUtils.isEmpty(tableName)) {
            String docTableName = document.get("tableName");
            if (docTableName != null) {
                tableName = docTableName;
            }
        }
        // highlighterField is a "~~~"-joined list of bean field names, for example
        // "title~~~author". A name that is not a declared String field of the table is ignored.
        List<String> highlighterList = new ArrayList<>();
        if (StringUtils.isNotEmpty(highlighterField)) {
            String[] split = highlighterField.split("~~~");
            highlighterList = Arrays.asList(split);
        }
        // With an unknown or null table name there are no fields, and the returned map holds only
        // the "tableName" key.
        Field[] fields = tableNameFieldsMap.get(tableName);
        map.put("tableName", tableName);
        if (fields != null) {
            for (Field field : fields) {
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    String beanFieldName = field.getName();
                    // Document.get returns the first stored value of that name or null. Fields
                    // missing from the document therefore still appear in the map, with a null
                    // value.
                    String documentValue = document.get(beanFieldName);
                    map.put(beanFieldName, documentValue);
                    if (highlighterList.contains(beanFieldName)) {
                        String highlighterStr = null;
                        if (document.get(beanFieldName) != null) {
                            // Try several analyzers and keep the fragment with the most highlighted hits
                            int countNum = Integer.MIN_VALUE;
                            String standardHighlighterStr = highlighter.getBestFragment(new StandardAnalyzer(),
                                    beanFieldName, document.get(beanFieldName));
                            String ikHighlighterStr = highlighter.getBestFragment(new IKAnalyzer(), beanFieldName,
                                    document.get(beanFieldName));
                            String simpleHighlighterStr = highlighter.getBestFragment(new SimpleAnalyzer(), beanFieldName,
                                    document.get(beanFieldName));
                            String reservePunctuationHighlighterStr = highlighter.getBestFragment(
                                    new ReservePunctuationAnalyzer(), beanFieldName, document.get(beanFieldName));
                            String whitespaceHighlighterStr = highlighter.getBestFragment(new WhitespaceAnalyzer(), beanFieldName,
                                    document.get(beanFieldName));
                            // countNum starts at Integer.MIN_VALUE, so the first non-empty
                            // fragment is taken even with zero marks. A later analyzer replaces it
                            // only with a strictly larger count, so ties keep the earlier analyzer
                            // in the order standard, IK, simple, punctuation-keeping, whitespace.
                            // For example, counts 2, 3, 3, 1, 0 pick the IK fragment. The tag
                            // counted is the one getHighlighter emits; with any other highlighter
                            // every count is zero and the first non-empty fragment wins.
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
                        // When no analyzer produced a fragment, the whole value is HTML-escaped
                        // instead, so every requested field gets a "_highlight" entry. A null
                        // value stays null after escapeHtml4.
                        if (highlighterStr != null) {
                            map.put(beanFieldName + "_highlight", highlighterStr);
                        } else {
                            map.put(beanFieldName + "_highlight", StringEscapeUtils.escapeHtml4(documentValue));
                        }
                    }
                    // The read-converter expression is read as comma-separated "left=right" pairs.
                    // The left side of the pair whose right side equals the stored value is stored
                    // under "<field>_dictName".
                    Excel excelAnnotation = field.getAnnotation(Excel.class);
                    if ((excelAnnotation != null) && StringUtils.isNotEmpty(excelAnnotation.readConverterExp())) {
                        String excelConvertExp = excelAnnotation.readConverterExp();
                        // An expression without a comma is not converted at all, so a single pair
                        // produces no "_dictName" entry.
                        if (excelConvertExp.contains(",")) {
                            String[] excelConvertExpSplit = excelConvertExp.split(",");
                            for (String splitStr : excelConvertExpSplit) {
                                if (StringUtils.isNotEmpty(splitStr)) {
                                    String[] splitDictArray = splitStr.split("=");
                                    // For the expression "x=1,y=2" and a stored value "2", "y" is
                                    // stored. A pair without exactly one "=" is skipped, and when
                                    // several pairs match, the last one wins.
                                    if ((splitDictArray != null) && (splitDictArray.length == 2)
                                            && splitDictArray[1].equals(documentValue)) {
                                        map.put(beanFieldName + "_dictName", splitDictArray[0]);
                                    }
                                }
                            }
                        }
                    }
                }
                // Numeric bean fields are copied as the stored text and are not parsed, so callers
                // see strings such as "12" for them.
                if ((field.getType() == Long.class) || (field.getType() == Integer.class)) {
                    field.setAccessible(true);
                    String beanFieldName = field.getName();
                    String documentValue = document.get(beanFieldName);
                    map.put(beanFieldName, documentValue);
                }
            }
        }
        return map;
    }

    /**
     * Builds the same row map as documentToMap, but for String fields only and with highlighting
     * by literal keyword replacement instead of the Lucene highlighter. Each field named in
     * fieldKeywordDTO2s gets a "_highlight" entry in which every occurrence of its keywords, in
     * original, simplified and traditional Chinese form, is wrapped in a red font tag. No numeric
     * fields and no "_dictName" entries are added.
     */
    public static Map<String, Object> documentToMap2(Document document, String tableName,
                                                     List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s, Highlighter highlighter) throws Exception {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(tableName)) {
            String docTableName = document.get("tableName");
            if (docTableName != null) {
                tableName = docTableName;
            }
        }
        List<String> highlighterList = new ArrayList<>();
        Map<String, List<SearceHigherFieldKeywordDTO2>> groupMap = new HashMap<>();
        if (StringUtils.isNotEmpty(fieldKeywordDTO2s)) {
            // highlighterList holds the distinct field names, and groupMap gathers every keyword
            // entry per field. A field listed twice with different keywords therefore has both
            // keywords highlighted.
            highlighterList = fieldKeywordDTO2s.stream().map(SearceHigherFieldKeywordDTO2::getField).distinct().collect(Collectors.toList());
            groupMap = fieldKeywordDTO2s.stream().collect(Collectors.groupingBy(SearceHigherFieldKeywordDTO2::getField));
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
                    if (highlighterList.contains(beanFieldName)) {
                        // A requested field whose document value is null gets no "_highlight" key
                        // at all, whereas documentToMap stores null for it.
                        if (document.get(beanFieldName) != null) {
                            List<SearceHigherFieldKeywordDTO2> childrenList = groupMap.get(beanFieldName);
                            // Replacement runs on the escaped text so that the inserted font tags
                            // stay the only markup. The keyword forms are escaped the same way
                            // below, so they still match text such as "&" that escaping turned
                            // into "&amp;".
                            String highlighterStr = StringEscapeUtils.escapeHtml4(documentValue);
                            List<String> childrenHighlighterList = childrenList.stream().map(SearceHigherFieldKeywordDTO2::getKeyword)
                                    .distinct()
                                    .collect(Collectors.toList());
                            List<String> childrenHighlighterListAfter = new ArrayList<String>();
                            for (int i = 0; i < childrenHighlighterList.size(); i++) {
                                String childKeyword = childrenHighlighterList.get(i);
                                // getStr replaces each keyword with the longest keyword of the
                                // same field that contains it, following the first longer match at
                                // each step. For keywords "ab" and "abc", both become "abc", so
                                // "abc" is wrapped once and gets no nested tags.
                                List<String> longestKeywords = getStr(childKeyword, childrenHighlighterList);
                                childrenHighlighterListAfter.addAll(longestKeywords);
                            }
                            List<String> childrenHighlighterListAfter1 = childrenHighlighterListAfter.stream().distinct().collect(Collectors.toList());
                            for (int i = 0; i < childrenHighlighterListAfter1.size(); i++) {
                                String searchKey = childrenHighlighterListAfter1.get(i);
                                // Both script conversions are tried, so a simplified keyword also
                                // marks its traditional spelling in the text, and the reverse.
                                String searchKey1 = ZhConverterUtil.toSimple(searchKey);
                                String searchKey2 = ZhConverterUtil.toTraditional(searchKey);
                                List<String> listBefore = new ArrayList<>();
                                listBefore.add(searchKey);
                                listBefore.add(searchKey1);
                                listBefore.add(searchKey2);
                                // The forms are escaped so they match the escaped text. distinct
                                // drops forms that coincide, such as a keyword that converts to
                                // itself, so the same form is not wrapped twice.
                                List<String> listAfter = listBefore.stream().map(StringEscapeUtils::escapeHtml4).distinct().collect(Collectors.toList());
                                // Wrap every occurrence of the keyword (original, simplified, traditional) in a font tag
                                for (int m = 0; m < listAfter.size(); m++) {
                                    if (highlighterStr.contains(listAfter.get(m))) {
                                        highlighterStr = highlighterStr.replace(listAfter.get(m), "<font color='red'>" + listAfter
                                                .get(m) + "</font>");
                                    }
                                }
                            }
                            // The field is stored only after all its keywords are applied, so the
                            // replacements build up on one string in keyword order.
                            map.put(beanFieldName + "_highlight", highlighterStr);
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Applies the same keyword highlighting as documentToMap2 and also reports two values:
     * "hasCount", the number of literal matches of one keyword, and "titleHas", which is 1 once
     * any keyword was found in a field named "title". geneTableDataWithHighlight2 uses it, so
     * those rows carry both values.
     */
    public static Map<String, Object> documentToMap3(Document document, String tableName,
                                                     List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s, Highlighter highlighter) throws Exception {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(tableName)) {
            String docTableName = document.get("tableName");
            if (docTableName != null) {
                tableName = docTableName;
            }
        }
        List<String> highlighterList = new ArrayList<>();
        Map<String, List<SearceHigherFieldKeywordDTO2>> groupMap = new HashMap<>();
        if (StringUtils.isNotEmpty(fieldKeywordDTO2s)) {
            highlighterList = fieldKeywordDTO2s.stream().map(SearceHigherFieldKeywordDTO2::getField).distinct().collect(Collectors.toList());
            groupMap = fieldKeywordDTO2s.stream().collect(Collectors.groupingBy(SearceHigherFieldKeywordDTO2::getField));
        }
        // Both counters span all fields of the document, so titleHas stays 1 once the title
        // matched, whatever field is processed later.
        int hasCount = 0;
        int titleHas = 0;
        Field[] fields = tableNameFieldsMap.get(tableName);
        map.put("tableName", tableName);
        if (fields != null) {
            for (Field field : fields) {
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    String beanFieldName = field.getName();
                    String documentValue = document.get(beanFieldName);
                    map.put(beanFieldName, documentValue);
                    if (highlighterList.contains(beanFieldName)) {
                        if (document.get(beanFieldName) != null) {
                            List<SearceHigherFieldKeywordDTO2> childrenList = groupMap.get(beanFieldName);
                            String highlighterStr = StringEscapeUtils.escapeHtml4(documentValue);
                            List<String> childrenHighlighterList = childrenList.stream().map(SearceHigherFieldKeywordDTO2::getKeyword)
                                    .distinct()
                                    .collect(Collectors.toList());
                            List<String> childrenHighlighterListAfter = new ArrayList<String>();
                            for (int i = 0; i < childrenHighlighterList.size(); i++) {
                                String childKeyword = childrenHighlighterList.get(i);
                                List<String> longestKeywords = getStr(childKeyword, childrenHighlighterList);
                                childrenHighlighterListAfter.addAll(longestKeywords);
                            }
                            List<String> childrenHighlighterListAfter1 = childrenHighlighterListAfter.stream().distinct().collect(Collectors.toList());
                            for (int i = 0; i < childrenHighlighterListAfter1.size(); i++) {
                                String searchKey = childrenHighlighterListAfter1.get(i);
                                String searchKey1 = ZhConverterUtil.toSimple(searchKey);
                                String searchKey2 = ZhConverterUtil.toTraditional(searchKey);
                                List<String> listBefore = new ArrayList<>();
                                listBefore.add(searchKey);
                                listBefore.add(searchKey1);
                                listBefore.add(searchKey2);
                                List<String> listAfter = listBefore.stream().map(StringEscapeUtils::escapeHtml4).distinct().collect(Collectors.toList());
                                // hasCount is reassigned, not added to, for each keyword, and it
                                // is counted before that keyword is wrapped. The stored value is
                                // therefore the count of the last keyword of the last highlighted
                                // field. With keywords "1" then "2" and text "1 2 2", hasCount
                                // ends as 2.
                                hasCount = getHasCount(highlighterStr, listAfter);
                                if (hasCount > 0) {
                                    if (beanFieldName.equals("title")) {
                                        titleHas = 1;
                                    }
                                }
                                // Wrap every occurrence of the keyword (original, simplified, traditional) in a font tag
                                for (int m = 0; m < listAfter.size(); m++) {
                                    if (highlighterStr.contains(listAfter.get(m))) {
                                        highlighterStr = highlighterStr.replace(listAfter.get(m), "<font color='red'>" + listAfter
                                                .get(m) + "</font>");
                                    }
                                }
                            }
                            map.put(beanFieldName + "_highlight", highlighterStr);
                            // These keys are written again for every highlighted field that has a
                            // value, so the last such field decides the stored counts. They are
                            // absent when no requested field has a value.
                            map.put("hasCount", hasCount);
                            map.put("titleHas", titleHas);
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Identical to documentToMap3, except that matches are wrapped in the orange font tag that
     * getHighlighterGT also uses, not the red one.
     */
    public static Map<String, Object> documentToMap_gt(Document document, String tableName,
                                                       List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s, Highlighter highlighter) throws Exception {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(tableName)) {
            String docTableName = document.get("tableName");
            if (docTableName != null) {
                tableName = docTableName;
            }
        }
        List<String> highlighterList = new ArrayList<>();
        Map<String, List<SearceHigherFieldKeywordDTO2>> groupMap = new HashMap<>();
        if (StringUtils.isNotEmpty(fieldKeywordDTO2s)) {
            highlighterList = fieldKeywordDTO2s.stream().map(SearceHigherFieldKeywordDTO2::getField).distinct().collect(Collectors.toList());
            groupMap = fieldKeywordDTO2s.stream().collect(Collectors.groupingBy(SearceHigherFieldKeywordDTO2::getField));
        }
        int hasCount = 0;
        int titleHas = 0;
        Field[] fields = tableNameFieldsMap.get(tableName);
        map.put("tableName", tableName);
        if (fields != null) {
            for (Field field : fields) {
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    String beanFieldName = field.getName();
                    String documentValue = document.get(beanFieldName);
                    map.put(beanFieldName, documentValue);
                    if (highlighterList.contains(beanFieldName)) {
                        if (document.get(beanFieldName) != null) {
                            List<SearceHigherFieldKeywordDTO2> childrenList = groupMap.get(beanFieldName);
                            String highlighterStr = StringEscapeUtils.escapeHtml4(documentValue);
                            List<String> childrenHighlighterList = childrenList.stream().map(SearceHigherFieldKeywordDTO2::getKeyword)
                                    .distinct()
                                    .collect(Collectors.toList());
                            List<String> childrenHighlighterListAfter = new ArrayList<String>();
                            for (int i = 0; i < childrenHighlighterList.size(); i++) {
                                String childKeyword = childrenHighlighterList.get(i);
                                List<String> longestKeywords = getStr(childKeyword, childrenHighlighterList);
                                childrenHighlighterListAfter.addAll(longestKeywords);
                            }
                            List<String> childrenHighlighterListAfter1 = childrenHighlighterListAfter.stream().distinct().collect(Collectors.toList());
                            for (int i = 0; i < childrenHighlighterListAfter1.size(); i++) {
                                String searchKey = childrenHighlighterListAfter1.get(i);
                                String searchKey1 = ZhConverterUtil.toSimple(searchKey);
                                String searchKey2 = ZhConverterUtil.toTraditional(searchKey);
                                List<String> listBefore = new ArrayList<>();
                                listBefore.add(searchKey);
                                listBefore.add(searchKey1);
                                listBefore.add(searchKey2);
                                List<String> listAfter = listBefore.stream().map(StringEscapeUtils::escapeHtml4).distinct().collect(Collectors.toList());
                                hasCount = getHasCount(highlighterStr, listAfter);
                                if (hasCount > 0) {
                                    if (beanFieldName.equals("title")) {
                                        titleHas = 1;
                                    }
                                }
                                // Wrap every occurrence of the keyword (original, simplified, traditional) in a font tag
                                for (int m = 0; m < listAfter.size(); m++) {
                                    if (highlighterStr.contains(listAfter.get(m))) {
                                        highlighterStr = highlighterStr.replace(listAfter.get(m), "<font color='#E36A39'>" + listAfter
                                                .get(m) + "</font>");
                                    }
                                }
                            }
                            map.put(beanFieldName + "_highlight", highlighterStr);
                            map.put("hasCount", hasCount);
                            map.put("titleHas", titleHas);
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Sums, over all keywords, the occurrences found by splitting the content. For example,
     * "xAyAz" split on "A" gives 3 parts, which counts 2. Each keyword is matched as literal
     * text by split.
     */
    public static int getHasCount(String content,List<String> keyword){
        int hasCount = 0;
        if(keyword.size() > 0){
            for(int i=0;i<keyword.size();i++){
                if(content.indexOf(keyword.get(i))>=0){
                    // The limit -1 keeps trailing empty strings, so a keyword at the very end
                    // still counts. "xA" split on "A" gives ["x", ""] and adds 1, while the
                    // default limit would drop the empty part and add 0. Matches do not overlap:
                    // "AAA" split on "AA" gives two parts, so one match.
                    String list[] = content.split(Pattern.quote(keyword.get(i)), -1);
                    if(list.length > 0){
                        hasCount += list.length-1;
                    }
                }
            }
        }
        return hasCount;
    }

    /**
     * Returns null only when both arguments are blank, which the table-data methods read as
     * relevance order. When either argument is given, both are used as they are, so a null sort or
     * order then throws NullPointerException. order is compared with "true" only; geneSort also
     * accepts "desc" and "asc".
     */
    public static Sort geneSortNull(String sort, String order) {
        if (StringUtils.isBlank(sort) && StringUtils.isBlank(order)) {
            return null;
        }
        // The default is a string sort on the named field, which needs sorted doc values for that
        // field. addDocument writes those only for keys listed in
        // LuceneDocumentConstants.sortedDocValuesMap.
        Sort luceneSort = new Sort(new SortField(sort, SortField.Type.STRING, order.equals("true")));
        // A name ending in "~~~omr" is a table name. Its configured search fields are looked up,
        // and one score sort field is made per field. If the lookup is empty, the string sort on
        // the raw name, suffix included, is kept.
        if (sort.endsWith("~~~omr")) {
            String searchField = LuceneDocumentConstants.getSearchFieldByOldTableName(sort.replaceAll("~~~omr", ""));
            if (StringUtils.isNotEmpty(searchField)) {
                String[] split = searchField.split("~~~");
                List<SortField> sortList = new ArrayList<>();
                for (String field : split) {
                    // Score sort fields take the inverted flag, because a score sort is best-first
                    // when reverse is false. Order "true" (descending) gives reverse false and
                    // puts the best hits first; "false" puts the weakest first.
                    SortField tmpSort = new SortField(field, SortField.Type.SCORE, order.equals("false"));
                    sortList.add(tmpSort);
                }
                luceneSort = new Sort(sortList.toArray(new SortField[sortList.size()]));
            }
        }
        // A name ending in "~~~sr" becomes one score sort labelled with the name before the
        // suffix. The two suffixes differ in their last characters, so at most one of these
        // branches applies.
        if (sort.endsWith("~~~sr")) {
            String searchField = sort.replaceAll("~~~sr", "");
            luceneSort = new Sort(new SortField(searchField, SortField.Type.SCORE, order.equals("false")));
        }
        return luceneSort;
    }

    /**
     * Works like geneSortNull but never returns null, and it accepts "desc" and "asc". With
     * neither argument it sorts by relevance. A blank sort falls back to "identifier" and a blank
     * order to "true". For example, ("", "asc") becomes an ascending string sort on identifier.
     */
    public static Sort geneSort(String sort, String order) {
        if (StringUtils.isEmpty(sort) && StringUtils.isEmpty(order)) {
            // No sort requested: sort by relevance
            return new Sort(new SortField(null, SortField.Type.SCORE, false));
        }
        if (StringUtils.isBlank(sort)) {
            sort = "identifier";
        }
        if (StringUtils.isBlank(order)) {
            order = "true";
        } else {
            // Other order values pass through unchanged, and only "true" sorts descending, so
            // "DESC" in capitals sorts ascending.
            if ("desc".equals(order)) {
                order = "true";
            }
            if ("asc".equals(order)) {
                order = "false";
            }
        }
        Sort luceneSort = new Sort(new SortField(sort, SortField.Type.STRING, order.equals("true")));
        // The suffix handling matches geneSortNull but runs after the defaults, so a defaulted
        // order of "true" puts the best-scoring hits first.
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


    /**
     * An empty sort or "score" means relevance order. Any other field is sorted as a string,
     * except four numeric fields, using the same "desc"/"asc" mapping and suffix handling as
     * geneSort.
     */
    public static Sort geneSortGt(String sort, String order) {
        if (!StringUtils.isEmpty(sort) && !sort.equals("score")) {
            // Inside this branch sort is non-empty, so only a whitespace-only name reaches this
            // default.
            if (StringUtils.isBlank(sort)) {
                sort = "identifier";
            }
            if (StringUtils.isBlank(order)) {
                order = "true";
            } else {
                if ("desc".equals(order)) {
                    order = "true";
                }
                if ("asc".equals(order)) {
                    order = "false";
                }
            }
            // Numeric fields are sorted as longs
            SortField.Type type = SortField.Type.STRING;
            // A LONG sort reads numeric doc values, which addDocument writes only for Integer or
            // Long values whose table and key are listed in
            // LuceneDocumentConstants.numericDocValuesFieldMap. A negated ObjectUtils.notEqual is
            // plain equality, so these checks are exact and case-sensitive.
            if (!ObjectUtils.notEqual("clickNum", sort)) {
                type = SortField.Type.LONG;
            }
            if (!ObjectUtils.notEqual("orderNum", sort)) {
                type = SortField.Type.LONG;
            }
            if (!ObjectUtils.notEqual("knowledgeTotal", sort)) {
                type = SortField.Type.LONG;
            }

            if (!ObjectUtils.notEqual("isHot", sort)) {
                type = SortField.Type.LONG;
            }

            Sort luceneSort = new Sort(new SortField(sort, type, order.equals("true")));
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
        } else {
            // Relevance order with reverse true lists the lowest scores first. That happens for
            // "asc" or any order other than "desc"; an empty order or "desc" keeps the best hits
            // first.
            if (!StringUtils.isEmpty(order) && !"desc".equals(order)) {
                return new Sort(new SortField(null, SortField.Type.SCORE, true));
            } else {
                return new Sort(new SortField(null, SortField.Type.SCORE, false));
            }
        }

    }

    /**
     * Always returns null. The table-data methods treat a null Sort as no sort and return hits in
     * relevance order.
     */
    public static Sort geneSort2() {
        return null;
    }

    /**
     * Decodes a URL-encoded JSON array of parameter objects and keeps those with both a keyword
     * and a field. It then strips the "<type>-" prefix from their field names, so
     * "tsk_book_temp-title" becomes "title". A blank input gives an empty list. The returned
     * ArrayList is mutable, and the three-argument overload appends to it.
     */
    public static List<AdvancedRetrievalParams> geneAdvancedParams(String advancedRetrievalParams, String type)
            throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        if (StringUtils.isNotBlank(advancedRetrievalParams)) {
            // Decoding uses UTF-8. Because URLDecoder reads form encoding, a "+" in the input
            // becomes a space.
            String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
            // parseArray returns null for null or empty text, hence the null check below.
            // Malformed JSON throws.
            List<AdvancedRetrievalParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr,
                    AdvancedRetrievalParams.class);
            if ((highList != null) && (highList.size() > 0)) {
                List<AdvancedRetrievalParams> filterList = new ArrayList<>();
                for (AdvancedRetrievalParams tmp : highList) {
                    if (StringUtils.isNotEmpty(tmp.getKeyword()) && StringUtils.isNotEmpty(tmp.getField())) {
                        // Strip the "type-" prefix from the field name
                        tmp.setField(tmp.getField().replaceAll(type + "-", ""));
                        filterList.add(tmp);
                    }
                }
                advancedRetrievalParamsList.addAll(filterList);
            }
        }
        return advancedRetrievalParamsList;

    }

    /**
     * Builds one parameter list per table named in the "~~~"-joined tableNames, all from the same
     * URL-encoded JSON array. Each table's list holds every entry that has a keyword and field,
     * with that table's "<table>-" prefix removed and its table name set. An entry for another
     * table keeps its full field name: for tables "a~~~b" and field "a-title", table a gets
     * "title" and table b gets "a-title".
     */
    public static Map<String, List<AdvancedRetrievalWithTableParams>> geneAdvancedWithTableParams(
            String advancedRetrievalParams, String tableNames) throws Exception {
        Map<String, List<AdvancedRetrievalWithTableParams>> returnMap = new HashMap<>();
        if (StringUtils.isNotEmpty(tableNames)) {
            String[] tableNameArray = tableNames.split("~~~");
            for (String tableName : tableNameArray) {
                List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList = new ArrayList<>();
                if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                    // The JSON is decoded and parsed again for each table because the loop changes
                    // the parsed objects. Reusing one parse would leave every entry with the last
                    // table's name and prefixes.
                    String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                    List<AdvancedRetrievalWithTableParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr,
                            AdvancedRetrievalWithTableParams.class);
                    if ((highList != null) && (highList.size() > 0)) {
                        List<AdvancedRetrievalWithTableParams> filterList = new ArrayList<>();
                        for (AdvancedRetrievalWithTableParams tmp : highList) {
                            if (StringUtils.isNotEmpty(tmp.getKeyword()) && StringUtils.isNotEmpty(tmp.getField())) {
                                // Strip the "tableName-" prefix from the field name
                                tmp.setField(tmp.getField().replaceAll(tableName + "-", ""));
                                // Each entry is tagged with the table it was parsed for, so the
                                // lists of different tables never share objects.
                                tmp.setTableName(tableName);
                                filterList.add(tmp);
                            }
                        }
                        advancedRetrievalParamsList.addAll(filterList);
                    }
                }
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
     * Parses raw JSON, without URL decoding, into per-table groups and copies each group's
     * parameters into table-tagged parameters. Entries are copied as they are: no prefix is
     * removed, and no entry with an empty keyword or field is dropped. A group with no parameters
     * still maps its table to an empty list.
     */
    public static Map<String, List<AdvancedRetrievalWithTableParams>> geneAdvancedWithTableParams2(String advancedRetrievalParamsStr) throws Exception {
        Map<String, List<AdvancedRetrievalWithTableParams>> returnMap = new HashMap<>();
        if (StringUtils.isNotEmpty(advancedRetrievalParamsStr)){
            List<AdvancedRetrievalParamsWithTable> highList = JSONObject.parseArray(advancedRetrievalParamsStr,
                    AdvancedRetrievalParamsWithTable.class);
            if ((highList != null) && (highList.size() > 0)) {
                for (AdvancedRetrievalParamsWithTable tmp : highList) {
                    List<AdvancedRetrievalWithTableParams> filterList = new ArrayList<>();
                    List<AdvancedRetrievalParams> list = tmp.getAdvancedRetrievalParamsList();
                    String tableName = tmp.getTableName();
                    if (list!=null&&list.size()>0) {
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
                    // A table that appears in two groups keeps only the later group's list,
                    // because put replaces the earlier one.
                    returnMap.put(tableName, filterList);
                }
            }
        }
        return returnMap;
    }

    /**
     * Performs the same conversion as geneAdvancedWithTableParams2, for groups the caller has
     * already parsed.
     */
    public static Map<String, List<AdvancedRetrievalWithTableParams>> geneAdvancedWithTableParams3(List<AdvancedRetrievalParamsWithTable> highList) throws Exception {
        Map<String, List<AdvancedRetrievalWithTableParams>> returnMap = new HashMap<>();
        if ((highList != null) && (highList.size() > 0)) {
            for (AdvancedRetrievalParamsWithTable tmp : highList) {
                List<AdvancedRetrievalWithTableParams> filterList = new ArrayList<>();
                List<AdvancedRetrievalParams> list = tmp.getAdvancedRetrievalParamsList();
                String tableName = tmp.getTableName();
                if (list!=null&&list.size()>0) {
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

    /**
     * Variant of geneAdvancedWithTableParams for the relation table. Entries are kept only when
     * tableNames is exactly "zsk_relation" and the field is non-empty; no keyword is required. For
     * any other tableNames, every table maps to an empty list.
     */
    public static Map<String, List<AdvancedRetrievalWithTableParams>> geneAdvancedWithTableParamsZskRelation(
            String advancedRetrievalParams, String tableNames) throws Exception {
        Map<String, List<AdvancedRetrievalWithTableParams>> returnMap = new HashMap<>();
        if (StringUtils.isNotEmpty(tableNames)) {
            String[] tableNameArray = tableNames.split("~~~");
            for (String tableName : tableNameArray) {
                List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList = new ArrayList<>();
                if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                    String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                    List<AdvancedRetrievalWithTableParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr,
                            AdvancedRetrievalWithTableParams.class);
                    if ((highList != null) && (highList.size() > 0)) {
                        List<AdvancedRetrievalWithTableParams> filterList = new ArrayList<>();
                        for (AdvancedRetrievalWithTableParams tmp : highList) {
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

    /**
     * Builds the advanced search parameters and adds a term restriction on the table name.
     */
    public static List<AdvancedRetrievalParams> geneAdvancedParams(String advancedRetrievalParams, String type,
                                                                   String tableName) throws Exception {

        // Appends a must/term restriction on the stored tableName to the parsed parameters, so the
        // query built from them matches only documents of that table.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = geneAdvancedParams(advancedRetrievalParams, type);
        AdvancedRetrievalParams tableNameParams = new AdvancedRetrievalParams("must",
                "tableName", tableName, "term");
        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    /**
     * Returns a new mutable list holding only the tableName restriction. handleIsMapVisual adds
     * its own clauses to it.
     */
    public static List<AdvancedRetrievalParams> geneTableNameParams(String tableName) {

        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        AdvancedRetrievalParams tableNameParams = new AdvancedRetrievalParams("must",
                "tableName", tableName, "term");
        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    /**
     * Gives the same restriction as geneTableNameParams in the table-tagged parameter type, with
     * the table name also set as the parameter's own table.
     */
    public static List<AdvancedRetrievalWithTableParams> geneWithTableNameParams(String tableName) {

        List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList = new ArrayList<>();
        AdvancedRetrievalWithTableParams tableNameParams = new AdvancedRetrievalWithTableParams("must",
                "tableName", tableName, "term", tableName);
        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    /**
     * Adds one must/term parameter per map entry with a non-empty value, using the entry's key as
     * the field name. It returns the same list it was given. Entries with a null or empty value
     * add nothing.
     */
    public static List<AdvancedRetrievalParams> geneOtherParams(
            List<AdvancedRetrievalParams> advancedRetrievalParamsList, Map<String, String> otherParamMap) {
        for(Map.Entry<String,String> entry:otherParamMap.entrySet()) {
            if((entry != null) && StringUtils.isNotEmpty(entry.getValue())) {
                AdvancedRetrievalParams personalNameIndexParams = new AdvancedRetrievalParams("must",entry.getKey(),entry.getValue(),"term");
                advancedRetrievalParamsList.add(personalNameIndexParams);
            }
        }
        return advancedRetrievalParamsList;
    }

    /**
     * Same as geneOtherParams, but with the "fuzzy" match type; the query builder that reads the
     * list interprets it.
     */
    public static List<AdvancedRetrievalParams> geneOtherParamsFuzzy(
            List<AdvancedRetrievalParams> advancedRetrievalParamsList, Map<String, String> otherParamMap) {
        for(Map.Entry<String,String> entry:otherParamMap.entrySet()) {
            if((entry != null) && StringUtils.isNotEmpty(entry.getValue())) {
                AdvancedRetrievalParams personalNameIndexParams = new AdvancedRetrievalParams("must",entry.getKey(),entry.getValue(),"fuzzy");
                advancedRetrievalParamsList.add(personalNameIndexParams);
            }
        }
        return advancedRetrievalParamsList;
    }

    /**
     * Runs the query once for all hits, then pages in memory; page is 1-based and rows is the page
     * size. The maps carry no highlighting because documentToMap receives no highlight fields. A
     * null sort means relevance order.
     */
    public static EasyUITableDataInfo geneTableData(Query higherQuery, IndexSearcher indexSearcher, Integer page,
                                                    Integer rows, Sort luceneSort, String tableName) throws Exception {
        // Asking for Integer.MAX_VALUE hits collects every match, so the page can be cut out of
        // scoreDocs.
        TopDocs o = luceneSort == null
                ? indexSearcher.search(higherQuery, Integer.MAX_VALUE)
                : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = o.scoreDocs;
        // For page 3 and rows 10 with 25 hits, start is 20 and end is clamped from 30 to 25,
        // giving 5 rows. A page past the end gives start >= end and an empty list. page must be at
        // least 1, because a negative start fails on scores[i].
        int start = (page - 1) * rows;
        int end = rows * page;
        if (end > new Long(o.totalHits.value).intValue()) {
            end = new Long(o.totalHits.value).intValue();
        }
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, null, null);
            pageList.add(documentToMap);
        }
        EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(pageList,
                new Long(o.totalHits.value).intValue());
        return easyUITableDataInfo;
    }

    /**
     * Pages like geneTableData but highlights the "~~~"-joined highlighterField through
     * documentToMap. The highlighter should come from getHighlighter, whose red tag documentToMap
     * counts when choosing fragments.
     */
    public static EasyUITableDataInfo geneTableDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher,
                                                                 Integer page, Integer rows, Sort luceneSort, String tableName, String highlighterField, Highlighter highlighter)
            throws Exception {
        TopDocs o = luceneSort == null
                ? indexSearcher.search(higherQuery, Integer.MAX_VALUE)
                : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = o.scoreDocs;
        int start = (page - 1) * rows;
        int end = rows * page;
        if (end > new Long(o.totalHits.value).intValue()) {
            end = new Long(o.totalHits.value).intValue();
        }
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }
        EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(pageList,
                new Long(o.totalHits.value).intValue());
        return easyUITableDataInfo;
    }

    /**
     * Pages like geneTableData, but the rows come from documentToMap3, so they hold keyword
     * highlights plus "hasCount" and "titleHas".
     */
    public static EasyUITableDataInfo geneTableDataWithHighlight2(Query higherQuery, IndexSearcher indexSearcher,
                                                                  Integer page, Integer rows, Sort luceneSort, String tableName, List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s, Highlighter highlighter)
            throws Exception {
        TopDocs o = luceneSort == null
                ? indexSearcher.search(higherQuery, Integer.MAX_VALUE)
                : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = o.scoreDocs;
        int start = (page - 1) * rows;
        int end = rows * page;
        if (end > new Long(o.totalHits.value).intValue()) {
            end = new Long(o.totalHits.value).intValue();
        }
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap3(doc, tableName, fieldKeywordDTO2s, highlighter);
            pageList.add(documentToMap);
        }

        EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(pageList,
                new Long(o.totalHits.value).intValue());
        return easyUITableDataInfo;
    }

    /**
     * Returns all hits of the query as maps, with highlighting, without paging.
     */
    public static List<Map<String, Object>> geneDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher,
                                                                  Sort luceneSort, String tableName, String highlighterField, Highlighter highlighter) throws Exception {
        // A null sort gives relevance order. Every hit is converted, with no paging.
        TopDocs o = luceneSort == null
                ? indexSearcher.search(higherQuery, Integer.MAX_VALUE)
                : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = o.scoreDocs;
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = 0; i < new Long(o.totalHits.value).intValue(); i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }

        return pageList;
    }

    /**
     * Pages with searchAfter instead of loading every hit, so only the documents on the page are
     * converted. The total comes from a separate count of the query. Hits are in relevance order.
     */
    public static EasyUITableDataInfo geneTableDataWithHighlightNoSort(Query higherQuery, IndexSearcher indexSearcher,
                                                                       Integer page, Integer rows, String tableName, String highlighterField, Highlighter highlighter)
            throws Exception {

        TopDocs topDocs = searchByPage(page, rows, indexSearcher, higherQuery);

        ScoreDoc[] scores = topDocs.scoreDocs;
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (ScoreDoc score : scores) {
            Document doc = indexSearcher.doc(score.doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }

        // IndexSearcher.count runs the query again, so the page and the total each come from their
        // own search.
        return new EasyUITableDataInfo(pageList, indexSearcher.count(higherQuery));
    }

    /**
     * Returns one page of size hits in relevance order. For page 3 and size 10, it first collects
     * the top 20 hits, takes the 20th as the anchor, and returns the 10 hits that follow it.
     */
    private static TopDocs searchByPage(int page, int size, IndexSearcher searcher, Query query) throws IOException {
        ScoreDoc before = null;

        if (page != 1) {
            // Find the last hit of the previous pages and continue after it
            TopDocs docsBefore = searcher.search(query, (page - 1) * size);
            ScoreDoc[] scoreDocs = docsBefore.scoreDocs;
            // With fewer hits than the earlier pages need, the last available hit becomes the
            // anchor and the result is empty. With no hits at all, the anchor stays null. A page
            // below 1 gives a negative hit count, which the searcher rejects.
            if (scoreDocs.length > 0) {
                before = scoreDocs[scoreDocs.length - 1];
            }
        }
        // A null anchor starts from the first hit, which is how page 1 is served.
        return searcher.searchAfter(before, query, size);
    }

    /**
     * Builds the query for a search against the table whose old name equals grainType. relation,
     * field, keyword and match are parallel "~~~"-joined lists. Each position whose field starts
     * with grainType becomes one parameter, with the "<grainType>-" prefix removed and the table's
     * new name attached. dictType may add one extra must restriction for some tables.
     */
    public static Query geneHigherQuery(String relation, String field, String keyword, String match, String grainType,
                                        Integer page, Integer rows, String dictType) throws Exception {

        for (LuceneTableNameEnum tableNameEnum : LuceneTableNameEnum.values()) {
            if (tableNameEnum.getOldTableName().equals(grainType)) {
                List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList = new ArrayList<>();
                // No field given: fuzzy search over all fields of the table
                if (StringUtils.isEmpty(field) || "-".equals(field)) {
                    relation = "should";
                    // grainType + "--" turns into "-" once the "<grainType>-" prefix is removed
                    // below. With grainType "tsk_book_temp", the field becomes "tsk_book_temp--"
                    // and then "-".
                    field = grainType + "--";
                    match = "fuzzy";
                }
                // The four lists are read by position up to the number of keywords, so relation,
                // field and match need at least as many entries as keyword, and keyword must not
                // be null. For example, "must~~~should", "t-title~~~t-author", "a~~~b" and
                // "term~~~fuzzy" with grainType "t" give two parameters, on "title" and "author".
                String[] relationArr = relation.split("~~~");
                String[] fieldArr = field.split("~~~");
                String[] keywordArr = keyword.split("~~~");
                String[] matchArr = match.split("~~~");
                if ((keywordArr != null) && (keywordArr.length > 0)) {
                    for (int idx = 0; idx < keywordArr.length; idx++) {
                        // Positions whose field carries another table's prefix are skipped, so one
                        // request string can hold fields of several tables.
                        if (fieldArr[idx].startsWith(grainType)) {
                            AdvancedRetrievalWithTableParams tmp = new AdvancedRetrievalWithTableParams(
                                    relationArr[idx],
                                    fieldArr[idx].replaceAll(tableNameEnum.getOldTableName() + "-", ""),
                                    keywordArr[idx], matchArr[idx], tableNameEnum.getNewTableName());
                            advancedRetrievalParamsList.add(tmp);
                        }
                    }
                }

                // Extra restriction taken from the dictionary type ("dictType-...-value")
                AdvancedRetrievalWithTableParams specialSearchParams = null;
                // dictType is split on "-". Depending on the table and the first part, the second
                // or third part becomes a must restriction on one field. Each later matching rule
                // overwrites the earlier one, so at most one restriction is added. For
                // "times_type-x-y" on the personal table, period must match "y" as a term. Rules
                // that use the third part need at least three parts.
                if (StringUtils.isNotBlank(dictType)) {
                    String[] dictTypeArray = dictType.split("-");
                    if (tableNameEnum.getNewTableName().equals("zsk_personal_temp")
                            && "times_type".equals(dictTypeArray[0])) {
                        specialSearchParams =
                                new AdvancedRetrievalWithTableParams("must", "period", dictTypeArray[2] ,"term", tableNameEnum.getNewTableName() );
                    }
                    if (tableNameEnum.getNewTableName().equals("zsk_org_temp")
                            && "org_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must",
                                "type", dictTypeArray[2] ,"term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("zsk_event_temp")
                            && "org_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must",
                                "type", dictTypeArray[2] ,"term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("zsk_event_temp")
                            && "event_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must",
                                "type", dictTypeArray[1] ,"term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("zsk_event_temp")
                            && "place".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must",
                                "place", dictTypeArray[1] ,"term",tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("zsk_product_temp")
                            && "product_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must",
                                "type", dictTypeArray[2] ,"term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("zsk_product_temp")
                            && "originPlace".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must",
                                "originPlace", dictTypeArray[1] ,"term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("zsk_geographical_temp")
                            && "administrative_level".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams("must",
                                "administrativeLevel", dictTypeArray[2] ,"term", tableNameEnum.getNewTableName());
                    }

                    // Classification rules use the "sfuzzy" match type on "classification", and
                    // the issued-date rules use "fuzzy" on a date field. The remaining rules use
                    // exact terms.
                    if (tableNameEnum.getNewTableName().equals("tsk_book_temp") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "classification",
                                dictTypeArray[1], "sfuzzy",
                                tableNameEnum.getNewTableName());
                    }

                    if (tableNameEnum.getNewTableName().equals("tsk_book_temp") && "language_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "language",
                                dictTypeArray[1], "term",
                                tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("tsk_book_temp")
                            && "book_structure_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "type",
                                dictTypeArray[1],
                                "term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("tsk_book_properties")
                            && "book_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "bookType",
                                dictTypeArray[1],
                                "term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("tsk_book_properties") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "classification",
                                dictTypeArray[1],
                                "sfuzzy", tableNameEnum.getNewTableName());
                    }

                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_properties")
                            && "issuedDate".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "issuedStartDate",
                                dictTypeArray[1],
                                "fuzzy", tableNameEnum.getNewTableName());

                    }

                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_properties") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "classification",
                                dictTypeArray[1],
                                "sfuzzy", tableNameEnum.getNewTableName());
                    }

                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_temp") && "issuedDate".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "issuedYear",
                                dictTypeArray[1],
                                "fuzzy", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_temp")
                            && "newspaper_structure_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "type",
                                dictTypeArray[1],
                                "fuzzy", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("bzk_newspaper_temp") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "classification",
                                dictTypeArray[1],
                                "sfuzzy", tableNameEnum.getNewTableName());
                    }

                    if (tableNameEnum.getNewTableName().equals("gjk_literature_properties") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "classification",
                                dictTypeArray[1], "sfuzzy", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("gjk_literature_temp") && "language_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "language",
                                dictTypeArray[1],
                                "term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("gjk_literature_temp")
                            && "literature_structure_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "type",
                                dictTypeArray[1],
                                "term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("gjk_literature_temp") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "classification",
                                dictTypeArray[1], "sfuzzy",
                                tableNameEnum.getNewTableName());
                    }

                    if (tableNameEnum.getNewTableName().equals("tbk_chart_temp")
                            && "chart_type".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "type",
                                dictTypeArray[1],
                                "term", tableNameEnum.getNewTableName());
                    }
                    if (tableNameEnum.getNewTableName().equals("tbk_chart_temp") && "classification_number".equals(dictTypeArray[0])) {
                        specialSearchParams = new AdvancedRetrievalWithTableParams(
                                "must", "classification",
                                dictTypeArray[1], "sfuzzy",
                                tableNameEnum.getNewTableName());
                    }

                }

                // The query is built by createHigherTwoTableQuery of
                // com.gardanex.lucene.util.LuceneUtil, a different class with the same simple
                // name, hence the full name. specialSearchParams may be null here.
                Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherTwoTableQuery(tableNameEnum.getNewTableName(),
                        specialSearchParams, advancedRetrievalParamsList);

                return higherQuery;
            }
        }
        // When no table matches grainType, the query is built for the table name "-" with no
        // parameters.
        return com.gardanex.lucene.util.LuceneUtil.createHigherTwoTableQuery("-", null);

    }

    /**
     * Translates an old table name to its new one through LuceneTableNameEnum. It returns "-" when
     * none matches, the same placeholder geneHigherQuery uses.
     */
    public static String geneNewTableNameByOld(String oldTableName) {

        for (LuceneTableNameEnum tableNameEnum : LuceneTableNameEnum.values()) {
            if (tableNameEnum.getOldTableName().equals(oldTableName)) {
                return tableNameEnum.getNewTableName();
            }
        }
        return "-";

    }

    /**
     * Groups the hits of the query by the given field and counts each group.
     */
    public static List<LuceneGroupCountDTO> getQueryGroupResult(IndexSearcher indexSearcher, Query higherQuery,
                                                                String groupField) throws ParseException, IOException {
        List<LuceneGroupCountDTO> returnList = new ArrayList<>();
        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        // Offset 0 and a limit of 1000 return at most the first 1000 groups. Grouping by a field
        // name reads its sorted doc values, which addDocument writes for "tableName" and for keys
        // in LuceneDocumentConstants.sortedDocValuesMap.
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, 1000);

        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            // Documents without a value for the field fall into a group with a null value, which
            // is left out, so the counts need not add up to the total hits.
            if ((groupDocs != null) && (groupDocs.groupValue != null)) {
                LuceneGroupCountDTO tmp = new LuceneGroupCountDTO(groupField, groupDocs.groupValue.utf8ToString(),
                        groupDocs.totalHits.value);
                returnList.add(tmp);
            }
        }
        return returnList;
    }

    /**
     * Groups the hits of the query by the given field and also collects the value of docField
     * for up to withinNumber documents of each group.
     */
    public static List<LuceneGroupCountWithinInfoDTO> getQueryGroupResultWithInInfo(IndexSearcher indexSearcher,
                                                                                    Query higherQuery, String groupField, Integer withinNumber, String docField)
            throws ParseException, IOException {
        List<LuceneGroupCountWithinInfoDTO> returnList = new ArrayList<>();
        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        // setGroupDocsLimit keeps at most withinNumber top documents per group, and the size check
        // below bounds the list the same way. totalHits still counts every document in the group.
        groupingSearch.setGroupDocsLimit(withinNumber);
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, 1000);
        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            if ((groupDocs != null) && (groupDocs.groupValue != null)) {
                List<String> withinInfoList = new ArrayList<>();
                // With an empty docField the group is still returned, with an empty list of
                // values.
                if (StringUtils.isNotEmpty(docField)) {
                    for (ScoreDoc scoreDoc : groupDocs.scoreDocs) {
                        if (withinInfoList.size() < withinNumber) {
                            withinInfoList.add(indexSearcher.doc(scoreDoc.doc).get(docField));
                        }
                    }
                }
                LuceneGroupCountWithinInfoDTO tmp = new LuceneGroupCountWithinInfoDTO(groupField,
                        groupDocs.groupValue.utf8ToString(), groupDocs.totalHits.value, withinInfoList);
                returnList.add(tmp);
            }
        }
        return returnList;
    }

    /**
     * Works like the overload above, but groupLimit replaces the fixed limit of 1000. Each group's
     * values can also be de-duplicated through ListUtil.distinctList. distinctFlag must not be
     * null because it is unboxed.
     */
    public static List<LuceneGroupCountWithinInfoDTO> getQueryGroupResultWithInInfo(IndexSearcher indexSearcher,
                                                                                    Query higherQuery, String groupField, Integer groupLimit, Integer withinNumber, String docField, Boolean distinctFlag)
            throws ParseException, IOException {
        List<LuceneGroupCountWithinInfoDTO> returnList = new ArrayList<>();
        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        groupingSearch.setGroupDocsLimit(withinNumber);
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0,
                groupLimit);
        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            if ((groupDocs != null) && (groupDocs.groupValue != null)) {
                List<String> withinInfoList = new ArrayList<>();
                if (StringUtils.isNotEmpty(docField)) {
                    for (ScoreDoc scoreDoc : groupDocs.scoreDocs) {
                        if (withinInfoList.size() < withinNumber) {
                            withinInfoList.add(indexSearcher.doc(scoreDoc.doc).get(docField));
                        }
                    }
                }
                if (distinctFlag) {
                    withinInfoList = ListUtil.distinctList(withinInfoList);
                }
                LuceneGroupCountWithinInfoDTO tmp = new LuceneGroupCountWithinInfoDTO(groupField,
                        groupDocs.groupValue.utf8ToString(), groupDocs.totalHits.value, withinInfoList);
                returnList.add(tmp);
            }
        }

        return returnList;
    }

    /**
     * Groups the hits of the query by each of the given fields.
     */
    public static Map<String, List<LuceneGroupCountDTO>> getQueryGroupsResult(IndexSearcher indexSearcher,
                                                                              Query higherQuery, String[] groupFieldList) throws ParseException, IOException {
        Map<String, List<LuceneGroupCountDTO>> resultMap = new HashMap<>();
        // Runs one grouping search per field, each over all hits of the query. A null or empty
        // field list gives an empty map.
        if ((groupFieldList != null) && (groupFieldList.length > 0)) {
            for (String groupField : groupFieldList) {
                List<LuceneGroupCountDTO> queryGroupResult = getQueryGroupResult(indexSearcher, higherQuery, groupField);
                resultMap.put(groupField, queryGroupResult);
            }
        }
        return resultMap;
    }

    /**
     * Groups like the overload above, then sorts each field's groups. Fields named in
     * countSortFieldList are sorted by count, largest first; all other fields are sorted by
     * keyword, ascending. With a null or empty countSortFieldList, the groups keep the order the
     * grouping search returned.
     */
    public static Map<String, List<LuceneGroupCountDTO>> getQueryGroupsResult(IndexSearcher indexSearcher,
                                                                              Query higherQuery, String[] groupFieldList, String[] countSortFieldList) throws ParseException,
            IOException {
        Map<String, List<LuceneGroupCountDTO>> resultMap = new HashMap<>();
        if ((groupFieldList != null) && (groupFieldList.length > 0)) {
            Comparator<LuceneGroupCountDTO> keyComparator = new Comparator<LuceneGroupCountDTO>() {

                @Override
                public int compare(LuceneGroupCountDTO o1, LuceneGroupCountDTO o2) {
                    // String.compareTo orders by UTF-16 code units, so "B" comes before "a".
                    if (o1.getKeyword().compareTo(o2.getKeyword()) > 0) {
                        return 1;
                    }
                    if (o1.getKeyword().compareTo(o2.getKeyword()) < 0) {
                        return -1;
                    }
                    return 0;
                }
            };
            Comparator<LuceneGroupCountDTO> countComparator = new Comparator<LuceneGroupCountDTO>() {

                @Override
                public int compare(LuceneGroupCountDTO o1, LuceneGroupCountDTO o2) {
                    // For counts 5 and 9, o2 - o1 is 4, so 1 is returned and the group with 9 goes
                    // first.
                    if ((o2.getCount() - o1.getCount()) > 0) {
                        return 1;
                    }
                    if ((o2.getCount() - o1.getCount()) < 0) {
                        return -1;
                    }
                    return 0;
                }
            };
            for (String groupField : groupFieldList) {
                List<LuceneGroupCountDTO> queryGroupResult = getQueryGroupResult(indexSearcher, higherQuery, groupField);
                if ((countSortFieldList != null) && (countSortFieldList.length > 0)) {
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

    /**
     * Builds a query for newspaper documents that must match every non-empty String field of the
     * example entity as one exact term on the field of the same name. When searchKey is given, it
     * must also occur in the title or abstract keyword field.
     */
    public static Query geneNewspaperTempByEntity(NewspaperTemp newspaperTemp, String searchKey)
            throws IllegalAccessException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        // The query starts with a MUST term on the stored tableName, so documents of other tables
        // never match.
        Query tableNameQuery = new TermQuery(new Term("tableName", "bzk_newspaper_temp"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);
        Field[] fields = NewspaperTemp.class.getDeclaredFields();
        if (fields != null) {
            for (Field field : fields) {
                // Only String fields declared by NewspaperTemp itself are read. Inherited fields
                // and non-String fields never restrict the query.
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    Object fieldValue = field.get(newspaperTemp);
                    if (fieldValue != null) {
                        String fieldValueStr = fieldValue.toString();
                        if (StringUtils.isNotEmpty(fieldValueStr)) {
                            // The whole value is one term with no analysis, so it matches only a
                            // token indexed with exactly that text.
                            Query query = new TermQuery(new Term(field.getName(), fieldValueStr));
                            bq.add(query, BooleanClause.Occur.MUST);
                        }
                    }
                }
            }
        }
        if (StringUtils.isNotEmpty(searchKey)) {
            BooleanQuery.Builder searchBq = new BooleanQuery.Builder();
            // searchKey is wrapped in "*" without escaping, so any "*" or "?" inside it also acts
            // as a wildcard.
            Query titleQuery = new WildcardQuery(
                    new Term("title_keyword", "*" + searchKey + "*"));
            Query newspaperAbstractQuery = new WildcardQuery(new Term(
                    "newspaperAbstract_keyword", "*" + searchKey + "*"));
            searchBq.add(titleQuery, BooleanClause.Occur.SHOULD);
            searchBq.add(newspaperAbstractQuery, BooleanClause.Occur.SHOULD);
            // The two SHOULD clauses sit in their own group, which is added as MUST, so at least
            // one of them has to match.
            bq.add(searchBq.build(), BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    /**
     * Same construction as geneNewspaperTempByEntity, for book documents. The search key is looked
     * for in the title or book abstract keyword field.
     */
    public static Query geneBookTempByEntity(BookTemp bookTemp, String searchKey) throws IllegalAccessException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        Query tableNameQuery = new TermQuery(new Term("tableName", "tsk_book_temp"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);
        Field[] fields = BookTemp.class.getDeclaredFields();
        if (fields != null) {
            for (Field field : fields) {
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    Object fieldValue = field.get(bookTemp);
                    if (fieldValue != null) {
                        String fieldValueStr = fieldValue.toString();
                        if (StringUtils.isNotEmpty(fieldValueStr)) {
                            Query query = new TermQuery(new Term(field.getName(), fieldValueStr));
                            bq.add(query, BooleanClause.Occur.MUST);
                        }
                    }
                }
            }
        }
        if (StringUtils.isNotEmpty(searchKey)) {
            BooleanQuery.Builder searchBq = new BooleanQuery.Builder();
            Query titleQuery = new WildcardQuery(
                    new Term("title_keyword", "*" + searchKey + "*"));
            Query newspaperAbstractQuery = new WildcardQuery(new Term(
                    "bookAbstract_keyword", "*" + searchKey + "*"));
            searchBq.add(titleQuery, BooleanClause.Occur.SHOULD);
            searchBq.add(newspaperAbstractQuery, BooleanClause.Occur.SHOULD);
            bq.add(searchBq.build(), BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    /**
     * Builds the literature-properties query from three parts: a tableName term, an optional group
     * from the advanced parameters on the "_keyword" fields, and an optional search key that must
     * occur in the title or author.
     */
    public static Query geneLiteraturePropertiesForSearch(List<AdvancedRetrievalParams> advancedRetrievalParamsList,
                                                          String searchKey) throws IllegalAccessException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        Query tableNameQuery = new TermQuery(new Term("tableName", "gjk_literature_properties"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);
        if ((advancedRetrievalParamsList != null) && (advancedRetrievalParamsList.size() > 0)) {
            BooleanQuery.Builder bqAdvanced = new BooleanQuery.Builder();
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                // tableName entries are skipped because that restriction is already added above. A
                // match type other than "term" or "fuzzy" leaves query null, and the entry is
                // ignored.
                if (!advancedRetrievalParams.getField().equals("tableName")
                        && advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword",
                            advancedRetrievalParams.getKeyword()));
                }
                if (!advancedRetrievalParams.getField().equals("tableName")
                        && advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    // Fuzzy here means containment: the escaped keyword is wrapped in "*", so "ab"
                    // matches any keyword value containing "ab". Escaping makes wildcard
                    // characters in the keyword literal.
                    String fuzzyKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(
                            new Term(advancedRetrievalParams.getField() + "_keyword",
                                    "*" + fuzzyKey + "*"));
                }
                if (query != null) {
                    // Only "must" and "should" relations add clauses; any other relation drops the
                    // entry. In a group that has MUST clauses, SHOULD clauses are optional and
                    // only raise the score. A group made only of SHOULD clauses needs one of them
                    // to match.
                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        bqAdvanced.add(query, BooleanClause.Occur.MUST);
                    }
                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqAdvanced.add(query, BooleanClause.Occur.SHOULD);
                    }
                }
            }
            // The group is added only when at least one clause was built, because an empty
            // BooleanQuery matches nothing.
            if (bqAdvanced.build().clauses().size() > 0) {
                bq.add(bqAdvanced.build(), BooleanClause.Occur.MUST);
            }
        }
        if (StringUtils.isNotEmpty(searchKey)) {
            BooleanQuery.Builder searchBq = new BooleanQuery.Builder();
            Query titleQuery = new WildcardQuery(
                    new Term("title_keyword", "*" + searchKey + "*"));
            Query authorQuery = new WildcardQuery(
                    new Term("author_keyword", "*" + searchKey + "*"));
            searchBq.add(titleQuery, BooleanClause.Occur.SHOULD);
            searchBq.add(authorQuery, BooleanClause.Occur.SHOULD);
            bq.add(searchBq.build(), BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    /**
     * Same structure as geneLiteraturePropertiesForSearch, for newspaper properties. The search
     * key may match the title, the issued name or the issued place.
     */
    public static Query geneNewspaperPropertiesForSearch(List<AdvancedRetrievalParams> advancedRetrievalParamsList,
                                                         String searchKey) throws IllegalAccessException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        Query tableNameQuery = new TermQuery(new Term("tableName", "bzk_newspaper_properties"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);
        if ((advancedRetrievalParamsList != null) && (advancedRetrievalParamsList.size() > 0)) {
            BooleanQuery.Builder bqAdvanced = new BooleanQuery.Builder();
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                if (!advancedRetrievalParams.getField().equals("tableName")
                        && advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword",
                            advancedRetrievalParams.getKeyword()));
                }
                if (!advancedRetrievalParams.getField().equals("tableName")
                        && advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String fuzzyKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(
                            new Term(advancedRetrievalParams.getField() + "_keyword",
                                    "*" + fuzzyKey + "*"));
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
            Query titleQuery = new WildcardQuery(
                    new Term("title_keyword", "*" + searchKey + "*"));
            Query issuedNameQuery = new WildcardQuery(new Term(
                    "issuedName_keyword", "*" + searchKey + "*"));
            Query issuedPlaceQuery = new WildcardQuery(new Term(
                    "issuedPlace_keyword", "*" + searchKey + "*"));
            searchBq.add(titleQuery, BooleanClause.Occur.SHOULD);
            searchBq.add(issuedNameQuery, BooleanClause.Occur.SHOULD);
            searchBq.add(issuedPlaceQuery, BooleanClause.Occur.SHOULD);
            bq.add(searchBq.build(), BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    /**
     * Builds the book-properties query from several parts: the tableName, advanced parameters
     * handled as in geneLiteraturePropertiesForSearch, an optional exact bookType and titleIndex,
     * a classification prefix, and a search key. The search key is limited to one field or spread
     * over all of them.
     */
    public static Query geneBookPropertiesForSearch(List<AdvancedRetrievalParams> advancedRetrievalParamsList, String field,
                                                    String searchKey, String bookType, String titleIndex, String classification) throws IllegalAccessException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();

        Query tableNameQuery = new TermQuery(new Term("tableName", "tsk_book_properties"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);

        if ((advancedRetrievalParamsList != null) && (advancedRetrievalParamsList.size() > 0)) {
            BooleanQuery.Builder bqAdvanced = new BooleanQuery.Builder();
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                if (!advancedRetrievalParams.getField().equals("tableName")
                        && advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword",
                            advancedRetrievalParams.getKeyword()));
                }
                if (!advancedRetrievalParams.getField().equals("tableName")
                        && advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String fuzzyKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(
                            new Term(advancedRetrievalParams.getField() + "_keyword",
                                    "*" + fuzzyKey + "*"));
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

        // bookType and titleIndex are matched as whole-value terms on their "_keyword" fields.
        if (StringUtils.isNotEmpty(bookType)) {
            Query bookTypeQuery = new TermQuery(new Term("bookType_keyword", bookType));
            bq.add(bookTypeQuery, BooleanClause.Occur.MUST);
        }

        if (StringUtils.isNotEmpty(titleIndex)) {
            Query titleIndexQuery = new TermQuery(
                    new Term("titleIndex_keyword", titleIndex));
            bq.add(titleIndexQuery, BooleanClause.Occur.MUST);
        }

        // Classification matches by prefix: "AB" matches "AB", "AB1" and so on.
        if (StringUtils.isNotEmpty(classification)) {
            Query classificationQuery = new WildcardQuery(
                    new Term("classification_keyword",
                            classification + "*"));
            bq.add(classificationQuery, BooleanClause.Occur.MUST);
        }

        // The search key is used only when field is also given. "-" searches title, author,
        // publisher, publishDate and publishPlace, while a single name searches just that field.
        // Any other field name leaves the group empty, and since an empty BooleanQuery matches
        // nothing, the whole query then finds no documents.
        if (StringUtils.isNotEmpty(searchKey) && StringUtils.isNotEmpty(field)) {
            BooleanQuery.Builder searchBq = new BooleanQuery.Builder();
            // The title is also tried in simplified and traditional form, so either spelling of
            // the key finds it. The other fields use the key as given.
            if ("-".equals(field) || "title".equals(field)) {
                Query titleQuery = new WildcardQuery(
                        new Term("title_keyword", "*" + searchKey + "*"));
                searchBq.add(titleQuery, BooleanClause.Occur.SHOULD);

                Query titleSimplifiedQuery = new WildcardQuery(
                        new Term("title_keyword",
                                "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                searchBq.add(titleSimplifiedQuery, BooleanClause.Occur.SHOULD);

                Query titleTraditionalQuery = new WildcardQuery(
                        new Term("title_keyword",
                                "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                searchBq.add(titleTraditionalQuery, BooleanClause.Occur.SHOULD);
            }
            if ("-".equals(field) || "author".equals(field)) {
                Query authorQuery = new WildcardQuery(
                        new Term("author_keyword",
                                "*" + searchKey + "*"));
                searchBq.add(authorQuery, BooleanClause.Occur.SHOULD);
            }
            if ("-".equals(field) || "publisher".equals(field)) {
                Query publisherQuery = new WildcardQuery(
                        new Term("publisher_keyword",
                                "*" + searchKey + "*"));
                searchBq.add(publisherQuery, BooleanClause.Occur.SHOULD);
            }
            if ("-".equals(field) || "publishDate".equals(field)) {
                Query publishDateQuery = new WildcardQuery(
                        new Term("publishDate_keyword",
                                "*" + searchKey + "*"));
                searchBq.add(publishDateQuery, BooleanClause.Occur.SHOULD);
            }
            if ("-".equals(field) || "publishPlace".equals(field)) {
                Query publishPlaceQuery = new WildcardQuery(
                        new Term("publishPlace_keyword",
                                "*" + searchKey + "*"));
                searchBq.add(publishPlaceQuery, BooleanClause.Occur.SHOULD);
            }
            // The field group is MUST and holds only SHOULD clauses, so at least one of them has
            // to match.
            bq.add(searchBq.build(), BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    /**
     * Returns the configured search fields of a table with the "<oldTableName>-" prefix removed
     * from each, so "t-title~~~t-author" becomes "title~~~author". Returns null when the table has
     * no entry.
     */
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
     * Counts non-overlapping occurrences: "aaaa" holds "aa" twice, because the search resumes
     * after each match. mixStr must not be empty, since indexOf of an empty string returns the
     * start index itself and the index would never move.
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

    /**
     * Describes the advanced search parameters of one table in readable form.
     */
    public static <T extends AdvancedRetrievalParams> String friendlyAdvancedRetrievalParams(String tableName,
                                                                                             List<T> advancedRetrievalParamsList) {

        StringBuilder returnBuilder = new StringBuilder();
        Field[] fields = tableNameFieldsMap.get(tableName);
        // Builds one readable clause per parameter. A "-" field with a keyword adds the keyword
        // and a comma. Any other field adds text only when it names a String field of the table
        // with a non-empty Excel name, so unknown tables and unnamed fields add nothing.
        if ((fields != null) && (advancedRetrievalParamsList != null) && (advancedRetrievalParamsList.size() > 0)) {
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                // "-" means a search over all fields: only the keyword is shown
                if (advancedRetrievalParams.getField().equals("-")
                        && StringUtils.isNotEmpty(advancedRetrievalParams.getKeyword())) {
                    returnBuilder.append(advancedRetrievalParams.getKeyword()).append(",");
                } else {
                    for (Field field : fields) {
                        if ((field.getType() == String.class)
                                && advancedRetrievalParams.getField().equals(field.getName())) {
                            Excel excelAnnotation = field.getAnnotation(Excel.class);
                            if ((excelAnnotation != null) && StringUtils.isNotEmpty(excelAnnotation.name())) {
                                String keyword = advancedRetrievalParams.getKeyword();
                                String name = excelAnnotation.name();
                                // When the Excel name contains a fixed text and the keyword is a
                                // key of CategoryConstants.categoryMap, the mapped value is shown
                                // instead of the keyword.
                                if (name.contains("\u5206\u7c7b") && CategoryConstants.categoryMap.containsKey(keyword)) {
                                    keyword = CategoryConstants.categoryMap.get(keyword);
                                }
                                // For the "multin" match type, a fixed text replaces the keyword.
                                if (advancedRetrievalParams.getMatch().equals("multin")) {
                                    keyword = "\u5176\u4ed6";
                                }
                                // For relation "must", an Excel name N and keyword k, this appends
                                // "and N:(k) ".
                                returnBuilder.append(friendlyRelation(advancedRetrievalParams.getRelation()) + name
                                        + ":(" + keyword + ") ");
                            }
                        }
                    }
                }
            }
        }
        // Only a trailing comma left by a "-" keyword is cut. A result that ends in a clause keeps
        // its trailing space.
        if ((returnBuilder != null) && (returnBuilder.length() > 0)
                && returnBuilder.toString().endsWith(",")) {
            return returnBuilder.toString().substring(0, returnBuilder.length() - 1);
        }
        return returnBuilder.toString();
    }

    /**
     * Describes the advanced search parameters of all tables in readable form.
     */
    public static <T extends AdvancedRetrievalParams> String friendlyAdvancedRetrievalParams(
            Map<String, List<T>> highRequestMap) {
        StringBuilder returnBuilder = new StringBuilder();
        // Each table's text is followed by a space, and the map's iteration order decides the
        // order of tables.
        if ((highRequestMap != null) && !highRequestMap.isEmpty()) {
            for (Map.Entry<String, List<T>> entry : highRequestMap.entrySet()) {
                returnBuilder.append(
                        friendlyAdvancedRetrievalParams(entry.getKey(), entry.getValue())).append(" ");
            }
        }
        return returnBuilder.toString();
    }

    /**
     * Loads the entity for each identifier of the given source from the index.
     */
    public static <T extends BaseEntity> List<T> identifierToEntity(IndexSearcher indexSearcher, String sourceId,
                                                                    List<String> identifierList) throws Exception {
        List returnList = new ArrayList();
        // Runs one search per identifier, in which sourceId and identifier must both match exactly
        // on their "_keyword" fields. An identifier with no hit or with more than one hit is
        // skipped, so the result may be shorter than the input list.
        if ((identifierList != null) && (identifierList.size() > 0)) {
            for (String identifier : identifierList) {
                BooleanQuery.Builder bq = new BooleanQuery.Builder();
                TermQuery sourceIdTerm = new TermQuery(
                        new Term("sourceId_keyword", sourceId));
                bq.add(sourceIdTerm, BooleanClause.Occur.MUST);
                TermQuery identifierTerm = new TermQuery(
                        new Term("identifier_keyword", identifier));
                bq.add(identifierTerm, BooleanClause.Occur.MUST);
                TopDocs topDocs = indexSearcher.search(bq.build(), 1);
                // Searching for one hit still counts the matches, so a duplicate identifier gives
                // 2 and is skipped instead of taking either document.
                if (topDocs.totalHits.value == 1) {
                    ScoreDoc[] scores = topDocs.scoreDocs;
                    Document doc = indexSearcher.doc(scores[0].doc);
                    Map<String, Object> documentToMap = documentToMap(doc, null, null, null);
                    // The entity class comes from the stored table name through tableNameClassMap.
                    // A hit from a table outside its seven knowledge tables gives a null class,
                    // and newInstance then throws. BeanUtils.populate copies map values onto bean
                    // properties of the same name, converting the stored strings.
                    Class tableNameClazz = tableNameClassMap.get(documentToMap.get("tableName"));
                    Object tableNameObj = tableNameClazz.newInstance();
                    BeanUtils.populate(tableNameObj, documentToMap);
                    returnList.add((BaseEntity) tableNameObj);
                }
            }
        }
        return returnList;
    }

    /**
     * Describes the relations between each pair of neighbouring identifiers in the path.
     */
    public static List<List<String>> friendlyIdentifierPathStr(String sourceId, List<String> identifierList)
            throws Exception {
        List<List<String>> returnList = new ArrayList<>();
        // Fewer than two identifiers give an empty list. In each neighbouring pair both
        // identifiers must be non-empty, of equal length and longer than 7 characters; otherwise
        // the whole call returns null.
        if ((identifierList != null) && (identifierList.size() > 1)) {
            for (int idenIdx = 0; idenIdx < (identifierList.size() - 1); idenIdx++) {
                String leftIden = identifierList.get(idenIdx);
                String rightIden = identifierList.get(idenIdx + 1);
                if (!StringUtils.isNotEmpty(leftIden) || !StringUtils.isNotEmpty(rightIden)
                        || (leftIden.length() != rightIden.length()) || (leftIden.length() <= 7)) {
                    return null;
                }
                // Characters 4 to 6 of each identifier form its type code. For codes 300 and 310
                // the lookup key is "300,310".
                String leftType = leftIden.substring(4, 7);
                String rightType = rightIden.substring(4, 7);
                String relationStr = ResourceTypeConstants.locationPathFriendlyMap.get(leftType + "," + rightType);
                // A pair whose map value differs from its own key gets that value as a one-element
                // list, and a missing key gives a list holding null. A pair that maps to itself is
                // resolved by a relation service below.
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
                    // Only "300,300" and "310,310" call a service, found by bean name through
                    // SpringUtils.invokeService and given the source id and the two identifiers.
                    // Any other self-mapped pair, or a service result that is not a List, adds no
                    // entry, so the result can have fewer entries than pairs.
                    if (relationStr.equals("300,300")) {
                        Object relationListObj = SpringUtils.invokeService("personalServiceImpl", methodName, params);
                        if (relationListObj instanceof List) {
                            List<String> relationList = (List<String>) relationListObj;
                            returnList.add(relationList);
                        }
                    }
                    if (relationStr.equals("310,310")) {
                        Object relationListObj = SpringUtils.invokeService("orgServiceImpl", methodName, params);
                        if (relationListObj instanceof List) {
                            List<String> relationList = (List<String>) relationListObj;
                            returnList.add(relationList);
                        }
                    }
                }
            }

        }
        return returnList;
    }

    public static void relation(IndexSearcher indexSearcher, String sourceId, List<String> identifierList) throws Exception {
        List<BaseEntity> nodeList = identifierToEntity(indexSearcher, sourceId, identifierList);
        List<List<String>> edgelist = friendlyIdentifierPathStr(sourceId, identifierList);
        // Edges are matched to node pairs by position, so this proceeds only when every identifier
        // became an entity and every pair got an entry: n nodes need n - 1 edge lists.
        if ((nodeList != null) && (edgelist != null) && (nodeList.size() == (edgelist.size() + 1))) {
            for (int nodeIdx = 0; nodeIdx < nodeList.size() - 1; nodeIdx++) {
                BaseEntity left = nodeList.get(nodeIdx);
                BaseEntity right = nodeList.get(nodeIdx + 1);
                List<String> leftRightRelation = edgelist.get(nodeIdx);
                // left --> right
                if ((leftRightRelation != null) && (leftRightRelation.size() > 0)) {
                    for (String s : leftRightRelation) {
                    }
                }
            }
        }
    }

    /**
     * Returns the display name for the five knowledge entity types handled here, and null for any
     * other entity or for null.
     */
    public static String getLabel(BaseEntity baseEntity) {
        if (baseEntity instanceof PersonalTemp) {
            return ((PersonalTemp) baseEntity).getPersonalName();
        }
        if (baseEntity instanceof OrgTemp) {
            return ((OrgTemp) baseEntity).getChiOrganizationName();
        }
        if (baseEntity instanceof EventTemp) {
            return ((EventTemp) baseEntity).getChiEventName();
        }
        if (baseEntity instanceof ProductTemp) {
            return ((ProductTemp) baseEntity).getProductName();
        }
        if (baseEntity instanceof GeographicalTemp) {
            return ((GeographicalTemp) baseEntity).getGeographicalName();
        }
        return null;
    }

    /**
     * Turns a relation keyword into the word shown by friendlyAdvancedRetrievalParams. An unknown
     * or null relation gives a single space.
     */
    public static String friendlyRelation(String relation) {
        if ("must".equals(relation)) {
            return "and ";
        } else if ("should".equals(relation)) {
            return "or ";
        } else if ("not".equals(relation)) {
            return "not ";
        }
        return " ";
    }

    /**
     * Returns the documents of up to 1000 groups, at most 1000 documents per group, flattened into
     * row maps without highlighting. Documents without a group value are left out.
     */
    public static List<Map<String, Object>> getQueryGroupResultWithInInfoForKgSelect(IndexSearcher indexSearcher,
                                                                                     Query higherQuery, String groupField, String tableName) throws Exception {
        List<Map<String, Object>> returnList = new ArrayList();

        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        groupingSearch.setGroupDocsLimit(1000);
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, 1000);
        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            if ((groupDocs != null) && (groupDocs.groupValue != null)) {
                for (ScoreDoc scoreDoc : groupDocs.scoreDocs) {
                    Document doc = indexSearcher.doc(scoreDoc.doc);
                    Map<String, Object> map = documentToMap(doc, tableName, null, null);
                    returnList.add(map);
                }
            }
        }
        return returnList;
    }

    /**
     * Returns all hits of the query as maps, with highlighting.
     */
    public static List<Map<String, Object>> getQueryDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher, String tableName, String highlighterField, Highlighter highlighter) throws Exception {

        // Converts all hits, in relevance order, with documentToMap.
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
     * Counts the hits of the query.
     */
    public static int getCount(Query query, IndexSearcher indexSearcher) throws Exception {
        // Counts by collecting every hit, so the result is the number of matching documents,
        // capped at Integer.MAX_VALUE.
        TopDocs topDocs = indexSearcher.search(query, Integer.MAX_VALUE);
        ScoreDoc[] scores = topDocs.scoreDocs;
        return scores.length;

    }

    /**
     * Writes the object into the index under the given table name, replacing the document with the same rid.
     */
    public static void updateIndex(String tableName, Object obj, IndexWriter indexWriter)
            throws ParseException, IOException {

        // The object is written to JSON and parsed back into a JSONObject, a map of JSON values,
        // so bean properties arrive as String, Integer, Long or other JSON types. fastjson omits
        // null properties by default, so those are not indexed.
        JSONObject jSONObject = JSONObject.parseObject(JSONObject.toJSONString(obj));
        IndexObjectDTO indexObjectDTO = new IndexObjectDTO(tableName, jSONObject);
        addDocument(indexObjectDTO, indexWriter);

    }

    /**
     * Does nothing for a null DTO, an empty table name or an empty map. An IOException is printed
     * and passed on to the caller.
     */
    private static void addDocument(IndexObjectDTO indexObjectDTO, IndexWriter indexWriter) {

        try {
            if ((indexObjectDTO != null) && StringUtils.isNotEmpty(indexObjectDTO.getTableName())
                    && (indexObjectDTO.getMap() != null) && !indexObjectDTO.getMap().isEmpty()) {
                Document document = new Document();
                // The table name is stored as one untokenized term, which the tableName term
                // queries match. It is also stored as sorted doc values for grouping and sorting
                // by table.
                StringField stringField = new StringField("tableName", indexObjectDTO.getTableName(),
                        org.apache.lucene.document.Field.Store.YES);
                document.add(stringField);
                document.add(new SortedDocValuesField("tableName",
                        new BytesRef(indexObjectDTO.getTableName())));

                Map<String, Object> fieldMap = indexObjectDTO.getMap();
                String rid = "";
                for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
                    // Each String value becomes a field of its own name, except "rid", which
                    // becomes only "rid_keyword". Extra doc values and "_keyword" copies are added
                    // for keys that the LuceneDocumentConstants maps list under "<table>~~~<key>".
                    if (entry.getValue() instanceof String) {
                        org.apache.lucene.document.Field textField = null;
                        // rid is indexed untokenized as a keyword, other strings as full text
                        if (!ObjectUtils.notEqual("rid", entry.getKey())) {
                            textField = new StringField(entry.getKey() + "_keyword",
                                    entry.getValue().toString(), org.apache.lucene.document.Field.Store.YES);
                        } else {
                            textField = new TextField(entry.getKey(), entry.getValue().toString(),
                                    org.apache.lucene.document.Field.Store.YES);
                        }
                        document.add(textField);
                        // Sorted doc values let geneSort and the grouping methods sort or group on
                        // this field. For a key "title" of table "t", the map key checked is
                        // "t~~~title".
                        if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new SortedDocValuesField(entry.getKey(),
                                    new BytesRef(entry.getValue().toString())));
                        }
                        // The "_keyword" copy is the untokenized exact value that the term and
                        // wildcard queries in this class read.
                        if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new StringField(entry.getKey() + "_keyword",
                                    entry.getValue().toString(), org.apache.lucene.document.Field.Store.YES));
                        }

                    }
                    // Whole numbers are indexed as the text of their decimal form, so "12" is
                    // searchable as a token. Other value types, such as booleans, decimals or
                    // nested objects, are not indexed.
                    if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long) {
                        String value = String.valueOf(entry.getValue());
                        TextField textField = new TextField(entry.getKey(), value,
                                org.apache.lucene.document.Field.Store.YES);
                        document.add(textField);
                        // Numeric doc values back the LONG sorts of geneSortGt.
                        if (LuceneDocumentConstants.numericDocValuesFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {

                            document.add(new NumericDocValuesField(entry.getKey(), Long.parseLong(value)));
                        }
                        if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new StringField(entry.getKey() + "_keyword",
                                    value, org.apache.lucene.document.Field.Store.YES));
                        }
                    }
                    // rid is taken from any value type, so a numeric rid is also used for the
                    // delete. The delete matches only earlier documents that hold rid_keyword, and
                    // a numeric rid gets that field only when stringFieldMap lists it.
                    if (!ObjectUtils.notEqual("rid", entry.getKey())) {
                        rid = String.valueOf(entry.getValue());
                    }
                }
                // Replace the existing document with the same rid
                indexWriter.deleteDocuments(new TermQuery(
                        new Term("rid_keyword", rid)));
                // The delete comes first because IndexWriter applies a delete only to documents
                // added before it. In the other order, the new document would be removed as well.
                indexWriter.addDocument(document);
                // Committing after each document makes every update durable and visible to
                // searchers opened afterwards, at the cost of one commit per call.
                indexWriter.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    /**
     * Creates the highlighter that documentToMap expects. Matched terms are wrapped in the red
     * font tag it counts, and the surrounding text is HTML-escaped by the encoder.
     * SimpleFragmenter cuts the text into fragments of about 30 characters, and getBestFragment
     * returns the best-scoring one.
     */
    public static Highlighter getHighlighter(Query query) {
        QueryScorer scorer = new QueryScorer(query);
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter(
                "<font color='red'>",
                "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, StringEscapeUtils::escapeHtml4, scorer);
        highlighter.setTextFragmenter(new SimpleFragmenter(30));
        return highlighter;
    }

    /**
     * Same highlighter with the orange tag. documentToMap counts only the red tag, so with this
     * highlighter it keeps the first non-empty fragment in analyzer order.
     */
    public static Highlighter getHighlighterGT(Query query) {
        QueryScorer scorer = new QueryScorer(query);
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter(
                "<font color='#E36A39'>",
                "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, StringEscapeUtils::escapeHtml4, scorer);
        highlighter.setTextFragmenter(new SimpleFragmenter(30));
        return highlighter;
    }

    /**
     * Demonstrates getStr on eight sample keywords and prints the distinct results. Keywords
     * contained in a longer one collapse to the longest they lead to. With a shared first
     * character X, "X1", "X123" and "X1234" all become "X1234" while "X2" stays, and the printed
     * list has four entries.
     */
    public static void main(String[] args) {
        List<String> childrenHighlighterList = new ArrayList<String>();
        childrenHighlighterList.add("\u738b1");
        childrenHighlighterList.add("\u738b123");
        childrenHighlighterList.add("\u738b2");
        childrenHighlighterList.add("\u738b1234");
        childrenHighlighterList.add("\u674e");
        childrenHighlighterList.add("\u674e2");
        childrenHighlighterList.add("\u674e23");
        childrenHighlighterList.add("\u674e6");
        List<String> childrenHighlighterListAfter = new ArrayList<String>();
        for (int i = 0; i < childrenHighlighterList.size(); i++) {
            String childKeyword = childrenHighlighterList.get(i);
            List<String> longestKeywords = getStr(childKeyword, childrenHighlighterList);
            childrenHighlighterListAfter.addAll(longestKeywords);
        }
        List<String> childrenHighlighterListAfter1 = childrenHighlighterListAfter.stream().distinct().collect(Collectors.toList());
        System.out.println(childrenHighlighterListAfter1.toString());
    }

    /**
     * Replaces the keyword by a longer keyword of the list that contains it, so nested keywords are highlighted once.
     */
    public static List<String> getStr(String keyword, List<String> list) {
        List<String> longerKeywords = new ArrayList<String>();
        // A keyword that is in the list alongside others collects every list entry that contains
        // it and is longer. Otherwise the first list entry is returned, which for a one-element
        // list is the keyword itself. The list must not be empty.
        if (list.contains(keyword) && list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains(keyword) && list.get(i).length() > keyword.length()) {
                    longerKeywords.add(list.get(i));
                }
            }
            if (longerKeywords.size() > 0) {
                // Recursion follows only the first longer entry in list order, so the result
                // always has exactly one element. For "a", "ab", "ac" and "abc", the keyword "a"
                // goes to "ab" and then to "abc"; "ac" is not considered.
                return getStr(longerKeywords.get(0), longerKeywords);
            } else {
                longerKeywords.add(keyword);
                return longerKeywords;
            }


        } else {
            longerKeywords.add(list.get(0));
            return longerKeywords;
        }
    }

    /**
     * Turns parameters into field/keyword pairs for highlighting. A "multik" parameter yields one
     * pair per non-empty comma-separated keyword, so "a,,b" gives "a" and "b"; any other parameter
     * yields one pair with its keyword as given. The list must not be null.
     */
    public static List<SearceHigherFieldKeywordDTO2> handleHigherField(List<AdvancedRetrievalParams> list) {
        List<SearceHigherFieldKeywordDTO2> resultList = new ArrayList<>();
        if (list.size() > 0) {
            for (AdvancedRetrievalParams advancedRetrievalParams : list) {
                String match = advancedRetrievalParams.getMatch();
                String keyword = advancedRetrievalParams.getKeyword();
                String field = advancedRetrievalParams.getField();
                SearceHigherFieldKeywordDTO2 higherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
                higherFieldKeywordDTO2.setField(field);
                if ("multik".equals(match)) {
                    // Several comma separated keywords
                    String[] keywordArray = keyword.split("\\,");
                    for (int i = 0; i < keywordArray.length; i++) {
                        if (StringUtils.isNotEmpty(keywordArray[i])) {
                            SearceHigherFieldKeywordDTO2 keywordDTO2 = new SearceHigherFieldKeywordDTO2();
                            keywordDTO2.setField(field);
                            keywordDTO2.setKeyword(keywordArray[i]);
                            resultList.add(keywordDTO2);
                        }
                    }
                } else {
                    higherFieldKeywordDTO2.setKeyword(keyword);
                    resultList.add(higherFieldKeywordDTO2);
                }
            }
        }
        return resultList;
    }

    /**
     * Turns parameters into field/keyword pairs with all hyphens removed from the field names, so
     * "a-b" becomes "ab". Entries with a blank keyword are dropped. A "-" field is expanded into
     * one pair per search field configured for tableName in tableNameWithSearchFieldMap3, all
     * using the keyword of the first "-" entry; those pairs are added even when that keyword is
     * blank.
     */
    public static List<SearceHigherFieldKeywordDTO2> getHigherFieldStrByListReturnList(List<AdvancedRetrievalParams> list, String tableName) {
        List<SearceHigherFieldKeywordDTO2> resList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // The list is split into fields without a hyphen, hyphenated fields, and the lone "-".
            // The output follows that grouping, not the input order.
            List<AdvancedRetrievalParams> fieldsNoHas = list.stream()
                    .filter(obj1 -> !obj1.getField().contains("-"))
                    .collect(Collectors.toList());
            List<AdvancedRetrievalParams> fieldsHasLeft = list.stream()
                    .filter(obj1 -> obj1.getField().contains("-") && !obj1.getField().equals("-"))
                    .collect(Collectors.toList());
            List<AdvancedRetrievalParams> fieldsHasOne = list.stream()
                    .filter(obj1 -> obj1.getField().equals("-"))
                    .collect(Collectors.toList());
            if (fieldsNoHas != null && fieldsNoHas.size() > 0) {
                for (int i = 0; i < fieldsNoHas.size(); i++) {
                    if (StringUtils.isNotBlank(fieldsNoHas.get(i).getKeyword())) {
                        SearceHigherFieldKeywordDTO2 obj = new SearceHigherFieldKeywordDTO2();
                        obj.setField(fieldsNoHas.get(i).getField().replaceAll("-", ""));
                        obj.setKeyword(fieldsNoHas.get(i).getKeyword());
                        resList.add(obj);
                    }
                }
            }
            if (fieldsHasLeft != null && fieldsHasLeft.size() > 0) {
                for (int i = 0; i < fieldsHasLeft.size(); i++) {
                    if (StringUtils.isNotBlank(fieldsHasLeft.get(i).getKeyword())) {
                        SearceHigherFieldKeywordDTO2 obj = new SearceHigherFieldKeywordDTO2();
                        obj.setField(fieldsHasLeft.get(i).getField().replaceAll("-", ""));
                        obj.setKeyword(fieldsHasLeft.get(i).getKeyword());
                        resList.add(obj);
                    }
                }
            }
            // "-" stands for all search fields of the table
            if (fieldsHasOne != null && fieldsHasOne.size() > 0) {
                // Scanning for the entry whose key equals tableName finds at most one entry.
                // tableName must not be null when a "-" entry exists.
                for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap3.entrySet()) {
                    if (tableName.equals(entry.getKey())) {
                        String str = LuceneDocumentConstants.tableNameWithSearchFieldMap3.get(entry.getKey());
                        String[] strs = str.split("~~~");
                        for (int i = 0; i < strs.length; i++) {
                            SearceHigherFieldKeywordDTO2 obj = new SearceHigherFieldKeywordDTO2();
                            obj.setField(strs[i].replaceAll("-", ""));
                            obj.setKeyword(fieldsHasOne.get(0).getKeyword());
                            resList.add(obj);
                        }
                    }
                }
            }
        }
        return resList;
    }


    /**
     * Applies the same expansion as getHigherFieldStrByListReturnList to every table group in
     * turn, appending to one list. "-" fields are expanded from tableNameWithSearchFieldMap2.
     */
    public static List<SearceHigherFieldKeywordDTO2> getHigherFieldStrByListHomeReturnList(List<AdvancedRetrievalParamsWithTable> highList) {
        List<SearceHigherFieldKeywordDTO2> resList = new ArrayList<>();
        if ((highList != null) && (highList.size() > 0)) {
            for (AdvancedRetrievalParamsWithTable tmp : highList) {
                List<AdvancedRetrievalParams> list = tmp.getAdvancedRetrievalParamsList();
                String tableName = tmp.getTableName();
                if (list != null && list.size() > 0) {
                    List<AdvancedRetrievalParams> fieldsNoHas = list.stream()
                            .filter(obj1 -> !obj1.getField().contains("-"))
                            .collect(Collectors.toList());
                    List<AdvancedRetrievalParams> fieldsHasLeft = list.stream()
                            .filter(obj1 -> obj1.getField().contains("-") && !obj1.getField().equals("-"))
                            .collect(Collectors.toList());
                    List<AdvancedRetrievalParams> fieldsHasOne = list.stream()
                            .filter(obj1 -> obj1.getField().equals("-"))
                            .collect(Collectors.toList());
                    if (fieldsNoHas != null && fieldsNoHas.size() > 0) {
                        for (int i = 0; i < fieldsNoHas.size(); i++) {
                            if (StringUtils.isNotBlank(fieldsNoHas.get(i).getKeyword())) {
                                SearceHigherFieldKeywordDTO2 obj = new SearceHigherFieldKeywordDTO2();
                                obj.setField(fieldsNoHas.get(i).getField().replaceAll("-", ""));
                                obj.setKeyword(fieldsNoHas.get(i).getKeyword());
                                resList.add(obj);
                            }
                        }
                    }
                    if (fieldsHasLeft != null && fieldsHasLeft.size() > 0) {
                        for (int i = 0; i < fieldsHasLeft.size(); i++) {
                            if (StringUtils.isNotBlank(fieldsHasLeft.get(i).getKeyword())) {
                                SearceHigherFieldKeywordDTO2 obj = new SearceHigherFieldKeywordDTO2();
                                obj.setField(fieldsHasLeft.get(i).getField().replaceAll("-", ""));
                                obj.setKeyword(fieldsHasLeft.get(i).getKeyword());
                                resList.add(obj);
                            }
                        }
                    }
                    // "-" stands for all search fields of the table
                    if (fieldsHasOne != null && fieldsHasOne.size() > 0) {
                        for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap2.entrySet()) {
                            if (tableName.equals(entry.getKey())) {
                                String str = LuceneDocumentConstants.tableNameWithSearchFieldMap2.get(entry.getKey());
                                String[] strs = str.split("~~~");
                                for (int i = 0; i < strs.length; i++) {
                                    SearceHigherFieldKeywordDTO2 obj = new SearceHigherFieldKeywordDTO2();
                                    obj.setField(strs[i].replaceAll("-", ""));
                                    obj.setKeyword(fieldsHasOne.get(0).getKeyword());
                                    resList.add(obj);
                                }
                            }
                        }
                    }
                }
            }
        }
        return resList;
    }

    /**
     * Returns all hits, in relevance order, as row maps, with the total taken from the same
     * search.
     */
    public static EasyUITableDataInfo geneTableDataWithHighlightNoPageNoSort(Query higherQuery,
                                                                             IndexSearcher indexSearcher, String tableName, String highlighterField, Highlighter highlighter)
            throws Exception {

        TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
        ScoreDoc[] scores = topDocs.scoreDocs;

        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < scores.length; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            list.add(documentToMap);
        }

        return new EasyUITableDataInfo(list, new Long(topDocs.totalHits.value).intValue());
    }

    /**
     * Adds "isMapVisual" to each row map. It is true when at least one relation document has
     * refSourceId equal to the row's sourceId and sourceId equal to the row's identifier. Each row
     * costs one count query.
     */
    public static void handleIsMapVisual(EasyUITableDataInfo easyUITableDataInfo, IndexSearcher indexSearcher) {
        easyUITableDataInfo.getRows().forEach(obj -> {
            Map<String, Object> map = (Map<String, Object>) obj;
            boolean isMapVisual = false;
            String sourceId = String.valueOf(map.get("sourceId"));
            String identifier = String.valueOf(map.get("identifier"));
            // String.valueOf turns a missing value into the text "null", which is not blank, so
            // rows lacking these keys are still queried with that text.
            if (StringUtils.isNotBlank(sourceId) && StringUtils.isNotBlank(identifier)) {
                List<AdvancedRetrievalParams> relationParamsList = LuceneUtil
                        .geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
                AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
                advancedRetrievalParams1.setRelation("must");
                advancedRetrievalParams1.setKeyword(sourceId);
                advancedRetrievalParams1.setField("refSourceId");
                advancedRetrievalParams1.setMatch("term");
                AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
                advancedRetrievalParams2.setRelation("must");
                advancedRetrievalParams2.setKeyword(identifier);
                advancedRetrievalParams2.setField("sourceId");
                advancedRetrievalParams2.setMatch("term");
                relationParamsList.add(advancedRetrievalParams1);
                relationParamsList.add(advancedRetrievalParams2);
                try {
                    Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQueryByZr(relationParamsList);
                    // The row can be shown as a graph when relation records exist for it
                    int count = indexSearcher.count(higherQuery);
                    isMapVisual = count > 0;
                } catch (ParseException | IOException e) {
                    e.printStackTrace();
                }
                // When building or counting fails, the exception is printed and the row still gets
                // false.
                map.put("isMapVisual", isMapVisual);
            }
        });
    }

    /**
     * Adds keyword highlights for the parameter fields named in the "~~~"-joined highlighter list,
     * then the same "isMapVisual" flag as handleIsMapVisual. highlighter must not be null.
     */
    public static void handleHighlighterAndIsMapVisual(EasyUITableDataInfo easyUITableDataInfo,
                                                       List<AdvancedRetrievalParams> advancedRetrievalParamsList, String highlighter,
                                                       IndexSearcher indexSearcher) {
        easyUITableDataInfo.getRows().forEach(obj -> {
            Map<String, Object> map = (Map<String, Object>) obj;
            advancedRetrievalParamsList.forEach(a -> {
                String keyword = a.getKeyword();
                String field = a.getField();
                String[] fields = highlighter.split("~~~");
                for (String f : fields) {
                    if (!ObjectUtils.notEqual(f, field)) {
                        // Highlight both the traditional and the simplified form of the keyword
                        handleHighlighter(map, field, ZhConverterUtil.toTraditional(keyword),
                                String.valueOf(map.get(field)));
                        // Both calls start from the plain value under the field name, not from the
                        // first call's output. When both forms occur, the simplified form's markup
                        // replaces the traditional one's, and a later parameter on the same field
                        // replaces it again.
                        handleHighlighter(map, field, ZhConverterUtil.toSimple(keyword),
                                String.valueOf(map.get(field)));
                    }
                }
            });
            boolean isMapVisual = false;
            String sourceId = String.valueOf(map.get("sourceId"));
            String identifier = String.valueOf(map.get("identifier"));
            if (StringUtils.isNotBlank(sourceId) && StringUtils.isNotBlank(identifier)) {
                List<AdvancedRetrievalParams> relationParamsList = LuceneUtil
                        .geneTableNameParams(LuceneTableNameEnum.relation.getNewTableName());
                AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
                advancedRetrievalParams1.setRelation("must");
                advancedRetrievalParams1.setKeyword(sourceId);
                advancedRetrievalParams1.setField("refSourceId");
                advancedRetrievalParams1.setMatch("term");
                AdvancedRetrievalParams advancedRetrievalParams2 = new AdvancedRetrievalParams();
                advancedRetrievalParams2.setRelation("must");
                advancedRetrievalParams2.setKeyword(identifier);
                advancedRetrievalParams2.setField("sourceId");
                advancedRetrievalParams2.setMatch("term");
                relationParamsList.add(advancedRetrievalParams1);
                relationParamsList.add(advancedRetrievalParams2);
                try {
                    Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQueryByZr(relationParamsList);
                    // The row can be shown as a graph when relation records exist for it
                    int count = indexSearcher.count(higherQuery);
                    isMapVisual = count > 0;
                } catch (ParseException | IOException e) {
                    e.printStackTrace();
                }
                map.put("isMapVisual", isMapVisual);
            }
        });

    }

    /**
     * Writes "<field>_highlight" when the keyword occurs in the value; field_highlight holds the
     * plain value here. Otherwise the map is left as it is. A value equal to the keyword becomes
     * just the wrapped keyword.
     */
    private static void handleHighlighter(Map<String, Object> map, String field, String keyword,
                                          String field_highlight) {
        if (StringUtils.isNotBlank(field_highlight) && StringUtils.isNotBlank(keyword)
                && field_highlight.contains(keyword)) {
            String newKeyword = "<font style='color:#E36A39;'>" + StringEscapeUtils.escapeHtml4(keyword) + "</font>";
            String replaceAll = newKeyword;
            if (ObjectUtils.notEqual(keyword, field_highlight)) {
                if (keyword.contains("[")) {
                    // "[" is removed from both sides before the escaped keyword is wrapped
                    // below.
                    keyword = keyword.replaceAll("\\[", "");
                    field_highlight = field_highlight.replaceAll("\\[", "");
                }
                // Any orange font tags already in the value are removed, the text is escaped, and
                // each escaped occurrence of the keyword is wrapped. For value "a<b" and keyword
                // "b", the result is "a&lt;<font style='color:#E36A39;'>b</font>".
                replaceAll = StringEscapeUtils.escapeHtml4(field_highlight.replaceAll("<font color='#E36A39'>", "").replaceAll("</font>", ""))
                        .replace(StringEscapeUtils.escapeHtml4(keyword), newKeyword);
            }
            map.put(field + "_highlight", replaceAll);
        }
    }

    /**
     * Returns all hits, in the given sort order, as row maps. luceneSort must not be null: it is
     * passed straight to the searcher, and unlike the other table-data methods there is no branch
     * for a missing sort.
     */
    public static EasyUITableDataInfo geneTableDataWithHighlightNoPage(Query higherQuery, IndexSearcher indexSearcher,
                                                                       Sort luceneSort, String tableName, String highlighterField, Highlighter highlighter)
            throws Exception {
        TopFieldDocs docs = indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        ScoreDoc[] scores = docs.scoreDocs;

        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < scores.length; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            list.add(documentToMap);
        }

        return new EasyUITableDataInfo(list, new Long(docs.totalHits.value).intValue());
    }
}
