/*
 * Maps a contents element to the list of its content paragraphs in document order.
 */
package com.gardanex.common.domain.chapter.second;

import com.gardanex.common.domain.chapter.second.three.ChapterContentXmlDTO;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 正文 contents-xml
 */
@XmlRootElement(name = "contents")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterContentsXmlDTO {

    /**
     * content标签集合
     */
    @XmlElement(name = "content")
    private List<ChapterContentXmlDTO> contentXmlDTOList = new ArrayList<>();

    /**
     * Starts empty, so contents without content children gives an empty list; the owning part
     * returns null for contents only when the element itself is missing.
     */
    public List<ChapterContentXmlDTO> getContentXmlDTOList() {
        return contentXmlDTOList;
    }
}
