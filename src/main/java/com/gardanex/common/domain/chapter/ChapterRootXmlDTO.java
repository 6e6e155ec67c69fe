/*
 * Maps the outermost root element into top-level data and part lists, the entry point from which
 * the nested part tree is walked.
 */
package com.gardanex.common.domain.chapter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 对应章节XML最外层的root标签
 */
@XmlRootElement(name = "root")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterRootXmlDTO {

    /**
     * 根标签下的一级data标签集合
     */
    @XmlElement(name = "data")
    private List<ChapterXmlDTO> chapterList = new ArrayList<>();

    /**
     * 根标签下的一级part标签集合
     */
    @XmlElement(name = "part")
    private List<ChapterPartXmlDTO> partList = new ArrayList<>();

    /**
     * Both lists start empty, so a root without data or part children yields empty lists rather
     * than null.
     */
    public List<ChapterXmlDTO> getChapterList() {
        return chapterList;
    }

    public List<ChapterPartXmlDTO> getPartList() {
        return partList;
    }
}
