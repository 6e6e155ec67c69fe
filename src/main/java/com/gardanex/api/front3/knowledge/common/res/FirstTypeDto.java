/*
 * Wraps a list of per-table search-parameter entries in a mutable bean. The setter returns this so
 * calls can be chained, and the no-arg constructor leaves the list null.
 */
package com.gardanex.api.front3.knowledge.common.res;

import java.util.List;

public class FirstTypeDto {

    private List<FirstTypeParamRes> firstTypeList;

    public FirstTypeDto(List<FirstTypeParamRes> firstTypeList) {
        this.firstTypeList = firstTypeList;
    }

    public FirstTypeDto() {
    }

    public List<FirstTypeParamRes> getFirstTypeList() {
        return firstTypeList;
    }

    public FirstTypeDto setFirstTypeList(List<FirstTypeParamRes> firstTypeList) {
        this.firstTypeList = firstTypeList;
        return this;
    }

    @Override
    public String toString() {
        return "FirstTypeDto{" + "firstTypeList=" + firstTypeList + '}';
    }
}
