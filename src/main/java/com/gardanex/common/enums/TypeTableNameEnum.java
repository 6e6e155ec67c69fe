/*
 * Maps numeric type codes kept as strings to table names, with NONE as the fallback. getEnum
 * resolves a code by linear scan and never returns null.
 */
package com.gardanex.common.enums;

/**
 *     100	图书------tsk_book
 *     110    期刊------qkk_periodical
 *     120	报纸------bzk_newspaper
 *     130	古籍------gjk_literature
 *     150    有声文化资源-----zdy_audio
 *     160    影视文化资源----zdy_video
 *     210	表 ------tbk_chart
 *     220	组  ------zdy_contributor
 *     300	人物资料库-----zsk_personal
 *     310	机构资料库-----zsk_org
 *     320	事件资料库-----zsk_event
 *     330	地名资料库------zsk_geographical
 *     340	专题资料库-----zdy_special
 *     350    作品资料库-----zdy_work
 *     360    实物资料库-----zdy_object
 *     */
public enum TypeTableNameEnum {
    /** 异常表*/
    NONE("0","none"),
    /** 图书*/
    book("100","tsk_book"),
    /** 期刊*/
    periodical("110","qkk_periodical"),
    /** 报纸*/
    newspaper("120","bzk_newspaper"),
    /** 古籍*/
    literature("130","gjk_literature"),
    /** 有声文化资源*/
    audio("150","zdy_audio"),
    /** 影视文化资源*/
    video("160","zdy_video"),
    /** 图表*/
    chart("210","tbk_chart"),
    contributor("220","zdy_contributor"),
    /** 人物资料库*/
    personal("300","zsk_personal"),
    /** 机构资料库*/
    org("310","zsk_org"),
    /** 事件资料库*/
    event("320","zsk_event"),
    /** 地名资料库*/
    geographical("330","zsk_geographical"),
    /** 专题资料库*/
    special("340","zdy_special"),
    /** 作品资料库*/
    work("350","zdy_work"),
    /** 实物资料库*/
    object("360","zdy_object")
    ;

    /**
     * Codes are compared as strings, so "100" matches book but " 100" or "0100" does not.
     */
    private final String typeCode;
    private final String tableName;

    public String getTypeCode() {
        return typeCode;
    }

    public String getTableName() {
        return tableName;
    }

    TypeTableNameEnum(String typeCode, String tableName) {
        this.typeCode = typeCode;
        this.tableName = tableName;
    }

    /**
     * 获取枚举，没找到返回异常枚举
     */
    public static TypeTableNameEnum getEnum(String typeCode){
        // values() returns a fresh array on each call, so every lookup scans all sixteen constants
        // in declaration order.
        TypeTableNameEnum [] enums  = TypeTableNameEnum.values();
        for (int i = 0; i < enums.length; i++) {
            // The constant's code is the receiver, so a null typeCode never throws and just falls
            // through to NONE; for example "310" returns org on the eleventh check.
            if(enums[i].typeCode.equals(typeCode)){
                return enums[i];
            }
        }
        // Reached for null or unknown codes such as "999", so callers get NONE with table name
        // none instead of null.
        return NONE;
    }
}
