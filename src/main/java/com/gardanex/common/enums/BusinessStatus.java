/*
 * Plain two-value outcome, success or failure, with no extra data.
 */
package com.gardanex.common.enums;

public enum BusinessStatus {
    /** 成功*/
    SUCCESS,
    /** 失败*/
    FAIL,
}
