/*
 * Maps one data element: identifier and type come from attributes, the title from a child element,
 * and info, parallel titles, other titles and notes from wrapper elements that each hold their own
 * list.
 */
package com.gardanex.common.domain.chapter;

import com.gardanex.common.domain.chapter.second.ChapterInfoXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterNotesXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterOtherVariantTitlesXmlDTO;
import com.gardanex.common.domain.chapter.second.ChapterParallelTitlePropersXmlDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 章节 data-xml
 */
@XmlRootElement(name = "data")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChapterXmlDTO {

    /**
     * 章节标识
     */
    @XmlAttribute(name = "identifier")
    private String identifier;

    /**
     * 类型
     */
    @XmlAttribute(name = "type")
    private String type;

    /**
     * 题名
     */
    @XmlElement(name = "title")
    private String title;

    /**
     * 章节信息
     */
    @XmlElement(name = "info")
    private ChapterInfoXmlDTO infoXmlDTO;

    /**
     * 并列题名集合
     */
    @XmlElement(name = "parallelTitlePropers")
    private ChapterParallelTitlePropersXmlDTO parallelTitlePropersXmlDTO;

    /**
     * 其他题名集合
     */
    @XmlElement(name = "otherVariantTitles")
    private ChapterOtherVariantTitlesXmlDTO otherVariantTitlesXmlDTO;

    /**
     * 附注集合
     */
    @XmlElement(name = "notes")
    private ChapterNotesXmlDTO notesXmlDTO;

    /**
     * Both attributes are plain strings, null when the attribute is missing; no set of allowed
     * values is enforced for type.
     */
    public String getIdentifier() {
        return identifier;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Wrapper getters return null when the element is absent, and an object with an empty list
     * when it is present without children, so callers check both levels. For example, a data
     * element with only a title gives null from getNotesXmlDTO().
     */
    public ChapterInfoXmlDTO getInfoXmlDTO() {
        return infoXmlDTO;
    }

    public ChapterParallelTitlePropersXmlDTO getParallelTitlePropersXmlDTO() {
        return parallelTitlePropersXmlDTO;
    }

    public ChapterOtherVariantTitlesXmlDTO getOtherVariantTitlesXmlDTO() {
        return otherVariantTitlesXmlDTO;
    }

    public ChapterNotesXmlDTO getNotesXmlDTO() {
        return notesXmlDTO;
    }
}
