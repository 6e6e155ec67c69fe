/*
 * Maps a parallelTitlePropers element to its parallelTitleProper children, each a single title
 * held as text, in document order.
 */
package com.gardanex.common.domain.chapter.second;

import com.gardanex.common.domain.chapter.second.three.ChapterParallelTitleProperXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 并列题名集合 parallelTitlePropers-xml
 */
@XmlRootElement(name = "parallelTitlePropers")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterParallelTitlePropersXmlDTO {

    /**
     * parallelTitleProper标签集合
     */
    @XmlElement(name = "parallelTitleProper")
    private List<ChapterParallelTitleProperXmlDTO> chapterParallelTitleProperXmlDTOS = new ArrayList<>();

    /**
     * Starts as an empty list, so a present but empty wrapper reads as no titles. JAXB takes the
     * element name from the annotation, not from the field name.
     */
    public List<ChapterParallelTitleProperXmlDTO> getChapterParallelTitleProperXmlDTOS() {
        return chapterParallelTitleProperXmlDTOS;
    }
}
