/*
 * Shared string codes for the API: a dictionary cache key prefix, dictionary status and release
 * flags, numeric source-type codes, temporary knowledge table names, content-type codes, device
 * labels and whitelist labels.
 */
package com.gardanex.api.constant;

/**
 * Every member is a public static final String, so callers must compare with equals, not ==. The
 * release flags are inverted against the names: "0" means released and "1" means not released,
 * matching status "0" for normal and "1" for stopped. Source-type codes such as "300" or "100" are
 * strings and must be matched as text, not parsed as numbers. The device and whitelist values are
 * Chinese display text, so a match needs the exact characters, not an ASCII equivalent.
 */
public class ApiConstants
{
    /** 字典缓存前缀 */
    public static final String API_DICT_KEY = "dictData_";

    /** 正常状态 */
    public static final String SYS_DICT_STATUS_NORMAL = "0";

    /** 停用状态 */
    public static final String SYS_DICT_STATUS_DEACTIVATE = "1";

    /** 是否发布：否 */
    public static final String ISRELEASE_NO = "1";

    /** 是否发布：是 */
    public static final String ISRELEASE_YES = "0";

    /** 来源类型：人物 */
    public static final String SOURCETYPE_PERSONAL = "300";

    /** 来源类型：事件 */
    public static final String SOURCETYPE_EVENT = "320";

    /** 来源类型：地理 */
    public static final String SOURCETYPE_GEOGRAPHICAL = "330";

    /** 来源类型：机构 */
    public static final String SOURCETYPE_ORGANIZATION= "310";

    /** 来源类型：产品 */
    public static final String SOURCETYPE_PRODUCT = "340";

    /** 来源类型：作品 */
    public static final String SOURCETYPE_WORK = "350";

    /** 来源类型：物品 */
    public static final String SOURCETYPE_OBJECT = "360";

    /** 来源类型：出版图书 */
    public static final String SOURCETYPE_BOOK = "100";

    /** 来源类型：报纸 */
    public static final String SOURCETYPE_NEWSPAPER = "120";

    /** 来源类型：期刊 */
    public static final String SOURCETYPE_LITERATURE = "130";

    /** 来源类型 */
    public static final String SOURCETYPE_XLD = "200";

    /** createTable创建时表名称（人物） */
    public static final String KNOWLEDGE_TABLENAME_PERSONAL = "zsk_personal_temp";

    /** createTable创建时表名称（事件） */
    public static final String KNOWLEDGE_TABLENAMEE_EVENT = "zsk_event_temp";

    /** createTable创建时表名称（地理） */
    public static final String KNOWLEDGE_TABLENAME_GEOGRAPHICAL = "zsk_geographical_temp";

    /** createTable创建时表名称（机构） */
    public static final String KNOWLEDGE_TABLENAMEE_ORGANIZATION = "zsk_org_temp";

    /** createTable创建时表名称（产品） */
    public static final String KNOWLEDGE_TABLENAME_PRODUCT = "zsk_product_temp";

    /** createTable创建时表名称（作品） */
    public static final String KNOWLEDGE_TABLENAME_WORK = "zsk_work_temp";

    /** createTable创建时表名称（物品） */
    public static final String KNOWLEDGE_TABLENAME_OBJECT = "zsk_object_temp";

    /** contentType（正文） */
    public static final String CONTENT_TYPE_CONTENT = "0";

    /** contentType（图表） */
    public static final String CONTENT_TYPE_CHART = "1";

    /** contentType（标题） */
    public static final String CONTENT_TYPE_TITLE = "2";

    /** contentType（空白） */
    public static final String CONTENT_TYPE_BLANK = "3";

    /** 请求的设备是PC */
    public static final String REQUEST_DEVICES_PC = "PC";

    /** 请求的设备是移动设备 */
    public static final String REQUEST_DEVICES_MOBILE = "移动设备";

    /** 白名单为否 */
    public static final String USERC_ISWHITELIST_NO = "否";

    /** 白名单为是 */
    public static final String USERC_ISWHITELIST_YES = "是";
}
