/*
 * Maps one otherVariantTitle element to its text through XmlValue; no attribute of the element is
 * bound.
 */
package com.gardanex.common.domain.chapter.second.three;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 其他题名 otherVariantTitle-xml
 */
@XmlRootElement(name = "otherVariantTitle")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterOtherVariantTitleXmlDTO {

    /**
     * 其他题名
     */
    @XmlValue
    private String chapterOtherVariantTitle;

    /**
     * Null when the object was not filled by unmarshalling.
     */
    public String getChapterOtherVariantTitle() {
        return chapterOtherVariantTitle;
    }
}
