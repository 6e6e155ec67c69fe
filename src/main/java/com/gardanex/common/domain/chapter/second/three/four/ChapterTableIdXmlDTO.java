/*
 * Maps one tableID element to its text through XmlValue; no attribute is bound, and each id listed
 * in tableIDs becomes a separate object.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 章节中的图表id tableID-xml
 */
@XmlRootElement(name = "tableID")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterTableIdXmlDTO {

    /**
     * 图表id
     */
    @XmlValue
    private String tableId;

    public String getTableId() {
        return tableId;
    }
}
