/*
 * Maps each Lucene category key to the document field used for grouping results. selectGroupField
 * scans the constants in declaration order and returns the groupField of the first one whose
 * categoryType equals the argument, or null when none matches.
 */
package com.gardanex.api.front2.common.dto;

public enum LuceneGroupFieldEnum {

    book_classification("tsk_pz_classification","secondaryClassificationCode"),
    book_type("tsk_pz_type","type"),
    book_language("tsk_pz_language","languageType"),

    newspaper_classification("bzk_pz_classification","secondaryClassification"),
    newspaper_type("bzk_pz_type","type"),
    newspaper_language("bzk_pz_language","languageType"),

    literature_classification("gjk_pz_classification","secondaryClassificationCode"),
    literature_type("gjk_pz_type","type"),
    literature_language("gjk_pz_language","languageType"),

    chart_classification("tbk_pz_classification","secondaryClassification"),
    chart_type("tbk_pz_type","type"),
    chart_language("tbk_pz_language","languageType");

    /**
     * categoryType has a public setter, and enum constants are single shared instances, so a
     * change here alters what selectGroupField matches for every caller.
     */
    private String categoryType;
    private String groupField;

    LuceneGroupFieldEnum(String categoryType, String groupField) {
        this.categoryType = categoryType;
        this.groupField = groupField;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getGroupField() {
        return groupField;
    }

    /**
     * Calls equals on the argument, so a null categoryType throws NullPointerException instead of
     * returning null. For example, "bzk_pz_type" yields "type", and an unknown key yields null.
     */
    public static String selectGroupField(String categoryType){
        LuceneGroupFieldEnum[] values = LuceneGroupFieldEnum.values();
        for (LuceneGroupFieldEnum value : values) {
            if(categoryType.equals(value.categoryType)){
                return value.groupField;
            }
        }
        return null;
    }
}
