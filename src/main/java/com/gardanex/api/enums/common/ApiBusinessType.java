package com.gardanex.api.enums.common;

/**
 * @description: 接口业务操作类型
 **/

public enum ApiBusinessType {
    /**
     * 查询
     */
    QUERY,

    /**
     * 其它
     */
    OTHER,
}
