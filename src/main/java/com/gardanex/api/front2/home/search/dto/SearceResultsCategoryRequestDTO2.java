/*
 * Holds the parameters for a categorized search request: three lists of
 * AdvancedRetrievalParamsWithTable, one each for properties, libraries and knowledge, plus
 * dictType and sourceType strings. It is a plain mutable bean whose setters store the given
 * references and whose getters return them unchanged.
 */
package com.gardanex.api.front2.home.search.dto;

import com.gardanex.common.core.domain.AdvancedRetrievalParamsWithTable;

import java.io.Serializable;
import java.util.List;

public class SearceResultsCategoryRequestDTO2 implements Serializable {

    /**
     * All five fields stay null until their setters are called; the getters return the stored list
     * references, so a caller that changes a returned list changes this object's list.
     */
    private List<AdvancedRetrievalParamsWithTable> paramsWithTableProperties;
    private List<AdvancedRetrievalParamsWithTable> paramsWithTableLibrarys;
    private List<AdvancedRetrievalParamsWithTable> paramsWithTableKnowledge;
    /**
     * Plain strings stored exactly as given, with no checks on their values.
     */
    private String dictType;
    private String sourceType;

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public List<AdvancedRetrievalParamsWithTable> getParamsWithTableProperties() {
        return paramsWithTableProperties;
    }

    public void setParamsWithTableProperties(List<AdvancedRetrievalParamsWithTable> paramsWithTableProperties) {
        this.paramsWithTableProperties = paramsWithTableProperties;
    }

    public List<AdvancedRetrievalParamsWithTable> getParamsWithTableLibrarys() {
        return paramsWithTableLibrarys;
    }

    public void setParamsWithTableLibrarys(List<AdvancedRetrievalParamsWithTable> paramsWithTableLibrarys) {
        this.paramsWithTableLibrarys = paramsWithTableLibrarys;
    }

    public List<AdvancedRetrievalParamsWithTable> getParamsWithTableKnowledge() {
        return paramsWithTableKnowledge;
    }

    public void setParamsWithTableKnowledge(List<AdvancedRetrievalParamsWithTable> paramsWithTableKnowledge) {
        this.paramsWithTableKnowledge = paramsWithTableKnowledge;
    }
}
