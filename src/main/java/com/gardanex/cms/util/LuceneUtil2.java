/*
 * Turns advanced-search conditions (each an AdvancedRetrievalParams with field, keyword, match
 * mode and relation) into Lucene queries, runs them with paging and field grouping, and derives
 * the field/keyword pairs passed to highlighting. geneAdvancedParams parses a URL-encoded JSON
 * array into that list. changeFirstSearchRelationParamsList can rewrite the first condition's
 * relation. createHigherQuery, createHigherQueryByParam and getMoreConditionQuery each build a
 * Query from the list. Most builders query both a field and its "<field>_keyword" twin, and add
 * simplified and traditional forms of the keyword through opencc4j; the getMoreConditionQuery path
 * also adds variant-character forms from InitCharacter's maps. There is no mutable shared state,
 * but getTableName, changeFirstSearchRelationParamsList and geneAdvancedParams change the lists or
 * parameter objects passed to them.
 */
package com.gardanex.cms.util;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.cms.api.common.dto.CMSSearceHigherFieldKeywordDTO2;
import com.gardanex.cms.domain.CmsLiterature;
import com.gardanex.cms.domain.CmsLiteratureChapter;
import com.gardanex.cms.domain.CmsLiteratureContent;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.init.InitCharacter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.BoostQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.WildcardQuery;
import org.apache.lucene.search.grouping.GroupDocs;
import org.apache.lucene.search.grouping.GroupingSearch;
import org.apache.lucene.search.grouping.TopGroups;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.util.BytesRef;

import static com.github.houbb.opencc4j.util.ZhConverterUtil.toSimple;
import static com.github.houbb.opencc4j.util.ZhConverterUtil.toTraditional;
import static java.util.stream.Collectors.groupingBy;

/**
 * Holds only static methods; its one static field is the read-only map below.
 */
public class LuceneUtil2 {

    /**
     * Maps a table name to the fields declared on its domain class, read once by reflection at
     * class load. Wrapping it as unmodifiable makes put or remove calls throw.
     */
    public final static Map<String, Field[]> tableNameFieldsMap = Collections
            .unmodifiableMap(new HashMap<String, Field[]>() {

                // The double-brace initializer creates an anonymous HashMap subclass, and HashMap
                // is Serializable, so that subclass declares its own serial version.
                private static final long serialVersionUID = 1L;

                {
                    put("cms_literature", CmsLiterature.class.getDeclaredFields());
                    put("cms_literature_chapter", CmsLiteratureChapter.class.getDeclaredFields());
                    put("cms_literature_content", CmsLiteratureContent.class.getDeclaredFields());
                    // The volume table is given the same field array as the content table.
                    put("cms_literature_volume", CmsLiteratureContent.class.getDeclaredFields());
                }
            });

    /**
     * Builds the main advanced query in layers: an optional required table filter, then a block
     * for plain fields, then a block for "-" conditions over the table's search fields, then a
     * block for dash-prefixed fields grouped by field. Conditions whose field is "tableName" never
     * become clauses; only the tableName argument filters by table.
     */
    public static Query createHigherQuery(List<AdvancedRetrievalParams> advancedRetrievalParamsListBefore,String tableName) throws ParseException, IOException {
        // Dropping blank keywords here means every later getKeyword().trim() call sees a non-null,
        // non-blank value.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = advancedRetrievalParamsListBefore.stream()
                .filter(m -> StringUtils.isNotBlank(m.getKeyword())).collect(Collectors.toList());
        // Used only as the guard below: with no non-table conditions, the result is at most the
        // table filter plus an empty should block.
        List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();

        if (StringUtils.isNotBlank(tableName)) {
            // A boost of 1.0 leaves scoring unchanged; the MUST clause acts as a filter
            // restricting hits to documents indexed under this table name.
            BoostQuery listQuery = new BoostQuery(new TermQuery(new Term("tableName", tableName)), 1.0f);
            bq.add(listQuery, BooleanClause.Occur.MUST); // 限定查询的表
        }

        // Fields are split three ways, for example "title" goes here, "-" goes to the exclude
        // list, and "-author" goes to the grouped list handled by geneFuzzyQueryByKeyword3.
        List<AdvancedRetrievalParams> searchAdvancedRetrievalParams = advancedRetrievalParamsList.stream().filter(
                s -> !s.getField().contains("-") && !s.getField().equals("tableName")).collect(Collectors.toList());
        List<AdvancedRetrievalParams> excludeAdvancedRetrievalParams = advancedRetrievalParamsList.stream().filter(
                s -> s.getField().equals("-")).collect(Collectors.toList());
        List<AdvancedRetrievalParams> notTableNameListHasList = advancedRetrievalParamsList.stream().filter(s -> s.getField().contains("-") && !s.getField().equals("-")).collect(Collectors.toList());
        if (null != notTableNameList && notTableNameList.size() > 0) {
            if (searchAdvancedRetrievalParams != null && searchAdvancedRetrievalParams.size() > 0) {
                // The number of distinct relations picks the mode: mixed relations are folded left
                // one by one, while a single shared relation lets all clauses sit side by side in
                // one query.
                List<String> relations = searchAdvancedRetrievalParams.stream().map(AdvancedRetrievalParams::getRelation).distinct().collect(Collectors.toList());
                // 如果关系不一致，则逐个将条件与之前的结果合并
                if (relations.size() > 1) {
                    // 记录之前检索出来的结果
                    BooleanQuery.Builder firstBq = null;
                    // Left fold, traced for A(must), B(should), C(not): after A the result is {A};
                    // B gives (A OR B); C gives ((A OR B) AND NOT C). Order in the list therefore
                    // changes the result.
                    for (int i = 0; i < searchAdvancedRetrievalParams.size(); i++) {

                        AdvancedRetrievalParams advancedRetrievalParams = searchAdvancedRetrievalParams.get(i);
                        String keyword = advancedRetrievalParams.getKeyword().trim();
                        String field = advancedRetrievalParams.getField();
                        String match = advancedRetrievalParams.getMatch();
                        String relation = advancedRetrievalParams.getRelation();
                        if (i == 0) {
                            firstBq = new BooleanQuery.Builder();
                            // The first condition's relation is never read in this mode; only its
                            // match mode decides between the exact and fuzzy helper.
                            Query query = "term".equals(match) ? getTraditionalSimplifiedTermQuery(field, keyword) : fuzzySearchByAdvancedRetrievalParams(field, keyword);
                            firstBq.add(query, BooleanClause.Occur.SHOULD);
                        } else {
                            BooleanQuery.Builder boolQuery = new BooleanQuery.Builder();
                            BooleanQuery.Builder resultQuery = new BooleanQuery.Builder();
                            Query query = "term".equals(match) ? getTraditionalSimplifiedTermQuery(field, keyword) : fuzzySearchByAdvancedRetrievalParams(field, keyword);
                            if (relation.equals("must")) {
                                boolQuery.add(query, BooleanClause.Occur.MUST);
                                resultQuery.add(firstBq.build(), BooleanClause.Occur.MUST);
                                resultQuery.add(boolQuery.build(), BooleanClause.Occur.MUST);
                            }
                            if (relation.equals("should")) {
                                boolQuery.add(query, BooleanClause.Occur.SHOULD);
                                resultQuery.add(firstBq.build(), BooleanClause.Occur.SHOULD);
                                resultQuery.add(boolQuery.build(), BooleanClause.Occur.SHOULD);
                            }

                            if (relation.equals("not")) {
                                boolQuery.add(query, BooleanClause.Occur.MUST);
                                // For "not", the accumulated query is kept and the new one is
                                // excluded.
                                resultQuery.add(firstBq.build(), BooleanClause.Occur.MUST);
                                resultQuery.add(boolQuery.build(), BooleanClause.Occur.MUST_NOT);
                            }
                            // Each step wraps the previous builder's built query in a new builder,
                            // so nesting grows one level per condition.
                            firstBq = resultQuery;
                        }
                    }
                    // The folded query must match, so it is combined with the table filter as AND.
                    bq.add(firstBq.build(), BooleanClause.Occur.MUST);
                } else {
                    // Single-relation mode: must and not clauses go straight into one builder, and
                    // should clauses are collected in a separate builder that is added as one
                    // nested clause.
                    BooleanQuery.Builder booleanQuery = new BooleanQuery.Builder();
                    BooleanQuery.Builder booleanShouldQuery = new BooleanQuery.Builder();
                    for (int i = 0; i < searchAdvancedRetrievalParams.size(); i++) {

                        AdvancedRetrievalParams advancedRetrievalParams = searchAdvancedRetrievalParams.get(i);
                        String keyword = advancedRetrievalParams.getKeyword().trim();
                        String field = advancedRetrievalParams.getField();
                        String match = advancedRetrievalParams.getMatch();
                        String relation = advancedRetrievalParams.getRelation();
                        Query query = "term".equals(match) ? getTraditionalSimplifiedTermQuery(field, keyword) : fuzzySearchByAdvancedRetrievalParams(field, keyword);
                        //需要添加的查询条件
                        if (relation.equals("must")) {
                            booleanQuery.add(query, BooleanClause.Occur.MUST);
                        }
                        if (relation.equals("should")) {
                            booleanShouldQuery.add(query, BooleanClause.Occur.SHOULD);
                        }
                        if (relation.equals("not")) {
                            booleanQuery.add(query, BooleanClause.Occur.MUST_NOT);
                        }
                    }
                    //添加should标志
                    if (booleanShouldQuery.build().clauses() != null && booleanShouldQuery.build().clauses().size() > 0) {
                        // The nested should builder needs at least one match, and the outer one
                        // also sets a minimum of one should because its must clauses would
                        // otherwise make the nested group optional.
                        booleanShouldQuery.setMinimumNumberShouldMatch(1);
                        booleanQuery.add(booleanShouldQuery.build(), BooleanClause.Occur.SHOULD);
                        booleanQuery.setMinimumNumberShouldMatch(1);
                    }
                    // The combined plain-field block is required on top of the table filter.
                    bq.add(booleanQuery.build(), BooleanClause.Occur.MUST);
                }
            }

            /**
             * 字段为“-”的条件，在表的检索字段上再加一层限制
             */
            if (null != excludeAdvancedRetrievalParams && excludeAdvancedRetrievalParams.size() > 0) {
                // A "-" condition has no field of its own; its keyword is searched over the
                // table's configured search fields.
                for (int i = 0; i < excludeAdvancedRetrievalParams.size(); i++) {
                    AdvancedRetrievalParams advancedRetrievalParams = excludeAdvancedRetrievalParams.get(i);
                    String keyword = advancedRetrievalParams.getKeyword().trim();
                    // The whole exclude list is passed, and each of its fields is "-", so the
                    // helper takes its all-search-fields branch. The keyword is already non-blank,
                    // so the helper returns a non-null query here, though it is empty when the
                    // table has no configured fields.
                    Query query = geneFuzzyQueryByKeyword2(excludeAdvancedRetrievalParams, keyword, tableName);
                    //需要添加的查询条件
                    if (query != null) {
                        if (advancedRetrievalParams.getRelation().equals("must")) {
                            bq.add(query, BooleanClause.Occur.MUST);
                        }
                        if (advancedRetrievalParams.getRelation().equals("should")) {
                            // Should clauses are held apart in bqShould and attached once at the
                            // end, so that several of them act as an OR group rather than as loose
                            // optional clauses.
                            bqShould.add(query, BooleanClause.Occur.SHOULD);
                        }
                        if (advancedRetrievalParams.getRelation().equals("not")) {
                            bq.add(query, BooleanClause.Occur.MUST_NOT);
                        }
                    }
                }
            }

            if (notTableNameListHasList != null && notTableNameListHasList.size() > 0) {
                // Dash-prefixed conditions become one query that is AND across fields and OR
                // within a field; null comes back only when every keyword is blank.
                Query query = geneFuzzyQueryByKeyword3(notTableNameListHasList);
                if (query != null){
                    bq.add(query,BooleanClause.Occur.MUST);
                }
            }
        }

        //添加should标志
        if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
            // Same pattern as inside the plain block: minimum-should-match of one on both levels
            // makes the OR group required next to the MUST clauses.
            bqShould.setMinimumNumberShouldMatch(1);
            bq.add(bqShould.build(), BooleanClause.Occur.SHOULD);
            bq.setMinimumNumberShouldMatch(1);
        }
        // With no table name and no usable conditions, this is an empty BooleanQuery.
        return bq.build();
    }

    /**
     * Runs the query, slices one page out of the full hit list, and converts each hit on that page
     * to a map through LuceneUtil.documentToMap3, passing the table name, highlight keywords and
     * highlighter along. The total count reported is all hits, not the page size.
     */
    public static EasyUITableDataInfo geneTableDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher,
                                                                 Integer page, Integer rows,
                                                                 Sort luceneSort, String tableName,
                                                                 List<CMSSearceHigherFieldKeywordDTO2> fieldKeywordDTO2s,
                                                                 Highlighter highlighter) throws Exception {
        TopDocs o = null;
        //luceneSort为null，查询的时候不进行排序
        if (luceneSort == null) {
            // Every hit is collected, optionally sorted, and paging is done afterwards by index
            // into scoreDocs.
            o = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
        } else {
            o = indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        }

        ScoreDoc[] scores = o.scoreDocs;

        // Page is 1-based: page 2 with 10 rows gives start 10 and end 20.
        int start = (page - 1) * rows; // 开始坐标
        int end = rows * page; // 结束坐标

        // With 15 total hits, end is clamped from 20 to 15, so page 2 holds hits 10 to 14.
        if (end > (new Long(o.totalHits.value)).intValue()) { // 结束坐标超过总数量，则取总数
            end = (new Long(o.totalHits.value)).intValue();
        }

        List<Map<String, Object>> pageList = new ArrayList<Map<String, Object>>(); // 用List封装查询到的文档
        for (int i = start; i < end; i++) {
            // Stored fields are loaded only for documents on the requested page.
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = LuceneUtil.documentToMap3(doc, tableName, fieldKeywordDTO2s, highlighter);
            pageList.add(documentToMap);
        }

        // totalHits.value is a long and is narrowed to int for the table data object.
        EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(pageList, (new Long(o.totalHits.value)).intValue());

        return easyUITableDataInfo;
    }

    /**
     * Simpler builder: each condition becomes one clause on its "_keyword" field, with no left
     * fold, so condition order does not matter. must and not go straight into bq, while should
     * goes into an OR group that is required when present.
     */
    public static Query createHigherQueryByParam(List<AdvancedRetrievalParams> advancedRetrievalParamsList, String tableName) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();

        if (StringUtils.isNotBlank(tableName)) {
            Query listQuery = new TermQuery(new Term("tableName", tableName));
            bq.add(listQuery, BooleanClause.Occur.MUST); // 限定查询的表
        }

        if (null != advancedRetrievalParamsList && advancedRetrievalParamsList.size() > 0) {
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                String searchKey = advancedRetrievalParams.getKeyword();

                if (StringUtils.isNotBlank(searchKey)) {
                    Query query = null;
                    // "term" matches the keyword exactly as given, with no simplified or
                    // traditional variants.
                    if (advancedRetrievalParams.getMatch().equals("term")) {
                        query = new TermQuery(
                                new Term(advancedRetrievalParams.getField() + "_keyword",
                                        advancedRetrievalParams.getKeyword()));
                    }else if (advancedRetrievalParams.getMatch().equals("fuzzy")) {

                        // "fuzzy" is a contains match: the keyword, its simplified form and its
                        // traditional form, each wrapped in "*", with any of the three sufficing.
                        Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                        Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + toSimple(searchKey) + "*"));
                        Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + toTraditional(searchKey) + "*"));
                        BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                        fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                        query = fuzzyQuery.build();
                    }else if(advancedRetrievalParams.getMatch().equals("multi")){// 逗号分隔的多个值按or关系查询

                        // "multi" treats a comma list as OR: "a,b" yields exact matches on "a" or
                        // "b". The nested SHOULD group is wrapped as the only MUST clause of a new
                        // query, so at least one value must match.
                        if (advancedRetrievalParams.getKeyword().contains(",")){
                            String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                            BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length>0){
                                for (String split : splitArray) {
                                    inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);
                                }
                            }
                            BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                            inQueryResult.add(inQuery.build(),BooleanClause.Occur.MUST);
                            query = inQueryResult.build();
                        }else {
                            // Without a comma, "multi" falls back to a single exact match.
                            query = new TermQuery(
                                    new Term(advancedRetrievalParams.getField() + "_keyword",
                                            advancedRetrievalParams.getKeyword()));
                        }
                    }

                    //需要添加的查询条件
                    if (query != null) {
                        // A match mode other than term, fuzzy or multi leaves query null, so the
                        // condition adds nothing.
                        if (advancedRetrievalParams.getRelation().equals("must")) {
                            bq.add(query, BooleanClause.Occur.MUST);
                        }
                        if (advancedRetrievalParams.getRelation().equals("should")) {
                            bqShould.add(query, BooleanClause.Occur.SHOULD);
                        }
                        if (advancedRetrievalParams.getRelation().equals("not")) {
                            bq.add(query, BooleanClause.Occur.MUST_NOT);
                        }
                    }

                }
            }
        }
        //添加should标志
        if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
            // Minimum-should-match of one on both levels makes the should group required beside
            // any MUST or MUST_NOT clauses.
            bqShould.setMinimumNumberShouldMatch(1);
            bq.add(bqShould.build(), BooleanClause.Occur.SHOULD);
            bq.setMinimumNumberShouldMatch(1);
        }
        return bq.build();
    }

    /**
     * 繁简体转换逻辑
     * @param field 待查询的字段
     * @param keyword 待查询的关键字
     * @return 合并原文、繁体、简体查询后的query查询句柄
     */
    public static Query getTraditionalSimplifiedTermQuery(String field,String keyword){
        // 将原文、繁体、简体查询后的结果进行合并操作
        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        // Six OR clauses: the original, simplified and traditional keyword on "_keyword", and the
        // same three on the plain field. The simplified and traditional forms on "_keyword" are
        // WildcardQuery terms without added "*", so they match whole values, with any "*" or "?"
        // in the keyword acting as a wildcard.
        TermQuery originQuery = new TermQuery(new Term(field + "_keyword", keyword));
        Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", toSimple(keyword)));
        Query traditionalQuery =  new WildcardQuery(new Term(field + "_keyword", toTraditional(keyword)));
        TermQuery originQueryT = new TermQuery(new Term(field, keyword));
        Query simplifiedQueryT = new TermQuery(new Term(field,toSimple(keyword)));
        Query traditionalQueryT =  new TermQuery(new Term(field, toTraditional(keyword)));

        List<String> boostFields = LuceneDocumentConstants.getCmsBoostFields();
        /**
         * 加权字段使用更高的权重
         */
        float boost = 1f;
        // For a field listed in LuceneDocumentConstants.getCmsBoostFields, the "_keyword" clauses
        // get 100 and the plain-field clauses 50; for any other field all six get 1.
        if (boostFields.contains(field)){
            boost = 100f;
        }
        // 原文、繁体、简体加权
        BoostQuery originBoostQuery = new BoostQuery(originQuery, boost);
        BoostQuery simplifiedBoostQuery = new BoostQuery(simplifiedQuery, boost);
        BoostQuery traditionalBoostQuery = new BoostQuery(traditionalQuery, boost);
        // The plain-field clauses only ever get 50 or 1, keyed off whether the boost above was
        // raised to 100.
        BoostQuery originBoostQuery_ = new BoostQuery(originQueryT, boost == 100f?50f:1f);
        BoostQuery simplifiedBoostQuery_ = new BoostQuery(simplifiedQueryT, boost == 100f?50f:1f);
        BoostQuery traditionalBoostQuery_ = new BoostQuery(traditionalQueryT, boost == 100f?50f:1f);

        builder.add(originBoostQuery, BooleanClause.Occur.SHOULD);
        builder.add(simplifiedBoostQuery, BooleanClause.Occur.SHOULD);
        builder.add(traditionalBoostQuery, BooleanClause.Occur.SHOULD);

        builder.add(originBoostQuery_, BooleanClause.Occur.SHOULD);
        builder.add(simplifiedBoostQuery_, BooleanClause.Occur.SHOULD);
        builder.add(traditionalBoostQuery_, BooleanClause.Occur.SHOULD);

        return builder.build();
    }

    /**
     * 生成高级检索的查询句柄，简繁体转换逻辑
     * @param field 字段
     * @param keyword 待查询的关键字
     * @return Query查询句柄
     */
    public static Query termSearchByAdvancedRetrievalParams(String field,String keyword){
        // 在 field_keyword 字段上查询
        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        // All three clauses query "_keyword" with boost 1. The original and simplified forms use
        // WildcardQuery without added "*", so they match whole values unless the keyword itself
        // holds "*" or "?", while the traditional form is a plain TermQuery.
        Query originQuery = new WildcardQuery(new Term(field + "_keyword", keyword));
        Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", toSimple(keyword)));
        Query traditionalQuery =  new TermQuery(new Term(field + "_keyword", toTraditional(keyword)));

        BoostQuery bstQuery = new BoostQuery(originQuery, 1f);
        BoostQuery bst4Query = new BoostQuery(simplifiedQuery, 1f);
        BoostQuery bst5Query = new BoostQuery(traditionalQuery, 1f);

        builder.add(bstQuery,BooleanClause.Occur.SHOULD);
        builder.add(bst4Query,BooleanClause.Occur.SHOULD);
        builder.add(bst5Query,BooleanClause.Occur.SHOULD);
        return  builder.build();
    }


    /**
     * 生成高级检索的查询句柄，简繁体转换逻辑
     * @param field 字段
     * @param keyword 待查询的关键字
     * @return Query查询句柄
     */
    public static Query fuzzySearchByAdvancedRetrievalParams(String field,String keyword){
        // Builds an OR of term matches on the plain field for the original, simplified and
        // traditional keyword, and adds a contains-wildcard on "_keyword" only for long keywords.
        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        Query query = new WildcardQuery(new Term(field + "_keyword", "*" + keyword + "*"));
        Query originQuery = new TermQuery(new Term(field, keyword));
        Query simplifiedQuery = new TermQuery(new Term(field, toSimple(keyword)));
        Query traditionalQuery =  new TermQuery(new Term(field, toTraditional(keyword)));

        List<String> boostFields = LuceneDocumentConstants.getCmsBoostFields();
        float boost = 1f;
        if (boostFields.contains(field)){
            boost = 100f;
        }
        // Boost fields give 100 to the wildcard clause and 50 to the term clauses; other fields
        // give 1 to all.
        BoostQuery boostQuery = new BoostQuery(query, boost);
        BoostQuery originBoostQuery = new BoostQuery(originQuery, boost == 100f?50f:1f);
        BoostQuery simplifiedBoostQuery = new BoostQuery(simplifiedQuery, boost == 100f?50f:1f);
        BoostQuery traditionalBoostQuery = new BoostQuery(traditionalQuery, boost == 100f?50f:1f);

        // 长度不大于20的不做通配符查询
        if(keyword.length()>20){
            // A 5-character keyword yields only the three term clauses, while a 21-character one
            // also gets "*keyword*" on "_keyword".
            builder.add(boostQuery,BooleanClause.Occur.SHOULD);
        }
        builder.add(originBoostQuery,BooleanClause.Occur.SHOULD);
        builder.add(simplifiedBoostQuery,BooleanClause.Occur.SHOULD);
        builder.add(traditionalBoostQuery,BooleanClause.Occur.SHOULD);
        return  builder.build();
    }

    /***
     * 按关键字对字段做模糊查询；字段只有“-”时使用表的全部检索字段
     *
     * @param keyword 查询的关键字
     * @param tableName 查询的表
     * @return 对应表换成对应的字段查询
     */
    public static Query geneFuzzyQueryByKeyword2(List<AdvancedRetrievalParams> advancedRetrievalParams, String keyword, String tableName) {
        // Returns null for an empty keyword, and otherwise an OR of fuzzy queries over a set of
        // fields. The first branch compares tableName with equals, so it expects a non-null table
        // name.
        Query query1 = null;
        if (StringUtils.isNotEmpty(keyword)) {
            BooleanQuery.Builder bq = new BooleanQuery.Builder();
            // Distinct field names decide the branch: a list whose only field is "-" means "all
            // search fields of the table".
            List<String> fieldsStr = advancedRetrievalParams.stream().map(AdvancedRetrievalParams::getField).distinct().collect(Collectors.toList());
            // 字段只有“-”时，在表的全部检索字段上查询
            if (fieldsStr.size() == 1 && fieldsStr.get(0).equals("-")) {
                // Scanning the entries for a key equal to tableName amounts to a single lookup; an
                // unknown table adds no clauses and yields an empty BooleanQuery.
                for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap2.entrySet()) {
                    if (tableName.equals(entry.getKey())) {
                        String searchFieldStr = LuceneDocumentConstants.tableNameWithSearchFieldMap2.get(entry.getKey());
                        if (StringUtils.isNotEmpty(searchFieldStr)) {
                            // The configured search fields are stored as one string joined by
                            // "~~~".
                            String[] fieldArr = searchFieldStr.split("~~~");
                            for (int idx = 0; idx < fieldArr.length; idx++) {
                                String field = fieldArr[idx];
                                Query query = fuzzySearchByAdvancedRetrievalParams(field, keyword);
                                //需要添加的查询条件
                                bq.add(query, BooleanClause.Occur.SHOULD);
                            }
                        }
                    }
                }
            }
            // 否则在去掉“-”后的字段上查询
            else {
                // With explicit fields, "-" entries are skipped and each remaining field
                // contributes one OR clause with the same keyword.
                for (AdvancedRetrievalParams params : advancedRetrievalParams) {
                    String fieldBefore = params.getField();
                    if (!fieldBefore.equals("-")){
                        // Every "-" is removed, so "-title" is queried as "title".
                        String field = fieldBefore.replace("-","");
                        Query query1_ = fuzzySearchByAdvancedRetrievalParams(field,keyword);
                        //需要添加的查询条件
                        bq.add(query1_, BooleanClause.Occur.SHOULD);
                    }
                }
            }
            // The built query is an OR of all field clauses, with no minimum set.
            query1 = bq.build();
        }
        return query1;
    }

    /**
     * 按字段分组，组内为or关系，组间为and关系
     * @param advancedRetrievalParams
     * @return
     */
    public static Query geneFuzzyQueryByKeyword3(List<AdvancedRetrievalParams> advancedRetrievalParams) {
        // Grouping by the raw field string gives AND across fields and OR within one: ["-title":x,
        // "-title":y, "-author":z] becomes (title x OR title y) AND author z. Returns null for an
        // empty list or when every keyword is blank.
        if (advancedRetrievalParams.size() > 0){
            List<AdvancedRetrievalParams> searchKeys = advancedRetrievalParams.stream().filter(m -> StringUtils.isNotBlank(m.getKeyword())).collect(Collectors.toList());
            if (searchKeys.size()>0){
                // groupingBy collects into a HashMap, so the order of the AND clauses does not
                // follow the input order.
                Map<String, List<AdvancedRetrievalParams>> map = searchKeys.stream().collect(groupingBy(AdvancedRetrievalParams::getField));
                BooleanQuery.Builder boolQuery = new BooleanQuery.Builder();
                map.forEach((field,list)->{
                    BooleanQuery.Builder bq = new BooleanQuery.Builder();
                    for (AdvancedRetrievalParams params : list) {
                        String fieldBefore = params.getField();
                        String searchKey = params.getKeyword().trim();
                        String match = params.getMatch();
                        if (StringUtils.isNotBlank(searchKey) &&!fieldBefore.equals("-")) {
                            String field_ = fieldBefore.replace("-","");
                            Query resultQuery = null;
                            // "multik" splits the keyword on commas and ORs an exact-style match
                            // for each piece, so "a,b" matches either value.
                            if("multik".equals(match)){
                                List<String> keywordList = Arrays.asList(searchKey.split(","));
                                BooleanQuery.Builder builder = new BooleanQuery.Builder();
                                for (String keyword : keywordList) {
                                    Query query = termSearchByAdvancedRetrievalParams(field_,keyword);
                                    builder.add(query,BooleanClause.Occur.SHOULD);
                                }
                                resultQuery = builder.build();
                            }else{
                                resultQuery = termSearchByAdvancedRetrievalParams(field_,searchKey);
                            }
                            bq.add(resultQuery, BooleanClause.Occur.SHOULD);
                        }
                    }
                    // Each field's OR group is a MUST clause of the outer query.
                    boolQuery.add(bq.build(),BooleanClause.Occur.MUST);
                });
                return boolQuery.build();

            }else{
                return null;
            }
        }else{
            return null;
        }
    }

    /**
     * 修改第一级搜索与其他结果的关系, 以第二级别搜索关系为准,如果只有一个条件，默认为 must
     */
    public static List<AdvancedRetrievalParams> changeFirstSearchRelationParamsList(List<AdvancedRetrievalParams> advancedRetrievalParamsList) {
        // Rewrites the first non-table condition's relation in place to agree with the second one,
        // so a fold that ignores the first relation still sees a consistent one. Returns the input
        // unchanged when it is null or empty.
        List<AdvancedRetrievalParams> returnList = advancedRetrievalParamsList;
        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0){
            // Conditions are split into table-name conditions and the rest, so "first" and
            // "second" below count only non-table conditions.
            List<AdvancedRetrievalParams> onlyTableNameList = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("tableName")).collect(Collectors.toList());
            List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());
            if (notTableNameList != null){
                // 只有一个条件且为term或fuzzy时，设置为must
                if (notTableNameList.size() == 1){
                    // A lone condition becomes "must" only for term or fuzzy; a lone "multik"
                    // keeps its relation.
                    if (notTableNameList.get(0).getMatch().equals("term") || notTableNameList.get(0).getMatch().equals("fuzzy")){
                        notTableNameList.get(0).setRelation("must");
                    }
                }
                if (notTableNameList.size() >= 2){
                    // 第二个条件为term或fuzzy时：not或must则第一个设为must，should则第一个设为should
                    if (notTableNameList.get(1).getRelation().equals("not") && ( notTableNameList.get(1).getMatch().equals("term") || notTableNameList.get(1).getMatch().equals("fuzzy") )){
                        notTableNameList.get(0).setRelation("must");
                    }
                    // Example: second condition (must, fuzzy) forces the first to "must"; second
                    // (should, term) makes it "should"; if the second is "multik", nothing
                    // changes.
                    if (notTableNameList.get(1).getRelation().equals("must") && (notTableNameList.get(1).getMatch().equals("term") || notTableNameList.get(1).getMatch().equals("fuzzy"))){
                        notTableNameList.get(0).setRelation("must");
                    }
                    if (notTableNameList.get(1).getRelation().equals("should") && (notTableNameList.get(1).getMatch().equals("term") || notTableNameList.get(1).getMatch().equals("fuzzy") )){
                        notTableNameList.get(0).setRelation("should");
                    }
                }
            }
            // A new list is returned with table-name conditions first, but it holds the same
            // parameter objects, so callers holding the old list see the changed relations too.
            returnList = new ArrayList<>();
            returnList.addAll(onlyTableNameList);
            returnList.addAll(notTableNameList);
        }
        return returnList;
    }


    /***
     * 针对高级检索条件参数，构建lucene的查询条件
     * @param advancedRetrievalParamsList
     * @return
     */
    public static Query getMoreConditionQuery(List<AdvancedRetrievalParams> advancedRetrievalParamsList,String... boostField){
        // Folds the conditions left in list order through addQuery, after the table-name condition
        // has been taken out. The optional boostField names set per-field boosts through getScore,
        // so their order matters.
        BooleanQuery.Builder multiQuery = new BooleanQuery.Builder();
        BooleanQuery.Builder firstBq = null;
        // getTableName removes the first tableName condition from the caller's list, so the size
        // checks below count only search conditions, and the caller's list is changed.
        BooleanQuery.Builder tbQuery = getTableName(advancedRetrievalParamsList);

        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0){
            // Example: [tableName, A, B] becomes [A, B] after removal and takes this fold branch,
            // while [tableName, A] becomes [A] and takes the single-condition branch.
            if (advancedRetrievalParamsList.size() > 1){
                /**
                 * 从第二个开始，将前面的查询结果与当前条件合并
                 */
                for (int i = 0; i < advancedRetrievalParamsList.size(); i++) {
                    if (i == 0){
                        firstBq = new BooleanQuery.Builder();
                        // The first condition is added by match mode alone; its relation is never
                        // read.
                        firstBq = getFirstTwoQuery(firstBq,advancedRetrievalParamsList.get(i),boostField);
                    }else{
                        // Each later condition wraps the accumulated builder according to its
                        // relation, so nesting deepens by one level per condition.
                        firstBq = addQuery(advancedRetrievalParamsList.get(i),firstBq,boostField);
                    }
                }
            }else{
                // With one condition, its relation is ignored and its clauses are required through
                // the MUST below.
                firstBq = new BooleanQuery.Builder();
                for (AdvancedRetrievalParams params : advancedRetrievalParamsList) {
                    if (params.getMatch().equals("term")){
                        getTermSubQuery(firstBq,params,getScore(params,boostField));
                    }else if(params.getMatch().equals("fuzzy")){
                        getFuzzySubQuery(firstBq,params,getScore(params,boostField));
                    }else if(params.getMatch().equals("multik")){
                        getInSubQuery(firstBq,params,getScore(params,boostField));
                    }
                }
            }
        }

        // The table filter is added only when getTableName found a tableName condition.
        if (tbQuery != null && tbQuery.build().clauses().size() > 0){
            multiQuery.add(tbQuery.build(),BooleanClause.Occur.MUST);
        }
        // firstBq stays null for an empty list, leaving only the table filter, or an empty query.
        if (firstBq != null){
            multiQuery.add(firstBq.build(),BooleanClause.Occur.MUST);
        }

        return multiQuery.build();
    }

    /**
     * 按第一个条件的匹配方式生成子查询
     */
    private static BooleanQuery.Builder getFirstTwoQuery(BooleanQuery.Builder tableQuery, AdvancedRetrievalParams p1, String... boostField){
        // Adds the condition's clauses by match mode into the given builder and returns the same
        // builder; an unknown match mode adds nothing.
        if (p1.getMatch().equals("term")){
            getTermSubQuery(tableQuery,p1,getScore(p1,boostField));
        }else if(p1.getMatch().equals("fuzzy")){
            getFuzzySubQuery(tableQuery,p1,getScore(p1,boostField));
        }else if(p1.getMatch().equals("multik")){
            getInSubQuery(tableQuery,p1,getScore(p1,boostField));
        }
        return tableQuery;
    }

    /**
     * 获取需要加权的高级检索字段的分数
     * @param param
     * @param boostFields
     * @return
     */
    public static float getScore(AdvancedRetrievalParams param,String... boostFields){
       // A field's boost depends on its position in boostFields: with ["title", "author"], title
       // scores 200, author 100, and any other field 0, which callers treat as "no boost".
       float score = 0f;
        if (boostFields != null){
            for (int i = 0; i < boostFields.length; i++) {
                if (boostFields[i].equals(param.getField())){
                    return 100f * (boostFields.length - i);
                }
            }
        }
        return score;
    }

    /**
     * 功能：模糊查询子条件，包含繁简体与异体字
     * @param bq
     * @param params
     */
    private static void getFuzzySubQuery(BooleanQuery.Builder bq,AdvancedRetrievalParams params,float boost){
        // Contains-match clauses: the raw keyword on the plain field and on "_keyword", the
        // simplified and traditional forms on "_keyword", and an OR of variant-character forms,
        // each wrapped in "*".
        Query query = new WildcardQuery(new Term(params.getField(), "*" + params.getKeyword() + "*"));
        Query query1 = new WildcardQuery(new Term(params.getField()+"_keyword", "*" + params.getKeyword() + "*"));
        Query simplifiedQuery = new WildcardQuery(new Term(params.getField()+"_keyword", "*" + toSimple(params.getKeyword()) + "*"));
        Query traditionalQuery =  new WildcardQuery(new Term(params.getField()+"_keyword", "*" + toTraditional(params.getKeyword()) + "*"));
        // 简体与异体互转
        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
        // Each variant is the whole keyword with one character swapped, so a keyword whose
        // characters have no mapping adds an empty group.
        List<String> list = simpleVariantConvert(params.getKeyword());
        list.forEach(s ->{
            Query sv = new WildcardQuery(new Term(params.getField()+"_keyword","*" + s + "*"));
            inQuery.add(sv,BooleanClause.Occur.SHOULD);
        });

        // With a boost, the plain-field clause takes the field's score and the converted and
        // variant clauses get a fixed 50; the "_keyword" original clause is added only in the
        // unboosted branch.
        if (boost > 0){
            BoostQuery bstQuery = new BoostQuery(query, boost);
            BoostQuery bst2Query = new BoostQuery(simplifiedQuery, 50f);
            BoostQuery bst3Query = new BoostQuery(traditionalQuery, 50f);
            BoostQuery bst4Query = new BoostQuery(inQuery.build(), 50f);
            bq.add(bstQuery, BooleanClause.Occur.SHOULD);
            bq.add(bst2Query, BooleanClause.Occur.SHOULD);
            bq.add(bst3Query, BooleanClause.Occur.SHOULD);
            bq.add(bst4Query, BooleanClause.Occur.SHOULD);

        }else{
            bq.add(query, BooleanClause.Occur.SHOULD);
            bq.add(query1, BooleanClause.Occur.SHOULD);
            bq.add(simplifiedQuery,BooleanClause.Occur.SHOULD);
            bq.add(traditionalQuery,BooleanClause.Occur.SHOULD);
            bq.add(inQuery.build(),BooleanClause.Occur.SHOULD);
        }

    }

    /**
     * 功能：精确查询子条件，包含繁简体与异体字
     * @param bq
     * @param params
     */
    private static void getTermSubQuery(BooleanQuery.Builder bq,AdvancedRetrievalParams params,float boost){
        // Exact-style clauses on "_keyword": the original as a TermQuery, and the simplified,
        // traditional and variant forms as WildcardQuery terms without added "*", which match
        // whole values.
        Query query1 = new TermQuery(new Term(params.getField()+"_keyword", params.getKeyword()));
        Query simplifiedQuery = new WildcardQuery(new Term(params.getField()+"_keyword", toSimple(params.getKeyword())));
        Query traditionalQuery =  new WildcardQuery(new Term(params.getField()+"_keyword", toTraditional(params.getKeyword())));
        // 简体与异体互转
        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
        List<String> list = simpleVariantConvert(params.getKeyword());
        list.forEach(s ->{
            Query sv = new WildcardQuery(new Term(params.getField()+"_keyword",s));
            inQuery.add(sv,BooleanClause.Occur.SHOULD);
        });

        // Boosted layout: the original gets the field's score and the other three get a fixed 50,
        // all as OR clauses.
        if (boost > 0){
            BoostQuery bstQuery = new BoostQuery(query1, boost);
            BoostQuery bst2Query = new BoostQuery(simplifiedQuery, 50f);
            BoostQuery bst3Query = new BoostQuery(traditionalQuery, 50f);
            BoostQuery bst4Query = new BoostQuery(inQuery.build(), 50f);
            bq.add(bstQuery, BooleanClause.Occur.SHOULD);
            bq.add(bst2Query, BooleanClause.Occur.SHOULD);
            bq.add(bst3Query, BooleanClause.Occur.SHOULD);
            bq.add(bst4Query, BooleanClause.Occur.SHOULD);

        }else{
            bq.add(query1, BooleanClause.Occur.SHOULD);
            bq.add(simplifiedQuery,BooleanClause.Occur.SHOULD);
            bq.add(traditionalQuery,BooleanClause.Occur.SHOULD);
            bq.add(inQuery.build(),BooleanClause.Occur.SHOULD);
        }
    }

    /**
     * 功能：取出tableName条件生成必须满足的查询，并将其从列表中移除
     * @param advancedRetrievalParamsList
     * @return
     */
    private static BooleanQuery.Builder getTableName(List<AdvancedRetrievalParams> advancedRetrievalParamsList){
        // Finds the first "tableName" condition, turns it into a required exact match on the
        // tableName field, and removes it from the caller's list.
        BooleanQuery.Builder tableQuery = new BooleanQuery.Builder();
        for (AdvancedRetrievalParams params : advancedRetrievalParamsList) {
            if (params.getField().equals("tableName")) {
                Query tbQuery = new TermQuery(new Term(params.getField(), params.getKeyword()));
                // Breaking right after the remove ends the for-each before its iterator advances
                // again, which would otherwise throw ConcurrentModificationException; any further
                // tableName entries stay in the list.
                advancedRetrievalParamsList.remove(params);
                tableQuery.add(tbQuery,BooleanClause.Occur.MUST);
                break;
            }
        }
        return tableQuery;
    }

    /**
     * 功能：将params合并到bq中，根据params条件的查询方式调用不同的查询方式
     * @param params
     * @param bq
     * @return
     */
    private static BooleanQuery.Builder addQuery(AdvancedRetrievalParams params,BooleanQuery.Builder bq,String... boostField){
        // Builds the new condition's clauses, then returns a fresh builder that holds the previous
        // result and the new clauses. For "must", both sides are MUST, meaning previous AND new.
        BooleanQuery.Builder boolQuery = new BooleanQuery.Builder();
        BooleanQuery.Builder resultQuery = new BooleanQuery.Builder();
        if (params.getMatch().equals("term")){
            getTermSubQuery(boolQuery,params,getScore(params,boostField));
        }else if(params.getMatch().equals("fuzzy")){
            getFuzzySubQuery(boolQuery,params,getScore(params,boostField));
        }else if(params.getMatch().equals("multik")){
            getInSubQuery(boolQuery,params,getScore(params,boostField));
        }
        // "not" keeps the previous result and excludes the new condition. Any other relation than
        // "must" combines the two as SHOULD.
        resultQuery.add(bq.build(), params.getRelation().equals("must")||params.getRelation().equals("not")?BooleanClause.Occur.MUST: BooleanClause.Occur.SHOULD);
        resultQuery.add(boolQuery.build(), params.getRelation().equals("must")?BooleanClause.Occur.MUST: params.getRelation().equals("not")?BooleanClause.Occur.MUST_NOT: BooleanClause.Occur.SHOULD);

        // The caller replaces its accumulated builder with this one, so the previous builder is
        // only read, through build().
        return resultQuery;
    }

    /**
     * Comma-separated values become an OR of exact matches on "_keyword": "a,b" matches either "a"
     * or "b".
     */
    private static void getInSubQuery(BooleanQuery.Builder bq,AdvancedRetrievalParams params,float boost){
        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
        String[] splitArray = params.getKeyword().split(",");
        if (splitArray.length>0){
            for (String split : splitArray) {
                inQuery.add(new TermQuery(new Term(params.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);
            }
        }
        // A positive score boosts the whole OR group; otherwise it is added unboosted as an OR
        // clause.
        if (boost > 0){
            BoostQuery bstQuery = new BoostQuery(inQuery.build(), boost);
            bq.add(bstQuery, BooleanClause.Occur.SHOULD);
        }else{
            bq.add(inQuery.build(), BooleanClause.Occur.SHOULD);
        }
    }

    /**
     * 逐字替换为对应的异体字或简体字，生成关键字的变体列表
     */
    private static List<String> simpleVariantConvert(String param) {
        // For each character, every mapped alternative yields one copy of the whole keyword with
        // that character replaced everywhere. For a keyword "ab" with "a" mapped to "x,y", the
        // result is ["xb", "yb"].
        List<String> result = new ArrayList<>();
        // Splitting on the empty string yields one element per char, so a character outside the
        // Basic Multilingual Plane arrives as two halves that will not match a whole-character
        // key.
        String[] split = param.split("");
        for (String s : split) {
            // 1、轉异体汉字
            String simpleToVariant = InitCharacter.simpleToVariantMap.get(s);
            if (StringUtils.isNotBlank(simpleToVariant)) {
                for (String s1 : simpleToVariant.split(",")) {
                    // replaceAll reads its first argument as a regular expression.
                    result.add(param.replaceAll(s, s1));
                }
            }
            // 2、异体转简体
            String variantToSimple = InitCharacter.variantToSimpleMap.get(s);
            if (StringUtils.isNotBlank(variantToSimple)){
                for (String s1 : variantToSimple.split(",")) {
                    result.add(param.replaceAll(s,s1));
                }
            }
        }
        return result;
    }

    /**
     * Returns a one-element list holding a condition built from "must", "tableName", the given
     * table and "term", in the shape that getTableName looks for.
     */
    public static List<AdvancedRetrievalParams> geneTableNameParams(String tableName) {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        AdvancedRetrievalParams tableNameParams = new AdvancedRetrievalParams("must", "tableName", tableName, "term");
        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    /**
     * @param advancedRetrievalParams
     * @param type
     * @return
     * @throws Exception
     */
    public static List<AdvancedRetrievalParams> geneAdvancedParams(String advancedRetrievalParams, String type) throws Exception {
        // URL-decodes the string as UTF-8, parses it as a JSON array of conditions with fastjson,
        // and keeps those with both a keyword and a field. A blank input gives an empty list.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        if (StringUtils.isNotBlank(advancedRetrievalParams)) {
            String advancedRetrievalParamsStr = java.net.URLDecoder.decode(advancedRetrievalParams, "utf-8");
            List<AdvancedRetrievalParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            if (highList != null && highList.size() > 0) {
                List<AdvancedRetrievalParams> filterList = new ArrayList<>();
                for (AdvancedRetrievalParams tmp : highList) {
                    // Kept entries also lose the "<type>-" prefix wherever it appears in the
                    // field: with type "book", "book-title" becomes "title".
                    if (StringUtils.isNotEmpty(tmp.getKeyword()) && StringUtils.isNotEmpty(tmp.getField())) {
                        // 去掉字段中的 type- 前缀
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
     * 获取文档的分组列表统计结果
     * @param indexSearcher
     * @param higherQuery
     * @param groupFieldList
     * @return
     * @throws ParseException
     * @throws IOException
     */
    public static Map<String ,List<LuceneGroupCountDTO> >getQueryGroupsResult(IndexSearcher indexSearcher, Query higherQuery, String[] groupFieldList) throws ParseException, IOException{
        // Runs one grouping search per field and keys the results by field name; a repeated field
        // name overwrites its earlier entry, and a null or empty array gives an empty map.
        Map<String, List<LuceneGroupCountDTO>> resultMap = new HashMap<>();
        if (groupFieldList != null && groupFieldList.length  > 0){
            for (String groupField : groupFieldList) {
                List<LuceneGroupCountDTO> queryGroupResult = getQueryGroupResult(indexSearcher, higherQuery, groupField);
                resultMap.put(groupField,queryGroupResult);
            }
        }
        return resultMap;
    }

    /**
     * 获取文档的指定字段统计结果
     * @param indexSearcher
     * @param higherQuery
     * @param groupField
     * @return
     * @throws IOException
     */
    public static List<LuceneGroupCountDTO>  getQueryGroupResult(IndexSearcher indexSearcher, Query higherQuery, String groupField) throws IOException {
         // 按字段分组统计符合条件的文档数量
        List<LuceneGroupCountDTO> returnList = new ArrayList<>();
        // Groups the query's hits by the indexed values of groupField and counts the documents in
        // each group.
        GroupingSearch groupingSearch= new GroupingSearch(groupField);
        // Group offset 0 and a limit of 1000 mean at most the top 1000 groups are returned.
        TopGroups<BytesRef> result  = groupingSearch.search(indexSearcher, higherQuery,0,1000);

        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            // Groups with a null value are left out of the counts.
            if (groupDocs != null && groupDocs.groupValue != null){
                LuceneGroupCountDTO tmp = new LuceneGroupCountDTO(groupField,groupDocs.groupValue.utf8ToString(),groupDocs.totalHits.value);
                returnList.add(tmp);
            }
        }
        return returnList;
    }


    /***********************原文检索接口参数转换**********************************************/

    /**
     * 将List<AdvancedRetrievalParams> 转换成 将List<CMSSearceHigherFieldKeywordDTO2>
     * @param list
     * @return
     */
    public static List<CMSSearceHigherFieldKeywordDTO2> getHigherFieldStrByListReturnList(List<AdvancedRetrievalParams> list,String tableName){
        // Turns conditions into field/keyword pairs for highlighting: plain fields as given,
        // dash-prefixed fields without their dashes with "multik" lists split on commas, and "-"
        // expanded to every search field of the table.
        List<CMSSearceHigherFieldKeywordDTO2> resList = new ArrayList<>();
        if(list != null && list.size() > 0) {
            // 单纯的中间没有加减号情况
            List<AdvancedRetrievalParams> fieldsNoHas = list.stream().filter(obj -> !obj.getField().contains("-")).collect(Collectors.toList());
            // 其他的带加号减号的
            List<AdvancedRetrievalParams> fieldsHasLeft = list.stream().filter(obj -> obj.getField().contains("-") && !obj.getField().equals("-")).collect(Collectors.toList());
            // 不带字段的情况
            List<AdvancedRetrievalParams> fieldsHasOne = list.stream().filter(obj -> obj.getField().equals("-")).collect(Collectors.toList());
            if (fieldsNoHas != null && fieldsNoHas.size() > 0) {
                    for (int i = 0; i < fieldsNoHas.size(); i++) {
                        if (StringUtils.isNotBlank(fieldsNoHas.get(i).getKeyword())){
                            CMSSearceHigherFieldKeywordDTO2 obj = new CMSSearceHigherFieldKeywordDTO2();
                            // These fields contain no "-", so the replace does not change them;
                            // only entries with a blank keyword are skipped in this group.
                            obj.setField(fieldsNoHas.get(i).getField().replaceAll("-", ""));
                            obj.setKeyword(fieldsNoHas.get(i).getKeyword());
                            resList.add(obj);
                        }
                    }
            }
            if (fieldsHasLeft != null && fieldsHasLeft.size() > 0) {
                for (AdvancedRetrievalParams advancedRetrievalParams : fieldsHasLeft) {
                    String field = advancedRetrievalParams.getField().replaceAll("-", "");
                    String keyword = advancedRetrievalParams.getKeyword();
                    String match = advancedRetrievalParams.getMatch();
                    // A "multik" keyword "a,b" gives two pairs for the same field, one for each
                    // value.
                    if ("multik".equals(match)) {
                        String[] keywordArray = keyword.split(",");
                        for (int i = 0; i < keywordArray.length; i++) {
                            CMSSearceHigherFieldKeywordDTO2 higherFieldKeywordDTO2 = new CMSSearceHigherFieldKeywordDTO2();
                            higherFieldKeywordDTO2.setField(field);
                            higherFieldKeywordDTO2.setKeyword(keywordArray[i]);
                            resList.add(higherFieldKeywordDTO2);
                        }
                    } else {
                        CMSSearceHigherFieldKeywordDTO2 higherFieldKeywordDTO2 = new CMSSearceHigherFieldKeywordDTO2();
                        higherFieldKeywordDTO2.setField(field);
                        higherFieldKeywordDTO2.setKeyword(keyword);
                        resList.add(higherFieldKeywordDTO2);
                    }
                }
            }
            // 字段为“-”时，换成表的全部检索字段
            if (fieldsHasOne != null && fieldsHasOne.size() > 0) {
                // Only the first "-" condition's keyword is used, paired with each of the table's
                // "~~~"-separated search fields; an unknown table adds nothing.
                for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap2.entrySet()) {
                    if (tableName.equals(entry.getKey())) {
                        String str = LuceneDocumentConstants.tableNameWithSearchFieldMap2.get(entry.getKey());
                        String[] strs = str.split("~~~");
                        for (int i = 0; i < strs.length; i++) {
                            CMSSearceHigherFieldKeywordDTO2 obj = new CMSSearceHigherFieldKeywordDTO2();
                            obj.setField(strs[i].replaceAll("-", ""));
                            obj.setKeyword(fieldsHasOne.get(0).getKeyword());
                            resList.add(obj);
                        }
                    }
                }
            }
        }

        // Pairs follow the order of the three groups above: plain fields, then dash-prefixed
        // fields, then the expanded "-" fields.
        return resList;
    }
}
