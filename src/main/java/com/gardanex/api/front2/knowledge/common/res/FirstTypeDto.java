/*
 * Wraps a list of FirstTypeParamRes entries as one response object, filled either through the
 * constructor or through the setter, which returns this so calls can be chained.
 */
package com.gardanex.api.front2.knowledge.common.res;

import java.util.List;

/**
 * 筛选条件Dto
 */
public class FirstTypeDto {
    private List<FirstTypeParamRes> firstTypeList;

    public List<FirstTypeParamRes> getFirstTypeList() {
        return firstTypeList;
    }

    public FirstTypeDto(List<FirstTypeParamRes> firstTypeList) {
        this.firstTypeList = firstTypeList;
    }

    public FirstTypeDto() {
    }

    public FirstTypeDto setFirstTypeList(List<FirstTypeParamRes> firstTypeList) {
        this.firstTypeList = firstTypeList;
        return this;
    }

    @Override
    public String toString() {
        return "FirstTypeDto{" +
                "firstTypeList=" + firstTypeList +
                '}';
    }
}
