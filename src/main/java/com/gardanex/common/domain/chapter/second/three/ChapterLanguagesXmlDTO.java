/*
 * Maps a languages wrapper to its language children in document order.
 */
package com.gardanex.common.domain.chapter.second.three;

import com.gardanex.common.domain.chapter.second.three.four.ChapterLanguageXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 语种集合 languages-xml
 */
@XmlRootElement(name = "languages")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterLanguagesXmlDTO {

    /**
     * language标签集合
     */
    @XmlElement(name = "language")
    private List<ChapterLanguageXmlDTO> chapterLanguageXmlDTOList = new ArrayList<>();

    /**
     * Starts empty, so languages without language children gives an empty list; info returns null
     * for languages only when the element itself is missing.
     */
    public List<ChapterLanguageXmlDTO> getChapterLanguageXmlDTOList() {
        return chapterLanguageXmlDTOList;
    }
}
