/*
 * Pairs a dataset name with the list of AdvancedRetrievalParams that belongs to it; both fields
 * are filled through the two-argument constructor or through setters that return this for
 * chaining.
 */
package com.gardanex.api.front2.knowledge.common.res;

import com.gardanex.common.core.domain.AdvancedRetrievalParams;

import java.util.List;

/**
 * 筛选条件的值
 */
public class FirstTypeParamRes {

    /**
     * 数据集
     */
    private String tablaName;

    /**
     * The constructor and setter store the caller's list reference itself, so later changes to
     * that list show through this object.
     */
    private List<AdvancedRetrievalParams> advancedRetrievalParamsList;

    public FirstTypeParamRes() {
    }

    public FirstTypeParamRes(String tablaName, List<AdvancedRetrievalParams> advancedRetrievalParamsList) {
        this.tablaName = tablaName;
        this.advancedRetrievalParamsList = advancedRetrievalParamsList;
    }

    public String getTablaName() {
        return tablaName;
    }

    public FirstTypeParamRes setTablaName(String tablaName) {
        this.tablaName = tablaName;
        return this;
    }

    public List<AdvancedRetrievalParams> getAdvancedRetrievalParamsList() {
        return advancedRetrievalParamsList;
    }

    public FirstTypeParamRes setAdvancedRetrievalParamsList(List<AdvancedRetrievalParams> advancedRetrievalParamsList) {
        this.advancedRetrievalParamsList = advancedRetrievalParamsList;
        return this;
    }
}
