package com.gardanex.common.enums;

/**
 * Source of an operation: back-office user, mobile user, or other.
 */
public enum OperatorType {
    /** 其它*/
    OTHER,
    /** 后台用户*/
    MANAGE,
    /** 手机端用户*/
    MOBILE
}
