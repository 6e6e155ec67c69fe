/*
 * Maps one part element of the chapter XML, which can nest further part and data elements to any
 * depth. JAXB fills the fields directly on unmarshalling, and the class offers only getters.
 */
package com.gardanex.common.domain.chapter;

import com.gardanex.common.domain.chapter.second.ChapterContentsXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterInfoXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 多级part-xml：part下可再有part与data
 */
@XmlRootElement(name = "part")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterPartXmlDTO {

    /**
     * part题名
     */
    @XmlElement(name = "partTitle")
    private String partTitle;

    /**
     * part信息
     */
    @XmlElement(name = "info")
    private ChapterInfoXmlDTO infoXmlDTO;

    /**
     * part正文
     */
    @XmlElement(name = "contents")
    private ChapterContentsXmlDTO contentsXmlDTO;

    /**
     * part下的data标签集合
     */
    @XmlElement(name = "data")
    private List<ChapterXmlDTO> chapterList = new ArrayList<>();

    /**
     * part下的子part标签集合
     */
    @XmlElement(name = "part")
    private List<ChapterPartXmlDTO> partList = new ArrayList<>();

    /**
     * Null when the part has no partTitle element; info and contents likewise stay null when their
     * elements are absent.
     */
    public String getPartTitle() {
        return partTitle;
    }

    public ChapterInfoXmlDTO getInfoXmlDTO() {
        return infoXmlDTO;
    }

    public ChapterContentsXmlDTO getContentsXmlDTO() {
        return contentsXmlDTO;
    }

    /**
     * JAXB gathers every data child here and every part child in partList, so the order of data
     * and part siblings relative to each other is lost and only the order within each list is
     * kept.
     */
    public List<ChapterXmlDTO> getChapterList() {
        return chapterList;
    }

    /**
     * Starts empty, so a part with no nested part returns an empty list, which is where a
     * recursive walk stops.
     */
    public List<ChapterPartXmlDTO> getPartList() {
        return partList;
    }
}
