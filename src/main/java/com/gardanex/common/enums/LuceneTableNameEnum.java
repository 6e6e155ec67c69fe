/*
 * Maps each search-side source table to its knowledge-platform target table, with a display label,
 * for data sync. Each constant carries three fixed strings exposed through getters, and nothing in
 * the enum looks them up.
 */
package com.gardanex.common.enums;

/**
 * 中台数据同步 (检索数据库数据同步到中台) 表与中台表数据对应名
 */
public enum LuceneTableNameEnum {

    personal("kg_personal", "zsk_personal_temp","人物"),
    event("kg_event", "zsk_event_temp", "事件"),
    geographical("kg_geographical", "zsk_geographical_temp", "地名"),

    org("kg_organization", "zsk_org_temp", "机构"),
    product("kg_product", "zsk_product_temp", "物产"),
    /**
     * Same table pair as relation below, so a search by either table name would match both
     * constants, and the order of values() decides which comes first.
     */
    kg_relation("kg_relation", "zsk_relation", "知识图谱"),

    object("kg_object", "zsk_object_temp", "实物"),
    work("kg_work", "zsk_work_temp", "作品"),

    book("kg_book", "tsk_book_temp", "图书细粒度"),
    /**
     * The first value here is a numeric string rather than a kg_ table name, as with
     * newspaperProperties and literatureProperties, so getOldTableName does not always return a
     * table name.
     */
    bookProperties("1", "tsk_book_properties", "图书文献"),
    bookContent("kg_book_content", "tsk_book_content", "图书内容"),

    newspaper("kg_newspaper", "bzk_newspaper_temp", "报纸细粒度"),
    newspaperProperties("25", "bzk_newspaper_properties", "报纸文献"),
    newspaperContent("kg_newspaper_content", "bzk_newspaper_content", "报纸内容"),

    chart("kg_image_table", "tbk_chart_temp", "图表细粒度"),

    literature("kg_literature", "gjk_literature_temp", "古籍细粒度"),
    literatureProperties("6", "gjk_literature_properties", "古籍文献"),

    /**
     * Source and target names are identical for both cms entries.
     */
    cmsLiterature("cms_literature", "cms_literature", "cms档案古籍"),
    cmsLiteratureContent("cms_literature_content", "cms_literature_content", "cms档案古籍篇章"),
    periodical("kg_magazine", "qkk_periodical_temp", "情况细粒度"),
    relation("kg_relation", "zsk_relation", "知识关联");


    //检索表名称
    private final String oldTableName;
    //知识中台表名称
    private final String newTableName;
    //描述名称
    private final String name;

    /**
     * Enum constants can only be built here, so the set of mappings is fixed at compile time.
     */
    LuceneTableNameEnum(String oldTableName, String newTableName, String name) {
        this.oldTableName = oldTableName;
        this.newTableName = newTableName;
        this.name = name;
    }

    public String getOldTableName() {
        return oldTableName;
    }

    public String getNewTableName() {
        return newTableName;
    }

    public String getName() {
        return name;
    }
}
