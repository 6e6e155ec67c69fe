/*
 * Maps a geographicalNames wrapper to its geographicalName children, kept in the order they
 * appear.
 */
package com.gardanex.common.domain.chapter.second.three;

import com.gardanex.common.domain.chapter.second.three.four.ChapterGeographicalNameXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 地点名称集合 geographicalNames-xml
 */
@XmlRootElement(name = "geographicalNames")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterGeographicalNamesXmlDTO {

    /**
     * geographicalName标签集合
     */
    @XmlElement(name = "geographicalName")
    private List<ChapterGeographicalNameXmlDTO> geographicalNameXmlDTOList = new ArrayList<>();

    /**
     * Starts empty, so a geographicalNames element without geographicalName children yields an
     * empty list; info returns null for the wrapper only when the element is missing.
     */
    public List<ChapterGeographicalNameXmlDTO> getGeographicalNameXmlDTOList() {
        return geographicalNameXmlDTOList;
    }
}
