/*
 * Maps an otherVariantTitles element to its otherVariantTitle children, each holding one title as
 * text, in document order.
 */
package com.gardanex.common.domain.chapter.second;

import com.gardanex.common.domain.chapter.second.three.ChapterOtherVariantTitleXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 其他题名集合 otherVariantTitles-xml
 */
@XmlRootElement(name = "otherVariantTitles")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterOtherVariantTitlesXmlDTO {

    /**
     * otherVariantTitle标签集合
     */
    @XmlElement(name = "otherVariantTitle")
    private List<ChapterOtherVariantTitleXmlDTO> otherVariantTitleXmlDTOList = new ArrayList<>();

    /**
     * Initialized empty, so a wrapper without otherVariantTitle children gives an empty list
     * rather than null; the wrapper itself is null when absent from data.
     */
    public List<ChapterOtherVariantTitleXmlDTO> getOtherVariantTitleXmlDTOList() {
        return otherVariantTitleXmlDTOList;
    }
}
