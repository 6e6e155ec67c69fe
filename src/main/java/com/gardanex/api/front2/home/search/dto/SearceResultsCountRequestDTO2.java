/*
 * Builds the per-table advanced retrieval parameters used to count search results across three
 * groups of tables: properties tables, library tables and knowledge tables. getAllParamsProperties
 * returns a new object that keeps each group the caller supplied and fills each null or empty
 * group from getPropertiesAll, getLibrarysAll or getKnowledgeAll. Each of those builders wraps,
 * per table name, a list made by getAdvancedRetrievalParamsListByTableName. That helper reads the
 * table's search fields from LuceneDocumentConstants.tableNameWithSearchFieldMap4 and applies
 * searchKeyword, mustKeyword and notKeyword. The keyword fields must therefore be set before any
 * default group is built.
 */
package com.gardanex.api.front2.home.search.dto;

import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AdvancedRetrievalParamsWithTable;
import com.gardanex.common.utils.StringUtils;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearceResultsCountRequestDTO2 implements Serializable {

    /**
     * Caller-chosen parameters for the properties group; when null or empty,
     * getAllParamsProperties substitutes the book, newspaper and literature properties tables.
     */
    @Getter
    @Setter
    private List<AdvancedRetrievalParamsWithTable> paramsWithTableProperties;
    /**
     * Caller-chosen parameters for the library group; when null or empty, the four temp tables
     * from getLibrarysAll are used instead.
     */
    @Getter
    @Setter
    private List<AdvancedRetrievalParamsWithTable> paramsWithTableLibrarys;
    /**
     * Caller-chosen parameters for the knowledge group; when null or empty, the five tables from
     * getKnowledgeAll are used instead.
     */
    @Getter
    @Setter
    private List<AdvancedRetrievalParamsWithTable> paramsWithTableKnowledge;

    /**
     * Becomes the keyword of every fuzzy should clause built for a default table's fields; a blank
     * value is stored as an empty string.
     */
    @Getter
    @Setter
    private String searchKeyword;
    /**
     * When not blank, it is added once per default table as a single fuzzy must clause.
     */
    @Getter
    @Setter
    private String mustKeyword;
    /**
     * When not blank, it is added once per default table as a single fuzzy not clause.
     */
    @Getter
    @Setter
    private String notKeyword;
    @Getter
    @Setter
    private String modeName;

    /**
     * The result holds the same list references that this object holds, not copies, for any group
     * that was supplied; keywords and modeName are not carried over to the result. For example, if
     * only paramsWithTableLibrarys is empty, the result keeps the caller's properties and
     * knowledge lists and gets four freshly built library tables.
     */
    public SearceResultsCountRequestDTO2 getAllParamsProperties() {
        SearceResultsCountRequestDTO2 searceResultsCountRequestDTO2 = new SearceResultsCountRequestDTO2();
        // The null test must come first so that size() is never called on a null list.
        if (this.paramsWithTableProperties == null || this.paramsWithTableProperties.size() == 0) {
            searceResultsCountRequestDTO2.setParamsWithTableProperties(getPropertiesAll());
        } else {
            searceResultsCountRequestDTO2.setParamsWithTableProperties(this.paramsWithTableProperties);
        }
        if (this.paramsWithTableLibrarys == null || this.paramsWithTableLibrarys.size() == 0) {
            searceResultsCountRequestDTO2.setParamsWithTableLibrarys(getLibrarysAll());
        } else {
            searceResultsCountRequestDTO2.setParamsWithTableLibrarys(this.paramsWithTableLibrarys);
        }
        if (this.paramsWithTableKnowledge == null || this.paramsWithTableKnowledge.size() == 0) {
            searceResultsCountRequestDTO2.setParamsWithTableKnowledge(getKnowledgeAll());
        } else {
            searceResultsCountRequestDTO2.setParamsWithTableKnowledge(this.paramsWithTableKnowledge);
        }
        return searceResultsCountRequestDTO2;
    }

    // 得到属性全表所有字段查询参数
    public List<AdvancedRetrievalParamsWithTable> getPropertiesAll() {
        // 图书
        List<AdvancedRetrievalParams> bookList = getAdvancedRetrievalParamsListByTableName("tsk_book_properties");
        AdvancedRetrievalParamsWithTable bookParamsWithTable = new AdvancedRetrievalParamsWithTable();
        bookParamsWithTable.setTableName("tsk_book_properties");
        bookParamsWithTable.setAdvancedRetrievalParamsList(bookList);

        // 报纸
        List<AdvancedRetrievalParams> newspaperList = getAdvancedRetrievalParamsListByTableName("bzk_newspaper_properties");
        AdvancedRetrievalParamsWithTable newspaperParamsWithTable = new AdvancedRetrievalParamsWithTable();
        newspaperParamsWithTable.setTableName("bzk_newspaper_properties");
        newspaperParamsWithTable.setAdvancedRetrievalParamsList(newspaperList);

        // 文学
        List<AdvancedRetrievalParams> literatureList = getAdvancedRetrievalParamsListByTableName("gjk_literature_properties");
        AdvancedRetrievalParamsWithTable literatureParamsWithTable = new AdvancedRetrievalParamsWithTable();
        literatureParamsWithTable.setTableName("gjk_literature_properties");
        literatureParamsWithTable.setAdvancedRetrievalParamsList(literatureList);

        // Order is book, newspaper, literature. If a table name has no key in the field map, its
        // list holds only the must and not clauses, or is empty.
        List<AdvancedRetrievalParamsWithTable> list = new ArrayList<>();
        list.add(bookParamsWithTable);
        list.add(newspaperParamsWithTable);
        list.add(literatureParamsWithTable);
        return list;
    }

    // 得到资料库所有字段查询参数
    public List<AdvancedRetrievalParamsWithTable> getLibrarysAll() {
        // 图书
        List<AdvancedRetrievalParams> bookList = getAdvancedRetrievalParamsListByTableName("tsk_book_temp");
        AdvancedRetrievalParamsWithTable bookParamsWithTable = new AdvancedRetrievalParamsWithTable();
        bookParamsWithTable.setTableName("tsk_book_temp");
        bookParamsWithTable.setAdvancedRetrievalParamsList(bookList);

        // 报纸
        List<AdvancedRetrievalParams> newspaperList = getAdvancedRetrievalParamsListByTableName("bzk_newspaper_temp");
        AdvancedRetrievalParamsWithTable newspaperParamsWithTable = new AdvancedRetrievalParamsWithTable();
        newspaperParamsWithTable.setTableName("bzk_newspaper_temp");
        newspaperParamsWithTable.setAdvancedRetrievalParamsList(newspaperList);

        // 文学
        List<AdvancedRetrievalParams> literatureList = getAdvancedRetrievalParamsListByTableName("gjk_literature_temp");
        AdvancedRetrievalParamsWithTable literatureParamsWithTable = new AdvancedRetrievalParamsWithTable();
        literatureParamsWithTable.setTableName("gjk_literature_temp");
        literatureParamsWithTable.setAdvancedRetrievalParamsList(literatureList);

        // 图表
        List<AdvancedRetrievalParams> chartList = getAdvancedRetrievalParamsListByTableName("tbk_chart_temp");
        AdvancedRetrievalParamsWithTable chartParamsWithTable = new AdvancedRetrievalParamsWithTable();
        chartParamsWithTable.setTableName("tbk_chart_temp");
        chartParamsWithTable.setAdvancedRetrievalParamsList(chartList);

        // Four library tables, with the chart table last.
        List<AdvancedRetrievalParamsWithTable> list = new ArrayList<>();
        list.add(bookParamsWithTable);
        list.add(newspaperParamsWithTable);
        list.add(literatureParamsWithTable);
        list.add(chartParamsWithTable);
        return list;
    }

    // 得到知识库所有字段查询参数
    public List<AdvancedRetrievalParamsWithTable> getKnowledgeAll() {
        // 人物
        List<AdvancedRetrievalParams> personalList = getAdvancedRetrievalParamsListByTableName("zsk_personal_temp");
        AdvancedRetrievalParamsWithTable personalParamsWithTable = new AdvancedRetrievalParamsWithTable();
        personalParamsWithTable.setTableName("zsk_personal_temp");
        personalParamsWithTable.setAdvancedRetrievalParamsList(personalList);

        // 机构
        List<AdvancedRetrievalParams> orgList = getAdvancedRetrievalParamsListByTableName("zsk_org_temp");
        AdvancedRetrievalParamsWithTable orgParamsWithTable = new AdvancedRetrievalParamsWithTable();
        orgParamsWithTable.setTableName("zsk_org_temp");
        orgParamsWithTable.setAdvancedRetrievalParamsList(orgList);

        // 事件
        List<AdvancedRetrievalParams> eventList = getAdvancedRetrievalParamsListByTableName("zsk_event_temp");
        AdvancedRetrievalParamsWithTable eventParamsWithTable = new AdvancedRetrievalParamsWithTable();
        eventParamsWithTable.setTableName("zsk_event_temp");
        eventParamsWithTable.setAdvancedRetrievalParamsList(eventList);

        // 产品
        List<AdvancedRetrievalParams> productList = getAdvancedRetrievalParamsListByTableName("zsk_product_temp");
        AdvancedRetrievalParamsWithTable productParamsWithTable = new AdvancedRetrievalParamsWithTable();
        productParamsWithTable.setTableName("zsk_product_temp");
        productParamsWithTable.setAdvancedRetrievalParamsList(productList);

        // 地理
        List<AdvancedRetrievalParams> geographicalList = getAdvancedRetrievalParamsListByTableName("zsk_geographical_temp");
        AdvancedRetrievalParamsWithTable geographicalParamsWithTable = new AdvancedRetrievalParamsWithTable();
        geographicalParamsWithTable.setTableName("zsk_geographical_temp");
        geographicalParamsWithTable.setAdvancedRetrievalParamsList(geographicalList);

        // Five knowledge tables in the fixed order person, organisation, event, product,
        // geography.
        List<AdvancedRetrievalParamsWithTable> list = new ArrayList<>();
        list.add(personalParamsWithTable);
        list.add(orgParamsWithTable);
        list.add(eventParamsWithTable);
        list.add(productParamsWithTable);
        list.add(geographicalParamsWithTable);
        return list;
    }


    /**
     * Scans every map entry for a key equal to tableName, then splits that entry's value on "~~~"
     * into field names; each field becomes a fuzzy should clause. For example, a value
     * "title~~~author" with searchKeyword "tea" yields (title, tea) and (author, tea), followed by
     * at most one must clause and one not clause.
     */
    private List<AdvancedRetrievalParams> getAdvancedRetrievalParamsListByTableName(String tableName) {
        List<AdvancedRetrievalParams> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap4.entrySet()) {
            if (tableName.equals(entry.getKey())) {
                String str = LuceneDocumentConstants.tableNameWithSearchFieldMap4.get(entry.getKey());
                // The separator has no regex metacharacters, so split treats it literally.
                String[] strs = str.split("~~~");
                for (int i = 0; i < strs.length; i++) {
                    AdvancedRetrievalParams one = new AdvancedRetrievalParams();
                    one.setField(strs[i]);
                    // A non-null keyword is stored on every field clause, so a blank search still
                    // produces one clause per field.
                    if (StringUtils.isNotBlank(this.searchKeyword)) {
                        one.setKeyword(searchKeyword);
                    } else {
                        one.setKeyword("");
                    }
                    one.setMatch("fuzzy");
                    one.setRelation("should");
                    list.add(one);
                }
            }
        }

        // Added after the field loop even when no key matched, and it uses the placeholder field
        // "-" rather than a named field.
        if (StringUtils.isNotBlank(this.mustKeyword)) {
            AdvancedRetrievalParams one = new AdvancedRetrievalParams();
            one.setField("-");
            one.setKeyword(mustKeyword);
            one.setMatch("fuzzy");
            one.setRelation("must");
            list.add(one);
        }
        // Same shape as the must clause, but with relation "not".
        if (StringUtils.isNotBlank(this.notKeyword)) {
            AdvancedRetrievalParams one = new AdvancedRetrievalParams();
            one.setField("-");
            one.setKeyword(notKeyword);
            one.setMatch("fuzzy");
            one.setRelation("not");
            list.add(one);
        }
        return list;
    }
}
