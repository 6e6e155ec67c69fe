/*
 * Turns advanced-retrieval conditions into Lucene queries, runs them to get pages, counts and
 * per-field group counts, turns hits into field maps with red-marked highlights, and writes entity
 * objects into the index. Each condition is a field, keyword, match type and relation, and
 * geneAdvancedParams can parse a list of them from URL-encoded JSON. Conditions are split by the
 * shape of their field name (no "-", exactly "-", or a name containing "-"), and each kind goes to
 * its own builder: the term and fuzzy helpers, which add simplified, traditional and variant
 * spellings, or the "-" expanders, which fan one keyword out over a table's configured search
 * fields. The per-condition queries are then joined with MUST, SHOULD or MUST_NOT by relation,
 * usually under a tableName clause; the "_keyword" copies and sort doc values that many queries
 * and sorts search exist only for the table and field pairs that addDocument finds in the
 * LuceneDocumentConstants maps.
 */
package com.gardanex.api.front2.utils;

import com.alibaba.fastjson.JSONObject;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AdvancedRetrievalParamsWithTable;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.lucene.analyzer.ReservePunctuationAnalyzer;
import com.gardanex.lucene.init.InitCharacter;
import com.gardanex.lucene.util.dto.IndexObjectDTO;
import com.gardanex.newspaper.domain.NewspaperContent;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.domain.NewspaperTemp;
import com.gardanex.periodical.domain.PeriodicalTemp;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.core.SimpleAnalyzer;
import org.apache.lucene.analysis.core.WhitespaceAnalyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.analysis.tokenattributes.CharTermAttribute;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.SortedDocValuesField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.BoostQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.PhraseQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherManager;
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

/**
 * Every member is static. Apart from tableNameFieldsMap the class keeps nothing between calls;
 * each method works on its arguments and on constant maps read from other classes.
 */
public class LuceneUtil2 {

    //表名与对应实体类字段的映射
    public static final Map<String, Field[]> tableNameFieldsMap = Collections.unmodifiableMap(new HashMap<String, Field[]>() {
        // The map is filled by the instance initializer of an anonymous HashMap subclass, which is
        // why that subclass declares serialVersionUID, and is then wrapped unmodifiable. Keys are
        // the values stored in each document's "tableName" field; the documentToMap methods look
        // up the entity's declared fields here to decide which stored fields to copy.
        // getDeclaredFields returns only fields declared on that class itself, not inherited ones,
        // and a table with no key here produces a map holding nothing but tableName.
        private static final long serialVersionUID = 1L;

        {
            put("zsk_product_temp", ProductTemp.class.getDeclaredFields());
            put("zsk_event_temp", EventTemp.class.getDeclaredFields());
            put("zsk_personal_temp", PersonalTemp.class.getDeclaredFields());
            put("zsk_geographical_temp", GeographicalTemp.class.getDeclaredFields());
            put("zsk_org_temp", OrgTemp.class.getDeclaredFields());
            put("zsk_relation", Relation.class.getDeclaredFields());
            put("tsk_book_temp", BookTemp.class.getDeclaredFields());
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
     * Produces the field and keyword pairs used for highlighting from per-table condition lists.
     * For each table it emits, in this order, the conditions whose field has no "-", then those
     * whose field contains "-" but is not exactly "-", each with every "-" removed, and then, if
     * any field is exactly "-", one pair per search field configured for that table. Example: "-"
     * with keyword k on a table configured as "title~~~author" yields (title, k) and (author, k).
     * Null or empty input returns an empty list.
     */
    public static List<SearceHigherFieldKeywordDTO2> getHigherFieldStrByListHomeReturnList(List<AdvancedRetrievalParamsWithTable> highList) {
        List<SearceHigherFieldKeywordDTO2> resList=new ArrayList<>();
        if(highList!=null&&highList.size()>0) {
            for(AdvancedRetrievalParamsWithTable tmp:highList) {
                List<AdvancedRetrievalParams> list=tmp.getAdvancedRetrievalParamsList();
                String tableName=tmp.getTableName();
                if(list!=null&&list.size()>0) {
                    // Every condition must have a non-null field, or these filters throw
                    // NullPointerException.
                    List<AdvancedRetrievalParams> fieldsNoHas=list.stream().filter(obj->!obj.getField().contains("-")).collect(Collectors.toList());
                    List<AdvancedRetrievalParams> fieldsHasLeft=list.stream().filter(obj->obj.getField().contains("-")&&!obj.getField().equals("-")).collect(Collectors.toList());;
                    List<AdvancedRetrievalParams> fieldsHasOne=list.stream().filter(obj->obj.getField().equals("-")).collect(Collectors.toList());;
                    if(fieldsNoHas!=null&&fieldsNoHas.size()>0) {
                        for(int i=0;i<fieldsNoHas.size();i++) {
                            if(StringUtils.isNotBlank(fieldsNoHas.get(i).getKeyword())) {
                                SearceHigherFieldKeywordDTO2 obj=new SearceHigherFieldKeywordDTO2();
                                obj.setField(fieldsNoHas.get(i).getField().replaceAll("-", ""));
                                obj.setKeyword(fieldsNoHas.get(i).getKeyword());
                                resList.add(obj);
                            }
                        }
                    }
                    if(fieldsHasLeft!=null&&fieldsHasLeft.size()>0) {
                        for(int i=0;i<fieldsHasLeft.size();i++) {
                            if(StringUtils.isNotBlank(fieldsHasLeft.get(i).getKeyword())) {
                                SearceHigherFieldKeywordDTO2 obj=new SearceHigherFieldKeywordDTO2();
                                obj.setField(fieldsHasLeft.get(i).getField().replaceAll("-", ""));
                                obj.setKeyword(fieldsHasLeft.get(i).getKeyword());
                                resList.add(obj);
                            }
                        }
                    }
                    // Unlike the two groups above, this group is not checked for a blank keyword,
                    // so a "-" condition with an empty keyword still yields pairs.
                    if(fieldsHasOne!=null&&fieldsHasOne.size()>0) {
                        // Walking the entries and comparing keys reaches the same value as a
                        // direct lookup; tableName must be non-null here or equals throws.
                        for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap2.entrySet()) {
                            if (tableName.equals(entry.getKey())) {
                                String str=LuceneDocumentConstants.tableNameWithSearchFieldMap2.get(entry.getKey());
                                String[] strs=str.split("~~~");
                                for(int i=0;i<strs.length;i++) {
                                    SearceHigherFieldKeywordDTO2 obj=new SearceHigherFieldKeywordDTO2();
                                    obj.setField(strs[i].replaceAll("-", ""));
                                    // Only the first "-" condition's keyword is used, even when
                                    // the table has several "-" conditions.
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

    //生成查询query
    public static Query createHigherQuery(List<AdvancedRetrievalParams> advancedRetrievalParamsListBefore,String tableName) throws ParseException, IOException {
        // Builds one table's query in three parts after dropping conditions with a blank keyword:
        // plain fields, whose relations are applied either flat or folded left to right; a "-"
        // field, whose keyword is spread over the table's configured search fields; and hyphenated
        // fields, grouped per field and added as one MUST. A non-blank tableName adds a MUST
        // clause on the "tableName" field. SHOULD clauses from the "-" part collect in bqShould
        // and are attached at the end.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList=advancedRetrievalParamsListBefore.stream()
                .filter(m->(StringUtils.isNotBlank(m.getKeyword()))).collect(Collectors.toList());
        // This list serves only as the guard below; the three lists after it are what build the
        // clauses.
        List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
        if(StringUtils.isNotBlank(tableName)){
            BoostQuery listQuery = new BoostQuery(new TermQuery(new Term("tableName", tableName)),1.0f);
            bq.add(listQuery, BooleanClause.Occur.MUST);
        }
        // The three filters split the conditions by field shape: no "-" at all (with any
        // "tableName" condition left out here), exactly "-", or a "-" inside a longer name such as
        // "a-b".
        List<AdvancedRetrievalParams> notTableNameListNoHas = advancedRetrievalParamsList.stream().filter(s -> !s.getField().contains("-")&&!s.getField().equals("tableName")).collect(Collectors.toList());
        List<AdvancedRetrievalParams> notTableNameListHasOne = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("-")).collect(Collectors.toList());
        List<AdvancedRetrievalParams> notTableNameListHasList = advancedRetrievalParamsList.stream().filter(s -> s.getField().contains("-")&&!s.getField().equals("-")).collect(Collectors.toList());
        if (null != notTableNameList && notTableNameList.size() > 0) {
            if(notTableNameListNoHas!=null&&notTableNameListNoHas.size()>0) {
                List<AdvancedRetrievalParams> notTableNameListNoHas1 = notTableNameListNoHas.stream().filter(s -> !s.getField().equals("sourceId")||!s.getField().equals("identifier")).collect(Collectors.toList());
                if(notTableNameListNoHas1!=null&&notTableNameListNoHas1.size()>0) {
                    // The number of distinct relations picks the branch: one distinct value, for
                    // example every condition "must", uses the flat build below, while two or more
                    // use the left-to-right fold.
                    List<String> relations=notTableNameListNoHas1.stream().map(AdvancedRetrievalParams::getRelation).distinct().collect(Collectors.toList());
                    // Mixed relations are folded in input order. Each step wraps the previous
                    // result and the new query together, under the relation of the new condition.
                    // With relations must, should, not on A, B, C the result is (A OR B) AND
                    // NOT(C) nested, so the evaluation order is left to right with no precedence.
                    if (relations.size()>1) {
                        // firstBq stays null until the first accepted condition. That condition's
                        // own relation is ignored; its query goes in as a lone SHOULD clause,
                        // which a builder with no other clauses requires to match.
                        BooleanQuery.Builder firstBq=null;
                        // The loop walks notTableNameListNoHas, not the filtered list it is
                        // guarded by. Conditions with a match other than "term" or "fuzzy" are
                        // skipped.
                        for(int i=0;i<notTableNameListNoHas.size();i++) {
                            AdvancedRetrievalParams advancedRetrievalParams=notTableNameListNoHas.get(i);
                            if (!advancedRetrievalParams.getMatch().equals("term") && !advancedRetrievalParams.getMatch().equals("fuzzy")) {
                                continue;
                            }
                            String searchKey = advancedRetrievalParams.getKeyword();
                            if (firstBq == null) {
                                firstBq = new BooleanQuery.Builder();
                                Query query = null;
                                if (advancedRetrievalParams.getMatch().equals("term")) {
                                    query =getTraditionalSimplifiedTermQuery(query,advancedRetrievalParams.getField(),searchKey);
                                }
                                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                                    query =getTraditionalSimplifiedFuzzyQuery(query,advancedRetrievalParams.getField(),searchKey);
                                }
                                firstBq.add(query, BooleanClause.Occur.SHOULD);
                            } else {
                                Query query=null;
                                // Each later condition gets two fresh builders: boolQuery holds
                                // the new query and resultQuery joins it with a snapshot of
                                // everything built so far.
                                BooleanQuery.Builder boolQuery=new BooleanQuery.Builder();
                                BooleanQuery.Builder resultQuery=new BooleanQuery.Builder();
                                if (advancedRetrievalParams.getMatch().equals("term")) {
                                    query =getTraditionalSimplifiedTermQuery(query,advancedRetrievalParams.getField(),searchKey);
                                }
                                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                                    query =getTraditionalSimplifiedFuzzyQuery(query,advancedRetrievalParams.getField(),searchKey);
                                }
                                if (advancedRetrievalParams.getRelation().equals("must")) {
                                    boolQuery.add(query, BooleanClause.Occur.MUST);
                                    // firstBq.build() takes the accumulated clauses as they stand;
                                    // the builder is then replaced by resultQuery, so the nesting
                                    // grows one level per condition.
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
                                // The new wrapper becomes the accumulator for the next condition;
                                // only the final wrapper is added to bq.
                                firstBq = resultQuery;
                            }
                        }
                        // firstBq remains null when every condition was skipped for its match
                        // type, and then nothing from this group is added.
                        if (firstBq != null) {
                            bq.add(firstBq.build(), BooleanClause.Occur.MUST);
                        }
                    } else {
                        // Flat build for a single shared relation: "must" and "not" clauses go
                        // straight into bq1, while "should" clauses go into bqShould1 so they can
                        // be required as a group.
                        BooleanQuery.Builder bq1 = new BooleanQuery.Builder();
                        BooleanQuery.Builder bqShould1 = new BooleanQuery.Builder();
                        for (int i = 0; i < notTableNameListNoHas.size(); i++) {
                            AdvancedRetrievalParams advancedRetrievalParams = notTableNameListNoHas.get(i);
                            String searchKey = advancedRetrievalParams.getKeyword();
                            if(StringUtils.isNotBlank(searchKey)){
                                Query query = null;
                                if (advancedRetrievalParams.getMatch().equals("term")) {
                                    query = getTraditionalSimplifiedTermQuery(query, advancedRetrievalParams.getField(), searchKey);
                                }
                                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                                    query = getTraditionalSimplifiedFuzzyQuery(query, advancedRetrievalParams.getField(), searchKey);
                                }
                                // query stays null for any match other than "term" or "fuzzy", and
                                // such a condition adds nothing.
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
                        // build() is called here only to inspect the clauses. Setting the minimum
                        // on both the inner group and bq1 makes at least one should condition
                        // required even when bq1 also holds MUST clauses; without it SHOULD would
                        // only raise the score. Example: should on A and B gives bq1 = (A OR B)
                        // with one of them required.
                        if (bqShould1.build().clauses() != null && bqShould1.build().clauses().size() > 0) {
                            bqShould1.setMinimumNumberShouldMatch(1);
                            bq1.add(bqShould1.build(), BooleanClause.Occur.SHOULD);
                            bq1.setMinimumNumberShouldMatch(1);
                        }
                        bq.add(bq1.build(), BooleanClause.Occur.MUST);
                    }
                }
            }
            // A "-" condition's keyword is searched across every configured search field of
            // tableName; the clause is placed by the condition's relation, with "should" clauses
            // held in bqShould until the end.
            if(notTableNameListHasOne!=null&&notTableNameListHasOne.size()>0) {
                for(int i=0;i<notTableNameListHasOne.size();i++) {
                    AdvancedRetrievalParams advancedRetrievalParams = notTableNameListHasOne.get(i);
                    String searchKey = advancedRetrievalParams.getKeyword();
                    if (StringUtils.isNotBlank(searchKey)) {
                        // The whole "-" list is passed, but only its field values matter there:
                        // they are all "-", so geneFuzzyQueryByKeyword2 takes the branch that
                        // reads the table's configured search fields, while the keyword comes from
                        // this one condition.
                        Query query = geneFuzzyQueryByKeyword2(notTableNameListHasOne,searchKey, tableName);
                        if(query!=null) {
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
            // The hyphenated conditions become one query, grouped by field, and it is added as
            // MUST whatever relations those conditions carry.
            if(notTableNameListHasList!=null&&notTableNameListHasList.size()>0) {
                Query query = geneFuzzyQueryByKeyword3(notTableNameListHasList);
                if(query!=null) {
                    bq.add(query, BooleanClause.Occur.MUST);
                }
            }
        }
        //should条件放入一个子查询，至少命中其中一个
        if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
            bqShould.setMinimumNumberShouldMatch(1);
            bq.add(bqShould.build(), BooleanClause.Occur.SHOULD);
            // The outer minimum makes the should group required alongside the MUST clauses;
            // without it, a document matching only the MUST clauses would also be returned.
            bq.setMinimumNumberShouldMatch(1);
        }
        return bq.build();
    }

    //生成查询query
    public static Query createHigherQueryTwoTable(List<AdvancedRetrievalParamsWithTable> advancedRetrievalParamsWithTables) throws ParseException, IOException {
        // Builds one sub-query per table entry, each made of its own conditions plus a MUST on
        // "tableName", and joins the entries as SHOULD with at least one required, so a document
        // matches when it satisfies any one table's entry. With a null or empty input the builder
        // has no clauses but still requires one SHOULD match, so the query matches no document.
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        if (advancedRetrievalParamsWithTables != null && !advancedRetrievalParamsWithTables.isEmpty()) {
            for (AdvancedRetrievalParamsWithTable entry : advancedRetrievalParamsWithTables) {
                String tableName = entry.getTableName();
                BooleanQuery.Builder bqEntry = new BooleanQuery.Builder();
                BooleanQuery.Builder bqShould = new BooleanQuery.Builder();  //负责处理should类型的条件
                List<AdvancedRetrievalParams> advancedRetrievalParamsList = entry.getAdvancedRetrievalParamsList();
                if (advancedRetrievalParamsList.size() == 0) {
                    //没有检索条件的情况构造一个只有字段的空查询
                    AdvancedRetrievalParams tmp = new AdvancedRetrievalParams("must", "-", "", "fuzzy");
                    // The placeholder is appended to the caller's own list, which therefore has to
                    // be mutable. Its empty keyword makes geneFuzzyQueryByKeyword2 return null, so
                    // the entry reduces to the tableName clause and matches every document of that
                    // table.
                    advancedRetrievalParamsList.add(tmp);
                }
                //对传进来的list进行分组处理,分出只有字段，有"-"且有字段的，还有剩下的普通的三类
                List<AdvancedRetrievalParams> notTableNameListNoHas = advancedRetrievalParamsList.stream().filter(s -> !s.getField().contains("-")).collect(Collectors.toList());
                List<AdvancedRetrievalParams> notTableNameListHasOne = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("-")).collect(Collectors.toList());
                List<AdvancedRetrievalParams> notTableNameListHasList = advancedRetrievalParamsList.stream().filter(s -> s.getField().contains("-")&&!s.getField().equals("-")).collect(Collectors.toList());
                //字段不带"-"的情形,按照普通的方式进行检索
                for(AdvancedRetrievalParams advancedRetrievalParam:notTableNameListNoHas) {
                    Query query = null;
                    String searchKey = advancedRetrievalParam.getKeyword();
                    if (advancedRetrievalParam.getMatch().equals("term")) {
                        query = termSearchByAdvancedRetrievalParams(advancedRetrievalParam);
                    }
                    if (advancedRetrievalParam.getMatch().equals("fuzzy")) {
                        query = fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParam);
                    }
                    if (advancedRetrievalParam.getMatch().equals("sfuzzy")) {
                        // "sfuzzy" is a prefix match on the untokenized copy of the field: keyword
                        // "ab" gives the pattern "ab*" on field_keyword, without any simplified or
                        // traditional forms.
                        query = new WildcardQuery(new Term(advancedRetrievalParam.getField() + "_keyword", searchKey + "*"));
                    }
                    // "multi" is handled only when the keyword contains a comma; a single value
                    // yields no query and the condition is dropped. Values are not trimmed, so "a,
                    // b" searches the terms "a" and " b" on the analyzed field.
                    if (advancedRetrievalParam.getMatch().equals("multi") && advancedRetrievalParam.getKeyword().contains(",")) {
                        String[] splitArray = advancedRetrievalParam.getKeyword().split(",");
                        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                        if (splitArray != null && splitArray.length > 0) {
                            for (String split : splitArray) {
                                inQuery.add(new TermQuery(new Term(advancedRetrievalParam.getField(), split)), BooleanClause.Occur.SHOULD);  //in查询的情况下是多个或者的关系
                            }
                        }
                        // Wrapping the any-of group as a lone MUST clause leaves its meaning
                        // unchanged: at least one listed value has to match.
                        BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                        inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                        query = inQueryResult.build();
                    }
                    // Same as "multi" but against field_keyword, so each value must equal the
                    // whole stored value rather than one token.
                    if (advancedRetrievalParam.getMatch().equals("multik") && advancedRetrievalParam.getKeyword().contains(",")) {
                        String[] splitArray = advancedRetrievalParam.getKeyword().split(",");
                        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                        if (splitArray != null && splitArray.length > 0) {
                            for (String split : splitArray) {
                                inQuery.add(new TermQuery(new Term(advancedRetrievalParam.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);  //in查询的情况下是多个或者的关系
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
                //处理字段只有"-"的情况,输入的关键词查询所有的带searchfield的字段
                if(null != notTableNameListHasOne && notTableNameListHasOne.size() > 0) {  //如果有字段只有“-”的情况，则列出所有的搜索字段按或者的关系进行查询
                    for(int i=0;i<notTableNameListHasOne.size();i++) {
                        AdvancedRetrievalParams advancedRetrievalParams = notTableNameListHasOne.get(i);
                        Query query = null;
                        String searchKey = advancedRetrievalParams.getKeyword();
                        query = geneFuzzyQueryByKeyword2(notTableNameListHasOne,searchKey, tableName);
                        if(query!=null){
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
                //处理字段有一个"-"的情况
                if(notTableNameListHasList!=null&&notTableNameListHasList.size()>0) {
                    Query query=geneFuzzyQueryByKeyword3(notTableNameListHasList);
                    if(query!=null) {
                        // These conditions are added to this table's entry as MUST, so they
                        // constrain only this table's results.
                        bqEntry.add(query,BooleanClause.Occur.MUST);
                    }
                }
                // The table clause is a scored MUST rather than a FILTER, so it also adds to each
                // hit's score.
                TermQuery tableNameQ = new TermQuery(new Term("tableName", tableName));
                bqEntry.add(tableNameQ, BooleanClause.Occur.MUST);
                // As in the other builders, both minimums are set so that within this entry at
                // least one should condition is required in addition to the MUST clauses.
                if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
                    bqShould.setMinimumNumberShouldMatch(1);
                    bqEntry.add(bqShould.build(), BooleanClause.Occur.SHOULD);
                    bqEntry.setMinimumNumberShouldMatch(1);
                }
                // Each table's entry is an alternative; the minimum of one set below makes the top
                // level an any-of over the entries.
                bq.add(bqEntry.build(), BooleanClause.Occur.SHOULD);
            }
        }
        bq.setMinimumNumberShouldMatch(1);
        return bq.build();
    }

    //生成表格数据，带高亮
    public static EasyUITableDataInfo geneTableDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher, Integer page, Integer rows, Sort luceneSort, String tableName, List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s,Highlighter highlighter) throws Exception {
        // Collects every hit, with the given sort or by relevance when luceneSort is null, and
        // then slices out one page. Example: page 3 with rows 10 gives start 20 and end 30; with
        // 25 hits end is clamped to 25, so five rows are returned. page is expected to start at 1;
        // a start at or past the hit count returns an empty page with the full total.
        Object o = luceneSort == null ? indexSearcher.search(higherQuery, Integer.MAX_VALUE) : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        // Both search overloads return TopDocs (the sorted one a subclass of it), so the cast
        // holds either way.
        TopDocs topDocs=(TopDocs) o;
        ScoreDoc[] scores = topDocs.scoreDocs;
        int start = (page - 1) * rows;
        int end = rows * page;
        if (end > new Long(topDocs.totalHits.value).intValue()) {
            end = new Long(topDocs.totalHits.value).intValue();
        }
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = LuceneUtil.documentToMap3(doc, tableName,fieldKeywordDTO2s,highlighter);
            pageList.add(documentToMap);
        }
        // The total is the full hit count as an int, not the size of the returned page.
        return new EasyUITableDataInfo(pageList, new Long(topDocs.totalHits.value).intValue());
    }

    //生成表格数据，带高亮
    public static EasyUITableDataInfo geneTableDataWithHighlight_gt(Query higherQuery, IndexSearcher indexSearcher, Integer page, Integer rows, Sort luceneSort, String tableName, List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s,Highlighter highlighter) throws Exception {
        // Same paging as geneTableDataWithHighlight; only the per-document mapper on LuceneUtil
        // differs.
        Object o = luceneSort == null ? indexSearcher.search(higherQuery, Integer.MAX_VALUE) : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        TopDocs topDocs=(TopDocs) o;
        ScoreDoc[] scores = topDocs.scoreDocs;
        int start = (page - 1) * rows;
        int end = rows * page;
        if (end > new Long(topDocs.totalHits.value).intValue()) {
            end = new Long(topDocs.totalHits.value).intValue();
        }
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = start; i < end; i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = LuceneUtil.documentToMap_gt(doc, tableName,fieldKeywordDTO2s,highlighter);
            pageList.add(documentToMap);
        }
        return new EasyUITableDataInfo(pageList, new Long(topDocs.totalHits.value).intValue());
    }

    /**
     * Copies each String-typed entity field of the table from the stored document into the map
     * and, for fields named in fieldKeywordDTO2s, adds "<field>_highlight": the HTML-encoded value
     * with every keyword form wrapped in a red font tag. It also writes "hasCount" and "titleHas"
     * once any field is highlighted.
     */
    public static Map<String, Object> documentToMap(Document document, String tableName, List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s, Highlighter highlighter) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // An empty tableName argument falls back to the document's stored "tableName", so hits
        // from several tables are each mapped with their own fields.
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
            // groupMap collects all keywords per field, so one field can be highlighted for
            // several keywords.
            groupMap = fieldKeywordDTO2s.stream().collect(Collectors.groupingBy(SearceHigherFieldKeywordDTO2::getField));
        }
        // hasCount is reassigned for every keyword rather than summed, so the map ends up with the
        // count for the last keyword processed in the last highlighted field; titleHas, once set
        // to 1, stays 1.
        int hasCount=0;
        int titleHas=0;   //标题是否命中高亮
        // A table missing from tableNameFieldsMap gives null here, and the map then holds only
        // "tableName".
        Field[] fields = tableNameFieldsMap.get(tableName);
        map.put("tableName", tableName);
        if (fields != null) {
            for (Field field : fields) {
                if (field.getType() == String.class) {
                    field.setAccessible(true);
                    String beanFieldName = field.getName();
                    String documentValue = document.get(beanFieldName);
                    map.put(beanFieldName, documentValue);
                    if (highlighterList.contains(beanFieldName) && document.get(beanFieldName) != null) {
                        List<SearceHigherFieldKeywordDTO2> childrenList = groupMap.get(beanFieldName);
                        // The value is encoded before tags are inserted, and the keywords are
                        // encoded the same way, so they still match the escaped text while the
                        // inserted tags stay unescaped. Example: "a<b" becomes "a&lt;b" before any
                        // replacement.
                        String highlighterStr=SimpleHTMLEncoder.htmlEncode(documentValue);
                        List<String> childrenHighlighterList = childrenList.stream().map(SearceHigherFieldKeywordDTO2::getKeyword).distinct().collect(Collectors.toList());
                        //将基本短语与其包含的子短语进行处理,避免子字符串对母字符串的高亮效果干扰
                        List<String> childrenHighlighterListAfter=new ArrayList<>();
                        // Each keyword is replaced by its longest chain of superstrings among the
                        // field's keywords (see getStr), so a short keyword is not marked
                        // separately inside a longer one. Example: keywords "ab" and "abc" both
                        // resolve to "abc", and after distinct only "abc" is highlighted.
                        for(int i=0;i<childrenHighlighterList.size();i++) {
                            String a=childrenHighlighterList.get(i);
                            List<String>resolvedKeywords=getStr(a,childrenHighlighterList);
                            childrenHighlighterListAfter.addAll(resolvedKeywords);
                        }
                        List<String> childrenHighlighterListAfter1=childrenHighlighterListAfter.stream().distinct().collect(Collectors.toList());
                        for(int i=0;i<childrenHighlighterListAfter1.size();i++){
                            String searchKey=childrenHighlighterListAfter1.get(i);
                            // The original, simplified and traditional forms are deduplicated
                            // before and after encoding, so a keyword whose conversions change
                            // nothing is searched only once.
                            String searchKey1=ZhConverterUtil.toSimple(searchKey);
                            String searchKey2=ZhConverterUtil.toTraditional(searchKey);
                            List<String>listBefore=new ArrayList<>();
                            listBefore.add(searchKey);
                            listBefore.add(searchKey1);
                            listBefore.add(searchKey2);
                            List<String> listAfter=listBefore.stream().distinct().map(SimpleHTMLEncoder::htmlEncode).distinct().collect(Collectors.toList());
                            // The count covers all forms of this keyword; any hit inside "title"
                            // sets titleHas.
                            hasCount=getHasCount(highlighterStr,listAfter);
                            if(hasCount>0&&beanFieldName.equals("title")){
                                titleHas=1;
                            }
                            for(int m=0;m<listAfter.size();m++) {
                                // replace marks every occurrence of this form; forms are applied
                                // in list order to the string already marked by the earlier ones.
                                if(highlighterStr.contains(listAfter.get(m))) {
                                    highlighterStr=highlighterStr.replace(listAfter.get(m),"<font color='red'>"+listAfter.get(m)+"</font>");
                                }
                            }
                        }
                        map.put(beanFieldName + "_highlight", highlighterStr);
                        map.put("hasCount", hasCount);
                        map.put("titleHas",titleHas);
                    }
                }
            }
        }
        return map;
    }

    /**
     * Counts occurrences of all given keywords in content, summed over the keywords. Splitting on
     * the quoted keyword with limit -1 keeps trailing empty pieces, so pieces minus one equals the
     * number of non-overlapping occurrences. Example: "abab" split on "ab" gives three empty
     * pieces, adding 2. An empty keyword list returns 0.
     */
    public static int getHasCount(String content,List<String>keyword){
        int hasCount=0;
        if(keyword.size()>0){
            for(int i=0;i<keyword.size();i++) {
                String[]list=content.split(Pattern.quote(keyword.get(i)), -1);
                if(list.length>0){
                    hasCount+=list.length-1;
                }
            }
        }
        return hasCount;
    }


    /**
     * Returns the longest chain of superstrings of a found in list, following the first longer
     * match each time. Example: a = "ab" and list ["ab","abc","abd"]: the longer matches are
     * ["abc","abd"]; recursion on "abc" finds nothing longer and returns ["abc"], so "abd" is not
     * returned for "ab". When a is not in the list or the list has one element, the first element
     * of list is returned instead; an empty list throws IndexOutOfBoundsException.
     */
    public static List<String>getStr(String a,List<String>list){
        List<String>b=new ArrayList<>();
        if(list.contains(a)&&list.size()>1){
            for(int i=0;i<list.size();i++){
                if(list.get(i).contains(a)&&list.get(i).length()>a.length()){
                    b.add(list.get(i));
                }
            }
            if(b.size()>0){
                return getStr(b.get(0),b);
            }
            else{
                b.add(a);
                return b;
            }
        }
        else{
            b.add(list.get(0));
            return b;
        }
    }

    //排序字段，如果排序字段为空，按照identifier进行排序
    public static Sort geneSort(String sort, String order) {
        // With both sort and order empty the result is relevance order; a SCORE sort field with
        // reverse false lists the best scores first.
        if (StringUtils.isEmpty(sort) && StringUtils.isEmpty(order)) {  //表示根据相关性进行排序
            return new Sort(new SortField(null, SortField.Type.SCORE, false));
        }
        // Otherwise the field defaults to "identifier" and a blank order to descending. "desc"
        // maps to reverse true and "asc" to false; any other value stays as given and counts as
        // reverse only if it is literally "true". Example: sort "title" with order "asc" gives an
        // ascending string sort on title.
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
        // A STRING sort needs sorted doc values on the field; addDocument writes them only for the
        // table and field pairs listed in sortedDocValuesMap.
        Sort luceneSort = new Sort(new SortField(sort, SortField.Type.STRING, order.equals("true")));
        if (sort.endsWith("~~~omr")) {  //这种是根据旧表的表明来选择多个字段进行排序，需要将表明转化成对应的字段集合，各字段按相关性进行排序
            String searchField = LuceneDocumentConstants.getSearchFieldByOldTableName(sort.replaceAll("~~~omr", ""));
            if (StringUtils.isNotEmpty(searchField)) {
                String[] split = searchField.split("~~~");
                List<SortField> sortList = new ArrayList<>();
                for (String field : split) {
                    // For SCORE fields reverse is order.equals("false"), the opposite test of the
                    // string sort, so "desc" (reverse false here) still gives the highest scores
                    // first.
                    SortField tmpSort = new SortField(field, SortField.Type.SCORE, order.equals("false"));
                    sortList.add(tmpSort);
                }
                luceneSort = new Sort(sortList.toArray(new SortField[sortList.size()]));
            }
        }
        // A "~~~sr" suffix replaces the sort with a single SCORE sort on the named field, using
        // the same flag as the "~~~omr" case.
        if (sort.endsWith("~~~sr")) {
            String searchField = sort.replaceAll("~~~sr", "");
            luceneSort = new Sort(new SortField(searchField, SortField.Type.SCORE, order.equals("false")));
        }
        return luceneSort;
    }


    public static Sort geneSortForTitleIndex(String sort, String order,List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s,String tableName){
        // Any highlight keyword returns null, which the table-data methods treat as relevance
        // order. With none, the result is an ascending string sort on the field configured for
        // this table in getBoostFieldsTitleIndexMap.
        if(fieldKeywordDTO2s.size()>0){
            return null;
        }
        else{
            String str="";
            for (Map.Entry<String, String> entry : LuceneDocumentConstants.getBoostFieldsTitleIndexMap.entrySet()) {
                if (tableName.equals(entry.getKey())) {
                      str=LuceneDocumentConstants.getBoostFieldsTitleIndexMap.get(entry.getKey());
                }
            }
            return new Sort(new SortField(str, SortField.Type.STRING, false));
        }
    }

    //生成查询query
    public static Query createHigherQueryByParam(List<AdvancedRetrievalParams> advancedRetrievalParamsList, String tableName) throws ParseException, IOException {
        // Flat builder in which every match targets the untokenized "<field>_keyword" copy: "term"
        // is an exact whole-value match, "fuzzy" a contains-match in original, simplified and
        // traditional forms, and "multi" an any-of over comma-separated values or an exact match
        // when there is no comma. Blank keywords are skipped, and a non-blank tableName adds a
        // MUST clause.
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();
        if(StringUtils.isNotBlank(tableName)){
            Query listQuery = new TermQuery(new Term("tableName", tableName));
            bq.add(listQuery, BooleanClause.Occur.MUST);
        }
        if (null != advancedRetrievalParamsList && advancedRetrievalParamsList.size() > 0) {
            for (AdvancedRetrievalParams advancedRetrievalParams : advancedRetrievalParamsList) {
                String searchKey = advancedRetrievalParams.getKeyword();
                if(StringUtils.isNotBlank(searchKey)){
                    Query query = null;
                    if (advancedRetrievalParams.getMatch().equals("term")) {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                    }
                    if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                        // "*x*" matches x anywhere in the whole stored value; the leading "*"
                        // leaves Lucene no prefix with which to narrow the terms it scans.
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
                        if(advancedRetrievalParams.getKeyword().contains(",")){
                            String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                            BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length > 0) {
                                for (String split : splitArray) {
                                    inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);  //in查询的情况下是多个或者的关系
                                }
                            }
                            BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                            inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                            query = inQueryResult.build();
                        }
                        else{  //term查询条件
                            query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                        }
                    }
                    // Relations other than "must", "should" or "not" add nothing.
                    if (query!=null) {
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
        //should条件放入一个子查询，至少命中其中一个
        if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
            bqShould.setMinimumNumberShouldMatch(1);
            bq.add(bqShould.build(), BooleanClause.Occur.SHOULD);
            // The outer minimum makes the should group required alongside the MUST clauses, as in
            // the other builders.
            bq.setMinimumNumberShouldMatch(1);
        }
        return bq.build();
    }


  /**
   * Builds one AND-ed part per condition list: each list is first normalised by
   * changeFirstSearchRelationParamsList, its tableName conditions become FILTER clauses that match
   * without scoring, and its other conditions are placed by relation; both groups join the result
   * as MUST, so a document must satisfy every non-empty list. "multin" conditions are instead
   * added as MUST_NOT straight onto the result.
   */
  public static Query createHigherQueryByMultipleCondition(String []boostFields,List<AdvancedRetrievalParams>... params) throws ParseException, IOException {
        BooleanQuery.Builder bq=new BooleanQuery.Builder();
        for(List<AdvancedRetrievalParams> param:params) {
            // An empty list is skipped; a null element throws NullPointerException.
            if (!param.isEmpty()&&param.size()>0){
                BooleanQuery.Builder tableQuery=new BooleanQuery.Builder();
                BooleanQuery.Builder conditionQuery=new BooleanQuery.Builder();
                // Reassigning the loop variable affects only this iteration, but the relation
                // rewrite has already changed the caller's condition objects in place.
                param=changeFirstSearchRelationParamsList(param);
                for (AdvancedRetrievalParams advancedRetrievalParams : param) {
                    Query query=null;
                    if (advancedRetrievalParams.getField().equals("tableName")){
                        query = new TermQuery(new Term(advancedRetrievalParams.getField(), advancedRetrievalParams.getKeyword()));
                        tableQuery.add(query, BooleanClause.Occur.FILTER);
                        continue;
                    }
                    String match=advancedRetrievalParams.getMatch();
                    String relation=advancedRetrievalParams.getRelation();
                    String field=advancedRetrievalParams.getField();
                    String keyword=advancedRetrievalParams.getKeyword();
                    if ("term".equals(match)) {
                        query=termSearchByAdvancedRetrievalParams(advancedRetrievalParams);
                    }
                    if ("fuzzy".equals(match)) {
                        query=fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParams);
                    }
                    // Here "multi" matches raw analyzed-field terms: comma-separated values give
                    // an any-of group, a single value one TermQuery.
                    if ("multi".equals(match)) {
                        if(keyword.contains(",")){
                            String[] splitArray = keyword.split(",");
                            BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length > 0) {
                                for (String split : splitArray) {
                                    inQuery.add(new TermQuery(new Term(field, split)), BooleanClause.Occur.SHOULD);  //in查询的情况下是多个或者的关系
                                }
                            }
                            BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                            inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                            query = inQueryResult.build();
                        }
                        else{  //term查询条件
                            query = new TermQuery(new Term(advancedRetrievalParams.getField(), advancedRetrievalParams.getKeyword()));
                        }
                    }
                    // "multik" is the same but on field_keyword, so each value must equal the
                    // whole stored value.
                    if ("multik".equals(match)) {
                        if(keyword.contains(",")){
                            String[] splitArray = keyword.split(",");
                            BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length > 0) {
                                for (String split : splitArray) {
                                    inQuery.add(new TermQuery(new Term(field + "_keyword", split)), BooleanClause.Occur.SHOULD);  //in查询的情况下是多个或者的关系
                                }
                            }
                            BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                            inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                            query = inQueryResult.build();
                        }
                        else{  //term查询条件
                            query = new TermQuery(new Term(field + "_keyword", keyword));
                        }
                    }
                    // "multin" excludes documents: every comma-separated value, or the single
                    // keyword, becomes a contains-match in original, simplified and traditional
                    // forms on field_keyword, added as its own MUST_NOT on the outer query
                    // whatever the relation. query stays null, so nothing reaches conditionQuery.
                    // Example: "a,b" excludes documents whose value contains a or contains b.
                    if ("multin".equals(match)) {
                        if(keyword.contains(",")){
                            String[] splitArray = keyword.split(",");
                            BooleanQuery.Builder multinQuery = new BooleanQuery.Builder();
                            if (splitArray != null && splitArray.length > 0) {
                                for (String split : splitArray) {
                                    String searchKey = split;
                                    Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
                                    Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                                    Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                                    BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                                    fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                                    fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                                    fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                                    bq.add(fuzzyQuery.build(),BooleanClause.Occur.MUST_NOT);
                                }
                            }
                        }
                        else{  //term查询条件
                            Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + keyword + "*"));
                            Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toSimple(keyword) + "*"));
                            Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toTraditional(keyword) + "*"));
                            BooleanQuery.Builder fuzzyQuery = new BooleanQuery.Builder();
                            fuzzyQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                            fuzzyQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                            bq.add(fuzzyQuery.build(),BooleanClause.Occur.MUST_NOT);
                        }
                    }
                    if(query!=null){
                        if("must".equals(relation)){
                            conditionQuery.add(query,BooleanClause.Occur.MUST);
                        }
                        if("should".equals(relation)){
                            conditionQuery.add(query,BooleanClause.Occur.SHOULD);
                        }
                        if("not".equals(relation)){
                            conditionQuery.add(query,BooleanClause.Occur.MUST_NOT);
                        }
                    }
                }
                // Empty groups are skipped, so a list without table or ordinary conditions adds no
                // empty MUST clause, which would match nothing.
                if (tableQuery.build().clauses() != null && tableQuery.build().clauses().size() > 0) {
                    bq.add(tableQuery.build(),BooleanClause.Occur.MUST);
                }
                if(conditionQuery.build().clauses() != null && conditionQuery.build().clauses().size() > 0){
                    bq.add(conditionQuery.build(),BooleanClause.Occur.MUST);
                }
            }
        }
      return bq.build();
    }


    /**
     *   查询简繁体检索，在field_keyword,field字段对应的简体，繁体中进行检索,加权字段的命中要高于其他字段
     */
    public static Query getTraditionalSimplifiedTermQuery(Query query,String field,String searchKey){
        // Returns six SHOULD clauses for one field: the keyword, its simplified and its
        // traditional form against field_keyword, and the same three as terms on the analyzed
        // field. When the field is in getBoostFields the keyword-copy clauses get 100 and the
        // analyzed ones 50; otherwise all get 1. Example for a boosted field "title" and keyword
        // k: title_keyword:k^100 and title:k^50 among the six.
        List<String> boostFields= LuceneDocumentConstants.getBoostFields();
        TermQuery originQuery = new TermQuery(new Term(field + "_keyword", searchKey));
        // A WildcardQuery with no "*" or "?" matches only the exact term, so these act as exact
        // matches unless the keyword itself holds those characters.
        Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", ZhConverterUtil.toTraditional(searchKey)));
        // A TermQuery on the analyzed field matches only when the keyword equals one whole token
        // produced at indexing time.
        TermQuery originQueryT = new TermQuery(new Term(field, searchKey));
        Query simplifiedQueryT = new TermQuery(new Term(field , ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQueryT = new TermQuery(new Term(field , ZhConverterUtil.toTraditional(searchKey)));
        float boost=1.0f;
        if(boostFields.contains(field)){
            boost=100.0f;
        }
        BooleanQuery.Builder builder=new BooleanQuery.Builder();
        BoostQuery bstQuery=new BoostQuery(originQuery,boost);
        BoostQuery bst4Query=new BoostQuery(simplifiedQuery,boost);
        BoostQuery bst5Query=new BoostQuery(traditionalQuery,boost);
        BoostQuery bst1Query=new BoostQuery(originQueryT,boost==100.0f?50.0f:1.0f);
        BoostQuery bst2Query=new BoostQuery(simplifiedQueryT,boost==100.0f?50.0f:1.0f);
        BoostQuery bst3Query=new BoostQuery(traditionalQueryT,boost==100.0f?50.0f:1.0f);
        builder.add(bstQuery,BooleanClause.Occur.SHOULD);
        builder.add(bst1Query,BooleanClause.Occur.SHOULD);
        builder.add(bst2Query,BooleanClause.Occur.SHOULD);
        builder.add(bst3Query,BooleanClause.Occur.SHOULD);
        builder.add(bst4Query,BooleanClause.Occur.SHOULD);
        builder.add(bst5Query,BooleanClause.Occur.SHOULD);
        return builder.build();
    }


    /**
     * Same six-clause shape and boosts as getTraditionalSimplifiedTermQuery, but the keyword is
     * trimmed first, so a null keyword throws, and on field_keyword the original form is a
     * wildcard query while the traditional form is a term query.
     */
    public static Query termSearchByAdvancedRetrievalParams(AdvancedRetrievalParams advancedRetrievalParam){
        String field = advancedRetrievalParam.getField();
        String searchKey = advancedRetrievalParam.getKeyword().trim();
        // The boost list is read on every call; only whether this field is in it matters.
        List<String> boostFields= LuceneDocumentConstants.getBoostFields();
        BooleanQuery.Builder builder=new BooleanQuery.Builder();
        Query originQuery = new WildcardQuery(new Term(field + "_keyword", searchKey));
        Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQuery = new TermQuery(new Term(field + "_keyword", ZhConverterUtil.toTraditional(searchKey)));
        Query originQueryT = new TermQuery(new Term(field, searchKey));
        Query simplifiedQueryT = new TermQuery(new Term(field , ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQueryT = new TermQuery(new Term(field , ZhConverterUtil.toTraditional(searchKey)));
        float boost=1.0f;
        if(boostFields.contains(field)){
            boost=100.0f;
        }
        BoostQuery bstQuery=new BoostQuery(originQuery,boost);
        BoostQuery bst4Query=new BoostQuery(simplifiedQuery,boost);
        BoostQuery bst5Query=new BoostQuery(traditionalQuery,boost);
        BoostQuery bst1Query=new BoostQuery(originQueryT,boost==100.0f?50.0f:1.0f);
        BoostQuery bst2Query=new BoostQuery(simplifiedQueryT,boost==100.0f?50.0f:1.0f);
        BoostQuery bst3Query=new BoostQuery(traditionalQueryT,boost==100.0f?50.0f:1.0f);
        builder.add(bstQuery,BooleanClause.Occur.SHOULD);
        builder.add(bst1Query,BooleanClause.Occur.SHOULD);
        builder.add(bst2Query,BooleanClause.Occur.SHOULD);
        builder.add(bst3Query,BooleanClause.Occur.SHOULD);
        builder.add(bst4Query,BooleanClause.Occur.SHOULD);
        builder.add(bst5Query,BooleanClause.Occur.SHOULD);
        return builder.build();
    }


    /**
     * Builds the fuzzy match as three term queries on the analyzed field, in original, simplified
     * and traditional forms, each boosted 50 for boost fields and 1 otherwise. The
     * contains-wildcard on field_keyword (boost 100 or 1) is added only when the trimmed keyword
     * is longer than 20 characters. Example: a 5-character keyword gives only the three term
     * clauses, so it must equal a whole indexed token; a 25-character keyword also matches any
     * value containing it.
     */
    public static Query fuzzySearchByAdvancedRetrievalParams(AdvancedRetrievalParams advancedRetrievalParam){
        String  field = advancedRetrievalParam.getField();
        String searchKey = advancedRetrievalParam.getKeyword().trim();
        List<String> boostFields= LuceneDocumentConstants.getBoostFields();
        BooleanQuery.Builder builder=new BooleanQuery.Builder();
        Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
        Query originQueryT = new TermQuery(new Term(field, searchKey));
        Query simplifiedQueryT = new TermQuery(new Term(field , ZhConverterUtil.toSimple(searchKey)));
        Query traditionalQueryT = new TermQuery(new Term(field , ZhConverterUtil.toTraditional(searchKey)));
        float boost=1.0f;
        if(boostFields.contains(field)){
            boost=100.0f;
        }
        BoostQuery bstQuery=new BoostQuery(originQuery,boost);
        BoostQuery bst1Query=new BoostQuery(originQueryT,boost==100.0f?50.0f:1.0f);
        BoostQuery bst2Query=new BoostQuery(simplifiedQueryT,boost==100.0f?50.0f:1.0f);
        BoostQuery bst3Query=new BoostQuery(traditionalQueryT,boost==100.0f?50.0f:1.0f);
        if(searchKey.length()>20){
            builder.add(bstQuery,BooleanClause.Occur.SHOULD);
        }
        builder.add(bst1Query,BooleanClause.Occur.SHOULD);
        builder.add(bst2Query,BooleanClause.Occur.SHOULD);
        builder.add(bst3Query,BooleanClause.Occur.SHOULD);
        return builder.build();

    }


    /**
     *   生成模糊查询：字段只有"-"时在该表所有检索字段中查询，否则在各自字段中查询，字段之间是或关系
     * @param searchKey
     * @param tableName
     * @return
     */
    public static Query geneFuzzyQueryByKeyword2(List<AdvancedRetrievalParams> advancedRetrievalParams, String searchKey, String tableName) {
        // When every condition's field is "-", the keyword is matched through
        // fuzzySearchByAdvancedRetrievalParams in each search field configured for tableName in
        // tableNameWithSearchFieldMap2; otherwise each non-"-" field, with its hyphens removed, is
        // used. All field queries are SHOULD, so a match in any one field suffices. Example:
        // configured "title~~~author" and keyword k give fuzzy(title,k) OR fuzzy(author,k). An
        // empty keyword returns null; a table with no configured entry leaves the query empty,
        // matching nothing.
        if (StringUtils.isNotEmpty(searchKey)) {  //查字段为“-”的情况，查询的所有的可以被查询的字段
            Query query=null;
            searchKey = searchKey.trim();
            BooleanQuery.Builder  bq=new BooleanQuery.Builder();
            List<String>fieldsStr=advancedRetrievalParams.stream().map(AdvancedRetrievalParams::getField).distinct().collect(Collectors.toList());
            if(fieldsStr.size()==1&&fieldsStr.get(0).equals("-")) {
                for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap2.entrySet()) {
                    if (tableName.equals(entry.getKey())) {
                        String searchFieldStr = LuceneDocumentConstants.tableNameWithSearchFieldMap2.get(entry.getKey());
                        if (StringUtils.isNotEmpty(searchFieldStr)) {
                            String[] fieldArr = searchFieldStr.split("~~~");
                            for(int idx=0;idx<fieldArr.length;idx++) {
                                String field = fieldArr[idx];
                                // The temporary params carry only field and keyword;
                                // fuzzySearchByAdvancedRetrievalParams reads nothing else.
                                AdvancedRetrievalParams advancedRetrievalParams1=new AdvancedRetrievalParams();
                                advancedRetrievalParams1.setField(field);
                                advancedRetrievalParams1.setKeyword(searchKey);
                                Query query1=fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParams1);
                                bq.add(query1, BooleanClause.Occur.SHOULD);
                            }
                        }
                    }
                }
            }
            else{
                 for(AdvancedRetrievalParams params:advancedRetrievalParams) {
                     String fieldBefore=params.getField();
                     if (!fieldBefore.equals("-")) {
                         String field=fieldBefore.replace("-","");
                         AdvancedRetrievalParams advancedRetrievalParams1=new AdvancedRetrievalParams();
                         advancedRetrievalParams1.setField(field);
                         advancedRetrievalParams1.setKeyword(searchKey);
                         Query query1=fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParams1);
                         bq.add(query1, BooleanClause.Occur.SHOULD);
                     }
                 }
            }
            return bq.build();
        }
        return null;
    }


    /**
     * Delegates to fuzzySearchByAdvancedRetrievalParams through a temporary params object, so the
     * keyword is trimmed and the over-20-character rule applies; the query argument is replaced by
     * the result.
     */
    public static Query getTraditionalSimplifiedFuzzyQuery(Query query,String field,String searchKey){
        AdvancedRetrievalParams advancedRetrievalParam=new AdvancedRetrievalParams();
        advancedRetrievalParam.setField(field);
        advancedRetrievalParam.setKeyword(searchKey);
        query = fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParam);
        return query;
    }



    /**
     *   按字段分组生成查询，同一字段的多个内容是或的关系，不同字段之间是并且的关系
     * @param advancedRetrievalParams
     * @return
     */
    public static Query geneFuzzyQueryByKeyword3(List<AdvancedRetrievalParams> advancedRetrievalParams) {
        // Groups the conditions with non-blank keywords by their raw field; keywords of one field
        // are alternatives (SHOULD) and each field group is a MUST. Example: ("a-x",k1),
        // ("a-x",k2), ("b-y",k3) become (ax matches k1 or k2) AND (by matches k3). Each keyword
        // goes through termSearchByAdvancedRetrievalParams on the field with every "-" removed.
        // Returns null when the list is empty or every keyword is blank.
        if (advancedRetrievalParams.size()>0) {
            List<AdvancedRetrievalParams>searchKeys=advancedRetrievalParams.stream()
                    .filter(m->(StringUtils.isNotBlank(m.getKeyword()))).collect(Collectors.toList());
            if(searchKeys.size()>0) {
                // groupingBy yields a HashMap, so field groups are added in hash order; that
                // changes clause order only, not which documents match.
                Map<String, List<AdvancedRetrievalParams>> map = searchKeys.stream().collect(Collectors.groupingBy(AdvancedRetrievalParams::getField));
                BooleanQuery.Builder boolQuery=new BooleanQuery.Builder();
                map.forEach((field, list) -> {
                    BooleanQuery.Builder bq=new BooleanQuery.Builder();
                    for(AdvancedRetrievalParams params:list) {
                        String fieldBefore=params.getField();
                        String searchKey=params.getKeyword().trim();
                        String match=params.getMatch();    //查询的类型
                        if(StringUtils.isNotBlank(searchKey)) {
                            if (!fieldBefore.equals("-")) {
                                String field_=fieldBefore.replace("-","");
                                Query resultQuery=null;
                                if("multik".equals(match)){
                                    // "multik" splits the keyword on commas and trims each value;
                                    // the values are alternatives within this field.
                                    List<String>keywordList=Arrays.asList(searchKey.split(","));
                                    BooleanQuery.Builder builder=new BooleanQuery.Builder();
                                    for(String keyword:keywordList){
                                        AdvancedRetrievalParams advancedRetrievalParams1=new AdvancedRetrievalParams();
                                        advancedRetrievalParams1.setField(field_);
                                        advancedRetrievalParams1.setKeyword(keyword.trim());
                                        Query query=termSearchByAdvancedRetrievalParams(advancedRetrievalParams1);
                                        builder.add(query,BooleanClause.Occur.SHOULD);
                                    }
                                    resultQuery=builder.build();
                                }
                                else{
                                    AdvancedRetrievalParams advancedRetrievalParams1=new AdvancedRetrievalParams();
                                    advancedRetrievalParams1.setField(field_);
                                    advancedRetrievalParams1.setKeyword(searchKey);
                                    resultQuery = termSearchByAdvancedRetrievalParams(advancedRetrievalParams1);
                                }
                                bq.add(resultQuery,BooleanClause.Occur.SHOULD);
                            }
                        }
                    }
                    boolQuery.add(bq.build(),BooleanClause.Occur.MUST);
                });
                return boolQuery.build();
            }
            return null;
        }
        return null;
    }


    /**
     *   根据第二个检索条件的关系调整首个非表名检索条件的关系，并将表名条件放到前面
     * @param advancedRetrievalParamsList
     * @return
     */
    public static List<AdvancedRetrievalParams> changeFirstSearchRelationParamsList(List<AdvancedRetrievalParams> advancedRetrievalParamsList){
        // Rewrites the first non-table condition's relation from the second one and returns a new
        // list with tableName conditions first. The setRelation calls change the caller's
        // condition objects in place; the returned list is new but holds the same objects.
        // Example: [A should, B must] makes A must; [A must, B should] makes A should; a lone term
        // or fuzzy condition always becomes must. The rewrite happens only when the deciding
        // condition's match is "term" or "fuzzy".
        List<AdvancedRetrievalParams> returnList=advancedRetrievalParamsList;
        if(advancedRetrievalParamsList!=null&&advancedRetrievalParamsList.size()>0) {
            List<AdvancedRetrievalParams> onlyTableNameList = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("tableName")).collect(Collectors.toList());
            List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());
            if(notTableNameList!=null){
               if(notTableNameList.size()==1){
                   if (notTableNameList.get(0).getMatch().equals("term")||notTableNameList.get(0).getMatch().equals("fuzzy"))
                   notTableNameList.get(0).setRelation("must");
               }
               if(notTableNameList.size()>=2){
                   if(notTableNameList.get(1).getRelation().equals("not")){   //首检索条件是其他条件的非条件
                       if(notTableNameList.get(1).getMatch().equals("term")||notTableNameList.get(1).getMatch().equals("fuzzy"))
                       notTableNameList.get(0).setRelation("must");
                   }
                   if(notTableNameList.get(1).getRelation().equals("must")){
                       if(notTableNameList.get(1).getMatch().equals("term")||notTableNameList.get(1).getMatch().equals("fuzzy"))
                       notTableNameList.get(0).setRelation("must");
                   }
                   if(notTableNameList.get(1).getRelation().equals("should")){
                       if(notTableNameList.get(1).getMatch().equals("term")||notTableNameList.get(1).getMatch().equals("fuzzy"))
                       notTableNameList.get(0).setRelation("should");
                   }
               }
            }
            returnList = new ArrayList<AdvancedRetrievalParams>();
            returnList.addAll(onlyTableNameList);  //将表名的条件放到前面，这样方便后面的and or not条件生成逻辑的处理
            returnList.addAll(notTableNameList);
        }
        return returnList;
    }

    /**
     *  配置表检索的查询条件
     * @param advancedRetrievalParamsList 检索条件
     * @param boostField 需要加权的字段集合，表示增大匹配度
     * @return
     */
    public static Query getMoreConditionQuery(List<AdvancedRetrievalParams> advancedRetrievalParamsList, String... boostField) {
        // getTableName runs before the size check and removes the first tableName condition from
        // the caller's list, so the list must be mutable and non-null, and the size test below
        // sees only the remaining conditions. Example: [tableName, A] takes the single-condition
        // branch, while [tableName, A, B] folds A and B. The table clause and the conditions are
        // then joined as two MUST clauses.
        BooleanQuery.Builder multiQuery = new BooleanQuery.Builder();
        BooleanQuery.Builder firstBq = null;
        BooleanQuery.Builder tbQuery = getTableName(advancedRetrievalParamsList);  //给表名构造一个带域的查询生成
        if (advancedRetrievalParamsList != null && advancedRetrievalParamsList.size() > 0) {
            // With two or more conditions they are folded left to right. Each new condition is
            // combined with everything before it, using MUST for "must", MUST with MUST_NOT for
            // "not", and SHOULD for any other relation.
            if(advancedRetrievalParamsList.size() > 1){
                for (int i = 0; i < advancedRetrievalParamsList.size(); i++) {
                    if (i == 0) {
                        firstBq = new BooleanQuery.Builder();
                        // The first condition's clauses go straight into firstBq and its relation
                        // is not consulted.
                        firstBq = getFirstTwoQuery(firstBq, advancedRetrievalParamsList.get(i), boostField);
                    } else {
                        firstBq= addQuery(advancedRetrievalParamsList.get(i), firstBq, boostField);
                    }
                }
            }else {
                // With one condition its relation is also ignored; its clauses are SHOULD
                // alternatives inside a group that is added below as MUST.
                firstBq=new BooleanQuery.Builder();
                for (AdvancedRetrievalParams params : advancedRetrievalParamsList) {
                    if (params.getMatch().equals("term")) {
                        getTermSubQuery(firstBq, params,getScore(params,boostField));
                    }else if (params.getMatch().equals("fuzzy")) {
                        getFuzzySubQuery(firstBq, params,getScore(params,boostField));
                    } else if (params.getMatch().equals("multik")) {
                        getInSubQuery(firstBq, params,getScore(params,boostField));
                    }
                }

            }
        }
        if(tbQuery != null && tbQuery.build().clauses().size() > 0){
            multiQuery.add(tbQuery.build(),BooleanClause.Occur.MUST);
        }
        if(firstBq!=null){
            multiQuery.add(firstBq.build(), BooleanClause.Occur.MUST);
        }
        return multiQuery.build();
    }

    /**
     *   生成首个检索条件的查询
     * @param tableQuery
     * @param p1 第一个检索条件
     * @param boostField 需要加权的字段集合
     * @return
     */
    private static BooleanQuery.Builder getFirstTwoQuery(BooleanQuery.Builder tableQuery, AdvancedRetrievalParams p1, String... boostField){
        // Adds the condition's clauses directly into the given builder; a match other than "term",
        // "fuzzy" or "multik" adds nothing.
        if (p1.getMatch().equals("term")) {
            getTermSubQuery(tableQuery, p1,getScore(p1,boostField));
        } else if (p1.getMatch().equals("fuzzy")) {
            getFuzzySubQuery(tableQuery, p1,getScore(p1,boostField));
        } else if (p1.getMatch().equals("multik")) {
            getInSubQuery(tableQuery, p1,getScore(p1,boostField));
        }
        return tableQuery;
    }
    /**
     *  根据字段的不同来对检索的字段加权
     * @param param
     * @param boostFields
     * @return
     */
    public static float getScore(AdvancedRetrievalParams param, String...boostFields) {
        // Gives earlier boost fields higher weight: with boostFields ["title","author","year"],
        // title scores 300, author 200, year 100 and any other field 0. A score of 0 makes the
        // sub-query helpers take their unboosted branch.
        float score = 0;
        if (boostFields!=null) {
            for (int i = 0; i < boostFields.length; i++) {
                if (boostFields[i].equals(param.getField())) {
                    return (boostFields.length - i) * 100f;
                }
            }
        }
        return score;
    }

    /**
     * Builds contains-matches for one keyword: on the raw field, on field_keyword, on its
     * simplified and traditional forms, and on each variant spelling from simpleVariantConvert.
     * With a positive boost the raw-field clause gets that boost and the simplified, traditional
     * and variant clauses get 50; without one all five are added unweighted. Every clause is
     * SHOULD on the given builder.
     */
    private static void getFuzzySubQuery(BooleanQuery.Builder bq, AdvancedRetrievalParams  params,float boost) {
        Query query = new WildcardQuery(new Term(params.getField(), "*" + params.getKeyword() + "*"));
		Query query1 = new WildcardQuery(new Term(params.getField() + "_keyword", "*" + params.getKeyword() + "*"));
        Query simplifiedQuery = new WildcardQuery(new Term(params.getField() + "_keyword", "*" + ZhConverterUtil.toSimple(params.getKeyword()) + "*"));
        Query traditionalQuery = new WildcardQuery(new Term(params.getField() + "_keyword", "*" + ZhConverterUtil.toTraditional(params.getKeyword()) + "*"));
        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
        // Variants are computed per character, so the group is empty when no character has a
        // mapping; an empty SHOULD group then matches nothing and only the other clauses count.
        List<String> list = simpleVariantConvert(params.getKeyword());
        list.forEach(sv -> {
         inQuery.add(new WildcardQuery(new Term(params.getField() + "_keyword", "*" + sv + "*")), BooleanClause.Occur.SHOULD);
        });
        if(boost>0f){
            BoostQuery bstQuery=new BoostQuery(query,boost);
            BoostQuery bst2Query=new BoostQuery(simplifiedQuery,50f);
            BoostQuery bst3Query=new BoostQuery(traditionalQuery,50f);
            BoostQuery bst4Query=new BoostQuery(inQuery.build(),50f);
            bq.add(bstQuery,BooleanClause.Occur.SHOULD);
            bq.add(bst2Query,BooleanClause.Occur.SHOULD);
            bq.add(bst3Query,BooleanClause.Occur.SHOULD);
            bq.add(bst4Query,BooleanClause.Occur.SHOULD);
        }else{
            bq.add(query,BooleanClause.Occur.SHOULD);
			bq.add(query1,BooleanClause.Occur.SHOULD);
            bq.add(simplifiedQuery,BooleanClause.Occur.SHOULD);
            bq.add(traditionalQuery,BooleanClause.Occur.SHOULD);
            bq.add(inQuery.build(),BooleanClause.Occur.SHOULD);
        }
    }

    /**
     * Exact-match counterpart of getFuzzySubQuery, on field_keyword only: the keyword, its
     * simplified and traditional forms and its variant spellings, all without added wildcards; the
     * boosted branch weights the keyword clause by boost and the others by 50.
     */
    private static void getTermSubQuery(BooleanQuery.Builder bq, AdvancedRetrievalParams params,float boost) {
        Query query1 = new TermQuery(new Term(params.getField() + "_keyword", params.getKeyword()));
        Query simplifiedQuery = new WildcardQuery(new Term(params.getField() + "_keyword", ZhConverterUtil.toSimple(params.getKeyword())));
        Query traditionalQuery = new WildcardQuery(new Term(params.getField() + "_keyword", ZhConverterUtil.toTraditional(params.getKeyword())));
        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
        List<String> list = simpleVariantConvert(params.getKeyword());
        list.forEach(sv -> {
            inQuery.add(new WildcardQuery(new Term(params.getField() + "_keyword", sv)), BooleanClause.Occur.SHOULD);
        });
        if(boost>0f) {
            BoostQuery bstQuery=new BoostQuery(query1,boost);
            BoostQuery bst2Query=new BoostQuery(simplifiedQuery,50f);
            BoostQuery bst3Query=new BoostQuery(traditionalQuery,50f);
            BoostQuery bst4Query=new BoostQuery(inQuery.build(),50f);
            bq.add(bstQuery, BooleanClause.Occur.SHOULD);
            bq.add(bst2Query, BooleanClause.Occur.SHOULD);
            bq.add(bst3Query, BooleanClause.Occur.SHOULD);
            bq.add(bst4Query, BooleanClause.Occur.SHOULD);
        }else{
            bq.add(query1,BooleanClause.Occur.SHOULD);
            bq.add(simplifiedQuery,BooleanClause.Occur.SHOULD);
            bq.add(traditionalQuery,BooleanClause.Occur.SHOULD);
            bq.add(inQuery.build(),BooleanClause.Occur.SHOULD);
        }
    }

    /**
     * Moves the first tableName condition out of the list into a MUST term query on "tableName".
     * The loop breaks right after remove, so the for-each iterator is never advanced over the
     * modified list, which would throw ConcurrentModificationException. Later tableName conditions
     * stay in the list.
     */
    private static BooleanQuery.Builder getTableName(List<AdvancedRetrievalParams> advancedRetrievalParamsList) {
        BooleanQuery.Builder tableQuery = new BooleanQuery.Builder();
        for(AdvancedRetrievalParams params:advancedRetrievalParamsList){
            if (params.getField().equals("tableName")) {
                Query tbQuery = new TermQuery(new Term(params.getField(), params.getKeyword()));
                advancedRetrievalParamsList.remove(params);
                tableQuery.add(tbQuery, BooleanClause.Occur.MUST);
                break;
            }
        }
        return tableQuery;
    }

    /**
     * Wraps the accumulated query and the new condition's query as two siblings under one new
     * builder. Both siblings get MUST when the relation is "must"; for "not" the accumulated
     * query gets MUST and the new one MUST_NOT; otherwise both get SHOULD. Deep
     * condition lists therefore produce nested queries whose depth grows by one level per
     * condition.
     */
    private static BooleanQuery.Builder addQuery (AdvancedRetrievalParams params, BooleanQuery.Builder bq,String...boostField){
        // boolQuery holds only the new condition's clauses; resultQuery is the new accumulator
        // handed back to the caller.
        BooleanQuery.Builder boolQuery=new BooleanQuery.Builder();
        BooleanQuery.Builder resultQuery=new BooleanQuery.Builder();
        if (params.getMatch().equals("term")) {
            getTermSubQuery(boolQuery, params,getScore(params,boostField));
        } else if (params.getMatch().equals("fuzzy")) {
            getFuzzySubQuery(boolQuery, params,getScore(params,boostField));
        } else if (params.getMatch().equals("multik")) {
            getInSubQuery(boolQuery, params, getScore(params,boostField));
        }
        // Example: A, then B with "not", then C with "should" gives ((A AND NOT B) OR C); the fold
        // has no precedence, each step applying to everything before it.
        resultQuery.add(bq.build(),params.getRelation().equals("must")||params.getRelation().equals("not")?BooleanClause.Occur.MUST:BooleanClause.Occur.SHOULD);
        resultQuery.add(boolQuery.build(),params.getRelation().equals("must")?BooleanClause.Occur.MUST:params.getRelation().equals("not")?BooleanClause.Occur.MUST_NOT:BooleanClause.Occur.SHOULD);
        return  resultQuery;
    }




    public static Query createHigherQuery4(List<AdvancedRetrievalParams> advancedRetrievalParamsList, String tableName,List<String> boostFields) throws ParseException, IOException {
        // Flat builder over term and fuzzy conditions only, using
        // termSearchByAdvancedRetrievalParams and fuzzySearchByAdvancedRetrievalParams; tableName
        // conditions in the list are left out and the tableName argument supplies the table clause
        // instead.
        List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());

        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        BooleanQuery.Builder bqShould = new BooleanQuery.Builder();

        if (null != notTableNameList && notTableNameList.size() > 0) {
            for (AdvancedRetrievalParams advancedRetrievalParams : notTableNameList) {
                Query query = null;
                if (advancedRetrievalParams.getMatch().equals("term")) {
                    query = termSearchByAdvancedRetrievalParams(advancedRetrievalParams);
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    query=fuzzySearchByAdvancedRetrievalParams(advancedRetrievalParams);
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
        // Should conditions form one required any-of group, as in createHigherQuery.
        if (bqShould.build().clauses() != null && bqShould.build().clauses().size() > 0) {
            bqShould.setMinimumNumberShouldMatch(1);
            bq.add(bqShould.build(), BooleanClause.Occur.SHOULD);
            bq.setMinimumNumberShouldMatch(1);
        }
        return bq.build();
    }

    /**
     * Splits the keyword on commas, untrimmed, into exact terms on field_keyword as alternatives;
     * a keyword without a comma gives one term. With a positive boost the whole group is weighted
     * once.
     */
    private static void getInSubQuery(BooleanQuery.Builder bq, AdvancedRetrievalParams params, float boost) {
        BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
        String[] splitArray = params.getKeyword().split(",");
        if (splitArray.length > 0) {
            for (String split : splitArray) {
                 inQuery.add(new TermQuery(new Term(params.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);  //in查询的情况下是多个或者的关系
            }
        }
        if(boost>0f) {
            BoostQuery bstQuery=new BoostQuery(inQuery.build(),boost);
            bq.add(bstQuery, BooleanClause.Occur.SHOULD);
        }
        else{
            bq.add(inQuery.build(), BooleanClause.Occur.SHOULD);
        }
    }


    /**
     * Builds whole-keyword spellings in which one character is swapped for a mapped alternative.
     * For each character both InitCharacter maps are read, and every comma-separated alternative
     * produces a copy of param with all occurrences of that character replaced. Example: with x
     * mapped to "p,q", "xyx" gives "pyp" and "qyq". Swaps are not combined across characters, and
     * a repeated character produces its copies once per occurrence, so the list can hold
     * duplicates.
     */
    private static List<String> simpleVariantConvert(String param) {
        List<String> result = new ArrayList<>();
        String[] split = param.split("");
        for (String s : split) {
            String simpleToVariant = InitCharacter.simpleToVariantMap.get(s);//简体字转异体字；
            if (StringUtils.isNotBlank(simpleToVariant)) {
                String[] splitArray = simpleToVariant.split(",");
                for (String s1 : splitArray) {
                    result.add(param.replaceAll(s, s1));
                }
            }
            String variantToSimple = InitCharacter.variantToSimpleMap.get(s);//异体字转简体字
            if (StringUtils.isNotBlank(variantToSimple)) {
                String[] splitArray = variantToSimple.split(",");
                for (String s1 : splitArray) {
                    result.add(param.replaceAll(s, s1));
                }
            }
        }
        return result;
    }


    //生成表根名查询params

    public static List<AdvancedRetrievalParams> geneTableNameParams(String tableName) {
        // The constructor takes relation, field, keyword and match in that order, giving a "must"
        // term condition on "tableName". The list is a mutable ArrayList, so builders such as
        // getTableName can remove from it.
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        AdvancedRetrievalParams tableNameParams = new AdvancedRetrievalParams("must", "tableName", tableName, "term");
        advancedRetrievalParamsList.add(tableNameParams);
        return advancedRetrievalParamsList;
    }

    /**
     * URL-decodes the parameter as UTF-8, parses it as a JSON array of conditions and keeps those
     * with non-empty keyword and field. From each kept field every occurrence of type followed by
     * "-" is removed; replaceAll treats that prefix as a regular expression. Example: type "book"
     * turns "book-title" into "title", while "-" alone stays as is. Malformed encoding or JSON
     * throws to the caller.
     */
    public static List<AdvancedRetrievalParams> geneAdvancedParams(String advancedRetrievalParams, String type) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
        if (StringUtils.isNotBlank(advancedRetrievalParams)) {
            String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
            List<AdvancedRetrievalParams> highList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
            if (highList != null && highList.size() > 0) {
                List<AdvancedRetrievalParams> filterList = new ArrayList<AdvancedRetrievalParams>();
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

    /**
     * 分组查询
     */
    public static List<LuceneGroupCountDTO> getQueryGroupResult(IndexSearcher indexSearcher, Query higherQuery, String groupField) throws ParseException, IOException {
        // Groups the query's hits by the values of groupField and returns one count per group, at
        // most 5000 groups from offset 0. The field needs sorted doc values, which addDocument
        // writes for "tableName" and for configured fields. Hits without a value are skipped. Any
        // exception is printed and null is returned, so callers must handle null as well as an
        // empty list.
        try {
            List<LuceneGroupCountDTO> returnList = new ArrayList<>();
            // 分组查询
            GroupingSearch groupingSearch = new GroupingSearch(groupField);
            TopGroups<BytesRef> result = groupingSearch.search(indexSearcher, higherQuery, 0, 5000);
            for (GroupDocs<BytesRef> groupDocs : result.groups) {
                if (groupDocs != null && groupDocs.groupValue != null) {
                    // totalHits.value is the number of matching documents in this group.
                    LuceneGroupCountDTO tmp = new LuceneGroupCountDTO(groupField, groupDocs.groupValue.utf8ToString(), groupDocs.totalHits.value);
                    returnList.add(tmp);
                }
            }
            return returnList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 按多个字段分别分组查询
     */
    public static Map<String, List<LuceneGroupCountDTO>> getQueryGroupsResult(IndexSearcher indexSearcher, Query higherQuery, String[] groupFieldList) throws ParseException, IOException {
        // Runs one grouping search per field; a field whose grouping fails is stored with a null
        // list rather than left out.
        Map<String, List<LuceneGroupCountDTO>> resultMap = new HashMap<>();
        if (groupFieldList != null && groupFieldList.length > 0) {
            for (String groupField : groupFieldList) {
                List<LuceneGroupCountDTO> queryGroupResult = getQueryGroupResult(indexSearcher, higherQuery, groupField);
                resultMap.put(groupField, queryGroupResult);
            }
        }
        return resultMap;
    }

    /**
     * 生成查询query，按must、should、not关系分组，各组通过createHigherQueryOld生成
     * @param advancedRetrievalParamsList
     * @return
     * @throws ParseException
     * @throws IOException
     */
    public static Query createHigherQuery2(List<AdvancedRetrievalParams> advancedRetrievalParamsList) throws ParseException, IOException {
        // The shape is (tableName AND must AND NOT not) OR (tableName AND should group), with at least one of
        // the two required. Each group is built separately through createHigherQueryOld.
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        // Table conditions go into both halves built below, so each half is limited to the table
        // on its own.
        List<AdvancedRetrievalParams> onlyTableNameList = advancedRetrievalParamsList.stream().filter(s -> s.getField().equals("tableName")).collect(Collectors.toList());
        List<AdvancedRetrievalParams> notTableNameList = advancedRetrievalParamsList.stream().filter(s -> !s.getField().equals("tableName")).collect(Collectors.toList());
        // 过滤
        List<AdvancedRetrievalParams> mustList = notTableNameList.stream().filter(s -> s.getRelation().equals("must")).collect(Collectors.toList());
        // Conditions are split by relation; one with any other relation is in none of the three
        // lists and is ignored.
        List<AdvancedRetrievalParams> shouldList = notTableNameList.stream().filter(s -> s.getRelation().equals("should")).collect(Collectors.toList());
        List<AdvancedRetrievalParams> notList = notTableNameList.stream().filter(s -> s.getRelation().equals("not")).collect(Collectors.toList());

        BooleanQuery.Builder mustAndNotBuilder = new BooleanQuery.Builder();
        if (onlyTableNameList != null && onlyTableNameList.size() > 0) {
            mustAndNotBuilder.add(createHigherQueryOld(onlyTableNameList), BooleanClause.Occur.MUST);  //查询表名的部分是must关系
        }
        // 处理must关系
        if (mustList != null && mustList.size() > 0) {
            mustAndNotBuilder.add(createHigherQueryOld(mustList), BooleanClause.Occur.MUST);
        }
        // Each condition whose relation is "not" is built on its own as a "must" copy and
        // excluded through its own MUST_NOT clause.
        if (notList != null && notList.size() > 0) {
            for (AdvancedRetrievalParams notParams : notList) {
                // The copy is marked "must" so that createHigherQueryOld places it as a MUST
                // clause and the outer MUST_NOT excludes it once; keeping "not" would put a
                // MUST_NOT inside the built query, which the outer one would negate again. The
                // copy also leaves the caller's object unchanged.
                AdvancedRetrievalParams notCopy = new AdvancedRetrievalParams("must", notParams.getField(), notParams.getKeyword(), notParams.getMatch());
                mustAndNotBuilder.add(createHigherQueryOld(Collections.singletonList(notCopy)), BooleanClause.Occur.MUST_NOT);
            }
        }
        // The must-and-not half is added when it has must or not conditions, or when there are no
        // should conditions. Example: a table with only should conditions skips it; otherwise that
        // half would be just the table clause, every document of the table would satisfy the
        // required SHOULD, and the should conditions would no longer restrict the results.
        if (mustAndNotBuilder.build().clauses() != null && mustAndNotBuilder.build().clauses().size() > 0
                && (mustList.size() + notList.size() > 0 || shouldList.isEmpty())) {
            bq.add(mustAndNotBuilder.build(), BooleanClause.Occur.SHOULD);
        }
        if (shouldList != null && shouldList.size() > 0) {
            // A fresh list keeps the table conditions ahead of the should conditions without
            // changing onlyTableNameList.
            List<AdvancedRetrievalParams> shouldWithTableList = new ArrayList<>(onlyTableNameList);
            shouldWithTableList.addAll(shouldList);
            Query shouldListQuery = createHigherQueryOld(shouldWithTableList);
            bq.add(shouldListQuery, BooleanClause.Occur.SHOULD);
        }
        // At least one half is required, which gives the OR between the two halves.
        bq.setMinimumNumberShouldMatch(1);
        return bq.build();
    }

    /**
     * 生成查询query
     * @param advancedRetrievalParamsList
     * @return
     * @throws ParseException
     * @throws IOException
     */
    public static Query createHigherQueryOld(List<AdvancedRetrievalParams> advancedRetrievalParamsList) throws ParseException, IOException {
        // The relation rewrite also moves tableName conditions to the front and changes the
        // caller's condition objects. tableName below ends up as the keyword of the last tableName
        // condition.
        advancedRetrievalParamsList=changeFirstSearchRelationParamsList(advancedRetrievalParamsList);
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
                    // A term condition whose keyword equals the table name is matched on the raw
                    // field, which is how the "tableName" condition hits the StringField written
                    // by addDocument; every other term condition matches the whole value on
                    // field_keyword.
                    if (tableName != null && advancedRetrievalParams.getKeyword().equals(tableName)) {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField(), advancedRetrievalParams.getKeyword()));
                    } else {
                        query = new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", advancedRetrievalParams.getKeyword()));
                    }
                }
                if (advancedRetrievalParams.getMatch().equals("fuzzy")) {
                    String searchKey = advancedRetrievalParams.getKeyword();
                    if(advancedRetrievalParams.getField().equals("-")){  //为"-"是表示查询所有可以被查询的字段
                        // geneFuzzyQueryByKeyword returns null for an empty keyword, and the
                        // condition then adds nothing.
                        query = geneFuzzyQueryByKeyword(tableName, searchKey);
                    }
                    else{
                        // Contains-matches on field_keyword in original, simplified and
                        // traditional forms, as alternatives.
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
                // Without a comma "multi" gives no query and the condition is dropped; "multik"
                // below behaves the same.
                if (advancedRetrievalParams.getMatch().equals("multi") && advancedRetrievalParams.getKeyword().contains(",")) {
                    String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                    BooleanQuery.Builder inQuery = new BooleanQuery.Builder();
                    if (splitArray != null && splitArray.length > 0) {
                        for (String split : splitArray) {
                            inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField(), split)), BooleanClause.Occur.SHOULD);  //in查询的情况下是多个或者的关系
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
                            inQuery.add(new TermQuery(new Term(advancedRetrievalParams.getField() + "_keyword", split)), BooleanClause.Occur.SHOULD);  //in查询的情况下是多个或者的关系
                        }
                    }
                    BooleanQuery.Builder inQueryResult = new BooleanQuery.Builder();
                    inQueryResult.add(inQuery.build(), BooleanClause.Occur.MUST);
                    query = inQueryResult.build();

                }
                // "multin" excludes each comma-separated value as an exact token on the analyzed
                // field, added as MUST_NOT directly on bq; a value without a comma adds nothing.
                if (advancedRetrievalParams.getMatch().equals("multin") && advancedRetrievalParams.getKeyword().contains(",")) {
                    String[] splitArray = advancedRetrievalParams.getKeyword().split(",");
                    if (splitArray != null && splitArray.length > 0) {
                        for (String split : splitArray) {
                            bq.add(new TermQuery(new Term(advancedRetrievalParams.getField(), split)), BooleanClause.Occur.MUST_NOT);
                        }
                    }

                }
                if (query != null) {
                    // The table condition goes into bqOnlyTableName as FILTER whatever its
                    // relation, and the rest of this iteration is skipped.
                    if (advancedRetrievalParams.getField().equals("tableName") && advancedRetrievalParams.getKeyword().equals(tableName)) {
                        bqOnlyTableName.add(query, BooleanClause.Occur.FILTER);  //表的根名放到filter里面避免评分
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
            // bqOnlyTableName与bqNotTableName是and
            if (bqOnlyTableName.build().clauses() != null && bqOnlyTableName.build().clauses().size() > 0) {
                bq.add(bqOnlyTableName.build(), BooleanClause.Occur.MUST);
            }
            // The two groups are separate MUST clauses, so the table filter and the other
            // conditions must both hold.
            if (bqNotTableName.build().clauses() != null && bqNotTableName.build().clauses().size() > 0) {
                bq.add(bqNotTableName.build(), BooleanClause.Occur.MUST);
            }
        }
        return bq.build();
    }

    /**
     * 生成模糊查询，在字段集合中进行查询
     *
     * @param searchKey
     * @param tableName
     * @return
     */
    public static Query geneFuzzyQueryByKeyword(String tableName, String searchKey) {
        // Maps the table name to its old name through LuceneTableNameEnum, reads that old name's
        // search fields from tableNameWithSearchFieldMap and strips the old-name prefix from each.
        // Per field it adds, as alternatives, contains-matches on field_keyword in three script
        // forms and a single-term phrase query for each IK token or synonym in three forms on the
        // analyzed field. The fields are alternatives too. Example: an entry "t-title~~~t-author"
        // for old name t yields fields title and author. An empty keyword returns null.
        if (StringUtils.isNotEmpty(searchKey)) {  //查字段为“-”的情况，查询的所有的可以被查询的字段
            searchKey = searchKey.trim();
            BooleanQuery.Builder  bq=new BooleanQuery.Builder();
            for (LuceneTableNameEnum tableNameEnum : LuceneTableNameEnum.values()) {
                if (tableNameEnum.getNewTableName().equals(tableName)) {
                    for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap.entrySet()) {
                        if (tableNameEnum.getOldTableName().equals(entry.getKey())) {
                            String searchFieldStr = LuceneDocumentConstants.tableNameWithSearchFieldMap.get(entry.getKey());
                            if (StringUtils.isNotEmpty(searchFieldStr)) {
                                String[] fieldWithOldTableNameArr = searchFieldStr.split("~~~");
                                for(int idx=0;idx<fieldWithOldTableNameArr.length;idx++) {
                                    String field = fieldWithOldTableNameArr[idx].replaceAll(tableNameEnum.getOldTableName() + "-", "");
                                    BooleanQuery.Builder multiQuery = new BooleanQuery.Builder();
                                    Query originQuery = new WildcardQuery(new Term(field + "_keyword", "*" + searchKey + "*"));
                                    multiQuery.add(originQuery, BooleanClause.Occur.SHOULD);
                                    Query simplifiedQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toSimple(searchKey) + "*"));
                                    multiQuery.add(simplifiedQuery, BooleanClause.Occur.SHOULD);
                                    Query traditionalQuery = new WildcardQuery(new Term(field + "_keyword", "*" + ZhConverterUtil.toTraditional(searchKey) + "*"));
                                    multiQuery.add(traditionalQuery, BooleanClause.Occur.SHOULD);
                                    String[] ikAnalysisResult = LuceneUtil2.getIKAnalysisResultWithSynonym(searchKey);
                                    if (ikAnalysisResult != null && ikAnalysisResult.length > 0) {
                                        for (int ikIdx = 0; ikIdx < ikAnalysisResult.length; ikIdx++) {
                                            // A phrase query with one term matches any document
                                            // containing that token; the slop of 100 has no effect
                                            // with a single term.
                                            PhraseQuery originPhraseQuery = new PhraseQuery(100, field, new String[]{ikAnalysisResult[ikIdx]});
                                            multiQuery.add(originPhraseQuery, BooleanClause.Occur.SHOULD);
                                            PhraseQuery simplePhraseQuery = new PhraseQuery(100, field, new String[]{ZhConverterUtil.toSimple(ikAnalysisResult[ikIdx])});
                                            multiQuery.add(simplePhraseQuery, BooleanClause.Occur.SHOULD);
                                            PhraseQuery traditionalPhraseQuery = new PhraseQuery(100, field, new String[]{ZhConverterUtil.toTraditional(ikAnalysisResult[ikIdx])});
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
        return null;
    }

    /**
     * Tokenises the text with IKAnalyzer and returns each token followed by its synonyms from
     * synonymMap, in token order. reset must precede incrementToken, and the stream is closed in
     * finally. On IOException the error is printed and the tokens collected so far are returned.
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
                if (LuceneDocumentConstants.synonymMap != null && !LuceneDocumentConstants.synonymMap.isEmpty() && LuceneDocumentConstants.synonymMap.containsKey(attr.toString())) {
                    String[] synonymArrays = LuceneDocumentConstants.synonymMap.get(attr.toString());
                    resultList.addAll(Arrays.asList(synonymArrays));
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

    //生成表格数据
    public static List<Map<String, Object>> geneDataWithHighlight(Query higherQuery, IndexSearcher indexSearcher, Sort luceneSort, String tableName, String highlighterField, Highlighter highlighter) throws Exception {
        // Returns every hit mapped by LuceneUtil.documentToMap, without paging, in sort order or
        // by relevance when luceneSort is null.
        Object o = luceneSort == null ? indexSearcher.search(higherQuery, Integer.MAX_VALUE) : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        TopDocs topDocs=(TopDocs) o;
        ScoreDoc[] scores = topDocs.scoreDocs;
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = 0; i < new Long(topDocs.totalHits.value).intValue(); i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = LuceneUtil.documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }


        return pageList;
    }



    //生成表格数据
    public static List<Map<String, Object>> geneDataWithHighlight1(Query higherQuery, IndexSearcher indexSearcher, Sort luceneSort, String tableName, List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s, Highlighter highlighter) throws Exception {
        // Same as geneDataWithHighlight, but each document is mapped by LuceneUtil.documentToMap3
        // with the keyword list.
        Object o = luceneSort == null ? indexSearcher.search(higherQuery, Integer.MAX_VALUE) : indexSearcher.search(higherQuery, Integer.MAX_VALUE, luceneSort);
        TopDocs topDocs=(TopDocs) o;
        ScoreDoc[] scores = topDocs.scoreDocs;
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (int i = 0; i < new Long(topDocs.totalHits.value).intValue(); i++) {
            Document doc = indexSearcher.doc(scores[i].doc);
            Map<String, Object> documentToMap = LuceneUtil.documentToMap3(doc, tableName, fieldKeywordDTO2s, highlighter);
            pageList.add(documentToMap);
        }


        return pageList;
    }


    /**
     * Single-table form of getHigherFieldStrByListHomeReturnList: same three groups in the same
     * order, but the "-" expansion reads tableNameWithSearchFieldMap3, and tableName must be
     * non-null whenever a "-" condition is present.
     */
    public static List<SearceHigherFieldKeywordDTO2> getHigherFieldStrByListReturnList(List<AdvancedRetrievalParams> list,String tableName) {
        List<SearceHigherFieldKeywordDTO2> resList=new ArrayList<>();
        if(list!=null&&list.size()>0) {
                List<AdvancedRetrievalParams> fieldsNoHas=list.stream().filter(obj->!obj.getField().contains("-")).collect(Collectors.toList());
                List<AdvancedRetrievalParams> fieldsHasLeft=list.stream().filter(obj->obj.getField().contains("-")&&!obj.getField().equals("-")).collect(Collectors.toList());;
                List<AdvancedRetrievalParams> fieldsHasOne=list.stream().filter(obj->obj.getField().equals("-")).collect(Collectors.toList());;
                if(fieldsNoHas!=null&&fieldsNoHas.size()>0) {
                    for(int i=0;i<fieldsNoHas.size();i++) {
                        if(StringUtils.isNotBlank(fieldsNoHas.get(i).getKeyword())) {
                            SearceHigherFieldKeywordDTO2 obj=new SearceHigherFieldKeywordDTO2();
                            obj.setField(fieldsNoHas.get(i).getField().replaceAll("-", ""));
                            obj.setKeyword(fieldsNoHas.get(i).getKeyword());
                            resList.add(obj);
                        }
                    }
                }
                if(fieldsHasLeft!=null&&fieldsHasLeft.size()>0) {
                    for(int i=0;i<fieldsHasLeft.size();i++) {
                        if(StringUtils.isNotBlank(fieldsHasLeft.get(i).getKeyword())) {
                            SearceHigherFieldKeywordDTO2 obj=new SearceHigherFieldKeywordDTO2();
                            obj.setField(fieldsHasLeft.get(i).getField().replaceAll("-", ""));
                            obj.setKeyword(fieldsHasLeft.get(i).getKeyword());
                            resList.add(obj);
                        }
                    }
                }
                if(fieldsHasOne!=null&&fieldsHasOne.size()>0) {
                    for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap3.entrySet()) {
                        if (tableName.equals(entry.getKey())) {
                            String str=LuceneDocumentConstants.tableNameWithSearchFieldMap3.get(entry.getKey());
                            String[] strs=str.split("~~~");
                            for(int i=0;i<strs.length;i++) {
                                SearceHigherFieldKeywordDTO2 obj=new SearceHigherFieldKeywordDTO2();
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

    //解析查询字段
    public static List<SearceHigherFieldKeywordDTO2> handleHigherField(List<AdvancedRetrievalParams> list) {
        // Turns conditions into highlight pairs: a "multik" keyword is split on commas into one
        // pair per non-empty value, and any other match gives one pair with the keyword as is.
        // Fields are kept unchanged, hyphens included. Example: "multik" with "a,,b" gives two
        // pairs. A null list throws NullPointerException.
        List<SearceHigherFieldKeywordDTO2> resultList = new ArrayList<>();
        if (list.size() > 0) {
            for (AdvancedRetrievalParams advancedRetrievalParams : list) {
                String match = advancedRetrievalParams.getMatch();
                String keyword = advancedRetrievalParams.getKeyword();
                String field = advancedRetrievalParams.getField();
                SearceHigherFieldKeywordDTO2 higherFieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
                higherFieldKeywordDTO2.setField(field);
                if ("multik".equals(match)) {
                    String[] keywordArray = keyword.split(",");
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
     * Round-trips the object through fastjson text so its properties become a JSON map keyed by
     * property name, then indexes it under tableName; addDocument writes only String, Long and
     * Integer values.
     */
    public static void updateIndex(String tableName, Object obj, IndexWriter indexWriter) throws ParseException, IOException {
        JSONObject jSONObject = JSONObject.parseObject(JSONObject.toJSONString(obj));
        IndexObjectDTO indexObjectDTO = new IndexObjectDTO(tableName, jSONObject);
        addDocument(indexObjectDTO, indexWriter);
    }

    private static void addDocument(IndexObjectDTO indexObjectDTO, IndexWriter indexWriter) {
        try {
            // Nothing is written when the table name is empty or the property map is null or
            // empty.
            if (indexObjectDTO != null && StringUtils.isNotEmpty(indexObjectDTO.getTableName()) && indexObjectDTO.getMap() != null && !indexObjectDTO.getMap().isEmpty()) {

                Document document = new Document();
                //获取表名域
                StringField stringField = new StringField("tableName", indexObjectDTO.getTableName(), org.apache.lucene.document.Field.Store.YES);
                //详细添加域
                document.add(stringField);
                // Sorted doc values on "tableName" let results be sorted or grouped by table; the
                // StringField added above serves exact term filtering.
                document.add(new SortedDocValuesField("tableName", new BytesRef(indexObjectDTO.getTableName())));
                Map<String, Object> fieldMap = indexObjectDTO.getMap();
                String rid = "";
                for (Map.Entry<String, Object> entry : fieldMap.entrySet()){
                    // Each string is indexed analyzed and stored under its own name; the
                    // "table~~~field" key decides whether it also gets sorted doc values and an
                    // untokenized "<field>_keyword" copy, which every "_keyword" query in this
                    // class searches.
                    if (entry.getValue() instanceof String) {
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), org.apache.lucene.document.Field.Store.YES));
                        if (LuceneDocumentConstants.sortedDocValuesMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new SortedDocValuesField(entry.getKey(), new BytesRef(entry.getValue().toString())));
                        }
                        if (LuceneDocumentConstants.stringFieldMap.containsKey(indexObjectDTO.getTableName() + "~~~" + entry.getKey())) {
                            document.add(new StringField(entry.getKey() + "_keyword", entry.getValue().toString(), org.apache.lucene.document.Field.Store.YES));
                        }
                    }
                    // Long and Integer values are indexed as analyzed text of their decimal form;
                    // values of any other type are not added.
                    if (entry.getValue() instanceof Long || entry.getValue() instanceof Integer) {
                        document.add(new TextField(entry.getKey(), entry.getValue().toString(), org.apache.lucene.document.Field.Store.YES));
                    }
                    // !notEqual is an equality test: when the key is "rid", its value becomes the
                    // update key.
                    if (!ObjectUtils.notEqual("rid", entry.getKey())) {
                        rid = String.valueOf(entry.getValue());
                    }
                }
                //根据rid修改或者添加document
                indexWriter.deleteDocuments(new TermQuery(new Term("rid_keyword", rid)));
                // The delete just before targets "rid_keyword", so an earlier copy is replaced
                // only when rid is listed in stringFieldMap for this table. Delete, add and commit
                // happen on every call; the commit makes the change durable and visible to
                // searchers reopened through SearcherManager.maybeRefresh.
                indexWriter.addDocument(document);
                indexWriter.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException is printed and rethrown unchecked, so callers see a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Collects every hit and returns how many ScoreDocs came back.
     */
    public static int getCount(Query query, IndexSearcher indexSearcher) throws Exception {
        TopDocs topDocs = indexSearcher.search(query, Integer.MAX_VALUE);
        ScoreDoc[] scores = topDocs.scoreDocs;
        return scores.length;
    }


    /**
     * The scorer weights fragments by the query's terms; matched terms are wrapped in the red font
     * tag that documentToMap later counts, surrounding text is HTML-escaped by SimpleHTMLEncoder,
     * and fragments are about 30 characters long.
     */
    public static Highlighter getHighlighter(Query query) {
        QueryScorer scorer = new QueryScorer(query);
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");  //将检索关键字标记为红色字体
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, new SimpleHTMLEncoder(), scorer);
        highlighter.setTextFragmenter(new SimpleFragmenter(30));  //高亮摘要
        return highlighter;
    }

    //生成表格数据，带高亮
    public static EasyUITableDataInfo geneTableDataWithHighlightNoSort(Query higherQuery, IndexSearcher indexSearcher, Integer page, Integer rows, String tableName, String highlighterField, Highlighter highlighter) throws Exception {
        // searchByPage returns only this page's hits, while indexSearcher.count supplies the total
        // across all pages.
        TopDocs topDocs = searchByPage(page, rows, indexSearcher, higherQuery);
        ScoreDoc[] scores = topDocs.scoreDocs;
        List<Map<String, Object>> pageList = new ArrayList<>();
        for (ScoreDoc score : scores) {  //进来的就是该页期望的最小索引到最大索引的数据，不用再次截取
            Document doc = indexSearcher.doc(score.doc);
            Map<String, Object> documentToMap = documentToMap(doc, tableName, highlighterField, highlighter);
            pageList.add(documentToMap);
        }
        return new EasyUITableDataInfo(pageList, indexSearcher.count(higherQuery));
    }



    /**
     * Example: page 3 with size 10 collects the top 20 hits, and searchAfter then returns hits 21
     * to 30. Page 1 keeps before null, which starts at the first hit. Both searches use relevance
     * order, so they agree on which hits come before the page.
     */
    private static TopDocs searchByPage (int page, int size, IndexSearcher searcher, Query query) throws IOException {
        /**
         * 1.获取上一次查询页面(即page的上一页)最后一个ScoreDoc命中数据
         * 然后在searchAfter方法中将前N项扔掉,取出第N项之后的size项
         * 这样就可以达到实际分页的效果
         */
        ScoreDoc before = null;
        if(page != 1){
            TopDocs docsBefore = searcher.search(query, (page - 1) * size);
            ScoreDoc[] scoreDocs = docsBefore.scoreDocs;
            if(scoreDocs.length > 0){
                before = scoreDocs[scoreDocs.length - 1];
            }
        }
        return searcher.searchAfter(before, query, size);
    }


    /**
     * Copies String, Long and Integer entity fields of the table from the stored document as
     * strings. For String fields listed in the "~~~"-separated highlighterField it adds
     * "<field>_highlight", and for String fields whose readConverterExp holds comma-separated
     * "x=y" pairs it adds "<field>_dictName" with the x whose y equals the stored value. Example:
     * "A=1,B=2" with stored value "2" gives "B". An expression without a comma is not consulted.
     */
    public static Map<String, Object> documentToMap(Document document, String tableName, String highlighterField, Highlighter highlighter) throws Exception {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(tableName)) {
            String docTableName = document.get("tableName");
            if (docTableName != null) {
                tableName = docTableName;
            }
        }
        List<String> highlighterList = new ArrayList<>();
        if (StringUtils.isNotEmpty(highlighterField)) {
            String[] split = highlighterField.split("~~~");
            highlighterList = Arrays.asList(split);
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
                        String highlighterStr = null;
                        if (document.get(beanFieldName) != null) {
                            // Starting below any real count lets the first non-empty fragment be
                            // chosen even when it holds no tag.
                            int countNum = Integer.MIN_VALUE;
                            // The same text is fragmented under five analyzers and the fragment
                            // with the most red tags wins; on a tie the earlier analyzer keeps it,
                            // because the test is strictly greater. Example: standard gives 1 tag
                            // and IK gives 3, so the IK fragment is used.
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
                            // With no fragment at all the whole value is HTML-encoded, so the
                            // highlight entry is escaped the same way as highlighted text.
                            map.put(beanFieldName + "_highlight", documentValue == null ? null : SimpleHTMLEncoder.htmlEncode(documentValue));
                        }
                    }
                    Excel excelAnnotation = field.getAnnotation(Excel.class);
                    if (excelAnnotation != null && StringUtils.isNotEmpty(excelAnnotation.readConverterExp())) {
                        String excelConvertExp = excelAnnotation.readConverterExp();
                        if (excelConvertExp.contains(",")) {
                            String[] excelConvertExpSplit = excelConvertExp.split(",");
                            for (String splitStr : excelConvertExpSplit) {
                                if (StringUtils.isNotEmpty(splitStr)) {
                                    String[] splitDictArray = splitStr.split("=");
                                    if (splitDictArray != null && splitDictArray.length == 2 && splitDictArray[1].equals(documentValue)) {
                                        map.put(beanFieldName + "_dictName", splitDictArray[0]);
                                    }
                                }
                            }
                        }
                    }
                }
                // Numeric entity fields are copied as their stored strings, not converted back to
                // numbers.
                if(field.getType() == Long.class || field.getType() == Integer.class){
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
     * Counts non-overlapping occurrences, moving past each match before searching again. Example:
     * "aaaa" with "aa" counts 2.
     */
    public static int countStr(String longStr, String mixStr) {
        int count = 0;
        int index = 0;
        //不断截取被查找的字符串
        while ((index = longStr.indexOf(mixStr, index)) != -1) {
            //每找到一次，并自增1
            index = index + mixStr.length();
            count++;
        }
        return count;
    }

    /**
     * Refreshes the SearcherManager so recent commits are seen, runs the grouping with an acquired
     * searcher and releases it in finally even when grouping fails. Any exception, including one
     * from the refresh, returns null.
     */
    public static Map<String, List<LuceneGroupCountDTO>> getCategoryByQuery(SearcherManager searcherManager, Query higherQuery, String[] groupFieldList){
        try{
            //刷新searcher
            searcherManager.maybeRefresh();
            // The acquired searcher is released once the groups are read.
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                return LuceneUtil2.getQueryGroupsResult(indexSearcher,higherQuery,groupFieldList);
            } finally {
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Same acquire and release pattern as getCategoryByQuery, returning the total hit count as a
     * decimal string, or null on any failure.
     */
    public static String getCountByQuery(SearcherManager searcherManager, Query higherQuery){
        try{
            long count = 0;
            //刷新searcher
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
                count=new Long(topDocs.totalHits.value).intValue();
                return count+"";
            } finally {
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Marks every occurrence of the keyword and its simplified and traditional forms with a red
     * span. Content is encoded first and the keywords the same way, so matches line up with the
     * escaped text. Example: content "a<b" and keyword "b" give "a&lt;<span
     * style='color:red;'>b</span>".
     */
    public static String getRedContentByKeyWord(String content,String keyWord){
        String keyWordSimple= ZhConverterUtil.toSimple(keyWord);
        String keyWordTraditional= ZhConverterUtil.toTraditional(keyWord);
        List<String>kewWordList=new ArrayList<>();
        kewWordList.add(keyWord);
        kewWordList.add(keyWordSimple);
        kewWordList.add(keyWordTraditional);
        List<String> listAfter=kewWordList.stream().distinct().map(SimpleHTMLEncoder::htmlEncode).distinct().collect(Collectors.toList());
        content=SimpleHTMLEncoder.htmlEncode(content);
        for(int m=0;m<listAfter.size();m++) {
            if(content.contains(listAfter.get(m))) {
                String str = "<span style='color:red;'>"+listAfter.get(m)+"</span>";
                content=content.replace(listAfter.get(m),str);
            }
        }
        return content;
    }


    /**
     * Returns a copy without the chars for which Character.isHighSurrogate is true, keeping all
     * other chars in order; null returns null.
     */
    public static String removeBadChars(String s) {
        if (s == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (Character.isHighSurrogate(s.charAt(i))){
                continue;
            }
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }

}
