/*
 * Fixed table of key types, each pairing a string code with a class type ("hw" or "hanlp"), a
 * keyType name and a remark, read through getters.
 */
package com.gardanex.lucene.util.hanlp.enums;

public enum KeyTypeEnums {

    hwper("300", "hw", "hwper", "人物"),

    /**
     * nr has the same remark as hwper but belongs to the hanlp class type and has its own code.
     */
    nr("301","hanlp","nr","人物"),

    hworg("310", "hw", "hworg", "机构");

    private String code;
    private String classType;
    private String keyType;
    private String remark;

    KeyTypeEnums(String code, String classType, String keyType, String remark) {
        this.code = code;
        this.classType = classType;
        this.keyType = keyType;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getClassType() {
        return classType;
    }

    public String getKeyType() {
        return keyType;
    }

    public String getRemark() {
        return remark;
    }
}
