/*
 * Maps a tableIDs wrapper: a tableNumber attribute plus the list of tableID children in document
 * order.
 */
package com.gardanex.common.domain.chapter.second.three;

import com.gardanex.common.domain.chapter.second.three.four.ChapterTableIdXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 图表id集合 tableIDs-xml
 */
@XmlRootElement(name = "tableIDs")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterTableIdsXmlDTO {

    /**
     * 图表数量
     */
    @XmlAttribute(name = "tableNumber")
    private Integer tableNumber;

    /**
     * tableID标签集合
     */
    @XmlElement(name = "tableID")
    private List<ChapterTableIdXmlDTO> tableIdXmlDTOList = new ArrayList<>();

    /**
     * Read as given and never compared with the list, so tableNumber 3 with two tableID children
     * gives 3 and a list of size 2; null when the attribute is absent.
     */
    public Integer getTableNumber() {
        return tableNumber;
    }

    /**
     * Starts empty, so a wrapper without tableID children yields an empty list.
     */
    public List<ChapterTableIdXmlDTO> getTableIdXmlDTOList() {
        return tableIdXmlDTOList;
    }
}
