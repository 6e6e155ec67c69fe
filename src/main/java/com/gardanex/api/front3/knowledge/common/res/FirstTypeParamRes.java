/*
 * Pairs one table name with the list of retrieval parameters built for it, as a mutable bean whose
 * setters return this for chaining. Both fields stay null when the no-arg constructor is used.
 */
package com.gardanex.api.front3.knowledge.common.res;

import com.gardanex.common.core.domain.AdvancedRetrievalParams;

import java.util.List;

/**
 * 首次搜索，表名和根据表路径对应的list
 */
public class FirstTypeParamRes {
    private String tablaName;
    /**
     * Parameters applied to the named table; null until set or passed to the two-argument
     * constructor.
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
