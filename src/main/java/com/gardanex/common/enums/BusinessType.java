package com.gardanex.common.enums;

/**
 * Kind of operation being recorded; new kinds should be added at the end so existing ordinals keep
 * their meaning.
 */
public enum BusinessType {
    /** 其它*/
    OTHER,
    /** 新增*/
    INSERT,
    /** 修改*/
    UPDATE,
    /** 删除*/
    DELETE,
    /** 授权*/
    GRANT,
    /** 导出*/
    EXPORT,
    /** 导入*/
    IMPORT,
    /** 强退*/
    FORCE,
    /** 生成代码*/
    GENCODE,
    /** 清空数据*/
    CLEAN,
    /** 参数信息*/
    INFO,
    /** 上线*/
    ONLINE,
    /** 下线*/
    OFFLINE,
    /** 回退*/
    REVERT,
    /** 导出序列*/
    ORDER,
    /** 建议*/
    SUGGEST,
    /** 取消建议*/
    UNSUGGEST
}
