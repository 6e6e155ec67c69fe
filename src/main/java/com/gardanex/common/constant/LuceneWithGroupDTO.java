/*
 * Bundles one search response: table data, grouped counts keyed by string, and an optional list of
 * category tree entries. Each constructor stores the references it is given. The tree list stays
 * null when the two-argument constructor is used, so callers of getCagetoryTreeDTOList must allow
 * for null.
 */
package com.gardanex.common.constant;

import com.gardanex.common.core.page.EasyUITableDataInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 本类的作用：封装类
 */
public class LuceneWithGroupDTO implements Serializable {

    private EasyUITableDataInfo easyUITableDataInfo;
    /**
     * Each key maps to its own list of group-count entries. The map is stored as passed, not
     * copied, so later changes by the caller show through the getter.
     */
    private Map<String, List<LuceneGroupCountDTO>> queryGroupsResult;
    private List<CagetoryTreeDTO> cagetoryTreeDTOList;

    public LuceneWithGroupDTO(EasyUITableDataInfo easyUITableDataInfo, Map<String, List<LuceneGroupCountDTO>> queryGroupsResult) {
        this.easyUITableDataInfo = easyUITableDataInfo;
        this.queryGroupsResult = queryGroupsResult;
    }

    public LuceneWithGroupDTO(EasyUITableDataInfo easyUITableDataInfo, Map<String, List<LuceneGroupCountDTO>> queryGroupsResult, List<CagetoryTreeDTO> cagetoryTreeDTOList) {
        this.easyUITableDataInfo = easyUITableDataInfo;
        this.queryGroupsResult = queryGroupsResult;
        this.cagetoryTreeDTOList = cagetoryTreeDTOList;
    }

    public EasyUITableDataInfo getEasyUITableDataInfo() {
        return easyUITableDataInfo;
    }

    public void setEasyUITableDataInfo(EasyUITableDataInfo easyUITableDataInfo) {
        this.easyUITableDataInfo = easyUITableDataInfo;
    }

    public Map<String, List<LuceneGroupCountDTO>> getQueryGroupsResult() {
        return queryGroupsResult;
    }

    public void setQueryGroupsResult(Map<String, List<LuceneGroupCountDTO>> queryGroupsResult) {
        this.queryGroupsResult = queryGroupsResult;
    }

    public List<CagetoryTreeDTO> getCagetoryTreeDTOList() {
        return cagetoryTreeDTOList;
    }

    public void setCagetoryTreeDTOList(List<CagetoryTreeDTO> cagetoryTreeDTOList) {
        this.cagetoryTreeDTOList = cagetoryTreeDTOList;
    }
    
}
