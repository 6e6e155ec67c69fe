/*
 * Maps one language element to its text through XmlValue; no attribute of the element is bound,
 * and each language of a chapter is a separate object.
 */
package com.gardanex.common.domain.chapter.second.three.four;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * 章节语种 language-xml
 */
@XmlRootElement(name = "language")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterLanguageXmlDTO {

    /**
     * 语种
     */
    @XmlValue
    private String languageType;

    public String getLanguageType() {
        return languageType;
    }
}
