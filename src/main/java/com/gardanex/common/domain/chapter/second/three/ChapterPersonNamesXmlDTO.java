/*
 * Maps a personalNames wrapper to its personalName children in document order, although the class
 * and list names say person.
 */
package com.gardanex.common.domain.chapter.second.three;

import com.gardanex.common.domain.chapter.second.three.four.ChapterPersonNameXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 人物名称集合 personalNames-xml
 */
@XmlRootElement(name = "personalNames")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterPersonNamesXmlDTO {

    /**
     * personalName标签集合
     */
    @XmlElement(name = "personalName")
    private List<ChapterPersonNameXmlDTO> personNameXmlDTOList = new ArrayList<>();

    /**
     * Starts empty, so a wrapper without personalName children gives an empty list; info returns
     * null only when personalNames is missing.
     */
    public List<ChapterPersonNameXmlDTO> getPersonNameXmlDTOList() {
        return personNameXmlDTOList;
    }
}
