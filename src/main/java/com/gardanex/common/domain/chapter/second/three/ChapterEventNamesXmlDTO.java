/*
 * Maps an eventNames wrapper to its eventName children in document order.
 */
package com.gardanex.common.domain.chapter.second.three;

import com.gardanex.common.domain.chapter.second.three.four.ChapterEventNameXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 事件名称集合 eventNames-xml
 */
@XmlRootElement(name = "eventNames")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterEventNamesXmlDTO {

    /**
     * eventName标签集合
     */
    @XmlElement(name = "eventName")
    private List<ChapterEventNameXmlDTO> eventNameXmlDTOList = new ArrayList<>();

    /**
     * Starts empty, so eventNames without eventName children yields an empty list; info returns
     * null for eventNames only when that element is missing.
     */
    public List<ChapterEventNameXmlDTO> getEventNameXmlDTOList() {
        return eventNameXmlDTOList;
    }
}
