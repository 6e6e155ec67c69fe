/*
 * Extends a group-count result (field, keyword, number) with a list of strings, that list's size,
 * and two Long values that only the setters fill. The constructor computes the count from the list
 * once. After construction, the list and the count are separate fields, and each setter changes
 * only its own field.
 */
package com.gardanex.common.constant;

import java.util.List;

public class LuceneGroupCountWithinInfoDTO extends LuceneGroupCountDTO {
    private List<String> withinInfoList;
    // 辑出的条数
    private Integer withinInfoCount;

    private Long dictSort;
    private Long dictCode;

    /**
     * A three-element list sets the count to 3. A null list gives 0 rather than null.
     */
    public LuceneGroupCountWithinInfoDTO(String field, String keyword, Long num, List<String> withinInfoList) {
        super(field, keyword, num);
        this.withinInfoList = withinInfoList;
        if(withinInfoList != null) {
            this.withinInfoCount = withinInfoList.size();
        } else {
            this.withinInfoCount = 0;
        }
    }

    public List<String> getWithinInfoList() {
        return withinInfoList;
    }

    public void setWithinInfoList(List<String> withinInfoList) {
        this.withinInfoList = withinInfoList;
    }

    public Integer getWithinInfoCount() {
        return withinInfoCount;
    }

    public void setWithinInfoCount(Integer withinInfoCount) {
        this.withinInfoCount = withinInfoCount;
    }

    public Long getDictSort() {
        return dictSort;
    }

    public void setDictSort(Long dictSort) {
        this.dictSort = dictSort;
    }

    public Long getDictCode() {
        return dictCode;
    }

    public void setDictCode(Long dictCode) {
        this.dictCode = dictCode;
    }
}
