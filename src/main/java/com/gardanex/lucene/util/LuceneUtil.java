package com.gardanex.lucene.util;

import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.common.constant.CagetoryTreeDTO;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AdvancedRetrievalParamsWithTable;
import com.gardanex.common.core.domain.AdvancedRetrievalWithTableParams;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.init.InitCharacter;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.MultiFieldQueryParser;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.BoostQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.PhraseQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TermRangeQuery;
import org.apache.lucene.search.WildcardQuery;
import org.apache.lucene.search.grouping.GroupDocs;
import org.apache.lucene.search.grouping.GroupingSearch;
import org.apache.lucene.search.grouping.TopGroups;
import org.apache.lucene.util.BytesRef;
import org.wltea.analyzer.lucene.IKAnalyzer;

/**
 * luceneUtil
 */
public class LuceneUtil {

    /**
     * 更改第一个检索项relation
     */
    public static List<AdvancedRetrievalParams> changeFirstSearchRelationParamsList(List<AdvancedRetrievalParams> advancedRetrievalParamsList) {

        // The tableName entries are moved to the front of the list. When the list has entries, a
        // new list is returned; a null or empty list comes back as given. The relation of the
        // first non-table condition is overwritten in place on the caller's objects.
        List<AdvancedRetrievalParams> returnList = advancedRetrievalParamsList;
        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0) {
            List<AdvancedRetrievalParams> onlyTableNameList = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("tableName")).collect(Collectors.toList());
            List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());
            if (notTableNameList != null) {
                // A single term or fuzzy condition is forced to "must", so it cannot be left as an
                // optional clause on its own.
                if (notTableNameList.size() == 1 && (notTableNameList.get(0).getMatch().equals("term") || notTableNameList.get(0).getMatch().equals("fuzzy"))) {
                    notTableNameList.get(0).setRelation("must");
                }
                // With two or more conditions, the first condition takes the relation of the
                // second: "must" or "not" on the second makes the first "must", and "should" makes
                // the first "should". This applies only when the second is term or fuzzy.
                if (notTableNameList.size() >= 2) {
                    if (notTableNameList.get(1).getRelation().equals("not") && (notTableNameList.get(1).getMatch().equals("term") || notTableNameList.get(1).getMatch().equals("fuzzy"))) {
                        notTableNameList.get(0).setRelation("must");
                    }
                    if (notTableNameList.get(1).getRelation().equals("must") && (notTableNameList.get(1).getMatch().equals("term") || notTableNameList.get(1).getMatch().equals("fuzzy"))) {
                        notTableNameList.get(0).setRelation("must");
                    }
                    if (notTableNameList.get(1).getRelation().equals("should") && (notTableNameList.get(1).getMatch().equals("term") || notTableNameList.get(1).getMatch().equals("fuzzy"))) {
                        notTableNameList.get(0).setRelation("should");
                    }
                }
            }
            returnList = new ArrayList<>();
            returnList.addAll(onlyTableNameList);
            returnList.addAll(notTableNameList);
        }

        return returnList;
    }

    /**
     * 高级检索createHigherQuery
     */
    public static Query createHigherQuery(List<AdvancedRetrievalParams> advancedRetrievalParamsList) throws ParseException, IOException {
        // The list is reordered and the first relation adjusted before the table name is read.
        // When several tableName entries are present, the last one wins.
        advancedRetrievalParamsList = changeFirstSearchRelationParamsList(advancedRetrievalParamsList);
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (null != advancedRetrievalParamsList && advancedRetrievalParamsList.size() > 0) {
            String tableName = null;
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                if (advancedRetrievalParams.getField().equals("tableName")) {
                    tableName = advancedRetrievalParams.getKeyword();
                }
            }
            BooleanQuery.Builder bqOnlyTableName = new BooleanQuery.Builder();
            BooleanQuery.Builder bqNotTableName = new BooleanQuery.Builder();

            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                if (advancedRetrievalParams.getMatch().equals("term")) {
                    // A term value equal to the table name is matched on the bare field, so the
                    // tableName filter hits the untokenised "tableName" term. A condition whose
                    // keyword happens to equal the table name also takes this path.
                    if (tableName != null && advancedRetrievalParams.getKeyword().equals(tableName)) {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField(), advancedRetrievalParams.getKeyword()));
                    } else {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                    }
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());

                    // The field "-" means "any searchable field of the table". It expands into
                    // per-field wildcard, phrase and synonym clauses through
                    // geneFuzzyQueryByKeyword.
                    if (advancedRetrievalParams.getField().equals("-")) {
                        query = geneFuzzyQueryByKeyword(tableName, searchKey);
                    } else {
                        Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                        Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                        Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));

                        BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                        fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);

                        query = fuzzyQuery.build();
                    }
                }
                // multi and multik act only when the keyword contains a comma. A single value
                // produces no clause, and the condition is dropped silently.
                if (advancedRetrievalParams.getMatch().equals("multi") && advancedRetrievalParams.getKeyword().contains(",")) {
                    String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                    BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                    if (splitArray != null && splitArray.length > 0) {
                        for (String split : splitArray) {
                            inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField(), split)), BooleanClause.Occur.SHOULD);
                        }
                    }
                    BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                    inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                    query = inQueryResult.build();
                }
                if (advancedRetrievalParams.getMatch().equals("multik") && advancedRetrievalParams.getKeyword().contains(",")) {
                    String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                    BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                    if (splitArray != null && splitArray.length > 0) {
                        for (String split : splitArray) {
                            inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);
                        }
                    }
                    BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                    inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                    query = inQueryResult.build();
                }

                // multin adds MUST_NOT clauses straight to the outer query, outside the relation
                // handling, so its relation value is ignored.
                if (advancedRetrievalParams.getMatch().equals("multin") && advancedRetrievalParams.getKeyword().contains(",")) {
                    String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                    if (splitArray != null && splitArray.length > 0) {
                        for (String split : splitArray) {
                            bq.add(new TermQuery(new Term(advancedRetrievalParams.getField(), split)), BooleanClause.Occur.MUST_NOT);
                        }
                    }
                }
                if (query != null) {
                    // The table condition goes in as FILTER, so it restricts the hits without
                    // changing the score.
                    if (advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getKeyword().equals(tableName)) {
                        bqOnlyTableName.add(query, BooleanClause.Occur.FILTER);
                        continue;
                    }

                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        bqNotTableName.add(query, BooleanClause.Occur.MUST);
                    }

                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqNotTableName.add(query, BooleanClause.Occur.SHOULD);
                    }

                    if (advancedRetrievalParams.getRelation().equals("not")) {
                        bqNotTableName.add(query, BooleanClause.Occur.MUST_NOT);
                    }
                }
            }
            // An empty group is skipped because a BooleanQuery with no clauses matches nothing,
            // and adding it as MUST would empty the result.
            if (bqOnlyTableName.build().clauses() != null && bqOnlyTableName.build().clauses().size() > 0) {
                bq.add(bqOnlyTableName.build(), BooleanClause.Occur.MUST);
            }
            if (bqNotTableName.build().clauses() != null && bqNotTableName.build().clauses().size() > 0) {
                bq.add(bqNotTableName.build(), BooleanClause.Occur.MUST);
            }
        }

        return bq.build();
    }

    /**
     * 表格高级检索createHigherTableQuery
     */
    public static Query createHigherTableQuery(List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (null != advancedRetrievalParamsList && advancedRetrievalParamsList.size() > 0) {
            for (AdvancedRetrievalWithTableParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                if (advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                }


                // Each condition is scoped to its own table. "must" requires the field match,
                // while "should" requires only the table and lets the field match just raise the
                // score. The conditions are OR-ed across tables.
                if (query != null) {
                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        BooleanQuery.Builder bqWithTableName = new BooleanQuery.Builder();
                        TermQuery tableName = new TermQuery(new Term("tableName", advancedRetrievalParams.getTableName()));
                        bqWithTableName.add(tableName, BooleanClause.Occur.MUST);
                        bqWithTableName.add(query, BooleanClause.Occur.MUST);
                        bq.add(bqWithTableName.build(), BooleanClause.Occur.SHOULD);
                    }
                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        BooleanQuery.Builder bqWithTableName = new BooleanQuery.Builder();
                        TermQuery tableName = new TermQuery(new Term("tableName", advancedRetrievalParams.getTableName()));
                        bqWithTableName.add(tableName, BooleanClause.Occur.MUST);
                        bqWithTableName.add(query, BooleanClause.Occur.SHOULD);
                        bq.add(bqWithTableName.build(), BooleanClause.Occur.SHOULD);
                    }
                }
            }
        }

        return bq.build();
    }

    /**
     * 二次检索createHigherTwoTableQuery
     */
    public static Query createHigherTwoTableQuery(String tableNameStr, List<AdvancedRetrievalWithTableParams> advancedRetrievalWithTableParamsList) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
        BooleanQuery.Builder bqMust = new BooleanQuery.Builder();
        if (null != advancedRetrievalWithTableParamsList && advancedRetrievalWithTableParamsList.size() > 0) {
            for (AdvancedRetrievalWithTableParams advancedRetrievalParams : advancedRetrievalWithTableParamsList) {
                Query query = null;
                if (advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    if (advancedRetrievalParams.getField().equals("-")) {
                        query = geneFuzzyQueryByKeyword(tableNameStr, searchKey);
                    } else {
                        Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                        Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                        Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                        BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                        fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                        query = fuzzyQuery.build();
                    }
                }


                if (query != null) {
                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        bqShould.add(query, BooleanClause.Occur.MUST);
                    }
                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqShould.add(query, BooleanClause.Occur.SHOULD);
                    }
                }
            }
            // bqShould is added as MUST even when every condition was skipped. An empty group then
            // matches nothing.
            bq.add(bqShould.build(), BooleanClause.Occur.MUST);
        }
        if (StringUtils.isNotEmpty(tableNameStr)) {
            TermQuery tableName = new TermQuery(new Term("tableName", tableNameStr));
            bq.add(tableName, BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    /**
     * 二次检索createHigherTwoTableQuery
     */
    public static Query createHigherTwoTableQuery(String tableNameStr, AdvancedRetrievalWithTableParams specialKeyWithTableName, List<AdvancedRetrievalWithTableParams> advancedRetrievalWithTableParamsList) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (null != advancedRetrievalWithTableParamsList && advancedRetrievalWithTableParamsList.size() > 0) {
            BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
            for (AdvancedRetrievalWithTableParams advancedRetrievalParams : advancedRetrievalWithTableParamsList) {
                Query query = null;
                if (advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    if (advancedRetrievalParams.getField().equals("-")) {
                        query = geneFuzzyQueryByKeyword(tableNameStr, searchKey);
                    } else {
                        Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                        Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                        Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                        BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                        fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                        query = fuzzyQuery.build();
                    }
                }
                if (advancedRetrievalParams.getMatch().equals("sfuzzy")) {
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword() + "*"));
                }
                if (query != null) {
                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        bqShould.add(query, BooleanClause.Occur.MUST);
                    }
                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqShould.add(query, BooleanClause.Occur.SHOULD);
                    }
                }
            }
            bq.add(bqShould.build(), BooleanClause.Occur.MUST);
        }
        if (StringUtils.isNotEmpty(tableNameStr)) {
            TermQuery tableName = new TermQuery(new Term("tableName", tableNameStr));
            bq.add(tableName, BooleanClause.Occur.MUST);
        }
        // The special condition must match its own table and field on top of the other conditions.
        // If its match type is not term, fuzzy or sfuzzy, field stays null and the add call
        // rejects it.
        if (specialKeyWithTableName != null) {
            BooleanQuery.Builder bqMust = new BooleanQuery.Builder();
            TermQuery tableName = new TermQuery(new Term("tableName", specialKeyWithTableName.getTableName()));
            Query field = null;
            if (specialKeyWithTableName.getMatch().equals("term")) {
                field = new TermQuery(new Term(specialKeyWithTableName.getField() + "_keyword", specialKeyWithTableName.getKeyword()));
            }
            if (specialKeyWithTableName.getMatch().equals("fuzzy")) {
                String searchKey = QueryParser.escape(specialKeyWithTableName.getKeyword());
                field = new WildcardQuery(new Term(specialKeyWithTableName.getField() + "_keyword", "*" + specialKeyWithTableName.getKeyword() + "*"));
            }
            if (specialKeyWithTableName.getMatch().equals("sfuzzy")) {
                String searchKey = QueryParser.escape(specialKeyWithTableName.getKeyword());
                field = new WildcardQuery(new Term(specialKeyWithTableName.getField() + "_keyword", specialKeyWithTableName.getKeyword() + "*"));
            }
            Query subjectRelated = new TermQuery(new Term(specialKeyWithTableName.getField(), specialKeyWithTableName.getKeyword()));
            bqMust.add(tableName, BooleanClause.Occur.MUST);
            bqMust.add(field, BooleanClause.Occur.MUST);
            bq.add(bqMust.build(), BooleanClause.Occur.MUST);
        }

        return bq.build();
    }

    /**
     * 导航开放高级检索多表检索createHigherTwoTableQuery
     */
    public static Query createHigherTwoTableQuery(Map<String, List<AdvancedRetrievalWithTableParams>> highRequestMap) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (highRequestMap != null && !highRequestMap.isEmpty()) {
            for (Map.Entry<String, List<AdvancedRetrievalWithTableParams>> entry : highRequestMap.entrySet()) {
                BooleanQuery.Builder bqEntry = new BooleanQuery.Builder();
                BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
                List<AdvancedRetrievalWithTableParams> advancedRetrievalWithTableParamsList = entry.getValue();
                // An empty list for a table is filled in place with a match-all-fields fuzzy entry
                // with an empty keyword. That entry yields a null query, so only the tableName
                // clause remains. The caller's list is mutated.
                if (advancedRetrievalWithTableParamsList.size() == 0) {
                    AdvancedRetrievalWithTableParams tmp = new AdvancedRetrievalWithTableParams("must", "-", "", "fuzzy", entry.getKey());
                    advancedRetrievalWithTableParamsList.add(tmp);
                }
                for (AdvancedRetrievalWithTableParams advancedRetrievalParams : advancedRetrievalWithTableParamsList) {
                    Query query = null;
                    if (advancedRetrievalParams.getMatch().equals("term")) {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                    }
                    if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                        String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                        if (advancedRetrievalParams.getField().equals("-")) {
                            query = geneFuzzyQueryByKeyword(entry.getKey(), searchKey);
                        } else {
                            if (StringUtils.isNotEmpty(searchKey)) {
                                Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                                Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                                Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                                BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                                fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                                fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                                fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                                fuzzyQuery.setMinimumNumberShouldMatch(1);
                                query = fuzzyQuery.build();
                            }
                        }
                    }
                    if (advancedRetrievalParams.getMatch().equals("sfuzzy")) {
                        String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                        query = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword() + "*"));
                    }

                    if (advancedRetrievalParams.getMatch().equals("multi") && advancedRetrievalParams.getKeyword().contains(",")) {
                        String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                        if (splitArray != null && splitArray.length > 0) {
                            for (String split : splitArray) {
                                inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField(), split)), BooleanClause.Occur.SHOULD);
                            }
                        }
                        BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                        inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                        query = inQueryResult.build();
                    }

                    if (advancedRetrievalParams.getMatch().equals("multik") && advancedRetrievalParams.getKeyword().contains(",")) {
                        String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                        if (splitArray != null && splitArray.length > 0) {
                            for (String split : splitArray) {
                                inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);
                            }
                        }
                        BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                        inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                        query = inQueryResult.build();
                    }


                    if (query != null) {
                        if (advancedRetrievalParams.getRelation().equals("must")) {
                            bqEntry.add(query, BooleanClause.Occur.MUST);
                        }
                        if (advancedRetrievalParams.getRelation().equals("should")) {
                            bqShould.add(query, BooleanClause.Occur.SHOULD);
                        }
                        if (advancedRetrievalParams.getRelation().equals("not")) {
                            bqEntry.add(query, BooleanClause.Occur.MUST_NOT);
                        }
                    }
                }
                TermQuery tableName = new TermQuery(new Term("tableName", entry.getKey()));
                bqEntry.add(tableName, BooleanClause.Occur.MUST);
                // When optional conditions exist, at least one of them must match. Without this,
                // SHOULD clauses next to a MUST would only affect the score.
                if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
                    bqShould.setMinimumNumberShouldMatch(1);
                    bqEntry.add(bqShould.build(), BooleanClause.Occur.SHOULD);
                    bqEntry.setMinimumNumberShouldMatch(1);
                }
                bq.add(bqEntry.build(), BooleanClause.Occur.SHOULD);
            }
        }
        // Each table is a SHOULD branch, and at least one branch has to match. With an empty map
        // there are no clauses and the query matches nothing.
        bq.setMinimumNumberShouldMatch(1);
        return bq.build();
    }

    /**
     * 增加按关键包含匹配查询
     */
    public static Query createHigherTwoTableQuery2(List<AdvancedRetrievalParamsWithTable> advancedRetrievalParamsWithTables) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (advancedRetrievalParamsWithTables != null && !advancedRetrievalParamsWithTables.isEmpty()) {
            Query query = null;
            for (AdvancedRetrievalParamsWithTable entry : advancedRetrievalParamsWithTables) {
                String tableName = entry.getTableName();
                BooleanQuery.Builder bqEntry = new BooleanQuery.Builder();
                BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
                List<AdvancedRetrievalParams> advancedRetrievalParamsList = entry.getAdvancedRetrievalParamsList();
                if (advancedRetrievalParamsList.size() == 0) {
                    AdvancedRetrievalParams tmp = new AdvancedRetrievalParams("must", "-", "", "fuzzy");
                    advancedRetrievalParamsList.add(tmp);
                }
                // Fields are split three ways: no "-" (a plain field), exactly "-" (all fields of
                // the table), and "-" inside a name (for example a prefixed field, handled by
                // geneFuzzyQueryByKeyword3).
                List<AdvancedRetrievalParams> notTableNameListNoHas = advancedRetrievalParamsList.stream().filter(s -> !s.getField().contains("-")).collect(Collectors.toList());
                List<AdvancedRetrievalParams> notTableNameListHasOne = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("-")).collect(Collectors.toList());
                List<AdvancedRetrievalParams> notTableNameListHasList = advancedRetrievalParamsList.stream().filter(s -> s.getField().contains("-") && !s.getField().equals("-")).collect(Collectors.toList());
                for (AdvancedRetrievalParams advancedRetrievalParam : notTableNameListNoHas) {
                    query = null;
                    String searchKey = QueryParser.escape(advancedRetrievalParam.getKeyword());
                    if (advancedRetrievalParam.getMatch().equals("term")) {
                        query = termSearchByAdvancedRetrievalParams(advancedRetrievalParam);
                    }
                    if (advancedRetrievalParam.getMatch().equals("fuzzy")) {
                        query = fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParam);
                    }
                    if (advancedRetrievalParam.getMatch().equals("sfuzzy")) {
                        query = new WildcardQuery(new Term(advancedRetrievalParam.getField() + "_keyword", searchKey + "*"));
                    }
                    if (advancedRetrievalParam.getMatch().equals("multi") && advancedRetrievalParam.getKeyword().contains(",")) {
                        String[] splitArray = advancedRetrievalParam.getKeyword().split(",");
                        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                        if (splitArray != null && splitArray.length > 0) {
                            for (String split : splitArray) {
                                inQuery.add(new TermQuery(new Term(advancedRetrievalParam.getField(), split)), BooleanClause.Occur.SHOULD);
                            }
                        }
                        BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                        inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                        query = inQueryResult.build();
                    }

                    if (advancedRetrievalParam.getMatch().equals("multik") && advancedRetrievalParam.getKeyword().contains(",")) {
                        String[] splitArray = advancedRetrievalParam.getKeyword().split(",");
                        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                        if (splitArray != null && splitArray.length > 0) {
                            for (String split : splitArray) {
                                inQuery.add(new TermQuery(new Term(advancedRetrievalParam.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);
                            }
                        }
                        BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                        inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                        query = inQueryResult.build();
                    }

                    if (query != null) {
                        if (advancedRetrievalParam.getRelation().equals("must")) {
                            bqEntry.add(query, BooleanClause.Occur.MUST);
                        }
                        if (advancedRetrievalParam.getRelation().equals("should")) {
                            bqShould.add(query, BooleanClause.Occur.SHOULD);
                        }
                        if (advancedRetrievalParam.getRelation().equals("not")) {
                            bqEntry.add(query, BooleanClause.Occur.MUST_NOT);
                        }
                    }

                }
                if (null != notTableNameListHasOne && notTableNameListHasOne.size() > 0) {
                    for (int i = 0; i < notTableNameListHasOne.size(); i++) {
                        AdvancedRetrievalParams advancedRetrievalParams = notTableNameListHasOne.get(i);
                        String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                        // The whole "-" sublist is passed each time, so one query is built per "-"
                        // entry, each using that entry's own keyword.
                        query = geneFuzzyQueryByKeyword2(notTableNameListHasOne, searchKey, tableName);
                        if (query == null) {
                            continue;
                        } else {
                            if (query != null) {
                                if (advancedRetrievalParams.getRelation().equals("must")) {
                                    bqEntry.add(query, BooleanClause.Occur.MUST);
                                }
                                if (advancedRetrievalParams.getRelation().equals("should")) {
                                    bqShould.add(query, BooleanClause.Occur.SHOULD);
                                }
                                if (advancedRetrievalParams.getRelation().equals("not")) {
                                    bqEntry.add(query, BooleanClause.Occur.MUST_NOT);
                                }
                            }
                        }
                    }
                }
                if (notTableNameListHasList != null && notTableNameListHasList.size() > 0) {

                    query = geneFuzzyQueryByKeyword3(notTableNameListHasList);
                    if (query != null) {
                        // These prefixed-field matches are added as MUST inside this table's
                        // branch, so they constrain only this table's results.
                        bqEntry.add(query, BooleanClause.Occur.MUST);
                    }
                }

                TermQuery tableNameQ = new TermQuery(new Term("tableName", tableName));
                bqEntry.add(tableNameQ, BooleanClause.Occur.MUST);
                if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
                    bqShould.setMinimumNumberShouldMatch(1);
                    bqEntry.add(bqShould.build(), BooleanClause.Occur.SHOULD);
                    bqEntry.setMinimumNumberShouldMatch(1);
                }
                bq.add(bqEntry.build(), BooleanClause.Occur.SHOULD);
            }
        }
        bq.setMinimumNumberShouldMatch(1);
        return bq.build();
    }

    /**
     * phrash构建
     */
    public static Query phrashQuery(String tableNameStr, String searchKey, Integer slop) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (StringUtils.isNotEmpty(tableNameStr) && StringUtils.isNotEmpty(searchKey)) {
            // Only this table gets the phrase clause. For any other table, just the tableName
            // filter is returned. The comma-separated parts of the key become consecutive phrase
            // terms, with slop allowed between them.
            if (tableNameStr.equals("bzk_newspaper_temp")) {
                PhraseQuery query = new PhraseQuery(slop, "newspaperAbstract", searchKey.split(","));
                bq.add(query, BooleanClause.Occur.MUST);
            }
            TermQuery tableName = new TermQuery(new Term("tableName", tableNameStr));
            bq.add(tableName, BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    /**
     * 多字段查询
     */
    public static Query multiFieldQuery(String tableNameStr, String searchKey, Integer slop) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (StringUtils.isNotEmpty(tableNameStr) && StringUtils.isNotEmpty(searchKey)) {
            if (tableNameStr.equals("bzk_newspaper_temp")) {
                BooleanClause.Occur[] flags = {BooleanClause.Occur.SHOULD, BooleanClause.Occur.SHOULD, BooleanClause.Occur.SHOULD};
                MultiFieldQueryParser multiParser = new MultiFieldQueryParser(new String[]{"title", "content", "newspaperAbstract"}, new IKAnalyzer());
                Query query = multiParser.parse(searchKey);
                bq.add(query, BooleanClause.Occur.MUST);
            }
            TermQuery tableName = new TermQuery(new Term("tableName", tableNameStr));
            bq.add(tableName, BooleanClause.Occur.MUST);
        }
        return bq.build();
    }

    /**
     * geneFuzzyQueryByKeyword
     */
    public static Query geneFuzzyQueryByKeyword(String tableName, String searchKey) {
        if (StringUtils.isNotEmpty(searchKey)) {
            searchKey = searchKey.trim();
            BooleanQuery.Builder bq = new BooleanQuery.Builder();
            // The new table name is mapped back to its old name, because the field list is keyed
            // by the old name. Entries of the form "oldTable-field" separated by "~~~" have the
            // prefix stripped. An unknown table gives an empty query that matches nothing.
            for (LuceneTableNameEnum tableNameEnum : LuceneTableNameEnum.values()) {
                if (tableNameEnum.getNewTableName().equals(tableName)) {
                    for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap.entrySet()) {
                        if (tableNameEnum.getOldTableName().equals(entry.getKey())) {
                            String searchFieldStr = LuceneDocumentConstants.tableNameWithSearchFieldMap.get(entry.getKey());
                            if (StringUtils.isNotEmpty(searchFieldStr)) {
                                String[] fieldWithOldTableNameArr = searchFieldStr.split("~~~");
                                for (int idx = 0; idx < fieldWithOldTableNameArr.length; idx++) {
                                    String field = fieldWithOldTableNameArr[idx].replaceAll(tableNameEnum.getOldTableName() + "-", "");
                                    BooleanQuery.Builder multiQuery = new BooleanQuery.Builder();
                                    Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
                                    multiQuery.add(originQuery, BooleanClause.Occur.SHOULD);

                                    Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                                    multiQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);

                                    Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                                    multiQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);

                                    // Every analyser token and each of its synonyms also becomes a
                                    // single-term PhraseQuery with slop 100, in original,
                                    // simplified and traditional form, on the analysed field.
                                    String[] ikAnalysisResult = getIKAnalysisResultWithSynonym(searchKey);
                                    if (ikAnalysisResult != null && ikAnalysisResult.length > 0) {
                                        for (int ikIdx = 0; ikIdx < ikAnalysisResult.length; ikIdx++) {
                                            PhraseQuery originPhraseQuery = new PhraseQuery(100, field, ikAnalysisResult[ikIdx]);
                                            multiQuery.add(originPhraseQuery, BooleanClause.Occur.SHOULD);
                                            PhraseQuery simplePhraseQuery = new PhraseQuery(100, field, ZhConverterUtil.toSimple(ikAnalysisResult[ikIdx]));
                                            multiQuery.add(simplePhraseQuery, BooleanClause.Occur.SHOULD);
                                            PhraseQuery traditionalPhraseQuery = new PhraseQuery(100, field, ZhConverterUtil.toTraditional(ikAnalysisResult[ikIdx]));
                                            multiQuery.add(traditionalPhraseQuery, BooleanClause.Occur.SHOULD);
                                        }
                                    }
                                    bq.add(multiQuery.build(), BooleanClause.Occur.SHOULD);
                                }
                            }

                        }
                    }
                }
            }
            return bq.build();
        }

        // null is returned for an empty key, and callers skip null queries.
        return null;
    }

    /**
     * 按全部领域进行查询geneFuzzyQueryByKeyword2
     */
    public static Query geneFuzzyQueryByKeyword2(List<AdvancedRetrievalParams> advancedRetrievalParams, String searchKey, String tableName) {
        if (StringUtils.isNotEmpty(searchKey)) {
            Query query = null;
            searchKey = searchKey.trim();
            BooleanQuery.Builder bq = new BooleanQuery.Builder();
            List<String> fieldsStr = advancedRetrievalParams.stream().map(x -> x.getField()).distinct().collect(Collectors.toList());
            // When every entry is "-", the search covers the table's configured field list.
            // Otherwise it covers the fields of the entries, with "-" removed from each name.
            if (fieldsStr.size() == 1 && fieldsStr.get(0).equals("-")) {
                for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap2.entrySet()) {
                    if (tableName.equals(entry.getKey())) {
                        String searchFieldStr = LuceneDocumentConstants.tableNameWithSearchFieldMap2.get(entry.getKey());
                        if (StringUtils.isNotEmpty(searchFieldStr)) {
                            String[] fieldArr = searchFieldStr.split("~~~");
                            for (int idx = 0; idx < fieldArr.length; idx++) {
                                String field = fieldArr[idx];
                                AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
                                advancedRetrievalParams1.setField(field);
                                advancedRetrievalParams1.setKeyword(searchKey);
                                query = fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParams1);
                                bq.add(query, BooleanClause.Occur.SHOULD);
                            }
                        }
                    }
                }
            } else {
                for (AdvancedRetrievalParams params : advancedRetrievalParams) {
                    String fieldBefore = params.getField();

                    if (!fieldBefore.equals("-")) {
                        String field = fieldBefore.replace("-", "");
                        AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();
                        advancedRetrievalParams1.setField(field);
                        advancedRetrievalParams1.setKeyword(searchKey);
                        query = fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParams1);
                        bq.add(query, BooleanClause.Occur.SHOULD);
                    }
                }
            }
            return bq.build();
        }

        return null;
    }

    /**
     * 导航中按所有领域进行查询
     */
    public static Query geneFuzzyQueryByKeyword4(String searchKey, String tableName) {
        if (StringUtils.isNotEmpty(searchKey)) {
            searchKey = searchKey.trim();
            BooleanQuery.Builder bq = new BooleanQuery.Builder();
            for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap2.entrySet()) {
                if (tableName.equals(entry.getKey())) {
                    String searchFieldStr = LuceneDocumentConstants.tableNameWithSearchFieldMap2.get(entry.getKey());
                    if (StringUtils.isNotEmpty(searchFieldStr)) {
                        String[] fieldArr = searchFieldStr.split("~~~");
                        for (int idx = 0; idx < fieldArr.length; idx++) {
                            String field = fieldArr[idx];
                            BooleanQuery.Builder multiQuery = new BooleanQuery.Builder();
                            Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
                            multiQuery.add(originQuery, BooleanClause.Occur.SHOULD);

                            Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                            multiQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);

                            Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                            multiQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);

                            bq.add(multiQuery.build(), BooleanClause.Occur.SHOULD);
                        }
                    }

                }
            }
            return bq.build();
        }
        return null;
    }

    /**
     * 每个字段按其正常列进行查询geneFuzzyQueryByKeyword3
     */
    public static Query geneFuzzyQueryByKeyword3(List<AdvancedRetrievalParams> advancedRetrievalParams) {
        if (advancedRetrievalParams.size() > 0) {
            List<AdvancedRetrievalParams> searchKeys = advancedRetrievalParams.stream().filter(m -> !StringUtils.isBlank(m.getKeyword())).collect(Collectors.toList());

            if (searchKeys.size() > 0) {
                Query query = null;
                BooleanQuery.Builder bq = new BooleanQuery.Builder();
                for (AdvancedRetrievalParams params : advancedRetrievalParams) {
                    String fieldBefore = params.getField();
                    // A null keyword throws here, even though the filter above already drops blank
                    // keywords when counting.
                    String searchKey = params.getKeyword().trim();
                    if (!StringUtils.isBlank(searchKey)) {
                        if (!fieldBefore.equals("-")) {
                            String field = fieldBefore.replace("-", "");

                            AdvancedRetrievalParams advancedRetrievalParams1 = new AdvancedRetrievalParams();

                            advancedRetrievalParams1.setField(field);
                            advancedRetrievalParams1.setKeyword(searchKey);
                            query = fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParams1);
                            bq.add(query, BooleanClause.Occur.SHOULD);
                        }
                    }
                }
                return bq.build();
            }
            return null;
        }
        return null;
    }

    /**
     * 获取切词
     */
    public static String[] getIKAnalysisResult(String analyzeStr) {
        List<String> resultList = new ArrayList<>();
        IKAnalyzer analyzer = new IKAnalyzer();
        TokenStream tokenStream = null;
        try {
            // Any IOException is printed, and the tokens collected so far are returned. The result
            // can be partial or empty, never null.
            tokenStream = analyzer.tokenStream("", new StringReader(analyzeStr));
            CharTermAttribute attr = tokenStream.addAttribute(CharTermAttribute.class);
            tokenStream.reset();
            while (tokenStream.incrementToken()) {
                resultList.add(attr.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (tokenStream != null) {
                try {
                    tokenStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return resultList.toArray(new String[resultList.size()]);
    }

    /**
     * getIKAnalysisResultWithSynonym
     */
    public static String[] getIKAnalysisResultWithSynonym(String analyzeStr) {
        List<String> resultList = new ArrayList<>();

        IKAnalyzer analyzer = new IKAnalyzer();
        TokenStream tokenStream = null;
        try {
            tokenStream = analyzer.tokenStream("", new StringReader(analyzeStr));
            CharTermAttribute attr = tokenStream.addAttribute(CharTermAttribute.class);
            tokenStream.reset();
            while (tokenStream.incrementToken()) {
                resultList.add(attr.toString());
                // The synonyms of each token are appended right after that token, so the output
                // keeps the analyser order.
                if (LuceneDocumentConstants.synonymMap != null && !LuceneDocumentConstants.synonymMap.isEmpty()) {
                    if (LuceneDocumentConstants.synonymMap.containsKey(attr.toString())) {
                        String[] synonymArrays = LuceneDocumentConstants.synonymMap.get(attr.toString());
                        resultList.addAll(Arrays.asList(synonymArrays));
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (tokenStream != null) {
                try {
                    tokenStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultList.toArray(new String[resultList.size()]);
    }

    /**
     * refreshCagetoryTreeDTOAttribute
     */
    public static void refreshCagetoryTreeDTOAttribute(List<CagetoryTreeDTO> cagetoryTreeDTOList, List<LuceneGroupCountDTO> groupCountDTOList) {
        if (cagetoryTreeDTOList != null && cagetoryTreeDTOList.size() > 0 && groupCountDTOList != null && groupCountDTOList.size() > 0) {
            for (CagetoryTreeDTO cagetoryTreeDTO : cagetoryTreeDTOList) {
                for (LuceneGroupCountDTO luceneGroupCountDTO : groupCountDTOList) {
                    // Counts are summed by prefix: every group keyword that starts with the
                    // classification code adds to it, so a parent code collects the counts of all
                    // its descendants.
                    if (luceneGroupCountDTO.getKeyword().startsWith(cagetoryTreeDTO.getClassificationCode())) {
                        Integer count = cagetoryTreeDTO.getCount();
                        if (count == null) {
                            count = 0;
                        }
                        cagetoryTreeDTO.setCount(count + Integer.parseInt(luceneGroupCountDTO.getCount() + ""));
                    }
                }
            }
        }
    }

    /**
     * kgSearchSpecialTest
     */
    public static Query kgSearchSpecialTest(String tableNameStr, List<AdvancedRetrievalWithTableParams> advancedRetrievalWithTableParamsList) throws ParseException, IOException {
        BooleanQuery.Builder bqReturn = new BooleanQuery.Builder();

        if (StringUtils.isNotEmpty(tableNameStr)) {
            TermQuery tableName = new TermQuery(new Term("tableName", tableNameStr));
            bqReturn.add(tableName, BooleanClause.Occur.MUST);
        }
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (null != advancedRetrievalWithTableParamsList && advancedRetrievalWithTableParamsList.size() > 0) {
            BooleanQuery.Builder rowBuilder = new BooleanQuery.Builder();
            // The list is cast as if it held the parent type. Each row requires sourceType_keyword
            // to equal the entry's field name, plus the sourceName match.
            for (AdvancedRetrievalParams advancedRetrievalParams : (List<AdvancedRetrievalParams>) (List) advancedRetrievalWithTableParamsList) {
                BooleanQuery.Builder rowQuery = new BooleanQuery.Builder();
                rowQuery.add(new TermQuery(new Term("sourceType_keyword", advancedRetrievalParams.getField())), BooleanClause.Occur.MUST);
                Query query = null;

                if (advancedRetrievalParams.getMatch().equals("term")) {
                    query = new TermQuery(new Term("sourceName_keyword", advancedRetrievalParams.getKeyword()));
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    query = new WildcardQuery(new Term("sourceName_keyword", "*" + searchKey + "*"));
                }
                if (query != null) {
                    rowQuery.add(query, BooleanClause.Occur.MUST);
                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        rowBuilder.add(rowQuery.build(), BooleanClause.Occur.MUST);
                    }
                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        rowBuilder.add(rowQuery.build(), BooleanClause.Occur.SHOULD);
                    }
                }

            }
            bqReturn.add(rowBuilder.build(), BooleanClause.Occur.MUST);
        }

        return bqReturn.build();
    }

    /**
     * 获取同义词getSynonymList
     */
    public static List<String> getSynonymList(String word) {
        List<String> synonymList = LuceneDocumentConstants.synonymList;
        if (synonymList != null && synonymList.size() > 0) {
            String[] synonyArray = null;
            // The first line that holds the word as a whole entry decides the result. For
            // "a,b=>c,d", the right side is returned only when the word is an entry before "=>". A
            // word found only on the right side is skipped, and the search goes on to later lines.
            // Lines without "=>" return every other entry on the line.
            for (String synonyStr : synonymList) {
                if (StringUtils.isNotEmpty(synonyStr) && Arrays.asList(synonyStr.split(",|=>")).contains(word)) {
                    if (synonyStr.contains("=>")) {
                        if (Arrays.asList(synonyStr.split("=>")[0].split(",")).contains(word)) {
                            synonyArray = synonyStr.split("=>")[1].split(",");
                            break;
                        }
                    } else {
                        synonyArray = synonyStr.split(",");
                        break;
                    }

                }
            }
            List<String> returnList = new ArrayList<>();
            if (synonyArray != null) {
                for (int i = 0; i < synonyArray.length; i++) {
                    if (!synonyArray[i].equals(word)) {
                        returnList.add(synonyArray[i]);
                    }
                }
            }
            return returnList;
        }
        return new ArrayList<>();
    }

    /**
     * 按多个条件组合进行查询getMoreConditionQuery
     */
    public static Query getMoreConditionQuery(List<AdvancedRetrievalParams> advancedRetrievalParamsList, String... boostField) {
        // getTableName runs first and takes the tableName entry out of the list, so the size
        // checks below count only search conditions. When there is no table entry, tbQuery is an
        // empty builder and is left out.
        BooleanQuery.Builder multiQuery = new BooleanQuery.Builder();
        BooleanQuery.Builder firstBq = null;
        BooleanQuery.Builder tbQuery = getTableName(advancedRetrievalParamsList);
        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0) {
            // With two or more conditions, the first seeds the builder and each later one wraps it
            // through addQuery. With a single condition, its clauses go straight into a flat
            // builder.
            if (advancedRetrievalParamsList.size() > 1) {
                for (int i = 0; i < advancedRetrievalParamsList.size(); i++) {
                    if (i == 0) {
                        firstBq = new BooleanQuery.Builder();
                        firstBq = getFirstTwoQuery(firstBq, advancedRetrievalParamsList.get(i), boostField);
                    } else {
                        firstBq = addQuery(advancedRetrievalParamsList.get(i), firstBq, boostField);
                    }
                }
            } else {
                firstBq = new BooleanQuery.Builder();
                for (AdvancedRetrievalParams params : advancedRetrievalParamsList) {
                    if (params.getMatch().equals("term")) {
                        getTermSubQuery(firstBq, params, getScore(params, boostField));
                        continue;
                    }
                    if (params.getMatch().equals("fuzzy")) {
                        getFuzzySubQuery(firstBq, params, getScore(params, boostField));
                        continue;
                    }
                    if (params.getMatch().equals("multik")) {
                        getInSubQuery(firstBq, params, getScore(params, boostField));
                    }
                }
            }
        }
        if (tbQuery != null && tbQuery.build().clauses().size() > 0) {
            multiQuery.add(tbQuery.build(), BooleanClause.Occur.MUST);
        }
        if (firstBq != null) {
            multiQuery.add(firstBq.build(), BooleanClause.Occur.MUST);
        }
        return multiQuery.build();
    }

    /**
     * This removes the first "tableName" entry from the caller's list while iterating, and stops
     * at once with break so the iterator is not advanced after the change. The list must be
     * mutable and not null.
     */
    private static BooleanQuery.Builder getTableName(List<AdvancedRetrievalParams> advancedRetrievalParamsList) {
        BooleanQuery.Builder tableQuery = new BooleanQuery.Builder();
        for (AdvancedRetrievalParams params : advancedRetrievalParamsList) {
            if (params.getField().equals("tableName")) {
                Query tbQuery = new TermQuery(new Term(params.getField(), params.getKeyword()));
                advancedRetrievalParamsList.remove(params);
                tableQuery.add(tbQuery, BooleanClause.Occur.MUST);
                break;
            }
        }
        return tableQuery;
    }

    private static BooleanQuery.Builder getFirstTwoQuery(BooleanQuery.Builder tableQuery, AdvancedRetrievalParams p1, String... boostField) {
        if (p1.getMatch().equals("term")) {
            getTermSubQuery(tableQuery, p1, getScore(p1, boostField));
        } else if (p1.getMatch().equals("fuzzy")) {
            getFuzzySubQuery(tableQuery, p1, getScore(p1, boostField));
        }else if (p1.getMatch().equals("multik")) {
            getInSubQuery(tableQuery, p1, getScore(p1, boostField));
        }
        return tableQuery;
    }
    /**
     * The boost falls off with position in boostFields: with three fields, the first gives 300,
     * the second 200 and the third 100. A field not in the list gives 0, which callers treat as
     * "no boost".
     */
    public static float getScore(AdvancedRetrievalParams param, String... boostFields){
        float score = 0;
        if (boostFields != null){
            for (int i = 0; i < boostFields.length; i++) {
                if (boostFields[i].equals(param.getField())){
                    return (boostFields.length - i) * 100f;
                }
            }   
        }
        return score;
    }

    /**
     * This returns 100 only when the field is "title" and "title" is in boostFields. Every other
     * case returns 1, never 0, so callers always take their boosted branch.
     */
    public static float getScore2(String field, List<String> boostFields){
        float score = 1f;
        if (boostFields != null){
            for (int i = 0; i < boostFields.size(); i++) {
                if (boostFields.get(i).equals(field)&&field.equals("title")) {
                    return 100f;
                }
            }
        }
        return score;
    }

    /**
     * Any boost above zero puts the given boost on the exact term and a fixed 50 on the
     * simplified, traditional and variant clauses. At zero, all four clauses are added unboosted.
     */
    private static void getTermSubQuery(BooleanQuery.Builder bq, AdvancedRetrievalParams params, float boost) {
        Query query1 = new TermQuery(new Term(params.getField() + "_keyword", params.getKeyword()));
        Query simplifiedQuery = new WildcardQuery(new Term(params.getField() + "_keyword", ZhConverterUtil.toSimple(params.getKeyword())));
        Query traditionalQuery = new WildcardQuery(new Term(params.getField() + "_keyword", ZhConverterUtil.toTraditional(params.getKeyword())));

        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
        List<String> list = simpleVariantConvert(params.getKeyword());
        list.forEach(sv -> {
            inQuery.add(new WildcardQuery(new Term(params.getField() + "_keyword", sv)), BooleanClause.Occur.SHOULD);
        });
        if (boost > 0) {
            BoostQuery bstQuery = new BoostQuery(query1, boost);
            BoostQuery bst2Query = new BoostQuery(simplifiedQuery, 50f);
            BoostQuery bst3Query = new BoostQuery(traditionalQuery, 50f);
            BoostQuery bst4Query = new BoostQuery(inQuery.build(), 50f);
            bq.add(bstQuery, BooleanClause.Occur.SHOULD);
            bq.add(bst2Query, BooleanClause.Occur.SHOULD);
            bq.add(bst3Query, BooleanClause.Occur.SHOULD);
            bq.add(bst4Query, BooleanClause.Occur.SHOULD);
        } else {
            bq.add(query1, BooleanClause.Occur.SHOULD);
            bq.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
            bq.add(traditionalQuery, BooleanClause.Occur.SHOULD);
            bq.add(inQuery.build(), BooleanClause.Occur.SHOULD);
        }


    }
    /**
     * For each character of param, this adds one copy of the whole string with every occurrence of
     * that character replaced by each listed variant, and does the same for the reverse map. For
     * example, a three-character key whose second character has two variants gives two strings.
     * replaceAll reads s as a regex, so a regex metacharacter in the key changes what is replaced.
     * An empty param still goes through one pass with the empty string as the key.
     */
    private static List<String> simpleVariantConvert(String param) {
        List<String> result = new ArrayList<>();
        for (String s : param.split("")) {
            String simpleToVariant = InitCharacter.simpleToVariantMap.get(s);
            if (StringUtils.isNotBlank(simpleToVariant)) {
                for (String s1 : simpleToVariant.split(",")) {
                    result.add(param.replaceAll(s, s1));
                }
            }

            String variantToSimple = InitCharacter.variantToSimpleMap.get(s);
            if (StringUtils.isNotBlank(variantToSimple)) {
                for (String s1 : variantToSimple.split(",")) {
                    result.add(param.replaceAll(s, s1));
                }
            }
        }
        return result;
    }
    /**
     * Unlike getTermSubQuery, this matches the bare field with "*key*" as well. With a boost, the
     * plain "_keyword" wildcard (query1) is not added at all; only the bare-field clause carries
     * the boost.
     */
    private static void getFuzzySubQuery(BooleanQuery.Builder bq, AdvancedRetrievalParams params, float boost) {
        Query query = new WildcardQuery(new Term(params.getField(), "*" + params.getKeyword() + "*"));
        Query query1 = new WildcardQuery(new Term(params.getField() + "_keyword", "*" + params.getKeyword() + "*"));
        Query simplifiedQuery = new WildcardQuery(new Term(params.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(params.getKeyword()) + "*"));
        Query traditionalQuery = new WildcardQuery(new Term(params.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(params.getKeyword()) + "*"));
        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();

        List<String> list = simpleVariantConvert(params.getKeyword());

        list.forEach(sv -> {
            inQuery.add(new WildcardQuery(new Term(params.getField() + "_keyword", "*" + sv + "*")), BooleanClause.Occur.SHOULD);
        });


        if (boost > 0) {
            BoostQuery bstQuery = new BoostQuery(query, boost);
            BoostQuery bst2Query = new BoostQuery(simplifiedQuery, 50f);
            BoostQuery bst3Query = new BoostQuery(traditionalQuery, 50f);
            BoostQuery bst4Query = new BoostQuery(inQuery.build(), 50f);
            bq.add(bstQuery, BooleanClause.Occur.SHOULD);
            bq.add(bst2Query, BooleanClause.Occur.SHOULD);
            bq.add(bst3Query, BooleanClause.Occur.SHOULD);
            bq.add(bst4Query, BooleanClause.Occur.SHOULD);
        } else {
            bq.add(query, BooleanClause.Occur.SHOULD);
            bq.add(query1, BooleanClause.Occur.SHOULD);
            bq.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
            bq.add(traditionalQuery, BooleanClause.Occur.SHOULD);
            bq.add(inQuery.build(), BooleanClause.Occur.SHOULD);
        }
    }

    /**
     * This wraps everything built so far together with the new condition. A "must" relation joins
     * the two as MUST, "not" keeps the first as MUST and excludes the new one, and any other
     * relation joins them as SHOULD. Each call
     * adds a level of nesting, so the order of the list decides the grouping.
     */
    private static BooleanQuery.Builder addQuery(AdvancedRetrievalParams params, BooleanQuery.Builder bq, String... boostField) {
        BooleanQuery.Builder boolQuery = new BooleanQuery.Builder();
        BooleanQuery.Builder resultQuery = new BooleanQuery.Builder();
        if (params.getMatch().equals("term")) {
            getTermSubQuery(boolQuery, params, getScore(params, boostField));
        } else if (params.getMatch().equals("fuzzy")) {
            getFuzzySubQuery(boolQuery, params, getScore(params, boostField));
        } else if (params.getMatch().equals("multik")) {
            getInSubQuery(boolQuery, params, getScore(params, boostField));
        }
        resultQuery.add(bq.build(), params.getRelation().equals("must") || params.getRelation().equals("not") ? BooleanClause.Occur.MUST : BooleanClause.Occur.SHOULD);
        resultQuery.add(boolQuery.build(), params.getRelation().equals("must") ? BooleanClause.Occur.MUST : params.getRelation().equals("not") ? BooleanClause.Occur.MUST_NOT : BooleanClause.Occur.SHOULD);
        return resultQuery;
    }

    private static void getInSubQuery(BooleanQuery.Builder bq, AdvancedRetrievalParams params, float boost) {
        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
        String[] splitArray = params.getKeyword().split(",");
        if (splitArray.length > 0) {
            for (String split : splitArray)
                inQuery.add(new TermQuery(new Term(params.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);
        }
        if (boost > 0) {
            BoostQuery bstQuery = new BoostQuery(inQuery.build(),boost);
            bq.add(bstQuery, BooleanClause.Occur.SHOULD);
        }else{
            bq.add(inQuery.build(), BooleanClause.Occur.SHOULD);
        }

    }

    /**
     * 构建tableName高级检索参数列表
     */
    public static List<AdvancedRetrievalParams> geneTableNameParams(String tableName) {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        AdvancedRetrievalParams tableNameParams = new AdvancedRetrievalParams("must", "tableName", tableName, "term");
        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    /**
     * 找出advancedRetrievalParams的keyword不为空属于当前检索类型的字段
     */
    public static List<AdvancedRetrievalParams> geneAdvancedParams(String advancedRetrievalParams, String type) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        if (StringUtils.isNotBlank(advancedRetrievalParams)) {
            // The value is URL-decoded before the JSON is parsed. Entries with an empty keyword or
            // field are dropped, and a "type-" prefix is removed from the field names.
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

    public static List<LuceneGroupCountDTO> getQueryGroupResult(IndexSearcher indexSearcher, Query higherQuery, String groupField) throws ParseException, IOException {

        List<LuceneGroupCountDTO> returnList = new ArrayList<>();
        GroupingSearch groupingSearch = new GroupingSearch(groupField);
        // At most 1000 groups are returned, starting from offset 0, with the count of each group.
        // Groups with a null value are skipped.
        TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, 1000);
        for (GroupDocs<BytesRef> groupDocs : result.groups) {
            if (groupDocs != null && groupDocs.groupValue != null) {
                LuceneGroupCountDTO tmp = new LuceneGroupCountDTO(groupField, groupDocs.groupValue.utf8ToString(), groupDocs.totalHits.value);
                returnList.add(tmp);
            }
        }

        return returnList;
    }

    /**
     * 按时间段进行查询高级检索createHigherTimeRangeQuery
     */
    public static Query createHigherTimeRangeQuery(List<AdvancedRetrievalParams> advancedRetrievalParamsList) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (null != advancedRetrievalParamsList && advancedRetrievalParamsList.size() > 0) {
            String tableName = null;
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                if (advancedRetrievalParams.getField().equals("tableName")) {
                    tableName = advancedRetrievalParams.getKeyword();
                }
            }
            BooleanQuery.Builder bqOnlyTableName = new BooleanQuery.Builder();
            BooleanQuery.Builder bqNotTableName = new BooleanQuery.Builder();

            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                if (advancedRetrievalParams.getMatch().equals("term")) {
                    if (tableName != null && advancedRetrievalParams.getKeyword().equals(tableName)) {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField(), advancedRetrievalParams.getKeyword()));
                    } else {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                    }
                }
                if (advancedRetrievalParams.getMatch().equals("range")) {
                    String field = advancedRetrievalParams.getField();
                    String keyword = advancedRetrievalParams.getKeyword();
                    // For these two fields, the keyword is an inclusive upper bound starting from
                    // "0". For other fields, it is an inclusive lower bound up to "10000",
                    // exclusive. Both compare as strings, not numbers.
                    if (field.equals("fmtBirthDate") || field.equals("fmtStartTime")) {
                        query = new TermRangeQuery(field, new BytesRef("0"), new BytesRef(keyword), false, true);
                    } else {
                        query = new TermRangeQuery(field, new BytesRef(keyword), new BytesRef("10000"), true, false);
                    }
                }
                if (query != null) {
                    if (advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getKeyword().equals(tableName)) {
                        bqOnlyTableName.add(query, BooleanClause.Occur.FILTER);
                        continue;
                    }

                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        bqNotTableName.add(query, BooleanClause.Occur.MUST);
                    }

                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqNotTableName.add(query, BooleanClause.Occur.SHOULD);
                    }

                    if (advancedRetrievalParams.getRelation().equals("not")) {
                        bqNotTableName.add(query, BooleanClause.Occur.MUST_NOT);
                    }
                }
            }
            // An empty group is skipped because a BooleanQuery with no clauses matches nothing,
            // and adding it as MUST would empty the result.
            if (bqOnlyTableName.build().clauses() != null && bqOnlyTableName.build().clauses().size() > 0) {
                bq.add(bqOnlyTableName.build(), BooleanClause.Occur.MUST);
            }
            if (bqNotTableName.build().clauses() != null && bqNotTableName.build().clauses().size() > 0) {
                bq.add(bqNotTableName.build(), BooleanClause.Occur.MUST);
            }
        }

        return bq.build();
    }

    /**
     * 按多字段多条件检索
     */
    public static Query createHigherQueryByMultipleCondition(String[] boostFields, List<AdvancedRetrievalParams>... params) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();

        for (List<AdvancedRetrievalParams> param : params) {
            // Each list becomes its own MUST group, so every non-empty list has to match. multin
            // exclusions go straight onto the outer query.
            if (param.isEmpty() || param.size() <= 0) {
                continue;
            }
            BooleanQuery.Builder tableQuery = new BooleanQuery.Builder();
            BooleanQuery.Builder conditionQuery = new BooleanQuery.Builder();
            param = changeFirstSearchRelationParamsList(param);
            for (AdvancedRetrievalParams advancedRetrievalParams : param) {
                Query query = null;
                if (advancedRetrievalParams.getField().equals("tableName")) {
                    query = new TermQuery(new Term(advancedRetrievalParams.getField(), advancedRetrievalParams.getKeyword()));
                    tableQuery.add(query, BooleanClause.Occur.FILTER);
                    continue;
                } else {
                    String match = advancedRetrievalParams.getMatch();
                    String relation = advancedRetrievalParams.getRelation();
                    String field = advancedRetrievalParams.getField();
                    String keyword = advancedRetrievalParams.getKeyword();

                    float boost = LuceneUtil.getScore(advancedRetrievalParams, boostFields);
                    if ("term".equals(match)) {
                        BooleanQuery.Builder builder = new BooleanQuery.Builder();
                        Query termQuery = new TermQuery(new Term(field + "_keyword", keyword));
                        Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", ZhConverterUtil.toSimple(keyword)));
                        Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", ZhConverterUtil.toTraditional(keyword)));
                        if (boost > 0){
                            BoostQuery bstQuery = new BoostQuery(termQuery, boost);
                            BoostQuery bst2Query = new BoostQuery(simplifiedQuery, boost);
                            BoostQuery bst3Query = new BoostQuery(traditionalQuery, boost);
                            builder.add(bstQuery, BooleanClause.Occur.SHOULD);
                            builder.add(bst2Query, BooleanClause.Occur.SHOULD);
                            builder.add(bst3Query, BooleanClause.Occur.SHOULD);
                        }else {
                            builder.add(termQuery, BooleanClause.Occur.SHOULD);
                            builder.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                            builder.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                        }

                        query = builder.build();
                    }
                    if ("fuzzy".equals(match)) {
                        String searchKey = QueryParser.escape(keyword);
                        BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                        Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
                        Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                        Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                        if (boost > 0){
                            BoostQuery bstQuery = new BoostQuery(originQuery, boost);
                            BoostQuery bst2Query = new BoostQuery(simplifiedQuery, boost);
                            BoostQuery bst3Query = new BoostQuery(traditionalQuery, boost);
                            fuzzyQuery.add(bstQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(bst2Query, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(bst3Query, BooleanClause.Occur.SHOULD);
                        }else {
                            fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                        }

                        query = fuzzyQuery.build();
                    }

                    if ("multi".equals(match)) {
                        if (keyword.contains(",")) {
                            String[] splitArray = keyword.split(",");
                            BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length > 0) {
                                for (String split : splitArray) {
                                    inQuery.add(new TermQuery(new Term(field, split)), BooleanClause.Occur.SHOULD);
                                }
                            }
                            BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                            inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                            query = inQueryResult.build();
                        }else {
                            query = new TermQuery(new Term(advancedRetrievalParams.getField(), advancedRetrievalParams.getKeyword()));
                        }
                    }

                    if ("multik".equals(match)) {
                        if (keyword.contains(",")) {
                            String[] splitArray = keyword.split(",");
                            BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length > 0) {
                                for (String split : splitArray) {
                                    inQuery.add(new TermQuery(new Term(field + "_keyword", split)), BooleanClause.Occur.SHOULD);
                                }
                            }
                            BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                            inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                            query = inQueryResult.build();
                        }else {
                            query = new TermQuery(new Term(field + "_keyword", keyword));
                        }
                    }

                    if ("multin".equals(match)) {
                        if (keyword.contains(",")) {
                            String[] splitArray = keyword.split(",");
                            BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length > 0) {
                                for (String split : splitArray) {
                                    String searchKey = QueryParser.escape(split);
                                    Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
                                    Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                                    Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                                    BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                                    fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                                    fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                                    fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                                    bq.add(fuzzyQuery.build(), BooleanClause.Occur.MUST_NOT);
                                }
                            }
                        }else {

                            String searchKey = QueryParser.escape(keyword);
                            Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
                            Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                            Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                            BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                            fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);

                            bq.add(fuzzyQuery.build(), BooleanClause.Occur.MUST_NOT);
                        }

                    }

                    if (query != null) {
                        if ("must".equals(relation)) {
                            conditionQuery.add(query, BooleanClause.Occur.MUST);
                        }
                        if ("should".equals(relation)) {
                            conditionQuery.add(query, BooleanClause.Occur.SHOULD);
                        }
                        if ("not".equals(relation)) {
                            conditionQuery.add(query, BooleanClause.Occur.MUST_NOT);
                        }
                    }
                }
            }
            if (tableQuery.build().clauses() !=null && tableQuery.build().clauses().size() > 0 ) {
                bq.add(tableQuery.build(), BooleanClause.Occur.MUST);
            }
            if (conditionQuery.build().clauses() !=null && conditionQuery.build().clauses().size() > 0 ) {
                bq.add(conditionQuery.build(), BooleanClause.Occur.MUST);
            }
        }

        return bq.build();
    }

    

    public static Query createHigherQuery2(List<AdvancedRetrievalParams> advancedRetrievalParamsList) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();

        //获取tableName
        List<AdvancedRetrievalParams> onlyTableNameList = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("tableName")).collect(Collectors.toList());
        //获取除tableName以外的的搜索条件
        List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());
        //获取关联参数为must
        List<AdvancedRetrievalParams> mustList = notTableNameList.stream().filter(s -> s.getRelation().equals("must")).collect(Collectors.toList());
        //获取关联参数为should
        List<AdvancedRetrievalParams> shouldList = notTableNameList.stream().filter(s -> s.getRelation().equals("should")).collect(Collectors.toList());
        //获取关联参数为not
        List<AdvancedRetrievalParams> notList = notTableNameList.stream().filter(s -> s.getRelation().equals("not")).collect(Collectors.toList());

        // must conditions and their exclusions form one branch, and the should conditions form
        // another. A hit needs at least one of the two branches. The table condition sits in both.
        BooleanQuery.Builder mustAndNotBuilder = new BooleanQuery.Builder();
        if (onlyTableNameList != null && onlyTableNameList.size() > 0) {
            mustAndNotBuilder.add(createHigherQuery(onlyTableNameList), BooleanClause.Occur.MUST);
        }
        if (mustList != null && mustList.size() > 0) {
            mustAndNotBuilder.add(createHigherQuery(mustList), BooleanClause.Occur.MUST);
        }
        if (notList != null && notList.size() > 0) {
            for (AdvancedRetrievalParams notParams : notList) {
                AdvancedRetrievalParams notCopy = new AdvancedRetrievalParams("must", notParams.getField(), notParams.getKeyword(), notParams.getMatch());
                mustAndNotBuilder.add(createHigherQuery(Arrays.asList(notCopy)), BooleanClause.Occur.MUST_NOT);
            }
        }
        if (mustAndNotBuilder.build().clauses() !=null && mustAndNotBuilder.build().clauses().size() > 0
                && (mustList.size() + notList.size() > 0 || shouldList.isEmpty())) {
            bq.add(mustAndNotBuilder.build(), BooleanClause.Occur.SHOULD);
        }
        if (shouldList != null && shouldList.size() > 0) {
            List<AdvancedRetrievalParams> shouldWithTableList = new ArrayList<>(onlyTableNameList);
            shouldWithTableList.addAll(shouldList);
            Query shouldListQuery = createHigherQuery(shouldWithTableList);
            bq.add(shouldListQuery, BooleanClause.Occur.SHOULD);
        }
        bq.setMinimumNumberShouldMatch(1);
        return bq.build();
    }

    /**
     * 按多字段多条件检索
     */
    public static Query createHigherQuery4(List<AdvancedRetrievalParams> advancedRetrievalParamsList,String tableName, List<String> boostFields) throws ParseException, IOException {

        List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());

        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
        if (null != notTableNameList && notTableNameList.size() > 0) {
            for (AdvancedRetrievalParams advancedRetrievalParams : notTableNameList) {

                float boost = getScore2(advancedRetrievalParams.getField(), boostFields);
                Query query = null;
                if (advancedRetrievalParams.getMatch().equals("term")) {
                    String searchKey = advancedRetrievalParams.getKeyword();
                    BooleanQuery.Builder builder = new BooleanQuery.Builder();
                    Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                    Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                    Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                    if (boost > 0){
                        BoostQuery bstQuery = new BoostQuery(originQuery, boost);
                        BoostQuery bst2Query = new BoostQuery(simplifiedQuery, boost);
                        BoostQuery bst3Query = new BoostQuery(traditionalQuery, boost);
                        builder.add(bstQuery, BooleanClause.Occur.SHOULD);
                        builder.add(bst2Query, BooleanClause.Occur.SHOULD);
                        builder.add(bst3Query, BooleanClause.Occur.SHOULD);
                    }else {
                        builder.add(originQuery, BooleanClause.Occur.SHOULD);
                        builder.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                        builder.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                    }


                    query = builder.build();
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    if (advancedRetrievalParams.getField().equals("-")) {
                        query = geneFuzzyQueryByKeyword2(Arrays.asList(advancedRetrievalParams), searchKey,tableName);
                    } else {
                        Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                        Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                        Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                        BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                        if (boost > 0){
                            BoostQuery bstQuery = new BoostQuery(originQuery, boost);
                            BoostQuery bst2Query = new BoostQuery(simplifiedQuery, boost);
                            BoostQuery bst3Query = new BoostQuery(traditionalQuery, boost);
                            fuzzyQuery.add(bstQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(bst2Query, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(bst3Query, BooleanClause.Occur.SHOULD);
                        }else {
                            fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                        }

                        query = fuzzyQuery.build();
                    }
                }
                if (query != null) {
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
        if (StringUtils.isNotBlank(tableName)) {
            Query listQuery = new TermQuery(new Term("tableName", tableName));
            bq.add(listQuery, BooleanClause.Occur.MUST);
        }
        if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
            bqShould.setMinimumNumberShouldMatch(1);
            bq.add(bqShould.build(), BooleanClause.Occur.SHOULD);
            bq.setMinimumNumberShouldMatch(1);
        }
        return bq.build();
    }


    public static Query createHigherQuery3(List<AdvancedRetrievalParams> advancedRetrievalParamsListBefore, String tableName) throws ParseException, IOException {
        // Entries with blank keywords are dropped before the fields are grouped.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = advancedRetrievalParamsListBefore.stream().filter(m -> !StringUtils.isBlank(m.getKeyword())).collect(Collectors.toList());
        List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());

        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
        if (StringUtils.isNotBlank(tableName)) {
            Query listQuery = new TermQuery(new Term("tableName", tableName));
            bq.add(listQuery, BooleanClause.Occur.MUST);
        }
        List<AdvancedRetrievalParams> notTableNameListNoHas = advancedRetrievalParamsList.stream().filter(s -> !s.getField().contains("-") && !s.getField().equals("tableName")).collect(Collectors.toList());
        List<AdvancedRetrievalParams> notTableNameListHasOne = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("-")).collect(Collectors.toList());
        List<AdvancedRetrievalParams> notTableNameListHasList = advancedRetrievalParamsList.stream().filter(s -> s.getField().contains("-") && !s.getField().equals("-")).collect(Collectors.toList());
        if (null != notTableNameList && notTableNameList.size() > 0) {
            if (notTableNameListNoHas != null && notTableNameListNoHas.size() > 0) {
                List<String> relations = notTableNameListNoHas.stream().map(AdvancedRetrievalParams::getRelation).distinct().collect(Collectors.toList());
                // With mixed relations, the conditions are folded left in list order, as ((c1 op
                // c2) op c3). A "not" step keeps the accumulated query as MUST and excludes the new
                // one. Conditions with a match other than "term" or "fuzzy" are skipped.
                if (relations.size() > 1) {
                    BooleanQuery.Builder firstBq = null;
                    for (int i = 0; i < notTableNameListNoHas.size(); i++) {
                        AdvancedRetrievalParams advancedRetrievalParams = notTableNameListNoHas.get(i);
                        if (!advancedRetrievalParams.getMatch().equals("term") && !advancedRetrievalParams.getMatch().equals("fuzzy")) {
                            continue;
                        }
                        String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                        if (firstBq == null) {
                            firstBq = new BooleanQuery.Builder();
                            Query query = null;
                            if (advancedRetrievalParams.getMatch().equals("term")) {
                                query = getTraditionalSimplifiedTermQuery(query, advancedRetrievalParams.getField(), searchKey);
                            }
                            if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                                query = getTraditionalSimplifiedFuzzyQuery(query, advancedRetrievalParams.getField(), searchKey);
                            }
                            firstBq.add(query, BooleanClause.Occur.SHOULD);
                        } else {
                            Query query = null;
                            BooleanQuery.Builder boolQuery = new BooleanQuery.Builder();
                            BooleanQuery.Builder resultQuery = new BooleanQuery.Builder();
                            if (advancedRetrievalParams.getMatch().equals("term")) {
                                query = getTraditionalSimplifiedTermQuery(query, advancedRetrievalParams.getField(), searchKey);
                            }
                            if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                                query = getTraditionalSimplifiedFuzzyQuery(query, advancedRetrievalParams.getField(), searchKey);
                            }
                            if (advancedRetrievalParams.getRelation().equals("must")) {
                                boolQuery.add(query, BooleanClause.Occur.MUST);
                                resultQuery.add(firstBq.build(), BooleanClause.Occur.MUST);
                                resultQuery.add(boolQuery.build(), BooleanClause.Occur.MUST);
                            }
                            if (advancedRetrievalParams.getRelation().equals("should")) {
                                boolQuery.add(query, BooleanClause.Occur.SHOULD);
                                resultQuery.add(firstBq.build(), BooleanClause.Occur.SHOULD);
                                resultQuery.add(boolQuery.build(), BooleanClause.Occur.SHOULD);
                            }
                            if (advancedRetrievalParams.getRelation().equals("not")) {
                                boolQuery.add(query, BooleanClause.Occur.MUST);
                                resultQuery.add(firstBq.build(), BooleanClause.Occur.MUST);
                                resultQuery.add(boolQuery.build(), BooleanClause.Occur.MUST_NOT);
                            }
                            firstBq = resultQuery;
                        }
                    }
                    if (firstBq != null) {
                        bq.add(firstBq.build(), BooleanClause.Occur.MUST);
                    }
                } else {
                    BooleanQuery.Builder bq1 = new BooleanQuery.Builder();
                    BooleanQuery.Builder bqShould1 = new BooleanQuery.Builder();
                    for (int i = 0; i < notTableNameListNoHas.size(); i++) {
                        AdvancedRetrievalParams advancedRetrievalParams = notTableNameListNoHas.get(i);
                        String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                        if (!StringUtils.isBlank(searchKey)) {
                            Query query = null;
                            if (advancedRetrievalParams.getMatch().equals("term")) {
                                query = getTraditionalSimplifiedTermQuery(query, advancedRetrievalParams.getField(), searchKey);
                            }
                            if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                                query = getTraditionalSimplifiedFuzzyQuery(query, advancedRetrievalParams.getField(), searchKey);
                            }
                            if (query != null) {
                                if (advancedRetrievalParams.getRelation().equals("must")) {
                                    bq1.add(query, BooleanClause.Occur.MUST);
                                }
                                if (advancedRetrievalParams.getRelation().equals("should")) {
                                    bqShould1.add(query, BooleanClause.Occur.SHOULD);
                                }
                                if (advancedRetrievalParams.getRelation().equals("not")) {
                                    bq1.add(query, BooleanClause.Occur.MUST_NOT);
                                }
                            }
                        }
                    }
                    if (bqShould1.build().clauses() != null && bqShould1.build().clauses().size() > 0) {
                        bqShould1.setMinimumNumberShouldMatch(1);
                        bq1.add(bqShould1.build(), BooleanClause.Occur.SHOULD);
                        bq1.setMinimumNumberShouldMatch(1);
                    }
                    bq.add(bq1.build(), BooleanClause.Occur.MUST);
                }
            }
            if (null != notTableNameListHasOne && notTableNameListHasOne.size() > 0) {
                for (int i = 0; i < notTableNameListHasOne.size(); i++) {
                    AdvancedRetrievalParams advancedRetrievalParams = notTableNameListHasOne.get(i);
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                    if (!StringUtils.isBlank(searchKey)) {
                        Query query = geneFuzzyQueryByKeyword2(notTableNameListHasOne, searchKey, tableName);
                        if (query != null) {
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
            if (notTableNameListHasList != null && notTableNameListHasList.size() > 0) {
                Query query = geneFuzzyQueryByKeyword3(notTableNameListHasList);
                if (query != null) {
                    bq.add(query, BooleanClause.Occur.MUST);
                }
            }
        }
        if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
            bqShould.setMinimumNumberShouldMatch(1);
            bq.add(bqShould.build(), BooleanClause.Occur.SHOULD);
            bq.setMinimumNumberShouldMatch(1);
        }

        return bq.build();
    }

    /**
     * 根据参数直接构建Query
     */
    public static Query createHigherQueryByParam(List<AdvancedRetrievalParams> advancedRetrievalParamsList, String tableName) throws ParseException, IOException {

        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
        if (StringUtils.isNotBlank(tableName)) {
            Query listQuery = new TermQuery(new Term("tableName", tableName));
            bq.add(listQuery, BooleanClause.Occur.MUST);
        }

        if (null != advancedRetrievalParamsList && advancedRetrievalParamsList.size() > 0) {

            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());
                if (StringUtils.isNotBlank(searchKey)) {
                    Query query = null;
                    if (advancedRetrievalParams.getMatch().equals("term")) {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                    }
                    if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                        Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                        Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                        Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                        BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                        fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                        query = fuzzyQuery.build();
                    }
                    if (advancedRetrievalParams.getMatch().equals("multi")) {
                        if (advancedRetrievalParams.getKeyword().contains(",")) {
                            String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                            BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length > 0) {
                                for (String split : splitArray) {
                                    inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);
                                }
                            }
                            BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                            inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                            query = inQueryResult.build();
                        } else {
                            query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                        }
                    }
                    if (query != null) {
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
        if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
            bqShould.setMinimumNumberShouldMatch(1);
            bq.add(bqShould.build(), BooleanClause.Occur.SHOULD);
            bq.setMinimumNumberShouldMatch(1);
        }

        return bq.build();
    }


    /**
     * 获取检索参数中字段数组
     */
    public static String getHigherFieldStr(String advancedRetrievalParamsStr, boolean resultSearch) {
        //分割符~~~
        List<String> higherFieldStrList = new ArrayList<>();
        if (StringUtils.isNotEmpty(advancedRetrievalParamsStr)) {

            List<AdvancedRetrievalParams> list = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            if (list != null && list.size() > 0) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (resultSearch) {
                            if (!list.get(i).getField().equals("-")) {
                                higherFieldStrList.add(list.get(i).getField().replaceAll("-", ""));
                            }
                        } else {
                            if (StringUtils.isNotBlank(list.get(i).getKeyword())) {
                                higherFieldStrList.add(list.get(i).getField());
                            }
                        }

                    }
                }
            }
        }
        // Duplicates are removed in first-seen order, and the names are joined with "~~~". With no
        // usable entries, the result is the empty string.
        List<String> newList = higherFieldStrList.stream().distinct().collect(Collectors.toList());
        String str = newList.stream().map(String::valueOf).collect(Collectors.joining("~~~"));

        return str;
    }

    /**
     * 获取检索参数中字段数组
     */
    public static String getHigherFieldStrByList(List<AdvancedRetrievalParams> list, String tableName) {
        List<String> higherFieldStrList = new ArrayList<>();
        String str = "";
        if (list != null && list.size() > 0) {
            List<AdvancedRetrievalParams> fieldsNoHas = list.stream().filter(obj -> !obj.getField().contains("-")).collect(Collectors.toList());
            List<AdvancedRetrievalParams> fieldsHasOne = list.stream().filter(obj -> obj.getField().contains("-") && !obj.getField().equals("-")).collect(Collectors.toList());
            if (fieldsNoHas.size() == 0) {
                for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap3.entrySet()) {
                    if (tableName.equals(entry.getKey())) {
                        str = LuceneDocumentConstants.tableNameWithSearchFieldMap3.get(entry.getKey());
                    }
                }
                if (fieldsHasOne != null && fieldsHasOne.size() > 0) {
                    for (int i = 0; i < fieldsHasOne.size(); i++) {
                        if (StringUtils.isNotBlank(fieldsHasOne.get(i).getKeyword())) {
                            // Prefixed fields are appended as "field:keyword" after the table's
                            // default field string, separated by "~~~".
                            str = str + "~~~" + fieldsHasOne.get(i).getField().replaceAll("-", "") + ":" + fieldsHasOne.get(i).getKeyword();
                        }

                    }
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.isNotBlank(list.get(i).getKeyword())) {
                        higherFieldStrList.add(list.get(i).getField().replaceAll("-", ""));
                    }
                }
                List<String> newList = higherFieldStrList.stream().distinct().collect(Collectors.toList());
                str = newList.stream().map(String::valueOf).collect(Collectors.joining("~~~"));
            }

        }

        return str;
    }

    /**
     * 多表组合检索的字段字符串
     */
    public static String getHigherFieldStrByListHome(List<AdvancedRetrievalParamsWithTable> highList) {
        List<String> higherFieldStrList = new ArrayList<>();
        String str = "";
        if (highList != null && highList.size() > 0) {
            for (AdvancedRetrievalParamsWithTable tmp : highList) {
                List<AdvancedRetrievalParams> list = tmp.getAdvancedRetrievalParamsList();
                String tableName = tmp.getTableName();
                if (list != null && list.size() > 0) {
                    List<AdvancedRetrievalParams> fieldsNoHas = list.stream().filter(obj -> !obj.getField().contains("-")).collect(Collectors.toList());
                    List<AdvancedRetrievalParams> fieldsHasOne = list.stream().filter(obj -> obj.getField().contains("-") && !obj.getField().equals("-")).collect(Collectors.toList());
                    if (fieldsNoHas.size() == 0) {
                        for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap2.entrySet()) {
                            if (tableName.equals(entry.getKey())) {
                                higherFieldStrList.addAll(Arrays.asList(LuceneDocumentConstants.tableNameWithSearchFieldMap2.get(entry.getKey()).split("~~~")));
                            }
                        }
                        if (fieldsHasOne != null && fieldsHasOne.size() > 0) {
                            for (int i = 0; i < fieldsHasOne.size(); i++) {
                                higherFieldStrList.add(fieldsHasOne.get(i).getField().replaceAll("-", ""));
                            }
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (StringUtils.isNotBlank(list.get(i).getKeyword())) {
                                higherFieldStrList.add(list.get(i).getField().replaceAll("-", ""));
                            }
                        }
                    }
                }
            }
            List<String> newList = higherFieldStrList.stream().distinct().collect(Collectors.toList());
            str = newList.stream().map(String::valueOf).collect(Collectors.joining("~~~"));
        }


        return str;
    }

    /**
     * 繁简体模糊查询
     */
    public static Query getTraditionalSimplifiedFuzzyQuery(Query query, String field, String searchKey) {
        AdvancedRetrievalParams advancedRetrievalParam = new AdvancedRetrievalParams();
        advancedRetrievalParam.setField(field);
        advancedRetrievalParam.setKeyword(searchKey);
        query = fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParam);
        return query;
    }

    /**
     * 繁简体转换及成词处理
     */
    public static Query getTraditionalSimplifiedTermQuery(Query query, String field, String searchKey) {
        List<String> boostFields = LuceneDocumentConstants.getBoostFields();

        // The "_keyword" field is matched whole in three forms: original, simplified and
        // traditional. The bare field is matched as a single term in the same three forms, so an
        // exact value and a token of the text can each make a hit.
        TermQuery originQuery = new TermQuery(new Term(field + "_keyword", searchKey));
        Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", ZhConverterUtil.toTraditional(searchKey)));
        TermQuery originQueryT = new TermQuery(new Term(field, searchKey));
        Query simplifiedQueryT = new TermQuery(new Term(field, ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQueryT = new TermQuery(new Term(field, ZhConverterUtil.toTraditional(searchKey)));

        float boost = 1;
        if (boostFields.contains(field)) {
            boost = 100f;
        }
        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        BoostQuery bstQuery = new BoostQuery(originQuery, boost);
        BoostQuery bst4Query = new BoostQuery(simplifiedQuery, boost);
        BoostQuery bst5Query = new BoostQuery(traditionalQuery, boost);
        BoostQuery bst1Query = new BoostQuery(originQueryT, boost == 100f ? 50 : 1);
        BoostQuery bst2Query = new BoostQuery(simplifiedQueryT, boost == 100f ? 50 : 1);
        BoostQuery bst3Query = new BoostQuery(traditionalQueryT, boost == 100f ? 50 : 1);

        builder.add(bstQuery, BooleanClause.Occur.SHOULD);
        builder.add(bst1Query, BooleanClause.Occur.SHOULD);
        builder.add(bst2Query, BooleanClause.Occur.SHOULD);
        builder.add(bst3Query, BooleanClause.Occur.SHOULD);
        builder.add(bst4Query, BooleanClause.Occur.SHOULD);
        builder.add(bst5Query, BooleanClause.Occur.SHOULD);

        return builder.build();
    }

    /**
     * 成词处理
     */
    public static Query termSearchByAdvancedRetrievalParams(AdvancedRetrievalParams advancedRetrievalParam) {
        String field = advancedRetrievalParam.getField();
        // This builds the same six clauses as getTraditionalSimplifiedTermQuery, but the keyword
        // is trimmed and escaped first, and the original and simplified "_keyword" forms are built
        // as WildcardQuery while the traditional one is a TermQuery.
        String searchKey = QueryParser.escape(advancedRetrievalParam.getKeyword().trim());
        List<String> boostFields = LuceneDocumentConstants.getBoostFields();

        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        Query originQuery = new WildcardQuery(new Term(field + "_keyword", searchKey));
        Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQuery = new TermQuery(new Term(field + "_keyword", ZhConverterUtil.toTraditional(searchKey)));
        Query originQueryT = new TermQuery(new Term(field, searchKey));
        Query simplifiedQueryT = new TermQuery(new Term(field, ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQueryT = new TermQuery(new Term(field, ZhConverterUtil.toTraditional(searchKey)));

        float boost = 1;
        if (boostFields.contains(field)) {
            boost = 100f;
        }
        BoostQuery bstQuery = new BoostQuery(originQuery, boost);
        BoostQuery bst4Query = new BoostQuery(simplifiedQuery, boost);
        BoostQuery bst5Query = new BoostQuery(traditionalQuery, boost);
        BoostQuery bst1Query = new BoostQuery(originQueryT, boost == 100f ? 50 : 1);
        BoostQuery bst2Query = new BoostQuery(simplifiedQueryT, boost == 100f ? 50 : 1);
        BoostQuery bst3Query = new BoostQuery(traditionalQueryT, boost == 100f ? 50 : 1);

        builder.add(bstQuery, BooleanClause.Occur.SHOULD);
        builder.add(bst1Query, BooleanClause.Occur.SHOULD);
        builder.add(bst2Query, BooleanClause.Occur.SHOULD);
        builder.add(bst3Query, BooleanClause.Occur.SHOULD);
        builder.add(bst4Query, BooleanClause.Occur.SHOULD);
        builder.add(bst5Query, BooleanClause.Occur.SHOULD);
        return builder.build();
    }

    /**
     * 模糊处理
     */
    public static Query fuzzySearchByAdvancedRetrievalParams(AdvancedRetrievalParams advancedRetrievalParam) {
        String field = advancedRetrievalParam.getField();
        // The keyword is trimmed before it is escaped, so surrounding spaces never reach a term. A
        // null keyword throws here.
        String searchKey = QueryParser.escape(advancedRetrievalParam.getKeyword().trim());
        List<String> boostFields = LuceneDocumentConstants.getBoostFields();

        BooleanQuery.Builder builder = new BooleanQuery.Builder();
        Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
        Query originQueryT = new TermQuery(new Term(field, searchKey));
        Query simplifiedQueryT = new TermQuery(new Term(field, ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQueryT = new TermQuery(new Term(field, ZhConverterUtil.toTraditional(searchKey)));

        float boost = 1;
        if (boostFields.contains(field)) {
            boost = 100f;
        }
        BoostQuery bstQuery = new BoostQuery(originQuery, boost);
        BoostQuery bst1Query = new BoostQuery(originQueryT, boost == 100f ? 50 : 1);
        BoostQuery bst2Query = new BoostQuery(simplifiedQueryT, boost == 100f ? 50 : 1);
        BoostQuery bst3Query = new BoostQuery(traditionalQueryT, boost == 100f ? 50 : 1);

        // The "*key*" clause on "_keyword" is added only when the escaped key is longer than 20
        // characters. Shorter keys match only through exact terms in the analysed field, in
        // original, simplified and traditional form.
        if (searchKey.length() > 20) {
            builder.add(bstQuery, BooleanClause.Occur.SHOULD);
        }
        builder.add(bst1Query, BooleanClause.Occur.SHOULD);
        builder.add(bst2Query, BooleanClause.Occur.SHOULD);
        builder.add(bst3Query, BooleanClause.Occur.SHOULD);

        return builder.build();
    }


    /**
     * 根据参数返回query
     */
    public static Query createHigherQueryByZr(List<AdvancedRetrievalParams> advancedRetrievalParamsList) throws ParseException, IOException {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (null != advancedRetrievalParamsList && advancedRetrievalParamsList.size() > 0) {
            String tableName = null;
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                if (advancedRetrievalParams.getField().equals("tableName")) {
                    tableName = advancedRetrievalParams.getKeyword();
                }
            }
            BooleanQuery.Builder bqOnlyTableName = new BooleanQuery.Builder();
            BooleanQuery.Builder bqNotTableName = new BooleanQuery.Builder();

            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                Query query = null;
                if (advancedRetrievalParams.getMatch().equals("term")) {
                    if (tableName != null && advancedRetrievalParams.getKeyword().equals(tableName)) {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField(), advancedRetrievalParams.getKeyword()));
                    } else {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                    }
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String searchKey = QueryParser.escape(advancedRetrievalParams.getKeyword());

                    if (advancedRetrievalParams.getField().equals("-")) {
                        query = geneFuzzyQueryByKeyword(tableName, searchKey);
                    } else {
                        Query originQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + searchKey + "*"));
                        Query simplifiedQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                        Query traditionalQuery = new WildcardQuery(new Term(advancedRetrievalParams.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));

                        BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                        fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                        fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);

                        query = fuzzyQuery.build();
                    }
                }
                if (advancedRetrievalParams.getMatch().equals("multi") && advancedRetrievalParams.getKeyword().contains(",")) {
                    String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                    BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                    if (splitArray != null && splitArray.length > 0) {
                        for (String split : splitArray) {
                            inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField(), split)), BooleanClause.Occur.SHOULD);
                        }
                    }
                    BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                    inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                    query = inQueryResult.build();
                }
                if (advancedRetrievalParams.getMatch().equals("multik") && StringUtils.isNotBlank(advancedRetrievalParams.getKeyword())) {
                    String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                    BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                    if (splitArray != null && splitArray.length > 0) {
                        for (String split : splitArray) {
                            inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);
                        }
                    }
                    BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                    inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                    query = inQueryResult.build();
                }
                // The range keyword is "low,high", both inclusive and compared as strings. An
                // empty second part, as in "low,", leaves the range open upwards.
                if (advancedRetrievalParams.getMatch().equals("range") && advancedRetrievalParams.getKeyword().contains(",")) {
                    String[] splitArray = advancedRetrievalParams.getKeyword().split(",", -1);
                    BooleanQuery.Builder rangeQuery = new BooleanQuery.Builder();
                    if (splitArray.length > 0) {
                        TermRangeQuery termRangeQuery = new TermRangeQuery(advancedRetrievalParams.getField(),new BytesRef(splitArray[0]),splitArray[1].isEmpty() ? null : new BytesRef(splitArray[1]),true,true);
                        rangeQuery.add(termRangeQuery, BooleanClause.Occur.MUST);
                        query = rangeQuery.build();
                    }
                }

                if (query != null) {
                    if (advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getKeyword().equals(tableName)) {
                        bqOnlyTableName.add(query, BooleanClause.Occur.FILTER);
                        continue;
                    }

                    if (advancedRetrievalParams.getRelation().equals("must")) {
                        // must conditions go into the table group here, not into the condition
                        // group.
                        bqOnlyTableName.add(query, BooleanClause.Occur.MUST);
                    }

                    if (advancedRetrievalParams.getRelation().equals("should")) {
                        bqNotTableName.add(query, BooleanClause.Occur.SHOULD);
                    }

                    if (advancedRetrievalParams.getRelation().equals("not")) {
                        bqNotTableName.add(query, BooleanClause.Occur.MUST_NOT);
                    }
                }
            }
            if (bqOnlyTableName.build().clauses() != null && bqOnlyTableName.build().clauses().size() > 0) {
                bq.add(bqOnlyTableName.build(), BooleanClause.Occur.MUST);
            }
            if (bqNotTableName.build().clauses() != null && bqNotTableName.build().clauses().size() > 0) {
                bq.add(bqNotTableName.build(), BooleanClause.Occur.MUST);
            }
        }

        return bq.build();
    }

}
