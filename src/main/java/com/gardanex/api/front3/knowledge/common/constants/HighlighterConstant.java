/*
 * Holds one string per knowledge-base entity type (person, place, event, product, organization)
 * listing the field names to highlight, joined by "~~~" rather than commas, so a reader of these
 * values must split on that three-tilde separator.
 */
package com.gardanex.api.front3.knowledge.common.constants;

/**
 * Only static constants; nothing here depends on object state.
 */
public class HighlighterConstant {

    /** 根据表名返回此表的高亮字段 */
    //人物
    public static final String PERSONAL = "personalName~~~variantPersonalName~~~period~~~sourceName~~~biography";

    //地理
    public static final String GEOGRAPHICAL = "geographicalName~~~variantGeographicalName~~~abbreviatedGeographicalName~~~administrativeLevel~~~sourceName~~~azimuth";

    //事件
    public static final String EVENT = "chiEventName~~~abbreviatedEventName~~~type~~~sourceName~~~description";

    //产品
    public static final String PRODUCT = "productName~~~type~~~originPlace~~~sourceName~~~description";

    //机构
    public static final String ORGANIZATION = "chiOrganizationName~~~type~~~description~~~address~~~sourceName";

}
