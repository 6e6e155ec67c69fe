/*
 * Maps one parallelTitleProper element to its text through XmlValue; no attribute of the element
 * is bound.
 */
package com.gardanex.common.domain.chapter.second.three;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 并列题名 parallelTitleProper-xml
 */
@XmlRootElement(name = "parallelTitleProper")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterParallelTitleProperXmlDTO {

    /**
     * 并列题名
     */
    @XmlValue
    private String chapterParallelTitleProper;

    /**
     * Null when the object was not filled by unmarshalling.
     */
    public String getChapterParallelTitleProper() {
        return chapterParallelTitleProper;
    }
}
